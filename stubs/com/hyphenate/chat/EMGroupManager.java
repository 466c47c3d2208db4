// Stand-in for the Hyphenate (EaseMob) IM SDK's EMGroupManager: the groups known on this device,
// kept in memory (the shop's server, not the IM server, manages group membership in this app).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();

    EMGroupManager() {
    }

    /** Groups are in memory already, so loading has nothing to read. */
    public void loadAllGroups() {
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<>(groups.values());
    }

    synchronized void putGroup(EMGroup group) {
        groups.put(group.getGroupId(), group);
    }
}
