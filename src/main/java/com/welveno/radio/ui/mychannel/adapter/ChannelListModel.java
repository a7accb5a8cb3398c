/*
 * Pairs a fixed MusicItem with a flag that can change. Only select can be updated, through
 * setSelect, so rows can be re-marked without being rebuilt.
 */
package com.welveno.radio.ui.mychannel.adapter;

import snow.player.audio.MusicItem;

/**
 * A row of the play-queue dialog: a playlist item and whether it is the one playing.
 */
public final class ChannelListModel {
    private final MusicItem musicItem;
    private boolean select;

    public ChannelListModel(MusicItem musicItem, boolean select) {
        this.musicItem = musicItem;
        this.select = select;
    }

    public MusicItem getMusicItem() {
        return musicItem;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
