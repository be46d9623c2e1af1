/*
 * Shows a teacher card that is revealed after a short "typing" animation the first time an item is
 * rendered. On later renders the card appears at once. A `Timer` thread drives the animation by
 * posting messages to `mHandler`: `what` 0 advances the typing text, and 1 hides it and fills and
 * shows the card. `render` cancels any earlier timer and pending messages before starting, so a
 * recycled holder cannot reveal stale content. Tapping the card first reports it through
 * `AcqService` and then asks `CustomerService.jumCallBack` to open the card's `path` and
 * `originalId`.
 */
package com.example.duia_customerService.holders

import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.duia_customerService.CustomerService
import com.example.duia_customerService.R
import com.example.duia_customerService.acq.AcqService
import com.example.duia_customerService.model.ChatInfo
import com.example.duia_customerService.model.WeChatCardBean
import com.example.duia_customerService.model.WeChatInfoBean
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding2.view.RxView

class WeChatTeacherHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val img:CircleImageView
    private val info:TextView
    private val name:TextView
    private val cl:ConstraintLayout
    private val load:TextView
    /**
     * Typing frames, chosen by `indexText` modulo their count.
     */
    private val inputStr = listOf("正在输入...","正在输入","正在输入.","正在输入..")
    /**
     * Never reset, so each animation starts from wherever the previous one left the index.
     */
    var indexText = 0
    private var typingTimer: Timer? = null

    private var weChatCardBean: WeChatCardBean? = null
    private var weChatInfoBean: WeChatInfoBean? = null

    init {

        img = itemView.findViewById(R.id.wechat_teacher_icon)
        info = itemView.findViewById(R.id.tv_teacher_info)
        name = itemView.findViewById(R.id.tv_teacher_name)
        cl = itemView.findViewById(R.id.cl)
        load = itemView.findViewById(R.id.teacher_loading)

        // Throttled to one tap per 2100 ms. The tap does nothing until `render` has stored a card.
        RxView.clicks(cl).throttleFirst(2100L,TimeUnit.MILLISECONDS).subscribe {
            weChatCardBean?.let { card ->
                AcqService.gatherAcqLink(CustomerService.skuId, CustomerService.position ?: "", CustomerService.scene ?: "", status = false){
                    CustomerService.jumCallBack?.jumStudyMiniProgram(itemView.context, card.path, card.originalId)
                }
            }
        }
    }

    /**
     * Created without an explicit Looper, so it handles messages on the thread that built the
     * holder, and the timer thread never touches views directly.
     */
    val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0){
                // For example, `indexText` 5 gives 5 % 4 = 1, so the second frame is shown.
                load.text = inputStr[indexText%inputStr.size]
            }else {
                load.visibility = View.GONE
                cl.visibility = View.VISIBLE
                info.text = weChatCardBean?.teacherCsMsg
                name.text = weChatInfoBean?.salesName
            }
        }
    }

    fun render(chatInfo: ChatInfo<Any>, weChatInfoBean: WeChatInfoBean?) {
        this.weChatInfoBean = weChatInfoBean
        this.weChatCardBean = (chatInfo.data) as WeChatCardBean
        Glide.with(itemView.context)
            .load(weChatInfoBean?.salesHeadImg)
            .centerCrop()
            .placeholder(R.drawable.customerservice_teacher_def)
            .into(img)
        // Stops the previous item's timer and drops its queued messages before both views are
        // hidden.
        typingTimer?.cancel()
        typingTimer = null
        mHandler.removeCallbacksAndMessages(null)
        load.visibility = View.GONE
        cl.visibility = View.GONE

        // `runFirst` marks an item not yet animated. It is cleared below, so scrolling back shows
        // the card immediately.
        if (chatInfo.runFirst == true){
            val timer = Timer()
            typingTimer = timer
            var time = 0
            load.visibility = View.VISIBLE
            // Delay 0 and period 250 ms give frames at 0, 250, 500 and 750 ms while `time` counts
            // 0 to 3. At about 1000 ms the reveal message is sent and the timer cancels itself.
            timer.schedule(object : TimerTask() {
                override fun run() {

                    if (time < 4){
                        val message = Message()
                        message.what = 0
                        ++indexText
                        time++

                        mHandler.sendMessage(message)
                    }else{
                        val message = Message()
                        message.what = 1
                        mHandler.sendMessage(message)
                        //加上下面这个就直接结束timer了，不会循环了
                        timer.cancel()
                    }
                }
            }, 0, 250)

            // Cleared as soon as the timer is scheduled, before the animation has finished.
            chatInfo.runFirst = false

        }else{
            load.visibility = View.GONE
            cl.visibility = View.VISIBLE
            info.text = weChatCardBean?.teacherCsMsg
            name.text = weChatInfoBean?.salesName
        }
    }

}
