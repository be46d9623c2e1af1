/*
 * Builds a bottom share sheet that exports a share image and hands it to a WeChat or Moments share
 * callback. As soon as the view exists, an IO coroutine renders an off-screen layout into a local
 * image. That layout holds the app name, the sku name, the exam list and a QR code. The coroutine
 * then sends the image path into a one-slot channel. A share tap starts a main-thread coroutine
 * that waits on that channel, calls the matching mockCallBack share method and records the share
 * for openMockId. The dialog itself is dismissed right after the tap, while those coroutines run
 * in their own MainScopes.
 */
package com.evdanix.mock.dialog

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.evdanix.mock.adapter.ClassMockExamShareAdapter
import com.evdanix.mock.entity.ClassMockExam
import com.evdanix.mock.utils.save2Local
import com.evdanix.module_frame.mock.MockHelper
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.utils.QrCodeUtils
import com.evdanix.tool_core.base.BaseClickListener
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.BaseDialogHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix_mock.R
import appinfo.AppInfo2
import sku.SkuHelper2
import sharerecord.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Implements BaseClickListener so that all three buttons registered in onViewCreated route to the
 * single onClick below.
 */
class MockExamShareLevel2Dialog(val hostActivity: Activity, val skuId: Int,
                                val openMockId: Int, val classMockExams: List<ClassMockExam>) :
    BaseDialogHelper(), BaseClickListener {

    // Hands the saved share image path from onViewCreated to the share handlers
    private val pathChannel = Channel<String>(1)

    override fun createView(context: Context, inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.mock_exam_dialog_share_layout, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.apply {
            ViewClickHelper.setClickListener(findViewById<View>(R.id.tv_cancel), this@MockExamShareLevel2Dialog)
            ViewClickHelper.setClickListener(findViewById<View>(R.id.ll_share_weixin), this@MockExamShareLevel2Dialog)
            ViewClickHelper.setClickListener(findViewById<View>(R.id.ll_share_moments), this@MockExamShareLevel2Dialog)
        }
        // Rendering starts when the view is created rather than on tap, so the path may already be
        // buffered by the time a share button is pressed.
        MainScope().launch(Dispatchers.IO) {
            val sharePicPath = saveShareView2Local()
            Log.d("MockExamShareDialog", "create sharePicPath : $sharePicPath")
            // The channel buffers one path, so this coroutine finishes even if no share button
            // is tapped; a share handler receives the path later.
            pathChannel.send(sharePicPath)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        val id = v.id
        // Cancel is checked before the WeChat-install check, so it still closes the dialog when no
        // client is present.
        if (id == R.id.tv_cancel) {
            dismiss()
            return
        }
        // Both share targets need the WeChat client; this branch shows a toast and returns without
        // dismissing, so the sheet stays open.
        if (!MockHelper.getInstance().mockCallBack.isWXAppInstalled) {
            ToastHelper.showToast("安装微信客户端方可邀请，抱歉")
            return
        }
        when (id) {
            R.id.ll_share_weixin -> {
                MainScope().launch {
                    Log.d("MockExamShareDialog", "prepare receive sharePicPath")
                    // Suspends until the IO coroutine has sent the path; if save2Local produced
                    // null, the value received here is "".
                    val sharePicPath = pathChannel.receive()
                    Log.d("MockExamShareDialog", "receive sharePicPath : $sharePicPath")
                    MockHelper.getInstance().mockCallBack.shareWeChat(sharePicPath)
                    // The share is recorded only after the share callback has returned.
                    saveShare()
                }
            }
            R.id.ll_share_moments -> {
                MainScope().launch {
                    val sharePicPath = pathChannel.receive()
                    MockHelper.getInstance().mockCallBack.shareMoment(sharePicPath)
                    saveShare()
                }
            }
        }
        // Runs straight after launching the share coroutine, without waiting for receive, which
        // continues in its own scope.
        dismiss()
    }

    /**
     * Records the share under openMockId, not skuId.
     */
    private fun saveShare() {
        AppConfig().saveMockShare(openMockId)
    }

    private suspend fun saveShareView2Local(): String {
        // save2Local gets the layout and two lambdas, one binding the texts and exam list and one
        // building the QR image; a null result becomes "".
        return save2Local(hostActivity, R.layout.mock_share_layout,
                { itemView ->
                    itemView.apply {
                        findViewById<TextView>(R.id.tv_app_name).text = AppInfo2.getAppName()
                        findViewById<TextView>(R.id.tv_title_right).text = SkuHelper2.getSkuName(AppContextHelper.getAppContext())

                        findViewById<RecyclerView>(R.id.rv_mock_exam).apply {
                            layoutManager = LinearLayoutManager(hostActivity)
                            // The exam list is passed to ClassMockExamShareAdapter through
                            // updateData before it becomes the RecyclerView's adapter.
                            adapter = ClassMockExamShareAdapter(hostActivity).apply { updateData(classMockExams) }
                        }
                    }
                }) { itemView ->
            itemView.apply {
                findViewById<ImageView>(R.id.iv_qcode)
                    .apply {
                        // The host depends on whether AppInfo.netServer equals "test"; the query
                        // carries skuId, mockType=0 and source=app.
                        val codeContent = "${if (AppInfo.netServer == "test") "https://mp.api.test.mockshare.example" else "https://mp.api.mockshare.example"}/open/getMock" + "?skuId=$skuId&mockType=0&source=app"
                        // Adding the current time in milliseconds to the file name gives each
                        // render its own QR file.
                        val path = QrCodeUtils.getQrCodeDirPath() + "qr_" + System.currentTimeMillis() + ".jpg"
                        // The bitmap is sized to the ImageView's current width and height and gets
                        // the logo_qcodecenter drawable from the qbank module.
                        val createQRImage = QrCodeUtils.createQrCodeBitmap(codeContent, width, height,
                                BitmapFactory.decodeResource(hostActivity.resources, com.evdanix.qbank.R.drawable.logo_qcodecenter), path)
                        // This lambda can run on the IO coroutine's thread, so the Glide load into
                        // the view is posted to Dispatchers.Main, with 4dp rounded corners.
                        MainScope().launch(Dispatchers.Main) {
                            Glide.with(this@apply)
                                .load(createQRImage)
                                .apply(RequestOptions.bitmapTransform(RoundedCorners(SizeUtils.dp2px(4f))))
                                .into(this@apply)
                        }
                    }
            }
        } ?: ""
    }

    companion object {
        /**
         * Unlike level 1, this sheet sits at the bottom with the BottomDialogAnim style; both
         * cancel flags are again turned off.
         */
        fun getInstance(context: Activity, skuId: Int, openMockId: Int, classMockExams: List<ClassMockExam>): MockExamShareLevel2Dialog {
            val dialogHelper = MockExamShareLevel2Dialog(context, skuId, openMockId, classMockExams)
            dialogHelper.setCanceledBack(false)
            dialogHelper.setCanceledOnTouchOutside(false)
            dialogHelper.setGravity(Gravity.BOTTOM)
            dialogHelper.setAnimations(R.style.BottomDialogAnim)
            return dialogHelper
        }
    }
}
