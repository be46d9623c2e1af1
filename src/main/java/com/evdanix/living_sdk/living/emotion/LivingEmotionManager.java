/*
 * Keeps an in-memory index of the catalog's emotion images and decodes them from files under
 * LivingEmotionAssist.GIFTPATH through a shared bitmap cache. The static initializer loads the
 * catalog via LivingEmotionAssist.parseXml and keeps only entries with type 1 and state 1. Those
 * entries are stored both in display order and in a map keyed by image key. Position getters serve
 * a grid, while getDrawable looks entries up by key and reuses a cached Bitmap or decodes and
 * caches one. All state is static and shared, and load rebuilds both collections in place.
 */
package com.evdanix.living_sdk.living.emotion;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.collection.LruCache;
import android.util.DisplayMetrics;

import com.evdanix.living_sdk.living.util.LivingUtil;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.helpers.DefaultHandler;

public class LivingEmotionManager {

    /**
     * LruCache's default sizeOf counts one per entry, so this caps the cache at 1024 bitmaps, not
     * bytes.
     */
    private static final int CACHE_MAX_SIZE = 1024;
    private static LruCache<String, Bitmap> drawableCache;
    private static final Map<String, EmotionEntry> text2entry = new HashMap<String, EmotionEntry>();
    private static final List<EmotionEntry> defaultEntries = new ArrayList<EmotionEntry>();
    static {
        // load runs before drawableCache is assigned; this is fine only because load never touches
        // the cache. It also requires LivingUtil.context to be set.
        LivingEmotionManager.load(LivingUtil.context);
        drawableCache = new LruCache<String, Bitmap>(CACHE_MAX_SIZE) {
            // A bitmap leaving the cache, by eviction or by replacement with a different bitmap,
            // is recycled; putting the same instance again keeps it alive.
            protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                if (oldValue != newValue) {
                    oldValue.recycle();
                }
            }
        };

    }

    public static final int getDisplayCount(){
        return defaultEntries.size();
    }

    public static final List<EmotionEntry> getDisplayList(){
        return defaultEntries;
    }

    public static final Drawable getDisplayDrawable(Context context, int position){
        String descText = null;
        // An out-of-range position yields no key, and the method then returns null.
        if(position >= 0 && position < defaultEntries.size()){
            descText = defaultEntries.get(position).descText;
        }

        return descText == null ? null : LivingEmotionManager.getDrawable(context, descText);
    }

    public static final String getDisplayText(int position){
        return position >= 0 && position < defaultEntries.size() ? defaultEntries.get(position).text : null;
    }

    public static final Drawable getDrawable(Context context, String descText){

        // Keys are the bracketed image keys stored as descText, for example 【smile】.
        EmotionEntry entry =    text2entry.get(descText);
        BitmapDrawable bd = null;

        if(entry == null){
              return null;
        }else{
            // This key is built the same way as gifPath in loadResBitmap, so a bitmap cached there
            // is found here.
            Bitmap b = drawableCache.get(LivingEmotionAssist.GIFTPATH + File.separator+ entry.assetPath);
            if(b == null){
                b = loadResBitmap(context, entry.assetPath);
            }

            // If decoding failed, b is null and a BitmapDrawable without a bitmap is still
            // returned, so a null result means only an unknown key.
            bd = new BitmapDrawable(context.getResources(), b);
        }

        return bd;
    }

    public static Bitmap loadResBitmap(Context context, String path) {
        Resources res = null;
        FileInputStream fis = null;
        try {
            String gifPath = LivingEmotionAssist.GIFTPATH + File.separator + path;
            res = context.getResources();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            //设置bitmap的像素密度为高分辨率
            opts.inDensity = DisplayMetrics.DENSITY_HIGH;
            opts.inScreenDensity = res.getDisplayMetrics().densityDpi;
            opts.inTargetDensity = res.getDisplayMetrics().densityDpi;
            fis = new FileInputStream(gifPath);
            if (fis != null) {
                Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(fis, new Rect(), opts);
                if (null != bitmap){
                    // Only successful decodes are cached, so a missing or corrupt file is retried
                    // on every request.
                    drawableCache.put(gifPath,bitmap);
                }
                return bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static InputStream loadRes(Context context, String asset) {

        InputStream is = null;
        try {
            // A leading slash is dropped so that, for example, "/expression/a.gif" resolves to
            // GIFTPATH/expression/a.gif rather than an absolute path.
            if(asset.startsWith("/")){
                asset = asset.substring(1, asset.length());
            }
            File file =new File(LivingEmotionAssist.GIFTPATH + File.separator + asset);
            if (file.exists()){
                is =new FileInputStream(file);
            }else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The caller owns the returned stream and must close it; null means the file is missing or
        // could not be opened.
        return is;
    }

    private static class EntryLoader extends DefaultHandler {
        void load(Context context) {
            // Both collections are cleared first, so a reload replaces the previous catalog
            // instead of appending to it.
            defaultEntries.clear();
            text2entry.clear();

            List list = LivingEmotionAssist.parseXml(context);
            if(list!=null&&list.size()>0){
                for (Object object : list) {
                    Gift gift = (Gift) object;
                    // descText comes from imgKey, assetPath from fileUrl, and text from fileName.
                    // Entries that share an imgKey all appear in the display list, but the map
                    // keeps only the last one.
                    EmotionEntry entry = new EmotionEntry(gift.getImgKey(), gift.getFileUrl(), gift.getFileName());
                    if (gift.getType()==1 && gift.getState()==1){
                        defaultEntries.add(entry);
                        text2entry.put(entry.descText, entry);
                    }
                }
            }

        }
    }

    public static final void load(Context context) {
        new EntryLoader().load(context);
    }

    /**
     * Fields are package-visible, so the manager reads them directly; outside code uses the
     * getters.
     */
    public static class EmotionEntry {
        String descText;
        String assetPath;
        String text;

        EmotionEntry(String descText, String assetPath, String text){
            this.descText = descText;
            this.assetPath = assetPath;
            this.text = text;
        }

        public String getDescText() {
            return descText;
        }

        public String getAssetPath() {
            return assetPath;
        }

        public String getText() {
            return text;
        }
    }
}
