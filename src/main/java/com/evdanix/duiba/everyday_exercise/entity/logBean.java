/*
 * Exposes one shared, mutable static array of 49 ints, all initially zero.
 */
package com.evdanix.duiba.everyday_exercise.entity;

public class logBean {
    public static int[] log = new int[49];
}
