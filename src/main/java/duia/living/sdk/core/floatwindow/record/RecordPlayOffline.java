package duia.living.sdk.core.floatwindow.record;

import duia.living.sdk.core.floatwindow.impl.RecordLocalReplayImpl;

/**
 * The downloaded replay's listener while the replay screen is not the one listening (the float
 * window): every event of the local replay is taken and dropped, as RecordPlayOnline does for the
 * online one.
 */
public class RecordPlayOffline extends RecordLocalReplayImpl {
}
