/*
 * Receives reply-list results: a loaded reply list, or one of two no-result states.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.view;

import com.garvador.app.Tiiku.Duia.KJZ.bean.PersonReplyBean;

import java.util.List;

public interface ReplyListView {
    void addinfos(List<PersonReplyBean> list);
    void novalues();
    void nodatas();
}
