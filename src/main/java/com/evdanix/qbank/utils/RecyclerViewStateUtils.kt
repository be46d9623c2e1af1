/*
 * Reads and sets the state of a loading footer on the wrong-set list adapter, adding the footer
 * when needed. Only recycler views whose adapter is QbankWrongNewsetRecyclerViewAdapter are
 * touched; any other adapter yields Normal or no change. Each read casts the footer to
 * QbankWrongLoadingFooter.
 */
package com.evdanix.qbank.utils

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.qbank.adpater.wrongset.QbankWrongNewsetRecyclerViewAdapter
import com.evdanix.qbank.ui.wrongset.view.QbankWrongLoadingFooter

class RecyclerViewStateUtils {

    companion object {
        /**
         * Returns Normal when there is no such adapter or no footer, so callers see the same idle
         * state in both cases.
         */
        fun getFooterViewState(recyclerView: RecyclerView): QbankWrongLoadingFooter.State {
            val adapter = recyclerView.adapter
            if (adapter != null && adapter is QbankWrongNewsetRecyclerViewAdapter) {
                if (adapter.getFooterViewsCount() > 0) {
                    val footerView = adapter.getFooterView() as QbankWrongLoadingFooter
                    return footerView.state
                } else {
                    return QbankWrongLoadingFooter.State.Normal
                }
            } else {
                return QbankWrongLoadingFooter.State.Normal
            }
        }

        /**
         * 设置状态
         *
         * @param pageSize    每页请求的数量
         */
        fun setFooterViewState(instance: Activity?, recyclerView: RecyclerView, pageSize: Int, state: QbankWrongLoadingFooter.State,
                               errorListener: View.OnClickListener?) {
            // Skips updates for a missing or finishing activity, because a new footer is built
            // from it.
            if (instance == null || instance.isFinishing)
                return
            val adapter = recyclerView.adapter
            if (adapter != null && adapter is QbankWrongNewsetRecyclerViewAdapter) {
                val innerAdapter = adapter.innerAdapter
                val itemCount = innerAdapter?.itemCount
                //第一页如果不够一页就不显示footerView
                if (itemCount!! < pageSize) {
                    return
                }
                if (adapter.getFooterViewsCount() > 0) {
                    val footerView = adapter.getFooterView() as QbankWrongLoadingFooter
                    footerView.setState(state)
                    // The retry click listener is attached only for the network-error state.
                    if (state == QbankWrongLoadingFooter.State.NetWorkError) {
                        footerView.setOnClickListener(errorListener)
                    }
                } else {
                    val footerView = QbankWrongLoadingFooter(instance)
                    footerView.setState(state)
                    if (state == QbankWrongLoadingFooter.State.NetWorkError) {
                        footerView.setOnClickListener(errorListener)
                    }
                    adapter.addFooterView(footerView)
                }

                // Scrolls to the last position of the outer adapter so the footer just set is
                // visible.
                recyclerView.scrollToPosition(adapter.itemCount - 1)
            }
        }

        /**
         * Only updates an existing footer; unlike the overload it never creates one, checks no
         * page size and attaches no listener.
         */
        fun setFooterViewState(recyclerView: RecyclerView, state: QbankWrongLoadingFooter.State) {
            val adapter = recyclerView.adapter
            if (adapter != null && adapter is QbankWrongNewsetRecyclerViewAdapter) {
                if (adapter.getFooterViewsCount() > 0) {
                    val footerView = adapter.getFooterView() as QbankWrongLoadingFooter
                    footerView.setState(state)
                }
            }
        }
    }
}
