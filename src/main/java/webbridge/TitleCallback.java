package webbridge;

/**
 * Told the title of the page a pay fragment shows, for its host's title bar.
 */
public interface TitleCallback {
    void onTitle(String title);
}
