/*
 * Builds one subject's page from its arguments. The page has a text line counting done papers,
 * right answers and wrong titles, three buttons that open the wrong, collect and unfinished
 * screens, and containers for the chapter and exam-point child fragments. initView reads the
 * arguments, inflates the page and adds any child not already held by the child manager. initData
 * fills the record text and then asks each child whose view exists to reload.
 */
package com.evdanix.ssxqbank.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evdanix.online_qbank.ui.fragment.Online_qbankChapterFragment;
import com.evdanix.online_qbank.ui.fragment.Online_qbankTestingFragment;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssxqbank.dao.PaperAnswerDao;
import com.evdanix.ssxqbank.dao.UserpaperDao;
import com.evdanix.ssxqbank.ui.OlqbankSsxCollectActivity_;
import com.evdanix.ssxqbank.ui.OlqbankSsxNoFinishActivity_;
import com.evdanix.ssxqbank.ui.OlqbankSsxWrongActivity_;
import com.example.duia.olqbank.bean.SkuSubject;
import com.example.duia.olqbank.ui.OlqbankBaseFragment;

/**
 * One subject's page of OlqbankSsxHomeActivity: the subject's record (papers done, right answers,
 * wrong titles), its record screens, and its chapter practice (only when isShowChapter) above its
 * exam-point practice. The lists read the subject the activity made current; initData reloads them.
 */
public class OlqbankSsxHomePageFragment extends OlqbankBaseFragment {
    /**
     * Null when the page was made without arguments; initData then leaves the record text empty.
     */
    private SkuSubject subject;
    private int groupId;
    /**
     * Starts true, so the chapter section shows unless the arguments turn it off.
     */
    private boolean isShowChapter = true;
    private TextView tv_record;

    @Override
    public View initView() {
        // Without arguments every field keeps its default: subject null, groupId 0, chapter shown.
        if (getArguments() != null) {
            subject = (SkuSubject) getArguments().getSerializable("subject");
            groupId = getArguments().getInt("groupId");
            isShowChapter = getArguments().getBoolean("isShowChapter", true);
        }
        view = View.inflate(context, R.layout.fragment_olqbank_ssx_home_page, null);
        tv_record = (TextView) view.findViewById(R.id.ssx_home_page_record);
        openOnClick(R.id.ssx_home_page_wrong, OlqbankSsxWrongActivity_.class);
        openOnClick(R.id.ssx_home_page_collect, OlqbankSsxCollectActivity_.class);
        openOnClick(R.id.ssx_home_page_nofinish, OlqbankSsxNoFinishActivity_.class);
        // Hiding the container removes the chapter section from the layout when chapter practice
        // is off.
        view.findViewById(R.id.ssx_home_page_chapter).setVisibility(isShowChapter ? View.VISIBLE : View.GONE);
        // The child pages stay in the child manager when the pager drops this page's view, and
        // come back into the new view's containers.
        FragmentManager fm = getChildFragmentManager();
        // The lookup keeps a recreated view from getting a second copy of a child.
        // commitAllowingStateLoss avoids the exception a commit would throw after the state has
        // been saved.
        if (isShowChapter && fm.findFragmentById(R.id.ssx_home_page_chapter) == null) {
            fm.beginTransaction().add(R.id.ssx_home_page_chapter, new Online_qbankChapterFragment()).commitAllowingStateLoss();
        }
        if (fm.findFragmentById(R.id.ssx_home_page_testing) == null) {
            fm.beginTransaction().add(R.id.ssx_home_page_testing, new Online_qbankTestingFragment()).commitAllowingStateLoss();
        }
        return view;
    }

    private void openOnClick(int id, final Class<?> screen) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each record screen gets the same chapter flag, so it matches this page.
                startActivity(new Intent(context, screen).putExtra("isShowChapter", isShowChapter));
            }
        });
    }

    @Override
    public void initData() {
        // The three counts fill the string's placeholders in order. For example, 5 papers, 30
        // right answers and 12 wrong titles for the subject code give those three numbers.
        if (subject != null && tv_record != null) {
            int code = subject.getSubject_code();
            tv_record.setText(getString(R.string.qbank_ssx_record,
                    new UserpaperDao(context).findPapers(code).size(),
                    new PaperAnswerDao(context).findRightAnswers(code).size(),
                    new PaperAnswerDao(context).findWrongTitles(code).size()));
        }
        // The child fragment manager is not available before the fragment is attached, so a
        // detached page stops after the record text.
        if (!isAdded()) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            // Children whose view has not been built yet are skipped, so initData never reaches a
            // child without views.
            if (child instanceof OlqbankBaseFragment && ((OlqbankBaseFragment) child).view != null) {
                ((OlqbankBaseFragment) child).initData();
            }
        }
    }
}
