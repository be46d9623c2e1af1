/*
 * Binds a two-button row whose taps post chat events built from the item's PersonConfigs. Click
 * subscriptions are made only on a holder's first bind, guarded by clicksBound. The personConfigs
 * field and tv1's label are refreshed on every bind. The handlers read the field when a tap
 * arrives, so a recycled holder posts events for the item it was bound to last.
 */
package com.example.duia_customerService.holders

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.duia_customerService.R
import com.example.duia_customerService.events.ChatEvent
import com.example.duia_customerService.model.ChatInfo
import com.example.duia_customerService.model.Dialogue
import com.example.duia_customerService.model.Options
import com.example.duia_customerService.model.PersonConfigs
import com.example.duia_customerService.model.ReplyMsgs
import com.jakewharton.rxbinding2.view.RxView
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

internal class PersonServiceSecondHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tv1: TextView = itemView.findViewById(R.id.tv1)
    val tv2: TextView = itemView.findViewById(R.id.tv2)
    var personConfigs: PersonConfigs? = null
    private var clicksBound = false

    @SuppressLint("CheckResult")
    fun render(chatInfo: ChatInfo<Any>) {
        personConfigs=chatInfo.data as PersonConfigs?
        tv1.text=personConfigs?.buttonSideMsg?:"请联系我"
        if (!clicksBound) {
            clicksBound=true
          RxView.clicks(tv1).throttleFirst(2100, TimeUnit.MILLISECONDS).subscribe {
              if (personConfigs!=null) {
                 // Each entry of buttonSideReplyMsgs becomes one ReplyMsgs, so three entries give
                 // a three-element list. This event carries id -2 and no options.
                 val list= ArrayList<ReplyMsgs>()
                  for (i in personConfigs!!.buttonSideReplyMsgs) {
                      list.add(ReplyMsgs(0,i,0,1))
                  }
                 EventBus.getDefault().post(ChatEvent(Dialogue(0,2,111,null, list,null),null,-2))
              }

            }

            RxView.clicks(tv2).throttleFirst(2100, TimeUnit.MILLISECONDS).subscribe {
                 if (personConfigs!=null){
                     // Unlike tv1, this event reuses replyMsgs directly and adds one option built
                     // from optionsValue, with id -1.
                     var listOptions= mutableListOf<Options>()
                     listOptions.add(Options(0,0, personConfigs!!.showType,0,personConfigs!!.optionsValue,null))
                     EventBus.getDefault().post(ChatEvent(Dialogue(0,2, personConfigs!!.showType,null, personConfigs!!.replyMsgs,listOptions),null,-1))
                 }
            }
        }
        // The item's flag is cleared after its first bind; label and data still refresh on every bind.
        chatInfo.runFirst=false
    }
}
