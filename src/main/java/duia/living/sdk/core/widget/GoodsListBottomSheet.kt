/*
 * Shows the live room's goods list in a bottom container and opens a goods detail sheet when an
 * item is picked. createGoodsList must run first. It stores the container, top view and height,
 * builds a GoodsListFragment with user and course data from LVDataTransfer, and adds it to the
 * given container id before committing. show and hide only slide the stored container in or out,
 * and do nothing while no container is stored.
 */
package duia.living.sdk.core.widget

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.evdanix.tool_core.helper.AppContextHelper
import com.evdanix.tool_core.helper.ViewClickHelper
import com.evdanix.tool_core.utils.CommonUtils2

import duia.living.sdk.R
import duia.living.sdk.core.helper.jump.LVDataTransfer

import pay.fragment.GoodsListFragment

/**
 *  直播的商品列表
 */
class GoodsListBottomSheet {


    /**
     * Replaced with a new instance on each createGoodsList call.
     */
    var fragment: GoodsListFragment? = null
    private var ll_container_goodlist: RelativeLayout? = null
    /**
     * Stored copy only; the detail callback uses the height argument captured by the lambda, not
     * this field.
     */
    var height: Int? = 0
    var ll_top: ViewGroup? = null


    /**
     * integer is the id of the view that receives the fragment and must be non-null because it is
     * unwrapped with !!. The caller passes an uncommitted transaction, which this method commits.
     * Returns this so calls can be chained.
     */
    fun createGoodsList(
        container: RelativeLayout?,
        integer: Int?,
        transaction: FragmentTransaction,
        ll_top: ViewGroup,
        height: Int,
        supportFragmentManager: FragmentManager
    ): GoodsListBottomSheet {
        this.ll_top = ll_top
        this.height = height
        this.ll_container_goodlist = container
        fragment = GoodsListFragment()
        var bundle = Bundle()
        bundle.putInt("skuId", LVDataTransfer.getInstance().getLvData().skuID)
        bundle.putInt("userId", LVDataTransfer.getInstance().getLvData().userID)
        bundle.putString("psw", LVDataTransfer.getInstance().getLvData().userPassWord)
        bundle.putString("token", LVDataTransfer.getInstance().getLvData().threeLoginToken)
        bundle.putString("deviceId", CommonUtils2.getDeviceId(AppContextHelper.getAppContext()))
        // Night mode is requested as the inverse of isSkinStatus.
        bundle.putBoolean("openNightMode", !LVDataTransfer.getInstance().getDataBean().isSkinStatus)
        // courseId is stored as its string form, not as an int like skuId and userId.
        bundle.putString("courseId", "" + LVDataTransfer.getInstance().getLvData().courseId)
        bundle.putBoolean("isShowClose", true)
        fragment?.arguments = bundle
       transaction.add(integer!!, fragment!!)
        // commitAllowingStateLoss lets the add proceed even after the activity state is saved, but
        // the change may then be lost on restore.
        transaction.commitAllowingStateLoss()
        fragment?.applyDayNightMode(false)
        Log.e("DialogMore", "createGoodsList。。。。。。")
        // A picked item is handled through ViewClickHelper.schedule with a delay of 0, and a null
        // map is ignored. ll_top is made visible but fully transparent before
        // LivingBottomSheetDialog opens with the height, ll_top and the item's comId, or "" when
        // comId is absent.
        fragment?.setGoodsDetailCallback { goodMap ->
            ViewClickHelper.schedule(0) { v ->
                if (goodMap != null) {
                    ll_top.visibility = View.VISIBLE
                    ll_top.alpha = 0F
                    var fragment22 = LivingBottomSheetDialog()
                    fragment22.setDialogHeight(
                        height!!,
                        ll_top!!,
                        goodMap.getString("comId") ?: ""
                    ).show(supportFragmentManager, "gooddetail")
                }
            }

        }

        return this
    }

    /**
     * The slide-out starts and GONE is set at once, in the same call.
     */
    fun hide() {
        if (ll_container_goodlist != null) {
            val animation: Animation? =
                AnimationUtils.loadAnimation(AppContextHelper.getAppContext(), R.anim.push_bottom_out)
            ll_container_goodlist!!.startAnimation(animation)
            ll_container_goodlist!!.visibility = View.GONE
        }
    }

    /**
     * Visibility is set before the animation starts, so the container is drawn while push_up_in
     * plays.
     */
    fun show() {
        if (ll_container_goodlist != null) {
            ll_container_goodlist!!.visibility = View.VISIBLE
            val animation: Animation? =
                AnimationUtils.loadAnimation(AppContextHelper.getAppContext(), R.anim.push_up_in);
            ll_container_goodlist!!.startAnimation(animation)
        }
    }
}
