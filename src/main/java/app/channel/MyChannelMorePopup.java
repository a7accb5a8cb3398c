/*
 * Builds a focusable popup that wraps its content and holds edit and delete buttons. Each button
 * is wired to a PopupClickListener that calls back into the stored onEdit or onDelete functions.
 * The constructor also measures the content and stores in offset where the popup should sit
 * relative to the anchor's window position.
 */
package app.channel;

import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.channel.actions.ChannelActionLambda;
import com.welveno.radio.databinding.DialogMyChannelMoreBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MyChannelMorePopup extends PopupWindow {
    public final View anchor;

    public final Function0<Unit> onEdit;
    public final Function0<Unit> onDelete;
    /**
     * Replaced in the constructor by the computed position; it is read from the anchor only once,
     * so later anchor moves are not reflected.
     */
    public Point offset;

    public MyChannelMorePopup(View anchor, ChannelActionLambda onEdit, ChannelActionLambda onDelete) {
        super();
        this.anchor = anchor;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.offset = new Point();
        setOutsideTouchable(true);
        setFocusable(true);
        // A background drawable is set alongside the outside-touchable flag so touches outside the
        // popup can dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(anchor.getContext());
        DialogMyChannelMoreBinding binding = DialogMyChannelMoreBinding.inflate(inflater);
        View root = binding.getRoot();
        binding.editButton.setOnClickListener(new PopupClickListener(this, 0));
        binding.deleteButton.setOnClickListener(new PopupClickListener(this, 1));
        setContentView(root);
        int[] location = new int[2];
        // Read at construction, so the anchor must already be laid out; before layout the location
        // and size are zero.
        anchor.getLocationInWindow(location);
        Point anchorPosition = new Point(location[0], location[1]);
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        // Measured with unspecified specs to get the content's natural width before it is shown.
        // Example: anchor at x 900 with width 48 and content width 300 gives x 648; anchor y 200
        // with height 48 gives y 248.
        binding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int measuredWidth = binding.getRoot().getMeasuredWidth();
        // Right-aligns the popup with the anchor, just below it
        this.offset = new Point((anchorPosition.x - measuredWidth) + anchorWidth, anchorPosition.y + anchorHeight);
    }
}
