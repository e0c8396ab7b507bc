package com.jalrorix.commonlib.dialog;

import com.othershe.nicedialog.NiceDialog;

/**
 * The module's dialog: a NiceDialog whose layout and view filling the caller gives.
 */
public class JalrorixNiceDialog extends NiceDialog {

    public static JalrorixNiceDialog init() {
        return new JalrorixNiceDialog();
    }
}
