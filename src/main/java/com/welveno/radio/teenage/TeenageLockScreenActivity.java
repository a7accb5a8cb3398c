/*
 * Lock screen opened through lockScreenLauncher while teenage mode is locked. initView sets a
 * clickable spanned link text, focuses the password field, posts a delayed action 500 ms later,
 * registers the page with the mode manager and attaches a PasswordWatcher to the field. Back
 * presses only log, so the page leaves only by finishing. That happens when the manager calls
 * onTimeLimitReached at the end of the locked state, which shows a toast and closes the page. Mode
 * changes are ignored.
 */
package com.welveno.radio.teenage;

import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import app.common.PostedAction;

import com.welveno.radio.databinding.ActivityTeenageLockScreenBinding;
import com.welveno.radio.ui.BaseActivity;
import com.kykj.ytkjradio.R;

import config.Spans;

import util.ToastUtils;

import starter.TeenagePageLauncher;

import text.SpanText;

import app.teenage.LockScreenSpanStyler;
import teenmode.TeenageModeHolder;
import teenmode.TeenageModeListener;

import textwatch.PasswordWatcher;

public final class TeenageLockScreenActivity extends BaseActivity<ActivityTeenageLockScreenBinding> implements TeenageModeListener {
    public static final TeenagePageLauncher lockScreenLauncher = new TeenagePageLauncher(3, 0);

    @Override
    public final void onModeChanged(boolean isOpen) {
    }

    @Override
    public final void onTimeLimitReached() {
        // The toast says the forbidden-use period has been left.
        ToastUtils.show(this, "已离开禁止使用时间段");
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        TeenageModeHolder.manager.listeners.remove(this);
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so back never closes the page; it only logs that leaving is not
        // allowed.
        Log.e(TAG, "不允许退出");
    }

    @Override
    public final int getLayoutId(){
        return R.layout.activity_teenage_lock_screen;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        getIntent().getIntExtra("type", 0);
        SpanText spanText = Spans.buildSpan(new LockScreenSpanStyler(this, 1));
        getBinding().tvLink.setText(spanText);
        // LinkMovementMethod makes the clickable spans in the link text react to taps.
        getBinding().tvLink.setMovementMethod(LinkMovementMethod.getInstance());
        // Colour 0 gives a transparent highlight, so a tapped link shows no highlight.
        getBinding().tvLink.setHighlightColor(0);
        getBinding().mustInputEt.requestFocus();
        getBinding().mustInputEt.postDelayed(new PostedAction(this, 7), 500L);
        // Without this the page would never get onTimeLimitReached and would stay open; onDestroy
        // removes it.
        TeenageModeHolder.manager.listeners.add(this);
        TextView mustInputEt = getBinding().mustInputEt;
        mustInputEt.addTextChangedListener(new PasswordWatcher(this, 1));
    }
}
