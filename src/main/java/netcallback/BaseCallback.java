package netcallback;

import callback.CallBackListener;

/**
 * The answer of a lookup made for a screen (callback.CallBackListener), as a class the callers
 * extend: the data with the request's type flag, or that there was no data or no network.
 */
public abstract class BaseCallback<T> implements CallBackListener<T> {
}
