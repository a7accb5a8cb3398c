package com.welveno.radio.ui.mine.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.c;

import component.TaskSchedulerProvider;

import scheduler.TaskScheduler;

/**
 * Exposes timeLiveData, which holds no value at first, so its observers receive nothing until a
 * value is set.
 */
public final class TimedOffViewModel extends ViewModel implements TaskSchedulerProvider {
    public final MutableLiveData timeLiveData = new MutableLiveData();

    @Override
    public final TaskScheduler getTaskScheduler() {
        return c.x();
    }
}
