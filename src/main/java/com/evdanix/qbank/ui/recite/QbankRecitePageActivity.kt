/*
 * Pages through recite detail entries one per page in a ViewPager, with an "n/total" header and a
 * collect toggle for the current entry. The entries live in the ReciteDataManager singleton. For
 * type 3 they must already be stored there. For types 1 and 2 the presenter fetches them by
 * aiPointId, and getCollectListSuccess stores them. The pager adapter and parseTitle both read
 * that shared list. parseTitle keeps currentPosition in step with the visible page, and the
 * collect request and its success callback act on the entry at that position.
 */
package com.evdanix.qbank.ui.recite

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.evdanix.qbank.R
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.recite.ReciteCollectASVo
import com.evdanix.qbank.bean.recite.ReciteDetailVo
import com.evdanix.qbank.ui.recite.presenter.ReciteDetailPresenter

import reciteview.RecitePageView

import recite.ReciteDataManager

class QbankRecitePageActivity : QbankBaseActivity(), View.OnClickListener, RecitePageView {
    // 1 collected list, 2 remembered list, 3 data already held by ReciteDataManager
    private var pageType: Int = 0
    /**
     * Defaults to 0 when the extra is missing, and is then sent to the presenter as is.
     */
    private var aiPointId = 0

    private var qbankRecitePageAdapter: QbankRecitePageAdapter? = null
    private var presenter: ReciteDetailPresenter? = null
    private var rlReciteTitle: RelativeLayout? = null
    private var ivFinish: ImageView? = null
    private var tvPart: TextView? = null
    private var ivCollect: ImageView? = null
    private var rlExplain: RelativeLayout? = null
    private var vpRecite: ViewPager? = null


    override fun getLayoutId(): Int = R.layout.nqbank_activity_recite_page

    override fun initBeforeView(savedInstanceState: Bundle?) {
        presenter = ReciteDetailPresenter(this)
        pageType = intent.getIntExtra("QBANK_RECITE_PAGE_TYPE", 3)
        aiPointId = intent.getIntExtra("QBANK_AI_POINT_ID", 0)
    }

    override fun initView(view: View?) {
        rlReciteTitle = findViewById(com.evdanix.qbank.R.id.rl_recite_title)
        ivFinish = findViewById(com.evdanix.qbank.R.id.iv_finish)
        tvPart = findViewById(com.evdanix.qbank.R.id.tv_part)
        ivCollect = findViewById(com.evdanix.qbank.R.id.iv_collect)
        rlExplain = findViewById(com.evdanix.qbank.R.id.rl_explain)
        vpRecite = findViewById(com.evdanix.qbank.R.id.vp_recite)
    }

    override fun initAfterView() {
        // Type 3 builds the pager at once from stored data. parseTitle(0) is called by hand
        // because ViewPager does not fire onPageSelected for the first page.
        if (pageType == 3) {
            if (ReciteDataManager.getInstance().getRecites() != null && ReciteDataManager.getInstance().getRecites().size > 0) {
                parseTitle(0)
                qbankRecitePageAdapter = QbankRecitePageAdapter(supportFragmentManager)
                vpRecite!!.adapter = qbankRecitePageAdapter
            } else {
                showEmptyView()
            }
        } else if (pageType == 1) {
            val map = hashMapOf<String, Any?>()
            map["aiPointId"] = aiPointId
            presenter!!.getCollectList(this, map)
        } else if (pageType == 2) {
            val map = hashMapOf<String, Any?>()
            map["aiPointId"] = aiPointId
            presenter!!.getRemberList(this, map)
        }


    }

    override fun initListener() {
        ivFinish!!.setOnClickListener(this)
        vpRecite!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // This is the only place currentPosition follows swipes, and parseCollectClick relies
            // on it.
            override fun onPageSelected(position: Int) {
                parseTitle(position)
            }
        })
        ivCollect!!.setOnClickListener(this)
    }

    override fun initViewModel(): QbankBaseViewModel = QbankBaseViewModel()

    override fun noNetwork() {
    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            com.evdanix.qbank.R.id.iv_finish -> {
                finish()
            }
            com.evdanix.qbank.R.id.iv_collect -> {
               parseCollectClick()
            }

        }
    }

    private fun parseCollectClick() {
        // Remembers the tapped entry in collectTargetVo so the success callback updates this entry
        // even if the user swipes away before the response arrives.
        val detailVo: ReciteDetailVo = ReciteDataManager.getInstance().getRecites()[currentPosition]
        collectTargetVo = detailVo
        val map = hashMapOf<String, Any>()
        map["lemmaId"] = detailVo.entryId
        map["aiPointId"] = detailVo.examPointId
        // toggle: not collected -> collect, collected -> undo collect
        when (ReciteDataManager.getInstance().getRecites()[currentPosition].whetherCollect) {
            // A whetherCollect value other than 0 or 1 sends the request with no "type" key.
            0 -> {
                map["type"] = 1
            }
            1 -> {
                map["type"] = 0
            }
        }
        presenter!!.updateCollect(this, map)

    }

    override fun VpItemEmpty() {

    }

    /**
     * Index into ReciteDataManager's list of the page now on screen. It is set only by parseTitle.
     */
    private var currentPosition = 0
    /**
     * The entry of the last collect request. It stays set after the request, so later callbacks
     * fall back to it before the current entry.
     */
    private var collectTargetVo: ReciteDetailVo? = null
    /**
     * For example, position 2 in a list of 5 shows "3/5". A whetherCollect value other than 0 or 1
     * leaves the previous icon in place.
     */
    fun parseTitle(position: Int) {
        currentPosition = position
        tvPart!!.text = "${position + 1}/${ReciteDataManager.getInstance().getRecites().size}"
        when (ReciteDataManager.getInstance().getRecites()[position].whetherCollect) {
            0 -> {
                ivCollect!!.setImageResource(R.drawable.qbank_answer_more_not_collect)
            }
            1 -> {
                ivCollect!!.setImageResource(R.drawable.qbank_answer_more_collect)
            }
        }


    }

    override fun getCollectListSuccess(vo: ReciteCollectASVo?) {
        // The !! throws if vo is null. A null or empty list shows the empty view and leaves
        // ReciteDataManager's earlier contents untouched.
        vo!!.reciteDetailList.let { itList ->
            if (itList != null && itList.size > 0) {
                // Replaces the shared list that the pager's count and the title read, so it must
                // be stored before the adapter is created.
                ReciteDataManager.getInstance().setRecites(itList)
                parseTitle(0)
                qbankRecitePageAdapter = QbankRecitePageAdapter(supportFragmentManager)
                vpRecite!!.adapter = qbankRecitePageAdapter
            } else {
                showEmptyView()
            }
        }

    }

    override fun updateCollectSuccess(collectState: Int) {
        val resultVo = collectTargetVo ?: ReciteDataManager.getInstance().getRecites()[currentPosition]
        // This is an identity check: the icon changes only if the requested entry is still the one
        // on screen. Its whetherCollect is still updated, so parseTitle shows the right icon after
        // a swipe back.
        val isShown = resultVo === ReciteDataManager.getInstance().getRecites()[currentPosition]
        // Only 1 means collected; any other state is treated as cancelled and sets whetherCollect
        // to 0.
        when (collectState) {
            1 -> {
                showToast("收藏成功")
                if (isShown) ivCollect!!.setImageResource(R.drawable.qbank_answer_more_collect)
                resultVo.whetherCollect = 1
            }
            else -> {
                showToast("收藏已取消")
                if (isShown) ivCollect!!.setImageResource(R.drawable.qbank_answer_more_not_collect)
                resultVo.whetherCollect = 0
            }
        }

    }


    private fun showEmptyView() {
        tvPart!!.text="0/0"
        // Hiding the collect icon keeps parseCollectClick from being reached while the list is
        // empty.
        ivCollect!!.visibility = View.GONE
        rlExplain!!.visibility = View.GONE
        showToast("暂无内容")
    }


    /**
     * Each page fragment receives only its index and the page type in its arguments, not the entry
     * itself.
     */
    inner class QbankRecitePageAdapter(fm: FragmentManager) : androidx.fragment.app.FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            val qbankRecitePageDetailFragment = QbankRecitePageDetailFragment()
            val bundle = Bundle()
            bundle.putInt("QBANK_TITLE_INDEX", position)
            bundle.putInt("QBANK_RECITE_PAGE_TYPE", pageType)
            qbankRecitePageDetailFragment.arguments = bundle
            return qbankRecitePageDetailFragment
        }


        override fun getCount(): Int {
            // The count is read live from the shared list, so replacing that list changes the page
            // count.
            return ReciteDataManager.getInstance().getRecites().size
        }

        override fun getItemPosition(obj: Any): Int {
            // POSITION_NONE makes the pager rebuild every page on a data change instead of keeping
            // fragments built from an older list.
            return POSITION_NONE
        }
    }

}
