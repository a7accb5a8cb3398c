package app.channel;

import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import app.channel.actions.ChannelActionLambda;
import com.welveno.radio.databinding.DialogMyChannelMoreBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Edit and delete menu positioned from an anchor view. offset holds the computed window position.
 */
public final class MyChannelMorePopup extends PopupWindow {
    public final View anchor;

    public final Function0<Unit> onEdit;
    public final Function0<Unit> onDelete;
    public Point offset;

    public MyChannelMorePopup(View view, ChannelActionLambda channelActionLambda, ChannelActionLambda channelActionLambda2) {
        super();
        Intrinsics.checkNotNullParameter(view, "anchor");
        this.anchor = view;
        this.onEdit = channelActionLambda;
        this.onDelete = channelActionLambda2;
        new Point();
        this.offset = new Point();
        // Outside-touchable plus a non-null background lets a tap outside dismiss the popup.
        // Focusable lets it receive key events such as back.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        // -2 is WRAP_CONTENT, for both width and height.
        setWidth(-2);
        setHeight(-2);
        LayoutInflater from = LayoutInflater.from(view.getContext());
        int i = DialogMyChannelMoreBinding.DEFAULT_VALUE;
        DialogMyChannelMoreBinding dialogMyChannelMoreBinding = DialogMyChannelMoreBinding.inflate(from);
        Intrinsics.checkNotNullExpressionValue(dialogMyChannelMoreBinding, "inflate(...)");
        View root = dialogMyChannelMoreBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        dialogMyChannelMoreBinding.editButton.setOnClickListener(new PopupClickListener(this, 0));
        dialogMyChannelMoreBinding.deleteButton.setOnClickListener(new PopupClickListener(this, 1));
        setContentView(root);
        int[] iArr = new int[2];
        // Window coordinates, so offset is relative to the anchor's window rather than the screen.
        view.getLocationInWindow(iArr);
        Point point = new Point(iArr[0], iArr[1]);
        int width = view.getWidth();
        int height = view.getHeight();
        // Measuring with unspecified specs gives the content's natural size before it has been
        // laid out.
        dialogMyChannelMoreBinding.getRoot().measure(0, 0);
        // Example: an anchor at x 600 with width 48 and a popup width of 200 gives offset x 448,
        // so both right edges sit at 648.
        int measuredWidth = dialogMyChannelMoreBinding.getRoot().getMeasuredWidth();
        dialogMyChannelMoreBinding.getRoot().getMeasuredHeight();
        // Right-aligns the popup with the anchor, just below it
        this.offset = new Point((point.x - measuredWidth) + width, point.y + height);
    }
}
