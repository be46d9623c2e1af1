/*
 * Captures the generic type BaseModle<List<TopicGeneral>> at runtime so Gson can build that list
 * type.
 */
package com.evdanix.duiba.luntan.topiclist.module

import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneral
import com.google.gson.reflect.TypeToken

class TopicListQiuZhuFailureType : TypeToken<BaseModle<List<TopicGeneral>>>()
