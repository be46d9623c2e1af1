package x3;

import android.content.Context;

import com.evdanix.ai_class.ui.aiclass.other.CourseDownloadHelper;
import com.evdanix.ai_class.ui.aiclass.other.DownloadCallback;

/**
 * Downloads the slides of a teacher dialogue session (download type 6) through the courseware queue
 * (CourseDownloadHelper).
 */
public class CoursewareDownloadHelper {

    public static void download(Context context, int classId, int id, int chapterId, String classTitle, String name, String pptUrl,
                                DownloadCallback callback) {
        CourseDownloadHelper.downloadCourseware(context, id, name, pptUrl, name, chapterId, classTitle, null, null, 0, classId,
                null, 6, callback);
    }
}
