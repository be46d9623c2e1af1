package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.garvador.app.Tiiku.Duia.KJZ.bean.BigMainBean;

import java.util.List;

/**
 * 首页数据缓存: 当前选中的 sku 与 sku 列表, 以 JSON 存在 ConfigPrefs 的 "config" 配置里。
 * The ssx_sku, ssx_skuName, ... keys the callers write beside it stay theirs.
 */
public class MainDataCache {

    private static final String KEY_SKU = "main_cache_sku";
    private static final String KEY_MAIN_LIST = "main_cache_sku_list";

    public static void saveSku(BigMainBean sku, Context context) {
        ConfigPrefs.setString(context, KEY_SKU, JSON.toJSONString(sku));
    }

    /** The sku saved last, or null while none was chosen. */
    public static BigMainBean loadSku(Context context) {
        String json = ConfigPrefs.getString(context, KEY_SKU, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, BigMainBean.class);
    }

    public static void saveMainList(Context context, List<BigMainBean> skuList) {
        ConfigPrefs.setString(context, KEY_MAIN_LIST, JSON.toJSONString(skuList));
    }
}
