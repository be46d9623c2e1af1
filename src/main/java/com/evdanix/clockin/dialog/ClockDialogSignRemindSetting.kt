package com.evdanix.clockin.dialog

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import com.evdanix.clockin.R

class ClockDialogSignRemindSetting : ClockBaseDialog() {

    lateinit var mInflateView: View
    lateinit var mGoTv:TextView
    lateinit var mIKnowTv:TextView

    override fun createView(
        context: Context?,
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): View {
        setWidthRatio(0.8f)
        setCanceledBack(false)
        setCanceledOnTouchOutside(false)
        mInflateView = inflater!!.inflate(R.layout.clock_dialog_notify_setting, container, false)
        mGoTv = mInflateView.findViewById(R.id.clock_go_setting_notify_tv)
        mIKnowTv = mInflateView.findViewById(R.id.clock_i_know_tv)
        mIKnowTv.setOnClickListener { dismiss() }
        mGoTv.setOnClickListener {
            goAPPInfo()
        }
        return mInflateView
    }
    private  fun goAPPInfo() {
        try {
            val localIntent = Intent()
            //直接跳转应用通知设置的代码：
            localIntent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // The package name is sent under the Settings key and again under "app_package" below,
            // and the uid under EXTRA_CHANNEL_ID and "app_uid", so one intent carries both sets of
            // keys.
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, AppUtils.getAppPackageName())
            localIntent.putExtra(Settings.EXTRA_CHANNEL_ID, Utils.getApp().applicationInfo.uid)
            localIntent.putExtra("app_package", AppUtils.getAppPackageName())
            localIntent.putExtra("app_uid", Utils.getApp().applicationInfo.uid)
            // startActivity throws if no activity handles the action, which sends control to the
            // catch branch.
            startActivity(localIntent)
        } catch (e: Exception) {
            // Fallback that opens this app's details page in system settings.
            AppUtils.launchAppDetailsSettings()
        }
        // Runs after either branch, so the dialog closes whether or not a settings screen opened.
        dismiss()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
