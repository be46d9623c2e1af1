package duia.living.sdk.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * 随堂考: the in-class quizzes of a replay, each placed at a second of the video.
 */
public class VodSTKEntity implements Serializable {

    private List<Practice> practices;

    public List<Practice> getPractices() {
        return practices;
    }

    public void setPractices(List<Practice> practices) {
        this.practices = practices;
    }

    public static class Practice implements Serializable {
        private String id;
        private String title;
        /** Second of the video the quiz belongs to. */
        private long time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
