package com.example.duia.olqbank.bean;

import java.io.Serializable;

/** A title type of the answer card: its name, its code and its place in the card's order. */
public class TypeCodeSort implements Serializable {
    private String name;
    private int typeValue;
    private int sort;

    public TypeCodeSort() {
    }

    public TypeCodeSort(String name, int typeValue, int sort) {
        this.name = name;
        this.typeValue = typeValue;
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(int typeValue) {
        this.typeValue = typeValue;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
