/*
 * Centered dialog that offers to share a promotional link through the OnekeyShare panel. Tapping
 * the share button first checks the external-storage read and write permissions and requests them
 * at runtime if any is missing. It then builds the share from a fixed title, text and link, plus
 * an icon that saveIcon writes to app storage. For WeChat Moments, the title and text are both
 * replaced by the long promotional line. The close icon dismisses the dialog, and so does every
 * share tap.
 */
package com.evdanix.recruit.ui.resume.other;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import permission.PermissionCallback;
import permission.PermissionRequester;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evdanix.recruit.R;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class SendResumeDialog extends BaseDialogHelper implements BaseClickListener {


    public static SendResumeDialog getInstance() {
        SendResumeDialog sendResumeDialog = new SendResumeDialog();
        // Back and outside-touch cancellation are both off, leaving the close icon and the share
        // button as the only ways to close it.
        sendResumeDialog.setCanceledBack(false);
        sendResumeDialog.setCanceledOnTouchOutside(false);
        sendResumeDialog.setGravity(Gravity.CENTER);
        return sendResumeDialog;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.recruit_dialog_send_resume_layout, viewGroup, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View dialogView = getView();
        // The share button is routed to this class's onClick; the close icon gets its own listener
        // below.
        TextView tv_go_share = dialogView.findViewById(R.id.tv_go_share);
        ViewClickHelper.setOnClickListener(tv_go_share, this);

        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        ViewClickHelper.setOnClickListener(iv_close, new BaseClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.tv_go_share) {
            // Any Throwable from the permission check, the request or the share setup ends in a
            // toast instead of propagating.
            try {
                // Fast path: if both storage permissions are already held, the else branch opens
                // the share panel directly.
                if (!PermissionRequester.hasPermissions(getContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Otherwise a runtime request is started, and the share is built in onGranted,
                    // which runs later once the user answers.
                    PermissionRequester.with(getContext()).runtime().permission(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).onGranted(new PermissionCallback<List<String>>() {
                        @Override
                        public void onAction(List<String> list) {
                            // Duplicates the direct-share block below; keep both in step when the
                            // share content changes.
                            OnekeyShare oks = new OnekeyShare();
                            oks.setTitle("星途求职");
                            oks.setText("【星途求职】找工作●就要快，24小时极速求职，点击查看！");
                            oks.setUrl("https://recruit.example/wap/g-p/employment");
                            oks.setTitleUrl("https://recruit.example/wap/g-p/employment");
                            // The icon is written with the application context, so it lands in the
                            // app's private files directory.
                            oks.setImagePath(saveIcon(AppContextHelper.getContext(), R.drawable.recruit_v4_5_7_resume_js_fx));
                            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                                @Override
                                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                                    // Only WeChat Moments is customized; every other platform
                                    // keeps the title and text set above.
                                    if (platform.getName().equalsIgnoreCase(WechatMoments.NAME)) {
                                        paramsToShare.setTitle("【星途求职】找工作●就要快，24小时极速求职，点击查看！");
                                        paramsToShare.setText("【星途求职】找工作●就要快，24小时极速求职，点击查看！");
                                    }
                                }
                            });
                            oks.show(AppContextHelper.getContext());
                        }
                    }).onDenied(new PermissionCallback<List<String>>() {
                        @Override
                        public void onAction(@NonNull List<String> permissions) {
                        }
                    }).start();
                }else {
                    // Same share setup as in onGranted, run at once because the permissions are
                    // already granted.
                    OnekeyShare oks = new OnekeyShare();
                    oks.setTitle("星途求职");
                    oks.setText("【星途求职】找工作●就要快，24小时极速求职，点击查看！");
                    oks.setUrl("https://recruit.example/wap/g-p/employment");
                    oks.setTitleUrl("https://recruit.example/wap/g-p/employment");
                    oks.setImagePath(saveIcon(AppContextHelper.getContext(), R.drawable.recruit_v4_5_7_resume_js_fx));
                    oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                        @Override
                        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                            if (platform.getName().equalsIgnoreCase(WechatMoments.NAME)) {
                                paramsToShare.setTitle("【星途求职】找工作●就要快，24小时极速求职，点击查看！");
                                paramsToShare.setText("【星途求职】找工作●就要快，24小时极速求职，点击查看！");
                            }
                        }
                    });
                    oks.show(AppContextHelper.getContext());
                }
            }catch (Throwable e){
                ToastHelper.showToast("权限获取异常");
            }

            // Runs as soon as the panel is opened or the permission request is started, without
            // waiting for the user's answer.
            dismiss();
        }
    }

    /**
     * 保存图片文件
     *
     * @param context
     * @param resId
     * @return
     */
    private String saveIcon(Context context, int resId) {
        // The file name in getFilesDir is fixed, so every call shares one cached icon whatever
        // resId is passed.
        String path = context.getFilesDir().getAbsolutePath() + File.separator + "send_resume_share_icon.png";
        File filePath = new File(path);

        // An existing file is returned as is, without decoding resId, so the first image written
        // is reused on every later call.
        if (!filePath.exists()) {
            // Resource ids 0 and -1 give an empty path instead of a file.
            if (resId == -1 || resId == 0) return "";

            Resources mResources = context.getResources();
            Bitmap bitmap = BitmapFactory.decodeResource(mResources, resId);
            try {
                filePath.createNewFile();
                FileOutputStream fos = new FileOutputStream(filePath);
                // PNG is lossless, so the quality value of 100 is ignored and the full image is
                // written.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                // A write failure is only printed; the path is still returned, and the file at it
                // may be missing or partial.
                e.printStackTrace();
            }
            // The bitmap is not needed once written, so it is recycled; the null check covers a
            // decode that returned nothing.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();//回收图片所占的内存
            }
        }
        return path;
    }
}
