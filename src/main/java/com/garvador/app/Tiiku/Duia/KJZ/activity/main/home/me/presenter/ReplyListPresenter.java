/*
 * Connects a ReplyListView to ListRequest in the same way as the post list presenter, adding
 * submit, which sends a map to the server's read-over endpoint. Loaded lists, failed requests and
 * empty results each go to their own view method.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.presenter;

import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.remote.ListRequest;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.view.ReplyListView;
import com.garvador.app.Tiiku.Duia.KJZ.bean.PersonReplyBean;

import java.util.List;
import java.util.Map;

public class ReplyListPresenter implements ListRequest.ListCallback {
    private ReplyListView view;
    private ListRequest request;

    public ReplyListPresenter(ReplyListView view) {
        this.view = view;
        request=new ListRequest();
    }

    public void load(int num, Map<String, String> map){
        request.loadList(map,num,this);
    }
    /**
     * Sends the request and returns at once; ListRequest ignores both the response and failure, so
     * the view is never told the outcome.
     */
    public void submit(Map<String,String> map){
        request.submit(map);
    }

    @Override
    public <T> void onLoaded(List<T> orders) {
        // Unchecked cast that matches the elements only for selector 2, which delivers
        // PersonReplyBean lists.
        view.addinfos((List<PersonReplyBean>)orders);
    }

    @Override
    public void onEmpty() {
       view.novalues();
    }

    @Override
    public void onNoData() {
        view.nodatas();
    }
}
