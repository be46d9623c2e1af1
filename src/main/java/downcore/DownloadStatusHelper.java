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
}
