/*
 * Ties RxJava subscriptions to the fragment's lifetime, reapplies its hidden or shown state after
 * recreation, and drives an optional empty-state hint panel. setHintContainer must run once the
 * view exists: it inflates the hint layout and caches its views. displayEmpty and hideEmpty then
 * only fill and toggle those cached views, and do nothing while they are null.
 */
package com.android.duia.courses

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.android.duia.courses.uitls.PackageUtils
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsImpl
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.scwang.smartrefresh.layout.api.RefreshHeader

/**
 * AndroidExtensions calls are delegated to an AndroidExtensionsImpl created for each fragment.
 */
abstract class BaseFragment : Fragment(),AndroidExtensions by AndroidExtensionsImpl() {
    /**
     * Holds every subscription passed to addDisposable so that onDestroy can dispose them all
     * together.
     */
    private val compositeDisposables = CompositeDisposable()
    private var hintImage: ImageView? = null
    private var hintText: TextView? = null
    private var hintAction: TextView? = null
    private var hintLayout: ConstraintLayout? = null
    var refreshHeader : RefreshHeader?= null
    private var isViewCreated: Boolean = false
    private var include_c_goduia: ConstraintLayout? = null
    companion object {
        const val STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN"
    }
    protected fun addDisposable(disposable: Disposable) {
        compositeDisposables.add(disposable)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Disposal is skipped when nothing was added. Once the composite is disposed, any later
        // add disposes the new item at once.
        if (compositeDisposables.size() > 0)
            compositeDisposables.dispose()
    }

    /**
     * The action label changes only when actionText is non-null, so otherwise the previous label
     * stays. A null action hides the action view. existAvailableSysClass affects only
     * include_c_goduia.
     */
    open fun displayEmpty(
            @DrawableRes image: Int,
            @StringRes text: Int,
            @StringRes actionText: Int?=null,
            action: (() -> Unit)?=null,
            existAvailableSysClass : Boolean? = false
    ) {
        hintImage?.setImageResource(image)
        hintText?.text = getString(text)
        if(actionText!=null){
            hintAction?.text= getString(actionText)
        }
        if (action==null) {
            hintAction?.visibility = View.GONE
        } else{
            hintAction?.visibility = View.VISIBLE
            // Replaces the listener from any earlier call, so only the latest action fires.
            hintAction?.setOnClickListener { action() }
        }
        hintLayout?.visibility = View.VISIBLE
        // The parameter is nullable, so it is compared with true, and null acts like false.
        if(existAvailableSysClass == true){
            include_c_goduia?.visibility = View.VISIBLE
        }else{
            include_c_goduia?.visibility = View.GONE
        }

        // The listener is attached on every call, even while the view is gone. It opens the
        // external app's splash activity if that app is installed, and otherwise its market page.
        include_c_goduia?.setOnClickListener{
            activity?.let {
                if (PackageUtils.isInstalled(it,"com.evdanix.duiaapp")) {
                    val intent = Intent()
                    val cn = ComponentName("com.evdanix.duiaapp", "com.evdanix.duiaapp.splash.SplashActivity")
                    intent.component = cn
                    startActivity(intent)
                }else{
                    PackageUtils.startMarket(it,"com.evdanix.duiaapp")
                }

            }

        }
    }

    abstract fun refresh()

    abstract fun getTitle(): String
    /**
     * Saves the hidden flag so that onViewCreated can reapply it after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        // Only a recreated fragment has a bundle. The saved flag is reapplied in a new
        // transaction, so a fragment saved as hidden is hidden again.
        if (savedInstanceState != null) {
            val isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN)
            val ft = fragmentManager?.beginTransaction()
            if (isSupportHidden) {
                ft?.hide(this)
            } else {
                ft?.show(this)
            }
            ft?.commit()
        }
    }

    protected fun hideEmpty() {
        hintLayout?.visibility = View.GONE
    }

    /**
     * Searches the whole fragment view, so it returns null before onCreateView or when the
     * container id is absent.
     */
    protected fun setHintContainer(@IdRes container: Int) : ConstraintLayout?{
        try {
            view?.findViewById<ViewGroup>(container)?.let {
                it.addView(LayoutInflater.from(it.context).inflate(R.layout.ssx_course_layout_empty_hint,it, false))
                hintLayout = view?.findViewById(R.id.ssx_course_cl_empty_hint)
                hintImage = view?.findViewById(R.id.ssx_course_iv_empty)
                hintText = view?.findViewById(R.id.ssx_course_tv_empty_hint)
                hintAction = view?.findViewById(R.id.ssx_course_tv_empty_action)
                hintLayout?.visibility = View.GONE
                include_c_goduia = view?.findViewById(R.id.include_c_goduia)
            }
        } catch (e: Exception) { e.printStackTrace() }
        return hintLayout

    }
}
