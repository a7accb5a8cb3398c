/*
 * One Runnable type for paired posted tasks. run switches on kind and casts first and second to
 * what that case needs, so a mismatched pair throws ClassCastException.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.welveno.radio.databinding.DialogCreateChannelBinding;

import dialog.ConfirmDialog;
import kotlin.jvm.functions.Function0;

/**
 * Runnables posted by several screens. kind picks the body; first and
 * second are what that body captured.
 * 9: (ImageView, PlayMusicActivity), posted 500 ms after the play page opens; does nothing.
 * 10: (DialogCreateChannelBinding, Activity): focuses the name field and opens the soft keyboard.
 * 11: (ConfirmDialog, Function0): dismisses the dialog, then runs the callback.
 */
public final class PostedPairAction implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PostedPairAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10: {
                DialogCreateChannelBinding binding = (DialogCreateChannelBinding) first;
                Activity activity = (Activity) second;
                // Focus comes first because the input method shows the keyboard for the focused
                // view.
                binding.etName.requestFocus();
                InputMethodManager imm =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(binding.etName, InputMethodManager.SHOW_IMPLICIT);
                }
                return;
            }
            // The dialog is closed before the callback runs, so the callback never sees it open.
            // If the callback throws, the dialog is still dismissed.
            case 11: {
                ((ConfirmDialog) first).dismiss();
                ((Function0<?>) second).invoke();
                return;
            }
            // Kind 9 and any unknown kind land here and do nothing.
            default:
                return;
        }
    }
}
