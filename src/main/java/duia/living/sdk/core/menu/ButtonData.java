/*
 * Holds one menu entry's icon and function name. The static builder fills both: it takes the icon
 * from the skin manager first and falls back to the app's own drawable for the same resource id
 * when that lookup gives null.
 */
package duia.living.sdk.core.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import duia.living.sdk.skin.load.SkinManager;

/**
 * One entry of the expandable menu: its icon and the function it stands for ("share", "night", ...).
 */
public class ButtonData {
    private Drawable icon;
    /**
     * AllAngleExpandableButton.wordOf matches this name to pick the word under the icon; an
     * unknown or null name shows an empty word.
     */
    private String strFuction;

    public static ButtonData buildIconButton(Context context, int iconResId, String function) {
        ButtonData data = new ButtonData();
        // The skin manager's drawable wins; ContextCompat resolves the same id only when it
        // returns null.
        Drawable icon = SkinManager.getInstance().getDrawable(iconResId);
        data.icon = icon != null ? icon : ContextCompat.getDrawable(context, iconResId);
        data.strFuction = function;
        return data;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getStrFuction() {
        return strFuction;
    }

    public void setStrFuction(String strFuction) {
        this.strFuction = strFuction;
    }
}
