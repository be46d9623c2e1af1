/*
 * Displays the public class list that PublicClassViewModel loads. Two LiveData streams drive the
 * screen: publicClasses fills the adapter and picks the empty hint, and networkState only switches
 * to the error hint with retry. First view creation, pull-to-refresh and retry all end in
 * refresh(), which does nothing until the view is set up. Booking or opening a class goes through
 * the adapter's listener back to this fragment.
 */
package com.android.duia.courses.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.duia.courses.BaseFragment
import com.android.duia.courses.R
import com.android.duia.courses.adapters.PublicClassListAdapter
import com.android.duia.courses.model.PublicClassBean
import com.android.duia.courses.net.Status
import com.android.duia.courses.uitls.CourseUtils
import com.android.duia.courses.uitls.JumpOpenFreeLiving
import com.android.duia.courses.viewmodel.PublicClassViewModel
import com.evdanix.posters.ui.PosterBannerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import sku.SkuHelper2

/**
 * 公开课: the SKU's public classes of the coming days, grouped by day, with the ad banner on top.
 * Booking a class asks the server and shows the new count; a class in progress or finished opens
 * the live room.
 */
class PublicClassFragment : BaseFragment(), PublicClassListAdapter.OnPublicClassItemClickedListener,
    OnRefreshListener {

    private lateinit var model: PublicClassViewModel
    private lateinit var adapter: PublicClassListAdapter
    /**
     * refresh() can be called on this fragment before onViewCreated, while model is still
     * uninitialized; this flag makes those early calls return instead of throwing.
     */
    private var isViewCreated = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ssx_course_fragment_banner_recycler, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The posted block runs after the first layout pass, when view.height is measured; read at
        // once, the height would still be 0.
        val container = setHintContainer(R.id.ssx_course_cl_content)
        val params = container?.layoutParams as? ConstraintLayout.LayoutParams
        if (params != null) {
            view.post {
                params.height = view.height
                container.layoutParams = params
            }
        }
        // The header is applied only when one is supplied; otherwise the refresh layout keeps its
        // own header.
        refreshHeader?.let {
            requireView().findViewById<SmartRefreshLayout>(R.id.ssx_course_refresh).setRefreshHeader(it)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.ssx_course_refresh).setOnRefreshListener(this)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.ssx_course_rv)
        recyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        adapter = PublicClassListAdapter(view.context, ArrayList())
        adapter.listener = this
        recyclerView.adapter = adapter

        model = ViewModelProvider(this).get(PublicClassViewModel::class.java)
        // A null list counts as empty, so it shows the empty-data hint. The spinner is stopped on
        // every delivery, whether or not data came.
        model.publicClasses.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SmartRefreshLayout>(R.id.ssx_course_refresh).finishRefresh()
            adapter.data = it ?: ArrayList()
            adapter.notifyDataSetChanged()
            if (adapter.data.isEmpty()) {
                displayEmpty(R.drawable.ssx_course_ic_ai_class_empty_data, R.string.ssx_course_empty_data, null, null)
            } else {
                hideEmpty()
            }
        })
        // Only FAILED is handled here; LOADING and SUCCESS leave the screen to the publicClasses
        // observer.
        model.networkState.observe(viewLifecycleOwner, Observer {
            if (it.status == Status.FAILED) {
                requireView().findViewById<SmartRefreshLayout>(R.id.ssx_course_refresh).finishRefresh()
                displayEmpty(R.drawable.ssx_course_net_error, R.string.ssx_course_net_error, R.string.ssx_course_text_click_retry, {
                    refresh()
                })
            }
        })
        requireView().findViewById<PosterBannerView>(R.id.poster_banner).umengEvent = "kc_zbgkk_banner"
        requireView().findViewById<PosterBannerView>(R.id.poster_banner).fetchBannerData(
            position = CoursesMainFragment.publicClassAdPosition
        )
        // Set before the first refresh() so that call passes the guard.
        isViewCreated = true
        refresh()
    }

    override fun refresh() {
        if (!isViewCreated) return
        // The SKU id is read fresh on each refresh and narrowed with toInt().
        model.fetchPublicClasses(SkuHelper2.getSkuId(context).toInt())
    }

    override fun getTitle(): String = "公开课"

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refresh()
    }

    override fun subscribeClass(data: PublicClassBean, position: Int) {
        // A detached fragment has no activity, and then the booking is skipped.
        val activity = activity ?: return
        CourseUtils.subscribePublicClass(activity, data) { num ->
            data.subscribeNum = num
            // After the server answers, the item takes the new count and state 1, and only its row
            // is rebound.
            data.state = 1
            adapter.notifyItemChanged(position)
        }
    }

    override fun jump2Living(data: PublicClassBean) {
        context?.let { JumpOpenFreeLiving.jump2LivingBroadCast(it, data) }
    }

    /**
     * A tap on the row opens the live room in the same way as jump2Living.
     */
    override fun classItemClicked(data: PublicClassBean) {
        context?.let { JumpOpenFreeLiving.jump2LivingBroadCast(it, data) }
    }
}
