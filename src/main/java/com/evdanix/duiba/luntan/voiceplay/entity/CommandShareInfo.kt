/*
 * Mutable data class that pairs app, sku and share-type ids with tx and weibo texts and links;
 * equality and copy cover all twelve fields.
 */
package com.evdanix.duiba.luntan.voiceplay.entity

data class CommandShareInfo(var id: Int,
                            var appId: Int,
                            var skuId: Int,
                            var shareTypeId: Int,
                            var txTitle: String,
                            var txContent: String,
                            var txLink: String,
                            var txUrl: String,
                            var weiboLink: String,
                            var weiboContent: String,
                            var shareTypeName: String,
                            var userOriLink: Int)
