package com.evdanix.tool_core.net;

/**
 * Result of a request made for a presenter: data on success, the envelope when the server
 * answered with an error state, or the failure.
 */
public interface MVPModelCallbacks<T> {
    void onSuccess(T t);

    void onException(BaseModel<T> baseModel);

    void onError(Throwable e);
}
