/*
 * Prepares data for a video download screen: it reads a course's chapters from the local DAO and
 * stamps each lecture with state taken from download tasks, fetches download URLs from the API,
 * and formats storage usage for a TextView. Lecture and chapter objects are changed in place, so a
 * list returned by getChaptersList can later be handed to changeVideoDownState and updated from
 * the live task map in DuiaDownData. Results for observers go out through the videoInfo and
 * videoUrlList LiveData fields.
 */
package com.evdanix.duiavideomodule.viewmodel

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import com.evdanix.duiadown.DuiaDownData
import com.evdanix.duiavideomiddle.base.appContext
import com.evdanix.duiavideomiddle.base.viewModel.BaseModle
import com.evdanix.duiavideomiddle.base.viewModel.VideoViewModel
import com.evdanix.duiavideomiddle.bean.Chapters
import com.evdanix.duiavideomiddle.bean.Course
import com.evdanix.duiavideomiddle.bean.Video
import com.evdanix.videodown.VideoUrlBean
import com.evdanix.duiavideomiddle.dao.VideoListDao
import com.evdanix.duiavideomiddle.net.ApiService
import com.evdanix.duiavideomiddle.net.DuaVideoApi
import com.evdanix.duiavideomiddle.utils.VideoDownUtils
import com.evdanix.duiavideomodule.R
import com.evdanix.textdown.DownTaskEntity
import com.evdanix.tool_core.utils.FileUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat

class VideoDownloadViewModel : VideoViewModel() {
    /**
     * Set through setCourseLectureData with postValue, so the update may come from any thread and
     * reaches observers on the main thread.
     */
    var videoInfo= MutableLiveData<Video>()
    fun setCourseLectureData(video: Video){
        videoInfo.postValue(video)
    }

    /**
     * Filled only by getVideoUrl2 with the resInfo of a successful response.
     */
    var videoUrlList = MutableLiveData<List<VideoUrlBean>>()

    /**
     * Returns the DAO chapters as stored, without download state applied.
     */
    fun getProjectList(courseId: Long): List<Chapters> {
        return VideoListDao.getInstence(appContext).getChapterIdByCourseId(courseId)
    }
    /**
     * For each lecture, the first task whose downUrl equals the lecture id as a string supplies
     * status, start, end and filePath; a lecture with no task gets "0". This overload also flags
     * the chapter that holds lectureId as the playing chapter.
     */
    fun getChaptersList(courseId: Long,lectureId: Long): List<Chapters> {
        val chapters = VideoListDao.getInstence(appContext).getChapterIdByCourseId(courseId)
        val list = VideoDownUtils.getNormalVideodDown(courseId)

        if(!chapters.isNullOrEmpty()) {
            chapters.forEach { chapter ->
                if(chapter.getLectures().isNotEmpty()) {
                    chapter.lectures.forEach { lecture ->
                        // first download task belonging to this lecture
                        val downTaskEntity = list.find {
                            lecture.id.toString() == (it as DownTaskEntity).downUrl
                        } as DownTaskEntity?
                        if (null != downTaskEntity) {
                            lecture.downState = downTaskEntity!!.status.toString()
                            lecture.downposition = downTaskEntity!!.start
                            lecture.downvideolength = downTaskEntity!!.end
                            lecture.downPath = downTaskEntity!!.filePath
                        } else {
                            lecture.downState = "0"
                        }
                        // isPlayChapter is only ever set to true here and never cleared.
                        if(lecture.id==lectureId){
                            chapter.isPlayChapter=true
                        }
                    }

                    // Any nonzero state counts toward isAllDown; e.g. states "2","0" give index 1,
                    // so isAllDown is false, while "2","3" give -1 and true.
                    val index = chapter.lectures.indexOfFirst{ it.downState.toInt() == 0 }
                    chapter.isAllDown=index==-1

                }
            }
        }

        return chapters
    }
    /**
     * Same state stamping as the overload above, but with no playing-chapter flag; chapters with
     * no lectures keep their existing isAllDown.
     */
    fun getChaptersList(courseId: Long): List<Chapters> {
        val chapters = VideoListDao.getInstence(appContext).getChapterIdByCourseId(courseId)
        val list = VideoDownUtils.getNormalVideodDown(courseId)
        if(null!=chapters) {
            chapters.forEach { chapter ->
                if(chapter.getLectures().isNotEmpty()) {
                    chapter.lectures.forEach { lecture ->
                        // first download task belonging to this lecture
                        val downTaskEntity = list.find {
                            lecture.id.toString() == (it as DownTaskEntity).downUrl
                        } as DownTaskEntity?
                        if (null != downTaskEntity) {
                            lecture.downState = downTaskEntity!!.status.toString()
                            lecture.downposition = downTaskEntity!!.start
                            lecture.downvideolength = downTaskEntity!!.end
                            lecture.downPath = downTaskEntity!!.filePath
                        } else {
                            lecture.downState = "0"
                        }
                    }

                    val index = chapter.lectures.indexOfFirst{ it.downState.toInt() == 0 }
                    chapter.isAllDown=index==-1

                }
            }
        }
        return chapters
    }
    /**
     * 根据下载任务更新章节下载状态
     */
    fun changeVideoDownState(courseId: Int, chapters: List<Chapters>):Boolean{
        var isRefresh = false
        val dates = ArrayList<Any>()
        // Keeps only tasks for this course with downType 99 and classArg1 3.
        DuiaDownData.getDownTasks().forEach { _, u ->
            val data = u as DownTaskEntity
            if (data.courseId.toInt() == courseId && data.downType == 99 && data.classArg1==3 ) {
                dates.add(data)
            }
        }

        if (dates.isNotEmpty()) {
            dates.forEach {
                val task = it as DownTaskEntity
                // Each task is matched first by chapterId, then within that chapter by lecture id
                // equal to downUrl; downPath is not copied here, unlike in getChaptersList.
                val chapter = chapters.find { chapters ->
                    chapters.id == task.chapterId
                }
                chapter?.let {
                    val lecture= chapter.lectures.find { findLecture->
                       findLecture.id.toString()==task.downUrl
                    }
                    lecture?.let {
                        it.downState = task.status.toString()
                        it.downposition = task.start
                        it.downvideolength = task.end
                        // A refresh is reported only when a task matched a lecture.
                        isRefresh=true
                    }

                    val index = chapter.lectures.indexOfFirst{ it.downState.toInt() == 0 }
                    // isAllDown follows the current lecture states.
                    chapter.isAllDown = index == -1
                }
            }
        }else{
            // With no matching tasks, every nonzero lecture is reset to "0" and reported as a
            // change, and every chapter is marked not all downloaded, even one with no lectures.
            chapters.forEach { chapter ->
                chapter.lectures.forEach{ lecture->
                    if(lecture.downState.toInt() != 0) {
                        lecture.downState = "0"
                        isRefresh=true
                    }
                }
                chapter.isAllDown = false
            }
        }




        return isRefresh
    }

    fun getCourse(courseId: Int): Course {
        return VideoListDao.getInstence(appContext).getCourseById(courseId.toLong())
    }

    /**
     * Returns the request unsubscribed; the caller picks threads and subscribes.
     */
    fun getVideoUrl(courseId: Int, lectureId: Long,lineRoad: Int,videoType: Int,datares : Int): Observable<BaseModle<List<VideoUrlBean>>> {
        return DuaVideoApi.INSTANCE
            .getApi(ApiService::class.java)
            .getVideoDownUrl(courseId, lectureId,lineRoad,videoType,datares)
    }
    /**
     * Runs the request on the io scheduler; a failure is only logged and leaves videoUrlList
     * unchanged.
     */
    fun getVideoUrl2(courseId: Int, lectureId: Long,lineRoad: Int,videoType: Int,datares : Int){
        DuaVideoApi.INSTANCE.getApi(ApiService::class.java)
            .getVideoDownUrl(courseId, lectureId,lineRoad,videoType,datares)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                videoUrlList.postValue(it.resInfo)
            },{
                Log.d("sven","it.message = ${it.message}")
            })
    }
    /**
     * 设置已下载和剩余空间
     */
    fun setCacheSizeAndTotalSize(view: TextView){
        // When getRoomList returns null, both the free-space and cached figures fall back to 0.
        val roomList=FileUtils.getRoomList(FileUtils.STORAGE_PATH)
        val videoGType: Double
        val storageGType: String
        val cacheSize = if(roomList!=null){
            videoGType = roomList[FileUtils.LEAVE_ROOM]
            // Divides getFileSize by 1024 twice; the figure is then labelled M.
            VideoDownUtils.getFileSize()/1024/1024
        }else{
            videoGType = 0.toDouble()
            0.toDouble()
        }

        // The pattern keeps two decimals and drops a leading zero: 1.5 becomes "1.50", 0.5 becomes
        // ".50".
        val df=DecimalFormat("#.00")

        val cacheSizeStr: String?
        cacheSizeStr = if(cacheSize<=0){
            "0M"
        }else if(cacheSize>1024){
           // Above 1024 M the value is shown in G, e.g. 2048 gives "2.00G".
           df.format(cacheSize/1024)+"G"
        }else{
            df.format(cacheSize)+"M"
        }
        // The free-space value from LEAVE_ROOM is formatted as is and labelled G.
        storageGType= "${df.format(videoGType)}G"
        // The prefix "已下载" is 3 characters and the separator ",剩余空间" is 5, which the span offsets
        // below rely on.
        val s = SpannableStringBuilder("已下载$cacheSizeStr,剩余空间$storageGType")
        // With cacheSizeStr "12.50M" (length 6) the first span covers 3 to 9 with flag 33
        // (SPAN_EXCLUSIVE_EXCLUSIVE); the second starts at 14 and uses flag 18
        // (SPAN_INCLUSIVE_INCLUSIVE).
        s.setSpan(ForegroundColorSpan(appContext.resources.getColor(R.color.video_mc_space_txt)), 3, 3 + cacheSizeStr?.length!!, 33)
        s.setSpan(ForegroundColorSpan(appContext.resources.getColor(R.color.video_mc_space_txt)), 3 + cacheSizeStr?.length!! + 5,3+ cacheSizeStr?.length!!+5 + storageGType.length, 18)
        view.text = s
    }
}
