/*
 * Collects the app's fixed codes as nested enums, each constant pairing an integer code, read with
 * value(), with a Chinese display label, read with desc(). ShippingMode, PayType, RefundType,
 * WithdrawStatus, OrderType and OrderGoodsStatus also offer a static parse that turns an integer
 * back into a constant; the first five throw IllegalArgumentException on an unknown code, while
 * OrderGoodsStatus returns Invalid. Order.getStatus compares raw int fields against value(), so
 * changing a number here changes how stored data is read. Within this package the simple name Enum
 * refers to this class, not java.lang.Enum.
 */
package com.obdenix.uubaoku.model.uu;

public class Enum {

    /**
     * Codes 0 and 1; there is no parse, so turning an int back into a Sex means scanning values()
     * for a matching value().
     */
    public enum Sex {
        Male(0, "男"),
        Female(1, "女");

        /**
         * value and desc are set once in the constructor and afterwards only read through the
         * accessors.
         */
        private int value;
        private String desc;

        Sex(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        /**
         * Returns the numeric code; Female.value() is 1 and Male.value() is 0.
         */
        public int value() {
            return value;
        }

        public String desc() {
            return desc;
        }
    }

    public enum ShippingMode {
        Express(1, "普通快递"),
        OwnTake(2, "自提");

        private int value;
        private String desc;

        ShippingMode(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int value() {
            return value;
        }

        public String desc() {
            return desc;
        }

        /**
         * Reverses value(): 1 gives Express and 2 gives OwnTake; any other int, including 0,
         * throws IllegalArgumentException, so callers handling server data must catch it or check
         * first.
         */
        public static ShippingMode parse(int i) {
            switch (i) {
                case 1:
                    return Express;
                case 2:
                    return OwnTake;
                default:
                    throw new IllegalArgumentException("invalid ShippingMode value " + i);
            }
        }
    }

    /**
     * Codes run 0 to 7 without gaps in declaration order, so value() equals ordinal() here. Code 0
     * (Unknown) carries a prize-order label rather than a payment method.
     */
    public enum PayType {
        Unknown(0, "中奖订单"),
        Balance(1, "囤货金支付"),
        Integral(2, "优点支付"),
        BalanceAndIntegral(3, "囤货金优点支付"),
        Online(4, "在线支付"),
        FreeTicket(5, "免单券支付"),
        Postselection(6, "后选金支付"),
        BalancePostselection(7, "囤货金后选金支付");

        private int value;
        private String desc;

        PayType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int value() {
            return value;
        }

        public String desc() {
            return desc;
        }

        /**
         * Example: parse(3) returns BalanceAndIntegral, while parse(8) or parse(-1) throws
         * IllegalArgumentException.
         */
        public static PayType parse(int i) {
            switch (i) {
                case 0:
                    return Unknown;
                case 1:
                    return Balance;
                case 2:
                    return Integral;
                case 3:
                    return BalanceAndIntegral;
                case 4:
                    return Online;
                case 5:
                    return FreeTicket;
                case 6:
                    return Postselection;
                case 7:
                    return BalancePostselection;
                default:
                    throw new IllegalArgumentException("invalid PayType value " + i);
            }
        }
    }

    public enum RefundType {
        Refund(0, "退款"),
        Return(1, "退货");

        private int value;
        private String desc;

        RefundType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int value() {
            return value;
        }

        public String desc() {
            return desc;
        }

        /**
         * Only 0 and 1 are accepted; parse(2) throws IllegalArgumentException.
         */
        public static RefundType parse(int i) {
            switch (i) {
                case 0:
                    return Refund;
                case 1:
                    return Return;
                default:
                    throw new IllegalArgumentException("invalid RefundType value " + i);
            }
        }
    }

    /**
     * Withdrawal states 0 to 2, from pending review to succeeded or failed.
     */
    public enum WithdrawStatus {
        Applying(0, "审核中"),
        Succeeded(1, "提现成功"),
        Failed(2, "提现失败");

        private int value;
        private String desc;

        WithdrawStatus(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int value() {
            return value;
        }

        public String desc() {
            return desc;
        }

        /**
         * Codes outside 0 to 2 throw IllegalArgumentException.
         */
        public static WithdrawStatus parse(int i) {
            switch (i) {
                case 0:
                    return Applying;
                case 1:
                    return Succeeded;
                case 2:
                    return Failed;
                default:
                    throw new IllegalArgumentException("invalid WithdrawStatus value " + i);
            }
        }
    }

    /**
     * Declaration order differs from code order: Select is 2, Special 1, Rush 3 and Lucky 4, so
     * Select has ordinal() 0 but value() 2; persist and send value(), not ordinal(). There is no
     * parse.
     */
    public enum GroupType {
        Select(2, "精选团"),
        Special(1, "特价团"),
        Lucky(4, "幸运团"),
        Rush(3, "暴抢团");

        private int value;
        private String desc;

        GroupType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int value() {
            return value;
        }

        public String desc() {
            return desc;
        }
    }

    /**
     * Codes are sparse: 1 to 10, then 13, 16 and 22, so values such as 11 or 14 match no constant,
     * and there is no parse.
     */
    public enum CodeType {
        Register(1, "注册"),
        SetLoginPwd(2, "设置登陆密码"),
        SetPayPwd(3, "设置支付密码"),
        BindBankCard(4, "绑定银行卡"),
        BindIdCard(5, "绑定身份证"),
        BindEmail(6, "绑定邮箱"),
        ModifyPass(7, "修改登录密码"),
        ModifyLoginPass(8, "修改支付密码"),
        SetPwdProtection(9, "设置密保问题"),
        SetMobile(10, "修改手机号码"),
        BindMobile(13, "绑定手机号码"),
        GHSPhone(16, "供货商"),
        AddStaff(22,"秀客添加员工");

        private int value;
        private String desc;

        CodeType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int value() {
            return value;
        }

        public String desc() {
            return desc;
        }
    }

    /**
     * Shares the constant names Express and OwnTake and their codes 1 and 2 with ShippingMode, and
     * adds code 3; qualify references with the enum name to keep the two apart.
     */
    public enum DeliveryType {
        Express(1, "收货地址"),
        OwnTake(2, "自提"),
        ExpressTemp(3, "派单");

        private int value;
        private String desc;

        DeliveryType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int value() {
            return value;
        }

        public String desc() {
            return desc;
        }
    }

    /**
     * Codes 0 to 4 in declaration order; OneBuy shares its prize-order label with PayType.Unknown.
     */
    public enum OrderType {
        Member(0, "会员订单"),
        Distributor(1, "分销订单"),
        Promotion(2, "活动订单"),
        OneBuy(3, "中奖订单"),
        GroupBuy(4, "团购订单");

        private int value;
        private String desc;

        OrderType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int value() {
            return value;
        }

        public String desc() {
            return desc;
        }

        /**
         * Accepts 0 to 4; any other int throws IllegalArgumentException.
         */
        public static OrderType parse(int i) {
            switch (i) {
                case 0:
                    return Member;
                case 1:
                    return Distributor;
                case 2:
                    return Promotion;
                case 3:
                    return OneBuy;
                case 4:
                    return GroupBuy;
                default:
                    throw new IllegalArgumentException("invalid OrderType value " + i);
            }
        }
    }

    /**
     * Codes 0 to 2; Order.getStatus only tests for NotPaid and treats any other value the same as
     * Paid.
     */
    public enum PayStatus {
        NotPaid(0, "未付款"),
        Paid(1, "已付款"),
        Refunded(2, "已退款");

        private int value;
        private String desc;

        PayStatus(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int value() {
            return value;
        }

        public String desc() {
            return desc;
        }
    }

    /**
     * Codes skip 3: -1, 0, 1, 2, 4, 5, 6. Order.getStatus maps each of these to a label and
     * returns null for any other code, 3 included.
     */
    public enum OrderStatus {
        Canceled(-1, "取消"),
        Normal(0, "正常"),
        Closed(1, "关闭"),
        Finished(2, "完成"),
        GroupFailed(4, "拼团失败"),
        GroupContinuing(5, "拼团中"),
        GroupSucceed(6, "拼团成功");

        private int value;
        private String desc;

        OrderStatus(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int value() {
            return value;
        }

        public String desc() {
            return desc;
        }
    }

    /**
     * Codes 0 to 3 in declaration order; no parse.
     */
    public enum GroupOrderStatusLucky {
        Continuing(0, "进行中"),
        Opening(1, "等待揭晓"),
        Opened(2, "已揭晓"),

        Abandoned(3, "弃团");

        private int value;
        private String desc;

        GroupOrderStatusLucky(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int value() {
            return value;
        }

        public String desc() {
            return desc;
        }
    }

    /**
     * Invalid has code 0 and Canceled -1, so declaration order does not follow the codes.
     */
    public enum OrderGoodsStatus {
        Invalid(0, "状态错误"),///无效状态
        Canceled(-1, "申请已撤销"),///申请已撤销
        Refunding(1, "申请处理中"),///申请退货/退款处理中
        RefundingRefused(2, "拒绝退款"),///拒绝退款
        RefundingAgreed(3, "同意退款"),///同意退款
        Returning(4, "退货处理中"),///退货处理中
        ReturningAgreed(5, "同意退货"),///同意退货
        ReturningRefused(6, "拒绝退货"),///拒绝退货
        ReturningWaiting(7, "等待商家收货"),///等待商家收货
        ReturningFinished(8, "退货完成"),///退货完成
        ReturningRefusedReceive(9, "拒绝收货");///拒绝收货

        private int value;
        private String desc;

        OrderGoodsStatus(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int value() {
            return value;
        }

        public String desc() {
            return desc;
        }

        /**
         * Never throws: any code not listed, such as 10 or -2, returns Invalid, and so does 0,
         * which is Invalid's own code; callers therefore cannot tell a real 0 from an unknown
         * value.
         */
        public static OrderGoodsStatus parse(int i) {
            switch (i) {
                case -1:
                    return Canceled;
                case 1:
                    return Refunding;
                case 2:
                    return RefundingRefused;
                case 3:
                    return RefundingAgreed;
                case 4:
                    return Returning;
                case 5:
                    return ReturningAgreed;
                case 6:
                    return ReturningRefused;
                case 7:
                    return ReturningWaiting;
                case 8:
                    return ReturningFinished;
                case 9:
                    return ReturningRefusedReceive;
                default:
                    return Invalid;
            }
        }
    }

    /**
     * Codes 1 to 11 and 13 to 17; no constant uses 12, and there is no parse.
     */
    public enum FileType
    {
        Avatar(1, "头像"),
        IdCard(2, "身份证"),
        MomentCover(3, "朋友圈封面"),
        OrderReturn(4, "退款/退货"),
        OrderComment(5, "评论"),
        GHSIDSHENQING(6, "供货商申请"),
        GHSIDFABU(7, "供货商发布"),
        MFSY(8, "免费试用"),
        StatisticsStep(9, "计步赚背景图片"),
        LotteryImag(10,"彩票图片"),
        lotteryBusinessLicense(11,"彩票站营业执照"),
        XiukeLicense(13,"秀商营业执照"),
        XiukeLicense1(14,"秀商食品经营许可证"),
        XiukeDPTB(15,"秀商店铺图标"),
        XiukeDPHJ(16,"秀商店铺环境"),
        XiukeLOGO(17,"秀商logo");


        private int value;
        private String desc;

        FileType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int value() {
            return value;
        }

        public String desc() {
            return desc;
        }
    }
}
