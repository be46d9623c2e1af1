/*
 * Declares a presenter contract whose data type is a list of multi-type adapter items.
 */
package com.evdanix.duiba.luntan.topiclist.presenter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evdanix.duiba.duiabang_core.IPrecenter2

interface ITopicListPrecenter : IPrecenter2<List<MultiItemEntity>>
