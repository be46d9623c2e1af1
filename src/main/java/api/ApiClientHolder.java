/*
 * Holds a single SSXApiService proxy for the whole process, built by ImagePathHelper the first
 * time it is asked for.
 */
package api;

import network.ImagePathHelper;

/**
 * Holds the app module's classroom service, built once on the environment's ketang host.
 */
public class ApiClientHolder {
    /**
     * The field is volatile so that the double-checked lock in getInstance publishes a fully built
     * holder.
     */
    private static volatile ApiClientHolder instance;
    private SSXApiService service;

    private ApiClientHolder() {
    }

    public static ApiClientHolder getInstance() {
        if (instance == null) {
            synchronized (ApiClientHolder.class) {
                if (instance == null) {
                    instance = new ApiClientHolder();
                }
            }
        }
        return instance;
    }

    /**
     * The method is synchronized so that concurrent first calls create only one service; later
     * calls return that same service.
     */
    public synchronized SSXApiService getService() {
        if (service == null) {
            service = ImagePathHelper.getInstance().create(SSXApiService.class);
        }
        return service;
    }

    public SSXApiService getApi() {
        return getService();
    }
}
