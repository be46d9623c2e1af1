/*
 * Shows a row of pages in a ViewPager that fills this FrameLayout, one page per non-null item
 * given to setImages. The caller sets the loader, listener and items, then calls start, which
 * installs a fresh adapter at page 0; the adapter has the loader build and fill each page and
 * reports taps by position. Auto-play is a runnable on the main-thread handler that moves one page
 * on and reposts itself until stopAutoPlay or detaching removes it.
 */
package com.example.ad_banner.widget.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import listener.OnBannerClickListener
import loader.ImageLoader

/**
 * 广告轮播: one page per item, made and filled by the image loader; plays on by itself every
 * [delayTime] ms once started, and reports the tapped page's position.
 */
class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val viewPager = ViewPager(context)
    private val handler = Handler(Looper.getMainLooper())
    private var imageLoader: ImageLoader<View>? = null
    private var listener: OnBannerClickListener? = null
    private val images = mutableListOf<Any>()
    private var bannerStyle = 1
    /**
     * Read each time the task is posted, so a new value applies from the next step on.
     */
    var delayTime = 3000L
    private var autoPlay = false

    /**
     * Wraps from the last page to the first: with 3 items at page 2, (2 + 1) % 3 gives page 0.
     * With one item or none, or once autoPlay is false, it ends without reposting, so the chain
     * stops.
     */
    private val task = object : Runnable {
        override fun run() {
            if (autoPlay && images.size > 1) {
                viewPager.currentItem = (viewPager.currentItem + 1) % images.size
                handler.postDelayed(this, delayTime)
            }
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    @Suppress("UNCHECKED_CAST")
    fun setImageLoader(loader: ImageLoader<*>): Banner {
        // The star-projected loader is taken as a loader of plain Views so the adapter can hand it
        // the page it built; generics are erased, so nothing is checked here.
        imageLoader = loader as ImageLoader<View>
        return this
    }

    fun setBannerStyle(style: Int): Banner {
        bannerStyle = style
        return this
    }

    fun setOnBannerListener(listener: OnBannerClickListener): Banner {
        this.listener = listener
        return this
    }

    fun setImages(list: List<*>): Banner {
        images.clear()
        list.filterNotNull().forEach { images.add(it) }
        return this
    }

    fun start(): Banner {
        // The loader has to be set first, since the adapter throws on the first page it builds
        // without one.
        viewPager.adapter = BannerPagerAdapter()
        viewPager.currentItem = 0
        return this
    }

    fun startAutoPlay() {
        autoPlay = true
        // Clearing any pending post keeps a single chain, so repeated calls don't step twice per
        // delay.
        handler.removeCallbacks(task)
        handler.postDelayed(task, delayTime)
    }

    fun stopAutoPlay() {
        autoPlay = false
        handler.removeCallbacks(task)
    }

    fun getCurrentItem(): Int = viewPager.currentItem

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending step but leaves autoPlay set; startAutoPlay has to be called again to
        // resume.
        handler.removeCallbacks(task)
    }

    private inner class BannerPagerAdapter : PagerAdapter() {
        override fun getCount(): Int = images.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val loader = imageLoader ?: throw IllegalStateException("no image loader")
            val view = loader.createImageView(context)
            // The loader sets the page's own layout params, so it runs before the page is added
            // (the pager then turns them into its own).
            loader.displayImage(context, images[position], view)
            container.addView(view)
            view.setOnClickListener { listener?.OnBannerClick(position) }
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
