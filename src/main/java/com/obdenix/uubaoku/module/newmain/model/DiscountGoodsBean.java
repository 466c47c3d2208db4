/*
 * Wraps only a list of goods entries, each with an id, name, image, price and sale count; unlike
 * the paged beans here it has no paging fields.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class DiscountGoodsBean {


    /**
     * Null until set, so a caller must check it before taking its size or iterating.
     */
    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {

        private int GoodsId;
        private String GoodsName;
        private String GoodsImage;
        private double Price;
        /**
         * An int sale count, holding whole numbers only and reading 0 when never set.
         */
        private int SaleNum;

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int GoodsId) {
            this.GoodsId = GoodsId;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getGoodsImage() {
            return GoodsImage;
        }

        public void setGoodsImage(String GoodsImage) {
            this.GoodsImage = GoodsImage;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getSaleNum() {
            return SaleNum;
        }

        public void setSaleNum(int SaleNum) {
            this.SaleNum = SaleNum;
        }
    }
}
