/*
 * Describes one page of goods rows: paging counts and a list of ListBean items, each with prices,
 * stock and sales counts, images, status and creation time. Besides stored data, a ListBean can
 * act as a header row (isTitle with titleDate) and carries checkbox state for the item and for the
 * title. toString leaves out that checkbox state and titleDate. Display helpers build price
 * strings from BuyPrice, MemberPrice and MarketPrice, and shorten CreateTime to its part before T.
 */
package com.obdenix.uubaoku.module.group.model;

import android.text.TextUtils;

import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.util.NumberFormatter;

import java.util.List;

public class GuanzuAndZujiBean extends BaseBean {


    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    private List<ListBean> List;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    public void setCurrentPageIndex(int CurrentPageIndex) {
        this.CurrentPageIndex = CurrentPageIndex;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean extends BaseBean{

        private double BuyPrice;//拼单价格
        private double MemberPrice;//会员价格
        private double MarketPrice;//市场价格
        private int GoodsId;
        private String GoodsName;
        private int GoodsNum;
        private int GoodsSaleNum;

        private String GoodsTitle;
        private String ImageUrl;
        private int DefaultSkuId;
        private int SkuCount;
        private int GoodsStatu;
        private double ReducePrice;
        private int Seleted=0;
        public List<String> Images;
        private String CreateTime;
        /**
         * Public like Images and the four row-state fields below, so other code can write it
         * without a setter.
         */
        public int isVisition = 0;


        public boolean isTitle;/*是否是title*/
        public String titleDate;/*date*/
        public boolean isItemChecked;/*是否选中checkBox*/
        public boolean isTitleChecked;/*是否选中checkBox*/

        /**
         * The only declared constructor, so Java adds no no-argument one. Every instance built in
         * code states whether it is a header row and its date text, and all other fields start at
         * their defaults.
         */
        public ListBean(boolean isTitle, String date) {
            this.isTitle = isTitle;
            this.titleDate = date;
        }

        public int getSeleted() {
            return Seleted;
        }

        public void setSeleted(int seleted) {
            Seleted = seleted;
        }

        public int getGoodsStatu() {
            return GoodsStatu;
        }

        public void setGoodsStatu(int goodsStatu) {
            GoodsStatu = goodsStatu;
        }

        public double getReducePrice() {
            return ReducePrice;
        }

        public void setReducePrice(double reducePrice) {
            ReducePrice = reducePrice;
        }

        public double getBuyPrice() {
            return BuyPrice;
        }

        public void setBuyPrice(double buyPrice) {
            BuyPrice = buyPrice;
        }

        public double getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(double memberPrice) {
            MemberPrice = memberPrice;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            MarketPrice = marketPrice;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int goodsId) {
            GoodsId = goodsId;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        public int getGoodsNum() {
            return GoodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            GoodsNum = goodsNum;
        }



        public List<String> getImages() {
            return Images;
        }

        public void setImages(List<String> images) {
            Images = images;
        }

        public int getGoodsSaleNum() {
            return GoodsSaleNum;
        }

        public void setGoodsSaleNum(int goodsSaleNum) {
            GoodsSaleNum = goodsSaleNum;
        }

        public String getGoodsTitle() {
            return GoodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            GoodsTitle = goodsTitle;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public int getDefaultSkuId() {
            return DefaultSkuId;
        }

        public void setDefaultSkuId(int defaultSkuId) {
            DefaultSkuId = defaultSkuId;
        }

        public int getSkuCount() {
            return SkuCount;
        }

        public void setSkuCount(int skuCount) {
            SkuCount = skuCount;
        }

        /**
         * TextUtils.isEmpty is true for null and for the empty string, and both give null here.
         * Otherwise the method returns the text before the first T, or the whole string when it
         * has no T; e.g. "abcTdef" gives "abc". The setter and toString keep the full value.
         */
        public String getCreateTime() {
            if (!TextUtils.isEmpty(CreateTime))
               return CreateTime.split("T")[0];
            else
                return null;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }



        /**
         * Only a stored value of exactly 1 counts as selected; the default 0, and any other number
         * such as 2, read as not selected.
         */
        public boolean isSelected() {
            return Seleted == 1 ? true : false;
        }

        /**
         * Shows BuyPrice when it is nonzero and falls back to MemberPrice only when BuyPrice is
         * exactly 0.0, since the double is compared with ==. E.g. BuyPrice 0 and MemberPrice 9.9
         * give ¥ followed by NumberFormatter's text for 9.9.
         */
        public String getMemberPriceStr() {
            if (BuyPrice==0){
                return "¥"+NumberFormatter.format(MemberPrice);
            }else {
                return "¥"+NumberFormatter.format(BuyPrice);
            }
        }

        /**
         * Paired with getMemberPriceStr. With BuyPrice 0 the main price is MemberPrice, and this
         * returns MarketPrice with a label. With BuyPrice nonzero the main price is BuyPrice, and
         * this returns MemberPrice, unlabelled, as the second price.
         */
        public String getMarketPriceStr(){
            if (BuyPrice==0){
                return "市场价：¥"+NumberFormatter.format(MarketPrice);
            }else {
                return "¥"+ NumberFormatter.format(MemberPrice);
            }
        }

        public String getReducePriceStr(){
            return "¥"+NumberFormatter.format(ReducePrice);
        }

        /**
         * Uses GoodsSaleNum, not GoodsNum.
         */
        public String getBuyPeopleStr() {
            return GoodsSaleNum + "人已付款";
        }


        @Override
        public String toString() {
            return "ListBean{" +
                    "BuyPrice=" + BuyPrice +
                    ", MemberPrice=" + MemberPrice +
                    ", MarketPrice=" + MarketPrice +
                    ", GoodsId=" + GoodsId +
                    ", GoodsName='" + GoodsName + '\'' +
                    ", GoodsNum=" + GoodsNum +
                    ", GoodsSaleNum=" + GoodsSaleNum +

                    ", GoodsTitle='" + GoodsTitle + '\'' +
                    ", ImageUrl='" + ImageUrl + '\'' +
                    ", DefaultSkuId=" + DefaultSkuId +
                    ", SkuCount=" + SkuCount +
                    ", GoodsStatu=" + GoodsStatu +
                    ", ReducePrice=" + ReducePrice +
                    ", Seleted=" + Seleted +
                    ", Images=" + Images +
                    ", CreateTime='" + CreateTime + '\'' +
                    ", isVisition=" + isVisition +
                    ", isTitle=" + isTitle +

                    '}';
        }
    }
}
