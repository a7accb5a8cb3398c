/*
 * Profile page that binds the shared PlayerViewModel, shows the teenage-mode status and routes row
 * taps to MyFragmentActionHandler instances told apart by index. It joins the listener list of the
 * TeenageModeHolder manager in initViews and leaves it in onDestroy, so the status text follows
 * mode changes in between. observeViewModels watches the sleep-timer LiveData and throws unless
 * the view model is already initialized. loadAd puts an ad into flAd, while shouldShowAd returns
 * false.
 */
package com.welveno.radio.ui.main;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.welveno.radio.databinding.FragmentMyBinding;
import com.welveno.radio.teenage.TeenageModeManager;
import com.welveno.radio.ui.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.kykj.ytkjradio.R;

import util.IoUtils;

import viewmodel.ViewModelInitializer;

import ad.AdLoader;

import kotlin.Lazy;
import kotlin.LazyKt;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import app.channel.CallbackObserver;

import teenmode.TeenageModeHolder;
import teenmode.TeenageModeListener;

import snow.player.lifecycle.PlayerViewModel;

import binder.PlayerBinder;

import app.ui.callbacks.MyFragmentActionHandler;

public final class MyFragment extends BaseFragment<FragmentMyBinding> implements TeenageModeListener {
    /**
     * Built lazily by ViewModelInitializer with index 7, set in the constructor; the first
     * getValue, in initViews or observeViewModels, creates the view model.
     */
    public final Lazy<PlayerViewModel> playerViewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public final boolean shouldShowAd() {
        return false;
    }

    public MyFragment() {
        this.playerViewModel = (Lazy) LazyKt.lazy(new ViewModelInitializer(this, 7));
    }

    @Override
    public final void initViews() {
        if (!EventBus.getDefault().isRegistered(this)) {
            // This page has no @Subscribe method, which EventBus refuses with an exception.
            try { EventBus.getDefault().register(this); } catch (EventBusException noSubscriberMethod) { }
        }
        Context context = requireContext();
        PlayerBinder.bind(context, (PlayerViewModel) this.playerViewModel.getValue());
        TextView titleView = ((FragmentMyBinding) getBinding()).titleView;
        if (titleView != null) {
            ImmersionBar bar = ImmersionBar.with(requireActivity());
            bar.titleBar(titleView);
            bar.init();
        }
        TeenageModeManager manager = TeenageModeHolder.instance;
        // The manager is a shared instance, and joining its listener list lets
        // onTeenageModeChanged refresh statusText. The text is also set from isModeOpen right away
        // so it is correct before any change arrives.
        manager.listeners.add(this);
        ((FragmentMyBinding) getBinding()).statusText.setText(manager.isModeOpen ? "已开启" : "已关闭");
        FragmentMyBinding binding = (FragmentMyBinding) getBinding();
        LinearLayout llTeenager = binding.llTeenager;
        // Handler indexes 2 to 8 serve the fixed rows, 9 and 10 the two optional rows below, and 1
        // the sleep-timer observer.
        IoUtils.onClick(llTeenager, new MyFragmentActionHandler(this, 2));
        LinearLayout llTimer = binding.llTimer;
        IoUtils.onClick(llTimer, new MyFragmentActionHandler(this, 3));
        LinearLayout llFeedback = binding.llFeedback;
        IoUtils.onClick(llFeedback, new MyFragmentActionHandler(this, 4));
        LinearLayout llService = binding.llService;
        IoUtils.onClick(llService, new MyFragmentActionHandler(this, 5));
        LinearLayout llAbout = binding.llAbout;
        IoUtils.onClick(llAbout, new MyFragmentActionHandler(this, 6));
        LinearLayout llUser = binding.llUser;
        IoUtils.onClick(llUser, new MyFragmentActionHandler(this, 7));
        LinearLayout llPrivate = binding.llPrivate;
        IoUtils.onClick(llPrivate, new MyFragmentActionHandler(this, 8));
        // These two rows are looked up by id on the root rather than through a binding field; the
        // null checks let a layout without them skip the handler.
        View personList = binding.getRoot().findViewById(R.id.ll_person_list);
        if (personList != null) {
            IoUtils.onClick(personList, new MyFragmentActionHandler(this, 9));
        }
        View thirdList = binding.getRoot().findViewById(R.id.ll_third_list);
        if (thirdList != null) {
            IoUtils.onClick(thirdList, new MyFragmentActionHandler(this, 10));
        }
    }

    @Override
    public final void observeViewModels() {
        PlayerViewModel viewModel = (PlayerViewModel) this.playerViewModel.getValue();
        // Throws IllegalStateException instead of observing when initialized is false. The view model must
        // therefore be bound before this runs.
        if (!viewModel.initialized) {
            throw new IllegalStateException("PlayerViewModel not initialized yet.");
        }
        // Observed with the fragment as lifecycle owner, so MyFragmentActionHandler 1 receives
        // sleep-timer changes until the fragment is destroyed.
        LiveData liveData = viewModel.sleepTimerStarted;
        liveData.observe(this, new CallbackObserver(2, new MyFragmentActionHandler(this, 1)));
    }

    @Override
    public final void loadAd() {
        FragmentActivity activity = requireActivity();
        FrameLayout frameLayout = ((FragmentMyBinding) getBinding()).flAd;
        AdLoader.load(activity, frameLayout);
    }

    /**
     * Uses the same two labels as initViews, so the text reads the same whether it was set at
     * start or on a change.
     */
    @Override
    public final void onTeenageModeChanged(boolean enabled) {
        ((FragmentMyBinding) getBinding()).statusText.setText(enabled ? "已开启" : "已关闭");
    }

    /**
     * Empty: a reset leaves statusText unchanged until the next onTeenageModeChanged.
     */
    @Override
    public final void onTeenageModeReset() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        TeenageModeManager manager = TeenageModeHolder.instance;
        // Removing the listener drops the shared manager's reference to this fragment, pairing
        // with the add in initViews.
        manager.listeners.remove(this);
    }
}
