/*
 * Drives the channel page, its links to the player and its channel pickers through real activities
 * and dialogs over a Room database. Each test checks both the screen and the rows behind it. Tests
 * seed data through the helpers at the bottom, which run every DAO call on one background thread.
 * They open pages with open and poll with waitFor, because loading and writes finish off the main
 * thread. row lays a list out so its holders exist, and the picker helpers click through dialogs
 * the way a user does.
 */
package com.welveno.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.kykj.ytkjradio.R;
import com.welveno.radio.database.RadioDatabase;
import com.welveno.radio.databinding.ActivityPlayMusicBinding;
import com.welveno.radio.databinding.FragmentBottomBarBinding;
import com.welveno.radio.dialog.ChannelListDialog;
import com.welveno.radio.dialog.AddChannelBottomDialog;
import com.welveno.radio.dialog.AddChannelDialog;
import com.welveno.radio.ui.mychannel.BottomBarFragment;
import com.welveno.radio.ui.mychannel.ChannelListActivity;
import com.welveno.radio.ui.mychannel.LocalMusicActivity;
import com.welveno.radio.ui.mychannel.PlayMusicActivity;
import com.welveno.radio.ui.mychannel.adapter.AddChannelModel;
import com.welveno.radio.ui.mychannel.adapter.ChannelMusicBean;
import com.welveno.radio.ui.mychannel.viewmodel.MyChannelViewModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.channel.actions.MusicMoveCopyCallback;
import app.channel.task.MyChannelRemover;
import db.DatabaseHelper;
import entity.ChannelEntity;
import entity.ChannelProgram;
import model.LocalMusicItem;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import localmusic.MusicListLambda;
import snow.player.lifecycle.PlayerViewModel;

/** The channel page (issue 7 jobs 7-10), its pickers, and the data rules under them (issue 5). */
public class ChannelCoreTest extends AppTest {
    /**
     * A single thread runs every database call in submit order, so the ids and sort values the
     * helpers write follow the order of the calls.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    /** The holder is static, so the database of an earlier test would leak in: build this test's own. */
    @Before
    public void freshDatabase() {
        if (DatabaseHelper.database != null) {
            DatabaseHelper.database.close();
        }
        DatabaseHelper.database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), RadioDatabase.class, "db_radio").build();
    }

    @Test
    public void channelPageShowsSongsInOrderAndPlays() {
        long a = channel("晨读");
        // Songs are linked with sort 2 before sort 1. The page showing first then second therefore
        // proves it sorts by the sort value, not by insert order.
        link(a, song("second"), 2);
        link(a, song("first"), 1);
        ChannelListActivity page = open(a);
        // The name and the rows load asynchronously, so both are polled together rather than read
        // once.
        waitFor(() -> "晨读".contentEquals(page.getBinding().tvChannelName.getText())
                && page.musicAdapter.getData().size() == 2);
        // The count text carries the number of linked rows, 2 here.
        assertEquals("（共2集）", page.getBinding().tvCount.getText().toString());
        assertEquals("first", title(page, 0));
        assertEquals("second", title(page, 1));

        // Play all opens the player page and starts the queue at the first row.
        page.getBinding().btnPlayAll.performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(PlayMusicActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("first", player(page).playerClient.getPlayingMusicItem().title);

        // Tapping the second row opens the player again with that row's song playing.
        row(page.getBinding().recyclerView, 1).performClick();
        assertEquals(PlayMusicActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals("second", player(page).playerClient.getPlayingMusicItem().title);
        // The play queue carries the channel's name, opened from the player page and from the mini bar.
        PlayMusicActivity playerPage = Robolectric.buildActivity(PlayMusicActivity.class, started).setup().get();
        playerPage.findViewById(R.id.iv_cover).clearAnimation();
        ((ActivityPlayMusicBinding) playerPage.getBinding()).btnMusicList.performClick();
        assertEquals("晨读", queueTitle(playerPage.getSupportFragmentManager()));
        BottomBarFragment bar = new BottomBarFragment();
        // commitNow adds the bar at once, so its binding exists before the click below.
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bar).commitNow();
        ((FragmentBottomBarBinding) bar.getBinding()).btnMenu.performClick();
        assertEquals("晨读", queueTitle(bar.getChildFragmentManager()));

        ChannelListActivity empty = open(channel("空"));
        // For an empty channel, play all only shows a toast and starts no activity.
        waitFor(() -> empty.getBinding().tvCount.getText().toString().equals("（共0集）"));
        empty.getBinding().btnPlayAll.performClick();
        assertEquals("暂无内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void manageCopiesMovesAndDeletesSelectedSongs() {
        long a = channel("A");
        long b = channel("B");
        long c = channel("C");
        link(a, song("x"), 1);
        link(a, song("y"), 2);
        ChannelListActivity page = open(a);
        waitFor(() -> page.musicAdapter.getData().size() == 2);

        // Management mode reveals the bar of bulk actions.
        page.getBinding().btnManagementModel.performClick();
        assertEquals(View.VISIBLE, page.getBinding().llManagement.getVisibility());
        // With nothing selected, the management button shows only a toast.
        page.getBinding().btnManagement.performClick();
        assertEquals("请选择节目", ShadowToast.getTextOfLatestToast());

        page.getBinding().cbSelectAll.setChecked(true);
        // Row 0 is A, the page's own channel, so the move is refused and A keeps both links.
        pickInBottomSheet(page, R.id.btn_music_move, "移动到", 0);
        assertEquals("请勿选择当前频道", ShadowToast.getTextOfLatestToast());
        assertEquals(2, count(a));

        // Copy to B (row 1): A keeps its two links and B gains two.
        pickInBottomSheet(page, R.id.btn_music_add, "复制到", 1);
        waitFor(() -> "复制成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, count(a));
        assertEquals(2, count(b));

        // Move to C (row 2): A's list empties and both links now belong to C.
        pickInBottomSheet(page, R.id.btn_music_move, "移动到", 2);
        waitFor(() -> page.musicAdapter.getData().isEmpty() && "移动成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(a));
        assertEquals(2, count(c));

        ChannelListActivity pageB = open(b);
        waitFor(() -> pageB.musicAdapter.getData().size() == 2);
        pageB.getBinding().btnManagementModel.performClick();
        pageB.getBinding().cbSelectAll.setChecked(true);
        // Deleting from B removes only its links. The songs themselves stay, as the type-2 count
        // of 2 shows.
        pageB.getBinding().getRoot().findViewById(R.id.btn_music_delete).performClick();
        waitFor(() -> pageB.musicAdapter.getData().isEmpty());
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(b));
        assertEquals(2, (int) io(() -> DatabaseHelper.database.localMusicDao().countByType(2)));
    }

    @Test
    public void dragOrderSavedByFinishSurvivesReload() {
        long a = channel("A");
        link(a, song("x"), 1);
        link(a, song("y"), 2);
        link(a, song("z"), 3);
        ChannelListActivity page = open(a);
        waitFor(() -> page.musicAdapter.getData().size() == 3);
        page.getBinding().btnManagementModel.performClick();
        // Moves row 0 to position 2, so x, y, z becomes y, z, x: the order read back after
        // reopening.
        new MusicListLambda(page.musicAdapter, 1).invoke(0, 2);
        // Finish writes the order. The toast marks the save as done before the page is opened
        // again.
        page.getBinding().btnFinish.performClick();
        waitFor(() -> "完成".equals(ShadowToast.getTextOfLatestToast()));

        ChannelListActivity again = open(a);
        waitFor(() -> again.musicAdapter.getData().size() == 3);
        assertEquals("y", title(again, 0));
        assertEquals("z", title(again, 1));
        assertEquals("x", title(again, 2));
    }

    @Test
    public void managerPickerListsCountsCreatesInPlaceAndReportsPick() {
        long a = channel("A");
        long b = channel("B");
        link(a, song("x"), 1);
        ChannelListActivity page = open(a);
        waitFor(() -> page.musicAdapter.getData().size() == 1);
        page.getBinding().btnManagementModel.performClick();
        page.getBinding().cbSelectAll.setChecked(true);
        page.getBinding().btnManagement.performClick();
        // The manage sheet's remove button opens the channel picker as a dialog fragment, and idle
        // lets its pending show run.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_manager_remove).performClick();
        idle();
        AddChannelDialog picker = page.addChannelDialog;
        // The picker holds three rows: A with 1 song, B with none, and at index 2 the entry that
        // creates a channel.
        waitFor(() -> picker.mAdapter != null && picker.mAdapter.getData().size() == 3);
        RecyclerView list = picker.viewBinding.rvChannels;
        assertEquals("A", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1集", ((TextView) row(list, 0).findViewById(R.id.tv_count)).getText().toString());
        assertEquals("0集", ((TextView) row(list, 1).findViewById(R.id.tv_count)).getText().toString());

        // B already exists, so the name is refused with a toast and no row is added. The size of 4
        // after creating C confirms this.
        createFromPicker(list, 2, "B");
        waitFor(() -> "已存在".equals(ShadowToast.getTextOfLatestToast()));
        createFromPicker(list, 2, "C");
        // The list reloads in place, with the new channel C at index 2.
        waitFor(() -> picker.mAdapter.getData().size() == 4);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("C", ((AddChannelModel) picker.mAdapter.getData().get(2)).getEntity().name);

        // Picking B moves the selected song there and closes the picker.
        row(list, 1).performClick();
        waitFor(() -> count(b) == 1 && "移动成功！".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !picker.isAdded());
    }

    @Test
    public void songJoinsAChannelOnceAndLeavesWithTheChannel() {
        long a = channel("A");
        song("x");
        List<LocalMusicItem> songs = io(() -> DatabaseHelper.database.localMusicDao().queryByType(2));
        // The local programs page's "add to channel" pick, run on that page as the app does.
        LocalMusicActivity local = Robolectric.buildActivity(LocalMusicActivity.class).setup().get();
        new MusicMoveCopyCallback(local, new ArrayList<>(songs), 2).onIdSelected(a);
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // reset clears the first add's toast, so the wait below can only pass on the second add's
        // toast.
        ShadowToast.reset();
        // Adding the same song again is refused and leaves a single link.
        new MusicMoveCopyCallback(local, new ArrayList<>(songs), 2).onIdSelected(a);
        waitFor(() -> "已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, count(a));

        MyChannelViewModel vm = new MyChannelViewModel();
        ChannelEntity entity = io(() -> DatabaseHelper.database.channelDao().getById(a));
        // Kotlin's launch called from Java. The lambda is the suspend block, and it takes the
        // scope and the continuation that remove receives.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, c) -> new MyChannelRemover(entity, local, vm).remove(c));
        // channelList is set once the remover reloads. An empty list shows A is gone with its
        // links, while the song row itself is kept.
        waitFor(() -> vm.channelList.getValue() != null);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(vm.channelList.getValue().isEmpty());
        assertEquals(0, count(a));
        assertNotNull(io(() -> DatabaseHelper.database.localMusicDao().getLocalMusicItem("x")));
    }

    @Test
    public void renameSongRenamesItsFileAndItsRow() throws Exception {
        // The song's row points at a real file in the app's files directory, so the rename acts on
        // disk.
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File old = new File(dir, "old.mp3");
        assertTrue(old.createNewFile());
        long a = channel("A");
        link(a, io(() -> DatabaseHelper.database.localMusicDao()
                .insertLocalMusicItem(new LocalMusicItem(0, "old", "singer", old.getAbsolutePath(), 1, 1000))), 1);
        // All-files access, which the rename needs on Android 11 and later.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        ChannelListActivity page = open(a);
        waitFor(() -> page.musicAdapter.getData().size() == 1);
        page.getBinding().btnManagementModel.performClick();
        page.getBinding().cbSelectAll.setChecked(true);
        page.getBinding().btnManagement.performClick();
        // Rename in the manage sheet opens a name dialog. The new name keeps the file's directory
        // and its .mp3 extension.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_manager_rename).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        assertEquals("节目名", ((TextView) name.findViewById(R.id.tv_title_name)).getText().toString());
        ((EditText) name.findViewById(R.id.et_name)).setText("new");
        name.findViewById(R.id.btn_confirm).performClick();
        File renamed = new File(dir, "new.mp3");
        // The file checks follow the click with no wait, so the file is renamed during the click
        // itself, while the row's update is polled for.
        assertTrue(renamed.exists());
        assertFalse(old.exists());
        assertEquals("重命名成功！", ShadowToast.getTextOfLatestToast());
        waitFor(() -> io(() -> DatabaseHelper.database.localMusicDao().getLocalMusicItem("new")) != null);
        assertEquals(renamed.getAbsolutePath(), io(() -> DatabaseHelper.database.localMusicDao().getLocalMusicItem("new")).uri);
    }

    @Test
    public void aRowReboundToASongWithASingerShowsTheSinger() {
        long a = channel("A");
        // Song x has an empty singer and sort 1, so row 0 is the row without a singer.
        link(a, io(() -> DatabaseHelper.database.localMusicDao()
                .insertLocalMusicItem(new LocalMusicItem(0, "x", "", "/music/x.mp3", 1, 9000))), 1);
        link(a, song("y"), 2);
        ChannelListActivity page = open(a);
        waitFor(() -> page.musicAdapter.getData().size() == 2);
        assertSingerShownOnRebind(page.getBinding().recyclerView, 0, 1);

        LocalMusicActivity local = Robolectric.buildActivity(LocalMusicActivity.class).setup().get();
        waitFor(() -> local.localMusicAdapter.getData().size() == 2);
        // The local page's order is not fixed here, so the index of the song without a singer is
        // read from the data: 0 if item 0's artist is empty, otherwise 1.
        int none = ((LocalMusicItem) local.localMusicAdapter.getData().get(0)).artist.isEmpty() ? 0 : 1;
        assertSingerShownOnRebind(local.getBinding().recyclerView, none, 1 - none);
    }

    /** Binds the row of the song without a singer, then the same holder to the song with one. */
    private static void assertSingerShownOnRebind(RecyclerView list, int none, int singer) {
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row(list, none));
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tv_singer).getVisibility());
        // Rebinding the same holder mimics recycling: a singer view left GONE by the first bind
        // must become VISIBLE again.
        list.getAdapter().bindViewHolder(holder, singer);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_singer).getVisibility());
    }

    // --- helpers -------------------------------------------------------------------------------

    private static void pickInBottomSheet(ChannelListActivity page, int button, String title, int position) {
        page.getBinding().getRoot().findViewById(button).performClick();
        // The sheet is itself a Dialog, so the latest dialog is the sheet.
        AddChannelBottomDialog sheet = (AddChannelBottomDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.rv_channels);
        assertEquals(title, ((TextView) sheet.findViewById(R.id.tv_title)).getText().toString());
        // The sheet has four rows once loaded. The tests pick rows 0, 1 and 2 as the channels A, B
        // and C, in the order they were created.
        waitFor(() -> sheet.adapter.getData().size() == 4);
        row(list, position).performClick();
        // 600 ms of looper clock must be enough for the sheet to close, since the next line
        // requires it closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(sheet.isShowing());
    }

    private static void createFromPicker(RecyclerView list, int createRow, String name) {
        // Clicking the create entry opens the name dialog, which then becomes the latest dialog.
        row(list, createRow).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.et_name)).setText(name);
        create.findViewById(R.id.btn_confirm).performClick();
    }

    private static ChannelListActivity open(long channelId) {
        // The page reads which channel to show from the channelId extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelListActivity.class).putExtra("channelId", channelId);
        return Robolectric.buildActivity(ChannelListActivity.class, intent).setup().get();
    }

    private static String queueTitle(FragmentManager fragments) {
        // The click shows the dialog fragment through a pending transaction. Running that
        // transaction first lets the lookup by tag find it.
        fragments.executePendingTransactions();
        return ((ChannelListDialog) fragments.findFragmentByTag("ChannelListDialog")).binding.tvTitle.getText().toString();
    }

    private static PlayerViewModel player(ChannelListActivity page) {
        return (PlayerViewModel) page.playerViewModelLazy.getValue();
    }

    private static String title(ChannelListActivity page, int position) {
        return ((ChannelMusicBean) page.musicAdapter.getData().get(position)).getLocalMusicEntity().title;
    }

    private static View row(RecyclerView list, int position) {
        // An exact 1080x4000 measure and layout make the list bind its rows. A position outside
        // the laid-out rows gives a null holder and so a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static long channel(String name) {
        // Returns the id that insert reports, which the link and count helpers then take.
        return io(() -> DatabaseHelper.database.channelDao().insert(new ChannelEntity(0, name)));
    }

    private static long song(String title) {
        // Every seeded song has a non-empty singer and a path built from its title.
        return io(() -> DatabaseHelper.database.localMusicDao()
                .insertLocalMusicItem(new LocalMusicItem(0, title, "singer", "/music/" + title + ".mp3", 1024, 180000)));
    }

    private static void link(long channelId, long musicId, int sort) {
        ChannelProgram entity = new ChannelProgram(musicId, channelId);
        // sort is set after construction, and it decides the row's position on the page.
        entity.sort = sort;
        io(() -> DatabaseHelper.database.channelMusicDao().insert(entity));
    }

    private static int count(long channelId) {
        return io(() -> DatabaseHelper.database.channelMusicDao().countByChannel(channelId));
    }

    /** Room refuses the main thread, which is the test's thread. */
    private static <T> T io(Callable<T> call) {
        try {
            // get blocks the test thread until the call has run. A failure arrives wrapped in
            // ExecutionException and is rethrown as AssertionError.
            return IO.submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Runs everything already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
