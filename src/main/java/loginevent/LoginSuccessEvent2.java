package loginevent;

/**
 * Posted on the event bus when a login finished; the login screens close on it.
 */
public class LoginSuccessEvent2 {
}
