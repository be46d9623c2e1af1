/*
 * The operations a replay player kit offers its screen. It is set up with init() and then bind()
 * to the screen's views and data, before process() and startPlay() are called. seekto and
 * replayVideo move playback, setCurrentTime takes a playback time, getCCPlayer exposes the CC
 * player, and the on* methods follow the screen's lifecycle.
 */
package duia.living.sdk.record.play.playerkit;

import com.bokecc.sdk.mobile.live.replay.DWReplayPlayer;

import duia.living.sdk.core.view.control.living.LivingPlayerFirstStartImpl;

/**
 * The replay's player kit as the replay screen's presenter drives it.
 */
public interface IDuiaRecordCCKit {
    void init();

    void bind(RecordViewBuilder viewBuilder, RecordDataBuilder recordDataBuilder);

    void process();

    void startPlay();

    void seekto(int position);

    void replayVideo(int pos);

    void setCurrentTime(long duration);

    void resetLivingPlayUI();

    void setLivingPlayerFirstStartImpl(LivingPlayerFirstStartImpl lPFirstStart);

    DWReplayPlayer getCCPlayer();

    void onConfigurationChanged();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
