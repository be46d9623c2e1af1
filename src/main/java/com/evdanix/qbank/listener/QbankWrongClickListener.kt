/*
 * Callbacks for the wrong-topic set, split into One, Two and Three kinds. Item clicks report only
 * a chapter id, and oneUnfoldClick passes the RecyclerView to expand. Each close callback receives
 * the position, the backing list and the adapter of its kind, so the implementer changes the list
 * and notifies that adapter.
 */
package com.evdanix.qbank.listener

import androidx.recyclerview.widget.RecyclerView
import com.evdanix.qbank.adpater.wrongset.QbankWrongTopicSetOneAdapter
import com.evdanix.qbank.adpater.wrongset.QbankWrongTopicSetThreeAdapter
import com.evdanix.qbank.adpater.wrongset.QbankWrongTopicSetTwoAdapter
import com.evdanix.qbank.bean.points.TestingPointsEntity
import java.util.ArrayList

/**
 *@Desc :错题集
 */
interface QbankWrongClickListener {

    fun oneItemClick(chapterId:Long)
    fun twoItemClick(chapterId:Long)
    fun threeItemClick(chapterId:Long)

    fun oneUnfoldClick(chapterId:Long,rv:RecyclerView)//展开
    fun oneCloseClick(closePosition:Int, dataList:ArrayList<TestingPointsEntity>, adapter:QbankWrongTopicSetOneAdapter)//关闭
    fun twoCloseClick(closePosition:Int, dataList:ArrayList<TestingPointsEntity>, adapter:QbankWrongTopicSetTwoAdapter)//关闭
    fun threeCloseClick(closePosition:Int, dataList:ArrayList<TestingPointsEntity>, adapter:QbankWrongTopicSetThreeAdapter)//关闭
}
