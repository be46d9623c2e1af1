package util;

import android.content.Context;

/**
 * 课程学习进度：宿主（视频模块）提供，放在 UserSession 里；专区按课程 id 读“学习到哪一讲”
 */
public interface StudyProgress {

    /**
     * @return 学习到的位置，未开始学习时为空串
     */
    String getLearnRecord(Context context, int courseId);
}
