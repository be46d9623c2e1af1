/*
 * Shows a bottom sheet asking the user to follow an account, plus a show override that survives
 * state loss. The close icon only dismisses. The follow button takes one of two paths, picked by
 * AppInfo2.getAppType. Some app types jump to a mini program. The rest copy a string resource to
 * the clipboard and open the WeChat launcher activity. Either path ends in dismiss. The show
 * override first removes this fragment and calls the normal show. If that throws,
 * showDialogFragmentAllowStateLoss sets DialogFragment's private shown flags by reflection, and
 * the fragment is added with commitAllowingStateLoss.
 */
package com.evdanix.ssx.app_ssx.ui.dialog

import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.app_ssx.utils.BangWxMiniUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.mars.xlog.Log

import appinfo.AppInfo2

class FocusOnWxDialog : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ssx_dialog_focus_on_wx, container)
    }

    /****************
     * 生命周期函数
     *****************
     */
    override fun onStart() {
        // Once super.onStart has shown the window, its dim amount is set to 0 so the screen behind
        // stays visible.
        super.onStart()
        //设置遮罩透明
        dialog?.window?.setDimAmount(0f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val iv_close = view.findViewById<ImageView>(R.id.iv_close)
        iv_close.setOnClickListener {
            dismiss()
        }
        val tv_focus_on = view.findViewById<TextView>(R.id.tv_focus_on)
        tv_focus_on.setOnClickListener {
            // The seven listed app type values take the mini-program path and return early,
            // skipping the clipboard and app launch.
            if (AppInfo2.getAppType() == 2 || AppInfo2.getAppType() == 3 || AppInfo2.getAppType() == 8 ||
                    AppInfo2.getAppType() == 13 || AppInfo2.getAppType() == 44 || AppInfo2.getAppType() == 16 || AppInfo2.getAppType() == 17) {
                BangWxMiniUtils.jumpBangWxMini(requireActivity(), 22)
                dismiss()
                return@setOnClickListener
            }
            // Puts the wx_wxid string resource on the clipboard so the user can paste it after
            // WeChat opens.
            val cmb = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setText(resources.getString(R.string.wx_wxid));
            cmb.getText();
            try {
                val intent = Intent()
                // Explicit component for WeChat's launcher activity, started as MAIN/LAUNCHER in a
                // new task.
                val cmp = ComponentName("com.tencent.mm",
                        "com.tencent.mm.ui.LauncherUI")
                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = cmp
                Toast.makeText(requireActivity().getApplicationContext(), "微信号已复制，粘贴即可", Toast.LENGTH_SHORT).show()
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(requireActivity().getApplicationContext(), "请先安装微信", Toast.LENGTH_SHORT).show()
            }
            // Reached whether WeChat opened or the install prompt was shown.
            dismiss()
        }
    }

    @Synchronized
    override fun show(manager: FragmentManager, tag: String?) {
        // Returns early if the fragment is already added, so a second call cannot add it twice.
        if (isAdded) return
        var transaction = manager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        var shouldCommit = true
        try {
            // commit, and the commit inside super.show, throw IllegalStateException after the host
            // has saved its state; any Throwable here switches to the state-loss path.
            transaction!!.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Throwable) {
            shouldCommit = false
        }

        if (!shouldCommit) {
            // 通过反射修改状态后重新添加
            try {
                // Sets the flags that show would set, then adds the fragment with
                // commitAllowingStateLoss and runs it at once; failures are swallowed, so the
                // dialog may just not appear.
                showDialogFragmentAllowStateLoss(this)
                transaction = manager.beginTransaction()
                transaction!!.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                transaction!!.add(this, tag).commitAllowingStateLoss()
                manager!!.executePendingTransactions()
            } catch (e: Throwable) {
            }

        }

    }

    private fun showDialogFragmentAllowStateLoss(dialogFragment: DialogFragment) {
        // Walks up the class chain until a class's simple name is DialogFragment, for example
        // FocusOnWxDialog, then BottomSheetDialogFragment, then AppCompatDialogFragment, then
        // DialogFragment; the match is by simple name only.
        var superclass: Class<*>? = dialogFragment.javaClass.superclass
        Log.e("BaseDialogHelper", "simpleName = " + superclass!!.simpleName)

        while (superclass!!.simpleName != DialogFragment::class.java.simpleName) {
            superclass = superclass.superclass
            Log.e("BaseDialogHelper", "superclass.getSuperclass = " + superclass!!.simpleName)
        }

        try {
            // These private DialogFragment fields are set to the values DialogFragment.show
            // assigns, shown true and dismissed false.
            val mShownByMeField = superclass.getDeclaredField("mShownByMe")
            mShownByMeField.isAccessible = true
            mShownByMeField.setBoolean(dialogFragment, true)
            val mDismissedField = superclass.getDeclaredField("mDismissed")
            mDismissedField.isAccessible = true
            mDismissedField.setBoolean(dialogFragment, false)
        } catch (e: NoSuchFieldException) {
            // Reflection errors are logged and not rethrown, so show goes on to add the fragment
            // even when the flags were not set.
            Log.d("BaseDialogHelper", android.util.Log.getStackTraceString(e))
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            Log.d("BaseDialogHelper", android.util.Log.getStackTraceString(e))
        }

    }
}
