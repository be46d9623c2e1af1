/*
 * Groups QBankSubject items in two public lists, both null until assigned.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bean;

import java.util.List;

public class ExQBankSubject {

    public List<QBankSubject> type1;
    public List<QBankSubject> type2;

}
