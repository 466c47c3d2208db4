/*
 * Data holder: stock, selected SKU id, image, price and spec name, all as text, plus a list of
 * spec groups. Each SKUSpecBean names a group and lists its options. Each SpecListBean is one
 * option with an int id, name, type, image and the IsSelected and IsEnabled flags. The nested
 * beans offer the same accessor names that PTGOODSpecItemProvider calls on
 * SpecPuTongBean.SKUSpecBean, but they are a separate type.
 */
package com.obdenix.uubaoku.module.group.item;

import java.util.List;

public class SpecItem {

    private String StockNum;
    private String SelectedSKUID;
    private String ImgUrl;
    /**
     * Price is kept as a String here, unlike the double Price of RewardDetailItem.
     */
    private String Price;
    private String SpecName;
    private List<SKUSpecBean> SKUSpec;

    public String getStockNum() {
        return StockNum;
    }

    public void setStockNum(String StockNum) {
        this.StockNum = StockNum;
    }

    public String getSelectedSKUID() {
        return SelectedSKUID;
    }

    public void setSelectedSKUID(String SelectedSKUID) {
        this.SelectedSKUID = SelectedSKUID;
    }

    public String getSpecName() {
        return SpecName;
    }

    public void setSpecName(String SpecName) {
        this.SpecName = SpecName;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public List<SKUSpecBean> getSKUSpec() {
        return SKUSpec;
    }

    public void setSKUSpec(List<SKUSpecBean> SKUSpec) {
        this.SKUSpec = SKUSpec;
    }

    /**
     * One spec group: ProName is its label and SpecList holds its options.
     */
    public static class SKUSpecBean {

        private String ProName;
        private List<SpecListBean> SpecList;

        public String getProName() {
            return ProName;
        }

        public void setProName(String ProName) {
            this.ProName = ProName;
        }

        public List<SpecListBean> getSpecList() {
            return SpecList;
        }

        public void setSpecList(List<SpecListBean> SpecList) {
            this.SpecList = SpecList;
        }

        public static class SpecListBean {

            /**
             * SpecId is an int, so it reads 0 before being set.
             */
            private int SpecId;
            private String SpecName;
            private String SpecType;
            private String ImgUrl;
            /**
             * Both flags default to false until set; their accessors keep the doubled "Is" prefix,
             * as in isIsSelected and setIsSelected.
             */
            private boolean IsSelected;
            private boolean IsEnabled;

            public int getSpecId() {
                return SpecId;
            }

            public void setSpecId(int SpecId) {
                this.SpecId = SpecId;
            }

            public String getSpecName() {
                return SpecName;
            }

            public void setSpecName(String SpecName) {
                this.SpecName = SpecName;
            }

            public String getSpecType() {
                return SpecType;
            }

            public void setSpecType(String SpecType) {
                this.SpecType = SpecType;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public boolean isIsSelected() {
                return IsSelected;
            }

            public void setIsSelected(boolean IsSelected) {
                this.IsSelected = IsSelected;
            }

            public boolean isIsEnabled() {
                return IsEnabled;
            }

            public void setIsEnabled(boolean IsEnabled) {
                this.IsEnabled = IsEnabled;
            }
        }
    }
}
