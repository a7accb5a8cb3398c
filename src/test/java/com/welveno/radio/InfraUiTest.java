/*
 * Drives MainActivity through Robolectric as a cold launch and checks the start-up dialog chain:
 * the privacy consent dialog on a first start, the daily teenage-mode prompt once consent is
 * stored, and the customer-service dialog reached from a bottom tab. Consent, the prompt
 * timestamp, the teenage-mode flag and the business id live in static stores that outlive one
 * test, so firstStart resets all four before every test. Dialogs are read through ShadowDialog's
 * latest shown dialog. Counting shown dialogs before and after a second start proves that start
 * showed nothing new.
 */
package com.welveno.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spanned;
import android.widget.CheckBox;
import android.widget.TextView;

import com.kykj.ytkjradio.R;
import com.welveno.android.ad.repository.localcache.AdLocalCache;
import com.welveno.radio.teenage.TeenageActivity;
import com.welveno.radio.ui.SimpleBrowserActivity;
import com.welveno.radio.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import app.apkchannel.ApkChannelReader;
import app.dialogs.LinkSpan;
import app.dialogs.MmkvSettings;
import teenmode.TeenageModeHolder;

/**
 * Issue 6 jobs 2 (privacy consent) and 3 (daily teenage prompt), issue 10 job 4 (customer service), each
 * started from MainActivity as the app starts it.
 */
public class InfraUiTest extends AppTest {
    /**
     * Settings key for the time, in milliseconds, that the teenage prompt last showed; firstStart
     * writes 0 so the first start of each test shows the prompt once consent is given.
     */
    private static final String KEY_SHOW_DIALOG_TIME = "KEY_SHOW_DIALOG_TIME";
    /** Where the ad SDK stand-in keeps the business id. */
    private static final String KEY_BUSINESS_ID = "KEY_AD_BUSINESS_ID";

    /** The store and the teenage manager outlive a test in this JVM: start each test from a first start. */
    @Before
    public void firstStart() {
        AdLocalCache.setPrivacyAgree(false);
        MmkvSettings.putSetting(0L, KEY_SHOW_DIALOG_TIME);
        // The manager is reached through a static holder, so a test that turns the mode on must
        // turn it off again, as the finally block in the teenage test does.
        TeenageModeHolder.manager.isModeOpen = false;
        // An empty business id leaves the strict dialog's welcome line without its bracketed
        // suffix until a test writes one.
        MmkvSettings.putSetting("", KEY_BUSINESS_ID);
    }

    private static MainActivity start() {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs what MainActivity posted during start-up, such as showing the first dialog of the
        // chain.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static ShadowApplication app() {
        // The application shadow records started activities, broadcasts and granted permissions
        // for every activity in the test.
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstStartAsksConsent_agreeStoresItAndTheNextStartAsksNothing() {
        start();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertTrue(((TextView) privacy.findViewById(R.id.must_business_tv)).getText().toString().startsWith("欢迎使用"));
        // The standard dialog has no agree check box; only the strict variant in the channel 003
        // test has one.
        assertNull(privacy.findViewById(R.id.cb_agree));

        // 《隐私协议》 opens the policy page.
        TextView links = privacy.findViewById(R.id.must_agreement_tv);
        // The links are LinkSpans inside the text and are clicked directly because no touch
        // reaches the TextView; only the span with linkType 1 is clicked, so exactly one activity
        // start is expected.
        Spanned text = (Spanned) links.getText();
        for (LinkSpan span : text.getSpans(0, text.length(), LinkSpan.class)) {
            if (span.linkType == 1) span.onClick(links);
        }
        // getNextStartedActivity takes the oldest recorded start off the queue, which here is the
        // one made by the span click.
        Intent page = app().getNextStartedActivity();
        assertEquals(SimpleBrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://localhost/policy", page.getStringExtra("url"));
        assertEquals("隐私协议", page.getStringExtra("title"));

        // Agree ticks the check mark, closes the dialog 500 ms later and lets the chain go on to its end.
        privacy.findViewById(R.id.must_agree_any).performClick();
        assertTrue(privacy.findViewById(R.id.must_check_iv).isSelected());
        // Advancing 500 ms runs the delayed dismiss; without it the dialog would still be showing.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(privacy.isShowing());
        assertTrue(AdLocalCache.isPrivacyAgree());
        // The latest dialog is now the next one in the chain, which has a confirm button, so
        // consent let the chain go on.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.must_confirm_any));

        // With consent stored and the chain already run once, the second start must add no dialog,
        // so the shown count stays the same.
        int shown = ShadowDialog.getShownDialogs().size();
        start();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void disagreeClosesTheAppWithoutConsent() {
        MainActivity activity = start();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // Disagree dismisses the dialog and finishes the activity without writing consent.
        privacy.findViewById(R.id.must_disagree_tv).performClick();
        assertFalse(privacy.isShowing());
        assertTrue(activity.isFinishing());
        assertFalse(AdLocalCache.isPrivacyAgree());
    }

    @Test
    public void channel003AsksTheStrictConsent_agreeNeedsTheTickedBox() throws Exception {
        // Reflection writes "003" into ApkChannelReader's private static channelCache so the app
        // sees that channel in this test; the finally block sets it back to null so later tests do
        // not inherit it.
        Field cache = ApkChannelReader.class.getDeclaredField("channelCache");
        cache.setAccessible(true);
        cache.set(null, "003");
        try {
            start();
            Dialog privacy = ShadowDialog.getLatestDialog();
            CheckBox box = privacy.findViewById(R.id.cb_agree);
            // The welcome line waits for the business id, polling every 3 s.
            TextView welcome = privacy.findViewById(R.id.must_business_tv);
            String base = "欢迎使用" + RuntimeEnvironment.getApplication().getString(R.string.app_name);
            // The business id is still empty from firstStart, so the line is only the prefix plus
            // the app name.
            assertEquals(base, welcome.getText().toString());
            MmkvSettings.putSetting("B42", KEY_BUSINESS_ID);
            // Advancing 3 s lets one poll run; it reads B42 and appends it in full-width brackets,
            // giving base + "（B42）".
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertEquals(base + "（B42）", welcome.getText().toString());

            privacy.findViewById(R.id.must_agree_any).performClick();
            // Unticked, agree only shows a toast: the dialog stays open and consent stays unset.
            assertEquals("请阅读并同意《用户协议》及《隐私政策》", ShadowToast.getTextOfLatestToast());
            assertTrue(privacy.isShowing());
            assertFalse(AdLocalCache.isPrivacyAgree());

            // Ticked, agree closes the dialog at once, with no looper idling, unlike the 500 ms
            // delay of the standard dialog, and stores consent.
            box.setChecked(true);
            privacy.findViewById(R.id.must_agree_any).performClick();
            assertFalse(privacy.isShowing());
            assertTrue(AdLocalCache.isPrivacyAgree());
        } finally {
            cache.set(null, null);
        }
    }

    @Test
    public void teenagePromptShowsOnceADayWhileTheModeIsOff() {
        // With consent preset, the chain skips the privacy dialog and the first dialog shown is
        // the teenage prompt.
        AdLocalCache.setPrivacyAgree(true);
        start();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(((TextView) prompt.findViewById(R.id.must_content_tv)).getText().length() > 0);
        // Confirm opens TeenageActivity and closes the prompt.
        prompt.findViewById(R.id.must_confirm_any).performClick();
        assertEquals(TeenageActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
        assertFalse(prompt.isShowing());

        // Same day: no prompt.
        int shown = ShadowDialog.getShownDialogs().size();
        start();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // Shown yesterday: again; 我知道了 only closes it.
        MmkvSettings.putSetting(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1), KEY_SHOW_DIALOG_TIME);
        start();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.must_cancel_any).performClick();
        assertFalse(again.isShowing());
        // Cancel starts nothing: the queue is empty because the earlier TeenageActivity start was
        // already taken off it.
        assertNull(app().getNextStartedActivity());

        // Mode on: none.
        MmkvSettings.putSetting(0L, KEY_SHOW_DIALOG_TIME);
        TeenageModeHolder.manager.isModeOpen = true;
        try {
            start();
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        } finally {
            TeenageModeHolder.manager.isModeOpen = false;
        }
    }

    @Test
    public void customerServiceSavesTheQrCodeUnderPictures() throws Exception {
        AdLocalCache.setPrivacyAgree(true);
        // Consent given and the prompt timestamp set to now, so no start-up dialog covers the
        // tabs.
        MmkvSettings.putSetting(System.currentTimeMillis(), KEY_SHOW_DIALOG_TIME);
        // Granted up front so the save on the test's SDK goes ahead without asking.
        app().grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity activity = start();
        // Child 2 of the tab bar opens the page that holds ll_service, whose click opens the
        // contact dialog.
        activity.getBinding().llTab.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.ll_service).performClick();
        ShadowLooper.idleMainLooper();
        Dialog contact = ShadowDialog.getLatestDialog();

        contact.findViewById(R.id.must_save_any).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
        // On the test's SDK the save goes through MediaStore: there must be exactly one image row,
        // its relative path under Pictures and IS_PENDING back at 0.
        try (Cursor row = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.IS_PENDING}, null, null, null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertTrue(row.getString(0).startsWith(Environment.DIRECTORY_PICTURES));
            assertEquals(0, row.getInt(1));
        }
        // The row's bytes are the image (row 1 of a fresh store).
        try (InputStream image = activity.getContentResolver()
                .openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1))) {
            Bitmap saved = BitmapFactory.decodeStream(image);
            Bitmap qrCode = BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_dialog_contact_qrcode);
            assertEquals(qrCode.getWidth(), saved.getWidth());
            assertEquals(qrCode.getHeight(), saved.getHeight());
        }

        // Below Android 10 the file goes to the shared Pictures folder, and the media scanner gets its path.
        app().grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field written through ReflectionHelpers; P takes the file path
        // used below Android 10, and the finally block restores the real value for the rest of the
        // run.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            contact.findViewById(R.id.must_save_any).performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
        // Exactly one file lands in the shared Pictures folder, and the last broadcast is the scan
        // request carrying that file's URI.
        File[] pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, pictures.length);
        Intent scan = app().getBroadcastIntents().get(app().getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(pictures[0]), scan.getData());
    }
}
