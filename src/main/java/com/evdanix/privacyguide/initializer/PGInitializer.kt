package com.evdanix.privacyguide.initializer

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.evdanix.privacyguide.Config
import com.evdanix.privacyguide.initcaller.AppReflectCaller
import com.evdanix.privacyguide.initcaller.InitCaller
import com.evdanix.privacyguide.stategetter.PrivacyStateGetter
import com.evdanix.privacyguide.tools.ActivityLifecycleCallbacksAdapter
import com.evdanix.privacyguide.tools.PrivacyFragment
import com.evdanix.privacyguide.whitelist.WhiteList
import kotlin.jvm.JvmField

class PGInitializer {

    companion object {
        private const val TAG = "PGInitializer"
    }


    private var mApplication: Application? = null
    internal var mWhiteList: WhiteList? = null
    @JvmField
    internal var mPrivacyStateGetter: PrivacyStateGetter = Config.defPrivacyStateGetter
    /**
     * Stays in use unless setInitCaller replaces it, and a null caller makes invokeInit skip the
     * call.
     */
    internal var mInitCaller: InitCaller? = AppReflectCaller()

    private val mActivityLifecycleCallbacks = object :
        ActivityLifecycleCallbacksAdapter() {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // via white list to decide if it can navigate to execute-activity
            if (mWhiteList?.match(activity) == true) return

            // if the visitor click disagree privacy-policy, then , just show privacy-page every time;
            // otherwise , we just unregister the lifecycle Callbacks ; We don't intend to check the
            // creation log of some Activity if user had agree the policy.
            if (mPrivacyStateGetter.shouldToPrivacy()) {
                // Opens the privacy page and finishes the current activity, so nothing off the
                // white list stays open before the user agrees.
                activity.startActivity(
                    Intent(activity, Class.forName(ActivityUtils.getLauncherActivity()))
                )
                // after we just show the privacy-page, we should terminate the living activity.
                activity.finish()
            } else {
                // Once the user has agreed, later activity creations are not checked again.
                activity.application.unregisterActivityLifecycleCallbacks(this)
            }

        }

    }

    private fun attachLifecycleCallback(application: Application) {
        application.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)
    }


    /**
     * 如果没有同意隐私，则注册ActivityLifecycleCallback，等到Activity创建时跳转。
     * 如果已经同意隐私，则直接初始化。
     */
    internal fun init(application: Application) {
        // save the reference of App-Application
        mApplication = application

        // The privacy state is read once here, and when it says no privacy page is needed,
        // initialization happens right away.
        if (mPrivacyStateGetter.shouldToPrivacy()) {
            attachLifecycleCallback(application)
        } else {
            invokeInit()
        }

    }

    /**
     * Adds a PrivacyFragment to the activity unless one is already attached.
     */
    internal fun injectSplash(activity: FragmentActivity) {
        val splashFragment = PrivacyFragment()
        // Checks for an existing PrivacyFragment so the fragment isn't added twice when this is
        // called more than once.
        var insideFragment = activity.supportFragmentManager.fragments.find {
            it is PrivacyFragment
        }

        if (insideFragment == null) {
            activity.supportFragmentManager
                .beginTransaction()
                .add(splashFragment, splashFragment.javaClass.simpleName)
                .show(splashFragment)
                .commit()
        }
    }

    /**
     * 开始进行初始化方法的执行。
     */
    @Synchronized
    internal fun invokeInit() {
        // The start time is logged before the guard, so repeated calls still log a start.
        val startTime = System.currentTimeMillis()
        Log.d(TAG, "Invoke start at $startTime")
        // flag to check if the init Caller has executed;Avoid re-running for the situation of the
        // un-safe-thread-singleton
        if (isInitialized) return

        // The flag is set before the caller runs, so a repeated or nested call returns early even
        // if the init call throws.
        isInitialized = true

        // init done to unregister the lifecycle callbacks , avoiding re-create action caused by
        // register...
        mApplication?.unregisterActivityLifecycleCallbacks(
            mActivityLifecycleCallbacks
        )

        // begin invoking the reflect-config-params
        mApplication?.let { mInitCaller?.call(it) }
        // If init was never called, mApplication is null and nothing runs, yet isInitialized is
        // already true.
        val endTime = System.currentTimeMillis()
        Log.d(TAG, "Invoke end at $endTime")
        Log.d(TAG, "Using time ${(endTime - startTime)}")
    }

    internal var isInitialized = false

}
