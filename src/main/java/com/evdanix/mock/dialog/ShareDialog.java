/*
 * A bottom-sheet share card for an open mock exam, reached from MockShareDialog. Callers must run
 * setShareParams before show, because onActivityCreated binds the card at once. bindShareView
 * builds a QR link from the environment, SKU and shareType, then fills the exam name and the date
 * and time labels. onClick handles cancel, friend share and moments share. Both shares go through
 * the app's MockCallBack and are then recorded by exam id.
 */
package com.evdanix.mock.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanix.mock.entity.OpenMockExamBean;
import com.evdanix.mock.other.MockShareView;
import com.evdanix.mock.other.SavePicCallBack;
import com.evdanix.mock.utils.ImageLoader;
import com.evdanix.module_frame.mock.MockHelper;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;
import com.evdanix_mock.R;

import sharerecord.AppConfig;
import sku.SkuHelper2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ShareDialog extends BaseDialogHelper implements BaseClickListener {

    OpenMockExamBean openMockExam;
    Activity activity;

    /**
     * This container becomes the moments image. bindShareView's parameter with the same name is
     * the root view, not this field.
     */
    RelativeLayout shareView;

    /**
     * 0 and 1 point the QR at a single exam (mockType 0 or 1), and 2 and 3 at the history list.
     * The value also goes to the friend-share callback.
     */
    int  shareType;

    /**
     * The sheet is bottom-aligned and animated with BottomDialogAnim, and neither back press nor
     * an outside touch dismisses it.
     */
    public static ShareDialog createShareDialog() {
        ShareDialog dialog = new ShareDialog();
        dialog.setCanceledBack(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setAnimations(R.style.BottomDialogAnim);
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.mock_dialog_share_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // Buttons are wired before binding. If the bind throws on a missing exam or activity, the
        // labels stay unfilled while the buttons still respond.
        ViewClickHelper.setClickListener(view.findViewById(R.id.tv_cancel), this);
        ViewClickHelper.setClickListener(view.findViewById(R.id.ll_share_weixin), this);
        ViewClickHelper.setClickListener(view.findViewById(R.id.ll_share_moments), this);
        shareView = (RelativeLayout)view.findViewById(R.id.rl_share_view);
        bindShareView(view,openMockExam,shareType);
    }

    /**
     * 绑定分享页面数据
     * @param shareView     分享view
     * @param openMockExam     开启的模考对象
     */
    public void bindShareView(View shareView, OpenMockExamBean openMockExam,int shareType) {
        // The base is the release host only when api_env equals "release", and the test host
        // otherwise. Example: shareType 0, skuId 7, skuName "x" gives base +
        // getMock?source=app&skuId=7&mockType=0&classify_name=x&openMockId= followed by the exam
        // id, or 0 when no exam is set. A shareType outside 0 to 3 leaves the link at its starting
        // value.
        String url;
        String sharJumpUrl = "";
        ImageView qrImageView = (ImageView)shareView.findViewById(R.id.iv_qr_code1);

        //生成二维码
        if(MockHelper.getInstance().getApi_env().equals("release")) {
            url = "https://mp.api.mockexam.example/open/";
        } else {
            url = "https://mp.api.test.mockexam.example/open/";
        }
        // The SKU id is read from the application context and the name from the stored activity,
        // so activity must be non-null by now.
        long skuId = SkuHelper2.getSkuId(AppContextHelper.getContext());
        String skuName = SkuHelper2.getSkuName(activity);
        String encodeSkuName = null;

        try {
            if(shareType == 0) { //班级模考

                encodeSkuName = URLEncoder.encode(skuName,"UTF-8");
                sharJumpUrl = url + "getMock?source=app&skuId=" + skuId  + "&mockType=0" +
                        "&classify_name=" + encodeSkuName + "&openMockId=" + (openMockExam != null ? "" + openMockExam.getOpenMockExamId() : "0");
            } else if(shareType == 1) { //模考
                encodeSkuName = URLEncoder.encode(skuName,"UTF-8");
                sharJumpUrl = url + "getMock?source=app&skuId=" + skuId  + "&mockType=1" +
                        "&classify_name=" + encodeSkuName + "&openMockId=" + (openMockExam != null ? "" + openMockExam.getOpenMockExamId() : "0");

            } else if(shareType == 2) { //班级模考历史
                // History links carry no openMockId and depend only on SKU and mockType.
                encodeSkuName = URLEncoder.encode(skuName,"UTF-8");
                sharJumpUrl = url + "getHistoryMockList?source=app&skuId=" + skuId + "&mockType=0" +
                        "&classify_name=" + encodeSkuName;

            } else if(shareType == 3) { //模考历史
                encodeSkuName = URLEncoder.encode(skuName,"UTF-8");
                sharJumpUrl = url + "getHistoryMockList?source=app&skuId=" + skuId + "&mockType=1" +
                        "&classify_name=" + encodeSkuName ;

            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is guaranteed by the Java platform, so this catch is not expected to
            // fire.
            e.printStackTrace();
        }


        // The regular-weight asset styles the MM/dd date labels and the light-weight asset the
        // time labels. Both are loaded again on each bind.
        Typeface numberTypefaceBold = Typeface.createFromAsset(activity.getAssets(),"fonts/DINPro-Regular.otf");
        Typeface numberTypefaceThin = Typeface.createFromAsset(activity.getAssets(),"fonts/DINPro-Light.ttf");

        try {
            // The QR code is 150dp square. It is shown directly from the generated bitmap.
            Bitmap bitmap = ImageLoader.createQrCode(sharJumpUrl, CommonUtils2.dpToPx(150),CommonUtils2.dpToPx(150));
            qrImageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            // If QR generation throws, the error is only logged and the image view keeps whatever
            // it had, while label filling below still runs.
            e.printStackTrace();
        }
        ((TextView)shareView.findViewById(R.id.tv_mock_name)).setText(openMockExam.getName());

        // Each *_data label shows an MM/dd date, and its *_time partner shows the matching time.
        TextView mockStartTimeView = (TextView)shareView.findViewById(R.id.tv_mock_start_data);
        TextView mockEndTimeView = (TextView)shareView.findViewById(R.id.tv_mock_end_data);
        TextView livingStartTimeView = (TextView)shareView.findViewById(R.id.tv_living_start_data);
        TextView livingEndTimeView = (TextView)shareView.findViewById(R.id.tv_living_end_data);

        mockStartTimeView.setTypeface(numberTypefaceBold);
        mockEndTimeView.setTypeface(numberTypefaceBold);
        livingStartTimeView.setTypeface(numberTypefaceBold);
        livingEndTimeView.setTypeface(numberTypefaceBold);

        TextView mockStartTimeViewNumber = (TextView)shareView.findViewById(R.id.tv_mock_start_time);
        TextView mockEndTimeViewNumber = (TextView)shareView.findViewById(R.id.tv_mock_end_time);
        TextView livingStartTimeViewNumber = (TextView)shareView.findViewById(R.id.tv_living_start_time);
        TextView livingEndTimeViewNumber = (TextView)shareView.findViewById(R.id.tv_living_end_time);


        mockStartTimeViewNumber.setTypeface(numberTypefaceThin);
        mockEndTimeViewNumber.setTypeface(numberTypefaceThin);
        livingStartTimeViewNumber.setTypeface(numberTypefaceThin);
        livingEndTimeViewNumber.setTypeface(numberTypefaceThin);

        mockStartTimeView.setText(DateUtils2.formatDate(openMockExam.getExamStartTime(),"MM/dd"));

        // The report time's date fills both the exam-end and class-end labels, so it is formatted
        // once.
        String repoTime = DateUtils2.formatDate(openMockExam.getReportTime(),"MM/dd");
        mockEndTimeView.setText(repoTime);
        livingEndTimeView.setText(repoTime);
        // Class start and end times are shown as the bean supplies them, while the class date is
        // formatted as MM/dd.
        livingStartTimeViewNumber.setText(openMockExam.getClassStartTime());
        livingEndTimeViewNumber.setText(openMockExam.getClassEndTime());
        livingStartTimeView.setText(DateUtils2.formatDate(openMockExam.getClassDate(),"MM/dd"));

        // The exam start and report times show a second time here, as HH:mm next to their MM/dd
        // dates.
        mockStartTimeViewNumber.setText(DateUtils2.formatDate(openMockExam.getExamStartTime(),"HH:mm"));
        mockEndTimeViewNumber.setText(DateUtils2.formatDate(openMockExam.getReportTime(),"HH:mm"));
    }

    /**
     * A chainable setter to call before show, because the bound view and every later share click
     * read these fields.
     */
    public ShareDialog setShareParams(Activity activity, OpenMockExamBean openMockExam,int shareType) {
        this.openMockExam = openMockExam;
        this.activity = activity;
        this.shareType = shareType;
        return this;
    }


    @Override
    public void onClick(View clickView) {
        int viewId = clickView.getId();
        // Cancel is handled before the client check, so it still closes the sheet when the chat
        // app is absent.
        if(viewId == R.id.tv_cancel) {
            dismiss();
            return;
        }


        //没有安装微信处理
        if(!MockHelper.getInstance().getMockCallBack().isWXAppInstalled()) {
            // This exits without dismissing, so the user stays on the sheet after the toast.
            ToastHelper.showToast("安装微信客户端方可邀请，抱歉");
            return;
        }
        if(viewId == R.id.ll_share_weixin) { //微信好友分享
            // Only shareType and the exam id reach the friend-share callback. The share is
            // recorded as soon as that call returns.
            MockHelper.getInstance().getMockCallBack().shareWeChat(shareType,openMockExam.getOpenMockExamId());
            saveShare();
        } else if(viewId == R.id.ll_share_moments) { //微信朋友圈分享
            // The rendered container and a fixed file name go to MockShareView. Moment sharing and
            // the share record happen only in the success callback, using the saved path.
            MockShareView.shareImg(shareView, "mock_share_img.png", new SavePicCallBack() {
                @Override
                public void onSuccess(String path) {
                    MockHelper.getInstance().getMockCallBack().shareMoment(path);
                    saveShare();
                }

                @Override
                public void onError() {

                }
            });
        }
        // This is reached after either share branch. For moments, the sheet closes once shareImg
        // returns.
        dismiss();
    }


    private void saveShare(){
        // A fresh AppConfig records the open exam id on each share, so the exam must be set.
        new AppConfig().recordShare(openMockExam.getOpenMockExamId());
    }
}
