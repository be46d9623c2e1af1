/*
 * Renders the home screen's grid of function entries and sends each tap to its destination.
 * onCreateViewHolder inflates one item layout, and onBindViewHolder passes the FunctionItem at
 * that position, together with the shared FunCenterBean, to HomeFunctionsHolder.update. update
 * switches on the item's numeric type twice. The first switch picks the state tag shown over the
 * icon. The second, inside the click listener, logs an analytics event and then starts an
 * activity, posts an EventBus event that switches fragments, or calls a helper. The FunCenterBean
 * object is read when the tap happens, so its live and mock settings decide which branch runs.
 */
package com.evdanix.ssx.app_ssx.adapters.home

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.evdanix.duiba.luntan.forumhome.ForumHomeActivity
import com.evdanix.luntan_export.LunTanAppMiddlewareUtils
import com.evdanix.module_frame.mock.MockHelper
import com.evdanix.qbank_transfer.QbankTransferHelper
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.app_ssx.ui.home.SSXRecruitActivity
import com.evdanix.ssx.app_ssx.ui.tsays.TeacherSaysActivity
import com.evdanix.ssx.app_ssx.utils.FocusOnLearningPlannerUtils
import com.evdanix.ssx.lib_common.ssx.bean.FunCenterBean
import com.evdanix.ssx.lib_common.ssx.LoginHelper
import com.evdanix.ssx.lib_common.utils.ChannelHelper2
import com.umeng.analytics.MobclickAgent
import model.FunctionItem
import event.LiveEntranceEvent
import events.SwitchFragmentEvent
import org.greenrobot.eventbus.EventBus

//首页的功能板块
class HomeFunctionAdapter(private var list: List<FunctionItem>,
                          private var data: FunCenterBean)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The row count equals the length of list; data adds no rows.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeFunctionsHolder) {
            // onCreateViewHolder only ever creates HomeFunctionsHolder, so this check always
            // passes, and position indexes list directly.
            holder.update(list.get(position),data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HomeFunctionsHolder(LayoutInflater.from(parent.context).inflate(R.layout.ssx_home_functions_item, parent, false))
    }

    /**
     * Looks up each view once per inflated row. The row holds a normal layout and a remindable
     * layout, and update decides which one is visible.
     */
    inner class HomeFunctionsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val topNormal: ConstraintLayout = itemView.findViewById(R.id.cl_normal)
        private val icon: ImageView = itemView.findViewById(R.id.ssx_iv_home_fun_icon)
        private val tvHomeFun: TextView = itemView.findViewById(R.id.ssx_tv_home_fun)
        private val tvState: TextView = itemView.findViewById(R.id.ssx_home_fun_tv_state)


        private val topRemindable: ConstraintLayout = itemView.findViewById(R.id.cl_remindable)
        private val teacherPhoto: ImageView = itemView.findViewById(R.id.sdv_teacher_photo)
        private val teacherPhotoNews: LottieAnimationView = itemView.findViewById(R.id.lav_teacher_photo_news)


        fun update(bean: FunctionItem,data: FunCenterBean) {
            // Holders are recycled, so each bind restores the normal layout and hides the
            // remindable one instead of relying on the previous item's state.
            topNormal.visibility = View.VISIBLE
            topRemindable.visibility = View.GONE

            icon.setImageResource(bean.icon)
            tvHomeFun.text = bean.title

            // Every branch sets the visibility of tvState, so a tag left on a recycled row never
            // carries over to an item whose type shows none. Only types 101 and 102 show the tag.
            when (bean.type) {

                101 -> {
                    tvState.visibility = View.VISIBLE
                    // Loads and starts a new animator on every bind of a type-101 item. The cast
                    // assumes the root of the animator resource is a set.
                    AnimatorInflater.loadAnimator(itemView.context, R.animator.ani_ssx_home_living_shaking_zoom).apply {
                        (this as AnimatorSet).setTarget(tvState)
                        this.start()
                    }
                    // A null liveCourseEntrance compares unequal to 1, so a missing entrance falls
                    // through to the "热门" tag. Only states equal to 1 gives the living background
                    // and text.
                    if (data.liveCourseEntrance?.states == 1) {
                        tvState.setBackgroundResource(R.drawable.ssx_ic_home_fun_tag_living)
                        tvState.text = "直播中"
                    } else {
                        tvState.setBackgroundResource(R.drawable.ssx_ic_home_fun_tag)
                        tvState.text = "热门"
                    }
                }
                105, 109, 104 -> {
                    tvState.visibility = View.GONE
                }
                102 -> {
                    tvState.visibility = View.VISIBLE
                    tvState.setBackgroundResource(R.drawable.ssx_ic_home_fun_tag_living)
                    tvState.text = "书课包"
                }

                111 -> {
                    tvState.visibility = View.GONE
                }
                103 -> {
                    tvState.visibility = View.GONE
                }
                else -> {
                    tvState.visibility = View.GONE
                }
            }
            // The listener captures bean and data from this bind. flag records the branches where
            // the user lacks access, and LoginHelper.sendEvent runs after the when block once flag
            // is set.
            LoginHelper.setOnItemClick(itemView) {
                var flag = false
                // Types without a branch here, such as 110, leave flag false, so a tap on them
                // runs no action in this block.
                when (bean.type) {
                    111 -> {
                        //跳转到招聘板块
                        MobclickAgent.onEvent(itemView.context, "sy_qz_icon")
                        itemView.context.startActivity(Intent(itemView.context, SSXRecruitActivity::class.java))
                    }
                    112 -> {
                        itemView.context.startActivity(Intent(itemView.context, TeacherSaysActivity::class.java))
                    }
                    109 -> {
                        MobclickAgent.onEvent(itemView.context, "sy_jc_icon")
                        EventBus.getDefault().post(SwitchFragmentEvent(3, 0))
                    }
                    101 -> {
                        MobclickAgent.onEvent(itemView.context, "sy_gkk_icon")
                        if (data.liveCourseEntrance?.states == 1) {
                            EventBus.getDefault().post(LiveEntranceEvent())
                        }
                        // When the course is live, LiveEntranceEvent is posted before the delay.
                        // The fragment switch is posted only 200 ms later on the view's queue, so
                        // it always follows that event.
                        itemView.postDelayed({
                            EventBus.getDefault().post(SwitchFragmentEvent(2, 0))
                        }, 200)

                    }
                    102 -> {
                        EventBus.getDefault().post(SwitchFragmentEvent(1, 0))
                    }
                    103 -> {
                        //证备考
                        MobclickAgent.onEvent(itemView.context, "sy_zbk_icon")
                        EventBus.getDefault().post(SwitchFragmentEvent(2, 1))

                        //跳转到证备课后弹出Pop_up5弹窗
                        if (LoginHelper.isLogin(itemView.context) && LoginHelper.isVip()) {
                            //弹过一次后，不再弹
                            if (ChannelHelper2.isRemindShown(itemView.context, LoginHelper.getUserId().toString())) {
                                //更改本地状态
                                ChannelHelper2.setRemindShown(itemView.context, LoginHelper.getUserId().toString())
                                // The dialog is reached only when the user is logged in, is VIP,
                                // and isRemindShown returns true for this user id. setRemindShown
                                // is written before the dialog opens. The cast requires the row's
                                // context to be a FragmentActivity; otherwise a ClassCastException
                                // is thrown.
                                FocusOnLearningPlannerUtils.showDialog(itemView.context as FragmentActivity, "Pop_up5_pv", "Pop_up5_button")
                            }
                        }
                    }
                    104 -> {
                        // Each tap logs two analytics events before opening the question bank
                        // home.
                        MobclickAgent.onEvent(itemView.context, "sytiku")
                        MobclickAgent.onEvent(itemView.context, "sy_tk_icon")
                        QbankTransferHelper.toHomePage()
                    }
                    105 -> {//模拟考
                        MobclickAgent.onEvent(itemView.context, "sy_mnk_icon")
                        // With no mockConfig, a tap only logs the analytics event. The order page
                        // needs mock equal to 1 and mockLimit other than 0. Otherwise VIP users go
                        // to the history page and everyone else sets flag. For example, mock 1,
                        // mockLimit 0 and a non-VIP user leads to flag true, and then sendEvent
                        // runs.
                        if (data.mockConfig != null) {
                            if (data.mockConfig?.mock == 1 && data.mockConfig?.mockLimit != 0) {
                                MockHelper.getInstance().jumpToMockExamOrder(itemView.context, 0, ChannelHelper2.getClassId(itemView.context))
                            } else if (LoginHelper.isVip()) {//是否购买正课
                                MockHelper.getInstance().jumpToMockExamHistory(itemView.context, 0, ChannelHelper2.getClassId(itemView.context))
                            } else {
                                flag = true
                            }
                        }
                    }
                    106 -> {//论坛
                        MobclickAgent.onEvent(itemView.context, "syluntan")
                        MobclickAgent.onEvent(itemView.context, "sy_dy_icon")
                        itemView.context.startActivity(Intent(itemView.context, ForumHomeActivity::class.java))
                    }
                    107 -> {
                        // Non-VIP users do not open the topic screen; flag is set instead, so
                        // sendEvent runs after the when block.
                        if (LoginHelper.isVip()) {
                            MobclickAgent.onEvent(itemView.context, "sy_tw_icon")
                            LunTanAppMiddlewareUtils.startSendTopicActivity(itemView.context)
                        } else {
                            flag = true
                        }
                    }
                }
                // flag is set only in the 105 and 107 branches. The call passes the current class
                // id with fixed page and event names.
                if (flag) LoginHelper.sendEvent(itemView.context, ChannelHelper2.getClassId(itemView.context), "home_page", "r_syzcwz_homeregister")
            }
        }

    }
}
