package permission;

/**
 * What PermissionRequester calls back with once a request is settled.
 */
public interface PermissionCallback<T> {
    void onAction(T data);
}
