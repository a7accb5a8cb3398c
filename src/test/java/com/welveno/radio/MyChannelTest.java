/*
 * Tests the home tab, MyChannelFragment hosted in a bare AppCompatActivity kept in page so
 * lifecycle calls and started-activity checks can reach it. Fixture channels, songs and links go
 * straight into Room through io(), which runs each query on one shared background thread.
 * home(rows) then waits until the view model's list is loaded and the adapter shows the expected
 * number of rows. Rows are read by laying the RecyclerView out at a fixed size, dialogs come from
 * ShadowDialog, the row menu from the latest popup window, and a browser from a resolve entry
 * added to the shadow package manager.
 */
package com.welveno.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kykj.ytkjradio.R;
import com.welveno.radio.ui.mychannel.ChannelListActivity;
import com.welveno.radio.ui.mychannel.LocalMusicActivity;
import com.welveno.radio.ui.mychannel.MyChannelFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import db.DatabaseHelper;
import entity.ChannelEntity;
import entity.ChannelProgram;
import model.LocalMusicItem;

/** The home tab (issue 7 jobs 1-6): MyChannelFragment on its page, its dialogs, popup and shortcuts. */
public class MyChannelTest extends AppTest {
    /**
     * One thread shared by every io() call, so fixture writes and reads run one after another in
     * the order the test issues them.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();
    /**
     * Controller of the page from the latest home() call, used for pause and resume and to read
     * started activities.
     */
    private ActivityController<AppCompatActivity> page;

    @Test
    public void listsChannelsWithCountsAndReloadsOnResume() {
        // 晨读 gets two song links and 夜听 none, so the count labels read 2集 and 0集.
        long a = channel("晨读");
        link(a, song("x"));
        link(a, song("y"));
        channel("夜听");
        MyChannelFragment home = home(2);
        assertEquals("晨读", text(home, 0, R.id.tv_name));
        assertEquals("2集", text(home, 0, R.id.tv_count));
        assertEquals("0集", text(home, 1, R.id.tv_count));

        // A channel made elsewhere shows on return, and the reload does not repeat the old rows.
        channel("午后");
        // Pausing and resuming reloads the list; waiting for exactly 3 rows shows the reload
        // replaced the old rows instead of appending to them, which would give 5.
        page.pause().resume();
        waitFor(() -> home.adapter.getData().size() == 3);
        assertEquals("午后", text(home, 2, R.id.tv_name));
    }

    @Test
    public void plusRowCreatesAChannelUnlessTheNameIsEmptyOrTaken() {
        channel("晨读");
        MyChannelFragment home = home(1);
        Dialog create = nameDialog(home.getBinding().btnLocalAdd, "新建频道");
        // An empty name toasts and keeps the dialog open, so the same dialog takes the duplicate
        // name next.
        confirm(create, "");
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isShowing());
        confirm(create, "晨读");
        // The duplicate check runs off the main thread, so the toast is polled; the channel count
        // must stay 1.
        waitFor(() -> "已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, channels());

        // A new dialog with a unique name adds the second channel, which shows at row 1.
        confirm(nameDialog(home.getBinding().btnLocalAdd, "新建频道"), "夜听");
        waitFor(() -> home.adapter.getData().size() == 2);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("夜听", text(home, 1, R.id.tv_name));
    }

    @Test
    public void moreMenuRenamesTheRowsChannelUnlessTheNameIsTaken() {
        channel("晨读");
        channel("夜听");
        MyChannelFragment home = home(2);
        // Each menu() call opens the row's popup again; renaming row 1 to row 0's name is refused.
        confirm(nameDialog(menu(home, 1).findViewById(R.id.edit_button), "重命名"), "晨读");
        waitFor(() -> "已存在".equals(ShadowToast.getTextOfLatestToast()));

        confirm(nameDialog(menu(home, 1).findViewById(R.id.edit_button), "重命名"), "午后");
        // The rename is polled on the row label, then the database row for that id is checked too.
        waitFor(() -> "午后".equals(text(home, 1, R.id.tv_name)));
        assertEquals("完成", ShadowToast.getTextOfLatestToast());
        assertEquals("晨读", text(home, 0, R.id.tv_name));
        assertEquals("午后", io(() -> DatabaseHelper.database.channelDao().getById(id(home, 1))).name);
    }

    @Test
    public void moreMenuDeletesTheChannelAndItsSongLinksAfterConfirm() {
        long a = channel("晨读");
        link(a, song("x"));
        channel("夜听");
        MyChannelFragment home = home(2);
        menu(home, 0).findViewById(R.id.delete_button).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancel closes the confirm dialog and deletes nothing.
        confirm.findViewById(R.id.btn_cancel).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(2, channels());

        menu(home, 0).findViewById(R.id.delete_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> home.adapter.getData().size() == 1);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("夜听", text(home, 0, R.id.tv_name));
        // The channel's song links go with it, so the link count for a is 0.
        assertEquals(0, (int) io(() -> DatabaseHelper.database.channelMusicDao().countByChannel(a)));
    }

    @Test
    public void rowOpensItsChannelPage() {
        channel("晨读");
        long b = channel("夜听");
        MyChannelFragment home = home(2);
        row(home, 1).performClick();
        // The started intent carries the row's channel id in the long extra channelId; 0 is only
        // the default when it is missing.
        Intent started = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(ChannelListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(b, started.getLongExtra("channelId", 0));
    }

    @Test
    public void shortcutsOpenLocalProgramsAndTheSitesOrSayThereIsNoBrowser() {
        MyChannelFragment home = home(0);
        home.getBinding().btnLocal.performClick();
        assertEquals(LocalMusicActivity.class.getName(),
                shadowOf(page.get()).getNextStartedActivity().getComponent().getClassName());

        // No activity resolves a view intent yet, so the tab toasts and starts nothing.
        home.getBinding().ivMainRadio.performClick();
        assertEquals("没有浏览器应用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page.get()).getNextStartedActivity());

        // Once a resolver is registered for that exact URL, the radar shortcut starts an
        // ACTION_VIEW intent for it.
        browserFor("https://www.radio.cn/pc-portal/home/index.html");
        home.getBinding().ivMainRadar.performClick();
        Intent site = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.radio.cn/pc-portal/home/index.html", site.getDataString());
    }

    // --- helpers -------------------------------------------------------------------------------

    /** The home tab on a page of its own, once its list shows the given number of channels. */
    private MyChannelFragment home(int rows) {
        // setup() brings the page to resumed and commitNow attaches the fragment at once, so its
        // view exists before polling starts.
        page = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MyChannelFragment home = new MyChannelFragment();
        page.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The null checks come first because the adapter and the list may not exist yet; a row
        // count only counts once the list is non-null, so 0 means loaded and empty.
        waitFor(() -> home.adapter != null && home.getViewModel().channelList.getValue() != null
                && home.adapter.getData().size() == rows);
        return home;
    }

    /** Taps the row's "more" button and returns the menu it opens. */
    private static View menu(MyChannelFragment home, int position) {
        row(home, position).findViewById(R.id.btn_channel_more).performClick();
        // The popup is the application shadow's latest popup window, so each call returns the menu
        // just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static Dialog nameDialog(View button, String title) {
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checking the title makes the test fail early if some other dialog opened.
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        return dialog;
    }

    private static void confirm(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    private static void browserFor(String url) {
        // A minimal ResolveInfo registered for a VIEW intent with this exact data URI, so only a
        // query for that URL finds a browser.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "test.browser";
        browser.activityInfo.name = "test.browser.Browser";
        browser.activityInfo.applicationInfo = new ApplicationInfo();
        browser.activityInfo.applicationInfo.packageName = "test.browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("android.intent.action.VIEW").setData(Uri.parse(url)), browser);
    }

    private static String text(MyChannelFragment home, int position, int id) {
        return ((TextView) row(home, position).findViewById(id)).getText().toString();
    }

    private static long id(MyChannelFragment home, int position) {
        // Reads the id from the adapter's item so the database lookup uses the row's real id.
        return home.adapter.getData().get(position).getEntity().id;
    }

    private static View row(MyChannelFragment home, int position) {
        RecyclerView list = home.getBinding().recyclerView;
        // 4000 px tall so every fixture row is laid out; a row outside the laid-out area has no
        // holder and would give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static long channel(String name) {
        return io(() -> DatabaseHelper.database.channelDao().insert(new ChannelEntity(0, name)));
    }

    private static int channels() {
        return io(() -> DatabaseHelper.database.channelDao().getAll().size());
    }

    private static long song(String title) {
        return io(() -> DatabaseHelper.database.localMusicDao()
                .insertLocalMusicItem(new LocalMusicItem(0, title, "singer", "/music/" + title + ".mp3", 1024, 180000)));
    }

    private static void link(long channelId, long musicId) {
        // ChannelProgram takes the music id first, then the channel id.
        io(() -> DatabaseHelper.database.channelMusicDao().insert(new ChannelProgram(musicId, channelId)));
    }

    /** Room refuses the main thread, which is the test's thread. */
    private static <T> T io(Callable<T> call) {
        try {
            // Blocks on the shared IO thread; a failure inside the call surfaces as an
            // AssertionError.
            return IO.submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

}
