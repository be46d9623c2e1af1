package com.evdanix.duiba.luntan.giftgiving.entity

/** 打赏成功 */
class GiftGivingSuccessEvent
