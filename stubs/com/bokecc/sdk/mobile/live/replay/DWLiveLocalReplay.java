/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which no registry serves: the downloaded (local) replay. Nothing is
 * read from the download: start() plays the replay on the player's clock for the replay length.
 */
package com.bokecc.sdk.mobile.live.replay;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.widget.DocView;

import java.io.File;
import java.util.TreeSet;

public class DWLiveLocalReplay {

    private static final DWLiveLocalReplay INSTANCE = new DWLiveLocalReplay();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DWLiveLocalReplayListener listener;
    private DWReplayPlayer player;
    private DocView docView;
    private String dir;
    private DocView.ScaleType scaleType = DocView.ScaleType.CENTER_INSIDE;

    public static DWLiveLocalReplay getInstance() {
        return INSTANCE;
    }

    public void setReplayParams(DWLiveLocalReplayListener listener, DWReplayPlayer player, DocView docView, String dir) {
        this.listener = listener;
        this.player = player;
        this.docView = docView;
        this.dir = dir;
    }

    public void setDocScaleType(DocView.ScaleType type) {
        scaleType = type;
    }

    /** A download that is not on the device is an exception; else the replay plays. */
    public void start() {
        final DWLiveLocalReplayListener l = listener;
        handler.post(() -> {
            if (dir == null || !new File(dir).isDirectory()) {
                if (l != null) l.onException(new DWLiveException(2, "replay not downloaded: " + dir));
                return;
            }
            if (l != null) {
                l.onInitFinished();
                l.onInfo(new TemplateInfo(), new RoomInfo());
                l.onChatMessage(new TreeSet<>());
            }
            if (player != null) player.playReplay(DWLiveReplay.REPLAY_LENGTH_MS);
        });
    }

    /** Starts the local replay on the surface the video would be drawn on. */
    public void start(android.view.Surface surface) {
        start();
    }

    /** The downloaded replay's template: it has slides and chat. */
    public TemplateInfo getTemplateInfo() {
        TemplateInfo template = new TemplateInfo();
        template.setPdfView("1");
        template.setChatView("1");
        return template;
    }

    public void setSpeed(float speed) {
        if (player != null) player.setSpeed(speed);
    }

    public void stop() {
        if (player != null) player.stop();
    }

    /** Leaves the local replay: playing stops and the listener is dropped. */
    public void onDestroy() {
        stop();
        listener = null;
        docView = null;
    }
}
