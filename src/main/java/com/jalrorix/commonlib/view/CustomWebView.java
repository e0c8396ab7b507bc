package com.jalrorix.commonlib.view;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view a fragment shows its pages in.
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
    }
}
