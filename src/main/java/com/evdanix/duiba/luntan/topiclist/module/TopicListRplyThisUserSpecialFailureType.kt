/*
 * Captures BaseModle<List<TopicSpecialRelyMe>> at runtime as a Gson TypeToken for deserializing
 * that generic list.
 */
package com.evdanix.duiba.luntan.topiclist.module

import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.luntan.topiclist.entity.TopicSpecialRelyMe
import com.google.gson.reflect.TypeToken

class TopicListRplyThisUserSpecialFailureType : TypeToken<BaseModle<List<TopicSpecialRelyMe>>>()
