/*
 * Implements the home-screen model: it loads ads, job list pages, the fast-signup flag, the title
 * badge count and the newest speech, and posts fast-signup and praise actions. Cache reads rebuild
 * a BaseModel from the entry keyed by an endpoint path plus query parameters, while network calls
 * use RxJava observers or plain Retrofit callbacks. Results go to the caller's callback with an
 * IRecruitContract tag and a flag telling cached from live data. changeSrcDate turns list filters
 * into query parameters, and listD holds the list request still in flight.
 */
package com.evdanix.recruit.ui.home.model;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evdanix.recruit.ui.resume.other.DataCallBack;
import com.evdanix.recruit.api.RestRecruitApi;
import com.evdanix.recruit.entity.RecruitAdEntity;
import com.evdanix.recruit.entity.RecruitListEntity;
import com.evdanix.recruit.entity.RecruitNewestEntity;
import com.evdanix.recruit.ui.home.contract.IRecruitContract;
import com.evdanix.recruit.ui.home.contract.RecruitListCallBack;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.CacheHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.unique_id.DuiaUniqueID;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.evdanix.tool_core.utils.SpHelper;

import session.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import com.evdanix.tool_core.helper.ApiDomains;

public class IRecruitModel implements IRecruitContract.Model {

    @Override
    public void getADByCache(DataCallBack back) {
        // The key comes from the full path and the query map; the value 1 for t matches the
        // argument getADByNet passes to getRecruitAD.
        String path = ApiDomains.getApiBaseUrl() + "api/ad/g-ads";
        Map<String, String> params = new HashMap<>();
        params.put("t", "1");
        String data = CacheHelper.getCacheKey(path, params);
        // Any exception while reading or parsing is only logged, and no callback is made in that
        // case.
        try {
            BaseModel<List<RecruitAdEntity>> baseModel =
                    new Gson().fromJson(CacheHelper.readCache(data), new TypeToken<BaseModel<List<RecruitAdEntity>>>() {}.getType());
            List<RecruitAdEntity> entityList = baseModel.getResInfo();
            // A null or empty list is reported as no data with isCache true.
            if (null != entityList && entityList.size() > 0) {
                back.successCallBack(entityList, IRecruitContract.Recruit_AD,true);
            } else {
                back.noDataCallBack(IRecruitContract.Recruit_AD, true);
            }
        } catch (Exception e) {
            Log.e("LG", "招聘广告 缓存解析失败===" + e.getMessage());
        }
    }

    @Override
    public void getADByNet(DataCallBack callBack) {
        ServiceGenerator.getCustomService(ApiDomains.getApiBaseUrl(), RestRecruitApi.class)
                .getRecruitAD(1)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<List<RecruitAdEntity>>() {
                               // Transport errors and server-reported failures in onException both
                               // become noNetCallBack, so the receiver handles them alike.
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   callBack.noNetCallBack(IRecruitContract.Recruit_AD, false);
                               }

                               @Override
                               protected void onException(BaseModel t) {
                                   super.onException(t);
                                   callBack.noNetCallBack(IRecruitContract.Recruit_AD, false);
                               }

                               @Override
                               protected void onSuccess(List<RecruitAdEntity> entityList) {
                                   // An empty list goes to noDataCallBack rather than success.
                                   if (CommonUtils2.isNotEmpty(entityList)) {
                                       callBack.successCallBack(entityList, IRecruitContract.Recruit_AD, false);
                                   } else {
                                       callBack.noDataCallBack(IRecruitContract.Recruit_AD, false);
                                   }
                               }
                           }
                );
    }

    @Override
    public void getListByCache(long cityId, long sc, long s, int coms, int sal, int page, String keyword, RecruitListCallBack callBack) {
        String path = ApiDomains.getApiBaseUrl() + "api/jcs/s-stations";
        // Builds the same parameter map getListByNet sends, so the cached page is looked up by the
        // exact filter combination and page index.
        Map<String, String> params = changeSrcDate(cityId, sc, s, coms, sal, page, keyword);
        String data = CacheHelper.getCacheKey(path, params);
        try {
            BaseModel<RecruitListEntity> baseModel = new Gson().fromJson(CacheHelper.readCache(data), new TypeToken<BaseModel<RecruitListEntity>>() {
            }.getType());
            RecruitListEntity list = baseModel.getResInfo();
            // Only a null entity counts as no data; a non-null entity is reported as success
            // whatever its contents, leaving any emptiness check to the receiver.
            if (null != list) {
                callBack.successCallBack(list, cityId, sc, s, coms, sal, page, IRecruitContract.Recruit_List, true);
            } else {
                callBack.noDataCallBack(cityId, sc, s, coms, sal, page, IRecruitContract.Recruit_List, true);
            }
        } catch (Exception e) {
            Log.e("LG", "招聘列表 缓存解析失败===" + e.getMessage());
        }
    }

    /**
     * Disposable of the list request in flight; set in onSubscribe and disposed when a newer list
     * request starts.
     */
    private Disposable listD;
    @Override
    public void getListByNet(long cityId, long sc, long s, int coms, int sal, int page, String keyword, RecruitListCallBack callBack) {
        // Dropping the earlier subscription keeps an older page or filter from delivering after a
        // newer one, for example when the city changes while page 2 is still loading.
        if (null != listD) {
            listD.dispose();
            listD = null;
        }
        ServiceGenerator.getCustomService(ApiDomains.getApiBaseUrl(), RestRecruitApi.class)
                .getRecruitJobListNormal(changeSrcDate(cityId, sc, s, coms, sal, page, keyword))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<RecruitListEntity>() {
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   // Each callback echoes the request's filters and page so the
                                   // receiver can match the result to what it asked for.
                                   callBack.noNetCallBack(cityId, sc, s, coms, sal, page, IRecruitContract.Recruit_List, false);
                               }

                               @Override
                               protected void onException(BaseModel t) {
                                   super.onException(t);
                                   callBack.noNetCallBack(cityId, sc, s, coms, sal, page, IRecruitContract.Recruit_List, false);
                               }

                               @Override
                               public void onSubscribe(Disposable d) {
                                   super.onSubscribe(d);
                                   listD = d;
                               }

                               @Override
                               protected void onSuccess(RecruitListEntity entity) {
                                   if (null != entity) {
                                       callBack.successCallBack(entity, cityId, sc, s, coms, sal, page, IRecruitContract.Recruit_List, false);
                                   } else {
                                       callBack.noDataCallBack(cityId, sc, s, coms, sal, page, IRecruitContract.Recruit_List, false);
                                   }
                               }
                           }
                );
    }

    @Override
    public void getNeedShowFastRecruitByNet(long id, DataCallBack callBack) {
        // A Retrofit without added converters hands back the raw ResponseBody, which is then
        // parsed by hand with fastjson.
        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(ApiDomains.getApiBaseUrl())
                .build();
        RestRecruitApi api = retrofit.create(RestRecruitApi.class);
        api.getNeedShowFastRecruit(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        ResponseBody body = response.body();
                        JSONObject object = JSON.parseObject(body.string());
                        // resInfo is passed on in string form, so a JSON true arrives as "true";
                        // if the key is absent nothing is reported, and a parse error is only
                        // printed.
                        if (object.containsKey("resInfo")) {
                            Object resInfo = object.get("resInfo");
                            String content = String.valueOf(resInfo);
                            callBack.successCallBack(content, IRecruitContract.Recruit_FAST, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-successful HTTP status is reported the same way as a network failure.
                    callBack.noNetCallBack(IRecruitContract.Recruit_FAST, false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callBack.noNetCallBack(IRecruitContract.Recruit_FAST, false);
            }
        });
    }


    @Override
    public void postFastRecruitNotipByNet(long id, long adTostationID) {
        // The outcome is not passed to any caller; errors reach only the base observer's own
        // handling.
        ServiceGenerator.getCustomService(ApiDomains.getApiBaseUrl(), RestRecruitApi.class)
                .postFastRecruitNotip(id, adTostationID)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                               }

                               @Override
                               protected void onException(BaseModel t) {
                                   super.onException(t);
                               }

                               @Override
                               protected void onSuccess(String entity) {

                               }
                           }
                );
    }

    @Override
    public void getTitleRed(DataCallBack callBack) {
        // The badge count is requested for the user id of the current session.
        ServiceGenerator.getCustomService(ApiDomains.getApiBaseUrl(), RestRecruitApi.class)
                .getRecruitRedNum(UserSession.getUserId())
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<Integer>() {
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   callBack.noNetCallBack(IRecruitContract.Recruit_RED, false);
                               }

                               @Override
                               protected void onException(BaseModel t) {
                                   super.onException(t);
                                   callBack.noNetCallBack(IRecruitContract.Recruit_RED, false);
                               }

                               @Override
                               protected void onSuccess(Integer entity) {
                                   // A null count is reported as no data instead of success.
                                   if (null != entity) {
                                       callBack.successCallBack(entity, IRecruitContract.Recruit_RED, false);
                                   } else {
                                       callBack.noDataCallBack(IRecruitContract.Recruit_RED, false);
                                   }
                               }
                           }
                );
    }

    /**
     * 构造请求参数
     *
     * @param cityID 城市id
     * @param idx    当前第idx页
     * @param ele    招聘工作（岗位id）
     * @param stt    招聘状态（招聘第一轮、二轮、非共用入口）
     * @return 接口参数
     */
    private Map<String, String> changeSrcDate(long cityID, long ele, long stt, int sort, int sortBy, int idx, String keyword) {
        // The interface's cityId, sc, s, coms and sal arrive here as cityID, ele, stt, sort and
        // sortBy; -1 means unset and drops that parameter, while len and idx are always sent.
        Map<String, String> map = new HashMap<>();
        map.put("len", IRecruitContract.RECRUIT_LENG + "");
        map.put("idx", idx + "");
        // s is sent only together with sc, and cid only when a city is set. Example: cityID=3,
        // ele=-1, stt=7 yields only cid=3 because stt is dropped without sc; cityID=-1, ele=5,
        // stt=-1, sort=-1, sortBy=2, idx=1 yields len=10, idx=1, sc=5, sal=2.
        if (cityID == -1) {//cityID == -1 没有设置城市,默认全国时
            if (ele != -1) {//查全国招聘,ele!=-1
                if (stt != -1) {//查全国招聘,ele!=-1,stt!=-1
                    map.put("sc", ele + "");
                    map.put("s", stt + "");
                } else {//查全国招聘,ele!=-1,stt==-1
                    map.put("sc", ele + "");
                }
            }
        } else {//cityID != -1 设置城市,默认城市时
            if (ele == -1) {//查城市招聘,ele == -1
                map.put("cid", cityID + "");
            } else {
                if (stt != -1) {//查城市招聘,ele != -1,stt != -1
                    map.put("cid", cityID + "");
                    map.put("sc", ele + "");
                    map.put("s", stt + "");
                } else {//查城市招聘,ele != -1,stt==-1
                    map.put("cid", cityID + "");
                    map.put("sc", ele + "");
                }
            }
        }
        if (sort != -1) {
            map.put("coms", sort + "");
        }
        if (sortBy != -1) {
            map.put("sal", sortBy + "");
        }
        // The keyword is sent as sv only when CommonUtils2.hasText accepts it.
        if (CommonUtils2.hasText(keyword)) {
            map.put("sv", keyword);
        }
        return map;
    }

    @Override
    public void getNewestApp(long ele, DataCallBack cb) {
        // Without a network the request is skipped, and speechCache(cb, true) serves the stored
        // speech.
        if (CommonUtils2.isNetworkAvailable()) {
            Retrofit retrofit = new Retrofit
                    .Builder()
                    .baseUrl(ApiDomains.getApiBaseUrl())
                    .build();
            RestRecruitApi api = retrofit.create(RestRecruitApi.class);
            api.getNewestApp(1, 1,
                    ele, DuiaUniqueID.Companion.getINSTANCE().getUniqueID()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            ResponseBody body = response.body();
                            JSONObject object = JSON.parseObject(body.string());
                            if (object.containsKey("resInfo")) {
                                String resInfo = String.valueOf(object.get("resInfo"));
                                JSONObject data = JSON.parseObject(resInfo);
                                // Only the first element of resInfo.data is used, and its raw JSON
                                // is saved under newestapp so speechCache can serve it later; an
                                // empty array or a missing field throws and ends up in the catch
                                // below.
                                JSONArray speeches = data.getJSONArray("data");
                                //只取第一个实体
                                RecruitNewestEntity recruitNewestEntity = new Gson().fromJson(speeches.getString(0), RecruitNewestEntity.class);
                                SpHelper.putString(AppContextHelper.getContext(),"newestapp", speeches.getString(0));
                                Log.e("getNewestApp", "data:" + speeches.toString());
                                cb.successCallBack(recruitNewestEntity, IRecruitContract.Recruit_SPEECH, false);
                                return;
                            } else {
                                speechCache(cb, false);
                                return;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached only after a parse exception; with isCache false no data is
                        // reported and the stored speech is not read.
                        speechCache(cb, false);
                        return;
                    }
                    // A non-successful HTTP status, like onFailure, falls back to the stored
                    // speech.
                    speechCache(cb, true);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    speechCache(cb, true);
                }
            });
        } else {
            speechCache(cb, true);

        }

    }

    /**
     * isCache also decides whether the stored value may be used: false always reports no data,
     * even when a speech is stored, while true returns the stored speech or reports no data if
     * none was saved. The same flag is passed on to the callback.
     */
    private void speechCache(DataCallBack cb, boolean isCache) {
        /* 没网读取缓存
         */
        String app = SpHelper.getString(AppContextHelper.getContext(),"newestapp", "");
        if (TextUtils.isEmpty(app) || !isCache) {
            cb.noDataCallBack(IRecruitContract.Recruit_SPEECH, isCache);
        } else {
            RecruitNewestEntity recruitNewestEntity = new Gson().fromJson(app, RecruitNewestEntity.class);
            cb.successCallBack(recruitNewestEntity, IRecruitContract.Recruit_SPEECH, isCache);
        }
    }

    @Override
    public void praiseApp(int apptype, long id, int like, long onlyLookId, DataCallBack cb) {
        Observable<BaseModel<Integer>> observable;
        BaseObserver baseObserver = null;
        // A positive id selects the praiseApp overload that carries the speech id; zero or a
        // negative id uses the overload without it.
        if (id > 0)
            observable = ServiceGenerator.getCustomService(ApiDomains.getApiBaseUrl(), RestRecruitApi.class)
                    .praiseApp(apptype, id, like, onlyLookId, DuiaUniqueID.Companion.getINSTANCE().getUniqueID())
                    .compose(RxSchedulers.compose());
        else
            observable = ServiceGenerator.getCustomService(ApiDomains.getApiBaseUrl(), RestRecruitApi.class)
                    .praiseApp(apptype, like, onlyLookId, DuiaUniqueID.Companion.getINSTANCE().getUniqueID())
                    .compose(RxSchedulers.compose());
        // Both observers report errors as noNetCallBack and pass the returned count to
        // successCallBack without a null check, unlike getTitleRed.
        if (id > 0)
            baseObserver = new BaseObserver<Integer>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    cb.noNetCallBack(IRecruitContract.Recruit_PRAISE_SPEECH, false);
                }

                @Override
                protected void onException(BaseModel t) {
                    super.onException(t);
                    cb.noNetCallBack(IRecruitContract.Recruit_PRAISE_SPEECH, false);
                }

                @Override
                protected void onSuccess(Integer entity) {
                    cb.successCallBack(entity, IRecruitContract.Recruit_PRAISE_SPEECH, false);
                }
            };
        else
            baseObserver = new BaseObserver<Integer>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    cb.noNetCallBack(IRecruitContract.Recruit_PRAISE_SPEECH, false);
                }

                @Override
                protected void onException(BaseModel t) {
                    super.onException(t);
                    cb.noNetCallBack(IRecruitContract.Recruit_PRAISE_SPEECH, false);
                }

                @Override
                protected void onSuccess(Integer entity) {
                    cb.successCallBack(entity, IRecruitContract.Recruit_PRAISE_SPEECH, false);
                }
            };
        observable.subscribe(baseObserver);
    }

}
