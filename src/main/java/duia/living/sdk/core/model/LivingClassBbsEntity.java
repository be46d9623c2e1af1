/*
 * Serializable holder of a board's id and its close time kept as a long; both are 0 until set.
 */
package duia.living.sdk.core.model;

import java.io.Serializable;

/**
 * The class's forum board: when it closes (ms).
 */
public class LivingClassBbsEntity implements Serializable {
    private long closeDate;
    private int id;

    public long getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(long closeDate) {
        this.closeDate = closeDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
