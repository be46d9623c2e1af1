package duia.living.sdk.core.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.evdanix.tool_core.helper.BaseDialogHelper
import duia.living.sdk.R
import duia.living.sdk.core.helper.jump.LVDataTransfer

/**
 * The full-screen player's lock: a transparent layer with the lock button. A tap toggles the
 * room's lock state (1 unlocked, 2 locked) and tells the player; unlocking closes the layer.
 */
class LivingScreenLockDialog : BaseDialogHelper() {

    fun interface LockStatus {
        fun lock(status: Int)
    }

    private var lockStatus: LockStatus? = null
    private var ivLock: ImageView? = null

    override fun createView(context: Context?, inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.living_dialog_screen_lock, container, false)
        ivLock = view.findViewById(R.id.iv_dialog_screen_lock)
        showState()
        ivLock?.setOnClickListener {
            val data = LVDataTransfer.getInstance().dataBean
            data.screenLockState = if (data.screenLockState == 2) 1 else 2
            showState()
            lockStatus?.lock(data.screenLockState)
            if (data.screenLockState == 1) dismissAllowingStateLoss()
        }
        return view
    }

    private fun showState() {
        val locked = LVDataTransfer.getInstance().dataBean.screenLockState == 2
        ivLock?.setImageResource(if (locked) R.drawable.lv_living_unlock else R.drawable.lv_icon_living_lock)
    }

    fun showDialog(manager: FragmentManager, status: LockStatus) {
        lockStatus = status
        if (isAdded || manager.isStateSaved) return
        show(manager, "LivingScreenLockDialog")
    }

    companion object {
        /** Whether a full-screen room dialog (lock, lottery) is up, so the control layer stays still. */
        @JvmField
        var isShow = false

        fun getInstance(): LivingScreenLockDialog {
            val dialog = LivingScreenLockDialog()
            dialog.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            dialog.setDimEnabled(false)
            dialog.setCanceledOnTouchOutside(false)
            return dialog
        }
    }
}
