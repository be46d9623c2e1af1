package duia.living.sdk.core.net;

/**
 * Result of a live-room request for a presenter: data, the error envelope, or the failure.
 */
public abstract class LivingMVPModelCallbacks<T> {
    public abstract void onSuccess(T t);

    public abstract void onException(LivingBaseModel model);

    public abstract void onError(Throwable throwable);
}
