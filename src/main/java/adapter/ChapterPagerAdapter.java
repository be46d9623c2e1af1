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
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapter tabs of a class page: one tab with the chapter's name and one page of its lessons
 * per chapter. type 1 lists the lessons (timetable), 2 their homework.
 */
public class ChapterPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private List<ChapterBean> chapters;
    private final LearnParamBean learnParam;
    private final int type;

    public ChapterPagerAdapter(FragmentManager fragmentManager) {
        this(fragmentManager, new ArrayList<ChapterBean>(), null, 1);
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

    /** Redraws the tabs and pages with the chapters set. */
    public void refreshChapters(List<ChapterBean> list, int stateType) {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return chapters.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.ai_item_chapter_tab, container, false);
        }
        ChapterBean chapter = getChapter(position);
        ((TextView) convertView).setText(chapter != null ? chapter.getChapterName() : "");
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        ChapterFragment fragment = ChapterFragment.newInstance(position, type);
        fragment.setSource(this);
        return fragment;
    }
}
