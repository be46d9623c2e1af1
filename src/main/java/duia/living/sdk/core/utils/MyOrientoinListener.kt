/*
 * Turns physical device rotation into a requested activity orientation while system auto-rotate is
 * on. Each sensor reading checks a shared screen-lock value and the auto-rotate setting, then
 * sorts the angle into portrait or one of two landscape bands. The band is remembered in
 * screenState, so repeated readings in the same band do nothing. When a new band is entered while
 * the shared isManualCutFullScreen flag is set, no orientation is requested and the flag is
 * cleared instead, so the next new band rotates the screen.
 */
package duia.living.sdk.core.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.provider.Settings
import android.view.OrientationEventListener

import duia.living.sdk.core.helper.jump.LVDataTransfer

class MyOrientoinListener : OrientationEventListener {
    /**
     * 0 at start, 1 portrait, 2 the 255..285 band, 3 the 75..105 band; it changes only when a new
     * band is entered.
     */
    var screenState = 0
    /**
     * onOrientationChanged uses it with !! and casts it to Activity, so it is expected to be a
     * non-null Activity.
     */
    var context: Context? = null

    constructor(context: Context?, rate: Int) : super(context, rate) {
        this.context = context
    }
    constructor(context: Context?) : super(context) {
        this.context = context
    }


    override fun onOrientationChanged(orientation: Int) {
        // Holds a Configuration.ORIENTATION_* value, or null when context is null.
        val configOrientation = context?.resources?.configuration?.orientation
        // 2 禁止横屏
        if (LVDataTransfer.getInstance().getDataBean().screenLockState == 2) {
            return
        }
        //系统是否开启自动旋转
        val mIsLandscape: Boolean = Settings.System.getInt(
            context!!.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0
        ) == 1
        //未开启自动旋转时不做任何处理
        if (!mIsLandscape) {
            return
        }
        // OrientationEventListener reports ORIENTATION_UNKNOWN (-1) when the device lies near
        // flat, so such readings are ignored.
        if (orientation < 0) return
        //旋转
        if (orientation < 15 || orientation > 345) {
            //正常竖屏
            if (screenState == 1) return else {
                // Example: readings of 10 and then 350 both fall in the portrait band; the first
                // sets screenState to 1, and the second returns above without touching the
                // activity.
                screenState = 1
            }
            if (!LVDataTransfer.getInstance().getDataBean().isManualCutFullScreen) {
                if (configOrientation != Configuration.ORIENTATION_PORTRAIT) {
                    val activity = context as Activity? ?: return
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                return
            }
        } else if (orientation in 255..285) {
            //右横屏
            if (screenState == 2) return else {
                screenState = 2
            }
            if (!LVDataTransfer.getInstance().getDataBean().isManualCutFullScreen) {
                if (configOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    val activity = context as Activity? ?: return
                    activity.requestedOrientation= ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
                return
            }

        } else if (orientation in 75..105) {
            //左横屏
            if (screenState == 3) return else {
                screenState = 3
            }
            if (!LVDataTransfer.getInstance().getDataBean().isManualCutFullScreen) {
                if (configOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    val activity = context as Activity? ?: return
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                }
                return
            }
        } else {
            // Angles between the bands, such as 45 or 200, change nothing, and screenState keeps
            // its last band.
            return
        }
        // Reached only when a new band is entered while isManualCutFullScreen is true. The manual
        // choice holds for that one change and is then cleared.
        LVDataTransfer.getInstance().getDataBean().isManualCutFullScreen = false
    }
}
