/*
 * Holds one group record: goods text, several ids, three counts, a state, image URLs, and
 * participant records grouped under date strings. Every value is exposed through a getter and
 * setter pair. The class only stores values and derives or validates nothing.
 * ParticipantRecordBean groups RecordListBean entries under one date string, and each entry keeps
 * a nickname, face image, JoinNum, IP, join time, message and a list of lucky number strings.
 */
package com.obdenix.uubaoku.module.group.item;

import java.util.List;

public class Xy_Item {
    /**
     * Unlike the other fields, GoodsName and GoodsTitle are public, so callers can write them
     * directly as well as through their setters.
     */
    public String GoodsName;
    public String GoodsTitle;


    private String GoodsInfo;
    private String TuanID;
    private String GoodsID;
    private String ProductID;

    private String TuanNo;
    /**
     * These three counts are stored independently, and nothing here keeps RemainBuyNum equal to
     * TotalBuyNum minus HasBuyNum.
     */
    private int HasBuyNum;
    private int TotalBuyNum;
    private int RemainBuyNum;
    private String State;

    /**
     * Because the field is typed as Object, callers must check and cast whatever value was stored
     * before using it.
     */
    private Object CurrentUserRecord;

    /**
     * The setters store these lists by reference and the getters return that same reference, so a
     * change made through a returned list also changes this object.
     */
    private List<String> Images;
    private List<ParticipantRecordBean> ParticipantRecord;

    public String getGoodsName() {
        return GoodsName;
    }

    /**
     * The setters for the two public fields take lowercase parameters, so they can assign the
     * fields without using this.
     */
    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getGoodsTitle() {
        return GoodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        GoodsTitle = goodsTitle;
    }

    public String getGoodsInfo() {
        return GoodsInfo;
    }

    /**
     * From here on the parameters share the field names, so the setters assign through this;
     * without it the parameter would shadow the field and the assignment would change nothing.
     */
    public void setGoodsInfo(String GoodsInfo) {
        this.GoodsInfo = GoodsInfo;
    }

    public String getTuanID() {
        return TuanID;
    }

    public void setTuanID(String TuanID) {
        this.TuanID = TuanID;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String GoodsID) {
        this.GoodsID = GoodsID;
    }

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String ProductID) {
        this.ProductID = ProductID;
    }

    public String getTuanNo() {
        return TuanNo;
    }

    public void setTuanNo(String TuanNo) {
        this.TuanNo = TuanNo;
    }

    public int getHasBuyNum() {
        return HasBuyNum;
    }

    public void setHasBuyNum(int HasBuyNum) {
        this.HasBuyNum = HasBuyNum;
    }

    public int getTotalBuyNum() {
        return TotalBuyNum;
    }

    public void setTotalBuyNum(int TotalBuyNum) {
        this.TotalBuyNum = TotalBuyNum;
    }

    public int getRemainBuyNum() {
        return RemainBuyNum;
    }

    public void setRemainBuyNum(int RemainBuyNum) {
        this.RemainBuyNum = RemainBuyNum;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public Object getCurrentUserRecord() {
        return CurrentUserRecord;
    }

    public void setCurrentUserRecord(Object CurrentUserRecord) {
        this.CurrentUserRecord = CurrentUserRecord;
    }

    public List<String> getImages() {
        return Images;
    }

    public void setImages(List<String> Images) {
        this.Images = Images;
    }

    public List<ParticipantRecordBean> getParticipantRecord() {
        return ParticipantRecord;
    }

    public void setParticipantRecord(List<ParticipantRecordBean> ParticipantRecord) {
        this.ParticipantRecord = ParticipantRecord;
    }

    /**
     * Groups participant entries under a single Date string, which is kept as text and never
     * parsed.
     */
    public static class ParticipantRecordBean {

        private String Date;
        private List<RecordListBean> RecordList;

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public List<RecordListBean> getRecordList() {
            return RecordList;
        }

        public void setRecordList(List<RecordListBean> RecordList) {
            this.RecordList = RecordList;
        }

        /**
         * Every field of a participant entry, JoinNum included, is a String, so any numeric use
         * has to parse it first.
         */
        public static class RecordListBean {

            private String NickName;
            private String FaceImg;
            private String JoinNum;
            private String IP;
            private String JoinTime;
            private String Message;
            /**
             * Stores one string per lucky number, in the order the setter received them.
             */
            private List<String> JoinLuckyNos;

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getFaceImg() {
                return FaceImg;
            }

            public void setFaceImg(String FaceImg) {
                this.FaceImg = FaceImg;
            }

            public String getJoinNum() {
                return JoinNum;
            }

            public void setJoinNum(String JoinNum) {
                this.JoinNum = JoinNum;
            }

            public String getIP() {
                return IP;
            }

            public void setIP(String IP) {
                this.IP = IP;
            }

            public String getJoinTime() {
                return JoinTime;
            }

            public void setJoinTime(String JoinTime) {
                this.JoinTime = JoinTime;
            }

            public String getMessage() {
                return Message;
            }

            public void setMessage(String Message) {
                this.Message = Message;
            }

            public List<String> getJoinLuckyNos() {
                return JoinLuckyNos;
            }

            public void setJoinLuckyNos(List<String> JoinLuckyNos) {
                this.JoinLuckyNos = JoinLuckyNos;
            }
        }
    }
}
