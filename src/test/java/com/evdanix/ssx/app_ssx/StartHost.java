package com.evdanix.ssx.app_ssx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import testsupport.Tap;

/**
 * The Android host of the start command: launches an activity as the system would, follows the
 * activities it starts (Robolectric starts none by itself), taps a consent dialog's agree button
 * when asked to, and reports the screen it ends on.
 */
public final class StartHost {
    static final String AGREE_ID = "tv_guide_right";
    static final String DECLINE_ID = "tv_guide_left";

    private final Application app = RuntimeEnvironment.getApplication();
    /** Resource entry name of the consent button to tap, or null to tap none. */
    String consentButton = AGREE_ID;
    /** Index of the SKU the first-run guide's user picks, or -1 to pick none. */
    int guideChoice = 0;
    final List<String> trail = new ArrayList<>();
    /** The controller of each activity opened, to move it through its lifecycle as the system would. */
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new IdentityHashMap<>();

    /** The manifest's MAIN/LAUNCHER activity, or null when it names none yet. */
    Class<? extends Activity> launcher() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            return null;
        }
        return Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
    }

    /** Launches the launcher as the home screen does: ACTION_MAIN in CATEGORY_LAUNCHER. */
    Activity launch(Class<? extends Activity> cls) {
        return open(cls, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    Activity open(Class<? extends Activity> cls, Intent intent) {
        Intent start = intent != null ? intent : new Intent();
        start.setComponent(new ComponentName(app, cls));
        trail.add(cls.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, start).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The controller of an activity this host opened. */
    @SuppressWarnings("unchecked")
    <T extends Activity> ActivityController<T> controllerOf(T activity) {
        return (ActivityController<T>) controllers.get(activity);
    }

    /**
     * Runs the main looper (and gives the io threads real time) until no new activity has been
     * started for quietMillis, following each started activity; at most timeoutMillis. As
     * testsupport.Wait, both count on the main looper's clock and in real time (the program's work
     * off the main thread ends later on a loaded machine): the quiet ends when quietMillis have
     * passed on both, the follow gives up when timeoutMillis have passed on both.
     */
    Activity follow(Activity current, long quietMillis, long timeoutMillis) throws Exception {
        long quiet = 0;
        long start = System.nanoTime();
        long quietSince = start;
        for (long t = 0; t < timeoutMillis || System.nanoTime() - start < timeoutMillis * 1_000_000; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            if (consentButton != null && tapDialogButton(current, consentButton)
                    || guideChoice >= 0 && tapGuideOption(current, guideChoice)) {
                quiet = 0;
                quietSince = System.nanoTime();
                continue;
            }
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = open(cls, next);
                quiet = 0;
                quietSince = System.nanoTime();
                continue;
            }
            quiet += 50;
            if (quiet >= quietMillis && System.nanoTime() - quietSince >= quietMillis * 1_000_000) {
                break;
            }
        }
        return current;
    }

    /** Taps the view with this id name inside a shown dialog fragment, once it is laid out. */
    boolean tapDialogButton(Activity activity, String idName) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return false;
        }
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        return tapDialogButton(((FragmentActivity) activity).getSupportFragmentManager(), id);
    }

    /** Looks in this manager's dialogs and, as a user sees them all, in its fragments' children. */
    private boolean tapDialogButton(androidx.fragment.app.FragmentManager manager, int id) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                View button = ((DialogFragment) f).getDialog().findViewById(id);
                if (button == null && f.getView() != null) {
                    button = f.getView().findViewById(id);
                }
                if (button != null && button.isShown() && button.isLaidOut()) {
                    Tap.on(button);
                    return true;
                }
            }
            if (f.isAdded() && tapDialogButton(f.getChildFragmentManager(), id)) {
                return true;
            }
        }
        return false;
    }

    /** Picks a SKU in the first-run guide once its options are laid out, as its user would. */
    boolean tapGuideOption(Activity activity, int index) {
        if (!"com.evdanix.guide.activity.GuideActivity".equals(activity.getClass().getName()) || activity.isFinishing()) {
            return false;
        }
        int id = app.getResources().getIdentifier("guide_options", "id", app.getPackageName());
        View options = activity.findViewById(id);
        if (options instanceof ViewGroup && ((ViewGroup) options).getChildCount() > index
                && ((ViewGroup) options).getChildAt(index).isLaidOut()) {
            Tap.on(((ViewGroup) options).getChildAt(index));
            return true;
        }
        return false;
    }

    /** The texts of the shown TextViews, top to bottom as laid out in the tree. */
    static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into target/screenshots/NAME.png. */
    static File screenshot(Activity activity, String name) throws Exception {
        return screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Draws a window's root view (an activity's or a dialog's) into target/screenshots/NAME.png. */
    public static File screenshot(View root, String name) throws Exception {
        int w = 1080;
        int h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream os = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file;
    }

    /** The colour the view draws at its middle. */
    public static int colourAtCentre(View view) {
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        return bmp.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** Prints the screen: its class, its visible texts and where its picture was saved. */
    static void report(Activity activity) throws Exception {
        System.out.println("START resumed: " + activity.getClass().getName());
        for (String text : visibleTexts(activity)) {
            System.out.println("START text: " + text);
        }
        System.out.println("START screenshot: " + screenshot(activity, activity.getClass().getSimpleName()).getPath());
    }

    /** "k=v,k2=v2" as string extras (an int-looking value as an int, true/false as a boolean). */
    static Intent extras(String spec) {
        Intent intent = new Intent();
        if (spec == null || spec.isEmpty()) {
            return intent;
        }
        for (String pair : spec.split(",")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1).trim();
            if (value.matches("-?\\d{1,9}")) {
                intent.putExtra(key, Integer.parseInt(value));
            } else if (value.equals("true") || value.equals("false")) {
                intent.putExtra(key, Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        return intent;
    }
}
