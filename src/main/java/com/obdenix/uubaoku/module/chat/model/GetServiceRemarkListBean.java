/*
 * Models a page of service remarks. Page size and total wrap a list of DataListBean rows. Each row
 * holds a remark id, a service user id, a chat group id, the remark text, a creation time string,
 * and a nested UserBean with the user's id, nickname and face image. Reading a user's details goes
 * page, then row, then getUser, and a step can return null when that part was never set.
 */
package com.obdenix.uubaoku.module.chat.model;

public class GetServiceRemarkListBean {

    /**
     * PageSize : 0
     * Total : 0
     */

    private int PageSize;
    private int Total;
    private java.util.List<DataListBean> DataList;

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public java.util.List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(java.util.List<DataListBean> DataList) {
        this.DataList = DataList;
    }

    public static class DataListBean {
        /**
         * RemarkID : 1
         * ServiceUserID : string
         * ChatGroupID : 1
         * Remark : string
         * User : {"UserID":"string","NickName":"string","FaceImage":"string"}
         */

        private int RemarkID;
        /**
         * ServiceUserID and the nested User's UserID are separate fields, and nothing links or
         * checks one against the other.
         */
        private String ServiceUserID;
        /**
         * Stored as a String although the class notes show a numeric sample; it is never converted
         * to a number here.
         */
        private String ChatGroupID;
        private String Remark;
        private String CreateTime;
        /**
         * Null until setUser runs, so callers reading the nickname or face image need to check it
         * first.
         */
        private UserBean User;

        public int getRemarkID() {
            return RemarkID;
        }

        public void setRemarkID(int RemarkID) {
            this.RemarkID = RemarkID;
        }

        public String getServiceUserID() {
            return ServiceUserID;
        }

        public void setServiceUserID(String ServiceUserID) {
            this.ServiceUserID = ServiceUserID;
        }

        public String getChatGroupID() {
            return ChatGroupID;
        }

        public void setChatGroupID(String ChatGroupID) {
            this.ChatGroupID = ChatGroupID;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public UserBean getUser() {
            return User;
        }

        public void setUser(UserBean User) {
            this.User = User;
        }

        /**
         * Small nested holder of the remarked user's id, nickname and face image, all strings that
         * stay null until set.
         */
        public static class UserBean {
            /**
             * UserID : string
             * NickName : string
             * FaceImage : string
             */

            private String UserID;
            private String NickName;
            private String FaceImage;

            public String getUserID() {
                return UserID;
            }

            public void setUserID(String UserID) {
                this.UserID = UserID;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getFaceImage() {
                return FaceImage;
            }

            public void setFaceImage(String FaceImage) {
                this.FaceImage = FaceImage;
            }
        }
    }
}
