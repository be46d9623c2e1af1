/*
 * Runs the ad sequence for one video on top of AdPlayerBase. init checks the packaged asset files
 * and, only if all are present, starts the ad runtime on a background task. getAdData fetches the
 * ad list, combineAds asks the server to merge those ads and keeps the ones it accepted, and each
 * outcome goes out through the inherited messageSender. adTime takes an overall time in the ad
 * sequence, maps it to an ad index, swaps the per-ad AdEventSender and emits complete, start and
 * progress events; pause, resume, click and load-error calls use that same per-ad sender.
 */
package com.lecloud.sdk.api.ad.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.lecloud.sdk.api.ad.ILeTvAd;
import com.lecloud.sdk.api.ad.ILeTvAdContext;
import com.lecloud.sdk.api.ad.entity.AdCombineInfo;
import com.lecloud.sdk.api.ad.request.AdCombineRequest;
import com.lecloud.sdk.api.ad.request.AdDataRequest;
import com.lecloud.sdk.http.request.HttpRequest;
import com.letv.ads.bean.AdElementMime;
import com.letv.ads.bean.AdResultBean;
import com.letv.ads.listener.IAdServiceListener;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Map;

/**
 * 广告控制处理类
 */
public final class AdController extends AdPlayerBase implements ILeTvAd {

    /**
     * 广告上下文
     */
    private ILeTvAdContext adContext;

    /**
     * Sender bound to the ad now playing; it is only created in adTime, so until then every play,
     * pause, progress, click and error callback does nothing.
     */
    private AdEventSender eventSender;

    /**
     * 最终广告合集的集合
     */
    private ArrayList<AdElementMime> adElements;

    /**
     * Titles of the accepted ads, filled in the same order as adElements in combineAds.
     */
    private ArrayList<String> adTitles;


    /**
     * 广告合集总时长
     */
    private int adDuration = 0;

    /**
     * 当前广告的索引
     */
    private int currentIndex = -1;

    /**
     * Read from the "mark" key of the bundle given to getAdData and passed to the combine request
     * as its mark value; a null bundle leaves the previous value in place.
     */
    private String markId;

    private final String logTag = "LeTvAd";

    /**
     * The context goes to AdPlayerBase and is also kept here, because getAdData, combineAds and
     * adTime read the video URL and Android context from it.
     */
    public AdController(ILeTvAdContext adContext) {
        super(adContext);
        this.adContext = adContext;
    }

    @Override
    public final void init(final Context context, Bundle bundle) throws Exception {
        AssetManager assetManager = context.getAssets();
        boolean isAssetsOk = false;
        // list("") gives the top level of the assets folder; the nested loops need
        // arkapsconf.json, sdkconfig.xml and an ad_jars folder holding both ad_jarsconfig.xml and
        // Letv_Ads.apk, and only that full set turns on assetsReady and isAssetsOk.
        String[] assetsFiles = assetManager.list("");
        for (String assetsFile : assetsFiles) {
            // check arkaps config file
            if (assetsFile.equals("arkapsconf.json")) {
                for (String s2 : assetsFiles) {
                    // check sdkconfig.xml
                    if (s2.equals("sdkconfig.xml")) {

                        for (String s3 : assetsFiles) {
                            if (s3.equals("ad_jars")) {

                                String[] ad_jars = assetManager.list("ad_jars");
                                for (String ad_jar : ad_jars) {
                                    if (ad_jar.equals("ad_jarsconfig.xml")) {
                                        for (String s4 : ad_jars) {
                                            if (s4.equals("Letv_Ads.apk")) {
                                                assetsReady = true;
                                                isAssetsOk = true;
                                                // The break leaves only the innermost loop; the
                                                // outer loops go on scanning, which repeats the same
                                                // checks and never clears the flags.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (isAssetsOk) {
            AsyncTask<String, Void, Void> initTask = new AsyncTask<String, Void, Void>() {
                @Override
                protected Void doInBackground(String... params) {
                    // Both steps run in order inside doInBackground, so any remote APK load
                    // finishes before LeApsManager.initial starts, all off the main thread.
                    if (AdSdkConfiger.isLoadRemoteAdApk(context)) {
                        new LoadRemoteAdApkHelper().go(context);
                    }
                    LeApsManager.getInstance().initial(context, new IApsCRLoadCallBack() {

                        public void onTaskSelectorsLoaded(Map<String, TaskForApsCrSelector> map) {
                        }

                        public void onAdapterProcessorsLoaded(Map<String, AdapterProcessor<Object>> adapterProcessorList) {
                            // The "as_can_vv" processor runs only when it was loaded and the ad
                            // config enables isAs_can_vv; it gets the runtime's context, two empty
                            // strings and null.
                            if (adapterProcessorList != null && adapterProcessorList.get("as_can_vv") != null) {
                                if (AdRuntime.getEnv().getAdContext().getConfigHelper().getLetvAd().isAs_can_vv()) {
                                    ((AdapterProcessor) adapterProcessorList.get("as_can_vv")).process(AdRuntime.getEnv().getAdContext().getContext(), "", "", null);
                                }
                            }
                        }
                    });
                    return null;
                }
            };
            String[] taskParams = new String[0];
            // initTask is declared as an AsyncTask, so this test is false for it and the task is
            // run through NBSAsyncTaskInstrumentation.execute with an empty parameter array.
            if (!(initTask instanceof AsyncTask)) {
                initTask.execute(taskParams);
            } else {
                NBSAsyncTaskInstrumentation.execute((AsyncTask) initTask, taskParams);
            }
        } else {
            // Without the full asset set nothing is set up, and the caller must handle this
            // exception.
            throw new Exception("Some Assets Files are missed, please check demo app");
        }
    }

    /**
     * Like the other playback callbacks, this sends a fixed event code (201 here, 204 complete,
     * 202 pause, 203 resume, 217 progress, 213 load error) through the current ad's sender, so the
     * listener also gets that ad under adInfo.
     */
    @Override
    public final void onAdPlayStart() {
        if (eventSender != null)
            eventSender.dispatchAdMessage(201, null);
    }

    @Override
    public final void onAdPlayComplete() {
        if (eventSender != null)
            eventSender.dispatchAdMessage(204, null);
    }

    @Override
    public final void onAdPlayProgress(int progress) {
        if (eventSender != null) {
            new StringBuilder(String.valueOf(progress)).toString();
            // When called from adTime, progress is the time inside the current ad as worked out by
            // getCurrentTime; it travels under key_ad_current_play_progress.
            eventSender.dispatchAdMessage(217, getProgressBundle(progress));
        }
    }

    private Bundle getProgressBundle(int progress) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_ad_current_play_progress", progress);
        return bundle;
    }

    @Override
    public final void onAdPaused() {
        if (eventSender != null)
            eventSender.dispatchAdMessage(202, null);
    }

    @Override
    public final void onAdResumed() {
        if (eventSender != null)
            eventSender.dispatchAdMessage(203, null);
    }

    @Override
    public final void adTime(int currentTime) {

        if (adElements == null)
            return;

        // findAdIndex never returns -1, so the first call once ads are combined always counts as a
        // change from the starting -1.
        if (currentIndex != findAdIndex(currentTime)) {

            currentIndex = findAdIndex(currentTime);

            if (eventSender != null) {
                // For an ad that is neither first nor last, complete is sent through a new sender
                // for the previous ad so it carries that ad's info; for other indexes it goes
                // through the sender already in place.
                if (currentIndex > 0 && currentIndex < adElements.size() - 1)
                    eventSender = new AdEventSender(adContext.getContext(), adElements.get(currentIndex - 1));
                onAdPlayComplete();
            }
            // When the time is past the last ad no new sender is made and no start event is sent.
            if (currentIndex < adElements.size()) {
                eventSender = new AdEventSender(adContext.getContext(), adElements.get(currentIndex));
                onAdPlayStart();
            }
        }
        if (currentTime > 0) {
            // With ad durations 15, 10 and 20, a currentTime of 20 gives index 1 and progress 20 -
            // 15 = 5; a currentTime of 0 sends no progress.
            onAdPlayProgress(getCurrentTime(currentTime));
        }

    }

    /**
     * 将总播放时间换算为当前广告内的播放时间
     */
    private int getCurrentTime(int currentTime) {
        // Reads currentIndex, so adTime must update it first; at -1 or 0 the time comes back
        // unchanged, and past the last ad (index equal to the size) every duration is subtracted.
        int index = currentIndex;

        if (adElements == null || adElements.size() <= 0)
            return currentTime;

        if (index > 0) {
            int startTime = 0;

            for (int i = 0; i < index; i++) {
                AdElementMime bean = adElements.get(i);
                startTime += bean.duration;
            }

            return currentTime - startTime;
        }

        return currentTime;
    }

    /**
     * 处理点击事件上报
     */
    @Override
    public final void clickAd() {

        if (adElements == null)
            return;

        // An index equal to the list size means playback has passed the last ad, so no click is
        // reported.
        if (currentIndex >= adElements.size())
            return;

        Context context = adContext.getContext();
        if (eventSender != null)
            eventSender.dispatchAdMessage(102, null);
    }

    /**
     * 处理广告资源获取，并且合集状态更新
     */
    @Override
    public final void getAdData(Bundle bundle) {

        // The total is zeroed here and not in combineAds, so a direct combineAds call adds to the
        // previous total.
        adDuration = 0;

        if (adContext == null) {
            sendNoAdError(7001);
            return;
        }

        if (bundle != null) {
            markId = bundle.getString("mark");
        }

        AdDataRequest request = new AdDataRequest();
        request.setAdContext(adContext);
        // This service callback is empty; the ad list comes only from the HTTP result handled
        // below.
        request.setAdCallback(new IAdServiceListener() {
            @Override
            public void onAdDataReturn(String atl, String adId, long ddskip, String deuri) {
            }
        });
        request.setOnResultListener(new HttpRequest.OnResultListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void OnRequestResult(HttpRequest request, Object result) {
                // A result that is not an AdResultBean, or whose ad list is empty, is reported as
                // event 7000; a non-empty list goes on to combineAds.
                if (result != null && (result instanceof AdResultBean)) {
                    final ArrayList<AdElementMime> ads = ((AdResultBean) result).adList;
                    if (ads.size() > 0) {
                        combineAds(ads);

                    } else {
                        sendNoAdError(7000);
                    }
                } else {
                    sendNoAdError(7000);
                }
            }
        });
        request.executeOnPoolExecutor();
    }

    /**
     * 发送无广告的错误消息
     *
     * @param eventType
     */
    private void sendNoAdError(int eventType) {
        // Every failure, whatever its event code, carries status_code 80001 and "NO AD EXISTS",
        // which tells it apart from the 80000 success bundle combineAds sends under the same 7003
        // code.
        Bundle bundle = new Bundle();
        bundle.putInt("status_code", 80001);
        bundle.putString("error_msg", "NO AD EXISTS");
        messageSender.dispatchAdMessage(eventType, bundle);
    }

    /**
     * 合并广告集合，结果通过事件消息发出
     *
     * @param ads
     */
    public final void combineAds(final ArrayList<AdElementMime> ads) {
        AdCombineRequest request = new AdCombineRequest();
        request.setMarkValue(markId);
        StringBuilder sb = new StringBuilder();
        for (int i = 0, size = ads.size(); i < size; i++) {
            AdElementMime bean = ads.get(i);
            // Each mediaUrl gets "&m3v=1&tss=ios" added and entries are joined with "|", so ads u1
            // and u2 give "u1&m3v=1&tss=ios|u2&m3v=1&tss=ios".
            sb.append(bean.mediaUrl + "" + "&m3v=1&tss=ios");
            if (i < ads.size() - 1)
                sb.append("|");
        }
        request.setAhlValue(sb.toString());
        request.clearAtlValue();
        request.setVlValue(adContext.getVideoUrl());
        request.setRequestMethod(1);
        request.setOnResultListener(new HttpRequest.OnResultListener() {
            @Override
            public void OnRequestResult(HttpRequest request, Object result) {

                if (result == null) {
                    sendNoAdError(7003);
                    return;
                }

                AdCombineInfo combineInfo = (AdCombineInfo) result;

                String atl = combineInfo.ahs;

                if (TextUtils.isEmpty(atl)) {
                    sendNoAdError(7003);
                    return;
                }

                // The ahs value is a comma-separated list matched to ads by position: entry i
                // decides whether ads.get(i) is kept, and a non-numeric entry makes
                // Integer.valueOf throw.
                String[] sss = atl.split(",");
                // Both lists are replaced, not cleared, so a combine result never mixes with an
                // earlier one.
                adElements = new ArrayList<>();
                adTitles = new ArrayList<>();
                int availed = 0;
                // For ahs "1,0,1" and durations 15, 10 and 20, the first and third ads are kept
                // and adDuration grows by 35.
                for (int i = 0; i < sss.length; i++) {
                    if (sss[i] != null && Integer.valueOf(sss[i]) > 0) {
                        adElements.add(ads.get(i));
                        adTitles.add(ads.get(i).getTitle());
                        availed += 1;
                        adDuration += ads.get(i).duration;
                    } else {
                        String failedMessage = "Ad Combine failed" + ads.get(i).getAdId();
                    }
                }
                // Success goes out under event 7003, the same code as the combine failures, with
                // status_code 80000, the total duration, the kept ads and the merged stream URL
                // from muri.
                if (availed > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("status_code", 80000);
                    bundle.putString("error_msg", "");
                    bundle.putInt("adDuration", adDuration);
                    bundle.putSerializable("adElements", adElements);
                    bundle.putString("adUrl", combineInfo.muri);
                    messageSender.dispatchAdMessage(7003, bundle);

                } else {
                    sendNoAdError(7003);
                }
            }
        });
        request.executeOnPoolExecutor();
    }

    /**
     * 根据时间获取当前广告所在索引
     *
     * @param currentTime
     */
    private int findAdIndex(int currentTime) {
        // Returns the first ad whose running end time is at or after currentTime, so with
        // durations 15, 10 and 20 a time of 15 gives 0 and 16 gives 1; a time past the total gives
        // the list size, and no list gives 0.
        if (adElements != null) {
            int adTime = 0;
            for (int i = 0; i < adElements.size(); i++) {
                adTime += adElements.get(i).duration;
                if (currentTime <= adTime) {
                    return i;
                }
            }
            return adElements.size();
        } else {
            return 0;
        }
    }

    @Override
    public final void onAdLoadError() {
        if (eventSender != null)
            eventSender.dispatchAdMessage(213, null);
    }
}
