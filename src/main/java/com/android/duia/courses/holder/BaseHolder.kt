/*
 * A RecyclerView holder base class, generic over the bound bean type. Subclasses implement update
 * to bind a bean. They may override the width and height getters, which set the item's layout
 * params when the holder is built.
 */
package com.android.duia.courses.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 *
 * ClassName:      [BaseHolder]
 * Function:       全局Holder基类
 */
abstract class BaseHolder<Bean>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected open fun getItemWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    protected open fun getItemHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * This runs inside the base constructor, before subclass fields are initialised, so overrides
     * of the size getters must return values that do not depend on subclass state.
     */
    init {
        itemView.layoutParams =
            RecyclerView.LayoutParams(getItemWidth(), getItemHeight())
    }

    abstract fun update(bean: Bean)

    fun updateOnPayload(payload: Bean) {
    }

    /**
     * ItemClick下，描述了点击控件内部事件是否也响应, false代表只响应item
     */
    open fun clickEventInside(): Boolean {
        return false
    }
}
