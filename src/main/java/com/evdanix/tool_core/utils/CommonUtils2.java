package com.evdanix.tool_core.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.evdanix.tool_core.helper.AppContextHelper;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * Null-safe emptiness checks; network state, keyboard, sizes, phone number format and the RSA
 * encryption of login fields.
 */
public class CommonUtils2 {

    /** True for a non-empty string of digits only ("2"; not "", "a" or "-1"). */
    public static boolean isNumeric(String s) {
        return s != null && s.matches("[0-9]+");
    }

    public static boolean isNotEmptyString(String s) {
        return isNotEmpty(s);
    }

    /** The bitmap scaled to width x height. */
    public static android.graphics.Bitmap zoomBitmap(android.graphics.Bitmap bitmap, int width, int height) {
        return android.graphics.Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The app's version name, or "" when the package can't be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !TextUtils.isEmpty(s);
    }

    /** A usable string: not empty and not the text "null". */
    public static boolean checkStr(String s) {
        return !TextUtils.isEmpty(s) && !"null".equals(s);
    }

    /** The full url of a path on the image host (UrlUtils.getFullUrl). */
    public static String getFullUrl(String path) {
        return UrlUtils.getFullUrl(path);
    }

    /** The object's text, "" for null. */
    public static String toSafeString(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    public static boolean isStringNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    public static boolean isListNotEmpty(Collection<?> c) {
        return c != null && !c.isEmpty();
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) AppContextHelper.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    public static boolean hasNetwork() {
        return isNetworkAvailable();
    }

    /**
     * Hides the soft keyboard of the activity's focused view, if any.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        if (focus == null) focus = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /** Focuses the field and shows the soft keyboard for it. */
    public static void showSoftInput(android.widget.EditText editText, Context context) {
        if (editText == null || context == null) return;
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** A person's name: Chinese characters or latin letters, with the middle dot of foreign names. */
    public static boolean isValidName(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5A-Za-z\\u00b7]+");
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideKeyboardOf(Activity activity) {
        hideKeyboard(activity);
    }

    public static int dpToPx(int dp) {
        return (int) (dp * AppContextHelper.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float dpToPx(float dp) {
        return dp * AppContextHelper.getContext().getResources().getDisplayMetrics().density;
    }

    /** Height of the status bar in px (0 when the system names none). */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The real size of the screen in px: 0 its width, 1 its height. */
    public static int getScreenHW(android.view.WindowManager windowManager, int which) {
        android.util.DisplayMetrics dm = new android.util.DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        return which == 1 ? dm.heightPixels : dm.widthPixels;
    }

    /**
     * Screen width in px, or in dp when inDp is true.
     */
    public static int getScreenWidth(Context context, boolean inDp) {
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return inDp ? (int) (dm.widthPixels / dm.density) : dm.widthPixels;
    }

    /**
     * A rounded rectangle: corner radius and stroke width in dp, fill and stroke colours as
     * colour resources.
     */
    public static Drawable createShapeDrawable(int radiusDp, int strokeDp, int fillColorRes, int strokeColorRes) {
        Context context = AppContextHelper.getContext();
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dpToPx(radiusDp));
        drawable.setColor(ContextCompat.getColor(context, fillColorRes));
        if (strokeDp > 0) drawable.setStroke(dpToPx(strokeDp), ContextCompat.getColor(context, strokeColorRes));
        return drawable;
    }

    public static Drawable createBackground(int radiusDp, int strokeDp, int fillColorRes, int strokeColorRes) {
        return createShapeDrawable(radiusDp, strokeDp, fillColorRes, strokeColorRes);
    }

    /**
     * Eleven digits starting with 1.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * Letters and digits both present, no white space.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("(?=.*[A-Za-z])(?=.*\\d)\\S+");
    }

    /**
     * "13812345678" -> "138 1234 5678"; other values are returned unchanged ("" for null).
     */
    public static String formatPhone(String phone) {
        if (phone == null) return "";
        if (phone.length() != 11) return phone;
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    public static String formatMobile(String phone) {
        return formatPhone(phone);
    }

    /**
     * "13812345678" -> "138****5678"; shorter values are returned unchanged ("" for null).
     */
    public static String maskPhone(String phone) {
        if (phone == null) return "";
        if (phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static String maskAccount(String account) {
        return maskPhone(account);
    }

    /**
     * RSA (PKCS#1) encryption with a Base64 X.509 public key; the result is Base64. Null when the
     * key or the text can't be used.
     */
    public static String rsaEncrypt(String text, String publicKeyBase64) {
        try {
            byte[] keyBytes = Base64.decode(publicKeyBase64, Base64.NO_WRAP);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNotEmptyList(Collection<?> c) {
        return isListNotEmpty(c);
    }

    // ---- members the recruit part calls ----

    public static boolean isNotEmpty(Collection<?> c) {
        return isListNotEmpty(c);
    }

    public static boolean hasText(String s) {
        return s != null && s.trim().length() > 0;
    }

    /** Both texts equal (two nulls count as equal). */
    public static boolean textEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean hasItems(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean hasData(List<?> list) {
        return hasItems(list);
    }

    /** True when any of the texts is not empty. */
    public static boolean isAnyNotEmpty(String... texts) {
        if (texts == null) return false;
        for (String text : texts) {
            if (isNotEmpty(text)) return true;
        }
        return false;
    }

    /** Null-safe equality; null and "" count as the same (an unset field and a cleared one). */
    public static boolean isStringEqual(String a, String b) {
        return TextUtils.equals(a == null ? "" : a, b == null ? "" : b);
    }

    public static boolean isNetConnected() {
        return isNetworkAvailable();
    }

    public static int dp2px(float dp) {
        return (int) (dpToPx(dp) + 0.5f);
    }

    public static int getScreenWidth() {
        return getScreenWidth(AppContextHelper.getContext(), false);
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(AppContextHelper.getContext(), colorRes);
    }

    public static Drawable createRoundRectDrawable(int radiusDp, int strokeDp, int fillColorRes, int strokeColorRes) {
        return createShapeDrawable(radiusDp, strokeDp, fillColorRes, strokeColorRes);
    }

    /** A rounded rectangle of one colour resource, radius in dp. */
    public static Drawable getRoundRectDrawable(int radiusDp, int colorRes) {
        return createShapeDrawable(radiusDp, 0, colorRes, colorRes);
    }

    public static Drawable getRoundDrawable(int radiusDp, int colorRes) {
        return getRoundRectDrawable(radiusDp, colorRes);
    }

    public static String encryptRsa(String text, String publicKeyBase64) {
        return rsaEncrypt(text, publicKeyBase64);
    }

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isMobileNumber(String phone) {
        return isPhoneNumber(phone);
    }

    public static boolean isMobilePhone(String phone) {
        return isPhoneNumber(phone);
    }

    /** True when the text holds an emoji (a character outside the basic plane or in the symbol blocks). */
    public static boolean containsEmoji(String text) {
        if (text == null) return false;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (cp > 0xFFFF || (cp >= 0x2600 && cp <= 0x27BF) || (cp >= 0x2B00 && cp <= 0x2BFF)) return true;
            i += Character.charCount(cp);
        }
        return false;
    }

    /** True when the text holds a character other than letters, digits, CJK and white space. */
    public static boolean containsSpecialChar(String text) {
        if (text == null) return false;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (!Character.isLetterOrDigit(cp) && !Character.isWhitespace(cp)) return true;
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isWeixinInstalled() {
        return isInstalled(AppContextHelper.getContext(), "com.tencent.mm");
    }

    public static boolean isQQInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    /** A ZDP learning device, told by its maker. */
    public static boolean isZdpDevice() {
        return "zdp".equalsIgnoreCase(Build.MANUFACTURER) || "zdp".equalsIgnoreCase(Build.BRAND);
    }

    /** The ZDP layout switched on in the app's settings. */
    public static boolean isZdpMode() {
        return AppContextHelper.getContext().getSharedPreferences("tool_core_settings", Context.MODE_PRIVATE)
                .getBoolean("zdp_mode", false);
    }

    /**
     * Whether a web page may open this address: local files, scripts and inline data are kept out.
     */
    public static boolean isUrlAllowed(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase(java.util.Locale.ROOT);
        return !(lower.startsWith("file:") || lower.startsWith("javascript:") || lower.startsWith("data:")
                || lower.startsWith("content:"));
    }

    /**
     * Whether an installed app can take this intent.
     */
    public static boolean canHandleIntent(android.content.Intent intent) {
        return intent != null && intent.resolveActivity(
                com.evdanix.tool_core.helper.AppContextHelper.getContext().getPackageManager()) != null;
    }

    public static String getStringById(int resId) {
        return com.evdanix.tool_core.helper.AppContextHelper.getContext().getString(resId);
    }

    // ---- courses: the names the Courses tab's lists call ----
    /** dp in pixels, rounded (same as dp2px). */
    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static boolean isTextNotEmpty(CharSequence s) {
        return isNotEmpty(s);
    }

    /** A string resource of the app. */
    public static String getString(int resId) {
        return AppContextHelper.getContext().getString(resId);
    }

    /** A picture path from the server as a full url (see UrlUtils.getImageUrl). */
    public static String formatImageUrl(String url) {
        return UrlUtils.getImageUrl(url);
    }

    /** A rounded rectangle filled with fillColorRes and outlined with strokeColorRes (sizes in dp). */
    public static Drawable createBackgroundDrawable(int radiusDp, int strokeDp, int fillColorRes, int strokeColorRes) {
        return createShapeDrawable(radiusDp, strokeDp, fillColorRes, strokeColorRes);
    }

    public static Drawable createRoundDrawable(int radiusDp, int strokeDp, int fillColorRes, int strokeColorRes) {
        return createShapeDrawable(radiusDp, strokeDp, fillColorRes, strokeColorRes);
    }

    /** Opens the installed app of this package; false when it is not installed. */
    public static boolean openApp(android.content.Context context, String packageName) {
        android.content.Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) return false;
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /** dp as pixels of this screen (14f -> 42 at density 3). */
    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int getScreenHeight() {
        return AppContextHelper.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /** Text that is neither empty nor the server's "null" or "0". */
    public static boolean isValid(String s) {
        return hasText(s) && !"null".equalsIgnoreCase(s.trim()) && !"0".equals(s.trim());
    }

    /** The list, or an empty one for null. */
    public static <T> List<T> nonNullList(List<T> list) {
        return list != null ? list : new java.util.ArrayList<T>();
    }

    /** The device's unique id (as AppInfo2 gives it), sent with the goods requests. */
    public static boolean isLogin() {
        return session.UserSession.isLogin();
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    /** Where a floating window's centre starts: near the bottom right of the screen. */
    public static int getFloatCenterX() {
        return getScreenWidth() * 3 / 4;
    }

    public static int getFloatCenterY() {
        return getScreenHeight() * 3 / 4;
    }

    /** The query a head-picture request takes: the logged-in user's id. */
    public static int getHeadImgParam(Context context) {
        return (int) session.UserSession.userId();
    }

    /** The device's identifier as the live rooms report it (the app's device id). */
    public static String getImei(Context context) {
        return getDeviceId(context);
    }

    /** Scales a size in design pixels (a 750-wide design) to this screen's width. */
    public static int scaleToPx(int designPx) {
        return (int) (designPx * getScreenWidth() / 750f + 0.5f);
    }

    public static String getDeviceId(Context context) {
        return appinfo.AppInfo2.getDeviceId();
    }

    /** A large screen (tablet): the smallest width is 600dp or more. */
    public static boolean isLargeScreen() {
        return AppContextHelper.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLandscapeScreen() {
        return AppContextHelper.getContext().getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }
}
