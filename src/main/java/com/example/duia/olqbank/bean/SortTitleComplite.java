/*
 * Pairs a type_code with a list of Title objects; the constructor and setter keep the passed list
 * reference, so later changes to that list show through getArrlist.
 */
package com.example.duia.olqbank.bean;

import java.util.ArrayList;

public class SortTitleComplite {
    private int type_code;
    private ArrayList<Title> arrlist;

    public SortTitleComplite() {

    }

    /**
     * Prints arrlist through ArrayList.toString, which calls each Title's toString in turn; a null
     * list prints as null.
     */
    @Override
    public String toString() {
        return "SortTitleComplite{" +
                "type_code=" + type_code +
                ", arrlist=" + arrlist +
                '}';
    }

    public SortTitleComplite(int type_code, ArrayList<Title> arrlist) {
        super();
        this.type_code = type_code;
        this.arrlist = arrlist;
    }

    public int getType_code() {
        return type_code;
    }

    public void setType_code(int type_code) {
        this.type_code = type_code;
    }

    public ArrayList<Title> getArrlist() {
        return arrlist;
    }

    public void setArrlist(ArrayList<Title> arrlist) {
        this.arrlist = arrlist;
    }

}
