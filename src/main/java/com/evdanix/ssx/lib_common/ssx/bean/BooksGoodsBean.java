/*
 * Holds a list of Integer book commodity values; the same list reference is stored and returned,
 * and it is null until set.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import java.util.List;

public class BooksGoodsBean {
    private List<Integer> bookCommodityList;

    public List<Integer> getBookCommodityList() {
        return bookCommodityList;
    }

    public void setBookCommodityList(List<Integer> bookCommodityList) {
        this.bookCommodityList = bookCommodityList;
    }
}
