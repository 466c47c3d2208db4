// Stand-in for the Hyphenate (EaseMob) IM SDK's EMGroupManager. In this app groups are made and
// kept by the shop's server, never through the IM client, so the stand-in knows no group:
// getGroup answers null and callers fall back to their own titles.
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    public void loadAllGroups() {
    }

    public EMGroup getGroup(String groupId) {
        return null;
    }
}
