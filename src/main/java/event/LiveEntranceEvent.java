package event;

/**
 * Posted when the home page's public class entry is tapped while a class is live: the home list
 * loads the SKU's public classes again.
 */
public class LiveEntranceEvent {
}
