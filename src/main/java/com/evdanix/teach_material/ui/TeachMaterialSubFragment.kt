package com.evdanix.teach_material.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsImpl
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.teach_material.R
import com.evdanix.teach_material.bean.TeachMaterialVo
import com.evdanix.teach_material.viewmodel.SSXTeachMaterialVM
import com.evdanix.tool_core.net.ketanghttp.HttpObserver
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import sku.SkuHelper2
import kotlinx.android.synthetic.main.teach_material_sub_fragment.*

class TeachMaterialSubFragment : Fragment(), AndroidExtensions by AndroidExtensionsImpl(),
    OnRefreshListener,
    OnLoadMoreListener {

    // Page numbers start at 1, and currentPage equal to this value marks a reset load (first open
    // or pull-to-refresh) rather than a load-more append.
    private val INIT_PAGE_NUM = 1
    // Set to the requested page at the start of each request, so the response callbacks know which
    // page they handle; onLoadMore raises it before requesting and onLoadFailed lowers it back.
    private var currentPage = INIT_PAGE_NUM
    // Shared with TeachMaterialAdapter by reference and changed in place, followed by
    // notifyDataSetChanged, so the list object must not be replaced.
    private val vos = arrayListOf<TeachMaterialVo.Resultbean>()
    // Null until onViewCreated, and the safe calls in getMaterialData make a request before then
    // do nothing.
    private var vm: SSXTeachMaterialVM? = null

    private fun getMaterialData(bigClassId: Int, pageNum: Int) {
        currentPage = pageNum
        // Page size is fixed at 10, and the callback below runs once the observable emits.
        vm?.getMaterialBookList(bigClassId, pageNum, 10)
            ?.subscribe(HttpObserver({
                // A null response on the first page shows the empty placeholder; on later pages it
                // steps the page back, finishes the load-more footer and returns early.
                if (it == null) {
                    onLoadFailed()
                    return@HttpObserver
                }
                val data = it.result

                // Page 1 replaces the whole list and ends the refresh animation; later pages
                // append and end the load-more footer.
                if (currentPage == INIT_PAGE_NUM) {//需要重置
                    ssx_refresh.finishRefresh()
                    if (data.isNullOrEmpty()) {
                        iv_default.isVisible = true
                        rv_list.isVisible = false
                        pv_loading.isVisible = false
                        ssx_refresh.setEnableLoadMore(false)
                    } else {
                        iv_default.isVisible = false
                        rv_list.isVisible = true
                        pv_loading.isVisible = false
                        vos.clear()
                        vos.addAll(data)
                        // Clears any earlier no-more-data state, so a refresh after reaching the
                        // end lets loading more work again.
                        ssx_refresh?.resetNoMoreData()
                        // Load more stays on only while fewer items than totalResult are held:
                        // with totalResult 25, page 1 gives 10 (enabled), page 2 gives 20, page 3
                        // gives 25 and the footer shows no more data.
                        if (vos.size == it.totalResult) {
                            ssx_refresh?.setEnableLoadMore(false)
                        } else {
                            ssx_refresh.setEnableLoadMore(true)
                        }
                        // After a reset the list is scrolled back to its first item.
                        rv_list.smoothScrollToPosition(0)
                    }
                } else {//加载更多
                    // An empty later page adds nothing; if the count still differs from
                    // totalResult the footer finishes normally and another load-more can follow.
                    if (!data.isNullOrEmpty()) {
                        vos.addAll(data)
                    }

                    if (vos.size == it.totalResult) {
                        ssx_refresh.finishLoadMoreWithNoMoreData()
                    } else {
                        ssx_refresh.finishLoadMore()
                    }
                }

                // Runs after both branches, including an empty first page where the list is
                // hidden.
                rv_list.adapter?.notifyDataSetChanged()
            }, {
                // A failure on a later page leaves the list as it was, steps the page back and
                // finishes the load-more footer.
                onLoadFailed()
            }))
    }

    /**
     * A null response or a failure: the first page shows the empty placeholder; a later page is
     * stepped back and the load-more footer is finished.
     */
    private fun onLoadFailed() {
        if (currentPage == INIT_PAGE_NUM) {
            ssx_refresh.finishRefresh()
            iv_default.isVisible = true
            rv_list.isVisible = false
            pv_loading.isVisible = false
            ssx_refresh.setEnableLoadMore(false)
        } else {
            // Undoes the increment made in onLoadMore, so the next load-more requests the same
            // page again.
            currentPage--
            ssx_refresh.finishLoadMore()
        }
    }

    // The sku id is turned into an Int class id; called on first display and on pull-to-refresh.
    fun loadInitPage() {
        getMaterialData(
            SkuHelper2.getSkuId(context).toInt(), INIT_PAGE_NUM
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.teach_material_sub_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment and also handed to the adapter.
        vm = ViewModelProviders.of(this).get(SSXTeachMaterialVM::class.java)
        ssx_refresh.setOnRefreshListener(this)
        ssx_refresh.setOnLoadMoreListener(this)
        // Two columns per row.
        rv_list.layoutManager = GridLayoutManager(context, 2)
        rv_list.addItemDecoration(TeachMaterialDecoration())
        rv_list.adapter = TeachMaterialAdapter(vos, vm)
        loadInitPage()
    }

    private class TeachMaterialDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // 12 dp in pixels, rounded: at density 2.0 that is 24.5, giving 24 px.
            val margin = (12 * view.context.resources.displayMetrics.density + 0.5f).toInt()
            outRect.left = margin//left
            outRect.top = margin//上
            // With no bottom offset, the space between rows comes only from each item's top
            // offset.
            outRect.bottom = 0//下
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        currentPage++
        getMaterialData(SkuHelper2.getSkuId(context).toInt(), currentPage)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadInitPage()
    }
}
