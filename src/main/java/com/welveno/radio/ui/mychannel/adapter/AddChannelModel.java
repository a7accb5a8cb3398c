/*
 * Immutable row of the add-to-channel picker. RowClickListener kind 3 reads the ordinal of type to
 * choose between reporting the entity's id and opening the new-channel dialog.
 */
package com.welveno.radio.ui.mychannel.adapter;

import entity.ChannelEntity;
import model.ChannelItemType;

/**
 * A picker row: a channel with its song count, or the CREATE row (no entity, count 0).
 */
public final class AddChannelModel {
    private final ChannelItemType type;
    private final ChannelEntity entity;
    private final int num;

    public AddChannelModel(ChannelItemType type, ChannelEntity entity, int num) {
        this.type = type;
        this.entity = entity;
        this.num = num;
    }

    public ChannelItemType getType() {
        return type;
    }

    public ChannelEntity getEntity() {
        return entity;
    }

    public int getNum() {
        return num;
    }
}
