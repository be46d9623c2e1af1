/*
 * A list item that, when tapped, opens another app through an explicit component if that package
 * is installed, and otherwise sends the user to the app market page for the same package. Build it
 * with newInstance, then call update to attach the click listener.
 */
package com.android.duia.courses.holder

import android.content.ComponentName
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.duia.courses.uitls.PackageUtils

/**
 * Function:       多课程【跳转主应用】
 */
class SSXCourseAiClassGoDuiaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun newInstance(parent: ViewGroup): SSXCourseAiClassGoDuiaHolder {
            // The view is inflated with attachToRoot false, because the RecyclerView adds item
            // views itself.
            val itemView = LayoutInflater.from(parent.context)
                .inflate(com.android.duia.courses.R.layout.ssx_course_item_goduia_class, parent, false)
            return SSXCourseAiClassGoDuiaHolder(itemView)
        }
    }


    fun update() {

        // The install check runs on each click, not at bind time, so an app installed after
        // binding is opened without a rebind.
        itemView.setOnClickListener {
            //已安装则直接打开主应用，未安装则去应用市场下载
            if (PackageUtils.isInstalled(itemView.context, "com.evdanix.duiaapp"))
            //打开主应用
                itemView.context.startActivity(Intent().apply {
                    component = ComponentName(
                        "com.evdanix.duiaapp",
                        "com.evdanix.duiaapp.splash.SplashActivity"
                    )
                })
            else
            //下载主应用
                PackageUtils.startMarket(itemView.context, "com.evdanix.duiaapp")

        }
    }
}
