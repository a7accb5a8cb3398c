/*
 * Locates the Signing Block from the end of the file: findEocd finds the End of Central Directory
 * record, readUInt32 reads the Central Directory offset from it, and the 24 bytes before that
 * offset must hold the block's size and magic. findApkSigningBlock then reads the whole block and
 * checks that its two size fields match, and getIdValueMap walks the pairs between them. Every
 * structural failure is a SignatureNotFoundException, while read errors stay IOException.
 */
package util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.Map;

import signing.SignatureNotFoundException;

/**
 * The APK helpers ApkChannelReader calls: reads the ID-value pairs of an APK's Signing Block (v2 scheme and later), where a packager puts
 * the channel the APK was built for (the v1 fallback, the ZIP comment, is IoUtils.readZipCommentChannel).
 *
 * Layout used: the APK Signing Block sits right before the ZIP Central Directory and reads
 * [uint64 size][pairs: uint64 length, uint32 id, value][uint64 size]["APK Sig Block 42"], all
 * little-endian; the End of Central Directory record (0x06054b50) gives the Central Directory's
 * offset at +16 and the comment length at +20.
 */
public final class ApkSigningBlockReader {
    private static final int EOCD_SIGNATURE = 0x06054b50;
    /**
     * The fixed part of the EOCD record; a comment of up to MAX_COMMENT_SIZE bytes may follow it.
     */
    private static final int EOCD_MIN_SIZE = 22;
    /**
     * The comment length field is 16 bits, so no comment is longer.
     */
    private static final int MAX_COMMENT_SIZE = 0xffff;
    private static final long SIGNING_BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long SIGNING_BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private ApkSigningBlockReader() {
    }

    /** Returns the whole APK Signing Block, little-endian, positioned at 0. */
    public static ByteBuffer findApkSigningBlock(File apk) throws IOException, SignatureNotFoundException {
        // try-with-resources closes the file on every path, the throws included.
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long eocdOffset = findEocd(file);
            if (eocdOffset < 0) {
                throw new SignatureNotFoundException("Not an APK file: ZIP End of Central Directory record not found");
            }
            // Read as unsigned 32 bits, so offsets of 2^31 and above don't turn negative.
            long centralDirOffset = readUInt32(file, eocdOffset + 16);
            // Below 32 there is no room for the 8-byte leading size and the 24-byte footer; past
            // the EOCD the offset cannot be right.
            if (centralDirOffset < 32 || centralDirOffset > eocdOffset) {
                throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
            }
            ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
            // The footer is the block's last 24 bytes: the size at 0 and the two magic halves at 8
            // and 16.
            file.seek(centralDirOffset - 24);
            file.readFully(footer.array());
            if (footer.getLong(8) != SIGNING_BLOCK_MAGIC_LO || footer.getLong(16) != SIGNING_BLOCK_MAGIC_HI) {
                throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
            }
            long sizeInFooter = footer.getLong(0);
            // The size leaves out the leading 8-byte size field but covers the footer, so it is at
            // least 24; the cap keeps size plus 8 within an int.
            if (sizeInFooter < 24 || sizeInFooter > Integer.MAX_VALUE - 8) {
                throw new SignatureNotFoundException("APK Signing Block size out of range: " + sizeInFooter);
            }
            // Example: a footer size of 4088 gives 4096 bytes, starting at centralDirOffset -
            // 4096.
            int totalSize = (int) (sizeInFooter + 8);
            long blockOffset = centralDirOffset - totalSize;
            if (blockOffset < 0) {
                throw new SignatureNotFoundException("APK Signing Block offset out of range: " + blockOffset);
            }
            ByteBuffer block = ByteBuffer.allocate(totalSize).order(ByteOrder.LITTLE_ENDIAN);
            file.seek(blockOffset);
            file.readFully(block.array());
            // The leading copy of the size must equal the footer's, or the bytes read are not one
            // block.
            if (block.getLong(0) != sizeInFooter) {
                throw new SignatureNotFoundException("APK Signing Block sizes in header and footer do not match");
            }
            return block;
        }
    }

    /** Returns every ID-value pair of the block, the values as slices sharing the block's array. */
    public static Map<Integer, ByteBuffer> getIdValueMap(ByteBuffer block) throws SignatureNotFoundException {
        Map<Integer, ByteBuffer> idValues = new LinkedHashMap<>();
        // A duplicate, so the caller's buffer keeps its position and limit; the order is set again
        // because a duplicate starts big-endian.
        ByteBuffer pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        pairs.position(8);
        // Pairs lie between the leading 8-byte size and the 24-byte footer.
        pairs.limit(block.capacity() - 24);
        while (pairs.hasRemaining()) {
            if (pairs.remaining() < 8) {
                throw new SignatureNotFoundException("Insufficient data to read size of APK Signing Block entry");
            }
            long length = pairs.getLong();
            // The length covers the 4-byte id and the value, so it is at least 4 and cannot run
            // past the pairs.
            if (length < 4 || length > pairs.remaining()) {
                throw new SignatureNotFoundException("APK Signing Block entry size out of range: " + length);
            }
            // The next entry's start is fixed before the id is read.
            int next = pairs.position() + (int) length;
            int id = pairs.getInt();
            // The slice starts right after the id, and its limit keeps it to this value; example:
            // length 12 gives a 4-byte id and an 8-byte value.
            ByteBuffer value = pairs.slice();
            value.limit((int) length - 4);
            // A repeated id replaces the earlier value but keeps its first place in the map's
            // order.
            idValues.put(id, value);
            pairs.position(next);
        }
        return idValues;
    }

    /** Offset of the End of Central Directory record, or -1 when there is none. */
    private static long findEocd(RandomAccessFile file) throws IOException {
        long length = file.length();
        if (length < EOCD_MIN_SIZE) {
            return -1;
        }
        // The record starts no earlier than 65535 + 22 bytes from the end, nor before the start of
        // the file.
        int maxCommentSize = (int) Math.min(MAX_COMMENT_SIZE, length - EOCD_MIN_SIZE);
        int tailSize = maxCommentSize + EOCD_MIN_SIZE;
        ByteBuffer tail = ByteBuffer.allocate(tailSize).order(ByteOrder.LITTLE_ENDIAN);
        // Example: a 1000-byte file gives a 978-byte comment limit, so the tail is the whole file
        // from offset 0.
        long tailOffset = length - tailSize;
        file.seek(tailOffset);
        file.readFully(tail.array());
        // Searches from the end outward and takes the first position whose comment length field
        // equals its distance to the end, so a signature inside a comment counts only when that
        // field agrees.
        for (int commentSize = 0; commentSize <= maxCommentSize; commentSize++) {
            int position = tailSize - EOCD_MIN_SIZE - commentSize;
            // The short is masked so the comment length reads as unsigned.
            if (tail.getInt(position) == EOCD_SIGNATURE && (tail.getShort(position + 20) & 0xffff) == commentSize) {
                return tailOffset + position;
            }
        }
        return -1;
    }

    private static long readUInt32(RandomAccessFile file, long offset) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        file.seek(offset);
        file.readFully(buffer.array());
        // Masking keeps the value unsigned inside a long.
        return buffer.getInt(0) & 0xffffffffL;
    }
}
