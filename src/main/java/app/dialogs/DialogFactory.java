package app.dialogs;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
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
import util.IoUtils;
import app.common.PostedPairAction;

public final class DialogFactory {
    /**
     * Returns the dialog without showing it, so the caller decides when to show and dismiss it.
     * The back key and a touch outside both close it.
     */
    public static Dialog createPermissionDialog(FragmentActivity activity, String permissionName,
            String permissionDesc) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(permissionName, "permissionName");
        Intrinsics.checkNotNullParameter(permissionDesc, "permissionDesc");
        Dialog dialog = new Dialog(activity, R.style.DialogFragmentStyle);
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_top_permission_tips, null);
        TextView nameView = (TextView) root.findViewById(R.id.must_permission_name_tv);
        TextView descView = (TextView) root.findViewById(R.id.must_permission_desc_tv);
        nameView.setText(permissionName);
        descView.setText(permissionDesc);
        // If there is no window, the dialog keeps its style's default size and position.
        Window window = dialog.getWindow();
        if (window != null) {
            // full width, wrap content height, pinned to the top
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = -1;
            attributes.height = -2;
            attributes.gravity = 48;
            window.setAttributes(attributes);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(root);
        return dialog;
    }

/**
 * Besides the cancel button, the back key and a touch outside also close this dialog.
 */
public static void showContactDialog(FragmentActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    ConfirmDialog confirmDialog = new ConfirmDialog(activity);
    View root = LayoutInflater.from(activity).inflate(R.layout.dialog_contact, null);
    View btnOk = root.findViewById(R.id.must_save_any);
    View btnCancel = root.findViewById(R.id.must_close_any);

    Intrinsics.checkNotNull(btnCancel);
    IoUtils.setOnClick(btnCancel, new DismissClickListener(confirmDialog, 0));

    Intrinsics.checkNotNull(btnOk);
    IoUtils.setOnClick(btnOk, new PrivacyDialogHandler(activity, 0));

    confirmDialog.setCancelable(true);
    confirmDialog.setCanceledOnTouchOutside(true);
    confirmDialog.setContentView(root);

    // A finishing activity is skipped because its window may already be going away, and showing a
    // dialog on it can fail.
    if (!activity.isFinishing()) confirmDialog.show();
}

/** The name the My page calls the contact dialog by. */
public static void show(FragmentActivity activity) {
    showContactDialog(activity);
}

/**
 * The dialog is not cancelable. It closes only through its buttons or the optional close icon, so
 * each of those must stay wired.
 */
public static void showCreateChannelDialog(FragmentActivity activity,
    String title_content,
    Function1<? super String, Unit> onConfirm) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Dialog dialog = new Dialog(activity, R.style.DialogFragmentStyle);
    DialogCreateChannelBinding binding =
        DialogCreateChannelBinding.inflate(activity.getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    binding.d.setText(title_content);
    // The rename title also changes the field label. Any other title keeps the label from the
    // layout.
    if (Intrinsics.areEqual(title_content, "节目重命名")) {
        binding.e.setText("节目名");
    }
    PostedPairAction runnable =
        new PostedPairAction(10, binding, activity);
    // The 500 ms delay means the runnable runs only after show() below.
    binding.c.postDelayed(runnable, 500L);

    ShapeTextView shapeTextView = binding.a;
    Intrinsics.checkNotNullExpressionValue(shapeTextView, "btnCancel");
    IoUtils.setOnClick(shapeTextView, new DialogDismissHandler(dialog, 0));

    ShapeTextView shapeTextView2 = binding.b;
    Intrinsics.checkNotNullExpressionValue(shapeTextView2, "btnConfirm");
    IoUtils.setOnClick(shapeTextView2, new DialogClickListener(binding, activity, onConfirm, dialog, 0));

    // The close icon is optional in the layout. Without it, only the two buttons can close the
    // dialog.
    View findViewById = binding.getRoot().findViewById(R.id.iv_close);
    if (findViewById != null) {
        IoUtils.setOnClick(findViewById, new DialogDismissHandler(dialog, 1));
    }
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setContentView(binding.getRoot());
    dialog.show();
}

public static void showManagerDialog(BaseActivity activity,
    boolean onRename,
    boolean onManager_mode,
    LocalMusicAction onAdd,
    ChannelListAction onRemove,
    ChannelListAction onCopy,
    Function0 onDelete,
    Function0 onBindRadio,
    int i) {
    // bits of i mark arguments that take their default value
    boolean onRename2 = (i & 2) != 0 ? true : onRename;
    // For example, i = 6 forces rename on and manager mode off. With i = 0, every argument is used
    // as passed.
    boolean onManager_mode2 = (i & 4) != 0 ? false : onManager_mode;
    Function0 onAdd2;
    Function0 onRemove2;
    Function0 onCopy2;
    // Bits 8 to 128 replace onAdd, onRemove, onCopy, onDelete and onBindRadio, in that order, with
    // providers from MmkvInstanceSupplier.
    if ((i & 8) != 0) {
        onAdd2 = MmkvInstanceSupplier.firstProvider;
    } else {
        onAdd2 = onAdd;
    }
    if ((i & 16) != 0) {
        onRemove2 = MmkvInstanceSupplier.secondProvider;
    } else {
        onRemove2 = onRemove;
    }
    if ((i & 32) != 0) {
        onCopy2 = MmkvInstanceSupplier.thirdProvider;
    } else {
        onCopy2 = onCopy;
    }
    Function0 onDelete2 =
        (i & 64) != 0 ? MmkvInstanceSupplier.fourthProvider : onDelete;
    Function0 onBindRadio2 =
        (i & 128) != 0 ? MmkvInstanceSupplier.fifthProvider
                       : onBindRadio;
    Intrinsics.checkNotNullParameter(onAdd2, "onAdd");
    Intrinsics.checkNotNullParameter(onRemove2, "onRemove");
    Intrinsics.checkNotNullParameter(onCopy2, "onCopy");
    ConfirmDialog confirmDialog = new ConfirmDialog(activity);

    DialogManagerBinding binding =
        DialogManagerBinding.inflate(activity.getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    AppCompatImageView appCompatImageView = binding.a;
    View addButton = binding.b;
    View deleteButton = binding.d;
    View bindRadioButton = binding.f;
    // The rename button is made visible only when asked for. Otherwise it keeps its visibility
    // from the layout.
    if (onRename2) {
        Intrinsics.checkNotNullExpressionValue(bindRadioButton, "btnManagerRename");
        bindRadioButton.setVisibility(0);
    }
    View copyButton = binding.c;
    View removeButton = binding.e;
    // Manager mode hides add and shows remove and copy. Outside that mode, all three keep their
    // visibility from the layout.
    if (onManager_mode2) {
        Intrinsics.checkNotNullExpressionValue(addButton, "btnManagerAdd");
        addButton.setVisibility(8);
        Intrinsics.checkNotNullExpressionValue(removeButton, "btnManagerRemove");
        removeButton.setVisibility(0);
        Intrinsics.checkNotNullExpressionValue(copyButton, "btnManagerCopy");
        copyButton.setVisibility(0);
    }
    Intrinsics.checkNotNullExpressionValue(appCompatImageView, "btnClose");
    // Every button gets a listener, whether or not it is visible; hidden buttons simply never
    // receive clicks.
    IoUtils.setOnClick(appCompatImageView, new DismissClickListener(confirmDialog, 2));

    Intrinsics.checkNotNullExpressionValue(addButton, "btnManagerAdd");
    IoUtils.setOnClick(addButton, new DialogDismissClickListener(onAdd2, confirmDialog, 2));

    Intrinsics.checkNotNullExpressionValue(bindRadioButton, "btnManagerRename");
    IoUtils.setOnClick(bindRadioButton,
        new DialogDismissClickListener(onDelete2, confirmDialog, 3));

    Intrinsics.checkNotNullExpressionValue(deleteButton, "btnManagerDelete");
    IoUtils.setOnClick(deleteButton,
        new DialogDismissClickListener(onBindRadio2, confirmDialog, 4));

    Intrinsics.checkNotNullExpressionValue(removeButton, "btnManagerRemove");
    IoUtils.setOnClick(removeButton,
        new DialogDismissClickListener(onRemove2, confirmDialog, 5));

    Intrinsics.checkNotNullExpressionValue(copyButton, "btnManagerCopy");
    IoUtils.setOnClick(copyButton,
        new DialogDismissClickListener(onCopy2, confirmDialog, 6));

    // The dialog is not cancelable, so the close button and the action buttons are the only ways
    // out.
    confirmDialog.setCancelable(false);
    confirmDialog.setCanceledOnTouchOutside(false);
    confirmDialog.setContentView(binding.getRoot());
    confirmDialog.show();
}

/**
 * Returns the dialog already shown, so the caller can dismiss it later.
 */
public static ConfirmDialog showRejectPermissionDialog(
    FragmentActivity activity,
    String title_content,
    Function0 showDialogListener) {
    ConfirmDialog dialog = new ConfirmDialog(activity);
    DialogRejectPermissionTipsBinding binding =
        DialogRejectPermissionTipsBinding.inflate(
            activity.getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    ShapeTextView shapeTextView = binding.a;
    Intrinsics.checkNotNullExpressionValue(shapeTextView, "btnCancel");
    IoUtils.setOnClick(shapeTextView, new DismissClickListener(dialog, 3));

    ShapeTextView shapeTextView2 = binding.b;
    Intrinsics.checkNotNullExpressionValue(shapeTextView2, "btnConfirm");
    IoUtils.setOnClick(shapeTextView2,
        new DialogDismissClickListener(showDialogListener, dialog, 7));

    // A null or empty title keeps the text from the layout.
    if (title_content != null && title_content.length() != 0) {
        binding.c.setText(title_content);
    }

    // As in the create dialog, the close icon is optional.
    View findViewById = binding.getRoot().findViewById(R.id.iv_close);
    if (findViewById != null) {
        IoUtils.setOnClick(findViewById, new DismissClickListener(dialog, 4));
    }
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setContentView(binding.getRoot());
    dialog.show();
    return dialog;
}
}
