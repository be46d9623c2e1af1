/*
 * Keeps the live room's current skin as a process-wide singleton and resolves resources for it. In
 * night skin, a resource id is swapped for the id of the same type and package whose name has
 * "_night" appended, when such a resource exists. load() and restoreDefaultTheme() change the skin
 * and tell every attached ISkinUpdate.
 */
package duia.living.sdk.skin.load;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.evdanix.tool_core.helper.AppContextHelper;

import java.util.ArrayList;
import java.util.List;

import duia.living.sdk.skin.listener.ILoaderListener;
import duia.living.sdk.skin.listener.ISkinUpdate;

/**
 * The live room's skins: 0 is the default (day) skin; skin 1 (night) takes, for every drawable and
 * colour, the resource of the same type named with "_night" added, where the app has one.
 */
public class SkinManager {
    public static final int SKIN_DEFAULT = 0;
    public static final int SKIN_NIGHT = 1;

    /**
     * volatile together with the double check in getInstance means at most one instance is created
     * and no thread sees a half-built one.
     */
    private static volatile SkinManager instance;

    private final List<ISkinUpdate> observers = new ArrayList<>();
    private int skin = SKIN_DEFAULT;

    public static SkinManager getInstance() {
        if (instance == null) {
            synchronized (SkinManager.class) {
                if (instance == null) {
                    instance = new SkinManager();
                }
            }
        }
        return instance;
    }

    private Context context() {
        return AppContextHelper.getContext();
    }

    public boolean isNight() {
        return skin == SKIN_NIGHT;
    }

    public void attach(ISkinUpdate observer) {
        // Null and repeated observers are ignored, so each observer is told once per change.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void detach(ISkinUpdate observer) {
        observers.remove(observer);
    }

    /**
     * onStart is always called first. An id other than 0 or 1 ends in onFailed, with the skin
     * unchanged and no observer told.
     */
    public void load(int skin, ILoaderListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        if (skin != SKIN_DEFAULT && skin != SKIN_NIGHT) {
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }
        this.skin = skin;
        // Observers are told even when the new skin equals the old one, and before the listener
        // hears onSuccess.
        notifySkinUpdate();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void restoreDefaultTheme() {
        skin = SKIN_DEFAULT;
        notifySkinUpdate();
    }

    private void notifySkinUpdate() {
        // A copy is walked, so an observer may detach itself inside onThemeUpdate.
        for (ISkinUpdate observer : new ArrayList<>(observers)) {
            observer.onThemeUpdate();
        }
    }

    /** The resource of the current skin for resId: its "_night" twin in night skin, if there is one. */
    private int skinned(int resId) {
        if (skin != SKIN_NIGHT) {
            return resId;
        }
        try {
            Resources res = context().getResources();
            // Example: in night skin, a drawable named bg_main looks up the drawable bg_main_night
            // in the same package. getIdentifier returns 0 when there is none, and the original id
            // is kept.
            int night = res.getIdentifier(res.getResourceEntryName(resId) + "_night",
                    res.getResourceTypeName(resId), res.getResourcePackageName(resId));
            return night != 0 ? night : resId;
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }

    public Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context(), skinned(resId));
    }

    public int getColor(int resId) {
        return ContextCompat.getColor(context(), skinned(resId));
    }
}
