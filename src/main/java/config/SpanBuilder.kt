/*
 * Builds a SpanText by appending pieces in order, and each piece's spans cover exactly its own
 * characters. appendSpan runs the style block on a throwaway SpanBuilder. It then copies only that
 * builder's colour, typeface style, size and click listener onto the parent's text as spans, and
 * the throwaway's own text is never read. buildSpan is the entry point and returns the text the
 * block appended.
 */
@file:JvmName("Spans")

package config

import android.graphics.Typeface
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import text.SpanText

/**
 * The app's small builder of styled, clickable text. The same type is the whole text being built
 * (pieces are added with [appendSpan]) and the style of one piece (the style block sets the fields).
 */
class SpanBuilder {
    /** Text colour of the piece. */
    var color: Int? = null

    /** Only the style (bold, italic) of the typeface is applied. */
    var typeface: Typeface? = null

    /** Text size in pixels. */
    var absoluteSize: Int? = null

    /** Makes the piece a link without underline; the TextView needs LinkMovementMethod for taps. */
    var clickListener: (() -> Unit)? = null

    /** Other names callers use: onClick for [clickListener], foregroundColor for [color]. */
    var onClick: (() -> Unit)?
        get() = clickListener
        set(value) { clickListener = value }

    var foregroundColor: Int?
        get() = color
        set(value) { color = value }

    /**
     * This is the text buildSpan returns. It is internal, so only code in this module appends to
     * it.
     */
    internal val text = SpanText()
}

/** Receiver type of the style blocks (NoOpReceiverLambda). */
typealias ConfigScope = SpanBuilder

/** Runs [block] on a new builder and returns the text it appended. */
fun buildSpan(block: (SpanBuilder) -> Unit): SpanText {
    val builder = SpanBuilder()
    block(builder)
    return builder.text
}

/** Appends [text], styled by what [style] sets on a fresh style object. */
fun SpanBuilder.appendSpan(text: String, style: (SpanBuilder) -> Unit) {
    val piece = SpanBuilder()
    style(piece)
    val out = this.text
    // start and end bracket the new text. Appending "ab" to a 3-character text gives spans from 3
    // to 5.
    val start = out.length
    out.append(text)
    val end = out.length
    // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on this piece's spans.
    val flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    piece.color?.let { out.setSpan(ForegroundColorSpan(it), start, end, flags) }
    piece.typeface?.let { out.setSpan(StyleSpan(it.style), start, end, flags) }
    piece.absoluteSize?.let { out.setSpan(AbsoluteSizeSpan(it), start, end, flags) }
    piece.clickListener?.let { onClick ->
        out.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                // super sets the theme's link colour, so the piece's own colour is applied again
                // after it.
                piece.color?.let { ds.color = it }
            }
        }, start, end, flags)
    }
}
