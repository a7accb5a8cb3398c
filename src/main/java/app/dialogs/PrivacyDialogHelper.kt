/*
 * Builds the app's privacy-consent dialog and the text helpers it uses. showPrivacyDialog picks
 * one of two layouts: a strict layout when isStrict is set and the channel reads "003", or a
 * normal layout with a check icon otherwise. It fills each layout with the welcome line, the
 * notice text and the linked agreement text, then wires the buttons to the supplied agree and
 * disagree callbacks. The URLs are read once from Koin properties when the object is first used.
 */
package app.dialogs

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.welveno.android.ad.repository.localcache.AdConfigCache
import com.welveno.radio.databinding.DialogPrivacyBinding
import com.welveno.radio.databinding.DialogPrivacyStrictBinding
import com.kykj.ytkjradio.R
import app.channel.ViewActionHandler
import ext.onClick
import app.privacy.PrivacyCheckClickListener
import provider.ChannelProvider
import app.teenage.DialogDismissClickListener
import dialog.ConfirmDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object PrivacyDialogHelper : KoinComponent {

    /**
     * Resolved lazily through Koin on first access, so Koin must be started before
     * showPrivacyDialog runs.
     */
    private val channelReader: ChannelProvider by inject()

    /**
     * Koin getProperty answers null when the property is not registered, so callers of these URLs
     * must handle null.
     */
    @JvmField
    val serviceUrl: String? = getKoin().getProperty("serviceUrl")

    @JvmField
    val policyUrl: String? = getKoin().getProperty("policyUrl")

    private val memberUrl: String? = getKoin().getProperty("memberUrl")

    @JvmField
    val personUrl: String? = getKoin().getProperty("personUrl")

    @JvmField
    val thirdUrl: String? = getKoin().getProperty("thirdUrl")

    /**
     * 设置欢迎文字并处理业务ID轮询
     */
    fun FragmentActivity.setWelcomeText(welcomeTv: TextView) {
        val baseText = "欢迎使用${getString(R.string.app_name)}"
        // The %s slot is filled with the business id, e.g. id "A1" gives the base text followed by
        // "（A1）".
        val welcomeTextTemplate = "欢迎使用${getString(R.string.app_name)}（%s）"

        welcomeTv.text = baseText

        // The plain base text stays shown until a non-empty id is found.
        var businessId: CharSequence = AdConfigCache.getBusinessId()
        if (businessId.isNotEmpty()) {
            welcomeTv.text = String.format(welcomeTextTemplate, businessId)
        } else {
            // The loop runs in the activity's lifecycleScope, so it is cancelled when that
            // lifecycle is destroyed; until then it keeps polling with no retry limit.
            lifecycleScope.launch {
                while (true) {
                    businessId = AdConfigCache.getBusinessId()
                    if (businessId.isNotEmpty()) {
                        welcomeTv.text = String.format(welcomeTextTemplate, businessId)
                        break
                    }
                    // delay also suspends cooperatively, which is where cancellation can stop the
                    // loop.
                    delay(3000) // 每3秒检查一次
                }
            }
        }
    }

    /** findViewById answers TextView? on this SDK; the layout always holds must_agreement_tv. */
    @JvmName("setClickableLinksOnFound")
    private fun TextView?.setClickableLinks(fullText: String) = this!!.setClickableLinks(fullText)

    /**
     * 设置可点击链接
     */
    fun TextView.setClickableLinks(fullText: String) {
        val serviceText = "《服务协议》"
        val privacyText = "《隐私协议》"

        // Both markers must occur in fullText: indexOf answers -1 for a missing one, and setSpan
        // rejects a negative start.
        val serviceStart = fullText.indexOf(serviceText)
        val privacyStart = fullText.indexOf(privacyText)

        val spannableAgreement = SpannableStringBuilder(fullText)

        // For "《服务协议》及《隐私协议》" the service span covers 0 to 6 and the privacy span 7 to 13; with
        // the "查看完整版" prefix they shift to 5 to 11 and 12 to 18.
        spannableAgreement.setSpan(
            LinkSpan(this, serviceText, POLICY_INDEX_SERVICE),
            serviceStart,
            serviceStart + serviceText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableAgreement.setSpan(
            LinkSpan(this, privacyText, POLICY_INDEX_POLICY),
            privacyStart,
            privacyStart + privacyText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Without a movement method, taps on the spans in this TextView are not delivered to them.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.text = spannableAgreement
    }

    /**
     * 显示隐私政策弹窗
     * @param activity 页面
     * @param isStrict 是否强制
     * @param agreement 同意协议回调
     * @param disAgreement 不同意协议回调
     */
    fun showPrivacyDialog(
        activity: FragmentActivity,
        isStrict: Boolean,
        agreement: () -> Unit,
        disAgreement: () -> Unit
    ) {
        // One dialog instance is shared by both layouts and by their click listeners, which close
        // it.
        val dialog = ConfirmDialog(activity)
        activity.apply {
            val themeColor = getColor(R.color.colorPrimary)

            // Both conditions are needed for the strict layout; any other channel, or isStrict
            // false, falls back to the normal layout.
            if (isStrict && channelReader.readChannel() == "003") {
                // 使用严格模式布局
                val binding = DialogPrivacyStrictBinding.inflate(LayoutInflater.from(activity))
                dialog.setContentView(binding.root)

                // 设置欢迎文字
                setWelcomeText(binding.mustBusinessTv)

                // 设置内容
                val contentText = "请您在使用我们的服务前仔细阅读“用户服务协议”与“隐私政策”"
                binding.mustContentTv.apply {
                    text = contentText
                    movementMethod = LinkMovementMethod.getInstance()
                    // A transparent highlight keeps the pressed text from being tinted while it is
                    // tapped.
                    highlightColor = Color.TRANSPARENT
                }

                // 设置链接
                binding.mustPrivacyTv.setClickableLinks("《服务协议》及《隐私协议》")

                // 设置按钮点击事件
                binding.mustAgreeAny.onClick(
                    DialogClickListener(
                        binding = binding,
                        activity = activity,
                        dialog = dialog,
                        agree = agreement
                    )
                )

                // Disagree goes through the same dismiss listener in both layouts, with the
                // caller's disAgreement callback.
                binding.mustDisagreeAny.onClick(
                    DialogDismissClickListener(dialog, disAgreement)
                )

            } else {
                // 使用普通模式布局
                val binding = DialogPrivacyBinding.inflate(LayoutInflater.from(activity))
                dialog.setContentView(binding.root)

                // 设置欢迎文字
                setWelcomeText(binding.mustBusinessTv)

                // 设置内容
                val contentText = "请您在使用我们的服务前仔细阅读“用户服务协议”与“隐私政策”"
                binding.mustContentTv.apply {
                    text = contentText
                    movementMethod = LinkMovementMethod.getInstance()
                    highlightColor = Color.TRANSPARENT
                }

                // 设置链接
                binding.root.findViewById<TextView>(R.id.must_agreement_tv)
                    .setClickableLinks("查看完整版《服务协议》及《隐私协议》")

                // 设置按钮点击事件
                binding.mustAgreeAny.onClick(
                    ViewActionHandler(
                        binding = binding,
                        dialog = dialog,
                        agree = agreement
                    )
                )

                // 设置勾选框点击事件
                binding.mustCheckIv.onClick(PrivacyCheckClickListener(binding))

                // In the normal layout the disagree control is a TextView, unlike the strict
                // layout's mustDisagreeAny.
                binding.mustDisagreeTv.onClick(
                    DialogDismissClickListener(dialog, disAgreement)
                )
            }
        }

        // Touching outside and the back key are both disabled, so the dialog closes only through
        // its agree or disagree controls.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // 显示弹窗（如果Activity没有结束）
        if (!activity.isFinishing) {
            // Showing a dialog for an activity that is finishing fails, hence the isFinishing
            // check; in that case neither callback ever runs.
            dialog.show()
        }
    }
}

/**
 * Passed to LinkSpan to tell the two links apart; 0 marks the service agreement and 1 the privacy
 * agreement.
 */
const val POLICY_INDEX_SERVICE = 0 //服务协议

const val POLICY_INDEX_POLICY = 1 //隐私协议
