/*
 * Room row with a non-null name. Its id is what the add-to-channel picker reports when this
 * channel is tapped.
 */
package entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A channel: the user's own named list of songs. Created with id 0, so Room assigns the id.
 */
@Entity(tableName = "channel")
public class ChannelEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;

    @NonNull
    public String name;

    public ChannelEntity(long id, @NonNull String name) {
        this.id = id;
        this.name = name;
    }
}
