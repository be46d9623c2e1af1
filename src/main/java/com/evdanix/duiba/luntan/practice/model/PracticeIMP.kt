/*
 * Declares the two listener-based requests for the practice screen: the category list with page
 * numbers, and a single answer record.
 */
package com.evdanix.duiba.luntan.practice.model

import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.luntan.bean.AnswersBean
import com.evdanix.duiba.luntan.bean.PracticeDataBean

interface PracticeIMP {
    fun getCategoryNameList(onHttpResponseListenner: OnHttpResponseListenner2<List<PracticeDataBean>>?)
    fun getAnswer(onHttpResponseListenner: OnHttpResponseListenner2<AnswersBean>)
}
