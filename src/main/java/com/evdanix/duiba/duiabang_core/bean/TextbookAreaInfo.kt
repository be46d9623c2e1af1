/*
 * Textbook area record; mainTitle may be null, both flags are strings.
 */
package com.evdanix.duiba.duiabang_core.bean

data class TextbookAreaInfo (
     var imgUrl:String,
     var mainTitle:String?,
     var assistantTitle:String,
     var bookId:Int,
     var hasUserArea:String,
     var isOpenAppMainPage:String
)
