/*
 * Holds one page of sent red packets: the page index and a list of nested entries, each read-only
 * through getters.
 */
package com.obdenix.uubaoku.module.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of sent red packets.
 */
public class RedpackRecordSendListBean implements Serializable {
    private int CurrentPageIndex;
    private List<ListBean> List;

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    public List<ListBean> getList() {
        return List;
    }

    public static class ListBean implements Serializable {
        /**
         * The money is a String, so parse it before adding amounts.
         */
        private String HongBaoMoney;
        private int HongBaoNum;
        /**
         * GetedNum and HongBaoNum are separate int counts, and IsExpired is an int flag rather
         * than a boolean; all three read 0 if never set.
         */
        private int GetedNum;
        private int HongBaoType;
        private int IsExpired;
        private String CreateTime;

        public String getHongBaoMoney() {
            return HongBaoMoney;
        }

        public int getHongBaoNum() {
            return HongBaoNum;
        }

        public int getGetedNum() {
            return GetedNum;
        }

        public int getHongBaoType() {
            return HongBaoType;
        }

        public int getIsExpired() {
            return IsExpired;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
