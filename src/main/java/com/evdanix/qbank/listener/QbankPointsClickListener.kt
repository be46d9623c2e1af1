/*
 * Callbacks for TestingPointsEntity rows: item and description-info clicks for each of the One,
 * Two and Three kinds, plus OneUnfoldClick carrying the chapter id, its RecyclerView and unfold
 * state.
 */
package com.evdanix.qbank.listener

import androidx.recyclerview.widget.RecyclerView
import com.evdanix.qbank.bean.points.TestingPointsEntity

/**
 *@Desc : 考点监听
 */
interface QbankPointsClickListener {
    fun OneItemClick(data:TestingPointsEntity)
    fun TwoItemClick(data:TestingPointsEntity)
    fun ThreeItemClick(data:TestingPointsEntity)
    fun OneInfoClick(data:TestingPointsEntity)//内容描述
    fun TwoInfoClick(data:TestingPointsEntity)//内容描述
    fun ThreeInfoClick(data:TestingPointsEntity)//内容描述
    fun OneUnfoldClick(chapterId:Long,rv:RecyclerView,isUnfold:Boolean)//展开
}
