/*
 * Holds one red packet's summary and the list of claims on it, each claim a nested bean; all
 * fields are read-only through getters. Money amounts are Strings, so sums or comparisons need
 * parsing first.
 */
package com.obdenix.uubaoku.module.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * A red packet with the claims made on it (GetRedpackDetail).
 */
public class RedpackDetailBean implements Serializable {
    /**
     * Spelled HongBaotype with a lower-case t, unlike HongBaoType in the record beans; its getter
     * keeps the same spelling.
     */
    private int HongBaotype;
    private int TotalNum;
    private String TotalMoney;
    private String FaceImg;
    private String NickName;
    private String Remark;
    private List<HongBaoListBean> HongBaoList;

    public int getHongBaotype() {
        return HongBaotype;
    }

    public int getTotalNum() {
        return TotalNum;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public String getFaceImg() {
        return FaceImg;
    }

    public String getNickName() {
        return NickName;
    }

    public String getRemark() {
        return Remark;
    }

    public List<HongBaoListBean> getHongBaoList() {
        return HongBaoList;
    }

    public static class HongBaoListBean implements Serializable {
        private String UserId;
        private String NickName;
        private String FaceImg;
        /**
         * The claimed amount as a String, spelled Recive as in the received-record bean.
         */
        private String ReciveMoney;
        private String CreateTime;
        /**
         * An int flag rather than a boolean, so it is tested as a number.
         */
        private int IsBestLuck;
        private String Remark;

        public String getUserId() {
            return UserId;
        }

        public String getNickName() {
            return NickName;
        }

        public String getFaceImg() {
            return FaceImg;
        }

        public String getReciveMoney() {
            return ReciveMoney;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getIsBestLuck() {
            return IsBestLuck;
        }

        public String getRemark() {
            return Remark;
        }
    }
}
