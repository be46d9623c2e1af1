package com.evdanix.ai_class.entity;

import java.io.Serializable;

/**
 * Whether the learner's roll-call card (student record) is filled in: fill 0 filled but not signed,
 * a positive value filled, negative not known.
 */
public class RollIsFillBean implements Serializable {
    private int fill;

    public int getFill() {
        return fill;
    }

    public void setFill(int fill) {
        this.fill = fill;
    }
}
