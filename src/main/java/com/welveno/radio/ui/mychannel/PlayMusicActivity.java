/*
 * Drives the now-playing screen. observeViewModel subscribes eight observers to the player view
 * model: the playing item, a value mapped from playbackState, the raw playbackState, the play
 * mode, progress both mapped to text and raw, and duration both raw and mapped to text. Each
 * observer goes to an indexed handler bound to this activity. initView sets up the status bar,
 * binds the player view model to the service, starts the cover rotation and wires every control;
 * if any step throws, the screen logs the error, shows a toast and closes. The add-to-channel
 * dialog is built once per activity and gets its callback during click wiring.
 */
package com.welveno.radio.ui.mychannel;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import app.common.PostedPairAction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.channel.actions.AddPlayingProgramListener;
import app.channel.actions.PlayMusicLambda;
import app.channel.actions.PlayMusicSeekBarListener;

import binder.PlayerBinder;

import app.ui.callbacks.ViewModelProviderLambda;

import com.welveno.radio.databinding.ActivityPlayMusicBinding;
import com.welveno.radio.dialog.AddChannelDialog;
import com.welveno.radio.ui.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.kykj.ytkjradio.R;

import util.IoUtils;
import util.ToastUtils;

import viewmodel.ViewModelInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import listeners.ItemClickListener;

import mapper.PlayerMapper;

import app.channel.CallbackObserver;

import snow.player.lifecycle.PlayerViewModel;

public final class PlayMusicActivity extends BaseActivity<ActivityPlayMusicBinding> {

    /**
     * The player view model is created on the first getPlayerViewModel call, from observeViewModel
     * or initView, whichever runs first.
     */
    public final Lazy playerViewModelLazy = LazyKt.lazy(new ViewModelInitializer(this, 12));
    public final Lazy channelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProviderLambda(this, 4));
    /**
     * Built with the activity, before any view exists; its channelListener is filled in only by
     * bindClickListeners.
     */
    public final AddChannelDialog addChannelDialog = new AddChannelDialog("添加到");

    @Override
    public final int getLayoutId() {
        return R.layout.activity_play_music;
    }

    @Override
    public final void observeViewModel() {
        LiveData playingMusicItem = getPlayerViewModel().getPlayingMusicItem();
        playingMusicItem.observe(this, new CallbackObserver(8, new PlayMusicLambda(this, 0)));

        PlayerViewModel model = getPlayerViewModel();
        // The same guard comes before every property read below, so subscribing on a model that is
        // not yet initialized throws IllegalStateException instead of observing.
        if (!model.initialized) {
            throw new IllegalStateException("PlayerViewModel not initialized yet.");
        }
        // Transformations.map gives a derived LiveData that computes values only while it has an
        // active observer, here this activity.
        LiveData isError = Transformations.map(model.playbackState, new PlayerMapper(model, 2));
        isError.observe(this, new CallbackObserver(8, new PlayMusicLambda(this, 1)));

        model = getPlayerViewModel();
        if (!model.initialized) {
            throw new IllegalStateException("PlayerViewModel not initialized yet.");
        }
        LiveData source = model.playbackState;
        source.observe(this, new CallbackObserver(8, new PlayMusicLambda(this, 2)));

        model = getPlayerViewModel();
        if (!model.initialized) {
            throw new IllegalStateException("PlayerViewModel not initialized yet.");
        }
        source = model.playMode;
        source.observe(this, new CallbackObserver(8, new PlayMusicLambda(this, 3)));

        model = getPlayerViewModel();
        if (!model.initialized) {
            throw new IllegalStateException("PlayerViewModel not initialized yet.");
        }
        // Progress feeds two observers, this mapped one and the raw one below; duration is handled
        // the same way, raw first and then mapped.
        LiveData progressText = Transformations.map(model.playProgress, new PlayerMapper(model, 4));
        progressText.observe(this, new CallbackObserver(8, new PlayMusicLambda(this, 4)));

        model = getPlayerViewModel();
        if (!model.initialized) {
            throw new IllegalStateException("PlayerViewModel not initialized yet.");
        }
        source = model.playProgress;
        source.observe(this, new CallbackObserver(8, new PlayMusicLambda(this, 5)));

        model = getPlayerViewModel();
        if (!model.initialized) {
            throw new IllegalStateException("PlayerViewModel not initialized yet.");
        }
        source = model.duration;
        source.observe(this, new CallbackObserver(8, new PlayMusicLambda(this, 6)));

        model = getPlayerViewModel();
        if (!model.initialized) {
            throw new IllegalStateException("PlayerViewModel not initialized yet.");
        }
        LiveData durationText = Transformations.map(model.duration, new PlayerMapper(model, 3));
        durationText.observe(this, new CallbackObserver(8, new PlayMusicLambda(this, 7)));
    }

    @Override
    public final boolean isStatusBarDark() {
        return false;
    }

    @Override
    public final void initView() {
        // All setup, click wiring included, runs inside this try, so a failure at any step ends
        // the activity rather than leaving a partly wired screen.
        try {
            Log.d("PlayMusicActivity", "初始化播放页面");
            
            // 设置沉浸式状态栏
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.titleBar(((ActivityPlayMusicBinding) getBinding()).titleBar);
            immersionBar.init();
            
            // 绑定播放服务
            PlayerBinder.bind(this, getPlayerViewModel());

            ActivityPlayMusicBinding binding = (ActivityPlayMusicBinding) getBinding();

            // 初始化返回按钮点击事件
            ImageView ivBack = binding.ivBack;
            IoUtils.setClickListener(ivBack, new PlayMusicLambda(this,14));

            // 初始化旋转动画
            Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
            View ivCover = binding.getRoot().findViewById(R.id.iv_cover);
            // The cover is found by id and animated only if this layout includes it; the rotation
            // is started once, here.
            if (ivCover != null) {
                ivCover.startAnimation(rotation);
            }

            // 初始化类型图标点击事件
            ImageView ivType = (ImageView) ((ActivityPlayMusicBinding) getBinding()).getRoot().findViewById(R.id.iv_type);
            if (ivType != null) {
                // A deferred action holding the icon and this activity is posted to run 500 ms
                // later, and only when the icon exists.
                ivType.postDelayed(new PostedPairAction(9, ivType, this), 500L);
                ivType.setOnClickListener(new ItemClickListener(this, 2));
            }

            // 绑定其他点击事件
            bindClickListeners();
        } catch (Exception e) {
            // The message and stack trace are logged before the toast is shown and the activity
            // finishes.
            Log.e("PlayMusicActivity", "初始化播放页面失败: " + e.getMessage(), e);
            ToastUtils.show(this, "播放页面初始化失败");
            finish();
        }
    }

    public final PlayerViewModel getPlayerViewModel() {
        // Forces the lazy player view model; the first call creates it.
        return (PlayerViewModel) this.playerViewModelLazy.getValue();
    }

    /**
     * Called from initView inside its try block, so an exception here also closes the activity.
     */
    public final void bindClickListeners() {
        ActivityPlayMusicBinding binding = (ActivityPlayMusicBinding) getBinding();

        // 初始化添加频道按钮点击事件
        AppCompatImageView btnAddChannel = binding.btnAddChannel;
        // Handlers 8 to 13 serve the add, timer, list, previous, next and play buttons; 0 to 7 are
        // the observers and 14 is the back button.
        IoUtils.setClickListener(btnAddChannel, new PlayMusicLambda(this, 8));

        // 初始化定时关闭按钮点击事件
        AppCompatImageView btnTimerOff = binding.btnTimerOff;
        IoUtils.setClickListener(btnTimerOff, new PlayMusicLambda(this, 9));

        // 初始化音乐列表按钮点击事件
        AppCompatImageView btnMusicList = binding.btnMusicList;
        IoUtils.setClickListener(btnMusicList, new PlayMusicLambda(this, 10));

        // 初始化播放控制按钮点击事件
        AppCompatImageView btnPrevious = binding.btnPrevious;
        IoUtils.setClickListener(btnPrevious, new PlayMusicLambda(this, 11));

        AppCompatImageView btnNext = binding.btnNext;
        IoUtils.setClickListener(btnNext, new PlayMusicLambda(this, 12));

        AppCompatImageView btnPlay = binding.btnPlay;
        IoUtils.setClickListener(btnPlay, new PlayMusicLambda(this, 13));

        // 绑定进度条
        PlayMusicSeekBarListener seekBarListener = new PlayMusicSeekBarListener(this);
        // One listener object receives every seek bar change on this screen.
        binding.seekBar.setOnSeekBarChangeListener(seekBarListener);

        // 设置添加到频道弹窗的回调
        AddPlayingProgramListener addChannelListener = new AddPlayingProgramListener(this);
        AddChannelDialog addChannelDialog = this.addChannelDialog;
        // Clicks are delivered on the main thread only after initView returns, so this callback is
        // already set before the add-channel button can be tapped.
        addChannelDialog.channelListener = addChannelListener;
    }
}
