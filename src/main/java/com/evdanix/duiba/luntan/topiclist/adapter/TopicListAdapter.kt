/*
 * Binds a mixed forum topic list to RecyclerView rows. Each item's view type picks one of five
 * layouts registered in the constructor. convert fills the shared header, title, content and
 * counters, then a when on the view type fills the activity, radio, image-and-advert or vote
 * parts. Click handlers open topic detail, user pages, the image viewer, adverts or a WeChat mini
 * program. The like and vote controls call the server and write the result back into the bound
 * item, so a later rebind shows it. A bus subscription made at construction receives vote results
 * as JSON strings and refreshes the matching row, and on collection screens the corner text
 * becomes a cancel-collect action.
 */
package com.evdanix.duiba.luntan.topiclist.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evdanix.duiabang.webivew.promotion.PromotionWebviewActivity
import com.evdanix.duiba.base_core.click.OnItemClickListenerNoDouble
import com.evdanix.duiba.base_core.divider.SpacesGridLayoutManagerItemDecoration
import com.evdanix.duiba.base_core.divider.SpacesItemDecoration
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.global.config.UserHelper
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.base_core.util.TimeUtil
import com.evdanix.duiba.duiabang_core.ShowBigImage.ShowImageArrayActivity
import com.evdanix.duiba.duiabang_core.baseui.ViewClickLister
import com.evdanix.duiba.duiabang_core.utils.ViewClickUtils
import com.evdanix.duiba.duiabang_core.view.ActionSheetDialog
import com.evdanix.duiba.duiabang_core.view.IconFontTextView
import com.evdanix.duiba.luntan.LunTanBroadCastHelper
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.formateDate
import com.evdanix.duiba.luntan.http.ForumHttpServer
import com.evdanix.duiba.luntan.sendtopic.view.FaceEdiText
import com.evdanix.duiba.luntan.topicdetail.entity.PraiseTopicResInfo
import com.evdanix.duiba.luntan.topicdetail.module.ITopicDetailActivityModule
import com.evdanix.duiba.luntan.topicdetail.module.TopicDetailActivityModuleImp
import com.evdanix.duiba.luntan.topicdetail.view.TopicDetailActivity
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneral
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneralTop3
import com.evdanix.duiba.luntan.topiclist.entity.TopicPublic
import com.evdanix.duiba.luntan.topiclist.entity.TopicSpecial
import com.evdanix.duiba.luntan.topiclist.module.TopicListModuleImp
import com.evdanix.duiba.luntan.topiclist.ui.activity.OtherPersionPageActivity
import com.evdanix.duiba.luntan.topiclist.ui.activity.WebActivity
import com.evdanix.duiba.luntan.topiclist.view.IForumListRVView
import com.evdanix.duiba.luntan.util.TopicNumberUtil
import com.evdanix.duiba.luntan.view.VoteView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import duia.duiaapp.login.core.helper.LoginHelper
import utils.DensityUtils
import network.NetworkUtils2
import utils.ToastUtils
import appinfo.AppInfo2
import sku.SkuHelper2
import session.UserSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import pay.freelogin.WapJumpUtils
import rxbus.RxBus
import rxbus.RxSubscriptions
import com.facebook.drawee.backends.pipeline.Fresco

/**
 * iForumListRVView supplies the screen context, the useWhere mode, the disposable container for
 * like requests and the empty-list placeholder. data goes to the base multi-item adapter, which
 * chooses a layout per item from its item type.
 */
class TopicListAdapter (val iForumListRVView: IForumListRVView,
                        data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Cached screen width in pixels. 0 means not yet measured, so the first convert call fills it
     * and the advert banner sizing reuses it on every later bind.
     */
    private var mScreenWidth = 0
    /**
     * Used for the like requests in setPraiseClickListenner. clickCollectListCancelBt builds its
     * own TopicDetailActivityModuleImp instead of using this one.
     */
    val mTopicListModuleImp: ITopicDetailActivityModule = TopicDetailActivityModuleImp()
    /**
     * Passed to getDianTaiFileSize when a radio row is bound.
     */
    val mTimeUtil = TimeUtil

    var model: TopicListModuleImp? = TopicListModuleImp()

    /**
     * Decides whether the corner text of each row becomes a cancel-collect button. It is computed
     * once in init and never changes for the life of the adapter.
     */
    var mIsCollect: Boolean = false

    init {
        // helper.itemViewType in convert returns one of these constants, so the when branches
        // there line up with these five layouts.
        addItemType(TOPOC_ITEM_TYPE_HUODONG, R.layout.lt_item_topic_list_huodong)
        addItemType(TOPOC_ITEM_TYPE_ZIXUN, R.layout.lt_item_topic_list_zixun)
        addItemType(TOPOC_ITEM_TYPE_DIANTAI, R.layout.lt_item_topic_list_diantai)
        addItemType(TOPOC_ITEM_TYPE_OTHER, R.layout.lt_item_topic_list_other)
        addItemType(TOPOC_ITEM_TYPE_SHE_QU_HOME_TOP3,R.layout.lt_topic_list_she_qu_home_page_top3)

        //获取是否是我们收藏页面正在使用该adapter
        if (iForumListRVView.useWhere == IForumListRVView.USE_WHERE_COLLECT_SPECIAL_HUO_DONG || iForumListRVView.useWhere == IForumListRVView.USE_WHERE_COLLECT_SPECIAL_ZI_XUN
                || iForumListRVView.useWhere == IForumListRVView.USE_WHERE_COLLECT_SPECIAL_DIAN_TAI || iForumListRVView.useWhere == IForumListRVView.USE_WHERE_COLLECT_GENERAL) {
            // True when POST_PERSON_UID, taken as an Int, is 0 or equals the logged-in uid. Any
            // other id leaves it false, even on a collection screen.
            mIsCollect = UserHelper.POST_PERSON_UID.toInt() == 0 || UserHelper.POST_PERSON_UID.toInt() == UserSession.getUid().toInt()
        }

        //注册投票的订阅
        RxSubscriptions.add(RxBus.getDefault().toObservable(String::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Every String posted on the bus reaches this handler. A payload that is not a
                    // vote result, or whose topicId is not in mData, throws from fromJson or from
                    // the cast below and ends in the catch.
                    try {
                        val voteCallBack = Gson().fromJson<TopicPublic.VoteCallBack>(it, TopicPublic.VoteCallBack::class.java)
                        // Each item checked is cast to TopicPublic while searching. The match is
                        // then cast to TopicGeneral, so no match, or a matching TopicSpecial,
                        // throws into the catch.
                        val topic = mData.firstOrNull { (it as TopicPublic).id ==  voteCallBack.topicId}  as TopicGeneral

                        // The three vote fields are copied into the existing item instead of
                        // replacing it. That way indexOf below still finds the same object in
                        // mData.
                        topic.topicVote?.alreadyVoted = (voteCallBack.rel.alreadyVoted )
                        topic.topicVote?.userAlreadyVoted = voteCallBack.rel.userAlreadyVoted
                        topic.topicVote?.voteOptions = voteCallBack.rel.voteOptions.toMutableList()

                        val index = mData.indexOf(topic)
                        // Rebinds the row, so convert calls setVoteViewData again with the updated
                        // options.
                        refreshNotifyItemChanged(index)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, {
                    // Errors from the bus stream itself are only printed. After onError, RxJava
                    // ends the subscription and later votes are no longer received.
                    it.printStackTrace()
                }))
    }


    /**
     * Binds one row and runs for every bind, including recycled holders. For that reason most
     * branches set both the shown and hidden state, and reset texts and listeners. item must be a
     * TopicPublic: null or any other MultiItemEntity throws at the cast below.
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        Log.d("TopicListAdapter", "convert  = " + helper.adapterPosition)
        //获取屏幕宽度，仅计算一次
        if (mScreenWidth == 0) {
            mScreenWidth = DensityUtils.getScreenWidth(mContext)
        }

        val topicPublic = item as TopicPublic



        //处理用户头像处
        val user = topicPublic.user
        // Shown for every row type. The level badge is visible only when levelIcon is non-empty,
        // and in this file every image URL goes through checkTuUrlIsCompleteAlsoCompletion before
        // loading.
        if (user != null) {
            val v =  helper.getView<SimpleDraweeView?>(R.id.lt_item_topic_list_user_vip_sdv)

            if(!TextUtils.isEmpty(user.levelIcon)){
                v?.visibility = View.VISIBLE
                v?.setImageURI(HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(user.levelIcon))
            }else{
                v?.visibility = View.GONE
            }
        }

        // Top-three rows use a compact layout: title, first image or a fixed placeholder drawable,
        // highlight tag, time and reply count. They skip everything in the else branch, including
        // the like controls and the per-type when.
        if (item is TopicGeneralTop3) {
            val topicTv = helper.getView<TextView?>(R.id.lt_item_topic_list_topic_title_tv)
            val imgsSdv = helper.getView<SimpleDraweeView?>(R.id.lt_item_topic_list_home_page_top3_sdv)
            val jiaJingTv = helper.getView<TextView?>(R.id.lt_item_topic_list_home_page_top3_jia_jing_tv)
            val sendTopicDataTv = helper.getView<TextView?>(R.id.lt_item_topic_list_send_topic_data_tv)
            val replyTv = helper.getView<TextView?>(R.id.lt_item_topic_list_home_page_top3_reply_num_tv)

            topicTv?.text = topicPublic.title

            // Only the first image is used. A null or empty list gives an empty string, which
            // selects the placeholder drawable instead of loading a URL.
            val img = if (topicPublic.imgs != null && topicPublic.imgs!!.size > 0) topicPublic.imgs!![0] else ""
            if (TextUtils.isEmpty(img)){
                imgsSdv?.setActualImageResource(R.drawable.lt_topic_list_top3_no_img)
            }else{
                imgsSdv?.setImageURI(HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(img))
            }

            val isJiaJing = (item as TopicGeneralTop3).isHightLight
            jiaJingTv?.visibility = if (isJiaJing) View.VISIBLE else View.GONE
            sendTopicDataTv?.text = topicPublic.getDuiaTopicTime()
            // The reply count goes through formatNumberToW, as do the read, comment, like, join
            // and listen counts elsewhere in this file.
            replyTv?.text = TopicNumberUtil().formatNumberToW(topicPublic.replyNum)
        } else {
            // All non-top-three rows share this header, title, content and counter handling before
            // the per-type when at the end.
            val headerSdv = helper.getView<SimpleDraweeView?>(R.id.lt_item_topic_list_header_img_sdv)
            val userNameTv = helper.getView<TextView?>(R.id.lt_item_topic_list_user_name_tv)
            val userEmblemSdv = helper.getView<SimpleDraweeView?>(R.id.lt_item_topic_list_user_emblem_sdv)
            val myTopicTv = helper.getView<TextView?>(R.id.lt_item_topic_list_user_right_tv)
            val sendTopicDataTv = helper.getView<TextView?>(R.id.lt_item_topic_list_send_topic_data_tv)
            val topicTitleTv = helper.getView<TextView?>(R.id.lt_item_topic_list_topic_title_tv)
            val specialHuoDongContentTv = helper.getView<TextView?>(R.id.lt_item_topic_list_topic_content_tv)
            val linearLayout = helper.getView<LinearLayout?>(R.id.lt_item_topic_list_common_layout)
            //user可能为空
            val avatar = topicPublic.user?.picUrl
            headerSdv?.setImageURI(HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(avatar))
            //底部栏点击跳转到帖子详情的回复处，未登录时打开登录
            ViewClickUtils.clicks(linearLayout, object : ViewClickLister {
                // The listener is attached again on each bind and captures this bind's
                // topicPublic. A recycled row therefore opens the topic it currently shows.
                override fun click(p0: View) {
                    if(UserSession.getUid()>0){
                        TopicDetailActivity.open(mContext, topicPublic.id, topicPublic.getTypeName(),TopicDetailActivity.TO_REPLY, topicPublic.getTopicCoverUrl())
                    }else{
                        LunTanBroadCastHelper().sendBroadOpenLoginActivity(mContext,"r_plzc_bbsregister")
                    }

                }

            })
            //头像区域点击跳转
            ViewClickUtils.clicks(headerSdv, object : ViewClickLister {
                override fun click(p0: View) {
                    // A topic without a user makes this click do nothing.
                    val user = (item as TopicPublic).user
                    user?.run {
                        //这儿不做登陆的校验了
                        OtherPersionPageActivity.open(mContext, this.id)
                    }
                }

            })

            //用户名处理
            val userName = when {
                // Fallback naming: an empty username shows the user id, or -1 when the user itself
                // is null. For example, id 1024 with a blank name shows 1024.
                TextUtils.isEmpty(topicPublic.user?.username) -> (topicPublic.user?.id ?: -1).toString()
                else -> topicPublic.user?.username ?: ""
            }
            userNameTv?.text = userName
            userEmblemSdv?.setImageURI(HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(topicPublic.user?.medal))
            sendTopicDataTv?.text = topicPublic.getDuiaTopicTime()
            topicTitleTv?.text = topicPublic.title
            /*
             * 有开始时间时内容显示为：开始时间-结束时间   content，日期格式(yyyy/MM/dd)
             */
            val isEmptyContent = TextUtils.isEmpty(topicPublic.content)
            // Empty content hides the text view and clears its text, so a recycled row does not
            // keep the previous topic's content.
            if (isEmptyContent) {

                specialHuoDongContentTv?.visibility = View.GONE
                specialHuoDongContentTv?.text = ""
            } else {
                // Both dates use the yyyy/MM/dd pattern. A null date stays null, and a null
                // beginDate means no date prefix at all.
                val beginDateTime = topicPublic.beginDate?.formateDate("yyyy/MM/dd")
                val endDateTime = topicPublic.endDate?.formateDate("yyyy/MM/dd")
                // an emoji comes as "[#emoji_NNN#]" and shows as the picture lt_emoji_NNN, as in my posts
                val content = FaceEdiText.getFaceSpannable(mContext, topicPublic.content?.replace("[#", "lt_")?.replace("#]", ""))
                specialHuoDongContentTv?.visibility = View.VISIBLE
                if (beginDateTime != null) {
                    // A start date, when present, is prefixed as "begin-end   content". If endDate
                    // is null, nothing appears after the dash.
                    specialHuoDongContentTv?.text = TextUtils.concat("$beginDateTime" + "-" + (endDateTime ?: "") + "   ", content)
                } else {
                    specialHuoDongContentTv?.text = content
                }
            }
            val readNumTv = helper.getView<TextView?>(R.id.lt_item_topic_list_read_num_tv)
            // A count of zero or below shows a label string instead of a number. The comment count
            // below and the like count later follow the same rule.
            if (topicPublic.viewNum > 0) {
                readNumTv?.text = TopicNumberUtil().formatNumberToW(topicPublic.viewNum)
            } else {
                readNumTv?.text = mContext.getString(R.string.lt_list_read_text)
            }
            val commentNumTv = helper.getView<TextView?>(R.id.lt_item_topic_list_common_num_tv)
            if (topicPublic.replyNum > 0) {
                commentNumTv?.text = TopicNumberUtil().formatNumberToW(topicPublic.replyNum)
            } else {
                commentNumTv?.text = mContext.getString(R.string.lt_list_comment_text)
            }

            // Special topics show a category name looked up by type in typeToNameMap. A type
            // missing from the map gives null, which leaves the text view empty.
            if (item is TopicSpecial) {
                val classicText = helper.getView<TextView?>(R.id.lt_item_topic_list_public2_category_tv)
                classicText?.text = TopicSpecial.typeToNameMap[item.type]
                val picSdv = helper.getView<SimpleDraweeView?>(R.id.lt_item_topic_list_big_pic_sdv)
                picSdv?.setImageURI(HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(topicPublic.getTopicCoverUrl()))
                //如果我们正在使用我们的收藏页面进行展示的话
                if(mIsCollect){
                    myTopicTv?.text = mContext.getString(R.string.lt_cancel_collect_bt)
                    myTopicTv?.textSize = 18f
                    // This flag makes clickCollectListCancelBt call the special-topic cancel
                    // endpoint instead of the general one.
                    val cancelCanListSpecial = true
                    myTopicTv?.setOnClickListener {
                        helper?.run {
                            // adapterPosition is read from the holder when the click happens, not
                            // captured at bind time.
                            clickCollectListCancelBt(iForumListRVView,adapterPosition,(item as TopicPublic).id,cancelCanListSpecial
                            )
                        }
                    }
                }else{
                    // Outside collection mode the text is cleared, the size reset to 12sp and the
                    // listener removed. No cancel action survives on a recycled view.
                    myTopicTv?.text = ""
                    myTopicTv?.textSize = 12f
                    myTopicTv?.setOnClickListener(null)
                }
            }else if(mIsCollect){
                myTopicTv?.textSize = 18f
                myTopicTv?.text = mContext.getString(R.string.lt_cancel_collect_bt)
                myTopicTv?.setOnClickListener{
                    helper?.run {
                        clickCollectListCancelBt(iForumListRVView,adapterPosition,(item  as  TopicPublic).id,false
                        )
                    }
                }
            }
            else {
                // The remaining case: not special and not a collection screen. The item is cast to
                // TopicGeneral and the corner text is empty at 12sp for both topic types.
                val tp = item as TopicGeneral
                myTopicTv?.textSize = 12f
                if (tp.type == TopicGeneral.TOPIC_TYPE_QIU_ZHU) {
                    myTopicTv?.text = ""
                } else {
                    myTopicTv?.text = ""
                }


            }
            //点赞评论逻辑
            if (helper.itemViewType == TOPOC_ITEM_TYPE_OTHER || helper.itemViewType == TOPOC_ITEM_TYPE_DIANTAI || helper.itemViewType == TOPOC_ITEM_TYPE_ZIXUN) {
                // Only the other, radio and info layouts have like controls. Activity rows skip
                // this block.
                val zanLayout = helper.getView<LinearLayout?>(R.id.lt_item_topic_list_zan_layout)
                val zanNumTv = helper.getView<TextView?>(R.id.lt_item_topic_list_zan_num_tv)
                val zanIctv = helper.getView<IconFontTextView?>(R.id.lt_item_topic_list_zan_ictv)
                // The listener's callbacks later update these same two views directly, without
                // rebinding the row.
                setPraiseClickListenner(mContext, zanLayout, zanNumTv, zanIctv, topicPublic)
                if (topicPublic.upNum > 0) {
                    zanNumTv?.text = TopicNumberUtil().formatNumberToW(topicPublic.upNum)
                } else {
                    zanNumTv?.text = mContext.getString(R.string.lt_list_click_zan_text)
                }
                // A liked topic colors both the count and the icon with bang_color5. Otherwise
                // both use bang_color8.
                if (topicPublic.isPraise_2()) {
                    zanNumTv?.setTextColor(if (mContext.resources != null) mContext.resources.getColor(R.color.bang_color5) else R.color.bang_color8)
                    zanIctv?.setTextColor(if (mContext.resources != null) mContext.resources.getColor(R.color.bang_color5) else R.color.bang_color8)
                } else {
                    zanNumTv?.setTextColor(if (mContext.resources != null) mContext.resources.getColor(R.color.bang_color8) else R.color.bang_color8)
                    zanIctv?.setTextColor(if (mContext.resources != null) mContext.resources.getColor(R.color.bang_color8) else R.color.bang_color8)
                }
            }

        //可能会有内嵌的item需要处理
        when (helper.itemViewType) {
            TOPOC_ITEM_TYPE_HUODONG -> {
                val huodongTs = item as TopicSpecial

                //是否显示ll_visit
                if (huodongTs.activityStatus == 0) {
                    // activityStatus 0 hides the visit area. Any other value shows it.
                    val rlvisit = helper.getView<RelativeLayout>(R.id.ll_visit)
                    rlvisit.visibility = View.GONE
                } else {
                    val rlvisit = helper.getView<RelativeLayout>(R.id.ll_visit)
                    rlvisit.visibility = View.VISIBLE
                }

                val joinNumTv = helper.getView<TextView?>(R.id.lt_item_topic_list_huodong_join_num_tv)
                val picsRv = helper.getView<RecyclerView?>(R.id.lt_item_topic_list_huodong_common_himg_rv)
                joinNumTv?.text = TopicNumberUtil().formatNumberToW(huodongTs.actNum)
                // A new horizontal LinearLayoutManager is set on every bind for the strip of
                // joined-user avatars.
                val linearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                picsRv?.layoutManager = linearLayoutManager
                // The decoration is added only when none exists yet, so recycled rows do not
                // stack spacing here.
                if (picsRv!!.itemDecorationCount == 0) {
                    picsRv.addItemDecoration(SpacesItemDecoration(DensityUtils.dp2px(mContext, 5f), 0))
                }

                //更新rv内容
                val adapter = huodongTs.usersList?.let { TopicHuoDongJoinHImgAdapter(it) }
                // A null usersList sets a null adapter, which empties the strip on a recycled row.
                picsRv?.adapter = adapter
                adapter?.run {
                    // position indexes the inner adapter's own data, so the profile opened belongs
                    // to the tapped avatar.
                    this.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                        val user = this@run.data[position]
                        OtherPersionPageActivity.open(this@TopicListAdapter.mContext, user.id)
                    }
                }
            }
            // Info rows need nothing beyond the shared header, content and like handling above.
            TOPOC_ITEM_TYPE_ZIXUN -> {

            }
            TOPOC_ITEM_TYPE_DIANTAI -> {
                val diantaiTs = item as TopicSpecial

                val textDips = helper.getView<TextView?>(R.id.lt_item_topic_list_dianta_topic_time_tv)
                val listenNumTv = helper.getView<TextView?>(R.id.lt_item_topic_list_dianta_topic_lesson_num_tv)

                // The text comes from the item's getDianTaiFileSize, given the shared TimeUtil.
                textDips?.text = diantaiTs.getDianTaiFileSize(mTimeUtil)


                listenNumTv?.text = TopicNumberUtil().formatNumberToW(diantaiTs.listenNum)

                //电台图片区域的子view点击
                helper.addOnClickListener(R.id.lt_item_topic_list_dianta_pic_layout)

            }
            TOPOC_ITEM_TYPE_OTHER -> { //带有图片展示的布局
                val imgRv = helper.getView<RecyclerView?>(R.id.lt_item_topic_list_topic_imgs_rv)
                val topicGeneral = item as TopicGeneral
                //处理vote
                if(topicGeneral.voteOpen == 1 ){
                    if(topicGeneral.topicVote !=null && topicGeneral.shareType == 7){
                        helper.setGone(R.id.ll_pic, false)
                        helper.setGone(R.id.vote_layout, true)
                        //设置vote内容
                        setVoteViewData(helper, topicGeneral)

                    }else{
                        helper.setGone(R.id.ll_pic, true)
                        helper.setGone(R.id.vote_layout, false)
                    }

                }else{
                    helper.setGone(R.id.ll_pic,true)
                    helper.setGone(R.id.vote_layout,false)
                }

                //广告图按屏幕宽度适配
                val simpleView = helper.getView<SimpleDraweeView>(R.id.image)
                // The banner always fills the screen width, and its height follows a 760:170
                // ratio. For example, width 1080 gives 1080*170/760 = 241 after integer division.
                val para = simpleView.layoutParams
                para.width = mScreenWidth
                para.height = mScreenWidth * 170 / 760
                simpleView.layoutParams = para

                // The banner is hidden unless both the image URL and the link are non-empty. That
                // check is what lets adImgUrl!! and adLink!! below hold.
                if(TextUtils.isEmpty(topicGeneral.adImgUrl) || TextUtils.isEmpty(topicGeneral.adLink) ) {
                    simpleView.visibility = View.GONE
                } else {
                    simpleView.visibility = View.VISIBLE
                    //处理广告
                    if (topicGeneral.adImgUrl!!.endsWith(".gif")) {
                        val adurl = HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(topicGeneral.adImgUrl)
                        val controller = Fresco.newDraweeControllerBuilder()
                                .setUri(Uri.parse(adurl))
                                .setAutoPlayAnimations(true)
                                .build()
                        simpleView.controller = controller
                    } else {
                        simpleView.setImageURI(HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(topicGeneral.adImgUrl))
                    }
                    simpleView.setOnClickListener {
                        // The analytics event name joins the SKU code, guanggao and the row's
                        // 1-based index after headers. For example, layoutPosition 3 with one
                        // header gives guanggao3 after the SKU code.
                        MobclickAgent.onEvent(mContext, SkuHelper2.getSkuCode(ApplicationHelper.mAppContext).toString() + "guanggao" + (helper.layoutPosition - headerLayoutCount + 1).toString())
                        // adType dispatch: 0 opens a web page, 5 a book detail, 6 a mini program
                        // after login, 7 a promotion page, and 8 a promotion page after login. Any
                        // other value treats adLink as a topic id.
                        if (topicGeneral.adType == 0) {
                            WebActivity.newInstance(mContext, topicGeneral.adLink!!)
                        } else if (topicGeneral.adType == 5) {
                            WapJumpUtils.jumpToBookDetail(mContext, topicGeneral.adLink!!, "")
                        } else if (topicGeneral.adType == 6) {
                            if (LoginHelper.getInstance().isLogin) {
                                //打开微信小程序
                                val url = topicGeneral.adLink + "&userId=" + UserSession.getUid()
                                launchMiniProgram(mContext, url)
                            } else {
                                UserHelper.startDuiaLoginActivity(mContext, "ad", "ad")
                            }
                        } else if (topicGeneral.adType == 7) {
                            if(topicGeneral.adLink == null)return@setOnClickListener
                            PromotionWebviewActivity.startPromotionWeb(mContext, topicGeneral.adLink!!)
                        } else if (topicGeneral.adType == 8) {
                            //跳转的链接(登陆)
                            if (LoginHelper.getInstance().isLogin) {
                                if(topicGeneral.adLink == null)return@setOnClickListener
                                PromotionWebviewActivity.startPromotionWeb(mContext, topicGeneral.adLink!!)
                            } else {
                                UserHelper.startDuiaLoginActivity(mContext, "", "")
                            }
                        } else {
                            //其他类型把adLink作为帖子id打开帖子详情
                            try {
                                // toLong throws for a non-numeric link. The catch prints it, so
                                // the click does nothing instead of crashing.
                                TopicDetailActivity.open(mContext, topicGeneral.adLink!!.toLong(), topicGeneral.advertTypeName, topicGeneral.adImgUrl, topicGeneral.activityStatus)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                    }
                }


                // With no images, the adapter is dropped and the grid hidden. The next bind with
                // images then takes the setup path below and builds a fresh adapter and fresh
                // listeners.
                if (topicGeneral.imgs == null || topicGeneral.imgs!!.size == 0) {
                    imgRv?.adapter = null
                    if(null != imgRv ) imgRv.visibility = View.GONE
                } else {
                    //最多显示3张图片
                    var listImgs = topicGeneral.imgs?.toMutableList()
                    // At most three thumbnails are shown. For example, five images keep the first
                    // three, and ArrayList copies the subList view into a list of its own.
                    if (listImgs != null && listImgs.size > 3) {
                        listImgs = ArrayList(listImgs.subList(0,3))
                    }

                    imgRv?.visibility = View.VISIBLE

                    // The layout manager, decoration, adapter and listeners are set up only when
                    // the recycled RecyclerView has no adapter yet. Otherwise setNewData swaps the
                    // list and the existing listeners stay; they refer to helper, which is the
                    // same holder on later binds.
                    if (imgRv?.adapter == null) {
                        val gridLayoutManager = GridLayoutManager(ApplicationHelper.mAppContext, 3)
                        imgRv?.layoutManager = gridLayoutManager
                        imgRv?.itemAnimator = DefaultItemAnimator()
                        if(imgRv != null && imgRv.itemDecorationCount == 0) imgRv.addItemDecoration(SpacesGridLayoutManagerItemDecoration(TopicOtherImgListAdapter.PIC_MARGIN / 2, TopicOtherImgListAdapter.PIC_MARGIN))
                        val adapter = if(listImgs != null) TopicOtherImgListAdapter(listImgs) else null
                        imgRv?.adapter = adapter
                        // A touch-up on the image grid is forwarded as a click on the outer row,
                        // at adapterPosition minus headerLayoutCount. Only ACTION_UP is consumed;
                        // other events return false.
                        imgRv?.setOnTouchListener(object : View.OnTouchListener {
                            var touchActtionDown = 0f
                            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                                when (event?.action) {
                                    MotionEvent.ACTION_UP -> {
                                        this@TopicListAdapter.onItemClickListener.onItemClick(this@TopicListAdapter, helper.itemView, helper.adapterPosition - headerLayoutCount)
                                        return true
                                    }
                                    else -> return false
                                }
                                return false
                            }

                        })
                        adapter?.run {
                            this.onItemClickListener = object : OnItemClickListenerNoDouble() {
                                override fun itemClickListenerNoDoubleClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                                    //屏蔽了空白的缩略图
                                    val url = this@run.data[position] as String
                                    // A NULL_IMG_URL cell is a blank thumbnail. Tapping it acts as
                                    // a tap on the whole row instead of opening the image viewer.
                                    if (url == TopicOtherImgListAdapter.NULL_IMG_URL) {
                                        this@TopicListAdapter.onItemClickListener?.onItemClick(this@TopicListAdapter, helper.itemView, helper.adapterPosition - headerLayoutCount)
                                        return
                                    }

                                    //跳转到点击大图的activity
                                    val imgUrlList = this@run.data as ArrayList<String>
                                    val finalArrayList = ArrayList<String>()
                                    finalArrayList.addAll(imgUrlList)
                                    // The placeholder is taken out of the viewer's list, so
                                    // positions after it shift down by one. For example, data [a,
                                    // NULL, b] with a tap on b (position 2) opens the viewer at
                                    // index 1.
                                    val isRemoved = finalArrayList.remove(TopicOtherImgListAdapter.NULL_IMG_URL)
                                    ShowImageArrayActivity.start2(iForumListRVView.mContext(), finalArrayList, if (isRemoved && position > 1) position - 1 else position)
                                }

                            }
                        }

                    } else {
                        (imgRv?.adapter as TopicOtherImgListAdapter).setNewData(listImgs)
                    }

                }

            }


            TOPOC_ITEM_TYPE_SHE_QU_HOME_TOP3 -> {
            }

        }
        }
    }

    //设置投票视图的数据
    fun setVoteViewData(viewHolder: BaseViewHolder, item: TopicPublic) {
        // Options go into an insertion-ordered map keyed by "option、value", with the percentage as
        // the value, so the view lists them in server order. Two options with the same key
        // collapse into one entry.
        viewHolder.setText(R.id.vote_title, item.voteDescription)
        val voteView = viewHolder.getView<VoteView>(R.id.vote_view)
        val list = LinkedHashMap<String, Int>()
        // -1 means no option is selected. If several options have selected == 1, the last one
        // wins.
        var selectedIndex = -1
        item.topicVote?.voteOptions?.run {
            for (i in 0 until size) {
                val voteOption = get(i)
                list[voteOption.option + "、" + voteOption.value] = voteOption.percentage
                if (voteOption.selected == 1) {
                    selectedIndex = i
                }
            }
            // This runs inside voteOptions?.run, so null options skip the data, the selection and
            // the listener altogether.
            voteView.setVoteData(list)
            //已经投票过了
            if (item.topicVote?.userAlreadyVoted == 1) {
                // When the user has already voted, the result shows without animation, the chosen
                // option is highlighted, and no vote listener is set.
                voteView.setAnimationRate(0)
                voteView.setSelected(selectedIndex)
            } else {
                // Every path in this listener returns false to VoteView. The real result arrives
                // later, through updateVoteAfterVote, once the request answers.
                voteView.setVoteListener { view, i, b ->
                    if (UserSession.isLogin()) {
                        // item.alreadyVoted guards against a repeat vote here. updateVoteInfo sets
                        // both this flag and topicVote.userAlreadyVoted on success.
                        if (item.alreadyVoted != 1) {
                            // i indexes the same voteOptions list that built the map, so it
                            // matches the tapped row.
                            val option = item.topicVote?.voteOptions?.get(i)
                           return@setVoteListener updateVoteInfo(view, voteView, item, option!!)
                        }
                        return@setVoteListener false
                    } else {
                        LunTanBroadCastHelper().sendBroadOpenLoginActivity(mContext)
                        return@setVoteListener false
                    }
                }
            }
        }
    }

    /**
     * 从服务端更新最新情况
     */
    fun updateVoteAfterVote(voteView: VoteView, voteOptions: List<TopicPublic.VoteOption>) {
        // Builds the same map as setVoteViewData but with ". " as the separator, and shows it with
        // a 600 animation rate.
        val list = LinkedHashMap<String, Int>()
        var selectedIndex = -1
        for (i in 0 until voteOptions.size) {
            val voteOption = voteOptions[i]
            list[voteOption.option + ". " + voteOption.value] = voteOption.percentage
            if (voteOption.selected == 1) {
                selectedIndex = i
            }
        }
        voteView.setVoteData(list)
        voteView.setAnimationRate(600)
        voteView.setSelected(selectedIndex)
    }

    /**
     * Sends the vote and returns false at once. The response is handled on the main thread: it
     * marks both voted flags, redraws the view, and stores the new options in the item so a rebind
     * shows them. A null response or resInfo changes nothing, and errors are only printed.
     */
    fun updateVoteInfo(view : View, voteView: VoteView, item: TopicPublic, selected: TopicPublic.VoteOption):Boolean{
        val toubu = ForumHttpServer.forumHttpApi.userVote(UserSession.getUid(), item.id, selected.option)
        toubu.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<BaseModle<TopicPublic.VoteResult>> {
            val resInfo = it?.resInfo
            if (it != null && resInfo != null) {
                item.alreadyVoted = 1
                item.topicVote?.userAlreadyVoted = 1
                updateVoteAfterVote(voteView, resInfo.voteOptions)
                //保存到数据里,
                item.topicVote?.voteOptions = resInfo.voteOptions.toMutableList()
            }
        }, Consumer {
            it.printStackTrace()

        })
        return false
    }



    /**
     * Shows a one-item action sheet on the screen's context. On confirm with a network, it removes
     * the row locally first, shows the empty placeholder if the list is now empty, then sends the
     * cancel request with both trailing arguments null.
     */
    private fun clickCollectListCancelBt(iForumListRVView: IForumListRVView,adapterPosition:Int,topicId:Long,isSpecialTopic:Boolean){
        ActionSheetDialog(iForumListRVView.mContext())
                .withDefaults()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addItem("取消收藏",ActionSheetDialog.SheetColor.Blue, object : ActionSheetDialog.OnSheetItemClickListener {
                    override fun onClick(which: Int) {
                        // The network check comes first, so an offline tap leaves the row in place
                        // and only shows a toast.
                        if (!NetworkUtils2.isNetworkAvailable(mContext)) {
                            ToastUtils.showToast(mContext, mContext.getString(R.string.net_error))
                            return
                        }
                        // The row is removed before the request is sent, so it disappears from the
                        // list whatever the server later answers.
                        remove(adapterPosition)
                        if(data == null || data.size == 0)iForumListRVView.showNoDataPlaceholder(Throwable("data is null after removeing."))
                        //网络请求
                        val mTopicListModuleImp = TopicDetailActivityModuleImp()
                         if(isSpecialTopic){
                             mTopicListModuleImp.cancelCollectTopicSpecial(UserSession.getUid(),topicId,null,null)
                         }else{
                             mTopicListModuleImp.cancelCollectTopic(UserSession.getUid(),topicId,null,null)
                         }


                    }
                })
                .show()


    }

    /**
     * 启动微信小程序
     */
    private fun launchMiniProgram(context: Context,miniPath:String) {
        // The app id comes from the diff_ali_wechat_appid string resource of the given context.
        val api = WXAPIFactory.createWXAPI(context, context.getString(R.string.diff_ali_wechat_appid))

        // 判断手机是否已安装微信
        if (!api.isWXAppInstalled) {
            Toast.makeText(context, "下载微信后可跳转", Toast.LENGTH_SHORT).show()
            return
        }
        // path carries the built URL. miniprogramType is 0 when AppInfo2.getAppId() equals the
        // fixed id below, and 2 otherwise.
        val req = WXLaunchMiniProgram.Req()
        req.userName = "MINI_PROGRAM_ORIGINAL_ID" // 小程序原始id

        req.path = miniPath ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        if (258546 == AppInfo2.getAppId()) {
            req.miniprogramType = 0// 可选打开 开发版，体验版和正式版
        } else {
            req.miniprogramType = 2
        }
        api.sendReq(req)

    }


    /**
     * 设置点赞监听事件
     */
    fun setPraiseClickListenner(context: Context, zanLayout: LinearLayout?, zanNumTv: TextView?, zanIctv: IconFontTextView?, topicPublic: TopicPublic) {
        //为点赞加上监听事件
        ViewClickUtils.clicks(zanLayout, object : ViewClickLister {
            // Each click reads isPraise_2 again, so after a successful like, further taps only
            // show the already-liked toast.
            override fun click(view: View) {
                if (topicPublic.isPraise_2()) {
                    ToastUtils.showToast(context, R.string.lt_list_click_zan_already_zan)
                } else {
                    //校验网络
                    if (!NetworkUtils2.isNetworkAvailable(context)) {
                        ToastUtils.showToast(context, R.string.net_error)
                        return
                    }
                    // Clearing the layout's OnClickListener blocks repeat taps while the request
                    // runs. Both success and failure call setPraiseClickListenner again to restore
                    // it.
                    zanLayout?.setOnClickListener(null)
                    //活动和普通帖子的点赞要区别对待
                    if (topicPublic is TopicSpecial) {
                        mTopicListModuleImp.praiseTopicSpecial(UserSession.getUid(), topicPublic.id,null, object : OnHttpResponseListenner2<PraiseTopicResInfo> {
                            override fun onSubscribe(d: Disposable) {
                                // The request's disposable goes into the owning view's container,
                                // so that view can dispose it.
                                iForumListRVView.disposables.add(d)
                            }

                            override fun onSuccsess(t: PraiseTopicResInfo?) {
                                // Marks the item as liked and takes the server's upNum when a
                                // result is present, keeping the old count otherwise. Later
                                // rebinds read these fields from the same item.
                                topicPublic.isPraise = TopicPublic.ALREADY_PRAISE
                                if (t != null) topicPublic.upNum = t.upNum

                                ToastUtils.showToast(context, R.string.lt_list_click_zan_success)
                                setPraiseClickListenner(context, zanLayout, zanNumTv, zanIctv, topicPublic)
                                //点完之后的操作
                                zanNumTv?.text = TopicNumberUtil().formatNumberToW(topicPublic.upNum)
                                zanNumTv?.setTextColor(if (mContext.resources != null) mContext.resources.getColor(R.color.bang_color5) else R.color.bang_color8)
                                zanIctv?.setTextColor(if (mContext.resources != null) mContext.resources.getColor(R.color.bang_color5) else R.color.bang_color8)
                            }

                            override fun onFailure(data: PraiseTopicResInfo?, e: Throwable) {
                                ToastUtils.showToast(context, R.string.lt_list_click_zan_fail)
                                setPraiseClickListenner(context, zanLayout, zanNumTv, zanIctv, topicPublic)
                            }

                        })
                    } else {
                        mTopicListModuleImp.praiseTopic(UserSession.getUid(), topicPublic.id,null, object : OnHttpResponseListenner2<PraiseTopicResInfo> {
                            override fun onSubscribe(d: Disposable) {
                                iForumListRVView.disposables.add(d)
                            }

                            override fun onSuccsess(t: PraiseTopicResInfo?) {
                                topicPublic.isPraise = TopicPublic.ALREADY_PRAISE
                                if (t != null) topicPublic.upNum = t.upNum

                                ToastUtils.showToast(context, R.string.lt_list_click_zan_success)
                                setPraiseClickListenner(context, zanLayout, zanNumTv, zanIctv, topicPublic)
                                //点完之后的操作
                                zanNumTv?.text = TopicNumberUtil().formatNumberToW(topicPublic.upNum)
                                zanNumTv?.setTextColor(if (mContext.resources != null) mContext.resources.getColor(R.color.bang_color5) else R.color.bang_color8)
                                zanIctv?.setTextColor(if (mContext.resources != null) mContext.resources.getColor(R.color.bang_color5) else R.color.bang_color8)
                            }

                            override fun onFailure(data: PraiseTopicResInfo?, e: Throwable) {
                                ToastUtils.showToast(context, R.string.lt_list_click_zan_fail)
                                setPraiseClickListenner(context, zanLayout, zanNumTv, zanIctv, topicPublic)
                            }

                        })
                    }

                }
            }

        })
    }

    /**
     * Every item type is negative and matches a value passed to addItemType. Each var has a
     * private setter, so code outside the companion can only read it.
     */
    companion object {

        var TOPOC_ITEM_TYPE_UNKNOWN_SPECAIL = -100
            private set
        //当前adapter的item类型
        var TOPOC_ITEM_TYPE_HUODONG = -1
            private set
        var TOPOC_ITEM_TYPE_ZIXUN = -2
            private set
        var TOPOC_ITEM_TYPE_DIANTAI = -3
            private set
        var TOPOC_ITEM_TYPE_OTHER = -4
            private set
        var TOPOC_ITEM_TYPE_SHE_QU_HOME_TOP3 = -5
            private set

        //1min的毫秒数
        var MS_1_m: Long = 1000 * 60
            private set
        //1h的毫秒数
        var MS_1_H = MS_1_m * 60
            private set
        //24个小时的毫秒数
        var MS_24_H = MS_1_H * 24
            private set
        /**
         * Despite its name, this formatter's pattern holds only the date, as yyyy/MM/dd.
         */
        val yyyyMMddHHmm = SimpleDateFormat("yyyy/MM/dd")
        var HHmmss = SimpleDateFormat("HH:mm:ss")
        var mmss = SimpleDateFormat("mm:ss")
    }


}
