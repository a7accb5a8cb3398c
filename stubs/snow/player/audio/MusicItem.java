/*
 * Stand-in for snow.player.audio.MusicItem of the snow player library (com.github.jrfeng.snow:player,
 * not served by the registry): one song of a playlist. The app fills its fields and leaves h at 0.
 * The app writes duration in seconds (its callers divide the stored milliseconds by 1000); with
 * autoDuration the library would take the length from the media, which this stand-in has none of,
 * so it plays duration as the song's length in seconds. extra is transient: the player page logs the item with Gson, which cannot reflect into a Bundle on a host
 * JVM.
 */
package snow.player.audio;

import android.os.Bundle;

public class MusicItem {
    public String musicId = "";
    public String title = "";
    public String artist = "";
    public String album = "";
    public String uri = "";
    public String iconUri = "";
    public int duration;
    public int h;
    public boolean forbidSeek;
    public transient Bundle extra;
    public boolean autoDuration;

    public MusicItem() {
    }

    public String getMusicId() {
        return musicId;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getUri() {
        return uri;
    }

    public int getDuration() {
        return duration;
    }
}
