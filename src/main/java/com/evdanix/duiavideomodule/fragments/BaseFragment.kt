package com.evdanix.duiavideomodule.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.trello.rxlifecycle2.components.support.RxFragment

/**
 * Subclasses supply layoutId and initView; lazyLoadData runs once per view, after a short delay,
 * when the fragment resumes after its view is created.
 */
abstract class BaseFragment : RxFragment() {
    lateinit var mActivity: AppCompatActivity
    lateinit var rootView: View//缓存Fragment view

    var isFirst: Boolean = true


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment manager adds it.
        rootView = inflater.inflate(layoutId(), container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset on every new view so a recreated view loads its lazy data again.
        isFirst = true
        initView(savedInstanceState)
        onVisible()
        initData()
    }


    override fun onResume() {
        super.onResume()
        onVisible()
    }

    private fun onVisible() {
        // During onViewCreated the state is usually below STARTED, so lazy loading often does not
        // fire here; onResume calls onVisible again while the state is STARTED.
        if (lifecycle.currentState == Lifecycle.State.STARTED) {
            if (isFirst) {
                // Posted on the view, so it is dropped if the view detaches within 120 ms.
                view?.postDelayed({
                    lazyLoadData()
                    isFirst = false
                }, 120)

            }
        }
    }

    //---------------------------------------------------------------------------------
    /**
     * @param savedInstanceState  保存的状态
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 初始化数据
     */
    open fun initData() {}

    /**
     * @return 布局id
     */
    abstract fun layoutId(): Int

    /**
     * 数据懒加载
     */
    open fun lazyLoadData() {}
}
