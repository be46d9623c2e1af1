/*
 * Base for the clock-in screens. On creation it sets a status bar with dark text. It holds the Rx
 * subscriptions that subclasses and presenters add through addDisposable, and clears them all when
 * the screen is destroyed.
 */
package com.evdanix.clockin.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 打卡模块页面基类：沉浸式状态栏，页面内的请求在销毁时统一取消
 */
open class ClockBaseActivity : AppCompatActivity() {

    private val mDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar()
    }

    open fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    fun addDisposable(disposable: Disposable) {
        mDisposables.add(disposable)
    }

    override fun onDestroy() {
        mDisposables.clear()
        super.onDestroy()
    }
}
