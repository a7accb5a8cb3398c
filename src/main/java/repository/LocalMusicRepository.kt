/*
 * IO wrappers over the local music DAO, with filtering by type for the list and its count.
 */
package repository

import com.welveno.radio.database.dao.LocalMusicDao
import db.DatabaseHelper
import model.LocalMusicItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The local song library. The suspend members run on IO.
 */
object LocalMusicRepository {
    /**
     * Fetched on every access; throws NullPointerException while DatabaseHelper.database is null.
     */
    val dao: LocalMusicDao
        get() = DatabaseHelper.database!!.localMusicDao()

    /**
     * Returns the id the DAO's insert returns; for an item with id 0 Room assigns a new one.
     */
    suspend fun insert(item: LocalMusicItem): Long = withContext(Dispatchers.IO) { dao.insertLocalMusicItem(item) }

    suspend fun update(item: LocalMusicItem) = withContext(Dispatchers.IO) { dao.update(item) }

    suspend fun delete(item: LocalMusicItem) = withContext(Dispatchers.IO) { dao.delete(item) }

    suspend fun queryByType(type: Int): List<LocalMusicItem> = withContext(Dispatchers.IO) { dao.queryByType(type) }

    suspend fun countByType(type: Int): Int = withContext(Dispatchers.IO) { dao.countByType(type) }
}
