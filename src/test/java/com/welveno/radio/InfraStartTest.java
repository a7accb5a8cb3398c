/*
 * Checks App's start-up against stored state: Koin's bindings, the teenage-mode values restored
 * from settings, the channel read from a hand-built APK file, and a start chain with no ads. The
 * start test restarts App in place through restart. The channel test points the app's source path
 * at temporary files and clears the reader's static cache between reads, restoring both
 * afterwards.
 */
package com.welveno.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;

import com.kykj.ytkjradio.R;
import com.welveno.android.ad.repository.localcache.AdLocalCache;
import com.welveno.radio.databinding.FragmentMyCnannelBinding;
import com.welveno.radio.teenage.TeenageModeManager;
import com.welveno.radio.ui.main.MainActivity;
import com.welveno.radio.ui.mychannel.MyChannelFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.apkchannel.ApkChannelReader;
import app.dialogs.MmkvSettings;
import teenmode.TeenageModeHolder;
import kotlin.jvm.JvmClassMappingKt;
import provider.ChannelProvider;

/** Issue 6 jobs 1 (App start: Koin, teenage store restore), 4 (channel from the APK file) and 5 (ads). */
public class InfraStartTest extends AppTest {
    /**
     * One day in milliseconds (86,400,000), used to date the use-time record to the day before.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void startWiresKoinAndRestoresTheTeenageStateFromTheStore() {
        Application app = RuntimeEnvironment.getApplication();
        Koin koin = GlobalContext.INSTANCE.get();
        assertEquals("https://localhost/policy", koin.getProperty("policyUrl"));
        // The ChannelProvider bound in Koin is the APK reader that the channel test below drives.
        assertTrue(koin.get(JvmClassMappingKt.getKotlinClass(ChannelProvider.class), null, null) instanceof ApkChannelReader);

        long now = System.currentTimeMillis();
        // Stores the mode as open, a password, and 600,000 ms of use time recorded now.
        MmkvSettings.putSetting(true, "KEY_MODE_IS_OPEN");
        MmkvSettings.putSetting("2468", "KEY_PASSWORD");
        MmkvSettings.putSetting(600_000L, "KEY_APP_USE_TIME");
        MmkvSettings.putSetting(now, "KEY_APP_USE_TIME_RECORD_TIME");
        try {
            // Today's record: the next start keeps the use time.
            TeenageModeManager manager = restart(app);
            assertTrue(manager.isModeOpen);
            assertEquals("2468", manager.password);
            assertEquals(600_000L, manager.appUseTime);
            // Yesterday's record: the use time starts from 0 again, and 0 is stored.
            MmkvSettings.putSetting(now - DAY, "KEY_APP_USE_TIME_RECORD_TIME");
            manager = restart(app);
            assertEquals(0L, manager.appUseTime);
            assertEquals(0L, MmkvSettings.get(-1L, "KEY_APP_USE_TIME"));
        } finally {
            // Puts back a closed mode with no password, both in the store and in the shared
            // manager, so later tests in the process start from that state.
            MmkvSettings.putSetting(false, "KEY_MODE_IS_OPEN");
            MmkvSettings.putSetting("", "KEY_PASSWORD");
            TeenageModeHolder.manager.isModeOpen = false;
            TeenageModeHolder.manager.password = "";
        }
    }

    /** The process starts again: Koin stops, and App.onCreate runs with the store as it is. */
    private static TeenageModeManager restart(Application app) {
        GlobalContext.INSTANCE.stopKoin();
        // Clearing initialized makes App.onCreate load the manager from the store again instead of
        // keeping its current values.
        TeenageModeHolder.manager.initialized = false;
        app.onCreate();
        return TeenageModeHolder.manager;
    }

    @Test
    public void channelIsReadFromTheSigningBlockElseTheZipCommentElse001() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String sourceDir = app.getApplicationInfo().sourceDir;
        // channelCache is static, so set(null, null) clears it. Without that, the first file's
        // channel would be returned for every later file.
        Field cache = ApkChannelReader.class.getDeclaredField("channelCache");
        cache.setAccessible(true);
        try {
            byte[] zip = zip();
            // The asserted precedence: a signing-block entry under this id wins, a comment channel
            // comes next, and a file with neither gives 001.
            assertEquals("005", readChannel(withSigningBlock(zip, 0x881155FF, "005"), cache));
            assertEquals("渠道7", readChannel(withCommentChannel(zip, "渠道7"), cache));
            assertEquals("001", readChannel(zip, cache));
            // A signing block without the channel entry falls back to the ZIP comment.
            assertEquals("008", readChannel(withCommentChannel(withSigningBlock(zip, 0x7109871A, "sig"), "008"), cache));
        } finally {
            app.getApplicationInfo().sourceDir = sourceDir;
            cache.set(null, null);
        }
    }

    private String readChannel(byte[] apk, Field cache) throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), apk);
        // The reader takes the APK from the app's source path, which now points at the file just
        // written.
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = file.getPath();
        cache.set(null, null);
        ChannelProvider reader = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(ChannelProvider.class), null, null);
        return reader.readChannel();
    }

    private static byte[] zip() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            // One entry of 64 zero bytes and no comment, so the EOCD record is the last 22 bytes
            // of the file.
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(new byte[64]);
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    private static int eocd(byte[] zip) {
        // Scans back from the last place a 22-byte EOCD record fits, looking for its little-endian
        // signature 0x06054b50.
        for (int i = zip.length - 22; i >= 0; i--) {
            if (ByteBuffer.wrap(zip, i, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() == 0x06054b50) return i;
        }
        throw new IllegalStateException("no EOCD");
    }

    /** Puts an APK Signing Block holding one ID-value pair before the central directory. */
    private static byte[] withSigningBlock(byte[] zip, int id, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        int eocd = eocd(zip);
        // Offset 16 of the EOCD holds the start of the central directory, which is where the block
        // is inserted.
        int cd = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN).getInt(eocd + 16);
        // The block size counts everything after the leading size field: pair length (8), ID (4),
        // value, trailing size (8) and magic (16). For "005" that is 8+4+3+8+16 = 39, so the block
        // is 47 bytes with its leading size.
        long size = 8 + 4 + bytes.length + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(size).putLong(4 + bytes.length).putInt(id).put(bytes).putLong(size)
                .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer apk = ByteBuffer.allocate(zip.length + block.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        apk.put(zip, 0, cd).put(block.array()).put(zip, cd, zip.length - cd);
        // The central directory moved by the block's length. The EOCD, now at eocd + 47 for "005",
        // therefore gets the offset cd + 47.
        apk.putInt(eocd + block.capacity() + 16, cd + block.capacity());
        return apk.array();
    }

    /** Ends the ZIP comment with the channel, its length (UInt16 LE) and the tag "ltlovezh". */
    private static byte[] withCommentChannel(byte[] zip, String channel) {
        byte[] bytes = channel.getBytes(StandardCharsets.UTF_8);
        int eocd = eocd(zip);
        ByteBuffer apk = ByteBuffer.allocate(eocd + 22 + bytes.length + 2 + 8).order(ByteOrder.LITTLE_ENDIAN);
        // Copies the file up to the EOCD's comment-length field at offset 20, then writes a
        // comment made of channel, length and tag. For "008" the comment is 3 + 2 + 8 = 13 bytes.
        // Any earlier comment is not copied.
        apk.put(zip, 0, eocd + 20).putShort((short) (bytes.length + 2 + 8)).put(bytes).putShort((short) bytes.length)
                .put("ltlovezh".getBytes(StandardCharsets.US_ASCII));
        return apk.array();
    }

    @Test
    public void adsLoadNoneSoSlotsStayEmptyAndTheStartChainGoesOn() {
        AdLocalCache.setPrivacyAgree(true);
        // A last-shown time of 0 makes the daily prompt due.
        MmkvSettings.putSetting(0L, "KEY_SHOW_DIALOG_TIME");
        TeenageModeHolder.manager.isModeOpen = false;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Both start-up ad steps went on at once, so the chain reached its end: the daily teenage prompt.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        // must_confirm_any marks the prompt's layout.
        assertNotNull(prompt.findViewById(R.id.must_confirm_any));
        // The home tab's banner slot stays empty.
        MyChannelFragment home = (MyChannelFragment) activity.mTabFragments.get(0);
        // No ad loads, so nothing is ever added to the home tab's ad container.
        assertEquals(0, ((FragmentMyCnannelBinding) home.getBinding()).flAd.getChildCount());
    }
}
