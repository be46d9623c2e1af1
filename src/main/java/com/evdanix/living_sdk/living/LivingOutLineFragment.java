package com.evdanix.living_sdk.living;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.evdanix.living_sdk.living.ui.vod.chatbiz.VODFragmentContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 大纲: the replay's chapters (document pages by time); a tap seeks the replay to the chapter
 * (LivingOutLineFragment$1).
 */
public class LivingOutLineFragment extends Fragment {
    List<ChapterInfo> pageList;
    VODFragmentContract.DGItemClickListener dgItemClickListener;
    VODFragmentContract.OnPlayerLocationListener playerLocationListener;
    private int skuId;
    private ListView listView;

    public static LivingOutLineFragment newInstance() {
        return new LivingOutLineFragment();
    }

    public void setSkuID(int skuId) {
        this.skuId = skuId;
    }

    public void setOnPlayerLocationListener(VODFragmentContract.OnPlayerLocationListener listener) {
        this.playerLocationListener = listener;
    }

    public void setOnDGItemClickListener(VODFragmentContract.DGItemClickListener listener) {
        this.dgItemClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getContext());
        listView.setOnItemClickListener(new LivingOutLineFragment$1(this));
        showChapters();
        return listView;
    }

    public void notifyData(List<ChapterInfo> chapters) {
        pageList = chapters;
        showChapters();
    }

    private void showChapters() {
        if (listView == null) return;
        List<String> names = new ArrayList<>();
        if (pageList != null) {
            for (ChapterInfo chapter : pageList) {
                names.add(chapter.getDocName());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, names));
    }
}
