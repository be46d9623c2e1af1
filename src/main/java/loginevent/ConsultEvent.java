package loginevent;

/**
 * Posted on the event bus when the user asks to contact a teacher from the face check; the face
 * check screens close on it.
 */
public class ConsultEvent {
}
