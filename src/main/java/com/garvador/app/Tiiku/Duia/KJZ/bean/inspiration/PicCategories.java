package com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * One picture category of the older app's inspiration pages (ApiService.getPictureCategories): a
 * tab of the inspiration home, kept in the xUtils database for offline use.
 */
@Table(name = "PicCategories")
public class PicCategories extends BaseEntityAuto implements Serializable {
    @Column(column = "categoryId")
    private int categoryId;
    @Column(column = "categoryName")
    private String categoryName;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
