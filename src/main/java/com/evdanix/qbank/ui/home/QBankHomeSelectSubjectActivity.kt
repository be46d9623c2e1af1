/*
 * Lets the user pick a subject from a list. The subject list is requested from QbankHomeViewModel
 * before the views are built, and its LiveData observer either fills the adapter or shows the
 * empty view. Checking a row records the subject in AppInfo and stores a per-sku flag in the
 * qbank-setting preferences. If the isBack2Home extra allows it, the screen opens
 * QbankHomeNActivity with the loaded list, then sets result 100 and finishes. initBeforeView uses
 * qbankHomeViewModel, which only initViewModel assigns, so that assignment must come first.
 */
package com.evdanix.qbank.ui.home

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.qbank.R
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.api.UserInfo
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.home.HomeSubjectEntity
import com.evdanix.qbank.ui.home.viewmodel.QbankHomeViewModel
import java.io.Serializable

/**
 * des: 首页科目选择界面
 */
class QBankHomeSelectSubjectActivity : QbankBaseActivity() {

    //选择科目后是否跳转到首页
    var isBack2Home = true
    /**
     * Assigned only when the observer gets a non-empty list; the adapter is filled from that same
     * list, so a row can only be clicked after this is set.
     */
    lateinit var data: ArrayList<HomeSubjectEntity>

    /**
     * It is an inner class, so its click handler reads isBack2Home and data straight from this
     * activity.
     */
    private val mHomeSelectSubjectAdapter = HomeSelectSubjectAdapter(this)

    private lateinit var mQbankHomeSelectSubjectRv: RecyclerView
    private lateinit var mQbankHomeSelectSubjectCloseIv: ImageView

    private lateinit var mQbankHomeSelectSubjectNoNetIv: ImageView

    override fun getLayoutId(): Int {
        return R.layout.nqbank_activity_home_select_subject
    }

    override fun initView(view: View?) {
        mQbankHomeSelectSubjectRv = findViewById(R.id.qbank_home_select_subject_rv)
        mQbankHomeSelectSubjectCloseIv = findViewById(R.id.qbank_home_select_subject_close_iv)
        mQbankHomeSelectSubjectNoNetIv = findViewById(R.id.qbank_home_select_subject_no_net_iv)
        mQbankHomeSelectSubjectRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Every row except the first gets 25 dp above it, and the last row also gets 25 dp below.
        mQbankHomeSelectSubjectRv.addItemDecoration(SubjectDecoration(25))
        mQbankHomeSelectSubjectRv.adapter = mHomeSelectSubjectAdapter
    }

    override fun initBeforeView(savedInstanceState: Bundle?) {
        qbankHomeViewModel.requestSubjectList(AppInfo.skuCode.toLong(),true)
        // Defaults to true when the starting intent carries no such extra.
        isBack2Home = intent.getBooleanExtra("isBack2Home", true)
    }

    override fun initListener() {

    }

    /**
     * Switches back to the content view before requesting again; the same observer handles the new
     * result.
     */
    override fun onRetry() {
        super.onRetry()
        qbankHomeViewModel.showContentView()
        qbankHomeViewModel.requestSubjectList(AppInfo.skuCode.toLong(),true)
    }

    override fun initAfterView() {
        // VIP users get a different background on the top line view.
        if (UserInfo.userVip){
            findViewById<View>(R.id.view5).setBackgroundResource(R.drawable.nqbank_home_select_subject_top_line_vip)
        }

    }

    /**
     * Closes the screen without changing AppInfo or setting a result.
     */
    fun selectSubClick(v: View){
        finish()
    }

   /**
    *==============================================================================================
    *
    *@use：ViewModel方面
    *==============================================================================================
    */
   lateinit var qbankHomeViewModel: QbankHomeViewModel
    /**
     * des:如果需要使用ViewModel,则需要在子类实现创建对应viewModel的方法
     */
    override fun initViewModel(): QbankBaseViewModel {
        // The observer is tied to this activity's lifecycle, so it receives values only while the
        // activity is started and is removed on destroy.
        qbankHomeViewModel = ViewModelProviders.of(this).get(QbankHomeViewModel::class.java)
        qbankHomeViewModel.qbankRequestSubjectLiveData.observe(this, requestSubjectObserver)
        return qbankHomeViewModel
    }

    /**
     * 科目列表
     */
    private val requestSubjectObserver =
        Observer<ArrayList<HomeSubjectEntity>?> {
            // The progress is hidden for every result; a null or empty list shows the empty view
            // instead of the list.
            qbankHomeViewModel.hideLoadingProgress()
            if (it != null && it!!.size > 0) {
                data = it
                mHomeSelectSubjectAdapter.setNewData(it)
            } else {
                qbankHomeViewModel.showEmptyView()
            }
        }

    /**
     *==============================================================================================
     *
     *@use：科目列表适配器
     *==============================================================================================
     */
    inner class HomeSelectSubjectAdapter(activity: QBankHomeSelectSubjectActivity) :
        BaseQuickAdapter<HomeSubjectEntity, BaseViewHolder>(
            R.layout.nqbank_item_home_select_subject
        ) {

        //当前被选中的科目ID
        var selectSubjectCode  = 0L
        var mActivity: QBankHomeSelectSubjectActivity = activity

        override fun convert(helper: BaseViewHolder, item: HomeSubjectEntity) {
            // The listener is cleared before setChecked, so rebinding a recycled row does not fire
            // the listener left from the row's previous item.
            helper.setOnCheckedChangeListener(R.id.qbank_home_select_subject_item_cb, null)
            helper.setChecked(R.id.qbank_home_select_subject_item_cb, (selectSubjectCode == item.id))
            helper.setText(R.id.qbank_home_select_subject_item_cb, item.subName)
            helper.setOnCheckedChangeListener(
                R.id.qbank_home_select_subject_item_cb,
                CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                    selectSubjectCode = item.id
                    // The chosen id and name go into the shared AppInfo fields, and
                    // notifyDataSetChanged rebinds the rows so only the new choice shows as
                    // checked.
                    AppInfo.subjectId = selectSubjectCode
                    AppInfo.subjectName = item.subName
                    notifyDataSetChanged()
                    // The key includes the sku code; for example, sku code A1 gives
                    // qbank_home_select_subject_A1.
                    SPUtils.getInstance(
                        "qbank-setting"
                    ).put("qbank_home_select_subject_" + AppInfo.skuCode, true)

                    if (isBack2Home) {
                        mActivity.startActivity(
                            Intent(mActivity, QbankHomeNActivity::class.java).putExtra(
                                "data",
                                data as Serializable
                            )
                        )
                    }
                    // Result 100 goes back to the caller whether or not the home screen was
                    // opened.
                    setResult(100)
                    mActivity.finish()
                })
        }
    }

    //===============================================条目间距==================================================
    @Suppress("PrivatePropertyName")
    class SubjectDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Position 0 gets no top gap, the last position gets the gap on top and bottom (set
            // through also), and all others get it on top. For example, with three rows and space
            // 25, row 0 gets top 0, row 1 gets top 25 dp, and row 2 gets top and bottom 25 dp. A
            // single-row list takes the first branch, so it gets no gaps at all.
            outRect.top = if (parent.getChildLayoutPosition(view) == 0) 0 else if (parent.getChildLayoutPosition(view) == parent.adapter!!.itemCount - 1) SizeUtils.dp2px(space.toFloat()).also { outRect.bottom = SizeUtils.dp2px(space.toFloat()) } else SizeUtils.dp2px(space.toFloat())
        }
    }

}
