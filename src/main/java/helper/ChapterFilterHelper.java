package helper;

import com.evdanix.ai_class.entity.ChapterBean;
import com.evdanix.ai_class.entity.CourseBean;
import com.evdanix.tool_core.utils.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * The homework page's chapters: each bought chapter with only its lessons that carry homework
 * (AI lessons with exam points, other lessons with a paper), chapters left empty dropped. The
 * given chapters are not changed.
 */
public class ChapterFilterHelper {

    public static boolean hasHomework(CourseBean course) {
        if (course.getHomeworkStatus() == 0) return false;
        return course.getAiStatus() == 1 ? course.getExamPointsNum() > 0 : CommonUtils2.hasText(course.getTestPaperId());
    }

    public static List<ChapterBean> filterChapters(List<ChapterBean> chapters) {
        List<ChapterBean> list = new ArrayList<>();
        if (chapters == null) return list;
        for (ChapterBean chapter : chapters) {
            if (chapter == null || chapter.getCourseList() == null) continue;
            List<CourseBean> courses = new ArrayList<>();
            for (CourseBean course : chapter.getCourseList()) {
                if (course.getCourseIsBuy() && hasHomework(course)) {
                    courses.add(course);
                }
            }
            if (!courses.isEmpty()) {
                ChapterBean copy = new ChapterBean();
                copy.setChapterId(chapter.getChapterId());
                copy.setChapterName(chapter.getChapterName());
                copy.setChapterIsBuy(chapter.isChapterIsBuy());
                copy.setCourseList(courses);
                list.add(copy);
            }
        }
        return list;
    }
}
