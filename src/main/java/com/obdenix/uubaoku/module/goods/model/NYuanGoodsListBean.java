/*
 * Holds one page of goods rows along with the page index, page size and total count, and inherits
 * BaseBean. Its ListBean row repeats the field set of NYuanBean.GoodsListBean.ListBean as a
 * separate class, so rows from the two models cannot be assigned to each other.
 */
package com.obdenix.uubaoku.module.goods.model;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class NYuanGoodsListBean extends BaseBean
{
    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * Null until set. TotalCount is stored on its own and is not derived from this list's size.
     */
    private List<ListBean> List;

    public int getCurrentPageIndex()
    {
        return CurrentPageIndex;
    }

    public void setCurrentPageIndex(int CurrentPageIndex)
    {
        this.CurrentPageIndex = CurrentPageIndex;
    }

    public int getPageSize()
    {
        return PageSize;
    }

    public void setPageSize(int PageSize)
    {
        this.PageSize = PageSize;
    }

    public int getTotalCount()
    {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount)
    {
        this.TotalCount = TotalCount;
    }

    public List<ListBean> getList()
    {
        return List;
    }

    public void setList(List<ListBean> List)
    {
        this.List = List;
    }

    public static class ListBean
    {
        /**
         * Int and double fields start at 0 and the strings at null, so a row that was never filled
         * reads as id 0, price 0.0 and no name.
         */
        private int GoodsId;
        private String GoodsName;
        private String GoodsImage;
        /**
         * Stored as a double, so sums of prices can pick up binary rounding, as 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double GoodsPrice;
        private int SelectNum;
        private int NeedAmount;
        private int SaleNum;
        private String GoodsTitle;

        public String getGoodsTitle()
        {
            return GoodsTitle;
        }

        /**
         * The parameter name differs from the field only in its first letter, and that difference
         * is what makes the bare assignment reach the field.
         */
        public void setGoodsTitle(String goodsTitle)
        {
            GoodsTitle = goodsTitle;
        }

        public int getSaleNum()
        {
            return SaleNum;
        }

        public void setSaleNum(int saleNum)
        {
            SaleNum = saleNum;
        }

        public int getNeedAmount()
        {
            return NeedAmount;
        }

        public void setNeedAmount(int needAmount)
        {
            NeedAmount = needAmount;
        }

        public int getSelectNum()
        {
            return SelectNum;
        }

        public void setSelectNum(int selectNum)
        {
            SelectNum = selectNum;
        }

        public String getGoodsName()
        {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName)
        {
            this.GoodsName = GoodsName;
        }

        public int getGoodsId()
        {
            return GoodsId;
        }

        public void setGoodsId(int GoodsId)
        {
            this.GoodsId = GoodsId;
        }

        public String getGoodsImage()
        {
            return GoodsImage;
        }

        public void setGoodsImage(String GoodsImage)
        {
            this.GoodsImage = GoodsImage;
        }

        public double getGoodsPrice()
        {
            return GoodsPrice;
        }

        public void setGoodsPrice(double GoodsPrice)
        {
            this.GoodsPrice = GoodsPrice;
        }
    }
}
