/*
 * Wraps one ArrayList of SelectByTeacher items; the setter stores the caller's list, and the
 * getter returns that same reference.
 */
package com.evdanix.duiba.kjb_lib.entity;

import java.util.ArrayList;

public class CategoryForTeacher {

    ArrayList<SelectByTeacher> listTeachers;

    public ArrayList<SelectByTeacher> getListTeachers() {
        return listTeachers;
    }

    public void setListTeachers(ArrayList<SelectByTeacher> listTeachers) {
        this.listTeachers = listTeachers;
    }

}
