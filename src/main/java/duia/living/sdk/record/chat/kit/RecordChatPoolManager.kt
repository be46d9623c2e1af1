/*
 * Paces chat messages for recorded playback. Incoming messages collect in a pool, each timer tick
 * moves a batch into a temp list, and `ChatViewManager` animates that batch. When the animation
 * ends, the listener rebuilds the pool from the animated list through `cleanPool` and appends
 * messages that arrived meanwhile. `doFirstComming` must run first: it sets the callback, view
 * manager and pool cap and creates the timer, and until then calls on those are skipped. Both
 * lists are `CopyOnWriteArrayList` because they are shared between timer callbacks and other
 * callers.
 */
package duia.living.sdk.record.chat.kit

import android.os.Build
import duia.living.sdk.chat.tools.ChatPoolListener
import duia.living.sdk.chat.tools.ChatViewManager
import duia.living.sdk.chat.tools.DuiaChatMessage
import duia.living.sdk.core.helper.common.LoggerHelper
import duia.living.sdk.living.chat.kit.DuiaLivingChatTimerLister
import duia.living.sdk.living.chat.kit.DuiaLivingChatTimerTask
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 标签：录播聊天池
 */
class RecordChatPoolManager {
    private var chatHandlerMsgCallback: RecordChatHandlerMsgCallback? = null
    private var livingchatTimer: DuiaLivingChatTimerTask? = null
    private var viewManager: ChatViewManager? = null
    private var message: DuiaChatMessage? = null
    private var isAlreadyDoFirstComming = false
    /**
     * `addMessageToPool` rejects messages once the pool is larger than this cap. The cap is 50
     * until `doFirstComming` lowers it by SDK level.
     */
    private var POOLMaxNum: Int = 50
    private var messageListPool =  CopyOnWriteArrayList<DuiaChatMessage>() //总池子，
    private var messageListTemp =  CopyOnWriteArrayList<DuiaChatMessage>() //临时池子，每次定时刷新时释放的数据
    private var ifFinishFirstWarn: Boolean? = false  //首次警告
    /*定时器回调*/
    private val livingChatTimerLister =
            DuiaLivingChatTimerLister {
                ifFinishFirstWarn = ifFinishFirstWarn
                // Animates only when the tick actually moved messages; the end of the animation is
                // reported to `chatPoolLister`.
                doCurrentTimeMsgsList(0)
                if (messageListTemp.size > 0) {
                    viewManager?.startAnim(false, messageListTemp, chatPoolLister)
                }
            }


    //聊天动画结束
    private val chatPoolLister =
            ChatPoolListener(){list->
                val pending = messageListPool.toList()
                cleanPool(list)
                messageListPool.addAll(pending)
            }

    /**
     * Refreshes the adapter without clearing its data, unlike `clearLastMsgs`. Exceptions are
     * printed and swallowed.
     */
    private fun clearLastMsgsByLink0(){
        try {
            messageListPool.clear()
            messageListTemp.clear()
            viewManager?.apply {
                mAdapter?.notifyDataSetChanged()
            }
            chatHandlerMsgCallback?.apply {
                resetuiBySeek()
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * <pre>
     * 概述:创建定时器
    </pre> *
     */
    private fun creatTimerTask() {
        // Builds the timer task once and reuses it on later calls.
        if (livingchatTimer == null) {
            livingchatTimer =  DuiaLivingChatTimerTask(livingChatTimerLister)
        }
    }
    /**
     * 方法描述：定时器零秒到时 返回即可被添加的数据,同步数据到临时池
     */
    private // 总池大于50条时取最后30条，15-50条时取最后14条，否则全部取出
    /**
     * A pool of 60 moves its last 30 to temp and keeps 30. A pool of 20 moves its last 14 and
     * keeps 6, and a pool of 10 moves all. A `totalCount` of -1 moves everything, and any other
     * value uses the size rules.
     */
    fun doCurrentTimeMsgsList(totalCount: Int) {
        messageListTemp.clear()
        if (totalCount != -1) {
            if(messageListPool.size >=100 || (51<= messageListPool.size && messageListPool.size <101)){
                messageListTemp.addAll(messageListPool.subList(( messageListPool.size - 30), messageListPool.size))
                // `removeAll` with a set removes every pool element equal to a taken message, not
                // just the tail positions.
                messageListPool.removeAll(messageListPool.subList(( messageListPool.size - 30), messageListPool.size).toSet())
            }else if ((31<= messageListPool.size && messageListPool.size<51 )|| (15<= messageListPool.size && messageListPool.size <31)) {
                messageListTemp.addAll(messageListPool.subList(( messageListPool.size - 14), messageListPool.size))
                messageListPool.removeAll(messageListPool.subList(( messageListPool.size- 14), messageListPool.size).toSet())
            } else {
                // 0-14 总池数据量比较少
                messageListTemp.addAll(messageListPool.subList(0, messageListPool.size))
                messageListPool.removeAll(messageListPool.subList(0, messageListPool.size).toSet())
            }

        } else {
            messageListTemp.addAll(messageListPool.subList(0, messageListPool.size))
            messageListPool.removeAll(messageListPool.subList(0, messageListPool.size).toSet())
        }





    }



    /*总池子添加数据*/
    fun addMessageToPool(msg: DuiaChatMessage) {
        // Because the check is `>`, the pool can hold `POOLMaxNum + 1` messages. A dropped message
        // gets no danmu.
        if (messageListPool.size > POOLMaxNum) {
            LoggerHelper.e("addMessageToPool 聊天当前一级数据池数据是$POOLMaxNum，数据太大丢一下下", "", false, "直播聊天DuiaLivingCCKit>>行数:${Thread.currentThread().stackTrace[2].lineNumber}")
            return
        }
        try {
            // If `doPlayDanmu` throws, the message is not added to the pool.
            chatHandlerMsgCallback?.doPlayDanmu(msg)
            messageListPool.add(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * <pre>
     * 概述:清空缓存，并以传入的消息重新填充数据池
    </pre> *
     */
    fun cleanPool(list_seekTemp:List<DuiaChatMessage>){
        // For an empty list it falls through to `clearLastMsgs`, which also clears the adapter
        // data. Otherwise it stops the list view, clears the adapter and re-adds through
        // `addMessageToPool`, so the cap applies and danmu replays. It then flushes everything
        // into temp with -1 for `startAnimBySeekNoty`.
        try {
            clearLastMsgsByLink0()
            if(list_seekTemp.isEmpty()){
                clearLastMsgs()
                return
            }
            viewManager?.apply {
                rv_chat_content?.stop()

                mAdapter?.clearAdapterData(rv_chat_content)
            }
            for( message in list_seekTemp){
                addMessageToPool(message)
            }
            doCurrentTimeMsgsList(-1)
            if (messageListTemp.size > 0) {
                LoggerHelper.e("doCurrentTimeMsgsList:messageListTemp.size" + messageListTemp.size + "滑动刷新个数:" + messageListTemp.size, "", false, "直播聊天DuiaLivingCCKit>>行数:${Thread.currentThread().stackTrace[2].lineNumber}")

                viewManager?.startAnimBySeekNoty(messageListTemp)
            }

        } catch (e: Exception ) {
            e.printStackTrace()
        }

    }
    /**
     * <pre>
     * 概述:清空缓存
    </pre> *
     */
    fun clearLastMsgs() {
        messageListPool.clear()
        messageListTemp.clear()
        viewManager?.apply {
            mAdapter?.clearAdapterData(rv_chat_content)
        }
        chatHandlerMsgCallback?.apply {
            resetuiBySeek()
        }


    }

    /**
     * <pre>
     * 概述:销毁
    </pre> *
     */
    fun destroy() {
        // Leaves `isAlreadyDoFirstComming` true, so `doFirstComming` returns early on this
        // instance afterwards.
        try {
            livingchatTimer?.apply {
                cancel()
            }
            viewManager?.apply {
                stop()
            }
            clearLastMsgs()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * <pre>
     * 概述:首次进入创建定时器，只执行一次
    </pre> *
     */
    fun doFirstComming(chatHandlerMsgCallback: RecordChatHandlerMsgCallback, viewManager: ChatViewManager) {
        if (isAlreadyDoFirstComming) return
        isAlreadyDoFirstComming = true
        this.chatHandlerMsgCallback = chatHandlerMsgCallback
        // SDK 26 and above gives 30, SDK 24 to 25 gives 20, and SDK 23 or lower gives 12; for
        // example, SDK 24 caps the pool at 20.
        POOLMaxNum = when {
            Build.VERSION.SDK_INT >= 26 -> 30
            Build.VERSION.SDK_INT > 23 && Build.VERSION.SDK_INT < 26 -> 20
            Build.VERSION.SDK_INT <= 23 -> 12
            else -> 30
        }
        this.viewManager = viewManager
        ifFinishFirstWarn = true    //首次警告
        creatTimerTask()
    }
    /**
     * 录播状态
     */
    fun setRecordState(state: Int) {
        // Only state -1 empties the lists; the UI is left untouched and other states are ignored.
        if (state == -1) {
            try {
                messageListPool.clear()
                messageListTemp.clear()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
