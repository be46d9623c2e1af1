/*
 * Connects a PostListView to ListRequest: load passes the query map and list selector to
 * ListRequest.loadList with this presenter as the callback, and each callback hands its outcome to
 * a matching view method, so loaded lists, failures and empty results reach the view separately.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.presenter;

import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.remote.ListRequest;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.view.PostListView;
import com.garvador.app.Tiiku.Duia.KJZ.bean.PersonPostBean;

import java.util.List;
import java.util.Map;

public class PostListPresenter implements ListRequest.ListCallback {
    private PostListView view;
    private ListRequest request;

    public PostListPresenter(PostListView view) {
        this.view = view;
        request=new ListRequest();
    }

    public void load(int num, Map<String, String> map){
        request.loadList(map,num,this);
    }

    @Override
    public <T> void onLoaded(List<T> orders) {
        // The cast is unchecked; it matches the elements only for selectors 1 and 3, which deliver
        // PersonPostBean lists.
        view.addinfos((List<PersonPostBean>)orders);
    }

    @Override
    public void onEmpty() {
        view.novalues();
    }

    @Override
    public void onNoData() {
        view.noDatas();
    }
}
