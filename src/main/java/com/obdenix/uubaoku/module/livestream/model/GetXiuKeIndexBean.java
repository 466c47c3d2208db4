/*
 * Holds the data for a host's index view: host id, name and logo, room name and cover, whether the
 * viewer follows the host, and the follower count. Every member is a plain getter or setter with
 * no checks.
 */
package com.obdenix.uubaoku.module.livestream.model;

public class GetXiuKeIndexBean {

    private String XiuKeID;
    private String RoomName;
    private String XiukeName;
    private String XiukeLogo;
    private String RoomCover;
    /**
     * A primitive boolean, so it is false until set. Its accessors are isFollow and setFollow.
     */
    private boolean IsFollow;
    /**
     * The follower count is a String, so any arithmetic on it needs parsing first.
     */
    private String FollowNumber;

    public String getXiuKeID() {
        return XiuKeID;
    }

    public void setXiuKeID(String XiuKeID) {
        this.XiuKeID = XiuKeID;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String RoomName) {
        this.RoomName = RoomName;
    }

    public String getXiukeName() {
        return XiukeName;
    }

    public void setXiukeName(String XiukeName) {
        this.XiukeName = XiukeName;
    }

    public String getXiukeLogo() {
        return XiukeLogo;
    }

    public void setXiukeLogo(String XiukeLogo) {
        this.XiukeLogo = XiukeLogo;
    }

    public String getRoomCover() {
        return RoomCover;
    }

    public void setRoomCover(String RoomCover) {
        this.RoomCover = RoomCover;
    }

    public boolean isFollow() {
        return IsFollow;
    }

    public void setFollow(boolean IsFollow) {
        this.IsFollow = IsFollow;
    }

    public String getFollowNumber() {
        return FollowNumber;
    }

    public void setFollowNumber(String followNumber) {
        FollowNumber = followNumber;
    }
}
