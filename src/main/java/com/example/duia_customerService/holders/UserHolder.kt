/*
 * Shows the user's own message beside the avatar taken from UserSession, using the module's own
 * TextView, which is told whether this is the first bind of the ChatInfo.
 */
package com.example.duia_customerService.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.duia_customerService.R
import com.example.duia_customerService.model.ChatInfo
import com.example.duia_customerService.utils.PicUrlUtils
import com.example.duia_customerService.utils.TextView

import de.hdodenhof.circleimageview.CircleImageView

import session.UserSession

class UserHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val info = itemView.findViewById<TextView>(R.id.user_text)
    private val icon = itemView.findViewById<CircleImageView>(R.id.user_icon)

    fun render(chatInfo: ChatInfo<Any>) {
        Glide.with(itemView.context).load(PicUrlUtils.getPicUrl(UserSession.getAvatarPath())).centerCrop().error(R.drawable.customerservice_user_def).into(icon)
        // runFirst is true only until the first render clears it, so later rebinds of the same
        // item pass false to setFirstRun.
        if (chatInfo.runFirst){
            info.setFirstRun(true)
            info.text = chatInfo.data as CharSequence
            chatInfo.runFirst = false
        }else{
            info.setFirstRun(false)
            info.text = chatInfo.data as CharSequence
        }
    }
}
