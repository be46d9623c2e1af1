package webbridge;

/**
 * Posted when an operation on one pay page (evaluation, insurance, agreement) changes what the
 * others show: they reload.
 */
public class ReloadEvent {
}
