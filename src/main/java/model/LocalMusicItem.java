/*
 * A Room entity for one local_music row, with a no-argument constructor for Room and a full one
 * for code that builds items.
 */
package model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A song of the user's local library. uri holds the file path and duration is in ms. The local
 * list and its count read type 2 only, so every new item starts with type 2.
 * The rename writes name and path: they are title and uri under another name.
 */
@Entity(tableName = "local_music", indices = {@Index("title")})
public class LocalMusicItem {
    // With autoGenerate, an id of 0 on insert lets Room assign the next id, which is how items
    // built with id 0 become new rows.
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String title;
    public String artist;
    public String uri;
    public long size;
    public int duration;
    // Set by the field initializer, so both constructors start at 2.
    public int type = 2;

    public LocalMusicItem() {
    }

    // Ignored by Room, which builds rows through the empty constructor and fills the public
    // fields.
    @Ignore
    public LocalMusicItem(long id, String title, String artist, String uri, long size, int duration) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.uri = uri;
        this.size = size;
        this.duration = duration;
    }

    public String getName() {
        return title;
    }

    public void setName(String name) {
        this.title = name;
    }

    public String getPath() {
        return uri;
    }

    public void setPath(String path) {
        this.uri = path;
    }
}
