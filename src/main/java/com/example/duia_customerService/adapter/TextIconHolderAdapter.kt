/*
 * Shows a list of Options as tiles, each with a title cut to five characters and a Glide-loaded
 * image that gets rounded corners and a centre crop. addData replaces the whole list and redraws
 * every tile. Tapping a tile posts a ChatEvent on the default EventBus with that option's
 * dialogue, user message and id.
 */
package com.example.duia_customerService.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.example.duia_customerService.R
import com.example.duia_customerService.events.ChatEvent
import com.example.duia_customerService.model.Options
import com.example.duia_customerService.utils.DensityUtil
import com.example.duia_customerService.utils.RoundedCornersTransform
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding2.view.RxView
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class TextIconHolderAdapter(var context: Context) : RecyclerView.Adapter<TextIconHolderAdapter.ViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until addData is called. addData keeps a reference
     * to the caller's list rather than a copy.
     */
    private var List : List<Options> = ArrayList()

    fun addData(optionList: List<Options>){
        // The list is swapped as a whole with no per-item diff, so every item has to be rebound.
        List = optionList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return List.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The radius is 6 dp passed through DensityUtil.dip2px, so it scales with screen density.
        val transform = RoundedCornersTransform(
            context, DensityUtil.dip2px(context, 6f))
        transform.setNeedCorner(true, true, true, true)
        // One drawable serves as both the loading image and the failure image. The two transforms
        // are applied in the order they are listed.
        val settings = RequestOptions()

        settings.placeholder(R.drawable.customerservice_zhanweitu)
        settings.error(R.drawable.customerservice_zhanweitu)
        settings.transform(transform, CenterCrop())
        val options = List[position]
        // Titles are cut to at most five characters
        if (options.option.title.length > 5){
            // For example, "Customer" becomes "Custo". The length check above keeps substring(0,
            // 5) from failing on shorter titles.
            val substring = options.option.title.substring(0, 5)
            holder.tv.text = substring
        }else{
            holder.tv.text = options.option.title
        }
        Glide
            .with(context)
            .load(options.option.img)
            .apply(settings)
            .into(holder.img)
        // An option without a dialogue (the person-service entry's) posts nothing when tapped.
        val dialogue = options.dialogue
        // These values are copied into locals so the click lambda posts this bound item's data.
        val userMsg = options.option.userMsg
        val optionId = options.id
        // Repeated taps within 2.1 s post only one event
        RxView.clicks(holder.cl).throttleFirst(2100, TimeUnit.MILLISECONDS)
            .subscribe {
                dialogue?.let { EventBus.getDefault().post(ChatEvent(it,userMsg,optionId)) }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false so that RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.customerservice_item_picture_icon, parent, false)
        return ViewHolder(inflate)
    }
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The layout must contain tv, image and cl, or findViewById returns null and the non-null
         * fields fail.
         */
        val tv: TextView = view.findViewById(R.id.tv)
        val img: ImageView = view.findViewById(R.id.image)
        val cl: ConstraintLayout = view.findViewById(R.id.cl)
    }
}
