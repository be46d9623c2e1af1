package utils;

/**
 * 路径拼接
 */
public class SelectionBuilder {

    /**
     * True for null or "" text.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Joins the parts with one "/" between each two, e.g. ("com.a", "/log") gives "com.a/log".
     */
    public static String buildPath(String... parts) {
        StringBuilder path = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            if (path.length() == 0) {
                path.append(part);
                continue;
            }
            boolean endsWithSlash = path.charAt(path.length() - 1) == '/';
            boolean startsWithSlash = part.startsWith("/");
            if (endsWithSlash && startsWithSlash) {
                path.append(part.substring(1));
            } else if (endsWithSlash || startsWithSlash) {
                path.append(part);
            } else {
                path.append('/').append(part);
            }
        }
        return path.toString();
    }

    /** The parts joined in order; a null part counts as "". */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
