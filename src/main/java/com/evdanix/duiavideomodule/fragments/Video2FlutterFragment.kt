/*
 * Embeds a cached Flutter engine's view in this fragment and turns Flutter-side events, delivered
 * as LiveData on the activity-scoped FlutterViewModel, into native screen launches. onCreate gets
 * the shared view model and asks it to set up the video and like-page engines only when
 * "vieoHomeEngine" is not yet cached. initView then wires the observers and attaches a
 * FlutterFragment built on that cached engine. onDestroy destroys both engines and drops them from
 * the cache, so the next instance sets them up again. Rotation detaches the Flutter child in
 * landscape and reattaches it in portrait.
 */
package com.evdanix.duiavideomodule.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.evdanix.duiavideomiddle.activity.QbankContainerActivity
import com.evdanix.duiavideomiddle.ext.startActivity
import com.evdanix.duiavideomodule.R
import com.evdanix.duiavideomodule.activity.FlutterContainerActivity
import com.evdanix.duiavideomodule.viewmodel.FlutterViewModel
import com.evdanix.duiavideomodule.viewmodel.VideoDownloadViewModel
import com.evdanix.video.model.Chapter
import com.evdanix.video.model.ExamPoint
import com.evdanix.videotransfer.entity.VideoCustomController
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngineCache

class Video2FlutterFragment:BaseFragment() {
    /**
     * Read lazily from the "videoData" argument with a non-null cast, so the first access throws
     * if the argument is absent or of another type; only the directory-click handler reads it.
     */
    private  val videoData by lazy {
        arguments?.get("videoData") as VideoCustomController
    }
    val LOG_TAG = "Video2FlutterFragment"
    lateinit var flutterFragment: FlutterFragment
    /**
     * Stays null until initView, which is why the lecture observer uses a safe call.
     */
    var videoDownloadViewModel: VideoDownloadViewModel?=null
    /**
     * Assigned in onCreate before super.onCreate, so it is ready when initView wires the
     * observers.
     */
    lateinit var flutterViewModel: FlutterViewModel

    fun createObserver() {
        // Observers are bound to this fragment's lifecycle; only non-null lecture data is
        // forwarded to the download view model.
        flutterViewModel.courseLectureLiveData.observe(this) {
            it?.let { videoDownloadViewModel?.setCourseLectureData(it) }
        }
        flutterViewModel.qbankClickEvent.observe(this) {
            val paperId = arrayListOf<String>()
            // A status of -1 picks the clicked item's own id, and any other status picks its last
            // user paper id; e.g. status -1 with id "p1" gives "p1".
            val examId = if (it.lastDoStatus == -1) it.id else it.lastDoUserPaperId
            // Applies the same status rule to every exam point of the current video, skipping null
            // ids; the list stays empty when there is no current video.
            flutterViewModel.flutterVideo?.examPoints?.forEach {
                val pId = if (it.getlastDoStatus() == -1) it.id else it.lastDoUserPaperId
                pId?.let { it1 -> paperId.add(it1) }
            }
            startActivity<QbankContainerActivity>("examId" to examId.toString(),
                "examstate" to it.lastDoStatus,
                "examlistIds" to paperId,
            )
        }
        flutterViewModel.dirClickEvent.observe(this) {
            // Falls back to an empty list so the list extra is always present.
            val examPoints: List<ExamPoint> =
                flutterViewModel.flutterVideo?.examPoints ?: arrayListOf()
            startActivity<FlutterContainerActivity>(
                "EXTRA_DATA" to it,
                "EXTRA_LIST_DATA" to examPoints,
                "videoData" to videoData
            )
        }
    }

    /**
     * Returns the first chapter whose courseId and id both equal the current video's; the result
     * is null when nothing matches or when the video or chapters are null.
     */
    fun getCurrentChapterInfo() = flutterViewModel.run {
        var chapterList: Chapter? = null
        flutterVideo?.let {
            mDataPractice?.chapters?.let { chapters ->
                chapterList = chapters.filter { chapter ->
                    (chapter.courseId?.equals(it.courseId) ?: false) && (chapter.id?.equals(
                        it.chapterId
                    ) ?: false)
                }.firstOrNull()
            }
        }
        return@run chapterList
    }

    /**
     * Looks up the matching chapter, then the lecture with the video's id, and returns that
     * lecture's exam points, or null when no chapter or lecture matches.
     */
    fun getCurrentExamPoints() = flutterViewModel.run {
        var examList :List<ExamPoint>? = null
        flutterVideo?.let {
            mDataPractice?.chapters?.let { chapters ->
                chapters.filter { chapter ->
                    (chapter.courseId?.equals(it.courseId) ?: false) && (chapter.id?.equals(
                        it.chapterId
                    ) ?: false)
                }.firstOrNull()?.lectures?.filter { lecture -> lecture.id?.equals(it.id) ?: false }?.firstOrNull()?.let {
                    // Here `it` is the matched lecture; inside the preceding lecture filter, `it`
                    // still referred to the current video, so lecture ids are compared to the
                    // video id.
                    examList= it.examPoints
                }
            }
        }
        return@run examList
    }

    private fun setFlutterView() {
        // Requires the engine to already be cached under "vieoHomeEngine", which onCreate arranges
        // before initView runs.
        flutterFragment = FlutterFragment.withCachedEngine("vieoHomeEngine")
            .renderMode(RenderMode.surface)
            .transparencyMode(TransparencyMode.opaque)
            .build()
        flutterFragment?.let {
            if (it.isAdded || it.fragmentManager != null) {
                childFragmentManager.beginTransaction().show(it)
            } else {
                // Places the Flutter child in R.id.fl_layout under a fixed tag;
                // commitAllowingStateLoss lets the commit proceed even after state is saved, at
                // the risk of the change not surviving a restore.
                childFragmentManager.beginTransaction()
                    .add(R.id.fl_layout, flutterFragment, "video_list_fragment_tag")
            }.commitAllowingStateLoss()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_flutter2
    /**
     * Order matters: the download view model must exist before observers forward to it, and
     * observers are wired before the Flutter view can emit events.
     */
    override fun initView(savedInstanceState: Bundle?) {
        videoDownloadViewModel= ViewModelProvider(requireActivity()).get(VideoDownloadViewModel::class.java)
        createObserver()
        setFlutterView()
    }
    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        flutterViewModel = ViewModelProvider(requireActivity()).get(FlutterViewModel::class.java)
        // The cache check lets an instance reuse engines that are still cached instead of
        // initializing them again.
        if (!FlutterEngineCache.getInstance().contains("vieoHomeEngine")) {
            flutterViewModel.initFlutterEngine(requireActivity())
            flutterViewModel.initLikeFlutterEngine(requireActivity() as AppCompatActivity)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Removing the keys as well as destroying the engines makes the next onCreate see an empty
        // cache and initialize fresh engines.
        FlutterEngineCache.getInstance().get("vieoHomeEngine")?.destroy()
        FlutterEngineCache.getInstance().remove("vieoHomeEngine")
        FlutterEngineCache.getInstance().get("likePageEngine")?.destroy()
        FlutterEngineCache.getInstance().remove("likePageEngine")
        super.onDestroy()
    }

    override fun onPause() {
        Log.e(LOG_TAG, "运行了。。。onPause")
        super.onPause()
    }

    override fun onStart() {
        Log.e(LOG_TAG, "运行了。。。onStart")
        super.onStart()
    }
    override fun onResume() {
        Log.e(LOG_TAG, "运行了。。。onResume")
        super.onResume()
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.e(LOG_TAG, "运行了。。。onHiddenChanged")
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            // Landscape removes the Flutter child; portrait adds it back, returning early without
            // a commit when it is already attached.
            if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Log.e(LOG_TAG, "切换到了横屏")
                childFragmentManager.beginTransaction().remove(flutterFragment)
            } else {
                if(flutterFragment.isAdded) return
                Log.e(LOG_TAG, "切换到了竖屏")
                childFragmentManager.beginTransaction()
                    .add(R.id.fl_layout, flutterFragment, "video_list_fragment_tag")
            }.commitAllowingStateLoss()
        }catch (e:Exception){
        }

    }


}
