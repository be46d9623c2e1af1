/*
 * Binds a two-sided chat list: each ChatBean reports a type that selects the left robot layout
 * (35) or the right user layout (36). convert sets the avatar, text colour and bubble colour. It
 * then shows the text at once, or, for robot rows with showAni, first plays a frame loading
 * animation. Whenever the bound or revealed row is the last one, transY slides the whole
 * RecyclerView up and fades out the row two places before the end. The animation therefore runs
 * only after the newest message's text is visible, and restData empties the list.
 */
package com.evdanix.guide.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import utils.CouponUtils
import utils.ImageLoader
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdanix.guide.R
import com.evdanix.guide.bean.ChatBean
import com.facebook.drawee.view.SimpleDraweeView
import frameanim.FrameAnimations

class ChatAdapter(

    var datas: List<ChatBean>

) : BaseMultiItemQuickAdapter<ChatBean, BaseViewHolder>(datas) {

    var scrollListner: IScroll? = null

    companion object {
        /**
         * Item view type codes; only Rebot_TYPE and Mine_TYPE get layouts in init.
         */
        const val Rebot_TYPE = 35
        const val Mine_TYPE = 36
        const val SKU_TYPE = 100
        const val STRING_TYPE=99
    }

    /**
     * Maps each type to its layout; a bean reporting any other type has no layout registered here.
     */
    init {
        addItemType(Rebot_TYPE, R.layout.left_chat)
        addItemType(Mine_TYPE, R.layout.right_chat)
    }

    private fun setDrawable(solidColor: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(solidColor)
        return drawable
    }

    override fun addData(data: ChatBean) {
        super.addData(data)
    }

    override fun convert(helper: BaseViewHolder, bean: ChatBean) {
        // Restores full opacity because transY fades rows to alpha 0 and recycled holders would
        // otherwise stay invisible.
        helper.itemView.alpha = 1.0f
        helper.itemView.tag =if (helper.adapterPosition == 0) "first" else null
        helper.getView<SimpleDraweeView>(R.id.sdv_robot).setImageURI(ImageLoader.getImageUri(bean.headImg))

        //字体颜色
        try {
            // A missing or unparsable fontColor makes parseColor throw, so the text falls back to
            // white.
            helper.getView<TextView>(R.id.tv_message).setTextColor(Color.parseColor(bean.fontColor))
        } catch (e: Exception) {
            helper.getView<TextView>(R.id.tv_message).setTextColor(Color.parseColor("#ffffff"))
        }
        //背景
        val tvMessage=helper.getView<TextView>(R.id.tv_message)
        // mutate() gives this row its own drawable, so recolouring it does not recolour other
        // bubbles sharing the same background resource. The cast assumes the layout's background
        // is a GradientDrawable.
        val drawable:GradientDrawable= tvMessage.background.mutate() as GradientDrawable
        try {
            drawable.setColor(Color.parseColor(bean.boxColor))
        } catch (e: Exception) {
            drawable.setColor(Color.parseColor("#000000"))
        }
        helper.getView<TextView>(R.id.tv_message).background=drawable

        // Robot rows, matching Rebot_TYPE.
        if (helper.itemViewType == 35) {
            if (bean.showAni) {
                helper.getView<TextView>(R.id.tv_message).visibility = View.GONE
                helper.getView<ImageView>(R.id.iv_chat_loading).visibility = View.VISIBLE
                val loadingAnimation = FrameAnimations.create(R.array.chat_loading_anim, 10)
                    .attachTo(helper.getView(R.id.iv_chat_loading) as ImageView)
                loadingAnimation.setOnAnimationStoppedListener(object : FrameAnimations.OnAnimationStoppedListener {
                        // Runs when the loading frames stop: it swaps the spinner for the text. It
                        // checks the holder's position at that moment, since rows may have been
                        // added while the animation played.
                        override fun AnimationStopped() {
                            helper.getView<TextView>(R.id.tv_message).visibility = View.VISIBLE
                            helper.getView<ImageView>(R.id.iv_chat_loading).visibility = View.GONE
                            helper.setText(R.id.tv_message, bean.messages)
                            if(helper.adapterPosition==mData.size-1){
                                transY()
                            }
                        }
                    })
                loadingAnimation.start()

            } else {
                helper.getView<TextView>(R.id.tv_message).visibility = View.VISIBLE
                helper.getView<ImageView>(R.id.iv_chat_loading).visibility = View.GONE
                helper.setText(R.id.tv_message, bean.messages)
                if(helper.adapterPosition==mData.size-1){
                    transY()
                }
            }
        } else {
            // User rows show text immediately and register sdv_edit as a child view for the
            // adapter's item-child click callback.
            helper.setText(R.id.tv_message, bean.messages)
            helper.addOnClickListener(R.id.sdv_edit)
            if(helper.adapterPosition==mData.size-1){
                transY()
            }
        }
    }

    /**
     * Empties the backing list and redraws the whole RecyclerView.
     */
    fun restData(){
        mData.clear()
        notifyDataSetChanged()
    }

    override fun startAnim(anim: Animator?, index: Int) {
        super.startAnim(anim, index)
    }

    /**
     * With 5 rows, index is 3 and row 2 fades out. If row 3's top is 600 px, topOffset is 100 and
     * 20 dp is 60 px, the list moves from its current translationY to -640. Both animations run
     * together over 500 ms.
     */
    fun transY(){
        // Needs at least three rows, so that index - 1 is a valid position of at least 0.
        if(mData.size<=2)return
        val index=mData.size-2
        val mostLastView= getViewByPosition(index, R.id.ll_chat_p)
        // Returns early if the second-to-last row is not laid out, because getViewByPosition returns null
        // for off-screen rows.
        val y=mostLastView?.top ?: return
        val totalTranslationY= this.recyclerView.translationY
        Log.d("transY", "start$totalTranslationY")
        // Also stops if the row to fade is not currently laid out.
        val mostLast2View=getViewByPosition(index-1, R.id.ll_chat_p) ?: return
        val endY=-(y + CouponUtils.topOffset)+ SizeUtils.dp2px(20f)

        val rvAnim=   ObjectAnimator.ofFloat(
            this.recyclerView,
            "translationY",
            *floatArrayOf( totalTranslationY,  endY)
        )
        val aphlAnim=ObjectAnimator.ofFloat(
            mostLast2View,
            "alpha",
            *floatArrayOf( 1f,0f)
        )
        val animatorSet = AnimatorSet()
        animatorSet.duration=500
        animatorSet.play(rvAnim).with(aphlAnim)
        animatorSet.start()
    }

    /**
     * Callback with a single scrollTop method; callers supply it through scrollListner.
     */
    interface IScroll {
        fun scrollTop()
    }
}
