/*
 * Wraps the channel DAO so each call switches to Dispatchers.IO and returns on the caller's
 * context.
 */
package repository

import com.welveno.radio.database.dao.ChannelDao
import db.DatabaseHelper
import entity.ChannelEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Channels. The suspend members run on IO, so they may be called from the main thread.
 */
object ChannelRepository {
    /**
     * A fresh DAO from the database on each read; throws NullPointerException while
     * DatabaseHelper.database is null.
     */
    val channelDao: ChannelDao
        get() = DatabaseHelper.database!!.channelDao()

    /** The name RenameChannelJob and LoadMyChannelsJob use for [channelDao]. */
    val dao: ChannelDao
        get() = channelDao

    suspend fun insert(channel: ChannelEntity): Long = withContext(Dispatchers.IO) { channelDao.insert(channel) }

    /**
     * Null when the DAO finds no channel with that name.
     */
    suspend fun findByName(name: String): ChannelEntity? = withContext(Dispatchers.IO) { channelDao.findByName(name) }

    suspend fun getById(id: Long): ChannelEntity? = withContext(Dispatchers.IO) { channelDao.getById(id) }

    suspend fun delete(channel: ChannelEntity) = withContext(Dispatchers.IO) { channelDao.delete(channel) }
}
