/*
 * Room data-access interface for channel_music, whose rows link a channel id to a music id with a
 * sort value. It counts and finds links, and reads a channel's links as ChannelMusicBean objects
 * ordered by sort. It adds, changes and removes links one at a time, as a list, or all at once by
 * music id or channel id. getChannelProgram and getChannelProgramCount forward unchanged to find
 * and countByChannel.
 */
package com.welveno.radio.database.dao;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.welveno.radio.ui.mychannel.adapter.ChannelMusicBean;

import java.util.List;

import entity.ChannelProgram;

@Dao
public interface ChannelMusicDao {
    @Query("SELECT COUNT(*) FROM channel_music WHERE channelId = :channelId")
    int countByChannel(long channelId);

    @Nullable
    @Query("SELECT * FROM channel_music WHERE channelId = :channelId AND musicId = :musicId LIMIT 1")
    ChannelProgram find(long channelId, long musicId);

    @Transaction
    @Query("SELECT * FROM channel_music WHERE channelId = :channelId ORDER BY sort")
    List<ChannelMusicBean> getBeansByChannel(long channelId);

    @Insert
    long insert(ChannelProgram entity);

    /** The name the player page's jobs use for {@link #find}. */
    @Nullable
    default ChannelProgram getChannelProgram(long channelId, long musicId) {
        return find(channelId, musicId);
    }

    /** The name the player page's jobs and LoadMyChannelsJob use for {@link #countByChannel}. */
    default int getChannelProgramCount(long channelId) {
        return countByChannel(channelId);
    }

    @Update
    void update(ChannelProgram entity);

    @Delete
    void delete(List<ChannelProgram> entities);

    /**
     * Removes the music id from every channel in one statement.
     */
    @Query("DELETE FROM channel_music WHERE musicId = :musicId")
    void deleteByMusicId(long musicId);

    /**
     * Only the link rows go; the channel row itself is not touched by this query.
     */
    @Query("DELETE FROM channel_music WHERE channelId = :channelId")
    void deleteByChannelId(long channelId);
}
