/*
 * Shows the subject list in a full-width drop-down popup. A RecyclerView is filled by
 * QbankSubjectListAdapter, which gets the click listener, the data, the starting index and the
 * popup itself. SubjectDecoration spaces the rows. Every dismissal is forwarded to the caller's
 * PopDismissListener. Callers construct the popup and then call showPopupWindow with an anchor
 * view.
 */
package com.evdanix.qbank.ui.home.popup

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.evdanix.qbank.R
import com.evdanix.qbank.adpater.home.QbankSubjectListAdapter
import com.evdanix.qbank.bean.home.HomeSubjectEntity

class QbankSubjectListPopup(context:Context,data: ArrayList<HomeSubjectEntity>,
                              index:Int, popClickListener: ClickListener,
                              dismissListener: PopDismissListener) : PopupWindow(){
    /**
     * Property initializers run before the init block in declaration order, so this is already set
     * when init hands it to the adapter.
     */
    var clickLisntener:ClickListener = popClickListener
    var popDismissListener: PopDismissListener = dismissListener
    var mContext: Context = context
    interface ClickListener{
        fun onClick(index:Int)
    }

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.nqbank_home_pop_subject_list,null)


        val qbank_home_pop_rv = contentView.findViewById<RecyclerView>(R.id.qbank_home_pop_rv)
        qbank_home_pop_rv!!.layoutManager = LinearLayoutManager(context)
        // 20 is in dp; SubjectDecoration converts it to pixels for each row.
        qbank_home_pop_rv!!.addItemDecoration(SubjectDecoration(20))
        // The popup instance is passed along with the listener, list and index.
        qbank_home_pop_rv!!.adapter = QbankSubjectListAdapter(clickLisntener,data,index,this@QbankSubjectListPopup)
        setContentView(contentView)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(BitmapDrawable())

        animationStyle = R.style.qbank_popAnimTop
        // Runs on every close, whether from an outside tap, the back key or a dismiss() call.
        setOnDismissListener {
            if (popDismissListener != null){
                popDismissListener.onDismiss()
            }
        }
    }


    fun showPopupWindow(view: View) {
        showAsDropDown(view, 0, 0)
    }

    class SubjectDecoration(space: Int) : RecyclerView.ItemDecoration(){
        /**
         * Base gap in dp, held unconverted and turned into pixels on each offset query.
         */
        private var space:Int = 0

        init {
            this.space = space
        }

        override fun getItemOffsets(outRect: Rect,view: View,parent: RecyclerView,state: RecyclerView.State) {
            // Rects can carry values from a previous row, so top is reset here, and bottom is set
            // in every branch below.
            outRect.top = 0
            // With space 20 the first row gets a top of SizeUtils.dp2px(10f) and a bottom of SizeUtils.dp2px(20). A
            // one-item list takes this branch, so its bottom is not doubled.
            if(parent.getChildLayoutPosition(view) == 0){
                outRect.top = SizeUtils.dp2px((space.toFloat() / 2))
                outRect.bottom = SizeUtils.dp2px(space.toFloat())
            }else if(parent.getChildLayoutPosition(view) == parent.adapter!!.itemCount-1){
                outRect.bottom = SizeUtils.dp2px(space.toFloat())*2
            }else{
                outRect.bottom = SizeUtils.dp2px(space.toFloat())
            }
        }
    }

    /**
     * The caller supplies this to react to the popup closing.
     */
    interface PopDismissListener{
        fun onDismiss()
    }
}
