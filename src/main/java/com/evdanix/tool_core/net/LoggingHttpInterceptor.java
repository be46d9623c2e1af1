/*
 * Wraps OkHttp's logging interceptor behind a local Logger and Level, so callers don't depend on
 * OkHttp's logging types. Each Level carries its OkHttp counterpart, setLevel passes it to the
 * delegate, and intercept hands every call on unchanged.
 */
package com.evdanix.tool_core.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs requests and answers through the given Logger, at the chosen Level, with OkHttp's
 * logging interceptor.
 */
public class LoggingHttpInterceptor implements Interceptor {

    public enum Level {
        NONE(HttpLoggingInterceptor.Level.NONE),
        BASIC(HttpLoggingInterceptor.Level.BASIC),
        HEADERS(HttpLoggingInterceptor.Level.HEADERS),
        BODY(HttpLoggingInterceptor.Level.BODY);

        final HttpLoggingInterceptor.Level okLevel;

        Level(HttpLoggingInterceptor.Level okLevel) {
            this.okLevel = okLevel;
        }
    }

    public interface Logger {
        void log(String message);
    }

    /**
     * Logs nothing until setLevel is called, since OkHttp's interceptor starts at NONE.
     */
    private final HttpLoggingInterceptor delegate;

    public LoggingHttpInterceptor(final Logger logger) {
        delegate = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                logger.log(message);
            }
        });
    }

    /**
     * Returns this so the level can be set in the same expression that builds the interceptor.
     */
    public LoggingHttpInterceptor setLevel(Level level) {
        delegate.setLevel(level.okLevel);
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
