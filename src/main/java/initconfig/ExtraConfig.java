package initconfig;

import android.content.Context;

import com.evdanix.modulevideo.utils.Debuger;

import videoinit.VideoInit;

/**
 * The video module's extra set-up: the player's debug log follows the module's debug switch.
 */
public class ExtraConfig implements VideoInit.Config {

    @Override
    public void init(Context context, boolean debug) {
        if (debug) {
            Debuger.enable();
        } else {
            Debuger.disable();
        }
    }
}
