/*
 * Stand-in for the CC SDK's HdSSLClient (com.bokecc.download, vendor download SDK, not served):
 * opens the download's connection (the platform's default TLS for https).
 */
package com.bokecc.download;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HdSSLClient {

    public static HttpURLConnection getUrlConnection(String url, URL urlObject) throws IOException {
        return (HttpURLConnection) urlObject.openConnection();
    }
}
