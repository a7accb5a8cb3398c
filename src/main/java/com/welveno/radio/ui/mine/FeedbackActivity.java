/*
 * Shows the feedback form and wires its two taps. The back control closes the screen. The submit
 * button goes to a MultiActionHandler built with kind 1, the binding and this activity, and that
 * handler does the submitting.
 */
package com.welveno.radio.ui.mine;

import com.welveno.radio.databinding.ActivityFeedbackBinding;
import com.welveno.radio.ui.BaseActivity;
import com.kykj.ytkjradio.R;

import util.IoUtils;

import app.ui.callbacks.MultiActionHandler;

/**
 * Feedback form: a description (required) and a contact. Submitting is handled by
 * MultiActionHandler kind 1.
 */
public final class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public final void initView() {
        ActivityFeedbackBinding binding = getBinding();
        IoUtils.setOnClick(binding.mustBackAny, view -> {
            finish();
            // The click callback is a Kotlin function type, so the Java lambda has to return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        IoUtils.setOnClick(binding.tvSubmit, new MultiActionHandler(1, binding, this));
    }
}
