/*
 * Loads and edits the songs of one channel through ChannelMusicRepository. Each operation runs in
 * its own viewModelScope coroutine, so it is cancelled when the view model is cleared. channelId
 * must be set before loadMusicList. The add, remove and delete helpers take raw lists whose
 * elements must be ChannelMusicBean. The two helpers that change this channel reload musicList
 * when they finish. loadChannelMusic, reload and process are other names for loadMusicList and
 * deleteMusic.
 */
package com.welveno.radio.ui.mychannel.viewmodel

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welveno.radio.ui.mychannel.adapter.ChannelMusicBean
import entity.ChannelProgram
import kotlinx.coroutines.launch
import repository.ChannelMusicRepository
import util.ToastUtils

/**
 * The channel page: the songs of channel channelId in sort order (musicList) and the channel's
 * name (listTitle, filled by tasks.LoadChannelTask).
 */
class ChannelListViewModel : ViewModel() {
    @JvmField
    var channelId: Long = 0L

    @JvmField
    val musicList = MutableLiveData<List<ChannelMusicBean>>()

    @JvmField
    val listTitle = MutableLiveData<String>()

    fun loadMusicList() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so the LiveData value can be set directly
            // instead of posted.
            musicList.value = ChannelMusicRepository.getBeansByChannel(channelId)
        }
    }

    fun loadChannelMusic() = loadMusicList()

    fun reload() = loadMusicList()

    fun updateChannelMusic(entity: ChannelProgram) {
        viewModelScope.launch {
            ChannelMusicRepository.update(entity)
        }
    }

    /**
     * Adds the songs to channel targetId, each at most once and after the songs already there,
     * then shows okToast.
     */
    fun addToChannel(context: Context, items: List<*>, targetId: Long, okToast: String) {
        viewModelScope.launch {
            items.forEach {
                val musicId = (it as ChannelMusicBean).channelMusicEntity.musicId
                if (ChannelMusicRepository.find(targetId, musicId) == null) {
                    val entity = ChannelProgram(musicId, targetId)
                    // The count is taken again before every insert. For example, a channel holding
                    // 4 songs gives three new songs sort 5, 6 and 7.
                    entity.sort = ChannelMusicRepository.countByChannel(targetId) + 1
                    ChannelMusicRepository.insert(entity)
                }
            }
            // The toast shows even when every song was already in the target channel. context must
            // be a FragmentActivity, or the cast throws.
            ToastUtils.showToast(context as FragmentActivity, okToast)
        }
    }

    /**
     * Takes the songs out of this channel (the move's second half), then reloads.
     */
    fun removeFromChannel(context: Context, items: List<*>) {
        viewModelScope.launch {
            ChannelMusicRepository.delete(items.map { (it as ChannelMusicBean).channelMusicEntity })
            // loadMusicList launches its own coroutine after the delete has returned, so musicList
            // always reflects the removal.
            loadMusicList()
        }
    }

    /**
     * Deletes the songs from this channel (the local songs stay), then reloads.
     */
    fun deleteMusic(context: Context, items: List<*>) {
        viewModelScope.launch {
            ChannelMusicRepository.delete(items.map { (it as ChannelMusicBean).channelMusicEntity })
            ToastUtils.showToast(context as FragmentActivity, "删除成功！")
            loadMusicList()
        }
    }

    fun process(context: Context, items: List<*>) = deleteMusic(context, items)
}
