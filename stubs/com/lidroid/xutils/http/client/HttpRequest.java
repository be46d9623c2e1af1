/* Stand-in for xUtils 2 HttpRequest (com.lidroid.xutils), which no registry serves: only its method names. */
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET, POST, PUT, HEAD, MOVE, COPY, DELETE, OPTIONS, TRACE, CONNECT
    }
}
