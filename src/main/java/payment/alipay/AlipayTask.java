package payment.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * Pays one order with Alipay as soon as it is made: builds the order string from the goods and
 * the merchant, pays it off the main thread and posts Alipay's raw result string to the handler
 * as message 1.
 */
public class AlipayTask {

    public AlipayTask(final Activity activity, PayConfig.Merchant merchant, final Handler handler,
                      String seller, String publicKey, String subject, String body, String price,
                      String outTradeNo, String notifyUrl) {
        final String orderInfo = "partner=\"" + merchant.partner + "\"&seller_id=\"" + seller
                + "\"&out_trade_no=\"" + outTradeNo + "\"&subject=\"" + subject + "\"&body=\"" + body
                + "\"&total_fee=\"" + price + "\"&notify_url=\"" + notifyUrl
                + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(orderInfo, true);
                Message msg = Message.obtain(handler, 1, result);
                handler.sendMessage(msg);
            }
        }).start();
    }
}
