/*
 * Immutable pair read by MyChannelAdapter. getEntity supplies the name shown, and getNum supplies
 * the count shown with the 集 suffix.
 */
package com.welveno.radio.ui.mychannel.adapter;

import entity.ChannelEntity;

/**
 * A row of the home tab's channel list: a channel and its song count.
 */
public final class MyChannelBean {
    private final ChannelEntity entity;
    private final int num;

    public MyChannelBean(ChannelEntity entity, int num) {
        this.entity = entity;
        this.num = num;
    }

    public ChannelEntity getEntity() {
        return entity;
    }

    public int getNum() {
        return num;
    }
}
