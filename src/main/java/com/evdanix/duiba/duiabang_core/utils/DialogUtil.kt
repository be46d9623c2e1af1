/*
 * Extension functions on Context that show confirmation dialogs. One uses the stock AlertDialog
 * buttons. The other inflates R.layout.duiabang_dialog into an AlertDialog and wires its own
 * confirm and cancel text views. Clicks in the custom dialog go through ViewClickUtils, so they
 * are throttled, and each handler closes the dialog.
 */
package com.evdanix.duiba.duiabang_core.utils

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.evdanix.duiba.duiabang_core.R
import com.evdanix.duiba.duiabang_core.baseui.ViewClickLister

fun Context.showNormalDialog( confirmStr:String, cancelStr:String, describe:String,cancel:(()->Unit)? = null,confirm:() -> Unit ){
    //1:使用Builder类创建dialog
    val builder = AlertDialog.Builder(this)
    builder.setTitle("我是一个普通Dialog")
    builder.setMessage(describe)
    // The stock AlertDialog closes itself when either of its buttons is pressed.
    builder.setPositiveButton(confirmStr) { dialog, which -> }
    builder.setNegativeButton(cancelStr) { dialog, which -> }
    builder.show()
}

/**
 * 两个选择的pop
 * describe  内容描述
 * cancelStr  取消文字
 * confirmStr  确定文字
 * isSingleChoice IS真则为只有一个按钮
 * cancel  点击取消时回调
 * confirm  点击确定时回调
 */
fun Context.showTwoChoseDialog(confirmStr: String, cancelStr: String, describe: String, isSingleChoice:Boolean = true, cancel: (() -> Unit)? = null, confirm: () -> Unit){
    AlertDialog.Builder(this, R.style.DuiaAlertDialogBackground).create().apply {
          val view: View = LayoutInflater.from(this@showTwoChoseDialog).inflate(R.layout.duiabang_dialog, null)
          // show() must come before setContentView so that the inflated layout replaces the
          // content AlertDialog installs when it is first shown; in the other order the custom
          // view would be overwritten.
          show()
          setContentView(view)
          (view.findViewById<View>(R.id.bangdialog_title_tv)as TextView).apply title@{
              (view.findViewById<View>(R.id.bangdialog_concel_tv)as TextView).apply concel@{
                  (view.findViewById<View>(R.id.bangdialog_confirm_tv)as TextView).apply {
                      val concelLine = view.findViewById<View>(R.id.pop_concel_line)
                      // With the default of true, only the confirm view stays visible: the cancel
                      // view and its divider line are set GONE, so the cancel handler cannot be
                      // tapped.
                      if (isSingleChoice){
                          this@concel.visibility = View.GONE
                          concelLine.visibility= View.GONE
                      }
                      // The describe text goes into the view with the title id, while the two
                      // labels go to the cancel and confirm views.
                      this@title.text=describe
                      this@concel.text=cancelStr
                      text=confirmStr
                      // Confirm dismisses before calling back, while cancel calls back first and
                      // then dismisses. Either runs only for the first tap in a two-second window.
                      ViewClickUtils.clicks(this,object : ViewClickLister {
                          override fun click(v: View) {
                              dismiss()
                              confirm()
                          }

                      })
                      ViewClickUtils.clicks(this@concel,object : ViewClickLister {
                          override fun click(v: View) {
                              cancel?.invoke()
                              dismiss()
                          }

                      })
                  }
              }
          }
      }

}
