/*
 * Every row tap and every custom-dialog result ends in choose, which drives both the player and
 * timeLiveData. The timeLiveData observer turns the minutes into selectedMinutes and redraws the
 * list. selectedMinutes is the only state the adapter reads, so it is set before
 * notifyDataSetChanged. Two observers on the player refresh the status line, and both read the
 * timer's started flag and time left together. Both view models are built on first use.
 */
package com.welveno.radio.ui.mine;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welveno.radio.databinding.ActivityTimedOffBinding;
import com.welveno.radio.dialog.TimedOffDialog;
import com.welveno.radio.ui.BaseActivity;
import com.welveno.radio.ui.mine.viewmodel.TimedOffViewModel;
import com.kykj.ytkjradio.R;

import java.util.ArrayList;
import java.util.Arrays;

import binder.PlayerBinder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import snow.player.lifecycle.PlayerViewModel;
import snow.player.util.ProgressClock;
import util.IoUtils;

import app.ui.callbacks.ViewModelProviderLambda;

/**
 * Sleep timer page: a list of preset times and a custom time (TimedOffDialog). The chosen minutes
 * go through TimedOffViewModel.timeLiveData to the player's sleep timer; 0 cancels it.
 */
public final class TimedOffActivity extends BaseActivity<ActivityTimedOffBinding> {
    /** Minutes of each row; 0 is "off" and CUSTOM opens the dialog. */
    public static final int CUSTOM = -1;
    /**
     * Integer[] rather than int[], so Arrays.asList gives a List<Integer> both for the adapter's
     * rows and for the contains test in observeViewModel.
     */
    public static final Integer[] PRESET_MINUTES = {0, 10, 20, 30, 60, 90, CUSTOM};

    /**
     * NONE means the lazy does no locking, so its first read must come from a single thread.
     * getViewModel casts the value to TimedOffViewModel.
     */
    public final Lazy<ViewModel> viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProviderLambda(this, 1));
    public final Lazy<PlayerViewModel> playerViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new ViewModelProvider(this).get(PlayerViewModel.class));
    /** The minutes of the checked row. */
    public int selectedMinutes;

    public final BaseQuickAdapter<Integer, BaseViewHolder> adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_timed_off, new ArrayList<>(Arrays.asList(PRESET_MINUTES))) {
        @Override
        protected void convert(@NonNull BaseViewHolder holder, Integer minutes) {
            holder.setText(R.id.tv_title, minutes == 0 ? "不开启" : minutes == CUSTOM ? "自定义" : minutes + "分钟");
            // selectedMinutes starts at 0, so the 不开启 row is checked until timeLiveData first
            // delivers a value.
            holder.setVisible(R.id.iv_check, minutes == selectedMinutes);
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.activity_timed_off;
    }

    public final TimedOffViewModel getViewModel() {
        return (TimedOffViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void initView() {
        ActivityTimedOffBinding binding = getBinding();
        PlayerBinder.bind(this, playerViewModelLazy.getValue());
        IoUtils.setOnClick(binding.mustBackAny, view -> {
            finish();
            return Unit.INSTANCE;
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            int minutes = adapter.getItem(position);
            if (minutes == CUSTOM) {
                // The dialog reports its two wheels: (hours 0..3, minutes 1..60).
                new TimedOffDialog(this, wheels -> {
                    // The two wheel values become total minutes: wheels (1, 30) give 1 × 60 + 30 =
                    // 90.
                    choose(wheels.getFirst() * 60 + wheels.getSecond());
                    return Unit.INSTANCE;
                }).show();
            } else {
                choose(minutes);
            }
        });
    }

    /** Starts the player's sleep timer for the minutes, or cancels it for 0. */
    public final void choose(int minutes) {
        PlayerViewModel player = playerViewModelLazy.getValue();
        if (minutes == 0) {
            player.cancelSleepTimer();
        } else {
            // The player takes milliseconds. The long literal keeps the product in long: 90
            // minutes gives 5,400,000.
            player.startSleepTimer(minutes * 60_000L);
        }
        getViewModel().timeLiveData.setValue(minutes);
    }

    @Override
    public final void observeViewModel() {
        PlayerViewModel player = playerViewModelLazy.getValue();
        getViewModel().timeLiveData.observe(this, value -> {
            int minutes = (Integer) value;
            // Any duration that equals a preset checks that preset's row, and every other duration
            // checks the custom row. A custom 90 checks the 90 row, while a custom 75 checks 自定义.
            selectedMinutes = Arrays.asList(PRESET_MINUTES).contains(minutes) ? minutes : CUSTOM;
            adapter.notifyDataSetChanged();
        });
        // The time left, as the 我的 tab shows it.
        player.sleepTimerTimeLeft.observe(this, seconds -> showStatus());
        player.sleepTimerStarted.observe(this, started -> showStatus());
    }

    private void showStatus() {
        PlayerViewModel player = playerViewModelLazy.getValue();
        // Boolean.TRUE.equals treats a value that is not set yet (null) as stopped.
        boolean started = Boolean.TRUE.equals(player.sleepTimerStarted.getValue());
        Integer seconds = player.sleepTimerTimeLeft.getValue();
        // Both values are read fresh on every call, so the text is right whichever observer fires
        // first. If the timer is stopped or no time left is known, the text is 未开启.
        getBinding().tvStatus.setText(started && seconds != null
                ? ProgressClock.asText(seconds) + "后停止播放" : "未开启");
    }
}
