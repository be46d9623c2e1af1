package com.evdanix.qbank.utils.config

import java.util.LinkedHashMap

/**
 * 记录已请求过描述的 skuId + code + scene 组合
 */
object DescribeConfig {
    private var describeLimitMap: MutableMap<String, Boolean> = LinkedHashMap()
    fun add2LimitMap(skuId: Long, code: Int, scene: String) {
        // The key is the three values joined with a separator (key), so different triples yield
        // different keys, e.g. skuId 1 with code 23 and skuId 12 with code 3.
        describeLimitMap[key(skuId, code, scene)] = true
    }

    fun isLimit2RequestDescribe(skuId: Long, code: Int, scene: String): Boolean {
        val s = key(skuId, code, scene)
        // A triple never added reads as false; once added it stays true for the process lifetime,
        // since nothing removes entries.
        return describeLimitMap[s] ?: false
    }

    private fun key(skuId: Long, code: Int, scene: String): String {
        return skuId.toString() + "_" + code.toString() + "_" + scene
    }
}
