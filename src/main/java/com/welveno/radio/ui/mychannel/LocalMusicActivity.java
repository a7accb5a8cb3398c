/*
 * Lists local music in a RecyclerView with a play mode and an edit mode, in the same layout
 * pattern as the channel list screen. initViews binds the player view model, builds the adapter,
 * wires buttons through LocalMusicLambda tags and starts loadLocalMusic. observeViewModel routes
 * resetManagementMode changes to lambda tag 0. In edit mode, the checked rows can be offered for
 * adding to a channel through a bottom dialog, or removed by a coroutine in the view model's
 * scope. playPlaylist turns every adapter row into a MusicItem, stores a fixed title in
 * MmkvSettings, gives the Playlist to an initialized player and opens PlayMusicActivity.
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
import com.welveno.radio.databinding.ActivityLocalMusicBinding;
import com.welveno.radio.dialog.AddChannelBottomDialog;
import com.welveno.radio.dialog.AddChannelDialog;
import com.welveno.radio.ui.BaseActivity;
import com.welveno.radio.ui.mychannel.adapter.LocalMusicAdapter;
import com.welveno.radio.ui.mychannel.viewmodel.LocalMusicViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.kykj.ytkjradio.R;

import app.channel.actions.ListStateUpdater;
import app.channel.actions.LocalMusicLambda;
import app.channel.actions.LocalMusicPermissionAction;
import app.channel.actions.MusicMoveCopyCallback;
import app.channel.actions.SelectAllCheckListener;

import binder.PlayerBinder;

import app.ui.callbacks.ViewModelProviderLambda;

import model.LocalMusicItem;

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

import app.channel.task.ChannelMusicRemover;

import util.IoUtils;
import util.ToastUtils;

public final class LocalMusicActivity extends BaseActivity<ActivityLocalMusicBinding> {

    /**
     * Created on first access by ViewModelProviderLambda with tag 3. NONE mode does no locking, so
     * reads must stay on one thread, as the UI callbacks here do.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProviderLambda(this, 3));
    /**
     * A default, synchronized lazy whose initializer is LocalMusicPermissionAction with tag 2;
     * initViews and playPlaylist both read it.
     */
    public final Lazy playerViewModelLazy = LazyKt.lazy(new LocalMusicPermissionAction(this, 2));
    public final AddChannelDialog addChannelDialog = new AddChannelDialog("添加到");

    /**
     * Set in initViews. The static helpers and playPlaylist throw
     * UninitializedPropertyAccessException naming mAdapter while it is null, whereas getMAdapter
     * just returns it.
     */
    public LocalMusicAdapter localMusicAdapter;

    /** The adapter under the name the local-music handlers read (Kotlin `mAdapter`). */
    public final LocalMusicAdapter getMAdapter() {
        return this.localMusicAdapter;
    }
    public final SelectAllCheckListener checkedChangeListener = new SelectAllCheckListener(this, 1);


    /**
     * Checks the adapter first, then sets editMode and redraws all rows. Editing hides llPlayAll
     * with INVISIBLE, so it keeps its space, and shows llCheck, llManagement and btnAddMusic.
     * Leaving edit mode shows llPlayAll again and removes the other three with GONE.
     */
    public static final void setManagementMode(LocalMusicActivity activity, boolean isEditing) {
        LocalMusicAdapter mAdapter = activity.localMusicAdapter;
        if (mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        mAdapter.editMode = isEditing;
        mAdapter.notifyDataSetChanged();
        if (isEditing) {
            View llPlayAll = activity.getBinding().llPlayAll;
            llPlayAll.setVisibility(View.INVISIBLE);
            View llCheck = activity.getBinding().llCheck;
            llCheck.setVisibility(View.VISIBLE);
            View llManagement = activity.getBinding().llManagement;
            llManagement.setVisibility(View.VISIBLE);
            View btnAddMusic = activity.getBinding().btnAddMusic;
            btnAddMusic.setVisibility(View.VISIBLE);
        } else {
            View llPlayAll = activity.getBinding().llPlayAll;
            llPlayAll.setVisibility(View.VISIBLE);
            View llCheck = activity.getBinding().llCheck;
            llCheck.setVisibility(View.GONE);
            View llManagement = activity.getBinding().llManagement;
            llManagement.setVisibility(View.GONE);
            View btnAddMusic = activity.getBinding().btnAddMusic;
            btnAddMusic.setVisibility(View.GONE);
        }
    }
    /**
     * isAdd true offers the checked rows for adding to a channel; false removes them. An empty
     * list or an empty selection only shows a toast. Selection comes from the checkedStates keys
     * in ascending order; for example, keys 0 and 4 of six rows pick the first and fifth rows.
     */
    public static final void handleBatchAction(LocalMusicActivity activity, boolean isAdd) {
        LocalMusicAdapter localMusicAdapter = activity.localMusicAdapter;
        if (localMusicAdapter != null) {
            if (localMusicAdapter.getData().isEmpty()) {
                ToastUtils.show(activity, "暂无内容");
                return;
            } else {
                ArrayList selectedItems = new ArrayList();
                LocalMusicAdapter checkedAdapter = activity.localMusicAdapter;
                if (checkedAdapter != null) {
                    SparseBooleanArray checkedPositions = checkedAdapter.checkedStates;
                    // Keys of checkedStates index into getData and must stay in range. Keys come out
                    // in ascending order, so the selection keeps list order.
                    int size = checkedPositions.size();

                    for (int i = 0; i < size; ++i) {
                        int position = checkedPositions.keyAt(i);
                        checkedPositions.valueAt(i);
                        LocalMusicAdapter itemAdapter = activity.localMusicAdapter;
                        if (itemAdapter != null) {
                            selectedItems.add(itemAdapter.getData().get(position));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                    }

                    if (selectedItems.isEmpty()) {
                        ToastUtils.show(activity, "请选择节目");
                        return;
                    } else {
                        if (isAdd) {
                            AddChannelBottomDialog channelBottomDialog = new AddChannelBottomDialog(activity, "添加到");
                            // The bottom dialog carries the selection in MusicMoveCopyCallback
                            // with tag 2. This path leaves the checks as they are.
                            channelBottomDialog.channelCallback = new MusicMoveCopyCallback(activity, selectedItems, 2);
                            channelBottomDialog.show();
                        } else {
                            LocalMusicViewModel model = activity.getLocalMusicViewModel();
                            // Removal runs as ChannelMusicRemover in viewModelScope and is
                            // cancelled if the view model is cleared. setSelectAll(false) runs as
                            // soon as launch returns, which can be before the removal has
                            // finished.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, continuation) -> new ChannelMusicRemover(selectedItems, activity, model).remove(continuation));
                            LocalMusicAdapter selectionAdapter = activity.localMusicAdapter;
                            if (selectionAdapter != null) {
                                selectionAdapter.setSelectAll(false);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                throw null;
                            }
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

    public final LocalMusicViewModel getLocalMusicViewModel() {
        return (LocalMusicViewModel) viewModelLazy.getValue();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_local_music;
    }

    @Override
    public final void initViews() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(getBinding().titleBar);
        immersionBar.init();

        // PlayerBinder.bind gets the same PlayerViewModel instance that playPlaylist later uses.
        PlayerBinder.bind(this, (PlayerViewModel) playerViewModelLazy.getValue());

        final ActivityLocalMusicBinding binding = getBinding();
        ImageView ivBack = binding.ivBack;
        IoUtils.setOnClick(ivBack, new LocalMusicLambda(this, 8));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        final RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.getItemDecorationCount();
        // The adapter is stored in the field before any handler is wired, so the handlers and
        // static helpers find it set. Unlike the channel list, no touch helper is attached here.
        LocalMusicAdapter adapter = new LocalMusicAdapter();
        localMusicAdapter = adapter;
        recyclerView.setAdapter(adapter);

        ActivityLocalMusicBinding viewBinding = getBinding();
        AppCompatTextView btnPlayAll = viewBinding.btnPlayAll;
        IoUtils.setOnClick(btnPlayAll, new LocalMusicLambda(this, 1));

        ShapeTextView btnManageModel = viewBinding.btnManagementModel;
        IoUtils.setOnClick(btnManageModel, new LocalMusicLambda(this, 2));

        // The add button is wired here, but setManagementMode decides when it is visible.
        AppCompatTextView btnAddMusic = viewBinding.btnAddMusic;
        IoUtils.setOnClick(btnAddMusic, new LocalMusicLambda(this, 3));

        ShapeTextView btnManagement = viewBinding.btnManagement;
        IoUtils.setOnClick(btnManagement, new LocalMusicLambda(this, 4));

        AppCompatTextView btnFinish = viewBinding.btnFinish;
        IoUtils.setOnClick(btnFinish, new LocalMusicLambda(this, 5));


        ((ActivityLocalMusicBinding) this.getBinding()).cbSelectAll.setOnCheckedChangeListener(this.checkedChangeListener);

        // Optional buttons are found by id and wired only if present. This screen wires add and
        // delete and has no move button.
        View musicAddRootView = ((ActivityLocalMusicBinding) this.getBinding()).getRoot().findViewById(R.id.btn_music_add);
        if (musicAddRootView != null) {
            IoUtils.setOnClick(musicAddRootView, new LocalMusicLambda(this, 6));
        }

        View musicDeleteRootView = ((ActivityLocalMusicBinding) this.getBinding()).getRoot().findViewById(R.id.btn_music_delete);
        if (musicDeleteRootView != null) {
            IoUtils.setOnClick(musicDeleteRootView, new LocalMusicLambda(this, 7));
        }

        LocalMusicAdapter listAdapter = this.localMusicAdapter;
        if (listAdapter != null) {
            listAdapter.setOnItemClickListener(new RowClickListener(this, 6));
            listAdapter.selectionListener = new ListStateUpdater(this, 1);
            // loadLocalMusic is the only load started here, after both listeners are set; no
            // intent extra is read.
            getLocalMusicViewModel().loadLocalMusic();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }

    @Override
    public final void observeViewModel() {
        // Only resetManagementMode is observed. Its changes reach tag 0 while the activity is at
        // least started, and the observer is removed when the activity is destroyed.
        LiveData resetManagementMode = getLocalMusicViewModel().resetManagementMode;
        resetManagementMode.observe(this, new CallbackObserver(6, new LocalMusicLambda(this, 0)));
    }

    /**
     * Builds a playlist from every adapter row, in order. With isQuickPlay it is set at index 0
     * and musicPosition is ignored; otherwise musicPosition 1 of three rows points at the second.
     * Duration is divided by 1000 with integer division and clamped at 0: 90500 gives 90, and
     * -2500 gives -2, which becomes 0. The player receives the playlist only when initialized.
     */
    public final void playPlaylist(int musicPosition, boolean isQuickPlay) {
        ArrayList musicItems = new ArrayList();
        LocalMusicAdapter adapter = this.localMusicAdapter;
        if (adapter != null) {
            Iterator iterator = ((Iterable) adapter.getData()).iterator();

            while (iterator.hasNext()) {
                LocalMusicItem entity = (LocalMusicItem) iterator.next();
                String id = String.valueOf(entity.id);
                String title = entity.title;
                String artist = entity.artist;
                int duration = entity.duration / 1000;
                String uri = entity.uri;
                // After this clamp duration is at least 0, so the duration < 0 branch further down
                // is never taken.
                if (duration < 0) {
                    duration = 0;
                }

                MusicItem musicItem = new MusicItem();
                musicItem.musicId = id;
                musicItem.title = title;
                musicItem.artist = artist;
                // Album and icon stay empty; id, title, artist, uri and duration come from the
                // LocalMusicItem.
                musicItem.album = "";
                musicItem.uri = uri;
                musicItem.iconUri = "";
                if (duration < 0) {
                    musicItem.duration = 0;
                } else {
                    musicItem.duration = duration;
                }

                musicItem.h = 0;
                musicItem.forbidSeek = false;
                musicItem.extra = null;
                musicItem.autoDuration = true;
                musicItems.add(musicItem);
            }

            // A fixed title is stored with CHANNEL_LIST_DIALOG_TITLE_KEY, where the channel list
            // screen stores its view model's title instead.
            MmkvSettings.putSetting("本地节目", "CHANNEL_LIST_DIALOG_TITLE_KEY");
            Playlist localMusic = new Playlist("", musicItems, true, null);
            Lazy playerLazy;
            if (isQuickPlay) {
                playerLazy = this.playerViewModelLazy;
                // When initialized is false nothing is played, but PlayMusicActivity still opens.
                if (((PlayerViewModel) playerLazy.getValue()).initialized) {
                    ((PlayerViewModel) playerLazy.getValue()).playerClient.setPlaylist(localMusic, 0, true);
                }
            } else {
                playerLazy = this.playerViewModelLazy;
                if (((PlayerViewModel) playerLazy.getValue()).initialized) {
                    ((PlayerViewModel) playerLazy.getValue()).playerClient.setPlaylist(localMusic, musicPosition, true);
                }
            }

            this.startActivity(new Intent(this, PlayMusicActivity.class));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }
}
