/*
 * Shows the unlock price in a plain two-button alert. Tapping the positive button passes
 * ShareHelper a share made of the cover image and a query-style string of the token, commodity id
 * and sku. Every field comes from configure, and onCreateDialog reads them only when the dialog is
 * built. So configure has to run before the dialog is shown.
 */
package com.evdanix.ai_class.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.evdanix.library.share.ShareHelper;
import com.evdanix.library.share.selfshare.ShareBuilder;

/**
 * A locked textbook: what unlocking it costs, and a share that unlocks it (the share carries the
 * lock's token, commodity and sku).
 */
public class ShareLockDialog extends DialogFragment {
    /**
     * The activity that ShareHelper.share gets. The alert builder uses getActivity() instead, so
     * the two can be different objects.
     */
    private Activity activity;
    private long skuId;
    private String coverUrl;
    private String price;
    private String shareToken;
    private String comId;

    public static ShareLockDialog newInstance() {
        return new ShareLockDialog();
    }

    /**
     * Returns this so it can be chained, for example newInstance().configure(...) followed by
     * showing the dialog. Nothing here checks the values for null.
     */
    public ShareLockDialog configure(Activity activity, long skuId, String coverUrl, String price, String shareToken, String comId) {
        this.activity = activity;
        this.skuId = skuId;
        this.coverUrl = coverUrl;
        this.price = price;
        this.shareToken = shareToken;
        this.comId = comId;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // For price "29.9" the message reads 分享解锁教材（原价29.9）. For token "t", comId "c" and skuId 5
        // the share content is "shareToken=t&comId=c&skuId=5". The cancel button has no listener,
        // so it only closes the alert.
        return new AlertDialog.Builder(getActivity())
                .setMessage("分享解锁教材（原价" + price + "）")
                .setPositiveButton("分享解锁", (dialog, which) -> ShareHelper.share(activity,
                        new ShareBuilder().setImagePath(coverUrl)
                                .setContent("shareToken=" + shareToken + "&comId=" + comId + "&skuId=" + skuId)))
                .setNegativeButton("取消", null)
                .create();
    }
}
