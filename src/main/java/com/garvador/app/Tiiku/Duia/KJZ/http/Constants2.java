/*
 * Holds two int flags and an empty string as non-final public statics.
 */
package com.garvador.app.Tiiku.Duia.KJZ.http;

/**
 * 常量定义类
 */
public class Constants2 {
	 public static int FLAG_ONE = 1;
	 public static int FLAG_TWO = 2;
     public static String EMPTY = "";//空字符串
}
