package duia.living.sdk.living.play.bean;

/**
 * The current emoji and gift resource release: its version and the zip's path on the file host.
 */
public class EmojiVersionEntity {
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
