/*
 * Shows local music items as a one-column list, with a permission prompt and an ad in place of the
 * list when audio access is missing. initViews builds the LocalAdapter, its empty view and item
 * spacing, adds the bottom player bar and wires the click handlers, while observeViewModels ties
 * the music list and the playing item to callbacks. loadAd checks the permission that the running
 * API level needs and then either starts LoadMusicTask on the list view model or loads an ad.
 * playMusicList turns the adapter's LocalMusicItem rows into MusicItem objects, gives them to the
 * player client as one playlist and opens PlayMusicActivity.
 */
package com.welveno.radio.ui.local;

import scan.LoadMusicTask;

import app.dialogs.MmkvSettings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.welveno.radio.databinding.FragmentLocalMusicBinding;
import com.welveno.radio.ui.BaseFragment;
import com.welveno.radio.ui.adapter.BaseListAdAdapter;
import com.welveno.radio.ui.adapter.BaseListAdAdapter.InitSpanSizeLookup;
import com.welveno.radio.ui.adapter.BaseListAdAdapter.InitScrollListener;
import com.welveno.radio.ui.local.adapter.LocalAdapter;
import com.welveno.radio.ui.mychannel.BottomBarFragment;
import com.welveno.radio.ui.mychannel.PlayMusicActivity;
import com.welveno.radio.ui.mychannel.viewmodel.LocalMusicViewModel;
import com.google.android.material.card.MaterialCardView;
import com.kykj.ytkjradio.R;

import util.IoUtils;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import java.util.Arrays;
import util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;

import ad.AdLoader;

import com.permissionx.guolindev.PermissionX;

import model.LocalMusicItem;

import kotlin.Lazy;

import app.channel.CallbackObserver;

import localmusic.FragmentProvider;
import localmusic.LocalMusicFragmentLambda;
import localmusic.MusicListLambda;
import localmusic.PermissionLambda;
import localmusic.FragmentViewModelLambda;

import spacing.SpaceSize;

import decoration.DecorationBuilder;

import tools.DpUtils;
import binder.PlayerBinder;

import snow.player.audio.MusicItem;
import snow.player.lifecycle.PlayerViewModel;
import snow.player.playlist.Playlist;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LocalMusicFragment extends BaseFragment<FragmentLocalMusicBinding> {

    /** Read by DialogCallback; the fragment has no other use for it. */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Null until initViews assigns it. The reads in initViews and playMusicList check it and throw
     * UninitializedPropertyAccessException naming mAdapter, but getMAdapter returns it unchecked
     * and can hand out null.
     */
    public LocalAdapter adapter;
    /**
     * Created on the first getValue call. LazyThreadSafetyMode.NONE skips locking, so the
     * initializer can run more than once if two threads read it first at the same time.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new FragmentViewModelLambda(this, new FragmentProvider(this, 0), 0));
    /**
     * Uses Kotlin's default synchronized lazy, so the PlayerViewModel is built once on first
     * access and then shared by initViews, observeViewModels and playMusicList.
     */
    public final Lazy playerViewModel = LazyKt.lazy(new PermissionLambda(this, 2));

    /** The list adapter, as the Kotlin callbacks read it (mAdapter). */
    public final LocalAdapter getMAdapter() {
        return adapter;
    }

    @Override
    public final void initViews() {
        Context context = requireContext();
        // The player view model is bound here. playMusicList sets a playlist only when its initialized flag
        // is true.
        PlayerBinder.bind(context, (PlayerViewModel) this.playerViewModel.getValue());
        FragmentLocalMusicBinding binding = (FragmentLocalMusicBinding) getBinding();
        FragmentActivity activity = requireActivity();
        LocalAdapter localAdapter = new LocalAdapter(activity);
        this.adapter = localAdapter;
        RecyclerView recyclerView = binding.recyclerView;
        // Stored on the adapter before setAdapter runs; the scroll listener below receives this
        // same RecyclerView.
        localAdapter.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(localAdapter);
            FragmentActivity adapterActivity = localAdapter.activity;
            // A span count of 1 lays the grid out as a single column. The span-size lookup and the
            // scroll listener are both BaseListAdAdapter types built around this adapter.
            GridLayoutManager manager = new GridLayoutManager(adapterActivity, 1);
            manager.setSpanSizeLookup(new InitSpanSizeLookup(localAdapter));
            recyclerView.setLayoutManager(manager);
            recyclerView.addOnScrollListener(new InitScrollListener(localAdapter, recyclerView));
        }
        // Inflated with no parent and attachToRoot false, so the view stays detached here and is
        // only handed to the adapter as its emptyView.
        View rootView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_local_music_empty, null, false);
        BaseListAdAdapter<LocalMusicItem> baseListAdAdapter = this.adapter;
        // The adapter was assigned earlier in this method, so this check cannot fail at this
        // point.
        if (baseListAdAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the root of layout_local_music_empty to be a LinearLayout; any other
        // root type throws ClassCastException here.
        baseListAdAdapter.emptyView = (LinearLayout) rootView;
        Context decorationContext = requireContext();
        // Builds an item decoration with no start spacing and DpUtils.dp(8) end spacing, then adds
        // it to the same RecyclerView the adapter was attached to.
        DecorationBuilder builder = new DecorationBuilder(decorationContext);
        builder.startSpace = new SpaceSize(0);
        int dpToPx = DpUtils.dp(8);
        builder.endSpace = new SpaceSize(dpToPx);
        builder.includeEdge = true;
        recyclerView.addItemDecoration(builder.build());

        // 1. 加入底部播放栏
        FragmentManager childFragmentManager = getChildFragmentManager();
        // replace rather than add, so any fragment already in fragmentContainer is removed and
        // repeated initViews calls leave one bottom bar. commit is asynchronous, so the bar
        // appears only once the transaction runs.
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.fragmentContainer, new BottomBarFragment());
        transaction.commit();

        FragmentLocalMusicBinding binding2 = (FragmentLocalMusicBinding) getBinding();

        MaterialCardView startScanningCard = binding2.llStartScanning;
        // Handlers are LocalMusicFragmentLambda instances told apart by their int argument: 2 and
        // 3 serve these two views, and 0 and 1 are used by the observers in observeViewModels.
        IoUtils.onClick(startScanningCard, new LocalMusicFragmentLambda(this, 2));
        AppCompatTextView playHomeView = binding2.tvPlayHome;
        IoUtils.onClick(playHomeView, new LocalMusicFragmentLambda(this, 3));

        // 2. 设置点击监听
        BaseListAdAdapter<LocalMusicItem> baseListAdAdapter2 = this.adapter;
        if (baseListAdAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // Each initViews call sets a new MusicListLambda bound to this fragment, replacing
        // whatever listener the adapter held.
        baseListAdAdapter2.itemClickListener = new MusicListLambda(this, 0);
    }

    /**
     * Both LiveData sources are observed with the fragment itself as lifecycle owner, so updates
     * stop when the fragment is destroyed rather than when its view is. CallbackObserver wraps
     * LocalMusicFragmentLambda 0 for the music list and 1 for the playing item.
     */
    @Override
    public final void observeViewModels() {
        ((LocalMusicViewModel) this.viewModel.getValue()).musicList.observe(this, new CallbackObserver(1, new LocalMusicFragmentLambda(this, 0)));
        ((PlayerViewModel) this.playerViewModel.getValue()).getPlayingMusicItem().observe(this, new CallbackObserver(1, new LocalMusicFragmentLambda(this, 1)));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_local_music;
    }

    /**
     * Picks the permission rule by API level: on 34 and up, READ_MEDIA_AUDIO and
     * FOREGROUND_SERVICE_MEDIA_PLAYBACK must both be granted; on 33, only READ_MEDIA_AUDIO; below
     * 33, READ_EXTERNAL_STORAGE. For example, on API 34 with media audio granted but the playback
     * permission denied, granted ends false and the ad branch runs.
     */
    @Override
    public final void loadAd() {
        Context context = requireContext();
        int sdkInt = Build.VERSION.SDK_INT;
        boolean granted;
        if (sdkInt >= 34) {
            // 所有权限都已授予才算有权限
            granted = true;
            Iterator it = Arrays.asList(new String[]{"android.permission.READ_MEDIA_AUDIO",
                    "android.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK"}).iterator();
            // Stops at the first permission that is not granted; because granted starts true, it
            // stays true only if the loop finds none missing.
            while (it.hasNext()) {
                if (!PermissionX.isGranted(context, (String) it.next())) {
                    granted = false;
                    break;
                }
            }
        } else if (sdkInt >= 33) {
            granted = PermissionX.isGranted(requireContext(), "android.permission.READ_MEDIA_AUDIO");
        } else {
            granted = PermissionX.isGranted(requireContext(), "android.permission.READ_EXTERNAL_STORAGE");
        }
        if (granted) {
            // 有权限，显示音乐列表，隐藏权限提示
            View musicListView = ((FragmentLocalMusicBinding) getBinding()).llMusicList;
            // The list and the permission prompt are always
            // shown one at a time.
            musicListView.setVisibility(View.VISIBLE);
            View noPermissionView = ((FragmentLocalMusicBinding) getBinding()).llNoPer;
            noPermissionView.setVisibility(View.GONE);
            LocalMusicViewModel localMusicViewModel = (LocalMusicViewModel) this.viewModel.getValue();
            Context scanContext = requireContext();
            // The scan runs in the view model's coroutine scope, so it is cancelled when that view
            // model is cleared, not when this fragment's view goes away. Each loadAd call that
            // finds permission launches a new scan.
            BuildersKt.launch(ViewModelKt.getViewModelScope(localMusicViewModel), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new LoadMusicTask(scanContext, localMusicViewModel));
        } else {
            // 无权限，隐藏音乐列表，显示权限提示
            View musicListView = ((FragmentLocalMusicBinding) getBinding()).llMusicList;
            musicListView.setVisibility(View.GONE);
            View noPermissionView = ((FragmentLocalMusicBinding) getBinding()).llNoPer;
            noPermissionView.setVisibility(View.VISIBLE);
            FragmentActivity activity = requireActivity();
            CardView adCard = ((FragmentLocalMusicBinding) getBinding()).flAd;
            // The ad is loaded into flAd only in this branch; when permission is granted, this
            // method loads no ad.
            AdLoader.load(activity, adCard);
        }
    }
    
    /**
     * 将本地音乐转换为播放列表，从指定位置（或第一首）开始播放并打开播放页面。
     */
    public final void playMusicList(int position, boolean isPlayAll) {
        // Delegates to the static form, passing this fragment.
        playMusicList(this, position, isPlayAll);
    }

    /**
     * Returns early with a toast on an empty list, an out-of-range position or an empty Playlist.
     * Otherwise PlayMusicActivity opens, even when the player client was not given the playlist.
     */
    public static final void playMusicList(LocalMusicFragment fragment, int position, boolean isPlayAll) {
        // 1. 获取本地保存的数据源列表 (List<LocalMusicItem>)
        BaseListAdAdapter<LocalMusicItem> listAdapter = fragment.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // adList is the adapter's backing list, so the playlist holds what the list currently
        // shows.
        ArrayList sourceList = listAdapter.adList;
        if (sourceList.isEmpty()) {
            ToastUtils.show(fragment, "暂无音乐可播放");
            return;
        }
        // The check applies even when isPlayAll is true and position is otherwise ignored. With 5
        // items, position 4 is accepted and position 5 reaches the toast in the else branch.
        if (position < sourceList.size()) {
            // 2. 将数据转换为 MusicItem
            ArrayList targetList = new ArrayList();
            Iterator it = sourceList.iterator();
            while (it.hasNext()) {
                LocalMusicItem item = (LocalMusicItem) it.next();

                // The numeric id becomes a string by concatenation, so 42 becomes "42".
                String id = item.id + "";
                String title = item.title;
                String artist = item.artist;
                // Integer division truncates: 215999 ms gives 215 s, and any duration from 0 to
                // 999 ms gives 0.
                int duration = item.duration / 1000; // 毫秒转秒
                String uri = item.uri;

                MusicItem musicItem = new MusicItem();
                musicItem.musicId = id;
                musicItem.title = title;
                musicItem.artist = artist;
                musicItem.album = "";
                musicItem.uri = uri;
                musicItem.iconUri = "";
                // Negative results are clamped, so a stored -5000 ms becomes -5 after division and
                // then 0.
                musicItem.duration = duration < 0 ? 0 : duration;
                musicItem.h = 0;
                musicItem.forbidSeek = false;
                musicItem.extra = null;
                musicItem.autoDuration = true;

                targetList.add(musicItem);
            }

            // 3. 保存播放列表名称
            String playlistName = "本地节目";
            // The title is saved before the playlist is built, so it is stored even when the
            // empty-playlist check below returns early.
            MmkvSettings.putSetting(playlistName, "CHANNEL_LIST_DIALOG_TITLE_KEY");

            Playlist playlist = new Playlist("", targetList, true, null);

            // 4. 检查播放列表是否为空
            if (playlist.getAllMusicItem().isEmpty()) {
                 ToastUtils.show(fragment, "播放列表为空");
                 return;
            }

            // 5. 设置播放列表：全部播放从第一首开始，否则从点击的位置开始
            Lazy playerViewModelLazy = fragment.playerViewModel;
            // When initialized is false, setPlaylist is skipped without notice, but the player page still
            // opens.
            if (isPlayAll) {
                // With isPlayAll the start index is 0 whatever position was passed, so position 3
                // still starts at the first track; otherwise playback starts at position.
                PlayerViewModel viewModel = (PlayerViewModel) playerViewModelLazy.getValue();
                if (viewModel.initialized) {
                    viewModel.playerClient.setPlaylist(playlist, 0, true);
                }
            } else {
                PlayerViewModel viewModel = (PlayerViewModel) playerViewModelLazy.getValue();
                if (viewModel.initialized) {
                    viewModel.playerClient.setPlaylist(playlist, position, true);
                }
            }

            // 6. 跳转
            Log.d("LocalMusicFragment", "启动播放页面，列表大小: " + playlist.getAllMusicItem().size());
            Intent intent = new Intent(fragment.getActivity(), PlayMusicActivity.class);
            fragment.startActivity(intent);
        } else {
            ToastUtils.show(fragment, "播放位置无效");
        }
    }

}
