package event;

/**
 * Posted once a public class was booked or unbooked: the home list reloads its week table.
 */
public class ClassBookSuccessEvent {
}
