package utils;

import android.net.Uri;

import com.evdanix.tool_core.utils.UrlUtils;

/**
 * Picture addresses of the guide's pop-ups and chat: a path on the picture server made whole, as
 * text or as a Uri.
 */
public class ImageLoader {

    public static String getSSJPicUrl(String path) {
        return UrlUtils.getPicUrl(path);
    }

    public static Uri getImageUri(String path) {
        return Uri.parse(getSSJPicUrl(path));
    }

    public static Uri toUri(String path) {
        return getImageUri(path);
    }
}
