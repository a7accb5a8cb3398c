package text

import android.text.SpannableStringBuilder

/** The styled text that config.buildSpan returns: set it on a TextView as any CharSequence. */
class SpanText : SpannableStringBuilder()
