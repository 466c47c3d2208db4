/*
 * Serializable profile of one user as exchanged with the server, holding identity, account, store,
 * bank and role fields; SessionManager stores it as JSON. compareTo orders users by index and then
 * userId, equals matches on userId, and the is... helpers read int flags in which 1 means true.
 */
package com.obdenix.uubaoku.model;

import com.obdenix.uubaoku.model.uu.Interest;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable, Comparable {

  public String userId;
  public long zoneId;		//小区id
  public String userName;
  public String memberName;
  public String mobile;
  public String qrCode;
  public String payPwd;
  public String loginPwd;
  public long groupId;
  public String groupName;
  public String token;
  public String token1;
  public String realName;
  public int sex;
  /**
   * First sort key in compareTo; a null index sorts before any non-null one.
   */
  public String index;
  public String userIcon;
  public String cover;
  public long distance;
  public float balance;
  public float commission;
  public float balanceFrozen;
  public String bankCard;
  public String bankName;
  public long bankID;
  public long bankLocateProvince;
  public String bankLocateProvinceName;
  public long bankLocateCity;
  public String bankLocateCityName;
  public String taobaoAccount;
  public long integral; //积分
  public float dividendIndex;
  public long integralFrozen;
  public int isSupplier; //是否供应商
  public int isSetPayPwd;
  public int isDistributor; //是否合作商
  public long stepNum; //今日行走的步数
  public int winsNum;
  public int supplierDegree;  //供应商等级
  public String supplierDegreeName;
  public int distributorDegree; //合作商等级
  public String distributorDegreeName;
  public boolean isRealNamed; //是否实名认证
  public int IsXiuke; //是否秀客
  public String BankBgimage;
  public String BankIcon;
  public String Bucket;
  public String BucketAddress;
  public String Endpoint;
  public String AccessKeySecret;
  public String AccessKeyId;
  public int XiukeType; //秀客类型
  public int IsCanYin;
  public String QrcodeUrl; //二维码地址
  public String ProvinceName; //店铺地址
  public String CityName; //店铺地址
  public String CountyName; //店铺地址
  public String Province;
  public String City;
  public String County;
  public String navSite;
  public List<Interest> interestList;
  public String DistributorDegreeIcon;
  public String WelcomeTips;
  public String CardID;
  public String CardImg;
  public String CardImg2;
  public String CardImg3;
  public String RealName;
  public boolean applyingDistributer;
  public boolean applyingSupplier;
  public String refuseDistributorReason;
  public String refuseSupplierReason;
  public int isYouTaoKe;
  public int IsSpreader; // 是否是推广员分销商
  public String SpreadRefuseReason; // 推广员被拒绝的原因
  public int UserRole; //角色：老板，员工
  public String PowerType;
  public String ManagerID;
  public int IsXiukeInfoCompelete; //用户是否完善秀客资料
  public int IsNewUser;
  public String Signature;
  public int QuanId;
  public long parentID;
  public int CouponCount;
  public int IsSysXiuke; //是否是系统自有秀客（0：否 1是）
  public String FollowXiukeId;
  public int IsAutoWithDraw;
  public int IsAuthenticate;
  public int IsMatchData; //该秀客是否完善信息（0否，1是）
  public int IsQuanZhu;
  public int AutoBuyNoPwd;
  public String TemplateNo;
  public String birthday;
  public String IsAllowedSearch;
  public String ZhenYouCode;
  public String IsSignInRemind;
  public int IsSetLoginPassword;
  public int IsSuperVip;
  public int IsSupermarket;
  public int hasSetPasswordProtectionQuestion;//是否保密设置 1.有保密设置隐患
  public int MianDanCouponCount;
  public int IsSpreadShop;

  /**
   * Null or non-User arguments give -1. Indexes "A" and "B" give a negative result; equal or
   * both-null indexes fall through to string order of userId, so ids "10" and "9" give a negative
   * result. userId must be non-null once that step is reached.
   */
  @Override
  public int compareTo(Object o) {
    if (null == o){
      return -1;
    } if(o instanceof User){
      User u = (User)o;
      if (this.index == null){
        if (u.index != null){
          return -1;
        }
      } else if (u.index == null){
        return 1;
      }
      int retCode = 0;
      retCode = this.index == null ? 0 : this.index.compareTo(u.index);
      if (retCode != 0){
        return retCode;
      }

      return this.userId.compareTo(u.userId);
    }

    return  -1;
  }

  /**
   * True only when IsCanYin is 1.
   */
  public boolean isCanYinType() {
    return IsCanYin == 1;
  }

  /**
   * True only when IsXiuke is 1.
   */
  public boolean isXiuKe() {
    return IsXiuke == 1;
  }

  /**
   * UserRole 1 counts as boss; any other value does not.
   */
  public boolean isBoss() {
    return UserRole == 1;
  }

  /**
   * Matches when both userIds are the same reference or equal strings; if this userId is null and
   * the other is not, equals throws NullPointerException.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj instanceof User) {
      return userId == ((User) obj).userId || userId.equals(((User) obj).userId);
    }
    return super.equals(obj);
  }

  /**
   * Returns 1 for every user.
   */
  public int getItemType(){
    return 1;
  }

}
