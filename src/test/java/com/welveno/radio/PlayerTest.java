/*
 * Exercises the music player through PlayerBinder-bound view models and the screens that observe
 * them: the player page, the mini bar, the queue dialog and the add-to-channel dialog. Each test
 * binds a fresh PlayerViewModel with bound(), loads songs with play(), and moves Robolectric's
 * paused main-looper clock with advance(), which drives progress updates, song ends and the sleep
 * timer. Songs are empty files in the app's files directory, so the player can open them, and
 * their durations are given in seconds. Room work goes through the single-thread IO executor via
 * io(). waitFor() alternates clock steps with real sleeps for work that finishes off the main
 * thread.
 */
package com.welveno.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.kykj.ytkjradio.R;
import com.welveno.radio.databinding.ActivityPlayMusicBinding;
import com.welveno.radio.databinding.FragmentBottomBarBinding;
import com.welveno.radio.ui.mychannel.BottomBarFragment;
import com.welveno.radio.ui.mychannel.PlayMusicActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import binder.PlayerBinder;
import snow.player.PlaybackState;
import snow.player.PlayMode;
import snow.player.audio.MusicItem;
import snow.player.PlayerClient;
import snow.player.lifecycle.PlayerViewModel;
import snow.player.playlist.Playlist;

/** The player (issue 9 jobs 1-5) and the rules of the snow player stand-in it runs on. */
public class PlayerTest extends AppTest {

    @Test
    public void binderSetsUpAViewModelOnce() {
        // An unbound view model throws IllegalStateException with this exact message, so binding
        // must come before any getter is used.
        PlayerViewModel vm = new PlayerViewModel();
        try {
            vm.getPlayingMusicItem();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("PlayerViewModel not initialized yet.", e.getMessage());
        }
        PlayerBinder.bind(app(), vm);
        assertTrue(vm.initialized);
        PlayerClient client = vm.playerClient;
        // A second bind must keep the same PlayerClient, so observers wired by the first bind stay
        // attached.
        PlayerBinder.bind(app(), vm);
        assertSame(client, vm.playerClient);

        // Another screen's view model sees the same player.
        PlayerViewModel other = new PlayerViewModel();
        PlayerBinder.bind(app(), other);
        // Each view model gets its own client, yet after play() on the first both report the same
        // playing item and state, so the clients share one player.
        assertNotSame(client, other.playerClient);
        play(vm, 1, song("1", 10), song("2", 20));
        assertSame(vm.getPlayingMusicItem().getValue(), other.getPlayingMusicItem().getValue());
        assertEquals(PlaybackState.PLAYING, other.playbackState.getValue());
    }

    @Test
    public void playerPageShowsTheSongItsTimesAndItsControlsWork() {
        PlayerViewModel vm = bound();
        PlayMusicActivity page = page();
        ActivityPlayMusicBinding b = (ActivityPlayMusicBinding) page.getBinding();
        // The 125 s song shows as "02:05" (125 / 60 = 2 minutes, remainder 5 s). The seek bar's
        // max is in whole seconds, not milliseconds.
        play(vm, 0, song("1", 125), song("2", 20), song("3", 30));
        // The page puts the song title in tvSubtitle and the artist in tvTitle, which is why the
        // expected values look swapped.
        assertEquals("title1", b.tvSubtitle.getText().toString());
        assertEquals("artist1", b.tvTitle.getText().toString());
        assertEquals("02:05", b.tvDuration.getText().toString());
        assertEquals(125, b.seekBar.getMax());
        assertEquals(R.drawable.ic_pause, drawable(b.ivPlay));
        // 61.5 s of clock reads as 61 because progress is truncated to whole seconds, giving
        // "01:01" and bar progress 61.
        advance(61_500);
        assertEquals("01:01", b.tvCurrentTime.getText().toString());
        assertEquals(61, b.seekBar.getProgress());

        // Seeking: the bar's seconds go to the player when the touch ends.
        app.channel.actions.PlayMusicSeekBarListener seek = new app.channel.actions.PlayMusicSeekBarListener(page);
        // The bar is read only when tracking stops, so progress 100 becomes a seek to 100 s. It
        // shows as "01:40" once a 10 ms step lets the update post.
        seek.onStartTrackingTouch(b.seekBar);
        b.seekBar.setProgress(100);
        seek.onStopTrackingTouch(b.seekBar);
        advance(10);
        assertEquals("01:40", b.tvCurrentTime.getText().toString());

        b.btnPlay.performClick();
        assertEquals(R.drawable.ic_play, drawable(b.ivPlay));
        // While paused, 5 s of clock leaves the time at "01:40", so progress does not run while
        // paused.
        advance(5_000);
        assertEquals("01:40", b.tvCurrentTime.getText().toString());
        b.btnPlay.performClick();
        assertEquals(R.drawable.ic_pause, drawable(b.ivPlay));

        b.btnNext.performClick();
        assertEquals("title2", b.tvSubtitle.getText().toString());
        // Skipping to the next song resets the shown time to "00:00".
        assertEquals("00:00", b.tvCurrentTime.getText().toString());
        b.btnPrevious.performClick();
        assertEquals("title1", b.tvSubtitle.getText().toString());

        // The mode button cycles list order → single loop → shuffle, and its icon follows.
        ImageView mode = b.getRoot().findViewById(R.id.iv_type);
        // The clock runs 600 ms before the first icon check. The sort icon stands for list order,
        // the starting mode.
        advance(600);
        assertEquals(R.drawable.ic_sort, drawable(mode));
        mode.performClick();
        // The first click moves the view model to LOOP, and the icon follows to the single-loop
        // drawable.
        assertEquals(PlayMode.LOOP, vm.playMode.getValue());
        assertEquals(R.drawable.ic_single, drawable(mode));
        mode.performClick();
        assertEquals(R.drawable.ic_random, drawable(mode));
        mode.performClick();
        assertEquals(R.drawable.ic_sort, drawable(mode));

        b.ivBack.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void playerPageSkipsASongItCannotPlay() {
        PlayerViewModel vm = bound();
        MusicItem missing = song("1", 10);
        // Pointing the uri at a file that song() never created makes this item unplayable. Next
        // from song 0 lands on it, and the player must move on to song 2 and keep playing.
        missing.uri = new File(app().getFilesDir(), "gone.mp3").getPath();
        PlayMusicActivity page = page();
        ActivityPlayMusicBinding b = (ActivityPlayMusicBinding) page.getBinding();
        play(vm, 0, song("0", 10), missing, song("2", 10));
        b.btnNext.performClick();
        advance(10);
        assertEquals("title2", b.tvSubtitle.getText().toString());
        assertEquals(PlaybackState.PLAYING, vm.playbackState.getValue());
    }

    @Test
    public void miniBarHidesWithoutASongShowsThePlayingOneAndControlsIt() {
        // A bare host activity holds the bar, so the bar runs outside the player page and brings
        // its own view model.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BottomBarFragment bar = new BottomBarFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bar).commitNow();
        FragmentBottomBarBinding b = (FragmentBottomBarBinding) bar.getBinding();
        // With no playlist the bar's root is GONE. The cover's spin is stopped so that advancing
        // the clock does not run the animation.
        assertEquals(View.GONE, b.getRoot().getVisibility());
        noSpin(b.ivCover);

        // The bar's own view model is fed directly, so no bound() call is needed here.
        play(bar.getPlayerViewModel(), 0, song("1", 10), song("2", 10));
        assertEquals(View.VISIBLE, b.getRoot().getVisibility());
        assertEquals("title1", b.tvTitle.getText().toString());
        // The bar prefixes the artist with "- ", unlike the player page.
        assertEquals("- artist1", b.tvSubtitle.getText().toString());
        assertEquals(R.drawable.ic_bar_pause, drawable(b.ivPlay));

        b.btnPlayPause.performClick();
        assertEquals(PlaybackState.PAUSED, bar.getPlayerViewModel().playbackState.getValue());
        assertEquals(R.drawable.ic_bar_play, drawable(b.ivPlay));
        b.btnNext.performClick();
        assertEquals("title2", b.tvTitle.getText().toString());
        b.btnPrevious.performClick();
        assertEquals("title1", b.tvTitle.getText().toString());

        // A click anywhere on the bar starts PlayMusicActivity. The shadow hands back the intent
        // the host started.
        b.getRoot().performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayMusicActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void playQueueMarksThePlayingSongAndATapPlaysAnotherAndCloses() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PlayerViewModel vm = bound();
        // Position 1 starts the middle of three 100 s songs, so the queue should mark row 1.
        play(vm, 1, song("0", 100), song("1", 100), song("2", 100));
        com.welveno.radio.dialog.ChannelListDialog queue = new com.welveno.radio.dialog.ChannelListDialog();
        queue.show(host.getSupportFragmentManager(), "ChannelListDialog");
        // 10 ms of clock lets the dialog create its view and fill its rows.
        advance(10);
        assertEquals("播放列表", queue.binding.tvTitle.getText().toString());
        List<com.welveno.radio.ui.mychannel.adapter.ChannelListModel> rows = queue.getAdapter().getData();
        assertEquals(3, rows.size());
        assertEquals("title0", rows.get(0).getMusicItem().title);
        assertFalse(rows.get(0).getSelect());
        // Only the playing row is flagged as selected.
        assertTrue(rows.get(1).getSelect());

        androidx.recyclerview.widget.RecyclerView list = queue.binding.rvChannels;
        // RecyclerView creates no view holders until it is measured and laid out. 1080×4000 fits
        // all three rows, so position 2 has a holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        advance(10);
        assertEquals("2", playing(vm));
        assertEquals(PlaybackState.PLAYING, vm.playbackState.getValue());
        // The dialog counts as closed if it is no longer added, has no dialog, or its dialog is
        // not showing.
        assertFalse(queue.isAdded() && queue.getDialog() != null && queue.getDialog().isShowing());
    }

    @Test
    public void addButtonPutsThePlayingSongIntoTheChosenChannel() {
        // The channel and local-song rows are inserted through io() before the page opens, so the
        // add dialog can list the channel.
        long channel = io(() -> db.DatabaseHelper.database.channelDao().insert(new entity.ChannelEntity(0, "晨读")));
        MusicItem item = song("x", 100);
        long local = io(() -> db.DatabaseHelper.database.localMusicDao()
                .insertLocalMusicItem(new model.LocalMusicItem(0, item.title, item.artist, item.uri, 1, 100_000)));
        // The played item's musicId must carry the local row's id, because the final check looks
        // up the (channel, local) pair.
        item.musicId = String.valueOf(local);
        PlayerViewModel vm = bound();
        PlayMusicActivity page = page();
        play(vm, 0, item);
        ((ActivityPlayMusicBinding) page.getBinding()).btnAddChannel.performClick();
        androidx.recyclerview.widget.RecyclerView list =
                org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rv_channels);
        com.welveno.radio.ui.mychannel.adapter.AddChannelAdapter rows =
                (com.welveno.radio.ui.mychannel.adapter.AddChannelAdapter) list.getAdapter();
        // The channel list loads off the main thread, so waitFor steps clock and real time until
        // the new channel's row appears.
        waitFor(() -> row(rows, channel) >= 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(row(rows, channel)).itemView.performClick();
        // The insert also finishes off the main thread, and the success toast marks when it has
        // been done.
        waitFor(() -> "添加成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(io(() -> db.DatabaseHelper.database.channelMusicDao().find(channel, local)) != null);
    }

    @Test
    public void nextAndPreviousAtTheEndsOfTheListInEachMode() {
        PlayerViewModel vm = bound();
        // Playback starts at the last of three songs to test both ends of the list.
        play(vm, 2, song("0", 10), song("1", 10), song("2", 10));
        // Next from the last song wraps to the first, and previous from the first wraps back to
        // the last.
        vm.playerClient.skipToNext();
        assertEquals("0", playing(vm));
        vm.playerClient.skipToPrevious();
        assertEquals("2", playing(vm));

        // At the end of a song: list order moves on and wraps, single loop replays, shuffle picks another.
        advance(10_000);
        // 10 s of clock ends the 10 s song "2", and list order wraps to "0".
        assertEquals("0", playing(vm));
        vm.playerClient.setPlayMode(PlayMode.LOOP);
        advance(10_000);
        // In LOOP the finished song restarts rather than moving on, so progress is back to 0.
        assertEquals("0", playing(vm));
        assertEquals(0, (int) vm.playProgress.getValue());
        // An explicit next still moves on in LOOP; only the song's end repeats.
        vm.playerClient.skipToNext();
        assertEquals("1", playing(vm));
        vm.playerClient.setPlayMode(PlayMode.SHUFFLE);
        // In shuffle, each of ten skips lands on a different song from the one before.
        for (int i = 0; i < 10; i++) {
            String before = playing(vm);
            vm.playerClient.skipToNext();
            assertFalse(before.equals(playing(vm)));
        }
    }

    @Test
    public void seekStaysWithinTheSongAndPlayPauseByPositionToggles() {
        PlayerViewModel vm = bound();
        play(vm, 0, song("0", 10), song("1", 10));
        // seekTo takes milliseconds while playProgress is in seconds, so 4000 ms reads as 4.
        vm.playerClient.seekTo(4_000);
        assertEquals(4, (int) vm.playProgress.getValue());
        // A negative seek clamps to 0.
        vm.playerClient.seekTo(-5);
        assertEquals(0, (int) vm.playProgress.getValue());
        // Seeking past the end ends the song, and the list moves on.
        vm.playerClient.seekTo(99_000);
        // 99 000 ms clamps to the 10 s duration. The end is reached, and a 10 ms step moves
        // playback on to "1".
        assertEquals(10, (int) vm.playProgress.getValue());
        advance(10);
        assertEquals("1", playing(vm));

        // playPause with a playlist position plays song 0 while "1" is playing. A second call on
        // the now-playing position toggles it to paused.
        vm.playerClient.playPause(0);
        assertEquals("0", playing(vm));
        assertEquals(PlaybackState.PLAYING, vm.playbackState.getValue());
        vm.playerClient.playPause(0);
        assertEquals(PlaybackState.PAUSED, vm.playbackState.getValue());
    }

    @Test
    public void sleepTimerCountsDownThenPausesOrIsCancelled() {
        PlayerViewModel vm = bound();
        play(vm, 0, song("0", 600));
        List<Object> texts = new ArrayList<>();
        // The time left is mapped to mm:ss text, and every value is recorded so the latest can be
        // read.
        androidx.lifecycle.Transformations.map(vm.sleepTimerTimeLeft, new mapper.PlayerMapper<Integer, String>(vm, 5))
                .observeForever(texts::add);
        // A 90 000 ms timer reads "01:30". After 31 s, 59 s remain ("00:59"). After 59 s more it
        // reaches "00:00", the timer stops and playback pauses.
        vm.startSleepTimer(90_000);
        assertTrue(vm.sleepTimerStarted.getValue());
        assertEquals("01:30", texts.get(texts.size() - 1));
        advance(31_000);
        assertEquals("00:59", texts.get(texts.size() - 1));
        advance(59_000);
        assertEquals("00:00", texts.get(texts.size() - 1));
        assertFalse(vm.sleepTimerStarted.getValue());
        assertEquals(PlaybackState.PAUSED, vm.playbackState.getValue());

        // Playback resumes, a 60 s timer starts and is cancelled after 1 s. Then 120 s pass
        // without a pause, so cancelling stops the countdown.
        vm.playerClient.playPause();
        vm.startSleepTimer(60_000);
        advance(1_000);
        vm.cancelSleepTimer();
        advance(120_000);
        assertFalse(vm.sleepTimerStarted.getValue());
        assertEquals(PlaybackState.PLAYING, vm.playbackState.getValue());
    }

    // --- helpers -------------------------------------------------------------------------------

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The player page, its cover's endless spin stopped (Robolectric would run its 10 s turn on the clock). */
    private static PlayMusicActivity page() {
        // setup() runs the activity through create, start and resume before the cover is looked
        // up.
        PlayMusicActivity page = Robolectric.buildActivity(PlayMusicActivity.class).setup().get();
        noSpin(page.findViewById(R.id.iv_cover));
        return page;
    }

    private static void noSpin(View cover) {
        // A layout without the cover view yields null, which is skipped.
        if (cover != null) {
            cover.clearAnimation();
        }
    }

    private static int row(com.welveno.radio.ui.mychannel.adapter.AddChannelAdapter rows, long channel) {
        // A linear search by channel id that skips rows without an entity. It returns -1 while the
        // channel is not yet loaded, which waitFor keeps retrying.
        for (int i = 0; i < rows.getData().size(); i++) {
            entity.ChannelEntity e = rows.getData().get(i).getEntity();
            if (e != null && e.id == channel) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A single thread means Room calls run one at a time in submission order, off the test's main
     * thread.
     */
    private static final java.util.concurrent.ExecutorService IO = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** Room refuses the main thread, which is the test's thread. */
    private static <T> T io(java.util.concurrent.Callable<T> call) {
        try {
            // get() blocks until the call ends. Any failure, including one thrown inside the call,
            // is wrapped in AssertionError so the test fails with its cause.
            return IO.submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the IO dispatcher work and the paused main looper run, 10 ms of clock at a time. */
    protected static void waitFor(java.util.function.BooleanSupplier condition) {
        // At most 1500 steps: 15 s of clock and about 7.5 s of real sleep. The final assert fails
        // the test if the condition never held.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            advance(10);
            try {
                // A real sleep gives background threads time to run, which moving the paused clock
                // alone does not.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private static PlayerViewModel bound() {
        PlayerViewModel vm = new PlayerViewModel();
        PlayerBinder.bind(app(), vm);
        return vm;
    }

    /** A song backed by a file, so the player can start it; duration in seconds, as the screens write it. */
    private static MusicItem song(String id, int seconds) {
        // The file name comes from the id, so songs sharing an id share one file. createNewFile
        // leaves an existing file in place.
        File file = new File(app().getFilesDir(), "song" + id + ".mp3");
        try {
            file.createNewFile();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        MusicItem item = new MusicItem();
        item.musicId = id;
        item.title = "title" + id;
        item.artist = "artist" + id;
        item.uri = file.getPath();
        item.duration = seconds;
        item.autoDuration = true;
        return item;
    }

    private static void play(PlayerViewModel vm, int position, MusicItem... songs) {
        // The third argument starts playback at once. A 10 ms step lets the new state reach the
        // LiveData observers.
        vm.playerClient.setPlaylist(new Playlist("", Arrays.asList(songs), true, null), position, true);
        advance(10);
    }

    private static String playing(PlayerViewModel vm) {
        // Throws NullPointerException if nothing is playing.
        return vm.getPlayingMusicItem().getValue().musicId;
    }

    private static int drawable(ImageView view) {
        // Compares the resource id the drawable was created from, not the image itself.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void advance(long ms) {
        // Runs every main-looper task that falls due while moving the clock ahead by the given
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
