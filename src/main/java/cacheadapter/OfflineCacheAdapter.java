/*
 * Lists either a class's lessons or its teacher-dialogue sessions, chosen once by downType: 2 uses
 * the sessions list, and any other value uses the courses list, for count, item and row. Each row
 * shows the item's name, its download state as text, and a check that is selected whenever the
 * state is not 0. Lesson rows show a chapter header only where the chapter id differs from the
 * previous row's, so courses must arrive grouped by chapter.
 */
package cacheadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.CourseBean;
import com.evdanix.module_frame.ai_class.TeacherDialogueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The lessons of a class (downType 1, a chapter heading over each chapter's first lesson) or the
 * teacher-dialogue sessions (downType 2) that can be added to the offline cache, each with its
 * download state.
 */
public class OfflineCacheAdapter extends BaseAdapter {

    private final Context context;
    private final int downType;
    private final List<CourseBean> courses;
    private final List<TeacherDialogueBean> sessions;

    public OfflineCacheAdapter(Context context, int downType, List<CourseBean> courses, List<TeacherDialogueBean> sessions) {
        this.context = context;
        this.downType = downType;
        // Null lists become empty ones, so getCount and getView need no null checks. getData hands
        // out this same courses list, not a copy.
        this.courses = courses != null ? courses : new ArrayList<CourseBean>();
        this.sessions = sessions != null ? sessions : new ArrayList<TeacherDialogueBean>();
    }

    public List<CourseBean> getData() {
        return courses;
    }

    @Override
    public int getCount() {
        return downType == 2 ? sessions.size() : courses.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position gives null instead of throwing.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        return downType == 2 ? sessions.get(position) : courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ai_item_addoffline_cache, parent, false);
        }
        View chapterLayout = convertView.findViewById(R.id.ll_chapter_layout);
        TextView chapterName = convertView.findViewById(R.id.tv_chapter_name);
        TextView courseName = convertView.findViewById(R.id.tv_course_name);
        TextView state = convertView.findViewById(R.id.tv_download_state);
        ImageView check = convertView.findViewById(R.id.iv_check);
        int downState;
        if (downType == 2) {
            TeacherDialogueBean session = sessions.get(position);
            // A recycled view may still show a lesson's chapter header, so session rows hide it
            // explicitly.
            chapterLayout.setVisibility(View.GONE);
            courseName.setText(session.getName());
            downState = session.getDownState();
        } else {
            CourseBean course = courses.get(position);
            // Example: chapter ids 5, 5, 7 show headers on rows 0 and 2 only.
            boolean first = position == 0 || courses.get(position - 1).getChapterId() != course.getChapterId();
            chapterLayout.setVisibility(first ? View.VISIBLE : View.GONE);
            chapterName.setText(course.getChapterName());
            courseName.setText(course.getCourseName());
            downState = course.getDown_state();
        }
        state.setText(stateText(downState));
        // Any state other than 0, including ones stateText does not list, marks the row as added.
        check.setSelected(downState != 0);
        return convertView;
    }

    /** The download state's words (0 not added). */
    private String stateText(int downState) {
        // States 400 and 12 share the same text. Any other nonzero state not listed here falls to
        // the default text.
        switch (downState) {
            case 0:
                return "";
            case 100:
                return "等待中";
            case 200:
                return "下载中";
            case 300:
                return "已暂停";
            case 400:
            case 12:
                return "已下载";
            case 500:
                return "下载失败";
            default:
                return "处理中";
        }
    }
}
