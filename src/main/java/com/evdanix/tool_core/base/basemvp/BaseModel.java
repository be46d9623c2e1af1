package com.evdanix.tool_core.base.basemvp;

/**
 * Model of an MVP screen: holds the request service it creates once.
 */
public abstract class BaseModel<T> {
    protected T api;

    public BaseModel() {
        api = initApi();
    }

    public abstract T initApi();

    public T getApi() {
        return api;
    }
}
