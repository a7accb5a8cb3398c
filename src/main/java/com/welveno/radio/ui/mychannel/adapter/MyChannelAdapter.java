/*
 * Binds each MyChannelBean to an item_my_channel row through data binding, setting the name and
 * the count. The adapter starts with no data because null is passed to BaseQuickAdapter, so rows
 * appear only after the caller sets a list.
 */
package com.welveno.radio.ui.mychannel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.welveno.radio.databinding.ItemMyChannelBinding;
import com.kykj.ytkjradio.R;

/**
 * Rows of the home tab: a channel's name and its song count, with a "more" button
 * (btn_channel_more) for rename and delete.
 */
public final class MyChannelAdapter extends BaseQuickAdapter<MyChannelBean, BaseDataBindingHolder<ItemMyChannelBinding>> {

    public MyChannelAdapter() {
        super(R.layout.item_my_channel, null);
    }

    @Override
    protected final void convert(BaseDataBindingHolder<ItemMyChannelBinding> holder, MyChannelBean item) {
        ItemMyChannelBinding binding = holder.getDataBinding();
        // getDataBinding can return null, and in that case the row stays as it was inflated.
        if (binding != null) {
            binding.tvName.setText(item.getEntity().name);
            // Same count text as the channel pickers: 5 shows as "5集".
            binding.tvCount.setText(item.getNum() + "集");
        }
    }
}
