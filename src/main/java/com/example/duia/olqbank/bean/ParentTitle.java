package com.example.duia.olqbank.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 材料表: the shared material that the questions of a composite question rest on.
 */
@Table(name = "ti_parent_title")
public class ParentTitle {

    @Column(column = "id")
    @NoAutoIncrement
    private int id;
    @Column(column = "des")
    private String des;
    /** The type of the titles under this parent, by which the answer sheet groups them. */
    @Column(column = "type_code")
    private int type_code;

    public int getType_code() {
        return type_code;
    }

    public void setType_code(int type_code) {
        this.type_code = type_code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

}
