/*
 * Shows a page asking the user to follow a WeChat subscription account. Tapping the row copies the
 * account id from string resources to the clipboard and launches WeChat's launcher activity so the
 * id can be pasted. Each resume shows a follower count kept in SharedPreferences and then raises
 * the stored value.
 */
package com.evdanix.ssx.app_ssx.ui;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.ui.base.BaseActivity;

/**
 * 关注微信公众号
 */

public class SSXFollowWXActivity extends BaseActivity {
    private TextView titleText,tv_07;
    private ImageView backButton;
    private RelativeLayout rl_wx;
    @Override
    protected int getLayoutId() {
        return R.layout.ssx_activity_follow_wx;
    }
    @Override
    public void initView() {
        super.initView();
        titleText = findViewById(R.id.ss_bar_title);
        titleText.setText("关注微信订阅号");
        backButton = findViewById(R.id.ssx_bar_back);
        rl_wx=findViewById(R.id.rl_wx);
        tv_07=findViewById(R.id.tv_07);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rl_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is copied before WeChat is started, so it stays on the clipboard even
                // when the launch fails.
                ClipboardManager clip=
                        (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                        clip.setText(getResources().getString(R.string.wx_wxid));
                
               clip.getText();
                try {
                        Intent intent = new Intent();
                        // Targets WeChat's main launcher activity by explicit component. If the
                        // package is not installed, startActivity throws
                        // ActivityNotFoundException, which is caught below to show an install
                        // prompt. The copied toast is shown before the launch, so with WeChat
                        // missing both toasts appear.
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    Toast.makeText(getApplicationContext(), "微信号已复制，粘贴即可", Toast.LENGTH_SHORT).show();
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "请先安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences  sp=getSharedPreferences("config",MODE_PRIVATE);
        // The count starts at 29810 when nothing is stored. The current value is displayed first
        // and the raised value is saved for the next visit. Math.random() * 30 truncates to 0–29,
        // so the stored number grows by 30 to 59 per resume. For example, 29810 is shown, then a
        // value between 29840 and 29869 is stored.
        int num=sp.getInt("guanzhunum",29810);
        tv_07.setText(num+"");
        num=num+30+(int) (Math.random() * 30);
        getSharedPreferences("config",MODE_PRIVATE).edit().putInt("guanzhunum",num).commit();
    }
}
