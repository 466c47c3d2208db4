/*
 * Groups scalar fields (names, icons, amounts and counts) with four nested static beans for
 * employee info, XiuKe info, order statistics and team-buy statistics, all held as one tree of
 * plain value objects. Every member is a private field behind a getter and setter pair that stores
 * or returns the value unchanged, with no validation, derived values or cross-field rules. No
 * constructor is declared, so each class gets the implicit public no-argument one. Until a setter
 * runs, nested objects and Strings are null and numbers are zero, so readers must null-check
 * before walking down the tree, as in getOrderStatics().getAll().
 */
package com.obdenix.uubaoku.module.newmain.model;

public class ServeMyBean {

    /**
     * The three Xiuke degree fields are separate from DegreeName and DegreeIcon below; the class
     * never copies or falls back between the two sets, so each set is filled and read on its own.
     */
    private String DegreeXiukeId;
    private String XiukeDegreeIcon;
    private String XiukeDegreeName;
    /**
     * Kept as an int rather than a boolean, and the setter accepts any int, so the allowed values
     * are fixed only by whatever code writes it.
     */
    private int IsXiukeEntry;
    /**
     * Null until setEmployeeInfo is called; the getter returns this same object, so changes made
     * through the returned reference change this bean too.
     */
    private EmployeeInfoBean EmployeeInfo;
    private XiuKeInfoBean XiuKeInfo;
    /**
     * Amounts here are Strings, so this class does no parsing or rounding; a caller doing
     * arithmetic must parse them and handle null or non-numeric text itself.
     */
    private String FuLiAmount;
    private String FanLiAmount;
    private String NickName;
    private String FaceImg;
    private String DegreeName;
    private String DegreeIcon;
    /**
     * These counts are Strings while BeeNum below is an int, so a missing String count reads as
     * null but a missing BeeNum reads as 0.
     */
    private String GuanZhuNum;
    private String VisitorNum;
    private String CommentNum;
    private String CouponNum;
    private String Profit;
    /**
     * Distinct from XiuKeInfoBean.BeeNum, which is a String; the two values are never synchronised
     * by this code.
     */
    private int BeeNum;
    /**
     * Order and team-buy statistics live in their own nested beans, and each stays null until its
     * setter is called.
     */
    private OrderStaticsBean OrderStatics;
    private TeamBuyStaticsBean TeamBuyStatics;
    private String FavriteCount;//收藏数量
    private String YouDian; //优点
    private String TunHuoJin; //吞货金
    /**
     * Held as a String like FavriteCount, not as a number.
     */
    private String DraftsCount;

    public String getDegreeXiukeId() {
        return DegreeXiukeId;
    }

    public void setDegreeXiukeId(String degreeXiukeId) {
        DegreeXiukeId = degreeXiukeId;
    }

    public String getXiukeDegreeIcon() {
        return XiukeDegreeIcon;
    }

    public void setXiukeDegreeIcon(String xiukeDegreeIcon) {
        XiukeDegreeIcon = xiukeDegreeIcon;
    }

    public String getXiukeDegreeName() {
        return XiukeDegreeName;
    }

    public void setXiukeDegreeName(String xiukeDegreeName) {
        XiukeDegreeName = xiukeDegreeName;
    }

    /**
     * Returns 0 when no value was ever set, because int fields default to zero.
     */
    public int getIsXiukeEntry() {
        return IsXiukeEntry;
    }

    public void setIsXiukeEntry(int isXiukeEntry) {
        IsXiukeEntry = isXiukeEntry;
    }

    public EmployeeInfoBean getEmployeeInfo() {
        return EmployeeInfo;
    }

    /**
     * Stores the reference exactly as passed, so passing null clears the nested info.
     */
    public void setEmployeeInfo(EmployeeInfoBean employeeInfo) {
        EmployeeInfo = employeeInfo;
    }

    public XiuKeInfoBean getXiuKeInfo() {
        return XiuKeInfo;
    }

    public void setXiuKeInfo(XiuKeInfoBean xiuKeInfo) {
        XiuKeInfo = xiuKeInfo;
    }

    public String getFuLiAmount() {
        return FuLiAmount;
    }

    public void setFuLiAmount(String fuLiAmount) {
        FuLiAmount = fuLiAmount;
    }

    public String getFavriteCount() {
        return FavriteCount;
    }

    public void setFavriteCount(String favriteCount) {
        FavriteCount = favriteCount;
    }

    public String getDraftsCount() {
        return DraftsCount;
    }

    public void setDraftsCount(String draftsCount) {
        DraftsCount = draftsCount;
    }

    public String getFanLiAmount() {
        return FanLiAmount;
    }

    public void setFanLiAmount(String fanLiAmount) {
        FanLiAmount = fanLiAmount;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getFaceImg() {
        return FaceImg;
    }

    public void setFaceImg(String faceImg) {
        FaceImg = faceImg;
    }

    public String getDegreeName() {
        return DegreeName;
    }

    public void setDegreeName(String degreeName) {
        DegreeName = degreeName;
    }

    public String getDegreeIcon() {
        return DegreeIcon;
    }

    public void setDegreeIcon(String degreeIcon) {
        DegreeIcon = degreeIcon;
    }

    public String getGuanZhuNum() {
        return GuanZhuNum;
    }

    public void setGuanZhuNum(String guanZhuNum) {
        GuanZhuNum = guanZhuNum;
    }

    public String getVisitorNum() {
        return VisitorNum;
    }

    public void setVisitorNum(String visitorNum) {
        VisitorNum = visitorNum;
    }

    public String getCommentNum() {
        return CommentNum;
    }

    public void setCommentNum(String commentNum) {
        CommentNum = commentNum;
    }

    public String getCouponNum() {
        return CouponNum;
    }

    public void setCouponNum(String couponNum) {
        CouponNum = couponNum;
    }

    public String getProfit() {
        return Profit;
    }

    public void setProfit(String profit) {
        Profit = profit;
    }

    public int getBeeNum() {
        return BeeNum;
    }

    public void setBeeNum(int beeNum) {
        BeeNum = beeNum;
    }

    /**
     * May return null, so check it before reading any counter.
     */
    public OrderStaticsBean getOrderStatics() {
        return OrderStatics;
    }

    public void setOrderStatics(OrderStaticsBean orderStatics) {
        OrderStatics = orderStatics;
    }

    public TeamBuyStaticsBean getTeamBuyStatics() {
        return TeamBuyStatics;
    }

    public void setTeamBuyStatics(TeamBuyStaticsBean teamBuyStatics) {
        TeamBuyStatics = teamBuyStatics;
    }

    public String getYouDian() {
        return YouDian;
    }

    public void setYouDian(String youDian) {
        YouDian = youDian;
    }

    public String getTunHuoJin() {
        return TunHuoJin;
    }

    public void setTunHuoJin(String tunHuoJin) {
        TunHuoJin = tunHuoJin;
    }

    /**
     * Static nested, so it can be created without an outer ServeMyBean instance; it mixes one
     * double balance with String and int counts.
     */
    public static class XiuKeInfoBean {
        /**
         * A binary double, so sums such as 0.1 + 0.2 come out as 0.30000000000000004 rather than
         * 0.3 if added without formatting.
         */
        private double AccountAmount;
        private String OrderNum;
        private String GoodsNum;
        private int EmployeeNum;
        private String BeeNum;
        private int DistributeGoodsNum;
        /**
         * EmployeeInfoBean has its own IsNeedShipping field, and nothing here keeps the two flags
         * equal.
         */
        private int IsNeedShipping;

        /**
         * XiuKeId is declared below its accessors, and Java lets instance fields appear anywhere
         * in the class body, so this order changes nothing.
         */
        public int getXiuKeId() {
            return XiuKeId;
        }

        public void setXiuKeId(int xiuKeId) {
            this.XiuKeId = xiuKeId;
        }

        /**
         * An int here, whereas EmployeeInfoBean.XiuKeID is a String; one side must be converted
         * before the two are compared.
         */
        private int XiuKeId;

        public String getTemplateNo() {
            return TemplateNo;
        }

        public void setTemplateNo(String templateNo) {
            TemplateNo = templateNo;
        }

        private String TemplateNo;


        public String getXiuKeName() {
            return XiuKeName;
        }

        public void setXiuKeName(String xiuKeName) {
            XiuKeName = xiuKeName;
        }

        private String XiuKeName;


        public double getAccountAmount() {
            return AccountAmount;
        }

        public void setAccountAmount(double accountAmount) {
            AccountAmount = accountAmount;
        }

        public String getOrderNum() {
            return OrderNum;
        }

        public void setOrderNum(String orderNum) {
            OrderNum = orderNum;
        }

        public String getGoodsNum() {
            return GoodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            GoodsNum = goodsNum;
        }

        public int getEmployeeNum() {
            return EmployeeNum;
        }

        public void setEmployeeNum(int employeeNum) {
            EmployeeNum = employeeNum;
        }

        public String getBeeNum() {
            return BeeNum;
        }

        public void setBeeNum(String beeNum) {
            BeeNum = beeNum;
        }

        public int getDistributeGoodsNum() {
            return DistributeGoodsNum;
        }

        public void setDistributeGoodsNum(int distributeGoodsNum) {
            DistributeGoodsNum = distributeGoodsNum;
        }

        public int getIsNeedShipping() {
            return IsNeedShipping;
        }

        public void setIsNeedShipping(int isNeedShipping) {
            IsNeedShipping = isNeedShipping;
        }
    }

    /**
     * Repeats the OrderNum, GoodsNum and IsNeedShipping names from XiuKeInfoBean as separate
     * fields, so which copy holds a given value depends only on which object's setter was called.
     */
    public static class EmployeeInfoBean {
        /**
         * Also a double, with the same binary rounding behaviour as XiuKeInfoBean.AccountAmount.
         */
        private double OffLineAmount;
        private String XiuKeID;
        private String ShopName;
        private String OrderNum;
        private String GoodsNum;
        private int IsNeedShipping;
        /**
         * An int flag with no meaning assigned in this class; it is 0 when unset.
         */
        private int IsCanYin;

        public double getOffLineAmount() {
            return OffLineAmount;
        }

        public void setOffLineAmount(double offLineAmount) {
            OffLineAmount = offLineAmount;
        }

        public String getXiuKeID() {
            return XiuKeID;
        }

        public void setXiuKeID(String xiuKeID) {
            XiuKeID = xiuKeID;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String shopName) {
            ShopName = shopName;
        }

        public String getOrderNum() {
            return OrderNum;
        }

        public void setOrderNum(String orderNum) {
            OrderNum = orderNum;
        }

        public String getGoodsNum() {
            return GoodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            GoodsNum = goodsNum;
        }

        public int getIsNeedShipping() {
            return IsNeedShipping;
        }

        public void setIsNeedShipping(int isNeedShipping) {
            IsNeedShipping = isNeedShipping;
        }

        public int getIsCanYin() {
            return IsCanYin;
        }

        public void setIsCanYin(int isCanYin) {
            IsCanYin = isCanYin;
        }
    }

    /**
     * Ten int counters, each 0 until set. Nothing ties All to the per-state counts, so All = 10
     * with ToBePaid = 3 and ToBeShipped = 9 is stored exactly as given.
     */
    public static class OrderStaticsBean {
        private int All;
        private int ToBePaid;
        private int ToBeShipped;
        private int ToBeRecivied;
        private int ToBeEvaluated;
        private int ToReturn;
        private int TGOrderNum;

        /**
         * The accessors for TGOrderNum and the three counters declared below them sit above those
         * fields, which Java allows without any effect.
         */
        public int getTGOrderNum() {
            return TGOrderNum;
        }

        /**
         * The parameter has the field's name, so this. is required; without it the assignment
         * would write the parameter to itself and leave the field at 0.
         */
        public void setTGOrderNum(int TGOrderNum) {
            this.TGOrderNum = TGOrderNum;
        }

        public int getMOrderNum() {
            return MOrderNum;
        }

        public void setMOrderNum(int MOrderNum) {
            this.MOrderNum = MOrderNum;
        }

        public int getDCOrderNum() {
            return DCOrderNum;
        }

        public void setDCOrderNum(int DCOrderNum) {
            this.DCOrderNum = DCOrderNum;
        }

        public int getYDOrderNum() {
            return YDOrderNum;
        }

        public void setYDOrderNum(int YDOrderNum) {
            this.YDOrderNum = YDOrderNum;
        }


        private int MOrderNum;
        private int DCOrderNum;
        private int YDOrderNum;
        public int getAll() {
            return All;
        }

        public void setAll(int all) {
            All = all;
        }

        public int getToBePaid() {
            return ToBePaid;
        }

        public void setToBePaid(int toBePaid) {
            ToBePaid = toBePaid;
        }

        public int getToBeShipped() {
            return ToBeShipped;
        }

        public void setToBeShipped(int toBeShipped) {
            ToBeShipped = toBeShipped;
        }

        public int getToBeRecivied() {
            return ToBeRecivied;
        }

        public void setToBeRecivied(int toBeRecivied) {
            ToBeRecivied = toBeRecivied;
        }

        public int getToBeEvaluated() {
            return ToBeEvaluated;
        }

        public void setToBeEvaluated(int toBeEvaluated) {
            ToBeEvaluated = toBeEvaluated;
        }

        public int getToReturn() {
            return ToReturn;
        }

        public void setToReturn(int toReturn) {
            ToReturn = toReturn;
        }
    }

    /**
     * Four independent int counters with no totals derived from them.
     */
    public static class TeamBuyStaticsBean {
        private int AutoBuyCount;
        private int RushTeamCount;
        private int LuckyTeamCount;
        private int SpecialCount;

        public int getSpecialCount() {
            return SpecialCount;
        }

        public void setSpecialCount(int specialCount) {
            SpecialCount = specialCount;
        }



        public int getAutoBuyCount() {
            return AutoBuyCount;
        }

        public void setAutoBuyCount(int autoBuyCount) {
            AutoBuyCount = autoBuyCount;
        }

        public int getRushTeamCount() {
            return RushTeamCount;
        }

        public void setRushTeamCount(int rushTeamCount) {
            RushTeamCount = rushTeamCount;
        }

        public int getLuckyTeamCount() {
            return LuckyTeamCount;
        }

        public void setLuckyTeamCount(int luckyTeamCount) {
            LuckyTeamCount = luckyTeamCount;
        }

    }
}
