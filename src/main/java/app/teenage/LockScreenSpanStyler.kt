package app.teenage

import actions.ContactDialogAction
import android.graphics.Color
import com.welveno.radio.teenage.TeenageLockScreenActivity
import config.NoOpReceiverLambda
import config.SpanBuilder
import config.appendSpan

class LockScreenSpanStyler(private val activity: TeenageLockScreenActivity, private val step: Int) : (SpanBuilder) -> Unit {
    override fun invoke(span: SpanBuilder) {
        when (step) {
            0 -> {
                var color: Int = Color.BLACK
                // If the hex color fails to parse, the color stays black.
                try {
                    color = Color.parseColor("#343CCE")
                } catch (ignore: Exception) {
                }
                span.color = color
                span.clickListener = ContactDialogAction(activity, 4)
            }
            else -> {
                // Any nonzero step builds the forgot-password line. Its link part is styled by a
                // step-0 instance, which opens ContactDialogAction 4 on click.
                span.appendSpan("忘记密码？请", NoOpReceiverLambda)
                span.appendSpan("联系客服", LockScreenSpanStyler(activity, 0))
            }
        }
    }
}
