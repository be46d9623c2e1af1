/*
 * Loads the homework subjects for the current user and SKU, lists them, and opens a subject's
 * paper list on tap. initData_homework first restores the session user from UserInfo_DB when
 * needed; a VIP value of "0" gets a help web page and an optional consult button, while other
 * users get a progress dialog. On the first load, gethomework fetches from the API on a background
 * thread, stores the response state under "is_overRude" in the default SharedPreferences and the
 * subjects in HomeworkSubjectDao. It then calls update_listview, which runs on the UI thread and
 * renders from those two stores. Later loads skip the network and call update_listview directly.
 */
package com.evdanix.online_qbank.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evdanix.online_qbank.OnlineQbankResources;
import com.evdanix.online_qbank.api.QbankApiFactory;
import com.evdanix.online_qbank.bean.OnlineGetHomeWorkBean;
import com.evdanix.online_qbank.bean.OnlineHomeWorkSubject;
import com.evdanix.online_qbank.dao.HomeworkSubjectDao;
import com.evdanix.online_qbank.navigation.QbankNavigation;
import com.evdanix.online_qbank.ui.Online_qbankHomeworkPaperList_;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Users;
import com.example.duia.olqbank.prefs.ToastUtils;
import com.example.duia.olqbank.db.UserInfo_DB;
import com.example.duia.olqbank.ui.OlqbankBaseFragment;
import com.lidroid.xutils.exception.DbException;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;

@EFragment
public class Online_qbankHomeworkList extends OlqbankBaseFragment {

    ListView lv_olqbank_homeworklist;
    /**
     * Cleared when the first fetch starts; afterwards initData_homework shows the stored subjects
     * without calling the API.
     */
    boolean is_first_loding = true;
    LinearLayout ll_layout_show_no;
    LinearLayout user_noVip;
    Button jump_xiaoneng;
    TextView tv_show;
    WebView userno_vip_webview;
    List<OnlineHomeWorkSubject> subjectList;
    OnlineGetHomeWorkBean onlineGetHomeWorkBean;

    @Background
    public void gethomework() {
        try {
            onlineGetHomeWorkBean = QbankApiFactory.getApi().fetchHomework(UserSession.getUserId(), UserSession.getSku().getSkuCode()).execute().body();
        } catch (Exception e) {
            // A thrown request leaves onlineGetHomeWorkBean unchanged; when it is still null, the
            // check below shows the failure toast.
            if (onlineGetHomeWorkBean != null) {
                show_Toast();
            }
        }
        if (onlineGetHomeWorkBean == null) {
            show_Toast();
        } else {
            // States 0 and -2 count as valid responses; any other state shows the failure toast
            // but is still stored, and its subjects are still saved. Example: state -2 gives no
            // toast, stores -2, and update_listview then shows the withdrawn-homework message.
            if (onlineGetHomeWorkBean.getState() != 0 && onlineGetHomeWorkBean.getState() != -2) {
                show_Toast();
            }
        }
        if (onlineGetHomeWorkBean != null) {
            // The state is persisted so that update_listview can read it, including on later calls
            // without a fetch; with no response, the previously stored state stays.
            SharedPreferences editor = PreferenceManager.getDefaultSharedPreferences(context);
            editor.edit().putInt("is_overRude", onlineGetHomeWorkBean.getState()).commit();
        }

        if (onlineGetHomeWorkBean != null && onlineGetHomeWorkBean.getResInfo() != null) {
            HomeworkSubjectDao dao = new HomeworkSubjectDao();
            dao.saveSubjects(onlineGetHomeWorkBean.getResInfo());
        }
        // Called whatever the outcome, so the progress dialog is dismissed on every fetch.
        update_listview();
    }

    @UiThread
    public void update_listview() {
        fragment_dismissProgressDialog();
        // The stored state defaults to 0, so before any stored response the subject list is used.
        if (PreferenceManager.getDefaultSharedPreferences(context).getInt("is_overRude", 0) == -2) {
            ll_layout_show_no.setVisibility(View.VISIBLE);
            tv_show.setText("老师已将家庭作业收回\n题库还有许多新题试卷值得练练手哦~");
        } else {
            // Subjects are read from the local store, so a failed fetch still shows subjects saved
            // earlier.
            subjectList = new HomeworkSubjectDao().getSubjects();
            if (subjectList == null || subjectList.size() == 0) {
                ll_layout_show_no.setVisibility(View.VISIBLE);
                tv_show.setText("家庭作业暂无题目");
            } else {
                ll_layout_show_no.setVisibility(View.GONE);
                HomeworkSubjectAdapter adapter = new HomeworkSubjectAdapter();
                lv_olqbank_homeworklist.setAdapter(adapter);
            }
        }
    }


    @ItemClick
    public void lv_olqbank_homeworklist(int position) {
        startActivity(new Intent(context, Online_qbankHomeworkPaperList_.class)
                .putExtra("subject_code", subjectList.get(position).getId()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View initView() {
        view = View.inflate(context, OnlineQbankResources.LayoutResources.fragment_online_qbank_homework_list, null);
        lv_olqbank_homeworklist = (ListView) view.findViewById(OnlineQbankResources.IdResources.lv_olqbank_homeworklist);
        ll_layout_show_no = (LinearLayout) view.findViewById(OnlineQbankResources.IdResources.ll_layout_show_no);
        // user_noVip here is the userno_vip_layout container that initData_homework shows or
        // hides.
        user_noVip = (LinearLayout) view.findViewById(OnlineQbankResources.IdResources.userno_vip_layout);
        jump_xiaoneng = (Button) view.findViewById(OnlineQbankResources.IdResources.jump_xiaoneng);
        userno_vip_webview = (WebView) view.findViewById(OnlineQbankResources.IdResources.userno_vip_webview);
        tv_show = (TextView) view.findViewById(OnlineQbankResources.IdResources.tv_show);
        return view;
    }

    @Override
    public void initData() {


    }

    /**
     * Also dismisses the progress dialog, so a failed fetch ends the loading state even before
     * update_listview runs.
     */
    @UiThread
    public void show_Toast() {
        ToastUtils.show(context, "网络连接失败");
        fragment_dismissProgressDialog();
    }

    @Click
    public void jump_xiaoneng() {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "咨询");
        param.put("sku", "" + UserSession.getSku().getSkuName());
        param.put("total", UserSession.getSku().getSkuName() + " + 咨询");
        MobclickAgent.onEvent(context, "tiku_homw_work_android", param);
        QbankNavigation.postSkuCode(context);
    }

    @Override
    public void initData_homework() {
        // Restores the session user from the local database when it is missing; if that read
        // fails or finds no user, nothing more is done.
        if (UserSession.getCurrent() == null) {
            try {
                Users users = UserInfo_DB.getDB(UserSession.getAppContext()).findFirst(Users.class);
                if (users != null) {
                    UserSession.setCurrent(users);
                    UserSession.setUserId(users.getId());
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
            if (UserSession.getCurrent() == null) {
                return;
            }
        }
        // A VIP value of "0" shows the help page instead of loading homework.
        if (UserSession.getCurrent().getVip().equals("0")) {
            QbankNavigation.loadTitleHelp(context, userno_vip_webview);
            if (user_noVip != null) {
                user_noVip.setVisibility(View.VISIBLE);
                // Any non-empty online config value for "NOTSHOWSKU_" plus the SKU code hides the
                // consult button for that SKU.
                OnlineConfigAgent instance = OnlineConfigAgent.getInstance();
                instance.updateOnlineConfig(context);
                String configParams = instance.getConfigParams(context, "NOTSHOWSKU_" + UserSession.getSku().getSkuCode());
                if (!TextUtils.isEmpty(configParams)) {
                    jump_xiaoneng.setVisibility(View.GONE);
                } else {
                    jump_xiaoneng.setVisibility(View.VISIBLE);
                }
            }


        } else {
            if (user_noVip != null) {
                user_noVip.setVisibility(View.GONE);
            }

            // The dialog shown here is dismissed by update_listview or show_Toast.
            fragment_showProgressDialog(context);
            if (!is_first_loding) {
                update_listview();
            } else {
                is_first_loding = false;
                gethomework();
            }
        }
    }

    /**
     * Reads subjectList directly, so it is only set on the list after update_listview has filled a
     * non-empty subjectList; item ids are the positions.
     */
    class HomeworkSubjectAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return subjectList.size();
        }

        @Override
        public Object getItem(int i) {
            return subjectList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a new row from item_homework_list on every call and shows the subject's
            // homework_subject_name.
            View inflate = LayoutInflater.from(context).inflate(OnlineQbankResources.LayoutResources.item_homework_list, null, false);
            TextView textview = (TextView) inflate.findViewById(OnlineQbankResources.IdResources.online_homework_item);
            textview.setText(subjectList.get(i).getHomework_subject_name());
            return inflate;
        }
    }

}
