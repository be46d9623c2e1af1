package com.evdanix.qbank.utils.config

import java.util.LinkedHashMap

/**
 * 记录已请求过描述的 skuId + code + scene 组合
 */
object DescribeConfig {
    private var describeLimitMap: MutableMap<String, Boolean> = LinkedHashMap()
    fun add2LimitMap(skuId: Long, code: Int, scene: String) {
        // The key is the three values joined with no separator, so different triples can yield the
        // same key, e.g. skuId 1 with code 23 and skuId 12 with code 3.
        describeLimitMap[skuId.toString() + code.toString() + scene] = true
    }

    fun isLimit2RequestDescribe(skuId: Long, code: Int, scene: String): Boolean {
        val s = skuId.toString() + code.toString() + scene
        // A triple never added reads as false; once added it stays true for the process lifetime,
        // since nothing removes entries.
        return describeLimitMap[s] ?: false
    }
}
