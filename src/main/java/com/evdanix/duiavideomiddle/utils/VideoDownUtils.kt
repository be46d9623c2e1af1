/*
 * Sets up the download stack, queues lecture videos as download tasks and answers queries about
 * them by filtering the shared task map from DuiaDownData on classArg1 3 and downType 99. Task
 * status codes decide what happens: most queries and actions either skip or select status 400,
 * pausing skips 400 and 500, and deletes act on every status unless a method filters further.
 * initDown must run first. It prepares the database and manager, then on a background coroutine
 * stores a one-time measured size of the video folder, which getFileSize later adds to the task
 * sizes.
 */
package com.evdanix.duiavideomiddle.utils

import android.app.Activity
import android.os.Environment
import android.util.Log
import com.evdanix.duiadown.DuiaDownData
import com.evdanix.duiadown.DuiaDownManager
import com.evdanix.duiadown.DuiaDownTools
import com.evdanix.duiavideomiddle.bean.DownCourse
import com.evdanix.textdown.DownTaskEntity
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.net.NetworkWatcher
import com.evdanix.videodown.VideoUrlParameter
import com.google.gson.Gson
import db.AppDatabaseHelper
import db.TextDownQueryHelper
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object VideoDownUtils {

    //初始化数据库和下载
    fun initDown() {
        // The database is initialised and the query helper reset before the manager is
        // initialised, so the manager starts against a ready database.
        AppDatabaseHelper.init()
        TextDownQueryHelper.reset()
        DuiaDownManager.getInstance().init(AppContextHelper.getContext())
        //延迟2秒后注册网络变化监听
        ViewClickHelper.delay(TimeUnit.SECONDS, 2L, null) {
            NetworkWatcher.getInstance().register {
                DuiaDownManager.getInstance().onNetChange(NetworkWatcher.getInstance().netType)
            }
        }
        // The folder scan reads the disk, so it runs on the IO dispatcher rather than blocking the
        // caller.
        MainScope().launch(Dispatchers.IO) {
            getCourseFileSize()
        }
    }

    //添加视频下载任务
    fun addVideoDown(
        classId: Long,
        className: String,
        classImg: String?,
        classArg1: Int,
        chapterId: Long,
        chapterName: String,
        chapterOrder: Int,
        lectureId: Long,
        lectureName: String,
        lectureOrder: Int,
        videoLine: Int,
        videoType: Int,
        videofrom: Int,
        customJson: String?,
    ) {
        // downUrl holds the lecture id as a string, and lookups elsewhere in this object compare
        // it against lectureId.toString(); courseId and classID both come from classId.
        val entity = DownTaskEntity().apply {
            downType = 99
            classID = classId.toString()
            this.className = className   //课程名称
            this.classImg = classImg  //封面
            this.classArg1 = classArg1 //普通视频 3
            this.courseId = classId ///课程id
            courseName = className //课件名
            this.chapterId = chapterId //章节id
            this.chapterName = chapterName //章节名
            this.chapterOrder = chapterOrder //章节sort
            downUrl = lectureId.toString()  //视频id
            this.skuName = lectureName //视频名称
            this.courseOrder = lectureOrder //视频sort
            this.column1 = customJson//额外参数
        }
        // This is set after apply because it reads entity.courseId. customJson receives the
        // serialized VideoUrlParameter, while the caller's own customJson goes into column1.
        entity.customJson = Gson().toJson(
            VideoUrlParameter(
                entity.courseId,
                lectureId,
                videoLine,
                videoType,
                videofrom
            )
        )
        // The toast text is set on the manager before addTask is called.
        DuiaDownManager.alreadyDownToast = "已加入下载队列"
        DuiaDownManager.getInstance().addTask(entity)

    }

    /**
     * Sorts by id ascending and returns the lowest-id task whose status is not 400. Returns null
     * when no task matches.
     */
    fun getCurrentDownNormalVideo(): DownTaskEntity? {
        return DuiaDownData.getDownTasks().values.sortedBy {
            it.id
        }.firstOrNull { it.classArg1 == 3 && it.downType == 99 && it.status != 400 }
    }

    fun getCurrentDownNormalVideoNum(): Int {
        // Counts tasks with the same filter as getCurrentDownNormalVideo.
        return DuiaDownData.getDownTasks().values.filter { it.classArg1 == 3 && it.downType == 99 && it.status != 400 }.size
    }


    //点击视频下载条目跳到目标而已
    fun clickDownItem(courseId: Long, lectureId: Long, context: Activity) {
        // Matches on downType, lecture id and courseId but not on classArg1; if nothing matches,
        // the click does nothing.
        DuiaDownData.getDownTasks().values.firstOrNull { it.downType == 99 && it.downUrl == lectureId.toString() && it.courseId == courseId }
            ?.let {
                DuiaDownTools.getTools().clickAction(context, it)
            }

    }

    //获取下载列表
    fun getDownloadVideo(): List<DownTaskEntity> {
        // Returns every task that getCurrentDownNormalVideo could pick, in the same ascending-id
        // order.
        return DuiaDownData.getDownTasks().values.sortedBy {
            it.id
        }.filter { it.classArg1 == 3 && it.downType == 99 && it.status != 400 }
    }

    //获取某个课程的下载列表
    fun getDownloadVideo(courseId: Long): List<DownTaskEntity> {
        // No sort is applied, so the order follows the task map's iteration.
        return DuiaDownData.getDownTasks().values.filter { it.classArg1 == 3 && it.downType == 99 && it.status != 400 && it.courseId == courseId }
    }

    fun getNormalVideodDown(courseId: Long): List<DownTaskEntity> {
        // Unlike getDownloadVideo, this keeps tasks of every status.
        return DuiaDownData.getDownTasks().values.filter { it.classArg1 == 3 && it.downType == 99 && it.courseId == courseId }
    }

    fun getNormalVideodDowned(courseId: Long): List<DownTaskEntity> {
        return DuiaDownData.getDownTasks().values.filter { it.classArg1 == 3 && it.downType == 99 && it.courseId == courseId && it.status == 400 }
    }

    fun getNormalVideodDowned(courseId: Long, lectureId: Long): DownTaskEntity? {
        // Returns null unless a status-400 task matches both the course and the lecture id string.
        return DuiaDownData.getDownTasks().values.firstOrNull { it.classArg1 == 3 && it.downType == 99 && it.courseId == courseId && it.downUrl == lectureId.toString() && it.status == 400 }
    }

    /**
     * Groups status-400 tasks by courseId. The list is sorted by descending id first, so courses
     * appear in the order of their newest task. For example, course A tasks with end 100 and 200
     * plus a course B task with end 50 give A videoNum 2 with size 300, and B videoNum 1 with size
     * 50.
     */
    fun getNormalVideoDownCourse(): List<DownCourse> {
        val list =
            DuiaDownData.getDownTasks().values.filter { it.classArg1 == 3 && it.downType == 99 && it.status == 400 }
                .sortedByDescending {
                    it.id
                }
        val downCourses = mutableListOf<DownCourse>()
        list.forEach { it1 ->
            val downCourse = downCourses.firstOrNull { item ->
                item.courseId == it1.courseId
            }
            if (downCourse == null) {
                downCourses.add(
                    DownCourse(
                        it1.courseId,
                        it1.courseName,
                        it1.classImg,
                        1,
                        it1.end
                    )
                )
            } else {
                // A later task for a course already in the list adds to that entry's count and
                // size instead of creating a new DownCourse.
                downCourse.videoNum++
                downCourse.videosSize += it1.end
            }
        }
        return downCourses
    }

    //开启普通视频全部下载
    fun startAllNormalVideo(activity: Activity) {
        DuiaDownManager.getInstance().startAll(activity, 99)
    }

    //暂停某个课程普通视频 如果courseId为null 改为全部
    fun pauseAllNormalVideo(courseId: Long?) {
        // Runs on a new thread and returns at once. Tasks at status 400 or 500 keep their status;
        // every other match is set to 300. A null courseId selects all matching tasks.
        Thread {
            val targets =
                DuiaDownData.getDownTasks().values.filter { it.classArg1 == 3 && it.downType == 99 && if (courseId == null) true else it.courseId == courseId }
            if (targets.isNotEmpty()) {
                targets.forEach {
                    if (it.status != 400 && it.status != 500) {
                        DuiaDownTools.getTools().changeStatus(it, 300)
                    }
                }
            }
        }.start()
    }

    //删除某个课程普通视频 如果courseId为null 改为全部
    fun deleteNormalVideo(courseId: Long?) {
        // Every status matches here, and deletion is keyed by fileName on a background thread.
        Thread {
            val targets =
                DuiaDownData.getDownTasks().values.filter { it.classArg1 == 3 && it.downType == 99 && if (courseId == null) true else it.courseId == courseId }
            if (targets.isNotEmpty()) {
                targets.forEach {
                    DuiaDownManager.getInstance().delete(it.fileName)
                }
            }
        }.start()
    }

    //删除某个课程单个视频
    fun deleteNormalVideoByLectureId(courseId: Long?, lectureId: Long) {
        Thread {
            val targets =
                DuiaDownData.getDownTasks().values.filter { it.classArg1 == 3 && it.downType == 99 && it.downUrl == lectureId.toString() && if (courseId == null) true else it.courseId == courseId }
            if (targets.isNotEmpty()) {
                targets.forEach {
                    DuiaDownManager.getInstance().delete(it.fileName)
                }
            }
        }.start()
    }

    fun deleteDownloadedVideo(courseId: Long?) {
        Thread {
            val targets =
                DuiaDownData.getDownTasks().values.filter { it.classArg1 == 3 && it.downType == 99 && it.status == 400 && if (courseId == null) true else it.courseId == courseId }
            if (targets.isNotEmpty()) {
                targets.forEach {
                    DuiaDownManager.getInstance().delete(it.fileName)
                }
            }
        }.start()
    }

    /**
     * The total is the sum of end over status-400 tasks plus the stored videodownsize value. With
     * a stored 500 and tasks ending at 100 and 200, it returns 800.0. Any exception yields 0.0.
     */
    fun getFileSize(): Double {
        return try {
            val trueSize = SharedPrefsUtils.getLong(
                AppContextHelper.getContext(),
                "videodownsize",
                0L
            )
            var size = DuiaDownData.getDownTasks().values.filter {
                it.classArg1 == 3 && it.downType == 99 && it.status == 400
            }.sumOf {
                it.end.toDouble()
            }
            size += trueSize
            Log.e("VideoTask", "size:$trueSize newsize:$size")
            return size

        } catch (e: Exception) {
            0.0
        }

    }

    fun getCourseFileSize() {
        try {
            // The flag makes the folder scan run only once; after that, later calls do nothing.
            val isC =
                SharedPrefsUtils.getBoolean(
                    AppContextHelper.getContext(),
                    "videodownsizeCheck",
                    false
                )
            if (!isC) {
                val path =
                    "${Environment.getExternalStorageDirectory()}/Android/data/${
                        AppContextHelper.getContext().packageName
                    }/files/video/"
                val file = File(path)
                // If the folder is missing, no size is stored, but the flag is still set below, so
                // the scan is not tried again.
                if (file.exists()) {
                    // The refresh runs before getFolderSize reads the folder size.
                    FileSizeFormat.refresh(file)
                    val size = FileSizeFormat.getFolderSize(file)
                    SharedPrefsUtils.putLong(
                        AppContextHelper.getContext(),
                        "videodownsize", size
                    )
                }
                // If an exception is thrown before this line, the empty catch leaves the flag
                // false, and the next initDown scans again.
                SharedPrefsUtils.putBoolean(
                    AppContextHelper.getContext(),
                    "videodownsizeCheck",
                    true
                )
            }
        } catch (e: Exception) {
        }

    }
}
