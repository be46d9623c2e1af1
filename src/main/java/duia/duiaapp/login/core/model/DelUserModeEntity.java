package duia.duiaapp.login.core.model;

/**
 * How an account is cancelled: logoutMode 1 asks a face check (checkNum tries left), any other
 * mode a verify code; deleteStatus tells whether a cancellation went through.
 */
public class DelUserModeEntity {
    private int logoutMode = -1;
    private int checkNum;
    private boolean deleteStatus;

    public int getLogoutMode() {
        return logoutMode;
    }

    public int getCheckNum() {
        return checkNum;
    }

    public boolean getDeleteStatus() {
        return deleteStatus;
    }
}
