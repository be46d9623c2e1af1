/*
 * Process-wide holder of list paging state and one shared MediatorLiveData of
 * WrongTopicNewsetEntity, reached through getInstance. Callers read and write isChange, mReceiver
 * and mPageNum directly, and resetData restores their defaults.
 */
package com.evdanix.qbank.bean.livedata

import androidx.lifecycle.MediatorLiveData
import com.evdanix.qbank.bean.answer.WrongTopicNewsetEntity

/**
 *@Desc :liveData管理
 */
class ListLiveDataManager private constructor(){
    var isChange:Boolean=false
    var mReceiver:Int=RECEIVER_LIST//页面传递，1：列表；2：答题卡
    var mPageNum:Int=1
    var mListLiveData:MediatorLiveData<WrongTopicNewsetEntity> = MediatorLiveData<WrongTopicNewsetEntity>()
    companion object{
        
        private var listLiveDatamamager:ListLiveDataManager?=null
        // Creates the instance on the first call and returns that same one afterwards.
        fun getInstance():ListLiveDataManager{
            if(listLiveDatamamager==null){
                listLiveDatamamager= ListLiveDataManager()
            }
            return listLiveDatamamager!!
        }

        //页面传递，1：列表；2：答题卡
        const val RECEIVER_LIST: Int = 1
        const val RECEIVER_ANSWER: Int = 2
        
    }
    fun resetData(){
        mReceiver= RECEIVER_LIST//页面传递，1：列表；2：答题卡
        mPageNum=1
        isChange=false
        // Swaps in a new object rather than clearing it, so observers of the previous one get no
        // further values.
        mListLiveData=MediatorLiveData<WrongTopicNewsetEntity>()
    }
}
