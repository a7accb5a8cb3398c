/*
 * Room row linking a song to a channel. The composite index serves lookups by channel and song
 * together, and the musicId index serves lookups by song alone. sort stays 0 until the caller sets
 * it, as addToChannel does.
 */
package entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One song (musicId, a LocalMusicItem id) in one channel; sort is its 1-based position there.
 */
@Entity(tableName = "channel_music", indices = {@Index({"channelId", "musicId"}), @Index("musicId")})
public class ChannelProgram {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long musicId;
    public long channelId;
    public int sort;

    public ChannelProgram(long musicId, long channelId) {
        this.musicId = musicId;
        this.channelId = channelId;
    }
}
