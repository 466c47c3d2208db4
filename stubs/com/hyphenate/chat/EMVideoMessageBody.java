// Stand-in for the Hyphenate (EaseMob) IM SDK's EMVideoMessageBody: a video message's content.
package com.hyphenate.chat;

import java.io.File;

/**
 * Keeps a video's path, thumbnail and duration, but drops fileLength, which the SDK keeps.
 */
public class EMVideoMessageBody extends EMFileMessageBody {
    private final String localThumb;
    private final int duration;

    public EMVideoMessageBody(String videoFilePath, String thumbPath, int duration, long fileLength) {
        super(videoFilePath);
        this.localThumb = thumbPath;
        this.duration = duration;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public String getThumbnailUrl() {
        return localThumb == null ? "" : new File(localThumb).toURI().toString();
    }

    public int getDuration() {
        return duration;
    }
}
