/*
 * Acts as one step of the player filter chain and prepares chat state when the request is an
 * InitPlayStartParam. If the "sensitiveString" cache entry is missing, it starts an asynchronous
 * fetch of the chat keyword list. It then loads per-lesson allow flags from the "LocalIsAllowMap"
 * preferences into the static ConstantsUtils.isAllowMap and records today's flag for this lesson.
 * Older entries are then purged. handleData must run before prepareData, because it sets month and
 * day and makes sure the map is not null. Every request, of any type, is then passed on down the
 * chain.
 */
package com.evdanix.living_sdk.living.ui.living.chain;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.cache.disk.core.AppCache;
import com.evdanix.living_sdk.living.api.ServerApi;
import com.evdanix.living_sdk.living.basemodel.BaseModle;
import com.evdanix.living_sdk.living.http.ApiCallBack;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaLivingInterface;
import com.evdanix.living_sdk.living.util.SPUtils;
import com.gensee.view.ConstantsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CheckChatFilter implements DuiaLivingInterface.FunctionFilter {

    /**
     * Type code sent to the keyword request: CASTING is 0 and LIVING is 1.
     */
    private final int CASTING = 0;
    private final int LIVING = 1;
    private Context context;
    /**
     * Shared disk cache that holds the fetched keyword text under "sensitiveString".
     */
    AppCache mCache;

    public CheckChatFilter(Context context) {
        this.context = context;
        mCache = AppCache.getInstance(context);
    }

    @Override
    public void doFilter(PlayerRequest request, PlayerResponse response, KitFilterChain chain) {
        if (request instanceof InitPlayStartParam){
            String urlAddress = ((InitPlayStartParam) request).getUrlAddress();
            String startTime = ((InitPlayStartParam) request).getStartTime();
            String livingAction = ((InitPlayStartParam) request).getLivingAction();
            // The fetch is asynchronous, so the steps below run without waiting for its result.
            if (mCache.get("sensitiveString")==null){
                intentNet(livingAction);
            }
            handleData();
            prepareData(urlAddress,startTime);
        }
        chain.doFilter(request, response, chain);
    }

    /**
     * Only the exact value "living_class" selects LIVING (1). Any other value, including null,
     * selects CASTING (0).
     */
    private void intentNet(String livingAction) {
        if ("living_class".equals(livingAction)){
            getChatKeyWord(LIVING);
        }else {
            getChatKeyWord(CASTING);
        }
    }

    private void getChatKeyWord(int type) {
        new ServerApi().getChatKeyWord(type, new ApiCallBack<BaseModle<List<String>>>(context) {
            @Override
            public void onSuccess(BaseModle<List<String>> response) {
                // The keyword list is cached as its toString text. A null list skips the put, so
                // the next start request fetches again.
                String result = response.getResInfo() != null ? response.getResInfo().toString() : null;
                if (result!=null){
                    mCache.put("sensitiveString",result,300);
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onException(BaseModle response) {

            }
        });
    }

    /**
     * Set by handleData and read by prepareData. month is 1-based because Calendar.MONTH counts
     * from 0.
     */
    private int month;
    private int day;
    private void handleData() {
        Calendar calendar = Calendar.getInstance();
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // The preferences file is reloaded only when the in-memory map is null or empty, so a
        // filled map is kept as it is. The Boolean cast relies on every stored value being a
        // boolean, which prepareData's putBoolean writes keep true.
        if (!(ConstantsUtils.isAllowMap!=null && ConstantsUtils.isAllowMap.size()!=0)) {
            ConstantsUtils.isAllowMap = new HashMap<String, Boolean>();
            SharedPreferences sp = context.getSharedPreferences("LocalIsAllowMap", Context.MODE_PRIVATE);
            Map<String, ?> allMap = sp.getAll();
            if (allMap!=null && allMap.size()>0) {
                for (Map.Entry<String, ?> entry : allMap.entrySet()) {
                    ConstantsUtils.isAllowMap.put(entry.getKey(), (Boolean) entry.getValue());
                }
            }
    }
    }
    /**
     * 准备数据，保存上次记录，清除isAllowMap,还有本地缓存无用数据
     */
    private void prepareData(String urlAddress,String startTime) {
        SharedPreferences sp = context.getSharedPreferences("LocalIsAllowMap", Context.MODE_PRIVATE);
        //判断存放isAllow的key是否存在，不存在则存放
        if(!ConstantsUtils.isAllowMap.containsKey(urlAddress+startTime+"=="+month+day)) {
            ConstantsUtils.isAllowMap.put(urlAddress+startTime+"=="+month+day, ConstantsUtils.isAllow);
            sp.edit().putBoolean(urlAddress+startTime+"=="+month+day, ConstantsUtils.isAllow).commit();
            //清除早于今天的记录
            Map<String, Boolean> locIsAllowMap = ConstantsUtils.isAllowMap;
            List<String> delKeys = new ArrayList<String>();
            Iterator it = locIsAllowMap.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                // Takes the digits after "==" as an int. A key ending "==34" gives 34, which is
                // below today's 35, so that key is purged.
                int keytodel = Integer.parseInt(key.substring(key.indexOf("==")+2, key.length()));
                if(keytodel<Integer.parseInt(""+month+day)) {
                    // Only entries whose value is true are removed from the preferences file.
                    // Entries with false stay on disk but are still dropped from memory.
                    if (locIsAllowMap.get(key) == true) {
                        context.getSharedPreferences("LocalIsAllowMap", Context.MODE_PRIVATE).edit().remove(key).commit();
                    }
                    // Keys are collected first and removed after the loop, because removing from a
                    // HashMap while iterating over its key set throws
                    // ConcurrentModificationException.
                    delKeys.add(key);
                }
            }
            if (delKeys.size() > 0) {
                for (int i = 0; i < delKeys.size(); i++) {
                    ConstantsUtils.isAllowMap.remove(delKeys.get(i));
                    // Clears the "record_lession" store, which EmotionFilter uses to post the
                    // teacher info only once per urlAddress. After this, that info can be posted
                    // again.
                    new SPUtils(context,"record_lession").clear();
                }
            }

        }
    }
}
