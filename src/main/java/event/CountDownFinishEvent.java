package event;

/**
 * Posted when a home page count-down ends.
 */
public class CountDownFinishEvent {
}
