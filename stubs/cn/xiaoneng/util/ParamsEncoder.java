/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's query builder (cn.xiaoneng.util.ParamsEncoder, also
 * imported as cn.xiaoneng.utils.ParamsEncoder), which no registry serves: name/value pairs in
 * turn, made a URL-encoded query string (a null value is sent empty).
 */
package cn.xiaoneng.util;

public class ParamsEncoder {

    public static String encode(String... pairs) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (out.length() > 0) {
                out.append('&');
            }
            out.append(StringUtil.encodeUrl(pairs[i])).append('=').append(StringUtil.encodeUrl(pairs[i + 1]));
        }
        return out.toString();
    }
}
