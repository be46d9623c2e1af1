/*
 * Shows one contact card with a title, a phone number, a chat id and a QR code image, and wires
 * its three buttons. `render` stores the bean, fills the text views and loads the QR code twice
 * through Glide: once into the ImageView and once as a Bitmap kept in a field. The throttled click
 * streams set up in `init` act only on that stored state: dial the phone, copy the chat id and
 * then open the external chat app, or write the kept bitmap to external storage. Taps before
 * `render` do nothing, because every handler starts from the nullable bean. The item view's
 * context must be an Activity, and an `RxAppCompatActivity` for the add button.
 */
package com.example.duia_customerService.holders

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.duia_customerService.R
import com.example.duia_customerService.model.ChatInfo
import com.example.duia_customerService.model.Options
import com.example.duia_customerService.model.WeChatInfoBean
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding2.view.RxView

class WeChatHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val title:TextView
    private val phone:TextView
    private val wechat:TextView
    private val call:TextView
    private val add:TextView
    private val save:TextView
    private val img:ImageView

    private var weChatInfoBean: WeChatInfoBean? = null
    /**
     * Stays null until Glide's bitmap load finishes, so a save tap before then writes nothing.
     */
    private var bitmap: Bitmap? = null
    /**
     * Compared by reference in `render`, so a different `ChatInfo` object with equal contents
     * still rebinds.
     */
    private var boundInfo: ChatInfo<Any>? = null

    init {
        title = itemView.findViewById(R.id.tv1)
        phone = itemView.findViewById(R.id.tv2)
        wechat = itemView.findViewById(R.id.tv4)
        call = itemView.findViewById(R.id.tv3)
        add = itemView.findViewById(R.id.tv5)
        save = itemView.findViewById(R.id.tv7)
        img = itemView.findViewById(R.id.image)

        // `throttleFirst` lets only the first tap in each 2100 ms window through: taps at 0, 1000
        // and 2200 ms fire at 0 and 2200 only.
        RxView.clicks(call).throttleFirst(2100L,TimeUnit.MILLISECONDS).subscribe {
            weChatInfoBean?.let {
                val distance = Intent(Intent.ACTION_DIAL)
                distance.data = Uri.parse("tel:${it.salesPhone}")
                itemView.context.startActivity(distance)
            }
        }

        RxView.clicks(add).throttleFirst(2100L,TimeUnit.MILLISECONDS).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe {

            weChatInfoBean?.let {
                // `salesChat` is force-unwrapped, so a bound bean with a null chat id throws here.
                val doBack = copyWeixin(it.salesChat!!)
                // The one-second delay lets the copy toast show before leaving the app.
                // `bindToLifecycle` drops the pending launch if the activity ends within that
                // second, and the cast requires the context to be an `RxAppCompatActivity`.
                Observable.just(doBack).delay(1000L,TimeUnit.MILLISECONDS).compose((itemView.context as RxAppCompatActivity).bindToLifecycle()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe {
                    go2Weixin()
                }
            }

        }

        RxView.clicks(save).throttleFirst(2100L,TimeUnit.MILLISECONDS).subscribe {
            // Only the write permission is checked, although both storage permissions are
            // requested when it is missing.
            if (ContextCompat.checkSelfPermission( itemView.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) { //有存储写入权限
                weChatInfoBean?.let { wi->
                    bitmap?.let {
                        val  image: Bitmap = it
                        saveImageToGallery(itemView.context, image)
                    }
                }
            } else { //没有写入权限，去申请存储权限，会弹出对话框
                // Needs an Activity context. The save itself is not repeated here after the user
                // grants access.
                ActivityCompat.requestPermissions((itemView.context as Activity), PERMISSIONS, 1)
            }
        }
    }

    private fun copyWeixin(str: String): Boolean {
        val clipboard = itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("", str)
        clipboard.setPrimaryClip(clipData)
        ToastUtils.showShort("微信号已复制到剪贴板,即将跳转到微信")
        return true
    }

    private fun go2Weixin() {
        val intent = Intent(Intent.ACTION_MAIN)
        val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // `FLAG_ACTIVITY_NEW_TASK` starts the external app in its own task rather than on top of
        // this activity's stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.component = cmp
        itemView.context.startActivity(intent)
    }

    /**
     * Storage permissions passed to `requestPermissions` with request code 1.
     */
    var PERMISSIONS = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)

/**
 * 保存图片到指定本地文件夹
 */
    private fun saveImageToGallery(context: Context, bmp: Bitmap) {
// 首先保存图片
        val sdkPath = if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED, true)
        ) Environment.getExternalStorageDirectory().absolutePath else "/mnt/sdcard"
        // `mkdir` creates only the last path level, and its result is ignored.
        val appDir = File("$sdkPath/ZoomImage/")
        if (!appDir.exists()) {
            appDir.mkdir()
        }
        // Named by epoch milliseconds, so a save at millisecond N writes `N.jpg`.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(appDir, fileName)
        // On a file or stream error the method returns early, so no scan broadcast or toast
        // follows.
        try {
            if (!file.exists()) {
                file.createNewFile()
            }
            val fos = FileOutputStream(file)
            // Written as JPEG at quality 100.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos) // 压缩保存到本地
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }
// 最后通知图库更新
        val uri = Uri.fromFile(file)
        // Asks the media scanner to index the new file so it appears in the gallery.
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
        Toast.makeText(context, "已保存到本地相册", Toast.LENGTH_LONG).show()
    }

    fun render(chatInfo: ChatInfo<Any>, weChatInfoBean: WeChatInfoBean?) {

        // Binding runs while runFirst is true or when the holder last showed a different item, and
        // then clears runFirst, so a holder re-bound to the same item keeps the views and fields it
        // already holds.
        if (chatInfo.runFirst == true || boundInfo !== chatInfo){
            // Unchecked cast. The title comes from the first `Options`, so an empty list throws.
            val data = (chatInfo.data) as List<Options>
            this.weChatInfoBean = weChatInfoBean
            // Cleared so a save tap cannot write the previous item's QR code while the new one
            // loads.
            bitmap = null
            title.setText((data[0].option)?.salerInfoMsg)
            phone.setText(weChatInfoBean?.salesPhone)
            wechat.setText(weChatInfoBean?.salesChat)
            Glide.with(itemView.context)
                .load(weChatInfoBean?.salesQRCode)
                .centerCrop()
                .into(img)

            // The target is not attached to any view. It only captures the decoded bitmap for
            // `saveImageToGallery`.
            Glide.with(itemView.context)
                .asBitmap()
                .load(weChatInfoBean?.salesQRCode)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        bitmap = resource
                    }
                })

            chatInfo.runFirst = false
            // Remembered so that a later `render` with the same object and `runFirst` false skips
            // rebinding.
            boundInfo = chatInfo
        }
    }

}
