package duia.living.sdk.skin.attr;

/**
 * A skinnable attribute of a view added in code: the attribute's name ("background", "textColor",
 * "src") and the resource it takes in the default skin.
 */
public class DynamicAttr {
    public String attrName;
    public int refResId;

    public DynamicAttr(String attrName, int refResId) {
        this.attrName = attrName;
        this.refResId = refResId;
    }
}
