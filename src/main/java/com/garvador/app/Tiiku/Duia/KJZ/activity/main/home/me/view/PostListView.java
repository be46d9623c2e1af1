/*
 * Receives post-list results: a loaded list, or one of two no-result states.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.view;

import com.garvador.app.Tiiku.Duia.KJZ.bean.PersonPostBean;

import java.util.List;

public interface PostListView {
    void addinfos(List<PersonPostBean> list);
    void novalues();
    void noDatas();
}
