/*
 * Wraps the channel song DAO so every query runs on Dispatchers.IO and resumes on the caller's
 * context.
 */
package repository

import com.welveno.radio.database.dao.ChannelMusicDao
import com.welveno.radio.ui.mychannel.adapter.ChannelMusicBean
import db.DatabaseHelper
import entity.ChannelProgram
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The songs of the channels. The suspend members run on IO.
 */
object ChannelMusicRepository {
    /**
     * Looked up again on every access; the !! throws NullPointerException while
     * DatabaseHelper.database is still null.
     */
    val musicDao: ChannelMusicDao
        get() = DatabaseHelper.database!!.channelMusicDao()

    /** The name the player page's jobs and LoadMyChannelsJob use for [musicDao]. */
    val dao: ChannelMusicDao
        get() = musicDao

    /**
     * The result is null when the DAO finds no row for that pair of ids.
     */
    suspend fun find(channelId: Long, musicId: Long): ChannelProgram? =
        withContext(Dispatchers.IO) { musicDao.find(channelId, musicId) }

    suspend fun countByChannel(channelId: Long): Int = withContext(Dispatchers.IO) { musicDao.countByChannel(channelId) }

    suspend fun getBeansByChannel(channelId: Long): List<ChannelMusicBean> =
        withContext(Dispatchers.IO) { musicDao.getBeansByChannel(channelId) }

    /**
     * The returned id comes from the DAO's insert, unchanged.
     */
    suspend fun insert(entity: ChannelProgram): Long = withContext(Dispatchers.IO) { musicDao.insert(entity) }

    /**
     * Alias of insert; returns whatever id the DAO's insert returns.
     */
    suspend fun addChannelProgram(entity: ChannelProgram): Long = insert(entity)

    suspend fun update(entity: ChannelProgram) = withContext(Dispatchers.IO) { musicDao.update(entity) }

    /**
     * The whole list goes to the DAO in a single call.
     */
    suspend fun delete(entities: List<ChannelProgram>) = withContext(Dispatchers.IO) { musicDao.delete(entities) }

    suspend fun deleteByMusicId(musicId: Long) = withContext(Dispatchers.IO) { musicDao.deleteByMusicId(musicId) }

    suspend fun deleteByChannelId(channelId: Long) = withContext(Dispatchers.IO) { musicDao.deleteByChannelId(channelId) }
}
