/*
 * A Gson type token that captures BaseModle<List<TopicGeneral>>, passed to the cache lookup for
 * keyword-search responses.
 */
package com.evdanix.duiba.luntan.topiclist.module

import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneral
import com.google.gson.reflect.TypeToken

class TopicListModuleImpSearchKeyWordFailureToken : TypeToken<BaseModle<List<TopicGeneral>>>()
