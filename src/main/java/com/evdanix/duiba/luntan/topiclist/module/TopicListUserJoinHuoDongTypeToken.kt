/*
 * Named Gson TypeToken subclass that keeps the generic BaseModle<List<TopicSpecial>> type
 * available at runtime for deserialization.
 */
package com.evdanix.duiba.luntan.topiclist.module

import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.luntan.topiclist.entity.TopicSpecial
import com.google.gson.reflect.TypeToken

class TopicListUserJoinHuoDongTypeToken : TypeToken<BaseModle<List<TopicSpecial>>>() {
}
