package com.evdanix.living_sdk.living.emotion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.evdanix.living_sdk.living.util.LivingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The gifts of the room's gift panel, as LivingEmotionManager keeps the emotions: the enabled
 * gifts (type 2, state 1) of the resource XML, in their order, with their images decoded from the
 * gift resource folder.
 */
public class LivingGiftManager {

    private static final List<LivingEmotionManager.EmotionEntry> gifts = new ArrayList<>();

    static {
        load(LivingUtil.context);
    }

    public static void load(Context context) {
        gifts.clear();
        List list = LivingEmotionAssist.parseXml(context);
        if (list == null) {
            return;
        }
        for (Object object : list) {
            Gift gift = (Gift) object;
            if (gift.getType() == 2 && gift.getState() == 1) {
                gifts.add(new LivingEmotionManager.EmotionEntry(gift.getImgKey(), gift.getFileUrl(), gift.getFileName()));
            }
        }
    }

    public static int getDisplayCount() {
        return gifts.size();
    }

    /** Null when position is out of range; an image that can't be decoded gives an empty drawable. */
    public static Drawable getDisplayDrawable(Context context, int position) {
        if (position < 0 || position >= gifts.size()) {
            return null;
        }
        Bitmap bitmap = LivingEmotionManager.loadResBitmap(context, gifts.get(position).getAssetPath());
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
