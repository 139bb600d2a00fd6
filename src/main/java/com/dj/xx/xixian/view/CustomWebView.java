/*
 * Only the two-argument constructor, the one used when a layout is inflated, is defined, so this
 * view is created from XML. Installing even the base WebViewClient is what keeps navigation inside
 * the view.
 */
package com.dj.xx.xixian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView with JavaScript on that opens the links of its pages in itself.
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
