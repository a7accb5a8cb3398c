/*
 * An enum only; its two constants carry no data or behaviour.
 */
package model;

/**
 * Row kinds of the channel pickers: an existing channel, then the "新建频道" row. Callers switch on
 * the ordinal, so the order stays.
 */
public enum ChannelItemType {
    NORMAL,
    CREATE
}
