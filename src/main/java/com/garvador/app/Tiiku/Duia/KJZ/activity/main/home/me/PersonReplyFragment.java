package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.presenter.ReplyListPresenter;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.view.ReplyListView;
import com.garvador.app.Tiiku.Duia.KJZ.adapters.PersonReplyAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.bean.PersonReplyBean;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 个人中心 - 我的回复: the replies to the signed-in user's posts, marked read once shown.
 */
@EFragment(R.layout.personreplyfragement)
public class PersonReplyFragment extends PersonListFragment<PersonReplyBean> implements ReplyListView {

    @ViewById(R.id.loading)
    ImageView loading;
    @ViewById(R.id.iv_nonet_reply)
    ImageView iv_nonet_reply;
    @ViewById(R.id.tv_replynodata_reply)
    TextView tv_replynodata_reply;
    @ViewById(R.id.recycler_reply)
    RecyclerView recycler_reply;

    /**
     * Both are set in request and read in addinfos, so addinfos relies on request having run
     * first.
     */
    private ReplyListPresenter replyPresenter;
    private Map<String, String> readParams;

    @AfterViews
    void FillFregement() {
        setUp(new PersonReplyAdapter(getActivity()));
    }

    @Override
    ImageView loadingView() {
        return loading;
    }

    @Override
    View noNetView() {
        return iv_nonet_reply;
    }

    @Override
    View noDataView() {
        return tv_replynodata_reply;
    }

    @Override
    RecyclerView listView() {
        return recycler_reply;
    }

    @Override
    void request(Map<String, String> params) {
        readParams = params;
        replyPresenter = new ReplyListPresenter(this);
        replyPresenter.load(2, params);
    }

    @Override
    int topicIdAt(int position) {
        // A reply row opens the post it belongs to, so the topic id is used rather than an id of
        // the reply itself.
        return adapter.items.get(position).getTopicId();
    }

    @Override
    public void addinfos(List<PersonReplyBean> list) {
        showList(list);
        // A null or empty answer still shows the empty list, but sends no submit.
        if (list != null && !list.isEmpty())
            replyPresenter.submit(readParams);
    }

    @Override
    public void novalues() {
        showState(iv_nonet_reply);
    }

    @Override
    public void nodatas() {
        showState(tv_replynodata_reply);
    }
}
