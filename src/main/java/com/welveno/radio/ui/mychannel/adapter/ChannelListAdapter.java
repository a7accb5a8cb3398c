package com.welveno.radio.ui.mychannel.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welveno.radio.databinding.ItemChannelListBinding;
import com.kykj.ytkjradio.R;

/**
 * Rows of the play queue; the selected row is drawn bold in the accent color, with the playing
 * icon shown.
 */
public final class ChannelListAdapter extends BaseQuickAdapter<ChannelListModel, BaseDataBindingHolder<ItemChannelListBinding>> {
    public ChannelListAdapter() {
        super(R.layout.item_channel_list, null);
    }

    @Override
    public final void convert(BaseDataBindingHolder baseViewHolder, ChannelListModel obj) {
        BaseDataBindingHolder baseDataBindingHolder = (BaseDataBindingHolder) baseViewHolder;
        ChannelListModel channelListModel = (ChannelListModel) obj;
        Intrinsics.checkNotNullParameter(baseDataBindingHolder, "holder");
        Intrinsics.checkNotNullParameter(channelListModel, "item");
        ItemChannelListBinding itemChannelListBinding = (ItemChannelListBinding) baseDataBindingHolder.getDataBinding();
        if (itemChannelListBinding != null) {
            // Numbering is 1-based from the layout position, so the row at position 0 shows "1".
            itemChannelListBinding.tvNum.setText(String.valueOf(baseDataBindingHolder.getLayoutPosition() + 1));
            // Titles longer than 12 characters are cut to their first 12 plus "...", so a
            // 20-character title shows as 15 characters.
            if (channelListModel.getMusicItem().title.length() > 12) {
                String str = channelListModel.getMusicItem().title;
                Intrinsics.checkNotNullExpressionValue(str, "getTitle(...)");
                String substring = str.substring(0, 12);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                itemChannelListBinding.tvName.setText(substring.concat("..."));
            } else {
                itemChannelListBinding.tvName.setText(channelListModel.getMusicItem().title);
            }
            itemChannelListBinding.tvArtist.setText(channelListModel.getMusicItem().artist);
            // Every style property is set in both branches because recycled rows keep the styling
            // of the item they showed before.
            if (channelListModel.getSelect()) {
                itemChannelListBinding.tvNum.setTextColor(Color.parseColor("#343CCE"));
                itemChannelListBinding.tvNum.setTypeface(Typeface.defaultFromStyle(1));
                itemChannelListBinding.tvName.setTextColor(Color.parseColor("#343CCE"));
                itemChannelListBinding.tvName.setTypeface(Typeface.defaultFromStyle(1));
                itemChannelListBinding.tvArtist.setTextColor(Color.parseColor("#343CCE"));
                itemChannelListBinding.tvArtist.setTypeface(Typeface.defaultFromStyle(1));
                View view = itemChannelListBinding.getRoot().findViewById(R.id.iv_playing);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    return;
                }
                // Selected rows stop here so the unselected styling below never overrides them.
                return;
            }
            itemChannelListBinding.tvNum.setTextColor(Color.parseColor("#333333"));
            itemChannelListBinding.tvNum.setTypeface(Typeface.defaultFromStyle(0));
            itemChannelListBinding.tvName.setTextColor(Color.parseColor("#333333"));
            itemChannelListBinding.tvName.setTypeface(Typeface.defaultFromStyle(0));
            itemChannelListBinding.tvArtist.setTextColor(Color.parseColor("#999999"));
            itemChannelListBinding.tvArtist.setTypeface(Typeface.defaultFromStyle(0));
            View view2 = itemChannelListBinding.getRoot().findViewById(R.id.iv_playing);
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
        }
    }
}
