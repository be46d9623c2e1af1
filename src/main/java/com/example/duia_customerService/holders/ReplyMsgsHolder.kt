/*
 * Shows a teacher reply with an avatar. The first bind of a ChatInfo plays a brief typing
 * animation in load before revealing the text, and later binds show the text at once. A background
 * Timer posts Messages to mHandler, which alone updates the views, and the timer field marks which
 * animation is current.
 */
package com.example.duia_customerService.holders

import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.duia_customerService.R
import com.example.duia_customerService.model.ChatInfo
import com.example.duia_customerService.utils.picHost

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Timer
import java.util.TimerTask

/**
 * 回答消息
 *
 */
class ReplyMsgsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val icon = itemView.findViewById<CircleImageView>(R.id.teacher_icon)
    private val info = itemView.findViewById<TextView>(R.id.teacher_text)
    private val load = itemView.findViewById<TextView>(R.id.teacher_loading)
    private var indexText = 0
    private val inputStr = listOf<String>("正在输入...", "正在输入", "正在输入.", "正在输入..")
    private var s = ""
    private var timer: Timer? = null


    fun render(chatInfo: ChatInfo<Any>, teacherUrl: String?) {
        Glide.with(itemView.context).load(picHost + teacherUrl).centerCrop().error(R.drawable.customerservice_teacher_def).into(icon)
        load.visibility = View.GONE
        info.visibility = View.GONE
        // Stops the previous animation when the holder is rebound; messages it already queued are
        // dropped by the check in mHandler.
        timer?.cancel()
        timer = null
        if (chatInfo.runFirst) {
            s = chatInfo.data as String
            val timer = Timer()
            this.timer = timer
            var time = 0
            load.visibility = View.VISIBLE
            // Runs at 0, 250, 500 and 750 ms posting typing frames, then at 1000 ms posts the
            // finish message and cancels itself.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    if (time < 4) {
                        val message = Message()
                        message.what = 0
                        message.obj = timer
                        indexText++
                        time++
                        mHandler.sendMessage(message)
                    } else {
                        val message = Message()
                        message.what = 1
                        message.obj = timer
                        mHandler.sendMessage(message)
                        timer.cancel()
                    }
                }
            }, 0, 250)
            // Cleared so rebinding this item skips the animation and takes the else branch.
            chatInfo.runFirst = false
        } else {
            load.visibility = View.GONE
            info.visibility = View.VISIBLE
            info.text = chatInfo.data as CharSequence
        }
    }


    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that created the holder.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Drops messages from a timer that a later render has replaced.
            if (msg.obj !== timer) return
            // With indexText at 0 before a run, the four frames use inputStr indices 1, 2, 3 and
            // then 0.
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
