/*
 * Binds local music rows with a number, a shortened title and the artist, and in edit mode swaps
 * each row's play icon for a checkbox. Checked flags are kept in a SparseBooleanArray keyed by
 * layout position. convert restores these flags, and setSelectAll fills or clears them, reports
 * the size and state to the selection listener, then rebinds all rows.
 */
package com.welveno.radio.ui.mychannel.adapter;

import android.util.SparseBooleanArray;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.channel.actions.ListStateUpdater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.welveno.radio.databinding.ItemLocalMusicBinding;
import com.kykj.ytkjradio.R;

import util.IoUtils;

import model.LocalMusicItem;

import selection.CheckChangeListener;
import selection.SelectionListener;

public final class LocalMusicAdapter extends BaseQuickAdapter<LocalMusicItem, BaseDataBindingHolder<ItemLocalMusicBinding>> {

    /**
     * Keyed by layout position, so the flags follow row positions rather than particular items.
     */
    public final SparseBooleanArray checkedStates = new SparseBooleanArray();
    /**
     * Takes effect only on rows bound after it changes.
     */
    public boolean editMode;
    /**
     * Must be a ListStateUpdater when set, because setSelectAll casts it.
     */
    public SelectionListener selectionListener;

    public LocalMusicAdapter() {
        super(R.layout.item_local_music, null);
    }

    @Override
    public final void convert(BaseDataBindingHolder holder, LocalMusicItem item) {
        ItemLocalMusicBinding binding = (ItemLocalMusicBinding) holder.getDataBinding();
        if (binding != null) {
            binding.tvNum.setText(String.valueOf(holder.getLayoutPosition() + 1));
            // A title over twelve characters shows as its first twelve plus three dots; twelve or
            // fewer is shown whole.
            if (item.title.length() > 12) {
                String substring = item.title.substring(0, 12);
                binding.tvName.setText(substring.concat("..."));
            } else {
                binding.tvName.setText(item.title);
            }
            binding.tvSinger.setText(item.artist);
            // An empty artist hides the singer line; otherwise it is made visible again for
            // recycled rows.
            if (item.artist.length() == 0) {
                TextView tvSinger = binding.tvSinger;
                IoUtils.gone(tvSinger);
            } else {
                IoUtils.visible(binding.tvSinger);
            }

            // Unlike the channel music list, this row has no move handle to toggle.
            if (this.editMode) {
                AppCompatImageView ivLocalMusicPlay = binding.ivLocalMusicPlay;
                IoUtils.gone(ivLocalMusicPlay);
                CompoundButton cbCheck = binding.cbCheck;
                IoUtils.visible(cbCheck);
            } else {
                AppCompatImageView ivLocalMusicPlay = binding.ivLocalMusicPlay;
                IoUtils.visible(ivLocalMusicPlay);
                CompoundButton cbCheck = binding.cbCheck;
                IoUtils.gone(cbCheck);
            }
            CompoundButton cbCheck = binding.cbCheck;
            // A missing key reads as unchecked.
            cbCheck.setChecked(this.checkedStates.get(holder.getLayoutPosition(), false));
            // Kind 1 is passed here, where the channel music adapter passes 0.
            cbCheck.setOnCheckedChangeListener(new CheckChangeListener(this, holder, 1));
        }
    }

    public final void setSelectAll(boolean isSelected) {
        if (isSelected) {
            int itemCount = getItemCount();
            // With 3 rows this writes keys 0, 1 and 2, so the count reported below is 3;
            // deselecting clears the array and reports 0.
            for (int i = 0; i < itemCount; i++) {
                this.checkedStates.put(i, true);
            }
        } else {
            this.checkedStates.clear();
        }
        if (this.selectionListener != null) {
            int size = this.checkedStates.size();
            ListStateUpdater listStateUpdater = (ListStateUpdater) this.selectionListener;
            listStateUpdater.setCount(size);
        }

        if (this.selectionListener != null) {
            ListStateUpdater listStateUpdater = (ListStateUpdater) this.selectionListener;
            listStateUpdater.setCheckedState(isSelected);
        }
        // Rebinding every row makes each visible checkbox show the new state.
        notifyDataSetChanged();
    }
}
