/*
 * Binds a channel's music rows and adds an edit mode with a checkbox on each row, a drag handle
 * and select-all. Checked flags live in a SparseBooleanArray keyed by layout position. convert
 * reads these flags to restore each checkbox, and setSelectAll fills or clears them before it
 * reports the count and state to the selection listener. Drag support uses an ItemTouchHelper
 * built on this adapter, and the handle's touch listener gets the adapter and the row's holder.
 */
package com.welveno.radio.ui.mychannel.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.channel.actions.ListStateUpdater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.welveno.radio.databinding.ItemChannelMusicListBinding;
import com.welveno.radio.utils.SimpleItemTouchHelperCallback;
import com.kykj.ytkjradio.R;

import util.IoUtils;

import java.util.ArrayList;
import java.util.List;

import localmusic.MusicListLambda;

import selection.CheckChangeListener;
import selection.MoveTouchListener;
import selection.SelectionListener;

public final class ChannelMusicListAdapter extends BaseQuickAdapter<ChannelMusicBean, BaseDataBindingHolder<ItemChannelMusicListBinding>> {

    /**
     * Keys are layout positions, not item identities, so moving or removing rows does not move
     * their flags.
     */
    public final SparseBooleanArray checkedStates = new SparseBooleanArray();
    /**
     * Read only at bind time, so rows show a changed mode once they are rebound, for example
     * through notifyDataSetChanged.
     */
    public boolean editMode;
    /**
     * Any non-null value must be a ListStateUpdater, since setSelectAll casts it.
     */
    public SelectionListener selectionListener;
    public final ItemTouchHelper touchHelper;
    /**
     * Kept apart from the adapter's own data list; getMusicList exposes this one.
     */
    public List dataList = new ArrayList();

    /** The same list under the name the drag handler reads (Kotlin `musicList`). */
    public final List<ChannelMusicBean> getMusicList() {
        return this.dataList;
    }

    public ChannelMusicListAdapter() {
        super(R.layout.item_channel_music_list, null);

        //实例化 ItemTouchHelper.Callback 的后备工具类 SimpleItemTouchHelperCallback
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(this,
                new MusicListLambda(this, 1));

        //使用后备的 ItemTouchHelper.Callback 的初始化 ItemTouchHelper
        touchHelper = new ItemTouchHelper(callback);
    }

    @Override
    public final void convert(BaseDataBindingHolder holder, ChannelMusicBean item) {
        ItemChannelMusicListBinding binding = (ItemChannelMusicListBinding) holder.getDataBinding();
        if (binding != null) {
            binding.tvNum.setText(String.valueOf(holder.getLayoutPosition() + 1));
            // A title longer than twelve characters is shown as its first twelve plus three dots.
            if (item.getLocalMusicEntity().title.length() > 12) {
                String substring = item.getLocalMusicEntity().title.substring(0, 12);
                binding.tvName.setText(substring.concat("..."));
            } else {
                binding.tvName.setText(item.getLocalMusicEntity().title);
            }
            binding.tvSinger.setText(item.getLocalMusicEntity().artist);
            // An empty artist hides the singer line, and a non-empty one shows it again, which
            // matters for recycled rows.
            if (item.getLocalMusicEntity().artist.length() == 0) {
                TextView tvSinger = binding.tvSinger;
                IoUtils.gone(tvSinger);
            } else {
                IoUtils.visible(binding.tvSinger);
            }

            // Edit mode swaps the play icon for the checkbox and move handle; normal mode does the
            // reverse.
            if (this.editMode) {
                AppCompatImageView ivLocalMusicPlay = binding.ivLocalMusicPlay;
                IoUtils.gone(ivLocalMusicPlay);
                CompoundButton cbCheck = binding.cbCheck;
                IoUtils.visible(cbCheck);
                View btnChannelMusicMove = binding.btnChannelMusicMove;
                IoUtils.visible(btnChannelMusicMove);
            } else {
                AppCompatImageView ivLocalMusicPlay = binding.ivLocalMusicPlay;
                IoUtils.visible(ivLocalMusicPlay);
                CompoundButton cbCheck = binding.cbCheck;
                IoUtils.gone(cbCheck);
                View btnChannelMusicMove = binding.btnChannelMusicMove;
                IoUtils.gone(btnChannelMusicMove);
            }
            CompoundButton cbCheck = binding.cbCheck;
            // The stored flag for this position is applied, and a missing key reads as unchecked.
            cbCheck.setChecked(checkedStates.get(holder.getLayoutPosition(), false));
            // Built with this adapter, the holder and kind 0; the local-music adapter passes kind
            // 1.
            cbCheck.setOnCheckedChangeListener(new CheckChangeListener(this, holder, 0));

            View btnChannelMusicMove = binding.btnChannelMusicMove;
            btnChannelMusicMove.setOnTouchListener(new MoveTouchListener(this, holder));
        }
    }

    /**
     * Selecting all stores true for positions 0 to itemCount minus 1, so with 4 rows the keys are
     * 0 to 3 and the size is 4; deselecting clears the array to size 0.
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
        if (this.selectionListener != null) {
            // The reported count is the array size, which after the branch above is the item count
            // or zero.
            int size = this.checkedStates.size();
            ListStateUpdater listStateUpdater = (ListStateUpdater) this.selectionListener;
            listStateUpdater.setCount(size);
        }

        if (this.selectionListener != null) {
            ListStateUpdater listStateUpdater = (ListStateUpdater) this.selectionListener;
            listStateUpdater.setCheckedState(isSelected);
        }
        // A full rebind makes every visible checkbox show the new flags.
        notifyDataSetChanged();
    }
}
