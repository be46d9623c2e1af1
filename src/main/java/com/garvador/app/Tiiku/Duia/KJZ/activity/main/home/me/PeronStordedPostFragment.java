/*
 * Supplies the hooks PersonListFragment calls for the collected-posts list: its loading,
 * no-network, no-data and list views, the request through PostListPresenter, and the topic id of a
 * tapped row. Presenter results come back through addinfos, novalues and noDatas and are passed to
 * showList or showState.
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
 * 个人中心 - 我的收藏: the posts the signed-in user collected; tapping the empty text signs in first.
 */
@EFragment(R.layout.personstoredfragement)
public class PeronStordedPostFragment extends PersonListFragment<PersonPostBean> implements PostListView {

    @ViewById(R.id.loading)
    ImageView loading;
    @ViewById(R.id.iv_nonet_stored)
    ImageView iv_nonet_stored;
    @ViewById(R.id.tv_nodata_stored)
    TextView tv_nodata_stored;
    @ViewById(R.id.recycler_stored)
    RecyclerView recycler_stored;

    @AfterViews
    void FillFregement() {
        // Runs after the views are bound, since the view hooks return these fields.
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
        return iv_nonet_stored;
    }

    @Override
    View noDataView() {
        return tv_nodata_stored;
    }

    @Override
    RecyclerView listView() {
        return recycler_stored;
    }

    @Override
    void request(Map<String, String> params) {
        // A new presenter is made for each request.
        new PostListPresenter(this).load(3, params);
    }

    @Override
    int topicIdAt(int position) {
        // The post's own id serves as the topic id for a tapped position in the adapter's items.
        return adapter.items.get(position).getId();
    }

    @Override
    public void addinfos(List<PersonPostBean> list) {
        showList(list);
    }

    @Override
    public void novalues() {
        // No network shows the no-network image; an empty result shows the no-data text.
        showState(iv_nonet_stored);
    }

    @Override
    public void noDatas() {
        showState(tv_nodata_stored);
    }
}
