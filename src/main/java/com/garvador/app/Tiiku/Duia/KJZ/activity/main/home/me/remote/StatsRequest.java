/*
 * Collects personal statistics for a "me" screen and reports each value through a small callback
 * interface. The finished-video count and the reply-to-me count come from asynchronous Retrofit
 * requests. The answer and wrong-title counts come from a local UserAnswerDao query, and the week
 * status from WeekStatus, both on the calling thread. Several null or failure paths return without
 * calling back, so callers keep whatever they showed before.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.remote;

import android.content.Context;

import com.example.duia.olqbank.bean.UserPaperAnswer;
import com.example.duia.olqbank.bean.UserTitleWrong;
import com.evdanix.ssxqbank.dao.UserAnswerDao;
import com.garvador.app.Tiiku.Duia.KJZ.http.RetrofitClients;
import com.garvador.app.Tiiku.Duia.KJZ.http.RxRetrofitClients;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.garvador.app.Tiiku.Duia.KJZ.util.WeekStatus;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatsRequest {

    /**
     * Receives the paper-answer count and the wrong-title count, in that order.
     */
    public interface StatsCallback{
        void onStats(int a,int b);
    }
    /**
     * onEmpty is used only for a transport failure of the finished-count request.
     */
    public interface FinishedCallback{
        void onFinished(int finished);
        void onEmpty();
    }
    public interface ReddotCallback{
        void onReddot(int num);

    }

    /**
     * A null body triggers no callback at all, a null resInfo reports 0 and a failure calls
     * onEmpty.
     */
    public void loadFinished(Map<String,String> map, final FinishedCallback callback){
        RxRetrofitClients.getApiService()
                .getUserVideoCount(map)
                .enqueue(new Callback<BaseModle<Integer>>() {
                    @Override
                    public void onResponse(Call<BaseModle<Integer>> call, Response<BaseModle<Integer>> response) {
                        if (response.body()!=null){
                            if (response.body().getResInfo()!=null){
                                // Auto-unboxing is safe here because resInfo was checked for null
                                // just above.
                                int finished= response.body().getResInfo();
                                callback.onFinished(finished);
                            }else {
                                callback.onFinished(0);
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<BaseModle<Integer>> call, Throwable t) {
                        callback.onEmpty();
                    }
                });
    }

    /**
     * Success paths always deliver a non-negative count; a null body, null resInfo or a request
     * failure produce no callback.
     */
    public void loadReddot(Map<String,String> map, final ReddotCallback callback){
        RetrofitClients.getMainService().getReplyMeCount(map)
                .enqueue(new Callback<BaseModle<Integer>>() {
                @Override
                public void onResponse(Call<BaseModle<Integer>> call, Response<BaseModle<Integer>> response) {
                    if (response.body()==null || response.body().getResInfo()==null){
                        return;
                    }
                    int num=response.body().getResInfo();
                    // Negative counts are clamped; for example, -2 reports 0 and 3 reports 3.
                    if (num>0){
                        callback.onReddot(num);
                    }else {
                        callback.onReddot(0);
                    }
                }

                @Override
                public void onFailure(Call<BaseModle<Integer>> call, Throwable t) {

                }
            });
    }

    public boolean[]  loadWeekLearns(Context mContext){
        return WeekStatus.loadWeekStatus(mContext);
    }

    /**
     * Reads both lists synchronously and reports only when both are non-null and non-empty; for
     * example, 5 paper answers with 0 wrong titles gives no callback, so the view keeps its old
     * numbers.
     */
    public void loadStats(Context context, StatsCallback callback, int ksmId){
        UserAnswerDao dao=new UserAnswerDao(context);
        List<UserPaperAnswer> paperAnswerList= dao.getPaperAnswers(ksmId);
        List<UserTitleWrong> wrongList=dao.getTitleWrongs(ksmId);
        if (paperAnswerList!=null && wrongList!=null){
            if (paperAnswerList.size()>0 && wrongList.size()>0){
                callback.onStats(paperAnswerList.size(),wrongList.size());
            }
        }
    }


}
