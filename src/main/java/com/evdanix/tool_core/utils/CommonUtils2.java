package com.evdanix.tool_core.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

import javax.crypto.Cipher;

/**
 * Null-safe emptiness checks; network state, keyboard, sizes, phone number format and the RSA
 * encryption of login fields.
 */
public class CommonUtils2 {

    public static boolean isNotEmpty(CharSequence s) {
        return !TextUtils.isEmpty(s);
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
}
