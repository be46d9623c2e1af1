/*
 * Drives the statistics part of a StatsView from three sources: two network calls (finished-video
 * count and unread-reply count), a local answer database read for the current typeid, and a
 * week-status lookup. The network loads report back through the callbacks this class implements.
 * loadStats and loadWeekLearns finish on the calling thread before they return.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.presenter;

import android.content.Context;

import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.remote.StatsRequest;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.view.StatsView;

import java.util.Map;

public class StatsPresenter implements StatsRequest.StatsCallback,
        StatsRequest.FinishedCallback ,
        StatsRequest.ReddotCallback{
    private Context context;
    private StatsView view;
    private StatsRequest request;
    /**
     * Passed to StatsRequest.loadStats as the ksmId; changing it with setType affects only later
     * loadStats calls.
     */
    private int typeid;
    public StatsPresenter(StatsView view, Context context, int typeid) {
        this.context = context;
        this.view = view;
        request=new StatsRequest();
        this.typeid = typeid;
    }

    public void setType(int id){
        this.typeid = id;
    }

    public void loadFinished(Map<String, String> map){
        request.loadFinished(map,this);
    }

    public void loadWeekLearns(){
        // Synchronous; the boolean array from WeekStatus goes straight to the view.
        view.FillWeekLearns(request.loadWeekLearns(context));
    }

    public void loadStats(){
        request.loadStats(context,this,typeid);
    }

    public void loadReddot(Map<String,String> map){
        request.loadReddot(map,this);
    }


    @Override
    public void onStats(int a, int b) {
        view.setRightNums(a);
        view.setLearnedKnowledge(b);
    }

    @Override
    public void onFinished(int finished) {
        view.setFinishedNum(finished);
    }

    /**
     * A failed finished-count request leaves the view showing its previous value.
     */
    @Override
    public void onEmpty() {

    }

    @Override
    public void onReddot(int num) {
        view.showReddot(num);
    }
}
