/*
 * Home page with three entry rows, each bound to a MainFragmentLinkClickListener told apart by its
 * index (0, 1, 2), and an ad loaded into flAd by loadAd. openBrowser opens a URL in an app that
 * handles ACTION_VIEW, or shows a toast when no such app resolves.
 */
package com.welveno.radio.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welveno.radio.databinding.FragmentMainBinding;
import com.welveno.radio.ui.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.kykj.ytkjradio.R;

import util.IoUtils;
import util.ToastUtils;

import ad.AdLoader;

import app.ui.callbacks.MainFragmentLinkClickListener;

public final class MainFragment extends BaseFragment<FragmentMainBinding> {
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public final void initViews() {
        TextView titleView = ((FragmentMainBinding) getBinding()).titleView;
        if (titleView != null) {
            // ImmersionBar.titleBar adjusts the title view for the status bar; the whole step is
            // skipped when the layout has no titleView.
            ImmersionBar bar = ImmersionBar.with(requireActivity());
            bar.titleBar(titleView);
            bar.init();
        }
        FragmentMainBinding binding = (FragmentMainBinding) getBinding();
        LinearLayout llMainRadio = binding.llMainRadio;
        IoUtils.onClick(llMainRadio, new MainFragmentLinkClickListener(this, 0));
        LinearLayout llMainClass = binding.llMainClass;
        IoUtils.onClick(llMainClass, new MainFragmentLinkClickListener(this, 1));
        LinearLayout llMainRadar = binding.llMainRadar;
        IoUtils.onClick(llMainRadar, new MainFragmentLinkClickListener(this, 2));
    }

    @Override
    public final void observeViewModels() {
    }

    @Override
    public final void loadAd() {
        FragmentActivity activity = requireActivity();
        FrameLayout frameLayout = ((FragmentMainBinding) getBinding()).flAd;
        AdLoader.load(activity, frameLayout);
    }

    public final void openBrowser(String url) { openBrowser(this, url); }

    /**
     * resolveActivity is checked first because startActivity throws ActivityNotFoundException when
     * no app handles the intent; in that case the user gets a toast instead.
     */
    public static final void openBrowser(MainFragment fragment, String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
            fragment.startActivity(intent);
        } else {
            ToastUtils.show(fragment, "没有浏览器应用");
        }
    }
}
