/*
 * Wraps single View calls and adds two input checks, for both Java and Kotlin callers. Every click
 * alias ends in setOnClick, so the listener is set in one place. The channel reader works
 * backwards from the end of the file. It checks the trailing tag, then reads the 2-byte length
 * just before it, then the channel bytes before that, and it closes the file on every path.
 */
package util

import android.view.View
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The app's click and view helpers (the Kotlin extension form is ext.onClick), plus two small
 * readers used by the channel code and the list iterator.
 */
object IoUtils {

    /** Sets a click listener that hands the clicked view to [block]. */
    @JvmStatic
    fun setOnClick(view: View, block: (View) -> Unit) {
        view.setOnClickListener { block(it) }
    }

    @JvmStatic
    fun onClick(view: View, block: (View) -> Unit) = setOnClick(view, block)

    @JvmStatic
    fun setClickListener(view: View, block: (View) -> Unit) = setOnClick(view, block)

    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Returns [index] when 0 <= index <= size, otherwise throws IndexOutOfBoundsException. */
    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int): Int {
        // An index equal to size is accepted, as the position after the last element: with size 3,
        // index 3 returns 3 and index 4 throws.
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index ($index) must be in 0..$size")
        }
        return index
    }

    /** Tail of a ZIP comment that carries a channel: channel bytes, their length (UInt16 LE), then this tag. */
    private val CHANNEL_TAG = "ltlovezh".toByteArray(Charsets.US_ASCII)

    /**
     * Reads the channel written at the end of the APK's ZIP comment. Throws when the file carries
     * no channel there.
     */
    @JvmStatic
    fun readZipCommentChannel(file: File): String {
        // use closes the file on return and on every throw. Worked layout for channel "008" (3
        // bytes) in a file of length L: the tag starts at L-8, the length 3 at L-10, and the
        // channel at L-13.
        RandomAccessFile(file, "r").use { raf ->
            var pos = raf.length() - CHANNEL_TAG.size
            val tag = ByteArray(CHANNEL_TAG.size)
            raf.seek(pos)
            raf.readFully(tag)
            if (!tag.contentEquals(CHANNEL_TAG)) throw IllegalStateException("no channel in the zip comment")
            pos -= 2
            raf.seek(pos)
            val lengthBytes = ByteArray(2)
            raf.readFully(lengthBytes)
            val length = ByteBuffer.wrap(lengthBytes).order(ByteOrder.LITTLE_ENDIAN).short.toInt()
            // The length is taken as a signed short, so zero, and any value with its top bit set
            // (which reads as negative), ends the read here.
            if (length <= 0) throw IllegalStateException("empty channel in the zip comment")
            val channel = ByteArray(length)
            raf.seek(pos - length)
            raf.readFully(channel)
            // Bytes are decoded as UTF-8, and whitespace around the channel is trimmed before it
            // is returned.
            return String(channel, Charsets.UTF_8).trim()
        }
    }
}
