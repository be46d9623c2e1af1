/*
 * Keeps, for one entry, a list of CateNameBean items, a name, a TopicPageNumBean of counts, a
 * selection flag and a RecyclerView.Adapter, so these can be passed around and looked up together.
 */
package com.evdanix.duiba.luntan.bean;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PracticeDataBean {
    private List<CateNameBean> cateNameBeans;
    /**
     * Starts false; only setSelect changes it.
     */
    private boolean isSelect = false;
    private String cateName;
    private TopicPageNumBean pageNumBean;
    /**
     * A raw-typed adapter reference; while this bean is reachable, so is the adapter.
     */
    private RecyclerView.Adapter adapter;

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public String getCateName() {
        return cateName;
    }

    public List<CateNameBean> getCateNameBeans() {
        return cateNameBeans;
    }

    public TopicPageNumBean getPageNumBean() {
        return pageNumBean;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public void setCateNameBeans(List<CateNameBean> cateNameBeans) {
        this.cateNameBeans = cateNameBeans;
    }

    public void setPageNumBean(TopicPageNumBean pageNumBean) {
        this.pageNumBean = pageNumBean;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
