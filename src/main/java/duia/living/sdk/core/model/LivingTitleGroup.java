/*
 * Holds a question group's int type and its list of LivingTitle entries; the list is null until
 * set and is handed out as is, not copied.
 */
package duia.living.sdk.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * A group of questions of one type in a quiz paper.
 */
public class LivingTitleGroup implements Serializable {
    private int titleGroupType;
    private List<LivingTitle> titles;

    public int getTitleGroupType() {
        return titleGroupType;
    }

    public void setTitleGroupType(int titleGroupType) {
        this.titleGroupType = titleGroupType;
    }

    public List<LivingTitle> getTitles() {
        return titles;
    }

    public void setTitles(List<LivingTitle> titles) {
        this.titles = titles;
    }
}
