/*
 * Holds a MutableLiveData named timeLiveData for observers of this view model, and gets its Koin
 * container through KoinComponent's default implementation.
 */
package com.welveno.radio.ui.mine.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class TimedOffViewModel extends ViewModel implements KoinComponent {
    public final MutableLiveData timeLiveData = new MutableLiveData();

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
