/*
 * Counts page opens and measures viewing time for activities and fragments, tagging each event
 * with the module the user is in. The callbacks that init registers feed shared companion state:
 * CURRENT_MODULE, the single top-activity entry in TASK_TOP_ACTIVITY, and two maps keyed by each
 * page's unique key, one for its currentPosition and one for its start/end serial number. On
 * create, a page's position is built and stored and an 'oclick' event is sent. On start, a serial
 * number is made and an 'activitytime' event sent; on stop, an 'oactivitytime' event reuses that
 * serial. A paused module is stored and later restored when the same top activity is created,
 * started or resumed, or recovered from saved instance state after the activity is recreated.
 */
package com.evdanix.v2tongji

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.evdanix.duiba.base_core.global.config.AppTypeHelper
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.v2tongji.module.ActivityViewingHoursModuleImp
import com.evdanix.v2tongji.module.AiServerPublicParmasFactry
import com.evdanix.v2tongji.module.FragmentViewingModuleImp
import com.evdanix.v2tongji.module.HttpServer
import com.evdanix.v2tongji.module.IActivityViewingHoursModule
import com.evdanix.v2tongji.module.IFragmentViewingModule
import com.evdanix.xntongji.XnTongjiUtils
import com.tencent.mars.xlog.Log
import org.json.JSONObject
import java.util.LinkedHashMap
import java.util.Random

/**
 * Instance methods hold setup and open/click counting, while module and viewing-time tracking sit
 * in the companion so they can be called without an instance. Both work on the same companion
 * state.
 */
class ActivityViewingHoursApi
{
    /**
     * 使用前先调用该API，传入打开次数统计所需的页面与场景映射
     *
     * @param neadIntentSceneOfOpenNumberStatistics 附带Intent的场景打开统计需要的map
     * @param neadSceneOfOpenNumberStatistics 无Intent传递的打开统计需要的map
     */
    @JvmOverloads
    fun init(application: Application,
             neadIntentSceneOfOpenNumberStatistics: HashMap<String, String>? = null,
             neadSceneOfOpenNumberStatistics: HashMap<String, String>? = null)
    {
        Log.d(LOG_TAG, "init()")
        // Runs before the callbacks are registered, so it happens ahead of any
        // getRenewModuleStatistics lookup in this process.
        ACTIVITY_VIEWING_MODULE_INSTANCE.deletePauseTopActivityName___ModuleName()
        // Both maps are looked up with formatClassName output as the key. When both are null,
        // every open event gets the scene 'other'.
        setStatisticsNumberOfIntentOpen(neadIntentSceneOfOpenNumberStatistics)
        setStatisticsNumberOfOpen(neadSceneOfOpenNumberStatistics)
        // Each call registers one more set of callbacks, so init is meant to run once per
        // Application. Later map changes go through the two setters instead.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks
                                                       {
                                                           override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?)
                                                           {
                                                               Log.d(LOG_TAG_LIFECYCLE, "onActivityCreated ${activity.javaClass.name}")
                                                               // checkStartModuleStatistics runs before the
                                                               // launcher check, so it also sees the launcher
                                                               // activity.
                                                               ACTIVITY_VIEWING_MODULE_INSTANCE.checkStartModuleStatistics(activity)
                                                               // For the launcher activity nothing below runs: no
                                                               // module restore, no TASK_TOP_ACTIVITY update and no
                                                               // open event. As a result it has no stored
                                                               // currentPosition either.
                                                               if (ACTIVITY_VIEWING_MODULE_INSTANCE.isLauncherActivityAndWillProduceDirtyData(activity))
                                                               {
                                                                   return
                                                               }
                                                               // A pause record applies only when no module is
                                                               // active and the stored top class equals this
                                                               // activity's formatted name. It takes priority over
                                                               // the saved-state branch below.
                                                               val tryRenewModuleStatistics = getRenewModuleStatistics(activity)
                                                               if (tryRenewModuleStatistics != null)
                                                               {
                                                                   val topActivityModuleName = tryRenewModuleStatistics[0]
                                                                   val pauseModuleName = tryRenewModuleStatistics[1]
                                                                   // Equal values mean this activity was itself entered
                                                                   // while the paused module was current; for example,
                                                                   // ['exam','exam'] restores 'exam'. On a mismatch
                                                                   // CURRENT_MODULE stays empty, and the record has
                                                                   // already been deleted by getRenewModuleStatistics.
                                                                   val currentActivityBelongToThisModule = topActivityModuleName == pauseModuleName
                                                                   if (currentActivityBelongToThisModule)//当前这个页面属于被暂停的模块，恢复+
                                                                   {
                                                                       CURRENT_MODULE = pauseModuleName
                                                                       Log.d(LOG_TAG, "onActivityCreated() 被暂停的模块名称恢复成功 pauseModuleName = $pauseModuleName")
                                                                   } else
                                                                   {
                                                                       Log.d(LOG_TAG, "onActivityCreated() " +
                                                                               "被暂停的模块需要恢复，但该Activity并不属于该模块 " +
                                                                               "currentActivityBelongToThisModule = $currentActivityBelongToThisModule , " +
                                                                               "pauseModuleName = $pauseModuleName"
                                                                            )
                                                                   }
                                                               } else if (savedInstanceState != null && savedInstanceState.containsKey(CURRENT_MODULE_SAVE_INSTANCE_STATE_KEY))
                                                               {//Activity销毁重启后的恢复
                                                                   // This is the recreated-activity path. It reads back
                                                                   // the JSON string written by
                                                                   // onActivitySaveInstanceState under the same bundle
                                                                   // key.
                                                                   val activitySaveInstanceStateJsonStr = savedInstanceState.get(CURRENT_MODULE_SAVE_INSTANCE_STATE_KEY) as String
                                                                   Log.d(LOG_TAG, "onActivityCreated() " +
                                                                           "activity = ${activity.javaClass.name} , " +
                                                                           "activitySaveInstanceStateJsonStr = $activitySaveInstanceStateJsonStr"
                                                                        )
                                                                   val activitySaveInstanceStateJson = JSONObject(activitySaveInstanceStateJsonStr)
                                                                   // optString yields an empty string when the key is
                                                                   // missing. That happens when the activity had no
                                                                   // TASK_TOP_ACTIVITY entry at save time, because
                                                                   // JSONObject.put with a null value stores nothing.
                                                                   val pauseActivityModuleName = activitySaveInstanceStateJson.optString(ACTIVITY_SAVE_INSTANCE_STATE_JSON_KEY_ACTIVITY_MODULE)
                                                                   val pauseModuleName = activitySaveInstanceStateJson.optString(ACTIVITY_SAVE_INSTANCE_STATE_JSON_KEY_CURRENT_MODULE)
                                                                   //由于在将要恢复的这个Activity不属于这个模块，所以需要在下一次产生统计时再说。这种情况只会发生在某Activity+某页有几个Fragment的情况下，又因startViwingModule()会在这些Fragment的onAttach就会被开启，故不用手动去恢复！
                                                                   if (!TextUtils.isEmpty(pauseActivityModuleName))
                                                                   {
                                                                       // Restores the saved module only if the saved
                                                                       // activity had a tag; for example,
                                                                       // {activtyModule:'exam', currentModule:'exam'} sets
                                                                       // CURRENT_MODULE to 'exam'.
                                                                       CURRENT_MODULE = pauseModuleName
                                                                   } else
                                                                   {
                                                                       Log.d(LOG_TAG, "onActivityCreated() " +
                                                                               "由于在将要恢复的这个Activity不属于这个模块，所以需要在下一次产生统计时再说。" +
                                                                               "这种情况只会发生在某Activity+某页有几个Fragment的情况下，又因startViwingModule()会在这些Fragment的onAttach就会被开启，故不用手动去恢复！"
                                                                            )
                                                                   }
                                                               }
                                                               // Clearing first keeps at most one entry: the newest
                                                               // created activity, tagged with whatever
                                                               // CURRENT_MODULE is after the restore steps above
                                                               // (possibly null).
                                                               TASK_TOP_ACTIVITY.clear()
                                                               TASK_TOP_ACTIVITY[activity.javaClass.name] = CURRENT_MODULE//此块逻辑是根据栈顶Activity恢复
                                                               Log.d(LOG_TAG, "onActivityCreated() TASK_TOP_ACTIVITY = $TASK_TOP_ACTIVITY")
                                                               // Runs after the restore so the open event's
                                                               // currentPosition ends with the restored module. It
                                                               // also stores that position for this page's later
                                                               // viewing-time events.
                                                               statisticsNumberOfOpen(activity)
                                                           }

                                                           override fun onActivityDestroyed(activity: Activity?)
                                                           {
                                                               if (activity != null)
                                                               {
                                                                   Log.d(LOG_TAG_LIFECYCLE, "onActivityDestroyed ${activity.javaClass.name}")
                                                                   // Runs for every destroyed activity, including
                                                                   // launcher ones, because there is no launcher check
                                                                   // in this callback.
                                                                   ACTIVITY_VIEWING_MODULE_INSTANCE.checkCloseModuleStatistics(activity)
                                                                   // Only the top entry is kept, so this removes
                                                                   // something only when the destroyed activity is
                                                                   // still that entry. The map then stays empty until
                                                                   // another activity is created or started.
                                                                   if (TASK_TOP_ACTIVITY.containsKey(activity.javaClass.name))
                                                                   {
                                                                       Log.d(LOG_TAG, "onActivityDestroyed() TASK_TOP_ACTIVITY.remove(${activity.javaClass.name}) , 这里主要是移除掉栈底Activity")
                                                                       TASK_TOP_ACTIVITY.remove(activity.javaClass.name)
                                                                   }
                                                                   val activityName = ACTIVITY_VIEWING_MODULE_INSTANCE.formatClassName(activity.javaClass.name)
                                                                   val activityUniqueKey = ACTIVITY_VIEWING_MODULE_INSTANCE.getActivityUniqueKey(activity, activityName)
                                                                   // Drops the stored position, so a later instance
                                                                   // with the same unique key starts from a fresh open
                                                                   // event.
                                                                   val currentPosition = VIEWING_ACTIVITY_CURRENT_POSITION_MAP.remove(activityUniqueKey)
                                                               }
                                                           }

                                                           override fun onActivityPaused(activity: Activity)
                                                           {
                                                               Log.d(LOG_TAG_LIFECYCLE, "onActivityPaused ${activity.javaClass.name}")
                                                               // Only a finishing activity gets the close check as
                                                               // early as pause; every activity gets it again in
                                                               // onActivityDestroyed.
                                                               if (activity.isFinishing)
                                                               {
                                                                   ACTIVITY_VIEWING_MODULE_INSTANCE.checkCloseModuleStatistics(activity)
                                                               }
                                                           }

                                                           override fun onActivityResumed(activity: Activity)
                                                           {
                                                               Log.d(LOG_TAG_LIFECYCLE, "onActivityResumed ${activity.javaClass.name}")
                                                               // There is no launcher check here. The restore rules
                                                               // are the same as in onActivityCreated, and
                                                               // TASK_TOP_ACTIVITY is not touched.
                                                               val tryRenewModuleStatistics = getRenewModuleStatistics(activity)
                                                               if (tryRenewModuleStatistics != null)//要恢复
                                                               {
                                                                   Log.d(LOG_TAG, "onActivityResumed() 这块代码主要是针对推送打开了一个透明的Activity设计的,这个时候死活都不会触发onActivityStarted,所以在onActivityResumed里进行恢复了")
                                                                   val topActivityModuleName = tryRenewModuleStatistics[0]
                                                                   val pauseModuleName = tryRenewModuleStatistics[1]
                                                                   if (topActivityModuleName == pauseModuleName)//当前这个页面属于被暂停的模块，恢复+
                                                                   {
                                                                       CURRENT_MODULE = pauseModuleName
                                                                       Log.d(LOG_TAG, "onActivityResumed() 被暂停的模块名称恢复成功 pauseModuleName = $pauseModuleName")
                                                                   } else
                                                                   {
                                                                       Log.d(LOG_TAG, "onActivityResumed() " +
                                                                               "被暂停的模块需要恢复，但该Activity并不属于该模块 " +
                                                                               "currentActivityBelongToThisModule = ${topActivityModuleName == pauseModuleName} , " +
                                                                               "pauseModuleName = $pauseModuleName"
                                                                            )
                                                                   }
                                                               }
                                                           }

                                                           override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?)
                                                           {
                                                               Log.d(LOG_TAG_LIFECYCLE, "onActivitySaveInstanceState ${activity.javaClass.name}")
                                                               // With no active module nothing is saved, so a
                                                               // recreated activity finds no bundle entry and skips
                                                               // that restore branch.
                                                               if (!TextUtils.isEmpty(CURRENT_MODULE))//有正在统计的模块，需要保存
                                                               {
                                                                   val activitySaveInstanceStateJson = JSONObject()
                                                                   val activtyModule = TASK_TOP_ACTIVITY[activity.javaClass.name]
                                                                   Log.d(LOG_TAG, "onActivitySaveInstanceState() TASK_TOP_ACTIVITY = $TASK_TOP_ACTIVITY")
                                                                   // If this activity is not the stored top entry,
                                                                   // activtyModule is null and put drops the key. The
                                                                   // restore branch in onActivityCreated then leaves
                                                                   // CURRENT_MODULE unset.
                                                                   activitySaveInstanceStateJson.put(ACTIVITY_SAVE_INSTANCE_STATE_JSON_KEY_ACTIVITY_MODULE, activtyModule)
                                                                   activitySaveInstanceStateJson.put(ACTIVITY_SAVE_INSTANCE_STATE_JSON_KEY_CURRENT_MODULE, CURRENT_MODULE)
                                                                   val activitySaveInstanceStateJsonStr = activitySaveInstanceStateJson.toString()
                                                                   // When outState is null, nothing is kept.
                                                                   outState?.putString(CURRENT_MODULE_SAVE_INSTANCE_STATE_KEY, activitySaveInstanceStateJsonStr)
                                                                   Log.d(LOG_TAG, "onActivitySaveInstanceState() activitySaveInstanceStateJsonStr = $activitySaveInstanceStateJsonStr")
                                                               }
                                                           }

                                                           override fun onActivityStarted(activity: Activity)
                                                           {
                                                               Log.d(LOG_TAG_LIFECYCLE, "onActivityStarted ${activity.javaClass.name}")
                                                               Log.d(LOG_TAG, "onActivityStarted() TASK_TOP_ACTIVITY = $TASK_TOP_ACTIVITY")
                                                               // Because of this return, launcher activities never
                                                               // receive a start serial number, and
                                                               // onActivityStopped skips them to match.
                                                               if (ACTIVITY_VIEWING_MODULE_INSTANCE.isLauncherActivityAndWillProduceDirtyData(activity))//由于产生一些角落情况导致Main有时在被暂停，有时没有，控制不了，故这里针对Main不能起到任何区分模块统计
                                                               {
                                                                   return
                                                               }
                                                               //不管是活的还是后台回来的，都可尝试去恢复CURRENT_MODULE
                                                               val trtTryRenewModuleStatistics = getRenewModuleStatistics(activity)
                                                               if (trtTryRenewModuleStatistics != null)
                                                               {
                                                                   // As in onActivityCreated, index 0 is the tag the
                                                                   // paused top activity had and index 1 is the paused
                                                                   // module.
                                                                   val pauseTaskTopActivityModuleName = trtTryRenewModuleStatistics[0]
                                                                   val pauseModuleName = trtTryRenewModuleStatistics[1]
                                                                   val currentActivityBelongToThisModule = pauseTaskTopActivityModuleName == pauseModuleName
                                                                   if (currentActivityBelongToThisModule)//当前这个页面属于被暂停的模块，恢复+
                                                                   {
                                                                       CURRENT_MODULE = pauseModuleName
                                                                       Log.d(LOG_TAG, "onActivityStarted() 被暂停的模块名称恢复成功 pauseModuleName = $pauseModuleName")
                                                                   } else
                                                                   {
                                                                       Log.d(LOG_TAG, "onActivityStarted() " +
                                                                               "被暂停的模块需要恢复，但该Activity并不属于该模块 " +
                                                                               "currentActivityBelongToThisModule = $currentActivityBelongToThisModule , " +
                                                                               "pauseModuleName = $pauseModuleName"
                                                                            )
                                                                   }
                                                               }
                                                               // An activity that becomes visible without being the
                                                               // stored entry replaces it. When the stored activity
                                                               // starts again, its original tag is kept, not
                                                               // overwritten with the current module.
                                                               if (!TASK_TOP_ACTIVITY.containsKey(activity.javaClass.name))
                                                               {
                                                                   TASK_TOP_ACTIVITY.clear()
                                                                   TASK_TOP_ACTIVITY[activity.javaClass.name] = CURRENT_MODULE//此块逻辑是根据顶部Activity恢复
                                                                   Log.d(LOG_TAG, "onActivityStarted() !TASK_TOP_ACTIVITY.containsKey(${activity.javaClass.name}) ,TASK_TOP_ACTIVITY = $TASK_TOP_ACTIVITY")
                                                               }
                                                               // Called after the module restore, so a
                                                               // currentPosition rebuilt for a page without one
                                                               // ends with the restored module.
                                                               startViewingActivity(activity)
                                                           }

                                                           override fun onActivityStopped(activity: Activity)
                                                           {
                                                               Log.d(LOG_TAG_LIFECYCLE, "onActivityStopped ${activity.javaClass.name}")
                                                               // Launcher activities never got a start serial, so
                                                               // ending them is skipped here.
                                                               if (ACTIVITY_VIEWING_MODULE_INSTANCE.isLauncherActivityAndWillProduceDirtyData(activity))//由于产生一些角落情况导致Main有时在被暂停，有时没有，控制不了，故这里针对Main不能起到任何区分模块统计
                                                               {
                                                                   Log.d(LOG_TAG, "按理说这里就肯定有获取deviceId的权限了，这个判断2018.10月份发布的版本肯定进不来这个判断," +
                                                                           "即便这里不return，viewingActivity()里也会return，因为通过activityUniqueKey获取不到开始浏览的currentPostion，没有开始哪来的结束，对吧")
                                                                   return
                                                               }
                                                               // endViewingActivity sends the end event only if
                                                               // startViewingActivity left a serial under this
                                                               // activity's unique key.
                                                               endViewingActivity(activity)
                                                           }
                                                       })
        // These two reads only log the stored tracking entries; init sends nothing itself.
        val allStatisticsViewingHoursTrackMap = ACTIVITY_VIEWING_MODULE_INSTANCE.getAllStatisticsViewingHoursTrackMap()
        Log.d(LOG_TAG, "getAllStatisticsViewingHoursTrackMap " +
                "allStatisticsViewingHoursTrackMap.size = ${allStatisticsViewingHoursTrackMap?.size ?: 0}"
             )
        allStatisticsViewingHoursTrackMap?.forEach { (statisticsViewingHoursTrackKey, statisticsViewingHoursTrackValue) ->
            Log.d(LOG_TAG, "getAllStatisticsViewingHoursTrackMap " +
                    "statisticsViewingHoursTrackKey = $statisticsViewingHoursTrackKey , " +
                    "statisticsViewingHoursTrackValue = $statisticsViewingHoursTrackValue"
                 )
        }
        val allStatisticsNumberOfOpenOrClickTrackMap = ACTIVITY_VIEWING_MODULE_INSTANCE.getAllStatisticsNumberOfOpenOrClickTrackMap()
        Log.d(LOG_TAG, "getAllStatisticsNumberOfOpenOrClickTrackMap " +
                "allStatisticsNumberOfOpenOrClickTrackMap.size() = ${allStatisticsNumberOfOpenOrClickTrackMap?.size ?: 0}"
             )
        allStatisticsNumberOfOpenOrClickTrackMap?.forEach { (tatisticsNumberOfOpenOrClickTrackKey, tatisticsNumberOfOpenOrClickTrackValue) ->
            Log.d(LOG_TAG, "getAllStatisticsNumberOfOpenOrClickTrackMap " +
                    "tatisticsNumberOfOpenOrClickTrackKey = $tatisticsNumberOfOpenOrClickTrackKey , " +
                    "tatisticsNumberOfOpenOrClickTrackValue = $tatisticsNumberOfOpenOrClickTrackValue"
                 )
        }
    }

    /**
     *  @FragmentViewingModuleImp.onFragmentDetach
     */
    @Deprecated("@FragmentViewingModuleImp.onFragmentDetach")
    fun onFragmentDetach(fragmentInstance: Fragment)
    {
        // Uses the same formatClassName and getActivityUniqueKey pair as statisticsNumberOfOpen,
        // so it removes the entry a fragment's open event stored.
        val fragmentClassName = ACTIVITY_VIEWING_MODULE_INSTANCE.formatClassName(fragmentInstance.javaClass.name)
        val activityUniqueKey = ACTIVITY_VIEWING_MODULE_INSTANCE.getActivityUniqueKey(fragmentInstance, fragmentClassName)
        VIEWING_ACTIVITY_CURRENT_POSITION_MAP.remove(activityUniqueKey)
    }

    fun setStatisticsNumberOfIntentOpen(neadIntentSceneOfOpenNumberStatistics: HashMap<String, String>?)
    {
        // Stores the map as given. Each entry maps a page class name, in formatClassName form, to
        // the intent extra key whose string value becomes the scene.
        NEAD_INTENT_SCENE_OF_OPEN_NUMBER_STATISTICS = neadIntentSceneOfOpenNumberStatistics
        Log.d(LOG_TAG, "setStatisticsNumberOfIntentOpen() neadIntentSceneOfOpenNumberStatistics.size = ${neadIntentSceneOfOpenNumberStatistics?.size ?: 0}")
        NEAD_INTENT_SCENE_OF_OPEN_NUMBER_STATISTICS?.forEach { (pageName, intentKey) ->
            Log.d(LOG_TAG, "setStatisticsNumberOfIntentOpen() neadIntentSceneOfOpenNumberStatistics pageName = $pageName , intentKey = $intentKey")
        }
    }

    fun setStatisticsNumberOfOpen(neadSceneOfOpenNumberStatistics: HashMap<String, String>?)
    {
        // Each entry maps a page class name to a fixed scene string, used only when the page is
        // not in the intent map.
        NEAD_SCENE_OF_OPEN_NUMBER_STATISTICS = neadSceneOfOpenNumberStatistics
        Log.d(LOG_TAG, "setStatisticsNumberOfOpen() neadSceneOfOpenNumberStatistics.size = ${neadSceneOfOpenNumberStatistics?.size ?: 0}")
        NEAD_SCENE_OF_OPEN_NUMBER_STATISTICS?.forEach { (pageName, scene) ->
            Log.d(LOG_TAG, "setStatisticsNumberOfOpen() neadSceneOfOpenNumberStatistics pageName = $pageName , scene = $scene")
        }
    }

    fun statisticsNumberOfClick(currentPosition: String)
    {
        // Delegates with the scene 'other'.
        statisticsNumberOfClick("other", currentPosition)
    }

    fun statisticsNumberOfClick(scene: String?, currentPosition: String)
    {
        Log.d(LOG_TAG, "statisticsNumberOfClick() scene = $scene , currentPosition = $currentPosition")
        // The seed is the current time in milliseconds followed by a random number from 0 to 9999.
        // Two clicks in the same millisecond therefore usually get different seeds.
        val startEndViewingSerialNumber = XnTongjiUtils.getSerialNumber(ApplicationHelper.mAppContext, "${System.currentTimeMillis()}${Random().nextInt(10000)}")
        // The tag 'oclick' marks open and click events; a null scene falls back to 'other'.
        val createPublicParmas = AiServerPublicParmasFactry.createPublicParmas("oclick", scene ?: "other", "flexible", startEndViewingSerialNumber)
        val aiServerPublicParmasExtendParamJson = JSONObject()
        aiServerPublicParmasExtendParamJson.put("currentPosition", currentPosition)
        // activityType and activityUid are fixed to '-1' on every event built in this class.
        aiServerPublicParmasExtendParamJson.put("activityType", "-1")
        aiServerPublicParmasExtendParamJson.put("activityUid", "-1")
        // If createPublicParmas returns null, no extend parameters are attached and that null is
        // passed on to getAiServerParmastrackJson.
        createPublicParmas?.extendParam = aiServerPublicParmasExtendParamJson
        Log.d(LOG_TAG, "statisticsNumberOfClick() createPublicParmas = $createPublicParmas")
        val aiServerParmastrackJson = HttpServer.getAiServerParmastrackJson(createPublicParmas)
        // Open and click events go to statisticsNumberOfOpenOrClick, separately from the
        // viewing-time events that viewingActivity sends.
        ACTIVITY_VIEWING_MODULE_INSTANCE.statisticsNumberOfOpenOrClick(aiServerParmastrackJson)
    }

    // Builds the page's currentPosition, stores it under the page's unique key and sends an
    // 'oclick' event with a scene. It is called for each non-launcher activity from
    // onActivityCreated and also accepts fragments.
    fun statisticsNumberOfOpen(who: Any)
    {
        /**
         * currentPosition 的生成规则如下
         * 1. 基础是APP_TYPE加上activity或fragment的类名
         * 2. 有区分标签时拼接区分标签
         * 3. 当前模块名，即CURRENT_MODULE ，和其他统计流程一致
         */
        val className = ACTIVITY_VIEWING_MODULE_INSTANCE.formatClassName(who.javaClass.name)
        // Example: APP_TYPE 'cet', formatted class 'MissionPagerActivity', label 'L' and module
        // 'words' give 'cet_MissionPagerActivity_L_words'. A null label or module simply leaves
        // that part out.
        var currentPosition = "${AppTypeHelper.APP_TYPE}_$className"
        val activityLabelName = when (who)
        {
            is Activity -> ACTIVITY_VIEWING_MODULE_INSTANCE.getDistinctActivityLabel(who)
            is Fragment -> ACTIVITY_VIEWING_MODULE_INSTANCE.getDistinctFragmentLabel(who)
            else        -> null
        }
        activityLabelName?.let {
            currentPosition = "${currentPosition}_$it"
        }
        CURRENT_MODULE?.let {
            currentPosition = "${currentPosition}_$it"
        }

        // The scene starts as 'other' and is replaced only by a match found below.
        var scene: String? = "other"
        Log.d(LOG_TAG, "statisticsNumberOfOpen() who = $className")
        // The intent map is checked first. A class listed there never uses the plain scene map,
        // even when its extra is missing.
        if (NEAD_INTENT_SCENE_OF_OPEN_NUMBER_STATISTICS?.containsKey(className) == true)//附带Intent的场景
        {
            // Only activities carry an intent, so a fragment listed in the intent map keeps the
            // scene 'other'.
            if (who is Activity)
            {
                val nead_intent_scene_of_open_number_statistics_key = NEAD_INTENT_SCENE_OF_OPEN_NUMBER_STATISTICS!![className]
                val intent = who.intent
                // True when there are no extras or the configured key is absent; in that case the
                // scene stays 'other'.
                val pageIntentNotKey = intent?.extras == null || !intent.extras.containsKey(nead_intent_scene_of_open_number_statistics_key)
                if (!pageIntentNotKey)
                {
                    val getStringExtra = intent.getStringExtra(nead_intent_scene_of_open_number_statistics_key)
                    // An empty string extra is treated like a missing one.
                    if (!TextUtils.isEmpty(getStringExtra))
                    {
                        scene = getStringExtra
                    }
                }
            }
            val activityUniqueKey = ACTIVITY_VIEWING_MODULE_INSTANCE.getActivityUniqueKey(who, className)
            // Stored before sending, so the start and end viewing events for the same key report
            // this same position.
            VIEWING_ACTIVITY_CURRENT_POSITION_MAP[activityUniqueKey] = currentPosition
            statisticsNumberOfClick(scene, currentPosition)
        } else//无intent携带的跳转
        {
            if (NEAD_SCENE_OF_OPEN_NUMBER_STATISTICS?.containsKey(className) == true)
            {
                // A listed class takes its mapped scene.
                scene = NEAD_SCENE_OF_OPEN_NUMBER_STATISTICS!![className]
            }
            val activityUniqueKey = ACTIVITY_VIEWING_MODULE_INSTANCE.getActivityUniqueKey(who, className)
            VIEWING_ACTIVITY_CURRENT_POSITION_MAP[activityUniqueKey] = currentPosition
            statisticsNumberOfClick(scene, currentPosition)
        }
    }

    companion object
    {
        const val LOG_TAG = "ActivityViewingHours"
        const val LOG_TAG_LIFECYCLE = "ActivityViewingLifecycle"
        // These are the keys inside the JSON saved in the instance state bundle: the top
        // activity's module tag and the module that was current at save time.
        const val ACTIVITY_SAVE_INSTANCE_STATE_JSON_KEY_ACTIVITY_MODULE = "activtyModule"
        const val ACTIVITY_SAVE_INSTANCE_STATE_JSON_KEY_CURRENT_MODULE = "currentModule"
        // The bundle key under which that JSON string is saved and later looked up in
        // onActivityCreated.
        const val CURRENT_MODULE_SAVE_INSTANCE_STATE_KEY = "currentModuleNameSaveInstanceStateKey"
        // The module name appended to every newly built currentPosition. Null or empty means no
        // module is active, which is the only state in which a paused module can be restored.
        var CURRENT_MODULE: String? = null
        var NEAD_INTENT_SCENE_OF_OPEN_NUMBER_STATISTICS: HashMap<String, String>? = null
        var NEAD_SCENE_OF_OPEN_NUMBER_STATISTICS: HashMap<String, String>? = null

        // The shared helper that formats class names, builds unique keys, handles the pause record
        // and sends events for this class and its companion.
        val ACTIVITY_VIEWING_MODULE_INSTANCE: IActivityViewingHoursModule = ActivityViewingHoursModuleImp()
        val FRAGMENT_VIEWING_MODULE_INSTANCE: IFragmentViewingModule = FragmentViewingModuleImp()
        val NEAD_STATISTICS_MODULE_PAGE_MAP: MutableMap<String, String> = LinkedHashMap<String, String>()

        /**
         * 相同Activity(className相同)，但intentKey有区分
         */
        val DISTINCT_ACTIVITY_MAP = mutableMapOf(
                Pair("com.evdanix.qbankbase.ui.answer.QbankAnswerActivity", arrayOf("QBANK_IS_REPORT_ANALYSIS", "QBANK_PAPER_SOURCE")),
                Pair("com.evdanix.qbankbase.ui.slide.QBankSlideActivity", arrayOf("QBANK_IS_REPORT_ANALYSIS", "QBANK_PAPER_SOURCE")),
                Pair("com.evdanix.cet.activity.words.mission.MissionPagerActivity", arrayOf("isHigh")),
                Pair("com.evdanix.cet.activity.words.wordlearned.WordsPriseActivity", arrayOf("highWords")),
                Pair("com.evdanix.cet.activity.words.wordlearned.WordsLearnedActivity", arrayOf("highWords")),
                Pair("com.evdanix.cet.activity.words.wordlearned.BeforePracticeActivity", arrayOf("highWords")),
                Pair("com.evdanix.cet.activity.words.wordlearned.LevelSummaryActivity", arrayOf("highWords")),
                Pair("com.evdanix.cet.view.web.WebviewNologinActivity", arrayOf("urlType")),
                Pair("pay.webview.PayWebActivity", arrayOf("urlType"))
                                                   )

        // The callbacks here keep at most one entry: the raw class name of the last created or
        // newly started activity, mapped to the module current at that moment (possibly null).
        // pauseModuleStatistics reads it as the top activity.
        var TASK_TOP_ACTIVITY = LinkedHashMap<String, String?>()//只存放目前栈顶的，栈中底部的不存

        // Maps a unique key to its currentPosition. statisticsNumberOfOpen writes it,
        // viewingActivity reads it, and entries are removed on destroy or in onFragmentDetach.
        var VIEWING_ACTIVITY_CURRENT_POSITION_MAP: MutableMap<String, String> = mutableMapOf()
        // Maps a unique key to the serial number that pairs a start event with its end event.
        // startViewingActivity sets it and endViewingActivity removes it.
        private var VIEWING_ACTIVITY_SERIAL_NUMBER_MAP: MutableMap<String, String> = mutableMapOf()

        /**
         * 将相同统计Activity，但需要区分开的分开
         *
         * @param activityClassName Activity完整类名
         * @param customLabelName 自定义标签名(随意，不与其他重复即可)，生成的currentPosition会在后面拼接上这个名称来区分
         */
        @Deprecated("暂不对外开放")
        private fun distinctActivity(activityClassName: String, customLabelName: String)
        {
        }

        @Deprecated("暂不对外开放")
        private fun removeDistinctActivity(activityClassName: String)
        {
        }

        /**
         * @param startMOrE 用来区分是开始还是结束
         */
        private fun viewingActivity(who: Any, startMOrE: String)
        {
            // Start and end both read the serial stored under this key, so the pair is sent with
            // the same number.
            val className = ACTIVITY_VIEWING_MODULE_INSTANCE.formatClassName(who.javaClass.name)
            val activityUniqueKey = ACTIVITY_VIEWING_MODULE_INSTANCE.getActivityUniqueKey(who, className)
            val startEndViewingSerialNumber = VIEWING_ACTIVITY_SERIAL_NUMBER_MAP[activityUniqueKey]

            // This two-argument form takes only the tag and the serial, unlike the four-argument
            // call used for open and click events.
            val aiServerPublicParmas = AiServerPublicParmasFactry.createPublicParmas(startMOrE, startEndViewingSerialNumber)

            val aiServerPublicParmasExtendParamJson = JSONObject()
            var currentPosition: String
            // 'oactivitytime' is the end tag. It needs the position recorded at open time; without
            // one, nothing is sent.
            if (startMOrE == "oactivitytime")
            {
                currentPosition = VIEWING_ACTIVITY_CURRENT_POSITION_MAP[activityUniqueKey] ?: ""
                if (TextUtils.isEmpty(currentPosition))
                {
                    Log.d(LOG_TAG, "endViewingActivity() 没有开始浏览就没有关闭浏览！")
                    return
                }
            } else if (startMOrE == "activitytime")
            {
                // 'activitytime' is the start tag. A missing position is rebuilt with the same
                // rule as statisticsNumberOfOpen but is not stored. The later end call for this
                // key then finds no position and returns, though endViewingActivity still removes
                // the serial.
                currentPosition = VIEWING_ACTIVITY_CURRENT_POSITION_MAP[activityUniqueKey] ?: ""
                if (TextUtils.isEmpty(currentPosition))
                {
                    var resumeCurrentPosition = "${AppTypeHelper.APP_TYPE}_$className"
                    val activityLabelName = when (who)
                    {
                        is Activity -> ACTIVITY_VIEWING_MODULE_INSTANCE.getDistinctActivityLabel(who)
                        is Fragment -> ACTIVITY_VIEWING_MODULE_INSTANCE.getDistinctFragmentLabel(who)
                        else        -> null
                    }
                    activityLabelName?.let {
                        resumeCurrentPosition = "${resumeCurrentPosition}_$it"
                    }
                    CURRENT_MODULE?.let {
                        resumeCurrentPosition = "${resumeCurrentPosition}_$it"

                    }
                    currentPosition = resumeCurrentPosition
                }
            } else
            {
                // Any other tag sends an empty position.
                currentPosition = ""
            }
            Log.d(LOG_TAG, "viewingActivity() currentPosition = $currentPosition")
            aiServerPublicParmasExtendParamJson.put("currentPosition", currentPosition)
            aiServerPublicParmasExtendParamJson.put("activityType", "-1")
            aiServerPublicParmasExtendParamJson.put("activityUid", "-1")
            aiServerPublicParmas?.extendParam = aiServerPublicParmasExtendParamJson
            val aiServerParmastrackJson = HttpServer.getAiServerParmastrackJson(aiServerPublicParmas)
            // Viewing-time events go to statisticsViewingHours, not to the open/click path.
            ACTIVITY_VIEWING_MODULE_INSTANCE.statisticsViewingHours(aiServerParmastrackJson)
        }

        // Makes moduleName current at once. A module already running is replaced without a
        // separate end call, and deletePauseTopActivityName___ModuleName runs first.
        fun startViwingModule(moduleName: String)
        {
            Log.d(LOG_TAG, "startViwingModule() moduleName = $moduleName")
            ACTIVITY_VIEWING_MODULE_INSTANCE.deletePauseTopActivityName___ModuleName()
            // Pages opened from now on get this module appended to their currentPosition. Pages
            // already open keep their stored position for their end events.
            CURRENT_MODULE = moduleName
        }

        // Clears the module unconditionally, unlike endViewingModule, which only ends the named
        // module.
        fun stopViewingModule()
        {
            Log.d(LOG_TAG, "stopViewingModule()")
            ACTIVITY_VIEWING_MODULE_INSTANCE.deletePauseTopActivityName___ModuleName()
            CURRENT_MODULE = null
        }

        /**
         * 暂停当前模块统计，保存栈顶Activity及其所在模块，以便之后恢复
         */
        fun pauseModuleStatistics()
        {
            // Keys are raw javaClass names, and the callbacks keep only one, so the last key is
            // the current top activity.
            val currentTaskTopActivityName = TASK_TOP_ACTIVITY.keys.lastOrNull()
            // Without a top activity or an active module there is nothing to pause, and
            // CURRENT_MODULE is left unchanged.
            if (TextUtils.isEmpty(currentTaskTopActivityName))
            {
                Log.d(LOG_TAG, "pauseModuleStatistics() currentTaskTopActivityName = null")
                return
            }
            if (TextUtils.isEmpty(CURRENT_MODULE))
            {
                Log.d(LOG_TAG, "pauseModuleStatistics() CURRENT_MODULE = null")
                return
            }
            // This is the top activity's own tag. It can differ from CURRENT_MODULE when the
            // module was started after that activity became top.
            val pauseTaskTopActivityModuleName = TASK_TOP_ACTIVITY[currentTaskTopActivityName!!]//该Activity所在模块的特殊标记名，进入该Activity后最后可以被恢复到的位置
            // Passes the top activity name, its tag and the running module, in the same order that
            // getRenewModuleStatistics reads back as class name, tag and module.
            ACTIVITY_VIEWING_MODULE_INSTANCE.savePauseTopActivityName___ModuleName(currentTaskTopActivityName, pauseTaskTopActivityModuleName, CURRENT_MODULE)
            // Clearing the module lets getRenewModuleStatistics look for a restore; while any
            // module is set, it deletes the record instead.
            CURRENT_MODULE = null
        }

        /**
         * 开始浏览统计，生成流水号并按activityUniqueKey记录
         */
        fun startViewingActivity(who: Any)
        {
            val activityClassName = ACTIVITY_VIEWING_MODULE_INSTANCE.formatClassName(who.javaClass.name)
            Log.d(LOG_TAG, "startViewingActivity() name = $activityClassName")
            // Uses the same seed form as statisticsNumberOfClick: milliseconds followed by a
            // random number from 0 to 9999.
            val startEndViewingSerialNumber = XnTongjiUtils.getSerialNumber(ApplicationHelper.mAppContext, "${System.currentTimeMillis()}${Random().nextInt(10000)}")
            Log.d(LOG_TAG, "startViewingActivity() mStartViewingSerialNumber = $startEndViewingSerialNumber")
            val activityUniqueKey = ACTIVITY_VIEWING_MODULE_INSTANCE.getActivityUniqueKey(who, activityClassName)
            Log.d(LOG_TAG, "startViewingActivity() activityUniqueKey = $activityUniqueKey")
            // A second start for the same key overwrites the serial, so only the latest start is
            // paired with the next end.
            VIEWING_ACTIVITY_SERIAL_NUMBER_MAP[activityUniqueKey] = startEndViewingSerialNumber
            viewingActivity(who, "activitytime")
        }

        /**
         * 结束浏览统计，完成后清除VIEWING_ACTIVITY_SERIAL_NUMBER_MAP中对应的流水号
         */
        fun endViewingActivity(who: Any)
        {
            val activityClassName = ACTIVITY_VIEWING_MODULE_INSTANCE.formatClassName(who.javaClass.name)
            val activityUniqueKey = ACTIVITY_VIEWING_MODULE_INSTANCE.getActivityUniqueKey(who, activityClassName)
            Log.d(LOG_TAG, "endViewingActivity() activityUniqueKey = $activityUniqueKey")
            val startEndViewingSerialNumber = VIEWING_ACTIVITY_SERIAL_NUMBER_MAP[activityUniqueKey]
            Log.d(LOG_TAG, "endViewingActivity() startEndViewingSerialNumber = $startEndViewingSerialNumber")
            // No serial means no start was recorded for this key, as with launcher activities, so
            // no end event is sent.
            if (TextUtils.isEmpty(startEndViewingSerialNumber))
            {
                Log.d(LOG_TAG, "endViewingActivity() 没有开始浏览就没有关闭浏览！")
                return
            }
            viewingActivity(who, "oactivitytime")
            // Removed only after sending, because viewingActivity looks the serial up by this same
            // key.
            VIEWING_ACTIVITY_SERIAL_NUMBER_MAP.remove(activityUniqueKey)
        }

        /**
         * 结束模块统计
         *
         * 当前模块已不是要结束的模块时不做处理
         * */
        fun endViewingModule(neadEndModuleName: String)
        {
            Log.d(LOG_TAG, "endViewingModule() " +
                    "currentModuleName = $CURRENT_MODULE " +
                    ",neadEndModuleName = $neadEndModuleName"
                 )
            // The pause record is dropped even when the end request is ignored below.
            ACTIVITY_VIEWING_MODULE_INSTANCE.deletePauseTopActivityName___ModuleName()
            // For example, CURRENT_MODULE 'B' with endViewingModule('A') returns here and leaves
            // 'B'. If CURRENT_MODULE is 'A' or null, it ends up null.
            if (CURRENT_MODULE != null && CURRENT_MODULE != neadEndModuleName)
            {
                Log.d(LOG_TAG, "endViewingModule() 已经有其他模块后入为主了，所以之前的模块不比再有结束的操作了，" +
                        "因为新模块start后就自动视为上一个模块end"
                     )
                return
            }
            CURRENT_MODULE = null
        }

        // Decides whether a paused module should come back for this activity, returning [activity
        // tag, paused module] or null. Callers restore only when the two values are equal.
        fun getRenewModuleStatistics(activity: Activity): Array<String>?
        {
            // An active module makes any pause record stale, so the record is deleted and nothing
            // is restored.
            if (!TextUtils.isEmpty(CURRENT_MODULE))
            {
                ACTIVITY_VIEWING_MODULE_INSTANCE.deletePauseTopActivityName___ModuleName()
                Log.d(LOG_TAG, "tryRenewModuleStatistics() " +
                        "当前正在有正在统计的模块，不需要恢复，这里主要规避上面FIXME中写到的情况"
                     )
                return null
            }
            val activtyClassName = activity.javaClass.name
            val currentTaskTopActivityName = ACTIVITY_VIEWING_MODULE_INSTANCE.formatClassName(activtyClassName)
            Log.d(LOG_TAG, "tryRenewModuleStatistics() currentTaskTopActivityName = $currentTaskTopActivityName")
            // The record lives under one key in the private 'v2statistics' preferences, so it
            // outlives the process, unlike CURRENT_MODULE.
            val sharedPreferences = ApplicationHelper.mAppContext.getSharedPreferences("v2statistics", Context.MODE_PRIVATE)
            if (sharedPreferences.contains("pauseTopClassName+++ModuleName"))
            {
                val sharedPreferencesValue = sharedPreferences.getString("pauseTopClassName+++ModuleName", null)
                Log.d(LOG_TAG, "tryRenewModuleStatistics() " +
                        "renew TopClassName___ModuleName = $sharedPreferencesValue"
                     )
                // The value is split on '+++' into class name, tag and module, so none of these
                // names may contain that sequence.
                val topClassName___ModuleName = sharedPreferencesValue?.split("+++")

                val pauseTaskTopActivityName = topClassName___ModuleName!![0]
                // Compared against the formatted class name. A different activity leaves the
                // record in place for a later match.
                if (currentTaskTopActivityName == pauseTaskTopActivityName)//恢复到这个Activity，那么此时该Activity所在模块的特殊标记名就是正确的恢复位置
                {
                    // Deleted before returning, so a record restores at most once.
                    ACTIVITY_VIEWING_MODULE_INSTANCE.deletePauseTopActivityName___ModuleName()
                    val pauseTaskTopActivityModuleName = topClassName___ModuleName[1]
                    val pauseModuleName = topClassName___ModuleName[2]
                    Log.d(LOG_TAG, "tryRenewModuleStatistics() " +
                            "renewing 要恢复的 ：" +
                            "pauseTaskTopActivityModuleName = $pauseTaskTopActivityModuleName ， " +
                            "pauseModuleName = $pauseModuleName"
                         )
                    // Example: the value 'QBankSlideActivity+++exam+++exam' and a matching
                    // activity yield ['exam','exam'].
                    return arrayOf(pauseTaskTopActivityModuleName, pauseModuleName)
                }
            }
            Log.d(LOG_TAG, "tryRenewModuleStatistics() CURRENT_MODULE no renew ")
            return null
        }
    }
}
