/*
 * Room result type. The ChannelProgram columns are embedded directly, and Room fills
 * localMusicEntity with a second query that matches the program's musicId to the LocalMusicItem
 * id.
 */
package com.welveno.radio.ui.mychannel.adapter;

import androidx.room.Embedded;
import androidx.room.Relation;

import entity.ChannelProgram;
import model.LocalMusicItem;

/**
 * A song of a channel: its channel entry joined with its local song.
 */
public class ChannelMusicBean {
    @Embedded
    public ChannelProgram channelMusicEntity;

    /**
     * This is null when no LocalMusicItem has that id.
     */
    @Relation(parentColumn = "musicId", entityColumn = "id")
    public LocalMusicItem localMusicEntity;

    public ChannelProgram getChannelMusicEntity() {
        return channelMusicEntity;
    }

    public LocalMusicItem getLocalMusicEntity() {
        return localMusicEntity;
    }
}
