package crashreport;

/**
 * One place of a crash trace, the text between "(" and ")" of a stack frame, such as "Foo.java:12".
 */
public class CrashEntry {

    private final String text;

    public CrashEntry(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    /**
     * The file part before the ":" ("Foo.java" of "Foo.java:12"), or the whole text without one.
     */
    public String getFileName() {
        int colon = text.lastIndexOf(':');
        return colon < 0 ? text : text.substring(0, colon);
    }

    /**
     * The line number after the ":", or -1 where there is none.
     */
    public int getLineNumber() {
        int colon = text.lastIndexOf(':');
        if (colon < 0) {
            return -1;
        }
        try {
            return Integer.parseInt(text.substring(colon + 1).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
