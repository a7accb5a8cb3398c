/*
 * One Runnable type for several posted tasks. run switches on kind and casts owner to the type
 * that case needs, so an owner that does not match its kind throws ClassCastException.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welveno.radio.databinding.ActivityTeenageLockScreenBinding;
import com.welveno.radio.dialog.AddChannelBottomDialog;
import com.welveno.radio.teenage.TeenageLockScreenActivity;

import util.ToastUtils;

/**
 * Runnables posted by several screens. kind picks the body; owner is
 * what it captured.
 * 5: AddChannelBottomDialog: closes the picker (posted 500 ms after a channel is picked).
 * 7: TeenageLockScreenActivity: opens the soft keyboard for the focused password field.
 * 9: FeedbackActivity: the feedback is taken (nothing is sent anywhere): toasts and closes the page.
 */
public final class PostedAction implements Runnable {
    public final Object owner;
    public final int kind;

    public PostedAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                ((AddChannelBottomDialog) owner).dismiss();
                return;
            case 7: {
                TeenageLockScreenActivity activity = (TeenageLockScreenActivity) owner;
                // getBinding is cast to the lock screen's generated binding class to reach
                // mustInputEt.
                View input = ((ActivityTeenageLockScreenBinding) activity.getBinding()).mustInputEt;
                // getSystemService may return null, so the keyboard is requested only when a
                // manager exists.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                }
                return;
            }
            // The default branch takes kind 9 and every kind other than 5 and 7; each of these
            // casts owner to Activity.
            default: {
                Activity activity = (Activity) owner;
                ToastUtils.showToast(activity, "提交成功");
                activity.finish();
            }
        }
    }
}
