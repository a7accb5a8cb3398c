/*
 * Screen that reads its mode from the intent, draws the current step's title and notice, and
 * reacts to each complete entry that the text watcher reports. State lives in mode and firstInput,
 * and showStep derives the texts from them. onPasswordInput either advances or resets that state
 * and then redraws and clears the field, or saves through the shared manager and finishes. Mode 0
 * needs two matching entries; modes 1 and 2 compare one entry with the manager's stored password.
 */
package com.welveno.radio.teenage;

import android.app.Activity;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.welveno.radio.databinding.ActivityTeenagePasswordBinding;
import com.welveno.radio.ui.BaseActivity;
import com.kykj.ytkjradio.R;

import config.Spans;

import util.IoUtils;
import util.ToastUtils;

import app.teenage.PasswordSpanBuilder;
import teenmode.TeenageModeHolder;
import app.teenage.TeenageSpanStyler;

import textwatch.PasswordWatcher;

/**
 * Password page of teenage mode. Mode 0 sets a new password (typed twice) and turns the mode on;
 * mode 1 turns it on and mode 2 turns it off with the stored password. A wrong entry changes
 * nothing.
 */
public final class TeenagePasswordActivity extends BaseActivity<ActivityTeenagePasswordBinding> {
    /**
     * Set once in initView from the "mode" extra. It is 0 when the extra is absent.
     */
    public int mode;
    /** Mode 0: the first entry, kept while the confirming one is typed; null before it. */
    public String firstInput;

    /**
     * The mode travels in the intent under the "mode" key, which initView reads back.
     */
    public static void start(int mode, Activity activity) {
        Intent intent = new Intent(activity, TeenagePasswordActivity.class);
        intent.putExtra("mode", mode);
        activity.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_teenage_password;
    }

    @Override
    public final void initView() {
        mode = getIntent().getIntExtra("mode", 0);
        ActivityTeenagePasswordBinding binding = getBinding();
        // Runs before any entry can set firstInput, so mode 0 always opens on the set-password
        // step.
        showStep();
        // The forgot-password line opens the customer-service dialog; it is of use only once a
        // password exists.
        binding.tvForget.setText(Spans.buildSpan(new PasswordSpanBuilder(this, 1)));
        binding.tvForget.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvForget.setHighlightColor(0);
        binding.tvForget.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        IoUtils.setOnClick(binding.mustBackAny, new PasswordSpanBuilder(this, 3));
        // The watcher is what calls onPasswordInput once an entry is complete.
        binding.etPassword.addTextChangedListener(new PasswordWatcher(this, 0));
    }

    /**
     * Any non-zero mode gets the open or close title with the password prompt. Mode 0 shows the
     * set step while firstInput is null and the confirm step after that.
     */
    private void showStep() {
        ActivityTeenagePasswordBinding binding = getBinding();
        if (mode != 0) {
            binding.tvTitle.setText(mode == 1 ? "开启青少年模式" : "关闭青少年模式");
            binding.tvNotice.setText("请输入青少年模式密码");
        } else if (firstInput == null) {
            binding.tvTitle.setText("设置密码");
            binding.tvNotice.setText(Spans.buildSpan(TeenageSpanStyler.Companion.getSTYLE_INTRO()));
        } else {
            binding.tvTitle.setText("确认密码");
            binding.tvNotice.setText("请再次输入密码");
        }
    }

    /** A full entry from PasswordWatcher kind 0. */
    public final void onPasswordInput(String input) {
        // The manager is shared state held by TeenageModeHolder. Its password field is what modes
        // 1 and 2 check against.
        TeenageModeManager manager = TeenageModeHolder.manager;
        // First entry in mode 0: it is stored and falls through to showStep, which now shows the
        // confirm step.
        if (mode == 0 && firstInput == null) {
            firstInput = input;
        } else if (mode == 0 && !firstInput.equals(input)) {
            firstInput = null;
            ToastUtils.show(this, "两次输入的密码不一致");
        } else if (mode != 0 && !input.equals(manager.password)) {
            ToastUtils.show(this, "密码错误");
        } else {
            // Modes 0 and 1 pass true and mode 2 passes false. Only mode 0 hands in the new entry;
            // the others pass the stored password back unchanged.
            manager.changeMode(mode != 2, mode == 0 ? input : manager.password);
            ToastUtils.show(this, mode == 2 ? "青少年模式已关闭" : "青少年模式已开启");
            finish();
            // Returns so the finishing page is neither redrawn nor cleared.
            return;
        }
        showStep();
        // Clears the field so the next entry starts from empty.
        getBinding().etPassword.setText("");
    }
}
