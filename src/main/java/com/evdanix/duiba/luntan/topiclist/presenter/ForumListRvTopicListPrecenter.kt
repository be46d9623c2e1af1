/*
 * Loads one page of forum topics into a list view and reports the result back to it. The view's
 * useWhere picks the request, and on the community search screen lunTanHomePageSearchType picks it
 * too. The request goes to TopicListModuleImp with the current user id, the SKU id, the view's
 * paging cursor and a page size of 10. Every listener puts its Disposable into the view's
 * disposables and sends the result to one of two shared handlers, which update the view and then
 * call the caller's onComplete. Paging cursors (pageIndex, lastMinTopicId, lastMinCollectId,
 * lastInsertMinId) are read from the view when the call is made and never written here, so the
 * view must set them before startLoad runs.
 */
package com.evdanix.duiba.luntan.topiclist.presenter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evdanix.duiba.base_core.global.config.ApkLevelHelper
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.base_core.kt.ext.HttpApiWrongState
import com.evdanix.duiba.base_core.kt.ext.getBaseModleNoInfo
import com.evdanix.duiba.base_core.kt.ext.getHttpApiFailureCause
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.http.ForumHttpApi
import com.evdanix.duiba.luntan.label.entity.LabelLunTanHomeSearch
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneral
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneralTop3
import com.evdanix.duiba.luntan.topiclist.entity.TopicSpecial
import com.evdanix.duiba.luntan.topiclist.module.ITopicListModule
import com.evdanix.duiba.luntan.topiclist.module.TopicListModuleImp
import com.evdanix.duiba.luntan.topiclist.view.ForumListRV
import com.evdanix.duiba.luntan.topiclist.view.IForumListRVView
import com.tencent.mars.xlog.Log
import sku.SkuHelper2
import session.UserSession
import io.reactivex.disposables.Disposable

/**
 * 列表RV 加载topic数据的逻辑
 */
class ForumListRvTopicListPrecenter(val iForumListRVView: IForumListRVView) : ITopicListPrecenter {

    /**
     * The tag is used only by the Log.e calls in the failure branches of startLoad and by the
     * unsupported-type logs.
     */
    companion object {
        // javaClass 在伴生对象中指向 Companion 本身，所以用 ::class.java 取本类名
        val TAG = ForumListRvTopicListPrecenter::class.java.simpleName
    }

    /**
     * This is nullable and mutable. Every request goes through ?., so if it is set to null,
     * startLoad sends nothing, no listener fires, and onComplete is never called.
     */
    var topicListModule: ITopicListModule? = null

    init {
        // The module is created once per presenter, so all loads from one view share the same
        // module instance.
        topicListModule = TopicListModuleImp()
    }

    /**
     * This is a single if/else chain on useWhere, so each call sends at most one request. Branches
     * page in different ways: some by pageIndex, most by lastMinTopicId, and the collection lists
     * by lastMinCollectId. A useWhere that matches no branch is only logged in release builds and
     * throws in all others.
     */
    override fun startLoad(onComplete: ((List<MultiItemEntity>) -> Unit)?) {
        // The home-page top-3 request takes no paging argument, so every call asks for the whole
        // list again.
        if (iForumListRVView.useWhere == IForumListRVView.USE_WHERE_HOME_PAGE_TOT3) {
            //首页top3
            topicListModule?.getTopicListMainPageTop3(UserSession.getUid(), SkuHelper2.getSkuId(ApplicationHelper.mAppContext), object : OnHttpResponseListenner2<List<TopicSpecial>> {
                // Adding the Disposable to the view's collection ties the pending request to the
                // view. Every branch below repeats this step.
                override fun onSubscribe(disposable: Disposable) {
                    iForumListRVView.disposables.add(disposable)
                }

                override fun onSuccsess(datas: List<TopicSpecial>?) {
                    onTopicListHttpApiSuccsess(datas, onComplete)
                }

                override fun onFailure(datas: List<TopicSpecial>?, throwable: Throwable) {
                    onTopicListHttpApiFailure(datas, throwable, onComplete)
                }
            })
        }else if (iForumListRVView.useWhere == IForumListRVView.USE_WHERE_HOME_PAGE_MORE) {
            //更多页面 - 查找最后一个dtType为1的topic
            var topicFixedType1Option = iForumListRVView.datas.lastOrNull { it.dtType == 1 }
            // lastTopicId stays 0 on a first load or refresh. Otherwise it is the id of the last
            // dtType 1 row, or 0 if there is none. Example: rows with dtType 1 ids 50 and 42,
            // followed by a dtType 2 row, give lastTopicId 42.
            var lastTopicId = 0L
            if (!iForumListRVView.isFirstOrRefreshLoad()) {
                lastTopicId = topicFixedType1Option?.id ?: 0L
            }
            // This branch pages by pageIndex with size 10 and also passes lastTopicId as the final
            // argument.
            topicListModule?.getTopicListMainPageGeneral(UserSession.getUid(), SkuHelper2.getSkuId(ApplicationHelper.mAppContext), iForumListRVView.pageIndex, 10, object : OnHttpResponseListenner2<List<TopicGeneral>> {
                override fun onSubscribe(disposable: Disposable) {
                    iForumListRVView.disposables.add(disposable)
                }

                override fun onSuccsess(datas: List<TopicGeneral>?) {
                    onTopicListHttpApiSuccsess(datas, onComplete)
                }

                override fun onFailure(datas: List<TopicGeneral>?, throwable: Throwable) {
                    // Logging pageIndex here shows which page failed; the shared failure handler
                    // then decides what the user sees.
                    Log.e(TAG,"getTopicListMainPageGeneral onFailure pageIndex = "+iForumListRVView.pageIndex+" ")
                    onTopicListHttpApiFailure(datas, throwable, onComplete)
                }
            },lastTopicId)

        } else if (iForumListRVView.useWhere == IForumListRVView.USE_WHERE_SHE_QU_MAIN_PAGE) {
            //社区主页 - 全部
            var topicFixedType1Option = iForumListRVView.datas.lastOrNull { it.dtType == 1 }
            // As above, it is 0 for a first load or refresh, else the id of the last dtType 1 row,
            // else 0.
            var lastTopicId = 0L
            if (!iForumListRVView.isFirstOrRefreshLoad()) {
                lastTopicId = topicFixedType1Option?.id ?: 0L
            }
            // This list uses two cursors from the view, lastMinTopicId and lastInsertMinId, with a
            // page size of 10, plus lastTopicId as a trailing argument. pageIndex is not sent.
            topicListModule?.getTopicListLunTanHomeMain(UserSession.getUid(), SkuHelper2.getSkuId(ApplicationHelper.mAppContext), iForumListRVView.lastMinTopicId, 10, 0, iForumListRVView.lastInsertMinId, object : OnHttpResponseListenner2<List<TopicGeneral>> {
                override fun onSubscribe(disposable: Disposable) {
                    iForumListRVView.disposables.add(disposable)
                }

                override fun onSuccsess(datas: List<TopicGeneral>?) {
                    onTopicListHttpApiSuccsess(datas, onComplete)
                }

                override fun onFailure(datas: List<TopicGeneral>?, throwable: Throwable) {
                    // The log records lastMinTopicId because that, not pageIndex, is the cursor
                    // for this request.
                    Log.e(TAG,"getTopicListLunTanHomeMain onFailure lastMinTopicId = "+iForumListRVView.lastMinTopicId+" ")
                    onTopicListHttpApiFailure(datas, throwable, onComplete)
                }
            },lastTopicId)
        }else if (iForumListRVView.useWhere == IForumListRVView.USE_WHERE_SHE_QU_MAIN_PAGE_SEARCH) {
            //社区主页 - 搜索  -筛选、关键词、话题
            if(iForumListRVView.lunTanHomePageSearchType == LabelLunTanHomeSearch.TYPE_LABEL){
                //标签搜索
                topicListModule?.getTopicListLunTanHomeMainFiltrateLabel(UserSession.getUid(), ForumHttpApi.GET_TOPIC_LIST_LUN_TAN_HOME_MAIN_SEARCH_TYPE_ALL, SkuHelper2.getSkuId(ApplicationHelper.mAppContext),iForumListRVView.labelId,iForumListRVView.pageIndex, 10, object : OnHttpResponseListenner2<List<TopicGeneral>> {
                    override fun onSubscribe(disposable: Disposable) {
                        iForumListRVView.disposables.add(disposable)
                    }
                    override fun onSuccsess(datas: List<TopicGeneral>?) {
                        onTopicListHttpApiSuccsess(datas, onComplete)
                    }
                    override fun onFailure(datas: List<TopicGeneral>?, throwable: Throwable) {
                        // The log includes the search type so failures from the different filter
                        // branches can be told apart.
                        Log.e(TAG,"getTopicListLunTanHomeMainFiltrateLabel 首页 onFailure pageIndex = "+iForumListRVView.pageIndex+" , type = "+iForumListRVView.lunTanHomePageSearchType)
                        onTopicListHttpApiFailure(datas, throwable, onComplete)
                    }
                })
            }else if(iForumListRVView.lunTanHomePageSearchType == LabelLunTanHomeSearch.TYPE_EXAMPLE){
                //例行搜索
                topicListModule?.getTopicListLunTanHomeMainFiltrateExample(UserSession.getUid(), ForumHttpApi.GET_TOPIC_LIST_LUN_TAN_HOME_MAIN_SEARCH_TYPE_ALL, SkuHelper2.getSkuId(ApplicationHelper.mAppContext),iForumListRVView.exampleId,iForumListRVView.pageIndex, 10, object : OnHttpResponseListenner2<List<TopicGeneral>> {
                    override fun onSubscribe(disposable: Disposable) {
                        iForumListRVView.disposables.add(disposable)
                    }
                    override fun onSuccsess(datas: List<TopicGeneral>?) {
                        onTopicListHttpApiSuccsess(datas, onComplete)
                    }
                    override fun onFailure(datas: List<TopicGeneral>?, throwable: Throwable) {
                        Log.e(TAG,"getTopicListLunTanHomeMainFiltrateExample 首页 onFailure pageIndex = "+iForumListRVView.pageIndex+" , type = "+iForumListRVView.lunTanHomePageSearchType)
                        onTopicListHttpApiFailure(datas, throwable, onComplete)
                    }
                })
            }else if(iForumListRVView.lunTanHomePageSearchType == LabelLunTanHomeSearch.TYPE_CATEGORY){
                //分类搜索
                topicListModule?.getTopicListLunTanHomeMainFiltrateCategory(UserSession.getUid(), ForumHttpApi.GET_TOPIC_LIST_LUN_TAN_HOME_MAIN_SEARCH_TYPE_ALL, SkuHelper2.getSkuId(ApplicationHelper.mAppContext),iForumListRVView.categoryId,iForumListRVView.pageIndex, 10, object : OnHttpResponseListenner2<List<TopicGeneral>> {
                    override fun onSubscribe(disposable: Disposable) {
                        iForumListRVView.disposables.add(disposable)
                    }
                    override fun onSuccsess(datas: List<TopicGeneral>?) {
                        onTopicListHttpApiSuccsess(datas, onComplete)
                    }
                    override fun onFailure(datas: List<TopicGeneral>?, throwable: Throwable) {
                        Log.e(TAG,"getTopicListLunTanHomeMainFiltrateCategory 首页 onFailure pageIndex = "+iForumListRVView.pageIndex+" , type = "+iForumListRVView.lunTanHomePageSearchType)
                        onTopicListHttpApiFailure(datas, throwable, onComplete)
                    }
                })
            }else if(iForumListRVView.lunTanHomePageSearchType == LabelLunTanHomeSearch.TYPE_SPECIAL){
                //专题讨论
                topicListModule?.getTopicListLunTanHomeMainFiltrateSpecialTopic(UserSession.getUid(), ForumHttpApi.GET_TOPIC_LIST_LUN_TAN_HOME_MAIN_SEARCH_TYPE_ALL, SkuHelper2.getSkuId(ApplicationHelper.mAppContext),iForumListRVView.specialType,iForumListRVView.pageIndex, 10, object : OnHttpResponseListenner2<List<TopicGeneral>> {
                            override fun onSubscribe(disposable: Disposable) {
                                iForumListRVView.disposables.add(disposable)
                            }
                            override fun onSuccsess(datas: List<TopicGeneral>?) {
                                onTopicListHttpApiSuccsess(datas, onComplete)
                            }
                            override fun onFailure(datas: List<TopicGeneral>?, throwable: Throwable) {
                                Log.e(TAG,"getTopicListLunTanHomeMainFiltrateSpecialTopic 首页 onFailure pageIndex = "+iForumListRVView.pageIndex+" , type = "+iForumListRVView.lunTanHomePageSearchType)
                                onTopicListHttpApiFailure(datas, throwable, onComplete)
                            }
                })
            }else if(iForumListRVView.lunTanHomePageSearchType == LabelLunTanHomeSearch.TYPE_KEY_WORD){
                //关键词搜索
                topicListModule?.getTopicListLunTanHomeMainSearchKeyWord(UserSession.getUid(), ForumHttpApi.GET_TOPIC_LIST_LUN_TAN_HOME_MAIN_SEARCH_TYPE_ALL, SkuHelper2.getSkuId(ApplicationHelper.mAppContext),iForumListRVView.topicKeyword,iForumListRVView.pageIndex, 10, object : OnHttpResponseListenner2<List<TopicGeneral>> {
                    override fun onSubscribe(disposable: Disposable) {
                        iForumListRVView.disposables.add(disposable)
                    }
                    override fun onSuccsess(datas: List<TopicGeneral>?) {
                        onTopicListHttpApiSuccsess(datas, onComplete)
                    }
                    override fun onFailure(datas: List<TopicGeneral>?, throwable: Throwable) {
                        Log.e(TAG,"getTopicListLunTanHomeMainSearchKeyWord 首页 onFailure pageIndex = "+iForumListRVView.pageIndex+" , type = "+iForumListRVView.lunTanHomePageSearchType)
                        onTopicListHttpApiFailure(datas, throwable, onComplete)
                    }
                })
            }else if(iForumListRVView.lunTanHomePageSearchType == LabelLunTanHomeSearch.TYPE_KEY_WORD_NEW_BANG){
                //关键词搜索 - NewBang 接口，不带用户id
                topicListModule?.getTopicListLunTanHomeMainSearchKeyWordNewBang(SkuHelper2.getSkuId(ApplicationHelper.mAppContext),iForumListRVView.topicKeyword, iForumListRVView.pageIndex, 10, object : OnHttpResponseListenner2<List<TopicGeneral>> {
                    override fun onSubscribe(disposable: Disposable) {
                        iForumListRVView.disposables.add(disposable)
                    }
                    override fun onSuccsess(datas: List<TopicGeneral>?) {
                        onTopicListHttpApiSuccsess(datas, onComplete)
                    }
                    override fun onFailure(datas: List<TopicGeneral>?, throwable: Throwable) {
                        Log.e(TAG,"getTopicListLunTanHomeMainSearchKeyWord 首页 onFailure pageIndex = "+iForumListRVView.pageIndex+" , type = "+iForumListRVView.lunTanHomePageSearchType)
                        onTopicListHttpApiFailure(datas, throwable, onComplete)
                    }
                })
            }else {
                // For a search type with no branch, release builds only log an error. No request
                // is sent and onComplete is never called, so a caller waiting on it gets nothing.
                if (ApkLevelHelper.APK_LEVEL == ApkLevelHelper.APK_LEVEL_RELEASE) {
                    Log.e(TAG,"lunTanHomePageSearchType = "+iForumListRVView.lunTanHomePageSearchType + " , 不在当前兼容范围内，若要兼容，@王明")
                } else {
                    // In every non-release APK level an unknown search type throws
                    // IllegalArgumentException from startLoad, before any request is made.
                    throw java.lang.IllegalArgumentException("lunTanHomePageSearchType = "+iForumListRVView.lunTanHomePageSearchType + " , 不在当前兼容范围内，若要兼容，@王明")
                }
            }
        }else if (iForumListRVView.useWhere == IForumListRVView.USE_WHERE_SHE_QU_QIU_ZHU) {
            //社区，主页 求助
            topicListModule?.getTopicListQiuZhu(UserSession.getUid(), SkuHelper2.getSkuId(ApplicationHelper.mAppContext), iForumListRVView.lastMinTopicId, 10, object : OnHttpResponseListenner2<List<TopicGeneral>> {
                override fun onSubscribe(disposable: Disposable) {
                    iForumListRVView.disposables.add(disposable)
                }
                override fun onSuccsess(datas: List<TopicGeneral>?) {
                    onTopicListHttpApiSuccsess(datas, onComplete)
                }
                override fun onFailure(datas: List<TopicGeneral>?, throwable: Throwable) {
                    Log.e(TAG,"getTopicListQiuZhu onFailure lastMinTopicId = "+iForumListRVView.lastMinTopicId+" ")
                    onTopicListHttpApiFailure(datas, throwable, onComplete)
                }
            })
        }else if (iForumListRVView.useWhere == IForumListRVView.USE_WHERE_SHE_QU_QIU_ZHU_FIXED_NOFIX) {
            //求助 - 按 qiuZhuFixedNoFixType 加载
            topicListModule?.getTopicListQiuZhuFixedNoFix(UserSession.getUid(), SkuHelper2.getSkuId(ApplicationHelper.mAppContext), iForumListRVView.lastMinTopicId, 10, iForumListRVView.qiuZhuFixedNoFixType, object : OnHttpResponseListenner2<List<TopicGeneral>> {
                override fun onSubscribe(disposable: Disposable) {
                    iForumListRVView.disposables.add(disposable)
                }
                override fun onSuccsess(datas: List<TopicGeneral>?) {
                    onTopicListHttpApiSuccsess(datas, onComplete)
                }
                override fun onFailure(datas: List<TopicGeneral>?, throwable: Throwable) {
                    Log.e(TAG,"getTopicListQiuZhuFixedNoFix onFailure lastMinTopicId = "+iForumListRVView.lastMinTopicId+" ")
                    onTopicListHttpApiFailure(datas, throwable, onComplete)
                }
            })
        } else if (iForumListRVView.useWhere == IForumListRVView.USE_WHERE_SHE_QU_QIU_ZHU_SEARCH) {
            //社区，主页 求助 搜索，pageIndex
            topicListModule?.getTopicListLunTanHomeMainSearchKeyWord(UserSession.getUid(), ForumHttpApi.GET_TOPIC_LIST_LUN_TAN_HOME_MAIN_SEARCH_TYPE_QIU_ZHU, SkuHelper2.getSkuId(ApplicationHelper.mAppContext), iForumListRVView.topicKeyword, iForumListRVView.pageIndex, 10, object : OnHttpResponseListenner2<List<TopicGeneral>> {
                override fun onSubscribe(disposable: Disposable) {
                    iForumListRVView.disposables.add(disposable)
                }
                override fun onSuccsess(datas: List<TopicGeneral>?) {
                    onTopicListHttpApiSuccsess(datas, onComplete)
                }
                override fun onFailure(datas: List<TopicGeneral>?, throwable: Throwable) {
                    Log.e(TAG,"getTopicListLunTanHomeMainSearchKeyWord 求助 onFailure pageIndex = "+iForumListRVView.pageIndex)
                    onTopicListHttpApiFailure(datas, throwable, onComplete)
                }
            })
        } else if (iForumListRVView.useWhere == IForumListRVView.USE_WHERE_SHE_QU_DIAN_TAI) {
            //社区，专题-点台
            topicListModule?.getTopicListSpecial(UserSession.getUid(), SkuHelper2.getSkuId(ApplicationHelper.mAppContext), TopicSpecial.getTypeByUseWhere(IForumListRVView.USE_WHERE_SHE_QU_DIAN_TAI), iForumListRVView.lastMinTopicId, 10, object : OnHttpResponseListenner2<List<TopicSpecial>> {
                override fun onSubscribe(disposable: Disposable) {
                    iForumListRVView.disposables.add(disposable)
                }

                override fun onSuccsess(datas: List<TopicSpecial>?) {
                    onTopicListHttpApiSuccsess(datas, onComplete)
                }

                override fun onFailure(datas: List<TopicSpecial>?, throwable: Throwable) {
                    Log.e(TAG,"getTopicListSpecial onFailure lastMinTopicId = "+iForumListRVView.lastMinTopicId+" , useWhere = "+IForumListRVView.USE_WHERE_SHE_QU_DIAN_TAI)
                    onTopicListHttpApiFailure(datas, throwable, onComplete)
                }
            })
        }  else if (iForumListRVView.useWhere == IForumListRVView.USE_WHERE_HOME_PAGE_ZI_XUN) {
            //主页-资讯
            topicListModule?.getTopicListSpecial(UserSession.getUid(), SkuHelper2.getSkuId(ApplicationHelper.mAppContext), TopicSpecial.getTypeByUseWhere(IForumListRVView.USE_WHERE_HOME_PAGE_ZI_XUN), iForumListRVView.lastMinTopicId, 10, object : OnHttpResponseListenner2<List<TopicSpecial>> {
                override fun onSubscribe(disposable: Disposable) {
                    iForumListRVView.disposables.add(disposable)
                }

                override fun onSuccsess(datas: List<TopicSpecial>?) {
                    onTopicListHttpApiSuccsess(datas, onComplete)
                }

                override fun onFailure(datas: List<TopicSpecial>?, throwable: Throwable) {
                    Log.e(TAG,"getTopicListSpecial onFailure lastMinTopicId = "+iForumListRVView.lastMinTopicId+" , useWhere = "+IForumListRVView.USE_WHERE_HOME_PAGE_ZI_XUN)
                    onTopicListHttpApiFailure(datas, throwable, onComplete)
                }
            })
        }else if (iForumListRVView.useWhere == IForumListRVView.USE_WHERE_HOME_PAGE_HUO_DONG) {
            //主页-活动
            topicListModule?.getTopicListSpecial(UserSession.getUid(), SkuHelper2.getSkuId(ApplicationHelper.mAppContext), TopicSpecial.getTypeByUseWhere(IForumListRVView.USE_WHERE_HOME_PAGE_HUO_DONG), iForumListRVView.lastMinTopicId, 10, object : OnHttpResponseListenner2<List<TopicSpecial>> {
                override fun onSubscribe(disposable: Disposable) {
                    iForumListRVView.disposables.add(disposable)
                }

                override fun onSuccsess(datas: List<TopicSpecial>?) {
                    onTopicListHttpApiSuccsess(datas, onComplete)
                }

                override fun onFailure(datas: List<TopicSpecial>?, throwable: Throwable) {
                    Log.e(TAG,"getTopicListSpecial onFailure lastMinTopicId = "+iForumListRVView.lastMinTopicId+" , useWhere = "+IForumListRVView.USE_WHERE_HOME_PAGE_HUO_DONG)
                    onTopicListHttpApiFailure(datas, throwable, onComplete)
                }
            })
        }else if (iForumListRVView.useWhere == IForumListRVView.USE_WHERE_SHE_QU_DIAN_TAI_SEARCH) {
            //社区，专题-点台，搜索
            topicListModule?.getTopicListSpecialSearch(UserSession.getUid(), SkuHelper2.getSkuId(ApplicationHelper.mAppContext), TopicSpecial.getTypeByUseWhere(IForumListRVView.USE_WHERE_SHE_QU_DIAN_TAI_SEARCH), iForumListRVView.dianTaiSearchTopicKeyWord, iForumListRVView.pageIndex, 10, object : OnHttpResponseListenner2<List<TopicSpecial>> {
                override fun onSubscribe(disposable: Disposable) {
                    iForumListRVView.disposables.add(disposable)
                }

                override fun onSuccsess(datas: List<TopicSpecial>?) {
                    onTopicListHttpApiSuccsess(datas, onComplete)
                }

                override fun onFailure(datas: List<TopicSpecial>?, throwable: Throwable) {
                    Log.e(TAG,"getTopicListSpecial onFailure lastMinTopicId = "+iForumListRVView.lastMinTopicId+" , useWhere = "+IForumListRVView.USE_WHERE_HOME_PAGE_HUO_DONG)
                    onTopicListHttpApiFailure(datas, throwable, onComplete)
                }
            })
        }else if (iForumListRVView.useWhere == IForumListRVView.USE_WHERE_COLLECT_GENERAL) {
            //用户的收藏 - 普通帖
            topicListModule?.getTopicListThisUserCellectGeneral(iForumListRVView.willSelectedUserId, UserSession.getUid(), iForumListRVView.lastMinCollectId, 10, object : OnHttpResponseListenner2<List<TopicGeneral>> {
                override fun onSubscribe(disposable: Disposable) {
                    iForumListRVView.disposables.add(disposable)
                }
                override fun onSuccsess(datas: List<TopicGeneral>?) {
                    onTopicListHttpApiSuccsess(datas, onComplete)
                }
                override fun onFailure(datas: List<TopicGeneral>?, throwable: Throwable) {
                    Log.e(TAG,"getTopicListThisUserCellectGeneral onFailure lastMinTopicId = "+iForumListRVView.lastMinTopicId+" , willSelectedUserId = "+iForumListRVView.willSelectedUserId)
                    onTopicListHttpApiFailure(datas, throwable, onComplete)
                }
            })
        }  else if (iForumListRVView.useWhere == IForumListRVView.USE_WHERE_COLLECT_SPECIAL_DIAN_TAI) {
            //用户的收藏 - 点台
            topicListModule?.getTopicListThisUserCellectSpecial(iForumListRVView.willSelectedUserId, UserSession.getUid(), TopicSpecial.getTypeByUseWhere(IForumListRVView.USE_WHERE_COLLECT_SPECIAL_DIAN_TAI), iForumListRVView.lastMinCollectId, 10, object : OnHttpResponseListenner2<List<TopicSpecial>> {
                override fun onSubscribe(disposable: Disposable) {
                    iForumListRVView.disposables.add(disposable)
                }
                override fun onSuccsess(datas: List<TopicSpecial>?) {
                    onTopicListHttpApiSuccsess(datas, onComplete)
                }
                override fun onFailure(datas: List<TopicSpecial>?, throwable: Throwable) {
                    Log.e(TAG,"getTopicListThisUserCellectSpecial onFailure lastMinTopicId = "+iForumListRVView.lastMinTopicId+" , useWhere = "+IForumListRVView.USE_WHERE_COLLECT_SPECIAL_DIAN_TAI)
                    onTopicListHttpApiFailure(datas, throwable, onComplete)
                }
            })
        }  else if (iForumListRVView.useWhere == IForumListRVView.USE_WHERE_COLLECT_SPECIAL_ZI_XUN) {
        //用户的收藏 - 资讯
        topicListModule?.getTopicListThisUserCellectSpecial(iForumListRVView.willSelectedUserId, UserSession.getUid(), TopicSpecial.getTypeByUseWhere(IForumListRVView.USE_WHERE_COLLECT_SPECIAL_ZI_XUN), iForumListRVView.lastMinCollectId, 10, object : OnHttpResponseListenner2<List<TopicSpecial>> {
            override fun onSubscribe(disposable: Disposable) {
                iForumListRVView.disposables.add(disposable)
            }
            override fun onSuccsess(datas: List<TopicSpecial>?) {
                onTopicListHttpApiSuccsess(datas, onComplete)
            }
            override fun onFailure(datas: List<TopicSpecial>?, throwable: Throwable) {
                Log.e(TAG,"getTopicListThisUserCellectSpecial onFailure lastMinTopicId = "+iForumListRVView.lastMinTopicId+" , useWhere = "+IForumListRVView.USE_WHERE_COLLECT_SPECIAL_ZI_XUN)
                onTopicListHttpApiFailure(datas, throwable, onComplete)
            }
        })
       }  else if (iForumListRVView.useWhere == IForumListRVView.USE_WHERE_COLLECT_SPECIAL_HUO_DONG) {
           //用户的收藏 - 活动
           topicListModule?.getTopicListThisUserCellectSpecial(iForumListRVView.willSelectedUserId, UserSession.getUid(), TopicSpecial.getTypeByUseWhere(IForumListRVView.USE_WHERE_COLLECT_SPECIAL_HUO_DONG), iForumListRVView.lastMinCollectId, 10, object : OnHttpResponseListenner2<List<TopicSpecial>> {
               override fun onSubscribe(disposable: Disposable) {
                   iForumListRVView.disposables.add(disposable)
               }
               override fun onSuccsess(datas: List<TopicSpecial>?) {
                   onTopicListHttpApiSuccsess(datas, onComplete)
               }
               override fun onFailure(datas: List<TopicSpecial>?, throwable: Throwable) {
                   Log.e(TAG,"getTopicListThisUserCellectSpecial onFailure lastMinTopicId = "+iForumListRVView.lastMinTopicId+" , useWhere = "+IForumListRVView.USE_WHERE_COLLECT_SPECIAL_HUO_DONG)
                   onTopicListHttpApiFailure(datas, throwable, onComplete)
               }
           })
        } else if(iForumListRVView.useWhere == IForumListRVView.USE_WHERE_USER_JOIN_HUO_DONG) {
           //用户活动页展示
           topicListModule?.getTopicListUserJoinHuoDong(UserSession.getUid(), iForumListRVView.lastMinTopicId, 10, object : OnHttpResponseListenner2<List<TopicSpecial>> {
               override fun onSubscribe(disposable: Disposable) {
                   iForumListRVView.disposables.add(disposable)
               }

               override fun onSuccsess(datas: List<TopicSpecial>?) {
                   onTopicListHttpApiSuccsess(datas, onComplete)
               }

               override fun onFailure(datas: List<TopicSpecial>?, throwable: Throwable) {
                   // The log uses UserSession.getUserId(), while the request itself uses getUid().
                   Log.e(TAG,"getTopicListThisUserCellectSpecial onFailure lastMinTopicId = "+iForumListRVView.lastMinTopicId+" , userId = "+UserSession.getUserId())
                   onTopicListHttpApiFailure(datas, throwable, onComplete)
               }
           })
       } else if(iForumListRVView.useWhere == IForumListRVView.USE_WHERE_SHE_QU_SHAI_ZHENG) {
           //晒正页面
           topicListModule?.getTopicListShaiZheng(UserSession.getUid(), SkuHelper2.getSkuId(ApplicationHelper.mAppContext), iForumListRVView.lastMinTopicId, 10, object : OnHttpResponseListenner2<List<TopicGeneral>> {
               override fun onSubscribe(disposable: Disposable) {
                   iForumListRVView.disposables.add(disposable)
               }

               override fun onSuccsess(datas: List<TopicGeneral>?) {
                   onTopicListHttpApiSuccsess(datas, onComplete)
               }

               override fun onFailure(datas: List<TopicGeneral>?, throwable: Throwable) {
                   Log.e(TAG,"getTopicListShaiZheng onFailure lastMinTopicId = "+iForumListRVView.lastMinTopicId+" ")
                   onTopicListHttpApiFailure(datas, throwable, onComplete)
               }
           })
       }else if(iForumListRVView.useWhere == IForumListRVView.USE_WHERE_SHE_QU_MAIN_PAGE_TOP3) {
           //社区-全部 Top3
           topicListModule?.getTopicListTop(UserSession.getUid(), SkuHelper2.getSkuId(ApplicationHelper.mAppContext), object : OnHttpResponseListenner2<List<TopicGeneralTop3>> {
               override fun onSubscribe(disposable: Disposable) {
                   iForumListRVView.disposables.add(disposable)
               }

               override fun onSuccsess(datas: List<TopicGeneralTop3>?) {
                   onTopicListHttpApiSuccsess(datas, onComplete)
               }

               override fun onFailure(datas: List<TopicGeneralTop3>?, throwable: Throwable) {
                   onTopicListHttpApiFailure(datas, throwable, onComplete)
               }
           })
       } else{
            // For a useWhere with no branch, release builds only log, and no request or onComplete
            // follows.
            if (ApkLevelHelper.APK_LEVEL == ApkLevelHelper.APK_LEVEL_RELEASE) {
                Log.e(TAG,"userWhere = "+iForumListRVView.useWhere + " , 不在当前兼容范围内，若要兼容，@王明")
            } else {
                // In non-release builds the unknown useWhere throws IllegalArgumentException out
                // of startLoad.
                throw java.lang.IllegalArgumentException("userWhere = "+iForumListRVView.useWhere + " , 不在当前兼容范围内，若要兼容，@王明")
            }
        }
    }

    /**
     * 请求失败时，根据失败原因与 pageIndex 是否为 ForumListRV.DEFAULT_PAGE_INDEX 显示占位图或提示
     * @param datas List<T>?
     * @param throwable Throwable
     */
    private fun <T:MultiItemEntity> onTopicListHttpApiFailure(datas: List<T>?,throwable: Throwable,onComplete: ((List<T>) -> Unit)?){
        // If a failed request still delivered a non-empty list, the rows go to onDataChange with
        // the success flag false. In that case no placeholder or toast is shown, whatever the
        // failure cause was.
        if(datas != null && !datas!!.isEmpty()){//失败时仍带回了数据，照常展示
            iForumListRVView.onDataChange(datas, false)
        } else{
            // With no data, the failure cause picks the feedback, and pageIndex decides its form.
            // On the default first page a full placeholder is shown; on any later page only a
            // toast appears and the rows already shown stay.
            if (throwable.getHttpApiFailureCause() == HttpApiWrongState.FAILURE_CAUSE_NO_INFO) {
                if (iForumListRVView.pageIndex == ForumListRV.DEFAULT_PAGE_INDEX) {
                    iForumListRVView.showNoDataPlaceholder(throwable)
                } else {
                    iForumListRVView.showToast(iForumListRVView.mContext().getString(R.string.duia_base_no_more_data))
                }
            } else if (throwable.getHttpApiFailureCause() == HttpApiWrongState.FAILURE_CAUSE_NO_NET) {
                if (iForumListRVView.pageIndex == ForumListRV.DEFAULT_PAGE_INDEX) {
                    // On a first-page network failure, existing rows are cleared before the
                    // no-network placeholder is shown, so stale rows do not stay under it.
                    iForumListRVView.clearAllData()
                    iForumListRVView.showNoNetPlaceholder(throwable)
                } else {
                    iForumListRVView.showToast(iForumListRVView.mContext().getString(R.string.net_error_tip))
                }
            } else if (throwable.getHttpApiFailureCause() == HttpApiWrongState.FAILURE_CAUSE_WRONGSTATE) {
                if (iForumListRVView.pageIndex == ForumListRV.DEFAULT_PAGE_INDEX) {
                    iForumListRVView.showWrongStatePlaceholder(throwable)
                } else {
                    // The toast prefers the server's stateInfo from the failure body and falls
                    // back to a generic server-error string when that is null.
                    iForumListRVView.showToast(throwable.getBaseModleNoInfo().stateInfo ?: iForumListRVView.mContext().getString(R.string.mobile_wrong_server_exception))
                }
            } else if (throwable.getHttpApiFailureCause() == HttpApiWrongState.FAILURE_CAUSE_OHTHER) {
                // A cause outside these four gets no placeholder and no toast, and the code goes
                // straight to onComplete.
                if (iForumListRVView.pageIndex == ForumListRV.DEFAULT_PAGE_INDEX) {
                    iForumListRVView.showOtherWrongPlaceholder(throwable)
                } else {
                    iForumListRVView.showToast(iForumListRVView.mContext().getString(R.string.mobile_wrong_server_exception))
                }
            }
        }
        // onComplete runs on every path through this handler and gets an empty list when datas is
        // null. An empty but non-null list is passed through unchanged.
        onComplete?.invoke(datas ?: emptyList())
    }

    /**
     * The view sees every success through onDataChange with the flag true, including a null or
     * empty result. onComplete always follows.
     */
    private fun <T:MultiItemEntity> onTopicListHttpApiSuccsess(datas: List<T>?,onComplete: ((List<T>) -> Unit)?){
        // A null result produces an empty onDataChange and nothing more. The block below is
        // skipped, so no placeholder or toast is shown for null.
        if(datas == null){
            //遵循iforumlistRV的规则，每次网络请求一定会调用iforumlistRV 的onDataChange
            iForumListRVView.onDataChange(arrayListOf(), true)
        }
        datas?.let {
            // An empty list is also passed to onDataChange before the empty-result feedback.
            // Example: an empty result while pageIndex equals DEFAULT_PAGE_INDEX shows the no-data
            // placeholder, while on page 3 it only shows the no-more-data toast.
            iForumListRVView.onDataChange(datas, true)
            if (it.isEmpty()) {
                if (iForumListRVView.pageIndex == ForumListRV.DEFAULT_PAGE_INDEX) {
                    iForumListRVView.showNoDataPlaceholder(Throwable("datas is null"))
                } else {
                    iForumListRVView.showToast(iForumListRVView.mContext().getString(R.string.duia_base_no_more_data))
                }
            }
        }
        // onComplete gets the same list the view received, or an empty list if datas was null.
        onComplete?.invoke(datas ?: emptyList())
    }

    /**
     * Load-more simply calls startLoad. Whether a request acts as a next page or a first page
     * depends only on the view's state, such as pageIndex and isFirstOrRefreshLoad, which the view
     * must set beforehand.
     */
    override fun pullDownLoadMore(onComplete: ((List<MultiItemEntity>) -> Unit)?) {
        startLoad(onComplete)
    }

    /**
     * Refresh also just calls startLoad, so resetting cursors and pageIndex for a refresh is up to
     * the view.
     */
    override fun pullRefresh(onComplete: ((List<MultiItemEntity>) -> Unit)?) {
        startLoad(onComplete)
    }

    /**
     * reLoad goes through pullRefresh, so any later change to pullRefresh also changes reLoad.
     */
    override fun reLoad(onComplete: ((List<MultiItemEntity>) -> Unit)?) {
        pullRefresh(onComplete)
    }

}
