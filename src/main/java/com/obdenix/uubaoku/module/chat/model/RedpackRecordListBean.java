/*
 * Holds one page of received red packets: the page index and a list of nested entries. Each entry
 * has a nickname, face image, amount as a String, an int type and a creation time string.
 */
package com.obdenix.uubaoku.module.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of received red packets.
 */
public class RedpackRecordListBean implements Serializable {
    private int CurrentPageIndex;
    /**
     * Named List, like the java.util.List type it holds; Java keeps type names and field names
     * apart, so this declaration compiles.
     */
    private List<ListBean> List;

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    public List<ListBean> getList() {
        return List;
    }

    public static class ListBean implements Serializable {
        private String NickName;
        private String FaceImg;
        private String ReciveMoney;
        private int HongBaoType;
        private String CreateTime;

        public String getNickName() {
            return NickName;
        }

        public String getFaceImg() {
            return FaceImg;
        }

        public String getReciveMoney() {
            return ReciveMoney;
        }

        public int getHongBaoType() {
            return HongBaoType;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
