/*
 * Presents share choices as an activity. A tap on WeChat moments, WeChat, QQ or QZone builds a
 * ShareTypeManager for that platform's SDK name and asks it to share an image, while the cancel
 * option closes the screen. All five options use one click listener, which tells them apart by
 * view id.
 */
package com.evdanix.ssx.app_ssx.ui.share;

import android.view.View;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.ui.base.BaseActivity;
import com.evdanix.ssx.lib_common.utils.share.ShareTypeManager;

public class SSXShareActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.ssx_share_layout_dailog;
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.ssx_tv_wx_friend).setOnClickListener(this);
        findViewById(R.id.ssx_tv_wechat).setOnClickListener(this);
        findViewById(R.id.ssx_tv_qq).setOnClickListener(this);
        findViewById(R.id.ssx_tv_qq_space).setOnClickListener(this);
        findViewById(R.id.ssx_tv_share_cancel).setOnClickListener(this);

    }

    @Override
    public void initViewModel() {
        super.initViewModel();
    }

    @Override
    public void onClick(View view) {
        // Cancel has no return, but no later id check can match the cancel id, so the screen just
        // closes.
        if(R.id.ssx_tv_share_cancel  == view.getId()) {
            finish();
        }
        // The ssx_tv_wx_friend view maps to WechatMoments and ssx_tv_wechat maps to Wechat. Each
        // share branch returns at once, and the null second argument to shareImage is left for
        // ShareTypeManager to handle.
        if(R.id.ssx_tv_wx_friend  == view.getId()) {
            String mPlatForm = WechatMoments.NAME;
            ShareTypeManager shareTypeManager = new ShareTypeManager(this,mPlatForm,null);
            shareTypeManager.shareImage(this,null);
            return;
        }
        if(R.id.ssx_tv_wechat  == view.getId()) {
            String mPlatForm = Wechat.NAME;
            // Unlike the other three branches, this one uses the two-argument ShareTypeManager
            // constructor.
            ShareTypeManager shareTypeManager = new ShareTypeManager(this,mPlatForm);
            shareTypeManager.shareImage(this,null);

            return;
        }
        if(R.id.ssx_tv_qq  == view.getId()) {
            String mPlatForm = QQ.NAME;
            ShareTypeManager shareTypeManager = new ShareTypeManager(this,mPlatForm,null);
            shareTypeManager.shareImage(this,null);
            return;
        }
        if(R.id.ssx_tv_qq_space  == view.getId()) {
            String mPlatForm = QZone.NAME;
            ShareTypeManager shareTypeManager = new ShareTypeManager(this,mPlatForm,null);
            shareTypeManager.shareImage(this,null);
            return;
        }
    }
}
