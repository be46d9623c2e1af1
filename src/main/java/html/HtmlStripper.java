package html;

import android.text.Html;

/**
 * Turns an HTML fragment into its plain text.
 */
public class HtmlStripper {

    public String stripHtml(String html) {
        if (html == null) {
            return "";
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
