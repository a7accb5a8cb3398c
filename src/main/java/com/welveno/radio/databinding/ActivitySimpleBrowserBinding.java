/*
 * Holds direct references to the views of the simple browser layout: a title bar FrameLayout with
 * an ImageView and a title TextView, plus a WebView. The constructor stores each view once in a
 * public final field, and the subclass supplies the views from its mapped view array.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_simple_browser layout: one field for each view with an id.
 */
public abstract class ActivitySimpleBrowserBinding extends ViewDataBinding {
    public final FrameLayout titleBar;

    public final ImageView mustBackAny;

    public final TextView tvTitle;

    public final WebView webView;

    protected ActivitySimpleBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout titleBar, ImageView mustBackAny, TextView tvTitle, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.mustBackAny = mustBackAny;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }
}
