/*
 * Shows a full-width download popup anchored to the bottom of the screen, listing one course's
 * chapters and lectures so the user can queue them for download. The course id, chapter id,
 * lecture id and course type come from Intent extras. The course and chapter list are loaded
 * through VideoDownloadViewModel and fed into a DownpopListAdapter on a pinned-header expandable
 * list. Between onResume and onPause a DuiaDownManager callback under the key "AddVideoActivity"
 * keeps the download badge and the list in sync. Tapping a lecture posts a VideoPlayBean over
 * EventBusHelper and closes the popup.
 */
package com.evdanix.duiavideomodule.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.duiadown.DuiaDownManager
import com.evdanix.duiavideomiddle.bean.Chapters
import com.evdanix.duiavideomiddle.bean.Course
import com.evdanix.duiavideomiddle.bean.VideoPlayBean
import com.evdanix.duiavideomiddle.dao.VideoListDao
import com.evdanix.duiavideomiddle.utils.FileSizeFormat
import com.evdanix.duiavideomiddle.utils.VideoDownUtils
import com.evdanix.duiavideomiddle.view.HeaderPinnedExpandableListView
import com.evdanix.duiavideomodule.R
import com.evdanix.duiavideomodule.adapter.DownpopListAdapter
import com.evdanix.duiavideomodule.down.VideoCachManagerActivity
import com.evdanix.duiavideomodule.viewmodel.VideoDownloadViewModel
import com.evdanix.tool_core.base.BaseClickListener
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.helper.EventBusHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.evdanix.videotransfer.entity.VideoCustomController
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

/**
 * Acts as its own click listener. The view fields are bound in initView, and the later methods use
 * them with !!, so initView must run before any of those methods.
 */
class DownloadPopActivity : RxAppCompatActivity(), BaseClickListener {

        /**
         * The viewModels() delegate creates the view model on first access and scopes it to this
         * activity, so it survives configuration changes.
         */
        private val mVideoDownloadViewModel: VideoDownloadViewModel by viewModels()

        private var currentChapterId: Long = 0

    private var currentLectureId: Long = 0

    private var courseId: Int = 0

    private var courseType: Int = 0

    private var course: Course? = null

    private var characterList: List<Chapters>? = null

    private var mView: View? = null

    private var tv_downpop_title: TextView? = null

    private var tv_pp_title: TextView? = null

    private var fl_downpopo_close: FrameLayout? = null

    private var downpopListAdapter: DownpopListAdapter? = null

    private var exlt_downpop_listview: HeaderPinnedExpandableListView? = null

    private var layout_2: ConstraintLayout? = null

    private var tv_downpop_all: TextView? = null

    private var tv_downpop_manager: TextView? = null

    private var tv_downpop_managernum: TextView? = null

    private var tv_downpop_space: TextView? = null

    private var iv_downpop_titleline: ImageView? = null

    private var iv_downpop_line: ImageView? = null

    private var iv_downpop_titlelinep: ImageView? = null

    private var video_iv_zhanwei: ImageView? = null

    private var video_iv_zhanwei1: ImageView? = null

    /**
     * Passed to the adapter at construction and never reassigned in this class.
     */
    private var isThisDownLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {

        // Requests the no-title window feature before the content is set, since window features
        // cannot be requested after that point.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        super.onCreate(savedInstanceState)

            // Clears the decor padding and stretches the window to full width and screen height
            // with bottom gravity, so the popup fills the screen from the bottom edge.
            window.decorView.setPadding(0, 0, 0, 0)

            val lp = window.attributes

            lp.width = WindowManager.LayoutParams.MATCH_PARENT
     
            lp.height = CommonUtils2.getScreenHeight()

            lp.gravity = Gravity.BOTTOM

            window.attributes = lp

            // A missing extra falls back to 0 for every id and for the course type.
            courseId = intent.getIntExtra("courseId", 0)

            currentChapterId = intent.getLongExtra("currentChapterId", 0)

            currentLectureId = intent.getLongExtra("lectureId", 0)

            courseType = intent.getIntExtra("courseType", 0)

            VideoListDao.getInstence(applicationContext).getData(VideoCustomController(courseId, courseType, 0))

            course = mVideoDownloadViewModel.getCourse(courseId)

            // This must be non-null before initView, because the adapter is built from
            // characterList!!.
            characterList = mVideoDownloadViewModel.getChaptersList(courseId.toLong())

            mView = LayoutInflater.from(applicationContext).inflate(R.layout.video_downpop_view, null)

            setContentView(mView)

            initView()

        }

        override fun onDestroy() {

            super.onDestroy()

        }

        override fun onPause() {

            super.onPause()

         // Removes the callback registered in onResume under the same key, so download events stop
         // touching this screen while it is paused.
         DuiaDownManager.getInstance().removeCallback("AddVideoActivity")

        }

        override fun onResume() {

            super.onResume()

            // Both calls reload the chapter list from the view model and refresh the space text
            // and the badge; setUpdateDownLoadList also requires the adapter created in initView.
            setUpdateDownLoadList()

            show()

            // refresh the counter and the list whenever the download state changes
            DuiaDownManager.getInstance().addCallback("AddVideoActivity") {

                    if (tv_downpop_managernum != null) {

                        setDownNumText()

                    }

                  // The list is redrawn only when changeVideoDownState reports a change. Both the
                  // pinned header and the adapter are notified, so the header and rows stay
                  // consistent.
                  if (mVideoDownloadViewModel.changeVideoDownState(courseId, characterList!!)) {
                      exlt_downpop_listview?.notifyDataChanged()

                      downpopListAdapter!!.notifyDataSetChanged()
                  }

            }

        }

        /**
         * Reloads chapters, hands them to the adapter, and refreshes the cache/total size label
         * and the queue badge. This fails with an exception if called before initView has assigned
         * the adapter and views.
         */
        fun setUpdateDownLoadList() {
            characterList=mVideoDownloadViewModel.getChaptersList(courseId.toLong())
            downpopListAdapter!!.setUpdateData(characterList!!)

            mVideoDownloadViewModel.setCacheSizeAndTotalSize(tv_downpop_space!!);

            setDownNumText()
        }

        private fun initView() {

            tv_downpop_title = mView!!.findViewById(R.id.video_tv_downpop_title)
            tv_pp_title = mView!!.findViewById(R.id.video_tv_projectpop_title)
            fl_downpopo_close = mView!!.findViewById(R.id.fl_downpopo_close)
            exlt_downpop_listview = mView!!.findViewById(R.id.exlt_downpop_listview)
            tv_downpop_all = mView!!.findViewById(R.id.tv_downpop_all)
            tv_downpop_manager = mView!!.findViewById(R.id.tv_downpop_manager)
            tv_downpop_managernum = mView!!.findViewById(R.id.tv_downpop_managernum)
            tv_downpop_space = mView!!.findViewById(R.id.tv_downpop_space)
            iv_downpop_titleline = mView!!.findViewById(R.id.iv_downpop_titleline)
            iv_downpop_line = mView!!.findViewById(R.id.iv_downpop_line)
            iv_downpop_titlelinep = mView!!.findViewById(R.id.iv_downpop_titlelinep)
            layout_2 = mView!!.findViewById(R.id.layout)
            video_iv_zhanwei1 = mView!!.findViewById(R.id.video_iv_zhanwei1)
            // Either check alone is enough to show the bottom spacer.
            val navBarShown = FileSizeFormat.isNavigationBarShown(this.window)

            val hasNavBar = FileSizeFormat.hasNavigationBar(this)
            
            // reserve space at the bottom for the navigation bar
            if (navBarShown || hasNavBar) {
                video_iv_zhanwei1?.setVisibility(View.VISIBLE);
                
                val params = video_iv_zhanwei1?.getLayoutParams();
                // Writes a 50dp height, converted to pixels, into the spacer's existing layout
                // params. This runs in onCreate before the first layout pass, so the new height is
                // used when the view is first measured.
                params?.height = CommonUtils2.dip2px(50f);
            }
            
            layout_2?.setBackgroundColor(resources.getColor(R.color.transparent))

            // The adapter receives the list view itself along with the chapters, course, flag and
            // current lecture id.
            downpopListAdapter = DownpopListAdapter(characterList!!, course, isThisDownLoad, currentLectureId, exlt_downpop_listview!!)

            exlt_downpop_listview!!.setIsNeedGroupListener(false)

            exlt_downpop_listview?.setAdapter(downpopListAdapter)

            ViewClickHelper.setOnClickListener(fl_downpopo_close, this)

            ViewClickHelper.setOnClickListener(tv_downpop_all, this)

            ViewClickHelper.setOnClickListener(tv_downpop_manager, this)

            // Sets the widget visibilities before the size label and the badge are filled in.
            showDownViewWidget()

            mVideoDownloadViewModel.setCacheSizeAndTotalSize(tv_downpop_space!!);

            setDownNumText()

            // Only chapterNum and lectureId are forwarded; courseMasterId and isAddDown are
            // ignored. The popup closes right after posting the event.
            downpopListAdapter!!.setOnChildItemFinishListener(object : DownpopListAdapter.OnChildItemClick {

                override fun onChildItemClick(courseMasterId: Long,

                                              chapterNum: Long,

                                              lectureId: Long,

                                              isAddDown: Boolean) {

                    EventBusHelper.post(VideoPlayBean(chapterNum, lectureId))

                    finish()

                }

            })

        }

        /**
         * Drives the queue badge from the current normal-download count. For example, 0 hides the
         * badge and sets it to "0", 57 shows "57", and 150 shows "99+".
         */
        private fun setDownNumText() {

            val totalDownNum = VideoDownUtils.getCurrentDownNormalVideoNum()

            if (totalDownNum <= 0) {

                tv_downpop_managernum!!.visibility = View.GONE

                tv_downpop_managernum!!.text = "0"

            } else {

                tv_downpop_managernum!!.visibility = View.VISIBLE

                val surplnum = if (totalDownNum > 99) "99+" else totalDownNum.toString()

                tv_downpop_managernum!!.text = surplnum

            }

        }

        /**
         * Puts the popup in download mode. The project title is INVISIBLE, so it still keeps its
         * space, while the titlelinep image is GONE and takes no space.
         */
        private fun showDownViewWidget() {

            tv_downpop_title!!.visibility = View.VISIBLE

            tv_pp_title!!.visibility = View.INVISIBLE

            tv_downpop_all!!.visibility = View.VISIBLE

            iv_downpop_titleline!!.visibility = View.VISIBLE

            tv_downpop_manager!!.visibility = View.VISIBLE

            tv_downpop_managernum!!.visibility = View.VISIBLE

            tv_downpop_space!!.visibility = View.VISIBLE

            iv_downpop_line!!.visibility = View.VISIBLE

            iv_downpop_titlelinep?.visibility = View.GONE
        }

        override fun onClick(view: View) {

            // Clicks are routed by view id; the three ids match the views registered in initView.
            if (view.id == R.id.fl_downpopo_close) {

                finish()

            } else if (view.id == R.id.tv_downpop_manager) {

                val headIntent = Intent(this, VideoCachManagerActivity::class.java)

                // Only the course type is passed to the cache manager screen.
                headIntent.putExtra("courseType", courseType)

                startActivity(headIntent)

            }else if(view.id == R.id.tv_downpop_all){
                // Stores the message in the static DuiaDownManager.addDownToast and also shows it
                // as a toast.
                DuiaDownManager.addDownToast="全部课节已加入下载队列"
                ToastHelper.showToast("全部课节已加入下载队列")
               // Marks every chapter as fully queued, then queues only the lectures whose
               // downState parses to 0. A downState that is not numeric makes Integer.parseInt
               // throw NumberFormatException, which stops the loop partway through.
               for (c in characterList!!){
                   c.isAllDown=true
                   for (l in c.lectures){
                       val state = l.downState
                       if (Integer.parseInt(state) == 0) VideoDownUtils.addVideoDown(
                       courseId.toLong(),
                       course!!.title,
                       course!!.image,
                       3,
                       c.id,
                       c.chapterName,
                       c.chapterOrder,
                       l.id,
                       l.lectureName,
                       l.lectureOrder,
                       1,
                       1,
                       2,
                       null)

                   }
               }
            }

        }

        /**
         * Plays the exit animation on every close path, including the close button and a lecture
         * tap. The 0 means no enter animation for the screen that is revealed.
         */
        override fun finish() {

            super.finish()

            overridePendingTransition(0, R.anim.download_pop_out_anim)

        }

        /**
         * Reloads both the chapter list and the course before refreshing the labels. The safe call
         * on the adapter lets this run without error even if the adapter was never created.
         */
        fun show() {

            characterList=mVideoDownloadViewModel.getChaptersList(courseId.toLong())

            course=mVideoDownloadViewModel.getCourse(courseId)

            mVideoDownloadViewModel.setCacheSizeAndTotalSize(tv_downpop_space!!);

            setDownNumText()

            downpopListAdapter?.apply {

                setUpdateData(characterList!!)

            }

        }
}
