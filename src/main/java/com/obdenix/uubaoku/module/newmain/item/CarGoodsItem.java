/*
 * Holds a cart response as a four-level tree of getter/setter beans with no logic. The top object
 * keeps cart-wide counts, amount and coupon fields plus a list of ListBeanX. Each ListBeanX groups
 * ListBeanY entries under one shop id and name, and each ListBeanY carries one promotion's fields
 * and a list of ListBean cart lines. Setters store the given reference and getters return it, so
 * lists are shared, not copied. Any field left unset stays null, zero or false.
 */
package com.obdenix.uubaoku.module.newmain.item;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class CarGoodsItem extends BaseBean {


    /**
     * SelectedNum and TotalNum are independent ints. Nothing here keeps SelectedNum within
     * TotalNum or in step with the IsSelected flags of the lines.
     */
    private int SelectedNum;
    private int TotalNum;
    private String YouDian;
    /**
     * Stored apart from the per-line flags, so changing a ListBean's IsSelected does not alter it;
     * it changes only through setAllSelected.
     */
    private boolean IsAllSelected;
    /**
     * The amount is kept as text, so any sum or comparison needs parsing first.
     */
    private String TotaAmount;
    private String CouponTips;
    /**
     * Cart-wide coupon flag. Each ListBeanX has its own IsCouponEnable, and neither is derived
     * from the other.
     */
    private boolean IsCouponEnable;
    /**
     * getList hands out this same list object, so adding or removing shop groups through it
     * changes this bean.
     */
    private List<ListBeanX> List;


    public int getSelectedNum() {
        return SelectedNum;
    }

    public void setSelectedNum(int SelectedNum) {
        this.SelectedNum = SelectedNum;
    }

    public int getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(int TotalNum) {
        this.TotalNum = TotalNum;
    }

    public String getYouDian() {
        return YouDian;
    }

    public void setYouDian(String YouDian) {
        this.YouDian = YouDian;
    }

    /**
     * The getter and setter names differ (isIsAllSelected, setAllSelected), but both touch the one
     * IsAllSelected field.
     */
    public boolean isIsAllSelected() {
        return IsAllSelected;
    }

    public void setAllSelected(boolean IsAllSelected) {
        this.IsAllSelected = IsAllSelected;
    }

    public String getTotaAmount() {
        return TotaAmount;
    }

    public void setTotaAmount(String TotaAmount) {
        this.TotaAmount = TotaAmount;
    }

    public String getCouponTips() {
        return CouponTips;
    }

    public void setCouponTips(String CouponTips) {
        this.CouponTips = CouponTips;
    }

    public boolean isIsCouponEnable() {
        return IsCouponEnable;
    }

    public void setIsCouponEnable(boolean IsCouponEnable) {
        this.IsCouponEnable = IsCouponEnable;
    }

    public List<ListBeanX> getList() {
        return List;
    }

    public void setList(List<ListBeanX> List) {
        this.List = List;
    }


    /**
     * One shop group: an id and name, its own coupon flag, and the ListBeanY promotion groups
     * within it.
     */
    public static class ListBeanX {
        private int ShopId;
        private String ShopName;
        private boolean IsCouponEnable;
        private List<ListBeanY> List;


        public int getShopId() {
            return ShopId;
        }

        public void setShopId(int ShopId) {
            this.ShopId = ShopId;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public boolean isCouponEnable() {
            return IsCouponEnable;
        }

        public void setCouponEnable(boolean IsCouponEnable) {
            this.IsCouponEnable = IsCouponEnable;
        }

        public List<ListBeanY> getList() {
            return List;
        }

        public void setList(List<ListBeanY> List) {
            this.List = List;
        }


        /**
         * One promotion group inside a shop, holding the promotion's id, type, tip text, an
         * IsReach int and the ListBean cart lines it covers.
         */
        public static class ListBeanY {
            private int PromotionID;
            private String PromotionType;
            private String PromotionTips;
            /**
             * IsReach is an int, not a boolean. This class reads and writes it unchanged and gives
             * its values no meaning.
             */
            private int IsReach;
            private List<ListBean> List;

            public int getPromotionID() {
                return PromotionID;
            }

            public void setPromotionID(int PromotionID) {
                this.PromotionID = PromotionID;
            }

            public String getPromotionType() {
                return PromotionType;
            }

            public void setPromotionType(String PromotionType) {
                this.PromotionType = PromotionType;
            }

            public String getPromotionTips() {
                return PromotionTips;
            }

            public void setPromotionTips(String PromotionTips) {
                this.PromotionTips = PromotionTips;
            }

            public int getIsReach() {
                return IsReach;
            }

            public void setIsReach(int IsReach) {
                this.IsReach = IsReach;
            }

            public List<ListBean> getList() {
                return List;
            }

            public void setList(List<ListBean> List) {
                this.List = List;
            }


            /**
             * One cart line whose prices, counts and ids are all Strings. For example, a line with
             * BuyPrice "12.50" and CartNum "2" needs both parsed before a subtotal of 25.00 can be
             * worked out.
             */
            public static class ListBean {
                /**
                 * Per-line selection flag, false until set. Its getter is named getIsSelected
                 * rather than isIsSelected.
                 */
                private boolean IsSelected;
                private String CartId;
                private String GoodsID;
                private String SKUID;
                private String MemberPrice;
                private String MarketPrice;
                private String BuyPrice;
                /**
                 * GoodsNum and CartNum are separate string fields, and no link between them is
                 * kept here.
                 */
                private String GoodsNum;
                private String CartNum;
                private String SpecShowName;
                private String ImgUrl;
                private String GoodsName;
                private String GoodsTitle;


                public boolean getIsSelected() {
                    return IsSelected;
                }

                public void setIsSelected(boolean IsSelected) {
                    this.IsSelected = IsSelected;
                }

                public String getCartId() {
                    return CartId;
                }

                public void setCartId(String CartId) {
                    this.CartId = CartId;
                }

                public String getGoodsID() {
                    return GoodsID;
                }

                public void setGoodsID(String GoodsID) {
                    this.GoodsID = GoodsID;
                }

                public String getSKUID() {
                    return SKUID;
                }

                public void setSKUID(String SKUID) {
                    this.SKUID = SKUID;
                }

                public String getMemberPrice() {
                    return MemberPrice;
                }

                public void setMemberPrice(String MemberPrice) {
                    this.MemberPrice = MemberPrice;
                }

                public String getMarketPrice() {
                    return MarketPrice;
                }

                public void setMarketPrice(String MarketPrice) {
                    this.MarketPrice = MarketPrice;
                }

                public String getBuyPrice() {
                    return BuyPrice;
                }

                public void setBuyPrice(String BuyPrice) {
                    this.BuyPrice = BuyPrice;
                }

                public String getGoodsNum() {
                    return GoodsNum;
                }

                public void setGoodsNum(String GoodsNum) {
                    this.GoodsNum = GoodsNum;
                }

                public String getCartNum() {
                    return CartNum;
                }

                public void setCartNum(String CartNum) {
                    this.CartNum = CartNum;
                }

                public String getSpecShowName() {
                    return SpecShowName;
                }

                public void setSpecShowName(String SpecShowName) {
                    this.SpecShowName = SpecShowName;
                }

                public String getImgUrl() {
                    return ImgUrl;
                }

                public void setImgUrl(String ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                public String getGoodsName() {
                    return GoodsName;
                }

                public void setGoodsName(String GoodsName) {
                    this.GoodsName = GoodsName;
                }

                public String getGoodsTitle() {
                    return GoodsTitle;
                }

                public void setGoodsTitle(String GoodsTitle) {
                    this.GoodsTitle = GoodsTitle;
                }


            }
        }
    }
}
