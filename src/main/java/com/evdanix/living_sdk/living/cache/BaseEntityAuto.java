package com.evdanix.living_sdk.living.cache;

import com.lidroid.xutils.db.annotation.Id;

/**
 * Base of the live module's xUtils tables whose row key is an auto-incremented id.
 */
public class BaseEntityAuto {

    @Id(column = "id")
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
