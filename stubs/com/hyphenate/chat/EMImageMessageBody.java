// Stand-in for the Hyphenate (EaseMob) IM SDK's EMImageMessageBody: an image message's content.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    private boolean sendOriginalImage;

    public EMImageMessageBody(File imageFile) {
        super(imageFile.getAbsolutePath());
    }

    public void setSendOriginalImage(boolean sendOriginalImage) {
        this.sendOriginalImage = sendOriginalImage;
    }

    /** No thumbnails are made: the thumbnail is the image itself. */
    public String getThumbnailUrl() {
        return remoteUrl;
    }
}
