/*
 * Builds the app's dialogs: a top-pinned permission hint, a contact dialog, a channel name entry
 * dialog, a channel manager action sheet and a permission-denied prompt. Each method inflates its
 * own layout or view binding and attaches listener objects to its buttons through
 * IoUtils.setOnClick. It then sets whether back presses and outside taps cancel the dialog, sets
 * the content view and, in the show methods, shows it. No state is kept between calls, and show
 * simply forwards to showContactDialog. createPermissionDialog returns its dialog unshown, while
 * showRejectPermissionDialog returns its dialog after showing it.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.allen.library.shape.ShapeTextView;
import com.welveno.radio.databinding.DialogCreateChannelBinding;
import com.welveno.radio.databinding.DialogManagerBinding;
import com.welveno.radio.databinding.DialogRejectPermissionTipsBinding;
import com.welveno.radio.ui.BaseActivity;
import com.kykj.ytkjradio.R;

import app.channel.actions.ChannelListAction;
import app.channel.actions.LocalMusicAction;
import app.teenage.DialogDismissClickListener;
import dialog.ConfirmDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

import util.IoUtils;
import app.common.PostedPairAction;

public final class DialogFactory {
    /**
     * Builds a dialog with a permission's name and description across the top of the screen that
     * back or an outside tap can close; the caller must call show() on the returned dialog.
     */
    public static Dialog createPermissionDialog(FragmentActivity activity, String permissionName,
            String permissionDesc) {
        Dialog dialog = new Dialog(activity, R.style.DialogFragmentStyle);
        // Inflating with a null parent drops the root's own layout params, so the window
        // attributes set below decide the dialog's size.
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_top_permission_tips, null);
        TextView nameView = (TextView) root.findViewById(R.id.must_permission_name_tv);
        TextView descView = (TextView) root.findViewById(R.id.must_permission_desc_tv);
        nameView.setText(permissionName);
        descView.setText(permissionDesc);
        // getWindow() can return null, and then the style's default size and position stay in
        // effect.
        Window window = dialog.getWindow();
        if (window != null) {
            // full width, wrap content height, pinned to the top
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.TOP;
            window.setAttributes(attributes);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(root);
        return dialog;
    }

/**
 * Shows the contact dialog with a save button and a close button; back or an outside tap also
 * closes it.
 */
public static void showContactDialog(FragmentActivity activity) {
    ConfirmDialog confirmDialog = new ConfirmDialog(activity);
    View root = LayoutInflater.from(activity).inflate(R.layout.dialog_contact, null);
    View btnOk = root.findViewById(R.id.must_save_any);
    View btnCancel = root.findViewById(R.id.must_close_any);

    IoUtils.setOnClick(btnCancel, new DismissClickListener(confirmDialog, 0));

    IoUtils.setOnClick(btnOk, new PrivacyDialogHandler(activity, 0));

    confirmDialog.setCancelable(true);
    confirmDialog.setCanceledOnTouchOutside(true);
    confirmDialog.setContentView(root);

    // The dialog is not shown over a finishing activity, a check the other show methods here do
    // not make.
    if (!activity.isFinishing()) confirmDialog.show();
}

/** The name the My page calls the contact dialog by. */
public static void show(FragmentActivity activity) {
    showContactDialog(activity);
}

/**
 * Shows a name entry dialog under the given title; onConfirm takes a String and is handed, with
 * the binding and the dialog, to the confirm button's listener.
 */
public static void showCreateChannelDialog(FragmentActivity activity,
    String title,
    Function1<? super String, Unit> onConfirm) {
    Dialog dialog = new Dialog(activity, R.style.DialogFragmentStyle);
    DialogCreateChannelBinding binding =
        DialogCreateChannelBinding.inflate(activity.getLayoutInflater());
    binding.tvTitle.setText(title);
    // Only the rename title changes the field label, and Objects.equals keeps a null title from
    // throwing.
    if (Objects.equals(title, "节目重命名")) {
        binding.tvTitleName.setText("节目名");
    }
    PostedPairAction runnable =
        new PostedPairAction(10, binding, activity);
    // The action is queued on the name field to run 500 ms from here, after the show() call at the
    // end of this method.
    binding.etName.postDelayed(runnable, 500L);

    ShapeTextView cancelButton = binding.btnCancel;
    IoUtils.setOnClick(cancelButton, new DialogDismissHandler(dialog, 0));

    ShapeTextView confirmButton = binding.btnConfirm;
    IoUtils.setOnClick(confirmButton, new DialogClickListener(binding, activity, onConfirm, dialog, 0));

    // The close icon is looked up by id rather than through the binding and may be absent from the
    // layout, hence the null check.
    View closeIcon = binding.getRoot().findViewById(R.id.iv_close);
    if (closeIcon != null) {
        IoUtils.setOnClick(closeIcon, new DialogDismissHandler(dialog, 1));
    }
    // Back presses and outside taps do not close this dialog.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setContentView(binding.getRoot());
    dialog.show();
}

/**
 * Shows the channel manager action sheet with close, add, rename, delete, remove and copy buttons,
 * each wired to the dialog and, except close, to one action.
 */
public static void showManagerDialog(BaseActivity activity,
    boolean showRename,
    boolean managerMode,
    LocalMusicAction onAdd,
    ChannelListAction onRemove,
    ChannelListAction onCopy,
    Function0 onRename,
    Function0 onDelete,
    int defaults) {
    // bits of defaults mark arguments that take their default value
    boolean renameVisible = (defaults & 2) != 0 ? true : showRename;
    // For example, defaults = 6 forces rename on and manager mode off. With defaults = 0, every argument is used
    // as passed.
    boolean inManagerMode = (defaults & 4) != 0 ? false : managerMode;
    Function0 addAction;
    Function0 removeAction;
    Function0 copyAction;
    // Bits 8 to 128 replace onAdd, onRemove, onCopy, onRename and onDelete, in that order, with
    // providers from MmkvInstanceSupplier.
    if ((defaults & 8) != 0) {
        addAction = MmkvInstanceSupplier.firstProvider;
    } else {
        addAction = onAdd;
    }
    if ((defaults & 16) != 0) {
        removeAction = MmkvInstanceSupplier.secondProvider;
    } else {
        removeAction = onRemove;
    }
    if ((defaults & 32) != 0) {
        copyAction = MmkvInstanceSupplier.thirdProvider;
    } else {
        copyAction = onCopy;
    }
    Function0 renameAction =
        (defaults & 64) != 0 ? MmkvInstanceSupplier.fourthProvider : onRename;
    Function0 deleteAction =
        (defaults & 128) != 0 ? MmkvInstanceSupplier.fifthProvider
                              : onDelete;
    // Only the add, remove and copy actions are null-checked, and a null one throws here before
    // any view is built.
    Intrinsics.checkNotNullParameter(addAction, "onAdd");
    Intrinsics.checkNotNullParameter(removeAction, "onRemove");
    Intrinsics.checkNotNullParameter(copyAction, "onCopy");
    ConfirmDialog confirmDialog = new ConfirmDialog(activity);

    DialogManagerBinding binding =
        DialogManagerBinding.inflate(activity.getLayoutInflater());
    View closeButton = binding.btnClose;
    View addButton = binding.btnManagerAdd;
    View deleteButton = binding.btnManagerDelete;
    View renameButton = binding.btnManagerRename;
    // The rename button is only ever made visible here, so when renameVisible is false it keeps
    // the visibility the layout gives it.
    if (renameVisible) {
        renameButton.setVisibility(View.VISIBLE);
    }
    View copyButton = binding.btnManagerCopy;
    View removeButton = binding.btnManagerRemove;
    // Manager mode hides add and shows remove and copy; outside manager mode all three keep the
    // layout's visibility.
    if (inManagerMode) {
        addButton.setVisibility(View.GONE);
        removeButton.setVisibility(View.VISIBLE);
        copyButton.setVisibility(View.VISIBLE);
    }
    IoUtils.setOnClick(closeButton, new DismissClickListener(confirmDialog, 2));

    // Each action button gets a DialogDismissClickListener built from its resolved action and this
    // dialog.
    IoUtils.setOnClick(addButton, new DialogDismissClickListener(addAction, confirmDialog, 2));

    IoUtils.setOnClick(renameButton,
        new DialogDismissClickListener(renameAction, confirmDialog, 3));

    IoUtils.setOnClick(deleteButton,
        new DialogDismissClickListener(deleteAction, confirmDialog, 4));

    IoUtils.setOnClick(removeButton,
        new DialogDismissClickListener(removeAction, confirmDialog, 5));

    IoUtils.setOnClick(copyButton,
        new DialogDismissClickListener(copyAction, confirmDialog, 6));

    // As in the name entry dialog, back presses and outside taps are ignored.
    confirmDialog.setCancelable(false);
    confirmDialog.setCanceledOnTouchOutside(false);
    confirmDialog.setContentView(binding.getRoot());
    confirmDialog.show();
}

/**
 * Shows a permission-denied prompt with cancel, confirm and an optional close icon, and returns
 * the dialog already shown so the caller can keep or dismiss it.
 */
public static ConfirmDialog showRejectPermissionDialog(
    FragmentActivity activity,
    String content,
    Function0 onConfirm) {
    ConfirmDialog dialog = new ConfirmDialog(activity);
    DialogRejectPermissionTipsBinding binding =
        DialogRejectPermissionTipsBinding.inflate(
            activity.getLayoutInflater());
    ShapeTextView cancelButton = binding.btnCancel;
    IoUtils.setOnClick(cancelButton, new DismissClickListener(dialog, 3));

    ShapeTextView confirmButton = binding.btnConfirm;
    IoUtils.setOnClick(confirmButton,
        new DialogDismissClickListener(onConfirm, dialog, 7));

    // Null or empty content leaves the layout's own text in place.
    if (content != null && content.length() != 0) {
        binding.tvContent.setText(content);
    }

    // As in the name entry dialog, the close icon may be missing from the layout.
    View closeIcon = binding.getRoot().findViewById(R.id.iv_close);
    if (closeIcon != null) {
        IoUtils.setOnClick(closeIcon, new DismissClickListener(dialog, 4));
    }
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setContentView(binding.getRoot());
    dialog.show();
    return dialog;
}
}
