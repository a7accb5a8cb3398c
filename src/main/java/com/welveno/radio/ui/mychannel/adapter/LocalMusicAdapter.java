package com.welveno.radio.ui.mychannel.adapter;

import android.util.SparseBooleanArray;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.channel.actions.ListStateUpdater;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welveno.radio.databinding.ItemLocalMusicBinding;
import com.kykj.ytkjradio.R;

import util.IoUtils;

import model.LocalMusicItem;

import selection.CheckChangeListener;
import selection.SelectionListener;

/**
 * Local music files, with an edit mode that shows checkboxes for multi-select.
 */
public final class LocalMusicAdapter extends BaseQuickAdapter<LocalMusicItem, BaseDataBindingHolder<ItemLocalMusicBinding>> {

    /**
     * Check states are keyed by adapter position, so they stay with positions, not with items.
     */
    public final SparseBooleanArray checkedStates = new SparseBooleanArray();
    public boolean editMode;
    public SelectionListener selectionListener;

    public LocalMusicAdapter() {
        super(R.layout.item_local_music, null);
    }

    @Override
    public final void convert(BaseDataBindingHolder baseViewHolder, LocalMusicItem obj) {
        BaseDataBindingHolder baseDataBindingHolder = (BaseDataBindingHolder) baseViewHolder;
        LocalMusicItem localMusicItem = (LocalMusicItem) obj;
        Intrinsics.checkNotNullParameter(baseDataBindingHolder, "holder");
        Intrinsics.checkNotNullParameter(localMusicItem, "item");
        ItemLocalMusicBinding itemLocalMusicBinding = (ItemLocalMusicBinding) baseDataBindingHolder.getDataBinding();
        if (itemLocalMusicBinding != null) {
            itemLocalMusicBinding.tvNum.setText(String.valueOf(baseDataBindingHolder.getLayoutPosition() + 1));
            // Titles over 12 characters are cut, so a 13-character title shows its first 12
            // characters plus "...".
            if (localMusicItem.title.length() > 12) {
                String substring = localMusicItem.title.substring(0, 12);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                itemLocalMusicBinding.tvName.setText(substring.concat("..."));
            } else {
                itemLocalMusicBinding.tvName.setText(localMusicItem.title);
            }
            itemLocalMusicBinding.tvSinger.setText(localMusicItem.artist);
            // Hides the singer line when the artist is empty.
            if (localMusicItem.artist.length() == 0) {
                TextView textView = itemLocalMusicBinding.tvSinger;
                IoUtils.gone(textView);
            } else {
                IoUtils.visible(itemLocalMusicBinding.tvSinger);
            }

            // Both branches set the play icon and checkbox visibility, since recycled rows keep
            // the last mode they were bound in.
            if (this.editMode) {
                AppCompatImageView appCompatImageView = itemLocalMusicBinding.ivLocalMusicPlay;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivLocalMusicPlay");
                IoUtils.gone(appCompatImageView);
                CompoundButton compoundButton = itemLocalMusicBinding.cbCheck;
                Intrinsics.checkNotNullExpressionValue(compoundButton, "cbCheck");
                IoUtils.visible(compoundButton);
            } else {
                AppCompatImageView appCompatImageView2 = itemLocalMusicBinding.ivLocalMusicPlay;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "ivLocalMusicPlay");
                IoUtils.visible(appCompatImageView2);
                CompoundButton compoundButton = itemLocalMusicBinding.cbCheck;
                Intrinsics.checkNotNullExpressionValue(compoundButton, "cbCheck");
                IoUtils.gone(compoundButton);
            }
            CompoundButton compoundButton = itemLocalMusicBinding.cbCheck;
            // Positions that were never checked read as false.
            compoundButton.setChecked(this.checkedStates.get(baseDataBindingHolder.getLayoutPosition(), false));
            compoundButton.setOnCheckedChangeListener(new CheckChangeListener(this, baseDataBindingHolder, 1));
        }
    }

    /**
     * Selecting all puts true for positions 0 to itemCount-1; deselecting clears the map, so the
     * count sent below is then 0.
     */
    public final void setSelectAll(boolean isSelected) {
        if (isSelected) {
            int itemCount = getItemCount();
            for (int i = 0; i < itemCount; i++) {
                this.checkedStates.put(i, true);
            }
        } else {
            this.checkedStates.clear();
        }
        // The selection listener is optional; when it is set, it gets the count first and the
        // all-selected flag second.
        if (this.selectionListener != null) {
            int size = this.checkedStates.size();
            ListStateUpdater listStateUpdater = (ListStateUpdater) this.selectionListener;
            listStateUpdater.setCount(size);
        }

        if (this.selectionListener != null) {
            ListStateUpdater listStateUpdater2 = (ListStateUpdater) this.selectionListener;
            listStateUpdater2.setCheckedState(isSelected);
        }
        // Rebinds all rows so the checkboxes show the new states.
        notifyDataSetChanged();
    }
}
