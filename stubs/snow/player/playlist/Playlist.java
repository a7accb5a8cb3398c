/*
 * Stand-in for snow.player.playlist.Playlist of the snow player library (com.github.jrfeng.snow:player,
 * not served by the registry): a named, fixed list of songs handed to the player.
 */
package snow.player.playlist;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import snow.player.audio.MusicItem;

public final class Playlist {
    private final String name;
    private final List<MusicItem> items;
    private final boolean editable;
    private final Bundle extra;

    public Playlist(String name, List<MusicItem> items, boolean editable, Bundle extra) {
        this.name = name;
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
        this.editable = editable;
        this.extra = extra;
    }

    /** All songs, in order. */
    public List<MusicItem> getAllMusicItem() {
        return items;
    }

    public int size() {
        return items.size();
    }

    public MusicItem get(int index) {
        return items.get(index);
    }
}
