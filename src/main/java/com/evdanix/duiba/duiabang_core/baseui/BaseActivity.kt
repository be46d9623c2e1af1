/*
 * Base activity that wraps each screen in a shared outer layout, sets up the status bar, registers
 * with EventBus and records page analytics. onCreate inflates the base layout and places the
 * subclass layout from setLayoutRes inside the BaseOuterLayer. It then calls handleView before
 * business, so subclasses wire their views before running their logic. The BaseOuterLayer also
 * shows the page loading and empty-state overlays through showProgress and showEmpty, while a
 * separate lazily built Dialog serves as the progress popup. Touches outside a focused EditText
 * hide the soft keyboard unless KeyBoardOutClose is overridden to return false.
 */
package com.evdanix.duiba.duiabang_core.baseui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.slidingpanelayout.widget.SlidingPaneLayout

import com.evdanix.duiba.base_core.api.xlog.XlogApi
import com.evdanix.duiba.duiabang_core.R
import com.evdanix.duiba.duiabang_core.bean.BaseSubstituteEnum
import com.evdanix.duiba.duiabang_core.view.BaseOuterLayer
import com.evdanix.duiba.duiabang_core.view.LoadingDialog
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mars.xlog.Log
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.umeng.analytics.MobclickAgent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call

/**
 * 基本的Activity
 */

abstract class BaseActivity : RxAppCompatActivity(),
  com.cytavel.kace.AndroidExtensions by com.cytavel.kace.AndroidExtensionsImpl(),
  ViewClickLister,
  SlidingPaneLayout.PanelSlideListener {


  internal var retrofitCall: List<Call<*>>? = null
  var mProgressDialog: LoadingDialog?
    get() = null
    set(value) {}
  protected var mImmersionBar: ImmersionBar? = null

  /**
   * Opening the sliding panel finishes the activity with no exit animation, so a full swipe acts
   * like back.
   */
  override fun onPanelOpened(panel: View) {
    finish()
    overridePendingTransition(0,0)
  }
  override fun onPanelClosed(panel: View) {}
  override fun onPanelSlide(panel: View, slideOffset: Float) {}
  val TAG_ = javaClass.simpleName
  val currentContext: Context
    get() = applicationContext
  private fun initSwipeBackFinish() {}
  @Subscribe(threadMode = ThreadMode.POSTING, sticky = true, priority = 0)
  fun basegetEvent(content: String) { }

  //用来设置布局
  abstract fun setLayoutRes(): Int


  //用来书写view的点击事件和其他view事件
  abstract fun handleView()


  //书写业务
  abstract fun business()


  override fun onCreate(savedInstanceState: Bundle?) {
    Log.e(TAG_, "onCreate")
    super.onCreate(savedInstanceState)
    setContentView(R.layout.duiabang_activity_base)
    // The cast is nullable, so if the base layout has no view with this id the subclass layout is
    // simply not added.
    val baseOutLayer = findViewById<View>(R.id.baseOutLayer) as BaseOuterLayer?
    baseOutLayer?.setContentView(this, setLayoutRes())
    val i = Build.VERSION.SDK_INT
    val deviceModel = Build.MODEL//设备型号
    android.util.Log.e("xinhao", "" + deviceModel)
    // The match is case-sensitive, so a model string containing "vivo" or "OPPO" on API 22 skips
    // the immersion bar, while the same model on API 23, or any other model on any level, gets it.
    val isBangs = deviceModel.contains("vivo") || deviceModel.contains("OPPO")
    if((isBangs) && (i < 23)) {
    }else {
      initImmersionBar()
    }

    // Registering before the post below means this activity's own String subscriber also receives
    // "0"; the isRegistered check avoids a second register, which EventBus rejects with an
    // exception.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
    EventBus.getDefault().post("0")
    handleView()
    business()
  }



  override fun onRestart() {
    super.onRestart()
    Log.e(TAG_, "onRestart")

  }


  override fun onResume() {
    super.onResume()
    Log.e(TAG_, "onResume")
    //友盟
    MobclickAgent.onPageStart(this.localClassName + "")
    MobclickAgent.onResume(applicationContext)
    XlogApi.e("PagePathResume", this.localClassName)
  }


  override fun onPause() {
    super.onPause()
    Log.e(TAG_, "onPause")
    //友盟
    MobclickAgent.onPageEnd(this.localClassName + "")
    MobclickAgent.onPause(applicationContext)
    XlogApi.e("PagePathPause", this.localClassName)

  }

  override fun onStart() {
    super.onStart()
    Log.e(TAG_, "onStart")

  }

  override fun onDestroy() {
    super.onDestroy()
    Log.e(TAG_, "onDestroy")
    progressDialog?.dismiss()
    //解绑
    mImmersionBar = null
    // Pairs with the registration in onCreate.
    EventBus.getDefault().unregister(this)

  }

  //Activity 滑动返回
  protected open fun isSupportSwipeBack(): Boolean {
    return true
  }

  open fun KeyBoardOutClose(): Boolean {
    return true
  }

  /**
   * Returns true only for a focused EditText whose window bounds exclude the touch. Example: a
   * field at (100,200) sized 300 by 50 keeps the keyboard for a tap at (150,220) but hides it for
   * (50,220). The comparisons are strict, so a tap exactly on an edge counts as outside.
   */
  private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
    if (v != null && v is EditText) {
      val l = intArrayOf(0, 0)
      v.getLocationInWindow(l)
      val left = l[0]
      val top = l[1]
      val bottom = top + v.height
      val right = left + v.width
      return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
    }
    return false
  }

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    // Only ACTION_DOWN is checked, and the event always goes on to super, so hiding the keyboard
    // never consumes the touch.
    if (KeyBoardOutClose() && ev.action == MotionEvent.ACTION_DOWN) {
      val v = currentFocus
      //隐藏键盘
      if (isShouldHideKeyboard(v, ev)) {
        val imm =
          getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
      }
    }
    return super.dispatchTouchEvent(ev)
  }

  /**
   * 显示记载控件
   */
  fun showProgress() {
    findViewById<BaseOuterLayer>(R.id.baseOutLayer).showEmptyUi(BaseSubstituteEnum.loadingwithpage,null)
  }

  /**
   * 移除加载控件
   */
  fun hideProgress() {
    findViewById<BaseOuterLayer>(R.id.baseOutLayer).dismissEmptyUi()
  }


  /**
   * Declared as a member extension, so it can be called only inside this class or its subclasses,
   * and it adds the fragment through inTransaction.
   */
  fun AppCompatActivity.addFragment(fragment: Fragment, frameId: Int) {
    val fragmentManager = supportFragmentManager
    fragmentManager.inTransaction { add(frameId, fragment) }
  }



  /**
   * Runs the given edits on a new transaction and then commits it. Without the commit none of the
   * edits would apply, and commit schedules the change rather than applying it at once.
   */
  inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> Unit) {
    val fragmentTransaction = beginTransaction()
    fragmentTransaction.func()
    fragmentTransaction.commit()
  }

  /**
   * Any value of -1 or below, including the default, selects R.color.bang_color4. For example,
   * initImmersionBar() uses bang_color4, while initImmersionBar(R.color.x) passes R.color.x
   * through unchanged.
   */
  open fun initImmersionBar(statusBarColor:Int = -1){
    mImmersionBar = ImmersionBar.with(this)
    mImmersionBar
      ?.fitsSystemWindows(true)  //解决软键盘与底部输入框冲突问题,解决软件盘底部输入框没有沉浸
      ?.statusBarDarkFont(true, 0.2f)//默认状态栏字体颜色为黑色0
      ?.statusBarColor(if(statusBarColor<=-1) R.color.bang_color4 else statusBarColor)
      ?.navigationBarEnable(false)
      ?.keyboardEnable(false)//解决软键盘与底部输入框冲突问题
      ?.init()
  }
  fun showProgressDialog(content: String? = null) {
    // Built only on the first call and reused afterward, so listeners and layout are set once.
    if (progressDialog == null) {
      progressDialog = Dialog(this, R.style.KjbLibActionSheetDialogStyle).apply {
        setCanceledOnTouchOutside(false)
      }
      progressDialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
          // The home and search keys are consumed while the dialog is showing; the back key
          // still cancels it because it is cancelable.
          if (keyCode == KeyEvent.KEYCODE_HOME) {//Home键
            return true
          } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {//搜索
            return true
          } else {
            return false
          }
        }

      })
      progressDialog?.setCancelable(true)
      progressDialog?.setContentView(R.layout.duiabang_dialog_loading_process)
    }
    try {
      // The isShowing check avoids showing an already visible dialog, and any exception from show
      // is printed rather than propagated.
      if (!progressDialog!!.isShowing) {
        progressDialog?.show()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }

  }

  var progressDialog: Dialog? =null

  /**
   * Also clears the BaseOuterLayer overlay, so one call ends both the popup and the page loading
   * UI.
   */
  fun dismissProgressDialog() {
    if(progressDialog!=null){
      if (progressDialog!!.isShowing()) {
        try {
          progressDialog?.dismiss()
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
    findViewById<BaseOuterLayer>(R.id.baseOutLayer).dismissEmptyUi()

  }

  fun showEmpty(
    symbol: BaseSubstituteEnum,
    onClickAnswer:  ((BaseSubstituteEnum) -> Unit)?=null
  ) {
    // The loading symbol goes through showProgress, which shows loadingwithpage and drops
    // onClickAnswer. Every other symbol is passed to the layer together with the callback.
    if (symbol === BaseSubstituteEnum.loading) {
      showProgress()
    } else //noinspection ConstantConditions
      findViewById<BaseOuterLayer>(R.id.baseOutLayer).showEmptyUi(symbol,onClickAnswer)
  }

  fun dismissEmpty() {
    //noinspection ConstantConditions
      findViewById<BaseOuterLayer>(R.id.baseOutLayer).dismissEmptyUi()
      // This clears the same layer that the line above already cleared.
      hideProgress()
  }
}
