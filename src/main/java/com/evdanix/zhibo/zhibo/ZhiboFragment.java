/*
 * Hosts the live tab's two-page pager and the ad image, and acts as the view that its presenter
 * drives. afterViews makes the presenter, sets up the pager, marks today's button and then starts
 * the presenter. A tap on a tab button only asks the presenter. The presenter answers through
 * currentItem and the select/unselect methods. The ad and the classes reach the activity only
 * through the listener interfaces declared here.
 */
package com.evdanix.zhibo.zhibo;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evdanix.zhibo.R;
import com.evdanix.zhibo.bean.Msgdesc;
import com.evdanix.zhibo.bean.VedioList;
import com.evdanix.zhibo.util.UrlUtils;
import com.evdanix.zhibo.view.CustomViewpager;
import com.evdanix.zhibo.zhibo.jinqi.JinqiFragment_;
import com.evdanix.zhibo.zhibo.today.TodayFragment;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The older app's live tab (its views bound by ZhiboFragment_): today's classes and the recent ones
 * on two pages under their buttons, and the ad image above them. A class or the ad is opened by the
 * host screen through its listeners.
 */
public class ZhiboFragment extends Fragment implements ZhiboContract.View2 {

    /**
     * The host activity implements these interfaces. Each page checks for them with instanceof and
     * does nothing when they are missing.
     */
    public interface JumpLivingListener {
        void jumpLiving(VedioList list);
    }

    public interface JumpRecordListener {
        void jumpRecord(VedioList list);
    }

    public interface JumpWebMessageListener {
        void jumpWebMessage(Msgdesc msg);
    }

    /**
     * These fields are null until the views are bound, so none of the view methods below may run
     * before afterViews.
     */
    TextView kuaiji_bt_today;
    TextView kuaiji_bt_jinqi;
    CustomViewpager kuaiji_vp;
    View hengxian1;
    View hengxian2;
    SimpleDraweeView kuai_news_img_sdv;

    private ZhiboContract.Presenter presenter;
    /**
     * This holds the last ad handed over by the presenter. While it is null, a tap on the image is
     * ignored.
     */
    private Msgdesc adBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zhibo_fragment_kuaiji, container, false);
    }

    /**
     * The presenter field is set only by setPresenter, so the ZhiboPresenter constructor has to
     * call it before presenter.start() below runs; otherwise start() dereferences null.
     */
    void afterViews() {
        new ZhiboPresenter(this);
        // The child fragment manager makes both pages belong to this fragment, so they are torn
        // down with it.
        kuaiji_vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                // Position 0 is today and any other position is the recent page.
                // FragmentPagerAdapter asks for an item only when no fragment for that position
                // exists yet.
                return position == 0 ? new TodayFragment() : JinqiFragment_.builder().build();
            }
        });
        // Today's button is marked and the recent one cleared so that the buttons match the
        // pager's first page.
        todayBtnSelected();
        jinqiBtnUnSelected();
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        // The presenter is null when the view goes away before afterViews has run.
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }

    void kuaiji_bt_today(View view) {
        presenter.selectTodayTab();
    }

    void kuaiji_bt_jinqi(View view) {
        presenter.selectJinqiTab();
    }

    void kuai_news_img_sdv(View view) {
        if (adBean != null && getActivity() instanceof JumpWebMessageListener) {
            ((JumpWebMessageListener) getActivity()).jumpWebMessage(adBean);
        }
    }

    @Override
    public void setPresenter(ZhiboContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The presenter reads this to know which page is showing before it switches tabs.
     */
    @Override
    public int getCurrentIndex() {
        return kuaiji_vp.getCurrentItem();
    }

    @Override
    public void currentItem(int index) {
        kuaiji_vp.setCurrentItem(index);
    }

    @Override
    public void todayBtnSelected() {
        kuaiji_bt_today.setSelected(true);
        hengxian1.setVisibility(View.VISIBLE);
    }

    @Override
    public void jinqiBtnSelected() {
        kuaiji_bt_jinqi.setSelected(true);
        hengxian2.setVisibility(View.VISIBLE);
    }

    @Override
    public void todayBtnUnSelected() {
        kuaiji_bt_today.setSelected(false);
        hengxian1.setVisibility(View.INVISIBLE);
    }

    @Override
    public void jinqiBtnUnSelected() {
        kuaiji_bt_jinqi.setSelected(false);
        hengxian2.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setAdBean(Msgdesc msgdesc) {
        adBean = msgdesc;
    }

    @Override
    public void loadNewsImg(String image) {
        // The image path is made into a full address by UrlUtils.buildEncodedUrl before the drawee
        // view loads it.
        kuai_news_img_sdv.setImageURI(Uri.parse(UrlUtils.buildEncodedUrl(getContext(), image, "")));
    }

    @Override
    public void hideNewsImg() {
        kuai_news_img_sdv.setVisibility(View.GONE);
    }

    @Override
    public void showNewsImg() {
        kuai_news_img_sdv.setVisibility(View.VISIBLE);
    }

    /**
     * This returns null once the fragment is detached.
     */
    @Override
    public Context getMContext() {
        return getActivity();
    }
}
