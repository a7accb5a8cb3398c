/*
 * One callback class whose behavior depends on kind: it styles a sound-line result span, checks
 * and submits feedback, or renames a local music file for one of two screens. payload and owner
 * are cast to the types each kind expects, so a mismatched pairing throws ClassCastException, and
 * kinds 2 and 3 read only the first element of payload's list. The two rename paths run the same
 * steps: build the new name, refuse an existing target, rename on disk, update the entity, save it
 * in the view model's scope and reload. Kinds outside 0 to 3 do nothing.
 */
package app.ui.callbacks

import androidx.lifecycle.viewModelScope
import app.channel.task.LocalMusicSaver
import model.LocalMusicItem
import util.ToastUtils
import com.welveno.radio.databinding.ActivityFeedbackBinding
import com.welveno.radio.ui.main.SoundLineBean
import com.welveno.radio.ui.main.SoundLineTestFragment
import com.welveno.radio.ui.mine.FeedbackActivity
import com.welveno.radio.ui.mychannel.ChannelListActivity
import com.welveno.radio.ui.mychannel.LocalMusicActivity
import com.welveno.radio.ui.mychannel.adapter.ChannelMusicBean
import config.NoOpReceiverLambda
import config.SpanBuilder
import config.appendSpan
import kotlinx.coroutines.launch
import java.io.File
import app.common.PostedAction

/**
 * 按 kind 分派的回调：
 * - `kind=0`：声线测试结果文字
 * - `kind=1`：提交反馈
 * - `kind=2/3`：频道列表 / 本地音乐重命名
 */
class MultiActionHandler(
    private val kind: Int,
    private val payload: Any?,
    private val owner: Any?,
) : (Any?) -> Unit {
    /**
     * payload and owner are fixed at construction and cast according to kind. arg is the value passed on
     * each call.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> { // "你是：" + 声线标题
                // The prefix gets a no-op styling lambda, while the title is styled by
                // SoundLineTestClickHandler kind 0, which sets the accent color and a 24sp size.
                val span = arg as SpanBuilder
                span.appendSpan("你是：", NoOpReceiverLambda)
                span.appendSpan(
                    (payload as List<SoundLineBean>)[0].title,
                    SoundLineTestClickHandler(owner as SoundLineTestFragment, 0),
                )
            }
            1 -> { // 提交反馈
                val binding = payload as ActivityFeedbackBinding
                val content = binding.etDescription.text?.toString() ?: ""
                binding.etContact.text?.toString()
                // Only the description is required; a null or empty text field both become an
                // empty string here and show the prompt.
                if (content.isEmpty()) {
                    ToastUtils.show(owner as FeedbackActivity, "请输入问题描述")
                } else {
                    val activity = owner as FeedbackActivity
                    // The next step runs one second later on the view's message queue, as
                    // PostedAction kind 9.
                    binding.root.postDelayed(PostedAction(activity, 9), 1000L)
                }
            }
            3 -> { // 本地音乐重命名
                val name = arg as String
                if (name.isNotEmpty()) {
                    val localMusicItem: LocalMusicItem = (payload as List<LocalMusicItem>)[0]
                    val activity = owner as LocalMusicActivity

                    val viewModel = activity.localMusicViewModel
                    val fileObj = File(localMusicItem.path)
                    // Keeps the old extension and directory: renaming /music/a.mp3 to b gives
                    // /music/b.mp3.
                    val fileName = "$name.${fileObj.extension}"
                    val fileNew = File(fileObj.parentFile, fileName)
                    // Renaming to the current name also lands here, because the target is the
                    // existing file itself.
                    if (fileNew.exists()) {
                        ToastUtils.show(activity, "文件名已存在，请选择其他名称")
                        return
                    }
                    if (fileObj.renameTo(fileNew)) {
                        localMusicItem.name = name
                        localMusicItem.path = fileNew.absolutePath
                        // The item is saved asynchronously; reload runs right after the launch,
                        // without waiting for the save.
                        viewModel.viewModelScope.launch {
                            LocalMusicSaver(localMusicItem).save()
                        }
                        ToastUtils.show(activity, "重命名成功！")
                        viewModel.reload()
                    } else {
                        ToastUtils.show(activity, "重命名失败")
                    }
                } else {
                    ToastUtils.show(owner as LocalMusicActivity, "名称不能为空")
                }
            }
            2 -> { // 频道列表重命名
                val name = arg as String
                if (name.isNotEmpty()) {
                    val channelMusic: ChannelMusicBean = (payload as List<ChannelMusicBean>)[0]
                    val activity = owner as ChannelListActivity

                    val viewModel = activity.channelListViewModel
                    val fileObj = File(channelMusic.localMusicEntity.path)
                    val fileName = "$name.${fileObj.extension}"
                    // Same steps as kind 3, but applied to the entity nested inside the channel
                    // bean.
                    val fileNew = File(fileObj.parentFile, fileName)
                    if (fileNew.exists()) {
                        ToastUtils.show(activity, "文件名已存在，请选择其他名称")
                        return
                    }
                    if (fileObj.renameTo(fileNew)) {
                        channelMusic.localMusicEntity.name = name
                        channelMusic.localMusicEntity.path = fileNew.absolutePath
                        viewModel.viewModelScope.launch {
                            LocalMusicSaver(channelMusic.localMusicEntity).save()
                        }
                        ToastUtils.show(activity, "重命名成功！")
                        viewModel.reload()
                    } else {
                        ToastUtils.show(activity, "重命名失败")
                    }
                } else {
                    ToastUtils.show(owner as ChannelListActivity, "名称不能为空")
                }
            }
        }
    }
}
