/*
 * Fills a three-card panel (one tall left card, two stacked right cards) and picks what each card
 * shows. For a logged-in user, each slot first asks PosterManager for posters at its own position.
 * A poster becomes a rounded banner. An empty result or an error falls back to the slot's own
 * content. The left fallback chains today's public classes into the study-record lookup, which
 * then picks a public-class card, a study-record card or a no-data card. A logged-out user gets a
 * welfare card on the left and the right fallbacks directly. Card bodies are ViewStubs inflated
 * once, and taps go out as local broadcasts.
 */
package com.evdanix.three_in_one.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import broadcast.LocalBroadcastHelper
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evdanix.posters.model.PosterBean
import com.evdanix.posters.utils.PosterManager
import com.evdanix.qbank_transfer.QbankServeListener
import com.evdanix.qbank_transfer.QbankTransferHelper
import com.evdanix.qbank_transfer.bean.QuestionRecordEntity
import com.evdanix.three_in_one.R
import com.evdanix.three_in_one.init.ThreeInOneInitHelper
import com.evdanix.three_in_one.model.PersonNumBean
import com.evdanix.three_in_one.model.PublicClassBean
import com.evdanix.three_in_one.net.ThreeInOneHelper
import com.evdanix.three_in_one.utils.CareWxMiniUtils
import com.evdanix.three_in_one.widget.RiseNumberTextView
import com.evdanix.three_in_one.widget.ThreeInOneDYCardView
import com.evdanix.tool_core.utils.DateUtils2
import com.evdanix.tool_core.utils.UrlUtils
import com.evdanix.videotransfer.VideoTransferHelper
import com.evdanix.videotransfer.entity.UploadBean
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.GsonBuilder
import com.umeng.analytics.MobclickAgent
import sku.SkuHelper2
import session.UserSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ThreeInOneView : ConstraintLayout {

    /**
     * Converts the dp radius below into pixels for RoundedCorners. For example, a density of 3.0
     * times 8 gives a 24 px corner.
     */
    private var density: Float = context.resources.displayMetrics.density
    /**
     * Banner corner radius in dp. It is multiplied by density before use.
     */
    private val radius = 8
    /**
     * This and the next five view fields hold ViewStub content. Each stays null until its init
     * method first inflates it. After that the same view is reused, and later calls only change
     * visibility, text and listeners.
     */
    private var customPlanView: View? = null
    private var publicClassView: View? = null
    private var leftNoDataView: View? = null
    private var newUserWelfareView: View? = null
    private var studyRecordView: View? = null
    private var rightTopCardView: View? = null
    private var videoId: String? = null
    /**
     * Sorted classes from the last successful non-empty fetch. fetchStudyRecord only ever reads
     * element 0. An empty or failed fetch keeps the previous list.
     */
    var todayPublicClassList = arrayListOf<PublicClassBean>()
    /**
     * Ten minutes in milliseconds (600000). A class that has not started yet becomes eligible for
     * the left card once its start is at most this far away.
     */
    val tenMin = 10 * 60 * 1000L

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Inflating with this view as the root lets every later findViewById resolve inside the
        // panel.
        View.inflate(context, R.layout.layout_three_in_one_view, this)
        // Posting defers the margin math until after the first layout pass. Run inline, all three
        // heights would still be 0.
        post {
            /*右侧卡片的起始边距 = 左侧卡片高度 - 右侧两张卡片高度*/
            val leftHeight = findViewById<ConstraintLayout>(R.id.cl_left).height
            // Example: a 300 px left card with 140 px and 120 px right cards gives 40 px. That
            // value is then applied as the start margin of both right cards.
            val rightHeight = leftHeight - findViewById<ConstraintLayout>(R.id.cl_right_top).height - findViewById<ConstraintLayout>(R.id.cl_right_bottom).height
            val layoutParamsLeft = findViewById<ConstraintLayout>(R.id.cl_right_top).layoutParams as LayoutParams
            layoutParamsLeft.marginStart = rightHeight
            // Reassigning layoutParams after editing them makes the card lay out again with the
            // new margin.
            findViewById<ConstraintLayout>(R.id.cl_right_top).layoutParams = layoutParamsLeft
            val layoutParamsRight = findViewById<ConstraintLayout>(R.id.cl_right_bottom).layoutParams as LayoutParams
            layoutParamsRight.marginStart = rightHeight
            findViewById<ConstraintLayout>(R.id.cl_right_bottom).layoutParams = layoutParamsRight
        }
        // Runs at once, before the posted margin adjustment, so requests start while layout is
        // still pending.
        adapterView()
    }

    /**
     * Performs the same three steps as the three-argument constructor: inflate, post the margin
     * adjustment, populate.
     */
    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        View.inflate(context, R.layout.layout_three_in_one_view, this)
        post {
            /*右侧卡片的起始边距 = 左侧卡片高度 - 右侧两张卡片高度*/
            val leftHeight = findViewById<ConstraintLayout>(R.id.cl_left).height
            val rightHeight = leftHeight - findViewById<ConstraintLayout>(R.id.cl_right_top).height - findViewById<ConstraintLayout>(R.id.cl_right_bottom).height
            val layoutParamsLeft = findViewById<ConstraintLayout>(R.id.cl_right_top).layoutParams as LayoutParams
            layoutParamsLeft.marginStart = rightHeight
            findViewById<ConstraintLayout>(R.id.cl_right_top).layoutParams = layoutParamsLeft
            val layoutParamsRight = findViewById<ConstraintLayout>(R.id.cl_right_bottom).layoutParams as LayoutParams
            layoutParamsRight.marginStart = rightHeight
            findViewById<ConstraintLayout>(R.id.cl_right_bottom).layoutParams = layoutParamsRight
        }
        adapterView()
    }

    /**
     * Performs the same inflate, margin and populate steps for code-only construction without
     * attributes.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.layout_three_in_one_view, this)
        post {
            /*右侧卡片的起始边距 = 左侧卡片高度 - 右侧两张卡片高度*/
            val leftHeight = findViewById<ConstraintLayout>(R.id.cl_left).height
            val rightHeight = leftHeight - findViewById<ConstraintLayout>(R.id.cl_right_top).height - findViewById<ConstraintLayout>(R.id.cl_right_bottom).height
            val layoutParamsLeft = findViewById<ConstraintLayout>(R.id.cl_right_top).layoutParams as LayoutParams
            layoutParamsLeft.marginStart = rightHeight
            findViewById<ConstraintLayout>(R.id.cl_right_top).layoutParams = layoutParamsLeft
            val layoutParamsRight = findViewById<ConstraintLayout>(R.id.cl_right_bottom).layoutParams as LayoutParams
            layoutParamsRight.marginStart = rightHeight
            findViewById<ConstraintLayout>(R.id.cl_right_bottom).layoutParams = layoutParamsRight
        }
        adapterView()
    }

    private fun adClick(posterBannerBean: PosterBean) {
        // Hands the tapped poster to PosterManager, which performs the click action.
        PosterManager.handlerPosterClick(context, posterBannerBean)
    }

    private fun adapterView() {
        // Each logged-in slot is decided later by its own fetchAd callback. The logged-out branch
        // chooses content synchronously. In it the welfare card takes the left slot instead of the
        // public-class and study-record chain.
        if (UserSession.isLogin()) {
            fetchAd(THREE_IN_ONE_LEFT_AD_POSITION)
            fetchAd(THREE_IN_ONE_RIGHT_TOP_AD_POSITION)
            fetchAd(THREE_IN_ONE_RIGHT_BOTTOM_AD_POSITION)
        } else {
            // Hides banners that an earlier logged-in refresh may have left visible. Otherwise
            // they would sit above the fallback cards.
            if (findViewById<ImageView>(R.id.iv_ad_left).visibility == VISIBLE) findViewById<ImageView>(R.id.iv_ad_left).visibility = GONE
            if (findViewById<ImageView>(R.id.iv_ad_right_top).visibility == VISIBLE) findViewById<ImageView>(R.id.iv_ad_right_top).visibility = GONE
            if (findViewById<ImageView>(R.id.iv_ad_right_bottom).visibility == VISIBLE) findViewById<ImageView>(R.id.iv_ad_right_bottom).visibility = GONE
            initNewUserWelfare()
            initRightTop()
            initRightBottom()
        }
    }

    /**
     * Passes "0" and the slot position to PosterManager. On the success path, posters with
     * loginStatus 1 are dropped and only the first remaining one is shown. For example, posters
     * with statuses [1, 0, 0] show the second poster.
     */
    private fun fetchAd(position: Int) {
        PosterManager.fetchPosterByPosition(context, "0", position, Consumer {
            // A null resInfo becomes an empty list via orEmpty, so it takes the same fallback path
            // as an empty response.
            val adList = it.resInfo as MutableList<PosterBean>?
            val posterBannerList = adList?.filter { adBean -> adBean.loginStatus != 1 }.orEmpty()
            val isEmpty = posterBannerList.isNullOrEmpty()
            // The position is matched against the three companion values. A position equal to none
            // of them changes nothing.
            if (position == THREE_IN_ONE_LEFT_AD_POSITION) {
                val ivAdLeft = findViewById<ImageView>(R.id.iv_ad_left)
                if (isEmpty) {
                    ivAdLeft.visibility = GONE
                    // An empty left slot starts the chain fetchTodayPublicClass, then
                    // fetchStudyRecord, which finally picks the left card.
                    fetchTodayPublicClass()
                } else {
                    ivAdLeft.visibility = VISIBLE
                    // Loads only the first filtered poster, with corners of density times radius
                    // pixels.
                    Glide.with(context).load(UrlUtils.formatUrl(posterBannerList[0].imgUrl))
                        .transform(RoundedCorners((density * radius).toInt())).into(ivAdLeft)
                    // The listener captures this poster. A later refresh that shows another poster
                    // replaces the listener.
                    ivAdLeft.setOnClickListener {
                        adClick(posterBannerList[0])
                    }
                }
            } else if (position == THREE_IN_ONE_RIGHT_TOP_AD_POSITION) {
                val ivAdRightTop = findViewById<ImageView>(R.id.iv_ad_right_top)
                if (isEmpty) {
                    ivAdRightTop.visibility = GONE
                    initRightTop()
                } else {
                    ivAdRightTop.visibility = VISIBLE
                    Glide.with(context).load(UrlUtils.formatUrl(posterBannerList[0].imgUrl))
                        .transform(RoundedCorners((density * radius).toInt()))
                        .into(ivAdRightTop)
                    ivAdRightTop.setOnClickListener {
                        adClick(posterBannerList[0])
                    }
                }
            } else if (position == THREE_IN_ONE_RIGHT_BOTTOM_AD_POSITION) {
                val ivAdRightBottom = findViewById<ImageView>(R.id.iv_ad_right_bottom)
                if (isEmpty) {
                    ivAdRightBottom.visibility = GONE
                    initRightBottom()
                } else {
                    ivAdRightBottom.visibility = VISIBLE
                    Glide.with(context).load(UrlUtils.formatUrl(posterBannerList[0].imgUrl))
                        .transform(RoundedCorners((density * radius).toInt()))
                        .into(ivAdRightBottom)
                    ivAdRightBottom.setOnClickListener {
                        adClick(posterBannerList[0])
                    }
                }
            }
        }, Consumer {
            // An error runs the same fallbacks as an empty result. Unlike the empty case, it
            // leaves the banner's current visibility as it was.
            it.printStackTrace()
            if (position == THREE_IN_ONE_LEFT_AD_POSITION) {
                fetchTodayPublicClass()
            } else if (position == THREE_IN_ONE_RIGHT_TOP_AD_POSITION) {
                initRightTop()
            } else if (position == THREE_IN_ONE_RIGHT_BOTTOM_AD_POSITION) {
                initRightBottom()
            }
        })
    }

    /**
     * Reads local video watch records first, passing 10 and the current SKU id, then requests
     * question records with 0 and 10. The left card is chosen in the callback. Records win, except
     * that a live class, or an upcoming one within ten minutes, takes precedence. With no records
     * at all, the public class or the no-data card is shown.
     */
    private fun fetchStudyRecord() {
        val videoWatchRecord =
            VideoTransferHelper.getInstance()
                .getVideoWatchInfo(10, SkuHelper2.getSkuId(context).toInt())
        QbankTransferHelper.getInstance()
            .getQuestionRecords(
                SkuHelper2.getSkuUserId(context, SkuHelper2.getSkuId(context)),
                0, 10,
                object : QbankServeListener<List<QuestionRecordEntity>> {
                    override fun onError() {
                        // A failed question-record request is handled as if it returned no
                        // records, so only video records and the class list count.
                        if (videoWatchRecord.isNullOrEmpty()) {
                            if (todayPublicClassList.isNullOrEmpty()) initLeftNoData()
                            else initCardPublicClass(todayPublicClassList[0])
                        } else {
                            if (todayPublicClassList.isNullOrEmpty()) initStudyRecord(videoWatchRecord = videoWatchRecord, qbankRecord = emptyList())
                            else {
                                val liveClass = todayPublicClassList[0]
                                // Joins startDate, formatted as yyyy-MM-dd, with startTime, and
                                // parses the result with the yyyy-MM-dd HH:mm pattern into epoch
                                // milliseconds.
                                val publicClassTime = DateUtils2.date2TimeStamp(
                                    "${DateUtils2.formatDate(
                                        liveClass.startDate,
                                        "yyyy-MM-dd"
                                    )} ${liveClass.startTime}", "yyyy-MM-dd HH:mm"
                                ).toLong()
                                val currentTime = System.currentTimeMillis()
                                // A class starting in 8 minutes gives 480000, which is within
                                // 600000, so it counts as due. A start already past gives a
                                // negative difference, which is also true.
                                val isSHow = publicClassTime - currentTime <= tenMin

                                // State 1 (live) always takes the card. State 0 takes it only when
                                // due. State 2, any other state, or a class more than ten minutes
                                // away leaves the study record showing.
                                if ((liveClass.states == 0 && isSHow) || liveClass.states == 1) {
                                    initCardPublicClass(liveClass)
                                } else initStudyRecord(videoWatchRecord = videoWatchRecord, qbankRecord = emptyList())
                            }
                        }
                    }

                    override fun onSuccess(qbankRecord: List<QuestionRecordEntity>) {
                        // The early return only happens when both record lists are empty. If only
                        // question records are empty, control falls through with the video
                        // records.
                        if (qbankRecord.isNullOrEmpty()) {
                            if (videoWatchRecord.isNullOrEmpty()) {
                                if (todayPublicClassList.isNullOrEmpty()) initLeftNoData()
                                else initCardPublicClass(todayPublicClassList[0])
                                return
                            }
                        }
                        if (todayPublicClassList.isNullOrEmpty())
                            initStudyRecord(videoWatchRecord = videoWatchRecord, qbankRecord = qbankRecord)
                        else {
                            val liveClass = todayPublicClassList[0]
                            val publicClassTime = DateUtils2.date2TimeStamp(
                                "${DateUtils2.formatDate(
                                    liveClass.startDate,
                                    "yyyy-MM-dd"
                                )} ${liveClass.startTime}", "yyyy-MM-dd HH:mm"
                            ).toLong()
                            val currentTime = System.currentTimeMillis()
                            // Computed the same way as in onError: milliseconds until start,
                            // compared against tenMin.
                            val isSHow = publicClassTime - currentTime <= tenMin

                            if ((liveClass.states == 0 && isSHow) || liveClass.states == 1) {
                                initCardPublicClass(liveClass)
                            } else
                                initStudyRecord(
                                    videoWatchRecord = videoWatchRecord,
                                    qbankRecord = qbankRecord
                                )
                        }
                    }
                }
            )
    }

    private fun fetchTodayPublicClass() {
        // Requests today's classes for the current SKU and user, passing 1 as the second argument.
        // The request runs on the IO scheduler and delivers on the main thread. Success and
        // failure both continue to fetchStudyRecord, so the left card is always chosen afterwards.
        ThreeInOneHelper.makeRequest()
            .getTodayPublicClass(
                SkuHelper2.getSkuId(context).toInt(),
                1,
                UserSession.getUserId().toInt()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Sorts by startDate first. Within a date, live ranks 0, upcoming 1 and ended 2,
                // and unknown states rank -1, ahead of all others. For example, same-day states
                // [2, 0, 1] become [1, 0, 2].
                val list = it.resInfo as ArrayList<PublicClassBean>?
                /*先按开课日期，再按直播中、预约中、已结束排序*/
                list?.sortWith(compareBy({ bean -> bean.startDate }, { bean ->
                    when (bean.states) {
                        0 -> {
                            1
                        }
                        1 -> {
                            0
                        }
                        2 -> {
                            2
                        }
                        else -> -1
                    }
                }))
                // Keeps the previous list when the response is null or empty, so a stale class can
                // still be chosen.
                if (!list.isNullOrEmpty()) todayPublicClassList = list
                fetchStudyRecord()
            }, {
                it.printStackTrace()
                fetchStudyRecord()
            }).isDisposed
    }

    private fun initCardPublicClass(publicClassBean: PublicClassBean) {
        // The stub is inflated only on first use. A second inflate of the same ViewStub is not
        // attempted because the field is then non-null.
        if (publicClassView == null) publicClassView = findViewById<ViewStub>(R.id.vs_public_class).inflate()
        // The left slot shows exactly one card, so the three sibling cards are hidden if they have
        // been inflated.
        publicClassView?.visibility = VISIBLE
        newUserWelfareView?.visibility = GONE
        studyRecordView?.visibility = GONE
        leftNoDataView?.visibility = GONE
        findViewById<TextView>(R.id.tv_public_class_period).text =
            "${publicClassBean.startTime}-${publicClassBean.endTime}"
        findViewById<SimpleDraweeView>(R.id.iv_teacher_avatar).setImageURI(
            UrlUtils.formatUrl(
                publicClassBean.teacherOriImg
            )
        )
        // The red-packet animation shows only when redpackNotice is 1 and the class has not ended.
        // It loops forever, reversing at each end.
        if (publicClassBean.redpackNotice == 1 && publicClassBean.states != 2) {
            findViewById<LottieAnimationView>(R.id.iv_red_packet).visibility = VISIBLE
            findViewById<LottieAnimationView>(R.id.iv_red_packet).imageAssetsFolder = "img/images"
            findViewById<LottieAnimationView>(R.id.iv_red_packet).setAnimation("img/red_packet.json")
            findViewById<LottieAnimationView>(R.id.iv_red_packet).repeatMode = ValueAnimator.REVERSE
            findViewById<LottieAnimationView>(R.id.iv_red_packet).repeatCount = ValueAnimator.INFINITE
            findViewById<LottieAnimationView>(R.id.iv_red_packet).playAnimation()
        } else {
            findViewById<LottieAnimationView>(R.id.iv_red_packet).visibility = GONE
        }
        findViewById<TextView>(R.id.tv_public_class_title).text = publicClassBean.title
        // Maps states to icon, colour and labels: 0 upcoming, 1 live with an animated GIF, 2 ended
        // with replay. Any other state leaves these views as they were.
        when (publicClassBean.states) {
            0 -> {
                findViewById<SimpleDraweeView>(R.id.iv_public_class_status_icon).setImageResource(R.drawable.three_in_one_ic_status_clock)
                findViewById<TextView>(R.id.tv_public_class_status).setTextColor(
                    resources.getColor(R.color.public_class_text_state_not_start_color))
                findViewById<TextView>(R.id.tv_public_class_status).text = "预约中"
                // For an upcoming class, state 1 means already booked and shows 已预约; any other
                // value offers 预约.
                if (publicClassBean.state == 1) {
                    findViewById<TextView>(R.id.tv_public_class_action).text = "已预约"
                } else {
                    findViewById<TextView>(R.id.tv_public_class_action).text = "预约"
                }
            }
            1 -> {
                Glide.with(findViewById<SimpleDraweeView>(R.id.iv_public_class_status_icon))
                    .asGif()
                    .load(R.drawable.three_in_one_live)
                    .into(findViewById<SimpleDraweeView>(R.id.iv_public_class_status_icon))
                findViewById<TextView>(R.id.tv_public_class_status).setTextColor(
                    resources.getColor(R.color.public_class_text_state_living_color))
                findViewById<TextView>(R.id.tv_public_class_status).text = "直播中"
                findViewById<TextView>(R.id.tv_public_class_action).text = "上课"
            }
            2 -> {
                findViewById<SimpleDraweeView>(R.id.iv_public_class_status_icon).setImageResource(R.drawable.three_in_one_ic_status_end)
                findViewById<TextView>(R.id.tv_public_class_status).setTextColor(
                    resources.getColor(R.color.public_class_text_state_finish_color))
                findViewById<TextView>(R.id.tv_public_class_status).text = "已结束"
                findViewById<TextView>(R.id.tv_public_class_action).text = "回放"
            }
        }
        // The action button and the card body both send the class as Gson JSON under
        // THREE_IN_ONE_PUBLIC_CLASS_DATA. Only the intent action differs, JUMP versus CARD. Only
        // the card body also records an analytics event.
        findViewById<TextView>(R.id.tv_public_class_action).setOnClickListener {
            val intent = Intent("THREE_IN_ONE_PUBLIC_CLASS_JUMP")
            val bundle = Bundle()
            bundle.putString(
                "THREE_IN_ONE_PUBLIC_CLASS_DATA",
                GsonBuilder().create().toJson(publicClassBean, PublicClassBean::class.java)
            )
            intent.putExtra("THREE_IN_ONE_BUNDLE_NAME", bundle)
            LocalBroadcastHelper.getInstance(context)
                .sendBroadcast(intent)
        }
        publicClassView?.setOnClickListener {
            // Sends the analytics event for the class's current state before broadcasting.
            umengEvent(publicClassBean)
            val intent = Intent("THREE_IN_ONE_PUBLIC_CLASS_CARD")
            val bundle = Bundle()
            bundle.putString(
                "THREE_IN_ONE_PUBLIC_CLASS_DATA",
                GsonBuilder().create().toJson(publicClassBean, PublicClassBean::class.java)
            )
            intent.putExtra("THREE_IN_ONE_BUNDLE_NAME", bundle)
            LocalBroadcastHelper.getInstance(context)
                .sendBroadcast(intent)
        }
    }

    private fun initLeftNoData() {
        // Inflates the no-data card once and hides the other left cards, so exactly one left card
        // stays visible.
        if (leftNoDataView == null) leftNoDataView = findViewById<ViewStub>(R.id.vs_no_data).inflate()
        leftNoDataView?.visibility = VISIBLE
        publicClassView?.visibility = GONE
        newUserWelfareView?.visibility = GONE
        studyRecordView?.visibility = GONE
        // Sends a bare broadcast with no extras. Receivers decide what a tap on the empty state
        // does.
        leftNoDataView?.setOnClickListener {
            val intent = Intent("THREE_IN_ONE_LEFT_NO_DATA")
            LocalBroadcastHelper.getInstance(context)
                .sendBroadcast(intent)
        }
    }

    private fun initNewUserWelfare() {
        // Used only on the logged-out paths of adapterView and refreshWithoutRightTop. It hides
        // the other left cards the same way the other left initialisers do.
        if (newUserWelfareView == null) newUserWelfareView = findViewById<ViewStub>(R.id.vs_new_user_welfare).inflate()
        newUserWelfareView?.visibility = VISIBLE
        studyRecordView?.visibility = GONE
        publicClassView?.visibility = GONE
        leftNoDataView?.visibility = GONE

        ThreeInOneHelper.makeUnifyApi()
            .getPersonNum()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                val resInfo: PersonNumBean? = it.resInfo
                // The count animates only when it is present and non-zero. Otherwise tv_number
                // keeps whatever text it already has.
                if (resInfo != null && resInfo.prepareForExamNum != 0) {
                    findViewById<RiseNumberTextView>(R.id.tv_number).withNumber(resInfo.prepareForExamNum!!).start()
                }
            }, {
                it.printStackTrace()
            }).isDisposed
        newUserWelfareView?.setOnClickListener {
            /*友盟统计 新人福利点击*/
            MobclickAgent.onEvent(context, "sy_shy_xrfl")
            val intent = Intent("THREE_IN_ONE_NEW_USER_WELFARE")
            LocalBroadcastHelper.getInstance(context)
                .sendBroadcast(intent)
        }
    }

    /**
     * Writes into the study-record text views that initVideoRecord also uses. Whichever of the two
     * runs last owns the texts and the click listener.
     */
    private fun initQbankRecord(questionRecordEntity: QuestionRecordEntity,studyRecordView:View?) {
        findViewById<TextView>(R.id.tv_study_card_title).text = "上次练习到"
        findViewById<TextView>(R.id.tv_study_type).text = "题库"
        findViewById<TextView>(R.id.tv_chapter_name).text = questionRecordEntity.paperTypeName
        findViewById<TextView>(R.id.tv_lecture_name).text =
            questionRecordEntity.paperName
        // Serialises the whole question record as JSON under THREE_IN_ONE_VIDEO_QBANK_DATA for the
        // receiver of THREE_IN_ONE_STUDY_RECORD_QBANK.
        studyRecordView?.setOnClickListener {
            /*友盟统计 题库继续练习点击*/
            MobclickAgent.onEvent(context, "sy_shy_jxxx_zt")
            val intent = Intent("THREE_IN_ONE_STUDY_RECORD_QBANK")
            val bundle = Bundle()
            bundle.putString(
                "THREE_IN_ONE_VIDEO_QBANK_DATA",
                GsonBuilder().create().toJson(questionRecordEntity, QuestionRecordEntity::class.java)
            )
            intent.putExtra("THREE_IN_ONE_BUNDLE_NAME", bundle)
            LocalBroadcastHelper.getInstance(context)
                .sendBroadcast(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initRightBottom() {
        // Inflated once and then only made visible. The right-bottom slot has no alternative card
        // to hide.
        if (customPlanView == null) customPlanView = findViewById<ViewStub>(R.id.vs_custom_plan).inflate()
        customPlanView?.visibility = VISIBLE
        ThreeInOneHelper.makeUnifyApi()
            .getPersonNum()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                val resInfo: PersonNumBean? = it.resInfo
                // Uses developStudyPlanNum from the same person-count request that the welfare
                // card uses. For example, 1520 becomes "1520人参与". Zero or null leaves the layout's
                // text.
                if (resInfo != null && resInfo.developStudyPlanNum != 0) {
                    findViewById<TextView>(R.id.tv_custom_plan_num).text =
                        "${resInfo.developStudyPlanNum}人参与"
                }
            }, {
                it.printStackTrace()
            }).isDisposed
        customPlanView?.setOnClickListener {
            /*友盟统计 定制学习计划点击*/
            MobclickAgent.onEvent(context, "sy_shy_AI")
            // A logged-in tap opens the mini program and also broadcasts the jump action. A
            // logged-out tap only broadcasts the login action.
            val intent = if (UserSession.isLogin()) {
                /*跳转小程序并统计*/
                CareWxMiniUtils.jumpCareWxMini(context, 1)
                Intent("THREE_IN_ONE_JUMP_MINI_PROGRAM_ACTION")
            } else Intent("THREE_IN_ONE_LOGIN_ACTION")
            LocalBroadcastHelper.getInstance(context)
                .sendBroadcast(intent)
        }
    }

    private fun initRightTop() {
        // Every call refreshes the card's content, even when the stub was already inflated.
        if (rightTopCardView == null) rightTopCardView = findViewById<ViewStub>(R.id.vs_right_top).inflate()
        rightTopCardView?.visibility = VISIBLE
        findViewById<ThreeInOneDYCardView>(R.id.v_dy_card).refreshData()
    }

    private fun initStudyRecord(
        videoWatchRecord: List<UploadBean>? = null,
        qbankRecord: List<QuestionRecordEntity>? = null
    ) {
        // The study-record card is inflated once. Its sibling left cards are hidden so only it
        // shows.
        if (this.studyRecordView == null) this.studyRecordView = findViewById<ViewStub>(R.id.vs_study_record).inflate()
        this.studyRecordView?.visibility = VISIBLE
        publicClassView?.visibility = GONE
        newUserWelfareView?.visibility = GONE
        leftNoDataView?.visibility = GONE

        // Compares the newest video record with the newest question record. The question record's
        // doTime string is parsed as yyyy-MM-dd HH:mm into milliseconds.
        if (!videoWatchRecord.isNullOrEmpty() && !qbankRecord.isNullOrEmpty()) {
            val updateTime = videoWatchRecord[0].updateTime
            val s = DateUtils2.date2TimeStamp(qbankRecord[0].doTime, "yyyy-MM-dd HH:mm").toLong()
            // The video wins only if it is strictly newer. With equal times the question record is
            // shown. For example, updateTime 1000 ms later than doTime shows the video.
            if (updateTime > s) initVideoRecord(videoWatchRecord[0],this.studyRecordView)
            else initQbankRecord(qbankRecord[0],this.studyRecordView)
        } else if (!videoWatchRecord.isNullOrEmpty() && qbankRecord.isNullOrEmpty()) {
            initVideoRecord(videoWatchRecord[0],this.studyRecordView)
        } else if (videoWatchRecord.isNullOrEmpty() && !qbankRecord.isNullOrEmpty()) {
            initQbankRecord(qbankRecord[0],this.studyRecordView)
        }
    }

    /**
     * Fills the shared study-record views with the chapter and lecture names. It then sets the
     * card's listener, replacing any earlier question-record listener.
     */
    private fun initVideoRecord(uploadBean: UploadBean,studyRecordView:View?) {
        findViewById<TextView>(R.id.tv_study_card_title).text = "上次观看到"
        findViewById<TextView>(R.id.tv_study_type).text = "视频"
        findViewById<TextView>(R.id.tv_chapter_name).text = uploadBean.chapterName
        findViewById<TextView>(R.id.tv_lecture_name).text =
            uploadBean.lectureName
        studyRecordView?.setOnClickListener {
            /*友盟统计 视频继续打开点击*/
            MobclickAgent.onEvent(context, "sy_shy_jxxx_kk")
            val intent = Intent("THREE_IN_ONE_STUDY_RECORD_VIDEO")
            val bundle = Bundle()
            bundle.putString(
                "THREE_IN_ONE_VIDEO_WATCH_DATA",
                GsonBuilder().create().toJson(uploadBean, UploadBean::class.java)
            )
            intent.putExtra("THREE_IN_ONE_BUNDLE_NAME", bundle)
            LocalBroadcastHelper.getInstance(context)
                .sendBroadcast(intent)
        }
    }

    private fun umengEvent(publicClassBean: PublicClassBean) {
        // Sends one event per state: 0 booking, 1 attending, 2 replay. Any other state sends
        // nothing.
        when (publicClassBean.states) {
            0 -> {
                /*友盟统计 直播课预约点击*/
                MobclickAgent.onEvent(context, "sy_shy_zbk_yy")
            }
            1 -> {
                /*友盟统计 直播课上课点击*/
                MobclickAgent.onEvent(context, "sy_shy_zbk_sk")
            }
            2 -> {
                /*友盟统计 直播课回放点击*/
                MobclickAgent.onEvent(context, "sy_shy_zbk_hf")
            }
        }
    }
    /*刷新直播卡片*/
    fun publicClassRefresh() {
        // Re-runs only the left chain (classes, then study records) and skips the left poster
        // check. It does nothing when logged out.
        if (UserSession.isLogin()) fetchTodayPublicClass()
    }
    /*刷新三合一*/
    fun refresh() {
        // Re-runs the whole population flow, including the poster checks for all three slots.
        adapterView()
    }
    /*刷新不包含右上卡片的三合一*/
    fun refreshWithoutRightTop() {
        // Same flow as adapterView but skips the right-top slot, so its card or banner keeps its
        // current content.
        if (UserSession.isLogin()) {
            fetchAd(THREE_IN_ONE_LEFT_AD_POSITION)
            fetchAd(THREE_IN_ONE_RIGHT_BOTTOM_AD_POSITION)
        } else {
            if (findViewById<ImageView>(R.id.iv_ad_left).visibility == VISIBLE) findViewById<ImageView>(R.id.iv_ad_left).visibility = GONE
            if (findViewById<ImageView>(R.id.iv_ad_right_bottom).visibility == VISIBLE) findViewById<ImageView>(R.id.iv_ad_right_bottom).visibility = GONE
            initNewUserWelfare()
            initRightBottom()
        }
    }

    companion object {
        /**
         * The three slot positions are read once, when the companion is first initialised. Later
         * changes in the init callback are not picked up.
         */
        private var THREE_IN_ONE_LEFT_AD_POSITION: Int = ThreeInOneInitHelper.instance.getThreeInOneInitCallBack().getLeftAdPosition()
        private var THREE_IN_ONE_RIGHT_TOP_AD_POSITION: Int = ThreeInOneInitHelper.instance.getThreeInOneInitCallBack().getRightTopAdPosition()
        private var THREE_IN_ONE_RIGHT_BOTTOM_AD_POSITION: Int = ThreeInOneInitHelper.instance.getThreeInOneInitCallBack().getRightBottomAdPosition()
    }
}
