/*
 * Runs a playback bar. PlayerViewModel is created lazily and handed to PlayerBinder.bind in
 * initViews. observePlayerState reads it to attach three LiveData observers, each forwarding to a
 * BottomBarLambda handler chosen by an integer tag. initViews also wires the buttons: play/pause
 * and next go through BottomBarClickListener, and previous and menu go through IoUtils.setOnClick.
 * It then starts a rotation animation on the cover image. Both methods get the same view model
 * instance from the one lazy field.
 */
package com.welveno.radio.ui.mychannel;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.welveno.radio.databinding.FragmentBottomBarBinding;
import com.welveno.radio.ui.BaseFragment;
import com.kykj.ytkjradio.R;

import app.channel.actions.BottomBarClickListener;
import app.channel.actions.BottomBarLambda;

import binder.PlayerBinder;

import viewmodel.ViewModelInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;

import mapper.PlayerMapper;

import app.channel.CallbackObserver;

import snow.player.lifecycle.PlayerViewModel;

import util.IoUtils;

public final class BottomBarFragment extends BaseFragment<FragmentBottomBarBinding> {
    /**
     * Built on the first getValue by ViewModelInitializer with tag 10. Kotlin's default lazy mode
     * is synchronized, so every later call returns that same instance.
     */
    public final Lazy playerViewModelLazy = LazyKt.lazy(new ViewModelInitializer(this, 10));

    public final PlayerViewModel getPlayerViewModel() {
        return (PlayerViewModel) this.playerViewModelLazy.getValue();
    }

    @Override
    public final boolean isTitleBarEnabled() {
        // Returning false asks the base class for no title bar on this fragment.
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_bottom_bar;
    }

    /**
     * Left empty, so nothing is deferred; all setup happens in initViews and observePlayerState.
     */
    @Override
    public final void lazyLoad() {

    }

    /**
     * The code only reads playbackState while initialized is true; each read is guarded by a check that throws
     * IllegalStateException. All three observers use this fragment as their lifecycle owner, so
     * they are removed when it is destroyed.
     */
    @Override
    public final void observePlayerState() {
        PlayerViewModel playerViewModel = this.getPlayerViewModel();
        if (!playerViewModel.initialized) {
            throw new IllegalStateException("PlayerViewModel not initialized yet.");
        }
        // Transformations.map applies PlayerMapper to each new value of playbackState, but only while
        // isError has an active observer.
        LiveData isError = Transformations.map(playerViewModel.playbackState, new PlayerMapper(playerViewModel, 2));
        isError.observe(this, new CallbackObserver(4, new BottomBarLambda(this, 0)));
        // The lazy yields the same object as above, so this checks the same initialized flag a
        // second time.
        PlayerViewModel stateViewModel = this.getPlayerViewModel();
        if (!stateViewModel.initialized) {
            throw new IllegalStateException("PlayerViewModel not initialized yet.");
        }
        LiveData playbackState = stateViewModel.playbackState;
        playbackState.observe(this, new CallbackObserver(4, new BottomBarLambda(this, 1)));
        LiveData playingMusicItem = this.getPlayerViewModel().getPlayingMusicItem();
        playingMusicItem.observe(this, new CallbackObserver(4, new BottomBarLambda(this, 2)));
    }

    @Override
    public final void initViews() {
        Context context = this.requireContext();
        PlayerBinder.bind(context, this.getPlayerViewModel());
        FragmentBottomBarBinding binding = this.getBinding();
        binding.btnPlayPause.setOnClickListener(new BottomBarClickListener(this, 0));
        binding.btnNext.setOnClickListener(new BottomBarClickListener(this, 1));
        AppCompatImageView btnPrevious = binding.btnPrevious;
        // Lambda tags 3 and 4 handle the previous and menu clicks; tags 0 to 2 are the observer
        // callbacks in observePlayerState.
        IoUtils.setOnClick(btnPrevious, new BottomBarLambda(this, 3));
        AppCompatImageView btnMenu = binding.btnMenu;
        IoUtils.setOnClick(btnMenu, new BottomBarLambda(this, 4));
        // The rotation is loaded and started once here; no code in this class stops or restarts
        // it.
        Animation animation = AnimationUtils.loadAnimation(this.requireContext(), R.anim.rotate_anim);
        binding.ivCover.startAnimation(animation);
    }
}
