package events;

/**
 * Posted by the home page's pull to refresh: its sections load again and answer with a
 * StopRefreshEvent.
 */
public class RefreshRequestEvent {
}
