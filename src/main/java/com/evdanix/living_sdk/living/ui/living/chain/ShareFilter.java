/*
 * Opens the share screen from the filter chain. A SharePlayerRequest copies its values into
 * fields, and then every request, of any type, starts ShareActivity for a result and continues the
 * chain. A request of another type reuses the values from the last share request, or null and 0 if
 * there was none.
 */
package com.evdanix.living_sdk.living.ui.living.chain;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.evdanix.living_sdk.living.ShareActivity;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaLivingInterface;

public class ShareFilter implements DuiaLivingInterface.FunctionFilter {
    private Activity activity;
    private String urlAddress;
    private int skuId;
    private String skuName;
    private String courseName;
    private String className;

    public ShareFilter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void doFilter(PlayerRequest request, PlayerResponse response, KitFilterChain chain) {
        if (request instanceof SharePlayerRequest){
            urlAddress = ((SharePlayerRequest) request).getUrlAddress();
            skuId = ((SharePlayerRequest) request).getSkuId();
            skuName = ((SharePlayerRequest) request).getSkuName();
            className = ((SharePlayerRequest) request).getClassName();
            courseName = ((SharePlayerRequest) request).getCourseName();
        }
        initShare();
        chain.doFilter(request, response, chain);
    }

    private void initShare() {
        Intent intent = new Intent(activity, ShareActivity.class);
        // A null or empty courseName falls back to className. The assignment stays in the field,
        // so later calls keep the fallback.
        if (TextUtils.isEmpty(courseName)){
            courseName = className;
        }
        intent.putExtra("URL_ADDRESS",urlAddress);
        intent.putExtra("TITLE",courseName);
        intent.putExtra("skuId",skuId);
        intent.putExtra("skuName",skuName);
        // The result comes back to this activity's onActivityResult with request code 5555.
        activity.startActivityForResult(intent, 5555);
    }
}
