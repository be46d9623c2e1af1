/*
 * Plain data record for one question-bank entry, with a hand-written text form in place of the
 * generated one.
 */
package com.evdanix.duiba.duiabang_core.bean

/**
 * equals, hashCode, copy and componentN still use all eleven constructor fields in declaration
 * order, and a null remark prints as "null" in toString.
 */
data class EverydayPriceTikuInfo(
        var recordId: Long,
        var title: String,
        var tikuType: Int, // 题库类型
        var subjectName: String, // 备考科目名称
        var questionCount: Int, // 备考科目题目数量
        var imageUrl: String,
        var remark: String?,
        var summary: String, // 摘要
        var priority: Int, // 排序权重
        var updateTime: Long,
        var status: Int // 记录状态
) {
    // 文本形式沿用短键名 a..k
    override fun toString(): String =
            "EverydayPriceTikuInfo(a=$recordId, b=$title, c=$tikuType, d=$subjectName, e=$questionCount, f=$imageUrl, g=$remark, h=$summary, i=$priority, j=$updateTime, k=$status)"
}
