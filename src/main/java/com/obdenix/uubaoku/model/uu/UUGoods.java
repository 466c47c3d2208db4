package com.obdenix.uubaoku.model.uu;

import com.obdenix.uubaoku.model.XiukeInfoBean;
import com.obdenix.uubaoku.module.goods.model.SvipGoodsBean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A goods as the server sends it (detail, cart line, order line); Gson binds the fields by name.
 * Screens that only open the detail page set GoodsId alone.
 */
public class UUGoods extends com.obdenix.uubaoku.model.BaseBean implements Serializable {
    public String GoodsId;
    public String GoodsName;
    public String GoodsTitle;
    public String GoodsInfo;
    public String VipService;
    public int GoodsType;
    public int GoodsStatus;
    public int Status;
    public String ImageUrl;
    public List<String> Images;
    public String VideoUrl;
    public long SKUID;
    public String SkuName;
    public String SpecShowName;
    public String GoodsAttrName;
    public List<GoodsAttr> GoodsAttrs;
    public GoodsSKU DefaultSKUID;
    public float MarketPrice;
    public float MemberPrice;
    public float BuyPrice;
    public float OriginalPrice;
    public float PromotionPrice;
    public float StrikePrice;
    public float TeamBuyPrice;
    public long TeamBuyNum;
    public long PromotionID;
    public List<com.obdenix.uubaoku.module.order.model.PromotionListBean> PromotionList;
    public long CartId;
    public long CartNum;
    public int GoodsNum;
    public long GoodsSaleNum;
    public long RefundId;
    public boolean IsMyFavorite;
    public int IsBuy;
    public int IsFuDouEnough;
    public int IsNewUserVIP;
    public int HelpBargainNum;
    public float BargainMoneyTotal;
    public Date StartTime;
    public Date EndTime;
    public Date FromTime;
    public Date ExpireTime;
    public String UseRange;
    public String UseRule;
    public String BrandName;
    public String BrandImage;
    public String SendGoodsWay;
    public double TaxRate;
    public float TaxGoodsAmount;
    public long EvaluationCount;
    public Comments CommentList;
    public Questions QuestionList;
    public SvipGoodsBean SvipGoods;
    public XiukeInfoBean XiukeInfo;

    /** Price paid per piece: the team or promotion price the spec screens set, else the buy price, else the member price. */
    public float getPrice() {
        return TeamBuyPrice != 0 ? TeamBuyPrice : PromotionPrice != 0 ? PromotionPrice : BuyPrice != 0 ? BuyPrice : MemberPrice;
    }

    /** Cart lines are the same line when their cart ids are (the cart's tick handler builds a new UUGoods per tap). */
    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof UUGoods && CartId != 0 && CartId == ((UUGoods) o).CartId;
    }

    @Override
    public int hashCode() {
        return CartId != 0 ? Long.hashCode(CartId) : System.identityHashCode(this);
    }

    /** A promotion shown on the detail page. */
    public static class Promotion implements Serializable {
        public String Title;
    }

    /** The first page of the goods' comments. */
    public static class Comments implements Serializable {
        private int TotalCount;
        private List<Comment> List;

        public int getTotalCount() {
            return TotalCount;
        }

        public List<Comment> getList() {
            return List;
        }
    }

    public static class Comment implements Serializable {
        private String FaceImg;
        private String NickName;
        private String Content;
        private String ReplyContent;
        private Date CreateTime;

        public String getFaceImg() {
            return FaceImg;
        }

        public String getNickName() {
            return NickName;
        }

        public String getContent() {
            return Content;
        }

        public String getReplyContent() {
            return ReplyContent;
        }

        public Date getCreateTime() {
            return CreateTime;
        }
    }
}
