package events;

/**
 * Posted when the home page's data has loaded: the refresh spinner and the loading cover end.
 */
public class StopRefreshEvent {
}
