/*
 * Exercises the local-music tab, LocalMusicFragment hosted in a bare AppCompatActivity, and the
 * local programs page LocalMusicActivity under Robolectric. Songs are seeded as rows in the shadow
 * MediaStore audio table, the permission request is answered by hand through answer(), and the
 * tests then poll until the background scan or Room queries fill the adapters. The activity field
 * must hold the activity of the screen under test, because answer(), started() and the settings
 * check read from it. Rows are read by laying the RecyclerView out at a fixed size, and database
 * fixtures go through io() off the main thread.
 */
package com.welveno.radio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kykj.ytkjradio.R;
import com.welveno.radio.ui.local.LocalMusicFragment;
import com.welveno.radio.ui.mychannel.LocalMusicActivity;
import com.welveno.radio.ui.mychannel.PlayMusicActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import ads.AdState;
import app.dialogs.MmkvSettings;
import db.DatabaseHelper;
import entity.ChannelEntity;
import entity.ChannelProgram;
import model.LocalMusicItem;
import snow.player.lifecycle.PlayerViewModel;

/**
 * The 本地音乐 tab (issue 8 jobs 1-4): permission pane, scan, list with ad slots, play; and the local programs
 * page's import and delete (jobs 5-7).
 */
public class LocalAdsTest extends AppTest {
    /**
     * Permissions granted when a test accepts on the test's SDK; the test below Android 13 grants
     * READ_EXTERNAL_STORAGE instead.
     */
    private static final String[] PERMISSIONS = {
            "android.permission.READ_MEDIA_AUDIO", "android.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK"};
    /**
     * Set by tab() or by a test that builds LocalMusicActivity; answer() and started() act on it,
     * so it must point at the screen that made the request.
     */
    private AppCompatActivity activity;

    @Test
    public void withoutPermissionThePromptAsksAndADenialOffersTheSettings() {
        LocalMusicFragment tab = tab();
        // Nothing is granted yet, so the list pane is hidden and the no-permission pane shows.
        assertEquals(View.GONE, tab.getBinding().llMusicList.getVisibility());
        assertEquals(View.VISIBLE, tab.getBinding().llNoPer.getVisibility());

        tab.getBinding().llStartScanning.performClick();
        // Idling lets the explanation dialog show before the request is answered.
        idle();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("用于获取本地音乐", text(tips, R.id.must_permission_desc_tv));
        // A denied answer closes the explanation dialog and shows a second dialog that offers the
        // settings.
        answer(PackageManager.PERMISSION_DENIED);
        assertTrue(!tips.isShowing());
        Dialog reject = ShadowDialog.getLatestDialog();
        assertTrue(text(reject, R.id.tv_content).contains("存储权限已关闭"));

        reject.findViewById(R.id.btn_confirm).performClick();
        // Confirm opens this app's details settings page through a package: URI; the tab keeps its
        // no-permission pane because nothing was granted.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertEquals(View.VISIBLE, tab.getBinding().llNoPer.getVisibility());
    }

    @Test
    public void grantingScansTheSongsIntoAListWithAdSlots() {
        // Seven songs, of which short.mp3 at 3000 ms is dropped, leaving six in adList.
        song("Singer - Title.mp3", 5000);
        song("short.mp3", 3000);
        song("b.mp3", 9000);
        song("c.mp3", 9000);
        song("d.mp3", 9000);
        song("e.mp3", 9000);
        song("f.mp3", 9000);
        LocalMusicFragment tab = tab();
        tab.getBinding().llStartScanning.performClick();
        idle();
        // The grant is recorded in the shadow before answering, so the callback and any later
        // permission check agree.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        answer(PackageManager.PERMISSION_GRANTED);
        // The scan runs off the main thread, so the test polls until all six kept songs are in
        // adList.
        waitFor(() -> tab.adapter.adList.size() == 6);

        assertEquals(View.VISIBLE, tab.getBinding().llMusicList.getVisibility());
        assertEquals(View.GONE, tab.getBinding().llNoPer.getVisibility());
        assertEquals(View.VISIBLE, tab.getBinding().tvPlayHome.getVisibility());
        // "Singer - Title" is split, songs of 3 s or less are dropped, an ad slot comes before song 2, 5, ...
        LocalMusicItem first = (LocalMusicItem) tab.adapter.adList.get(0);
        assertEquals("Title", first.title);
        assertEquals("Singer", first.artist);
        assertEquals(Arrays.asList("Title", "b.mp3", "ad", "c.mp3", "d.mp3", "e.mp3", "ad", "f.mp3"), rows(tab));
        // One slot loads at a time: when the first slot's load has ended, the second one loads.
        row(tab, 0);
        idle();
        row(tab, 0);
        assertTrue(((AdState) tab.adapter.dataList.get(2)).isFailed());
        assertTrue(((AdState) tab.adapter.dataList.get(6)).isFailed());
    }

    @Test
    public void aRowPlaysItsSongCountingOnlySongsAndPlayAllStartsAtTheFirst() {
        song("a.mp3", 9000);
        song("b.mp3", 9000);
        song("c.mp3", 9000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        LocalMusicFragment tab = tab();
        waitFor(() -> tab.adapter.adList.size() == 3);
        // With three songs the ad slot sits at index 2, so row 3 holds the third song.
        assertEquals(Arrays.asList("a.mp3", "b.mp3", "ad", "c.mp3"), rows(tab));
        PlayerViewModel player = (PlayerViewModel) tab.playerViewModel.getValue();

        // Row 3 plays c.mp3 because the play index counts only songs and skips the slot at index
        // 2.
        row(tab, 3).performClick();
        idle();
        assertEquals(PlayMusicActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("c.mp3", player.getPlayingMusicItem().getValue().title);
        // Playing from this tab also stores the channel-list dialog title under
        // CHANNEL_LIST_DIALOG_TITLE_KEY.
        assertEquals("本地节目", MmkvSettings.get("", "CHANNEL_LIST_DIALOG_TITLE_KEY"));

        // Play-all starts at the first song, here a.mp3.
        tab.getBinding().tvPlayHome.performClick();
        idle();
        assertEquals(PlayMusicActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("a.mp3", player.getPlayingMusicItem().getValue().title);
    }

    @Test
    public void anEmptyScanShowsTheEmptyViewAndPlaysNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        LocalMusicFragment tab = tab();
        // With no songs adList stays empty, so the wait is on dataList reaching its two rows: the
        // empty view at row 0 and an ad slot at row 1.
        waitFor(() -> tab.adapter.dataList.size() == 2);
        // Play-all is hidden as INVISIBLE, not GONE, and a tap on it only toasts.
        assertEquals(View.INVISIBLE, tab.getBinding().tvPlayHome.getVisibility());
        assertTrue(tab.adapter.dataList.get(1) instanceof AdState);
        View emptyRow = row(tab, 0);
        assertNotNull(emptyRow);
        assertTrue(((android.view.ViewGroup) emptyRow.findViewById(R.id.container)).getChildAt(0) == tab.adapter.emptyView);
        // Bound into another holder, the one empty view moves there.
        RecyclerView.ViewHolder other = tab.adapter.createViewHolder(tab.getBinding().recyclerView, 0);
        tab.adapter.bindViewHolder(other, 0);
        assertTrue(((android.view.ViewGroup) other.itemView.findViewById(R.id.container)).getChildAt(0) == tab.adapter.emptyView);

        tab.getBinding().tvPlayHome.performClick();
        idle();
        assertEquals("暂无内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void belowAndroid13ReadAccessIsAskedForAndShowsTheList() {
        song("a.mp3", 9000);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is faked to Android 11, where the tab asks only for READ_EXTERNAL_STORAGE; the
        // finally block restores the real value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        try {
            LocalMusicFragment tab = tab();
            tab.getBinding().llStartScanning.performClick();
            idle();
            assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                    shadowOf(activity).getLastRequestedPermission().requestedPermissions);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            answer(PackageManager.PERMISSION_GRANTED);
            waitFor(() -> tab.adapter.adList.size() == 1);
            // Opened again, the tab lists the songs at once.
            LocalMusicFragment again = tab();
            assertEquals(View.VISIBLE, again.getBinding().llMusicList.getVisibility());
            waitFor(() -> again.adapter.adList.size() == 1);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void localProgramsImportTheDeviceSongsListThemAndPlay() {
        song("Singer - Title.mp3", 5000);
        song("b.mp3", 9000);
        LocalMusicActivity page = Robolectric.buildActivity(LocalMusicActivity.class).setup().get();
        // activity is pointed at this page so answer() and started() act on it.
        activity = page;
        idle();
        page.getBinding().btnAddMusic.performClick();
        idle();
        Dialog tips = ShadowDialog.getLatestDialog();
        // This page shows its own explanation text, different from the tab's.
        assertEquals("为您提供本地节目服务", text(tips, R.id.must_permission_desc_tv));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        answer(PackageManager.PERMISSION_GRANTED);
        // The import ends with a toast while the adapter fills on its own schedule, so each is
        // waited for.
        waitFor(() -> "导入完成".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> page.localMusicAdapter.getData().size() == 2);
        assertEquals("（共2集）", page.getBinding().tvCount.getText().toString());
        assertEquals("Title", ((LocalMusicItem) page.localMusicAdapter.getData().get(0)).title);

        // Row 1 plays b.mp3, the second imported song.
        row(page.getBinding().recyclerView, 1).performClick();
        idle();
        assertEquals(PlayMusicActivity.class.getName(), started().getComponent().getClassName());
        PlayerViewModel player = (PlayerViewModel) page.playerViewModelLazy.getValue();
        assertEquals("b.mp3", player.getPlayingMusicItem().getValue().title);
    }

    @Test
    public void localProgramsDeleteTheSelectedSongsWithTheirChannelLinks() {
        // Fixtures: one channel, songs x and y, and one link from x to the channel; afterwards
        // both the song query and the channel's link count must be zero.
        long channel = io(() -> DatabaseHelper.database.channelDao().insert(new ChannelEntity(0, "A")));
        long x = io(() -> DatabaseHelper.database.localMusicDao()
                .insertLocalMusicItem(new LocalMusicItem(0, "x", "s", "/music/x.mp3", 1, 9000)));
        io(() -> DatabaseHelper.database.localMusicDao()
                .insertLocalMusicItem(new LocalMusicItem(0, "y", "s", "/music/y.mp3", 1, 9000)));
        io(() -> DatabaseHelper.database.channelMusicDao().insert(new ChannelProgram(x, channel)));
        LocalMusicActivity page = Robolectric.buildActivity(LocalMusicActivity.class).setup().get();
        waitFor(() -> page.localMusicAdapter.getData().size() == 2);

        // Management mode is entered first; select-all then marks both rows for the delete.
        page.getBinding().btnManagementModel.performClick();
        page.getBinding().cbSelectAll.setChecked(true);
        page.getBinding().btnMusicDelete.performClick();
        waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> page.localMusicAdapter.getData().isEmpty());
        assertEquals(0, (int) io(() -> DatabaseHelper.database.localMusicDao().queryByType(2).size()));
        // Deleting a song also removes its channel link, so the channel's count drops to 0.
        assertEquals(0, (int) io(() -> DatabaseHelper.database.channelMusicDao().countByChannel(channel)));
    }

    private LocalMusicFragment tab() {
        // Each call builds a new bare activity and reassigns activity, so answer() and started()
        // act on the newest tab's activity.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LocalMusicFragment tab = new LocalMusicFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
        return tab;
    }

    /** A song as the device's media store lists it. */
    private static void song(String name, int durationMs) {
        // Raw column names are written; is_music 1 marks the row as music and duration in
        // milliseconds is what the 3 s cut tests against.
        ContentValues values = new ContentValues();
        values.put("_display_name", name);
        values.put("relative_path", "Music/");
        values.put("duration", durationMs);
        values.put("is_music", 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Answers the permission request PermissionX made with the given result for each permission. */
    private void answer(int result) {
        // Replies to the last request recorded on activity with the same result for every
        // permission, e.g. two permissions and GRANTED give {0, 0}.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // Calling the activity's callback directly delivers the result where the request was made;
        // idling then runs what the app posts in reply.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    private static java.util.List<String> rows(LocalMusicFragment tab) {
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (Object row : tab.adapter.dataList) {
            // Ad slots read as "ad" and songs as their title, so one list compares the whole row
            // order.
            rows.add(row instanceof AdState ? "ad" : ((LocalMusicItem) row).title);
        }
        return rows;
    }

    private static View row(LocalMusicFragment tab, int position) {
        return row(tab.getBinding().recyclerView, position);
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at 1080x1920 creates and binds holders for the rows in view;
        // without the layout, or for a row off screen, findViewHolderForAdapterPosition returns
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Room refuses the main thread, which is the test's thread. */
    private static <T> T io(Callable<T> call) {
        try {
            // Runs the call on a new single-thread executor and blocks for its result; any
            // failure, including one thrown inside the call, becomes an AssertionError that fails
            // the test.
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private Intent started() {
        // Takes the oldest start recorded on activity off the queue and fails if none was made.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Advances the main looper's clock by 600 ms and runs every task due by then, delayed ones
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

}
