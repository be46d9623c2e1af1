/*
 * Shows a bottom-sheet dialog for one-tap login. It reads a JSON string from
 * LoginConfig.oneKeyLoginInfo to fill in a number and a linked privacy line, and it forwards
 * button taps to an IsyLoginCallback set by the host. Each overridden lifecycle callback pushes a
 * FragmentEvent into a BehaviorSubject, so the RxLifecycle bind methods can end streams at a
 * chosen stage. onCreateView inflates and wires the views. onActivityCreated then fetches the
 * BottomSheetBehavior from the view's parent, sets it to full display height and turns drags back
 * into the collapsed state.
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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.evdanix.tool_core.base.BaseClickListener
import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import loginconfig.LoginConfig
import duia.duiaapp.login.R
import duia.duiaapp.login.core.helper.LoginCommonHelper
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONObject

class WauthLoginFragmentDialog : BottomSheetDialogFragment(), LifecycleProvider<FragmentEvent>,
        BaseClickListener {
    /**
     * Replays the latest lifecycle event to new subscribers; it is fed by the lifecycle overrides
     * below and read by lifecycle() and both bind methods.
     */
    private val lifecycleSubject = BehaviorSubject.create<FragmentEvent>()

    /**
     * Receiver of the login actions; while it is null, the safe calls in onClick and
     * doCustomBefore make taps on these buttons do nothing.
     */
    var isyLoginView: IsyLoginCallback? = null
    var wauth_tv_num: TextView? = null
    private var wauth_tv_privacy: TextView? = null
    var wauth_tv_channel: TextView? = null
    var wauth_tv_onekeyLogin: TextView? = null  //立即登录
    var wauth_iv_otherLogin: TextView? = null

    var wauth_privacy_checkbox: CheckBox? = null//隐私协议选择框
    var wauth_checkbox_rootlayout: RelativeLayout? = null
    var wauth_c_onekeyParent: ConstraintLayout? = null
    /**
     * Set by initDataAfterView to HTML with font-color tags and anchors, then handed to
     * LoginCommonHelper.interceptHyperLink.
     */
    var priString: String? = null  //隐私协议信息
    var protocolUrl: String? = null       //协议地址
    /**
     * Assigned in onActivityCreated; until then it is null, so hiddenDialog and onDismiss have no
     * effect.
     */
    var behavior: BottomSheetBehavior<*>? = null

    /**
     * Adds the fragment only when it is not already added and the manager holds no fragment under
     * the same tag, so repeated calls do not stack dialogs; commitNowAllowingStateLoss commits
     * synchronously and does not throw after state has been saved.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            if (manager.findFragmentByTag(tag) == null) {
                val ft: FragmentTransaction = manager.beginTransaction()
                manager.executePendingTransactions()
                ft.add(this, tag)
                ft.commitNowAllowingStateLoss()
            }
        }
    }

    fun hiddenDialog() {
        // Hides the sheet through its behavior instead of removing the fragment.
        behavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    @CallSuper
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        lifecycleSubject.onNext(FragmentEvent.ATTACH)
    }

    /**
     * hide() exposes the subject as a read-only Observable, so callers cannot push events into it.
     */
    override fun lifecycle(): Observable<FragmentEvent> {
        return lifecycleSubject.hide()
    }

    /**
     * Streams composed with this transformer complete when the subject emits the given event.
     */
    override fun <T> bindUntilEvent(event: FragmentEvent): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event)
    }

    /**
     * Completes at the event paired with the one current at bind time; for example, a stream bound
     * after RESUME ends at PAUSE.
     */
    override fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE)
    }

    @CallSuper
    override fun onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    @CallSuper
    override fun onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH)
        super.onDetach()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(FragmentEvent.RESUME)
    }

    @CallSuper
    override fun onPause() {
        // Teardown events are emitted before super and setup events after it, so bound streams
        // start on a ready fragment and stop before it is torn down.
        lifecycleSubject.onNext(FragmentEvent.PAUSE)
        super.onPause()
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(FragmentEvent.START)
    }

    @CallSuper
    override fun onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP)
        super.onStop()
    }


    @CallSuper
    override fun onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW)
        super.onDestroyView()
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val inflate = LayoutInflater.from(context).inflate(R.layout.fragment_wauth_onekey_login, container, false)
        wauth_c_onekeyParent = inflate.findViewById(R.id.wauth_c_onekeyParent)

        // Gives the root full width and the activity's height so the sheet can fill the screen.
        inflate.layoutParams = CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, AppUtils.getActivityHeight(activity))

        // ADJUST_NOTHING on both the activity and dialog windows keeps the soft keyboard from
        // resizing or panning the sheet.
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        if (dialog!!.window != null) {
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        // Needs the inflated view; besides looking up the child views, it also parses the login
        // info and attaches the click listeners.
        initView(inflate)

        return inflate
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the base dialog when no context is attached; otherwise it builds a
        // BottomSheetDialog with the transparent style.
        val dialog =
                if (context == null) {
                    super.onCreateDialog(savedInstanceState)
                } else {
                    BottomSheetDialog(context!!, R.style.TransparentBottomSheetStyle)

                }
        return dialog
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view?.run {

            // The sheet container is the parent of this view, and it exists only once the view is
            // inside the dialog, which is why this runs here and not in onCreateView.
            val parent = view!!.parent as View
            behavior = BottomSheetBehavior.from(parent)
            behavior?.let {
                // A peek height equal to the display height makes the collapsed state show the
                // whole sheet.
                it.peekHeight = AppUtils.getDisplayHeight()
            }
            dialog!!.setCanceledOnTouchOutside(false)
            // Back finishes the host activity; returning false still leaves the key to the
            // dialog's normal handling.
            dialog!!.setOnKeyListener(DialogInterface.OnKeyListener { _, _, event ->
                if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
                    activity?.finish()
                }
                return@OnKeyListener false

            })
            behavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    Log.d("BottomSheet", "newState=$newState")
                    when (newState) {
                        // Any drag is reset to collapsed, so the user cannot swipe the sheet away.
                        BottomSheetBehavior.STATE_DRAGGING -> behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    Log.d("BottomSheet", "onSlide=$slideOffset")

                }
            })

        }
        // Routes dismiss events to onDismiss below, which also hides the sheet through the
        // behavior.
        dialog!!.setOnDismissListener(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        behavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    private fun initView(view: View) {
        wauth_tv_num = view.findViewById(R.id.wauth_tv_num)
        wauth_tv_onekeyLogin = view.findViewById(R.id.wauth_tv_onekeyLogin)
        wauth_iv_otherLogin = view.findViewById(R.id.wauth_iv_otherLogin)
        wauth_privacy_checkbox = view.findViewById(R.id.wauth_privacy_checkbox)
        wauth_checkbox_rootlayout = view.findViewById(R.id.wauth_checkbox_rootlayout)
        wauth_tv_privacy = view.findViewById(R.id.wauth_tv_privacy)
        wauth_tv_channel = view.findViewById(R.id.wauth_tv_channel)
        initDataAfterView()
    }

    private fun initDataAfterView() {

        try {
            Log.e("LoginActivity", ">>>>>>>>>>>>>>>>>>>>>>>>>>>" + LoginConfig.oneKeyLoginInfo)
            // A parse failure jumps to the catch, leaving the number and privacy text unset, while
            // the click listeners after the try are still attached.
            val jsonObject = JSONObject(LoginConfig.oneKeyLoginInfo)
            val number = jsonObject.optString("number")

            val protocolName = jsonObject.optString("protocolName")

            protocolUrl = jsonObject.optString("protocolUrl")

            // The protocolName from the JSON links to protocolUrl and is followed by two fixed
            // agreement links; each link uses the login text color, nested inside the base privacy
            // color.
            priString =
                "<font color=${resources.getColor(R.color
                    .cl_onekey_basePrivacy)}>登录即表同意<font color=${resources.getColor(R.color
                    .cl_onekey_logintextcolor)}><a href= " + protocolUrl + ">$protocolName</a ></font>以及<font " + "color=${resources.getColor(R.color.cl_onekey_logintextcolor)}><a href=\"https://www.company.example/userAgreement\">用户注册协议</a ></font>和<font color=${resources.getColor(R.color.cl_onekey_logintextcolor)}><a href=\"https://www.company.example/policy\">隐私条款</a ></font>                  " + "</font>"
            if (protocolName.contains("联通")) {
            } else if (protocolName.contains("天翼")) {
            } else if (protocolName.contains("电信")) {
            } else if (protocolName.contains("移动")) {
            }
            wauth_tv_num?.text = number
            // A missing view throws here and is caught below; priString was set just above, so it
            // is non-null.
            LoginCommonHelper.interceptHyperLink(wauth_tv_privacy!!, priString!!)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Placed outside the try so the buttons still respond when the JSON could not be parsed.
        ViewClickHelper.setClickListener(wauth_tv_onekeyLogin, this)
        ViewClickHelper.setClickListener(wauth_checkbox_rootlayout, this)
        ViewClickHelper.setClickListener(wauth_iv_otherLogin, this)
    }


    /**
     * Routes taps by view id. One-key login passes through doCustomBefore first, other-login goes
     * straight to the callback, and the checkbox row flips the checkbox so the whole row acts as
     * its tap area.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.wauth_tv_onekeyLogin -> {
                if (doCustomBefore()) {
                    isyLoginView?.onOneKeyLogin()
                }
            }
            R.id.wauth_iv_otherLogin -> {
                isyLoginView?.onOtherLogin()
            }
            R.id.wauth_checkbox_rootlayout -> {

                // 直接在CheckBox中勾上或去掉勾
                if (wauth_privacy_checkbox!!.isChecked) {
                    wauth_privacy_checkbox ?: return
                    wauth_privacy_checkbox!!.isChecked = false;
                } else {
                    wauth_privacy_checkbox!!.isChecked = true;

                }
            }

        }

    }

    /**
     * Returns true only when the network is connected and the privacy box is checked; the network
     * check comes first, so an offline user sees the toast even when the box is unchecked.
     */
    private fun doCustomBefore(): Boolean {
        //网络拦截
        if (!AppUtils.isNetworkConnected()) {
            ToastHelper.showToast(AppContextHelper.getAppContext().getString(R.string.toast_d_login_nonetwork))
            return false
        }
        //保护协议点击拦截
        if (!wauth_privacy_checkbox!!.isChecked) {
            isyLoginView?.onPrivacyUnchecked()
            return false
        }
        return true
    }


    private fun setClickable(clickable: Boolean, vararg views: TextView) {
        for (v in views) {
            v.isClickable = clickable;
        }
    }

    private fun setSelected(select: Boolean, vararg views: TextView) {
        for (v in views) {
            v.isSelected = select;
        }
    }

    /**
     * 自定义登录流程
     */
    fun setCustomLoginCallback(isyLoginView: IsyLoginCallback?) {
        // onClick reads this field at tap time, so it can be set before or after show.
        this.isyLoginView = isyLoginView
    }


}
