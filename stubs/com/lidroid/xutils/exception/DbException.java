/* Stand-in for xUtils 2 DbException (com.lidroid.xutils), which no registry serves. */
package com.lidroid.xutils.exception;

public class DbException extends Exception {

    public DbException() {
    }

    public DbException(String detailMessage) {
        super(detailMessage);
    }

    public DbException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public DbException(Throwable throwable) {
        super(throwable);
    }
}
