/*
 * Stand-in for an unidentified library class the older app calls by its shrunk name at its start
 * (com.d.a.d_2.a(2): a level or mode set once); no library here, so a no-op.
 */
package com.d.a;

public class d_2 {

    public static void a(int value) {
    }
}
