package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.content.Context;

import pay.freelogin.WapJumpUtils;

/**
 * Opens the shop's wap pages signed in (the pay module's login-free pages): a goods detail by its
 * commodity id, or a page at a given address. fromBackground says the call comes while the app is in
 * the background (a push); the pay pages start in their own task either way.
 */
public class WapLoginUtils {

    /** The goods detail page of comId; scene names where it was opened from. */
    public static void openWapLogin(Context context, String scene, String comId, boolean fromBackground) {
        WapJumpUtils.jumpToGoodsDetail(context, comId, scene);
    }

    /** The wap page at url. */
    public static void openWapLoginWithUrl(Context context, String url, boolean fromBackground) {
        WapJumpUtils.jumpToPayWeb(context, url, "", "");
    }
}
