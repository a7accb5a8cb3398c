package com.welveno.radio.ui.mychannel.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.channel.actions.ListStateUpdater;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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

/**
 * Tracks inside a channel, with an edit mode that shows checkboxes and a drag handle for
 * reordering.
 */
public final class ChannelMusicListAdapter extends BaseQuickAdapter<ChannelMusicBean, BaseDataBindingHolder<ItemChannelMusicListBinding>> {

    /**
     * Check states are keyed by adapter position, not by item, so they follow positions when items
     * are moved or removed.
     */
    public final SparseBooleanArray checkedStates = new SparseBooleanArray();
    public boolean editMode;
    public SelectionListener selectionListener;
    /**
     * ItemTouchHelper does nothing until attachToRecyclerView is called with the list.
     */
    public final ItemTouchHelper touchHelper;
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
    public final void convert(BaseDataBindingHolder baseViewHolder, ChannelMusicBean obj) {
        BaseDataBindingHolder baseDataBindingHolder = (BaseDataBindingHolder) baseViewHolder;
        ChannelMusicBean channelMusicBean = (ChannelMusicBean) obj;
        Intrinsics.checkNotNullParameter(baseDataBindingHolder, "holder");
        Intrinsics.checkNotNullParameter(channelMusicBean, "item");
        ItemChannelMusicListBinding itemChannelMusicListBinding = (ItemChannelMusicListBinding) baseDataBindingHolder.getDataBinding();
        if (itemChannelMusicListBinding != null) {
            itemChannelMusicListBinding.tvNum.setText(String.valueOf(baseDataBindingHolder.getLayoutPosition() + 1));
            // Uses the same 12-character cut as the other lists: "ABCDEFGHIJKLMN" shows as
            // "ABCDEFGHIJKL...".
            if (channelMusicBean.getLocalMusicEntity().title.length() > 12) {
                String substring = channelMusicBean.getLocalMusicEntity().title.substring(0, 12);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                itemChannelMusicListBinding.tvName.setText(substring.concat("..."));
            } else {
                itemChannelMusicListBinding.tvName.setText(channelMusicBean.getLocalMusicEntity().title);
            }
            itemChannelMusicListBinding.tvSinger.setText(channelMusicBean.getLocalMusicEntity().artist);
            // An empty artist hides the singer line.
            if (channelMusicBean.getLocalMusicEntity().artist.length() == 0) {
                TextView textView = itemChannelMusicListBinding.tvSinger;
                IoUtils.gone(textView);
            } else {
                IoUtils.visible(itemChannelMusicListBinding.tvSinger);
            }

            // Edit mode swaps the play icon for the checkbox and drag handle; both branches set
            // all three so recycled rows follow the current mode.
            if (this.editMode) {
                AppCompatImageView appCompatImageView = itemChannelMusicListBinding.ivLocalMusicPlay;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivLocalMusicPlay");
                IoUtils.gone(appCompatImageView);
                CompoundButton compoundButton = itemChannelMusicListBinding.cbCheck;
                Intrinsics.checkNotNullExpressionValue(compoundButton, "cbCheck");
                IoUtils.visible(compoundButton);
                View view = itemChannelMusicListBinding.btnChannelMusicMove;
                Intrinsics.checkNotNullExpressionValue(view, "btnChannelMusicMove");
                IoUtils.visible(view);
            } else {
                AppCompatImageView appCompatImageView2 = itemChannelMusicListBinding.ivLocalMusicPlay;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "ivLocalMusicPlay");
                IoUtils.visible(appCompatImageView2);
                CompoundButton compoundButton = itemChannelMusicListBinding.cbCheck;
                Intrinsics.checkNotNullExpressionValue(compoundButton, "cbCheck");
                IoUtils.gone(compoundButton);
                View view = itemChannelMusicListBinding.btnChannelMusicMove;
                Intrinsics.checkNotNullExpressionValue(view, "btnChannelMusicMove");
                IoUtils.gone(view);
            }
            CompoundButton compoundButton = itemChannelMusicListBinding.cbCheck;
            // Positions that were never checked read as false.
            compoundButton.setChecked(checkedStates.get(baseDataBindingHolder.getLayoutPosition(), false));
            compoundButton.setOnCheckedChangeListener(new CheckChangeListener(this, baseDataBindingHolder, 0));

            View view = itemChannelMusicListBinding.btnChannelMusicMove;
            // Each bind gives the drag handle a new listener for this holder, replacing the
            // previous one.
            view.setOnTouchListener(new MoveTouchListener(this, baseDataBindingHolder));
        }
    }

    /**
     * Selecting all puts true for positions 0 to itemCount-1; deselecting clears every entry.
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
        // The listener is optional; it receives the checked count first and then the all-selected
        // flag, and after deselecting the count is 0.
        if (this.selectionListener != null) {
            int size = this.checkedStates.size();
            ListStateUpdater listStateUpdater = (ListStateUpdater) this.selectionListener;
            listStateUpdater.setCount(size);
        }

        if (this.selectionListener != null) {
            ListStateUpdater listStateUpdater2 = (ListStateUpdater) this.selectionListener;
            listStateUpdater2.setCheckedState(isSelected);
        }
        // A full refresh rebinds every visible checkbox from checkedStates.
        notifyDataSetChanged();
    }
}
