/*
 * Static helpers that share no state. isPortrait and getCCLoginType read the app context and the
 * online config; the others work only from their arguments.
 */
package duia.living.sdk.core.helper.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evdanix.tool_core.helper.AppContextHelper;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import config.ConfigManager;

/**
 * Helpers of the live room: orientation, network, sizes, bitmaps, the CC login type.
 */
public class LivingUtils {

    /** The screen is in portrait. */
    public static boolean isPortrait() {
        // This uses the same rule as ScreenUtils.isOrientation: anything other than landscape
        // counts as portrait.
        return AppContextHelper.getContext().getResources().getConfiguration().orientation
                != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean hasNetWorkConection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // With no active network, the result is false rather than an error.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel before truncation; for example, 10dp at density
        // 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable without an intrinsic size, such as a plain color, reports -1. The size is
        // clamped to 1 so createBitmap gets valid dimensions.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** The bitmap scaled to targetWidth, keeping its proportions. */
    public static Bitmap zoom(Bitmap bitmap, int targetWidth) {
        // When nothing can be scaled, the input comes back unchanged, and null passes straight
        // through.
        if (bitmap == null || bitmap.getWidth() == 0 || targetWidth <= 0) {
            return bitmap;
        }
        // The same factor is used for both axes; for example, 400x300 scaled to a width of 200
        // gives 0.5, so the result is 200x150.
        float scale = (float) targetWidth / bitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // filter=true smooths the scaled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static void hiddenInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token, and the keyboard is left as it is.
        View focus = activity.getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * How the room logs in to CC: "2" with the viewer's token, anything else with the room
     * password (the app's online setting "cc_login_type", "1" when unset).
     */
    public static String getCCLoginType(Context context) {
        String type = ConfigManager.getInstance().getConfig(context, "cc_login_type");
        // A null or empty setting falls back to "1".
        return TextUtils.isEmpty(type) ? "1" : type;
    }

    /** DES (ECB, PKCS5) of the text with the key, in Base64; "" when it fails. */
    public static String DESEncrypt(String text, String key) {
        try {
            // DESKeySpec reads the first 8 bytes of the key. A shorter key, a null key or null
            // text throws, and the catch turns that into "".
            DESKeySpec spec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(spec));
            // NO_WRAP keeps the Base64 on one line, with no trailing newline.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
