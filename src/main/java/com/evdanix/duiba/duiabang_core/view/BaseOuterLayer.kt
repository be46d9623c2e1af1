/*
 * Lays placeholder screens over a page inside one FrameLayout: setContentView inflates the real
 * page at full size, showEmptyUi puts a centered substitute view (image, text, progress bar,
 * submit and reload buttons) on top and fills it for one BaseSubstituteEnum state, and
 * dismissEmptyUi hides it again. The substitute view is inflated when it or its parts are missing
 * and reused otherwise, while a full-size LoadingView is created on the first loadingwithpage call
 * and reused after that. Clicks on the substitute row and on both buttons hand the most recently
 * shown symbol back to the caller's lambda.
 */
package com.evdanix.duiba.duiabang_core.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.evdanix.duiba.duiabang_core.R
import com.evdanix.duiba.duiabang_core.bean.BaseSubstituteEnum
import com.facebook.drawee.view.SimpleDraweeView

import utils.DensityUtils

/**
 * 外层布局，展示"暂无网络","页面加载中","加载失败"等情况
 */
class BaseOuterLayer(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * The page inflated by setContentView; it stays attached underneath the overlays.
     */
    var viewContent: View? =null
    /**
     * The inflated substitute layout; null until the first showEmptyUi call.
     */
    var viewEmpty: View? =null
    /**
     * Taken from the system service in init, so it is set before any method can inflate.
     */
    var inflater:LayoutInflater?
    var layoutParams:FrameLayout.LayoutParams?=null
    /**
     * Full-size loading overlay, created only by the loadingwithpage state.
     */
    var loadingview: LoadingView?=null
    var mContext: Context?=null


    init {
            inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)as LayoutInflater
    }
    
    /**
     * 隐藏空态页面
     */
    fun dismissEmptyUi() {
        // Hides the substitute view when it is not already gone; when viewEmpty is null the safe
        // call below does nothing.
        if (viewEmpty == null || viewEmpty?.visibility != View.GONE) {
            viewEmpty?.visibility=View.GONE
        }
        // The loading overlay is hidden too, so both overlays are gone after this call.
        loadingview?.let { it.visibility=View.GONE }
    }

    /**
     * Callback shape that receives the state that was shown.
     */
    interface OnClickEvent{
        fun onClickAnswer(symbol: BaseSubstituteEnum)
    }
    
    /**
     * 设置展示的布局
     */
    fun setContentView(context: Context, layoutId:Int) {
        // With a null root, the layout's own root layout_* attributes are dropped, so the
        // match-parent params built below decide its size.
        viewContent=inflater?.inflate(layoutId, null)
        layoutParams=FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams?.let { it.gravity=Gravity.CENTER }
        addView(viewContent,layoutParams)
        // Keeps the context passed in; the shown code does not read it back.
        mContext=context
    }

    /**
     * 展示加载出错等页面
     */
    fun showEmptyUi(symbol: BaseSubstituteEnum, onClickAnswer: ((BaseSubstituteEnum) -> Unit)? = null) {
    // Rebuilds when there is no substitute view yet, when any of the image, submit button or text
    // cannot be found in this layer's tree, or when layoutParams is null; otherwise the existing
    // view is reused.
    if ((viewEmpty == null)||(findViewById<SimpleDraweeView?>(R.id.simledraweeview_base_substitute) == null)||(findViewById<Button?>(R.id.btn_base_submit)==null)||(findViewById<TextView?>(R.id.text_base_substitute)==null)||layoutParams==null) {
            viewEmpty=inflater?.inflate(R.layout.duiabang_view_base_substitute,null)
            // Wrap-content size plus center gravity puts the placeholder in the middle of the
            // layer instead of filling it.
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams?.let{ 
                it.gravity=Gravity.CENTER
            }
            findViewById<SimpleDraweeView?>(R.id.simledraweeview_base_substitute)?.let {
                it.setOnClickListener { }
            }
        addView(viewEmpty, layoutParams)
    }

        // A tap anywhere on the substitute row forwards the current symbol; with no callback the
        // tap is taken and does nothing.
        findViewById<LinearLayout?>(R.id.linearlayout_substitute)?.let{ 
            it.setOnClickListener {
                onClickAnswer?.invoke(symbol)
            }        
        }

        // Submit, progress bar and reload are reset to INVISIBLE before each state turns on only
        // what it needs, so a reload button left by noNet does not carry over into noCollect.
        findViewById<Button?>(R.id.btn_base_submit).let{ 
            it?.visibility=View.INVISIBLE
        }

        findViewById<ProgressBar>(R.id.progressBar_substitute).let{ 
            it.visibility=View.INVISIBLE
        }
        
        findViewById<Button>(R.id.btn_base_reload).let{ 
            it.visibility=View.INVISIBLE
        }

        // The loading overlay is hidden up front; only loadingwithpage shows it again below.
        loadingview?.let { it.visibility=View.GONE }

        // Each state picks an image and a text; a few also show a control, for example noNet and
        // loadingFail show the reload button, topicEmpty and medalEmpty show submit with their own
        // labels, and loading shows the progress bar.
        when(symbol){
            BaseSubstituteEnum.noCollect->{
                findViewById<SimpleDraweeView>(R.id.simledraweeview_base_substitute).let{ 
                    it.setActualImageResource(R.drawable.duiabang_emptyd)
                }

                findViewById<TextView?>(R.id.text_base_substitute)?.let{ 
                    it.setText(R.string.substitute_noCollect)
                }
            }
            BaseSubstituteEnum.noCache->{
                findViewById<SimpleDraweeView>(R.id.simledraweeview_base_substitute).let{ 
                    it.setActualImageResource(R.drawable.duiabang_emptya)
                }
                findViewById<TextView?>(R.id.text_base_substitute)?.let{ 
                    it.setText(R.string.substitute_noCache)
                }
            }
            // Besides its image and text, this state makes reload visible and gives the substitute
            // view an empty click listener.
            BaseSubstituteEnum.noNet->{
                findViewById<Button>(R.id.btn_base_reload).let{
                    it.visibility=View.VISIBLE
                }
                viewEmpty?.setOnClickListener { }//防止穿透
                findViewById<SimpleDraweeView>(R.id.simledraweeview_base_substitute).let{
                    it.setActualImageResource(R.drawable.duiabang_emptyh)
                }
                findViewById<TextView?>(R.id.text_base_substitute).let{
                    it?.setText(R.string.substitute_noNet)
                }
            }
            BaseSubstituteEnum.loading->{
                findViewById<ProgressBar>(R.id.progressBar_substitute).visibility=View.VISIBLE
                findViewById<SimpleDraweeView>(R.id.simledraweeview_base_substitute).let{
                    it.setActualImageResource(R.drawable.duiabang_emptyb)
                }
                findViewById<TextView?>(R.id.text_base_substitute).let{
                    it?.setText(R.string.substitute_loading)
                }
            }
            BaseSubstituteEnum.loadingFail->{
                findViewById<Button>(R.id.btn_base_reload).let{
                    it.visibility=View.VISIBLE
                }
                viewEmpty?.setOnClickListener { } //防止穿透
                findViewById<SimpleDraweeView>(R.id.simledraweeview_base_substitute).let{
                    it.setActualImageResource(R.drawable.duiabang_emptyc )
                }
                findViewById<TextView?>(R.id.text_base_substitute).let{ 
                    it?.setText(R.string.substitute_loading_fail)
                }     
            }
            BaseSubstituteEnum.searchEmpty->{
                findViewById<SimpleDraweeView>(R.id.simledraweeview_base_substitute).let{
                    it.setActualImageResource(R.drawable.duiabang_emptyf )
                }
                findViewById<TextView?>(R.id.text_base_substitute).let{
                    // This is the only state whose text is a literal rather than a string
                    // resource.
                    it?.setText("搜索为空>_<你的想法太高深莫测!")
                }
            }
            BaseSubstituteEnum.topicEmpty->{
                findViewById<Button?>(R.id.btn_base_submit)?.let{ 
                    it.visibility=View.VISIBLE
                }
                findViewById<Button?>(R.id.btn_base_submit)?.let{ 
                    it.setText(R.string.substitute_submit)
                }
                viewEmpty?.setOnClickListener {  }//防止穿透
                findViewById<SimpleDraweeView>(R.id.simledraweeview_base_substitute).let{
                    it.setActualImageResource(R.drawable.duiabang_emptyg)
                }
                findViewById<TextView?>(R.id.text_base_substitute).let{
                    it?.setText(R.string.substitute_topic_empty)
                }
            }
            BaseSubstituteEnum.medalEmpty->{
                findViewById<Button?>(R.id.btn_base_submit)?.let{
                    it.visibility=View.VISIBLE
                }
                findViewById<Button?>(R.id.btn_base_submit)?.let{
                    it.setText(R.string.substitute_convert)
                }
                // Same empty listener as topicEmpty, so taps on the placeholder stop there.
                viewEmpty?.setOnClickListener{}
                findViewById<SimpleDraweeView>(R.id.simledraweeview_base_substitute).let{
                    it.setActualImageResource(R.drawable.duiabang_emptyj)
                }
                findViewById<TextView?>(R.id.text_base_substitute).let{
                    it?.setText(R.string.substitute_medal_empty)
                }
            }
            BaseSubstituteEnum.personTopicEmpty->{
                findViewById<SimpleDraweeView>(R.id.simledraweeview_base_substitute).let{
                    it.setActualImageResource(R.drawable.duiabang_emptyi)
                }
                findViewById<TextView?>(R.id.text_base_substitute).let{
                    it?.setText(R.string.substitute_personTopic_empty)
                }
            }
            BaseSubstituteEnum.dataEmpty->{
                findViewById<SimpleDraweeView>(R.id.simledraweeview_base_substitute).let{
                    it.setActualImageResource(R.drawable.duiabang_emptye)
                }
                findViewById<TextView?>(R.id.text_base_substitute).let{
                    it?.setText(R.string.substitute_data_empty)
                }
            }
            BaseSubstituteEnum.personCollectEmpty->{
                findViewById<SimpleDraweeView>(R.id.simledraweeview_base_substitute).let{
                    it.setActualImageResource(R.drawable.duiabang_emptyd)
                }
                findViewById<TextView?>(R.id.text_base_substitute).let{
                    it?.setText(R.string.substitute_personCollect_empty)
                }
            }
            BaseSubstituteEnum.everyPractiseEmpty->{
                findViewById<SimpleDraweeView>(R.id.simledraweeview_base_substitute).let{
                    it.setActualImageResource(R.drawable.duiabang_emptyk)
                }
                findViewById<TextView?>(R.id.text_base_substitute).let{
                    it?.setText(R.string.substitute_everyPractiseEmpty)
                }
            }
            // Hides all three controls and leaves the image and text as the previous state set
            // them, then covers the layer with the full-size LoadingView.
            BaseSubstituteEnum.loadingwithpage->{
                findViewById<Button?>(R.id.btn_base_submit)?.let{
                    it.visibility=View.GONE
                }
                findViewById<ProgressBar>(R.id.progressBar_substitute).let{
                    it.visibility=View.GONE
                }
                findViewById<Button>(R.id.btn_base_reload).let {
                    it.visibility=View.GONE
                }
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // startLoading runs only when the view is created; a reused LoadingView is only
                // given match-parent params and made visible again.
                if (loadingview==null){
                    loadingview= LoadingView(context)
                    addView(loadingview,layoutParams)
                    // Gravity is set on the same params object that was just passed to addView, so
                    // the added view sees the change.
                    layoutParams?.gravity=Gravity.CENTER
                    loadingview?.startLoading()
                }else{
                    loadingview?.layoutParams=layoutParams
                    loadingview?.let { it.visibility=View.VISIBLE }
                }
            }
            else->{}
        }

        // Runs after the state branch because it only sets margins; the cast requires the image's
        // parent to be a LinearLayout.
        when(symbol){
            BaseSubstituteEnum.noNet->{
                var  params = findViewById<SimpleDraweeView>(R.id.simledraweeview_base_substitute).layoutParams as LinearLayout.LayoutParams
                // Left margin from DensityUtils.dip2px(context, 15.0f); top, right and bottom stay
                // 0.
                params.setMargins(DensityUtils.dip2px(context,15.0f),0,0,0)
                findViewById<SimpleDraweeView?>(R.id.simledraweeview_base_substitute)?.let{ 
                    it.layoutParams=params
                }
            }
            else->{
                // Every other state sets all margins to 0, so the noNet offset does not stay after
                // switching away from it.
                var  params = findViewById<SimpleDraweeView>(R.id.simledraweeview_base_substitute).layoutParams as LinearLayout.LayoutParams
                params.setMargins(0,0,0,0)
                findViewById<SimpleDraweeView?>(R.id.simledraweeview_base_substitute)?.let{
                    it.layoutParams=params
                }
            }
        }
        // Made visible last, after it has been filled, and in every state, loadingwithpage
        // included.
        viewEmpty?.let { 
            it.visibility=View.VISIBLE
        }
        // The listeners are set again on every call, so both buttons always report the symbol of
        // the latest showEmptyUi call, for example topicEmpty after that state was shown.
        findViewById<Button?>(R.id.btn_base_submit)?.setOnClickListener {
            onClickAnswer?.invoke(symbol)
        }
        findViewById<Button?>(R.id.btn_base_reload)?.setOnClickListener { 
            onClickAnswer?.invoke(symbol)
        }
    }



}
