package events;

/**
 * Posted when a coupon was sent to the user; the Me tab reloads on its next entry.
 */
public class CouponEvent {
}
