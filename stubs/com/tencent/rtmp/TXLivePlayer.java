// Stand-in for Tencent LiteAV's TXLivePlayer (the live-stream player). No stream is fetched or
// decoded: startPlay checks the URL against the play type as the SDK does and keeps it, so the
// room's start and stop of playback can be followed.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private TXCloudVideoView view;
    private String url;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    /** 0 when playing starts; -1 for an empty URL, -2 for a URL the play type can't take. */
    public int startPlay(String playUrl, int playType) {
        if (playUrl == null || playUrl.isEmpty()) {
            return -1;
        }
        boolean rtmp = playUrl.startsWith("rtmp://");
        boolean http = playUrl.startsWith("http://") || playUrl.startsWith("https://");
        if (playType == PLAY_TYPE_LIVE_RTMP ? !rtmp : !(http && playUrl.contains(".flv"))) {
            return -2;
        }
        url = playUrl;
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        url = null;
        return 0;
    }

    public boolean isPlaying() {
        return url != null;
    }
}
