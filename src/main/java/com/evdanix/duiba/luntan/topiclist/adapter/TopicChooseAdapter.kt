/*
 * Shows up to canShow topic categories and lets the user pick at most one. Each row shows the
 * category name and an open or close icon chosen by its isSelect flag. A tap toggles that row and
 * clears every other row. The chosen category's id is kept in cid, and every change to the shared
 * mCate entries is followed by a full redraw.
 */
package com.evdanix.duiba.luntan.topiclist.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.duiba.base_core.api.fresco.FrescoApi
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.sendtopic.entity.TopicCates
import com.facebook.drawee.view.SimpleDraweeView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class TopicChooseAdapter(cate: MutableList<TopicCates?>,canShow:Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mCate: MutableList<TopicCates?> = cate
    private var mCanShow:Int=canShow
    /**
     * Holds the id of the selected category. It is 0 before any tap and after a deselect, and only
     * the click handler changes it.
     */
    var cid: Int = 0
        private set
    override fun getItemCount(): Int {
        // The row count comes from canShow, not from mCate's size, so canShow must not exceed the
        // list length or binding will index past its end.
        return mCanShow
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(viewHolder1: RecyclerView.ViewHolder, position: Int) {
        val holder: ViewHolder = viewHolder1 as ViewHolder
        holder.lt_choose_text.text = mCate[position]?.cateName
        if (mCate[position]?.type == 1) {
            holder.contentView.visibility = View.GONE
        } else {
            holder.contentView.visibility = View.VISIBLE
        }
        if (mCate[position]!!.isSelect) {
            FrescoApi.setImageURI(holder.lt_choose_img, Uri.parse("res:///" + R.drawable.lt_type_open))
        } else {
            FrescoApi.setImageURI(holder.lt_choose_img, Uri.parse("res:///" + R.drawable.lt_type_close))
        }
        // throttleFirst keeps only the first tap in each 1000 ms window, so a quick double tap
        // toggles the row once.
        RxView.clicks(holder.contentView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(object : Observer<Any> {

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onNext(o: Any) {
                val selected = mCate[position]?.isSelect ?: throw NullPointerException()
                // Example: with ids 7 and 9 and nothing chosen, tapping row 1 clears all flags,
                // sets cid to 9 and marks row 1. Tapping row 1 again clears it and resets cid to
                // 0.
                if (selected) {
                    for (i in 0 until mCate.size) {
                        mCate[i]!!.isSelect = false
                    }
                    cid = 0
                } else {
                    for (i in 0 until mCate.size) {
                        mCate[i]!!.isSelect = false
                    }
                    cid = mCate[position]!!.id
                    mCate[position]!!.isSelect = true
                }
                notifyDataSetChanged()
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.lt_item_choose, viewGroup, false))
    }

    inner class ViewHolder(val contentView: View) : RecyclerView.ViewHolder(contentView) {
        val lt_choose_img: SimpleDraweeView=contentView.findViewById<View>(R.id.lt_choose_img) as SimpleDraweeView
        val lt_choose_text: TextView=contentView.findViewById<View>(R.id.lt_choose_text) as TextView
    }

}
