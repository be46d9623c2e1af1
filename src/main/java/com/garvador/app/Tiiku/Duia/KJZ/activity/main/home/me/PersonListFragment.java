package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.config.AppChannel;
import com.evdanix.duiba.kjb_lib.util.ActivityNavigator;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseRecyclerAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.util.LoadingAnimUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the person page's three lists (my posts, my replies, my collected posts) share: the first
 * page of the signed-in user's list, shown as the list, an empty text or the no-network image; a
 * row opens its post.
 */
public abstract class PersonListFragment<T> extends Fragment implements BaseRecyclerAdapter.OnItemClickListener {

    protected BaseRecyclerAdapter<T, RecyclerView.ViewHolder> adapter;
    private AnimationDrawable animation;

    /** The views the generated subclass bound: loading frames, no network, empty text, list. */
    abstract ImageView loadingView();

    abstract View noNetView();

    abstract View noDataView();

    abstract RecyclerView listView();

    /** Asks for the list with these params (ListRequest's 1 posts, 2 replies, 3 collected posts). */
    abstract void request(Map<String, String> params);

    /** The post the row at this position opens. */
    abstract int topicIdAt(int position);

    /** The paging params of the discussion lists; no user id when nobody is signed in. */
    public static Map<String, String> listParams(Context context, int pageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserSessionUtils.isLoggedIn() ? UserSessionUtils.getUserId() : "");
        map.put("pageSize", "20");
        map.put("appType", String.valueOf(AppChannel.appType));
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("groupIds", String.valueOf(ConfigPrefs.getInt(context, "ssx_groupId", 1)));
        return map;
    }

    void setUp(BaseRecyclerAdapter<T, RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
        adapter.setOnItemClickListener(this);
        listView().setLayoutManager(new LinearLayoutManager(getActivity()));
        listView().setAdapter(adapter);
        load();
    }

    void load() {
        if (!UserSessionUtils.isLoggedIn()) {
            showState(noDataView());
            return;
        }
        animation = LoadingAnimUtils.showLoadingAnimation(loadingView());
        request(listParams(getActivity(), 1));
    }

    /** The empty text tapped: signed in, the list loads again; else the home screen opens the login. */
    void retryOrSignIn() {
        if (UserSessionUtils.isLoggedIn()) {
            load();
        } else {
            EventBus.getDefault().post("登录");
        }
    }

    void showList(List<T> list) {
        adapter.setItems(list);
        showState(listView());
    }

    void showState(View shown) {
        LoadingAnimUtils.stopIfRunning(animation);
        if (loadingView() == null) {
            return;
        }
        loadingView().setVisibility(View.GONE);
        for (View state : new View[]{noNetView(), noDataView(), listView()}) {
            state.setVisibility(state == shown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        ActivityNavigator.startNewsDetail(getActivity(), topicIdAt(position), false, 0, 0, 0);
    }
}
