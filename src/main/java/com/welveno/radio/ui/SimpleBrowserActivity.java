/*
 * Screen built from two intent extras. start packs url and title, and initView reads them back,
 * puts the title in the bar, and wires the back button to finish. It then loads the URL into the
 * WebView with JavaScript enabled. A null or empty url skips loadUrl.
 */
package com.welveno.radio.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebViewClient;

import com.welveno.radio.databinding.ActivitySimpleBrowserBinding;
import com.kykj.ytkjradio.R;

import util.IoUtils;

/**
 * Shows a web page (the agreements and lists) under a title bar. Without a URL the page stays
 * empty.
 */
public final class SimpleBrowserActivity extends BaseActivity<ActivitySimpleBrowserBinding> {

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, SimpleBrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // Started from a non-activity context (a span's view context may be one), it needs a task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_simple_browser;
    }

    @Override
    public final void initView() {
        ActivitySimpleBrowserBinding binding = getBinding();
        // A missing title extra gives null, which the TextView shows as empty text.
        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        // The click callback is a Kotlin function type returning Unit, hence the explicit return
        // of Unit.INSTANCE.
        IoUtils.setOnClick(binding.mustBackAny, view -> {
            finish();
            return kotlin.Unit.INSTANCE;
        });
        // Links open inside this page rather than in another app.
        binding.webView.setWebViewClient(new WebViewClient());
        // JavaScript is off in a WebView by default, so pages that need it would not run without
        // this.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra("url");
        if (url != null && !url.isEmpty()) {
            binding.webView.loadUrl(url);
        }
    }
}
