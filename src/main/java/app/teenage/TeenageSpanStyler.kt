/*
 * Styles the teen-mode password notice, choosing what to do by int. Values 0 and 4 only color a
 * single span #343CCE, and 2 colors it #006FF5 in bold. Any other value writes the whole sentence,
 * with its key phrase styled by a shared companion instance: 1 uses STYLE_BLUE, 3 uses
 * STYLE_BOLD_BLUE, and every other value uses STYLE_PASSWORD_HINT.
 */
package app.teenage

import android.graphics.Color
import android.graphics.Typeface
import config.NoOpReceiverLambda
import config.SpanBuilder
import config.appendSpan

class TeenageSpanStyler(private val int: Int) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        when (int) {
            0 -> {
                var color = Color.BLACK
                try { color = Color.parseColor("#343CCE") } catch (ignore: Exception) {}
                span.color = color
            }
            1 -> {
                span.appendSpan("开启青少年模式，需先设置独立密码，此密码为", NoOpReceiverLambda)
                span.appendSpan("长期密码", STYLE_BLUE)
                span.appendSpan("，设置后请牢记", NoOpReceiverLambda)
            }
            2 -> {
                var color = Color.BLACK
                try { color = Color.parseColor("#006FF5") } catch (ignore: Exception) {}
                span.color = color
                span.typeface = Typeface.DEFAULT_BOLD
            }
            3 -> {
                span.appendSpan("开启青少年模式，需先设置独立密码，此密码为", NoOpReceiverLambda)
                span.appendSpan("长期密码", STYLE_BOLD_BLUE)
                span.appendSpan("，设置后请牢记", NoOpReceiverLambda)
            }
            4 -> {
                var color = Color.BLACK
                try { color = Color.parseColor("#343CCE") } catch (ignore: Exception) {}
                span.color = color
            }
            else -> {
                // This branch is reached for 5 and above and for negative values, so STYLE_LINK
                // also builds this full sentence.
                span.appendSpan("开启青少年模式，需先设置独立密码，此密码为", NoOpReceiverLambda)
                span.appendSpan("长期密码", STYLE_PASSWORD_HINT)
                span.appendSpan("，设置后请牢记", NoOpReceiverLambda)
            }
        }
    }

    /**
     * Each instance keeps no state besides int, so one shared object can style every span that
     * needs the same look.
     */
    companion object {
        val STYLE_BLUE = TeenageSpanStyler(0)
        val STYLE_INTRO = TeenageSpanStyler(1)
        val STYLE_BOLD_BLUE = TeenageSpanStyler(2)
        val STYLE_PASSWORD_HINT = TeenageSpanStyler(4)
        val STYLE_LINK = TeenageSpanStyler(5)
    }
}
