package com.evdanix.duiba.base_core.eventbus

/**
 * @param pos 标识是哪一个页面跳过去的，
 * @param sence 从什么页面跳进来
 * @param entNumber 线索进入客服的次数
 */
class XianNengEvent(val pos: String, val sence: String, var entNumber: Int, var position: String)
