/*
 * Shows the cached-video management screen: a list of fully downloaded courses, a single row
 * summarising the download in progress, and an edit mode for selecting and deleting courses. When
 * the screen resumes, it asks DownManagerViewModel to load data. LiveData observers copy the
 * results into downloadedCourse and downloadingData and switch between the list, the downloading
 * row and the empty-state hint. A DuiaDownManager callback keeps the downloading row current, and
 * it is removed in onDestroy using the same key. Edit state (isEdit, isAllCheck, delCount) is
 * shared between the click handlers and the adapter's check callback, and editWidget brings it
 * back in line with the views.
 */
package com.evdanix.duiavideomodule.down

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.evdanix.duiadown.DuiaDownManager
import com.evdanix.duiavideomiddle.base.getAppContext
import com.evdanix.duiavideomiddle.bean.DownCourse
import com.evdanix.duiavideomiddle.utils.FileSizeFormat
import com.evdanix.duiavideomiddle.utils.VideoDownUtils
import com.evdanix.duiavideomiddle.view.CircleProgressBar
import com.evdanix.duiavideomodule.R
import com.evdanix.duiavideomodule.adapter.VideoCacheManagerAdapter
import com.evdanix.duiavideomodule.viewmodel.DownManagerViewModel
import com.evdanix.textdown.DownTaskEntity
import com.evdanix.tool_core.base.DActivity
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.tool_core.utils.UrlUtils

/**
 *
 * @Description:管理已下载 界面
 *
 */
class VideoCachManagerActivity : DActivity() {

    /**
     * The view fields are lateinit and are bound only in findView, so touching any of them before
     * findView runs throws UninitializedPropertyAccessException.
     */
    lateinit var video_fl_mc_back: FrameLayout
    lateinit var video_tv_mc_edit: TextView
    lateinit var video_cl_mc_downloading: ConstraintLayout//下载中显示条目
    lateinit var video_iv_mc_courseimg: ImageView//课程封面图
    lateinit var video_tv_mc_downloadingnum: TextView//正在下载的数量
    lateinit var video_pb_mc_progressbar: CircleProgressBar//下载进度
    lateinit var video_tv_mc_lecturename: TextView//下载视频讲次名称
    lateinit var video_tv_mc_size: TextView//下载视频讲次大小
    lateinit var video_rv_mc_cachelist: RecyclerView
    /**
     * Created in initView; stays null until then, so earlier ?. calls on it do nothing.
     */
    private var videoDowncourseAdapter: VideoCacheManagerAdapter? = null//已下载课程列表适配器
    lateinit var video_tv_mc_space: TextView//剩余空间
    lateinit var video_iv_mc_editline: ImageView//编辑相关布局上面分割线
    lateinit var video_tv_mc_all: TextView//全选
    lateinit var video_tv_mc_del: TextView//删除
    lateinit var video_tv_mc_nodata: TextView//没有已完成缓存提示
    lateinit var video_iv_mc_zhezhao: ImageView//编辑时的蒙层
    /**
     * Written by the downloading observer and read by setDownloadingViewData; the completed-status
     * branch may swap it for the next downloading task, and onDestroy nulls it.
     */
    private var downloadingData: DownTaskEntity? = null//保存正在下载视频的详情数据
    /**
     * Taken from the launching intent and only passed on to VideoDownloadedActivity when a course
     * is opened.
     */
    private var courseType: Int = 0//课程类型

    /**
     * Number of checked courses, kept in step by the adapter callback and select-all; the delete
     * button does nothing but toast while it is zero or less.
     */
    private var delCount = 0//删除计数
    /**
     * Toggled by the edit button and after a delete; while true, onResume skips reloading so the
     * current selection is not replaced.
     */
    private var isEdit: Boolean = false//是否处于编辑状态
    private var isAllCheck: Boolean = false//是否全选
    /**
     * Set after a delete from whether any course survived; editWidget reads it to decide whether
     * to show the empty-state hint.
     */
    private var isAllDel: Boolean = false//是否删除完全部

    /**
     * Created on first access and scoped to this activity through ViewModelProvider.
     */
    private val viewModel : DownManagerViewModel by lazy {
        ViewModelProvider(this).get(DownManagerViewModel::class.java)
    }

    /**
     * The screen's own copy of the downloaded courses; it is cleared and refilled rather than
     * reassigned, and nulled in onDestroy so later ?. calls become no-ops.
     */
    var downloadedCourse:MutableList<DownCourse>? = mutableListOf<DownCourse>()


    override fun getCreateViewLayoutId(): Int {
        return R.layout.video_activity_cachemanager
    }

    /**
     * Binds every lateinit view; it must run before any other method that reads them.
     */
    override fun findView(view: View?, savedInstanceState: Bundle?) {
        video_fl_mc_back = findViewById(R.id.video_fl_mc_back)
        video_tv_mc_edit = findViewById(R.id.video_tv_mc_edit)
        video_cl_mc_downloading = findViewById(R.id.video_cl_mc_downloading)
        video_iv_mc_courseimg = findViewById(R.id.video_iv_mc_courseimg)
        video_tv_mc_downloadingnum = findViewById(R.id.video_tv_mc_downloadingnum)
        video_pb_mc_progressbar = findViewById(R.id.video_pb_mc_progressbar)
        video_tv_mc_lecturename = findViewById(R.id.video_tv_mc_lecturename)
        video_tv_mc_size = findViewById(R.id.video_tv_mc_size)
        video_rv_mc_cachelist = findViewById(R.id.video_rv_mc_cachelist)
        video_tv_mc_space = findViewById(R.id.video_tv_mc_space)
        video_iv_mc_editline = findViewById(R.id.video_iv_mc_editline)
        video_tv_mc_all = findViewById(R.id.video_tv_mc_all)
        video_tv_mc_del = findViewById(R.id.video_tv_mc_del)
        video_tv_mc_nodata = findViewById(R.id.video_tv_mc_nodata)
        video_iv_mc_zhezhao = findViewById(R.id.video_iv_mc_zhezhao)
    }

    override fun initDataBeforeView() {
        // Defaults to 0 when the launcher supplied no courseType extra.
        courseType = intent.getIntExtra("courseType",0)

        // Replaces the local list with each emission; edit is enabled and the adapter filled only
        // when the list is non-empty.
        viewModel.downCourses.observe(this,Observer{
            downloadedCourse?.clear()
            downloadedCourse?.addAll(it)
            // The empty hint needs both lists empty: with no downloaded courses but 2 videos still
            // downloading, nothing is hidden here and the downloading observer decides what shows.
            if (downloadedCourse.isNullOrEmpty()){//判断已缓存列表是否有数据 ，没有数据展示暂无缓存
                if (VideoDownUtils.getCurrentDownNormalVideoNum() <= 0)//正在下载个数,如果有正在下载的视频则展示下载内容
                    showNoDataWidget()
            }else{
                //展示已缓存列表
                hideNoDataWidget()
                video_tv_mc_edit.isEnabled = true
                video_tv_mc_edit.setTextColor(resources.getColor(R.color.video_mc_edit_enable_txt))
                videoDowncourseAdapter?.replaceData(downloadedCourse!!)
            }
        })

        // Hides the downloading row when there is no task or the in-progress count is zero; if the
        // downloaded list is also empty, the whole empty state is shown instead.
        viewModel.downloading.observe(this,Observer{
            downloadingData = it
            Log.e("Videotask","downTmp:${downloadingData}  ")
            if (downloadingData == null || VideoDownUtils.getCurrentDownNormalVideoNum() <= 0 ){//判断正在下载是否有数据 ，没有数据就影藏下载中显示条目
                if (downloadedCourse.isNullOrEmpty()){
                    showNoDataWidget()
                }else{
                    //正在下载没有数据 && 缓存有数据 ，隐藏下载中显示条目
                    hideDownloadingWidget()
                }
            }else{
                //正在下载有数据时展示正在下载的内容 ，不是暂无缓存
                hideNoDataWidget()
                // The row is made visible before being filled, so setDownloadingViewData can still
                // hide it again for a finished task.
                showDownloadingWidget()
                setDownloadingViewData()
            }
        })
    }

    /**
     * Sets up a vertical list backed by the adapter that initListener later attaches its callbacks
     * to.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        videoDowncourseAdapter = VideoCacheManagerAdapter()
        val linearLayoutManager = LinearLayoutManager(applicationContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        video_rv_mc_cachelist.setLayoutManager(linearLayoutManager)
        video_rv_mc_cachelist.setAdapter(videoDowncourseAdapter)
    }

    /**
     * Starts in the empty state; the observers and the download callback hide it once data
     * arrives.
     */
    override fun initDataAfterView() {
        showNoDataWidget()
        // The key comes from the class's simple name, so every instance of this screen uses the
        // same string, and onDestroy removes the callback with it.
        DuiaDownManager.getInstance().addCallback(this.javaClass.simpleName.hashCode().toString()){
            setDownloadingViewData()

            // After each progress refresh, a zero in-progress count removes the row, and the empty
            // hint appears only if no downloaded course remains either.
            if (VideoDownUtils.getCurrentDownNormalVideoNum() <= 0){
                hideDownloadingWidget()

                if (downloadedCourse.isNullOrEmpty()){
                    showNoDataWidget()
                }
            }
        }
    }

    /**
     * Click events from these views arrive in onClick, which dispatches them by view id.
     */
    override fun initListener() {
        ViewClickHelper.setClickListener(video_fl_mc_back,this)
        ViewClickHelper.setClickListener(video_tv_mc_edit,this)
        ViewClickHelper.setClickListener(video_cl_mc_downloading,this)
        ViewClickHelper.setClickListener(video_tv_mc_all,this)
        ViewClickHelper.setClickListener(video_tv_mc_del,this)
        videoDowncourseAdapter?.let {
            it.setOnItemCheckListener(object : VideoCacheManagerAdapter.OnItemCheckClick {
                override fun onItemCheckClick(count: Int) {
                    // Select-all is considered on once the checked count reaches the list size: 3
                    // of 3 checked makes it true and relabels the button 取消, while 2 of 3 keeps
                    // 全选. data!! throws if the adapter has no data list.
                    isAllCheck = count >= videoDowncourseAdapter?.data!!.size
                    delCount = count
                    video_tv_mc_del.text = if (count > 0) "删除($count)" else "删除"

                    if (isAllCheck)
                        video_tv_mc_all.text = "取消"
                    else
                        video_tv_mc_all.text = "全选"
                }

                // Starts the detail screen from the application context rather than the activity,
                // which is why FLAG_ACTIVITY_NEW_TASK is set.
                override fun onItemClick(courseId: Long, courseName: String) {

                    val intent =  Intent(applicationContext, VideoDownloadedActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("courseId", courseId)
                    intent.putExtra("courseName", courseName)
                    intent.putExtra("courseType", courseType)
                    getAppContext().startActivity(intent)
                }
            })
        }

    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.video_fl_mc_back -> {//返回
                // Applies the current edit state to the views and adapter before closing.
                editWidget()
                finish()
            }
            R.id.video_tv_mc_edit -> {//编辑
                // Flipping then calling editWidget either shows the edit controls or clears every
                // selection on the way out.
                isEdit = !isEdit
                editWidget()
            }
            R.id.video_cl_mc_downloading -> {//显示ui 为展示正在下载视频条目
                // Taps on the downloading row are ignored while editing.
                if (!isEdit){//非编辑状态下点击才可以跳转到正在下载界面
                    startActivity(Intent(this,VideoDownloadingActivity::class.java))
                }
            }
            R.id.video_tv_mc_all -> {//全选
                // Toggles every item's check flag to the new state, then tells the adapter the
                // matching count so its own tally agrees with delCount.
                isAllCheck = !isAllCheck

                videoDowncourseAdapter?.data?.let {
                    for (media: DownCourse in it) {
                        media.isCheck = isAllCheck
                    }
                }
                videoDowncourseAdapter?.notifyDataSetChanged()
                if (isAllCheck) {
                    // Select-all counts every item: with 4 courses the button reads 删除(4). The !!
                    // throws if the adapter data is null.
                    delCount = videoDowncourseAdapter?.data?.size!!
                    video_tv_mc_del.text = "删除($delCount)"
                } else {
                    delCount = 0
                    video_tv_mc_del.text = "删除"
                }

                videoDowncourseAdapter?.setCheckCount(delCount)
                if (isAllCheck)
                    video_tv_mc_all.text = "取消"
                else
                    video_tv_mc_all.text = "全选"

            }
            R.id.video_tv_mc_del -> {//删除
                // Nothing is deleted until at least one course is checked.
                if (delCount <= 0) {
                    ToastHelper.showMessage("请选择需要编辑的视频")
                    return
                }

                // Checked courses are removed from this copy while the loop walks the adapter's
                // list, so the list being iterated is not modified.
                val downloadedCoursTmp:MutableList<DownCourse>? = mutableListOf<DownCourse>()

                downloadedCoursTmp?.clear()
                downloadedCoursTmp?.addAll(videoDowncourseAdapter?.data!!)

                videoDowncourseAdapter?.data?.let {
                    for (media: DownCourse in it) {
                        if (media.isCheck) {
                            //删除该课程的已下载数据
                            VideoDownUtils.deleteDownloadedVideo(media.courseId)
                            downloadedCoursTmp?.remove(media)
                        }
                    }
                }


                // True only when every course was checked: 3 courses with 3 checked leaves the
                // copy empty.
                isAllDel = downloadedCoursTmp?.size!! <= 0
                // The local list and the adapter are both refilled from the surviving courses.
                downloadedCourse?.clear()
                downloadedCourse?.addAll(downloadedCoursTmp!!)
                video_tv_mc_del.text = "删除"

                videoDowncourseAdapter?.replaceData(downloadedCoursTmp!!)

                //删除后退出编辑状态
                isEdit = !isEdit
                // Flipping isEdit here leaves edit mode when the delete came from it, and
                // editWidget then resets all selection state.
                editWidget()
            }
        }
    }

    /**
     * 切换编辑状态
     *
     */
    private fun editWidget() {
        // In edit mode it only shows the controls; on leaving, it unchecks every item, zeroes the
        // counts in both the activity and the adapter, restores button labels and redraws. The
        // adapter is told the edit flag in both cases.
        Log.e("VideoTask", "editWidget"+isEdit)
        if (isEdit) {//显示可编辑
            showEditWidget()
        } else {//显示不可编辑
            hideEditWidget()

            isAllCheck = false
            videoDowncourseAdapter?.data?.let {
                for (media: DownCourse in it) {
                    media.isCheck = false
                }
            }
            delCount = 0
            videoDowncourseAdapter?.setCheckCount(0)
            video_tv_mc_del.text = "删除"
            video_tv_mc_all.text = "全选"
            videoDowncourseAdapter?.notifyDataSetChanged()


            // The empty hint appears only when the last delete removed everything and the view
            // model reports no downloading video.
            if (isAllDel && viewModel.getDownloadingVideoData() == null)
                showNoDataWidget()//删除完所有视频，暂无已缓存提示页面
        }

        videoDowncourseAdapter?.setEdit(isEdit)
    }

    /**
     * 已编辑
     */

    private fun showEditWidget() {
        // Edit mode swaps the button to 完成, shows select-all and delete, hides the free-space text
        // and shows the overlay.
        video_tv_mc_edit.text = "完成"
        video_tv_mc_all.visibility = View.VISIBLE
        video_tv_mc_del.visibility = View.VISIBLE
        video_iv_mc_editline.visibility = View.VISIBLE
        video_tv_mc_space.visibility = View.INVISIBLE
        video_iv_mc_zhezhao.visibility = View.VISIBLE
    }

    /**
     *
     * 非编辑
     */

    private fun hideEditWidget() {
        // Undoes every visibility change made by showEditWidget.
        video_tv_mc_edit.text = "编辑"
        video_tv_mc_all.visibility = View.GONE
        video_tv_mc_del.visibility = View.GONE
        video_iv_mc_editline.visibility = View.GONE
        video_tv_mc_space.visibility = View.VISIBLE
        video_iv_mc_zhezhao.visibility = View.GONE

    }

    /**
     * 正在下载条目 隐藏
     */

    private fun hideDownloadingWidget() {
        video_cl_mc_downloading.visibility = View.GONE
    }

    /**
     * The empty state also disables the edit button and hides the downloading row, so the hint
     * never appears alongside it.
     */
    private fun showNoDataWidget() {
        video_tv_mc_nodata.visibility = View.VISIBLE
        video_tv_mc_space.visibility = View.GONE
        video_tv_mc_edit.isEnabled = false
        video_tv_mc_edit.setTextColor(resources.getColor(R.color.video_mc_edit_noenable_txt))
        hideDownloadingWidget()
    }

    /**
     * Does not re-enable the edit button; the observers that call it do that themselves when
     * courses exist.
     */
    private fun hideNoDataWidget() {
        video_tv_mc_nodata.visibility = View.GONE
        video_tv_mc_space.visibility = View.VISIBLE
    }

    /**
     * Showing the row also removes the edit overlay.
     */
    private fun showDownloadingWidget() {
        video_cl_mc_downloading.visibility = View.VISIBLE
        video_iv_mc_zhezhao.visibility = View.GONE
    }

    /**
     * Refreshes the downloading row, but only when a task is present and changeVideoDownState
     * accepts it; a null task hides the row. The branch taken depends on the task's status.
     */
    private fun setDownloadingViewData(){
        if (downloadingData != null){
            if (viewModel.changeVideoDownState(downloadingData!!)) {
                //设置正在下载课程图片
                Glide.with(getApplicationContext()).load(UrlUtils.getImageUrl(downloadingData?.classImg))
                        .placeholder(R.drawable.video_down_mc_default)
                        .error(R.drawable.video_down_mc_default)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(CommonUtils2.dip2px(8f))))
                        .into(video_iv_mc_courseimg)
                //设置正在下载讲次名称
                video_tv_mc_lecturename.text = downloadingData?.skuName
                //设置正在下载的个数
                var downloadingNum = VideoDownUtils.getCurrentDownNormalVideoNum()
                // Counts above 99 are capped: 120 shows 99+, 7 shows 7.
                var downloadingNumTxt = if (downloadingNum > 99) "99+" else VideoDownUtils.getCurrentDownNormalVideoNum().toString()
                video_tv_mc_downloadingnum.text = downloadingNumTxt
                // Statuses other than the five handled leave the row untouched.
                when(downloadingData?.status){
                    200 -> {//下载中
                        video_tv_mc_size.setTextColor(resources.getColor(R.color.style_color))
                        //更新正在下载视频大小数据
                        video_tv_mc_size.text = FileSizeFormat.formatSize(downloadingData?.start!!) + "/" + FileSizeFormat.formatSize(downloadingData?.end!!)
                        //设置进度条颜色
                        video_pb_mc_progressbar.setRadius(CommonUtils2.dip2px(14f));//圆环半径
                        // The ring's base and progress colours are set only in the downloading
                        // branch; other branches change just the progress value.
                        video_pb_mc_progressbar.setDefaultColor(resources.getColor(R.color.video_mc_prgress_default))//圆环默认颜色
                        video_pb_mc_progressbar.setProgressColor(resources.getColor(R.color.style_color))//圆环进度颜色
                        if (downloadingData!!.start > 0L && downloadingData!!.end > 0L) {
                            // Integer percent from bytes done over total: start 30, end 120 gives
                            // 3000 / 120 = 25. This branch only runs when start and end are above
                            // zero, so a zero start or an unknown total shows 0 without dividing.
                            val progressTmp = downloadingData!!.start * 100 / downloadingData!!.end

                            //设置进度条进度
                            video_pb_mc_progressbar.setProgress(progressTmp.toInt())
                        } else {
                            video_pb_mc_progressbar.setProgress(0)
                        }
                    }
                    300 -> {//暂停
                        video_tv_mc_size.setTextColor(resources.getColor(R.color.style_color))
                        video_tv_mc_size.text = "已暂停"
                        // Paused tasks keep the same integer percent as while downloading, so the
                        // ring does not jump back.
                        if (downloadingData!!.start > 0L && downloadingData!!.end > 0L){
                            val progressTmp = downloadingData!!.start * 100 / downloadingData!!.end
                            video_pb_mc_progressbar.setProgress(progressTmp.toInt())
                        }else{
                            video_pb_mc_progressbar.setProgress(0)
                        }
                    }
                    500 ->{//缓存失败
                        video_tv_mc_size.setTextColor(resources.getColor(R.color.video_mc_fail_txt))
                        video_tv_mc_size.text = "缓存失败"
                        // A failed task resets the ring to empty.
                        video_pb_mc_progressbar.setProgress(0)
                    }
                    400 -> {//已缓存
                        // With no downloads left the row is hidden; otherwise downloadingData is
                        // replaced by whichever task the view model now reports.
                        if (VideoDownUtils.getCurrentDownNormalVideoNum() <= 0) {
                            hideDownloadingWidget()
                        } else {
                            downloadingData = viewModel.getDownloadingVideoData()
                        }
                        // Free space, remaining count and the edit button are refreshed, and the
                        // downloaded list is reloaded from VideoDownUtils so the finished course
                        // appears.
                        viewModel.setCacheSizeAndTotalSize(video_tv_mc_space)
                        val remainingNumTxt = if (VideoDownUtils.getCurrentDownNormalVideoNum() > 99) "99+" else VideoDownUtils.getCurrentDownNormalVideoNum().toString()
                        video_tv_mc_downloadingnum.text = remainingNumTxt
                        video_tv_mc_edit.isEnabled = true
                        video_tv_mc_edit.setTextColor(resources.getColor(R.color.video_mc_edit_enable_txt))
                        //刷新已缓存列表
                        downloadedCourse?.clear()
                        downloadedCourse?.addAll(VideoDownUtils.getNormalVideoDownCourse().toMutableList())
                        videoDowncourseAdapter?.replaceData(downloadedCourse!!)
                    }
                    100 -> {//待缓存
                        // A queued task shows only its label, cover and lecture name; size and
                        // progress are not touched.
                        video_tv_mc_size.text = "待缓存"

                        //设置正在下载课程图片
                        Glide.with(getApplicationContext()).load(UrlUtils.getImageUrl(downloadingData?.classImg))
                            .placeholder(R.drawable.video_down_mc_default)
                            .error(R.drawable.video_down_mc_default)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(CommonUtils2.dip2px(8f))))
                            .into(video_iv_mc_courseimg)
                        //设置正在下载讲次名称
                        video_tv_mc_lecturename.text = downloadingData?.skuName
                    }
                    else -> {
                        return
                    }
                }
            }

        }else{
            // Without a task the row is hidden.
            hideDownloadingWidget()
        }
    }

    override fun onPause() {
        super.onPause()
        Log.e("VideoTask","onPause"+isEdit)
    }
    override fun onResume() {
        super.onResume()
        Log.e("VideoTask","onResume"+isEdit)
        // Reloads both lists and the free-space text on each return to the screen, except while
        // editing.
        if (!isEdit){
            viewModel.getDownloadingVideo()
            viewModel.getDownCourse()
            viewModel.setCacheSizeAndTotalSize(video_tv_mc_space)
        }
    }

    override fun onBackPressed() {
        // The base class handles back first, then the edit state is applied to the views before
        // finishing.
        super.onBackPressed()
        editWidget()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("VideoPlayerTimeTask","onDestroy")
        // Nulling these makes later ?. calls on them do nothing once the screen is gone.
        downloadedCourse = null
        downloadingData = null
        // Uses the same class-name-derived key as addCallback in initDataAfterView.
        DuiaDownManager.getInstance().removeCallback(this.javaClass.simpleName.hashCode().toString())
    }
}
