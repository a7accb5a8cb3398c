/*
 * Binds playlist rows with a one-based number, a title capped at twelve characters, and the
 * artist. A selected row's three texts are bold in one highlight color and the playing icon is
 * shown; other rows use normal weight and the icon is hidden.
 */
package com.welveno.radio.ui.mychannel.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.welveno.radio.databinding.ItemChannelListBinding;
import com.kykj.ytkjradio.R;

public final class ChannelListAdapter extends BaseQuickAdapter<ChannelListModel, BaseDataBindingHolder<ItemChannelListBinding>> {
    public ChannelListAdapter() {
        super(R.layout.item_channel_list, null);
    }

    @Override
    public final void convert(BaseDataBindingHolder holder, ChannelListModel item) {
        ItemChannelListBinding binding = (ItemChannelListBinding) holder.getDataBinding();
        if (binding != null) {
            // Row numbers are the layout position plus one, so the first row reads 1; they follow
            // position, not the item.
            binding.tvNum.setText(String.valueOf(holder.getLayoutPosition() + 1));
            // A title over twelve characters is cut to its first twelve plus three dots, so a
            // fifteen-character title shows twelve and "..."; a title of exactly twelve stays
            // whole.
            if (item.getMusicItem().title.length() > 12) {
                String title = item.getMusicItem().title;
                String substring = title.substring(0, 12);
                binding.tvName.setText(substring.concat("..."));
            } else {
                binding.tvName.setText(item.getMusicItem().title);
            }
            binding.tvArtist.setText(item.getMusicItem().artist);
            if (item.getSelect()) {
                binding.tvNum.setTextColor(Color.parseColor("#343CCE"));
                // defaultFromStyle(1) is Typeface.BOLD, and 0, used in the other branch, is
                // NORMAL.
                binding.tvNum.setTypeface(Typeface.defaultFromStyle(1));
                binding.tvName.setTextColor(Color.parseColor("#343CCE"));
                binding.tvName.setTypeface(Typeface.defaultFromStyle(1));
                binding.tvArtist.setTextColor(Color.parseColor("#343CCE"));
                binding.tvArtist.setTypeface(Typeface.defaultFromStyle(1));
                View ivPlaying = binding.getRoot().findViewById(R.id.iv_playing);
                // Every style the selected branch sets is reset in the other branch, because a
                // recycled view keeps whatever the last bind left.
                if (ivPlaying != null) {
                    ivPlaying.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            binding.tvNum.setTextColor(Color.parseColor("#333333"));
            binding.tvNum.setTypeface(Typeface.defaultFromStyle(0));
            binding.tvName.setTextColor(Color.parseColor("#333333"));
            binding.tvName.setTypeface(Typeface.defaultFromStyle(0));
            // In unselected rows the artist gets a different color from the number and name.
            binding.tvArtist.setTextColor(Color.parseColor("#999999"));
            binding.tvArtist.setTypeface(Typeface.defaultFromStyle(0));
            View ivPlaying = binding.getRoot().findViewById(R.id.iv_playing);
            if (ivPlaying != null) {
                ivPlaying.setVisibility(View.GONE);
            }
        }
    }
}
