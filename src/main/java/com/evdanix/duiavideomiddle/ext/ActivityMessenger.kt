/*
 * Starts activities and finishes them with results, building each Intent from key/value pairs
 * through putExtras. The startActivityForResult variants take no request code from the caller.
 * Each one bumps the shared sRequestCode counter, creates a GhostFragment, hands it the code, the
 * Intent and a wrapper callback, and commits it into the host's support FragmentManager. The
 * wrapper runs the caller's callback with the returned Intent and then removes that GhostFragment.
 * Reified variants fix the target class at the call site, and KClass variants take it at run time.
 */
package com.evdanix.duiavideomiddle.ext

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import kotlin.reflect.KClass

/**
 * 该类提取了常用的启动Activity方法
 */
object ActivityMessenger {

    /**
     * Shared counter that gives each result request its code; it starts at 0, so the first request
     * gets 1.
     */
    @PublishedApi
    internal var sRequestCode: Int = 0
        set(value) {
            // Wraps back to 1 when it reaches the maximum. For example, incrementing from
            // Int.MAX_VALUE - 1 stores 1, so codes cycle through 1 to Int.MAX_VALUE - 1.
            field = if (value >= Int.MAX_VALUE) 1 else value
        }

    /**
     * Returns null and finishes nothing when the fragment is not attached to an activity.
     */
    fun finish(src: Fragment, vararg params: Pair<String, Any?>): Unit? =
        src.activity?.let { finish(it, *params) }

    /**
     * Activity调用【finish】方法，并携带参数，此时activity的resultcode为-1
     * 在【onActivityResult】中可接收数据。
     */
    fun finish(src: Activity, vararg params: Pair<String, Any?>) {
        src.setResult(Activity.RESULT_OK, putExtras(Intent(), *params))
        src.finish()
    }

    inline fun <reified TARGET : Activity> startActivity(starter: Context, vararg params: Pair<String, Any?>) =
        starter.startActivity(putExtras(
            Intent(
                starter,
                TARGET::class.java
            ), *params))

    fun startActivity(starter: Context, target: KClass<out Activity>, vararg params: Pair<String, Any?>) =
        starter.startActivity(putExtras(
            Intent(
                starter, target.java), *params))

    /**
     * Builds the Intent with the fragment's context rather than its activity.
     */
    inline fun <reified TARGET : Activity> startActivity(starter: Fragment, vararg params: Pair<String, Any?>) =
        starter.startActivity(putExtras(
            Intent(starter.context, TARGET::class.java), *params))

    fun startActivity(starter: Fragment, target: KClass<out Activity>, vararg params: Pair<String, Any?>) =
        starter.startActivity(putExtras(
            Intent(starter.context, target.java), *params))

    inline fun <reified TARGET : Activity> startActivity(starter: FragmentActivity, vararg params: Pair<String, Any?>) =
        starter.startActivity(
            putExtras(
                Intent(
                    starter,
                    TARGET::class.java
                ), *params
            )
        )

    fun startActivity(starter: FragmentActivity, target: KClass<out Activity>, vararg params: Pair<String, Any?>) =
        starter.startActivity(putExtras(
            Intent(starter, target.java), *params))

    /**
     * Does nothing at all when the fragment has no activity. Otherwise it attaches the
     * GhostFragment to the hosting activity's fragment manager, not to the fragment's own.
     */
    inline fun <reified TARGET : Activity> startActivityForResult(
        starter: Fragment,
        params: Array<Pair<String, Any?>>,
        crossinline callback: (Intent?) -> Unit
    ) {
        val activity = starter.activity
        if (activity != null) {
            val intent = putExtras(Intent(activity, TARGET::class.java), *params)
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()

            //提供唯一的id供onActivityResult回调使用
            this@ActivityMessenger.sRequestCode++

            val ghostFragment = GhostFragment()
            // The wrapper removes its own GhostFragment after the callback, so each request's
            // fragment is removed once its result arrives.
            ghostFragment.init(sRequestCode, intent, {
                callback(it)
                fragmentManager.beginTransaction().remove(ghostFragment).commitAllowingStateLoss()
            })
            // Every request uses the same tag, so several pending requests can coexist as separate
            // fragment instances.
            transaction.add(ghostFragment, GhostFragment::class.java.simpleName)
            // commitAllowingStateLoss does not throw if the activity has already saved its state.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Takes a prebuilt Intent and does not call putExtras; a null starter returns before the
     * counter changes.
     */
    fun startActivityForResult(
        starter: FragmentActivity?,
        intent: Intent,
        callback: (Intent?) -> Unit
    ) {
        starter ?: return
        val fragmentManager = starter.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        //提供唯一的id供onActivityResult回调使用
        this@ActivityMessenger.sRequestCode++

        val ghostFragment = GhostFragment()
        ghostFragment.init(sRequestCode, intent, {
            callback(it)
            fragmentManager.beginTransaction().remove(ghostFragment).commitAllowingStateLoss()
        })
        transaction.add(ghostFragment, GhostFragment::class.java.simpleName)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Same as the other variants, except the pair values here are non-null, Any instead of Any?.
     */
    fun startActivityForResult(
        starter: FragmentActivity?,
        target: KClass<out Activity>,
        params: Array<Pair<String, Any>>,
        callback: (Intent?) -> Unit
    ) {
        starter ?: return
        val intent = putExtras(Intent(starter, target.java), *params)
        val fragmentManager = starter.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        //提供唯一的id供onActivityResult回调使用
        this@ActivityMessenger.sRequestCode++

        val ghostFragment = GhostFragment()
        ghostFragment.init(sRequestCode, intent = intent, callback = {
            callback(it)
            fragmentManager.beginTransaction().remove(ghostFragment).commitAllowingStateLoss()
        })
        transaction.add(ghostFragment, GhostFragment::class.java.simpleName)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Same as the fragment version, but the starter is non-null, so nothing is skipped.
     */
    inline fun <reified TARGET : Activity> startActivityForResult(
        starter: FragmentActivity,
        params: Array<Pair<String, Any?>>,
        crossinline callback: (Intent?) -> Unit
    ) {
        val intent = putExtras(Intent(starter, TARGET::class.java), *params)
        val fragmentManager = starter.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        //提供唯一的id供onActivityResult回调使用
        this@ActivityMessenger.sRequestCode++

        val ghostFragment = GhostFragment()
        ghostFragment.init(sRequestCode, intent, {
            callback(it)
            fragmentManager.beginTransaction().remove(ghostFragment).commitAllowingStateLoss()
        })
        transaction.add(ghostFragment, GhostFragment::class.java.simpleName)
        transaction.commitAllowingStateLoss()
    }

}
