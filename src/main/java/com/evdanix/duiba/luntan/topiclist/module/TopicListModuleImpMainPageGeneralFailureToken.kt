/*
 * A Gson token that keeps BaseModle<List<TopicGeneral>> past erasure for the main-page general
 * cache lookup.
 */
package com.evdanix.duiba.luntan.topiclist.module

import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneral
import com.google.gson.reflect.TypeToken

class TopicListModuleImpMainPageGeneralFailureToken : TypeToken<BaseModle<List<TopicGeneral>>>()
