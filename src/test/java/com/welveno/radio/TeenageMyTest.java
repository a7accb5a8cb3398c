/*
 * Covers the 我的 tab, the pages it opens, and the teenage-mode manager's use-time and lock logic.
 * All tests share one TeenageModeManager, m, which newProcess resets after each test. Pages are
 * opened by clicking a view, taking the next started intent with next(), and building that
 * activity from the intent with open(). Clock time moves in two ways: idle() runs the main looper
 * forward, and at() sets the system clock that the instrumented manager reads, then lets it tick
 * once. Tests that check locking first bring MainActivity to the foreground and turn the mode on
 * with password 1234.
 */
package com.welveno.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kykj.ytkjradio.R;
import com.welveno.radio.databinding.FragmentMyBinding;
import com.welveno.radio.teenage.TeenageActivity;
import com.welveno.radio.teenage.TeenageLockScreenActivity;
import com.welveno.radio.teenage.TeenageModeManager;
import com.welveno.radio.teenage.TeenagePasswordActivity;
import com.welveno.radio.ui.SimpleBrowserActivity;
import com.welveno.radio.ui.main.MainActivity;
import com.welveno.radio.ui.main.MyFragment;
import com.welveno.radio.ui.mine.AboutActivity;
import com.welveno.radio.ui.mine.FeedbackActivity;
import com.welveno.radio.ui.mine.TimedOffActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Calendar;

import app.dialogs.MmkvSettings;
import app.teenage.TeenageHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import teenmode.TeenageModeHolder;

/**
 * The 我的 tab and the pages it opens (issue 10 jobs 1-3, 5-7), the sleep timer page (issue 9 job 6). Teenage mode
 * runs on the device's clock here, as the app does when the server time fails: the manager's package is
 * instrumented so that its System.currentTimeMillis reads Robolectric's clock, which the tests move on.
 */
@Config(instrumentedPackages = "com.welveno.radio.teenage")
public class TeenageMyTest extends AppTest {
    /**
     * Read once for the class, this is the same manager object in every test. Its fields therefore
     * carry over unless newProcess clears them.
     */
    private static final TeenageModeManager m = TeenageModeHolder.manager;

    /**
     * The manager is one per process while Robolectric makes an App per test: give it back the state of a new
     * process, so that the next test's App.onCreate sets it up from the store and starts its clock again.
     */
    @After
    public void newProcess() {
        // Listeners left by a finished test's screens would otherwise get the next test's changes.
        m.listeners.clear();
        m.isModeOpen = false;
        m.password = "";
        // Each field is set before its save call, so the stored values read by the next
        // App.onCreate are reset too.
        m.saveModeState();
        m.appUseTime = 0;
        m.saveUseTime();
        m.isLockScreenShown = false;
        m.isCheckedToday = false;
        // With initialized false, the next App.onCreate sets the manager up again and restarts its
        // clock.
        m.initialized = false;
        m.isForeground = false;
    }

    @Test
    public void teenageModeTurnsOnWithANewPasswordAndOffWithIt() {
        MyFragment tab = myTab();
        // click() returns the intent the row started. open() checks its target and builds that
        // activity.
        TeenageActivity page = open(click(tab.getBinding().llTeenager), TeenageActivity.class);
        assertEquals("开启青少年模式", page.getBinding().tvSwitch.getText().toString());
        assertEquals("青少年模式未开启", ((TextView) page.findViewById(R.id.must_status_any)).getText().toString());

        TeenagePasswordActivity set = open(click(page.getBinding().mustTeenageAny), TeenagePasswordActivity.class);
        // Mode 0 sets a new password; the forget link is hidden there.
        assertEquals(0, set.mode);
        assertEquals(View.GONE, set.getBinding().tvForget.getVisibility());
        assertEquals("开启青少年模式，需先设置独立密码，此密码为长期密码，设置后请牢记", set.getBinding().tvNotice.getText().toString());
        // Setting the text is enough: the page acts on the changed text itself, with no button
        // pressed.
        type(set, "1234");
        assertEquals("确认密码", set.getBinding().tvTitle.getText().toString());
        // A mismatched confirmation shows an error toast and returns to the first step, so two
        // more entries follow.
        type(set, "4321");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("设置密码", set.getBinding().tvTitle.getText().toString());
        type(set, "1234");
        type(set, "1234");
        assertEquals("青少年模式已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        // Success finishes both the password page and the teenage page, and the tab's status text
        // updates.
        assertTrue(page.isFinishing());
        assertEquals("已开启", tab.getBinding().statusText.getText().toString());
        // Each default is the opposite of the expected value, so a missing key fails the check.
        assertEquals(true, MmkvSettings.getSetting(false, "KEY_MODE_IS_OPEN"));
        assertEquals("1234", MmkvSettings.getSetting("", "KEY_PASSWORD"));

        page = open(click(tab.getBinding().llTeenager), TeenageActivity.class);
        assertEquals("关闭青少年模式", page.getBinding().tvSwitch.getText().toString());
        TeenagePasswordActivity off = open(click(page.getBinding().mustTeenageAny), TeenagePasswordActivity.class);
        // With the mode on, the page opens in mode 2 and shows the forget link.
        assertEquals(2, off.mode);
        assertEquals("忘记密码？请联系客服", off.getBinding().tvForget.getText().toString());
        // The link is a ClickableSpan inside the text; clicking it opens a dialog.
        clickLink(off.getBinding().tvForget);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A wrong password leaves the page open and the mode on.
        type(off, "0000");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(off.isFinishing());
        assertTrue(m.isModeOpen);
        type(off, "1234");
        assertEquals("青少年模式已关闭", ShadowToast.getTextOfLatestToast());
        assertTrue(off.isFinishing());
        assertEquals("已关闭", tab.getBinding().statusText.getText().toString());
        assertEquals(false, MmkvSettings.getSetting(true, "KEY_MODE_IS_OPEN"));

        page = open(click(tab.getBinding().llTeenager), TeenageActivity.class);
        // After the mode is turned off with a password already set, the page opens in mode 1.
        assertEquals(1, open(click(page.getBinding().mustTeenageAny), TeenagePasswordActivity.class).mode);
    }

    /** The use time is the day's, and so is the password that lifts its lock: the night after it locks again. */
    @Test
    public void fortyMinutesOfUseOpenTheLockScreenAndTheRightPasswordLiftsItForThatDay() {
        appInForeground();
        modeOn();
        // 09:00:01 lies outside the night window, so only use time can lock here.
        at(15, 9, 0, 1);
        // The tick in at() counted one second. Idling maxUseMillis − 2000 more therefore stores
        // maxUseMillis − 1000, just under the limit.
        idle(m.maxUseMillis - 2000);
        assertNull(next());
        assertEquals(m.maxUseMillis - 1000, MmkvSettings.getSetting(0L, "KEY_APP_USE_TIME"));
        // One more second reaches the limit and starts the lock screen with type 1 and
        // FLAG_ACTIVITY_NEW_TASK.
        Intent lockIntent = next(() -> idle(1000));
        assertEquals(TeenageLockScreenActivity.class.getName(), lockIntent.getComponent().getClassName());
        assertEquals(1, lockIntent.getIntExtra("type", -1));
        assertTrue((lockIntent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // A further second starts no second lock screen.
        idle(1000);
        assertNull(next());

        TeenageLockScreenActivity lock = open(lockIntent, TeenageLockScreenActivity.class);
        TextView link = lock.getBinding().tvLink;
        assertEquals("忘记密码？请联系客服", link.getText().toString());
        clickLink(link);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Back does not leave the lock screen.
        lock.onBackPressed();
        assertFalse(lock.isFinishing());
        lock.getBinding().mustInputEt.setText("0000");
        // A wrong password clears the field so a new one can be typed.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", lock.getBinding().mustInputEt.getText().toString());
        assertFalse(lock.isFinishing());
        lock.getBinding().mustInputEt.setText("1234");
        assertTrue(lock.isFinishing());
        // After the right password, no lock starts for the rest of that day, not even at 22:00:05
        // or 23:59:59 inside the night window.
        idle(1000);
        assertNull(next());
        at(15, 22, 0, 5);
        assertNull(next());
        at(15, 23, 59, 59);
        assertNull(next());

        // 31 s from 23:59:59 crosses midnight. On the new day the lifted lock no longer holds and
        // the night window locks again.
        idle(31_000);
        assertEquals(TeenageLockScreenActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Use time counts while an activity is started, not in the background, and starts again each day. */
    @Test
    public void useTimeCountsInTheForegroundOnlyAndRestartsEachDay() {
        ActivityController<MainActivity> main = appInForeground();
        modeOn();
        at(15, 12, 0, 0);
        // MainActivity is paused and stopped, and 700 ms lets the manager see the app go to the
        // background. After that, 5 minutes add no use time.
        main.pause().stop();
        idle(700);
        long used = m.appUseTime;
        idle(5 * 60_000);
        assertEquals(used, m.appUseTime);
        main.start().resume();
        idle(5 * 60_000);
        // 5 minutes back in the foreground add exactly 300 000 ms, and the stored value matches
        // the field.
        assertEquals(used + 300_000, m.appUseTime);
        assertEquals(used + 300_000, MmkvSettings.getSetting(0L, "KEY_APP_USE_TIME"));

        // A new day resets the count; at()'s single tick then leaves 1000.
        at(16, 12, 0, 0);
        assertEquals(1000, m.appUseTime);
    }

    @Test
    public void lockWindowOpensAt22AndEndsAt06() {
        appInForeground();
        modeOn();
        // One second before 22:00 nothing starts; the next second enters the window and starts the
        // lock screen.
        at(15, 21, 59, 59);
        assertNull(next());
        TeenageLockScreenActivity lock = open(next(() -> idle(1000)), TeenageLockScreenActivity.class);

        // 05:59:59 is still inside the window. One more second reaches 06:00, and the lock page
        // shows its toast and finishes itself.
        at(16, 5, 59, 59);
        assertFalse(lock.isFinishing());
        idle(1000);
        assertEquals("已离开禁止使用时间段", ShadowToast.getTextOfLatestToast());
        assertTrue(lock.isFinishing());
        idle(1000);
        assertNull(next());

        // With the mode off, a time inside the window starts nothing.
        m.isModeOpen = false;
        at(16, 23, 0, 0);
        assertNull(next());
    }

    /** The server-time call goes through Retrofit to its own address, whose host does not resolve here. */
    @Test
    public void serverTimeFailsOnTheNetworkAndTheDevicesClockIsUsed() throws Exception {
        appInForeground();
        // The manager falls back to the device clock once App's time load has failed.
        assertTrue(m.useSystemTime);
        TeenageHelper helper = m.getHelper();
        try {
            // runBlocking runs the suspending loadMode on this thread. It must fail with an
            // IOException, not succeed or throw anything else.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> helper.loadMode(c));
            fail();
        } catch (Exception e) {
            assertTrue(e.toString(), e instanceof IOException);
        }
    }

    @Test
    public void feedbackNeedsADescriptionThenIsTaken() {
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // An empty description shows a toast and submits nothing.
        page.getBinding().tvSubmit.performClick();
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        page.getBinding().etDescription.setText("没有声音");
        page.getBinding().tvSubmit.performClick();
        // The page finishes exactly 1000 ms after submit: not at 999 ms, but after 1 ms more.
        idle(999);
        assertFalse(page.isFinishing());
        idle(1);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(page.getString(R.string.app_name), page.getBinding().tvAppName.getText().toString());
        // The version text is fixed, so a build with another version string fails this check.
        assertEquals("版本号：V1.0", page.getBinding().tvVersion.getText().toString());
    }

    @Test
    public void agreementRowsOpenTheirPageWithTitleAndUrl() {
        FragmentMyBinding tab = myTab().getBinding();
        View[] rows = {tab.llUser, tab.llPrivate, tab.llPersonList, tab.llThirdList};
        String[] titles = {"用户协议", "隐私政策", "个人信息收集清单", "第三方信息共享清单"};
        String[] urls = {"service", "policy", "person", "third"};
        for (int i = 0; i < rows.length; i++) {
            // Each row opens the browser page with its own title and a URL ending in its own path.
            SimpleBrowserActivity page = open(click(rows[i]), SimpleBrowserActivity.class);
            assertEquals(titles[i], page.getBinding().tvTitle.getText().toString());
            assertEquals("https://localhost/" + urls[i], shadowOf(page.getBinding().webView).getLastLoadedUrl());
        }
        // Without a url extra the title still shows, but the web view loads nothing.
        Intent noUrl = new Intent(RuntimeEnvironment.getApplication(), SimpleBrowserActivity.class).putExtra("title", "隐私政策");
        SimpleBrowserActivity page = open(noUrl, SimpleBrowserActivity.class);
        assertEquals("隐私政策", page.getBinding().tvTitle.getText().toString());
        assertNull(shadowOf(page.getBinding().webView).getLastLoadedUrl());
    }

    @Test
    public void myTabShowsBothStatesAndOpensItsPages() {
        FragmentMyBinding tab = myTab().getBinding();
        // With no teenage mode and no timer, both status texts show the closed text.
        assertEquals("已关闭", tab.statusText.getText().toString());
        assertEquals("已关闭", tab.tvTimedOff.getText().toString());
        View[] rows = {tab.llTeenager, tab.llTimer, tab.llFeedback, tab.llAbout};
        Class<?>[] pages = {TeenageActivity.class, TimedOffActivity.class, FeedbackActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Only the started intents are checked here; the pages themselves are not built.
            assertEquals(pages[i].getName(), click(rows[i]).getComponent().getClassName());
        }
    }

    @Test
    public void sleepTimerPresetsAndCustomTimeCountDownOnTheMyTab() {
        FragmentMyBinding tab = myTab().getBinding();
        TextView status = tab.tvTimedOff;
        TimedOffActivity page = open(click(tab.llTimer), TimedOffActivity.class);
        RecyclerView list = page.getBinding().recyclerView;
        assertEquals("未开启", page.getBinding().tvStatus.getText().toString());

        // Row 1 is a 10-minute preset. Both the tab and the page show the time left in mm:ss, and
        // 60 s later the tab reads 09:00.
        row(list, 1).performClick();
        assertEquals("10:00后停止播放", status.getText().toString());
        assertEquals("10:00后停止播放", page.getBinding().tvStatus.getText().toString());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_check).getVisibility());
        idle(60_000);
        assertEquals("09:00后停止播放", status.getText().toString());

        // The last row opens the custom-time dialog. Confirming it as shown starts a 20-minute
        // timer and closes the dialog.
        row(list, TimedOffActivity.PRESET_MINUTES.length - 1).performClick();
        Dialog custom = ShadowDialog.getLatestDialog();
        custom.findViewById(R.id.tv_confirm).performClick();
        assertFalse(custom.isShowing());
        assertEquals("20:00后停止播放", status.getText().toString());

        // Row 0 cancels the timer, and both texts return to their off states.
        row(list, 0).performClick();
        assertEquals("已关闭", status.getText().toString());
        assertEquals("未开启", page.getBinding().tvStatus.getText().toString());

        // Once a 10-minute preset runs its full 10 minutes, the tab goes back to the closed text.
        row(list, 1).performClick();
        idle(10 * 60_000);
        assertEquals("已关闭", status.getText().toString());
    }

    // ---- helpers ----

    /** Starts the app and opens its 我的 tab; the pages the start may open are dropped. */
    private static MyFragment myTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The third tab is clicked, and idle(0) lets the posted switch run before its fragment is
        // used.
        main.getBinding().llTab.getChildAt(2).performClick();
        idle(0);
        // Drains every intent started during start-up, so later next() calls see only new ones.
        while (next() != null) {
        }
        return (MyFragment) main.mTabFragments.get(2);
    }

    private static Intent click(View view) {
        view.performClick();
        // Returns null if the click started nothing.
        return next();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent next(Runnable action) {
        action.run();
        return next();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> page) {
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // The activity is built from the intent, so its extras reach the page.
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private static void type(TeenagePasswordActivity page, String password) {
        page.getBinding().etPassword.setText(password);
    }

    private static void clickLink(TextView view) {
        ClickableSpan[] links = ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class);
        // Only the first span is clicked. A text without spans throws an index error.
        links[0].onClick(view);
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView creates holders only after measure and layout. 1080×4000 is tall enough for
        // every row a test clicks.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void modeOn() {
        m.changeMode(true, "1234");
    }

    /** MainActivity started and resumed, once App's time load has failed and the manager's clock ticks. */
    private static ActivityController<MainActivity> appInForeground() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // App's time load runs off the main thread, and the manager turns foreground only
        // afterwards, so waitFor steps until it does.
        waitFor(() -> m.isForeground);
        // Intents started during start-up are dropped so that next() sees only the ones a test
        // causes.
        while (next() != null) {
        }
        return main;
    }

    /** Moves the device's clock on to a local time in January 2026; the manager's clock ticks there once. */
    private static void at(int day, int hour, int minute, int second) {
        Calendar time = Calendar.getInstance();
        // clear() zeroes every field, milliseconds included, so the set time is exact to the
        // second.
        time.clear();
        time.set(2026, Calendar.JANUARY, day, hour, minute, second);
        // The assert turns a refused clock change into a test failure instead of leaving the old
        // time in place.
        assertTrue(SystemClock.setCurrentTimeMillis(time.getTimeInMillis()));
        // idle(0) runs the manager's due tick at the new time; this is the single tick the tests
        // count on.
        idle(0);
    }
}
