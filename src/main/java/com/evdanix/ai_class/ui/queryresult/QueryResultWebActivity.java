/*
 * Hosts a web page in an AgentWeb view under a custom title bar, and links that page to native
 * sharing, file upload and a report-rank notice toggle. initDataBeforeView reads url, pageType and
 * subType from the launching Intent, and the rest of the code depends on them. findView styles the
 * header when pageType is -333, and initView loads url and registers the supportJs bridge. The
 * share button asks the page through callJs for a value, and a share task turns that value into
 * text for the share sheet. Page file inputs go through FileChooser, whose pending callbacks
 * onActivityResult either fills or cancels.
 */
package com.evdanix.ai_class.ui.queryresult;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.view.AiTwoBtTitleContentDialog;
import com.evdanix.library.share.ShareHelper;
import com.evdanix.library.share.selfshare.ShareBuilder;
import com.evdanix.library.share.selfshare.ShareCallback;
import com.evdanix.library.share.selfshare.ShareItem;
import com.evdanix.library.share.selfshare.SharePlatformIds;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.tool_core.api.ReuseCoreApi;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.view.ProgressDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import utils.DensityUtils;
import appinfo.AppInfo2;
import session.UserSession;
import webutils.FileChooser;
import cookie.WebCookieUtils;

public class QueryResultWebActivity extends DActivity implements QueryResultView {
    private RelativeLayout contentLayout;
    /**
     * Created in initView and used by the lifecycle, key and click handlers, which call it without
     * a null check, except the back button.
     */
    private AgentWeb agentWeb;
    /**
     * Holds the page's pending upload callbacks between the chooser callbacks in webChromeClient
     * and onActivityResult.
     */
    private FileChooser fileChooser;
    private TextView titleView;
    private ImageView backView;
    private ImageView shareView;
    private ImageView topView;
    private View topBarView;
    ProgressDialog progressDialog;
    /**
     * The page first opened. shouldOverrideUrlLoading compares each link's host against it, and
     * onResume syncs cookies for it.
     */
    private String url;
    /**
     * Chooses the share flow in onClick and the header style in findView. It is 0 when the Intent
     * carries no such extra.
     */
    private int pageType ;
    /**
     * Only passed on to PageShareTask for pageType 31. It defaults to 1 when the extra is absent.
     */
    private int subType ;
    private ImageView warnView;
    /**
     * The view handed to ViewShareTask in the pageType -333 share flow.
     */
    private View rankingShareView;

    @Override
    public void onClick(View v) {
        int id = v.getId();
       // With page history, agentWeb.back() steps back and returns true. With none it returns
       // false and the activity finishes. If agentWeb is null, the click does nothing.
       if (id == R.id.iv_back){//返回
            if (agentWeb != null) {
                boolean isBack = agentWeb.back();
                if (!isBack) {
                    finish();
                }
            }
       }else if (id == R.id.iv_title_share){//分享
           // Passed unchanged to callJs below. The callback chosen here receives whatever the page
           // returns as cellId.
           String functionName = "";
           ValueCallback<String> callback;
           // Types 31, 133 and 772 use PageShareTask (31 also passes subType), 8 uses
           // TextShareTask, and -333 uses ViewShareTask. Each one shows the wait dialog, then
           // hides it in both onSuccess and onError.
           if (pageType == 31) {
               callback = new ValueCallback<String>() {
                   @Override
                   public void onReceiveValue(String cellId) {
                       Log.i("duan",cellId);
                       showWait();
                       // On success the caption becomes the content of the four-platform share
                       // sheet from showShareDialog.
                       new PageShareTask(pageType,subType,QueryResultWebActivity.this, cellId, new BannerApi() {
                           @Override
                           public void onSuccess(String caption) {
                               hideWait();
                               showShareDialog(caption);
                           }

                           @Override
                           public void onError() {
                               hideWait();
                               ToastHelper.showMessage("");
                           }
                       });
                   }
               };
           } else if (pageType == 8) {
               callback = new ValueCallback<String>() {
                   @Override
                   public void onReceiveValue(String cellId) {
                       Log.i("duan",cellId);
                       showWait();
                       new TextShareTask(QueryResultWebActivity.this, cellId, new BannerApi() {
                           @Override
                           public void onSuccess(String caption) {
                               hideWait();
                               showShareDialog(caption);
                           }

                           @Override
                           public void onError() {
                               hideWait();
                               ToastHelper.showMessage("");
                           }
                       });
                   }
               };
           }else if (pageType == 133) {
               callback = new ValueCallback<String>() {
                   @Override
                   public void onReceiveValue(String cellId) {
                       Log.i("duan",cellId);
                       showWait();
                       new PageShareTask(pageType,QueryResultWebActivity.this, cellId, new BannerApi() {
                           @Override
                           public void onSuccess(String caption) {
                               hideWait();
                               showShareDialog(caption);
                           }

                           @Override
                           public void onError() {
                               hideWait();
                               ToastHelper.showMessage("");
                           }
                       });
                   }
               };
           }
           else if (pageType == 772){
               callback = new ValueCallback<String>() {
                   @Override
                   public void onReceiveValue(String cellId) {
                       Log.i("duan",cellId);
                       showWait();
                       new PageShareTask(pageType,QueryResultWebActivity.this, cellId, new BannerApi() {
                           @Override
                           public void onSuccess(String caption) {
                               hideWait();
                               showShareDialog(caption);
                           }

                           @Override
                           public void onError() {
                               hideWait();
                               ToastHelper.showMessage("");
                           }
                       });
                   }
               };
           }
           else if (pageType == -333){
               // Only this flow checks for a null page value. A null shows a toast and starts no
               // task.
               callback = new ValueCallback<String> (){
                   @Override
                   public void onReceiveValue(String cellId) {
                       if (cellId==null){
                           ToastHelper.showMessage("暂无分享数据");
                       }else{
                       Log.i("duan",cellId);
                       showWait();
                       // Unlike the other flows, success goes to shareToWechat, which offers only
                       // WeChat and Moments.
                       new ViewShareTask(QueryResultWebActivity.this,rankingShareView, cellId, new BannerApi() {
                           @Override
                           public void onSuccess(String caption) {
                               hideWait();
                               shareToWechat(caption);
                           }

                           @Override
                           public void onError() {
                               hideWait();
                               ToastHelper.showMessage("");
                           }
                       });}
                   }
               };
           }else {
               // Any other pageType leaves the share button without effect and never calls into
               // the page.
               return;
           }
           agentWeb.getJsAccessEntrace().callJs(functionName, callback);
       }else if (R.id.iv_warn == id){//通知提醒
           // Offers the opposite of the stored setting: if the notice is on, ask to switch it off,
           // otherwise ask to switch it on.
           if (UserInfoHelper.isClassReportRankNotice()) {
               showNoticeOffDialog(getString(R.string.ai_report_rank_notice_off_content));
           } else {
               showNoticeOnDialog(getString(R.string.ai_report_rank_notice_on_content), 24, 29);
           }
       }
    }
    //提醒开启dialog
    private void showNoticeOnDialog(String s, int reportId, int subId) {
        // Only the right button changes state. Its listener saves the flag, swaps the bell icon
        // and tells AiClassFrameHelper, and the left listener's body is empty.
        AiTwoBtTitleContentDialog.create(
                false,
                false,
                Gravity.CENTER
        ).setLeftClickListener(new BaseClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setRightClickListener(new BaseClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoHelper.setClassReportRankNotice(true);
                warnView.setImageResource(R.drawable.ai_classreport_warn_on);
                AiClassFrameHelper.getInstance().setClassReportRankNotice();
                // Only switching on records an analytics event. Switching off in
                // showNoticeOffDialog does not.
                MobclickAgent.onEvent(AppContextHelper.getContext(), "v5_15_class_reportbank_notice_on");
            }
        }).setTitle("").setLeftText("").setRightText("")
                .setRightTextColor(R.color.cl_e0ba67)
                .setContent(s)
                .show(getSupportFragmentManager(), "");
    }
    //关闭提醒
    private void showNoticeOffDialog(String s) {
        // Mirror of showNoticeOnDialog. The right button saves false, shows the off icon and
        // notifies AiClassFrameHelper.
        AiTwoBtTitleContentDialog.create(
                false,
                false,
                Gravity.CENTER
        ).setRightClickListener(new BaseClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoHelper.setClassReportRankNotice(false);
                warnView.setImageResource(R.drawable.ai_classreport_warn_off);
                AiClassFrameHelper.getInstance().setClassReportRankNotice();
            }
        }).setLeftClickListener(new BaseClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setTitle("").setLeftText("").setRightText("")
                .setRightTextColor(R.color.cl_e0ba67)
                .setContent(s)
                .show(getSupportFragmentManager(), "");
    }

    @Override
    protected void initImmersionBar(){
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .fullScreen(false)
                .keyboardEnable(true)
                .keyboardMode(16)
                .init();
    }

    /**
     * Creates the progress dialog once, on first use, makes it cancelable with back, and shows
     * that same instance on every later call.
     */
    public void showWait() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog();
            progressDialog.setBackCancelable(true);
        }
        progressDialog.show(getSupportFragmentManager(), null);
    }

    public void hideWait() {
        progressDialog.dismiss();
    }
   /**
    * While false, camera and album results go straight to the page callbacks instead of through
    * startCrop with request code 5003.
    */
   private boolean needCrop = false;



    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result for any of the five chooser request codes clears FileChooser's
        // pending callbacks. The method then returns for every cancelled result, so no case below
        // sees RESULT_CANCELED.
        if (resultCode == RESULT_CANCELED) {
            if (requestCode == 1
                    || requestCode == 50
                    || requestCode == 60
                    || requestCode == 5003
                    || requestCode == 70) {
                fileChooser.cancelCallbacks();
            }
            return;
        }
        switch (requestCode) {
            case 50:   // 拍照
                try {
                    // Stops when no page callback is waiting, so a camera result with no page
                    // request is ignored.
                    if (fileChooser.getFilePathCallback() == null && fileChooser.getUploadMessage() == null) {
                        return;
                    }
                    // The capture Uri was set on FileChooser before the camera started. The result
                    // Intent is not read here. The single-Uri callback gets the Uri as is, and the
                    // array callback gets it wrapped.
                    if (fileChooser.getCameraUri() != null) {
                        if (needCrop) {
                            fileChooser.startCrop(fileChooser.getCameraUri(), 1, 1, 5003);
                        } else {
                            if (fileChooser.getUploadMessage() != null) {
                                fileChooser.getUploadMessage().onReceiveValue(fileChooser.getCameraUri());
                            }
                            if (fileChooser.getFilePathCallback() != null) {
                                fileChooser.getFilePathCallback().onReceiveValue(new Uri[]{fileChooser.getCameraUri()});
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 60:   // 相册
                // The picked item comes from data.getData(). A missing Intent or Uri delivers
                // nothing and leaves the callbacks pending.
                if (data != null && data.getData() != null) {
                    if (needCrop) {
                        fileChooser.startCrop(data.getData(), 1, 1, 5003);
                    } else {
                        if (fileChooser.getUploadMessage() != null) {
                            fileChooser.getUploadMessage().onReceiveValue(data.getData());
                        }
                        if (fileChooser.getFilePathCallback() != null) {
                            fileChooser.getFilePathCallback().onReceiveValue(new Uri[]{data.getData()});
                        }
                    }
                }
                break;
            case 5003:// 剪裁
                // The crop output is read from a numbered file in the external cache, and the
                // index is then bumped. For example, cropIndex 2 reads temporary2.png and leaves
                // the index at 3.
                String filePath = String.valueOf(getExternalCacheDir()) + "/temporary" + fileChooser.getCropIndex() + ".png";
                fileChooser.setCropIndex(fileChooser.getCropIndex()+1);
                // Decodes the crop file at a requested 320 by 320. The page then receives
                // getCropUri(), not the decoded bitmap.
                Bitmap headerBitmap = fileChooser.decodeBitmap(filePath, 320, 320);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                headerBitmap.compress(Bitmap.CompressFormat.PNG, 70, baos);

                if (fileChooser.getUploadMessage() != null) {
                    fileChooser.getUploadMessage().onReceiveValue(fileChooser.getCropUri());
                }
                if (fileChooser.getFilePathCallback() != null) {
                    fileChooser.getFilePathCallback().onReceiveValue(new Uri[]{fileChooser.getCropUri()});
                }
                break;
            // Request code 1 comes from openFileChooser and 70 from video recording. The Uri is
            // taken only for RESULT_OK with an Intent, otherwise null is passed on.
            case 1:
            case 70://视频
                Uri uri = null;
                if (data != null && resultCode == RESULT_OK) {
                    uri = data.getData();
                }
                // The array callback wins over the single-Uri one, and whichever is used is
                // cleared so it is answered once.
                if (fileChooser.getFilePathCallback() != null) {
                    fileChooser.getFilePathCallback().onReceiveValue(new Uri[]{uri});
                    fileChooser.setFilePathCallback(null);
                } else if (fileChooser.getUploadMessage() != null) {
                    fileChooser.getUploadMessage().onReceiveValue(uri);
                    fileChooser.setUploadMessage(null);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Keeps navigation inside this activity for the opened host and updates the title when a page
     * finishes.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Sets the full page title. onReceivedTitle sets a 12-character cut, so the text shown
            // is whichever of the two ran last.
            String title = view.getTitle();
            if (CommonUtils2.isNotEmpty(title)){
                titleView.setText(title);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Every path returns true, so the WebView never loads a link by itself. Loading
            // happens only through the loadUrl call in the String overload.
            if (request == null || request.getUrl() == null) {
                return true;
            }

            String url = request.getUrl().toString();

            if (!CommonUtils2.isNotEmpty(url)) {
                return true;
            }

            // Reuses the String overload for its side effect and ignores its return value.
            shouldOverrideUrlLoading(view, url);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // An empty link is swallowed: true is returned and nothing is loaded.
            if (!CommonUtils2.isNotEmpty(url)) {
                return true;
            }
            // a page on another host than the one opened opens outside, away from the bridge
            if ((url.startsWith("http://") || url.startsWith("https://"))
                    && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(QueryResultWebActivity.this.url).getHost())) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // Links on the opened host, and any link whose scheme is not http or https, are loaded
            // in this same WebView.
            view.loadUrl(url);
            return true;
        }
    };


    /**
     * Trims long titles for the header and routes the page's file inputs through FileChooser.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            if (CommonUtils2.isNotEmpty(title) && titleView != null) {
                // For example, a 15-character title shows its first 12 characters followed by
                // "...". A title of 12 characters or fewer is shown whole.
                titleView.setText(title.length() > 12 ? title.substring(0, 12) + "..." : title);
            }
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // With no accept types, the page gets null at once. Otherwise the callback is stored
            // for onActivityResult, and only the first type decides between video recording and
            // the general chooser.
            String[] acceptType = fileChooserParams.getAcceptTypes();
            if (acceptType.length == 0) {
                valueCallback.onReceiveValue(null);
                return true;
            }
            fileChooser.setFilePathCallback(valueCallback);
            if (acceptType[0].contains("video")) {//视频类型
                fileChooser.recordVideo();
            } else {
                fileChooser.showChooser();
            }
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            fileChooser.setUploadMessage(uploadMsg);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), 1);
        }

        @Override
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            fileChooser.setUploadMessage(uploadMsg);
            if (acceptType.contains("video")) {//视频类型
                fileChooser.recordVideo();
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(Intent.createChooser(intent, "File Browser"), 1);
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            fileChooser.setUploadMessage(uploadMsg);
            if (acceptType.contains("video")) {//视频类型
                fileChooser.recordVideo();
            } else {
                fileChooser.showChooser();
            }
        }
    };

    // 权限结果的实际处理，由 onRequestPermissionsResult 经 LoginUtils 转发
    final void handlePermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the last grant result counts. For example, GRANTED then DENIED gives false, and an
        // empty array also gives false.
        boolean isAllow = grantResults.length >= 1 &&
                grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED;
        switch (requestCode) {
            // 10001 opens the camera and 10002 the album once granted. A refusal or an exception
            // from FileChooser shows a toast instead.
            case 10001:
                try {
                    if (isAllow) {
                        fileChooser.openCamera();
                    } else {
                        ToastHelper.showMessage("");
                    }
                } catch (Exception e) {
                    ToastHelper.showMessage("");
                }
                break;
            case 10002:
                try {
                    if (isAllow) {
                        fileChooser.openAlbum();
                    } else {
                        ToastHelper.showMessage("");
                    }
                } catch (Exception e) {
                    ToastHelper.showMessage("");
                }
                break;
            default:
                // Request codes this class does not handle go to the superclass handler.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Sends every permission result through LoginUtils instead of handling it here.
        LoginUtils.dispatchPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Shares the caption from ViewShareTask, offering only WeChat and WeChat Moments.
     */
    private void shareToWechat(String test) {
        List<ShareItem> shareItemList = new ArrayList<>();
        shareItemList.add(new ShareItem("", SharePlatformIds.PLATFORM_WECHAT, Wechat.NAME, null));
        shareItemList.add(new ShareItem("", SharePlatformIds.PLATFORM_WECHAT_MOMENTS, WechatMoments.NAME, null));

        ShareHelper.share(
                this,
                new ShareBuilder()
                        .setContent(test)
                        .setShareItems(shareItemList)
                        .setShareCallback(new ShareCallback() {
                            @Override
                            public void onShare(Platform platform, Platform.ShareParams values) {
                                // The callback runs on a new thread that waits 3000 ms before
                                // calling ReuseCoreApi.completeTasks for the current user. If the
                                // sleep is interrupted, it makes the same call at once.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        try {
                                            Thread.sleep(3000);
                                            ReuseCoreApi.completeTasks(UserSession.getUserId(), 4, -1);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                            ReuseCoreApi.completeTasks(UserSession.getUserId(), 4, -1);
                                        }
                                    }
                                }.start();
                            }
                        })
        );
    }




    /**
     * Shares the caption from PageShareTask or TextShareTask on four platforms: WeChat, Moments,
     * Sina Weibo and QQ.
     */
    private void showShareDialog(String string) {
        List<ShareItem> shareItemList = new ArrayList<>();
        shareItemList.add(new ShareItem("", SharePlatformIds.PLATFORM_WECHAT, Wechat.NAME, null));
        shareItemList.add(new ShareItem("", SharePlatformIds.PLATFORM_WECHAT_MOMENTS, WechatMoments.NAME, null));
        shareItemList.add(new ShareItem("", SharePlatformIds.PLATFORM_SINA_WEIBO, SinaWeibo.NAME, null));
        shareItemList.add(new ShareItem("QQ", SharePlatformIds.PLATFORM_QQ, QQ.NAME, null));

        ShareHelper.share(
                this,
                new ShareBuilder()
                        .setContent(string)
                        .setShareItems(shareItemList)
                        .setShareCallback(new ShareCallback() {
                            @Override
                            public void onShare(Platform platform, Platform.ShareParams values) {
                                // Same delayed completeTasks report as shareToWechat, so either
                                // share sheet reports a share the same way.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        try {
                                            Thread.sleep(3000);
                                            ReuseCoreApi.completeTasks(UserSession.getUserId(), 4, -1);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                            ReuseCoreApi.completeTasks(UserSession.getUserId(), 4, -1);
                                        }
                                    }
                                }.start();
                            }
                        })
        );
    }



    @Override
    public void setShareIconVisible(final int state) {
        // Applies the change 500 ms later, posted on the share icon. State 0 hides the icon and
        // any other value shows it. Without the view, nothing happens.
        if (shareView!=null){
            shareView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shareView.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
                }
            },500);
        }

        }


    @Override
    public void findView(View view, Bundle savedInstanceState) {
        titleView = (TextView) FBIA(R.id.tv_title);
        contentLayout = (RelativeLayout) FBIA(R.id.rl_content);
        backView = (ImageView) FBIA(R.id.iv_back);
        topView=(ImageView) FBIA(R.id.iv_top);
        topBarView = FBIA(R.id.view_top);
        warnView = (ImageView) FBIA(R.id.iv_warn);
        shareView = (ImageView) FBIA(R.id.iv_title_share);
        rankingShareView = FBIA(R.id.ai_ranking_share);
        // The top image spans the 44 dp title bar plus the status bar, and topBarView covers the
        // status bar alone. For example, a 72 px status bar at density 3 gives 132 + 72 = 204 px.
        int topH = CommonUtils2.getStatusBarHeight(getBaseContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.height = DensityUtils.dp2px(getBaseContext(), 44.0F) + topH;
        topView.setLayoutParams(lp);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.height = topH;
        topBarView.setLayoutParams(lp2);
        // Reads pageType, so it takes effect only if initDataBeforeView has already stored the
        // Intent extras. Other page types keep the layout's default header.
        if (pageType == -333){
            backView.setImageResource(R.drawable.ai_v3_0_title_back_img_black);
            topView.setBackgroundResource(R.drawable.ai_fx_tbg3x);
                shareView.setVisibility(View.VISIBLE);
                shareView.setImageResource(R.drawable.ai_sy_fxq3x);

                // The notice bell is hidden for SKU ids 6, 7 and 46. Its icon still follows the
                // stored notice setting.
                if (AppInfo2.getSkuId() == 6||AppInfo2.getSkuId() == 7||AppInfo2.getSkuId() == 46) {
                    warnView.setVisibility(View.GONE);
                } else {
                    warnView.setVisibility(View.VISIBLE);
                }
                if (UserInfoHelper.isClassReportRankNotice()) {
                    warnView.setImageResource(R.drawable.ai_classreport_warn_on);
                } else {
                    warnView.setImageResource(R.drawable.ai_classreport_warn_off);
                }
            titleView.setTextColor(getResources().getColor(R.color.cl_13110f));

        }

    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_activity_query_result;
    }


    @Override
    public void initDataAfterView() {



    }

    @Override
    public void initDataBeforeView() {
        // Must run before findView and initView, which read pageType and url. fileChooser also has
        // to exist before the page can request a file.
        url = getIntent().getStringExtra("url");
        pageType = getIntent().getIntExtra("",0);
        subType = getIntent().getIntExtra("",1);
        fileChooser = new FileChooser(this);
    }

    @Override
    public void initListener() {
        ViewClickHelper.setOnClickListener(backView,this);
        ViewClickHelper.setOnClickListener(shareView,this);
        ViewClickHelper.setOnClickListener(warnView,this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Clears the container so the AgentWeb view is its only child, filling it through the -1,
        // -1 (MATCH_PARENT) layout params.
        contentLayout.removeAllViews();
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(contentLayout, new RelativeLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.ai_webview_nonet_layout, -1)
                .closeWebViewClientHelper()
                .createAgentWeb()
                .ready()
                .go(url);

        // Turns off file access for the WebView through LoginUtils and WebSettings, after go(url)
        // has started the load.
        LoginUtils.setAllowFileAccess(agentWeb.getAgentWebSettings().getWebSettings(), false);
        LoginUtils.setAllowFileAccessFromFileURLs(agentWeb.getAgentWebSettings().getWebSettings(), false);

        agentWeb.getAgentWebSettings().getWebSettings().setAllowUniversalAccessFromFileURLs(false);
        agentWeb.getAgentWebSettings().getWebSettings().setMinimumFontSize(8);
        // Exposes SupportJsBridge to page scripts under the name supportJs.
        agentWeb.getJsInterfaceHolder().addJavaObject("supportJs", new SupportJsBridge(this));
    }

    @Override
    public void onPause() {
        // Pauses the WebView before the activity's own onPause.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        Log.d("payment", "onResume");
        // Resumes the WebView, then syncs cookies for the opened url each time the activity comes
        // back.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
        WebCookieUtils.syncCookie(this, url);
    }

    @Override
    protected void onDestroy() {
        Log.d("payment", "onDestroy");
        // Clears the WebView cache before AgentWeb's destroy, so both run while the WebView still
        // exists.
        agentWeb.clearWebCache();
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first. Only keys it does not consume reach the default activity
        // handling.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
