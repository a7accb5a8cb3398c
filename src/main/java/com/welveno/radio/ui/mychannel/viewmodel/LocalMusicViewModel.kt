/*
 * Setting a value through localMusicList, musicList or resetManagementMode reaches observers of
 * all three names, because they hold the same LiveData object. Loading is done by a
 * LocalMusicLoader, which is handed this view model.
 */
package com.welveno.radio.ui.mychannel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.channel.task.LocalMusicLoader
import model.LocalMusicItem
import kotlinx.coroutines.launch

/**
 * The local songs list. One LiveData under the three names its readers use: the local programs
 * page reads the imported list, the local tab the device scan (each screen has its own instance).
 */
class LocalMusicViewModel : ViewModel() {
    @JvmField
    val localMusicList = MutableLiveData<MutableList<LocalMusicItem>>()

    @JvmField
    val musicList: MutableLiveData<MutableList<LocalMusicItem>> = localMusicList

    @JvmField
    val resetManagementMode: MutableLiveData<MutableList<LocalMusicItem>> = localMusicList

    /**
     * Reloads the imported songs (type 2).
     */
    fun loadLocalMusic() {
        // The loader runs inside viewModelScope, so clearing the view model cancels a load that is
        // still running.
        viewModelScope.launch { LocalMusicLoader(this@LocalMusicViewModel).load() }
    }

    fun reload() = loadLocalMusic()
}
