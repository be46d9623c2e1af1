/*
 * Builds share text for a live or recorded class and hands it to the share library or to a WeChat
 * mini-program callback. getShareContent reads the intent extras and maps the share type and
 * source to the static shareTypeId. On WeChat, mock-exam sources go straight to the registered
 * callback. Other requests ask the server for title and content templates, and showVodContent or
 * showLivingContent fills them in or falls back to built-in text. share or showShareDefualt then
 * open the share sheet, with a callback that rewrites WeChat Moments and Sina Weibo parameters.
 * The callback field is set only by the three-argument onLivingShare and stays set for later
 * calls.
 */
package duia.living.sdk.core.share;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evdanix.library.share.BannerLoader;
import com.evdanix.library.share.ImageLoader;
import com.evdanix.module_frame.living.APPReflect;
import com.evdanix.tool_core.api.ReuseCoreApi;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils2;

import duia.living.sdk.R;
import duia.living.sdk.core.helper.init.LivingCreater;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.net.LivingRestApi;
import duia.living.sdk.core.utils.AppUtils;

import pay.clientZfb.paypost.ShareContentEntity;

/**
 * All members are static, so shareTypeId and the WeChat callback are shared by every share request
 * in the process.
 */
public class LivingShareContentUtils {
    //分享类型
    public static final int SHARE_TYPE_ID_GKK_RECORD = 12;//录播
    public static final int SHARE_TYPE_ID_GKK_LIVING = 11;//直播
    public static final int SHARE_TYPE_ID_ZK_RECORD = 14;//录播
    public static final int SHARE_TYPE_ID_ZK_LIVING = 13;//直播
    public static final int SHARE_TYPE_ID_ZTK_RECORD = 17;//录播
    public static final int SHARE_TYPE_ID_ZTK_LIVING = 16;//直播
    public static final int SHARE_TYPE_ID_WMOCK_RECORD = 18;//录播
    public static final int SHARE_TYPE_ID_WMOCK_LIVING = 19;//直播
    /**
     * Written by getShareContent from source and type; it is not reset, so a source outside 1–4
     * leaves the id from the previous call in place.
     */
    public static int shareTypeId;
    /**
     * Set by onLivingShare(Intent, String, IShareWachat) and never cleared; a null value disables
     * the mini-program routes in getShareContent and share.
     */
    private static APPReflect.IShareWachat mIShareWachat;


    /**
     * 完成任务
     */
    public static void completeTasks(long userId, int businessId, int value) {
        try {
            // Calls a static completeTasks(long, int, int) on ReuseCoreApi by reflection; the
            // target argument is ignored for a static method.
            ReuseCoreApi.class.getDeclaredMethod("completeTasks", new Class[]{long.class, int.class, int.class}).invoke(ReuseCoreApi.class, new Object[]{userId, businessId, value});
        } catch (Exception e) {
            // Any failure, such as the method being absent or throwing, is printed and swallowed,
            // so sharing goes on regardless.
            e.printStackTrace();
        }
    }

    /**
     * Entry point for every share; platformName is matched against WeChat, Moments and Weibo names
     * and must not be null, because equals is called on it.
     */
    public static void getShareContent(final Context context, Intent intent, final String platformName) {
        final String shareTitle = intent.getStringExtra("share_Title");
        final String skuName = intent.getStringExtra("skuName");
        final String shareUrl = intent.getStringExtra("shareUrl");
        // This call's source is passed on to share(), which routes source 2 to WeChat. The default
        // is -1, which matches no case, so no share branch runs for it.
        final int shareSource = intent.getIntExtra("source", -1);
        final String className = intent.getStringExtra("className");
        final String shareType = intent.getStringExtra("share_Type");
        // The share_Type extra must be present, since equals is called on it; any value other than
        // "record" is handled as live content.
        if (shareType.equals("record")) {
            //录播
            switch (shareSource) {
                case 1:
                    shareTypeId = SHARE_TYPE_ID_ZK_RECORD;
                    break;
                case 3:
                    shareTypeId = SHARE_TYPE_ID_ZTK_RECORD;
                    break;
                case 2:
                    shareTypeId = SHARE_TYPE_ID_GKK_RECORD;
                    break;
                case 4:
                    shareTypeId = SHARE_TYPE_ID_WMOCK_RECORD;
                    break;
            }

        } else {
            // Live ids mirror the recorded switch; for example source 4 here gives 19
            // (WMOCK_LIVING), while source 4 with "record" gives 18.
            switch (shareSource) {
                case 1:
                    shareTypeId = SHARE_TYPE_ID_ZK_LIVING;
                    break;
                case 3:
                    shareTypeId = SHARE_TYPE_ID_ZTK_LIVING;
                    break;
                case 2:
                    shareTypeId = SHARE_TYPE_ID_GKK_LIVING;
                    break;
                case 4:
                    shareTypeId = SHARE_TYPE_ID_WMOCK_LIVING;
                    break;
            }
        }
        // Mock-exam shares to WeChat skip the server template entirely and build a mini-program
        // path from the current LVDataTransfer data instead.
        if((shareTypeId==SHARE_TYPE_ID_WMOCK_RECORD||shareTypeId==SHARE_TYPE_ID_WMOCK_LIVING)&&platformName.equals(Wechat.NAME)){
            //微信小程序分享
            if(mIShareWachat!=null){
                // The fixed app label is prepended here rather than using AppUtils.getAppName() as
                // the other default titles do.
                String shareTitle1= "【示例学院】我正在《"+shareTitle+"》学习";
                // Stays empty only if shareTypeId is neither mock id, which cannot happen inside
                // this branch.
                String path="";
                // The replay path carries the vod room, record and live ids; the live path below
                // uses liveId and fixes recordId and liveid to 0.
                if(shareTypeId==SHARE_TYPE_ID_WMOCK_RECORD){
                    //回放
                    path="/openclass/pages/replay/player/index?roomId="+LVDataTransfer.getInstance().getLvData().vodPlayUrl
                            +"&recordId="+LVDataTransfer.getInstance().getLvData().vodccRecordId+"&id=0&share=1&liveid="+LVDataTransfer.getInstance().getLvData().vodccLiveId+"&skuId="+LVDataTransfer.getInstance().getLvData().skuID
                            +"&name="+shareTitle+"&com_type=mock"+"&mockExamId="+ LVDataTransfer.getInstance().getLvData().courseId;
                }else if(shareTypeId==SHARE_TYPE_ID_WMOCK_LIVING){
                    //直播
                    path="/openclass/pages/live/player/index?roomId="+LVDataTransfer.getInstance().getLvData().liveId
                            +"&recordId=0&id=0&share=1&liveid=0&skuId="+LVDataTransfer.getInstance().getLvData().skuID+"&roomTitle="+shareTitle+"&com_type=mock"+"&mockExamId="+LVDataTransfer.getInstance().getLvData().courseId;
                }
                // Passes the title, a fixed icon image address and the page path; no share task is
                // recorded on this route.
                mIShareWachat.onShreWachat(shareTitle1,"http://img.school.example/app/icon/mock_jf.png",path);
            }
            // Returns even when no callback is registered, so a mock WeChat share with a null
            // callback does nothing at all.
            return;
        }
        // Asks the server for templates keyed by app type and shareTypeId; the observer below
        // picks the recorded or live builder by shareType.
        ServiceGenerator.getService(LivingRestApi.class).getShareContent(LivingCreater.getInstance().appType, shareTypeId)
                .compose(RxSchedulers.<ShareContentEntity>compose())
                .subscribe(new BaseObserver<ShareContentEntity>() {
                    @Override
                    protected void onSuccess(ShareContentEntity entity) {
                        // An empty title or content template counts as no template: a null entity
                        // is passed so the builders use their built-in text.
                        if (TextUtils.isEmpty(entity.getTxContent()) || TextUtils.isEmpty(entity.getTxTitle())) {
                            if (shareType.equals("record")) {
                                showVodContent(null, context, shareTitle, skuName, shareUrl, shareSource, className, platformName);
                            } else {
                                showLivingContent(null, context, shareTitle, skuName, shareUrl, shareSource, className, platformName);
                            }
                        } else {
                            if (shareType.equals("record")) {
                                showVodContent(entity, context, shareTitle, skuName, shareUrl, shareSource, className, platformName);
                            } else {
                                showLivingContent(entity, context, shareTitle, skuName, shareUrl, shareSource, className, platformName);
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Network failures fall back to the built-in text in the same way as an
                        // empty template.
                        super.onError(e);
                        if (shareType.equals("record")) {
                            showVodContent(null, context, shareTitle, skuName, shareUrl, shareSource, className, platformName);
                        } else {
                            showLivingContent(null, context, shareTitle, skuName, shareUrl, shareSource, className, platformName);
                        }
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        // A server-side error reply is handled like a failure, with a null entity
                        // and default text.
                        super.onException(baseModel);
                        if (shareType.equals("record")) {
                            showVodContent(null, context, shareTitle, skuName, shareUrl, shareSource, className, platformName);
                        } else {
                            showLivingContent(null, context, shareTitle, skuName, shareUrl, shareSource, className, platformName);
                        }
                    }
                });
    }

    /**
     * 业务直播分享
     */

    public static void onLivingShare(final Intent intent, final String platformName, APPReflect.IShareWachat shareWachat) {
       // Stores the mini-program callback before sharing and uses the application context rather
       // than a caller context.
       mIShareWachat=shareWachat;
        onLivingShare(AppContextHelper.getContext(), intent, platformName);
    }

    /**
     * 直播分享
     */

    public static void onLivingShare(final Context context, final Intent intent, final String platformName) {
        // Only forwards; any previously stored WeChat callback remains in effect.
        getShareContent(context, intent, platformName);
    }

    //反射宿主程序直播分享
    public static void reflectLivingShare(final Intent intent, final String platformName) {
        // Same as onLivingShare with the application context, leaving the stored callback
        // unchanged.
        getShareContent(AppContextHelper.getContext(), intent, platformName);
    }


    /**
     * 执行分享（二次设置分享内容）
     *
     * @param entity         从服务器获取的数据
     * @param weiBoTitle     微信，qq分享标题
     * @param weiBoText      微信，qq分享内容
     * @param weiBoSinaText  微博分享内容
     * @param shareURL       被分享的URL
     */

    private static void share(final Context context, final ShareContentEntity entity, final String weiBoTitle, final String weiBoText, final String weiBoSinaText,
                              final String shareURL, final int shareSource, final String platFormSource) {
        // Open-class sources (2) shared to WeChat go to the mini-program with entity.getTxUrl() as
        // the image. Callers in this class reach share only with a non-null entity.
        if(platFormSource.equals(Wechat.NAME)&&shareSource==2&&mIShareWachat!=null){
            mIShareWachat.onShreWachat(weiBoTitle, entity.getTxUrl(),"openclass/pages/class_detail/class_detail?liveId="+ LVDataTransfer.getInstance().getLvData().courseId);
            return;
        }
        // When entity is null nothing is shown and no task is recorded.
        if (entity != null) {
            String imagePath = entity.getTxUrl();
            // Without a link there is nothing to open, so a toast is shown and the share task is
            // not completed.
            if (CommonUtils2.isNotEmpty(shareURL)) {
                //分享任务
                LivingShareContentUtils.completeTasks(LVDataTransfer.getInstance().getLvData().userID, 4, -1);
                // The server's txUrl is used as the share image; the launcher icon is set as the
                // sheet logo.
                BannerLoader.shareWithParams(context, new ImageLoader().setContent(weiBoText).setTitle(weiBoTitle).setUrl(shareURL).setImageUrl(imagePath)
                        .setPlatform(platFormSource).setLogo(R.drawable.tc_ic_launcher)
                        .setCallback(new ShareContentCustomizeCallback() {
                            @Override
                            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                                // Moments shows the title, so the content text is used for both
                                // title and text.
                                if (platform.getName().equalsIgnoreCase(WechatMoments.NAME)) {
                                    paramsToShare.setTitle(weiBoText);
                                    paramsToShare.setText(weiBoText);
                                } else if (platform.getName().equalsIgnoreCase(SinaWeibo.NAME)) {
                                    // Weibo gets no separate link: the url is cleared and the link
                                    // is appended to the Weibo text, for example "Join us " + "L"
                                    // gives "Join us L".
                                    paramsToShare.setUrl("");
                                    paramsToShare.setText(weiBoSinaText + shareURL);
                                }
                            }
                        }));
            } else {
                // "暂不支持分享" means sharing is not supported yet.
                ToastHelper.showToast("暂不支持分享");
            }
        }
    }

    /**
     * 录播的内容分享
     */
    public static void showVodContent(final ShareContentEntity entity, final Context context, final String tilte, final String skuName, final String shareUrl, final int shareSource, final String className, final String platFormSource) {
        // Builds recorded-course text; sources outside 1–4 match no case and nothing is shared.
        String textContent = "";//分享内容
        String textTitle = "";//分享标题
        String weiBoContent = "";//微博分享内容
        // Sources 1, 3 and 4 fill BX and SKU placeholders from className and skuName; source 2
        // fills GKK from the title instead.
        switch (shareSource) {
            case 1:
                if (entity != null && !TextUtils.isEmpty(skuName) && !TextUtils.isEmpty(className)) {
                    // Placeholders are filled by literal replace. "BX" becomes the class name and
                    // "SKU" becomes the SKU name. For example, the template "SKU-BX" with
                    // SKU "Math" and class "A1" gives "Math-A1".
                    textTitle = (entity.getTxTitle() != null ? entity.getTxTitle().replace("BX", className).replace("SKU", skuName) : "");
                    textContent = (entity.getTxContent() != null ? entity.getTxContent().replace("BX", className).replace("SKU", skuName) : "");
                    if (entity.getWeiboContent() != null) {
                        weiBoContent = entity.getWeiboContent().replace("BX", className);
                        weiBoContent = weiBoContent.replace("SKU", skuName);
                    }
                    share(context, entity, textTitle, textContent, weiBoContent, shareUrl, shareSource, platFormSource);
                } else {
                    //默认分享内容
                    textTitle = "【" + AppUtils.getAppName() + "】我在《" + tilte + "》学习";
                    textContent = "我正在听示例学院《" + tilte + "》的课程，快来跟我一起学习吧！";
                    showShareDefualt(context, textTitle, textContent, AppContextHelper.getContext().getResources().getString(R.string.lv_share_picurl), shareUrl, R.drawable.ic_launcher, platFormSource);
                }
                break;
            // Sources 3 and 4 run the same steps as source 1: template filling when entity,
            // skuName and className are all present, otherwise default text.
            case 4:
            case 3:
                if (entity != null && !TextUtils.isEmpty(skuName) && !TextUtils.isEmpty(className)) {
                    textTitle = (entity.getTxTitle() != null ? entity.getTxTitle().replace("BX", className).replace("SKU", skuName) : "");
                    textContent = (entity.getTxContent() != null ? entity.getTxContent().replace("BX", className).replace("SKU", skuName) : "");
                    if (entity.getWeiboContent() != null) {
                        weiBoContent = entity.getWeiboContent().replace("BX", className);
                        weiBoContent = weiBoContent.replace("SKU", skuName);
                    }
                    share(context, entity, textTitle, textContent, weiBoContent, shareUrl, shareSource, platFormSource);
                } else {
                    //默认分享内容
                    textTitle = "【" + AppUtils.getAppName() + "】我在《" + tilte + "》学习";
                    textContent = "我正在听示例学院《" + tilte + "》的课程，快来跟我一起学习吧！";
                    showShareDefualt(context, textTitle, textContent, AppContextHelper.getContext().getResources().getString(R.string.lv_share_picurl), shareUrl, R.drawable.ic_launcher, platFormSource);
                }
                break;
            // Open-class recordings need title and skuName, not className, because the class name
            // plays no part in the GKK template.
            case 2:
                if (entity != null && !TextUtils.isEmpty(tilte) && !TextUtils.isEmpty(skuName)) {
                    // GKK is replaced before SKU. For example, "GKK·SKU" with title "Algebra" and
                    // SKU "Math" gives "Algebra·Math"; a title containing the text SKU would also
                    // be rewritten by the second step.
                    textTitle = (entity.getTxTitle() != null ? entity.getTxTitle().replace("GKK", tilte).replace("SKU", skuName) : "");
                    textContent = (entity.getTxContent() != null ? entity.getTxContent().replace("GKK", tilte).replace("SKU", skuName) : "");
                    if (entity.getWeiboContent() != null) {
                        weiBoContent = entity.getWeiboContent().replace("GKK", tilte);
                        weiBoContent = weiBoContent.replace("SKU", skuName);
                    }
                    share(context, entity, textTitle, textContent, weiBoContent, shareUrl, shareSource, platFormSource);
                } else {
                    // The default open-class text puts the title in the heading and skuName in the
                    // body, unlike sources 1, 3 and 4, which use the title in both.
                    textTitle = "【" + AppUtils.getAppName() + "】免费课程《" + tilte + "》";
                    textContent = "我正在听示例学院《" + skuName + "》的公开课，快来跟我一起学习吧！";
                    showShareDefualt(context, textTitle, textContent, AppContextHelper.getContext().getResources().getString(R.string.lv_share_picurl), shareUrl, R.drawable.ic_launcher, platFormSource);
                }
                break;
        }
    }

    /**
     * 业务直播分享
     *
     * @param tilte          直播标题
     * @param skuName        专业名称
     * @param shareUrl       分享URL
     * @param shareSource    分享来源
     * @param className      班次名
     */

    public static void showLivingContent(final ShareContentEntity entity, final Context context, final String tilte, final String skuName, final String shareUrl, final int shareSource, final String className, final String platFormSource) {
        // Live counterpart of showVodContent, with the same placeholder rules; it differs only in
        // the default wording.
        String textContent = "";//直播分享内容
        String textTitle = "";//直播分享标题
        String weiBoContent = "";//微博分享内容
        // Case order differs from showVodContent, but the mapping is the same: 1, 3 and 4 use
        // BX/SKU and 2 uses GKK/SKU.
        switch (shareSource) {
            case 1:
                if (entity != null && !TextUtils.isEmpty(className) && !TextUtils.isEmpty(skuName)) {
                    textTitle = (entity.getTxTitle() != null ? entity.getTxTitle().replace("BX", className).replace("SKU", skuName) : "");
                    textContent = (entity.getTxContent() != null ? entity.getTxContent().replace("BX", className).replace("SKU", skuName) : "");
                    if (entity.getWeiboContent() != null) {
                        weiBoContent = entity.getWeiboContent().replace("BX", className);
                        weiBoContent = weiBoContent.replace("SKU", skuName);
                    }
                    share(context, entity, textTitle, textContent, weiBoContent, shareUrl, shareSource, platFormSource);
                } else {
                    //默认分享内容
                    textTitle = "【" + AppUtils.getAppName() + "】我正在《" + tilte + "》学习";
                    textContent = "我正在听示例学院《" + tilte + "》的直播课，快来跟我一起学习吧！";
                    showShareDefualt(context, textTitle, textContent, AppContextHelper.getContext().getResources().getString(R.string.lv_share_picurl), shareUrl, R.drawable.ic_launcher, platFormSource);
                }
                break;
            // Open-class live sharing requires title and skuName; missing either gives the default
            // text, which names the SKU in its body.
            case 2:
                if (entity != null && !TextUtils.isEmpty(tilte) && !TextUtils.isEmpty(skuName)) {
                    textTitle = (entity.getTxTitle() != null ? entity.getTxTitle().replace("GKK", tilte).replace("SKU", skuName) : "");
                    textContent = (entity.getTxContent() != null ? entity.getTxContent().replace("GKK", tilte).replace("SKU", skuName) : "");
                    if (entity.getWeiboContent() != null) {
                        weiBoContent = entity.getWeiboContent().replace("GKK", tilte);
                        weiBoContent = weiBoContent.replace("SKU", skuName);
                    }
                    share(context, entity, textTitle, textContent, weiBoContent, shareUrl, shareSource, platFormSource);
                } else {
                    //默认分享内容
                    textTitle = "【" + AppUtils.getAppName() + "】正在免费直播《" + tilte + "》";
                    textContent = "我正在听示例学院《" + skuName + "》的公开课直播，快来跟我一起学习吧！";
                    showShareDefualt(context, textTitle, textContent, AppContextHelper.getContext().getResources().getString(R.string.lv_share_picurl), shareUrl, R.drawable.ic_launcher, platFormSource);
                }
                break;
            // Sources 3 and 4 repeat the source 1 logic for live content.
            case 3:
            case 4:
                if (entity != null && !TextUtils.isEmpty(skuName) && !TextUtils.isEmpty(className)) {
                    textTitle = (entity.getTxTitle() != null ? entity.getTxTitle().replace("BX", className).replace("SKU", skuName) : "");
                    textContent = (entity.getTxContent() != null ? entity.getTxContent().replace("BX", className).replace("SKU", skuName) : "");
                    if (entity.getWeiboContent() != null) {
                        weiBoContent = entity.getWeiboContent().replace("BX", className);
                        weiBoContent = weiBoContent.replace("SKU", skuName);
                    }
                    share(context, entity, textTitle, textContent, weiBoContent, shareUrl, shareSource, platFormSource);
                } else {
                    //默认分享内容
                    textTitle = "【" + AppUtils.getAppName() + "】我正在《" + tilte + "》学习";
                    textContent = "我正在听示例学院《" + tilte + "》的直播课，快来跟我一起学习吧！";
                    showShareDefualt(context, textTitle, textContent, AppContextHelper.getContext().getResources().getString(R.string.lv_share_picurl), shareUrl, R.drawable.ic_launcher, platFormSource);
                }
                break;
        }
    }

    /**
     * Default path used when no usable template exists; it records the share task before opening
     * the sheet and takes the image from the lv_share_picurl string resource.
     */
    private static void showShareDefualt(final Context context, String createOrder_new_title, final String createOrder_new_content, String picUrlDefualt, final String shareUrl, int shareLogo, String share_platform) {
        //分享任务
        LivingShareContentUtils.completeTasks(LVDataTransfer.getInstance().getLvData().userID, 4, -1);
        // Unlike share, no check for an empty shareUrl is made here, so the sheet opens even
        // without a link.
        BannerLoader.showShare(context, createOrder_new_title, createOrder_new_content, picUrlDefualt, shareUrl, shareLogo, share_platform, null, new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // The Moments and Weibo rewrites match those in share, using the default content
                // text as the source.
                if (platform.getName().equalsIgnoreCase(WechatMoments.NAME)) {
                    paramsToShare.setTitle(createOrder_new_content);
                    paramsToShare.setText(createOrder_new_content);
                } else if (platform.getName().equalsIgnoreCase(SinaWeibo.NAME)) {
                    // For Weibo the link moves into the text, for example content "C" and link "L"
                    // give "CL".
                    paramsToShare.setUrl("");
                    paramsToShare.setText(createOrder_new_content + shareUrl);
                }
            }
        });
    }


}
