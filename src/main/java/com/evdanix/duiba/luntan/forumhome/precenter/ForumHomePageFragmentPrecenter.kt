/*
 * Presenter for the forum home page. Start and refresh first reload the filter labels, then ask
 * the fragment's top list and main list to load, while ads arrive through an RxJava Observer. The
 * caller's onComplete is handed only to the main list's callback, so the labels and the top list
 * can still be loading when it runs. reLoad does exactly what pullRefresh does.
 */
package com.evdanix.duiba.luntan.forumhome.precenter

import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner
import com.evdanix.duiba.duiabang_core.IPrecenter3
import com.evdanix.duiba.luntan.forumhome.view.ForumHomePageFragment
import com.evdanix.duiba.luntan.label.entity.LabelLunTanHomeSearch
import com.evdanix.duiba.luntan.label.module.ForumHomePageFiltrateLabelmodule
import com.evdanix.posters.model.PosterBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 论坛首页：筛选标签、置顶帖、帖子列表与广告的加载。
 */
class ForumHomePageFragmentPrecenter(val forumHomePageFragment: ForumHomePageFragment) : IPrecenter3 {

    private val labelModule = ForumHomePageFiltrateLabelmodule()

    override fun getAd() {
        labelModule.getLunTanAd(forumHomePageFragment, object : Observer<List<PosterBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: List<PosterBean>) {
                forumHomePageFragment.getAd(t)
            }

            // An error still reaches the fragment, as a null list, so the fragment's getAd must
            // accept null.
            override fun onError(e: Throwable) {
                forumHomePageFragment.getAd(null)
            }

            override fun onComplete() {
            }
        })
    }

    /** 筛选标签：失败时用缓存或隐藏标签栏 */
    private fun loadLabel() {
        labelModule.getTopicListLunTanHomeMainFiltrateLabel(forumHomePageFragment, SkuHelper.GROUP_ID.toLong(),
                object : OnHttpResponseListenner<List<LabelLunTanHomeSearch>> {
                    override fun onSuccsess(data: List<LabelLunTanHomeSearch>?) {
                        forumHomePageFragment.notifyLabelRecyclerViewDataChage(data?.toMutableList())
                    }

                    // Failure passes on whatever data the listener got, possibly cached, exactly
                    // as success does. A null stays null rather than becoming an empty list.
                    override fun onFailure(data: List<LabelLunTanHomeSearch>?, throwable: Throwable) {
                        forumHomePageFragment.notifyLabelRecyclerViewDataChage(data?.toMutableList())
                    }
                })
    }

    override fun startLoad(onComplete: (() -> Unit)?) {
        loadLabel()
        forumHomePageFragment.getForumListTop3RV().startLoad { }
        forumHomePageFragment.getForumListRV().startLoad { onComplete?.invoke() }
    }

    override fun pullRefresh(onComplete: (() -> Unit)?) {
        loadLabel()
        forumHomePageFragment.getForumListTop3RV().pullRefresh { }
        forumHomePageFragment.getForumListRV().pullRefresh { onComplete?.invoke() }
    }

    /**
     * Load-more touches only the main list, so the labels and the top list keep what they show.
     */
    override fun pullDownLoadMore(onComplete: (() -> Unit)?) {
        forumHomePageFragment.getForumListRV().pullDownLoadMore { onComplete?.invoke() }
    }

    override fun reLoad(onComplete: (() -> Unit)?) {
        pullRefresh(onComplete)
    }
}
