/*
 * Declares the contract for activity viewing-time and open/click tracking. Track JSON strings are
 * saved, sent, and removed by their stored key, and the getAll maps return stored entries for
 * reporting again. It also records the paused top activity with its module names, builds unique
 * page keys, and decides when module statistics start or close.
 */
package com.evdanix.v2tongji.module

import android.app.Activity
import androidx.fragment.app.Fragment

interface IActivityViewingHoursModule {
    fun saveStatisticsViewingHoursTrackJson(aiServerParmasTrackJson: String?)
    fun saveStatisticsNumberOfOpenOrClick(aiServerParmasTrackJson: String?)
    /**
     * By default a send is not treated as a retry after failure and takes no completion callback.
     * The same defaults apply to statisticsNumberOfOpenOrClick.
     */
    fun statisticsViewingHours(aiServerParmasTrackJson: String?, isSyncAfterFailure: Boolean = false, onComplete: (() -> Unit)? = null)
    fun removeStatisticsViewingHoursTrackJson(aiServerParmasTrackJsonSharePreKey: String?)
    fun getDistinctActivityLabel(activity: Activity): String?
    fun getDistinctFragmentLabel(fragment: Fragment): String?
    fun isLauncherActivity(activity: Activity): Boolean
    fun isLauncherActivityAndWillProduceDirtyData(activity: Activity): Boolean
    fun statisticsNumberOfOpenOrClick(aiServerParmasTrackJson: String?, isSyncAfterFailure: Boolean = false, onComplete: (() -> Unit)? = null)


    /**
     * 远程上报
     */
    fun getAllStatisticsViewingHoursTrackMap(): Map<String, String>?
    fun getAllStatisticsNumberOfOpenOrClickTrackMap(): Map<String, String>?

    /**
     * 远程上报
     */
    fun removeStatisticsNumberOfOpenOrClick(aiServerParmasTrackJsonSharePreKey: String?)

    fun savePauseTopActivityName___ModuleName(currentTaskTopActivityName: String, currentTaskTopActivityModuleName: String?, currentModuleName: String?)
    fun deletePauseTopActivityName___ModuleName()
    fun getActivityUniqueKey(who: Any, viewingClassName: String): String
    fun checkCloseModuleStatistics(viewingPageClassInstance: Any)
    fun checkStartModuleStatistics(viewingPageClassInstance: Any)
    fun formatClassName(className: String?): String
}
