/*
 * Stand-in for snow.player.audio.MusicItem of the snow player library (com.github.jrfeng.snow:player,
 * not served by the registry): one song of a playlist. The app fills the fields under the library's
 * compiled names: a musicId, b title, c artist, d album, e uri, f iconUri, g duration, h (an int the
 * app leaves 0), i forbidSeek, j extra, k autoDuration. The app writes g in seconds (its callers
 * divide the stored milliseconds by 1000); with autoDuration the library would take the length from
 * the media, which this stand-in has none of, so it plays g as the song's length in seconds. j is
 * transient: the player page logs the item with Gson, which cannot reflect into a Bundle on a host
 * JVM.
 */
package snow.player.audio;

import android.os.Bundle;

public class MusicItem {
    public String a = "";
    public String b = "";
    public String c = "";
    public String d = "";
    public String e = "";
    public String f = "";
    public int g;
    public int h;
    public boolean i;
    public transient Bundle j;
    public boolean k;

    public MusicItem() {
    }

    public String getMusicId() {
        return a;
    }

    public String getTitle() {
        return b;
    }

    public String getArtist() {
        return c;
    }

    public String getUri() {
        return e;
    }

    public int getDuration() {
        return g;
    }
}
