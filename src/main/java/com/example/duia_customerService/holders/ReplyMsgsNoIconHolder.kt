/*
 * Shows the same typing-then-reveal reply as the icon version, without an avatar. Each render
 * cancels the running timer and clears every pending message in mHandler before starting, so a
 * recycled holder shows no frames or text from an earlier item.
 */
package com.example.duia_customerService.holders

import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.duia_customerService.R
import com.example.duia_customerService.model.ChatInfo

import java.util.Timer
import java.util.TimerTask

class ReplyMsgsNoIconHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val info = itemView.findViewById<TextView>(R.id.teacher_text)
    private val load = itemView.findViewById<TextView>(R.id.teacher_loading)
    private var indexText = 0
    private val inputStr = listOf<String>("正在输入...", "正在输入", "正在输入.", "正在输入..")
    private var s = ""
    private var runningTimer: Timer? = null


    fun render(chatInfo: ChatInfo<Any>) {
        runningTimer?.cancel()
        runningTimer = null
        // Needed because these messages carry no timer reference, so queued messages from the
        // cancelled timer would otherwise still reach handleMessage.
        mHandler.removeCallbacksAndMessages(null)
        load.visibility = View.GONE
        info.visibility = View.GONE
        if (chatInfo.runFirst) {
            // Saved for the finish message, which shows it after about one second.
            s = chatInfo.data as String
            val timer = Timer()
            runningTimer = timer
            var time = 0
            load.visibility = View.VISIBLE
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // time counts frames for this run only, while indexText keeps growing across
                    // runs, so the first frame shown depends on earlier animations.
                    if (time < 4) {
                        val message = Message()
                        message.what = 0
                        indexText++
                        time++
                        mHandler.sendMessage(message)
                    } else {
                        val message = Message()
                        message.what = 1
                        mHandler.sendMessage(message)
                        // Cancelling from inside run ends the schedule after this fifth tick.
                        timer.cancel()
                    }
                }
            }, 0, 250)
            chatInfo.runFirst = false
        } else {
            load.visibility = View.GONE
            info.visibility = View.VISIBLE
            info.text = chatInfo.data as CharSequence
        }
    }


    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // what 0 means a typing frame, and any other value means the end of the animation.
            if (msg.what == 0) {
                //加载过程中
                load.text = inputStr.get(indexText % inputStr.size)
            } else {
                //加载结束
                load.visibility = View.GONE
                info.visibility = View.VISIBLE
                info.text = s
            }
        }
    }


}
