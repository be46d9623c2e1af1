/*
 * Shows a carousel of ads for one position, fetched over the network, and passes taps to listeners
 * found among its hosts. newInstance stores the settings as arguments, and onCreateView reads them
 * back, preferring saved state when there is any. onActivityCreated then calls initView to size
 * the banner and install the image loader, and start to request the ads. Each result either goes
 * to loadData, which fills the banner, or to hideView. mBanners holds the ads in the same order as
 * the banner's images, so a tapped index maps back to its ADBanner. onCreateView must run before
 * onActivityCreated, because initView and start use mBanner and the argument fields.
 */
package com.example.ad_banner

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.ad_banner.event.ADClickEvent
import com.example.ad_banner.widget.banner.Banner
import com.example.welcome_banner.BannerApi
import com.example.welcome_banner.BaseModle
import com.example.welcome_banner.R
import com.tencent.mars.xlog.Log
import com.trello.rxlifecycle2.components.support.RxFragment
import listener.OnBannerClickListener
import sku.SkuHelper2
import session.UserSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ADBannerFragment : RxFragment(){

    companion object {
        const val   DEFAULT_WIDTH       = -1
        const val   DEFAULT_HEIGHT      = -1
        /**
         * Mutable, so changing it alters the default placeholder for later newInstance calls and
         * the fallback used in onCreateView.
         */
        var         DEFAULT_PLACEHOLDER = R.drawable.ad_banner_placeholder

        /**
         * A width and height of -1 keep the layout's own sizing. An order of -1, or any value <=
         * 0, shows every ad instead of one matching ad.
         */
        fun newInstance(position  : Int,
                        order: Int = DEFAULT_HEIGHT,
                        width : Int = DEFAULT_WIDTH,
                        height: Int = DEFAULT_HEIGHT,
                        placeholderResId: Int = DEFAULT_PLACEHOLDER) : ADBannerFragment {
            val fragment = ADBannerFragment()

            val bundle = Bundle()
            bundle.putInt(POSITION_BUNDLE_KEY,position)
            bundle.putInt(ORDER_BUNDLE_KEY,order)
            bundle.putInt(BANNER_WIDTH,width)
            bundle.putInt(BANNER_HEIGHT,height)
            bundle.putInt(BANNER_PLACEHOLDER,placeholderResId)
            fragment.arguments = bundle

            return fragment
        }

        private const val   POSITION_BUNDLE_KEY = "POSITION_BUNDLE_KEY"
        private const val   ORDER_BUNDLE_KEY    = "ORDER_BUNDLE_KEY"
        private const val   BANNER_HEIGHT       = "BANNER_HEIGHT"
        private const val   BANNER_WIDTH       = "BANNER_WIDTH"
        private const val   BANNER_PLACEHOLDER  = "BANNER_PLACEHOLDER"

    }

    private val TAG = "ADBannerFragment"

    private            var   mPosition     = 0
    /**
     * A value <= 0 shows the whole list; a positive value selects the single ad whose order equals
     * it.
     */
    private            var   mOrder        = -1
    private            var   mBannerHeight   = -1
    private            var  mBannerWidth   = -1
    private            var  mBannerPlaceholder   = R.drawable.ad_banner_placeholder

    private            lateinit var mInflateView   : View
    private            lateinit var mContext       : Context
    private            lateinit var mBanner        : Banner

    /**
     * Filled in the same order as the images given to mBanner, so the click position indexes it
     * directly.
     */
    private            val  mBanners              = mutableListOf<ADBanner>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext  = context
    }

    override fun onCreateView(inflater            : LayoutInflater,
                              container           : ViewGroup?,
                              savedInstanceState  : Bundle?): View? {
        mInflateView = inflater.inflate(R.layout.cet_a_b_fragment_ad_banner, container, false)
        mBanner      = mInflateView.findViewById(R.id.ab_banner)

        // onSaveInstanceState writes the same keys, so a recreated fragment restores its settings
        // from saved state instead of the arguments.
        val bundle   = savedInstanceState ?: arguments
        bundle ?.let {
            mPosition           = it.getInt(POSITION_BUNDLE_KEY,0)
            mOrder              = it.getInt(ORDER_BUNDLE_KEY,-1)
            mBannerHeight       = it.getInt(BANNER_HEIGHT,-1)
            mBannerWidth        = it.getInt(BANNER_WIDTH,-1)
            mBannerPlaceholder  = it.getInt(BANNER_PLACEHOLDER, DEFAULT_PLACEHOLDER)
        }

        return mInflateView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(POSITION_BUNDLE_KEY,mPosition)
        outState.putInt(ORDER_BUNDLE_KEY,mOrder)
        outState.putInt(BANNER_HEIGHT,mBannerHeight)
        outState.putInt(BANNER_WIDTH,mBannerWidth)
        outState.putInt(BANNER_PLACEHOLDER,mBannerPlaceholder)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        start()
    }

    private fun initView() {
        val layoutParams   = mBanner.layoutParams as ConstraintLayout.LayoutParams
        val imageLoader    : ADBannerImageLoader

        // Both sizes positive means the banner keeps a fixed ratio. For example, 750 and 300 give
        // dimensionRatio "750:300" and an image ratio of 2.5.
        if (mBannerWidth > 0 && mBannerHeight > 0) {
            //如果有指定布局尺寸，使用输入的宽高作为拉伸比例
            layoutParams.apply { dimensionRatio = "${mBannerWidth}:${mBannerHeight}" }
            imageLoader = ADBannerImageLoader(mBannerWidth/mBannerHeight.toFloat(), mBannerPlaceholder)
        } else {
            //设置CET_A_B_Fragment_AD_Banner 的layoutParams 为输入的宽高
            layoutParams.apply {
                // Otherwise the raw values go straight into the layout params, where -1 means
                // MATCH_PARENT and -2 WRAP_CONTENT. The loader gets -1f, so it forces no aspect
                // ratio.
                width  = mBannerWidth
                height = mBannerHeight
            }
            imageLoader = ADBannerImageLoader(-1f, mBannerPlaceholder)
        }


        mBanner.layoutParams = layoutParams

        mBanner.setImageLoader(imageLoader)  //设置图片加载器
            .setBannerStyle(1)
        mBanner.setOnBannerListener(object : OnBannerClickListener {
                override fun OnBannerClick(position: Int) {
                    clickBanner(position)
                }
            })
    }

    private fun clickBanner(position: Int) {
        // Ignores a position past the list, for example a click that arrives before loadData has
        // filled mBanners.
        if (position >= mBanners.size) return
        val event   = ADClickEvent(adBanner = mBanners[position])
        // The click is recorded on the server first; then the host may add CRM data to the event
        // before any listener sees it.
        clickRecord(event.adBanner.id)
        getCrmParamsSetter() ?.addCrmParamsToData(event)
        dispatchADClickEvent(event)
    }

    private fun clickRecord(adID : Long) {
        // Both subscribe handlers are empty, so the outcome of recording has no effect on click
        // dispatch.
        BannerApi.getInstance(mContext)
            .recordADClick(adID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({ modle ->

                        },
                        {e ->

                        })
    }

    private fun dispatchADClickEvent(clickEvent : ADClickEvent) {
        // Candidates are asked in this order: parent fragment, host context, then the app-wide
        // listener on ADBannerAPI. The first one to return true stops the rest.
        val list = mutableListOf<IOnADClickListener>()
        getFragmentOnADClickEventImpl() ?. apply { list.add(this) }
        getActivityOnADClickEventImpl() ?. apply { list.add(this) }
        getApplicationOnADClickEventImpl() ?. apply { list.add(this) }

        for (item in list) {
            if (item.onADClick(clickEvent)) break
        }
    }

    private fun loadData(data : List<ADBanner>?) {
        // A null or empty list hides the banner and notifies the parent, leaving mBanners
        // untouched.
        if (data.isNullOrEmpty()) {
            hideView()
            return
        }

        showView()
        // The list is replaced wholesale so its indexes line up with the new images.
        mBanners.clear()
        mBanners.addAll(data)

        mBanner.setImages(data)
        mBanner.start()
        mBanner.startAutoPlay()
    }

    private fun hideView() {
        mBanner.visibility = View.GONE
        // A parent that implements IParentViewControl can react to the banner appearing or
        // disappearing, for example by collapsing nearby layout.
        getParentViewControl() ?. onADHide()
    }

    private fun showView() {
        mBanner.visibility = View.VISIBLE
        getParentViewControl() ?. onADShow()
    }

    private fun getActivityOnADClickEventImpl() : IOnADClickListener? {
        if (mContext is IOnADClickListener) return mContext as IOnADClickListener
        return null
    }

    private fun getFragmentOnADClickEventImpl() : IOnADClickListener? {
        val parentFragment = parentFragment
        if (parentFragment != null && parentFragment is IOnADClickListener)
            return parentFragment
        return null
    }

    private fun getApplicationOnADClickEventImpl () : IOnADClickListener? {
        return ADBannerAPI.Instance.adClickListener
    }


    /**
     * The host context is checked before the parent fragment here, which is the reverse of the
     * order used for click listeners.
     */
    private fun getParentViewControl() : IParentViewControl? {
        if (mContext is IParentViewControl) return mContext as IParentViewControl
        val parentFragment = parentFragment
        if (parentFragment != null && parentFragment is IParentViewControl)
            return parentFragment
        return null
    }

    private fun getCrmParamsSetter() : ICrmParamsSetter? {
        if (mContext is ICrmParamsSetter) return mContext as ICrmParamsSetter
        val parentFragment = parentFragment
        if ( parentFragment != null && parentFragment is ICrmParamsSetter)
            return parentFragment
        return null
    }

    private fun start() {
        //请求广告数据
        val resKey   = SkuHelper2.getResKey(mContext).toInt()
        val version  = if (UserSession.useNewVersion(resKey)) 2 else 1
        BannerApi.getInstance(mContext)
            .getADBanners(resKey, mPosition, version)
            .compose(bindToLifecycle<BaseModle<List<ADBanner>>>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe (object : Consumer<BaseModle<List<ADBanner>>> {
                            override fun accept(model: BaseModle<List<ADBanner>>?) {
                                // Every failing case ends in hideView: a null model, a null or
                                // empty list, no matching order, or a network error.
                                if (model == null) {
                                    Log.d(TAG,"ADBanner : 网络请求数据为空")
                                    hideView()
                                    return
                                }

                                model. resInfo ?.let {
                                    if (it.isNullOrEmpty()){
                                        Log.d(TAG,"ADBanner : 网络请求列表为空")
                                        hideView()
                                        return
                                    }

                                    // Example: with mOrder 2 and items whose orders are 1, 2 and
                                    // 3, only the item with order 2 is shown, as a one-item list.
                                    // If orders repeat, the first match wins.
                                    if (mOrder <= 0) {
                                        Log.d(TAG, "ADBanner : 请求到广告数据显示广告\n${model.resInfo.toString()}")
                                        loadData(it)
                                        return
                                    }

                                    for (item in it) {
                                        if (item.order == mOrder) {
                                            loadData(arrayListOf<ADBanner>(item))
                                            return
                                        }
                                    }

                                    Log.d(TAG,"ADBanner : 没有找到position = $mPosition order = $mOrder 的广告")
                                    hideView()
                                    return
                                }

                                // Reached only when resInfo is null, because every branch inside
                                // let returns from accept.
                                Log.d(TAG,"ADBanner : 网络请求列表为空")
                                hideView()
                            }
                        },
                        Consumer {
                            // A network error is treated the same as empty data: the banner is
                            // hidden and the parent is notified.
                            hideView()
                            Log.e(TAG, "ADBanner Net onError : ${it.message}")
                        }
                    )
    }

}
