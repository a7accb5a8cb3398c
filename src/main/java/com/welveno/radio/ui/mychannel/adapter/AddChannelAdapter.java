package com.welveno.radio.ui.mychannel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welveno.radio.databinding.ItemAddChannelBinding;
import com.kykj.ytkjradio.R;

import util.IoUtils;

import entity.ChannelEntity;

/**
 * Rows for the add-to-channel dialog: existing channels plus a new-channel entry.
 */
public final class AddChannelAdapter extends BaseQuickAdapter<AddChannelModel, BaseDataBindingHolder<ItemAddChannelBinding>> {

    public AddChannelAdapter() {
        super(R.layout.item_add_channel, null);
    }

    @Override
    public final void convert(BaseDataBindingHolder baseViewHolder, AddChannelModel obj) {
        BaseDataBindingHolder baseDataBindingHolder = (BaseDataBindingHolder) baseViewHolder;
        AddChannelModel addChannelModel = (AddChannelModel) obj;
        Intrinsics.checkNotNullParameter(baseDataBindingHolder, "holder");
        Intrinsics.checkNotNullParameter(addChannelModel, "item");
        ItemAddChannelBinding itemAddChannelBinding = (ItemAddChannelBinding) baseDataBindingHolder.getDataBinding();
        if (itemAddChannelBinding != null) {
            // Ordinal 0 is an existing channel and 1 is the new-channel entry; any other type
            // returns early and leaves the row as it was last bound.
            int i = addChannelModel.getType().ordinal();
            TextView textView = itemAddChannelBinding.tvName;
            TextView textView2 = itemAddChannelBinding.tvCount;
            if (i != 0) {
                if (i == 1) {
                    textView.setText("新建频道");
                    Intrinsics.checkNotNullExpressionValue(textView2, "tvCount");
                    // The count is hidden here and shown again in the other branch, because
                    // recycled rows keep their previous visibility.
                    IoUtils.gone(textView2);
                    ImageView ivCover = (ImageView) itemAddChannelBinding.getRoot().findViewById(R.id.iv_cover);
                    if (ivCover != null) {
                        ivCover.setImageResource(R.drawable.ic_add_channel2);
                    }
                } else {
                    return;
                }
            } else {
                ChannelEntity entity2 = addChannelModel.getEntity();
                // A missing entity leaves the name empty instead of failing.
                textView.setText(entity2 != null ? entity2.name : null);
                Intrinsics.checkNotNullExpressionValue(textView2, "tvCount");
                IoUtils.visible(textView2);
                ImageView ivCover = (ImageView) itemAddChannelBinding.getRoot().findViewById(R.id.iv_cover);
                if (ivCover != null) {
                    ivCover.setImageResource(R.drawable.ic_add_channel1);
                }

                // A num of 5, for example, shows as "5集".
                textView2.setText(addChannelModel.getNum() + "集");
            }
        }
    }
}
