/*
 * A LayoutInflater factory that builds, itself, each view whose background, textColor or src is a
 * resource reference, and records that view with those references; other views are left to the
 * inflater's normal path. applySkin() walks the records and sets each attribute through
 * SkinManager, which picks the night twin of a resource when night is on. Views made in code join
 * the same list through dynamicAddSkinEnableView, and everything stays listed until clean().
 */
package duia.living.sdk.skin.load;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import duia.living.sdk.skin.attr.DynamicAttr;

/**
 * Inflates the live room's views and remembers those whose background, text colour or image is a
 * resource, so that applySkin() can give them the current skin's resources (SkinManager) when the
 * skin changes. Views added in code are registered with dynamicAddSkinEnableView.
 */
public class SkinInflaterFactory implements LayoutInflater.Factory2 {
    /**
     * Tried in order for bare tag names: "TextView" becomes android.widget.TextView, "View"
     * becomes android.view.View, and "WebView" becomes android.webkit.WebView.
     */
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    private static final String NS = "http://schemas.android.com/apk/res/android";
    /**
     * Only these three attributes are watched, and apply() has a case for each one.
     */
    private static final String[] ATTRS = {"background", "textColor", "src"};

    /**
     * Views stay here, and are restyled by every applySkin(), until clean() empties the list.
     */
    private final List<SkinItem> items = new ArrayList<>();

    private static class SkinItem {
        final View view;
        final List<DynamicAttr> attrs;

        SkinItem(View view, List<DynamicAttr> attrs) {
            this.view = view;
            this.attrs = attrs;
        }
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        List<DynamicAttr> skinAttrs = new ArrayList<>();
        for (String attr : ATTRS) {
            // getAttributeResourceValue returns the default 0 for an absent attribute or for a
            // literal value such as a hex colour, so only @-references are recorded.
            int resId = attrs.getAttributeResourceValue(NS, attr, 0);
            if (resId != 0) {
                skinAttrs.add(new DynamicAttr(attr, resId));
            }
        }
        // Returning null hands the tag back to the inflater, which builds it the usual way; such
        // views are never recorded.
        if (skinAttrs.isEmpty()) {
            return null;
        }
        View view = createView(name, context, attrs);
        // If no class could be made, the view also falls back to normal inflation, and its
        // references are not recorded for skinning.
        if (view != null) {
            items.add(new SkinItem(view, skinAttrs));
        }
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    private View createView(String name, Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        try {
            // Fully qualified names, such as custom views, are built directly with no prefix.
            if (name.contains(".")) {
                return inflater.createView(name, null, attrs);
            }
            for (String prefix : PREFIXES) {
                // A miss on one prefix moves on to the next; only a successful build returns.
                try {
                    return inflater.createView(name, prefix, attrs);
                } catch (ClassNotFoundException ignored) {
                }
            }
        } catch (ClassNotFoundException | InflateException e) {
            // A qualified class that is missing or fails to inflate also yields null, leaving the
            // tag to the inflater.
            return null;
        }
        // Reached when no prefix matched a bare name.
        return null;
    }

    /** Gives every remembered view the current skin's resources. */
    public void applySkin() {
        for (SkinItem item : items) {
            apply(item);
        }
    }

    private void apply(SkinItem item) {
        SkinManager skin = SkinManager.getInstance();
        for (DynamicAttr attr : item.attrs) {
            // Each attribute is set inside its own try, so a resource that cannot be read for one
            // attribute still lets the others be applied.
            try {
                switch (attr.attrName) {
                    case "background":
                        // The resource's type decides how the background is set: a @color
                        // reference goes through getColor and setBackgroundColor, anything else (a
                        // drawable, a shape) through getDrawable.
                        if ("color".equals(item.view.getResources().getResourceTypeName(attr.refResId))) {
                            item.view.setBackgroundColor(skin.getColor(attr.refResId));
                        } else {
                            item.view.setBackground(skin.getDrawable(attr.refResId));
                        }
                        break;
                    case "textColor":
                        // ColorStateList.valueOf gives every state the single colour that getColor
                        // returns. Views that are not TextViews ignore this attribute.
                        if (item.view instanceof TextView) {
                            ((TextView) item.view).setTextColor(ColorStateList.valueOf(skin.getColor(attr.refResId)));
                        }
                        break;
                    case "src":
                        if (item.view instanceof ImageView) {
                            ((ImageView) item.view).setImageDrawable(skin.getDrawable(attr.refResId));
                        }
                        break;
                    default:
                        break;
                }
            } catch (RuntimeException e) {
                // a resource of another type than the attribute takes is left as it is
            }
        }
    }

    public void dynamicAddSkinEnableView(Context context, View view, String attrName, int attrValueResId) {
        // A single attribute is wrapped as a one-element list and recorded like the list form.
        dynamicAddSkinEnableView(context, view, Collections.singletonList(new DynamicAttr(attrName, attrValueResId)));
    }

    public void dynamicAddSkinEnableView(Context context, View view, List<DynamicAttr> pDAttrs) {
        // The list is copied, so later changes to the caller's list do not reach the record.
        SkinItem item = new SkinItem(view, new ArrayList<>(pDAttrs));
        items.add(item);
        // The attributes are applied at once only in night skin; in the default skin the view
        // keeps its current look until the next applySkin().
        if (SkinManager.getInstance().isNight()) {
            apply(item);
        }
    }

    public void clean() {
        items.clear();
    }
}
