/*
 * Shows the recent page over a list that this fragment owns and shares with the adapter. loadData
 * and removeAll change that list in place and then notify the adapter. afterViews creates the
 * adapter before it starts JinqiPresenter. onDestroyView stops the presenter and closes any
 * progress dialog. The presenter drives the list, the no-data and bad-network pictures, and the
 * dialog through the View2 methods.
 */
package com.evdanix.zhibo.zhibo.jinqi;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.evdanix.zhibo.R;
import com.evdanix.zhibo.bean.VedioList;
import com.evdanix.zhibo.zhibo.ZhiboFragment;
import com.evdanix.zhibo.zhibo.today.TodayAdapter;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The live tab's recent page (its views bound by JinqiFragment_): the week's classes by day; a
 * class on now opens its room and an ended one its replay through the host screen; the no-data and
 * bad-network pictures stand in for the list.
 */
public class JinqiFragment extends Fragment implements JinqiContract.View2, TodayAdapter.JumpCallback {

    ImageView jin_frg_tu;
    ImageView jin_frg_tu_net;
    StickyListHeadersListView explistview;

    private JinqiContract.Presenter presenter;
    /**
     * The adapter keeps this same reference, so the list is only ever cleared and refilled, never
     * replaced.
     */
    private final List<VedioList> videos = new ArrayList<>();
    private JinqiAdapter adapter;
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zhibo_fragment_jinqi, container, false);
    }

    void afterViews() {
        // The adapter is created first because presenter.start() below may call loadData, which
        // notifies the adapter.
        adapter = new JinqiAdapter(getActivity(), videos, this);
        explistview.setAdapter(adapter);
        // The presenter is made here and set here explicitly, so presenter is not null when
        // start() runs.
        setPresenter(new JinqiPresenter(this));
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.stop();
        }
        // Without this, a dialog still showing would stay on the activity after the page's view is
        // gone.
        dismissProgressDialog_SSX();
        super.onDestroyView();
    }

    /**
     * State 0 opens the room. State 2 opens the replay, but only when a replay id exists. Any
     * other state, or an ended class without a replay id, does nothing.
     */
    void explistview(int position) {
        VedioList video = videos.get(position);
        if (video.getStates() == 0) {
            gotoLiving(getActivity(), video);
        } else if (video.getStates() == 2 && !TextUtils.isEmpty(video.getRecordRoomId())) {
            gotoRecord(video);
        }
    }

    @Override
    public void gotoLiving(Context context, VedioList video) {
        // A detached fragment fails this check because getActivity() returns null, and so does an
        // activity without the listener; the tap is then dropped.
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

    @Override
    public void setPresenter(JinqiContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void removeAll() {
        videos.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(List<VedioList> vedioLists) {
        // The list is cleared first so that a reload replaces the rows instead of appending to
        // them. The caller's rows are copied in, and the caller's list is not kept.
        videos.clear();
        videos.addAll(vedioLists);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showBadInternet() {
        jin_frg_tu_net.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBadInternet() {
        jin_frg_tu_net.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        jin_frg_tu.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoData() {
        jin_frg_tu.setVisibility(View.GONE);
    }

    @Override
    public void stopRefresh() {
        // the page has no pull-to-refresh
    }

    @Override
    public void fail(Throwable error) {
        // the bad-network picture is already shown
    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    public void showProgressDialog_SSX(String message) {
        // The dialog needs an activity, so nothing is shown while the fragment is detached.
        if (getActivity() == null) {
            return;
        }
        progressDialog = ProgressDialog.show(getActivity(), null, message);
    }

    @Override
    public void dismissProgressDialog_SSX() {
        // The field is set to null after dismiss, so a repeat call, such as the one from
        // onDestroyView, does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
