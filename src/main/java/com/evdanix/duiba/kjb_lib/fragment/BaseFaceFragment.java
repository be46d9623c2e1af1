/*
 * Hosts the emoji picker: a pager of face pages plus a row of radio buttons used as a page
 * indicator. onCreateView inflates the layout, looks up the pager and radio group, then builds the
 * pager adapter from the child fragment manager and the host activity's face listener. Selecting a
 * page checks the matching radio button. The host must be a SendPicAccFaceBaseActivity, because it
 * is cast to that type when the adapter is built.
 */
package com.evdanix.duiba.kjb_lib.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.evdanix.duiba.kjb_lib.KjbLibResource;
import com.evdanix.duiba.kjb_lib.activity.SendPicAccFaceBaseActivity;
import com.evdanix.duiba.kjb_lib.adapter.MyFacePagerAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class BaseFaceFragment extends BaseFragmentObject {





    private ViewPager faceVp;
    private MyFacePagerAdapter myFacePagerAdapter;

    private RadioGroup sendNewsFaceRadioGroup;
    /**
     * Indicator button IDs in page order. Entry i is checked when page i is selected, so the pager
     * can hold at most five pages for the lookup to stay inside the array.
     */
    private int [] radioButtonID = {KjbLibResource.IdRes.send_news_face_radio1,KjbLibResource.IdRes.send_news_face_radio2,
            KjbLibResource.IdRes.send_news_face_radio3,KjbLibResource.IdRes.send_news_face_radio4, KjbLibResource.IdRes.send_news_face_radio5};
    private View view;

    public BaseFaceFragment(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initResulse();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, because the fragment manager
        // adds the returned view itself. initView and initOpration read this field, so it must be
        // set before they run.
        view =inflater.inflate(KjbLibResource.LayoutRes2.kjb_lib_fragment_send_face,container,false);
        initView();
        initOpration();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initResulse(){

    }
    /**
     * 初始化view
     */
    private void initView(){
        faceVp = (ViewPager)view.findViewById(KjbLibResource.IdRes.face_vp);
        sendNewsFaceRadioGroup = (RadioGroup)view.findViewById(KjbLibResource.IdRes.send_news_face_radioGroup);
    }
    /**
     * 初始化控件
     */
    private void initOpration(){
        // activity is the BaseActivity stored in onAttach. This cast throws ClassCastException if
        // the host is any other activity type.
        SendPicAccFaceBaseActivity activity = (SendPicAccFaceBaseActivity) this.activity;
        myFacePagerAdapter = new MyFacePagerAdapter(getChildFragmentManager(),activity.getFaceFragmentListener());
        faceVp.setAdapter(myFacePagerAdapter);
        faceVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                //选中当前页对应的单选按钮
                sendNewsFaceRadioGroup.check(radioButtonID[position]);
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * 初始化数据
     */
    private void initData(){

    }



}
