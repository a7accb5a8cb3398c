/*
 * Exposes the channel rows and the local song count as MutableLiveData for LoadMyChannelsJob to
 * fill. channelLiveData and countLiveData are read-only views of the same objects, for observers.
 * Each load invokes a new job in viewModelScope and hands it this view model.
 */
package com.welveno.radio.ui.mychannel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.channel.task.LoadMyChannelsJob
import com.welveno.radio.ui.mychannel.adapter.MyChannelBean
import kotlinx.coroutines.launch

/**
 * The home tab: the channels with their song counts, and the local song count.
 */
class MyChannelViewModel : ViewModel() {
    @JvmField
    val channelList = MutableLiveData<MutableList<MyChannelBean>>()

    @JvmField
    val channelLiveData: LiveData<MutableList<MyChannelBean>> = channelList

    @JvmField
    val localMusicCount = MutableLiveData<Int>()

    @JvmField
    val countLiveData: LiveData<Int> = localMusicCount

    /**
     * LoadMyChannelsJob appends to the list it is given, so each load gets a new one.
     */
    fun loadChannels() {
        viewModelScope.launch { LoadMyChannelsJob(this@MyChannelViewModel, ArrayList())() }
    }

    fun refresh() = loadChannels()
}
