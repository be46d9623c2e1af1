package verify;

/**
 * A screen that sends and checks the verify code of an account cancellation.
 */
public interface LogoutVerifyView {
    String getInputPhone();

    String getInputCode();

    void sendCodeSucess(int sendCase);

    void sendCodeError();

    /**
     * The code was right: token is what the cancellation then carries.
     */
    void navigateToFaceCheck(String code, String phone, String token);

    /**
     * The check was refused or failed.
     */
    default void hideLoading() {
    }
}
