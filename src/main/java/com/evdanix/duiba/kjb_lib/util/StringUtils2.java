/*
 * Joins the toString of each argument in order; a null array gives "", and every element must be
 * non-null.
 */
package com.evdanix.duiba.kjb_lib.util;

public class StringUtils2 {
	public static String concat(Object... objects) {
		if (objects == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (Object object : objects) {
			sb.append(object.toString());
		}
		return sb.toString();
	}

}
