/*
 * Runs one of three contact-dialog actions, chosen by kind. Kind 0 decodes the bundled QR drawable
 * and saves it as a full-quality JPEG into the shared Pictures collection, then reports the result
 * with a toast. Kind 1 opens the privacy policy URL in SimpleBrowserActivity, and any other kind
 * opens the service agreement URL there. It is a no-argument function object, so it can be held
 * and run later: PrivacyDialogHandler passes a kind 0 instance to its permission callback and uses
 * kinds 1 and 2 as link click actions.
 */
package app.dialogs

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.welveno.radio.ui.SimpleBrowserActivity
import com.kykj.ytkjradio.R
import java.io.File
import java.io.FileOutputStream

class ContactActionTask(private val activity: FragmentActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val context: Context = activity
        when (kind) {
            0 -> {
                // 获取资源中的二维码图片
                val qrCodeBitmap =
                    BitmapFactory.decodeResource(context.resources, R.drawable.img_dialog_contact_qrcode)!!

                // 根据系统版本选择保存方式
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Scoped Storage
                    val values = ContentValues().apply {
                        // The name is "image_" plus the current epoch milliseconds, so repeated
                        // saves get distinct display names.
                        put(MediaStore.MediaColumns.DISPLAY_NAME, "image_${System.currentTimeMillis()}.jpg")
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                        // RELATIVE_PATH of DIRECTORY_PICTURES places the row in the shared
                        // Pictures folder instead of an app-private one.
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                        put(MediaStore.MediaColumns.IS_PENDING, 1) // 标记文件为未完成状态
                    }

                    val resolver = context.contentResolver
                    // If insert returns null, the whole block below is skipped, so nothing is
                    // written and no toast appears.
                    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

                    if (uri != null) {
                        try {
                            resolver.openOutputStream(uri)?.use { outputStream ->
                                // 将图片数据写入文件
                                qrCodeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                            }

                            // 标记文件完成状态
                            values.clear()
                            // clear() drops the name, type and path columns, so the update changes
                            // only IS_PENDING. Setting it to 0 makes the finished image visible to
                            // other apps.
                            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                            resolver.update(uri, values, null, null)

                            // 文件保存成功
                            Toast.makeText(context, "图片已保存", Toast.LENGTH_SHORT).show()
                        } catch (e: Exception) {
                            // Any exception from opening, compressing or updating ends here. It is
                            // only logged and reported with a toast.
                            e.printStackTrace()
                            // 文件保存失败
                            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    // 传统的存储空间
                    val appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    // Below Q the file goes to the shared pictures directory, which the storage
                    // permission asked for before this save lets the app write.
                    val imageFile = File(appDir, "Image_${System.currentTimeMillis()}.jpg")

                    // This branch uses an "Image_" prefix with a capital I, unlike the MediaStore
                    // branch. FileOutputStream throws if the folder is missing or not writable,
                    // and the catch below handles it.
                    try {
                        FileOutputStream(imageFile).use { outputStream ->
                            // 将图片数据写入文件
                            qrCodeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)

                            // 通知媒体库更新
                            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                                // The media scanner takes the file's own path.
                                data = Uri.fromFile(imageFile)
                            }
                            // The scan broadcast asks the media scanner to index the new file so
                            // galleries can list it.
                            context.sendBroadcast(intent)

                            // 文件保存成功
                            Toast.makeText(context, "图片已保存", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // 文件保存失败
                        Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            1 -> {
                // Kind 1 hands the privacy policy URL and its title to the browser screen.
                SimpleBrowserActivity.start(
                    context, PrivacyDialogHelper.policyUrl, "隐私政策"
                )
            }
            else -> {
                // Every kind except 0 and 1 reaches this branch, including kind 2, which
                // PrivacyDialogHandler uses for the service agreement link.
                SimpleBrowserActivity.start(
                    context, PrivacyDialogHelper.serviceUrl, "服务协议"
                )
            }
        }
    }
}
