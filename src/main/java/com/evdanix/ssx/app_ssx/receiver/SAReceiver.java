/*
 * Routes special-area broadcasts by action string. One action opens the answer page for a paper,
 * one plays a course video, one shares a local image through OnekeyShare, and one opens the shop
 * for the current SKU. Each extra is cast straight to the bean type the action expects. Any other
 * action, null included, is only logged.
 */
package com.evdanix.ssx.app_ssx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.evdanix.qbank_transfer.QbankTransferHelper;
import com.evdanix.specialarea.model.bean.SpecialVideoAndQuestionBean;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.LogUtils;
import com.evdanix.videotransfer.VideoTransferHelper;
import com.evdanix.videotransfer.entity.VideoCustomController;

import java.util.HashMap;

/**
 * 特色专区使用
 */

public class SAReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Every broadcast is logged before matching, including unknown ones.
        LogUtils.log("SAReceiver - " + action);
        if ("com.evdanix.specialarea.intent_qbank".equals(action)) {  //跳转到单独页面答题
            SpecialVideoAndQuestionBean.TikuBean.DataBean.AsBean data = (SpecialVideoAndQuestionBean.TikuBean.DataBean.AsBean) intent.getSerializableExtra("special_area_extra_qbank");
            // Only state, id and paperName come from the bean, and source is fixed at 5. The other
            // keys get fixed -1, empty or null values before the map goes to toAnswerPage.
            HashMap<String, Object> qbank = new HashMap<>();
            qbank.put("source", 5); //来源
            qbank.put("state", data.getPagerState());
            qbank.put("id", data.getPaperNumber());  //试卷ID
            qbank.put("userPaperId", "");   //用户交卷信息id
            qbank.put("examId", -1);    // 考试id
            qbank.put("mockType", -1);
            qbank.put("classId", -1);   //班级ID
            qbank.put("classInfo", null);
            qbank.put("classifyId", null);
            qbank.put("examGameEndTime", -1);
            qbank.put("paperName", data.getParamD());
            qbank.put("workClass", -1);

            QbankTransferHelper.toAnswerPage(qbank);
        }else if("com.evdanix.specialarea.intent_video".equals(action)){ //跳转视频
            SpecialVideoAndQuestionBean.AppCourseDtosBean data = (SpecialVideoAndQuestionBean.AppCourseDtosBean) intent.getSerializableExtra("special_area_extra_video");
            VideoCustomController videoCustomController = new VideoCustomController(data.getId(),0,1);
            VideoTransferHelper.getInstance().gotoVideoPlay(videoCustomController);
        }else if("com.evdanix.specialarea.intent_share_picture".equals(action)){ //分享图片
            final String imagePath = intent.getStringExtra("special_area_extra_share_picture_path");
            OnekeyShare oks = new OnekeyShare();
            // OnekeyShare is set up with the image path first, so every platform shares the
            // picture by default.
            oks.disableSSOWhenAuthorize();
            oks.setImagePath(imagePath);

            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    //qq空间和qq只分享图片
                    if (platform.getName().equalsIgnoreCase(QQ.NAME) ||
                            platform.getName().equalsIgnoreCase(QZone.NAME)) {
                        // QQ and QZone have their text, title and title link cleared and the image
                        // set again, so they post the image alone. Other platforms keep the
                        // defaults.
                        paramsToShare.setText(null);
                        paramsToShare.setTitle(null);
                        paramsToShare.setTitleUrl(null);
                        paramsToShare.setImagePath(imagePath);
                    }
                }
            });
            oks.show(context);
        }else if("com.evdanix.specialarea.intent_go_shop".equals(action)){
            // The SKU id is turned into a string by concatenating it with an empty string.
            LoginHelper.openShop(context, "" + ChannelHelper2.getSkuId(context));
        }
    }
}
