package events;

/**
 * Asks the Me tab to check its learning-planner banner again.
 */
public class UserCenterRefreshEvent {
}
