/*
 * A chain step that opens the nickname dialog screen with code 777. When the request is a
 * GetNamePlayerRequest it passes along the URL and a numeric user id, then hands on to the next
 * filter.
 */
package com.evdanix.living_sdk.living.ui.living.chain;

import android.app.Activity;
import android.content.Intent;

import com.evdanix.living_sdk.living.ChatNameDialogActivity;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaLivingInterface;

/**
 * Nickname step: a guest without a saved name gets the nickname dialog; the screen's
 * onActivityResult (result code 777) starts the room afterwards.
 */
public class GetNameFilter implements DuiaLivingInterface.FunctionFilter {
    private Activity activity;

    public GetNameFilter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void doFilter(PlayerRequest request, PlayerResponse response, KitFilterChain chain) {
        Intent intent = new Intent(activity, ChatNameDialogActivity.class);
        if (request instanceof GetNamePlayerRequest) {
            intent.putExtra("URL_ADDRESS", ((GetNamePlayerRequest) request).getUrlAddress());
            try {
                // A user id that is null or not a number becomes -1. For example, "abc" gives -1
                // and "42" gives 42.
                intent.putExtra("USERID", Integer.parseInt(((GetNamePlayerRequest) request).getUserId()));
            } catch (NumberFormatException e) {
                intent.putExtra("USERID", -1);
            }
        }
        activity.startActivityForResult(intent, 777);
        // startActivityForResult returns at once, so the chain moves on to the next filter without
        // waiting for the dialog to close.
        chain.doFilter(request, response, chain);
    }
}
