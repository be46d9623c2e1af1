/*
 * Plain serializable holder of a sub-board's numeric id and name, set and read back through its
 * accessors unchanged.
 */
package duia.living.sdk.core.model;

import java.io.Serializable;

/**
 * A sub-board of the class's forum.
 */
public class GbbsChildsEntity implements Serializable {
    private int id;
    private String name;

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
}
