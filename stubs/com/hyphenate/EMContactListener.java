// Stand-in for the Hyphenate (EaseMob) IM SDK's EMContactListener: contact events of the
// in-memory contact stand-in (com.hyphenate.chat.EMContactManager).
package com.hyphenate;

public interface EMContactListener {
    void onContactAdded(String username);

    void onContactDeleted(String username);

    void onContactInvited(String username, String reason);

    void onFriendRequestAccepted(String username);

    void onFriendRequestDeclined(String username);
}
