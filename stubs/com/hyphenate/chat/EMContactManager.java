// Stand-in for the Hyphenate (EaseMob) IM SDK's EMContactManager: friend requests and the black
// list of the logged-in user, kept in memory on this device.
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMContactManager {
    private final Map<String, String> sentRequests = new LinkedHashMap<>();
    private final Set<String> blackList = new LinkedHashSet<>();
    private EMContactListener contactListener;

    EMContactManager() {
    }

    public void setContactListener(EMContactListener listener) {
        contactListener = listener;
    }

    /** Records a friend request to username; the other user answers on their own device. */
    public synchronized void addContact(String username, String reason) throws HyphenateException {
        requireLogin();
        if (username == null || username.isEmpty()) {
            throw new HyphenateException(101, "invalid user name");
        }
        sentRequests.put(username, reason);
    }

    public synchronized void addUserToBlackList(String username, boolean both) throws HyphenateException {
        requireLogin();
        blackList.add(username);
    }

    public synchronized void removeUserFromBlackList(String username) throws HyphenateException {
        requireLogin();
        blackList.remove(username);
    }

    public synchronized List<String> getBlackListFromServer() throws HyphenateException {
        requireLogin();
        return new ArrayList<>(blackList);
    }

    private void requireLogin() throws HyphenateException {
        if (!EMClient.getInstance().isLoggedInBefore()) {
            throw new HyphenateException(201, "not logged in");
        }
    }
}
