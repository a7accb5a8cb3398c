/*
 * A Room database class for three entity tables; Room generates the subclass that implements the
 * three DAO getters. It is at version 1, and exportSchema false means no schema file is written at
 * build time.
 */
package com.welveno.radio.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.welveno.radio.database.dao.ChannelDao;
import com.welveno.radio.database.dao.ChannelMusicDao;
import com.welveno.radio.database.dao.LocalMusicDao;

import entity.ChannelEntity;
import entity.ChannelProgram;
import model.LocalMusicItem;

/**
 * The app's database ("db_radio"), built once in App.onCreate and kept in DatabaseHelper.
 */
@Database(entities = {ChannelEntity.class, LocalMusicItem.class, ChannelProgram.class}, version = 1, exportSchema = false)
public abstract class RadioDatabase extends RoomDatabase {
    public abstract ChannelDao channelDao();

    public abstract ChannelMusicDao channelMusicDao();

    public abstract LocalMusicDao localMusicDao();
}
