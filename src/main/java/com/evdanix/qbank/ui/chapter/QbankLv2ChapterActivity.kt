/*
 * Shows the second-level papers of one chapter in a two-column grid. The chapter id comes from the
 * launching intent, and the view model is asked for level-2 data after the views are set up and
 * again on every resume. Two LiveData streams drive the adapter: one supplies the paper list, and
 * the other adds an empty view when it emits null. The back icon closes the screen.
 */
package com.evdanix.qbank.ui.chapter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.qbank.R
import com.evdanix.qbank.adpater.chapter.QbankChapterTestLv2Adapter
import com.evdanix.qbank.api.AppInfo
import com.evdanix.qbank.base.QbankBaseActivity
import com.evdanix.qbank.base.QbankBaseViewModel
import com.evdanix.qbank.bean.chapter.TestChapterEntity
import com.evdanix.qbank.ui.chapter.viewmodel.QbankTestChapterViewModel

import java.util.concurrent.TimeUnit

import yi.ViewClicks

class QbankLv2ChapterActivity : QbankBaseActivity(){

    private var chapterId: Long = 0
    private var adapter: QbankChapterTestLv2Adapter? =null
    private var qbank_rc_chapter_test_lev2:RecyclerView?=null
    lateinit var mViewModel:QbankTestChapterViewModel
    private var bar_back:ImageView?=null

    override fun initViewModel(): QbankBaseViewModel {
        mViewModel = ViewModelProviders.of(this).get(QbankTestChapterViewModel::class.java)
        return mViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_qbank_lv2_chapter
    }

    override fun initBeforeView(savedInstanceState: Bundle?) {
        // Falls back to -1 when the intent has no chapterId, and that value is still passed to
        // requestData.
        chapterId= intent.getLongExtra("chapterId",-1)
        adapter=QbankChapterTestLv2Adapter()
    }

    override fun initAfterView() {
        // The safe calls skip this setup if initView has not found the RecyclerView yet.
        qbank_rc_chapter_test_lev2?.layoutManager=GridLayoutManager(this,2)
        qbank_rc_chapter_test_lev2?.adapter=adapter
        mViewModel.requestData(AppInfo.subjectId,chapterId,2)
    }

    override fun initView(view: View?) {
        bar_back = findViewById(R.id.bar_back)
        qbank_rc_chapter_test_lev2=findViewById(R.id.qbank_rc_chapter_test_lev2)
    }

    override fun initListener() {
        // Only the first click in each two-second window goes back; bar_back!! throws if initView
        // did not find the view.
        ViewClicks.clicks(bar_back!!).throttleFirst(2, TimeUnit.SECONDS).subscribe{
            onBackPressed()
        }
        mViewModel.qbankRequestTwoLivaData.observe(this, Observer<List<TestChapterEntity?>> {
            // Only the first entry's paperList is shown; a null or empty list shows no papers.
            adapter?.setNewData(it?.firstOrNull()?.paperList)

        })
        mViewModel.qbankRequestLivaData.observe(this, Observer<List<TestChapterEntity?>>{
            if(it==null){
                // The empty view is placed in the RecyclerView's parent; the cast throws if the
                // RecyclerView or its parent is null.
                adapter?.setEmptyView(R.layout.nqbank_list_empty_view,qbank_rc_chapter_test_lev2?.parent as ViewGroup)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        mViewModel.requestData(AppInfo.subjectId,chapterId,2)
    }

    override fun getEmptyDataLayout(): Int {
        return R.layout.nqbank_fragment_not_title
    }

}
