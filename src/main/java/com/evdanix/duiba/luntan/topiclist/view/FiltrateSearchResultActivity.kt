/*
 * Shows a list of forum topics filtered by an entry-point code and a search or label value. openMe
 * puts these values into the launch intent. handleView reads them back, sets the toolbar title and
 * sets up the list view in one of four modes, passing this activity as its IView2. business then
 * starts the first load and connects the refresh layout's pull-to-refresh and load-more gestures
 * to the list view. The IView2 overrides here switch progress and empty-state placeholders, and
 * their retry actions reload the list.
 */
package com.evdanix.duiba.luntan.topiclist.view

import android.app.Activity
import android.content.Context
import android.view.View
import com.evdanix.duiba.base_core.eventbus.LoginSuccessEvent
import com.evdanix.duiba.base_core.global.config.ApkLevelHelper
import com.evdanix.duiba.duiabang_core.IView2
import com.evdanix.duiba.duiabang_core.baseui.BaseActivity
import com.evdanix.duiba.duiabang_core.bean.BaseSubstituteEnum
import com.evdanix.duiba.duiabang_core.utils.ViewClickUtils
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.http.ForumHttpApi
import com.evdanix.duiba.luntan.label.entity.LabelLunTanHomeSearch
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tencent.mars.xlog.Log
import kotlinx.android.synthetic.main.lt_activity_filtrate_search_topic_result.*
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity
import utils.ToastUtils

/**
 * 描    述：筛选搜索结果页面
 */
class FiltrateSearchResultActivity : BaseActivity(), IView2 {

    /**
     * These keys are shared by openMe and handleView, so renaming one without the other makes
     * handleView read only its defaults.
     */
    companion object {
        val INTENT_USE_WHERE = "useWhere"
        val INTENT_LABEL_TYPE = "labelType"
        val INTENT_SHOW_VALUE = "showLabel"
        val INTENT_SEARCH_VALUE = "searchValue"

        fun openMe(
                activity: Activity,
                useWhere: Int,
                labelType: Long = LabelLunTanHomeSearch.TYPE_KEY_WORD,
                showLabel: String = "") {
            // Forwards to the five-argument overload with an empty searchValue, so only the
            // toolbar label comes from the caller.
            return openMe(activity, useWhere, labelType, "", showLabel)
        }


        fun openMe(
                activity: Activity,
                useWhere: Int,
                labelType: Long = LabelLunTanHomeSearch.TYPE_KEY_WORD,
                searchValue: String = "",
                showLabel: String = "") {
            // Anko builds the Intent from these pairs. useWhere stays an Int and labelType a Long,
            // matching getIntExtra and getLongExtra in handleView; a type mismatch would make
            // those reads fall back to their defaults.
            activity.startActivity<FiltrateSearchResultActivity>(
                    INTENT_USE_WHERE to useWhere,
                    INTENT_LABEL_TYPE to labelType,
                    INTENT_SHOW_VALUE to showLabel,
                    INTENT_SEARCH_VALUE to searchValue
            )
        }
    }

    override fun setLayoutRes(): Int = R.layout.lt_activity_filtrate_search_topic_result

    override fun handleView() {
        // Missing extras fall back to USE_WHERE_HOME_PAGE_NONE and TYPE_KEY_WORD.
        val useWhere = intent.getIntExtra(INTENT_USE_WHERE, IForumListRVView.USE_WHERE_HOME_PAGE_NONE)
        val labelType: Long = intent.getLongExtra(INTENT_LABEL_TYPE, LabelLunTanHomeSearch.TYPE_KEY_WORD)
        // getStringExtra can return null, and that value is passed unchanged to the title and the
        // init calls.
        val searchValue = intent.getStringExtra(INTENT_SEARCH_VALUE)
        val showValue = intent.getStringExtra(INTENT_SHOW_VALUE)
        bang_tool_bar_title_tv.text = showValue

        // A subject-less when is used so the last branches can test the build level instead of
        // useWhere; conditions are checked top to bottom.
        when {
            useWhere == IForumListRVView.USE_WHERE_SHE_QU_MAIN_PAGE_SEARCH -> {
                lt_activity_filtrate_search_topic_result_frv.initForumListRVBySheQuHomePageFiltrate(
                        this,
                        useWhere,
                        labelType,
                        searchValue
                )
            }


            useWhere == IForumListRVView.USE_WHERE_SHE_QU_QIU_ZHU_SEARCH -> {
                lt_activity_filtrate_search_topic_result_frv.initForumListRVBySheQuHomePageSearch(
                        this,
                        useWhere,
                        searchValue
                )
            }

            useWhere == IForumListRVView.USE_WHERE_SHE_QU_DIAN_TAI_SEARCH -> {
                lt_activity_filtrate_search_topic_result_frv.initForumListRVByDianTaiSearch(
                        this,
                        useWhere,
                        searchValue
                )
            }

            useWhere == IForumListRVView.USE_WHERE_SHE_QU_QIU_ZHU_FIXED_NOFIX -> {
                // Any labelType other than TYPE_FIXED maps to NO_FIX. For example, the default
                // TYPE_KEY_WORD gives QIUZHU_TYPE_NO_FIX, and only TYPE_FIXED gives
                // QIUZHU_TYPE_FIXED.
                val qiuzhuType = if (labelType == LabelLunTanHomeSearch.TYPE_NO_FIX) {
                    ForumHttpApi.HTTP_ACTION_TOPIC_LIST_QIUZHU_TYPE_NO_FIX
                } else if (labelType == LabelLunTanHomeSearch.TYPE_FIXED) {
                    ForumHttpApi.HTTP_ACTION_TOPIC_LIST_QIUZHU_TYPE_FIXED
                } else {
                    ForumHttpApi.HTTP_ACTION_TOPIC_LIST_QIUZHU_TYPE_NO_FIX
                }

                lt_activity_filtrate_search_topic_result_frv.initForumListRVByQiuZhuFiltrate(
                        this,
                        useWhere,
                        qiuzhuType
                )
            }

            // An unmatched useWhere throws in non-release builds; release builds log it and close
            // the screen instead.
            ApkLevelHelper.APK_LEVEL != ApkLevelHelper.APK_LEVEL_RELEASE -> {
                throw IllegalArgumentException("暂不支持该搜索类型 mUseWhere = " + useWhere)
            }
            else -> {
                Log.e(
                        "FiltrateSearchResultActivity",
                        "暂不支持该搜索类型 mUseWhere = " + useWhere
                )
                finish()
            }
        }
    }

    override fun business() {
        ViewClickUtils.clicks(bang_tool_bar_back_itv, this)
        // Progress is shown before the first load and hidden only when startLoad calls back
        // onComplete.
        showLodding()
        lt_activity_filtrate_search_topic_result_frv.startLoad(onComplete = {
            dismissLodding()
        })

        lt_activity_filtrate_search_topic_result_srl
            .setOnRefreshListener(OnRefreshListener {
                // Clears any placeholder first so refreshed rows are not hidden behind it;
                // finishRefresh(0) ends the header animation with no delay once the list reports
                // completion.
                dismissEmpty()
                lt_activity_filtrate_search_topic_result_frv.pullRefresh(
                    onComplete = {
                        lt_activity_filtrate_search_topic_result_srl
                                .finishRefresh(0)
                    }
                )
            })

        lt_activity_filtrate_search_topic_result_srl
            .setOnLoadMoreListener(OnLoadMoreListener {
                // finishLoadMore(0) closes the footer with no delay after the list's load-more
                // completes.
                lt_activity_filtrate_search_topic_result_frv
                    .pullDownLoadMore(
                        onComplete = {
                            lt_activity_filtrate_search_topic_result_srl
                                    .finishLoadMore(0)
                        }
                    )
            })
    }


    /**
     * Returns the application context, not the activity, so code holding it does not reference
     * this activity.
     */
    override fun mContext(): Context = applicationContext


    override fun showToast(toastString: String) {
        ToastUtils.showToast(applicationContext, toastString)
    }


    override fun click(view: View) {
        when (view) {
            bang_tool_bar_back_itv -> this.finish()
        }
    }


    override fun showLodding() {
        showProgress()
    }

    override fun dismissLodding() {
        this.hideProgress()
    }

    override fun showNoNetPlaceholder(throwable: Throwable) {
        // The retry reloads the list. The placeholder is removed only when the result is non-empty
        // and the adapter has at least one item; otherwise it stays. The adapter!! assumes the
        // list view already has an adapter.
        showEmpty(BaseSubstituteEnum.noNet, {
            this@FiltrateSearchResultActivity.showLodding()
            lt_activity_filtrate_search_topic_result_frv.reLoad(onComplete = {
                this@FiltrateSearchResultActivity.dismissLodding()
                if (!it.isNullOrEmpty() && lt_activity_filtrate_search_topic_result_frv.adapter!!.itemCount > 0) {
                    this@FiltrateSearchResultActivity.dismissEmpty()
                }
            })
        })
    }

    override fun showNoDataPlaceholder(throwable: Throwable) {
        // Posted to the list view's queue so it runs after the current work on the main thread.
        // Refresh and load-more are turned off so no gestures reach an empty list.
        lt_activity_filtrate_search_topic_result_frv.post {
            showEmpty(BaseSubstituteEnum.dataEmpty)
            this@FiltrateSearchResultActivity.lt_activity_filtrate_search_topic_result_srl.setEnableLoadMore(false)
            this@FiltrateSearchResultActivity.lt_activity_filtrate_search_topic_result_srl.setEnableRefresh(false)
        }
    }

    override fun showWrongStatePlaceholder(throwable: Throwable) {
        // Same retry flow as the no-network case, with the null check written out.
        this@FiltrateSearchResultActivity.showEmpty(BaseSubstituteEnum.loadingFail, {
            this@FiltrateSearchResultActivity.showLodding()
            lt_activity_filtrate_search_topic_result_frv.reLoad(onComplete = {
                this@FiltrateSearchResultActivity.dismissLodding()
                if (null != it && it.isNotEmpty() && lt_activity_filtrate_search_topic_result_frv.adapter!!.itemCount > 0) {
                    this@FiltrateSearchResultActivity.dismissEmpty()
                }
            })
        })
    }

    /**
     * Other errors only show a toast; no placeholder is shown and the list state is left as it is.
     */
    override fun showOtherWrongPlaceholder(throwable: Throwable) {
        val msg = getString(R.string.mobile_wrong_server_exception)
        showToast(msg)
    }

    /**
     *登录之后的处理
     */
    @Subscribe
    fun onLoginSuccess(logiusucces: LoginSuccessEvent) {
        // autoRefresh(0) starts a refresh at once, which fires the OnRefreshListener set in
        // business and so calls pullRefresh. The safe call skips this when the view is null.
        lt_activity_filtrate_search_topic_result_srl?.autoRefresh(0)
    }

    override fun onStop() {
        super.onStop()
        // The list view is released only when the activity is finishing, so a screen that is just
        // going to the background keeps its list.
        if (isFinishing) {
            lt_activity_filtrate_search_topic_result_frv?.onDestroy()
        }
    }
}
