/*
 * Drives the video list screen. initview builds three ContentFragment pages, one per category 1 to
 * 3, links them to the pager and the tab highlight, and starts loadList. loadList asks the
 * ApiService for the whole list, and showList splits it across the pages; any failure shows
 * rl_nonet. The pending call is kept in listCall so that onDestroyView can cancel it. initview
 * needs the bound view fields, because it uses vp, the tabs and the line.
 */
package com.evdanix.teacher.activity.videolist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.teacher.activity.videolist.content.ContentFragment;
import com.evdanix.teacher.activity.videolist.content.ContentFragment_;
import com.evdanix.teacher.bean.BaseModle;
import com.evdanix.teacher.bean.VideoListItemBean;
import com.evdanix.teacher.network.ApiClient;
import com.evdanix.teacher.network.ApiService;
import com.evdanix.teacher.util.ConfigPreferences;
import com.evdanix.teacher.util.ServiceChatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The teacher module's video list: three tabs (written exam, interview, Mandarin) over a pager of
 * lists, filled from duiaApp/getVideoListByTypeNewForJs by each item's category (1, 2, 3) in
 * videoOrder order. When the list can't be had the no-network panel shows; a tap on it asks again.
 * VideoListFragment_ binds the views and clicks.
 */
public class VideoListFragment extends Fragment implements PlayContract.ContractView {

    TextView tv_bishi;
    TextView tv_mianshi;
    TextView tv_putonghua;
    ImageView ll_line;
    ViewPager vp;
    LinearLayout action_bar_back;
    ImageView iv_zixun;
    RelativeLayout rl_nonet;
    TextView tv_title;

    private PlayContract.Presenter presenter;

    /**
     * Page i holds category i + 1, and showList relies on this order.
     */
    private final List<ContentFragment> pages = new ArrayList<>();

    private Call<BaseModle<List<VideoListItemBean>>> listCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_videolist, container, false);
    }

    @Override
    public void setPresenter(PlayContract.Presenter presenter) {
        this.presenter = presenter;
    }

    void initview() {
        new VideoListPresenter(this);
        // Cleared first so that a repeated initview does not append a second set of pages.
        pages.clear();
        for (int category = 1; category <= 3; category++) {
            // This is the tag FragmentPagerAdapter gives its fragments. After recreation the
            // restored fragment is the one shown, e.g. tag android:switcher:<vp id>:1 for category
            // 2. Reusing it means showList fills the visible page rather than a new one nobody
            // sees.
            Fragment restored = getChildFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":" + (category - 1));
            pages.add(restored instanceof ContentFragment ? (ContentFragment) restored
                    : ContentFragment_.builder().arg("category", category).build());
        }
        vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Highlights the first tab before any page-change event arrives.
        selectTab(0);
        loadList();
    }

    void tv_bishi() {
        vp.setCurrentItem(0);
    }

    void tv_mianshi() {
        vp.setCurrentItem(1);
    }

    void tv_putonghua() {
        vp.setCurrentItem(2);
    }

    /**
     * Re-applies the current tab, which moves the line into place once its width is known.
     */
    void ll_line() {
        selectTab(vp.getCurrentItem());
    }

    void action_bar_back() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    void iv_zixun() {
        ServiceChatUtils.openQQChat(getActivity());
    }

    void rl_nonet() {
        loadList();
    }

    /** Highlights the tab and puts the line under it. */
    private void selectTab(int position) {
        TextView[] tabs = {tv_bishi, tv_mianshi, tv_putonghua};
        for (int i = 0; i < tabs.length; i++) {
            // The tab at position gets maincolor and the other two get jscolor43.
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.maincolor : R.color.jscolor43));
        }
        // The line moves by its own width per tab: with a width of 120 px, tab 2 sits at 240 px.
        // Before layout the width is 0, so the line stays at 0.
        ll_line.setTranslationX(position * ll_line.getWidth());
    }

    private void loadList() {
        // Hidden at the start of each try, so a retry from rl_nonet clears the panel while the
        // answer is awaited.
        rl_nonet.setVisibility(View.GONE);
        int appType = ConfigPreferences.getInt(getContext(), "tappType", 0);
        // appType 8 reads the sku from ssx_visku and any other appType reads it from ssx_sku; both
        // fall back to 1.
        int skuId = appType == 8 ? ConfigPreferences.getInt(getContext(), "ssx_visku", 1)
                : ConfigPreferences.getInt(getContext(), "ssx_sku", 1);
        ApiService service = ApiClient.getApiService();
        if (service == null) {
            rl_nonet.setVisibility(View.VISIBLE);
            return;
        }
        // Kept so that onDestroyView can cancel it; a later loadList replaces it.
        listCall = service.getVideoListByType(appType, skuId);
        listCall.enqueue(new Callback<BaseModle<List<VideoListItemBean>>>() {
            @Override
            public void onResponse(Call<BaseModle<List<VideoListItemBean>>> call, Response<BaseModle<List<VideoListItemBean>>> response) {
                BaseModle<List<VideoListItemBean>> body = response.body();
                // Without bound views there is nothing to update, so the answer is dropped.
                if (rl_nonet == null) {
                    return;
                }
                // A missing body (as for an HTTP error), a non-zero state or no payload all count
                // as failure.
                if (body == null || body.getState() != 0 || body.getResInfo() == null) {
                    rl_nonet.setVisibility(View.VISIBLE);
                    return;
                }
                showList(body.getResInfo());
            }

            @Override
            public void onFailure(Call<BaseModle<List<VideoListItemBean>>> call, Throwable t) {
                // Also reached when the call was cancelled in onDestroyView.
                if (rl_nonet != null) {
                    rl_nonet.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /** Each tab's list holds the items of its category, in videoOrder order. */
    void showList(List<VideoListItemBean> all) {
        // Sorted on a copy so the caller's list keeps its order.
        List<VideoListItemBean> sorted = new ArrayList<>(all);
        Collections.sort(sorted);
        for (int i = 0; i < pages.size(); i++) {
            List<VideoListItemBean> items = new ArrayList<>();
            for (VideoListItemBean item : sorted) {
                // Items whose category is outside 1 to 3 go to no tab. A tab with no matching item
                // still gets an empty list, which shows its empty panel.
                if (item.getCategory() == i + 1) {
                    items.add(item);
                }
            }
            pages.get(i).setItems(items);
        }
    }

    @Override
    public void onDestroyView() {
        if (listCall != null) {
            // Cancelling keeps the callback from updating the views of a destroyed layout.
            listCall.cancel();
        }
        super.onDestroyView();
    }
}
