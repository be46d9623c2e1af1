/*
 * Binds exam points to rows inflated from item_practice through BaseQuickAdapter, which takes the
 * list given to the constructor.
 */
package com.evdanix.duiavideomiddle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.duiavideomiddle.R
import com.evdanix.video.model.ExamPoint

/**
 * ClassName:PracticeAdapter
 * Description:实战演练
 */
class PracticeAdapter(examdatas: List<ExamPoint>) : BaseQuickAdapter<ExamPoint , BaseViewHolder>(R.layout.item_practice,examdatas) {

    override fun convert(helper: BaseViewHolder, item: ExamPoint?) {

    }
}
