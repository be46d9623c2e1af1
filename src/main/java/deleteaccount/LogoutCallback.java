package deleteaccount;

/**
 * Whether a cancellation of this account is already under review (true), or the failure.
 */
public interface LogoutCallback {
    void onResult(Boolean isReturn);

    void onFailure(String mess);
}
