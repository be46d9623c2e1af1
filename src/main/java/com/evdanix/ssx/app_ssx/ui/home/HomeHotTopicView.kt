/*
 * Shows a vertical, collapsible list of hot topics whose rows carry a rank number, a title and a
 * participation label. Every constructor runs initView, which inflates the layout, loads a fixed
 * list of titles into data and attaches HomeHotTopicAdapter. The tv_shrink toggle uses its
 * selected state to record whether the list is collapsed. Clicking it runs contraction or expand,
 * each animating the list's height between 0 and mHeight together with its alpha over 300 ms. When
 * each animation ends, its listener updates the toggle text, and after a collapse it also hides
 * the list. HomeHotTopicHolder caches the three text views that the adapter fills for each
 * position.
 */
package com.evdanix.ssx.app_ssx.ui.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.utils.DimenUtils
import com.cytavel.kace.ViewExtensions

class HomeHotTopicView : LinearLayout {

    /**
     * Titles shown in the list. The adapter is given this same list object rather than a separate
     * one.
     */
    private var data: ArrayList<String> = ArrayList()
    private var homeHotTopicAdapter: HomeHotTopicAdapter? = null
    /**
     * Full height of the expanded list in pixels, converted from 180 dp. Both animations run
     * between this value and 0.
     */
    private var mHeight = DimenUtils.dp2px(180f)

    constructor(context: Context?) : super(context) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView(context)
    }

    fun initView(context: Context?) {
        setBackgroundResource(R.drawable.ssx_shape_ff)
        orientation = VERTICAL
        inflate(context, R.layout.sc_home_hot_topic_view, this)
        // Clearing before adding keeps the list at exactly these five titles, even if initView
        // runs again on the same view.
        data.clear()
        data.add("过考必备！CPA法条大全！")
        data.add("会计口诀大全")
        data.add("证书领取汇总")
        data.add("证书领取汇总")
        data.add("证书领取汇总")
        // Because of the null check, a second initView reuses the existing adapter and layout
        // manager instead of attaching new ones.
        if (homeHotTopicAdapter == null) {
            homeHotTopicAdapter = HomeHotTopicAdapter(context, data)
            ViewExtensions.findViewByIdCached(this, R.id.rv_hot_topic, RecyclerView::class.java).layoutManager =
                LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            ViewExtensions.findViewByIdCached(this, R.id.rv_hot_topic, RecyclerView::class.java).adapter = homeHotTopicAdapter;
        }
        ViewExtensions.findViewByIdCached(this, R.id.tv_shrink, TextView::class.java).setOnClickListener {

            // Selected means the list is currently collapsed. A click on a selected toggle clears
            // it and expands; otherwise it marks the toggle selected and collapses.
            if (ViewExtensions.findViewByIdCached(this, R.id.tv_shrink, TextView::class.java).isSelected) {
                ViewExtensions.findViewByIdCached(this, R.id.tv_shrink, TextView::class.java).setSelected(false)
                expand()
            } else {
                ViewExtensions.findViewByIdCached(this, R.id.tv_shrink, TextView::class.java).setSelected(true)
                contraction()
            }
        }
    }

    /**
     * Shrinks the list from mHeight to 0 while fading it out, with both animators started together
     * through AnimatorSet.with. The accelerate interpolator makes the height change speed up
     * toward the end.
     */
    private fun contraction() {
        val animatorSet = AnimatorSet()
        val animator = ValueAnimator.ofInt(mHeight, 0)
        animator.setDuration(300)
        animator.setInterpolator(AccelerateInterpolator())
        animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
            val height = animation.getAnimatedValue() as Int
            // A new LinearLayout params object is set on each frame. The width is MATCH_PARENT,
            // and only the height follows the animated value.
            val params = LayoutParams(LayoutParams.MATCH_PARENT, height)
            ViewExtensions.findViewByIdCached(this, R.id.rv_hot_topic, RecyclerView::class.java).setLayoutParams(params)
        })
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // An expand started meanwhile clears the selected state, and the list stays shown.
                if (!ViewExtensions.findViewByIdCached(this@HomeHotTopicView, R.id.tv_shrink, TextView::class.java).isSelected) return
                // GONE takes the zero-height list out of layout, and 展开 labels the toggle for the
                // next click.
                ViewExtensions.findViewByIdCached(this@HomeHotTopicView, R.id.rv_hot_topic, RecyclerView::class.java).setVisibility(View.GONE)
                ViewExtensions.findViewByIdCached(this@HomeHotTopicView, R.id.tv_shrink, TextView::class.java).setText("展开")
            }
        })
        val alphaAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
            ViewExtensions.findViewByIdCached(this, R.id.rv_hot_topic, RecyclerView::class.java),
            "alpha",
            1.0f,
            0f
        )
        alphaAnimator.setDuration(300)
        animatorSet.play(animator).with(alphaAnimator)
        animatorSet.start()
    }

    /**
     * Makes the list visible before animating, since a GONE view would show neither the growing
     * height nor the rising alpha. The height then grows from 0 to mHeight while alpha goes from 0
     * to 1.
     */
    private fun expand() {
        ViewExtensions.findViewByIdCached(this, R.id.rv_hot_topic, RecyclerView::class.java).setVisibility(View.VISIBLE)
        val animatorSet = AnimatorSet()
        val animator = ValueAnimator.ofInt(0, mHeight)
        animator.setDuration(300)
        animator.setInterpolator(AccelerateInterpolator())
        animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
            val height = animation.getAnimatedValue() as Int
            val params = LayoutParams(LayoutParams.MATCH_PARENT, height)
            ViewExtensions.findViewByIdCached(this, R.id.rv_hot_topic, RecyclerView::class.java).setLayoutParams(params)
        })
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The text changes to 收起 only when the animation ends, so it keeps its old label
                // while the list is still growing.
                ViewExtensions.findViewByIdCached(this@HomeHotTopicView, R.id.tv_shrink, TextView::class.java).setText("收起")
            }
        })
        val alphaAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
            ViewExtensions.findViewByIdCached(this, R.id.rv_hot_topic, RecyclerView::class.java),
            "alpha",
            0f,
            1.0f
        )
        alphaAnimator.setDuration(300)
        animatorSet.play(animator).with(alphaAnimator)
        animatorSet.start()
    }

    /**
     * Looks up the three row views once per holder, so binding a recycled row does not search the
     * view tree again.
     */
    class HomeHotTopicHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvNumber: TextView
        var tvContent: TextView
        var tvJoin: TextView

        init {
            tvNumber = itemView.findViewById(R.id.tv_number)
            tvContent = itemView.findViewById(R.id.tv_content)
            tvJoin = itemView.findViewById(R.id.tv_join)
        }

    }

    class HomeHotTopicAdapter(val context: Context?, val data: ArrayList<String>) :
        RecyclerView.Adapter<HomeHotTopicHolder>() {

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * The first three ranks each get their own colour, and every row from the fourth on shares
         * one colour. The rank shown is position + 1 while the participation label uses the raw
         * position, so position 0 shows 1 and 0w人参与, and position 4 shows 5 and 4w人参与.
         */
        override fun onBindViewHolder(holder: HomeHotTopicHolder, position: Int) {
            when (position) {
                0 -> holder.tvNumber.setTextColor(Color.parseColor("#FF5039"))
                1 -> holder.tvNumber.setTextColor(Color.parseColor("#FF8A4B"))
                2 -> holder.tvNumber.setTextColor(Color.parseColor("#FFB76B"))
                else -> holder.tvNumber.setTextColor(Color.parseColor("#7E8085"))
            }
            holder.tvNumber.setText((position + 1).toString())
            holder.tvContent.setText(data[position])
            holder.tvJoin.setText("${position}w人参与")
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHotTopicHolder {
            // Inflating with attachToRoot false lets the RecyclerView add the row itself, while
            // parent still supplies the layout params.
            val view = LayoutInflater.from(context).inflate(R.layout.sc_home_hot_topic_view_item, parent, false)
            return HomeHotTopicHolder(view)
        }

    }
}
