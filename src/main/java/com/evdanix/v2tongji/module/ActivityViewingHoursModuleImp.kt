/*
 * Keeps page-viewing statistics for this module: it sends two kinds of tracking JSON,
 * open-or-click counts and viewing hours, and stores any that fail in two SharedPreferences files
 * under millisecond-timestamp keys so they can be read back and resent. Each upload method
 * enqueues a Retrofit call through HttpServer. On the first attempt, a failure or an error status
 * saves the JSON locally. On a resend (isSyncAfterFailure true), nothing is saved and onComplete
 * runs only on a successful status, so the caller can then remove the stored key. Other methods
 * build label strings from intent extras, URI query parameters or fragment arguments for classes
 * listed in DISTINCT_ACTIVITY_MAP, flag launcher activities whose data would be unusable, and map
 * page classes through NEAD_STATISTICS_MODULE_PAGE_MAP to startViwingModule and endViewingModule.
 */
package com.evdanix.v2tongji.module

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.Intent
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.v2tongji.ActivityViewingHoursApi
import com.evdanix.v2tongji.ActivityViewingHoursApi.Companion.ACTIVITY_VIEWING_MODULE_INSTANCE
import com.evdanix.v2tongji.ActivityViewingHoursApi.Companion.NEAD_STATISTICS_MODULE_PAGE_MAP
import com.evdanix.v2tongji.ActivityViewingHoursApi.Companion.endViewingModule
import com.evdanix.v2tongji.ActivityViewingHoursApi.Companion.startViwingModule
import com.evdanix.xntongji.XnTongjiUtils
import com.tencent.mars.xlog.Log

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityViewingHoursModuleImp : IActivityViewingHoursModule {

    companion object {

        /**
         * Names the SharedPreferences file that holds open-or-click records whose upload failed;
         * each entry maps a timestamp string key to the request JSON string.
         */
        const val STATISTICS_NUMBER_OF_OPEN_OR_CLICK_UPLOAD_FAIL_SHARE_PRE_FILE_NAME =
                "statisticsNumberOfOpenOrClickUploadFailSharePreFileName"

        /**
         * Names the SharedPreferences file for failed viewing-hours uploads, with the same
         * timestamp-key to JSON-string layout as the open-or-click file.
         */
        const val STATISTICS_VIEWING_HOURS_UPLOAD_FAIL_SHARE_PRE_FILE_NAME = "statisticsViewingHoursUploadFailSharePreFileName"

    }

    //删除暂停Activity的需要统计的模块名称
    override fun deletePauseTopActivityName___ModuleName() {
        // Uses the same file and key that savePauseTopActivityName___ModuleName writes, so this
        // clears the one combined pause entry.
        val sharedPreferences =
                ApplicationHelper.mAppContext.getSharedPreferences("v2statistics", Context.MODE_PRIVATE)
        if (sharedPreferences.contains("pauseTopClassName+++ModuleName")) {
            // commit() writes synchronously, so the entry is gone from disk before the method
            // returns; the contains check avoids an empty edit when nothing was saved.
            sharedPreferences.edit().remove("pauseTopClassName+++ModuleName").commit()
        }
    }

    //格式化一个Activity的ClassName：去掉末尾的"_"
    override fun formatClassName(className: String?): String {
        // A null name becomes an empty string rather than an exception, so the result can always
        // be used as a map key.
        if (className == null) {
            return ""
        }
        var className = className
        // Only one trailing underscore is removed: "HomeActivity_" becomes "HomeActivity", but
        // "HomeActivity__" becomes "HomeActivity_".
        if (className.endsWith("_")) {
            className = className.substring(0, className.length - 1)
        }
        return className
    }

    override fun getActivityUniqueKey(
        who: Any,
        viewingClassName: String
    ): String {
        // Appends the instance's hash code to the class name, so two open instances of the same
        // class get different keys, e.g. "com.x.Detail" with hash 4711 gives "com.x.Detail4711".
        return viewingClassName + who.hashCode()
    }

    //在SharedPreferences 读取所有打开或点击统计参数
    override fun getAllStatisticsNumberOfOpenOrClickTrackMap(): Map<String, String>? {
        // The cast treats every value as a String, which matches saveStatisticsNumberOfOpenOrClick
        // storing each record with putString; an empty file yields an empty map.
        return ApplicationHelper.mAppContext.getSharedPreferences(
            STATISTICS_NUMBER_OF_OPEN_OR_CLICK_UPLOAD_FAIL_SHARE_PRE_FILE_NAME,
            Context.MODE_PRIVATE
        ).all as Map<String, String>?
    }

    //在SharedPreferences 读取所有观看时长统计参数
    override fun getAllStatisticsViewingHoursTrackMap(): Map<String, String>? {
        // Same unchecked String cast as the open-or-click reader, matching the putString writes in
        // saveStatisticsViewingHoursTrackJson.
        return ApplicationHelper.mAppContext.getSharedPreferences(
            STATISTICS_VIEWING_HOURS_UPLOAD_FAIL_SHARE_PRE_FILE_NAME,
            Context.MODE_PRIVATE
        ).all as Map<String, String>?
    }

    /**
     * For each field configured for the activity's formatted class name, appends "field_value_".
     * The value comes from intent extras first, then from the data URI's query parameters, and
     * missing fields are skipped. Example: fields [id, type] with extra id=5 and URI "?type=a"
     * give "id_5_type_a". Returns null when the class is not configured, and "" when it is
     * configured but no field has a value.
     */
    override fun getDistinctActivityLabel(activity: Activity): String? {
        //从统计设计中拿到某个key对应的字段list
        val formatClassName = formatClassName(activity.javaClass.name)
        if (ActivityViewingHoursApi.DISTINCT_ACTIVITY_MAP.containsKey(formatClassName)) {
            val fildList =
                ActivityViewingHoursApi.DISTINCT_ACTIVITY_MAP[formatClassName]
            if (fildList != null) {
                var defaultLabels = ""
                for (fildName in fildList) {
                    var value: Any? = null
                    val intent =activity.intent
                    val bundle = intent?.extras
                    val data = intent?.data
                    val queryParameterNames = data?.queryParameterNames
                    // An extra takes priority over a query parameter with the same name; the URI
                    // is consulted only when the extras lack the field.
                    if (bundle!=null&&bundle.containsKey(fildName)){
                        value = bundle.get(fildName)
                    } else  if (queryParameterNames!=null&&queryParameterNames.contains(fildName)){
                        value = intent?.data?.getQueryParameter(fildName)
                    }else{
                        value=null
                    }

                    if (value != null) {
                        defaultLabels += "${fildName}_${value}_"
                    }
                }
                // Drops the separator left after the last pair; with no pairs the string stays "".
                if (defaultLabels.endsWith("_")) {
                    defaultLabels =
                        defaultLabels.substring(0, defaultLabels.length - 1)
                }
                return defaultLabels
            }
        }
        return null
    }

    /**
     * Fragment version of getDistinctActivityLabel: it reads only fragment.arguments and uses the
     * same "field_value" joining. For example, arguments {tab=2} with fields [tab, id] give
     * "tab_2". Null arguments produce "" for a configured class.
     */
    override fun getDistinctFragmentLabel(fragment: Fragment): String? {
        val formatClassName = formatClassName(fragment.javaClass.name)
        if (ActivityViewingHoursApi.DISTINCT_ACTIVITY_MAP.containsKey(
                formatClassName
            )
        ) {
            val fildList =
                ActivityViewingHoursApi.DISTINCT_ACTIVITY_MAP[formatClassName]
            if (fildList != null) {
                val bundle = fragment.arguments
                var defaultLabels = ""
                for (fildName in fildList) {
                    if (bundle != null) {
                        if (bundle.containsKey(fildName)) {
                            val value = bundle.get(fildName)
                            if (value != null) {
                                defaultLabels += "${fildName}_${value}_"
                            }
                        }
                    }
                }
                if (defaultLabels.endsWith("_")) {
                    defaultLabels =
                        defaultLabels.substring(0, defaultLabels.length - 1)
                }
                return defaultLabels
            }
        }
        return null
    }

    /**
     * Both conditions must hold: the action must be MAIN and the category must be LAUNCHER. A null
     * intent gives an empty action and therefore false.
     */
    override fun isLauncherActivity(activity: Activity): Boolean {
        //当前Activity是否是启动Activity
        return ((activity.intent?.action ?: "") == Intent.ACTION_MAIN)
                &&(activity.intent?.hasCategory(Intent.CATEGORY_LAUNCHER) ?: false)
    }

    /**
     * Returns true for a launcher activity when the device id is still empty, or when the activity
     * is not the task root, meaning the launcher was reopened on top of an existing task. It
     * returns false for any non-launcher activity and for a root launcher activity that has a
     * device id.
     */
    override fun isLauncherActivityAndWillProduceDirtyData(activity: Activity): Boolean {
        //当前Activity是否是启动Activity产生了脏数据
        val isLauncherActivity = isLauncherActivity(activity)
        val isTaskRoot = activity.isTaskRoot
        if (isLauncherActivity) {
            //在首页安装app后首次打开launchr页面的时候是没有获取deviceId的权限的，给了接口也是脏数据
            val deviceId = XnTongjiUtils.getDeciceId(ApplicationHelper.mAppContext)
            if (TextUtils.isEmpty(deviceId)) {
                Log.d(
                    "ActivityViewingHours",
                    "在首页安装app后首次打开launchr页面的时候是没有获取deviceId的权限的，给了接口也是脏数据"
                )
                return true
            } else {
                //若已经打开过launcherActivity 再次打开它，也应算做脏数据
                if (isTaskRoot) {
                    return false
                }
                Log.d(
                    "ActivityViewingHours",
                    "若已经打开过launcherActivity 再次打开它，也应算做脏数据"
                )
                return true
            }
        }
        return false
    }

    //移除SharedPreferences打开或点击一条统计记录
    override fun removeStatisticsNumberOfOpenOrClick(aiServerParmasTrackJsonSharePreKey: String?) {
        // apply() removes the key asynchronously, so a read right after this call may still see
        // the record in memory-backed storage only once the edit is applied.
        Log.d(
            "ActivityViewingHours",
            "removeStatisticsNumberOfOpenOrClick aiServerParmasTrackJsonSharePreKey = $aiServerParmasTrackJsonSharePreKey"
        )
        ApplicationHelper.mAppContext.getSharedPreferences(
            STATISTICS_NUMBER_OF_OPEN_OR_CLICK_UPLOAD_FAIL_SHARE_PRE_FILE_NAME,
            Context.MODE_PRIVATE
        ).edit().remove(aiServerParmasTrackJsonSharePreKey).apply()
    }

    //移除SharedPreferences 中的一条 观看时长统计记录
    override fun removeStatisticsViewingHoursTrackJson(aiServerParmasTrackJsonSharePreKey: String?) {
        // Same asynchronous removal as the open-or-click version, but against the viewing-hours
        // file.
        Log.d(
            "ActivityViewingHours",
            "removeStatisticsViewingHoursTrackJson aiServerParmasTrackJsonSharePreKey = $aiServerParmasTrackJsonSharePreKey"
        )
        ApplicationHelper.mAppContext.getSharedPreferences(
            STATISTICS_VIEWING_HOURS_UPLOAD_FAIL_SHARE_PRE_FILE_NAME,
            Context.MODE_PRIVATE
        ).edit().remove(aiServerParmasTrackJsonSharePreKey).apply()
    }

    /**
     * Stores one string joining the formatted top class name and both module names with "+++". A
     * null module becomes the literal "null" through the template: "com.x.Main", "home", null
     * gives "com.x.Main+++home+++null". commit() writes it synchronously.
     */
    override fun savePauseTopActivityName___ModuleName(
        currentTaskTopActivityName: String,
        currentTaskTopActivityModuleName: String?,
        currentModuleName: String?
    ) {
        val sharedPreferences =
            ApplicationHelper.mAppContext.getSharedPreferences("v2statistics", Context.MODE_PRIVATE)
        val currentTaskTopActivityFormatName =
            ACTIVITY_VIEWING_MODULE_INSTANCE.formatClassName(currentTaskTopActivityName)
        Log.d(
            "ActivityViewingHours",
            "savePauseTopActivityName___ModuleName() currentTaskTopActivityFormatName = $currentTaskTopActivityFormatName"
        )
        Log.d(
            "ActivityViewingHours",
            "savePauseTopActivityName___ModuleName() 被暂停的CURRENT_MODULE = $currentModuleName"
        )
        sharedPreferences.edit().putString(
            "pauseTopClassName+++ModuleName",
            "$currentTaskTopActivityFormatName+++$currentTaskTopActivityModuleName+++$currentModuleName"
        )
            .commit()
    }

    /** The current time in milliseconds, moved past any key the file already holds. */
    private fun newRecordKey(sharedPreferences: SharedPreferences): String {
        // Starts from the current millisecond and counts upward past taken keys: if key T exists,
        // T+1 is tried, and so on, so two records saved within the same millisecond do not
        // overwrite each other.
        var keyTime = System.currentTimeMillis()
        while (sharedPreferences.contains(keyTime.toString())) {
            keyTime++
        }
        return keyTime.toString()
    }

    //保存 打开或点击 一条统计记录
    override fun saveStatisticsNumberOfOpenOrClick(aiServerParmasTrackJson: String?) {
        // The current time in milliseconds, moved past any key already in use, serves as the
        // record key, so stored records sort roughly by creation time as strings of equal length.
        val sharedPreferences = ApplicationHelper.mAppContext.getSharedPreferences(
            STATISTICS_NUMBER_OF_OPEN_OR_CLICK_UPLOAD_FAIL_SHARE_PRE_FILE_NAME,
            Context.MODE_PRIVATE
        )
        val aiServerParmasTrackJsonSharePreKey = newRecordKey(sharedPreferences)
        Log.d(
            "ActivityViewingHours",
            "saveStatisticsNumberOfOpenOrClick() aiServerParmasTrackJsonSharePreKey = $aiServerParmasTrackJsonSharePreKey , aiServerParmasTrackJson = $aiServerParmasTrackJson"
        )
        sharedPreferences.edit()
            .putString(aiServerParmasTrackJsonSharePreKey, aiServerParmasTrackJson).apply()
    }

    //保存观看时长统计参数Json
    override fun saveStatisticsViewingHoursTrackJson(aiServerParmasTrackJson: String?) {
        val sharedPreferences = ApplicationHelper.mAppContext.getSharedPreferences(
            STATISTICS_VIEWING_HOURS_UPLOAD_FAIL_SHARE_PRE_FILE_NAME,
            Context.MODE_PRIVATE
        )
        val aiServerParmasTrackJsonSharePreKey = newRecordKey(sharedPreferences)
        Log.d(
            "ActivityViewingHours",
            "saveStatisticsViewingHoursTrackJson() aiServerParmasTrackJsonSharePreKey = $aiServerParmasTrackJsonSharePreKey , aiServerParmasTrackJson = $aiServerParmasTrackJson"
        )
        sharedPreferences.edit()
            .putString(aiServerParmasTrackJsonSharePreKey, aiServerParmasTrackJson).apply()
    }

    /**
     * If getAiServerParmasRequestBody returns null, nothing is sent, nothing is saved and
     * onComplete never runs. Otherwise the callbacks run asynchronously after enqueue, so this
     * method returns before the result is known.
     */
    override fun statisticsNumberOfOpenOrClick(
        aiServerParmasTrackJson: String?,
        isSyncAfterFailure: Boolean,
        onComplete: (() -> Unit)?
    ) {
        Log.d(
            "ActivityViewingHours",
            "statisticsNumberOfOpenOrClick() aiServerParmasTrackJson = $aiServerParmasTrackJson , isSyncAfterFailure = $isSyncAfterFailure"
        )
        HttpServer.getAiServerParmasRequestBody(aiServerParmasTrackJson)?.let {
            HttpServer.activityViewingHoursHttpApi.statisticsNumberOfOpenOrClick(it)
                .enqueue(object : Callback<Any> {
                    override fun onFailure(call: Call<Any>?, t: Throwable?) {
                        Log.d(
                            "ActivityViewingHours",
                            "statisticsNumberOfOpenOrClickCall onFailure," +
                                    "aiServerParmasTrackJson = $aiServerParmasTrackJson " +
                                    "t = ${android.util.Log.getStackTraceString(t)}"
                        )
                        // On a resend the record is left in storage untouched, so it is neither
                        // duplicated nor lost and can be retried later.
                        if (!isSyncAfterFailure) {
                            //如果不是失败后同步：失败后，存在本地
                            saveStatisticsNumberOfOpenOrClick(aiServerParmasTrackJson)
                        }
                    }

                    override fun onResponse(call: Call<Any>?, response: Response<Any>?) {
                        Log.d(
                            "ActivityViewingHours",
                            "statisticsNumberOfOpenOrClickCall onResponse() ,aiServerParmasTrackJson = $aiServerParmasTrackJson"
                        )
                        // Only a successful status counts as completion, so the caller may delete
                        // the stored record; an error status is handled like a failure.
                        if (response?.isSuccessful != true) {
                            // An error status on a first attempt stores the JSON exactly as a
                            // network failure would; on a resend it returns without calling
                            // onComplete, keeping the stored copy.
                            if (!isSyncAfterFailure) {
                                saveStatisticsNumberOfOpenOrClick(aiServerParmasTrackJson)
                            }
                            return
                        }
                        onComplete?.invoke()
                    }

                })
        }
    }

    /**
     * Follows the same send, save-on-first-failure and complete-only-on-success flow as
     * statisticsNumberOfOpenOrClick, but uses the viewing-hours endpoint and the viewing-hours
     * store.
     */
    override fun statisticsViewingHours(
        aiServerParmasTrackJson: String?,
        isSyncAfterFailure: Boolean,
        onComplete: (() -> Unit)?
    ) {
        Log.d(
            "ActivityViewingHours",
            "statisticsViewingHours() aiServerParmasTrackJson = $aiServerParmasTrackJson , isSyncAfterFailure = $isSyncAfterFailure"
        )
        HttpServer.getAiServerParmasRequestBody(aiServerParmasTrackJson)?.let {
            HttpServer.activityViewingHoursHttpApi.statisticsViewingHours(it).enqueue(object :
                Callback<Any> {
                override fun onFailure(call: Call<Any>?, t: Throwable?) {
                    Log.d(
                        "ActivityViewingHours",
                        "statisticsViewingHours onFailure() ,aiServerParmasTrackJson = $aiServerParmasTrackJson " +
                                "t = ${android.util.Log.getStackTraceString(t)}"
                    )
                    if (!isSyncAfterFailure) {
                        //如果不是失败后同步：失败后，存在本地
                        saveStatisticsViewingHoursTrackJson(aiServerParmasTrackJson)
                    }
                }

                override fun onResponse(call: Call<Any>?, response: Response<Any>?) {
                    Log.d(
                        "ActivityViewingHours",
                        "statisticsViewingHours onResponse() ,aiServerParmasTrackJson = $aiServerParmasTrackJson"
                    )
                    // Called only for a successful status code; an error status is handled like a
                    // failure. The response body is not examined.
                    if (response?.isSuccessful != true) {
                        if (!isSyncAfterFailure) {
                            saveStatisticsViewingHoursTrackJson(aiServerParmasTrackJson)
                        }
                        return
                    }
                    onComplete?.invoke()
                }

            })
        }
    }

    /**
     * Accepts any object because only its class name is used; a page whose formatted name is not
     * in NEAD_STATISTICS_MODULE_PAGE_MAP is ignored.
     */
    override fun checkCloseModuleStatistics(viewingPageClassInstance: Any) {
        val formatClassName =
            ACTIVITY_VIEWING_MODULE_INSTANCE.formatClassName(viewingPageClassInstance.javaClass.name)
        if (NEAD_STATISTICS_MODULE_PAGE_MAP.containsKey(formatClassName)) {
            val moduleName = NEAD_STATISTICS_MODULE_PAGE_MAP[formatClassName]
            if (moduleName != null) {
                endViewingModule(moduleName)
            }
        }
    }

    /**
     * Counterpart of checkCloseModuleStatistics: for the same mapped class it starts the module's
     * timing, so pairing the two calls on one page brackets its viewing period.
     */
    override fun checkStartModuleStatistics(viewingPageClassInstance: Any) {
        val formatClassName =
            ACTIVITY_VIEWING_MODULE_INSTANCE.formatClassName(viewingPageClassInstance.javaClass.name)
        if (NEAD_STATISTICS_MODULE_PAGE_MAP.containsKey(formatClassName)) {
            val moduleName = NEAD_STATISTICS_MODULE_PAGE_MAP[formatClassName]
            if (moduleName != null) {
                startViwingModule(moduleName)
            }
        }
    }
}
