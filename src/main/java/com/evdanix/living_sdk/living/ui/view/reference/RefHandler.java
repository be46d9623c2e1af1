/*
 * Drives the ref panel's countdown. Message 5 lowers the shown count by a random 3 to 5, truncated
 * to int; once the result is negative, 51 shows 0 and 52 releases the panel, each 2000 ms after
 * the one before.
 */
package com.evdanix.living_sdk.living.ui.view.reference;

import android.os.Handler;
import android.os.Message;

public class RefHandler extends Handler {
    RelCommonObserver observer;

    public RefHandler(RelCommonObserver refIns) {
        this.observer = refIns;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 5:
                int left = observer.getLeftNum();
                // A count already below zero is not lowered again, but it still leads to 51.
                if (left >= 0)
                    left -= Math.random() * 2 + 3;
                if (left < 0) {
                    sendEmptyMessageDelayed(51, 2000);
                    break;
                }
                observer.getNumLeft().setText(left + "");
                break;
            case 51:
                observer.getNumLeft().setText("0");
                sendEmptyMessageDelayed(52, 2000);
                break;
            case 52:
                observer.release();
                break;
            default:
                break;
        }
    }
}
