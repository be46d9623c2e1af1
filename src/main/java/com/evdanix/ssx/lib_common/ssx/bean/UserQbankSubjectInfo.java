package com.evdanix.ssx.lib_common.ssx.bean;

/**
 * The user's question bank figures for a SKU, as the question bank's user info answers them.
 */
public class UserQbankSubjectInfo {
    private int doTitleCount;//做题数

    public int getDoTitleCount() {
        return doTitleCount;
    }
}
