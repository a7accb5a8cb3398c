/*
 * build reads the builder's fields once and copies them into the returned decoration, so later
 * changes to the builder leave it unchanged. For each child, the decoration takes the column from
 * the adapter position and the span count, which is 1 for layout managers other than a grid. It
 * then splits the gap so every column gets the same total inset.
 */
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import spacing.SpaceSize;

/**
 * Builds the gaps of a vertical list or grid: startSpace between columns, endSpace between rows,
 * and with includeEdge the same gaps along the outer edges too.
 */
public final class DecorationBuilder {
    public final Context context;
    public SpaceSize startSpace = new SpaceSize(0);
    public SpaceSize endSpace = new SpaceSize(0);
    public boolean includeEdge;

    public DecorationBuilder(Context context) {
        this.context = context;
    }

    public final RecyclerView.ItemDecoration build() {
        final int horizontal = startSpace != null ? startSpace.px : 0;
        final int vertical = endSpace != null ? endSpace.px : 0;
        final boolean edge = includeEdge;
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Children that are being removed or not yet bound report NO_POSITION and get no
                // offsets.
                int position = parent.getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                int spanCount = 1;
                RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                }
                int column = position % spanCount;
                if (edge) {
                    // With 30 px spacing and 3 columns, left/right come out 30/10, 20/20 and
                    // 10/30. Each gap and each outer edge is then 30 px.
                    outRect.left = horizontal - column * horizontal / spanCount;
                    outRect.right = (column + 1) * horizontal / spanCount;
                    if (position < spanCount) {
                        outRect.top = vertical;
                    }
                    outRect.bottom = vertical;
                } else {
                    // With the same 30 px and 3 columns, left/right come out 0/20, 10/10 and 20/0.
                    // Only the inner gaps are then 30 px.
                    outRect.left = column * horizontal / spanCount;
                    outRect.right = horizontal - (column + 1) * horizontal / spanCount;
                    // Only rows after the first get a top gap, so there is a gap between rows and
                    // none above the list.
                    if (position >= spanCount) {
                        outRect.top = vertical;
                    }
                }
            }
        };
    }
}
