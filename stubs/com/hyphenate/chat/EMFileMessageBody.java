// Stand-in for the Hyphenate (EaseMob) IM SDK's EMFileMessageBody: content that is a local file.
// Nothing is uploaded here: the remote URL of a sent file is its local file URI.
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {
    protected String localUrl;
    protected String remoteUrl;
    protected String secret = "";

    protected EMFileMessageBody(String localPath) {
        this.localUrl = localPath;
        this.remoteUrl = localPath == null ? "" : new File(localPath).toURI().toString();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getSecret() {
        return secret;
    }
}
