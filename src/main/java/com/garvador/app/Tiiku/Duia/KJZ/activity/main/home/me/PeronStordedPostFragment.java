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
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.presenter.PostListPresenter;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.view.PostListView;
import com.garvador.app.Tiiku.Duia.KJZ.adapters.PersonPostAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseRecyclerAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.bean.PersonPostBean;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.util.LoadingAnimUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 个人中心 - 我的收藏: the first page of the posts the signed-in user collected on the person page; tapping the
 * empty text signs in first when nobody is signed in, else loads again.
 */
@EFragment(R.layout.personstoredfragement)
public class PeronStordedPostFragment extends Fragment implements PostListView, BaseRecyclerAdapter.OnItemClickListener {

    @ViewById(R.id.loading)
    ImageView loading;
    @ViewById(R.id.iv_nonet_stored)
    ImageView iv_nonet_stored;
    @ViewById(R.id.tv_nodata_stored)
    TextView tv_nodata_stored;
    @ViewById(R.id.recycler_stored)
    RecyclerView recycler_stored;
    private PersonPostAdapter mAdapter;
    private AnimationDrawable animation;

    @AfterViews
    void FillFregement() {
        mAdapter = new PersonPostAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        recycler_stored.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_stored.setAdapter(mAdapter);
        load();
    }

    void load() {
        if (!UserSessionUtils.isLoggedIn()) {
            noDatas();
            return;
        }
        animation = LoadingAnimUtils.showLoadingAnimation(loading);
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserSessionUtils.getUserId());
        map.put("pageSize", "20");
        map.put("appType", String.valueOf(AppChannel.appType));
        map.put("pageIndex", "1");
        map.put("groupIds", String.valueOf(ConfigPrefs.getInt(getActivity(), "ssx_groupId", 1)));
        new PostListPresenter(this).load(3, map);
    }

    @Click
    void initClick() {
        if (UserSessionUtils.isLoggedIn()) {
            load();
        } else {
            EventBus.getDefault().post("登录");
        }
    }

    private void show(View shown) {
        LoadingAnimUtils.stopIfRunning(animation);
        if (loading == null)
            return;
        loading.setVisibility(View.GONE);
        iv_nonet_stored.setVisibility(shown == iv_nonet_stored ? View.VISIBLE : View.GONE);
        tv_nodata_stored.setVisibility(shown == tv_nodata_stored ? View.VISIBLE : View.GONE);
        recycler_stored.setVisibility(shown == recycler_stored ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addinfos(List<PersonPostBean> list) {
        mAdapter.setItems(list);
        show(recycler_stored);
    }

    @Override
    public void novalues() {
        show(iv_nonet_stored);
    }

    @Override
    public void noDatas() {
        show(tv_nodata_stored);
    }

    @Override
    public void onItemClick(View view, int position) {
        ActivityNavigator.startNewsDetail(getActivity(), mAdapter.items.get(position).getId(), false, 0, 0, 0);
    }
}
