package utils;

/**
 * Where the guide's chat list starts: its distance from the top of the screen, in pixels, set by
 * the screen that lays the list out.
 */
public class CouponUtils {
    public static float topOffset;
}
