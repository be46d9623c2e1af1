package com.evdanix.ai_class.hepler;

import android.content.Context;

import com.evdanix.xiaoneng.XnChatLauncher;

import share.ShareLoadingView;

/**
 * The class's academic service (教务服务): a consult chat about the class.
 */
public class SobotHelper {

    /**
     * Opens the consult chat for the class schedule of the sku, with the loading view shown while
     * the chat starts.
     */
    public static void serviceByNet(Context context, int serviceGroupId, long skuId, ShareLoadingView loadingView, String classScheduleId) {
        if (loadingView != null) loadingView.showShareLoading();
        try {
            XnChatLauncher.startChat(context);
        } finally {
            if (loadingView != null) loadingView.hideShareLoading();
        }
    }
}
