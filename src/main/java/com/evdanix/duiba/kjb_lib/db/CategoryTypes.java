/*
 * Builds the category tags that pair a numeric category type with a label read from string
 * resources through the given Context. It can build only three tags, types 1, 6 and 5, and each
 * gets id 0. Callers either take all three in a fixed order or pick and order them through the
 * varargs.
 */
package com.evdanix.duiba.kjb_lib.db;

import android.content.Context;

import com.evdanix.duiba.kjb_lib.KjbLibResource.StringRes;
import com.evdanix.duiba.kjb_lib.entity.CategoryAppType;

import java.util.ArrayList;
import java.util.List;

public class CategoryTypes {
    //构建推荐，最新，精华等类型标签；未指定类型时三种都加入
    public static List<CategoryAppType> buildCategories(Context context, int... localTypes) {
        List<CategoryAppType> categoryList = new ArrayList<>();
        // A null or empty varargs array, including a call with no extra arguments, falls back to
        // all three tags in the order 1, 6, 5.
        if (localTypes == null || localTypes.length == 0) {
            CategoryAppType commend = new CategoryAppType();
            // The id is always 0, so only the category type tells the built tags apart.
            commend.setId(0);
            commend.setCategoryType(1);
            commend.setCategory(context.getString(StringRes.kjb_lib_text_tuijian));
            categoryList.add(commend);

            CategoryAppType newest = new CategoryAppType();
            newest.setId(0);
            newest.setCategoryType(6);
            newest.setCategory(context.getString(StringRes.kjb_lib_text_zuixin));
            categoryList.add(newest);

            CategoryAppType topGood = new CategoryAppType();
            topGood.setId(0);
            topGood.setCategoryType(5);
            topGood.setCategory(context.getString(StringRes.kjb_lib_text_jinghua));
            categoryList.add(topGood);
        }
        else {
            // The output follows the argument order and builds one tag per matching value. Values
            // other than 1, 5 and 6 are skipped, and repeated values give repeated tags. For
            // example, buildCategories(ctx, 5, 3, 5) yields two type-5 tags and nothing for 3.
            for (int i = 0; i < localTypes.length; i++) {
                if (localTypes[i] == 1) {
                    CategoryAppType commend = new CategoryAppType();
                    commend.setId(0);
                    commend.setCategoryType(1);
                    commend.setCategory(context.getString(StringRes.kjb_lib_text_tuijian));
                    categoryList.add(commend);
                }
                else if (localTypes[i] == 6) {
                    CategoryAppType newest = new CategoryAppType();
                    newest.setId(0);
                    newest.setCategoryType(6);
                    newest.setCategory(context.getString(StringRes.kjb_lib_text_zuixin));
                    categoryList.add(newest);
                }
                else if (localTypes[i] == 5) {
                    CategoryAppType topGood = new CategoryAppType();
                    topGood.setId(0);
                    topGood.setCategoryType(5);
                    topGood.setCategory(context.getString(StringRes.kjb_lib_text_jinghua));
                    categoryList.add(topGood);
                }
            }
        }
        return categoryList;
    }

}
