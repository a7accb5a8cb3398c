/*
 * Fills the local-music list: each row uses item_local_layout and shows only the item's title. The
 * inherited methods named for ads are overridden with empty bodies, so this list adds nothing at
 * those points.
 */
package com.welveno.radio.ui.local.adapter;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welveno.radio.ui.adapter.BaseListAdAdapter;
import com.welveno.radio.ui.adapter.BaseViewHolder;
import com.kykj.ytkjradio.R;

import model.LocalMusicItem;

/** 本地音乐列表适配器，显示音乐名称。 */
public final class LocalAdapter extends BaseListAdAdapter<LocalMusicItem> {



    @Override
    public final void initAdSdk() {

    }

    @Override
    public final void prepareAdContainer() {
    }

    @Override
    public final void notifyAdSpanChanged() {
    }

    @Override
    public final int getItemLayoutRes() {
        return R.layout.item_local_layout;
    }

    @Override
    public final void bindItem(BaseViewHolder holder, LocalMusicItem item) {
        // Looks the view up on every bind instead of caching it in the holder; the null check lets
        // rows whose layout lacks tv_music_name bind without error.
        TextView tvMusicName = holder.itemView.findViewById(R.id.tv_music_name);
        if (tvMusicName != null) {
            tvMusicName.setText(item.title);
        }
    }


    public LocalAdapter(FragmentActivity activity) {
        super(activity);
    }
}
