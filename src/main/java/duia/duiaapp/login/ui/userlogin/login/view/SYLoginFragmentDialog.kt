/*
 * Shows a bottom-sheet dialog for one-tap login. It inflates a fixed-height layout and fills in
 * the phone number, an authentication-provider line and a privacy text from the JSON in
 * LoginConfig.logResultJson. User actions go to an IsyLoginCallback set through
 * setCustomLoginCallback, and each callback call is skipped while that field is null. Every
 * fragment lifecycle callback pushes the matching FragmentEvent into a BehaviorSubject, so Rx
 * streams can be bound with bindUntilEvent or bindToLifecycle. The view is built in onCreateView;
 * onActivityCreated then wraps its parent in a BottomSheetBehavior, which hiddenDialog and
 * onDismiss use to hide the sheet.
 */
package duia.duiaapp.login.ui.userlogin.login.view

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.evdanix.tool_core.base.BaseClickListener
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.utils.CommonUtils2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsImpl
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid

import duia.duiaapp.login.R
import duia.duiaapp.login.core.helper.LoginCommonHelper

import loginconfig.LoginConfig

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import org.json.JSONObject

class SYLoginFragmentDialog : BottomSheetDialogFragment(),AndroidExtensions by AndroidExtensionsImpl(), LifecycleProvider<FragmentEvent>, BaseClickListener {
    /**
     * Holds the latest lifecycle event; a BehaviorSubject replays the current event to each new
     * subscriber, so a stream bound late still starts from the present stage.
     */
    private val lifecycleSubject: BehaviorSubject<FragmentEvent> = BehaviorSubject.create<FragmentEvent>()
    var sy_tv_close: TextView? = null
    var sy_tv_num: TextView? = null
    var sy_tv_onekeyLogin: TextView? = null
    var sy_iv_otherLogin: ImageView? = null
    var sy_privacy_checkbox: CheckBox? = null
    var sy_checkbox_rootlayout: RelativeLayout? = null
    var sy_c_onekeyParent: ConstraintLayout? = null
    private var sy_tv_privacy: TextView? = null
    var sy_tv_channel: TextView? = null

    var protocolUrl: String? = null
    var priString: String? = null

    /**
     * Set in onActivityCreated from the view's parent and null before that, so hiddenDialog and
     * onDismiss do nothing until then.
     */
    var behavior:BottomSheetBehavior<*>? = null
    var isyLoginView: IsyLoginCallback? = null


    override fun lifecycle(): Observable<FragmentEvent> {
        // hide() hands out a plain Observable, so callers can read events but cannot emit them.
        return lifecycleSubject.hide()
    }
    override fun <T> bindUntilEvent(event: FragmentEvent): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event)
    }
    /**
     * The ending event is derived from the last emitted one; for example, a stream subscribed
     * after START completes at STOP, and one subscribed after RESUME completes at PAUSE.
     */
    override fun <T> bindToLifecycle() = RxLifecycleAndroid.bindFragment<T>(lifecycleSubject)

    @CallSuper
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        lifecycleSubject.onNext(FragmentEvent.ATTACH)
    }
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE)
    }

    /**
     * Teardown events (PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH) are emitted before super, so
     * bound streams end while the fragment is still intact. Setup events are emitted after super.
     */
    @CallSuper
    override fun onDestroy() {
        val lifecycleSubject = lifecycleSubject
        lifecycleSubject.onNext(FragmentEvent.DESTROY)
        super.onDestroy()
    }
    @CallSuper
    override fun onDetach() {
        val lifecycleSubject = lifecycleSubject
        lifecycleSubject.onNext(FragmentEvent.DETACH)
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Moves the behaviour to hidden as well, so the sheet state matches the dismissed dialog.
        behavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    @CallSuper
    override fun onPause() {
        val lifecycleSubject = lifecycleSubject
        lifecycleSubject.onNext(FragmentEvent.PAUSE)
        super.onPause()
    }
    @CallSuper
    override fun onResume() {
        super.onResume()
        val lifecycleSubject = lifecycleSubject
        lifecycleSubject.onNext(FragmentEvent.RESUME)
    }
    @CallSuper
    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(FragmentEvent.START)

    }
    @CallSuper
    override fun onStop() {
        val lifecycleSubject = lifecycleSubject
        lifecycleSubject.onNext(FragmentEvent.STOP)
        super.onStop()
    }
    @CallSuper
    override fun onDestroyView() {
        val lifecycleSubject = lifecycleSubject
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW)
        super.onDestroyView()
    }
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW)

    }

    /**
     * 隐藏
     * */
    fun hiddenDialog(){
        behavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 创建BottomSheetDialog
        return if (context == null) {
            super.onCreateDialog(savedInstanceState)
        } else BottomSheetDialog(context!!, R.style.TransparentBottomSheetStyle)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The container is used only for layout parameters; false keeps the view unattached, as
        // onCreateView requires.
        val v = LayoutInflater.from(context).inflate(R.layout.fragment_sy_onekey_login, container, false)
        sy_c_onekeyParent = v.findViewById(R.id.sy_c_onekeyParent)
        // Fixed height of 370dp converted to pixels; at density 3.0 this is 1110 px.
        // CoordinatorLayout params are used because the bottom sheet is hosted in a
        // CoordinatorLayout.
        v.layoutParams = CoordinatorLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (370 *context!!.resources.displayMetrics.density).toInt()
        )
        // Adjust-nothing is set on both the activity and the dialog window, so a soft keyboard
        // neither resizes nor pans the sheet.
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        if (dialog!!.window != null) {
            dialog!!.window!!.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            )
        }
        // The fields and click listeners are set before the view is returned.
        initView(v)
        return v
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (view != null) {
            // The sheet container is the view's parent; BottomSheetBehavior.from throws if that
            // parent carries no bottom-sheet behaviour.
            behavior = BottomSheetBehavior.from(view!!.parent as View)
            // Peek height is 400dp, which is 1200 px at density 3.0. This is taller than the 370dp
            // view, so the collapsed sheet shows the whole view.
            behavior?.peekHeight=(400 * context!!.resources.displayMetrics.density).toInt()
            // 设置消失方式
            dialog!!.setCanceledOnTouchOutside(false)
            // The back key finishes the host activity. The key action is not checked, so this runs
            // for both key-down and key-up. Returning false leaves the dialog's own back handling
            // in place.
            dialog!!.setOnKeyListener { dialog, keyCode, event ->
                if (event != null) {
                    if (event.keyCode== KeyEvent.KEYCODE_BACK){
                        activity?.finish()
                    }
                }
                false
            }

            // 拖动时恢复为折叠状态
            behavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(view: View, newState: Int) {
                    Log.d("BottomSheet", "newState=$newState")
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    }
                }

                override fun onSlide(view: View, slideOffset: Float) {
                    Log.d("BottomSheet", "onSlide=$slideOffset")
                }
            })
        }
        // Set even when the view is null, so onDismiss above always runs when the dialog closes.
        dialog!!.setOnDismissListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the dialog only if this fragment is not yet added and no fragment has the same tag,
        // so repeated calls do not stack dialogs.
        if (!isAdded && manager.findFragmentByTag(tag) == null) {
            val transaction: FragmentTransaction = manager.beginTransaction()
            manager.executePendingTransactions()
            transaction.add(this, tag)
            // Commits synchronously and is allowed after the host's state is saved, so the dialog
            // is attached when show returns.
            transaction.commitNowAllowingStateLoss()
        }
    }


    private fun initView(view: View) {
        sy_tv_close = view.findViewById(R.id.sy_tv_close)
        sy_tv_num = view.findViewById(R.id.sy_tv_num)
        sy_tv_onekeyLogin = view.findViewById(R.id.sy_tv_onekeyLogin)
        sy_iv_otherLogin = view.findViewById(R.id.sy_iv_otherLogin)
        sy_privacy_checkbox = view.findViewById(R.id.sy_privacy_checkbox)
        sy_checkbox_rootlayout = view.findViewById(R.id.sy_checkbox_rootlayout)
        sy_tv_privacy = view.findViewById(R.id.sy_tv_privacy)
        sy_tv_channel = view.findViewById(R.id.sy_tv_channel)
        initDataAfterView()
    }

    private fun initDataAfterView() {
        // optString yields an empty string for a missing key. Any exception, such as malformed
        // JSON or a null privacy view, is caught and logged, so the click listeners below are
        // still installed.
        try {
            Log.e("LoginActivity",">>>>>>>>>>>>>>>>>>>>>>>>>>>"+ LoginConfig.logResultJson)
            val result = JSONObject(LoginConfig.logResultJson)
            var content = result.optString("number")
            var desc = result.optString("protocolName")
            protocolUrl= result.optString("protocolUrl")
            // Builds HTML with the protocol link from the JSON and two fixed links. Colours are
            // written as the decimal ints that getColor returns.
            priString =  "<font color=" +resources.getColor(R.color.cl_onekey_basePrivacy) + ">"+"登录即表同意<font color="+resources.getColor(R.color.cl_onekey_logintextcolor) +"><a href= "+protocolUrl+">"+desc+"</a ></font>以及<font color="+resources.getColor(R.color.cl_onekey_logintextcolor)+"><a href=\"https://list.loginapp.example/userAgreement\">用户注册协议</a ></font>和<font color="+resources.getColor(R.color.cl_onekey_logintextcolor)+"><a href=\"https://list.loginapp.example/policy\">隐私条款</a ></font>                  </font>"

            // Replaces the protocol name with a provider line picked by the first operator keyword
            // it contains. A name with no keyword is shown unchanged.
            if (desc.contains("联通")) {
                desc = "中国联通提供认证服务"
            } else if (desc.contains("天翼")) {
                desc="天翼账号提供认证服务"
            } else if (desc.contains("电信")) {
                desc = "天翼账号提供认证服务"
            } else if (desc.contains("移动")) {
                desc = "中国移动提供认证服务"
            }
            if(sy_tv_num!=null)
                sy_tv_num?.text = content
            if(sy_tv_channel!=null)
                sy_tv_channel?.text = desc
            LoginCommonHelper.interceptHyperLink(sy_tv_privacy!!,priString!!)
        }catch (e:Exception){
            e.printStackTrace()
        }

        // Close gets its own helper, but all four views report to onClick below.
        ViewClickHelper.setOnCloseClickListener(sy_tv_close, this)
        ViewClickHelper.setOnClickListener(sy_tv_onekeyLogin, this)
        ViewClickHelper.setOnClickListener(sy_checkbox_rootlayout, this)
        ViewClickHelper.setOnClickListener(sy_iv_otherLogin, this)
    }




    override fun onClick(v: View) {
        when (v.id) {
            // Dismisses without regard to saved state, then asks the callback to finish.
            R.id.sy_tv_close -> {
                dismissAllowingStateLoss()
                isyLoginView?.finish()
            }
            R.id.sy_tv_onekeyLogin -> {
                // Login proceeds only when doCustomBefore returns true.
                if (doCustomBefore()) {
                    isyLoginView?.onOneKeyLogin()
                }
            }
            R.id.sy_iv_otherLogin -> {
                isyLoginView?.onOtherLogin()
            }
            R.id.sy_checkbox_rootlayout -> {
                // A tap anywhere on the row toggles the checkbox, so the whole row acts as its
                // touch area.
                if (sy_privacy_checkbox!!.isChecked) {
                    sy_privacy_checkbox?.isChecked = false
                } else sy_privacy_checkbox!!.isChecked = true
            }
        }

    }

    fun setCustomLoginCallback(callback: IsyLoginCallback?) {
        isyLoginView = callback
    }

    /**
     * @return 为false时拦截事件
     */
    private fun doCustomBefore(): Boolean {
        // The network check runs first. For example, when offline with the box unchecked, only the
        // no-network toast appears and onPrivacyUnchecked is not called.
        if (!CommonUtils2.hasNetwork()) {
            ToastHelper.showToast(AppContextHelper.getContext().getString(R.string.toast_d_login_nonetwork))
            return false
        }
        // A non-null return means the privacy box was ticked; otherwise the callback is told and
        // the login tap is blocked.
        if (!sy_privacy_checkbox!!.isChecked) {
            isyLoginView?.onPrivacyUnchecked()
            return false
        }
        return true
    }

    /**
     * Applies the flag to every view passed; with no views it does nothing.
     */
    private fun setClickable(clickable: Boolean, vararg views: TextView) {
        for (v in views) {
            v.isClickable = clickable
        }
    }

    private fun setSelected(selected: Boolean, vararg views: TextView) {
        for (v in views) {
            v.isSelected = selected
        }
    }


}
