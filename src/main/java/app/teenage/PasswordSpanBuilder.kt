/*
 * Builds the styled forgot-password text for TeenagePasswordActivity, with step selecting each
 * instance's role. Text steps 1 and 5 append a plain prefix, then a link span styled by a new
 * instance at step 0 or 4. That instance colors the link and attaches a PasswordResetAction click.
 * Steps 2 and 6 give a link bold #006FF5 styling. Through invoke, any other step finishes the
 * activity instead of styling anything.
 */
package app.teenage

import android.graphics.Color
import android.graphics.Typeface
import com.welveno.radio.teenage.TeenagePasswordActivity
import config.NoOpReceiverLambda
import config.SpanBuilder
import config.appendSpan

class PasswordSpanBuilder(private val activity: TeenagePasswordActivity, private val step: Int) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (step) {
            // The arg is cast to SpanBuilder only for the styling steps; a non-SpanBuilder arg
            // here throws ClassCastException.
            0, 1, 2, 4, 5, 6 -> buildSpan(arg as SpanBuilder)
            // 其余类型作为点击回调，关闭页面
            else -> activity.finish()
        }
    }

    fun buildSpan(span: SpanBuilder) {
        when (step) {
            0 -> {
                var color = Color.BLACK
                // The color stays black if parsing throws.
                try { color = Color.parseColor("#343CCE") } catch (ignore: Exception) {}
                span.color = color
                span.clickListener = PasswordResetAction(activity, 0)
            }
            1 -> {
                span.appendSpan("忘记密码？请", NoOpReceiverLambda)
                span.appendSpan("联系客服", PasswordSpanBuilder(activity, 0))
            }
            2 -> {
                var color = Color.BLACK
                try { color = Color.parseColor("#006FF5") } catch (ignore: Exception) {}
                span.color = color
                span.typeface = Typeface.DEFAULT_BOLD
                span.clickListener = PasswordResetAction(activity, 1)
            }
            4 -> {
                var color = Color.BLACK
                try { color = Color.parseColor("#343CCE") } catch (ignore: Exception) {}
                span.color = color
                span.clickListener = PasswordResetAction(activity, 2)
            }
            5 -> {
                span.appendSpan("忘记密码？请", NoOpReceiverLambda)
                span.appendSpan("联系客服", PasswordSpanBuilder(activity, 4))
            }
            6 -> {
                var color = Color.BLACK
                try { color = Color.parseColor("#006FF5") } catch (ignore: Exception) {}
                span.color = color
                span.typeface = Typeface.DEFAULT_BOLD
                span.clickListener = PasswordResetAction(activity, 3)
            }
            else -> {
                // Only a direct buildSpan call reaches this branch, because invoke finishes the
                // activity for these steps; its link is styled by step 6.
                span.appendSpan("忘记密码？请", NoOpReceiverLambda)
                span.appendSpan("联系客服", PasswordSpanBuilder(activity, 6))
            }
        }
    }
}
