package com.evdanix.xntongji;

import android.content.Context;

import com.evdanix.signature.SignatureUtils;

import java.util.ArrayList;

/**
 * The statistics client's calls. Each builds the signed track of its action (XnTongjiUtils) and
 * keeps the last one; no statistics server is reached from here.
 */
public class XnTongjiCall {
    private static String lastTrack;

    /**
     * A start of the app, with its channel, the start time and the user (-1 or 0 when none).
     */
    public static void startup(Context context, String channel, String startTime, String userId) {
        XnTongjiUtils.setChannel(context, channel);
        ArrayList<SignatureUtils.Param> params = new ArrayList<>();
        params.add(new SignatureUtils.Param("action", "startup"));
        params.add(new SignatureUtils.Param("startTime", startTime));
        params.add(new SignatureUtils.Param("userId", userId));
        lastTrack = XnTongjiUtils.createTrack(context, params, null);
    }

    public static String getLastTrack() {
        return lastTrack;
    }
}
