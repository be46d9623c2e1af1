package callback;

/**
 * The answer of one DLNA control action: the value the renderer sent back (or the error text on a
 * failure).
 */
public class LoginUtils<T> {

    private T response;

    public LoginUtils(T response) {
        this.response = response;
    }

    public T getResponse() {
        return response;
    }

    public void setResponse(T response) {
        this.response = response;
    }
}
