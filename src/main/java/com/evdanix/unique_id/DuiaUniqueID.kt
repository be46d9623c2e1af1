/*
 * Holds one lazily created, process-wide identifier that is loaded at init and filled in on
 * demand. init must run first: it sets up ApplicationsHelper, whose context FileUtils relies on,
 * and loads the value through FileUtils.restoreBackup. getUniqueID then falls back to the
 * cache-directory file and finally to IDCreator, caching the result in mUniqueID.
 */
package com.evdanix.unique_id

import android.app.Application
import com.tencent.mars.xlog.Log

class DuiaUniqueID private constructor() {
    private val TAG = "unique_id"
    private var mUniqueID = ""
    companion object {
        val INSTANCE: DuiaUniqueID by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED){ DuiaUniqueID() }
    }
    var isInitialized = false
        private set

    /**
     * 初始化函数
     */
    fun init(application: Application){
        // Only the first call loads anything; later calls keep the cached value.
        if(!isInitialized){
            isInitialized = true
            ApplicationsHelper.getInstance().init(application)
            Log.e(TAG,"init。Runnable。。restoreBackup")
             mUniqueID = FileUtils.restoreBackup()
        }
    }

    /**
     * 获得唯一标识符，由IDCreator生成
     * 优先级 1.内存中的id -> 2.沙盒路径的文件id -> 都没有则新建
     */
    fun getUniqueID():String{

        if(!isInitialized){
            Log.e(TAG,"请先调用DuiaUniqueID.INSTANCE.init()")
            // Before init the empty string is returned and nothing is cached.
            return ""
        }

        if(mUniqueID.isEmpty()){
            // mUniqueID为空字符串时，直接去文件里读一份
            mUniqueID = FileUtils.getIDFromSelfFile().toString()
            Log.e(TAG,"getUniqueID from file。。。mUniqueID = $mUniqueID")
        }

        if(mUniqueID.isEmpty()){
            // 文件里读不出来才创建
            mUniqueID = createNewID()
            Log.e(TAG,"getUniqueID createID...mUniqueID = $mUniqueID")
        }

        Log.e(TAG,"getUniqueID mUniqueID = $mUniqueID")
        return mUniqueID
    }


    /**
     * Replaces the cached ID every time it is called, even when one already exists.
     */
    fun createNewID():String{
        // 创建id
        mUniqueID = IDCreator.INSTANCE.createID()
        return mUniqueID
    }
}
