package com.welveno.radio.ui.main;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.e;
import com.welveno.radio.databinding.FragmentMyBinding;
import com.welveno.radio.teenage.TeenageModeManager;
import com.welveno.radio.ui.BaseFragment;
import com.gyf.immersionbar.g_2;
import com.kykj.ytkjradio.R;

import util.IoUtils;
import util.LazyUtils;

import provider.ViewModelLambda;

import ad.AdLoader;

import lazy.LazyValue;

import app.channel.CallbackObserver;

import teenage.TeenageModeHolder;
import teenage.TeenageModeListener;

import snow.player.lifecycle.PlayerViewModel;

import helper.PlayerBinder;

import app.ui.callbacks.MyFragmentActionHandler;

/**
 * Settings page. It listens for teenage mode changes to keep the status label current.
 */
public final class MyFragment extends BaseFragment<FragmentMyBinding> implements TeenageModeListener {
    public final LazyValue playerViewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public final boolean shouldShowAd() {
        // This page reports that it should show no ad.
        return false;
    }

    public MyFragment() {
        this.playerViewModel = LazyUtils.lazyValue(new ViewModelLambda(this, 7));
    }

    @Override
    public final void initViews() {
        if (!l9.e.b().e(this)) {
            l9.e.b().j(this);
        }
        Context requireContext = requireContext();
        e.E(requireContext, "requireContext(...)");
        PlayerBinder.bind(requireContext, (PlayerViewModel) this.playerViewModel.getValue());
        TextView titleView = ((FragmentMyBinding) getBinding()).titleView;
        if (titleView != null) {
            g_2 bar = g_2.k(requireActivity());
            bar.i(titleView);
            bar.d();
        }
        TeenageModeManager teenageModeManager = TeenageModeHolder.instance;
        TeenageModeManager teenageModeManager2 = TeenageModeHolder.instance;
        teenageModeManager2.getClass();
        // Paired with the removal in onDestroy. The manager holds a reference to this fragment
        // until then.
        teenageModeManager2.listeners.add(this);
        ((FragmentMyBinding) getBinding()).statusText.setText(teenageModeManager2.isModeOpen ? "已开启" : "已关闭");
        // Each row's index from 2 to 10 selects its action in MyFragmentActionHandler.
        FragmentMyBinding binding = (FragmentMyBinding) getBinding();
        LinearLayout linearLayout = binding.llTeenager;
        e.E(linearLayout, "llTeenager");
        IoUtils.onClick(linearLayout, new MyFragmentActionHandler(this, 2));
        LinearLayout linearLayout2 = binding.llTimer;
        e.E(linearLayout2, "llTimer");
        IoUtils.onClick(linearLayout2, new MyFragmentActionHandler(this, 3));
        LinearLayout linearLayout3 = binding.llFeedback;
        e.E(linearLayout3, "llFeedback");
        IoUtils.onClick(linearLayout3, new MyFragmentActionHandler(this, 4));
        LinearLayout linearLayout4 = binding.llService;
        e.E(linearLayout4, "llService");
        IoUtils.onClick(linearLayout4, new MyFragmentActionHandler(this, 5));
        LinearLayout linearLayout5 = binding.llAbout;
        e.E(linearLayout5, "llAbout");
        IoUtils.onClick(linearLayout5, new MyFragmentActionHandler(this, 6));
        LinearLayout linearLayout6 = binding.llUser;
        e.E(linearLayout6, "llUser");
        IoUtils.onClick(linearLayout6, new MyFragmentActionHandler(this, 7));
        LinearLayout linearLayout7 = binding.llPrivate;
        e.E(linearLayout7, "llPrivate");
        IoUtils.onClick(linearLayout7, new MyFragmentActionHandler(this, 8));
        // These two rows are optional. Listeners are attached only when the current layout
        // contains them.
        View findViewById = binding.getRoot().findViewById(R.id.ll_person_list);
        if (findViewById != null) {
            IoUtils.onClick(findViewById, new MyFragmentActionHandler(this, 9));
        }
        View findViewById2 = binding.getRoot().findViewById(R.id.ll_third_list);
        if (findViewById2 != null) {
            IoUtils.onClick(findViewById2, new MyFragmentActionHandler(this, 10));
        }
    }

    @Override
    public final void observeViewModels() {
        PlayerViewModel viewModel = (PlayerViewModel) this.playerViewModel.getValue();
        // Throws IllegalStateException instead of observing when P is false. The view model must
        // therefore be bound before this runs.
        if (!viewModel.P) {
            throw new IllegalStateException("PlayerViewModel not initialized yet.");
        }
        LiveData liveData = viewModel.i;
        // The observer uses this fragment as lifecycle owner and stops when it is destroyed.
        liveData.observe(this, new CallbackObserver(2, new MyFragmentActionHandler(this, 1)));
    }

    @Override
    public final void loadAd() {
        FragmentActivity requireActivity = requireActivity();
        e.E(requireActivity, "requireActivity(...)");
        FrameLayout frameLayout = ((FragmentMyBinding) getBinding()).flAd;
        e.E(frameLayout, "flAd");
        AdLoader.load(requireActivity, frameLayout);
    }

    /**
     * Uses the same labels as initViews, so both paths show identical text.
     */
    @Override
    public final void onTeenageModeChanged(boolean enabled) {
        ((FragmentMyBinding) getBinding()).statusText.setText(enabled ? "已开启" : "已关闭");
    }

    @Override
    public final void onTeenageModeReset() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        TeenageModeManager teenageModeManager = TeenageModeHolder.instance;
        TeenageModeManager teenageModeManager2 = TeenageModeHolder.instance;
        teenageModeManager2.getClass();
        teenageModeManager2.listeners.remove(this);
    }
}
