package com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration;

import com.lidroid.xutils.db.annotation.Id;

/**
 * Base of the xUtils tables whose row key is an auto-incremented id.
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
