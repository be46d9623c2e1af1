/*
 * Player event listener whose onError is a no-op, giving subclasses a base that ignores player
 * errors by default.
 */
package duia.living.sdk.core.floatwindow.impl;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.player.PlayerEvent;

import org.jetbrains.annotations.Nullable;

public class LivingPlayerEvent extends PlayerEvent {

    @Override
    public void onError(int i, @Nullable DWLiveException e) {

    }
}
