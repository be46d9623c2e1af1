package com.evdanix.qbank.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * "No data" of a list, shown in its place; a tap goes to the listener (to load again).
 */
class QbankNotDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface QbankNotDBDataListener {
        fun onClickListener()
    }

    private var listener: QbankNotDBDataListener? = null

    init {
        LayoutInflater.from(context).inflate(com.evdanix.qbank.R.layout.nqbank_fragment_not_data, this, true)
        setOnClickListener { listener?.onClickListener() }
    }

    fun setNotDataListener(listener: QbankNotDBDataListener?) {
        this.listener = listener
    }
}
