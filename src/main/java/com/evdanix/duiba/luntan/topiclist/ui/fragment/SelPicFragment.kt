/*
 * Keeps a horizontal strip of up to nine images picked for a topic post. A trailing entry with an
 * empty picPath serves as the add button. Tapping it runs phone verification and login checks,
 * then an action sheet opens the camera or the gallery. Results arrive in onActivityResult, are
 * downscaled, saved as JPEG copies under mkdirName and inserted before that placeholder. After
 * every change formatPicNum posts a SelectPic event with the copy paths, and picGvOpration
 * refreshes the RecyclerView. The fragment also reacts to SelectPic and AudioVerifyNotify events
 * that other code posts.
 */
package com.evdanix.duiba.luntan.topiclist.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.duiba.base_core.api.fresco.FrescoApi
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.duiabang_core.baseui.BaseFragment
import com.evdanix.duiba.duiabang_core.utils.getAndroidSDKVersion
import com.evdanix.duiba.duiabang_core.utils.isAllow
import com.evdanix.duiba.duiabang_core.utils.showTwoChoseDialog
import com.evdanix.duiba.duiabang_core.view.ActionSheetDialog
import com.evdanix.duiba.luntan.LunTanBroadCastHelper
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.sendtopic.entity.AudioVerifyNotify
import com.evdanix.duiba.luntan.sendtopic.entity.SelectPic
import com.evdanix.duiba.luntan.sendtopic.entity.SendPicEntity
import com.evdanix.duiba.luntan.sendtopic.module.VerifyModel
import com.evdanix.duiba.luntan.sendtopic.ui.activity.SendTopicActivity
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jakewharton.rxbinding2.view.RxView

import utils.SelectionBuilder
import utils.ToastUtils

import sku.SkuHelper2
import session.UserSession

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import utils.FileUtils

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelPicFragment : BaseFragment() {

    /**
     * Counter that builds camera file names such as "photo3.jpg". onActivityResult rebuilds the
     * same name from the current value, so nothing may increment it between launching the camera
     * and receiving the result.
     */
    private var picNum = 0
    /**
     * True once camera permission is known to be granted, or the SDK is below 23. While false,
     * ClickCameraBt posts code 8 instead of launching the camera.
     */
    private var premission = false
    /**
     * Set by a successful AudioVerifyNotify. Together with VALIDATA_MOBILE it decides whether
     * clickAddPicBt may open the picker.
     */
    private var verifySuccess: Boolean = false
    private var selPicListner: SelPicListner? = null
    /**
     * Real entries hold the source path as picPath and the compressed copy as picCatePath. The
     * entry with an empty picPath is the add placeholder, and it sits at the end unless nine
     * images are present.
     */
    val sendPicEntitys = ArrayList<SendPicEntity>()
    private var sendPicAdapter: TopicPicListAdapter? = null
    /**
     * Subdirectory passed to FileUtils.getDirPath. Camera output files and compressed copies are
     * both stored here.
     */
    internal val mkdirName = "sendtopic_pic"
    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    private val WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1// 存储权限请求码
    val MAX_PIC_NUM = 9// 最大图片
    val mVerifyModel = VerifyModel()
    var uri: Uri? = null
    var picSize = 800//压缩图片模式

    override fun setLayoutRes(): Int {
        return R.layout.lt_fragment_piclist
    }

    override fun handleView() {
    }

    fun setSelPicListner(selPicListner: SelPicListner) {
        this.selPicListner = selPicListner
    }

    /**
     * 点击加图按钮
     */
    fun clickAddPicBt() {
        //验证是否是手机用户
        if (!VerifyModel.SEND_PIC_ALREADY_ACCESS_IS_VALIDATION_PHONE) {
            // Asks the server, using the SKU id, whether phone validation applies. On success the
            // callback re-enters this method, so the static check above runs again after the call
            // completes.
            mVerifyModel.sendPicIsValidationPhoneNo(SkuHelper2.getSkuId(ApplicationHelper.mAppContext).toInt(), {
                clickAddPicBt()
            }, {
                ToastUtils.showMessageRes(ApplicationHelper.mAppContext, R.string.lt_link_server_failure_alert)
            })
            return
        }
        // When the server requires mobile validation and no verification has succeeded, code 2 is
        // posted for another subscriber to start verification. The picker opens later, from
        // receiveEvent(AudioVerifyNotify).
        if (!verifySuccess && VerifyModel.VALIDATA_MOBILE == 1) {
            var selectPic = SelectPic(ArrayList())
            selectPic.showVerify = 2
            EventBus.getDefault().post(selectPic)
            return
        }
        //已验证，打开选图对话框
        openPicSelDialog()
    }

    /**
     * 点击相机按钮
     */
    fun ClickCameraBt() {
        // Without camera permission, code 8 is posted so a subscriber can request it. Event code
        // 10 later re-enters this method once permission is granted.
        if (!premission) {
            var selectPic = SelectPic(ArrayList())
            selectPic.showVerify = 8
            EventBus.getDefault().post(selectPic)
            return
        }
        picNum++
        val photoName = "photo$picNum"
        FileUtils.mkdirs(FileUtils.getDirPath(getCurrentContext(), mkdirName))

        var file = File(FileUtils.getDirPath(getCurrentContext(), mkdirName) + photoName + ".jpg")
        var intent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本号
            var authority = SelectionBuilder.concat(getContext()?.packageName, ".luntan.sel.pic.fileprovider")
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, authority, file))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
        }
        // The camera writes the image into the file given as EXTRA_OUTPUT. onActivityResult
        // therefore reads that file rather than the returned intent data.
        startActivityForResult(intent, TAKE_PICTURE)
    }

    fun ClickPicsBt() {
        getStoragePermission()
    }

    /**
     * 获取手机储存目录的权限
     */
    private fun getStoragePermission() {
        //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), WRITE_EXTERNAL_STORAGE_REQUEST_CODE)
        } else {
            // Permission is already granted, so the gallery opens directly. On the other branch,
            // ActivityCompat.requestPermissions delivers its answer to the activity, so the host
            // must forward it to doNext.
            val openALbumIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(openALbumIntent, RESULT_LOAD_IMAGE)
        }
    }

    /**
     * 打开图片选择对话框,拍照界面
     */
    private fun openPicSelDialog() {
        // Hides the emoji panel and clears focus from the content editor before the sheet appears.
        // The cancel listener below gives that focus back.
        if (activity is SendTopicActivity) {
            val activity = activity as SendTopicActivity
            activity.hidenEmojiInputLayout()
            if (activity.contentEditTextHasFoucus()) {
                activity.clearContentEditTextFoucus()
            }
        }

        var openPicSelDialog = ActionSheetDialog(requireActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(true)
                .addSheetItem("相机", ActionSheetDialog.SheetItemColor.Blue, ActionSheetDialog.OnSheetItemClickListener { ClickCameraBt() })
                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue, ActionSheetDialog.OnSheetItemClickListener { ClickPicsBt() })
        openPicSelDialog.setOnCancelListener {
            if (activity is SendTopicActivity) {
                val activity = activity as SendTopicActivity
                activity.resumeContentFocus()
            }
        }
        openPicSelDialog.show()
    }

    //添加加图按钮
    fun initPhtotoBt() {
        // Appends the placeholder: empty paths plus the add-image drawable. business calls this
        // once, so the list starts as just the placeholder.
        sendPicEntitys.add(sendPicEntitys.size, SendPicEntity("", "", R.drawable.lt_sendtopic_addimg))
        formatPicNum()
        picGvOpration()
    }


    /**
     * Requires a non-empty list. With nine images plus the placeholder the size is 10, 10 - 1 ==
     * 9, so the placeholder is dropped. The count then excludes the last entry only if it is the
     * placeholder. An empty SelectPic is posted when no image remains.
     */
    fun formatPicNum() {
        if (sendPicEntitys.size - 1 == MAX_PIC_NUM) {
            sendPicEntitys.removeAt(sendPicEntitys.size - 1)
        }
        var sendPicEntity = sendPicEntitys.get(sendPicEntitys.size - 1)
        val selPicNum = if (TextUtils.isEmpty(sendPicEntity.picPath)) {
            sendPicEntitys.size - 1
        } else {
            sendPicEntitys.size
        }
        val selectPic = if (0 == selPicNum) {
            SelectPic(ArrayList())
        } else {
            SelectPic(getPicFilePaths())
        }
        EventBus.getDefault().post(selectPic)
    }

    //选择图片GV操作
    private fun picGvOpration() {
        if (sendPicEntitys != null) {
            // On the first call, attaches a horizontal layout manager and a new adapter. Later
            // calls only notify the adapter. Both branches scroll to the last entry, so the
            // placeholder or the newest image stays visible.
            if (sendPicAdapter == null) {
                var linearLayoutManager: LinearLayoutManager = LinearLayoutManager(getCurrentContext())
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                requireView().findViewById<RecyclerView>(R.id.lt_RecyclerView_pic).layoutManager = linearLayoutManager
                requireView().findViewById<RecyclerView>(R.id.lt_RecyclerView_pic).adapter = this.TopicPicListAdapter()
                requireView().findViewById<RecyclerView>(R.id.lt_RecyclerView_pic)?.scrollToPosition(sendPicEntitys.size - 1)
            } else {
                sendPicAdapter?.notifyDataSetChanged()
                requireView().findViewById<RecyclerView>(R.id.lt_RecyclerView_pic)?.scrollToPosition(sendPicEntitys.size - 1)
            }
        }
    }


    /**
     * Starts the phone-validation query without callbacks, so its result may already be known when
     * the user first taps add.
     */
    override fun business() {

        //验证手机号
        mVerifyModel.sendPicIsValidationPhoneNo(SkuHelper2.getSkuId(ApplicationHelper.mAppContext).toInt())

        // Runtime permissions exist only from API 23, so older devices count as permitted.
        if (getAndroidSDKVersion() < 23 || isAllow(mContext, cameraPermissions)) {
            premission = true
        }
        // Must run after the view exists, because picGvOpration uses requireView.
        initPhtotoBt()

    }

    override fun click(v: View) {
    }

    /**
     * 处理从相册选择的图片
     */
    private fun startPhotoZoom(uri: Uri?) {
        // Ignores a null uri or an empty list. It then resolves a file path, rejects missing
        // files, rejects files the decoder cannot read and downscales the rest. Images with either
        // side under 225 px are rejected, and the remaining ones are saved as timestamp-named
        // copies.
        if (sendPicEntitys.size > 0 && uri != null) {
            picNum++
            //图片路径
            var path: String = getPath(uri)
            //判断图片在手机是否存在
            if (!File(path).exists()) {
                ToastUtils.showMessage(context, "获取照片失败")
            } else if (!checkIsImage(path)) {
                ToastUtils.showMessage(context, "照片格式不正确")
            } else {
                //按时间取名字
                val name = SimpleDateFormat("yyyyMMddhhmmss")
                val str = name.format(Date())
                val bitmap = imageZoom(path)
                //判断图片宽高小于225则不采用
                val h = bitmap.height
                val w = bitmap.width
                // For example, a 224x3000 image is rejected even though it is tall, because both
                // sides must reach 225.
                if (w < 225 || h < 225) {
                    ToastUtils.showMessage(context, "图片大小或尺寸不符合要求")
                } else {
                    // The copy lands in the mkdirName directory as "<timestamp>.jpg", to the
                    // second. The bitmap is recycled afterwards because the entity keeps only file
                    // paths.
                    saveBitmapToJPG(getCurrentContext(), bitmap, "$str.jpg")
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()

                    }
                    // Inserting at size - 1 places the new image just before the placeholder.
                    sendPicEntitys.add(sendPicEntitys.size - 1, SendPicEntity(path, FileUtils.getDirPath(getCurrentContext(), mkdirName) + str + ".jpg", 0))
                    formatPicNum()
                    picGvOpration()
                }

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera branch rebuilds the output path from picNum, exactly as ClickCameraBt built
        // it.
        if (requestCode == TAKE_PICTURE) {
            if (resultCode != Activity.RESULT_OK) {
                return
            }
            if (sendPicEntitys.size <= MAX_PIC_NUM) {
                val photoName = "photo$picNum"
                val str = SimpleDateFormat("yyyyMMddhhmmss").format(Date())
                val photoPath = FileUtils.getDirPath(getCurrentContext(), mkdirName) + photoName + ".jpg"
                if (File(photoPath).exists()) {
                    val bitmap = imageZoom(photoPath)
                    if (bitmap != null) {
                        saveBitmapToJPG(getCurrentContext(), bitmap, "$str.jpg")
                        if (!bitmap.isRecycled) {
                            bitmap.recycle()
                        }
                        sendPicEntitys.add(sendPicEntitys.size - 1, SendPicEntity(photoPath, FileUtils.getDirPath(getCurrentContext(), mkdirName) + str + ".jpg", 0))
                        formatPicNum()
                        picGvOpration()
                        return
                    }
                }
                // Reached when the expected camera file does not exist, for example if the camera
                // app wrote nothing.
                ToastUtils.showMessage(context, "获取照片失败")
            }
        } else if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.data != null
                && sendPicEntitys.size <= MAX_PIC_NUM) {
            // The gallery branch accepts only RESULT_OK with a non-null data URI. The URI is kept
            // in the uri field before processing.
            val selectedUri = data.data
            if (selectedUri != null) {
                uri = selectedUri
                startPhotoZoom(selectedUri)
            }
        }
    }


    /**
     * @param newWidth
     * @param newHeight
     * @return
     * @属性描述: 按新的宽高缩放图片
     */
    fun zoomImage(bgimage: Bitmap, newWidth: Double, newHeight: Double): Bitmap {
        // 获取这个图片的宽和高
        val width = bgimage.width.toFloat()
        val height = bgimage.height.toFloat()
        // 创建操作图片用的matrix对象
        val matrix = Matrix()
        // 计算宽高缩放率
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight)
        val bitmap = Bitmap.createBitmap(bgimage, 0, 0, width.toInt(), height.toInt(), matrix, true)
        return bitmap
    }

    // 压缩后超过800KB时按比例缩小图片
    private fun imageZoom(filePath: String): Bitmap {
        // Encodes at JPEG quality 100 to measure the size in KB; the integer division truncates
        // before conversion to Double. Above 800 KB each side is divided by sqrt(size/800),
        // shrinking the pixel area by that ratio. For example, 3200 KB gives ratio 4, so both
        // sides are halved.
        val bitmap = resizeImageFilePath(filePath)
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val size = (baos.toByteArray().size / 1024).toDouble()
        if (size > 800.0) {
            val i = size / 800.0
            return zoomImage(bitmap, bitmap.width / Math.sqrt(i), bitmap.height / Math.sqrt(i))

        }
        return bitmap
    }

    /**
     * @param filePath
     * @return
     * @属性描述:调整图片大小防止oom
     */
    fun resizeImageFilePath(filePath: String): Bitmap {
        // The first pass decodes bounds only, without pixels, to read the dimensions.
        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, opts)
        val outWidth = opts.outWidth
        val outHeight = opts.outHeight

        opts.inDither = false
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888
        opts.inSampleSize = 1
        if (outWidth > 0 && outHeight > 0) {
            // Subsampling applies only when the width exceeds 1080. It averages the integer ratios
            // against 1080 and 1920. For 4000x3000 that is (3 + 1) / 2 = 2, which halves both
            // sides. For 1500x1000 it is (1 + 0) / 2 = 0, which BitmapFactory treats like 1.
            if (outWidth > 1080) {
                val widthRatio = outWidth / 1080
                val heightRatio = outHeight / 1920
                opts.inSampleSize = (widthRatio + heightRatio) / 2
            }
        }
        opts.inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeFile(filePath, opts)

        return bitmap
    }

    /**
     * @param filePath
     * @return true/false
     */
    fun checkIsImage(filePath: String): Boolean {
        // A bounds-only decode leaves outWidth and outHeight at -1 when the file cannot be decoded
        // as an image. That is how non-images are detected without loading pixels.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        val width = options.outWidth
        val height = options.outHeight
        return width != -1 && height != -1
    }


    /**
     * 保存图片到本地
     *
     * @param context
     * @param bm
     * @param picName
     */
    fun saveBitmapToJPG(context: Context?, bm: Bitmap, picName: String) {
        var foutStream: FileOutputStream? = null
        var file: File
        val time = System.currentTimeMillis()
        try {

            // Creates the mkdirName directory if it is missing. A ".jpg" suffix is added when
            // picName lacks one, and an existing file is overwritten.
            if (!FileUtils.isDirExists(context, FileUtils.getDirPath(context, mkdirName) + "")) {
                FileUtils.createDir(context, mkdirName)
            }
            if (!picName.contains(".jpg")) {
                file = File(FileUtils.getDirPath(getCurrentContext(), this.mkdirName), "$picName.jpg")

            } else {
                file = File(FileUtils.getDirPath(getCurrentContext(), this.mkdirName), picName)
            }
            if (!file.exists()) {
                file.createNewFile()
            }

            foutStream = FileOutputStream(file)
            // Quality 100 JPEG. File and IO errors are only printed, so callers cannot tell
            // whether the copy was written.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, foutStream)
            foutStream.flush()

            foutStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Dispatch by code: 12 stores picSize, 10 retries the camera after a permission check, and 5
     * refreshes premission. SelectPic events this fragment posts itself (codes 2, 8, 11 and the
     * formatPicNum lists) match none of these and are ignored here.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    fun receiveEvent(eventBean: SelectPic) {
        if (eventBean.showVerify == 12) {
            picSize = eventBean.picSize
        } else if (eventBean.showVerify == 10) {
            if (getAndroidSDKVersion() >= 23 && !isAllow(mContext, cameraPermissions)) {
                ToastUtils.showMessageRes(getContext(), R.string.lt_camera_quanxian)
            } else {
                premission = true
                ClickCameraBt()
            }
        } else if (eventBean.showVerify == 5) {
            if (getAndroidSDKVersion() < 23 || isAllow(mContext, cameraPermissions)) {
                premission = true
            }
        }
    }

    //验证完成回调
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    fun receiveEvent(eventBean: AudioVerifyNotify) {
        // After successful verification, a logged-in user re-enters clickAddPicBt, which now
        // passes the verifySuccess check. Otherwise a broadcast asks for the login dialog.
        if (eventBean.isVerifySuccess) {
            verifySuccess = true
            if (UserSession.getUserId() > 0) {
                clickAddPicBt()
            } else {
                val intent = LunTanBroadCastHelper()
                intent.sendBroadShowLoginDialog(mContext)
            }
        }
    }

    /**
     * The host must call this with the permission result, since requestPermissions was sent to the
     * activity. Only the storage request code is handled. A grant opens the gallery the same way
     * getStoragePermission does.
     */
    fun doNext(requestCode: Int, grantResults: IntArray) {
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            // 0 is PackageManager.PERMISSION_GRANTED. An empty grantResults means the request
            // was dismissed, so nothing is done.
            if (grantResults.isEmpty()) return
            if (0 == grantResults[0]) {
                // 权限同意，可以进行图片选择了(同意后的操作)
                val openALbumIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(openALbumIntent, RESULT_LOAD_IMAGE)
            } else {
                // After a denial, a false rationale flag means the system will no longer show the
                // prompt, so only a longer notice is given.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // 用户选择了拒绝并勾选了不再提醒按钮，或者拒绝了多次弹出权限框
                    // 提示用户需要去应用设置打开此权限
                    val text = "您已永久拒绝读写外部存储权限"
                    Toast.makeText(context, text, Toast.LENGTH_LONG).show()
                } else {
                    //用户选择了拒绝，那么下一次还会继续询问
                    ToastUtils.showMessage(getActivity(), "没有获取存储权限！")
                }
            }
        }
    }

    companion object {

        /**
         * Request codes that onActivityResult uses to tell camera results from gallery results.
         * RESULT_LOAD_IMAGE shares the value 1 with the storage permission code, but permission
         * answers arrive through a separate callback.
         */
        val TAKE_PICTURE = 0
        var RESULT_LOAD_IMAGE = 1
            private set
    }

    interface SelPicListner {
        fun onSelPicChange(isHasPic: Boolean, picFilePaths: ArrayList<String>?)
    }

    /**
     * @return
     * @属性描述: 根据Uri获取图片本地路径
     */
    fun getPath(uri: Uri): String {
        var path: String
        val u = uri.toString()
        if (u.contains("file://")) {
            path = u.substring(7)
        } else {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = activity?.managedQuery(uri, proj, null, null, null)
            val column_index = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor?.moveToFirst()
            path = cursor!!.getString(column_index!!)
        }
        return path
    }

    /**
     * @return
     * @属性描述: 获取所有图片本地路径
     */
    fun getPicFilePaths(): ArrayList<String> {
        // Collects the compressed-copy paths. The placeholder's empty picCatePath is skipped, so
        // only real images are returned.
        val sendIds = ArrayList<String>()
        for (entity in sendPicEntitys) {
            val id = entity.picCatePath

            if (!TextUtils.isEmpty(id)) {
                sendIds.add(id)
            }
        }
        return sendIds
    }

    inner class TopicPicListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemViewType(position: Int): Int {
            // Returning the position as the view type gives each position its own type, so holders
            // are never reused across positions.
            return position
        }
        override fun getItemCount(): Int {
            return sendPicEntitys.size
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.lt_item_sendtopic_pic, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val holder = viewHolder as ViewHolder
            val sendPicEntity = sendPicEntitys[position]
            // The placeholder shows only the add icon. Real entries show the thumbnail and the
            // delete button.
            if (TextUtils.isEmpty(sendPicEntity.picPath)) {
                holder.lt_item_pic_delete.visibility = View.GONE
                holder.simledraweeview_learnhome_recycle.visibility = View.GONE
                holder.lt_item_pic_add.visibility = View.VISIBLE
            } else {
                holder.lt_item_pic_delete.visibility = View.VISIBLE
                holder.simledraweeview_learnhome_recycle.visibility = View.VISIBLE
                holder.lt_item_pic_add.visibility = View.GONE
                holder.simledraweeview_learnhome_recycle.scaleType = ImageView.ScaleType.CENTER_CROP
                // The thumbnail is loaded from the compressed copy on disk, at the view's layout
                // width and height, center-cropped.
                FrescoApi.loadNetImageByWH(getCurrentContext(),
                        holder.simledraweeview_learnhome_recycle, Uri.fromFile(java.io.File(sendPicEntity.picCatePath)),
                        holder.simledraweeview_learnhome_recycle.layoutParams.width,
                        holder.simledraweeview_learnhome_recycle.layoutParams.height,
                        null, null, false, 0, 0, 0,
                        ScalingUtils.ScaleType.CENTER_CROP)
            }
            // Clicks are throttled to one per second. A new subscription is made on every bind,
            // and it captures the position from that bind.
            RxView.clicks(holder.contentView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(object : Observer<Any> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: Any) {  //  这里开始观察了。

                    if (sendPicEntitys == null || sendPicEntitys?.size == 0) {
                        return
                    }
                    // Only a click on the placeholder continues. Code 11 is posted, then the add
                    // flow runs for logged-in users, and other users get the login broadcast.
                    val clickedPic = sendPicEntitys[position]
                    if (!TextUtils.isEmpty(clickedPic.picPath)) {
                        return
                    }
                    var selectPic = SelectPic(ArrayList())
                    selectPic.showVerify = 11
                    EventBus.getDefault().post(selectPic)
                    if (UserSession.getUserId() > 0) {
                        clickAddPicBt()
                    } else {
                        val intent = LunTanBroadCastHelper()
                        intent.sendBroadShowLoginDialog(mContext)
                    }

                }

                override fun onError(e: Throwable) {

                }

            })
            RxView.clicks(holder.lt_item_pic_delete).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(object : Observer<Any> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: Any) {  //  这里开始观察了。
                    // The removal runs only after the user confirms in the two-choice dialog.
                    showTwoChoseDialog(mContext, getString(R.string.lt_topic_send_cancel), getString(R.string.lt_topic_send_picdelete_yes), getString(R.string.lt_topic_send_picdelete), false, {

                        sendPicEntitys.removeAt(position)
                        // If the list was full at nine images with no placeholder, deleting one
                        // leaves eight ending in a real image. Because 8 < 9, the placeholder is
                        // appended again before the list is reposted and redrawn.
                        val lastSendPic = sendPicEntitys[sendPicEntitys.size - 1]
                        if (!TextUtils.isEmpty(lastSendPic.picPath) && sendPicEntitys.size < MAX_PIC_NUM) {
                            sendPicEntitys.add(sendPicEntitys.size, SendPicEntity("", "", R.drawable.lt_sendtopic_addimg))
                        }
                        formatPicNum()
                        notifyDataSetChanged()
                    }, {})
                }

                override fun onError(e: Throwable) {

                }

            })

        }

        /**
         * Finds the thumbnail, the add icon and the delete icon by id, each cast to
         * SimpleDraweeView.
         */
        inner class ViewHolder(val contentView: View) : RecyclerView.ViewHolder(contentView) {
            val simledraweeview_learnhome_recycle: SimpleDraweeView
            val lt_item_pic_add: SimpleDraweeView
            val lt_item_pic_delete: SimpleDraweeView

            init {
                simledraweeview_learnhome_recycle = contentView.findViewById<View>(R.id.lt_item_pic) as SimpleDraweeView
                lt_item_pic_add = contentView.findViewById<View>(R.id.lt_item_pic_add) as SimpleDraweeView
                lt_item_pic_delete = contentView.findViewById<View>(R.id.lt_item_pic_delete) as SimpleDraweeView
            }
        }


    }
}
