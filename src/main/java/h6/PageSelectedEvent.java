package h6;

/**
 * Another tab of the downloading screen was chosen.
 */
public class PageSelectedEvent {
}
