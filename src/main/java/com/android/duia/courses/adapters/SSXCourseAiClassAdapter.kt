/*
 * Lists AI classes, where only the first row may use a distinct layout, when its bean is a
 * GoDuiaClassListBean, and every other row uses the regular class holder.
 */
package com.android.duia.courses.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.duia.courses.holder.SSXCourseAiClassGoDuiaHolder
import com.android.duia.courses.holder.SSXCourseAiClassHolder
import com.android.duia.courses.model.GoDuiaClassListBean
import com.evdanix.module_frame.ai_class.ClassListBean

class SSXCourseAiClassAdapter(private val data: ArrayList<ClassListBean>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_QBANK_SPECIAL = 1
        const val VIEW_TYPE_GODUIA_SYS = 2
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        // A GoDuiaClassListBean at any later position still binds as a regular row, and an empty
        // list is never asked for a type.
        return if (position == 0 && data[0] is GoDuiaClassListBean) {
            VIEW_TYPE_GODUIA_SYS
        } else {
            VIEW_TYPE_QBANK_SPECIAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The is-checks skip binding if a holder of the other kind arrives; the special holder's
        // update takes no bean.
        if (getItemViewType(position) == VIEW_TYPE_GODUIA_SYS) {
            if (holder is SSXCourseAiClassGoDuiaHolder) {
                holder.update()
            }
        } else {
            if (holder is SSXCourseAiClassHolder) {
                holder.update(data[position], position, data.size)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than VIEW_TYPE_QBANK_SPECIAL builds the special holder.
        return if (viewType == VIEW_TYPE_QBANK_SPECIAL) {
            SSXCourseAiClassHolder.newInstance(parent)
        } else {
            SSXCourseAiClassGoDuiaHolder.newInstance(parent)
        }
    }
}
