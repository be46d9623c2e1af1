package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.ChapterBean;
import com.evdanix.ai_class.entity.LearnParamBean;
import com.evdanix.ai_class.ui_new.course.view.base.ChapterFragment;
import com.evdanix.ai_class.ui_new.course.view.base.ClassBaseFragment;
import com.evdanix.ai_class.ui_new.course.view.other.OtherFragment;
import com.evdanix.ai_class.ui_new.course.view.work.WorkFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapter tabs of a class page: one tab with the chapter's name and one page of its lessons
 * per chapter. type 1 lists the lessons (timetable), 2 their homework. Made with the fragment
 * manager alone (type 0), the page of a class sat in on: its two tabs, the timetable and the
 * homework, each a page of the chapters it is given (the homework page asks its host for them as
 * it resumes).
 */
public class ChapterPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private List<ChapterBean> chapters;
    private final LearnParamBean learnParam;
    private final int type;
    private static final String[] PAGES = {"课程表", "作业"};
    private final List<ClassBaseFragment> pages = new ArrayList<>();

    public ChapterPagerAdapter(FragmentManager fragmentManager) {
        this(fragmentManager, new ArrayList<ChapterBean>(), null, 0);
    }

    public ChapterPagerAdapter(FragmentManager fragmentManager, List<ChapterBean> chapters, LearnParamBean learnParam, int type) {
        super(fragmentManager);
        this.chapters = chapters != null ? chapters : new ArrayList<ChapterBean>();
        this.learnParam = learnParam;
        this.type = type;
    }

    public ChapterBean getChapter(int position) {
        return position >= 0 && position < chapters.size() ? chapters.get(position) : null;
    }

    public LearnParamBean getLearnParam() {
        return learnParam;
    }

    public int getType() {
        return type;
    }

    /** Takes the chapters in place of the ones shown. */
    public void setChapters(List<ChapterBean> list, int stateType) {
        this.chapters = list != null ? new ArrayList<>(list) : new ArrayList<ChapterBean>();
    }

    /** Shows the chapters on the pages made so far (their tabs stay). */
    public void refreshChapters(List<ChapterBean> list, int stateType) {
        for (ClassBaseFragment page : pages) {
            if (page.getView() != null) page.showChapters(list, stateType);
        }
    }

    @Override
    public int getCount() {
        return type == 0 ? PAGES.length : chapters.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.ai_item_chapter_tab, container, false);
        }
        ChapterBean chapter = getChapter(position);
        ((TextView) convertView).setText(type == 0 ? PAGES[position] : chapter != null ? chapter.getChapterName() : "");
        // the page's tabs lie on its dark top band, over the band's title
        if (type == 0) convertView.setBackgroundResource(R.color.cl_13110f);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        if (type == 0) {
            ClassBaseFragment page = position == 0 ? new OtherFragment() : new WorkFragment();
            pages.add(page);
            return page;
        }
        ChapterFragment fragment = ChapterFragment.newInstance(position, type);
        fragment.setSource(this);
        return fragment;
    }
}
