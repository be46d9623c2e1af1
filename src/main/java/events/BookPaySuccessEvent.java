package events;

/**
 * Posted when a book order has been paid.
 */
public class BookPaySuccessEvent {
}
