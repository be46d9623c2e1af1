package p6;

import com.evdanix.textdown.download.courseware.TextDownTaskInfo;

import java.util.List;

/**
 * A list of unfinished text downloads, filled by its presenter.
 */
public interface AppConfig {
    void setTasks(List<TextDownTaskInfo> tasks);
}
