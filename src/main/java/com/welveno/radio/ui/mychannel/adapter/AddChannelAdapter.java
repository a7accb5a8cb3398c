/*
 * Binds the rows of the add-to-channel picker. The model's type ordinal decides whether a row is
 * an existing channel with its item count or the create-new-channel entry.
 */
package com.welveno.radio.ui.mychannel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.welveno.radio.databinding.ItemAddChannelBinding;
import com.kykj.ytkjradio.R;

import util.IoUtils;

import entity.ChannelEntity;

public final class AddChannelAdapter extends BaseQuickAdapter<AddChannelModel, BaseDataBindingHolder<ItemAddChannelBinding>> {

    public AddChannelAdapter() {
        // A null list gives an adapter with no rows until data is set.
        super(R.layout.item_add_channel, null);
    }

    @Override
    public final void convert(BaseDataBindingHolder holder, AddChannelModel item) {
        ItemAddChannelBinding binding = (ItemAddChannelBinding) holder.getDataBinding();
        if (binding != null) {
            // Ordinal 0 is an existing channel and 1 is the create entry; any other ordinal
            // returns without touching the row.
            int type = item.getType().ordinal();
            TextView tvName = binding.tvName;
            TextView tvCount = binding.tvCount;
            if (type != 0) {
                if (type == 1) {
                    tvName.setText("新建频道");
                    // The count view is hidden here and shown again for channel rows, because a
                    // recycled view may arrive in either state.
                    IoUtils.gone(tvCount);
                    ImageView ivCover = (ImageView) binding.getRoot().findViewById(R.id.iv_cover);
                    if (ivCover != null) {
                        ivCover.setImageResource(R.drawable.ic_add_channel2);
                    }
                } else {
                    return;
                }
            } else {
                ChannelEntity entity = item.getEntity();
                // A missing entity leaves the name text null.
                tvName.setText(entity != null ? entity.name : null);
                IoUtils.visible(tvCount);
                ImageView ivCover = (ImageView) binding.getRoot().findViewById(R.id.iv_cover);
                if (ivCover != null) {
                    ivCover.setImageResource(R.drawable.ic_add_channel1);
                }

                // The count is the number followed by a fixed suffix, so a num of 5 is shown as
                // 5集.
                tvCount.setText(item.getNum() + "集");
            }
        }
    }
}
