/*
 * Declares a presenter and view pair for a chat screen. The presenter is generic over the view it
 * is bound to. It exposes values such as position, scene, skuId, appId, chatId and entNumber, and
 * publishes ChatEvent values through a PublishSubject. The view receives ChatInfo data, login
 * events and title resets, and gives the presenter a Context.
 */
package com.example.duia_customerService

import android.content.Context
import android.content.Intent

import com.example.duia_customerService.base.IPresenter
import com.example.duia_customerService.base.IView
import com.example.duia_customerService.events.ChatEvent
import com.example.duia_customerService.model.ChatInfo
import com.example.duia_customerService.model.Dialogue
import com.example.duia_customerService.model.WeChatInfoBean

import io.reactivex.subjects.PublishSubject

class CustomerServiceContract{
    /**
     * V is bound to the View interface below, so a presenter can only be attached to a view of
     * this contract.
     */
    interface Presenter<V : View >: IPresenter<V> {
        fun analysisBundle(intent: Intent)
        val position:String
        val scene:String
        val skuId:Int
        val appId:Int
        val chatId:Int
        val title:String?
        val teacherUrl:String?
        val entNumber: Int
        fun resetTitle()
        /**
         * The same PublishSubject carries ChatEvent values that the view receives later in
         * login(event).
         */
        fun pubShowDialogue(): PublishSubject<ChatEvent>
        //通知跳转对话处理登录及其他逻辑
        fun showChat(chat:Dialogue)
        //登录成功回调
        fun loginSuccess(chat: ChatEvent?)
        //销毁接收的rx信
        fun disposeObservableEvent()

        fun getOriginalId()
        fun getChat(entNumber:Int)
        //获取所需要的企业微信信息
        val weChatInfo: WeChatInfoBean?
    }


    /**
     * getContent exposes a Context, so the presenter can work with Android resources without
     * holding an Activity type.
     */
    interface View : IView{
        fun resetTitle()
        //展示数据，耳机数据需要进行转换
        fun showData(data: ChatInfo<Any>)
        //登录成功之后处理的事宜，包含跳转等
        fun login(event: ChatEvent)
        //方便从view获取相关信息
        fun getContent():Context
    }
}
