/*
 * Shows a forum topic list filtered by a label type or search text, with pull-to-refresh and
 * load-more. newInstance packs the mode, label type and search value into the arguments, and
 * handleView reads them back to pick how the list view is set up. business then starts the first
 * load and wires the refresh layout's callbacks to the list. RxBus string messages can swap in a
 * new search value or force a refresh after login or logout. The list's error callbacks show
 * placeholders whose retry action reloads the list.
 */
package com.evdanix.duiba.luntan.topiclist.view

import android.content.Context
import android.os.Bundle
import android.view.View

import com.evdanix.duiba.base_core.eventbus.LoginSuccessEvent
import com.evdanix.duiba.base_core.eventbus.SkuChangeEvent
import com.evdanix.duiba.duiabang_core.IView2
import com.evdanix.duiba.duiabang_core.baseui.BaseFragment
import com.evdanix.duiba.duiabang_core.bean.BaseSubstituteEnum
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.forumhome.view.IMainPageFragmentSuperView
import com.evdanix.duiba.luntan.label.entity.LabelLunTanHomeSearch
import com.evdanix.duiba.luntan.topiclist.view.IForumListRVView.Companion.USE_WHERE_HOME_PAGE_NONE
import com.evdanix.duiba.luntan.topiclist.view.IForumListRVView.Companion.USE_WHERE_SHE_QU_MAIN_PAGE_SEARCH
import com.evdanix.duiba.luntan.topiclist.view.IForumListRVView.Companion.USE_WHERE_SHE_QU_QIU_ZHU_SEARCH
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import utils.ToastUtils

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.lt_fragment_filtrate_search_topic_result.*

import com.scwang.smartrefresh.layout.api.RefreshLayout

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import rxbus.RxBus

import org.greenrobot.eventbus.Subscribe

class FiltrateSearchResultFragment : BaseFragment(), IView2, IMainPageFragmentSuperView {
    /**
     * These three fields stay null until handleView copies them from the arguments; the message
     * handlers later reuse them.
     */
    var mUseWhere: Int? = null
    var mLabelType: Long? = null
    var mSearchValue: String? = null

    companion object {
        /**
         * Bundle keys are shared by newInstance, which writes them, and handleView, which reads
         * them; the private setters keep other classes from changing them.
         */
        var INTENT_USE_WHERE = "useWhere"
            private set
        var INTENT_LABEL_TYPE = "labelType"
            private set
        var INTENT_SEARCH_VALUE = "searchValue"
            private set


        /**
         * 根据标签筛选结果
         *
         * @param searchValue 搜索内容
         */
        fun newInstance(useWhere: Int, labelType: Long, searchValue: String): FiltrateSearchResultFragment {
            // Values go through the arguments bundle rather than the constructor, so they are
            // still there when the fragment is recreated.
            val fragment = FiltrateSearchResultFragment()
            val bundle = Bundle()
            bundle.putInt(INTENT_USE_WHERE, useWhere)
            bundle.putLong(INTENT_LABEL_TYPE, labelType)
            bundle.putString(INTENT_SEARCH_VALUE, searchValue)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun click(view: View) {
        TODO("not implemented")
    }

    @Suppress("RECEIVER_NULL_TO_NOT_NULL_TYPE_MISMATCH_WARNING")
    override fun business() {
        // After the first load, both the empty placeholder and the progress indicator are hidden.
        lt_fragment_filtrate_search_topic_result_frv.startLoad {
            dismissEmpty()
            dismissLodding()
        }
        // A pull clears any empty placeholder first, then finishRefresh(0) stops the header with
        // no delay once pullRefresh calls back.
        lt_activity_filtrate_search_topic_result_srl.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                dismissEmpty()
                lt_fragment_filtrate_search_topic_result_frv.pullRefresh {
                    lt_activity_filtrate_search_topic_result_srl.finishRefresh(0)
                }
            }
        })
        // Load-more works like refresh but leaves the placeholder alone and ends the footer
        // through finishLoadMore(0).
        lt_activity_filtrate_search_topic_result_srl.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                lt_fragment_filtrate_search_topic_result_frv.pullDownLoadMore {
                    lt_activity_filtrate_search_topic_result_srl.finishLoadMore(0)
                }
            }
        })
    }

    override fun dismissLodding() {
        hideProgress()
    }

    override fun handleView() {
        // A missing key falls back to the given default, but null arguments leave the field null.
        // A null mUseWhere matches neither branch, so the !! calls below only run when the
        // arguments were present.
        mUseWhere = arguments?.getInt(INTENT_USE_WHERE, USE_WHERE_HOME_PAGE_NONE)
        mLabelType = arguments?.getLong(INTENT_LABEL_TYPE, LabelLunTanHomeSearch.TYPE_KEY_WORD)
        mSearchValue = arguments?.getString(INTENT_SEARCH_VALUE)
        // Only these two modes set up the list; any other mode leaves it uninitialised.
        if (mUseWhere == USE_WHERE_SHE_QU_MAIN_PAGE_SEARCH) {
            lt_fragment_filtrate_search_topic_result_frv.initForumListRVBySheQuHomePageFiltrate(this, mUseWhere!!, mLabelType!!, mSearchValue)
        } else if (mUseWhere == USE_WHERE_SHE_QU_QIU_ZHU_SEARCH) {
            lt_fragment_filtrate_search_topic_result_frv.initForumListRVBySheQuHomePageSearch(this, mUseWhere!!, mSearchValue)
        }
        // 消息中含有 "label value" 时，取其后的值作为搜索内容并重新加载列表
        RxBus.getDefault().toObservable(String::class.java)
                .compose<String>(this.bindToLifecycle())
                .subscribe(Consumer<String> { valueString ->
                    if (valueString.contains("label value")) {
                        // Index 11 is the length of "label value", so the text after it is parsed
                        // as an integer. For example, "label value42" gives 42. Zero or a negative
                        // number is ignored.
                        val valueLabel = valueString.substring(11, valueString.length).toInt()
                        if (valueLabel > 0) {
                            mSearchValue = valueString.substring(11, valueString.length)
                            if (mUseWhere == USE_WHERE_SHE_QU_MAIN_PAGE_SEARCH) {
                                lt_fragment_filtrate_search_topic_result_frv.initForumListRVBySheQuHomePageFiltrate(this, mUseWhere!!, mLabelType!!, mSearchValue)
                            } else if (mUseWhere == USE_WHERE_SHE_QU_QIU_ZHU_SEARCH) {
                                lt_fragment_filtrate_search_topic_result_frv.initForumListRVBySheQuHomePageSearch(this, mUseWhere!!, mSearchValue)
                            }
                            // After the list is set up again with the new value, this scrolls it
                            // to the top and refreshes it so the new search takes effect.
                            onSkuChange()
                        }
                    }
                }, Consumer<Throwable> { throwable -> throwable.printStackTrace() })
        // 登录或退出登录后自动刷新
        RxBus.getDefault().toObservable(String::class.java)
                .compose<String>(this.bindToLifecycle())
                .subscribe(Consumer<String> { valueString ->
                    if (valueString == "退出登录成功" || valueString == "登录成功") {
                        // The safe call skips the refresh when the synthetic view lookup returns
                        // null.
                        lt_activity_filtrate_search_topic_result_srl?.autoRefresh(0)
                    }
                }, Consumer<Throwable> { throwable -> throwable.printStackTrace() })

    }

    override fun mContext(): Context {
        return mContext
    }

    /**
     * EventBus route for a login, with the same refresh as the RxBus login message.
     */
    @Subscribe
    fun onLoginSuccess(onLoginSuccessEvent: LoginSuccessEvent) {
        lt_activity_filtrate_search_topic_result_srl?.autoRefresh(0)
    }

    /**
     * Scrolling to the top first means the refreshed results appear from their beginning.
     */
    override fun onSkuChange() {
        lt_fragment_filtrate_search_topic_result_frv?.scrollTo(0, 0)
        lt_activity_filtrate_search_topic_result_srl?.autoRefresh(0)
    }

    @Subscribe
    internal fun onSkuChange(skuChangeEvent: SkuChangeEvent) {
    }

    override fun setLayoutRes(): Int {
        return R.layout.lt_fragment_filtrate_search_topic_result
    }

    override fun showLodding() {
        showProgress()
    }

    override fun showNoDataPlaceholder(throwable: Throwable) {
        // Posting puts the placeholder after work already queued on the list view, rather than
        // showing it right away.
        lt_fragment_filtrate_search_topic_result_frv.post {
            showEmpty(BaseSubstituteEnum.dataEmpty)
        }


    }

    /**
     * The retry action shows progress and reloads. The placeholder is removed only when the reload
     * returns a non-empty result and the adapter holds items; otherwise it stays so the user can
     * retry again.
     */
    override fun showNoNetPlaceholder(throwable: Throwable) {
        showEmpty(BaseSubstituteEnum.noNet) {
            showLodding()
            lt_fragment_filtrate_search_topic_result_frv.reLoad {
                dismissLodding()
                if (it != null && !it.isEmpty() && lt_fragment_filtrate_search_topic_result_frv.adapter!!.itemCount > 0) {
                    dismissEmpty()
                }
            }
        }
    }

    /**
     * Other errors only show a toast and leave the list and placeholders as they are.
     */
    override fun showOtherWrongPlaceholder(throwable: Throwable) {
        showToast(getString(R.string.mobile_wrong_server_exception))
    }

    override fun showToast(toastString: String) {
        ToastUtils.show(mContext, toastString)
    }

    /**
     * Same retry flow as the no-network case, but with the loading-failed placeholder.
     */
    override fun showWrongStatePlaceholder(throwable: Throwable) {
        showEmpty(BaseSubstituteEnum.loadingFail) {
            showLodding()
            lt_fragment_filtrate_search_topic_result_frv.reLoad {
                dismissLodding()
                if (it != null && !it.isEmpty() && lt_fragment_filtrate_search_topic_result_frv.adapter!!.itemCount > 0) {
                    dismissEmpty()
                }
            }
        }
    }

}
