/*
 * Shows the signed-in user's own posts by filling in PersonListFragment's hooks: it hands over its
 * four bound views, builds a PersonPostAdapter once the views are bound, and asks
 * PostListPresenter for list type 1. The presenter answers through the PostListView callbacks,
 * which pick the list, the no-network image or the empty text through the base class's showState.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.presenter.PostListPresenter;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.view.PostListView;
import com.garvador.app.Tiiku.Duia.KJZ.adapters.PersonPostAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.bean.PersonPostBean;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 个人中心 - 我的帖子: the signed-in user's posts; tapping the empty text signs in first.
 */
@EFragment(R.layout.personpostfragement)
public class PeronpostFragment extends PersonListFragment<PersonPostBean> implements PostListView {

    @ViewById(R.id.loading)
    ImageView loading;
    @ViewById(R.id.iv_nonet)
    ImageView iv_nonet;
    @ViewById(R.id.tv_postnodata)
    TextView tv_postnodata;
    @ViewById(R.id.recycler_mypost)
    RecyclerView recycler_mypost;

    /**
     * Runs after AndroidAnnotations has bound the views, which setUp needs because it calls
     * listView(); setUp also starts the first load.
     */
    @AfterViews
    void FillFregement() {
        setUp(new PersonPostAdapter(getActivity()));
    }

    @Click
    void initClick() {
        retryOrSignIn();
    }

    @Override
    ImageView loadingView() {
        return loading;
    }

    @Override
    View noNetView() {
        return iv_nonet;
    }

    @Override
    View noDataView() {
        return tv_postnodata;
    }

    @Override
    RecyclerView listView() {
        return recycler_mypost;
    }

    @Override
    void request(Map<String, String> params) {
        // Each load makes a new presenter; 1 selects the posts list, and the params come from
        // listParams with page 1.
        new PostListPresenter(this).load(1, params);
    }

    @Override
    int topicIdAt(int position) {
        // A post row opens that post, so the row's own id serves as the topic id.
        return adapter.items.get(position).getId();
    }

    @Override
    public void addinfos(List<PersonPostBean> list) {
        showList(list);
    }

    @Override
    public void novalues() {
        showState(iv_nonet);
    }

    @Override
    public void noDatas() {
        showState(tv_postnodata);
    }
}
