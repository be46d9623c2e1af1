/*
 * Shows a bottom sheet that hosts a GoodsDetailFragment and drives the header alpha, status bar
 * colours, content height and cancelability from how far the sheet is dragged. The caller first
 * calls setDialogHeight to supply the collapsed height, the header view and comId, and to compute
 * the expanded height. onCreateDialog then inflates the content at the collapsed height and adds
 * the child fragment with arguments read from LVDataTransfer. onCreateView configures the
 * BottomSheetBehavior and its slide callback only once, and onActivityCreated takes the fragment's
 * WebView so the slide callback can call page scripts. Every lifecycle callback also pushes a
 * FragmentEvent into a BehaviorSubject so RxLifecycle bindings can end at the matching event.
 */
package duia.living.sdk.core.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.CallSuper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.evdanix.tool_core.base.DelayCallback
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.helper.ViewClickHelper.DelayDisposableListener
import com.evdanix.tool_core.utils.CommonUtils2
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import duia.living.sdk.R
import duia.living.sdk.core.helper.init.LivingConstants
import duia.living.sdk.core.helper.jump.LVDataTransfer
import duia.living.sdk.core.utils.DialogUtil
import duia.living.sdk.core.utils.NotchUtils
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import pay.fragment.GoodsDetailFragment

/**
 * Acts as its own LifecycleProvider: the overridden callbacks below feed lifecycleSubject, and
 * lifecycle() and the bind methods are built on that subject.
 */
class LivingBottomSheetDialog() : BottomSheetDialogFragment(), LifecycleProvider<FragmentEvent> {

    /**
     * Header view passed in by setDialogHeight and owned by the caller; it stays null until then,
     * which is why every use is null-safe.
     */
    private var ll_top: ViewGroup? = null
    var comId: String? = null
    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5).toInt()
    }

    /**
     * A BehaviorSubject replays the latest event, so a binding made after onStart still sees the
     * current state.
     */
    private val lifecycleSubject = BehaviorSubject.create<FragmentEvent>()

    override fun lifecycle(): Observable<FragmentEvent> {
        // hide() exposes the events without letting callers push their own.
        return lifecycleSubject.hide()
    }

    override fun <T> bindUntilEvent(event: FragmentEvent): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event)
    }

    override fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        // RxLifecycle ends the stream at the event that pairs with the latest one, e.g. a
        // subscription made after RESUME ends at PAUSE.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE)
        // setStyle only takes effect before the dialog is built, so it has to run here rather than
        // in onCreateDialog.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.StyleBottomSheetDialogBg)
        Log.e("DialogMore", "onCreate。。。。。。")
    }

    /**
     * Collapsed (peek) height in px: the height given to setDialogHeight minus the navigation bar
     * height, or 0 if that method was never called.
     */
    private var height = 0
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        viewContent = LayoutInflater.from(context).inflate(R.layout.layout_item_dialog_more, null)
        dialog.setContentView(viewContent!!)
        (viewContent?.layoutParams as FrameLayout.LayoutParams).height = this@LivingBottomSheetDialog.height
        // The content starts at the peek height; onSlide later stretches it to totalHeight and
        // shrinks it back. The cast above needs the content's parent to be a FrameLayout.
        viewContent?.requestLayout()
        val manager = childFragmentManager.beginTransaction()
        fragment = GoodsDetailFragment()
        val args = Bundle()
        // These values are read once, when the dialog is created, so LVDataTransfer must already
        // hold them before the dialog is shown.
        args.putInt("skuId", LVDataTransfer.getInstance().lvData.skuID)
        args.putInt("userId", LVDataTransfer.getInstance().lvData.userID)
        args.putString("psw", LVDataTransfer.getInstance().lvData.userPassWord)
        args.putString("token", LVDataTransfer.getInstance().lvData.threeLoginToken)
        args.putString("deviceId", CommonUtils2.getDeviceId(AppContextHelper.getContext()))
        args.putBoolean("isShowClose", true)
        // Night mode is passed as the negation of isSkinStatus.
        args.putBoolean("openNightMode", !LVDataTransfer.getInstance().dataBean.isSkinStatus)
        args.putString("comId", comId)
        args.putString("urlType", "2")
        fragment?.arguments = args
        manager.add(R.id.ll_container_gooddetail, fragment!!)
        // commitAllowingStateLoss lets the add go through even after state is saved, but the
        // addition is then not kept across a state restore.
        manager.commitAllowingStateLoss()
        // The child is told it is not visible straight after the add is queued; it is only made
        // fully active in the expanded branch of onSlide.
        fragment?.onVisibilityChanged(false)
        return dialog
    }

    var fragment: GoodsDetailFragment? = null
    /**
     * Expanded height computed in setDialogHeight; onCreateView assigns it to the sheet container,
     * and onSlide assigns it to the content view.
     */
    var totalHeight = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (activity != null){
            ImmersionBar.with(activity!!).transparentStatusBar().init()
        }
        DialogUtil.setLightStatusBar(activity, true)
        Log.e("DialogMore", "onCreateView。。。。。。")
        // bottomSheetDialog doubles as a run-once guard, so the behavior, callbacks and click
        // listeners are never registered twice.
        if (bottomSheetDialog == null) {
            // This cast relies on super.onCreateDialog returning a BottomSheetDialog.
            bottomSheetDialog = (dialog as BottomSheetDialog?)!!
            val bottomSheet = if (dialog != null && (dialog?.window != null)) {
                (dialog?.window as Window).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            } else {
                null
            }
            // Clears the sheet container's own background so that only the inflated layout's
            // background shows.
            bottomSheet?.background = ColorDrawable(Color.TRANSPARENT)
            val view = bottomSheetDialog?.delegate?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            // BottomSheetBehavior.from throws if the view carries no BottomSheetBehavior, so this
            // lookup must find the real sheet container.
            val b = BottomSheetBehavior.from(view!!)
            // The sheet rests at the peek height, and the container itself is sized to totalHeight
            // so it can expand that far.
            b.peekHeight = height
            view.layoutParams.height = totalHeight
            Log.e("DialogMore", "heightmdmadfa:$height")
            // Being hideable lets a drag below the peek height hide the sheet, which ends in the
            // dismiss listener below.
            b.isHideable = true
            b.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                // slideOffset is 0 when collapsed and 1 when fully expanded, lies in between
                // mid-drag, and goes negative while dragging from collapsed toward hidden.
                override fun onSlide(view: View, slideOffset: Float) {
                    ll_top?.alpha = slideOffset
                    Log.e("ly", "hhhhhhhhhhhhhhhhhhhhhhhh:$slideOffset")
                    // Dark status-bar text is requested only at exactly 0, i.e. when collapsed.
                    val isLight = slideOffset == 0f
                    // The status-bar colour blends from black at offset 0 to white at 1, giving a
                    // grey in between, e.g. at 0.5.
                    val evaluate = ArgbEvaluatorCompat.getInstance().evaluate(slideOffset, Color.BLACK, Color.WHITE)
                    val darkColor = evaluate as Int
                    val evaluate1 = ArgbEvaluatorCompat.getInstance().evaluate(slideOffset, Color.WHITE, Color.BLACK)
                    val lightColor = evaluate1!!
                    if (activity != null) {
                        ImmersionBar.with(activity!!).statusBarDarkFont(isLight)
                                .statusBarColorInt(darkColor).init()
                    }
                    if (viewContent != null) {
                        // While mid-drag, the page is sent appPayHide('0'), the robot is hidden
                        // and the content is stretched to totalHeight. Once it already measures
                        // that height, the early return also skips the cancelable update at the
                        // end.
                        if (slideOffset > 0 && slideOffset < 1) {
                            webView?.evaluateJavascript("Hybrid.appPayHide('0')") { }
                            fragment?.setRobotVisible(false)
                            if ((viewContent?.measuredHeight == totalHeight)) { return }
                            (viewContent?.layoutParams as FrameLayout.LayoutParams).height = totalHeight
                            viewContent?.requestLayout()
                        } else if (slideOffset == 0f) { //当完全展开和折叠消失时，设置状态栏颜色
                            // 改变状态栏文字的颜色
                            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                            // Collapsed: black status bar, and clearing systemUiVisibility drops
                            // the light-status-bar flag so the icons are light.
                            dialog?.window?.statusBarColor = Color.BLACK
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                dialog?.window?.decorView!!.systemUiVisibility = 0
                            }
                            if (activity != null) {
                                ImmersionBar.with(activity!!).transparentStatusBar().init()
                            }
                            // Assigning isCancelable goes through the overridden setCancelable
                            // below; true installs a touch_outside listener that returns false.
                            this@LivingBottomSheetDialog.isCancelable = true
                            // If the content is already at the peek height, this returns early and
                            // skips the shrink and the delayed appPayHide('1').
                            if ((viewContent?.layoutParams as FrameLayout.LayoutParams).height == this@LivingBottomSheetDialog.height) { return}
                            (viewContent?.layoutParams as FrameLayout.LayoutParams).height = this@LivingBottomSheetDialog.height
                            viewContent?.requestLayout()
                            fragment?.setRobotVisible(false)

                            // The script runs 100 ms later instead of right away, after the
                            // requestLayout above.
                            ViewClickHelper.delay(TimeUnit.MILLISECONDS, 100, DelayDisposableListener {

                            }, DelayCallback {
                                webView?.evaluateJavascript("Hybrid.appPayHide('1')") { }
                            })

                        } else if (slideOffset == 1f) {
                            // slideOffset 表示横跨页面的长度：1=100% 完全展开 0:=0 完全折叠 slideOffset>0 || slideOffset<1 半开半闭
                            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                            // Expanded: white status bar, with the light-status-bar flag giving
                            // dark icons on API 23 and later.
                            dialog?.window?.statusBarColor = Color.WHITE
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                dialog?.window?.decorView!!.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            }
                            (viewContent?.layoutParams as FrameLayout.LayoutParams).height = totalHeight
                            viewContent?.requestLayout()
                            // After 100 ms the page is sent appPayHide('1') and the robot is
                            // shown, only in this fully expanded state.
                            ViewClickHelper.delay(TimeUnit.MILLISECONDS, 100, DelayDisposableListener {

                            }, DelayCallback {
                                webView?.evaluateJavascript("Hybrid.appPayHide('1')") { }
                                fragment?.setRobotVisible(true)
                            })

                        } else if (slideOffset < 0) {
                            if (activity != null) {
                                ImmersionBar.with(activity!!).transparentStatusBar().init()
                            }
                        }
                    }
                    // Only the collapsed state is cancelable; any other offset calls
                    // setCancelable(false), which forwards taps outside the sheet to the activity.
                    this@LivingBottomSheetDialog.isCancelable = slideOffset == 0f
                }
            })
            // On dismiss the header is hidden, the status bar is made transparent again and this
            // fragment is removed, so showing it again needs a new instance.
            bottomSheetDialog?.setOnDismissListener { dialog ->
                Log.e("DialogMore", "dismiss")
                ll_top?.alpha = 0f
                ll_top?.visibility = View.GONE
                if (activity != null) {
                    ImmersionBar.with(activity!!).transparentStatusBar().init()
                }
                fragmentManager?.beginTransaction()?.remove(this@LivingBottomSheetDialog)?.commitAllowingStateLoss()

            }
            // The back icon dismisses the sheet and the right icon triggers sharing in the child
            // fragment.
            ll_top?.findViewById<AppCompatImageView>(R.id.iv_back_)?.setOnClickListener { bottomSheetDialog?.dismiss() }
            ll_top?.findViewById<AppCompatImageView>(R.id.iv_right)?.setOnClickListener { fragment?.shareCommodity() }
            // The child pushes the goods name through this callback into the header title.
            fragment?.setTitleCallback { name -> ll_top?.findViewById<AppCompatTextView>(R.id.tv_goodsTitle)?.text =  name }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    /**
     * START and RESUME are emitted after super, while PAUSE through DETACH are emitted before
     * super, so subscribers are cut off before teardown runs.
     */
    @CallSuper
    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(FragmentEvent.START)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(FragmentEvent.RESUME)
    }

    @CallSuper
    override fun onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE)
        super.onPause()
    }

    @CallSuper
    override fun onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP)
        super.onStop()
    }

    @CallSuper
    override fun onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY)
        super.onDestroy()
    }

    @CallSuper
    override fun onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW)
        super.onDestroyView()
    }

    @CallSuper
    override fun onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH)
        super.onDetach()
    }

    var webView: WebView? = null
    /**
     * The WebView comes from the child fragment and is null if there is no fragment; onSlide only
     * calls scripts on it through null-safe calls.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        webView = fragment?.getWebView2()
    }

    /**
     * super is not called here, so this only swaps the touch_outside listener. The dialog must
     * already exist, or the !! throws.
     */
    override fun setCancelable(cancelable: Boolean) {
        if (!cancelable) {
            // The touch is shifted down by the view's on-screen top plus actionBarHeight and
            // passed to the activity, then consumed. For example, a view top at 80 px turns a y of
            // 300 into 380 before actionBarHeight is added.
            dialog!!.window!!.decorView.findViewById<View>(R.id.touch_outside).setOnTouchListener { view, rawMotionEvent ->
                Log.e("DialogMore", "setOnTouchListener？？？？？？？？？")
                val outLocation = IntArray(2)
                view.getLocationOnScreen(outLocation)
                val resourcesId = TypedValue()
                val actionBarHeight = TypedValue.complexToDimensionPixelSize(
                    resourcesId.data,
                    resources.displayMetrics
                )
                val transformMatrix = Matrix()
                transformMatrix.setTranslate(0f, (outLocation[1] + actionBarHeight).toFloat())
                rawMotionEvent.transform(transformMatrix)
                activity!!.dispatchTouchEvent(rawMotionEvent)
                true
            }
        } else {
            // Returning false leaves outside touches to the default dialog handling.
            dialog!!.window!!.decorView.findViewById<View>(R.id.touch_outside).setOnTouchListener { view, rawMotionEvent -> false }
        }
    }

    var bottomSheetDialog: BottomSheetDialog? = null
    var viewContent: View? = null
    var hideBottom = false
    /**
     * This must be called before the dialog is shown, since onCreateDialog and onCreateView read
     * height, comId and totalHeight. For example, height 1500 with a 120 px navigation bar gives a
     * peek of 1380. On a 1080 px wide screen with ifZMGX set, contentHeight is 1080*9/16 = 607
     * after integer division, so totalHeight is 1380 + 607 minus the header height.
     */
    fun setDialogHeight(height: Int, ll_top: ViewGroup, comId: String): LivingBottomSheetDialog {
        this.height = height - LivingConstants.navigationBarHeight
        this.ll_top = ll_top
        this.comId = comId
        val contentHeight = if (LVDataTransfer.getInstance().dataBean.ifZMGX) CommonUtils2.getScreenWidth() * 9 / 16 else CommonUtils2.getScreenWidth() * 10 / 16
        // Without a notch the header is 54 dp tall with 16 dp top padding; with a notch it is 60
        // dp with 20 dp. The same header height is subtracted from totalHeight in each case.
        if (!NotchUtils.hasNotchScreen(activity)) {
            totalHeight = this.height + contentHeight - CommonUtils2.dp2px(54f)
            (ll_top.layoutParams as RelativeLayout.LayoutParams).height = CommonUtils2.dp2px(54f)
            ll_top.setPadding(CommonUtils2.dp2px(20f), CommonUtils2.dp2px(16f), CommonUtils2.dp2px(20f), 0)
            Log.e("DialogMore", "hasNotchScreen。。不是刘海屏。。。。")
        } else {
            totalHeight = this.height + contentHeight - CommonUtils2.dp2px(60f)
            (ll_top.layoutParams as RelativeLayout.LayoutParams).height = CommonUtils2.dp2px(60f)
            ll_top.setPadding(CommonUtils2.dp2px(20f), CommonUtils2.dp2px(20f), CommonUtils2.dp2px(20f), 0)
            Log.e("DialogMore", "hasNotchScreen。。是刘海屏。。。。")
        }
        return this
    }
}
