/*
 * Shows a dialog after a successful punch card with the streak count, an activity line, a central
 * image and a share button, and shares a generated image to WeChat Moments. The static getInstance
 * factory stores its arguments in instance fields, and onViewCreated then binds them through
 * initView and bindData, in that order. Tapping share first fetches share content for the streak
 * count. It then checks the network and WeChat, has LoginUtils produce an image path and opens a
 * OnekeyShare sheet for WechatMoments. Sharing continues whether the content request succeeds or
 * fails, with an empty image source on failure.
 */
package com.evdanix.ai_class.ui.studycalendar.weiget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.api.AiClassApi;
import com.evdanix.ai_class.entity.DakaShareMsgEntity;
import com.evdanix.ai_class.ui.studycalendar.other.CouponUtils;
import com.evdanix.ai_class.ui.studycalendar.other.LoginUtils;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.tool_core.api.ReuseCoreApi;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.helper.StatisticsHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.MVPModelCallbacks;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.AppLogUtils;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.UrlUtils;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.facebook.imagepipeline.image.CloseableImage;
import network.NetworkUtils2;
import session.UserSession;

import java.util.HashMap;

public class DakaSuccessDialogNew extends BaseDialogHelper {
    private TextView activityText;
    private TextView punchCardNumText;
    private ImageView closeButton;
    private SimpleDraweeView centerImage;
    private TextView shareButton;

    /**
     * Stays 1 when the dialog is created without getInstance.
     */
    private int consecutiveDays = 1;
    private String activityStr, imageUrl, shareButtonText;

    /**
     * Values are kept only in instance fields, not in fragment arguments.
     */
    public static DakaSuccessDialogNew getInstance(int consecutiveDays, String activityStr, String imageUrl, String shareButtonText) {
        DakaSuccessDialogNew dialog = new DakaSuccessDialogNew();
        dialog.consecutiveDays = consecutiveDays;
        dialog.activityStr = activityStr;
        dialog.imageUrl = imageUrl;
        dialog.shareButtonText = shareButtonText;
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.ai_punch_card_share_layout2, container, false);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be looked up before bindData fills them.
        initView(view);
        bindData();


    }

    private void initView(View view) {
        shareButton = view.findViewById(R.id.bt_daka_share);
        punchCardNumText = view.findViewById(R.id.tv_punch_card_num);
        centerImage = view.findViewById(R.id.sdv_center_img);
        activityText = view.findViewById(R.id.tv_activity_str);
        closeButton = view.findViewById(R.id.iv_close);
     }

    private void bindData() {
        activityText.setText(activityStr);
        shareButton.setText(shareButtonText);
        punchCardNumText.setText("已连续打卡" + consecutiveDays + "天");

        // A non-empty URL is first fetched as a bitmap to see whether it loads. On failure the
        // bundled fallback drawable is shown; on success the full URL is set on the view, which
        // loads it for display. An empty URL goes straight to the fallback.
        if (CommonUtils2.isNotEmpty(imageUrl)) {
            ImageHelper.fetchBitmap(
                    Uri.parse(UrlUtils.getFullUrl(imageUrl)),
                    new BaseBitmapDataSubscriber() {
                        @Override
                        protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                            // Updates go through centerImage.post so they run on the UI thread,
                            // whichever thread delivers the result.
                            centerImage.post(new Runnable() {
                                @Override
                                public void run() {
                                    ImageHelper.setImageRes(centerImage, R.drawable.ai_v4_5_7_daka_img);
                                }
                            });
                        }

                        @Override
                        protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                            centerImage.post(new Runnable() {
                                @Override
                                public void run() {
                                    ImageHelper.setImageUrl(centerImage, UrlUtils.getFullUrl(imageUrl));
                                }
                            });
                        }
                    }
            );
        } else {
            centerImage.post(new Runnable() {
                @Override
                public void run() {
                    ImageHelper.setImageRes(centerImage, R.drawable.ai_v4_5_7_daka_img);
                }
            });
        }

        // Both buttons share one listener that switches on the view id.
        ViewClickHelper.setClickListener(shareButton, clickListener);
        ViewClickHelper.setClickListener(closeButton, clickListener);

    }

    /**
     * Field initializers run at construction, so this listener exists before onViewCreated calls
     * bindData.
     */
    private BaseClickListener clickListener = new BaseClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.iv_close) {
                dismiss();
            } else if (view.getId() == R.id.bt_daka_share) {
                // The share goes ahead on every outcome: success passes the share document from
                // the response, while errors and exceptions pass an empty string.
                // ToastHelper.cancel first removes any toast still showing.
                requestShareContent(consecutiveDays, new MVPModelCallbacks<DakaShareMsgEntity.DakaShareContentEntity>() {
                    @Override
                    public void onSuccess(DakaShareMsgEntity.DakaShareContentEntity content) {
                        ToastHelper.cancel();
                        shareToWechatMoments(content.getShareImgDoc());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastHelper.cancel();
                        shareToWechatMoments("");
                    }

                    @Override
                    public void onException(BaseModel model) {
                        ToastHelper.cancel();
                        shareToWechatMoments("");
                    }
                });
            }

        }
    };

    /**
     * Static, so it needs no dialog instance. It requests share content for the given day count
     * and forwards each outcome to modelCallbacks, after BaseObserver's own handling runs through
     * super.
     */
    public static void requestShareContent(int punchDays, MVPModelCallbacks<DakaShareMsgEntity.DakaShareContentEntity> modelCallbacks) {
        ServiceGenerator.getService(AiClassApi.class)
                .getPunchCardShareContent(punchDays)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<DakaShareMsgEntity.DakaShareContentEntity>() {
                    @Override
                    protected void onSuccess(DakaShareMsgEntity.DakaShareContentEntity dakaShareContentEntity) {
                        modelCallbacks.onSuccess(dakaShareContentEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        modelCallbacks.onError(e);
                    }

                    @Override
                    protected void onException(BaseModel baseModel) {
                        super.onException(baseModel);
                        modelCallbacks.onException(baseModel);
                    }
                });
    }

    /**
     * The imageUrl parameter shadows the dialog's field of the same name and carries the share
     * document, not the center image URL. Each check below shows a message and returns before
     * LoginUtils is created.
     */
    private void shareToWechatMoments(String imageUrl) {

        if (!NetworkUtils2.isConnected(getContext())) {
            ToastHelper.showCenterMessage(getString(R.string.ai_str_duia_d_net_error_tip));
            return;
        }
        // WeChat's presence is checked with an API instance created for the app id that
        // AiClassFrameHelper returns.
        if (!WXAPIFactory.createWXAPI(AppContextHelper.getContext(), AiClassFrameHelper.getInstance().getWxOpenID())
                .isWXAppInstalled()) {
            ToastHelper.showMessage("安装微信客户端方可分享，抱歉");
            return;
        }

        // LoginUtils receives the activity, the streak count and the share document, and reports
        // back through CouponUtils; its onError is empty here, so a failure there does nothing in
        // this class.
        new LoginUtils(getActivity(), consecutiveDays, imageUrl, new CouponUtils() {
            @Override
            public void onError() {
            }

            @Override
            public void onSuccess(String imgPath) {
                ToastHelper.cancel();
                OnekeyShare oks = new OnekeyShare();
                oks.setImagePath(imgPath);
                oks.setPlatform(WechatMoments.NAME);
                // The task-completion call is made while the share sheet is prepared, before any
                // share result is known, so it runs even if the user later cancels.
                ReuseCoreApi.completeTasks((int) UserSession.getUserId(), 4, -1);
                // Share results are only logged, and only a completed share is also reported
                // through StatisticsHelper.
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                        AppLogUtils.log("ShareSDK---onComplete");
                        StatisticsHelper.trackShareComplete();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        AppLogUtils.log("ShareSDK---onCancel");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        AppLogUtils.log("ShareSDK---onError");
                    }
                });
                // The sheet is shown with the application context from AppContextHelper rather
                // than the dialog's activity.
                oks.show(AppContextHelper.getContext());
            }
        });
    }
}
