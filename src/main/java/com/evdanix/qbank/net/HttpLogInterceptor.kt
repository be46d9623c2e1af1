/*
 * The logging level starts at NONE, and setLevel returns the interceptor so the call can be
 * chained.
 */
package com.evdanix.qbank.net

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs the question bank requests and answers through a Logger: NONE logs nothing, BASIC the
 * request line and the answer's code, BODY also the bodies.
 */
class HttpLogInterceptor(private val logger: Logger) : Interceptor {

    fun interface Logger {
        fun log(message: String)
    }

    enum class LogLevel { NONE, BASIC, BODY }

    private var level = LogLevel.NONE

    fun setLevel(level: LogLevel): HttpLogInterceptor {
        this.level = level
        return this
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // At NONE the request passes straight through, with no timing and no logging.
        if (level == LogLevel.NONE) {
            return chain.proceed(request)
        }
        logger.log("--> " + request.method() + " " + request.url())
        val body = request.body()
        if (level == LogLevel.BODY && body != null) {
            val buffer = Buffer()
            // Writes a copy of the request body into a buffer and reads it as UTF-8 text.
            body.writeTo(buffer)
            logger.log(buffer.readUtf8())
        }
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Integer nanosecond difference divided by 1,000,000, so 2,500,000 ns logs as 2 ms.
        val tookMs = (System.nanoTime() - start) / 1000000
        // Logs the URL of the request that produced the answer, which can differ from the URL
        // logged above after a redirect.
        logger.log("<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)")
        if (level == LogLevel.BODY && response.body() != null) {
            // peekBody reads a copy of up to 1,048,576 bytes, so the caller can still read the
            // real body afterwards. Longer bodies are cut off at that size.
            logger.log(response.peekBody(1024L * 1024L).string())
        }
        return response
    }
}
