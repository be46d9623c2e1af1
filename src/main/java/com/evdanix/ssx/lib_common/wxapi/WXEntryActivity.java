/*
 * Handles WeChat requests that arrive through ShareSDK's handler activity. A get-message request
 * relaunches this app through its package's launch intent. A show-message request shows the
 * extInfo string in a short toast, but only when the payload is an app-extend object; any other
 * payload is ignored.
 */
package com.evdanix.ssx.lib_common.wxapi;

import android.annotation.SuppressLint;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

@SuppressLint("Registered")
public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        if (wxMediaMessage != null) {
            WXMediaMessage.IMediaObject mMediaObject = wxMediaMessage.mediaObject;
            if (mMediaObject != null && (mMediaObject instanceof WXAppExtendObject)) {
                WXAppExtendObject appExtendObject = (WXAppExtendObject) mMediaObject;
                String extInfo = appExtendObject.extInfo;
                Toast.makeText(this, extInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
