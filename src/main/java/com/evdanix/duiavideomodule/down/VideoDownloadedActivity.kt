/*
 * Shows the downloaded lectures of one course, grouped by chapter in a pinned-header expandable
 * list, and lets the user select and delete them or open a chapter popup to play more. Course id,
 * name and type come from the launching intent. DownManagerViewModel loads the downloaded
 * chapters, and its LiveData feeds VideoDownloadedListAdapter each time they change. An isEditting
 * flag drives edit mode: editWidget shows or hides the selection controls, and when edit mode ends
 * it clears every chapter and lecture check flag. Selection state lives on the adapter's
 * mGroupList items, and checkCount here tracks the adapter's own count and gates deletion.
 */
package com.evdanix.duiavideomodule.down

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evdanix.duiavideomiddle.bean.DownChapters
import com.evdanix.duiavideomiddle.bean.Lecture
import com.evdanix.duiavideomiddle.dao.VideoListDao
import com.evdanix.duiavideomiddle.utils.VideoDownUtils
import com.evdanix.duiavideomiddle.view.HeaderPinnedExpandableListView
import com.evdanix.duiavideomodule.R
import com.evdanix.duiavideomodule.adapter.VideoDownloadedListAdapter
import com.evdanix.duiavideomodule.view.DownloadChapterPopWindow
import com.evdanix.duiavideomodule.viewmodel.DownManagerViewModel
import com.evdanix.duiavideomodule.viewmodel.VideoDownloadViewModel
import com.evdanix.tool_core.base.DActivity
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.videotransfer.VideoTransferHelper
import com.evdanix.videotransfer.entity.VideoCustomController

class VideoDownloadedActivity : DActivity() {
    private lateinit var video_tv_md_edit: TextView
    private lateinit var video_cl_mdd: ConstraintLayout
    private lateinit var video_fl_md_back: FrameLayout
    private lateinit var video_tv_md_title: TextView
    private lateinit var video_ll_md_more: ConstraintLayout
    /**
     * This is the only view held as nullable. initDataAfterView dereferences it with !!, so
     * findView must have run before that.
     */
    private var video_elv_md_list: HeaderPinnedExpandableListView? = null
    private lateinit var video_iv_md_editline: ImageView
    private lateinit var video_tv_md_all: TextView
    private lateinit var video_tv_md_del: TextView
    private lateinit var video_iv_mc_zhezhao : ImageView
    private var courseId: Long = 0
    private var courseType = 0
    private var courseName: String? = null
    /**
     * The edit button and a completed delete both toggle this flag. editWidget reads it to decide
     * whether to show the selection controls or tear them down.
     */
    private var isEditting = false
    var downpopupWindow: DownloadChapterPopWindow? = null
    private var isAllCheck = false
    /**
     * Only the delete branch sets this to true, when no chapter keeps any lecture. The next
     * editWidget call outside edit mode then finishes the activity.
     */
    private var isAllDel = false
    /**
     * Holds the number of checked lectures, as last reported by the adapter or set by select-all.
     * Delete is refused while it is 0.
     */
    private var checkCount = 0
    private var expandableListAdapter1: VideoDownloadedListAdapter? = null

    private val mVideoDownloadViewModel: VideoDownloadViewModel by viewModels()

    private val viewModel: DownManagerViewModel by lazy {
        ViewModelProvider(this).get(DownManagerViewModel::class.java)
    }

    /**
     * In edit mode this only shows the controls. Otherwise it resets the check flags on every
     * group and lecture, both counters and both labels, then refreshes the list. In both cases the
     * adapter is told the current mode at the end.
     */
    private fun editWidget() {
        if (isEditting) {
            showEditWidget()
        } else {
            isAllCheck = false
            hideEditWidget()
            val groups = expandableListAdapter1?.mGroupList
            groups?.let {
                for (user in groups) {
                    user.isCheck = false
                    val lil = user.lectures
                    for (lu in lil) {
                        lu.isCheck = false
                    }
                }
            }
            checkCount = 0
            expandableListAdapter1?.checkCount = 0
            video_tv_md_del.text = "删除"
            video_tv_md_all.setText("全选")
            expandableListAdapter1?.notifyDataSetChanged()
            // After a delete that left nothing, leaving edit mode closes the screen. finish() does
            // not return early, so the caller's remaining statements still run.
            if (isAllDel) {
                finish()
            }
        }
        expandableListAdapter1?.isEdit(isEditting)
    }

    private fun hideEditWidget() {
        video_iv_md_editline.visibility = View.GONE
        video_tv_md_all.visibility = View.GONE
        video_tv_md_del.visibility = View.GONE
        video_tv_md_edit.text = "编辑"
        video_iv_mc_zhezhao.visibility = View.GONE
    }

    private fun showEditWidget() {
        video_iv_md_editline.visibility = View.VISIBLE
        video_tv_md_all.visibility = View.VISIBLE
        video_tv_md_del.visibility = View.VISIBLE
        video_tv_md_edit.text = "完成"
        video_iv_mc_zhezhao.visibility = View.VISIBLE
    }

    override fun findView(view: View?, savedInstanceState: Bundle?) {
        video_cl_mdd = findViewById(R.id.video_cl_mdd)
        video_fl_md_back = findViewById(R.id.video_fl_md_back)
        video_tv_md_title = findViewById(R.id.video_tv_md_title)
        video_tv_md_edit = findViewById(R.id.video_tv_md_edit)
        video_ll_md_more = findViewById(R.id.video_ll_md_more)
        video_elv_md_list = findViewById(R.id.video_elv_md_list)
        video_iv_md_editline = findViewById(R.id.video_iv_md_editline)
        video_tv_md_all = findViewById(R.id.video_tv_md_all)
        video_tv_md_del = findViewById(R.id.video_tv_md_del)
        video_iv_mc_zhezhao = findViewById(R.id.video_iv_mc_zhezhao)
    }

    override fun getCreateViewLayoutId(): Int {
        return R.layout.video_activity_downloaded
    }

    override fun initDataAfterView() {
        video_tv_md_title.setText(courseName)
        // The adapter is created here, so listeners and observers that reach it through ?. do
        // nothing before this point.
        expandableListAdapter1 = VideoDownloadedListAdapter(video_elv_md_list!!)
        video_elv_md_list?.setIsNeedGroupListener(false)
        video_elv_md_list?.setAdapter(expandableListAdapter1)
    }

    override fun initDataBeforeView() {
        val intent = intent
        // Missing extras default to 0 for the id and type and to null for the name, and
        // setText(null) shows an empty title.
        courseId = intent.getLongExtra("courseId", 0)
        courseName = intent.getStringExtra("courseName")
        courseType = intent.getIntExtra("courseType", 0)
        VideoListDao.getInstence(applicationContext)
            .getData(VideoCustomController(courseId,courseType,0))
        //下载popupwindow
        if (downpopupWindow == null) {
            // The popup is built once per activity instance, with the course id narrowed to Int.
            // Its listener is attached in initListener.
            downpopupWindow = DownloadChapterPopWindow(
                this,
                courseId.toInt(),
                courseType,
                0,
                true,
                mVideoDownloadViewModel,
                0L,
                null
            )
        }
        // Each emission replaces the adapter data and expands every chapter, so the list always
        // opens fully expanded.
        viewModel.downloadedChapters.observe(this, Observer {
            expandableListAdapter1?.setUpdateData(it)
            video_elv_md_list?.expandAllGroups(expandableListAdapter1)
        })
        viewModel.getDownloadedChapters(courseId)
    }

    override fun initListener() {
        ViewClickHelper.setClickListener(video_fl_md_back,this)
        ViewClickHelper.setClickListener(video_tv_md_edit,this)
        ViewClickHelper.setClickListener(video_ll_md_more,this)
        ViewClickHelper.setClickListener(video_tv_md_all,this)
        ViewClickHelper.setClickListener(video_tv_md_del,this)
        // This listener is attached only if the adapter already exists when initListener runs.
        expandableListAdapter1?.setOnItemCheckListener(object : VideoDownloadedListAdapter.OnItemCheckOrClick {
            override fun onItemClick(
                groupPosition: Int,
                childPosition: Int,
                lectureId: Long,
                cachePath: String
            ) {
                // Tapping a row opens the player with this course's id and type and the tapped
                // lecture's id.
                VideoTransferHelper.getInstance()
                    .gotoVideoPlay(VideoCustomController(courseId,lectureId,courseType,0))
            }

            override fun onItemCheck(
                count: Int,
                isEdit: Boolean
            ) {
                // Compares the checked count against the total number of lectures across all
                // chapters. With 2 chapters of 3 lectures each, "取消" shows once all 6 are checked.
                isAllCheck = count >= expandableListAdapter1?.mGroupList!!.sumOf { it.lectures.size }

                if (isAllCheck) {
                    video_tv_md_all.setText("取消")
                } else {
                    video_tv_md_all.setText("全选")
                }

                checkCount = count
                // For example, 3 checked lectures give "删除(3)".
                video_tv_md_del.text =
                    if (count > 0) "删除($count)" else "删除"
            }
        })

        downpopupWindow?.setDownloadListener(object : DownloadChapterPopWindow.DownloadListener {
            override fun onClickShowDownLoad() {}
            override fun onClickDownLoad(position: Int) {}
            // Playing from the popup dismisses it first. The other two callbacks do nothing here.
            override fun onClickPlayVideo(chapterId: Long, lectureId: Long) {
                downpopupWindow?.dismiss()
                VideoTransferHelper.getInstance()
                    .gotoVideoPlay(VideoCustomController(courseId,lectureId,courseType,0))
            }
        })
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {}

    override fun onBackPressed() {
        super.onBackPressed()
        editWidget()
        finish()
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.video_tv_md_edit) {
            // The flag is flipped first so editWidget sees the new mode: entering edit mode shows
            // the controls, and leaving it clears every selection.
            isEditting = !isEditting
            editWidget()
        } else if (v?.id == R.id.video_fl_md_back) {
            // editWidget runs with the current mode before finish, so outside edit mode the
            // selections and counters are cleared first.
            editWidget()
            finish()
        } else if (v?.id == R.id.video_ll_md_more) {
            if (!isEditting) {
                // Ignored while editing. The popup is anchored to the root layout.
                downpopupWindow?.showPopWindow(video_cl_mdd)
            }
        } else if (v?.id == R.id.video_tv_md_all) {
            // Select-all toggles between checking and unchecking every chapter and lecture in
            // mGroupList.
            isAllCheck = !isAllCheck
            if (isAllCheck) {
                video_tv_md_all.setText("取消")
            } else {
                video_tv_md_all.setText("全选")
            }
            checkCount = 0
            val groups = expandableListAdapter1?.mGroupList
            groups?.let {
                for (user in groups) {
                    user.isCheck = isAllCheck
                    val lil = user.lectures
                    for (lu in lil) {
                        lu.isCheck = isAllCheck
                    }
                    // Selecting adds each chapter's lecture count, so chapters of 3 and 2 lectures
                    // give 5. In the clearing branch this running value is replaced by 0 below.
                    checkCount = if (isAllCheck) checkCount + user.lectures.size else checkCount - user.lectures.size
                }
            }

            // Both the adapter and the list view are told that the data changed.
            expandableListAdapter1?.notifyDataSetChanged()
            video_elv_md_list?.notifyDataChanged()
            if (isAllCheck) {
                // Keeps the adapter's counter equal to checkCount, so later per-row checks
                // continue from the select-all total.
                expandableListAdapter1?.checkCount = checkCount
                video_tv_md_del.setText("删除($checkCount)")
            } else {
                checkCount = 0
                expandableListAdapter1?.checkCount = 0
                video_tv_md_del.setText("删除")
            }
        } else if (v?.id == R.id.video_tv_md_del) {
            // Deletion runs only when at least one lecture is checked. Otherwise a toast asks for
            // a selection.
            if (checkCount > 0) {
                video_tv_md_del.text = "删除"
                // Builds the list of surviving chapters. Each checked lecture's download is
                // removed through VideoDownUtils, unchecked lectures are copied into a fresh
                // DownChapters, and chapters left empty are dropped. Example: one chapter has 3
                // lectures with 2 checked, and another has only 1 lecture, which is checked. Three
                // downloads are removed, and only the first chapter survives, with 1 lecture.
                val downChapterList = ArrayList<DownChapters>()
                downChapterList.clear()
                val groups = expandableListAdapter1?.mGroupList
                groups?.let {
                    for (user in groups) {
                        val downLoadChapters1 = DownChapters()
                        downLoadChapters1.isCheck = user.isCheck
                        downLoadChapters1.chapterId = user.chapterId
                        downLoadChapters1.chapterOrder = user.chapterOrder
                        downLoadChapters1.coureseId = user.coureseId
                        downLoadChapters1.chapterName = user.chapterName
                        val lileNew = ArrayList<Lecture>()
                        val lil = user.lectures
                        for (lecture in lil) {
                            if (lecture.isCheck) {
                                VideoDownUtils.deleteNormalVideoByLectureId(
                                    lecture.courseId.toLong(),
                                    lecture.id
                                )
                            } else {
                                //没有选中的 -添加到新的集合中返回
                                lileNew.add(lecture)
                            }
                        }
                        downLoadChapters1.lectures = lileNew
                        if (lileNew.size > 0) {
                            downChapterList.add(downLoadChapters1)
                        }
                    }
                }

                // An empty result marks everything as deleted, so editWidget below finishes the
                // activity.
                isAllDel = downChapterList.size <= 0
                // The delete button is made visible by showEditWidget, so this normally leaves
                // edit mode. editWidget then clears the selections and hides the controls.
                isEditting = !isEditting
                editWidget()
                // The adapter receives the rebuilt list directly instead of reloading it through
                // the view model.
                expandableListAdapter1?.setUpdateData(downChapterList)
            } else {
                ToastHelper.show("请选择需要编辑的视频")
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // If the popup is open when the screen resumes, it is given the course id again, narrowed
        // to Int as at construction.
        if (downpopupWindow?.isShowing == true) {
            downpopupWindow?.updateCourseId(courseId.toInt())
        }
    }
}
