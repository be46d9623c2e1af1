package com.evdanix.zhibo.zhibo.today;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.evdanix.zhibo.bean.VedioList;
import com.evdanix.zhibo.manager.LiveListManager;
import com.evdanix.zhibo.zhibo.ZhiboFragment;
import com.evdanix.zhibo.zhiboadapter.itemview.TodayItemView;

import java.util.List;

/**
 * The live tab's today page: the saved SKU's classes of today (LiveListManager), a class on now
 * opening its room and an ended one its replay through the host screen.
 */
public class TodayFragment extends Fragment implements TodayItemView.ItemActionListener, TodayAdapter.JumpCallback {

    private TodayAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        Context context = inflater.getContext();
        // The manager fills the list it returns once the server answers; the callback says when.
        List<VedioList> today = LiveListManager.loadTodayVideos(context, LiveListManager.getSkuId2(context), 0,
                LiveListManager.getAppType(context), new LiveListManager.LiveListCallback() {
                    @Override
                    public void onStatusChanged(int status) {
                        refresh();
                    }

                    @Override
                    public void onCurrentVideo(VedioList currentVideo) {
                        refresh();
                    }
                }, LiveListManager.getUserId(context) > 0, LiveListManager.isSkuVip(context));
        // The returned list is the manager's own, kept from an earlier load; the answer comes later.
        today.clear();
        adapter = new TodayAdapter(context, today, this, this);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void gotoLiving(Context context, VedioList video) {
        if (getActivity() instanceof ZhiboFragment.JumpLivingListener) {
            ((ZhiboFragment.JumpLivingListener) getActivity()).jumpLiving(video);
        }
    }

    @Override
    public void gotoRecord(VedioList video) {
        if (getActivity() instanceof ZhiboFragment.JumpRecordListener) {
            ((ZhiboFragment.JumpRecordListener) getActivity()).jumpRecord(video);
        }
    }
}
