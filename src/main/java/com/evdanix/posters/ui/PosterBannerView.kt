/*
 * Shows a paged poster carousel inside a constraint layout, using a Banner widget with a custom
 * indicator, a fade page transformer and Glide image loading. XML attributes are read first, and
 * their values then configure the inflated banner, so attribute parsing must run before view
 * setup. Posters arrive either directly through adapterBannerData or from PosterManager through
 * fetchBannerDataD, which filters them by login state. Each data set gets a fresh adapter whose
 * holders load images and send taps to analytics and to PosterManager. The view hides itself
 * whenever there is nothing to show or the fetch fails.
 */
package com.evdanix.posters.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.evdanix.posters.R
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.config.IndicatorConfig
import com.evdanix.posters.banner.indicator.BezierIndicator
import com.youth.banner.transformer.AlphaPageTransformer
import com.evdanix.posters.model.BaseModel
import com.evdanix.posters.model.PosterBean
import com.evdanix.posters.utils.PicUrlUtils
import com.evdanix.posters.utils.PosterManager
import com.evdanix.tool_core.utils.CommonUtils2
import com.umeng.analytics.MobclickAgent
import session.UserSession
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class PosterBannerView : ConstraintLayout{

    /**
     * Reused across adapterBannerData calls: it is created once, then cleared and refilled each
     * time.
     */
    var posterList : MutableList<PosterBean>?= null
    private var radius = 0
    private var pageMargin = 20
    private var autoLoop = false

    private var indicatorGravity = 2

    var umengEvent: String? = null

    var adapter: PosterBannerAdapter?=null

    constructor(context: Context) :super(context)

    constructor(context: Context, attrs: AttributeSet?) :super(context,attrs){
        initTypedArray(context,attrs)
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :super(context, attrs, defStyleAttr){
        initTypedArray(context,attrs)
        initView()
    }


    private fun hideBannerView() {
        visibility = View.GONE
    }

    /**
     * The defaults here match the field initialisers, so an attribute left out of the XML keeps
     * the same value as a view built without attributes.
     */
    private fun initTypedArray(context: Context,attrs:AttributeSet?){
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PosterBannerView)

        umengEvent = typedArray.getString(R.styleable.PosterBannerView_umeng_event)
        radius = typedArray.getInt(R.styleable.PosterBannerView_rounding_radius,0)
        pageMargin = typedArray.getInt(R.styleable.PosterBannerView_page_margin,20)
        autoLoop = typedArray.getBoolean(R.styleable.PosterBannerView_auto_loop,false)
        indicatorGravity = typedArray.getInt(R.styleable.PosterBannerView_poster_banner_indicator_gravity,2)
        // The TypedArray must be recycled after the last read, and no reads may follow this line.
        typedArray.recycle()
    }

    private fun initView() {

        inflate(context, R.layout.poster_layout_banner_view, this)
        findViewById<Banner<PosterBean, PosterBannerAdapter>>(R.id.poster_banner_view).setIndicator(BezierIndicator(context))

        // pageMargin comes from the XML attributes, so initTypedArray must already have run for a
        // custom gap to take effect.
        findViewById<Banner<PosterBean, PosterBannerAdapter>>(R.id.poster_banner_view).setBannerGalleryEffect(0,0,pageMargin,0.8f)
        findViewById<Banner<PosterBean, PosterBannerAdapter>>(R.id.poster_banner_view).addPageTransformer(AlphaPageTransformer())
        findViewById<Banner<PosterBean, PosterBannerAdapter>>(R.id.poster_banner_view).isAutoLoop(autoLoop)
        findViewById<Banner<PosterBean, PosterBannerAdapter>>(R.id.poster_banner_view).setIndicatorGravity(indicatorGravity)

        val xMargin = CommonUtils2.dpToPx(38)
        val yMargin = CommonUtils2.dpToPx(10)
        // The indicator always sits 10dp above the bottom edge; gravity 0 adds a 38dp left margin,
        // 2 a 38dp right margin, and 1 none. Any other value returns early, so the banner keeps
        // its own default margins.
        val margins = when (indicatorGravity) {
            0 -> IndicatorConfig.Margins(xMargin, 0, 0, yMargin)
            1 -> IndicatorConfig.Margins(0, 0, 0, yMargin)
            2 -> IndicatorConfig.Margins(0, 0, xMargin, yMargin)
            else -> return
        }
        findViewById<Banner<PosterBean, PosterBannerAdapter>>(R.id.poster_banner_view).setIndicatorMargins(margins)

    }

    /**
     * The corner radius and optional analytics event name are fixed per adapter, so changing
     * either means building a new adapter.
     */
    class PosterBannerAdapter(list: List<PosterBean>?,private val context: Context,private val radius: Int,private val umengEvent: String?=null) :
        BannerAdapter<PosterBean, PosterBannerHolder>(list) {

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): PosterBannerHolder {
            val inflate = LayoutInflater.from(context).inflate(R.layout.poster_layout_banner_item, parent, false)
            return PosterBannerHolder(inflate)
        }

        override fun onBindView(holder: PosterBannerHolder?, data: PosterBean?, position: Int, size: Int) {
            holder?.update(data, radius,position,umengEvent)
        }
    }

    /**
     * Each holder is recycled across positions, so update must fully reset the image and the click
     * handler on every bind.
     */
    class PosterBannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imageView: ImageView = itemView.findViewById(R.id.iv_banner_item)

        private val density = itemView.context.resources.displayMetrics.density

        private fun bannerStatistics(posterBean: PosterBean,context:Context){
            PosterManager.posterPositionStatistics(context, posterBean.id,2)
        }

        fun update(posterBean: PosterBean?, radius: Int, position: Int,umengEvent: String?) {
            // The memory cache stays on, and Glide picks the disk caching strategy automatically.
            val requestBuilder = Glide.with(itemView.context).load(PicUrlUtils.getPicUrl(posterBean?.imgUrl))
                .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

            // The radius is in dp and is converted here. For example, a radius of 8 rounds the
            // corners by dpToPx(8) pixels after a center crop. A radius of 0 or less skips both
            // transforms.
            if (radius > 0){
                // rounded corners applied on top of the base transformation
                requestBuilder.apply(RequestOptions().transform(CenterCrop(), RoundedCorners(CommonUtils2.dpToPx(radius))))
            }
            requestBuilder.into(imageView)

            // Setting the listener on every bind replaces the previous poster's handler. The
            // analytics event fires first and needs no poster. Statistics and click handling run
            // only when the bound poster is non-null.
            imageView.setOnClickListener {
                 umengEvent?.let{
                     Log.i("PosterBannerView","广告位友盟事件："+ it)
                     MobclickAgent.onEvent(itemView.context, it)
                 }
                posterBean?.run {
                    val context = itemView.context
                    bannerStatistics(this,context)
                    PosterManager.handlerPosterClick(context,this)
                }

            }
        }
    }


     /**
      * The adapter built here gets no event name, so taps on these items send no analytics event.
      */
     fun adapterBannerData(posterBannerList: List<PosterBean>){
         if (posterList == null){
            posterList = arrayListOf()
         }
        posterList?.clear()
        posterList?.addAll(posterBannerList)
         visibility = View.VISIBLE


        adapter = PosterBannerAdapter(posterList, context, radius)
        findViewById<Banner<PosterBean, PosterBannerAdapter>>(R.id.poster_banner_view)?.setAdapter(adapter)
        // The view is made visible first and then hidden again when the input list was empty.
        if (posterList?.size == 0){
            visibility = View.GONE
        }
     }


    /**
     * The Disposable is dropped here, so this request cannot be cancelled by the caller.
     */
    fun fetchBannerData(displayArea: String = "0",position:Int = 0) {
        fetchBannerDataD(displayArea,position)
    }

    /**
     * The returned Disposable lets the owner cancel the request, for example when the hosting
     * screen is destroyed.
     */
    fun fetchBannerDataD(displayArea: String="0",position: Int = 0): Disposable {

        val fetchPosterByPositionD = PosterManager.fetchPosterByPositionD(context,displayArea,position,Consumer<BaseModel<List<PosterBean>>> {
            // Each poster is stamped with the requested position before filtering, so statistics
            // and click handling see it.
            it.resInfo?.forEach {poster-> poster.position=position }
            // Logged-in users lose posters with loginStatus 1, and logged-out users lose those
            // with 2. Either way, a null or empty result hides the banner.
            var newData = if (UserSession.isLogin()){
                it.resInfo?.filter { poster->poster.loginStatus != 1 }
            } else if (!UserSession.isLogin()){
                it.resInfo?.filter{poster->poster.loginStatus != 2 }
            }else {
                null
            }
            if (newData.isNullOrEmpty()){
                hideBannerView()
               return@Consumer
            }
            visibility = View.VISIBLE

            // This adapter is held only locally, so the adapter field still refers to whatever
            // adapterBannerData last set.
            val adapter = PosterBannerAdapter(newData, context, radius,umengEvent)
            findViewById<Banner<PosterBean, PosterBannerAdapter>>(R.id.poster_banner_view)?.setAdapter(adapter)
        },  Consumer<Throwable> {
            // Any fetch error hides the banner instead of leaving stale or empty pages visible.
            it.printStackTrace()
            hideBannerView()
        })
        return fetchPosterByPositionD
    }

    fun setCurrentItem(position: Int) {
        findViewById<Banner<PosterBean, PosterBannerAdapter>>(R.id.poster_banner_view).setCurrentItem(position)
    }


}
