/*
 * Binds each paper row to a button whose label depends on lastDoStatus: 100 shows the accuracy and
 * a report label, -1 a start label, and any other value a continue label. Tapping the button calls
 * goToAnswer on a QbankSkipApi built with mode 2, the status, the paper id and the user paper id.
 */
package com.evdanix.qbank.adpater.chapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.qbank.R
import com.evdanix.qbank.api.QbankSkipApi
import com.evdanix.qbank.bean.chapter.TestChapterEntity

class QbankChapterTestLv2Adapter : BaseQuickAdapter<TestChapterEntity.PaperVoBean, BaseViewHolder>(R.layout.nqbank_item_real_questions) {

    override fun convert(helper: BaseViewHolder, item: TestChapterEntity.PaperVoBean?) {
        helper.setText(R.id.qbank_tv_test_paper_name, item?.name)
        // Suffix shown after the grade value.
        helper.setText(R.id.qbank_tv_1, "%")

        var rl_center_cntent = helper.getView<RelativeLayout>(R.id.rl_center_cntent)!!
        var tv_cover = helper.getView<TextView>(R.id.tv_tight)

        // The cover view is made visible for every row, whatever the status.
        tv_cover.visibility = View.VISIBLE
        
        // The !! throws if the item or its lastDoStatus is null, so both must be present. 100
        // marks a finished paper.
        if (item?.lastDoStatus!! == 100) {
        
            helper.setText(R.id.qbank_tv_grade, item?.lastAccuracy.toString())
            helper.setText(R.id.qbank_tv_begin_btn, "查看报告")
            rl_center_cntent.visibility = View.VISIBLE
        
        } else {
            //  本地 只要不是-1 都是继续考试
            if (item.lastDoStatus == 2 || item.lastDoStatus != -1) {
                helper.setText(R.id.qbank_tv_begin_btn, "继续考试")
        
            } else {
                // Reached only when the status is -1.
                helper.setText(R.id.qbank_tv_begin_btn, "开始考试")
        
            }
            // INVISIBLE rather than GONE, so the hidden block still takes its space in the layout.
            rl_center_cntent.visibility = View.INVISIBLE
        
        }
        
        helper.getView<TextView>(R.id.qbank_tv_begin_btn)?.apply {
            setOnClickListener {
                // The status, id and user paper id are read from the bound item when the button is
                // tapped.
                QbankSkipApi(mContext, 2, item!!.lastDoStatus)
                        .setId(item?.id.toString())
                        .setUserPaperId(item?.lastDoUserPaperId)
                        .goToAnswer()
            }
        }
    }
}
