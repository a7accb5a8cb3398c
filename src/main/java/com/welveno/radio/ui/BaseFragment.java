/*
 * Generic base page that inflates its binding in onCreateView and hands it to subclasses through
 * getBinding, which returns null before that. The loaded flag belongs to the fragment instance,
 * not to its view. So lazyLoad fires on the first onResume only, even if the view is later
 * destroyed and recreated. Every hook has an empty default, and the three switches default to
 * true.
 */
package com.welveno.radio.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of every page fragment: binds the layout given by getLayoutId, runs the view set-up hook
 * (initView or initViews) and then the observe hooks (observeViewModel, observeViewModels,
 * observePlayerState). Each time the page shows it applies the status bar font (unless
 * isTitleBarEnabled is false, as for child fragments), runs lazyLoad the first time, and runs
 * loadAd when shouldShowAd.
 */
public abstract class BaseFragment<VB extends ViewDataBinding> extends Fragment {

    private VB binding;
    private boolean loaded;

    public abstract int getLayoutId();

    public VB getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is not attached to the container, because the fragment manager adds the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the view's lifecycle rather than the fragment's, so bound LiveData stops when the
        // view is destroyed while the fragment stays.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The set-up hook binds the player view model the observers read, so it runs first.
        initView();
        initViews();
        observeViewModel();
        observeViewModels();
        observePlayerState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before lazyLoad runs, so later resumes never call it again.
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
        // Re-applied on every resume, so the page's font choice wins back the status bar after
        // another page changed it.
        if (isTitleBarEnabled()) {
            ImmersionBar.with(requireActivity()).statusBarDarkFont(isStatusBarDark()).init();
        }
        // Checked on every resume, so loadAd may run many times over the page's life.
        if (shouldShowAd()) {
            loadAd();
        }
    }

    public boolean isStatusBarDark() {
        return true;
    }

    /** False for fragments hosted inside another page, which leave the status bar alone. */
    public boolean isTitleBarEnabled() {
        return true;
    }

    public boolean shouldShowAd() {
        return true;
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void observeViewModel() {
    }

    public void observeViewModels() {
    }

    public void observePlayerState() {
    }

    /** Runs once, the first time the page shows. */
    public void lazyLoad() {
    }

    public void loadAd() {
    }
}
