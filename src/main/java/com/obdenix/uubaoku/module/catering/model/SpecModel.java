/*
 * Groups the options for one goods item into three lists: SpecInfoBean spec groups, GoodsAttrBean
 * attribute groups, and SkuListBean entries with prices per SKU. Spec groups and attribute groups
 * use the same element type, SpecInfoBean.SpecListBean. Its isChecked flag is the only selection
 * state held here. Nothing in the class links a checked spec to an SKU, so any such lookup happens
 * in its callers.
 */
package com.obdenix.uubaoku.module.catering.model;

import java.util.List;

public class SpecModel {

    private List<SpecInfoBean> SpecInfo;

    public List<SpecInfoBean> getSpecInfo() {
        return SpecInfo;
    }

    public void setSpecInfo(List<SpecInfoBean> SpecInfo) {
        this.SpecInfo = SpecInfo;
    }

    private List<SkuListBean> SkuList;

    public List<GoodsAttrBean> getGoodsAttr() {
        return GoodsAttr;
    }

    public void setGoodsAttr(List<GoodsAttrBean> GoodsAttr) {
        this.GoodsAttr = GoodsAttr;
    }

    private List<GoodsAttrBean> GoodsAttr;

    public List<SkuListBean> getSkuList() {
        return SkuList;
    }

    public void setSkuList(List<SkuListBean> SkuList) {
        this.SkuList = SkuList;
    }

    public static class SpecInfoBean {
        private String SpecGroupName;
        private List<SpecListBean> SpecList;

        public String getSpecGroupName() {
            return SpecGroupName;
        }

        public void setSpecGroupName(String SpecGroupName) {
            this.SpecGroupName = SpecGroupName;
        }

        public List<SpecListBean> getSpecList() {
            return SpecList;
        }

        public void setSpecList(List<SpecListBean> SpecList) {
            this.SpecList = SpecList;
        }

        public static class SpecListBean {
            private String SpecName;
            /**
             * Defaults to false and changes only through setChecked. GoodsAttrBean lists hold this
             * same type, and the flag lives on the element object itself, so it is shared by
             * whichever lists hold that element.
             */
            private boolean isChecked;

            public String getSpecName() {
                return SpecName;
            }

            public void setSpecName(String SpecName) {
                this.SpecName = SpecName;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public boolean isChecked() {
                return isChecked;
            }
        }
    }


    /**
     * Same shape as SpecInfoBean, a group name plus a list of SpecListBean, but its fields are
     * public, so callers can read and write them directly as well as through the accessors.
     */
    public static class GoodsAttrBean {

        public String SpecGroupName;
        public List<SpecInfoBean.SpecListBean> SpecList;

        public String getSpecGroupName() {
            return SpecGroupName;
        }

        public void setSpecGroupName(String specGroupName) {
            SpecGroupName = specGroupName;
        }

        public List<SpecInfoBean.SpecListBean> getSpecList() {
            return SpecList;
        }

        public void setSpecList(List<SpecInfoBean.SpecListBean> specList) {
            SpecList = specList;
        }
    }

    /**
     * One SKU with two prices, DiancanPrice and WaimaiPrice, held side by side; choosing which
     * price applies is left to callers.
     */
    public static class SkuListBean {
        private int SKUID;
        private String SKUName;
        private double DiancanPrice;
        private double WaimaiPrice;

        public double getDiancanPrice() {
            return DiancanPrice;
        }

        public void setDiancanPrice(double DiancanPrice) {
            this.DiancanPrice = DiancanPrice;
        }

        public double getWaimaiPrice() {
            return WaimaiPrice;
        }

        public void setWaimaiPrice(double WaimaiPrice) {
            this.WaimaiPrice = WaimaiPrice;
        }

        public String getSKUName() {
            return SKUName;
        }

        public void setSKUName(String SKUName) {
            this.SKUName = SKUName;
        }

        public int getSKUID() {
            return SKUID;
        }

        public void setSKUID(int SKUID) {
            this.SKUID = SKUID;
        }
    }
}
