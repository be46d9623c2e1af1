/*
 * Shows the collection set screen, whose ViewPager holds either a list page alone or a list page
 * plus a set page, depending on a Boolean published by QbankWrongTopicSetViewModel. initViewModel
 * creates the view model and subscribes requestModelPointObserver. initData then either posts
 * false directly or asks the view model to fetch, and the observer builds the pages from that
 * value. initData dereferences qbankWrongTopicSetViewModel, so initViewModel must run before
 * initBeforeView. refreshView and emptyData keep the view model's isNoData flag and the close
 * icon's alpha in step, and wrongClick only offers clear-all while isNoData is false.
 */
package com.evdanix.qbank.ui.wrongset

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.NetworkUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.ui.wrongset.fragment.QbankCollectSetFragment
import com.evdanix.qbank.ui.wrongset.fragment.QbankNewsetCollectListFragment
import com.evdanix.qbank.ui.wrongset.viewmodel.QbankWrongTopicSetViewModel
import com.evdanix.qbank.view.QbankCommonDialog

import java.util.ArrayList
import java.util.HashMap

/**
 * 收藏集模块
 */
class QbankCollectSetActivity : QbankBaseActivity(),View.OnClickListener {

    lateinit var titleTv:TextView
    lateinit var tagLeft:TextView
    lateinit var tagRight:TextView
    lateinit var viewPager:ViewPager
    lateinit var qbankWrongsCloseIv:ImageView
    lateinit var qbank_wrong_tag_centre:TextView
    lateinit var qbankWrongTopicSetViewModel: QbankWrongTopicSetViewModel
    lateinit var netError: View
    lateinit var retry: TextView
    /**
     * Read from the "type" extra. A non-zero value skips the remote request, forces single-page
     * mode and is passed to closeCollectData.
     */
    var type:Int=0
    /**
     * Defaults to AppInfo.subjectId unless an "mId" extra is present. It is used only by the
     * clear-all request.
     */
    var mId:Long = AppInfo.subjectId
    /**
     * Stays an empty map unless the intent carries a non-null "info" extra.
     */
    var info : HashMap<String, Any> = HashMap()

    /**
     * With true, both pages are shown along with the tab row. With false, only the list page is
     * shown and the tabs are hidden. False while NetworkUtils.isConnected() is also false shows the error
     * view instead of the pages.
     */
    private var requestModelPointObserver: Observer<Boolean> =
        Observer {
            if (!it && !NetworkUtils.isConnected()) {
                netError.visibility = View.VISIBLE
            } else {
                netError.visibility = View.GONE
                // A new list and adapter are built on every emission, so a retry or a later value
                // rebuilds the pages from scratch.
                val list: ArrayList<Fragment> = ArrayList()
                if (it) {
                    list.add(QbankNewsetCollectListFragment())
                    list.add(QbankCollectSetFragment())
                    // The offscreen limit is set to the page count so every page stays attached
                    // while swiping.
                    viewPager.offscreenPageLimit = 2
                    findViewById<LinearLayout>(R.id.qbank_wrong_ll).visibility = View.VISIBLE
                } else {
                    list.add(QbankNewsetCollectListFragment())
                    viewPager.offscreenPageLimit = 1
                    findViewById<LinearLayout>(R.id.qbank_wrong_ll).visibility = View.GONE
                }
                viewPager.adapter =
                    MyPagerAdapter(supportFragmentManager, list)
            }
        }



    /**
     * Returns the fragment at each position from the supplied list, and its page count is that
     * list's size.
     */
    class MyPagerAdapter(
        manager: FragmentManager,
        list: java.util.ArrayList<Fragment>
    ) :
        FragmentPagerAdapter(manager) {
        var data: java.util.ArrayList<Fragment> = ArrayList()
        init {
            // The passed list replaces the initial empty one and is kept by reference.
            data = list
        }

        override fun getItem(position: Int): Fragment {
            return data[position]
        }

        override fun getCount(): Int {
            return data.size
        }

    }


    override fun getEmptyDataLayout(): Int {
        return R.layout.nqbank_fragment_not_title
    }

    override fun getLayoutId(): Int {
        return R.layout.nqbank_activity_wrong_topic_set
    }


    override fun initBeforeView(savedInstanceState: Bundle?) {
        initData()
    }

    private fun initData(){
        // If reading the extras throws, the fields keep any values set before the failure and
        // execution still continues to the request decision below.
        try {
            val args = this.intent.extras
            if (args != null) {
                type= args.getInt("type",0)
                mId = args.getLong("mId",AppInfo.subjectId)
                if (args.getSerializable("info") != null){
                    info = args.getSerializable("info") as HashMap<String, Any>
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Extras are read again here. For example, type=3 posts false without a request: when
        // offline this shows the error view, otherwise one page with the tabs hidden.
        val args = this.intent.extras
        if (args != null&&args.getInt("type",0)!=0){
            qbankWrongTopicSetViewModel.requestModelPointLivaData.value = false
        } else {
            // This runs when there are no extras or the type is 0. The fetch uses
            // AppInfo.subjectId, and its result reaches requestModelPointObserver.
            qbankWrongTopicSetViewModel.getModelPointData(AppInfo.subjectId)
        }
    }


    override fun initAfterView() {
        // The close icon starts dimmed and only refreshView raises it to full opacity.
        qbankWrongsCloseIv.alpha=0.5f
    }

    override fun initViewModel(): QbankBaseViewModel? {
        qbankWrongTopicSetViewModel = ViewModelProviders.of(this).get(QbankWrongTopicSetViewModel::class.java)
        qbankWrongTopicSetViewModel.requestModelPointLivaData.observe(this, requestModelPointObserver)
        return qbankWrongTopicSetViewModel
    }


    override fun initListener() {
        // A false value dims the icon, but a true value does not restore it; that is left to
        // refreshView.
        qbankWrongTopicSetViewModel.isDataLivaData.observe(this, Observer {
            if (!it){
                qbankWrongsCloseIv.alpha=0.5f
            }
        })
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The selected tab gets its selected background, and the other tab gets its normal
            // background and dark text. The when evaluates to the selected TextView, which then
            // turns white. Positions other than 0 and 1 return before any color change.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        tagLeft.background = resources.getDrawable(R.drawable.nqbank_wrong_tag_left_sel)
                        tagRight.background = resources.getDrawable(R.drawable.nqbank_wrong_tag_right_nor)
                        tagRight.setTextColor(resources.getColor(R.color.qbank_c_303133))
                        tagLeft
                    }
                    1 -> {
                        tagRight.background = resources.getDrawable(R.drawable.nqbank_wrong_tag_right_sel)
                        tagLeft.background = resources.getDrawable(R.drawable.nqbank_wrong_tag_left_nor)
                        tagLeft.setTextColor(resources.getColor(R.color.qbank_c_303133))
                        tagRight
                    }
                    else -> {
                        return
                    }
                }.setTextColor(resources.getColor(R.color.qbank_c_ffffff))

            }

        })
        // Only the retry view is routed through onClick. The other controls are handled by
        // wrongClick.
        retry.setOnClickListener(this)
    }

    override fun initView(view: View) {
        titleTv=view.findViewById<View>(R.id.qbank_wrongs_title_tv) as TextView
        tagLeft=view.findViewById<View>(R.id.qbank_wrong_tag_left) as TextView
        tagRight=view.findViewById<View>(R.id.qbank_wrong_tag_right) as TextView
        viewPager=view.findViewById<View>(R.id.qbank_wrong_vp) as ViewPager
        qbank_wrong_tag_centre=view.findViewById<View>(R.id.qbank_wrong_tag_centre) as TextView
        qbankWrongsCloseIv=view.findViewById<View>(R.id.qbank_wrongs_close_iv) as ImageView
        // On this screen the close icon is shown and the centre tag is hidden.
        qbankWrongsCloseIv.visibility=View.VISIBLE
        qbank_wrong_tag_centre.visibility=View.GONE

        netError = view.findViewById(R.id.qbank_net_error_wrong_set)
        retry = view.findViewById(R.id.qbank_status_retry)

        titleTv.setText(resources.getString(R.string.qbank_home_more_scj))
        val view1: View = view.findViewById(R.id.qbank_wrong_guide_iv)
        view1.visibility=View.GONE

        val view2: View = view.findViewById(R.id.qbank_wrong_guide_view)
        view2.visibility=View.GONE

    }

    /**
     * Dispatches on the clicked view's id for the back icon, the close icon and the two tabs.
     */
    fun wrongClick(v:View){
        when(v.id){
            R.id.qbank_wrongs_back_iv->finish()
            R.id.qbank_wrongs_close_iv->{
                    // When emptyData was the last of the pair to run, isNoData is true and tapping
                    // the icon does nothing.
                    if (!qbankWrongTopicSetViewModel.isNoData)
                QbankCommonDialog(this).onCancelable(false).setBottomType(2)
                    .setContent("您是否要清空全部收藏?")
                    .setLeftText("取消")
                    .setRightText("确定")
                    .onClickListener(object : QbankCommonDialog.QbankDialogClicksListener {
                        override fun onClickLeft() {
                        }
                        override fun onClickRight() {
                            // On confirmation, closeCollectData is called with mId, three zero
                            // arguments, type and info.
                            qbankWrongTopicSetViewModel.closeCollectData(mId, 0, 0, 0, type,info)
                        }
                    })
                    .show()
            }
            // Tapping a tab only changes the page. The restyling happens in onPageSelected.
            R.id.qbank_wrong_tag_left->viewPager.setCurrentItem(0)
            R.id.qbank_wrong_tag_right->viewPager.setCurrentItem(1)
        }
    }

    /**
     * refreshView marks data as present and shows the icon at full opacity, while emptyData
     * reverses both, so the dialog guard and the icon's appearance agree.
     */
    fun refreshView(){
        qbankWrongTopicSetViewModel.isNoData = false
        qbankWrongsCloseIv.alpha=1f
    }

    fun emptyData(){
        qbankWrongTopicSetViewModel.isNoData = true
        qbankWrongsCloseIv.alpha=0.5f
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.qbank_status_retry -> {
                // Retry repeats initData, re-reading the extras and either re-posting false or
                // fetching again, so the observer can hide the error view and rebuild the pages.
                initData()
            }
        }
    }

}
