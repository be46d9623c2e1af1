/*
 * Builds the forum home screen: a tab strip bound to a ViewPager whose tabs depend on app
 * configuration, plus toolbar buttons for going back, opening customer-service messages and
 * posting a topic. onViewCreated assembles the tab titles, sizes the strip to 45dp per tab,
 * attaches a ForumVPAdapter built on childFragmentManager, and routes the toolbar clicks to
 * click(). The message icon and its red dot are shown or hidden from static flags in
 * CustomerServiceHelper and UserHelper, both at setup and when EventBus delivers new-message or
 * login events. Stopping while the host activity finishes pauses the shared voice player.
 */
package com.evdanix.duiba.luntan.forumhome.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.evdanix.duiba.base_core.eventbus.CustomerServiceNewMessageEvent
import com.evdanix.duiba.base_core.eventbus.LoginSuccessEvent
import com.evdanix.duiba.base_core.global.config.CustomerServiceHelper
import com.evdanix.duiba.base_core.global.config.SkuHelper
import com.evdanix.duiba.base_core.global.config.UserHelper
import com.evdanix.duiba.duiabang_core.baseui.BaseFragment
import com.evdanix.duiba.duiabang_core.utils.ViewClickUtils
import com.evdanix.duiba.duiabang_core.view.IconFontTextView
import com.evdanix.duiba.duiabang_core.view.navigationtip.NavigationTabStrip
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.forumhome.module.OnlinPamasCorrelation
import com.evdanix.duiba.luntan.sendtopic.ui.activity.SendTopicActivity
import com.evdanix.duiba.luntan.voiceplay.DuiaVoicePlayer
import com.evdanix.duiba.luntan.voiceplay.model.DianTaiPlayConfig
import com.evdanix.duiba.luntan.voiceplay.view.DianTaiPlayingSimpleDraweeView
import com.facebook.drawee.view.SimpleDraweeView
import com.umeng.analytics.MobclickAgent
import utils.DensityUtils
import broadcast.LocalBroadcastHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements IForumFragment, so a host can forward SKU changes through onSkuChange.
 */
class ForumHomeFragment : BaseFragment(), IForumFragment {

    /**
     * Null until onViewCreated runs; onSkuChange uses a safe call, so a SKU change before then
     * does nothing.
     */
    var forumVPAdapter: ForumVPAdapter? = null

    override fun setLayoutRes(): Int {
        return R.layout.lt_fragment_forum
    }

    override fun business() {
        initCustomerServiceEvent()
    }

    /**
     * Matches the clicked view by identity against views looked up in the inflated layout; only
     * the three views registered through ViewClickUtils.clicks in onViewCreated reach this method.
     */
    override fun click(view: View) {
        when (view) {
            requireView()?.findViewById<View>(R.id.lt_forum_home_fragment_toolbar_back_sdv) -> {
                // A host activity that implements the listener handles back itself; otherwise a
                // local broadcast restricted to this app's package is sent for whatever component
                // listens for that action.
                if (activity != null && activity is OnForumHomeFragmentClickBackListener) {
                    (activity as OnForumHomeFragmentClickBackListener).onClickBack()
                } else {
                    val intent = Intent().apply {
                        action = "forum.home.top.left.corner.click.back"
                        `package` = context?.packageName.toString()
                    }

                    context?.let {
                        LocalBroadcastHelper.getInstance(it)
                            .sendBroadcast(intent)
                    }


                }
            }
            // Unlike the back button, this broadcast goes through Context.sendBroadcast rather
            // than the local helper; its action is prefixed with the package name and it is
            // limited to this package.
            requireView()?.findViewById<View>(R.id.lt_forum_home_fragment_toolbar_message_itv) -> {
                val intent = Intent().apply {
                    action = "${context?.packageName}.forum.home.top.right.corner.open.xiaoneng"
                    `package` = context?.packageName.toString()
                }
                context?.sendBroadcast(intent)
            }
            requireView()?.findViewById<View>(R.id.lt_forum_home_fragment_send_topic_sdv) -> {
                activity?.let {
                    // Passes the constant 1 to SendTopicActivity.open, with the host activity as
                    // the launching context.
                    SendTopicActivity.open(it, 1)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Hides the floating playback view only when the config says it is not needed; otherwise the
     * layout's own visibility is kept.
     */
    override fun handleView() {
        if (!DianTaiPlayConfig().lunTanNeadForumHomePageDianTaiPlayFloatingWindow(mContext)) {
            requireView()?.findViewById<DianTaiPlayingSimpleDraweeView>(R.id.lt_home_page_floating_window_sdv)?.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Two tabs are always present and up to two more depend on online parameters, so the list
        // holds 2 to 4 titles, and its order fixes both tab order and page order.
        val list = mutableListOf<String>()
        list.add(getString(R.string.lt_forum_fm_tip_home_page))
        list.add(getString(R.string.lt_forum_fm_tip_shai_zheng))
        if (OnlinPamasCorrelation.isHasQiuZhuInApp(mContext)) {
            list.add(getString(R.string.lt_forum_fm_tip_qiu_zhu))
        }
        if (OnlinPamasCorrelation.isHasDianTaiInApp(mContext)) {
            list.add(getString(R.string.lt_forum_fm_tip_dian_tai))
        }
        //按tab数量手动设置tab栏的宽度
        val layoutParams = requireView()?.findViewById<NavigationTabStrip>(R.id.lt_forum_home_fragment_toolbar_nts)?.layoutParams
        // Width grows with the tab count: three tabs give 45 × 3 = 135dp, converted to pixels.
        layoutParams?.width = DensityUtils.dp2px(context, 45 * list.size.toFloat())
        requireView()?.findViewById<NavigationTabStrip>(R.id.lt_forum_home_fragment_toolbar_nts)?.layoutParams = layoutParams
        // Titles are copied into an array by explicit size; because the list always has 2 to 4
        // entries, one of these branches always matches.
        if (list.size == 1) {
            requireView()?.findViewById<NavigationTabStrip>(R.id.lt_forum_home_fragment_toolbar_nts)?.titles = arrayOf(list[0])
        } else if (list.size == 2) {
            requireView()?.findViewById<NavigationTabStrip>(R.id.lt_forum_home_fragment_toolbar_nts)?.titles = arrayOf(list[0], list[1])
        } else if (list.size == 3) {
            requireView()?.findViewById<NavigationTabStrip>(R.id.lt_forum_home_fragment_toolbar_nts)?.titles = arrayOf(list[0], list[1], list[2])
        } else if (list.size == 4) {
            requireView()?.findViewById<NavigationTabStrip>(R.id.lt_forum_home_fragment_toolbar_nts)?.titles = arrayOf(list[0], list[1], list[2], list[3])
        }

        requireView()?.findViewById<ViewPager>(R.id.lt_forum_home_fragment_vp)?.let {
            // A limit equal to the page count keeps every page alive, so switching tabs does not
            // recreate page fragments.
            it.offscreenPageLimit = list.size
        }

        // The adapter gets the same list, so strip index i and pager page i refer to the same
        // title.
        forumVPAdapter = ForumVPAdapter(childFragmentManager, mContext, list)
        requireView()?.findViewById<ViewPager>(R.id.lt_forum_home_fragment_vp)?.adapter = forumVPAdapter

        // The strip is bound to the pager after the adapter is attached, so it sees the pager with
        // its pages already in place.
        requireView()?.findViewById<NavigationTabStrip>(R.id.lt_forum_home_fragment_toolbar_nts)?.setViewPager(requireView()?.findViewById(R.id.lt_forum_home_fragment_vp))
        requireView()?.findViewById<SimpleDraweeView>(R.id.lt_forum_home_fragment_toolbar_back_sdv)?.let { ViewClickUtils.clicks(it, this) }

        requireView()?.findViewById<NavigationTabStrip>(R.id.lt_forum_home_fragment_toolbar_nts)?.setOnTabStripSelectedIndexListener(object : NavigationTabStrip.OnTabStripSelectedIndexListener{
            override fun onStartTabSelected(title: String?, index: Int) {
            }

            // Analytics fire only when the selected title equals one of these two literals; other
            // tabs record nothing. Each event id is SkuHelper.GROUP_ID followed by a fixed suffix.
            override fun onEndTabSelected(title: String?, index: Int) {
                when (title) {
                    "推荐" -> {
                        MobclickAgent.onEvent(context, "${SkuHelper.GROUP_ID}tuijian")
                    }
                    "电台" -> {
                        MobclickAgent.onEvent(context, "${SkuHelper.GROUP_ID}diantai")
                    }
                }
            }
        })

        requireView()?.findViewById<IconFontTextView>(R.id.lt_forum_home_fragment_toolbar_message_itv)?.let { itv ->
            if (CustomerServiceHelper.IS_NEAD_CUSTOMER_SERVICE && (!CustomerServiceHelper.IS_DIFF_VIP || !UserHelper.USER_IS_SKUVIP)) {

                requireView()?.findViewById<IconFontTextView>(R.id.lt_forum_home_fragment_toolbar_message_itv)?.visibility = View.VISIBLE
            } else {

                requireView()?.findViewById<IconFontTextView>(R.id.lt_forum_home_fragment_toolbar_message_itv)?.visibility = View.INVISIBLE
            }
            ViewClickUtils.clicks(itv, this)
        }

        requireView()?.findViewById<SimpleDraweeView>(R.id.lt_forum_home_fragment_send_topic_sdv)?.let { ViewClickUtils.clicks(it, this) }
    }

    /**
     * Runs the event handler with null to apply the current state without a real event; the
     * handler never reads its parameter and uses the static count instead.
     */
    fun initCustomerServiceEvent() {
        onCustomerServiceEvent(null)
    }

    /**
     * MAIN thread mode makes EventBus deliver on the main thread, so the view updates are made
     * there. The hide condition is the negation of the one in onViewCreated; otherwise only the
     * red dot changes, becoming GONE when the count is 0 or less.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCustomerServiceEvent(customerServiceNewMessageEvent: CustomerServiceNewMessageEvent?) {
        Log.d(TAG, "onCustomerServiceEvent ")
        val newMessageCount = CustomerServiceNewMessageEvent.NEW_NESSAGE_COUNT
        Log.d(TAG, "onCustomerServiceEvent newMessageCount = $newMessageCount")
        if (!CustomerServiceHelper.IS_NEAD_CUSTOMER_SERVICE || (CustomerServiceHelper.IS_DIFF_VIP && UserHelper.USER_IS_SKUVIP)) {
            requireView()?.findViewById<SimpleDraweeView>(R.id.lt_forum_home_fragment_toolbar_message_reddot_sdv)?.visibility = View.INVISIBLE
            requireView()?.findViewById<IconFontTextView>(R.id.lt_forum_home_fragment_toolbar_message_itv)?.visibility = View.INVISIBLE
        } else {
            requireView()?.findViewById<SimpleDraweeView>(R.id.lt_forum_home_fragment_toolbar_message_reddot_sdv)?.visibility =if(newMessageCount > 0 )View.VISIBLE else View.GONE
        }
    }

    /**
     * No thread mode is given, so EventBus uses its default and runs this on the posting thread.
     * After login the VIP flag may have changed, so both the icon and the dot are recomputed. For
     * example, with service on, VIP distinction on and a VIP user, both are hidden. Here a zero
     * count makes the dot INVISIBLE rather than GONE.
     */
    @Subscribe
    fun onloginSuccessEvent(loginSuccess: LoginSuccessEvent) {
        if (CustomerServiceHelper.IS_NEAD_CUSTOMER_SERVICE) {
            val newMessageCount = CustomerServiceNewMessageEvent.NEW_NESSAGE_COUNT
            if (!CustomerServiceHelper.IS_DIFF_VIP) {
                requireView()?.findViewById<SimpleDraweeView>(R.id.lt_forum_home_fragment_toolbar_message_reddot_sdv)?.visibility = if (newMessageCount <= 0) View.INVISIBLE else View.VISIBLE
                requireView()?.findViewById<IconFontTextView>(R.id.lt_forum_home_fragment_toolbar_message_itv)?.visibility = View.VISIBLE
            } else {
                if (!UserHelper.USER_IS_SKUVIP) {
                    requireView()?.findViewById<SimpleDraweeView>(R.id.lt_forum_home_fragment_toolbar_message_reddot_sdv)?.visibility = if (newMessageCount <= 0) View.INVISIBLE else View.VISIBLE
                    requireView()?.findViewById<IconFontTextView>(R.id.lt_forum_home_fragment_toolbar_message_itv)?.visibility = View.VISIBLE
                } else {
                    requireView()?.findViewById<SimpleDraweeView>(R.id.lt_forum_home_fragment_toolbar_message_reddot_sdv)?.visibility = View.INVISIBLE
                    requireView()?.findViewById<IconFontTextView>(R.id.lt_forum_home_fragment_toolbar_message_itv)?.visibility = View.INVISIBLE
                }
            }
        } else {
            requireView()?.findViewById<SimpleDraweeView>(R.id.lt_forum_home_fragment_toolbar_message_reddot_sdv)?.visibility = View.INVISIBLE
            requireView()?.findViewById<IconFontTextView>(R.id.lt_forum_home_fragment_toolbar_message_itv)?.visibility = View.INVISIBLE
        }
    }

    override fun onSkuChange() {
        // The change is forwarded to the adapter only while the fragment is attached to an
        // activity.
        if (activity != null) {
            forumVPAdapter?.onSkuChange()
        }
    }

    override fun onDetach() {
        Log.d(TAG, "onDetach")
        super.onDetach()
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView")
        super.onDestroyView()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        super.onDestroy()
    }

    override fun onStop() {
        Log.d(TAG, "onStop")
        super.onStop()
        // Uses activity!!, so this relies on the fragment still being attached when it stops.
        val activityIsFinishing = activity!!.isFinishing
        Log.d(TAG, "activityIsFinishing = $activityIsFinishing")
        // Playback is paused only when the activity is finishing, so audio keeps playing when the
        // screen is merely covered or the app goes to the background.
        if (activityIsFinishing) {
           DuiaVoicePlayer.instance.pause()
        }
    }

    companion object {

        /**
         * Tag used by every log call in this fragment.
         */
        private const val TAG = "ForumHomeFragment"
    }
}
