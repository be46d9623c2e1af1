package com.evdanix.living_sdk.living.emotion;

import android.content.Context;

import java.io.File;

/**
 * Where the downloaded expression and gift package is unpacked, and its reload.
 */
public class LivingExpressionAssist {
    public static final String EXPRESSIONPATH = LivingEmotionAssist.GIFTPATH + File.separator;

    public static void reload(Context context) {
        LivingEmotionManager.load(context);
    }
}
