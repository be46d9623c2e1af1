/*
 * Shows the user's collected questions as a two-level list of exam points, with the number of
 * collected questions per point and a total above the list. Each onResume calls initData, which
 * loads the first-level points and, for each first-level index, its second-level points from
 * ExampointDao2. It then asks UserTitleCollectDaoImpl for the collected title ids of every point
 * and keeps only their counts, as strings. These four parallel lists feed a new
 * WrongExampointAdapter in "collect" mode. Tapping a child fetches that second-level point's title
 * ids again and opens the testing screen with them.
 */
package com.evdanix.online_qbank.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdanix.online_qbank.OnlineQbankResources;
import com.evdanix.online_qbank.adapter.WrongExampointAdapter;
import com.evdanix.online_qbank.dao.ExampointDao2;
import com.evdanix.online_qbank.dao.UserTitleCollectDaoImpl;
import com.evdanix.online_qbank.navigation.QbankNavigation;
import com.example.duia.olqbank.bean.Exampoint;
import com.example.duia.olqbank.ui.OlqbankBaseFragment;
import com.example.duia.olqbank.ui.find.ExpandableExampointAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;

/**
 * 描述：收藏中二级列表页面
 */
@EFragment
public class Online_CollcetFragment extends OlqbankBaseFragment {
    private ExpandableListView expandableListView;// 父视图
    /**
     * Decimal strings, one per entry of firstExampoint at the same index; show_titleCount parses
     * and sums them.
     */
    private List<String> examPoint1Counts;// 一级下面的收藏题数List
    /**
     * Entry i holds one count string per second-level point in secondExampoint.get(i), in the same
     * order.
     */
    private List<ArrayList<String>> examPoint2Counts;//二级下面的收藏题数List

    private ExpandableExampointAdapter jiaExpandableAdapter;// 父视图的适配器

    private LinearLayout ll_layout_show_no;// 列表为空时的布局
    private TextView tv_show;// 列表为空时的文字
    private TextView online_collect_count;

    /**
     * initData reads secondExampoint.get(i) for each index i of firstExampoint, so the second list
     * must have at least as many entries as the first.
     */
    List<Exampoint> firstExampoint = new ArrayList<>();
    List<ArrayList<Exampoint>> secondExampoint = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView, the adapter and the DAOs all read context, and onCreate runs before
        // onCreateView, so it is set before the layout is inflated.
        context = getActivity();
    }

    public Online_CollcetFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The given inflater and container are not used; initView inflates the layout from context
        // without a parent.
        View view = initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lists, counts and adapter are rebuilt from the database every time the page comes
        // back to the foreground.
        initData();
    }

    /**
     * 设置适配器
     */
    private void initAdapter() {
        // A fresh adapter is built on each load from the lists initData has just filled, so it
        // never holds counts from an earlier load.
        jiaExpandableAdapter = new WrongExampointAdapter(context, firstExampoint, secondExampoint, examPoint1Counts,
                examPoint2Counts, "collect");

        expandableListView.setAdapter(jiaExpandableAdapter);

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            @Instrumented
            public boolean onChildClick(ExpandableListView expandableListView, View view, int g, int c, long l) {
                VdsAgent.onChildClick(this, expandableListView, view, g, c, l);

                // 直接进入子列表
                Exampoint exampoint = (Exampoint) jiaExpandableAdapter.getChild(g, c);
                UserTitleCollectDaoImpl userTitleCollectDao = new UserTitleCollectDaoImpl(context);
                // Only counts were kept by initData, so the ids for the tapped point are queried
                // again here.
                List<Integer> titleList = userTitleCollectDao.getTitleIdBySecondExampointId(exampoint.getId());

                Intent intent  = QbankNavigation.createTestingIntent();
                intent.putExtra("second_exampoint_name", exampoint.getName());
                intent.putExtra("title_type","collect");
                // The cast needs the DAO to return an ArrayList; any other List type would throw
                // ClassCastException at this point.
                intent.putIntegerArrayListExtra("array", (ArrayList<Integer>) titleList);
                startActivity(intent);

                VdsAgent.handleClickResult(new Boolean(false));
                // Returning false reports the click as not consumed by this listener.
                return false;
            }
        });
    }

    @Override
    public View initView() {
        View v = LayoutInflater.from(context).inflate(OnlineQbankResources.LayoutResources.activity_olqban_collect, null);

        expandableListView = (ExpandableListView) v.findViewById(OnlineQbankResources.IdResources.list);

        ll_layout_show_no = (LinearLayout) v.findViewById(OnlineQbankResources.IdResources.ll_layout_show_no);
        tv_show = (TextView) v.findViewById(OnlineQbankResources.IdResources.tv_show);
        online_collect_count = (TextView) v.findViewById(OnlineQbankResources.IdResources.online_collect_count);

        // The shared layout's own action bar is hidden on this page.
        v.findViewById(OnlineQbankResources.IdResources.layout_action_bar).setVisibility(View.GONE);
        return v;
    }

    @Override
    public void initData() {
        ExampointDao2 examPointDao = new ExampointDao2(context);
        // 得到所有一级知识点
        firstExampoint = examPointDao.getFirstExampoint();
        // 选择每一个一级知识点的二级知识点
        secondExampoint = examPointDao.getSecondExampoint();

        // A null or empty first-level list takes the empty branch below, and no adapter is set.
        if (null != firstExampoint && firstExampoint.size() > 0) {
            ll_layout_show_no.setVisibility(View.GONE);
            expandableListView.setVisibility(View.VISIBLE);

            examPoint1Counts = new ArrayList<>();
            examPoint2Counts = new ArrayList<>();

            for (int i = 0; i < firstExampoint.size(); i++) {// 循环一级目录
                int firstExampoint_id = firstExampoint.get(i).getId();
                UserTitleCollectDaoImpl mStudyPaperDao = new UserTitleCollectDaoImpl(context);

                List<Integer> firstCollectList = mStudyPaperDao.getTitleIdByFirstExampointId(firstExampoint_id);
                // Stored as text, so three collected ids become "3".
                examPoint1Counts.add(firstCollectList.size() + "");

                ArrayList<String> temp = new ArrayList<>();

                // Runs once per second-level point under first-level index i, so temp ends with
                // the same length as secondExampoint.get(i).
                for (int j = 0; j < secondExampoint.get(i).size(); j++) {// 循环二级目录
                    int secondExampoint_id = secondExampoint.get(i).get(j).getId();
                    List<Integer> secondCollectList = mStudyPaperDao.getTitleIdBySecondExampointId(secondExampoint_id);
                    temp.add(secondCollectList.size() + "");
                }
                examPoint2Counts.add(temp);
            }
            // The loaded lists and counts are logged at error level on every load.
            LogUtils.e("收藏firstExampoint:" + firstExampoint.toString());
            LogUtils.e("收藏secondExampoint:" + secondExampoint.toString());
            LogUtils.e("收藏examPointCounts1:" + examPoint1Counts.toString());
            LogUtils.e("收藏examPointCounts2:" + examPoint2Counts.toString());

            initAdapter();
        } else {
            ll_layout_show_no.setVisibility(View.VISIBLE);
            expandableListView.setVisibility(View.GONE);
            tv_show.setText("暂无收藏的题目");
            if (null != examPoint1Counts) {
                examPoint1Counts = new ArrayList<>();
            }
        }
        // Runs on both branches; when the list is empty, examPoint1Counts is either still null, so
        // the total is skipped, or emptied after an earlier load, so the total shows zero.
        show_titleCount();
    }

    public void show_titleCount() {
        // Stays null until the first load that finds exam points, and then the total line keeps
        // its layout default.
        if (null != examPoint1Counts) {
            int count = 0;
            for (int i = 0; i < examPoint1Counts.size(); i++) {
                // Skips null or empty entries; counts "3", "0" and "5" give 8 and the text
                // "共收藏了8道".
                if (null != examPoint1Counts.get(i) && !examPoint1Counts.get(i).equals("")) {
                    count = count + Integer.parseInt(examPoint1Counts.get(i));
                }
            }
            online_collect_count.setVisibility(View.VISIBLE);
            online_collect_count.setText("共收藏了" + count + "道");
        }

    }

}
