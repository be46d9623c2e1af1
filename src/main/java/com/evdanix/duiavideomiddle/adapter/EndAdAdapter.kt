/*
 * Shows a list of ad beans as rows of image, title and description. The constructor hands the
 * beans to the base adapter once. getView reads the bean at a position and fills the three views
 * that ViewHolder looks up when a row is inflated.
 */
package com.evdanix.duiavideomiddle.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.duiavideomiddle.R
import com.evdanix.duiavideomiddle.bean.VideoAdBean
import com.evdanix.duiavideomiddle.net.UrlManager
import com.evdanix.tool_core.utils.BaseRecyclerAdapter
import com.facebook.drawee.view.SimpleDraweeView

class EndAdAdapter(context: Context, videoAdBeans: MutableList<VideoAdBean>)
    : BaseRecyclerAdapter<VideoAdBean, EndAdAdapter.ViewHolder>(context) {
    init {
        addData(videoAdBeans)
    }

    override fun getView(viewHolder: ViewHolder, position: Int) {
        val data = getItem(position)
        // A null imgUrl skips the URL conversion, so the image view is given null instead of a
        // converted picture URL.
        viewHolder.sv_img.setImageURI(data.imgUrl?.let { UrlManager.toPicUrl(it) })
        viewHolder.tv_title.text = data.title
        viewHolder.tv_content.text = data.description
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the row layout's params are applied.
        return ViewHolder(mLayoutInflater.inflate(R.layout.layout_player_end_ad_item, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sv_img = itemView.findViewById<SimpleDraweeView>(R.id.sv_img)
        val tv_title = itemView.findViewById<TextView>(R.id.tv_title)
        val tv_content = itemView.findViewById<TextView>(R.id.tv_content)
    }

}
