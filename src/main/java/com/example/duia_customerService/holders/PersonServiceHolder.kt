package com.example.duia_customerService.holders

import android.annotation.SuppressLint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.duia_customerService.R
import com.example.duia_customerService.events.ChatEvent
import com.example.duia_customerService.model.ChatInfo
import com.example.duia_customerService.model.Dialogue
import com.example.duia_customerService.model.Options
import com.example.duia_customerService.model.PersonConfigs
import com.jakewharton.rxbinding2.view.RxView
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * Sets up its option and click handler on each bind; runFirst is cleared after the first bind.
 */
internal class PersonServiceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val cl: ConstraintLayout = itemView.findViewById(R.id.root)
    var personConfigs: PersonConfigs? = null
    /**
     * Holds the single synthetic option built from the configs and sent with the reply dialogue.
     */
    var listOptions: MutableList<Options>? = ArrayList()
    @SuppressLint("CheckResult")
    fun render(chatInfo: ChatInfo<Any>) {
        // Setup runs on every bind so a recycled holder reflects the current item; the option
        // list is rebuilt rather than appended to, and runFirst is cleared after the first bind.
        personConfigs=chatInfo.data as PersonConfigs?
        listOptions = mutableListOf(Options(0,0, personConfigs!!.showType,1,personConfigs!!.optionsValue,null))
        RxView.clicks(cl).throttleFirst(2100, TimeUnit.MILLISECONDS).subscribe {
            // The event carries no source option and uses id -1.
            EventBus.getDefault().post(ChatEvent(Dialogue(0,2, personConfigs!!.showType,null, personConfigs!!.replyMsgs,listOptions),null,-1))
        }
        chatInfo.runFirst=false

    }
}
