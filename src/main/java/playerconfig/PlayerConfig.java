package playerconfig;

import android.content.Context;

import com.evdanix.modulevideo.player.Exo2PlayerManager;
import com.evdanix.modulevideo.player.PlayerFactory;

import videoinit.VideoInit;

/**
 * The player's set-up: the players play with the Exo kernel (as DuiaVideoPlayer chooses).
 */
public class PlayerConfig implements VideoInit.Config {

    @Override
    public void init(Context context, boolean debug) {
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
    }
}
