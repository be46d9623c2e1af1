/*
 * Turns a login-success broadcast into an event bus message. When the intent's scheme bundle names
 * the study login source, it posts a TSpeakViewControlEvent asking to show the login success
 * dialog; any other source, or a missing bundle, is ignored.
 */
package com.evdanix.wulivideo.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evdanix.module_frame.wulivideo.TSpeakViewControlEvent;
import com.evdanix.tool_core.helper.EventBusHelper;

public class LoginSuccessReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getBundleExtra("scheme");
        if(bundle == null){
            return;
        }
        String source = bundle.getString("LOGIN_SOURCE");
        if ("LOGIN_SOURCE_STUDY".equals(source)){
            TSpeakViewControlEvent event = new TSpeakViewControlEvent();
            event.action = TSpeakViewControlEvent.TSPEAK_ACTION_SHOW_LOGIN_SUCCESS_DIALOG;
            EventBusHelper.post(event);
        }
    }
}
