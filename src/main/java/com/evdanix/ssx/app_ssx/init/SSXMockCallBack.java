package com.evdanix.ssx.app_ssx.init;

import android.content.Context;

import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.mock.MockCallBack;
import com.evdanix.module_frame.mock.MockPdfRecordBean;
import com.evdanix.module_frame.mock.MockPdfUploadEntity;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.sharesdk.onekeyshare.OnekeyShare;
import loginconfig.LoginConfig;
import pay.freelogin.WapJumpUtils;

/**
 * What the mock exam module asks of the app: whether WeChat is there to share to, the shares
 * through the share panel (Moments shares the saved poster), and the enrol link opening the goods
 * list of the app's sku; an exam's live explanation and its replay open in the live module. The app
 * keeps no mock courseware records.
 */
public class SSXMockCallBack implements MockCallBack {
    private final Context context;

    public SSXMockCallBack(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override public MockPdfRecordBean getPdfRecord(int classId, int groupId, int vid) { return null; }
    @Override public void delRecord(String mUnique, int classId, int studentId, String chapterName, String courseName) { }
    @Override public void uploadRecord(MockPdfUploadEntity record, String sound, String pic) { }

    @Override
    public void shareMoment(String title) {
        OnekeyShare share = new OnekeyShare();
        share.setImagePath(title);
        share.setPlatform("WechatMoments");
        share.show(context);
    }

    @Override
    public void shareWeChat(String title) {
        OnekeyShare share = new OnekeyShare();
        share.setTitle(title);
        share.setPlatform("Wechat");
        share.show(context);
    }

    @Override public void mockToXcx(String contents) { }

    @Override
    public void jumpToGoodsList() {
        WapJumpUtils.jumpToGoodsList(context, ChannelHelper2.getSkuId(context), "other");
    }

    @Override public boolean hasClassBySku(long realType) { return false; }
    @Override public void trackLookOnlineMaterialAdd(int classId, int skuId, String name, int itemId, String todo) { }
    @Override public boolean hideShareDialog() { return false; }
    @Override public void resetTkSkuInfo() { }

    @Override
    public boolean isWXAppInstalled() {
        return WXAPIFactory.createWXAPI(context, LoginConfig.INSTANCE.getAppId()).isWXAppInstalled();
    }

    @Override
    public void shareWeChat(int contentType, int shareType) {
        shareWeChat(String.valueOf(shareType));
    }

    @Override public boolean isShowBaoBan() { return true; }
    @Override public int getMockHistoryPosterViewPosition() { return SSXQbankInitCallBack.MOCK_RANK_POSTERVIEW_POSITION; }

    /** An exam's live explanation (the values in the order the mock module passes them): its live room. */
    @Override
    public void toMockLiving(String startTime, String endTime, int classId, long id, int type, String ccRoomId, String playPass, String genseeId, String name, int authorityUserId, String teacherName, String liveRoomSignature, int talkType, int redpackNotice, int skuId) {
        AiClassFrameHelper.playMockLiving(startTime, endTime, classId, (int) id, type, ccRoomId, playPass, genseeId, name,
                authorityUserId, teacherName, liveRoomSignature, talkType, false, redpackNotice, skuId);
    }

    /** ... and its replay. */
    @Override
    public void toMockRecord(String startTime, String endTime, int classId, long id, int type, String ccRoomId, String videoId, String ccLiveId, String playPass, String genseeId, String name, int authorityUserId, String teacherName, String liveRoomSignature, int skuId) {
        AiClassFrameHelper.playMockRecord(startTime, endTime, classId, (int) id, type, ccRoomId, videoId, ccLiveId, playPass, genseeId,
                name, authorityUserId, teacherName, liveRoomSignature, false, skuId, false, null);
    }
}
