/*
 * Subclassing TypeToken keeps the nullable BaseModle list-of-TopicGeneral type readable at
 * runtime, so Gson can rebuild it.
 */
package com.evdanix.duiba.luntan.topiclist.module

import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneral
import com.google.gson.reflect.TypeToken

class TopicListLunTanHomeMainFailureType : TypeToken<BaseModle<List<TopicGeneral?>?>?>()
