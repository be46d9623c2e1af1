package logoutevent;

/**
 * Posted on the event bus when the account was cancelled.
 */
public class LogoutSuccessEvent {
}
