/*
 * Holds share data for one room: room id, name and cover, a page URL, an int status, and a nested
 * record of host profile fields. Every member only stores and returns a value. The nested
 * XiuKeInfoBean spells its name field XiuKeName, unlike the XiukeName used elsewhere.
 */
package com.obdenix.uubaoku.module.livestream.model;

public class LiveStreamGetShareBean {

    private String RoomID;
    private String RoomName;
    private String RoomCover;
    private String PageUrl;
    /**
     * An int code whose values this class neither defines nor checks.
     */
    private int Status;
    /**
     * The qualified type name refers to the nested class declared below. This field stays null
     * until set.
     */
    private LiveStreamGetShareBean.XiuKeInfoBean XiuKeInfo;

    public LiveStreamGetShareBean.XiuKeInfoBean getXiuKeInfo() {
        return XiuKeInfo;
    }

    public void setXiuKeInfo(LiveStreamGetShareBean.XiuKeInfoBean xiuKeInfo) {
        XiuKeInfo = xiuKeInfo;
    }

    /**
     * Holds a face image and nickname next to the host name and logo, so the host has two separate
     * image fields, FaceImg and XiukeLogo.
     */
    public static class XiuKeInfoBean {
        private String FaceImg;
        private String NickName;
        /**
         * The field is spelled XiuKeName, with a capital K, here, while the other beans use
         * XiukeName. Code that copies values between them must map the names by hand.
         */
        private String XiuKeName;
        private String XiukeLogo;

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String faceImg) {
            FaceImg = faceImg;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getXiuKeName() {
            return XiuKeName;
        }

        public void setXiuKeName(String xiuKeName) {
            XiuKeName = xiuKeName;
        }

        public String getXiukeLogo() {
            return XiukeLogo;
        }

        public void setXiukeLogo(String xiukeLogo) {
            XiukeLogo = xiukeLogo;
        }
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

    public String getPageUrl() {
        return PageUrl;
    }

    public void setPageUrl(String PageUrl) {
        this.PageUrl = PageUrl;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
