/*
 * Backs a download-management screen by reading download tasks from DuiaDownData and
 * VideoDownUtils and turning them into course, chapter and task lists, which it publishes through
 * LiveData fields for observers. The changeVideoDownState overloads and changeVideoDowningData
 * copy the registry's current state onto entities the caller already holds, changing them in place
 * and returning a Boolean that says whether anything matched. getDownloadedChapters joins finished
 * downloads with chapter and lecture rows from VideoListDao to build a sorted chapter tree.
 * setCacheSizeAndTotalSize writes downloaded and free storage into a TextView with coloured
 * figures. Only the list overload of changeVideoDownState writes isAllNoDownload, so read that
 * flag after calling it.
 */
package com.evdanix.duiavideomodule.viewmodel

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.evdanix.duiadown.DuiaDownData
import com.evdanix.duiavideomiddle.base.appContext
import com.evdanix.duiavideomiddle.bean.DownChapters
import com.evdanix.duiavideomiddle.bean.DownCourse
import com.evdanix.duiavideomiddle.bean.DownloadTask
import com.evdanix.duiavideomiddle.bean.Lecture
import com.evdanix.duiavideomiddle.dao.VideoListDao
import com.evdanix.duiavideomiddle.utils.VideoDownUtils
import com.evdanix.duiavideomodule.R
import com.evdanix.textdown.DownTaskEntity
import com.evdanix.tool_core.utils.FileUtils
import java.text.DecimalFormat

class DownManagerViewModel: BaseViewModel() {
    var downCourses = MutableLiveData<List<DownCourse>>()
    var downloadedChapters = MutableLiveData<List<DownChapters>>()
    /**
     * Nullable because getCurrentDownNormalVideo can return null when no video is downloading, and
     * that null is posted as it is.
     */
    var downloading = MutableLiveData<DownTaskEntity?>()
    /**
     * Keeps its previous value whenever the registry holds no task with downType 99 and classArg1
     * 3.
     */
    var isAllNoDownload = false

    /**
     * Takes the first registered task with downType 99, classArg1 3 and the same downUrl. On a
     * match, the listed fields are copied onto downloadEntity and true is returned; otherwise the
     * entity is left unchanged and false is returned.
     */
    fun changeVideoDownState(downloadEntity: DownTaskEntity):Boolean {
        val flag: Boolean
        var downTmp: DownTaskEntity? = null
        for (tempDownEntity in DuiaDownData.getDownTasks().values) {
            if (tempDownEntity.downType == 99 && tempDownEntity.classArg1 == 3 && downloadEntity.downUrl == tempDownEntity.downUrl) {
                downTmp = tempDownEntity
                break
            }
        }
        if (downTmp != null) {
            flag = true
            Log.e("Video", "downTmp:$downTmp  ")
            // Copying the id as well means the caller's object afterwards refers to the registry's
            // task record, not only its progress.
            downloadEntity.id = downTmp.id
            downloadEntity.skuId = downTmp.skuId
            downloadEntity.skuName = downTmp.skuName
            downloadEntity.classID = downTmp.classID
            downloadEntity.roomId = downTmp.roomId
            downloadEntity.videoId = downTmp.videoId
            downloadEntity.chapterId = downTmp.chapterId
            downloadEntity.courseName = downTmp.courseName
            downloadEntity.status = downTmp.status
            downloadEntity.end = downTmp.end
            downloadEntity.start = downTmp.start
            downloadEntity.chapterOrder = downTmp.chapterOrder
            downloadEntity.className = downTmp.className
            downloadEntity.downUrl = downTmp.downUrl
            downloadEntity.courseId = downTmp.courseId
            downloadEntity.video_videoLength = downTmp.video_videoLength
            downloadEntity.chapterName = downTmp.chapterName
            downloadEntity.fileName = downTmp.fileName
            downloadEntity.classImg = downTmp.classImg
            downloadEntity.downType = downTmp.downType
            downloadEntity.column1 = downTmp.column1
            downloadEntity.courseOrder = downTmp.courseOrder
            downloadEntity.filePath = downTmp.filePath
            downloadEntity.column2 = downTmp.column2
            downloadEntity.customJson = downTmp.customJson
            Log.e("Video", "downloadEntity:$downloadEntity  ")
        } else {
            flag = false
        }
        return flag
    }

    /**
     * Returns true when no task of downType 99 and classArg1 3 is registered. Returns false when
     * such tasks exist but none shares a downUrl with the list. Returns true as soon as any one
     * matches.
     */
    fun changeVideoDownState(downloadEntities: MutableList<DownloadTask>):Boolean {
        var flag = true
        val tempEntities = DuiaDownData.getDownTasks().values.filter { (it.downType == 99 && it.classArg1 == 3) }
        var unDownNum = 0
        if (!tempEntities.isNullOrEmpty()) {
            flag = false
            for (tempEntity in tempEntities) {
                // DownloadTask.downUrl is compared as text, and only the first list entry with
                // that URL is updated.
                val downloadEntity = downloadEntities.find { it.downUrl.toString() == tempEntity.downUrl }
                if (downloadEntity != null) {
                    // states other than 200, 400 and 100 count as not yet downloaded
                    if (tempEntity.status != 200 &&
                            tempEntity.status != 400 &&
                            tempEntity.status != 100)
                        unDownNum++
                    downloadEntity.status = tempEntity.status
                    downloadEntity.start = tempEntity.start
                    downloadEntity.end = tempEntity.end
                    // Status-400 entries are removed from the caller's list after their fields are
                    // copied, so they no longer count towards the size used below.
                    if(tempEntity.status == 400){
                        downloadEntities.remove(downloadEntity)
                    }
                    flag = true
                }
            }
            // Example: three tasks match, one has status 400 and is removed, and the other two
            // have status 0, so unDownNum is 2, the list size is 2 and the flag becomes true. A
            // list emptied by removals also gives true, since 0 >= 0.
            isAllNoDownload = unDownNum>=downloadEntities.size
        }
        return flag
    }

    /**
     * Returns false and leaves downloadEntity untouched if nothing is downloading right now.
     */
    fun changeVideoDowningData(downloadEntity: DownTaskEntity):Boolean{
        val currentDownNormalVideo = VideoDownUtils.getCurrentDownNormalVideo()?:return false
        downloadEntity.id = currentDownNormalVideo.id
        downloadEntity.skuId = currentDownNormalVideo.skuId
        downloadEntity.skuName = currentDownNormalVideo.skuName
        downloadEntity.classID = currentDownNormalVideo.classID
        downloadEntity.roomId = currentDownNormalVideo.roomId
        downloadEntity.videoId = currentDownNormalVideo.videoId
        downloadEntity.chapterId = currentDownNormalVideo.chapterId
        downloadEntity.courseName = currentDownNormalVideo.courseName
        downloadEntity.status = currentDownNormalVideo.status
        downloadEntity.end = currentDownNormalVideo.end
        downloadEntity.start = currentDownNormalVideo.start
        downloadEntity.chapterOrder = currentDownNormalVideo.chapterOrder
        downloadEntity.className = currentDownNormalVideo.className
        downloadEntity.downUrl = currentDownNormalVideo.downUrl
        downloadEntity.courseId = currentDownNormalVideo.courseId
        downloadEntity.video_videoLength = currentDownNormalVideo.video_videoLength
        downloadEntity.chapterName = currentDownNormalVideo.chapterName
        downloadEntity.fileName = currentDownNormalVideo.fileName
        downloadEntity.classImg = currentDownNormalVideo.classImg
        downloadEntity.downType = currentDownNormalVideo.downType
        downloadEntity.column1 = currentDownNormalVideo.column1
        downloadEntity.courseOrder = currentDownNormalVideo.courseOrder
        downloadEntity.filePath = currentDownNormalVideo.filePath
        downloadEntity.column2 = currentDownNormalVideo.column2
        downloadEntity.customJson = currentDownNormalVideo.customJson
        return true
    }

    /**
     * postValue lets this run off the main thread; getDownCourseData returns the same list
     * directly instead.
     */
    fun getDownCourse(){
        downCourses.postValue(VideoDownUtils.getNormalVideoDownCourse())
    }

    fun getDownCourseData() = VideoDownUtils.getNormalVideoDownCourse()

    /**
     * Returns without posting when the course has no finished downloads, so observers keep
     * whatever list they last received.
     */
    fun getDownloadedChapters(courseId: Long) {
        val normalVideodDowned = VideoDownUtils.getNormalVideodDowned(courseId)
        if (normalVideodDowned.isNullOrEmpty()) return
        val chapters = arrayListOf<DownChapters>()
        val lectures = arrayListOf<Lecture>()
        // Sorting by chapterOrder keeps the downloads of one chapter next to each other, which the
        // shared lectures list below relies on.
        val sortedList = normalVideodDowned.sortedWith(compareBy { it.chapterOrder })
        for (down in sortedList) {
            var chapterDomian = chapters.find { it.chapterId == down.chapterId }
            if (chapterDomian == null) {
                // lectures collects the current chapter's lectures and is emptied only when a new
                // chapter starts.
                lectures.clear()
                // A download whose chapter row is missing is skipped. lectures has already been
                // cleared at that point.
                val localChapter = VideoListDao.getInstence(appContext).getChaptersByChapterId(down.chapterId) ?: continue
                chapterDomian = DownChapters()
                chapterDomian.chapterId = down.chapterId
                chapterDomian.chapterName = localChapter.chapterName
                chapterDomian.chapterOrder = localChapter.chapterOrder
                chapterDomian.coureseId = down.courseId
                chapterDomian.lectures = arrayListOf()
            } else {
                // An existing chapter is taken out and emptied here, then re-added below with the
                // whole accumulated list, so each chapter appears only once.
                chapterDomian.lectures.clear()
                chapters.remove(chapterDomian)
            }
            val localLectures = VideoListDao.getInstence(appContext).getLectureByChapterId(appContext, down.chapterId)
            if (localLectures != null) {
                // A lecture matches a download when its id, written as text, equals the download's
                // downUrl; its downPath is then set to the file path.
                val downLecture = localLectures.find { it.id.toString() == down.downUrl }
                if (downLecture != null) {
                    downLecture.downPath = down.filePath
                    lectures.add(downLecture)
                }
            }
            chapterDomian.lectures.addAll(lectures)
            chapterDomian.lectures.sortWith(compareBy { it.lectureOrder })
            chapters.add(chapterDomian)
        }
        // The list is sorted again because re-added chapters move to the end of the list.
        chapters.sortWith(compareBy { it.chapterOrder })
        downloadedChapters.postValue(chapters)
    }

    fun getDownloadingVideo(){
        downloading.postValue(VideoDownUtils.getCurrentDownNormalVideo())
    }

    fun getDownloadingVideoData(): DownTaskEntity? {
        return VideoDownUtils.getCurrentDownNormalVideo()
    }

    /**
     * Builds a fresh DownloadTask for every entry from getDownloadVideo, with check reset to
     * false, so later edits to the result do not touch the source entities.
     */
    fun getDownloadingVideoList(): List<DownloadTask> {
        val result = arrayListOf<DownloadTask>()
        val normalVideoDownloading = VideoDownUtils.getDownloadVideo()
        for (down in normalVideoDownloading) {
            val download = DownloadTask().apply {
                chapterId = down.chapterId
                check = false
                chapterName = down.chapterName
                chapterOrder = down.chapterOrder
                classArg1 = down.classArg1
                video_videoLength = down.video_videoLength
                skuId = down.skuId
                skuName = down.skuName
                classID = down.classID
                classImg = down.classImg
                column1 = down.column1
                column2 = down.column2
                courseId = down.courseId
                className = down.className
                courseName = down.courseName
                courseOrder = down.courseOrder
                customJson = down.customJson
                downType = down.downType
                downUrl = down.downUrl
                end = down.end
                start = down.start
                status = down.status
                fileName = down.fileName
                filePath = down.filePath
                roomId = down.roomId
                videoId = down.videoId
                video_player_type = down.video_player_type
            }
            result.add(download)
        }
        return result
    }

    fun setCacheSizeAndTotalSize(view: TextView) {

        val roomList = FileUtils.getRoomList(FileUtils.STORAGE_PATH)
        // Falls back to 0.0 when getRoomList returns null or has no LEAVE_ROOM entry; the value is
        // printed with a G suffix as it is.
        val cacheSize = roomList?.let { it[FileUtils.LEAVE_ROOM] }?:0.0
        // getFileSize is divided by 1024 twice. When roomList is null, the figure is 0.0 and is
        // shown as 0M.
        val totalStorage = if (roomList != null) VideoDownUtils.getFileSize() / 1024 / 1024 else 0.0
        val format = DecimalFormat("#.00")
        // Example: 2048 becomes "2.00G" and 300.5 becomes "300.50M". "#.00" prints values below 1
        // without a leading zero, such as ".50M".
        val downSize: String = when {
            totalStorage <= 0 -> "0M"
            totalStorage > 1024 -> format.format(totalStorage / 1024).toString() + "G"
            else -> format.format(totalStorage).toString() + "M"
        }

        val freeSpace = format.format(cacheSize).toString() + "G"

        // The text is a three-character prefix, the downloaded size, a five-character separator
        // and the free space; the span offsets below depend on those fixed lengths.
        val spannableStringBuilder = SpannableStringBuilder("已下载${downSize},剩余空间$freeSpace")
        // Example: with downSize "2.00G" (5 characters), the first span covers 3 to 8 and the
        // second starts at 13.
        spannableStringBuilder.setSpan(ForegroundColorSpan(appContext.resources.getColor(R.color.video_mc_space_txt)), 3, 3 + downSize.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(appContext.resources.getColor(R.color.video_mc_space_txt)), 8 + downSize.length, 8 + downSize.length + freeSpace.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        view.text = spannableStringBuilder
    }
}
