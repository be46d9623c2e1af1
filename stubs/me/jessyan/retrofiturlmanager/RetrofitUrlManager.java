// Stand-in for JessYan's RetrofitUrlManager (me.jessyan:retrofit-url-manager; not served here):
// an interceptor that points a request at the base URL registered under the name in its
// "Domain-Name" header, else at the global domain when one is set.
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    public static final String DOMAIN_NAME_HEADER = DOMAIN_NAME + ": ";
    private static final String GLOBAL_DOMAIN_NAME = "me.jessyan.retrofiturlmanager.globalDomainName";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private final Interceptor interceptor = chain -> chain.proceed(processRequest(chain.request()));

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    /**
     * A null name or an unparsable URL is skipped here; the library throws.
     */
    public void putDomain(String domainName, String domainUrl) {
        HttpUrl url = HttpUrl.parse(domainUrl);
        if (domainName != null && url != null) domains.put(domainName, url);
    }

    public HttpUrl fetchDomain(String domainName) {
        return domains.get(domainName);
    }

    public void removeDomain(String domainName) {
        domains.remove(domainName);
    }

    public void setGlobalDomain(String globalDomain) {
        putDomain(GLOBAL_DOMAIN_NAME, globalDomain);
    }

    public HttpUrl getGlobalDomain() {
        return domains.get(GLOBAL_DOMAIN_NAME);
    }

    /**
     * Only the scheme, host and port are taken from the base URL here; the library's default
     * parser also replaces the base path.
     */
    public Request processRequest(Request request) {
        String name = request.header(DOMAIN_NAME);
        HttpUrl base = name != null ? domains.get(name) : domains.get(GLOBAL_DOMAIN_NAME);
        Request.Builder builder = request.newBuilder();
        if (name != null) builder.removeHeader(DOMAIN_NAME);
        if (base == null) return builder.build();
        HttpUrl url = request.url().newBuilder()
                .scheme(base.scheme()).host(base.host()).port(base.port()).build();
        return builder.url(url).build();
    }
}
