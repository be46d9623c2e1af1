/*
 * Listens for incoming SMS, takes each message body that contains a fixed marker text, pulls a
 * six-character numeric run out of it and posts that run as an SMSContent on the event bus for
 * whoever subscribes.
 */
package duia.duiaapp.login.ui.userlogin.login.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;

import com.evdanix.tool_core.helper.EventBusHelper;

import duia.duiaapp.login.core.model.SMSContent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSBroadcastReceiver extends BroadcastReceiver {

    /**
     * Scans every run of digits and dots and keeps the last run exactly six characters long, or
     * returns "" if there is none; for "code 123456, valid 5 min" the runs are "123456" and "5",
     * so "123456" is returned, and a dotted run such as "12.345" also qualifies.
     */
    private String extractSmsCode(String content) {
        String pattern = "[0-9\\.]+";
        String code = "";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(content);
        while (m.find()) {
            if (m.group().length() == 6) {
                Log.e("短信", m.group());
                code = m.group();
            }
        }
        return code;
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            // Any failure here, such as missing extras or a bad PDU, is caught below and only
            // printed.
            Object[] objects = (Object[]) intent.getExtras().get("pdus");
            for (Object object : objects) {
                SmsMessage message = SmsMessage.createFromPdu((byte[]) object);
                message.getDisplayOriginatingAddress();
                String fullMessage = message.getMessageBody();
                if (!TextUtils.isEmpty(fullMessage) && fullMessage.contains("示例学堂")) {
                    // Posts even when no six-character run was found, so subscribers can receive
                    // an empty code.
                    EventBusHelper.post(new SMSContent(extractSmsCode(fullMessage)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    
    
}
