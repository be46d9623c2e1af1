/*
 * Immutable holder pairing an Int state with title and describe strings.
 */
package com.evdanix.qbank.bean.home

data class HomeDescribeEntity(val state:Int,val title:String,val describe:String)
