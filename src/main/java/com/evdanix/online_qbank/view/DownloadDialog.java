/*
 * Shows a dialog that offers to download or update the question-bank database for one SKU.
 * Clicking the download button fetches the zip into the app's files directory with a resumable
 * HTTP download. The archive is then unzipped on a worker thread, which reports back through
 * messageHandler on the thread that built the dialog. On success or an already-complete file,
 * unzipAndImport extracts the archive and deletes the zip and the previously recorded database
 * file. The handler then stores the new version in preferences and closes the dialog.
 */
package com.evdanix.online_qbank.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.online_qbank.OnlineQbankResources;
import com.evdanix.online_qbank.bean.OnlineGetDBVersionBean;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.prefs.PrefsUtil;
import com.example.duia.olqbank.db.Read_TikuDB;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;

/**
 * 下载 or 更新 弹窗;
 * 包含解压操作。
 */
public class DownloadDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Only picks the wording, download or update; both modes run the same download and import
     * path.
     */
    private boolean isDownload;
    private OnlineGetDBVersionBean.ResInfoEntity resInfo;
    Context context;
    private ProgressBar progressBar;
    private TextView messageText;
    private TextView titleText;
    private TextView cancelButton;
    private TextView downloadButton;
    private View verticalLine;
    private View horizontalLine;
    private String filesDir;
    private String zipName;
    /**
     * Handle for the running transfer; it is null until the download button is first clicked, and
     * the cancel button uses it to stop the transfer.
     */
    private HttpHandler<File> downloadHandler;

    public DownloadDialog(Context context, boolean isDownload, OnlineGetDBVersionBean.ResInfoEntity resInfoEntity) {
        super(context);
        this.context = context;
        this.isDownload = isDownload;
        this.resInfo = resInfoEntity;
        // Base name for the downloaded file, e.g. sku_id 3 and version 12 give tiku_3_12, so the
        // download lands at filesDir + tiku_3_12.zip.
        zipName = "tiku_" + resInfoEntity.getSku_id() + "_" + resInfoEntity.getVersion();
        // Ends with a separator so file names can be appended directly.
        filesDir = context.getFilesDir().getAbsolutePath() + File.separator;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after the layout is set, so initViews must follow setContentView.
        setContentView(OnlineQbankResources.LayoutResources.online_download_dialog);

        initViews();
    }

    private void initViews() {
        titleText = (TextView) findViewById(OnlineQbankResources.id.online_tv_title);
        messageText = (TextView) findViewById(OnlineQbankResources.id.online_tv_message);
        cancelButton = (TextView) findViewById(OnlineQbankResources.id.online_tv_cancel);
        downloadButton = (TextView) findViewById(OnlineQbankResources.id.online_tv_download);
        horizontalLine = findViewById(OnlineQbankResources.id.online_horizontal_line);
        verticalLine = findViewById(OnlineQbankResources.id.online_vertical_line);
        progressBar = (ProgressBar) findViewById(OnlineQbankResources.id.online_pb_loading);

        if (isDownload) {
            titleText.setText(context.getString(OnlineQbankResources.StringResources.downloadcontent));
            downloadButton.setText(context.getString(OnlineQbankResources.StringResources.download));
            messageText.setText("考点、真题、章节：" + resInfo.getFile_size() + "M");
        } else {
            titleText.setText(context.getString(OnlineQbankResources.StringResources.updatecontent));
            downloadButton.setText(context.getString(OnlineQbankResources.StringResources.update));
            messageText.setText("新题来袭:" + resInfo.getFile_size() + "M");
        }

        cancelButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);

        Window window = this.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Dialog width is 85% of the screen width, truncated, e.g. 1080 px gives 918 px.
        windowParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        window.setAttributes(windowParams);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int i = v.getId();

        // Also reached again when a failed transfer re-shows this button as Continue; each click
        // starts a new download to the same target file.
        if (i == OnlineQbankResources.id.online_tv_download) {
            HashMap<String, String> downloadMap = new HashMap<>();
            downloadMap.put("type", "下载");
            downloadMap.put("sku", String.valueOf(UserSession.getInstance().getSkuName()));
            downloadMap.put("total", UserSession.getInstance().getSkuName() + " + 下载");
            MobclickAgent.onEvent(context, "tiku_download", downloadMap);

            // From here the dialog cannot be dismissed by back or an outside touch; the cancel
            // button stays active and is the way to stop the transfer before it finishes.
            setCancelable(false);
            messageText.setVisibility(View.GONE);
            downloadButton.setVisibility(View.GONE);
            verticalLine.setVisibility(View.GONE);
            horizontalLine.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            if (isDownload) {
                titleText.setText(context.getString(OnlineQbankResources.StringResources.downloading));
            } else {
                titleText.setText(context.getString(OnlineQbankResources.StringResources.updateing));
            }
            titleText.setTextColor(context.getResources().getColor(OnlineQbankResources.ColorResources.orange));
            // The arguments true, false ask the library to resume a partial file and not rename
            // the target, so a retry continues where the previous attempt stopped.
            downloadHandler = new HttpUtils().download(resInfo.getData_path(), filesDir + zipName + ".zip",
                    true, false, new RequestCallBack<File>() {
                        @Override
                        public void onSuccess(ResponseInfo<File> responseInfo) {
                            titleText.setText(context.getString(OnlineQbankResources.StringResources.download_finish));
                            cancelButton.setText(context.getString(OnlineQbankResources.StringResources.parseing));
                            // Cancel is disabled so the dialog stays open until the import thread
                            // reports back.
                            cancelButton.setClickable(false);
                            unzipAndImport(filesDir + zipName + ".zip");
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            // HTTP 416 (range not satisfiable) on a resumed request means the file
                            // on disk already reaches the end, so it is imported the same way as a
                            // success.
                            if (e.getExceptionCode() == 416) {
                                titleText.setText(context.getString(OnlineQbankResources.StringResources.download_finish));
                                cancelButton.setText(context.getString(OnlineQbankResources.StringResources.parseing));
                                cancelButton.setClickable(false);
                                unzipAndImport(filesDir + zipName + ".zip");
                            } else {
                                horizontalLine.setVisibility(View.VISIBLE);
                                downloadButton.setVisibility(View.VISIBLE);
                                downloadButton.setText("继续");
                                // Code 0 carries no HTTP status, which the code shows as an
                                // unstable network; any other code is shown as a plain failure.
                                if (e.getExceptionCode() == 0) {
                                    titleText.setText("网络不稳定");
                                } else {
                                    titleText.setText("下载失败");
                                }
                            }
                        }

                        @Override
                        public void onLoading(long total, long current, boolean isUploading) {
                            // The maximum is set on every callback from the reported total, so the
                            // bar needs no size up front.
                            progressBar.setMax((int) total);
                            progressBar.setProgress((int) current);
                        }
                    });

        } else if (i == OnlineQbankResources.id.online_tv_cancel) {
            HashMap<String, String> cancelMap = new HashMap<>();
            cancelMap.put("type", "取消下载");
            cancelMap.put("sku", String.valueOf(UserSession.getInstance().getSkuName()));
            cancelMap.put("total", UserSession.getInstance().getSkuName() + " + 取消下载");
            MobclickAgent.onEvent(context, "tiku_download", cancelMap);
            // Null when cancel is pressed before any download started; then only the dialog is
            // closed.
            if (downloadHandler != null) {
                downloadHandler.cancel();
            }
            dismiss();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * zip包解析、入库操作
     *
     * @param filePath zip包绝对路径
     */
    public void unzipAndImport(final String filePath) {

        // Extraction and file deletion run off the UI thread, and results come back only as
        // message codes: 1 for success, and 0 for an encrypted archive or any exception.
        new Thread() {
            @Override
            public void run() {
                try {
                    net.lingala.zip4j.ZipFile zipFile = new net.lingala.zip4j.ZipFile(filePath);
                    // Encrypted archives are not extracted and count as a parse failure.
                    if (zipFile.isEncrypted()) {
                        messageHandler.sendEmptyMessage(0);
                    } else {

                        //解压 zip
                        zipFile.extractAll(filesDir);
                        //删除 zip
                        new File(filePath).delete();
                        //删除 db
                        String String = PrefsUtil.getString(context, "DBVersion" + resInfo.getSku_id(), "");
                        // Rebuilds the database file name from the version stored in preferences
                        // for this SKU, using the same tiku_<sku>_<version> pattern as zipName,
                        // and removes that file.
                        String dbPath = context.getFilesDir().getAbsolutePath() + File.separator + "tiku_" + resInfo.getSku_id() + "_" + String + ".db";
                        new File(dbPath).delete();
                        messageHandler.sendEmptyMessage(1);
                    }
                } catch (Exception e) {
                    messageHandler.sendEmptyMessage(0);
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Created while the dialog is constructed, so it runs on that thread's looper; this lets the
     * worker thread's result update preferences, close the dialog and show a toast.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                // The new version is stored only after a successful import, so a failed import
                // leaves the previously recorded version in place.
                PrefsUtil.put(context, "DBVersion" + resInfo.getSku_id(), resInfo.getVersion());//存储数据库的版本
                Read_TikuDB.delInexistence(context);
                dismiss();
                Toast toast = Toast.makeText(context, "已把数据库收入囊中～～", Toast.LENGTH_LONG);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast((Toast) toast);
                }
            } else {
                dismiss();
                Toast toast = Toast.makeText(context, "解析失败", Toast.LENGTH_LONG);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast((Toast) toast);
                }
            }

        }
    };
}
