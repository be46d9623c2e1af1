/*
 * Base type for a course service entry. Each subclass supplies an alias, a display name, an icon
 * resource and the action run by execute(). This class holds two flags: shown, true by default,
 * and past, false by default.
 */
package com.evdanix.ai_class.ui_new.course_home.service_type;

import android.content.Context;

import androidx.annotation.StringRes;

import com.evdanix.tool_core.helper.AppContextHelper;

public abstract class AbsServiceNew {
    private boolean isShow;
    private boolean isPast;

    public AbsServiceNew() {
        isShow = true;
        isPast = false;
    }

    /**
     * Resolves strings through the application context, so subclasses can use it without an
     * Activity.
     */
    public String getString(@StringRes int res) {
        return AppContextHelper.getContext().getString(res);
    }

    public abstract String getAlias();

    public abstract String getName();

    public abstract int getDrawableRes();

    public boolean isPast() {
        return isPast;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Returns this so calls can be chained while a list is built, as getDefaultService does.
     */
    public AbsServiceNew setPast(boolean past) {
        isPast = past;
        return this;
    }

    public abstract void execute(Context context);

}
