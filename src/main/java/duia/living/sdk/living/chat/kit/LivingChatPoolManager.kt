/*
 * Buffers incoming live chat messages and releases them to the chat view in timed batches.
 * addMessageToPool converts and appends messages to a capped pool. doFirstComming runs once per
 * instance: it binds the callback and ChatViewManager, seeds a placeholder entry and, after one
 * second, starts a DuiaLivingChatTimerTask. On each tick doCurrentTimeMsgsList moves a
 * size-dependent batch from the pool into the temp list, which the view animates. When the view
 * reports back through ChatPoolListener, clenPool rebuilds the display from the supplied list, and
 * messages still pending in the pool are kept.
 */
package duia.living.sdk.living.chat.kit

import android.os.Build
import com.evdanix.tool_core.helper.ViewClickHelper
import duia.living.sdk.chat.tools.ChatPoolListener
import duia.living.sdk.chat.tools.ChatUtils
import duia.living.sdk.chat.tools.ChatViewManager
import duia.living.sdk.chat.tools.DuiaChatMessage
import duia.living.sdk.core.helper.common.LoggerHelper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class LivingChatPoolManager {
    private var livingchatTimer: DuiaLivingChatTimerTask? = null
    /**
     * Upper bound checked in addMessageToPool; starts at 50 and is lowered to 12, 20 or 30 by
     * doFirstComming depending on the Android version.
     */
    private var POOLMaxNum = 50
    /**
     * Messages waiting to be shown; CopyOnWriteArrayList lets it be changed while other code
     * iterates it without ConcurrentModificationException.
     */
    private var messageListPool = CopyOnWriteArrayList<DuiaChatMessage>()
    /**
     * Batch taken from the pool for the view to animate; cleared at the start of every
     * doCurrentTimeMsgsList call.
     */
    private var messageListTemp = CopyOnWriteArrayList<DuiaChatMessage>()
    private var ifFinishFirstWarn: Boolean? = false
    /**
     * Ensures the null placeholder is inserted only once.
     */
    private var ifAddFirstChat = true
    /**
     * True until the first non-empty batch is animated; it selects the first-tick batch rules in
     * doCurrentTimeMsgsList.
     */
    private var ifShowFirstAnim = true


    private var chatHandlerMsgCallback: LivingChatHandlerMsgCallback? = null
    private var viewManager: ChatViewManager? = null
    private var message: DuiaChatMessage? = null

    /**
     * Cancels the task's inner timer and the task itself, stops the view manager and empties both
     * lists; exceptions are printed, not rethrown.
     */
    fun destroy() {
        try {
            livingchatTimer?.timer?.cancel()
            livingchatTimer?.timer = null
            livingchatTimer?.cancel()
            livingchatTimer = null
            viewManager?.stop()
            clearLastMsgs()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearLastMsgs() {
        messageListPool.clear()
        messageListTemp.clear()
        viewManager?.mAdapter?.notifyDataSetChanged()
    }

    private fun clearLastMsgsByLink0() {
        messageListPool.clear()
        messageListTemp.clear()
        viewManager?.mAdapter?.notifyDataSetChanged()
        chatHandlerMsgCallback?.resetuiCleanData()
    }

    fun addMessageToPool(message: DuiaChatMessage?) {
        // A null message while the flag is set becomes a placeholder with viewType -1 at the head
        // of the pool, and startNoty is not called for it.
        if (message == null && ifAddFirstChat) {
            val duiaChatMessage = DuiaChatMessage()
            duiaChatMessage.let {
                it.strText = "inliving"
                it.strRich = "inliving"
                it.viewType = -1
                LoggerHelper.e(
                    "addMessageToPool 处理第法律警告开始...", "", false,
                    "直播聊天DuiaLivingCCKit>>行数:" + Thread.currentThread().stackTrace[2].lineNumber
                )
            }
            messageListPool.add(0, duiaChatMessage)
            ifAddFirstChat = false
            return
        }
        // Rejects only when the size exceeds the cap, so with POOLMaxNum 30 the pool can reach 31
        // entries; the new message is dropped, not an old one.
        if (messageListPool.size > POOLMaxNum) {
            LoggerHelper.e(
                "addMessageToPool 聊天当前一级数据池数据是${POOLMaxNum}，数据太大丢一下下", "", false,
                "直播聊天DuiaLivingCCKit>>行数:" + Thread.currentThread().stackTrace[2].lineNumber
            )
            return
        }
        try {
            val messageTransform = ChatUtils.chatTransform(message)
            messageListPool.add(messageTransform)
            chatHandlerMsgCallback?.startNoty(messageTransform)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun creatTimerTask() {
        if (livingchatTimer == null)
            livingchatTimer = DuiaLivingChatTimerTask(livingChatTimerLister)
    }

    fun doFirstComming(chatHandlerMsgCallback: LivingChatHandlerMsgCallback, viewManager: ChatViewManager) {
        // This guard is never reset, not even by destroy, so a second call on the same instance
        // does nothing.
        if (isAlreadyDoFirstComming.not()) {
            isAlreadyDoFirstComming = true
            this@LivingChatPoolManager.chatHandlerMsgCallback = chatHandlerMsgCallback
            this@LivingChatPoolManager.viewManager = viewManager
            addMessageToPool(null)
            // after a one-second delay the first warning counts as shown and the timer starts
            ViewClickHelper.clickOnceRun(TimeUnit.MILLISECONDS, 1000L, null) {
                ifFinishFirstWarn = true
                creatTimerTask()
            }
            // Version tiers: API 26 and above gets 30, API 24–25 gets 20, and API 23 and below
            // gets 12.
            if (Build.VERSION.SDK_INT >= 26) {
                POOLMaxNum = 30
            } else if (Build.VERSION.SDK_INT > 23 && Build.VERSION.SDK_INT < 26) {
                POOLMaxNum = 20
            } else if (Build.VERSION.SDK_INT <= 23) {
                POOLMaxNum = 12
            }
        }
    }

    private var isAlreadyDoFirstComming: Boolean = false


    /**
     * Each tick takes a batch; after the first non-empty batch is animated, later ticks use the
     * steady-state rules.
     */
    private var livingChatTimerLister = DuiaLivingChatTimerLister {
        doCurrentTimeMsgsList(ifShowFirstAnim, 0)
        if (messageListTemp.size > 0) {
            viewManager?.startAnim(ifShowFirstAnim, messageListTemp, chatPoolLister)
            ifShowFirstAnim = false
        }
    }

    private var chatPoolLister = ChatPoolListener {
        // clenPool clears the pool and ends by draining it, so the messages waiting before the
        // call are copied first and appended afterwards; this re-add skips the cap check.
        val pending = messageListPool.toList()
        clenPool(it)
        messageListPool.addAll(pending)
    }

    /**
     * 处理消息读取
     */
    private fun doCurrentTimeMsgsList(ifFirstHandle: Boolean, mNeedDomsgWhen1: Int) {
        messageListTemp.clear()
        // -1 takes the entire pool; clenPool calls it this way.
        if (mNeedDomsgWhen1 == -1) {
            val taken = messageListPool.toList()
            messageListTemp.addAll(taken)
            // removeAll matches by equals, so any pool entry equal to a taken one is removed as
            // well.
            messageListPool.removeAll(taken.toSet())
        } else if (ifFirstHandle && messageListPool.size in 1..15) {
            if (messageListPool.size == 1) {
                messageListTemp.addAll(messageListPool.subList(0, 1))
                messageListPool.removeAll(messageListPool.subList(0, 1).toSet())
            } else {
                val taken = messageListPool.toList().dropLast(1)
                messageListTemp.addAll(taken)
                messageListPool.removeAll(taken.toSet())
            }
        } else if (ifFirstHandle && messageListPool.size > 15) {
            // More than 15 on the first handling takes the oldest 15.
            messageListTemp.addAll(messageListPool.subList(0, 15))
            messageListPool.removeAll(messageListPool.subList(0, 15).toSet())
        } else if (!ifFirstHandle) {
            //如果大于100条，采取每次拿30条
            if (messageListPool.size >= 100 || messageListPool.size in 51..100) {
                val taken = messageListPool.toList().takeLast(30)
                messageListTemp.addAll(taken)
                messageListPool.removeAll(taken.toSet())
            } else if (messageListPool.size in 31..50) {
                val taken = messageListPool.toList().takeLast(14)
                messageListTemp.addAll(taken)
                messageListPool.removeAll(taken.toSet())
            } else if (messageListPool.size in 15..30) {
                val taken = messageListPool.toList().takeLast(14)
                messageListTemp.addAll(taken)
                messageListPool.removeAll(taken.toSet())
            } else {
                val taken = messageListPool.toList()
                messageListTemp.addAll(taken)
                messageListPool.removeAll(taken.toSet())
            }
        }
        if (messageListTemp.size > 0) {
            LoggerHelper.e(
                "doCurrentTimeMsgsList:messageListTemp.size${messageListTemp.size}" + "还有:" + messageListPool.size,
                "", false,
                "直播聊天DuiaLivingCCKit>>行数:" + Thread.currentThread().stackTrace[2].lineNumber
            )
        }
    }

    private fun clenPool(messageCollection: List<DuiaChatMessage>) {
        LoggerHelper.e(
            "doCurrentTimeMsgsList:clenPool 清理数据池", "", false,
            "直播聊天DuiaLivingCCKit>>行数:" + Thread.currentThread().stackTrace[2].lineNumber
        )
        clearLastMsgsByLink0()
        // An empty list leaves the view and both lists cleared.
        if (messageCollection.isEmpty()) {
            clearLastMsgs()
            return
        }
        viewManager?.rv_chat_content?.stop()
        viewManager?.mAdapter?.clearAdapterData(viewManager?.rv_chat_content)
        // Each message is re-added through addMessageToPool, so it is converted again, triggers
        // startNoty and is subject to the cap.
        for (duiaChatMessage in messageCollection) {
            addMessageToPool(duiaChatMessage)
        }
        // The whole rebuilt pool is then moved to the temp list and shown with startAnimBySeekNoty
        // instead of the timed path.
        doCurrentTimeMsgsList(false, -1)
        if (messageListTemp.size > 0) {
            LoggerHelper.e(
                "doCurrentTimeMsgsList:messageListTemp.size${messageListTemp.size}" + "滑动刷新个数:" + messageListTemp.size,
                "", false,
                "直播聊天DuiaLivingCCKit>>行数:" + Thread.currentThread().stackTrace[2].lineNumber
            )
            viewManager?.startAnimBySeekNoty(messageListTemp)
        }
    }
}
