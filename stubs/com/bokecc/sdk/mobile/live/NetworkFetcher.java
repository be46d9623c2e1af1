// Stand-in for the CC live SDK's metadata fetcher (com.bokecc.sdk.mobile.live.NetworkFetcher): the vendor's data hosts can't be reached, so every fetch fails.
package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.pojo.DownLoadResponseBean;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayStaticChatMsg;

import java.util.ArrayList;

public class NetworkFetcher {

    private static final String UNREACHABLE = "replay data host not reachable";

    /** Receives chat parts as they arrive. */
    public interface ChatContentListener {
        void onContent(String chatPartObject);

        void onContent(ArrayList<ReplayStaticChatMsg> chats);
    }

    /** The body at url, or null. */
    public static String retrieve(String url, int timeoutMillis) {
        return null;
    }

    public static DownLoadResponseBean download(String url, String localPath, byte[] payload) {
        return new DownLoadResponseBean(false, -1, UNREACHABLE);
    }

    public static DownLoadResponseBean downloadChat(String url, String localPath, byte[] payload,
                                                    ChatContentListener listener) {
        return new DownLoadResponseBean(false, -1, UNREACHABLE);
    }
}
