/*
 * Hosts the privacy guide dialog inside a fragment and uses the configured PrivacyStateGetter to
 * decide whether to show it or to run the initializer at once. onCreateView either reuses or shows
 * a PrivacyGuideDialog in the child fragment manager and listens for its dismissal, or it calls
 * onAgree directly. On dismissal the getter is checked again, so init runs only after the getter
 * stops asking for privacy. While started, the fragment is registered on the default EventBus and
 * consumes sticky agree and exit events; the exit event ends the app.
 */
package com.evdanix.privacyguide.tools

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.evdanix.privacyguide.PrivacyGuide
import com.evdanix.privacyguide.PrivacyResult
import duia.duiaapp.login.core.view.AgreeEvent
import duia.duiaapp.login.core.view.AppExitEvent
import duia.duiaapp.login.core.view.PrivacyGuideDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

class PrivacyFragment: Fragment(), DialogInterface.OnDismissListener {

    /**
     * Holds the dialog in childFragmentManager; it stays null until onCreateView finds or creates
     * one.
     */
    private var mPrivacyGuideDialog: PrivacyGuideDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val initializer = PrivacyGuide.INSTANCE.mInitializer
        val getter = initializer?.mPrivacyStateGetter
        // If the initializer or its getter is missing, the screen is skipped and onAgree runs
        // straight away.
        if (initializer != null && getter != null && getter.shouldToPrivacy()) {
            // Reuses a dialog that childFragmentManager already holds, for example one restored
            // after recreation, instead of showing a second one.
            mPrivacyGuideDialog = childFragmentManager.fragments.firstOrNull { it is PrivacyGuideDialog } as? PrivacyGuideDialog

            if (mPrivacyGuideDialog == null) {
                mPrivacyGuideDialog = PrivacyGuideDialog.newInstance()
                mPrivacyGuideDialog?.show(childFragmentManager, PrivacyGuideDialog::class.java.name)
            }
            // The listener is set on a found dialog as well as a new one, so either kind reports
            // its dismissal here.
            mPrivacyGuideDialog?.setDismissListener(this)
        } else {
            onAgree()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Runs the initializer's init first, then tells the host activity if it implements
     * PrivacyResult.
     */
    private fun onAgree() {
        PrivacyGuide.INSTANCE.mInitializer?.invokeInit()
        // requireActivity throws IllegalStateException when the fragment is not attached; that
        // case is swallowed, so only the init step runs.
        try {
            requireActivity().let {
                if (it is PrivacyResult) {
                    it.onAgree()
                }
            }
        } catch (ignore: Exception) {}
    }

    /**
     * 同意
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAgree(event: AgreeEvent?) {
        //事件消费
        EventBus.getDefault().removeStickyEvent(AgreeEvent::class.java)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        val initializer = PrivacyGuide.INSTANCE.mInitializer
        val getter = initializer?.mPrivacyStateGetter
        // If the dialog is dismissed while the getter still asks for privacy, init does not run.
        if (initializer != null && getter != null && getter.shouldToPrivacy()) {
            return
        }
        // A null dialog argument leads to no init.
        dialog?.let {
            onAgree()
        }
    }

    /**
     * 不同意
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onExit(event: AppExitEvent?) {
        //事件消费
        EventBus.getDefault().removeStickyEvent(AppExitEvent::class.java)
        // The sticky event has already been removed, so a later registration is not handed it
        // again.
        AppUtils.exitApp()
    }

    override fun onStart() {
        super.onStart()
        // Events are handled only between onStart and onStop; a sticky event posted while stopped
        // is delivered on the next register.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

}
