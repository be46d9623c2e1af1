// Stand-in for the Megvii FaceID liveness SDK (lv5): the skin's resource lookup (action screen), named for its role, in the shrunk package the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package z;

import android.content.Context;

public class SkinResources {
    private final Context context;

    private SkinResources(Context context) {
        this.context = context;
    }

    public static SkinResources getInstance(Context context) {
        return new SkinResources(context);
    }

    private int id(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public int getRawId(String name) {
        return id(name, "raw");
    }

    public int getStringId(String name) {
        return id(name, "string");
    }

    public int getDrawableId(String name) {
        return id(name, "drawable");
    }
}
