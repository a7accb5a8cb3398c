/*
 * Room data-access interface for the channel table. It lists every channel in ascending id order,
 * looks one up by name or by id, and inserts, updates and deletes rows matched by primary key.
 * getChannel and getAllChannel only forward to findByName and getAll, so both names run the same
 * SQL.
 */
package com.welveno.radio.database.dao;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import entity.ChannelEntity;

@Dao
public interface ChannelDao {
    @Query("SELECT * FROM channel ORDER BY id")
    List<ChannelEntity> getAll();

    @Nullable
    @Query("SELECT * FROM channel WHERE name = :name LIMIT 1")
    ChannelEntity findByName(String name);

    @Nullable
    @Query("SELECT * FROM channel WHERE id = :id LIMIT 1")
    ChannelEntity getById(long id);

    /**
     * Returns the new row id. With the default conflict strategy, a key that is already taken
     * makes the insert throw.
     */
    @Insert
    long insert(ChannelEntity channel);

    /** The name RenameChannelJob uses for {@link #findByName}. */
    @Nullable
    default ChannelEntity getChannel(String name) {
        return findByName(name);
    }

    /** The name LoadMyChannelsJob uses for {@link #getAll}. */
    default List<ChannelEntity> getAllChannel() {
        return getAll();
    }

    @Update
    void updateChannel(ChannelEntity channel);

    @Delete
    void delete(ChannelEntity channel);
}
