/*
 * Shows a pull-to-refresh list of goods under a poster banner, switches between the list, an empty
 * placeholder and a network-error placeholder, and lets the user enrol, open details or go to
 * study. onViewCreated builds the views, the adapter and the pay view model. onActivityCreated
 * then runs initAction, which subscribes to the LiveData of both view models. This order matters
 * because initAction reads the lateinit fields that onViewCreated sets. A pull gesture or a retry
 * goes through refresh into the goods model, and row clicks from the adapter come back through the
 * listener methods, which mostly send local broadcasts.
 */
package com.android.duia.courses.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.duia.courses.BaseFragment
import com.android.duia.courses.R
import com.android.duia.courses.adapters.SpecialSystemCourseAdapter
import com.android.duia.courses.model.BroadCastEvent
import com.android.duia.courses.model.GoodsBean
import com.android.duia.courses.model.Result
import com.android.duia.courses.net.Status
import com.android.duia.courses.uitls.CourseUtils
import com.android.duia.courses.uitls.InjectorUtils
import com.android.duia.courses.viewmodel.GoodsViewModel
import com.android.duia.courses.viewmodel.PayViewModel
import com.evdanix.module_frame.ai_class.AiClassFrameHelper
import com.evdanix.posters.ui.PosterBannerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import sku.SkuHelper2
import session.UserSession

class SpecialSystemCoursesFragment : BaseFragment(), SpecialSystemCourseAdapter.OnSpecialSystemItemClickedListener,
    OnRefreshListener{
    /**
     * Created lazily on first access, so the sku id is read from the context at that moment, which
     * is after the fragment is attached.
     */
    private val model: GoodsViewModel by viewModels {
        InjectorUtils.provideSystemClassViewModelFactory(
            SkuHelper2.getSkuId(context).toInt(),
            2
        )
    }

    /**
     * Lets setUserVisibleHint tell whether the view and adapter exist yet, because that hint can
     * arrive before onViewCreated.
     */
    private var isViewCreated = false
    private lateinit var payViewModel: PayViewModel
    private lateinit var adapter: SpecialSystemCourseAdapter
    /**
     * Must run after onViewCreated, because adapter and payViewModel are lateinit and would throw
     * if read earlier. The goods observer stops the refresh spinner and replaces the adapter's
     * whole list. An empty list shows a placeholder with no retry button, since both button
     * arguments are null.
     */
    private fun initAction() {
        model.getGoodsList().observe(viewLifecycleOwner, Observer<java.util.ArrayList<GoodsBean>> {
            requireView().findViewById<SmartRefreshLayout>(R.id.ssx_course_refresh).finishRefresh()
            adapter.data = it
            adapter.notifyDataSetChanged()
            if (it.size == 0) {
                displayEmpty(
                    R.drawable.ssx_course_ic_ai_class_empty_data,
                    R.string.ssx_course_empty_data,
                    null, null
                )
            } else {
                hideEmpty()
            }
        })
        requireView().findViewById<PosterBannerView>(R.id.poster_banner)
            .umengEvent = "kc_ztxtk_banner"
        requireView().findViewById<PosterBannerView>(R.id.poster_banner).fetchBannerData(
            position = CoursesMainFragment.specialSystemClassAdPosition
        )
        // Every network state stops the spinner. FAILED hides the list and offers a retry that
        // calls refresh, and any status other than LOADING or FAILED restores the list. This
        // observer and the goods observer both drive the placeholder, so whichever fires last
        // decides what is shown.
        model.networkState.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SmartRefreshLayout>(R.id.ssx_course_refresh).finishRefresh()
            when (it.status) {
                Status.LOADING -> {

                }
                Status.FAILED -> {
                    requireView().findViewById<RecyclerView>(R.id.ssx_course_rv).visibility =
                        View.GONE
                    displayEmpty(R.drawable.ssx_course_net_error,R.string.ssx_course_net_error,R.string.ssx_course_text_click_retry,  {
                        refresh()
                    })
                }
                else -> {
                    requireView().findViewById<RecyclerView>(R.id.ssx_course_rv).visibility =
                        View.VISIBLE
                    hideEmpty()
                }
            }
        })
        // On success it reloads through refresh so the enrolled item can change state. On any
        // other result it shows the returned message and rebinds every row.
        payViewModel.payStatus.observe(viewLifecycleOwner, Observer {
            when(it.result){
                Result.SUCCESS -> {
                    Toast.makeText(context,"报名成功!", Toast.LENGTH_SHORT).show()
                    refresh()
                }
                else -> {
                    Toast.makeText(
                        context,
                        it.message,
                        Toast.LENGTH_SHORT
                    ).show()
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Runs after onViewCreated, so the lateinit fields are already set here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initAction()
        if (userVisibleHint) lazyLoad()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ssx_course_fragment_banner_recycler, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 获取常驻的布局控件
        val container = setHintContainer(R.id.ssx_course_cl_content)!!
        // 更改其大小
        val params = container.layoutParams as ConstraintLayout.LayoutParams
        // Posting waits until the view has been laid out. Before layout, view.height is still 0,
        // and the container would get zero height.
        view.post {
            // 重设高度
            params.height = view.height
            container.layoutParams = params
        }
        // 设置刷新的头部
        refreshHeader?.let {
            requireView().findViewById<SmartRefreshLayout>(R.id.ssx_course_refresh)
                .setRefreshHeader(it)
        }
        // Scoped to this fragment, so payment state does not survive the fragment being destroyed.
        payViewModel = ViewModelProvider(this).get(PayViewModel::class.java)
        requireView().findViewById<SmartRefreshLayout>(R.id.ssx_course_refresh)
            .setOnRefreshListener(this)
        // 设置recycler
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.ssx_course_rv)
        recyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        adapter = SpecialSystemCourseAdapter(view.context, ArrayList())
        adapter.listener = this
        requireView().findViewById<RecyclerView>(R.id.ssx_course_rv).adapter = adapter
        isViewCreated = true
    }

    private fun lazyLoad() {
    }

    /**
     * Loads only when the view already exists. If the hint comes earlier, onActivityCreated checks
     * userVisibleHint itself.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isViewCreated) lazyLoad()
    }

    /**
     * Re-reads the sku id on every refresh and assigns it before model.refresh, so a sku change
     * since creation is picked up.
     */
    override fun refresh() {
        model.skuId = SkuHelper2.getSkuId(context).toInt()
        model.refresh()
    }

    override fun getTitle(): String {
        return "选课"
    }

    /**
     * COURSE_TYPE is put only when courseType is 1. For example, courseType 0 sends a bundle
     * without that key, and courseType 1 sends true. The id and event type are always included.
     */
    override fun goDetailPage(position: Int, data: GoodsBean) {
        val mIntent = Intent("COURSE_ACTION")
        val bundle = Bundle()
        if (data.courseType == 1) bundle.putBoolean("COURSE_TYPE", true)
        bundle.putInt("COURSE_JUMP_DETAIL", data.id)
        bundle.putInt("COURSE_EVENT_TYPE", BroadCastEvent.CourseEventType.PAY_DETAIL.type)
        mIntent.putExtra("COURSE_BUNDLE_NAME", bundle)
        context?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(mIntent)
        }
    }

    /**
     * When logged in, a new payment starts only if the pay model holds no disposable or its
     * disposable is disposed, so repeated taps while one is live do nothing. When logged out, it
     * broadcasts a login request instead.
     */
    override fun getDirectly(position: Int, data: GoodsBean) {
        val isLogin = UserSession.isLogin()
        // 如果有登录，就尝试直接报名
        if (isLogin) {
            if (payViewModel.disposable == null || payViewModel.disposable!!.isDisposed) {
                payViewModel.payDirectly(data.id, data)
            }
        } else {
            if (!isLogin) {
                val mIntent = Intent("COURSE_LOGIN_ACTION")
                context?.let {
                    LocalBroadcastManager.getInstance(it).sendBroadcast(mIntent)
                }
            }
        }
    }

    /**
     * Returns silently if the context is missing or the user classes have not loaded. Classes are
     * scanned in order, and the first usable match ends the method. An expired match in the first
     * branch only shows a toast and the scan goes on.
     */
    override fun go2ClassStudy(position: Int, data: GoodsBean) {
        context ?: return
        val classes = model.userClasses.value ?: return
        classes.forEach {
            if (it.courseType == 1 && it.classTypeId == data.classTypeId) {
                // 类型6为已过期
                if (it.type != 6) {
                    // 如果为智能班，直接跳转
                    AiClassFrameHelper.jumpAiClassActivity(context!!, it)
                    // After one second the tab switch casts parentFragment to CoursesMainFragment,
                    // so this fragment must be hosted by one or the cast throws.
                    Handler().postDelayed({
                        (parentFragment as CoursesMainFragment).switchTab("上课")
                    }, 1000L)
                    // The delay comes from a string resource parsed with toLong, so that resource
                    // must hold a plain integer.
                    CourseUtils.sendBroadCastToApp(
                        requireContext(),
                        resources.getString(R.string.post_delay_millisecond_lp).toLong(),
                        "COURSE_STUDY_IN_CLASS_LP_ACTION"
                    )
                    return
                } else {
                    Toast.makeText(context, "课程已过期", Toast.LENGTH_SHORT).show()
                }
            } else if (it.type != 6 &&
                data.classCourseType == 17 &&
                it.classTypeId == data.classTypeId
            ) {
                // 如果为智题班则跳转智能测试题
                val mIntent = Intent("COURSE_ACTION")
                val bundle = Bundle()
                bundle.putInt("COURSE_CLASS_SKUID", it.skuId)
                bundle.putInt("COURSE_EVENT_TYPE", BroadCastEvent.CourseEventType.VIPQBANK.type)
                mIntent.putExtra("COURSE_BUNDLE_NAME", bundle)
                context?.let {
                    LocalBroadcastManager.getInstance(it).sendBroadcast(mIntent)
                }
                return
            }
        }
    }

    /**
     * Builds a new list on each call from the adapter's current items with courseType 1. It is
     * empty if the adapter holds nothing.
     */
    fun getSpecialData(): java.util.ArrayList<GoodsBean> {
        return ArrayList<GoodsBean>().also { results ->
            adapter.data.forEach {
                if (it.courseType == 1) results.add(it)
            }
        }
    }

    /**
     * Keeps items with courseType 0 or classCourseType 17. An item with courseType 1 and
     * classCourseType 17 therefore appears both here and in getSpecialData.
     */
    fun getSystemClassData(): java.util.ArrayList<GoodsBean>{
        return ArrayList<GoodsBean>().also { results ->
            adapter.data.forEach {
                if (it.courseType == 0
                    || it.classCourseType == 17
                ) results.add(it)
            }
        }
    }

    /**
     * Returns the adapter's items unfiltered. Calling it before onViewCreated throws, because
     * adapter is lateinit.
     */
    fun getData(): java.util.ArrayList<GoodsBean> {
        return adapter.data
    }

    /**
     * Pull-to-refresh gestures go through the same refresh used by retry and after a successful
     * payment.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        refresh()
    }
}
