package events;

import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.ssx.lib_common.ssx.bean.PubicClassBean;

/**
 * A class about to start, shown as a notice above the courses tab: noticeParam names the tab
 * ("key&subTab"), with the public class or the AI class it is about.
 */
public class CourseNoticeEvent {
    private final String noticeParam;
    private final String content;
    private final PubicClassBean publicClass;
    private final ClassListBean classList;

    public CourseNoticeEvent(String noticeParam, String content, PubicClassBean publicClass, ClassListBean classList) {
        this.noticeParam = noticeParam;
        this.content = content;
        this.publicClass = publicClass;
        this.classList = classList;
    }

    public String getNoticeParam() {
        return noticeParam;
    }

    public String getContent() {
        return content;
    }

    public PubicClassBean getPublicClass() {
        return publicClass;
    }

    public ClassListBean getClassList() {
        return classList;
    }
}
