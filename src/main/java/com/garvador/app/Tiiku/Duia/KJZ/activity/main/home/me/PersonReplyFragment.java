package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me;

import android.graphics.drawable.AnimationDrawable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdanix.config.AppChannel;
import com.evdanix.duiba.kjb_lib.util.ActivityNavigator;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.presenter.ReplyListPresenter;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.view.ReplyListView;
import com.garvador.app.Tiiku.Duia.KJZ.adapters.PersonReplyAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseRecyclerAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.bean.PersonReplyBean;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.util.LoadingAnimUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 个人中心 - 我的回复: the first page of the replies to the signed-in user's posts on the person page,
 * marked read once loaded.
 */
@EFragment(R.layout.personreplyfragement)
public class PersonReplyFragment extends Fragment implements ReplyListView, BaseRecyclerAdapter.OnItemClickListener {

    @ViewById(R.id.loading)
    ImageView loading;
    @ViewById(R.id.iv_nonet_reply)
    ImageView iv_nonet_reply;
    @ViewById(R.id.tv_replynodata_reply)
    TextView tv_replynodata_reply;
    @ViewById(R.id.recycler_reply)
    RecyclerView recycler_reply;
    private PersonReplyAdapter mAdapter;
    private AnimationDrawable animation;
    private ReplyListPresenter replyPresenter;
    private Map<String, String> readMap;

    @AfterViews
    void FillFregement() {
        mAdapter = new PersonReplyAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        recycler_reply.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_reply.setAdapter(mAdapter);
        load();
    }

    void load() {
        if (!UserSessionUtils.isLoggedIn()) {
            nodatas();
            return;
        }
        animation = LoadingAnimUtils.showLoadingAnimation(loading);
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserSessionUtils.getUserId());
        map.put("pageSize", "20");
        map.put("appType", String.valueOf(AppChannel.appType));
        map.put("pageIndex", "1");
        map.put("groupIds", String.valueOf(ConfigPrefs.getInt(getActivity(), "ssx_groupId", 1)));
        readMap = map;
        replyPresenter = new ReplyListPresenter(this);
        replyPresenter.load(2, map);
    }

    private void show(View shown) {
        LoadingAnimUtils.stopIfRunning(animation);
        if (loading == null)
            return;
        loading.setVisibility(View.GONE);
        iv_nonet_reply.setVisibility(shown == iv_nonet_reply ? View.VISIBLE : View.GONE);
        tv_replynodata_reply.setVisibility(shown == tv_replynodata_reply ? View.VISIBLE : View.GONE);
        recycler_reply.setVisibility(shown == recycler_reply ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addinfos(List<PersonReplyBean> list) {
        mAdapter.setItems(list);
        show(recycler_reply);
        if (list != null && !list.isEmpty())
            replyPresenter.submit(readMap);
    }

    @Override
    public void novalues() {
        show(iv_nonet_reply);
    }

    @Override
    public void nodatas() {
        show(tv_replynodata_reply);
    }

    @Override
    public void onItemClick(View view, int position) {
        ActivityNavigator.startNewsDetail(getActivity(), mAdapter.items.get(position).getTopicId(), false, 0, 0, 0);
    }
}
