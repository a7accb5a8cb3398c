/*
 * Room data-access interface for the local_music table. It finds an item by title, lists items of
 * one type in id order or counts them, and inserts, updates and deletes single items. Because
 * insertion uses IGNORE, a clashing insert returns -1 instead of a row id.
 */
package com.welveno.radio.database.dao;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import model.LocalMusicItem;

@Dao
public interface LocalMusicDao {
    /**
     * With duplicate titles, LIMIT 1 without ORDER BY picks any one of them; the result is null
     * when none match.
     */
    @Nullable
    @Query("SELECT * FROM local_music WHERE title = :title LIMIT 1")
    LocalMusicItem getLocalMusicItem(String title);

    @Query("SELECT * FROM local_music WHERE type = :type ORDER BY id")
    List<LocalMusicItem> queryByType(int type);

    @Query("SELECT COUNT(*) FROM local_music WHERE type = :type")
    int countByType(int type);

    /**
     * An item whose id is already taken is skipped, so the stored row stays as it is.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertLocalMusicItem(LocalMusicItem item);

    @Update
    void update(LocalMusicItem item);

    @Delete
    void delete(LocalMusicItem item);
}
