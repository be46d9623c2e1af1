package com.evdanix.duiba.luntan.topiclist.module

import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.luntan.topiclist.entity.TopicGeneral
import com.google.gson.reflect.TypeToken

//解析专题帖子列表缓存数据用的类型
class TopicListFiltrateSpecialTopicCacheType: TypeToken<BaseModle<List<TopicGeneral>>>()
