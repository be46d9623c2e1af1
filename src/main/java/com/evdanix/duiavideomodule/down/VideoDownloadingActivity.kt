/*
 * Shows the download tasks loaded from DownManagerViewModel in a RecyclerView and lets the user
 * start or pause all of them, or enter an edit mode to check rows and delete them through
 * VideoDownUtils. Several fields move together with the adapter's rows: isEdit picks the mode,
 * isAllCheck and checkCount mirror the checked rows, isAllDel records that a delete emptied the
 * list, and isdownloading picks the start/pause label and action. While the screen is resumed, a
 * DuiaDownManager callback refreshes task states, the storage text and the labels, and it finishes
 * the screen once no rows remain.
 */
package com.evdanix.duiavideomodule.down

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.duiadown.DuiaDownManager
import com.evdanix.duiavideomiddle.bean.DownloadTask
import com.evdanix.duiavideomiddle.utils.VideoDownUtils
import com.evdanix.duiavideomodule.R
import com.evdanix.duiavideomodule.adapter.VideoDownloadingAdapter
import com.evdanix.duiavideomodule.viewmodel.DownManagerViewModel
import com.evdanix.tool_core.base.DActivity
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.helper.ViewClickHelper

class VideoDownloadingActivity : DActivity() {
    private lateinit var video_fl_mdd_back: FrameLayout
    private lateinit var video_tv_mdd_edit: TextView
    private lateinit var video_rv_mdd_list: RecyclerView
    private lateinit var video_iv_mdd_startline: ImageView
    private lateinit var video_tv_mdd_allstart: TextView
    private lateinit var video_tv_mdd_space: TextView
    private lateinit var video_tv_mdd_all: TextView
    private lateinit var video_tv_mdd_del: TextView
    private lateinit var video_tv_mc_nodata: TextView
    /**
     * Created on first access; ViewModelProvider(this) keeps one instance per activity, so it
     * survives configuration changes.
     */
    private val viewModel: DownManagerViewModel by lazy {
        ViewModelProvider(this).get(DownManagerViewModel::class.java)
    }

    private var downloadingAdapter: VideoDownloadingAdapter? = null

    //是否能编辑
    private var isEdit = false

    //是否全选
    private var isAllCheck = false

    //选择数量
    private var checkCount = 0

    //列表是否全部删了
    private var isAllDel = false

    /**
     * Snapshot filled in initDataBeforeView and handed to the adapter in initView; later checks
     * and deletions work on the adapter's data, not on this list.
     */
    private val downTaskEntities: MutableList<DownloadTask> = mutableListOf()
    /**
     * 编辑控制逻辑
     */
    private fun editWidget(): Boolean {
        // Callers flip isEdit before calling, so this applies the new state; it returns true only
        // when leaving edit mode after a delete emptied the list, and in that case the activity
        // finishes first.
        if (isEdit) {//把所有的属性显示出来
            showEditWidget()
        } else {//逻辑恢复初始化
            isAllCheck = false
            hideEditWidget()
            //恢复初始化
            downloadingAdapter?.data?.forEach { it.isCheck = false }
            video_tv_mdd_del.text = "删除"
            video_tv_mdd_all.text = "全选"
            downloadingAdapter?.setCheckCount(0)
            checkCount = 0
            // isAllDel is set only by the delete branch in onClick, so leaving edit mode any other
            // way never finishes the screen here.
            if (isAllDel) {
                finish()
                return true
            }
        }
        downloadingAdapter?.setEdit(isEdit)
        return false
    }

    /**
     * Hidden controls use INVISIBLE in showEditWidget so they keep their space, while the
     * select-all and delete buttons use GONE here and free theirs.
     */
    private fun hideEditWidget() {
        video_tv_mdd_space.visibility = View.VISIBLE
        video_tv_mdd_allstart.visibility = View.VISIBLE
        video_iv_mdd_startline.visibility = View.VISIBLE
        video_tv_mdd_all.visibility = View.GONE
        video_tv_mdd_del.visibility = View.GONE
        video_tv_mdd_edit.text = "编辑"
    }

    private fun showEditWidget(){
        video_tv_mdd_space.visibility = View.INVISIBLE
        video_tv_mdd_allstart.visibility = View.INVISIBLE
        video_iv_mdd_startline.visibility = View.INVISIBLE
        video_tv_mdd_all.visibility = View.VISIBLE
        video_tv_mdd_del.visibility = View.VISIBLE
        video_tv_mdd_edit.text = "完成"
    }

    private fun showNodataWidget(){
        video_tv_mc_nodata.visibility = View.VISIBLE
        video_tv_mdd_edit.isEnabled = false
        video_tv_mdd_allstart.visibility = View.INVISIBLE
        video_iv_mdd_startline.visibility = View.INVISIBLE
        video_tv_mdd_edit.setTextColor(resources.getColor(R.color.video_mc_edit_noenable_txt))
    }

    override fun findView(rootView: View?, savedInstanceState: Bundle?) {
        video_fl_mdd_back = findViewById(R.id.video_fl_mdd_back)
        video_tv_mdd_edit = findViewById(R.id.video_tv_mdd_edit)
        video_rv_mdd_list = findViewById(R.id.video_rv_mdd_list)
        video_iv_mdd_startline = findViewById(R.id.video_iv_mdd_startline)
        video_tv_mdd_allstart = findViewById(R.id.video_tv_mdd_allstart)
        video_tv_mdd_space = findViewById(R.id.video_tv_mdd_space)
        video_tv_mdd_all = findViewById(R.id.video_tv_mdd_all)
        video_tv_mdd_del = findViewById(R.id.video_tv_mdd_del)
        video_tv_mc_nodata = findViewById(R.id.video_tv_mc_nodata)
    }

    override fun getCreateViewLayoutId(): Int {
        return R.layout.video_activity_downloading
    }

    override fun initDataAfterView() {
        // isdownloading is set in initDataBeforeView; if any task has status 200, the button reads
        // "全部暂停".
        val startAllStr = if (isdownloading) "全部暂停" else "全部开始"
        video_tv_mdd_allstart.text = startAllStr
    }

    //是否有需要下载的
    private var isdownloading = true
    override fun initDataBeforeView() {
        downTaskEntities.clear()
        downTaskEntities.addAll(viewModel.getDownloadingVideoList())
        // 状态 200 或 100 视为正在下载
        isdownloading = downTaskEntities.any {
            it.status == 200 ||
                    it.status == 100
        }
    }

    override fun initListener() {
        ViewClickHelper.setClickListener(video_fl_mdd_back, this)
        ViewClickHelper.setClickListener(video_tv_mdd_edit, this)
        ViewClickHelper.setClickListener(video_tv_mdd_allstart, this)
        ViewClickHelper.setClickListener(video_tv_mdd_all, this)
        ViewClickHelper.setClickListener(video_tv_mdd_del, this)
        // The safe call registers nothing unless initView has already created the adapter.
        downloadingAdapter?.setOnItemCheckListener(object : VideoDownloadingAdapter.OnItemCheckClick {
            override fun onItemCheckClick(count: Int) {
                // With three rows and count 3, isAllCheck becomes true, the button reads "取消" and
                // the delete button reads "删除(3)"; with count 0 it reads "删除".
                isAllCheck = (count >= downloadingAdapter!!.data.size)
                checkCount = count
                video_tv_mdd_all.text = if (isAllCheck) "取消" else "全选"
                video_tv_mdd_del.text = if (count > 0) {
                    "删除($count)"
                } else {
                    "删除"
                }
            }

            // As in initDataBeforeView, status 200 or 100 counts as downloading here.
            override fun onItemClick() {//这里显示谁正在下载，全部开始或全部暂停
                // Rechecked against the adapter's current rows after each item click, so the label
                // follows the live list rather than the initial snapshot.
                val item = downloadingAdapter!!.data.firstOrNull {
                    it.status == 200 ||
                            it.status == 100
                }
                val startAllStr: String
                if (item == null) {
                    isdownloading = false
                    startAllStr = "全部开始"
                } else {
                    isdownloading = true
                    startAllStr = "全部暂停"
                }
                video_tv_mdd_allstart.text = startAllStr
            }
        })
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(applicationContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        video_rv_mdd_list.layoutManager = layoutManager
        downloadingAdapter = VideoDownloadingAdapter()
        video_rv_mdd_list.adapter = downloadingAdapter
        downloadingAdapter?.addData(downTaskEntities)
        // The view model fills the space TextView with its storage text.
        viewModel.setCacheSizeAndTotalSize(video_tv_mdd_space)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // isEdit is not changed here, so in edit mode this call re-shows the edit controls, and
        // only outside edit mode does it clear the checks.
        editWidget()
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.video_fl_mdd_back -> {
                editWidget()
                finish()
            }
            R.id.video_tv_mdd_edit -> {
                // The toggle must come before editWidget, which reads isEdit to pick a branch.
                isEdit = isEdit.not()
                editWidget()
            }
            R.id.video_tv_mdd_allstart ->//待下载，开始下载
                if (isdownloading.not()) {
                    VideoDownUtils.startAllNormalVideo(this)
                } else {
                    VideoDownUtils.pauseAllNormalVideo(null)
                }
            R.id.video_tv_mdd_all -> {//list同时刷新
                isAllCheck = isAllCheck.not()
                video_tv_mdd_all.text = if (isAllCheck) "取消" else "全选"
                // Every row changes at once, so the whole list is refreshed instead of single
                // items.
                downloadingAdapter?.data?.forEach {
                    it.isCheck = isAllCheck
                }
                downloadingAdapter?.notifyDataSetChanged()
                if (isAllCheck) {
                    checkCount = downloadingAdapter!!.data.size
                    video_tv_mdd_del.text = "删除($checkCount)"
                } else {
                    checkCount = 0
                    video_tv_mdd_del.text = "删除"
                }
                // Keeps the adapter's count in step so later per-row taps report totals that start
                // from this value.
                downloadingAdapter?.setCheckCount(checkCount)
            }
            R.id.video_tv_mdd_del -> {
                // checkCount is maintained by the item-check listener and the select-all branch.
                if (checkCount <= 0) {
                    ToastHelper.showToast("请选择需要编辑的视频")
                    return
                }
                // Rows are removed from this copy so the adapter's list is not changed while it is
                // being iterated, which would throw ConcurrentModificationException.
                val donwloadEntities: MutableList<DownloadTask> = mutableListOf()
                donwloadEntities.clear()
                donwloadEntities.addAll(downloadingAdapter!!.data)
                downloadingAdapter?.data?.forEach {
                    if (it.isCheck) {
                        val lectureId = it.courseId
                        val downUrl = it.downUrl
                        // courseId is passed as the lecture id, and toLong throws
                        // NumberFormatException if downUrl is not numeric.
                        VideoDownUtils.deleteNormalVideoByLectureId(lectureId, downUrl.toLong())
                        donwloadEntities.remove(it)
                    }
                }
                // If both of two rows were checked, the copy ends empty, isAllDel becomes true,
                // and the editWidget call below finishes the activity.
                isAllDel = (donwloadEntities.size <= 0)
                video_tv_mdd_del.text = "删除"
                downloadingAdapter?.replaceData(donwloadEntities)
                // 删除后退出编辑状态
                isEdit = isEdit.not()
                editWidget()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The key is built the same way as in onResume, so the callback registered there is the
        // one removed, and updates only arrive while the screen is resumed.
        DuiaDownManager.getInstance().removeCallback(VideoDownloadingActivity::class.java.simpleName.hashCode().toString())
    }

    override fun onResume() {
        super.onResume()
        DuiaDownManager.getInstance().addCallback(VideoDownloadingActivity::class.java.simpleName.hashCode().toString(), {
            // The UI is refreshed only when changeVideoDownState returns true for the adapter's
            // current rows.
            if (viewModel.changeVideoDownState(downloadingAdapter!!.data)) {
                Log.e("VideoTask", "downloading changeVideoDownState:  ${viewModel.isAllNoDownload}")
                viewModel.setCacheSizeAndTotalSize(video_tv_mdd_space)
                downloadingAdapter?.notifyDataSetChanged()
                val startAllStr: String
                // The view model's isAllNoDownload flag sets both isdownloading and the label, so
                // the start/pause button matches the latest states.
                if (viewModel.isAllNoDownload) {
                    isdownloading = false
                    startAllStr = "全部开始"
                } else {
                    isdownloading = true
                    startAllStr = "全部暂停"
                }
                video_tv_mdd_allstart.text = startAllStr
                // When no rows remain, the screen closes itself.
                if (downloadingAdapter!!.data.size <= 0) {
                    finish()
                }
            }
        })
    }
}
