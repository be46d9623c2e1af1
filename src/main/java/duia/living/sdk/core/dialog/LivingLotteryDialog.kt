/*
 * Shows a lottery-winner dialog that holds both a portrait and a landscape layout and reveals only
 * the one matching the current orientation. Callers get a configured instance from getInstance,
 * which also stores it in the static dialogFragment, and then call showDialog so the
 * FragmentManager is kept. When the configuration changes, the dialog dismisses itself and shows a
 * fresh instance through that saved manager. The close buttons dismiss whatever instance
 * dialogFragment holds at that moment. While a lottery dialog is alive,
 * LivingScreenLockDialog.isShow is true.
 */
package duia.living.sdk.core.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.evdanix.tool_core.helper.ApiDomains
import com.evdanix.tool_core.helper.BaseDialogHelper
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsBase
import com.cytavel.kace.AndroidExtensionsImpl
import duia.living.sdk.R
import duia.living.sdk.core.helper.common.LivingUtils

/**
 * 抽奖dialog
 */
class LivingLotteryDialog : BaseDialogHelper(), AndroidExtensions {

    private val androidExtensionsImpl: AndroidExtensionsImpl = AndroidExtensionsImpl()

    /**
     * Saved by showDialog; onConfigurationChanged needs it to show the replacement dialog, and
     * while it is null a rotation only closes the dialog.
     */
    var manager: FragmentManager? = null

    /**
     * Fields ending in _l belong to the landscape layout and the others to the portrait one;
     * initView fills both sets from the same inflated view.
     */
    private var living_lottery_close: ImageView? = null
    private var living_lottery_close_l: ImageView? = null

    //横变 布局
    private var living_lottery_bg_cl: ConstraintLayout? = null
    private var living_lottery_bg_cl_l: ConstraintLayout? = null

    //头像
    private var living_lottery_user_head: SimpleDraweeView? = null
    private var living_lottery_user_head_l: SimpleDraweeView? = null

    //用户名
    private var living_lottery_user_name: TextView? = null
    private var living_lottery_user_name_l: TextView? = null

    //中奖提示
    private var living_lottery_gift_hint: TextView? = null
    private var living_lottery_gift_hint_l: TextView? = null

    //中奖奖品
    private var living_lottery_gift_name: TextView? = null
    private var living_lottery_gift_name_l: TextView? = null

    /**
     * Looks up both layouts' views, wires both close buttons and picks the visible layout. A null
     * view leaves every field null, and the ?. calls below then do nothing. Name, hint and gift
     * texts are not set here, so they keep what the layout file defines.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun initView(view: View?) {
        view?.apply {
            living_lottery_close = this.findViewById(R.id.living_lottery_close)
            living_lottery_close_l = this.findViewById(R.id.living_lottery_close_l)

            living_lottery_bg_cl = this.findViewById(R.id.living_lottery_bg_cl)
            living_lottery_bg_cl_l = this.findViewById(R.id.living_lottery_bg_cl_l)

            living_lottery_user_head = this.findViewById(R.id.living_lottery_user_head)
            living_lottery_user_head_l = this.findViewById(R.id.living_lottery_user_head_l)

            living_lottery_user_name = this.findViewById(R.id.living_lottery_user_name)
            living_lottery_user_name_l = this.findViewById(R.id.living_lottery_user_name_l)

            living_lottery_gift_hint = this.findViewById(R.id.living_lottery_gift_hint)
            living_lottery_gift_hint_l = this.findViewById(R.id.living_lottery_gift_hint_l)

            living_lottery_gift_name = this.findViewById(R.id.living_lottery_gift_name)
            living_lottery_gift_name_l = this.findViewById(R.id.living_lottery_gift_name_l)
        }

        living_lottery_close?.setOnClickListener(clickList)
        living_lottery_close_l?.setOnClickListener(clickList)
        // Both heads get fixed image addresses; nothing passed to this dialog changes them.
        living_lottery_user_head?.setImageURI(ApiDomains.toUri("https://t7.baidu.com/it/u=3616242789,1098670747&fm=79&app=86&size=h300&n=0&g=4n&f=jpeg?sec=1597201761&t=9a67d098109a3d5485dea16d4d1c2c3f"))
        living_lottery_user_head_l?.setImageURI(ApiDomains.toUri("https://t9.baidu.com/it/u=1663565633,1824408680&fm=79&app=86&size=h300&n=0&g=4n&f=jpeg?sec=1597201761&t=c7619cd02a83791796cdd3fa1a8c9339"))
        val portrait = LivingUtils.isPortrait()
        // Exactly one branch runs: landscape hides the portrait container and shows the _l one,
        // and portrait does the reverse.
        if (!portrait) {
            living_lottery_bg_cl?.visibility = View.GONE
            living_lottery_bg_cl_l?.visibility = View.VISIBLE
        } else if (portrait) {
            living_lottery_bg_cl?.visibility = View.VISIBLE
            living_lottery_bg_cl_l?.visibility = View.GONE
        }
    }


    override fun createView(
        context: Context?,
        inflater: LayoutInflater?,
        group: ViewGroup?
    ): View? {
        return inflater?.inflate(R.layout.living_dialog_lottery, group, false)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // getView can be null at this point; initView accepts a null view.
        getView().let {
            initView(it)
        }

        // The flag set here belongs to LivingScreenLockDialog; onDestroy sets it back to false.
        LivingScreenLockDialog.isShow = true
    }

    fun showDialog(manager: FragmentManager) {
        this.manager = manager
        show(manager, null)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Dismissing and showing a new instance lets getInstance and initView choose gravity,
        // width and the visible layout again for the new orientation.
        dismiss()

        manager?.let {
            getInstance()?.showDialog(it)
        }

    }

    /**
     * This clears the static reference so clickList and getInstance do not keep a destroyed
     * dialog. Destroying the old dialog after a re-show leaves the new instance's reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (dialogFragment === this) {
            dialogFragment = null
        }
        LivingScreenLockDialog.isShow = false
    }


    override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T {
        return androidExtensionsImpl.findViewByIdCached(owner, id, viewClass)
    }

    /**
     * Shared by both close buttons. It dismisses the static dialogFragment rather than this, so
     * after a rotation it closes the replacement instance; if the reference is null, the click
     * does nothing.
     */
    var clickList = View.OnClickListener {
        dialogFragment?.dismiss()
    }


    companion object {

        /**
         * Last instance built by getInstance; onDestroy clears it only when it still points at the
         * dialog being destroyed.
         */
        var dialogFragment: LivingLotteryDialog? = null

        var isShow = false

        /**
         * Every call builds a new dialog and replaces dialogFragment, so the returned value is
         * never null despite the nullable type. In portrait the dialog sits at the bottom at full
         * width; in landscape gravity and width are left unset here.
         */
        fun getInstance(): LivingLotteryDialog? {
            dialogFragment = LivingLotteryDialog()
            if (LivingUtils.isPortrait()) {
                dialogFragment?.setGravity(
                    if (LivingUtils.isPortrait()) {
                        Gravity.BOTTOM
                    } else {
                        Gravity.CENTER
                    }
                )
            }
            dialogFragment?.setDimEnabled(true)
            dialogFragment?.setCanceledOnTouchOutside(false)
            dialogFragment?.setCanceledBack(false)
            dialogFragment?.setAnimations(R.style.dialogAlphaAnim)
            if (LivingUtils.isPortrait()) {
                dialogFragment?.setWidth(1f)
            }
            return dialogFragment
        }
    }
}
