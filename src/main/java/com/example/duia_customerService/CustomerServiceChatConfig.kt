/*
 * Keeps an in-memory list of chat entries and answers whether a given number has deploy data.
 * init() fetches the list on the io scheduler and replaces the cache on the main thread, while
 * isHasDeployData reads it through getChatBean.
 */
package com.example.duia_customerService

import com.example.duia_customerService.base.BasicModel
import com.example.duia_customerService.model.ChatBean
import com.example.duia_customerService.network.CustomerServiceHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

object CustomerServiceChatConfig {
    private val chatBeans = ArrayList<ChatBean>()

    /**
     * Builds a probe ChatBean and finds it with indexOf, so a match depends on ChatBean's equals
     * treating the probe as equal to a stored bean; returns null when nothing matches.
     */
    private fun getChatBean(entNumber: Int): ChatBean? {
        val chatBean = ChatBean(entNumber)
        return chatBeans.indexOf(chatBean).let {
            if (it >= 0) {
                chatBeans[it]
            } else {
                null
            }
        }
    }

    fun init() {
        CustomerServiceHelper
                .makeRequest()
                .getChats(CustomerService.appId)
                .map { it.data as List<ChatBean>? ?: ArrayList() }
                .filter { it.isNotEmpty() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    chatBeans.clear()
                    chatBeans.addAll(it)
                }, {
                    // do nothing
                })
    }

    /**
     * Returns false until init has filled the cache, and also when no entry matches.
     */
    fun isHasDeployData(entNumber: Int) = getChatBean(entNumber)?.upState == 1
}
