/*
 * Lazily loads a MapJsonEntity, which holds several lists of code/content pairs, and keeps it in a
 * singleton. It prefers the map file that DownJsonUtils downloads and falls back to the bundled
 * edu.json asset. Callers pick one list with a numeric type code, then translate between stored
 * codes and display text or list all texts. The entity is cached once loaded, so a later download
 * is not picked up by this instance.
 */
package com.evdanix.recruit.utils;

import androidx.annotation.Nullable;

import com.evdanix.recruit.entity.MapJsonEntity;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.utils.BannerApi;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.google.gson.Gson;
import com.tencent.mars.xlog.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能简介: 视图间关系映射
 */

public class MapJsonHelper {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile MapJsonHelper mInstance;

    /**
     * Shared cache used by every lookup; null triggers a load attempt in getDateList.
     */
    private MapJsonEntity mapJsonEntity;

    private MapJsonHelper() {
    }

    public static MapJsonHelper getInstance() {
        if (mInstance == null) {
            synchronized (MapJsonHelper.class) {
                if (mInstance == null) {
                    mInstance = new MapJsonHelper();
                }
            }
        }
        return mInstance;
    }

    //获取map文件数据(本地解析)
    @Nullable
    private MapJsonEntity getMapJson() {
        // The downloaded file wins when present; if it fails to parse, it is deleted and the asset
        // is used. The asset is also used when no file exists.
        Gson gson = new Gson();
        if (BannerApi.isFileExists(BannerApi.getMapJsonPath())) {
            try {
                mapJsonEntity = gson.fromJson(BannerApi.readFile(BannerApi.getMapJsonPath(), null), MapJsonEntity.class);
            } catch (Exception e) {
                Log.e("LG", "本地解析map文件出现异常");
                BannerApi.deleteFile(BannerApi.getMapJsonPath());
                mapJsonEntity = null;
            }
        }


        if (mapJsonEntity == null) getDateByAssets();

        return mapJsonEntity;
    }

    /**
     * Returns the code of the first entry whose content equals text. It returns -1 for empty text,
     * an unknown type, missing data or no match.
     */
    public int getDate(@Nullable String text, int type) {
        if (CommonUtils2.hasText(text)) {
            List<MapJsonEntity.Bean> date = getDateList(type);
            if (CommonUtils2.hasItems(date)) {
                for (int i = 0; i < date.size(); i++) {
                    if (date.get(i).getContent().equals(text)) {
                        return date.get(i).getCode();
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Reverse lookup: the content of the first entry with this code, or "" when nothing matches.
     */
    public String getDate(int key, int type) {
        List<MapJsonEntity.Bean> date = getDateList(type);
        if (CommonUtils2.hasItems(date)) {
            for (int i = 0; i < date.size(); i++) {
                if (date.get(i).getCode() == key) {
                    return date.get(i).getContent();
                }
            }
        }
        return "";
    }

    /**
     * Overwrites the cache with the asset contents; on failure it only logs and leaves the cache
     * as it was.
     */
    public void getDateByAssets() {
        try {
            Gson gson = new Gson();
            // 从assets目录下读取
            String fileName = "edu.json";
            InputStream is = AppContextHelper.getContext().getAssets().open(fileName);
            int length = is.available();

            // 创建byte数组
            byte[] buffer = new byte[length];

            // 将文件中的数据读到byte数组中
            is.read(buffer);
            is.close();
            String resultString = new String(buffer, "UTF-8");
            mapJsonEntity = gson.fromJson(resultString, MapJsonEntity.class);
        } catch (Exception e) {
            Log.e("LG", "assets解析map文件出现异常");
        }
    }

    /**
     * Returns null for missing data or a type code not handled by the switch.
     */
    public List<MapJsonEntity.Bean> getDateList(int type) {
        if (mapJsonEntity == null) getMapJson();
        if (mapJsonEntity == null) return null;
        switch (type) {
            // Each type code selects one list of the entity.
            case 12040:
                return mapJsonEntity.getBasics();
            case 12037:
                return mapJsonEntity.getWorkLife();
            case 12038:
                return mapJsonEntity.getWorkStatus();
            case 12039:
                return mapJsonEntity.getMarriageStatus();
            case 12034:
                return mapJsonEntity.getSalary();
            case 12033:
                return mapJsonEntity.getEdu();
            case 12036:
                return mapJsonEntity.getDevLevel();
            case 12035:
                return mapJsonEntity.getComSize();
        }
        return null;
    }

    /**
     * Never returns null: an empty list stands for unknown type or missing data.
     */
    public List<String> getStrings(int type) {
        List<String> text = new ArrayList<>();
        List<MapJsonEntity.Bean> date = getDateList(type);
        if (CommonUtils2.hasItems(date)) {
            for (MapJsonEntity.Bean datum : date) {
                text.add(datum.getContent());
            }
        }
        return text;
    }


}
