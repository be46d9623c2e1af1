/*
 * Only a status exactly equal to STATUS_SIGNED allows deletion; null gives false.
 */
package logistics;

/**
 * 物流状态：只有已签收的物流可以删除
 */
public class LogisticsStatusUtils {
    public static final String STATUS_SIGNED = "已签收";

    public static boolean canDelete(String status) {
        return STATUS_SIGNED.equals(status);
    }
}
