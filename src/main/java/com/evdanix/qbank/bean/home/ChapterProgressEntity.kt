package com.evdanix.qbank.bean.home

/**
 *@Desc : 刷题模式简要列表
 */
data class ChapterProgressEntity(val chapterCount:Int=0,val doChapterCount:Int=0,val doTitleCount:Int=0,val titleCount:Int=0)
