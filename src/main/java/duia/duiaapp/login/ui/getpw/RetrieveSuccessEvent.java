package duia.duiaapp.login.ui.getpw;

/**
 * Posted when a forgotten password was reset; the screens of that flow close on it.
 */
public class RetrieveSuccessEvent {
}
