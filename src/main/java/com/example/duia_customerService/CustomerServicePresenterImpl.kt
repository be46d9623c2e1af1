/*
 * Drives a scripted customer-service chat: it loads the chat configuration and opening dialogue,
 * then feeds each ChatEvent through a PublishSubject whose subscriber plays the messages into the
 * attached view one at a time with fixed delays. getChat stores the chat id, login texts and
 * person configs, then calls showChat, which sets up the subject and pushes the first event.
 * Dialogue types decide between the normal reply sequence, a login prompt, a contact-card sequence
 * fetched from the guide service, or a mini-program jump through CustomerService.jumCallBack.
 * Subscriptions go into the shared CompositeDisposable, except the event subscriber, which
 * disposeObservableEvent releases.
 */
package com.example.duia_customerService

import android.content.Intent
import android.util.Log

import com.evdanix.signature.MD5
import com.example.duia_customerService.acq.AcqService
import com.example.duia_customerService.base.BasicPresenter
import com.example.duia_customerService.base.addComposite
import com.example.duia_customerService.events.UploadCrmEvent
import com.example.duia_customerService.events.ChatEvent
import com.example.duia_customerService.model.ChatInfo
import com.example.duia_customerService.model.Dialogue
import com.example.duia_customerService.model.KefuLoginText
import com.example.duia_customerService.model.PersonConfigs
import com.example.duia_customerService.model.ReplyMsgs
import com.example.duia_customerService.model.WeChatCardBean
import com.example.duia_customerService.model.WeChatInfoBean
import com.example.duia_customerService.network.CustomerServiceHelper
import com.example.duia_customerService.network.CustomerServiceHelperForGuide
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

import appinfo.AppInfo2
import session.UserSession

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.RequestBody


import bus.EventPublisher

/**
 * Presenter for CustomerServiceContract; mAttachedView may be null at any moment, so every view
 * call is made with ?. and silently does nothing once the view is gone.
 */
class CustomerServicePresenterImpl<V : CustomerServiceContract.View>(compositeDisposable: CompositeDisposable) : BasicPresenter<V>(compositeDisposable), CustomerServiceContract.Presenter<V> {

    /**
     * Set only inside showChat, so pubShowDialogue must not be called before the first showChat or
     * the lateinit access throws.
     */
    private lateinit var eventSubject : PublishSubject<ChatEvent>
    /**
     * Non-null while a chat pipeline is live; showChat checks whether it is disposed to decide
     * whether to create a new subject, and disposeObservableEvent resets it to null.
     */
    private var eventSubscriber : Disposable ? = null
    /**
     * 获取对话时返回的登录前后提示文案
     */
    private var kefuLoginText : KefuLoginText ?= null

    /**
     * Holds the id from the last successful getChat; stays 0 until then.
     */
    override var chatId = 0
        private set
    override var entNumber = 0
        private set
    /**
     * Set only when the guide service returned all five sales fields, so a non-null value always
     * carries complete contact data.
     */
    override var weChatInfo : WeChatInfoBean? = null
        private set
    override var appId : Int = 0
        private set
    override var skuId : Int = 0
        private set
    override var scene : String = ""
        private set
    override var position : String = ""
        private set
    override var teacherUrl: String? = ""
        private set
    override var title: String? = ""
        private set

    /**
     * Replaced only when getChat returns a non-null list; otherwise the previous (initially empty)
     * list is kept and both person-service steps are skipped.
     */
    private var personConfigs : List<PersonConfigs> = ArrayList()

    /**
     * Cleared only after a type 1 config has actually been shown, so the first person service
     * appears at most once per presenter.
     */
    private var isFirstShowPersonService = true

    /**
     * Default mini-program id used by go2MiniProgram and showWeChatCard until getOriginalId
     * replaces it with a non-null server value.
     */
    private var originalId = "gh_7c2600cce0b5"


    /**
     * Copied once at construction, so later changes to CustomerService.appId or skuId are not seen
     * by these fields; go2MiniProgram still reads CustomerService.skuId directly.
     */
    init {
        appId = CustomerService.appId
        skuId = CustomerService.skuId
    }



    /**
     * Must run before any request, because scene and position feed the request parameters and
     * tracking calls.
     */
    override fun analysisBundle(intent: Intent) {
        // Missing extra yields 0, which is then what getChat receives if the caller passes
        // entNumber.
        entNumber = intent.getIntExtra("entNumber",0)
        scene =  intent.getStringExtra("scene") ?:"fakechat_index"
        //埋点position的拼接 对这个字段的改动决定埋点的统计
        position = intent.getStringExtra("position")?.let {
            // When BuildConfig.jlt is true, a position of "home" becomes "jlt_home"; a missing
            // extra gives "" regardless of the flag.
            if (BuildConfig.jlt){
                "jlt_" + it
            }else{
                it
            }
        } ?: ""

        // A title from getChat overwrites this default later.
        title = intent.getStringExtra("title") ?: "智能客服"
    }

    override fun resetTitle() {
        mAttachedView?.resetTitle()
    }

    /**
     * Chat state is written in the order below because showChat and the later login steps read
     * kefuLoginText and personConfigs, which must be set before the first dialogue plays.
     */
    override fun getChat(number: Int) {
        val d = CustomerServiceHelper.makeRequest()
                .getChat(appId, skuId, number, "1.1")
                .subscribeOn(Schedulers.io())!!
                .observeOn(AndroidSchedulers.mainThread())!!
                .subscribe({
                    this@CustomerServicePresenterImpl.teacherUrl = it.data?.chat?.teacherImg
                    this@CustomerServicePresenterImpl.title = it.data?.chat?.robotName
                    // A null robotName leaves the title as null but skips the view refresh, so the
                    // view keeps whatever it shows.
                    if (this@CustomerServicePresenterImpl.title!=null){
                        //只有在成功获取初始数据后才更新标题
                        resetTitle()
                    }
                    // Requires the response to contain a chat; if it is missing, the !! throws
                    // inside onNext and the error consumer receives it, so showChat is not
                    // reached.
                    this@CustomerServicePresenterImpl.chatId = it.data?.chat?.id!!

                    kefuLoginText = it.data!!.kefuLoginText

                    it.data?.personConfigs?.apply {
                        personConfigs = this
                    }
                    // Starts playback of the opening dialogue on the main thread.
                    showChat(it.data!!.chat!!.dialogue)
                },{

                })
        d.addComposite(compositeDisposable)
    }

    /**
     * Each event pushed into the subject is handled by concatMap, so one dialogue finishes all its
     * delayed messages before the next one starts.
     */
    override fun showChat(dialogue: Dialogue) {
        //订阅不存在或已释放时重新创建事件源
        if (eventSubscriber != null){
            if (eventSubscriber!!.isDisposed){
                eventSubject = PublishSubject.create()
            }
        }else{
            eventSubject = PublishSubject.create()
        }
        // Errors inside one event's chain are logged and swallowed by onErrorResumeNext, so a
        // failed event does not end the subscription and later events still play.
        eventSubscriber = eventSubject
                .concatMap { chatEvent-> Observable.defer<Any> {
                    // 跳转原生的逻辑
                    if ((chatEvent.dialogue.diaType == 2 && chatEvent.dialogue.showType == 24) || chatEvent.dialogue.showType==25) {
                        // Logged-in users are sent straight to the native target; others get the
                        // login prompt from showFinallyChat.
                        if (UserSession.isLogin()) {
                            EventPublisher.getInstance().post(UploadCrmEvent())
                            // 使用原生加微信
                            if (chatEvent.dialogue.showType == 24) {
                                showWeChatInfo(chatEvent)
                            } else {
                                //小程序
                                go2MiniProgram()
                            }
                        } else {
                            showFinallyChat(chatEvent)
                        }
                    } else {
                        // Normal order: user text, first reply with icon, remaining isCsMsg 1
                        // replies, options, first person service, then the login or person-service
                        // tail. Each step passes the same ChatEvent on.
                        showUserInfo(chatEvent).concatMap { showReplyMsg(it) }
                                .concatMap { showReplyMsgNoIcon(it, 1) }
                                .concatMap { showOptions(it) }
                                .concatMap { showFirstPersonService(it,) }
                                .concatMap { showFinallyChat(it) }
                    }
                    }.doOnError { Log.d("CustomerService", "error:" + it.message) }
                            .onErrorResumeNext(Observable.empty<Any>())
                }
                .observeOn(AndroidSchedulers.mainThread())!!
                .subscribe({
                }, {
                    Log.d("CustomerService", "error:" + it.message)
                })
        // The first event has no user text, so showUserInfo skips straight to the replies.
        eventSubject.onNext(ChatEvent(dialogue, null, -2))
    }

    /**
     * Builds the page path with query parameters, and on the main thread asks AcqService to record
     * the jump before the callback opens the mini program with that path and originalId.
     */
    private fun go2MiniProgram(): Observable<String> {
        return Observable.just("pages/customerService/index?"+addGo2MiniProgramParams())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Nothing is recorded or opened when the view or its content is null.
                    mAttachedView?.getContent()?.apply {
                        //方案为跳转的时机埋点
                        AcqService.gatherAcqLink(CustomerService.skuId, position,scene,false){ _ ->
                            CustomerService.jumCallBack?.jumStudyMiniProgram(this, it,originalId)
                        }
                    }
                }
    }

    /**
     * An error from the request becomes a bean with null sales fields, so any failure ends in the
     * mini-program jump instead of an error.
     */
    private fun showWeChatInfo(chatEvent: ChatEvent): Observable<Any> {
        return CustomerServiceHelperForGuide.makeRequest()
                .getWeChatInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), CustomerServiceHelperForGuide.createCommonParam(skuId, position, scene)))
                .subscribeOn(Schedulers.io())
                .map { it.data as WeChatInfoBean }
                .onErrorReturnItem(WeChatInfoBean(1,null, null, null, null, null))
                .concatMap {
                    // All five fields must be present; if any one is null, the card is not shown
                    // and go2MiniProgram runs instead.
                    if (it.salesChat != null && it.salesHeadImg != null && it.salesName != null && it.salesPhone != null && it.salesQRCode != null) {
                        weChatInfo = it
                        // Card sequence: first reply, isCsMsg 1 replies, the card, then isCsMsg 0
                        // replies. The card step emits a card bean rather than the event, so the
                        // next step uses the captured chatEvent.
                        Observable.just(chatEvent)
                                .concatMap { showReplyMsg(it) }
                                .concatMap { showReplyMsgNoIcon(it, 1) }
                                .concatMap { showWeChatCard(it) }
                                .concatMap { showReplyMsgNoIcon(chatEvent, 0) }
                                .concatMap { showOptions(it) }
                                .concatMap { showSecondPersonService(it) }
                    } else {
                        go2MiniProgram()
                    }
                }
    }


    /**
     * Runs on the io scheduler without switching threads, so originalId is written from a
     * background thread.
     */
    override fun getOriginalId() {
        val dis = CustomerServiceHelperForGuide.makeRequest()
                .getOriginalId()
                .subscribeOn(Schedulers.io())
                .subscribe({ stringResponseBody ->
                    if (stringResponseBody.data != null) {
                        // A null data keeps the current id.
                        originalId = stringResponseBody.data!!
                    }
                }) { throwable -> Log.d("aaa", "error:" + throwable.message) }
        dis.addComposite(compositeDisposable)
    }


    /**
     * 统合多个情况下的 登陆成功的回调
     */
    override fun loginSuccess(chatEvent: ChatEvent?) {
        // Posted for every login callback, including a null chatEvent, which posts only this event
        // and shows nothing.
        EventPublisher.getInstance().post(UploadCrmEvent())
        var observable : Observable<out Any>
        chatEvent?.apply {
            // Messages are chosen by showType: 22 shows the after-login text and a gap, 24 adds
            // the contact-card sequence, 25 only jumps, and the others add the second person
            // service. concat runs each part only after the previous one completes.
            when(dialogue.showType){
                22 ->{
                    // kefuLoginText must already be loaded by getChat; the afterLogIn list is
                    // dereferenced with !! for all showTypes except 25.
                    observable = Observable.concat(showTextForLogin(kefuLoginText?.afterLogIn!!),
                            showEmpty())
                }
                24 ->{
                    observable = Observable.concat(showTextForLogin(kefuLoginText?.afterLogIn!!),
                            showEmpty(),showWeChatInfo(this))
                }
                25 -> {
                    observable =  go2MiniProgram()
                }
                else ->{
                    observable = Observable.concat(showTextForLogin(kefuLoginText?.afterLogIn!!),
                            showEmpty(),
                            showSecondPersonService(this))
                }
            }
            // This subscription is added to compositeDisposable, so it is released with the
            // presenter's other subscriptions.
            observable.subscribe({ }, { Log.d("CustomerService", "error:" + it.message) })
                    .addComposite(compositeDisposable)

        }
    }

    /**
     * Shows the user's own text as type 1, then waits 80 ms per character before continuing; a
     * 10-character text holds the chain for 800 ms.
     */
    private fun showUserInfo(chatEvent: ChatEvent): Observable<ChatEvent> {
        return chatEvent.userInfo?.let {
            Observable.just(it)
                    .observeOn(AndroidSchedulers.mainThread())!!
                    .doOnNext {
                        this@CustomerServicePresenterImpl.mAttachedView?.showData(ChatInfo(1, false, it))
                    }
                    .delay((it.length*80).toLong(),TimeUnit.MILLISECONDS)
                    .map { chatEvent }
        }?:Observable.just(chatEvent)
    }

    /**
     * 因为第一条消息还要加头像
     */
    private fun showReplyMsg(chatEvent: ChatEvent) : Observable<ChatEvent>{
        // Only index 0 is shown here, as type 0, after 1100 ms; a null or empty list passes the
        // event on at once.
        return chatEvent.dialogue.replyMsgs?.takeIf { it.isNotEmpty() }?.let {
            Observable.just(it[0])
                    .map{it.replyMsg}
                    .delay(1100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())!!
                    .doOnNext { this@CustomerServicePresenterImpl.mAttachedView?.showData(ChatInfo(0, false, it)) }
                    .map { chatEvent }
        }?:Observable.just(chatEvent)
    }

    /**
     * 消息集合里不是第一条  但是大于0的情况
     */
    private fun showReplyMsgNoIcon(chatEvent: ChatEvent,isCsMsg : Int) : Observable<ChatEvent>{
        // Lists of size 0 or 1 have nothing past index 0 and pass straight through.
        return if (chatEvent.dialogue.replyMsgs != null && chatEvent.dialogue.replyMsgs!!.size>1){
            // Entries from index 1 are filtered by isCsMsg and shown one by one as type 30, each
            // 1100 ms after the previous. For four replies where indexes 1 and 3 have isCsMsg 1,
            // passing 1 shows two messages over about 2200 ms.
            Observable.fromIterable(chatEvent.dialogue.replyMsgs!!.subList(1,chatEvent.dialogue.replyMsgs!!.size))
                    .filter { t: ReplyMsgs -> t.isCsMsg == isCsMsg }
                    .concatMap {
                        Observable.just(it)
                                .map{it.replyMsg}
                                .delay(1100, TimeUnit.MILLISECONDS)
                    }
                    .observeOn(AndroidSchedulers.mainThread())!!
                    .doOnNext { this@CustomerServicePresenterImpl.mAttachedView?.showData(ChatInfo(30, false, it)) }
                    .toList()
                    .toObservable()
                    .map { chatEvent }
        }else{
            Observable.just(chatEvent)
        }
    }

    private fun showOptions(chatEvent: ChatEvent) : Observable<ChatEvent>{
        // The dialogue's showType is reused as the ChatInfo type, so the view decides how to draw
        // the options from it.
        return chatEvent.dialogue.options?.let {
            Observable.just(it)
                    .delay(1100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())!!
                    .doOnNext { this@CustomerServicePresenterImpl.mAttachedView?.showData(ChatInfo(chatEvent.dialogue.showType, false, it)) }
                    .map { chatEvent }
        }?:Observable.just(chatEvent)
    }

    private fun showFirstPersonService(chatEvent: ChatEvent) : Observable<ChatEvent>{
        // Only the first config with type 1 is shown, as type 2; if no config has type 1, the flag
        // stays true and the check repeats on the next event.
        return if (isFirstShowPersonService && personConfigs.isNotEmpty()){
            Observable.just(chatEvent)
                    .observeOn(AndroidSchedulers.mainThread())!!
                    .doOnNext {
                        personConfigs.forEach {person ->
                            if (person.type == 1) {
                                this@CustomerServicePresenterImpl.mAttachedView?.showData(ChatInfo(2,
                                        false, person))
                                isFirstShowPersonService = false
                                return@doOnNext
                            }
                        }
                    }
                    .map { chatEvent }
        }else{
            Observable.just(chatEvent)
        }
    }

    private fun showSecondPersonService(chatEvent: ChatEvent) : Observable<ChatEvent>{
        // Unlike the first service this has no one-time flag, so it can appear after every
        // qualifying event; showType 22 is excluded here even when loginSuccess passes it in.
        return if (2 == chatEvent.dialogue.diaType && personConfigs.isNotEmpty() && chatEvent.dialogue.showType != 22){
            Observable.just(chatEvent)
                    .observeOn(AndroidSchedulers.mainThread())!!
                    .doOnNext {
                        personConfigs.forEach { person ->
                            if (person.type == 2) {
                                // Only the first config with type 2 is shown, as ChatInfo type 3.
                                this@CustomerServicePresenterImpl.mAttachedView?.showData(ChatInfo(3,
                                        false, person))
                                return@doOnNext
                            }
                        }
                    }
                    .map { chatEvent}
        }else{
            Observable.just(chatEvent)
        }
    }

    /**
     * Shows an empty type -1 entry after 1100 ms, used as a pause between message groups.
     */
    private fun showEmpty() : Observable<String>{
        return Observable.just("")
                .delay(1100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())!!
                .doOnNext {
                    this@CustomerServicePresenterImpl.mAttachedView?.showData(ChatInfo(-1,
                            false,""))
                }
    }

    /**
     * Only diaType 2 dialogues get this login tail; other types pass the event through unchanged.
     */
    private fun showFinallyChat(chatEvent: ChatEvent): Observable<ChatEvent> {
        return if (2 == chatEvent.dialogue.diaType){
            Observable.just(chatEvent)
                    .flatMap {
                        // Logged-in users see the after-login text unless showType is 111, which
                        // shows only the gap.
                        if (UserSession.isLogin()){
                            if (chatEvent.dialogue.showType != 111){
                                EventPublisher.getInstance().post(UploadCrmEvent())
                                Observable.concat(showTextForLogin(kefuLoginText?.afterLogIn!!),showEmpty(),showSecondPersonService(chatEvent))
                            }else{
                                showEmpty()
                            }
                        }else{
                            // Logged-out users see the before-login text, a gap, and after two
                            // more seconds the view's login prompt. bindUntilEvent stops the
                            // prompt if the activity pauses first, and the cast requires the view
                            // to be an RxAppCompatActivity.
                            Observable.concat(showTextForLogin(kefuLoginText?.beforeLogIn!!)
                                    , showEmpty(),
                                    Observable.just(it)
                                            .compose((mAttachedView as RxAppCompatActivity).bindUntilEvent<ChatEvent>(ActivityEvent.PAUSE))
                                            .delay(2, TimeUnit.SECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())!!
                                            .doOnNext { mAttachedView?.login(chatEvent) })
                        }
                    }
                    .map { chatEvent }
        }else{
            Observable.just(chatEvent)
        }
    }

    /**
     * For three lines, the first shows as type 0 at 1.1 s, and the next two as type 30 at 2.2 s
     * and 3.3 s. One line shows only the type 0 entry, and an empty list emits "" without showing
     * anything.
     */
    private fun showTextForLogin(beforeLogins : List<String>): Observable<out Any> {
            return if (beforeLogins.size>1){
                Observable.just(beforeLogins[0])
                        .delay(1100, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())!!
                        .doOnNext {
                            this@CustomerServicePresenterImpl.mAttachedView?.showData(ChatInfo(0,
                                    false, it))
                        }
                        .flatMap {
                            // Runs after the first line has been shown, so the remaining lines
                            // always follow it in list order.
                            Observable.fromIterable(beforeLogins.subList(1, beforeLogins.size))
                        }
                        .concatMap {
                            Observable.just(it)
                                    .delay(1100, TimeUnit.MILLISECONDS)
                        }
                        .observeOn(AndroidSchedulers.mainThread())!!
                        .doOnNext {
                            this@CustomerServicePresenterImpl.mAttachedView?.showData(ChatInfo(30,
                                    false, it))
                        }
                        .toList()
                        .toObservable()
            }else if (beforeLogins.size == 1){
                Observable.just(beforeLogins[0])
                        .delay(1100, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())!!
                        .doOnNext {
                            this@CustomerServicePresenterImpl.mAttachedView?.showData(ChatInfo(0,
                                    false, it))
                        }
            }else{
                Observable.just("")
            }
    }

    private fun showWeChatCard(chatEvent: ChatEvent): Observable<out Any> {
        // The card text comes from the first option's csMsg, so options must be non-empty when
        // present; null options pass the event through and show no card.
        return chatEvent.dialogue.options?.let {
            Observable.just(it)
                    .map {
                        WeChatCardBean(it[0].option.csMsg,
                                "pages/customerService/index?"+addGo2MiniProgramParams(), originalId)
                    }
                    .delay(1100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())!!
                    .doOnNext { this@CustomerServicePresenterImpl.mAttachedView?.showData(ChatInfo(31, false, it)) }
        }?:Observable.just(chatEvent)
    }


    /**
     * serialNum hashes the device id with the current time in milliseconds, so each call builds a
     * different value; the last four parameters are fixed.
     */
    private fun addGo2MiniProgramParams(): String {
        val channel = AppInfo2.getChannel()
        val serialNum = MD5.GetMD5Code(AppInfo2.getDeviceId() + System.currentTimeMillis())
        val mobile = UserSession.getMobile()
        val deviceId = AppInfo2.getDeviceId()
        return "sku="+skuId+
                "&position=" + position +
                "&channel=" + channel +
                "&serialNum=" + serialNum +
                "&mobile=" + mobile +
                "&scene=" + scene +
                "&deviceId=" + deviceId +
                "&appType="+appId+
                "&platform=1"+
                "&action=5"+
                "&wx=-1"+"&sceneC=1"
    }

    /**
     * After this, the next showChat sees a null subscriber and creates a new subject, so events
     * pushed into the old one are no longer handled.
     */
    override fun disposeObservableEvent() {
        if (eventSubscriber != null){
            if (!eventSubscriber!!.isDisposed){
                eventSubscriber!!.dispose()
            }
            eventSubscriber = null
        }
    }

    /**
     * Gives the view the subject so it can push later ChatEvents into the running pipeline; it
     * must be read again after showChat replaces the subject.
     */
    override fun pubShowDialogue() :PublishSubject<ChatEvent> {
        return eventSubject
    }

}
