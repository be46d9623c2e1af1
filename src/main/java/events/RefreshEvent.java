package events;

/**
 * Asks the main screen to reload what its tabs show.
 */
public class RefreshEvent {
}
