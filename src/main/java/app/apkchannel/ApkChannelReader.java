/*
 * Works out a channel code string. getChannelCode loads AppConfig and returns a fixed code when a
 * preset channel or one of three flags is set, checked in that order. Only when none is set does
 * it fall through to readChannel, which reads the installed APK. readChannel asks getChannelByV2
 * for a channel entry in the APK Signing Block, falls back to the ZIP comment, and keeps the
 * outcome in a static cache shared by every instance. A null or blank outcome is reported as
 * "001".
 */
package app.apkchannel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;

import provider.ChannelProvider;
import signing.SignatureNotFoundException;
import util.ApkSigningBlockReader;
import util.IoUtils;

public final class ApkChannelReader implements ChannelProvider {
    /** The channel read from the APK, cached for the process. */
    private static String channelCache;

    /**
     * Only used to find the installed APK through getApplicationInfo().sourceDir.
     */
    public final Context context;

    public ApkChannelReader(Context context) {
        this.context = context;
    }

    /**
     * Order decides the result. A non-empty presetChannel beats every flag, so presetChannel set
     * together with channel001Enabled true gives "003". The flags are then tried 001, 002, 004,
     * and the first true one wins.
     */
    public final String getChannelCode() {
        // Runs before any AppConfig field is read, so the checks below see the loaded values.
        AppConfig.load();
        if (!TextUtils.isEmpty(AppConfig.presetChannel)) {
            return "003";
        }
        if (AppConfig.channel001Enabled.get()) {
            return "001";
        }
        if (AppConfig.channel002Enabled.get()) {
            return "002";
        }
        if (AppConfig.channel004Enabled.get()) {
            return "004";
        }
        return readChannel();
    }

    /**
     * The first call reads the APK and stores the result in channelCache. Later calls reuse it while it
     * stays non-null. An empty result is stored too, so a missing channel is not looked up again;
     * a null result from the ZIP comment leaves channelCache null and the next call reads the APK again.
     */
    public final String readChannel() {
        if (channelCache == null) {
            Context context = this.context;
            // Starts empty so a failure at any step below leaves it empty, which sends control to
            // the ZIP-comment fallback.
            String channel = "";

            // First try the channel entry stored in the APK Signing Block
            String packageSourcePath;
            try {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                packageSourcePath = applicationInfo != null ? applicationInfo.sourceDir : null;
            } catch (Throwable e) {
                e.printStackTrace();
                packageSourcePath = null;
            }
            File file = new File(packageSourcePath);
            System.out.println("try to read channel info from apk : " + file.getAbsolutePath());
            if (file.exists() && file.isFile()) {
                // Null here means no readable signing block or no channel entry, and channel stays
                // "".
                byte[] channelBytes = getChannelByV2(file);
                try {
                    if (channelBytes != null && channelBytes.length > 0) {
                        // Trimming means bytes that are only whitespace give "", which also
                        // triggers the fallback.
                        channel = new String(channelBytes, "UTF-8").trim();
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            Log.i("ChannelReaderUtil", "getChannelByV2 , channel = " + channel);

            // No channel in the signing block: fall back to the ZIP comment
            if (TextUtils.isEmpty(channel)) {
                ApplicationInfo applicationInfo = null;
                try {
                    applicationInfo = context.getApplicationInfo();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                File apkFile = new File(applicationInfo != null ? applicationInfo.sourceDir : null);
                // Reset before the call so that, if readZipCommentChannel throws, "" is what gets
                // cached.
                channel = "";
                try {
                    channel = IoUtils.readZipCommentChannel(apkFile);
                } catch (Exception e) {
                    System.out.println("APK : " + apkFile.getAbsolutePath() + " not have channel info from Zip Comment");
                }
                Log.i("ChannelReaderUtil", "getChannelByV1 , channel = " + channel);
            }

            channelCache = channel;
        }
        String channel = channelCache;
        // Reads the cached field, not the local. A cached "" or "  " returns "001", and a cached
        // "abc" returns "abc".
        return channel == null || kotlin.text.StringsKt.isBlank(channel) ? "001" : channel;
    }

    /**
     * Returns the bytes of the channel entry, or null when the file is not a regular file, the
     * signing block cannot be read (an IOException also prints its stack trace), or the map has no
     * entry for that ID.
     */
    private byte[] getChannelByV2(File file) {
        byte[] channelBytes;
        if (file.exists() && file.isFile()) {
            ByteBuffer channelByteBuffer;
            if (file.exists() && file.isFile()) {
                Map<Integer, ByteBuffer> idValueMap;
                if (file.exists() && file.isFile()) {
                    try {
                        idValueMap = ApkSigningBlockReader.getIdValueMap(ApkSigningBlockReader.findApkSigningBlock(file));
                    } catch (IOException e) {
                        e.printStackTrace();
                        idValueMap = null;
                    } catch (SignatureNotFoundException e) {
                        System.out.println("APK : " + file.getAbsolutePath() + " not have apk signature block");
                        idValueMap = null;
                    }
                } else {
                    idValueMap = null;
                }
                System.out.println("getByteBufferValueById , destApk " + file.getAbsolutePath() + " IdValueMap = " + idValueMap);
                // -2012129793 is the ID of the channel entry in the signing block
                if (idValueMap != null) {
                    channelByteBuffer = idValueMap.get(-2012129793);
                } else {
                    channelByteBuffer = null;
                }
            } else {
                channelByteBuffer = null;
            }
            System.out.println("getByteValueById , id = -2012129793 , value = " + channelByteBuffer);
            if (channelByteBuffer != null) {
                // Copies only the bytes from position to limit, shifted by arrayOffset, so a
                // buffer that views part of a larger array yields just its own bytes. For example,
                // arrayOffset 100, position 0 and limit 5 copy indexes 100 to 104. array() needs
                // an accessible backing array.
                channelBytes = Arrays.copyOfRange(channelByteBuffer.array(), channelByteBuffer.arrayOffset() + channelByteBuffer.position(), channelByteBuffer.arrayOffset() + channelByteBuffer.limit());
            } else {
                channelBytes = null;
            }
        } else {
            channelBytes = null;
        }
        return channelBytes;
    }

}
