package ya;

import com.evdanix.textdown.download.courseware.TextDownTaskInfo;

import java.util.List;

/**
 * A change in the text downloads, posted on EventBus: type 0 a task finished (task; tasks are the
 * unfinished ones of its downType), 1 progress, 2 a state change, 3 tasks deleted (tasks), 5 the
 * lists should be reloaded, 6 the start/pause control should be synced.
 */
public class DownloadEvent {
    private int type;
    private TextDownTaskInfo task;
    private List<TextDownTaskInfo> tasks;

    public DownloadEvent(int type, TextDownTaskInfo task, List<TextDownTaskInfo> tasks) {
        this.type = type;
        this.task = task;
        this.tasks = tasks;
    }

    public int getType() {
        return type;
    }

    public TextDownTaskInfo getTask() {
        return task;
    }

    public List<TextDownTaskInfo> getTasks() {
        return tasks;
    }
}
