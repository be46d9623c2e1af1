/*
 * Shows one pager tab's forum headline topics as title rows and opens a topic when its row is
 * tapped. onCreateView builds the list and calls load. The callback of load refills the topics and
 * the adapter's titles in the same order. onDestroyView cancels the pending call and drops the
 * adapter. The nested cache sizes bitmaps by bytes and recycles the ones it removes.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.inspiration;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.collection.LruCache;
import androidx.fragment.app.Fragment;

import com.evdanix.config.AppChannel;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.evdanix.duiba.kjb_lib.util.ActivityNavigator;
import com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration.KjbYCHFTopic;
import com.garvador.app.Tiiku.Duia.KJZ.http.RxRetrofitClients;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One page of the home page's headline pager (argument "text": 0 or 1, the pager's two tabs): the
 * forum's headline topics of that tab by title; a tap opens the topic.
 */
public class HomeNewFragment extends Fragment {

    /**
     * Kept in step with the adapter: index i here is the topic whose title is row i.
     */
    private final List<KjbYCHFTopic> topics = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Call<BaseModle<List<KjbYCHFTopic>>> call;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's position picks its topic, since the rows were added from topics in the
                // same order.
                ActivityNavigator.startNewsDetail(getActivity(), topics.get(position).getId(), false, 0, 0, 0);
            }
        });
        load();
        return listView;
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("appType", String.valueOf(AppChannel.appType));
        // The saved "ssx_groupId" value, or 1 when none is saved. The tab is the "text" argument,
        // or 0 when there are no arguments or the key is absent.
        params.put("groupIds", String.valueOf(ConfigPrefs.getInt(getActivity(), "ssx_groupId", 1)));
        params.put("type", String.valueOf(getArguments() == null ? 0 : getArguments().getInt("text")));
        call = RxRetrofitClients.getApiService().getBannerTopics(params);
        call.enqueue(new Callback<BaseModle<List<KjbYCHFTopic>>>() {
            @Override
            public void onResponse(Call<BaseModle<List<KjbYCHFTopic>>> c, Response<BaseModle<List<KjbYCHFTopic>>> response) {
                // adapter is null once onDestroyView has run, so an answer that comes after the
                // view is gone changes nothing. An empty body or missing data keeps the current
                // rows.
                if (adapter == null || response.body() == null || response.body().getResInfo() == null) {
                    return;
                }
                topics.clear();
                topics.addAll(response.body().getResInfo());
                adapter.clear();
                for (KjbYCHFTopic topic : topics) {
                    adapter.add(topic.getTitle());
                }
            }

            @Override
            public void onFailure(Call<BaseModle<List<KjbYCHFTopic>>> c, Throwable t) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops the pending request so its callback does not run against a destroyed view.
        if (call != null) {
            call.cancel();
        }
        adapter = null;
        super.onDestroyView();
    }

    /**
     * maxSize is in bytes because sizeOf counts each bitmap's bytes. For example, a 100x100
     * ARGB_8888 bitmap counts 40,000, so a 4,000,000 cap holds about 100 of them.
     */
    static class BitmapCache extends LruCache<String, Bitmap> {
        BitmapCache(HomeNewFragment fragment, int maxSize) {
            super(maxSize);
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            return this.bitmapSize(key, value);
        }

        @Override
        protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
            this.recycleEvictedBitmap(evicted, key, oldValue, newValue);
        }

        protected int bitmapSize(String url, Bitmap bitmp) {
            if (bitmp != null) {
                return bitmp.getByteCount();
            } else {
                return 0;
            }
        }

        protected void recycleEvictedBitmap(boolean evicted, String url, Bitmap oldBitmap, Bitmap newBitmap) {
            // Runs on eviction, on replacement under the same key and on removal, so a bitmap is
            // recycled whenever it leaves the cache.
            super.entryRemoved(evicted, url, oldBitmap, newBitmap);
            // instanceof also skips a null bitmap, and isRecycled keeps a bitmap from being
            // recycled twice.
            if(oldBitmap instanceof Bitmap && !oldBitmap.isRecycled()) {
                oldBitmap.recycle();
            }
        }
    }
}
