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
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Finds local songs through MediaStore, or by walking storage when the query gives no cursor.
 * Either way, songs of 3000 ms or less are dropped.
 */
public abstract class MusicScanner {
    /**
     * These are compared with the text after a file's last dot.
     */
    public static final ArrayList audioExtensions =
            CollectionsKt.arrayListOf(new String[]{"MP3", "AAC", "M4A", "MP4", "WAV", "3GP", "aac"});

    /**
     * Collects matching files recursively. A root that is not a readable directory yields an empty
     * list, because listFiles() then returns null.
     */
    public static ArrayList collectAudioFiles(File file) {
        var files = new ArrayList<File>();
        var listFiles = file.listFiles();
        if (listFiles != null) {
            for (File listFile : listFiles) {
            final File file2 = listFile;
            var st = file2.getName();

            // The suffix is the text after the last dot, so "a.b.mp3" gives "mp3". A name without
            // a dot is compared whole.
            var suffix = (String) CollectionsKt.last(StringsKt.split(st, new String[]{"."}, false, 0));
            var isAudio = false;
            // Hidden directories are not entered. Like plain files, they only go through the
            // extension check.
            if (!file2.isDirectory() || file2.isHidden()) {
                var iterator = audioExtensions.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    var ext = (String) next;
                    if (StringsKt.equals(ext, suffix, true)) {
                        isAudio = true;
                        break;
                    }
                }
                if (isAudio) {
                    files.add(file2);
                }
            } else {
                files.addAll(collectAudioFiles(file2));
            }
            }
        }

        return files;
    }

    public static ArrayList<Song> scanLocalSongs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList fileList = new ArrayList();
        // The selection is null, so every audio row is read. The last argument only sets the sort
        // order.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null, "is_music");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Missing text columns become empty strings, so the string handling below never
                // sees null.
                var song = new Song();
                var columnIndex = cursor.getColumnIndexOrThrow("_display_name");
                var fileName = cursor.getString(columnIndex);
                if (fileName == null) {
                    fileName = "";
                }
                // The display name, extension included, stays the title unless it contains "-".
                song.setSong(fileName);
                var columnIndex2 = cursor.getColumnIndexOrThrow("artist");
                var artist = cursor.getString(columnIndex2);
                if (artist == null) {
                    artist = "";
                }
                song.setSinger(artist);
                var columnIndex3 = cursor.getColumnIndexOrThrow("_data");
                var filePath = cursor.getString(columnIndex3);
                if (filePath == null) {
                    filePath = "";
                }
                song.setPath(filePath);
                var columnIndex4 = cursor.getColumnIndexOrThrow("duration");
                song.setDuration(cursor.getInt(columnIndex4));
                var columnIndex5 = cursor.getColumnIndexOrThrow("_size");
                var fileSize = cursor.getLong(columnIndex5);
                song.setSize(fileSize);
                // "singer - title.ext" names are split into singer and title
                if (StringsKt.contains(song.getSong(), "-", false)) {
                    // Only the first two parts are used. "Singer - Title.mp3" gives singer
                    // "Singer" and title "Title". In "A - B - C.mp3", the part "C.mp3" is dropped.
                    String[] split = (String[]) StringsKt.split(song.getSong(), new String[]{"-"}, false, 0).toArray(new String[0]);
                    String[] split2 = split;
                    if (split2.length > 1) {
                        song.setSinger(StringsKt.trim(split2[0]).toString());
                        var title = StringsKt.trim(split2[1]).toString();
                        if (StringsKt.contains(title, '.', false)) {
                            // Cuts everything from the last dot on. "Title.mp3" has length 9 and
                            // its dot at index 5, so 4 characters go, leaving "Title".
                            title = StringsKt.dropLast(title, title.length() - title.lastIndexOf('.'));
                        }
                        song.setSong(title);
                    } else {
                        song.setSong(split2[0]);
                        song.setSinger("未知");
                    }
                }
                // Only tracks longer than 3000 ms are kept, which also drops rows whose duration
                // is 0.
                if (song.getDuration() > 3000) {
                    fileList.add(song);
                }
            }
            cursor.close();
        } else {
            File baseDir;
            // When shared storage is not mounted, the app's internal files dir is scanned instead.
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
            Intrinsics.checkNotNull(baseDir);
            var realMusics = collectAudioFiles(baseDir);
            // the app's own external files dir is scanned only when nothing was found
            if (realMusics.isEmpty() && fallbackDir != null) {
                realMusics = collectAudioFiles(fallbackDir);
            }
            // One MediaPlayer and one retriever are reused for every file.
            MediaPlayer mediaPlayer = new MediaPlayer();
            var mmr = new MediaMetadataRetriever();
            var musicList = new ArrayList<Song>();
            for (File file : (ArrayList<File>) realMusics) {
                var song2 = new Song();
                var absolutePath2 = file.getAbsolutePath();
                song2.setPath(absolutePath2);
                song2.setSize(file.length());
                var name = file.getName();

                if (StringsKt.contains(name, "-", false)) {
                    var name2 = file.getName();

                    var split3 = StringsKt.split(name2, new String[]{"-"}, false, 0);
                    if (split3.size() > 1) {
                        song2.setSinger(StringsKt.trim((String) split3.get(0)).toString());
                        var title2 = StringsKt.trim((String) split3.get(1)).toString();
                        if (StringsKt.contains(title2, '.', false)) {
                            title2 = StringsKt.dropLast(title2, title2.length() - title2.lastIndexOf('.'));
                        }
                        song2.setSong(title2);
                    } else {
                        var name3 = file.getName();

                        song2.setSong(name3);
                        song2.setSinger("未知");
                    }
                } else {
                    // A name without "-" keeps its extension in the title.
                    var name4 = file.getName();

                    song2.setSong(name4);
                    song2.setSinger("未知");
                }
                // The MediaPlayer is used for the duration when the metadata value is missing,
                // unparsable or zero, or when the retriever throws.
                try {
                    mmr.setDataSource(file.getAbsolutePath());
                    var extractMetadata = mmr.extractMetadata(9);
                    Integer integer;
                    int metadataDuration;
                    if (extractMetadata != null && (integer = StringsKt.toIntOrNull(extractMetadata)) != null) {
                        metadataDuration = integer;
                    } else {
                        metadataDuration = 0;
                    }
                    song2.setDuration(metadataDuration);
                    if (song2.getDuration() == 0) {
                        song2.setDuration(readDurationMs(mediaPlayer, file));
                    }
                } catch (Exception e2) {
                    song2.setDuration(readDurationMs(mediaPlayer, file));
                }
                // Files whose duration could not be read end up at 0 and are dropped here.
                if (song2.getDuration() > 3000) {
                    musicList.add(song2);
                }
            }
            mediaPlayer.stop();

            mediaPlayer.reset();

            mediaPlayer.release();
            try {
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            fileList.addAll(musicList);
        }
        return fileList;
    }

    /**
     * Returns the duration in ms, or 0 when the file cannot be opened or prepared. Failures are
     * logged and never thrown.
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
