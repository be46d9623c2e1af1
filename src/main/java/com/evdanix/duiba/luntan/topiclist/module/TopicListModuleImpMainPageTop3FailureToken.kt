/*
 * A Gson type token that captures BaseModle<List<TopicSpecial>> at runtime despite generic
 * erasure.
 */
package com.evdanix.duiba.luntan.topiclist.module

import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.luntan.topiclist.entity.TopicSpecial
import com.google.gson.reflect.TypeToken

class TopicListModuleImpMainPageTop3FailureToken : TypeToken<BaseModle<List<TopicSpecial>>>()
