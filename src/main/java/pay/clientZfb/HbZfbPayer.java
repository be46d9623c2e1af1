package pay.clientZfb;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * Pays a signed Huabei (instalment) order with Alipay off the main thread; the result (Alipay's
 * string form) reaches the handler as message 1.
 */
public class HbZfbPayer {

    public void pay(final Activity activity, final Handler handler, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(orderInfo, true);
                Message msg = Message.obtain(handler, 1, result);
                handler.sendMessage(msg);
            }
        }).start();
    }
}
