/*
 * Turns a user record into an app-side User by merging it with the app's current user,
 * App.getInstance().user. Numeric and flag fields default to the current user's values when one
 * exists, and the selectState argument picks one group of them to take from this record instead.
 * String fields, and the interest list, take this record's value when it is present and otherwise
 * fall back to the current user's value, or null when there is no current user. A few flags are
 * worked out from this record alone, such as whether a distributor or supplier application is
 * pending and whether the user is real-named.
 */
package com.obdenix.uubaoku.model.uu;

import android.text.TextUtils;

import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.User;

import java.io.Serializable;
import java.util.List;

/**
 * Record of one user's profile, wallet, role and storage fields; its only behaviour is convert,
 * which maps these capitalised fields onto differently named User fields, such as IsSetPayPassword
 * onto isSetPayPwd and IndexLetter onto index.
 */
public class UUUser implements Serializable {


    /**
     * RealName : 真实姓名
     * CardID : 身份证号码
     * CardImg : 身份证图片(正)
     * CardImg2 : 身份证图片(反)
     * CardImg3 : 手持身份证
     * bankID : 开户行
     * bankLocateProvince : 所在地--省份
     * bankLocateCity : 所在地--城市
     * bankName : 受益人
     * TaobaoAccount : 淘宝账号
     * Signature : 个性签名
     * IsAllowedSearch : 是否允许用户搜索到
     * QrcodeUrl : 二维码图片
     * QRcode : 	二维码地址
     * balance : 我的钱包
     * Integral : 我的积分
     * IsMatchData: 是否需要完善资料
     * IsSetPayPassword :是否设置了支付密码：1：已设置；2未设置
     * IsSetLoginPassword:是否设置了登陆密码：1：已设置；2未设置
     */

    public float Balance;
    /**
     * Together with Balance, Integral, IntegralFrozen, IsSetPayPassword, IsSetLoginPassword and
     * HasSetPasswordProtectionQuestion, these form the group that convert copies from this record
     * only when selectState is 4; for any other state the current user's values win.
     */
    public float BalanceFrozen;
    public long Integral;
    public long IntegralFrozen;
    public int IsSetPayPassword;
    public int IsSetLoginPassword;
    public String RealName;
    public String CardID;
    public String CardImg;
    public String CardImg2;
    public String CardImg3;
    /**
     * The numeric bank fields BankID, BankLocateProvince and BankLocateCity are taken from this
     * record only when selectState is 2, while BankCard and the province and city names are
     * strings that follow the empty-string fallback in every state.
     */
    public long BankID;
    public String BankCard;
    public long BankLocateProvince;
    public String BankLocateProvinceName;
    public long BankLocateCity;
    public String BankLocateCityName;
    public String BankName;
    public String TaobaoAccount;
    public List<String> Imgs;
    public String IndexLetter;
    /**
     * convert falls back to the current user's list only when this is null, so an empty list here
     * replaces the current user's interests.
     */
    public List<Interest> InterestList;
    public String AppMyBackGroundImgUrl;
    /**
     * Commission : 我的佣金
     * DividendIndex : 我的分红指数
     */

    public float Commission;
    /**
     * Commission and DividendIndex belong to no selectState group; convert keeps the current
     * user's value whenever one exists.
     */
    public float DividendIndex;
    /**
     * IsMatchData and IsSupermarket, along with IsSysXiuke and IsNewUser, are the group taken from
     * this record when selectState is 0.
     */
    public int IsMatchData;
    public int IsSupermarket;

    public String Mobile;
    public String Birthday;


    /**
     * FaceImg : 用户头像
     * NickName : 昵称 | 设计公司名称
     * IsSignInRemind : 是否开启签到提醒
     * Province : 地区-省
     * City : 地区-市
     * County : 地区-县
     */

    public String FaceImg;
    public String NickName;
    /**
     * Held as a string rather than a number, so in convert an empty value falls back to the
     * current user's value instead of overriding it.
     */
    public String IsSignInRemind;
    public String Province;
    public String City;
    public String County;
    public String QrcodeUrl;
    public String QRcode;
    public String Signature;
    public String IsAllowedSearch;
    /**
     * IsSpreader : 是否是推广大使:0不是;1是;2申请中;3已驳回
     * SpreadRefuseReason : 拒绝原因
     * IsSpreadShop : 是否是推广大使合作店铺:0不是;2申请中;3已驳回
     */

    public int IsSpreader;
    /**
     * Unlike the distributor and supplier refusal reasons, this one is not gated by IsSpreader; a
     * non-empty value is always copied, and an empty one falls back.
     */
    public String SpreadRefuseReason;
    public int IsSpreadShop;
    public String TemplateNo;
    public int IsXiukeInfoCompelete;
    public int UserRole;
    public int HasSetPasswordProtectionQuestion;
    /**
     * IsDistributor : 是否是分销商:1是;0不是;2申请中;3已驳回
     * RefuseDistributorReason : 分销商-拒绝原因
     * DistributorDegree : 分销商等级
     * DistributorDegreeName : 名称
     */

    public int IsDistributor;
    /**
     * convert copies this only when IsDistributor is 3, and otherwise sets null without falling
     * back to the current user.
     */
    public String RefuseDistributorReason;
    /**
     * DistributorDegree and SupplierDegree are in the selectState 1 group, while their names fall
     * back like other strings.
     */
    public int DistributorDegree;
    public String DistributorDegreeName;
    public String DistributorDegreeIcon;
    public int SupplierDegree;
    public String SupplierDegreeName;
    /**
     * Copied by convert only when IsSupplier is 3; any other status gives null.
     */
    public String RefuseSupplierReason;
    public int RecomendDegree;
    public String RecomendDegreeName;
    /**
     * An empty UserId keeps the current user's id, so a partial record never clears it.
     */
    public String UserId;
    public String token;
    public String token1;
    public String PhoneUserName;
    public String UserName;
    public String PayPwd;
    public String LoginPwd;
    public int IsSysXiuke;
    public int IsNewUser;
    public int IsAutoWithDraw;//是否允许自动提现0不允许，1允许
    public int IsCanYin;
    public int XiukeType;
    public int IsSupplier;
    public int IsYouTaoKe;
    public int QuanId;
    public int IsQuanZhu;
    public int IsXiuke;
    public String FollowXiukeId;
    public int AutoBuyNoPwd;
    public int IsSuperVip;
    /**
     * NavSite : 所在地
     */

    public String NavSite;
    /**
     * ProvinceName : 所在地-省
     * CityName : 所在地City
     * CountyName : 所在地-县
     */

    public String ProvinceName;
    public String CityName;
    public String CountyName;
    /**
     * Mapped to user.sex and taken from this record only when selectState is 1, the group that
     * also holds the role, spreader, distributor, supplier, ParentID, circle and VIP fields.
     */
    public int Sex;

    /**
     * These storage settings are plain strings merged with the same empty-string fallback as the
     * profile fields, regardless of selectState.
     */
    public String AccessKeyId;
    public String AccessKeySecret;
    public String Endpoint;
    public String Bucket;
    public String BucketAddress;
    /**
     * ParentID : 上级ID
     * WelcomeTips : 欢迎语
     * BankIcon : 银行图标
     * BankBgimage : 开户行背景图片
     * IsFriend : 是不是好友
     */

    public long ParentID;
    public String WelcomeTips;
    public String BankIcon;
    public String BankBgimage;
    public boolean IsFriend;
    /**
     * The only field of the selectState 3 group.
     */
    public int IsAuthenticate;

    /**
     * CouponCount and MianDanCouponCount are the selectState 6 group; no branch handles 5, so a
     * value of 5 keeps every grouped field from the current user.
     */
    public int CouponCount;
    public int MianDanCouponCount;

    /**
     * ZhenYouCode : 是否正版推客：0未知；5正版；6非正版
     */

    public String ZhenYouCode;

    /**
     * Builds a new User in three passes: grouped numeric fields defaulted from the current user,
     * then the group chosen by selectState overwritten from this record, then string and derived
     * fields resolved with fallbacks; selectState values other than 0, 1, 2, 3, 4 and 6 skip the
     * second pass.
     */
    public User convert(int selectState) {
        User user = new User();
        // First pass: when no user is logged in the record's own value is used, so with no current
        // user every field ends up from this record whatever selectState is.
        user.IsSysXiuke = App.getInstance().user == null ? IsSysXiuke : App.getInstance().user.IsSysXiuke;
        user.IsNewUser = App.getInstance().user == null ? IsNewUser : App.getInstance().user.IsNewUser;
        user.IsMatchData = App.getInstance().user == null ? IsMatchData : App.getInstance().user.IsMatchData;
        user.IsSupermarket = App.getInstance().user == null ? IsSupermarket : App.getInstance().user.IsSupermarket;

        user.sex = App.getInstance().user == null ? Sex : App.getInstance().user.sex;
        user.IsAutoWithDraw = App.getInstance().user == null ? IsAutoWithDraw : App.getInstance().user.IsAutoWithDraw;
        user.IsCanYin = App.getInstance().user == null ? IsCanYin : App.getInstance().user.IsCanYin;
        user.UserRole = App.getInstance().user == null ? UserRole : App.getInstance().user.UserRole;
        user.XiukeType = App.getInstance().user == null ? XiukeType : App.getInstance().user.XiukeType;
        user.IsSpreader = App.getInstance().user == null ? IsSpreader : App.getInstance().user.IsSpreader;
        user.IsSpreadShop = App.getInstance().user == null ? IsSpreadShop : App.getInstance().user.IsSpreadShop;
        user.IsXiukeInfoCompelete = App.getInstance().user == null ? IsXiukeInfoCompelete : App.getInstance().user.IsXiukeInfoCompelete;
        user.isDistributor = App.getInstance().user == null ? IsDistributor : App.getInstance().user.isDistributor;
        user.isSupplier = App.getInstance().user == null ? IsSupplier : App.getInstance().user.isSupplier;
        user.parentID = App.getInstance().user == null ? ParentID : App.getInstance().user.parentID;
        user.isYouTaoKe = App.getInstance().user == null ? IsYouTaoKe : App.getInstance().user.isYouTaoKe;
        user.QuanId = App.getInstance().user == null ? QuanId : App.getInstance().user.QuanId;
        user.IsQuanZhu = App.getInstance().user == null ? IsQuanZhu : App.getInstance().user.IsQuanZhu;
        user.IsXiuke = App.getInstance().user == null ? IsXiuke : App.getInstance().user.IsXiuke;
        user.distributorDegree = App.getInstance().user == null ? DistributorDegree : App.getInstance().user.distributorDegree;
        user.supplierDegree = App.getInstance().user == null ? SupplierDegree : App.getInstance().user.supplierDegree;
        user.AutoBuyNoPwd = App.getInstance().user == null ? AutoBuyNoPwd : App.getInstance().user.AutoBuyNoPwd;
        user.IsSuperVip = App.getInstance().user == null ? IsSuperVip : App.getInstance().user.IsSuperVip;

        user.bankID = App.getInstance().user == null ? BankID : App.getInstance().user.bankID;
        user.bankLocateProvince = App.getInstance().user == null ? BankLocateProvince : App.getInstance().user.bankLocateProvince;
        user.bankLocateCity = App.getInstance().user == null ? BankLocateCity : App.getInstance().user.bankLocateCity;

        user.IsAuthenticate = App.getInstance().user == null ? IsAuthenticate : App.getInstance().user.IsAuthenticate;

        user.balance = App.getInstance().user == null ? Balance : App.getInstance().user.balance;
        user.balanceFrozen = App.getInstance().user == null ? BalanceFrozen : App.getInstance().user.balanceFrozen;
        user.integral = App.getInstance().user == null ? Integral : App.getInstance().user.integral;
        user.integralFrozen = App.getInstance().user == null ? IntegralFrozen : App.getInstance().user.integralFrozen;
        user.isSetPayPwd = App.getInstance().user == null ? IsSetPayPassword : App.getInstance().user.isSetPayPwd;
        user.IsSetLoginPassword = App.getInstance().user == null ? IsSetLoginPassword : App.getInstance().user.IsSetLoginPassword;
        user.hasSetPasswordProtectionQuestion = App.getInstance().user == null ? HasSetPasswordProtectionQuestion : App.getInstance().user.hasSetPasswordProtectionQuestion;

        user.CouponCount = App.getInstance().user == null ? CouponCount : App.getInstance().user.CouponCount;
        user.MianDanCouponCount = App.getInstance().user == null ? MianDanCouponCount : App.getInstance().user.MianDanCouponCount;

        // Second pass overrides just one group; for example with selectState 2, a current user
        // with bankID 7 and this record with BankID 9 gives bankID 9 while balance stays at the
        // current user's value.
        if (selectState == 0) {
            user.IsSysXiuke = IsSysXiuke;
            user.IsNewUser = IsNewUser;
            user.IsMatchData = IsMatchData;
            user.IsSupermarket = IsSupermarket;
        } else if (selectState == 1) {
            // Group 1 fields; note the case change in targets such as isDistributor, isSupplier
            // and parentID.
            user.sex = Sex;
            user.IsAutoWithDraw = IsAutoWithDraw;
            user.IsCanYin = IsCanYin;
            user.UserRole = UserRole;
            user.XiukeType = XiukeType;
            user.IsSpreader = IsSpreader;
            user.IsSpreadShop = IsSpreadShop;
            user.IsXiukeInfoCompelete = IsXiukeInfoCompelete;
            user.isDistributor = IsDistributor;
            user.isSupplier = IsSupplier;
            user.parentID = ParentID;
            user.isYouTaoKe = IsYouTaoKe;
            user.QuanId = QuanId;
            user.IsQuanZhu = IsQuanZhu;
            user.IsXiuke = IsXiuke;
            user.distributorDegree = DistributorDegree;
            user.supplierDegree = SupplierDegree;
            user.AutoBuyNoPwd = AutoBuyNoPwd;
            user.IsSuperVip = IsSuperVip;
        } else if (selectState == 2) {
            // Group 2 covers only the numeric bank ids; bank names and card numbers are handled by
            // the string fallback further down.
            user.bankID = BankID;
            user.bankLocateProvince = BankLocateProvince;
            user.bankLocateCity = BankLocateCity;
        } else if (selectState == 3) {
            user.IsAuthenticate = IsAuthenticate;
        } else if (selectState == 4) {
            // Group 4 covers wallet amounts and the password-status flags, so a screen that
            // refreshes the wallet passes 4 to take these from the server record.
            user.balance = Balance;
            user.balanceFrozen = BalanceFrozen;
            user.integral = Integral;
            user.integralFrozen = IntegralFrozen;
            user.isSetPayPwd = IsSetPayPassword;
            user.IsSetLoginPassword = IsSetLoginPassword;
            user.hasSetPasswordProtectionQuestion = HasSetPasswordProtectionQuestion;
        } else if (selectState == 6) {
            // Group 6 refreshes the two coupon counters.
            user.CouponCount = CouponCount;
            user.MianDanCouponCount = MianDanCouponCount;
        }
        // String rule: a non-empty value from this record wins, otherwise the current user's
        // value, otherwise null; for example NickName "" with a current userName "A" keeps "A",
        // while NickName "B" gives "B".
        user.userId = TextUtils.isEmpty(UserId) ? App.getInstance().user == null ? null : App.getInstance().user.userId : UserId;
        user.userName = TextUtils.isEmpty(NickName) ? App.getInstance().user == null ? null : App.getInstance().user.userName : NickName;
        user.memberName = TextUtils.isEmpty(UserName) ? App.getInstance().user == null ? null : App.getInstance().user.memberName : UserName;
        user.userIcon = TextUtils.isEmpty(FaceImg) ? App.getInstance().user == null ? null : App.getInstance().user.userIcon : FaceImg;
        user.loginPwd = TextUtils.isEmpty(LoginPwd) ? App.getInstance().user == null ? null : App.getInstance().user.loginPwd : LoginPwd;
        user.payPwd = TextUtils.isEmpty(PayPwd) ? App.getInstance().user == null ? null : App.getInstance().user.payPwd : PayPwd;
        user.mobile = TextUtils.isEmpty(Mobile) ? App.getInstance().user == null ? null : App.getInstance().user.mobile : Mobile;
        user.birthday = TextUtils.isEmpty(Birthday) ? App.getInstance().user == null ? null : App.getInstance().user.birthday : Birthday;
        user.realName = TextUtils.isEmpty(RealName) ? App.getInstance().user == null ? null : App.getInstance().user.realName : RealName;
        user.taobaoAccount = TextUtils.isEmpty(TaobaoAccount) ? App.getInstance().user == null ? null : App.getInstance().user.taobaoAccount : TaobaoAccount;
        // Uses a null check rather than TextUtils.isEmpty because this is a list.
        user.interestList = InterestList == null ? App.getInstance().user == null ? null : App.getInstance().user.interestList : InterestList;
        user.distributorDegreeName = TextUtils.isEmpty(DistributorDegreeName) ? App.getInstance().user == null ? null : App.getInstance().user.distributorDegreeName : DistributorDegreeName;
        // Derived only from this record's status: 2 means an application is pending, regardless of
        // the current user.
        user.applyingDistributer = IsDistributor == 2;
        // Status 3 means refused, and only then is the reason kept; any other status clears it to
        // null.
        user.refuseDistributorReason = IsDistributor == 3 ? RefuseDistributorReason : null;
        user.supplierDegreeName = TextUtils.isEmpty(SupplierDegreeName) ? App.getInstance().user == null ? null : App.getInstance().user.supplierDegreeName : SupplierDegreeName;
        // Supplier status follows the same codes as distributors here: 2 pending, 3 refused.
        user.applyingSupplier = IsSupplier == 2;
        user.refuseSupplierReason = IsSupplier == 3 ? RefuseSupplierReason : null;
        // Both branches of the inner comparison yield the current user's value (if equal,
        // Commission is that same value), so the result is this record's Commission only when no
        // user is logged in; dividendIndex below works the same way.
        user.commission = App.getInstance().user == null ? Commission : Commission == App.getInstance().user.commission ? Commission : App.getInstance().user.commission;
        user.dividendIndex = App.getInstance().user == null ? DividendIndex : DividendIndex == App.getInstance().user.dividendIndex ? DividendIndex : App.getInstance().user.dividendIndex;
        // Checks this record only, with no fallback: RealName "X" with an empty CardID gives false
        // even if CardID is then filled from the current user on the next line.
        user.isRealNamed = !(StringUtils.isEmpty((CharSequence) RealName) || StringUtils.isEmpty((CharSequence) CardID));

        // From here on each identity, bank, location and display string uses the same non-empty,
        // then current user, then null order.
        user.CardID = TextUtils.isEmpty(CardID) ? App.getInstance().user == null ? null : App.getInstance().user.CardID : CardID;
        user.CardImg = TextUtils.isEmpty(CardImg) ? App.getInstance().user == null ? null : App.getInstance().user.CardImg : CardImg;
        user.CardImg2 = TextUtils.isEmpty(CardImg2) ? App.getInstance().user == null ? null : App.getInstance().user.CardImg2 : CardImg2;
        user.CardImg3 = TextUtils.isEmpty(CardImg3) ? App.getInstance().user == null ? null : App.getInstance().user.CardImg3 : CardImg3;
        user.bankName = TextUtils.isEmpty(BankName) ? App.getInstance().user == null ? null : App.getInstance().user.bankName : BankName;
        user.bankCard = TextUtils.isEmpty(BankCard) ? App.getInstance().user == null ? null : App.getInstance().user.bankCard : BankCard;
        user.bankLocateProvinceName = TextUtils.isEmpty(BankLocateProvinceName) ? App.getInstance().user == null ? null : App.getInstance().user.bankLocateProvinceName : BankLocateProvinceName;
        user.bankLocateCityName = TextUtils.isEmpty(BankLocateCityName) ? App.getInstance().user == null ? null : App.getInstance().user.bankLocateCityName : BankLocateCityName;
        // IndexLetter is stored on the User as index.
        user.index = TextUtils.isEmpty(IndexLetter) ? App.getInstance().user == null ? null : App.getInstance().user.index : IndexLetter;

        // The background image URL becomes the User's cover, and QRcode becomes qrCode.
        user.cover = TextUtils.isEmpty(AppMyBackGroundImgUrl) ? App.getInstance().user == null ? null : App.getInstance().user.cover : AppMyBackGroundImgUrl;
        user.qrCode = TextUtils.isEmpty(QRcode) ? App.getInstance().user == null ? null : App.getInstance().user.qrCode : QRcode;
        user.navSite = TextUtils.isEmpty(NavSite) ? App.getInstance().user == null ? null : App.getInstance().user.navSite : NavSite;

        // Province, City and County and their Name counterparts are merged independently, so a
        // record can supply one without the other.
        user.ProvinceName = TextUtils.isEmpty(ProvinceName) ? App.getInstance().user == null ? null : App.getInstance().user.ProvinceName : ProvinceName;
        user.Province = TextUtils.isEmpty(Province) ? App.getInstance().user == null ? null : App.getInstance().user.Province : Province;
        user.City = TextUtils.isEmpty(City) ? App.getInstance().user == null ? null : App.getInstance().user.City : City;
        user.CityName = TextUtils.isEmpty(CityName) ? App.getInstance().user == null ? null : App.getInstance().user.CityName : CityName;
        user.County = TextUtils.isEmpty(County) ? App.getInstance().user == null ? null : App.getInstance().user.County : County;
        user.CountyName = TextUtils.isEmpty(CountyName) ? App.getInstance().user == null ? null : App.getInstance().user.CountyName : CountyName;

        // These flags are strings, so an empty value keeps the current user's setting rather than
        // turning it off.
        user.IsSignInRemind = TextUtils.isEmpty(IsSignInRemind) ? App.getInstance().user == null ? null : App.getInstance().user.IsSignInRemind : IsSignInRemind;
        user.QrcodeUrl = TextUtils.isEmpty(QrcodeUrl) ? App.getInstance().user == null ? null : App.getInstance().user.QrcodeUrl : QrcodeUrl;
        user.Signature = TextUtils.isEmpty(Signature) ? App.getInstance().user == null ? null : App.getInstance().user.Signature : Signature;
        user.IsAllowedSearch = TextUtils.isEmpty(IsAllowedSearch) ? App.getInstance().user == null ? null : App.getInstance().user.IsAllowedSearch : IsAllowedSearch;

        user.ZhenYouCode = TextUtils.isEmpty(ZhenYouCode) ? App.getInstance().user == null ? null : App.getInstance().user.ZhenYouCode : ZhenYouCode;
        user.SpreadRefuseReason = TextUtils.isEmpty(SpreadRefuseReason) ? App.getInstance().user == null ? null : App.getInstance().user.SpreadRefuseReason : SpreadRefuseReason;
        user.TemplateNo = TextUtils.isEmpty(TemplateNo) ? App.getInstance().user == null ? null : App.getInstance().user.TemplateNo : TemplateNo;
        user.FollowXiukeId = TextUtils.isEmpty(FollowXiukeId) ? App.getInstance().user == null ? null : App.getInstance().user.FollowXiukeId : FollowXiukeId;
        user.WelcomeTips = TextUtils.isEmpty(WelcomeTips) ? App.getInstance().user == null ? null : App.getInstance().user.WelcomeTips : WelcomeTips;
        user.BankIcon = TextUtils.isEmpty(BankIcon) ? App.getInstance().user == null ? null : App.getInstance().user.BankIcon : BankIcon;
        user.BankBgimage = TextUtils.isEmpty(BankBgimage) ? App.getInstance().user == null ? null : App.getInstance().user.BankBgimage : BankBgimage;
        user.AccessKeyId = TextUtils.isEmpty(AccessKeyId) ? App.getInstance().user == null ? null : App.getInstance().user.AccessKeyId : AccessKeyId;
        user.AccessKeySecret = TextUtils.isEmpty(AccessKeySecret) ? App.getInstance().user == null ? null : App.getInstance().user.AccessKeySecret : AccessKeySecret;
        user.Endpoint = TextUtils.isEmpty(Endpoint) ? App.getInstance().user == null ? null : App.getInstance().user.Endpoint : Endpoint;
        user.BucketAddress = TextUtils.isEmpty(BucketAddress) ? App.getInstance().user == null ? null : App.getInstance().user.BucketAddress : BucketAddress;
        user.Bucket = TextUtils.isEmpty(Bucket) ? App.getInstance().user == null ? null : App.getInstance().user.Bucket : Bucket;
        user.DistributorDegreeIcon = TextUtils.isEmpty(DistributorDegreeIcon) ? App.getInstance().user == null ? null : App.getInstance().user.DistributorDegreeIcon : DistributorDegreeIcon;

        // Tokens fall back too, so a profile response without a token keeps the session's existing
        // token.
        user.token = TextUtils.isEmpty(token) ? App.getInstance().user == null ? null : App.getInstance().user.token : token;
        user.token1 = TextUtils.isEmpty(token1) ? App.getInstance().user == null ? null : App.getInstance().user.token1 : token1;
        // Returns a fresh User; neither this record nor App.getInstance().user is modified.
        return user;
    }

}
