/*
 * Shows a non-cancelable update prompt built from a VersionBean. The bean's content becomes the
 * title text, and when its coerce value is 2 the cancel button and divider are hidden, leaving
 * download as the only choice. Pressing download starts DownLoadService with the bean's download
 * URL and closes the dialog, while cancel only closes it. The bean must be passed to the
 * constructor, because onCreate reads it through initViews.
 */
package com.evdanix.onlineconfig.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evdanix.onlineconfig.ResourceIds;
import com.evdanix.onlineconfig.bean.VersionBean;
import com.evdanix.onlineconfig.service.DownLoadService;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class UpdateDialog extends AlertDialog implements View.OnClickListener {
    private VersionBean version;
    private TextView titleView;
    private TextView cancelView;
    private TextView downloadView;
    private View dividerView;
    Context context;


    public UpdateDialog(Context context, VersionBean bean) {
        super(context);
        this.context = context;
        version = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutIds.online_update_dialog);
        // The back key and outside touches do not close the dialog, so with coerce 2 the download
        // button is the only way out.
        setCancelable(false);
        // Must follow setContentView, because findViewById looks up views in the inflated layout.
        initViews();
    }


    private void initViews() {
        titleView = (TextView) findViewById(ResourceIds.ViewIds.online_tv_title);
        cancelView = (TextView) findViewById(ResourceIds.ViewIds.online_tv_cancel);
        downloadView = (TextView) findViewById(ResourceIds.ViewIds.online_tv_download);
        dividerView = findViewById(ResourceIds.ViewIds.online_vertical_line);
        titleView.setText(version.getContent());
        if (version.getCoerce() == 2) {
            dividerView.setVisibility(View.GONE);
            cancelView.setVisibility(View.GONE);
        }
        cancelView.setOnClickListener(this);
        downloadView.setOnClickListener(this);

        //对话框宽度为屏幕的0.85
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // For example, a 1080-pixel-wide screen gives (int)(1080 * 0.85) = 918 pixels, and the
        // height is left as the window had it.
        wlp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        window.setAttributes(wlp);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Any other view id does nothing beyond the enter and exit hooks.
        int ids = v.getId();
        if (ids == ResourceIds.ViewIds.online_tv_download) {
            //启动服务，开始下载，并显示进度的通知栏
            Intent intent = new Intent(context, DownLoadService.class);
            // DownLoadService reads this same "apkurl" key in onStartCommand.
            intent.putExtra("apkurl", version.getDownloadUrl());
            context.startService(intent);
            dismiss();
        } else if (ids == ResourceIds.ViewIds.online_tv_cancel) {
            dismiss();

        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
