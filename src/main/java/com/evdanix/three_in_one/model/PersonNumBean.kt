/*
 * Serializable pair of counts for the two entries described below; both stay null until set.
 */
package com.evdanix.three_in_one.model

import java.io.Serializable

class PersonNumBean :Serializable {
    /**
     * prepareForExamNum : 0  备考计划入口
     * developStudyPlanNum : 0  发展学习计划入口
     */
    var prepareForExamNum:Int?=null
    var developStudyPlanNum:Int?=null
}
