/*
 * Abstract fragment base that fixes the setup order for subclasses. initResources runs in
 * onCreate; initLayout, initView and initOpration run in that order in onCreateView; initData runs
 * in onActivityCreated. The view returned by initLayout is the one the fragment shows.
 */
package com.evdanix.duiba.kjb_lib.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends BaseFragmentObject {



    public BaseFragment() {}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initResources();//初始化一些基本数据
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initLayout(inflater);
        initView();
        initOpration();

        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initData runs before super.onActivityCreated and gets the same saved-state bundle, which
        // is null on a first creation.
        initData(savedInstanceState);
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 初始化基本资源，比如Adapter或者一些数据集合
     */
    protected abstract void initResources();

    /**
     * 绑定一系列layout
     */
    public abstract View initLayout(LayoutInflater inflater);

    /**
     * 初始化一些控件
     */
    protected abstract void initView();

    /**
     * 对控件或者列表控件setAdapter
     */
    protected abstract void initOpration();

    /**
     * 初始化数据,或加载数据
     */
    public abstract void initData(Bundle savedInstanceState);

    public abstract void updata();

    public abstract void xnNewMag();

}
