/*
 * Models one page of followed hosts. PageSize and Total give the paging, and DataList holds one
 * entry per host. Both the page and its items extend BaseBean and add only plain getters and
 * setters.
 */
package com.obdenix.uubaoku.module.livestream.model;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class GetMyXiukeFollowBean extends BaseBean {


    /**
     * Primitive ints that read 0 until set. DataList, below, stays null until set.
     */
    private int PageSize;
    private int Total;
    private List<DataListBean> DataList;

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

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<DataListBean> DataList) {
        this.DataList = DataList;
    }

    /**
     * Each entry holds only a host's id, logo and name, with the same spellings used in the other
     * livestream beans.
     */
    public static class DataListBean  extends BaseBean{

        private String XiuKeID;
        private String XiukeLogo;
        private String XiukeName;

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
    }
}
