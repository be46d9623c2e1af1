package downcore;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Names and status codes of the offline downloads: the file name a download url gives (its last
 * path segment), the name the older versions stored it under, and the statuses a task may take
 * (100 waiting, 200 downloading, 300 paused, 400 done, 500 failed; 10-13 are the audio
 * unpacking states).
 */
public class DownloadStatusHelper {

    public static String getUrlName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String segment = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(segment)) {
            return String.valueOf(url.hashCode());
        }
        return segment;
    }

    public static String getLegacyName(String url) {
        return "audio" + (url == null ? 0 : url.hashCode());
    }

    public static boolean isValidStatus(int status) {
        switch (status) {
            case 10:
            case 11:
            case 12:
            case 13:
            case 100:
            case 200:
            case 300:
            case 400:
            case 500:
                return true;
            default:
                return false;
        }
    }
    /** The words of a video download's status (0 not added: none). */
    public static String getStatusMsg(int status) {
        switch (status) {
            case 100:
                return "等待中";
            case 200:
                return "缓存中";
            case 300:
                return "已暂停";
            case 400:
            case 12:
                return "已完成";
            case 500:
                return "缓存失败";
            case 10:
            case 11:
            case 13:
                return "处理中";
            default:
                return "";
        }
    }

    /**
     * The words of a courseware (text download) state: the queue's task states (0 waiting,
     * 1 downloading, 2 paused, 4 failed) and 5 for a finished file; -1 (none) has none.
     */
    public static String getStatusRetrofitMsg(int state) {
        switch (state) {
            case 0:
                return "等待中";
            case 1:
                return "缓存中";
            case 2:
                return "已暂停";
            case 4:
                return "缓存失败";
            case 3:
            case 5:
                return "已完成";
            default:
                return "";
        }
    }

    public static String getStatusText(int state) {
        return getStatusRetrofitMsg(state);
    }

    /** What a tap on a courseware that is not finished tells. */
    public static String getStateText(int state) {
        String text = getStatusRetrofitMsg(state);
        return text.isEmpty() ? "未缓存" : text;
    }
}
