/*
 * Shows a pull-to-refresh list of the logged-in user's AI classes. Every load goes through
 * initAction, which runs when the view is ready and visible, on pull-to-refresh, on a retry tap,
 * or when skuLimitation is set. initAction fetches over the network through AiClassFrameHelper,
 * then reads its cached list and filters it by skuLimitation and systemClassEnable. When a system
 * class exists, it puts a GoDuiaClassListBean entry first. Error, empty and logged-out states all
 * go through displayEmpty, each with its own action button.
 */
package com.android.duia.courses.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.duia.courses.BaseFragment
import com.android.duia.courses.R
import com.android.duia.courses.adapters.SSXCourseAiClassAdapter
import com.android.duia.courses.model.GoDuiaClassListBean
import com.evdanix.module_frame.ai_class.AiClassFrameHelper
import com.evdanix.module_frame.ai_class.ClassListBean
import com.evdanix.tool_core.net.BaseModel
import com.evdanix.tool_core.net.MVPModelCallbacks
import com.evdanix.tool_core.utils.CommonUtils2
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import session.UserSession
import broadcast.LocalBroadcastHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

open class SSXCourseAIClassFragment : BaseFragment(), OnRefreshListener {

    companion object {
        /**
         * This flag lives in the companion, so it is shared by every instance. When it is false,
         * only items with courseType 1, or with classCourseType 17 and a type other than 6, are
         * shown.
         */
        var systemClassEnable: Boolean = false
    }

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and then
     * followed by notifyDataSetChanged, never replaced.
     */
    private val aiClassList = ArrayList<ClassListBean>()
    private var mAdapter: SSXCourseAiClassAdapter? = null
    /**
     * This is set only at the end of onViewCreated. setUserVisibleHint checks it so that becoming
     * visible before the views exist does not start a load.
     */
    private var isViewCreated = false

    override fun getTitle() = "上课"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ssx_course_fragment_recycler, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This loads at creation only if the page is already visible. Otherwise the first load
        // waits for setUserVisibleHint(true).
        if (userVisibleHint) {
            initAction()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = setHintContainer(R.id.course_container)
        val layoutParams = container?.layoutParams as ConstraintLayout.LayoutParams

        // Posting waits for layout so that view.height is measured. The hint container is then
        // pinned to the full height of the fragment's root.
        view.post {
            layoutParams.height = view.height
            container.layoutParams = layoutParams
        }

        mAdapter = SSXCourseAiClassAdapter(aiClassList)
        requireView().findViewById<RecyclerView>(R.id.ssx_course_recycler).apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
            }
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.course_refresh_layout).run {
            // Only pull-to-refresh is used. Paging is off because the whole class list comes back
            // in one request.
            setEnableLoadMore(false)
            setOnRefreshListener(this@SSXCourseAIClassFragment)
        }
        isViewCreated = true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isViewCreated) {
            initAction()
        }
    }

    override fun refresh() {
        initAction()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refresh()
    }

    /**
     * Each assignment reloads the list. With a null value, the filter in onSuccess keeps nothing,
     * so the empty view appears.
     */
    var skuLimitation: List<Int>? = null
        set(value) {
            field = value
            refresh()
        }


    private fun initAction() {
        //判断是否有可用系统班
        var existAvailableSysClass = false
        if (UserSession.isLogin()) {
            AiClassFrameHelper.getClassListByNet(object : MVPModelCallbacks<Any> {
                override fun onError(e: Throwable?) {

                    // A failed load stops the spinner, clears the list and shows a network error
                    // whose button runs initAction again.
                    view?.findViewById<SmartRefreshLayout>(R.id.course_refresh_layout)?.finishRefresh()
                    aiClassList.clear()
                    mAdapter?.notifyDataSetChanged()
                    displayEmpty(R.drawable.ssx_course_net_error, R.string.ssx_course_net_error, R.string.ssx_course_text_click_retry, action = { initAction() })
                }

                override fun onException(model: com.evdanix.tool_core.net.BaseModel<Any>?) {
                    // This branch handles the exception case exactly like onError.
                    view?.findViewById<SmartRefreshLayout>(R.id.course_refresh_layout)?.finishRefresh()
                    aiClassList.clear()
                    mAdapter?.notifyDataSetChanged()
                    displayEmpty(R.drawable.ssx_course_net_error, R.string.ssx_course_net_error, R.string.ssx_course_text_click_retry, action = { initAction() })
                }

                override fun onSuccess(o: Any?) {
                    view?.findViewById<SmartRefreshLayout>(R.id.course_refresh_layout)?.finishRefresh()
                    aiClassList.clear()
                    AiClassFrameHelper.getClassList()?.let { list ->

                        val filterList = list.filter { his -> skuLimitation?.toSet()?.contains(his.skuId) ?: false }
                        if (systemClassEnable) {
                            aiClassList.addAll(filterList)
                        } else {
                            aiClassList.addAll(filterList.filterNot { it.courseType != 1 && (it.classCourseType != 17 || it.type == 6) })
                        }
                        // list中如果含有课程类型为系统班的班级，则将existAvailableSysClass置为true
                        for (item in filterList) {
                            // The flag is computed from filterList, not aiClassList. So a system
                            // class counts here even when systemClassEnable=false has left it out
                            // of the shown list.
                            if (item.courseType == 0 && item.type != 6 && item.classCourseType != 17) {
                                existAvailableSysClass = true
                            }
                        }


                        if (CommonUtils2.isNotEmpty(aiClassList)) {
                            if (existAvailableSysClass) {
                                // The entry at index 0 is added only when the list is non-empty.
                                // When the list is empty, the flag is passed on to the empty view
                                // instead.
                                aiClassList.add(0, GoDuiaClassListBean())
                            }
                            hideEmpty()
                        } else {
                            showEmptyView(existAvailableSysClass)
                        }

                        // Without an adapter nothing could show the data, so the empty view is
                        // displayed instead.
                        mAdapter?.also {
                            it.notifyDataSetChanged()
                        } ?: kotlin.run {
                            showEmptyView()
                        }


                    } ?: kotlin.run {
                        // If no cached list is returned after a successful request, the empty view
                        // is shown.
                        showEmptyView()
                    }
                }

            })
        } else {
            view?.findViewById<SmartRefreshLayout>(R.id.course_refresh_layout)?.finishRefresh()
            // When logged out, the button sends the local broadcast COURSE_LOGIN_ACTION.
            displayEmpty(R.drawable.ssx_course_ic_ai_class_empty_data, R.string.ssx_course_not_login, R.string.ssx_course_text_login, action = {
                context?.also {
                    LocalBroadcastHelper.getInstance(it).sendBroadcast(
                        Intent("COURSE_LOGIN_ACTION")
                    )
                }
            })
        }
    }

    /**
     * The button switches the parent to the "选课" tab only when the parent is a CoursesMainFragment
     * and its enableSpecialSystemCoursesFragment flag is set. Otherwise it does nothing.
     */
    private fun showEmptyView(existAvailableSysClass: Boolean? = false) {
        displayEmpty(R.drawable.ssx_course_ic_ai_class_empty_data, R.string.ssx_course_ai_class_empty_data, R.string.ssx_course_text_select_course, action = {
            if (parentFragment is CoursesMainFragment && CoursesMainFragment.enableSpecialSystemCoursesFragment) {
                (parentFragment as CoursesMainFragment).switchTab("选课")
            }
        }, existAvailableSysClass = existAvailableSysClass)
    }

}
