/*
 * Shows a user's head image full screen, taking the address from the "userHeadUrl" intent extra
 * and showing a bundled default drawable when that extra is absent. The handleView override sets
 * up the toolbar and a fade-in, and the business override reads the URL and starts loading.
 * Loading goes through ImagePathHelper first; if that fails, a second Fresco controller retries
 * with the completed URL. Either success path ends in loadSuccsess, which sizes the view and adds
 * a long press that opens a save dialog. Saving asks for storage permissions, copies the cached
 * image to a timestamped file and broadcasts a media scan.
 */
package com.evdanix.duiba.luntan.topiclist.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import com.evdanix.duiba.base_core.api.fresco.FrescoApi
import com.evdanix.duiba.base_core.api.xlog.XlogApi
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.duiabang_core.R as CoreR
import com.evdanix.duiba.duiabang_core.baseui.BaseActivity
import com.evdanix.duiba.duiabang_core.view.DialogBuilder
import com.evdanix.duiba.duiabang_core.view.PhotoVraiewDraweeview.PhotoDraweeView
import com.evdanix.duiba.luntan.R
import com.facebook.drawee.view.SimpleDraweeView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.facebook.drawee.controller.BaseControllerListener
import util.ImagePathHelper
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import io.reactivex.functions.Consumer
import java.io.File
import java.util.Date
import utils.FileUtils

/**
 * Description:用户头像页面
 */
class ShowPersonHeadActivity : BaseActivity() {
    /**
     * Tag passed to every XlogApi.d call in this class.
     */
    internal val TAG = "ShowPersonHeadActivity"

    /**
     * Only assigned in startAnimation, which looks up the view and fades it in.
     */
    private var activity_mine_personhead_head_view: View? = null

    /**
     * Raw value from the intent, so it may be null or incomplete; each network use passes it
     * through HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion first.
     */
    internal var userHeadUrl: String? = null
    private var toolbarTitle: TextView? = null

    override fun setLayoutRes(): Int {
        return R.layout.lt_activity_show_person_head
    }

    /**
     * A null URL loads the local default drawable and nothing more, so no long-press save handler
     * is ever attached in that case.
     */
    private fun loadHeadPic() {
        if (userHeadUrl == null) {
            FrescoApi.setImageURI(findViewById<PhotoDraweeView>(R.id.activity_mine_personhead_head_pdv),
                    FrescoApi.getUriByRes(R.drawable.lt_mine_head_default))
            XlogApi.d(TAG, "加载默认本地头像图片")
        } else {
            // This local shadows the field, which stays raw; the retry and success callbacks below
            // re-complete the field themselves.
            val userHeadUrl = HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(this.userHeadUrl)
            // Two URIs are passed: the first strips "_sl." or "_sl2." to ".", so "x/a_sl.jpg"
            // becomes "x/a.jpg", and the second is the completed URL unchanged.
            ImagePathHelper.loadImage(this,
                    findViewById<PhotoDraweeView>(R.id.activity_mine_personhead_head_pdv),
                    ImagePathHelper.toUri(userHeadUrl.replace("_sl.", ".").replace("_sl2.", ".")),
                    ImagePathHelper.toUri(userHeadUrl),
                    -1, -1, null, null, false, 0, 0, 0, ScalingUtils.ScaleType.FIT_CENTER,
                    ImagePathHelper.DisplayOptions().apply {

                        setBackgroundColor(-13312)
                    },
                    object : BaseControllerListener<ImageInfo>() {
                        /**
                         * 第三方加载失败
                         */
                        override fun onFailure(id: String?, throwable: Throwable?) {
                            // Runs when the ImagePathHelper load fails; a fresh controller is
                            // built and retries with the completed URL, without the suffix
                            // stripping.
                            super.onFailure(id, throwable)

                            /**
                             * 二次加载
                             */
                            val draweeController = Fresco.newDraweeControllerBuilder()
                            draweeController.setUri(ImagePathHelper.toUri(HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(this@ShowPersonHeadActivity.userHeadUrl)))
                            // Passing the view's current controller as the old one lets Fresco
                            // reuse it rather than allocate a new one for the retry.
                            draweeController.setOldController(findViewById<PhotoDraweeView>(R.id.activity_mine_personhead_head_pdv).controller)
                            draweeController.setControllerListener(object : BaseControllerListener<ImageInfo>() {
                                /**
                                 * 二次加载成功
                                 */
                                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                                    super.onFinalImageSet(id, imageInfo, animatable)
                                    // The retry's success goes through the same loadSuccsess path
                                    // as a first-attempt success, so both get sizing and the
                                    // long-press dialog.
                                    loadSuccsess(imageInfo, findViewById<PhotoDraweeView>(R.id.activity_mine_personhead_head_pdv), HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(this@ShowPersonHeadActivity.userHeadUrl))
                                    XlogApi.d(TAG, "加载头像图片失败")

                                }
                            })

                            // Assigning the built controller to the view is what starts the retry
                            // request.
                            findViewById<PhotoDraweeView>(R.id.activity_mine_personhead_head_pdv).controller = draweeController.build()
                        }

                        /**
                         * 第三方加载成功
                         */
                        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                            super.onFinalImageSet(id, imageInfo, animatable)
                            // The normal success path; the view gets the decoded width and height
                            // and the long-press handler.
                            loadSuccsess(imageInfo, findViewById<PhotoDraweeView>(R.id.activity_mine_personhead_head_pdv), HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(this@ShowPersonHeadActivity.userHeadUrl))
                            XlogApi.d(TAG, "加载网络头像图片")
                        }
                    })
        }
    }

    /**
     * Returns early when Fresco gives no ImageInfo, leaving the view without a size or a
     * long-press handler. Otherwise it hands the pixel size to setImageSize and attaches the
     * listener that opens initDialog.
     */
    internal fun loadSuccsess(imageInfo: ImageInfo?, imageView: PhotoDraweeView, url: String) {
        Log.e("loadNetImageByWH", "onFinalImageSet")
        if (imageInfo == null) {
            return
        }
        imageView.setImageSize(imageInfo.width, imageInfo.height)
        imageView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                initDialog()
                return false
            }
        })
    }
    /**
     * Progress 1.0 draws the DrawerArrowDrawable fully in its arrow state, tinted white, for use
     * as a back icon.
     */
    private fun createUpDrawable(): DrawerArrowDrawable? {
        val drawable = DrawerArrowDrawable(this)
        drawable.color = Color.WHITE
        drawable.progress = 1.0f

        return drawable
    }
    private fun setToolBar() {
        // Clears the action bar's own title so only the custom TextView shows text once the
        // toolbar becomes the support action bar.
        setTitle("")
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.visibility = View.VISIBLE
        setSupportActionBar(toolbar)
        toolbarTitle = findViewById(R.id.activity_mine_personhead_title_tv)
        // The null check lets the layout omit the title view without a crash.
        if (toolbarTitle != null)
            toolbarTitle!!.text = "头像"

        findViewById<SimpleDraweeView>(R.id.activity_show_person_head_back_icon).setImageDrawable(createUpDrawable())
        // Tapping the arrow icon just finishes the activity.
        findViewById<SimpleDraweeView>(R.id.activity_show_person_head_back_icon).setOnClickListener { this@ShowPersonHeadActivity.finish() }

    }

    /**
     * 开启动画
     */
    private fun startAnimation() {
        activity_mine_personhead_head_view = findViewById(R.id.view)

        // Fades from fully transparent to opaque over 200 ms. With fillAfter false, the view falls
        // back to its own alpha when the animation ends.
        val animationIn = AlphaAnimation(0.0f, 1.0f)
        animationIn.duration = 200
        animationIn.fillAfter = false

        activity_mine_personhead_head_view?.startAnimation(animationIn)
    }

    override fun business() {
        // A missing extra leaves userHeadUrl null, and loadHeadPic then shows the default
        // drawable.
        userHeadUrl = intent.getStringExtra("userHeadUrl")
        loadHeadPic()
    }

    override fun click(v: View) {

    }

    override fun handleView() {
        setToolBar()
        startAnimation()
    }

    /**
     * Each long press builds a new cancelable dialog with one "保存" button. Tapping it asks for
     * read and write storage permissions before anything is copied.
     */
    fun initDialog() {
        var dialog = DialogBuilder(this)
        dialog.create()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addButton("保存", DialogBuilder.ButtonColor.Blue, object : DialogBuilder.OnButtonClickListener {
                    override fun onClick(id: Int) {
                        // RxPermissions emits a single boolean for the request, which is true only
                        // when both permissions are granted.
                        val rxPermissions = RxPermissions(this@ShowPersonHeadActivity)
                        rxPermissions
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(object : Consumer<Boolean> {
                                    override fun accept(aBoolean: Boolean) {
                                        if (aBoolean) {
                                            var url = HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(userHeadUrl)
                                            // The pattern gives a 14-digit name, so two saves
                                            // within the same second produce the same target path.
                                            val sf = java.text.SimpleDateFormat("yyyyMMddHHmmss")
                                            val fileName = sf.format(Date())
                                            //这里应该判断当前缓存
                                            val instance = ImagePathHelper.getCacheFile(ImagePathHelper.toUri(url))
                                            instance ?: return
                                            val saveFile = FileUtils.getSaveDir(this@ShowPersonHeadActivity) + File.separator + fileName + ".jpg"
                                            // copyFile reports success as a boolean. False shows
                                            // the failure string, and true shows the saved path.
                                            val flag = FileUtils.copyFile(instance.absolutePath, saveFile, true)
                                            if (!flag) {
                                                Toast.makeText(this@ShowPersonHeadActivity,
                                                        getString(CoreR.string.kjb_lib_save_fail), Toast.LENGTH_LONG).show()
                                            } else {
                                                val file = File(saveFile)
                                                val uri = Uri.fromFile(file)
                                                // The scan broadcast asks the media scanner to index
                                                // the new file so galleries can list it.
                                                sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                                                Toast.makeText(this@ShowPersonHeadActivity,
                                                        getString(CoreR.string.kjb_lib_already_save_to) + saveFile, Toast.LENGTH_LONG).show()
                                            }
                                        } else {
                                            // After a denial, false here means the user chose not
                                            // to be asked again, so a different message is shown
                                            // from a plain one-time denial.
                                            val flag = ActivityCompat.shouldShowRequestPermissionRationale(this@ShowPersonHeadActivity,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            if (!flag) {
                                                Toast.makeText(this@ShowPersonHeadActivity, "您已永久拒绝读写外部存储权限", Toast.LENGTH_LONG).show()
                                                return
                                            } else {
                                                Toast.makeText(this@ShowPersonHeadActivity, "未能获取到相关读写权限", Toast.LENGTH_LONG).show()
                                            }
                                        }
                                    }
                                })
                    }
                }).show()
    }


    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

}
