/*
 * Error action that ignores the code and message it receives and shows a short toast chosen by
 * connectivity: the network-error text when NetworkUtils2 reports no connection, otherwise the
 * data-error text.
 */
package com.evdanix.ssx.lib_common.http;

import android.app.Activity;
import android.widget.Toast;

import com.evdanix.ssx.lib_common.R;
import network.NetworkUtils2;

/**
 * 默认错误处理类
 *
 */
public class MyHttpErrorAction implements ConsumerHttpException.ActionHttpException {
        /**
         * Serves as both the toast context and the connectivity-check context, and stays
         * referenced as long as this action object is reachable.
         */
        private Activity activity;

        public MyHttpErrorAction(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onAction(String code, String message) {
            if (!NetworkUtils2.isNetworkConnected(activity)) {
                Toast.makeText(activity, R.string.net_error_tip, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, R.string.data_error_tip, Toast.LENGTH_SHORT).show();

            }
        }
}
