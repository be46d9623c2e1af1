/*
 * Plain event classes posted on EventBus. The topic events carry the topicId that lets a receiver
 * find the topic, and four of them also carry the new count to show; SendTopicNotify carries
 * nothing.
 */
package com.evdanix.duiba.luntan.topiclist.entity

/**
 * 帖子状态变化的 EventBus 事件：列表收到后更新对应帖子的数字或移除它。
 */
class EventBusDianTaiLessonedSuccess(val dianTaiVideoLessonNum: Int, val topicId: Long)

class EventBusJoinHuoDongSuccess(val newHuoDongJoinNum: Int, val topicId: Long)

class EventBusZanSuccess(val newUpNum: Int, val topicId: Long)

class EventBusViewSuccess(val newViewNum: Int, val topicId: Long)

class EventBusReplySuccess(val topicId: Long)

class EventBusCancelCollectSuccess(val topicId: Long)

/** 发帖成功 */
class SendTopicNotify
