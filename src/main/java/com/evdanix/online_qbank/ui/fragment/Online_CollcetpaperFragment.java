/*
 * Lists the user's collected questions for one module, chosen by the collect_source argument
 * ("chapter", "topic" or "4"), with a total count above the list. onCreate reads the source from
 * the arguments. Each onResume calls initData, which loads UserTitleCollect rows through
 * UserTitleCollectDaoImpl and then either fills a CollectAdapter or shows an empty message for
 * that source. Tapping a row opens an answer screen with that single title id. http_getdata either
 * shows a help page for users whose VIP flag is "0", or registers on EventBus, shows a progress
 * dialog and starts the sync service. The ResultEvent that comes back reloads the list,
 * unregisters and closes the dialog.
 */
package com.evdanix.online_qbank.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evdanix.online_qbank.OnlineQbankResources;
import com.evdanix.online_qbank.adapter.CollectAdapter;
import com.evdanix.online_qbank.dao.UserTitleCollectDaoImpl;
import com.evdanix.online_qbank.bean.ResultEvent;
import com.evdanix.online_qbank.navigation.QbankNavigation;
import com.evdanix.online_qbank.service.SyncServiceLauncher;
import com.evdanix.online_qbank.ui.Online_qbankAnswerActivity_;
import com.evdanix.online_qbank.ui.Online_qbank_AnswerActivity_;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.UserTitleCollect;
import com.example.duia.olqbank.ui.OlqbankBaseFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏题目列表，按进入的模块显示
 */
public class Online_CollcetpaperFragment extends OlqbankBaseFragment {
    private ListView expandableListView;// 父视图

    CollectAdapter online_collectPaperAdapter_arrow;

    private LinearLayout ll_layout_show_no;// 列表为空时的布局
    private LinearLayout user_noVip;//用户非vip布局

    private TextView tv_show;// 列表为空时的文字
    private TextView online_collect_count;

    /**
     * 联系客服按钮
     */
    Button jump_xiaoneng;

    WebView userno_vip_webview;

    /**
     * The click handler indexes this list by row position, so it must be the same list the current
     * adapter was built from.
     */
    List<UserTitleCollect> collect_titlelist;

    /** For the system, which re-creates the fragment with its saved arguments. */
    public Online_CollcetpaperFragment() {
    }

    /** The source is kept in the arguments, so a fragment the system re-creates has it too. */
    public Online_CollcetpaperFragment(String collect_source) {
        this.collect_source = collect_source;
        Bundle args = new Bundle();
        args.putString("collect_source", collect_source);
        setArguments(args);
    }

    private String collect_source;//从哪个模块进入的收藏页面

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // Needs arguments holding collect_source, as the one-argument constructor sets; without
        // them getArguments() returns null and this line throws.
        collect_source = getArguments().getString("collect_source");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    // 点击联系客服
    View.OnClickListener jump_xiaoneng_click = new View.OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The contact button only passes the context to QbankNavigation.postSkuCode.
            QbankNavigation.postSkuCode(context);
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    /**
     * 设置适配器
     */
    private void initAdapter() {
        online_collectPaperAdapter_arrow = new CollectAdapter(context, collect_titlelist, "collect");
        expandableListView.setAdapter(online_collectPaperAdapter_arrow);
        expandableListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                NBSEventTraceEngine.onItemClickEnter(view, position, this);

                List<Integer> titleList = new ArrayList<>();
                // Only the tapped row's title id is sent, so the answer screen opens with exactly
                // one question.
                titleList.add(collect_titlelist.get(position).getTitle_id());

                Intent intent = null;
                // "chapter" and "topic" open Online_qbank_AnswerActivity_, while "4" opens
                // Online_qbankAnswerActivity_; each passes its source on to the opened screen.
                if (collect_source.equals("chapter")) {
                    intent = new Intent(context, Online_qbank_AnswerActivity_.class);
                    intent.putExtra("collect_source", "chapter");
                } else if (collect_source.equals("topic")) {
                    intent = new Intent(context, Online_qbank_AnswerActivity_.class);
                    intent.putExtra("collect_source", "topic");
                } else if (collect_source.equals("4")) {
                    intent = new Intent(context, Online_qbankAnswerActivity_.class);
                    intent.putExtra("collect_source", "4");
                }
                intent.putExtra("second_exampoint_name", "收藏题目");
                intent.putExtra("title_type", "collect");
                // titleList is created as an ArrayList above, so this cast holds.
                intent.putIntegerArrayListExtra("array", (ArrayList<Integer>) titleList);
                startActivity(intent);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    @Override
    public View initView() {
        // The layout is inflated from context without a parent, the same way the other collect
        // page does it.
        View v = LayoutInflater.from(context).inflate(OnlineQbankResources.LayoutResources.online_fragment_collectpaper, null);

        expandableListView = (ListView) v.findViewById(OnlineQbankResources.IdResources.list);
        ll_layout_show_no = (LinearLayout) v.findViewById(OnlineQbankResources.IdResources.ll_layout_show_no);

        tv_show = (TextView) v.findViewById(OnlineQbankResources.IdResources.tv_show);
        online_collect_count = (TextView) v.findViewById(OnlineQbankResources.IdResources.online_collect_count);
        userno_vip_webview = (WebView) v.findViewById(OnlineQbankResources.IdResources.userno_vip_webview);
        user_noVip = (LinearLayout) v.findViewById(OnlineQbankResources.IdResources.userno_vip_layout);
        jump_xiaoneng = (Button) v.findViewById(OnlineQbankResources.IdResources.jump_xiaoneng);

        v.findViewById(OnlineQbankResources.IdResources.layout_action_bar).setVisibility(View.GONE);

        // The contact button is wired once, when the view is built.
        jump_xiaoneng.setOnClickListener(jump_xiaoneng_click);

        return v;
    }

    @Override
    public void initData() {
        collect_titlelist = new UserTitleCollectDaoImpl(context).findCollectsBySource(collect_source);
        // For "topic" and "chapter" the rows come from findCollectsBySource; for "4" they are
        // replaced with the rows from findDeletedCollectsBySku for the same string.
        if (collect_source.equals("topic") || collect_source.equals("chapter")) {
            collect_titlelist = new UserTitleCollectDaoImpl(context).findCollectsBySource(collect_source);
        } else if (collect_source.equals("4")) {
            collect_titlelist = new UserTitleCollectDaoImpl(context).findDeletedCollectsBySku(collect_source);
        }
        // The total is the number of rows, so 12 rows show "共收藏了12道".
        if (null != collect_titlelist && collect_titlelist.size() > 0) {
            ll_layout_show_no.setVisibility(View.GONE);
            expandableListView.setVisibility(View.VISIBLE);

            online_collect_count.setVisibility(View.VISIBLE);

            online_collect_count.setText("共收藏了" + collect_titlelist.size() + "道");
            initAdapter();
        } else {
            ll_layout_show_no.setVisibility(View.VISIBLE);
            expandableListView.setVisibility(View.GONE);
            // Each known source has its own empty message; any other source leaves the text as it
            // was.
            if (collect_source.equals("topic")) {
                tv_show.setText("真题暂无收藏的题目");
            } else if (collect_source.equals("4")) {
                tv_show.setText("家庭作业暂无收藏的题目");
            } else if (collect_source.equals("chapter")) {
                tv_show.setText("章节暂无收藏的题目");
            }
        }

    }

    @Override
    public void http_getdata() {
        // Returns early when the view has not been built yet or there is no context.
        if (user_noVip == null) {
            return;
        }
        if (context == null) {
            return;
        }
        // From here on the fragment uses source "4", so the initData run by the sync result loads
        // rows with findDeletedCollectsBySku.
        collect_source = "4";
        if (collect_source == "4" && user_noVip != null) {
            // A VIP flag of "0" shows the help page in the WebView and returns, so no sync starts
            // and no dialog is shown.
            if (UserSession.getCurrent().getVip().equals("0")) {
                QbankNavigation.loadTitleHelp(context, userno_vip_webview);
                user_noVip.setVisibility(View.VISIBLE);
                return;
            } else {
                user_noVip.setVisibility(View.GONE);
            }
        }
        // The fragment registers before the sync starts, so a ResultEvent posted by the service
        // has a subscriber waiting for it.
        register();
        fragment_showProgressDialog(context);
        SyncServiceLauncher.startSyncService(context, 2);
    }

    /**
     * 同步数据回来
     */
    public void onEventMainThread(ResultEvent event) {
        // EventBus calls this on the main thread for a posted ResultEvent while the fragment is
        // registered; unregistering here means one result is handled per sync request.
        initData();
        unregister();
        fragment_dismissProgressDialog();
    }

    public void register() {
        // EventBus refuses to register a subscriber twice, so any earlier registration is removed
        // first.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }
}
