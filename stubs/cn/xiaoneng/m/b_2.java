/*
 * Stand-in for a class of the Xiaoneng SDK (not served) the older app calls by its shrunk name
 * (cn.xiaoneng.m.b_2: a singleton handed the SDK's context holder at the app's start); a no-op.
 */
package cn.xiaoneng.m;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a() {
        return INSTANCE;
    }

    public void a(Object holder) {
    }
}
