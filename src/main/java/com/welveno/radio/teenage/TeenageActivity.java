/*
 * Settings page for teenage mode. initView takes a snapshot of the shared manager's isModeOpen,
 * fills the switch label, description and optional status text with the open or closed wording,
 * registers the page as a mode listener, and wires the back and switch buttons. Whenever the mode
 * later differs from the snapshot, the page finishes instead of updating its texts. It learns this
 * either through onModeChanged or when it resumes. onDestroy removes the listener so the manager
 * holds no finished page.
 */
package com.welveno.radio.teenage;

import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.shape.ShapeLinearLayout;
import com.welveno.radio.databinding.ActivityTeenageBinding;
import com.welveno.radio.ui.BaseActivity;
import com.kykj.ytkjradio.R;

import util.IoUtils;

import starter.TeenagePageLauncher;

import app.teenage.TeenageActivityClickHandler;
import teenmode.TeenageModeHolder;
import teenmode.TeenageModeListener;

public final class TeenageActivity extends BaseActivity<ActivityTeenageBinding> implements TeenageModeListener {
    /**
     * Snapshot of the mode when initView ran, which onModeChanged and onResume compare against.
     */
    public boolean isModeOpen;
    public static final TeenagePageLauncher launcher = new TeenagePageLauncher(2, 0);

    @Override
    public final void onModeChanged(boolean isOpen) {
        // A notice that repeats the state already shown keeps the page open.
        if (isOpen != isModeOpen) {
            finish();
        }
    }

    @Override
    public final void onTimeLimitReached() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the add in initView; without it the manager would keep notifying a destroyed
        // activity.
        TeenageModeHolder.manager.listeners.remove(this);
    }

    @Override // com.welveno.radio.ui.BaseActivity
    public final void initData() {
    }

    @Override
    public final int getLayoutId(){
        return R.layout.activity_teenage;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The same test as onModeChanged, run again each time the page returns to the foreground.
        if (TeenageModeHolder.manager.isModeOpen != isModeOpen) {
            finish();
        }
    }

    @Override // com.welveno.radio.ui.BaseActivity
    public final void initView() {
        TeenageModeManager manager = TeenageModeHolder.manager;
        this.isModeOpen = manager.isModeOpen;
        if (manager.isModeOpen) {
            // The switch label offers "turn off teenage mode" while the mode is on.
            getBinding().tvSwitch.setText("关闭青少年模式");
            getBinding().tvDesc.setText("开启青少年模式需要设置独立密码，请牢记您的密码，如忘记密码可通过联系客服重置密码。");
            // The status view is looked up by id and may be missing from the layout, so it is
            // null-checked and not taken from the binding.
            TextView mustStatusAny = getBinding().getRoot().findViewById(R.id.must_status_any);
            if (mustStatusAny != null) {
                mustStatusAny.setText("青少年模式已开启");
            }
        } else {
            // The switch label offers "turn on teenage mode" while the mode is off.
            getBinding().tvSwitch.setText("开启青少年模式");
            getBinding().tvDesc.setText("开启青少年模式需要设置独立密码，请牢记您的密码，如忘记密码可通过联系客服重置密码。");
            TextView mustStatusAny = getBinding().getRoot().findViewById(R.id.must_status_any);
            if (mustStatusAny != null) {
                mustStatusAny.setText("青少年模式未开启");
            }
        }
        // Registered after the texts are set, so a mode notice can only finish a page that already
        // shows the snapshot.
        manager.listeners.add(this);
        ImageView mustBackAny = getBinding().mustBackAny;
        // The back image uses handler code 0, and the switch row below uses code 1.
        IoUtils.setOnClick(mustBackAny, new TeenageActivityClickHandler(this, 0));
        ShapeLinearLayout mustTeenageAny = getBinding().mustTeenageAny;
        IoUtils.setOnClick(mustTeenageAny, new TeenageActivityClickHandler(this, 1));
    }
}
