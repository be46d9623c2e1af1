package duia.living.sdk.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * A quiz paper sent into the room: its id and its groups of questions.
 */
public class LivingPaper<T> implements Serializable {
    private String paperId;
    private List<T> titleGroups;

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public List<T> getTitleGroups() {
        return titleGroups;
    }

    public void setTitleGroups(List<T> titleGroups) {
        this.titleGroups = titleGroups;
    }
}
