/*
 * Generic base screen that owns the data binding of its layout and hands it to subclasses through
 * getBinding. Subclasses supply the layout id and override only the hooks they need, since every
 * hook is empty by default. The status bar font follows isStatusBarDark, which is read once in
 * onCreate.
 */
package com.welveno.radio.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of every screen: binds the layout given by getLayoutId, sets up the status bar, then runs
 * the subclass hooks in order: initData, the view set-up hook (initView or initViews), then
 * observeViewModel. The set-up hook binds the player view model that the observers read, so it must
 * come first.
 */
public abstract class BaseActivity<VB extends ViewDataBinding> extends AppCompatActivity {

    /** Log tag of the screen: its class name. */
    public final String TAG = getClass().getSimpleName();

    private VB binding;

    public abstract int getLayoutId();

    public VB getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the hooks, because they reach their views through getBinding. Until then
        // getBinding returns null.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Lets LiveData used in the layout's expressions follow this activity's lifecycle.
        binding.setLifecycleOwner(this);
        // Transparent status bar; screens pad their own title bar with ImmersionBar.titleBar.
        ImmersionBar.with(this).statusBarDarkFont(isStatusBarDark()).init();
        initData();
        initView();
        // Both set-up hooks are called, so a subclass may override either name.
        initViews();
        // A set-up hook that failed may have called finish(); its observers would read an unbound
        // player view model.
        if (!isFinishing()) {
            observeViewModel();
        }
    }

    /** Dark status bar text on a light page; pages with a dark header return false. */
    public boolean isStatusBarDark() {
        return true;
    }

    public void initData() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void observeViewModel() {
    }
}
