/*
 * Builds the list of local songs. scanLocalSongs first asks MediaStore for audio rows. Only when
 * that query returns no cursor does it walk storage with collectAudioFiles and read each file's
 * duration from MediaMetadataRetriever, falling back to readDurationMs with one shared
 * MediaPlayer. Both paths derive singer and title from an "artist - title" file name and keep only
 * songs longer than 3000 ms.
 */
package app.dialogs;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.welveno.radio.database.entity.Song;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class MusicScanner {
    /**
     * Extensions are compared ignoring case, so "aac" and "AAC" match the same files.
     */
    public static final ArrayList audioExtensions =
            CollectionsKt.arrayListOf(new String[]{"MP3", "AAC", "M4A", "MP4", "WAV", "3GP", "aac"});

    /**
     * Recursively gathers audio files under dir; when listFiles returns null (dir is not a
     * directory or cannot be read), that level adds nothing.
     */
    public static ArrayList collectAudioFiles(File dir) {
        var files = new ArrayList<File>();
        var children = dir.listFiles();
        if (children != null) {
            for (File child : children) {

            // The suffix is the text after the last dot, so "a.b.mp3" gives "mp3", and a name
            // without a dot is compared whole.
            var suffix = (String) CollectionsKt.last(StringsKt.split(child.getName(), new String[]{"."}, false, 0));
            var isAudio = false;
            // Hidden directories are not descended into; like files, they are kept only if their
            // suffix matches.
            if (!child.isDirectory() || child.isHidden()) {
                var iterator = audioExtensions.iterator();
                while (iterator.hasNext()) {
                    var ext = (String) iterator.next();
                    if (StringsKt.equals(ext, suffix, true)) {
                        isAudio = true;
                        break;
                    }
                }
                if (isAudio) {
                    files.add(child);
                }
            } else {
                files.addAll(collectAudioFiles(child));
            }
            }
        }

        return files;
    }

    /**
     * Returns songs from MediaStore, or from a file scan when the query cursor is null, each with
     * name, singer, path, size and a duration in ms.
     */
    public static ArrayList<Song> scanLocalSongs(Context context) {
        ArrayList songs = new ArrayList();
        // No projection or selection is given, so every audio row and column is read, and
        // "is_music" is passed as the sort order.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null, "is_music");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                var song = new Song();
                // A missing text column becomes an empty string, so the name checks below always
                // work on a string.
                var nameColumn = cursor.getColumnIndexOrThrow("_display_name");
                var fileName = cursor.getString(nameColumn);
                if (fileName == null) {
                    fileName = "";
                }
                song.setSong(fileName);
                var artistColumn = cursor.getColumnIndexOrThrow("artist");
                var artist = cursor.getString(artistColumn);
                if (artist == null) {
                    artist = "";
                }
                song.setSinger(artist);
                var pathColumn = cursor.getColumnIndexOrThrow("_data");
                var filePath = cursor.getString(pathColumn);
                if (filePath == null) {
                    filePath = "";
                }
                song.setPath(filePath);
                var durationColumn = cursor.getColumnIndexOrThrow("duration");
                song.setDuration(cursor.getInt(durationColumn));
                var sizeColumn = cursor.getColumnIndexOrThrow("_size");
                var fileSize = cursor.getLong(sizeColumn);
                song.setSize(fileSize);
                // "singer - title.ext" names are split into singer and title
                if (StringsKt.contains(song.getSong(), "-", false)) {
                    // For example, "Singer - Title.mp3" gives singer "Singer" and title "Title":
                    // dropLast removes 4 characters, the length 9 minus the last dot's index 5.
                    // Only the first two parts are used, so "A-B-C.mp3" gives the title "B".
                    String[] parts = StringsKt.split(song.getSong(), new String[]{"-"}, false, 0).toArray(new String[0]);
                    if (parts.length > 1) {
                        song.setSinger(StringsKt.trim(parts[0]).toString());
                        var title = StringsKt.trim(parts[1]).toString();
                        if (StringsKt.contains(title, '.', false)) {
                            title = StringsKt.dropLast(title, title.length() - title.lastIndexOf('.'));
                        }
                        song.setSong(title);
                    } else {
                        song.setSong(parts[0]);
                        song.setSinger("未知");
                    }
                }
                // Only rows longer than 3000 ms are kept, so a clip of exactly 3 s is dropped.
                if (song.getDuration() > 3000) {
                    songs.add(song);
                }
            }
            cursor.close();
        } else {
            File baseDir;
            // The scan starts at external storage when it is mounted, otherwise at the app's
            // internal files dir.
            if (Environment.getExternalStorageState().equals("mounted")) {
                baseDir = Environment.getExternalStorageDirectory();
            } else {
                baseDir = context.getFilesDir().getAbsoluteFile();
            }
            File fallbackDir = null;
            var externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                fallbackDir = externalFilesDir.getAbsoluteFile();
            }
            var audioFiles = collectAudioFiles(baseDir);
            // the app's own external files dir is scanned only when nothing was found
            if (audioFiles.isEmpty() && fallbackDir != null) {
                audioFiles = collectAudioFiles(fallbackDir);
            }
            // One player and one retriever serve every file, and both are released after the loop.
            MediaPlayer mediaPlayer = new MediaPlayer();
            var retriever = new MediaMetadataRetriever();
            var musicList = new ArrayList<Song>();
            for (File file : (ArrayList<File>) audioFiles) {
                var song = new Song();
                song.setPath(file.getAbsolutePath());
                song.setSize(file.length());
                var name = file.getName();

                // A name without a dash keeps the full file name, extension included, and gets the
                // placeholder singer.
                if (StringsKt.contains(name, "-", false)) {
                    var parts = StringsKt.split(name, new String[]{"-"}, false, 0);
                    if (parts.size() > 1) {
                        song.setSinger(StringsKt.trim((String) parts.get(0)).toString());
                        var title = StringsKt.trim((String) parts.get(1)).toString();
                        if (StringsKt.contains(title, '.', false)) {
                            title = StringsKt.dropLast(title, title.length() - title.lastIndexOf('.'));
                        }
                        song.setSong(title);
                    } else {
                        song.setSong(name);
                        song.setSinger("未知");
                    }
                } else {
                    song.setSong(name);
                    song.setSinger("未知");
                }
                try {
                    retriever.setDataSource(file.getAbsolutePath());
                    var durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    Integer parsed;
                    int metadataDuration;
                    // A missing or non-numeric duration counts as 0 and sends the file to
                    // readDurationMs, and so does any exception thrown by the retriever.
                    if (durationText != null && (parsed = StringsKt.toIntOrNull(durationText)) != null) {
                        metadataDuration = parsed;
                    } else {
                        metadataDuration = 0;
                    }
                    song.setDuration(metadataDuration);
                    if (song.getDuration() == 0) {
                        song.setDuration(readDurationMs(mediaPlayer, file));
                    }
                } catch (Exception e) {
                    song.setDuration(readDurationMs(mediaPlayer, file));
                }
                // The same 3000 ms cutoff applies as on the MediaStore path.
                if (song.getDuration() > 3000) {
                    musicList.add(song);
                }
            }
            mediaPlayer.stop();

            mediaPlayer.reset();

            mediaPlayer.release();
            // A failed retriever release is only printed, and the collected songs are still
            // returned.
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            songs.addAll(musicList);
        }
        return songs;
    }

    /**
     * Prepares the shared player on the file synchronously and returns its duration in ms. If any
     * step throws, it logs the path and message and returns 0, which the 3000 ms cutoff then
     * drops.
     */
    public static int readDurationMs(MediaPlayer player, File file) {
        var durationMs = 0;
        try {
            // the player is shared across files and must be idle before a new data source
            player.reset();
            player.setDataSource(file.getAbsolutePath());
            player.prepare();
            durationMs = player.getDuration();
        } catch (Exception e) {
            var stringBuilder = new StringBuilder();
            stringBuilder.append("file->");
            stringBuilder.append(file.getAbsolutePath());
            stringBuilder.append(" read media duration failed, message-> ");
            stringBuilder.append(e.getMessage());
            Log.e("Exception", stringBuilder.toString());
            durationMs = 0;
        }
        return durationMs;
    }
}
