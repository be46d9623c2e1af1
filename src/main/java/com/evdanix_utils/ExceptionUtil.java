package com.evdanix_utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Exception helpers.
 */
public class ExceptionUtil {

    /**
     * The throwable's stack trace (with its causes) as text.
     */
    public static StringBuffer getExceptionInfoByThrowable(Throwable throwable) {
        StringWriter writer = new StringWriter();
        if (throwable != null) {
            throwable.printStackTrace(new PrintWriter(writer));
        }
        return writer.getBuffer();
    }
}
