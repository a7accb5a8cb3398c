/*
 * Shows the music of one channel, chosen by the channelId intent extra, in a RecyclerView that has
 * a play mode and an edit mode. initViews binds the player view model, builds the adapter and
 * wires buttons through ChannelListLambda tags. It then starts two loads on ChannelListViewModel.
 * observeViewModel routes musicList and listTitle changes to lambda tags 0 and 1. In edit mode,
 * the adapter's checkedStates drive batch move, copy or delete through handleBatchAction.
 * playPlaylist turns the adapter rows into MusicItems, stores the list title in MmkvSettings,
 * gives a Playlist to the player if it is initialized and opens PlayMusicActivity.
 */
package com.welveno.radio.ui.mychannel;

import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import listeners.RowClickListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.welveno.radio.databinding.ActivityChannelListBinding;
import com.welveno.radio.dialog.AddChannelBottomDialog;
import com.welveno.radio.dialog.AddChannelDialog;
import com.welveno.radio.ui.BaseActivity;
import com.welveno.radio.ui.mychannel.adapter.ChannelMusicBean;
import com.welveno.radio.ui.mychannel.adapter.ChannelMusicListAdapter;
import com.welveno.radio.ui.mychannel.viewmodel.ChannelListViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.kykj.ytkjradio.R;

import app.channel.actions.ChannelListLambda;
import app.channel.actions.ListStateUpdater;
import app.channel.actions.MusicMoveCopyCallback;
import app.channel.actions.SelectAllCheckListener;

import binder.PlayerBinder;

import app.ui.callbacks.ViewModelProviderLambda;

import viewmodel.ViewModelInitializer;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.channel.CallbackObserver;

import app.dialogs.MmkvSettings;

import snow.player.audio.MusicItem;
import snow.player.lifecycle.PlayerViewModel;
import snow.player.playlist.Playlist;

import tasks.LoadChannelTask;

import util.IoUtils;
import util.ToastUtils;

public final class ChannelListActivity extends BaseActivity<ActivityChannelListBinding> {
    public AddChannelDialog addChannelDialog;

    /**
     * Created on first access by ViewModelProviderLambda with tag 2. NONE mode does no locking, so
     * reads must stay on one thread, as the UI callbacks here do.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProviderLambda(this, 2));
    public final ChannelListViewModel getChannelListViewModel() {
        return (ChannelListViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Assigned in initViews. setManagementMode, handleBatchAction and playPlaylist throw
     * UninitializedPropertyAccessException naming mAdapter while it is null, whereas getMAdapter
     * simply returns the null.
     */
    public ChannelMusicListAdapter musicAdapter;

    /** The adapter under the name the channel handlers read (Kotlin `mAdapter`). */
    public final ChannelMusicListAdapter getMAdapter() {
        return this.musicAdapter;
    }

    /**
     * A default, synchronized lazy built by ViewModelInitializer with tag 11; both initViews and
     * playPlaylist read it.
     */
    public final Lazy playerViewModelLazy = LazyKt.lazy(new ViewModelInitializer(this, 11));
    public final SelectAllCheckListener checkedChangeListener = new SelectAllCheckListener(this, 0);

    /**
     * Sets the adapter's editMode and redraws every row with notifyDataSetChanged, then swaps the
     * bottom bars. Editing hides llPlayAll with INVISIBLE, so it keeps its space, and shows
     * llCheck and llManagement. Leaving edit mode shows llPlayAll again and removes the other two
     * with GONE.
     */
    public static final void setManagementMode(ChannelListActivity channelListActivity, boolean editMode) {
        ChannelMusicListAdapter musicAdapter = channelListActivity.musicAdapter;
        if (musicAdapter != null) {
            musicAdapter.editMode = editMode;
            musicAdapter.notifyDataSetChanged();
            if (editMode) {
                channelListActivity.getBinding().llPlayAll.setVisibility(View.INVISIBLE);
                View llCheck = channelListActivity.getBinding().llCheck;
                llCheck.setVisibility(View.VISIBLE);
                View llManagement = channelListActivity.getBinding().llManagement;
                llManagement.setVisibility(View.VISIBLE);
            } else {
                View llPlayAll = channelListActivity.getBinding().llPlayAll;
                llPlayAll.setVisibility(View.VISIBLE);
                View llCheck = channelListActivity.getBinding().llCheck;
                llCheck.setVisibility(View.GONE);
                View llManagement = channelListActivity.getBinding().llManagement;
                llManagement.setVisibility(View.GONE);
            }
            return;
        }
        // Reached only when the adapter was never created. The Kotlin helper always throws, so the
        // throw null after it is never executed.
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    /**
     * Any operation other than 0, 1 or 2 collects the selection and then does nothing. An empty
     * list or an empty selection ends with a toast and no further action. For example, with five
     * rows and checkedStates keys 1 and 3, selectedItems holds rows 1 and 3 in that order.
     */
    public static final void handleBatchAction(ChannelListActivity channelListActivity, int operation) {
        ChannelMusicListAdapter musicAdapter = channelListActivity.musicAdapter;
        if (musicAdapter != null) {
            if (musicAdapter.getData().isEmpty()) {
                ToastUtils.show(channelListActivity, "暂无内容");
                return;
            } else {
                ArrayList selectedItems = new ArrayList();
                ChannelMusicListAdapter checkedAdapter = channelListActivity.musicAdapter;
                if (checkedAdapter != null) {
                    SparseBooleanArray checkedPositions = checkedAdapter.checkedStates;
                    // Each key of checkedStates is used as a position into getData, so it must stay
                    // within getData's bounds. SparseBooleanArray keeps its keys in ascending order,
                    // so selectedItems follows list order.
                    int size = checkedPositions.size();
                    for (int i = 0; i < size; i++) {
                        int position = checkedPositions.keyAt(i);
                        checkedPositions.valueAt(i);
                        ChannelMusicListAdapter itemAdapter = channelListActivity.musicAdapter;
                        if (itemAdapter != null) {
                            selectedItems.add(itemAdapter.getData().get(position));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                    }

                    if (selectedItems.isEmpty()) {
                        ToastUtils.show(channelListActivity, "请选择节目");
                        return;
                    }

                    // 0: move, 1: copy, 2: delete
                    switch (operation) {
                        case 0:
                            // Move and copy only open a bottom dialog. The selected items travel
                            // in MusicMoveCopyCallback (tag 0 for move, 1 for copy), which is set
                            // as the dialog's channelCallback. These two paths leave the checks in
                            // place.
                            AddChannelBottomDialog moveDialog = new AddChannelBottomDialog(channelListActivity, "移动到");
                            moveDialog.channelCallback = new MusicMoveCopyCallback(channelListActivity, selectedItems, 0);
                            moveDialog.show();
                            break;
                        case 1:
                            AddChannelBottomDialog copyDialog = new AddChannelBottomDialog(channelListActivity, "复制到");
                            copyDialog.channelCallback = new MusicMoveCopyCallback(channelListActivity, selectedItems, 1);
                            copyDialog.show();
                            break;
                        case 2:
                            // Delete acts at once, with no dialog, and then calls
                            // setSelectAll(false) on the adapter.
                            channelListActivity.getChannelListViewModel().deleteMusic(channelListActivity, selectedItems);
                            ChannelMusicListAdapter selectionAdapter = channelListActivity.musicAdapter;
                            if (selectionAdapter != null) {
                                selectionAdapter.setSelectAll(false);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                throw null;
                            }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_channel_list;
    }

    @Override
    public final void initViews() {
        // ImmersionBar is configured with the title bar before init applies the settings.
        final ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(this.getBinding().titleBar);
        immersionBar.init();
        PlayerBinder.bind(this, (PlayerViewModel) this.playerViewModelLazy.getValue());
        // A missing channelId extra yields 0L. The id is stored before the two loads at the end of
        // initViews are started.
        this.getChannelListViewModel().channelId = getIntent().getLongExtra("channelId", 0L);
        ActivityChannelListBinding binding = this.getBinding();
        ImageView ivBack = binding.ivBack;
        IoUtils.setOnClick(ivBack, new ChannelListLambda(this, 9));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.getItemDecorationCount();
        ChannelMusicListAdapter adapter = new ChannelMusicListAdapter();
        this.musicAdapter = adapter;
        recyclerView.setAdapter(adapter);
        // Re-read from the field that was just given a new adapter. Nothing reassigns it in
        // between, so this null check and the one further down both pass here.
        adapter = this.musicAdapter;
        if (adapter != null) {
            adapter.touchHelper.attachToRecyclerView(recyclerView);
            AppCompatTextView btnPlayAll = this.getBinding().btnPlayAll;
            IoUtils.setOnClick(btnPlayAll, new ChannelListLambda(this, 2));
            ShapeTextView btnManage = this.getBinding().btnManagementModel;
            IoUtils.setOnClick(btnManage, new ChannelListLambda(this, 3));
            ShapeTextView btnManagement = this.getBinding().btnManagement;
            IoUtils.setOnClick(btnManagement, new ChannelListLambda(this, 4));
            AppCompatTextView btnFinish = this.getBinding().btnFinish;
            IoUtils.setOnClick(btnFinish, new ChannelListLambda(this, 5));
            this.getBinding().cbSelectAll.setOnCheckedChangeListener(this.checkedChangeListener);
            // These three buttons are looked up by id instead of through the binding, and each is
            // wired only if found. A layout lacking one of them simply skips it. Tags 6, 7 and 8
            // go to move, add and delete.
            View musicMoveRootView = this.getBinding().getRoot().findViewById(R.id.btn_music_move);
            if (musicMoveRootView != null) {
                IoUtils.setOnClick(musicMoveRootView, new ChannelListLambda(this, 6));
            }

            View musicAddRootView = this.getBinding().getRoot().findViewById(R.id.btn_music_add);
            if (musicAddRootView != null) {
                IoUtils.setOnClick(musicAddRootView, new ChannelListLambda(this, 7));
            }

            View musicDeleteRootView = this.getBinding().getRoot().findViewById(R.id.btn_music_delete);
            if (musicDeleteRootView != null) {
                IoUtils.setOnClick(musicDeleteRootView, new ChannelListLambda(this, 8));
            }

            ChannelMusicListAdapter listAdapter = this.musicAdapter;
            if (listAdapter != null) {
                listAdapter.setOnItemClickListener(new RowClickListener(this, 5));
                listAdapter.selectionListener = new ListStateUpdater(this, 0);
                // Two loads start once the listeners are in place: loadMusicList, then
                // LoadChannelTask launched in viewModelScope. That scope is tied to the view model
                // rather than to the activity, and it is cancelled when the view model is cleared.
                this.getChannelListViewModel().loadMusicList();

                ChannelListViewModel viewModel = this.getChannelListViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadChannelTask(viewModel).invoke(continuation));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }

    @Override
    public final void observeViewModel() {
        // The activity is the lifecycle owner, so both observers get updates only while it is at
        // least started, and they are removed when it is destroyed.
        LiveData musicList = this.getChannelListViewModel().musicList;
        LiveData listTitle = this.getChannelListViewModel().listTitle;
        musicList.observe(this, new CallbackObserver(5, new ChannelListLambda(this, 0)));
        listTitle.observe(this, new CallbackObserver(5, new ChannelListLambda(this, 1)));
    }

    /**
     * Builds a playlist from every adapter row, in order. With isQuickPlay the playlist is set at
     * index 0 and musicPosition is ignored; otherwise musicPosition is the index, so 2 of three
     * rows points at the third. The player receives the playlist only if it is initialized.
     * Duration is divided by 1000 with integer division and clamped at 0: 125999 gives 125, and
     * -1500 gives -1, which becomes 0.
     */
    public final void playPlaylist(int musicPosition, boolean isQuickPlay) {
        ArrayList musicItems = new ArrayList();
        ChannelMusicListAdapter adapter = this.musicAdapter;
        if (adapter != null) {
            Iterator iterator = ((Iterable) adapter.getData()).iterator();

            while (iterator.hasNext()) {
                ChannelMusicBean bean = (ChannelMusicBean) iterator.next();
                String id = String.valueOf(bean.getLocalMusicEntity().id);
                String title = bean.getLocalMusicEntity().title;
                String artist = bean.getLocalMusicEntity().artist;
                int duration = bean.getLocalMusicEntity().duration / 1000;
                String uri = bean.getLocalMusicEntity().uri;
                // After this clamp duration is at least 0, so the duration < 0 branch further down
                // is never taken.
                if (duration < 0) {
                    duration = 0;
                }

                MusicItem item = new MusicItem();
                item.musicId = id;
                item.title = title;
                item.artist = artist;
                // Album and icon stay empty; only id, title, artist, uri and duration come from
                // the row's entity.
                item.album = "";
                item.uri = uri;
                item.iconUri = "";
                if (duration < 0) {
                    item.duration = 0;
                } else {
                    item.duration = duration;
                }

                item.h = 0;
                item.forbidSeek = false;
                item.extra = null;
                item.autoDuration = true;
                musicItems.add(item);
            }

            // String.valueOf turns a listTitle value that is still null into the text null before
            // it is passed to putSetting with CHANNEL_LIST_DIALOG_TITLE_KEY.
            MmkvSettings.putSetting(String.valueOf(this.getChannelListViewModel().listTitle.getValue()), "CHANNEL_LIST_DIALOG_TITLE_KEY");
            Playlist playlist = new Playlist("", musicItems, true, null);
            if (isQuickPlay) {
                Lazy playerLazy = this.playerViewModelLazy;
                // When initialized is false no playlist is set, but PlayMusicActivity is still started
                // below.
                if (((PlayerViewModel) playerLazy.getValue()).initialized) {
                    ((PlayerViewModel) playerLazy.getValue()).playerClient.setPlaylist(playlist, 0, true);
                }
            } else {
                Lazy playerLazy = this.playerViewModelLazy;
                if (((PlayerViewModel) playerLazy.getValue()).initialized) {
                    ((PlayerViewModel) playerLazy.getValue()).playerClient.setPlaylist(playlist, musicPosition, true);
                }
            }

            this.startActivity(new Intent(this, PlayMusicActivity.class));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }
}
