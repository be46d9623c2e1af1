package jscallback;

/**
 * What the insurance-video page asks of its screen: play the video at a url over the page, show
 * the title's right button (the explanation), close the screen.
 */
public interface SupportJsCallback {
    void showVideo(String url);

    void showTitleRight();

    void finishActivity();
}
