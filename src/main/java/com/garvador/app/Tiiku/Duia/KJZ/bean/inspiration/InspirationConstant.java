/*
 * Holds public static, non-final settings that any code can read or overwrite at run time: a page
 * size of 5, spacing values of 4 and 10, two boolean flags and several integer codes.
 */
package com.garvador.app.Tiiku.Duia.KJZ.bean.inspiration;

public class InspirationConstant {
    public static boolean flag = false;
    //页数
    public static int pageSize = 5;

    //间隔
    public static int imageSpace = 4;

    public static boolean isOpen = false;
    public static int handlerTime = 270;
    public static int fromDetails = 1;
    public static int fromScale = 2;

    public static int filePathLike = -1;
    //间隔
    public static int lineSpace = 10;
}
