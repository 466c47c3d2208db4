/*
 * Holds the details of one live session: record and room ids, room name and cover, push and play
 * addresses, host identity, follow and praise flags, viewer and praise counts, a tag, and the
 * goods on show. The class only stores these values: no method validates, derives or connects
 * them. The counts use different types (int, long and String), so code that compares or formats
 * them must handle each type separately.
 */
package com.obdenix.uubaoku.module.livestream.model;

import java.util.List;

public class GetLiveBean {

    private String LiveRecordID;
    private String RoomID;
    private String RoomName;
    private String RoomCover;
    /**
     * Kept apart from PushUrl, so this bean carries two push addresses, OBSPushUrl and PushUrl,
     * plus a separate PlayUrl.
     */
    private String OBSName;
    private String OBSPushUrl;
    private String PlayUrl;
    private String PushUrl;
    private String XiuKeID;
    private String XiukeLogo;
    private String XiukeName;
    /**
     * The accessors are named isFollow and setFollow, but any field-based mapping sees the name
     * IsFollow. IsPraise follows the same pattern.
     */
    private boolean IsFollow;
    private boolean IsPraise;
    /**
     * Viewer and browse counts are ints, but PraiseNumber is a long. In the list beans, the same
     * counts are Strings.
     */
    private int RoomUserNumber;
    private int BrowseNumber;
    private long PraiseNumber;
    /**
     * Held as a String, unlike the numeric counts above.
     */
    private String NewFansNumber;
    /**
     * An int code whose values are not defined in this class.
     */
    private int FromMsgFanType;
    /**
     * The field name is spelled TagLable, so renaming it would change the name that any
     * field-based mapping looks for.
     */
    private String TagLable;
    /**
     * Reuses GetGoodsInfoByIdsBean, so its alternate key spellings and its nullable GoodEntity
     * apply to these goods too.
     */
    private List<GetGoodsInfoByIdsBean> GoodList;

    public String getLiveRecordID() {
        return LiveRecordID;
    }

    public void setLiveRecordID(String LiveRecordID) {
        this.LiveRecordID = LiveRecordID;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String RoomID) {
        this.RoomID = RoomID;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String RoomName) {
        this.RoomName = RoomName;
    }

    public String getRoomCover() {
        return RoomCover;
    }

    public void setRoomCover(String RoomCover) {
        this.RoomCover = RoomCover;
    }

    public String getOBSName() {
        return OBSName;
    }

    public void setOBSName(String OBSName) {
        this.OBSName = OBSName;
    }

    public String getOBSPushUrl() {
        return OBSPushUrl;
    }

    public void setOBSPushUrl(String OBSPushUrl) {
        this.OBSPushUrl = OBSPushUrl;
    }

    public String getPlayUrl() {
        return PlayUrl;
    }

    public void setPlayUrl(String PlayUrl) {
        this.PlayUrl = PlayUrl;
    }

    public String getPushUrl() {
        return PushUrl;
    }

    public void setPushUrl(String PushUrl) {
        this.PushUrl = PushUrl;
    }

    public String getXiuKeID() {
        return XiuKeID;
    }

    public void setXiuKeID(String XiuKeID) {
        this.XiuKeID = XiuKeID;
    }

    public String getXiukeLogo() {
        return XiukeLogo;
    }

    public void setXiukeLogo(String XiukeLogo) {
        this.XiukeLogo = XiukeLogo;
    }

    public String getXiukeName() {
        return XiukeName;
    }

    public void setXiukeName(String XiukeName) {
        this.XiukeName = XiukeName;
    }

    public boolean isFollow() {
        return IsFollow;
    }

    public void setFollow(boolean Follow) {
        IsFollow = Follow;
    }

    public boolean isPraise() {
        return IsPraise;
    }

    public void setPraise(boolean Praise) {
        IsPraise = Praise;
    }

    public int getRoomUserNumber() {
        return RoomUserNumber;
    }

    public void setRoomUserNumber(int RoomUserNumber) {
        this.RoomUserNumber = RoomUserNumber;
    }

    public int getBrowseNumber() {
        return BrowseNumber;
    }

    public void setBrowseNumber(int BrowseNumber) {
        this.BrowseNumber = BrowseNumber;
    }

    public long getPraiseNumber() {
        return PraiseNumber;
    }

    public void setPraiseNumber(long PraiseNumber) {
        this.PraiseNumber = PraiseNumber;
    }

    public String getNewFansNumber() {
        return NewFansNumber;
    }

    public void setNewFansNumber(String NewFansNumber) {
        this.NewFansNumber = NewFansNumber;
    }

    public int getFromMsgFanType() {
        return FromMsgFanType;
    }

    public void setFromMsgFanType(int FromMsgFanType) {
        this.FromMsgFanType = FromMsgFanType;
    }

    public String getTagLable() {
        return TagLable;
    }

    public void setTagLable(String tagLable) {
        TagLable = tagLable;
    }

    public List<GetGoodsInfoByIdsBean> getGoodList() {
        return GoodList;
    }

    public void setGoodList(List<GetGoodsInfoByIdsBean> goodList) {
        GoodList = goodList;
    }


}
