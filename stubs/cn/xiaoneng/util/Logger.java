/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's short log (cn.xiaoneng.util.Logger), which no registry
 * serves: writes through Logger2.
 */
package cn.xiaoneng.util;

public class Logger {

    public static void error(String... parts) {
        Logger2.error(parts);
    }
}
