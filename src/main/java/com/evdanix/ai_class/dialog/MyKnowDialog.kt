/*
 * Shows a small notice dialog that closes on either its close icon or its action button. When a
 * time string has been set, it says the retake service period has been extended to that time.
 * Callers chain getInstance, setDelayTime and showDialog. The text is applied in
 * onActivityCreated, so the time must be set before the dialog is shown.
 */
package com.evdanix.ai_class.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.base.BaseClickListener
import com.evdanix.tool_core.helper.BaseDialogHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsImpl

class MyKnowDialog : BaseDialogHelper(), BaseClickListener, AndroidExtensions by AndroidExtensionsImpl() {
    var tv_content : TextView? = null
    var iv_close : ImageView? = null
    var tv_know_action : TextView? = null
    /**
     * A null or empty time leaves the layout's own content text in place.
     */
    var time:String? = null
    companion object{
         fun getInstance(cancelBack:Boolean,cancelTouchOut:Boolean,gravity:Int):MyKnowDialog?{
            return MyKnowDialog().apply {
                setCanceledBack(cancelBack)
                setCanceledOnTouchOutside(cancelTouchOut)
                setGravity(gravity)
            }
        }
    }
    override fun createView(context: Context?, inflater: LayoutInflater?, container: ViewGroup?): View {
        return inflater!!.inflate(R.layout.ai_dialog_knows, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tv_content = view?.findViewById(R.id.tv_know_content)
        iv_close = view?.findViewById(R.id.iv_knows_close)
        tv_know_action = view?.findViewById(R.id.tv_know_action)
        if(!TextUtils.isEmpty(time)){
            tv_content?.text = "重修服务期已延期至$time"
        }
        ViewClickHelper.setOnClickListener(iv_close, this)
        ViewClickHelper.setOnClickListener(tv_know_action, this)
    }

    /**
     * The close icon and the action button both just dismiss the dialog; clicks on any other view
     * are ignored.
     */
    override fun onClick(view: View?) {
        val i = view?.id
        if (i == R.id.iv_knows_close) {
            dismiss()
        } else if (i == R.id.tv_know_action) {
            dismiss()
        }
    }
    /**
     * Returns this so the call can be chained between getInstance and showDialog.
     */
    fun setDelayTime(time:String):MyKnowDialog?{
        this.time = time
        return this
    }
    fun showDialog(){
        // If no fragmentManager is available, the call returns without showing anything.
        val builder = fragmentManager ?: return
        show(builder, null)
    }

}
