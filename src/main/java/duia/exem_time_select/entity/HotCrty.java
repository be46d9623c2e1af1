package duia.exem_time_select.entity;

import java.io.Serializable;

/**
 * An exam city of the city list: its name and the letter it is sorted and grouped under ("@"
 * for the hot cities on top, "#" for names without a letter).
 */
public class HotCrty implements Serializable {
    private int id;
    private String name;
    private String sortLetters;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /** The sort letter as the comparator reads it: "#" when there is none. */
    public String getSortLettersString() {
        return sortLetters == null || sortLetters.isEmpty() ? "#" : sortLetters;
    }
}
