/*
 * Captures BaseModle<List<TopicGeneralRelyMe>> at runtime as a Gson TypeToken for deserializing
 * that generic list.
 */
package com.evdanix.duiba.luntan.topiclist.module

import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneralRelyMe
import com.google.gson.reflect.TypeToken

class TopicListRplyThisUserGeneralFailureType : TypeToken<BaseModle<List<TopicGeneralRelyMe>>>()
