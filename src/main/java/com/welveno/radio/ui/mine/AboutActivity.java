/*
 * Screen that fills its name and version views once at set-up and closes on the back button. It
 * holds no other state.
 */
package com.welveno.radio.ui.mine;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.welveno.radio.databinding.ActivityAboutBinding;
import com.welveno.radio.ui.BaseActivity;
import com.kykj.ytkjradio.R;

import util.IoUtils;

/**
 * About page: the app's name and version, read from the package info.
 */
public final class AboutActivity extends BaseActivity<ActivityAboutBinding> {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public final void initView() {
        ActivityAboutBinding binding = getBinding();
        IoUtils.setOnClick(binding.mustBackAny, view -> {
            finish();
            return kotlin.Unit.INSTANCE;
        });
        // The label comes from the application info through the package manager, so it matches the
        // name shown by the launcher.
        binding.tvAppName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        try {
            // A flags value of 0 asks for the basic package info only, which already includes
            // versionName.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The versionName is appended after the V prefix. A null versionName would print as
            // the word null.
            binding.tvVersion.setText("版本号：V" + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
