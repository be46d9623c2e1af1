package com.evdanix.duiavideomiddle.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar

/**
 * Base screen of the video module: sets the screen's layout, lets it set up the status bar
 * (immersionBarInit), then lets it set up its views (initView).
 */
abstract class VideoBaseActivity : AppCompatActivity() {

    val immersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    /** The status bar of the screen; by default the bar as the theme gives it. */
    open fun immersionBarInit() {
        immersionBar.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        immersionBarInit()
        initView(savedInstanceState)
    }
}
