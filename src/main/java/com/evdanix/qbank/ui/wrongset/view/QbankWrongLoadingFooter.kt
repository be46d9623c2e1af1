/*
 * Footer shown under a list to report whether more items are loading, none remain, or loading
 * failed. Each state's view sits in its own ViewStub in the footer layout. It is inflated only the
 * first time that state is entered, then kept in a field and toggled by visibility. All changes go
 * through setState, which hides the other two views before showing the one for the new state;
 * Normal hides all three and leaves an empty placeholder.
 */
package com.evdanix.qbank.ui.wrongset.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.evdanix.qbank.R

/**
 * 底部加载更多 ：加载中 / 没有完欧拉/网络错误
 */
class QbankWrongLoadingFooter : RelativeLayout {

    enum class State {
        Normal,  //正常状态，这时候是不可见的，只是一个占位
        TheEnd,  //没有更多了
        Loading, //加载更多状态，这时候当然要显示ProgressBar
        NetWorkError

    }
    /**
     * These stay null until the matching stub is first inflated, which is why every branch checks
     * them before hiding them.
     */
    private var mLoadingView: View? = null
    private var mLoadingProgress: ProgressBar? = null
    private var mLoadingText: TextView? = null

    private var mNetworkErrorView: View? = null
    private var mTheEndView: View? = null

    /**
     * Starts at Normal and is written only by setState; the public state property exposes it
     * read-only.
     */
    protected var mState = State.Normal

    val state: State
        get() = mState

    constructor(context: Context):super(context){
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet):super(context, attrs){
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int):super(context, attrs, defStyleAttr){
        init(context)
    }

    fun init(context: Context) {
        View.inflate(context, R.layout.nqbank_wrong_common_list_footer, this)
        setOnClickListener(null)
        setState(State.Normal, true)
    }

    fun setState(status: State) {
        setState(status, true)
    }

    fun setState(status: State, showView: Boolean) {

        // Re-entering the current state does nothing, so showView only takes effect on a change:
        // after setState(Loading, true), a call to setState(Loading, false) leaves the spinner
        // visible.
        if (mState == status) {
            return
        }
        mState = status
        when (status) {
            State.Normal -> {
                setOnClickListener(null)
                if (mLoadingView != null) mLoadingView!!.visibility = View.GONE
                if (mTheEndView != null) mTheEndView!!.visibility = View.GONE
                if (mNetworkErrorView != null) mNetworkErrorView!!.visibility = View.GONE
            }
            State.Loading -> {
                setOnClickListener(null)
                if (mTheEndView != null) mTheEndView!!.visibility = View.GONE
                if (mNetworkErrorView != null) mNetworkErrorView!!.visibility = View.GONE
                if (mLoadingView == null) {
                    // A ViewStub can inflate only once and is then replaced in the hierarchy, so
                    // the inflated view is cached and later entries into this state only change
                    // its visibility.
                    val stub = findViewById<View>(R.id.qbank_wrong_footer_loading_viewstub) as ViewStub
                    mLoadingView = stub.inflate()
                    mLoadingProgress = mLoadingView!!.findViewById<View>(R.id.qbank_wrong_footer_loading_progress) as ProgressBar
                    mLoadingText = mLoadingView!!.findViewById<View>(R.id.qbank_wrong_footer_loading_text) as TextView
                } else {
                    mLoadingView!!.visibility = View.VISIBLE
                }
                // With showView false the state still switches, but its view stays hidden.
                mLoadingView!!.visibility = if (showView) View.VISIBLE else View.GONE
                mLoadingProgress!!.visibility = View.VISIBLE
            }
            State.TheEnd -> {
                setOnClickListener(null)
                if (mLoadingView != null) mLoadingView!!.visibility = View.GONE
                if (mNetworkErrorView != null) mNetworkErrorView!!.visibility = View.GONE
                if (mTheEndView == null) {
                    val stub = findViewById<View>(R.id.qbank_wrong_footer_end_viewstub) as ViewStub
                    mTheEndView = stub.inflate()
                } else {
                    mTheEndView!!.visibility = View.VISIBLE
                }
                mTheEndView!!.visibility = if (showView) View.VISIBLE else View.GONE
            }
            // Only this state leaves the click listener in place while the others clear it, so a
            // retry listener should be set after switching here.
            State.NetWorkError -> {
                if (mLoadingView != null) mLoadingView!!.visibility = View.GONE
                if (mTheEndView != null) mTheEndView!!.visibility = View.GONE
                if (mNetworkErrorView == null) {
                    val stub = findViewById<View>(R.id.qbank_wrong_footer_network_error_viewstub) as ViewStub
                    mNetworkErrorView = stub.inflate()
                } else {
                    mNetworkErrorView!!.visibility = View.VISIBLE
                }
                mNetworkErrorView!!.visibility = if (showView) View.VISIBLE else View.GONE
            }
            else -> {
            }
        }
    }
}
