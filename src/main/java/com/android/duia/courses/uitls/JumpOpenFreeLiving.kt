/*
 * Opens a public class's live session in one of two ways. The direct path fills an
 * APPLivingVodBean with class, user and sku data, hands it to the live SDK, then records the visit
 * on the server in the background. The broadcast path stores the live id on the tips singleton and
 * sends the class as JSON in a local broadcast for another receiver to act on.
 */
package com.android.duia.courses.uitls

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.duia.courses.model.BroadCastEvent
import com.android.duia.courses.model.PublicClassBean
import com.android.duia.courses.net.CourseHelper
import com.android.duia.courses.ui.livetips.PublicLiveClassTips
import com.evdanix.module_frame.living.APPLivingVodBean
import com.evdanix.module_frame.living.APPLivingVodHelper
import com.google.gson.GsonBuilder
import sku.SkuHelper2
import session.UserSession
import io.reactivex.schedulers.Schedulers
import config.ConfigManager
import broadcast.LocalBroadcastHelper

/**
 *描述: 公开课的点击跳转
 */
object JumpOpenFreeLiving {

    // APP 公开课直播vod SDK
    fun jump2Living(ctx: Context, pubicClassBean: PublicClassBean) {
        // Flags accumulate through setAction, and containAction later tests them, so the order of
        // these calls matters for the check below.
        val vodBean = APPLivingVodBean()
        vodBean.isLogin = UserSession.isLogin()
        vodBean.setAction(1, 1024)
        vodBean.classID = pubicClassBean.id.toInt()
        // operatorCompany 1 adds flag 64, and any other value adds 32.
        if (pubicClassBean.operatorCompany == 1) {
            vodBean.setAction(64)
        } else {
            vodBean.setAction(32)
        }
        vodBean.liveId = pubicClassBean.liveId
        val isLogin = UserSession.isLogin()
        // User fields are copied only when logged in. Otherwise they keep the bean's defaults.
        if (isLogin) {
            vodBean.picUrl = UserSession.getPicUrl()
            vodBean.username = UserSession.getUsername()
            vodBean.userID = UserSession.getUserId().toInt()
            vodBean.userPassWord = UserSession.getPassword()
            vodBean.studentId = UserSession.getStudentId().toInt()
        }
        vodBean.title = pubicClassBean.title
        vodBean.skuID = SkuHelper2.getSkuId(ctx).toInt()
        vodBean.skuName = SkuHelper2.getSkuName(ctx)
        // Flag 512 is set only for a logged-in user with permission for the current sku.
        if (UserSession.isLogin()) {
            if (UserSession.hasSkuPermission(vodBean.skuID)) {
                vodBean.setAction(512)
            }
        }

        val duiaTVConfig = ConfigManager.getInstance().getValue(ctx, "xnType")
        // The literal comes first, so a null config value simply fails the comparison.
        if ("1" == duiaTVConfig) {
            vodBean.setAction(2048)
        }
        vodBean.id = pubicClassBean.id.toInt()
        vodBean.courseId = pubicClassBean.id
        vodBean.teacherName = pubicClassBean.teacherName
        vodBean.teacherId = pubicClassBean.authorityUserId
        vodBean.paperId = pubicClassBean.paperId
        vodBean.showRedpacket = pubicClassBean.redpackNotice
        // This adds 2048 for a vip sku when 512 was not set above.
        if (!vodBean.containAction(512) && SkuHelper2.isVipSku(ctx)) {
            vodBean.setAction(2048)
        }
        APPLivingVodHelper.jumpLivingSDK(vodBean)

        // Runs after the SDK jump. Both work and delivery stay on io, and success and errors are
        // both ignored.
        syncLiveRecord(ctx, pubicClassBean.id.toInt())
    }

    fun jump2LivingBroadCast(ctx: Context, publicClass: PublicClassBean) {
        PublicLiveClassTips.instance.publicClassLiveId = publicClass.liveId
        var intent = Intent("COURSE_ACTION")
        val bundle = Bundle()
        val gson = GsonBuilder().create()
        // The receiver must read the JSON under COURSE_LIVE_EVENT and the event type from the
        // bundle stored under COURSE_BUNDLE_NAME.
        val jsonArray = gson.toJson(publicClass, PublicClassBean::class.java)
        bundle.putString("COURSE_LIVE_EVENT", jsonArray)
        bundle.putInt("COURSE_EVENT_TYPE", BroadCastEvent.CourseEventType.LIVING.type)
        intent.putExtra("COURSE_BUNDLE_NAME", bundle)
        LocalBroadcastHelper.getInstance(ctx).sendBroadcast(intent)
    }

    private fun syncLiveRecord(context: Context, courseId: Int) {
        CourseHelper
                .makeRequest()
                .setLiveRecord(UserSession.getUserId(), SkuHelper2.getSkuId(context).toInt(), courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                }, {
                })
                .isDisposed()
    }

}
