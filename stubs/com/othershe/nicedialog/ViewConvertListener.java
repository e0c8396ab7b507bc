/*
 * Stand-in for NiceDialog's ViewConvertListener: fills a dialog's views once its layout is made.
 */
package com.othershe.nicedialog;

public abstract class ViewConvertListener {
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
