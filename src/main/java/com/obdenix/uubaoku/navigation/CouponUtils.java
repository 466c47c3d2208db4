/*
 * Derives coupon-picker summaries from lists of Coupon objects using two flags on each: disabled
 * and selected. Only coupons that are not disabled count as usable, and only usable coupons that
 * are also selected add to totals, id strings and the shown discount. The show methods combine the
 * selection check, usable count and discount text to set a TextView's text and color. The limit
 * variants cap the discount at a given amount; getCombinedDiscount caps only its first list.
 */
package com.obdenix.uubaoku.navigation;

import android.graphics.Color;
import android.widget.TextView;

import com.obdenix.uubaoku.module.catering.model.Coupon;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券工具类
 */
public class CouponUtils {

    /**
     * 是否有可用优惠券
     */
    public static boolean hasUsableCoupons(List<Coupon> coupons) {
        return countUsableCoupons(coupons) > 0;
    }

    /**
     * A null list counts as zero usable coupons.
     */
    public static int countUsableCoupons(List<Coupon> coupons) {
        if (coupons == null) return 0;
        int count = 0;
        for (Coupon coupon : coupons) {
            if (!coupon.isIsDisable()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 获取可用优惠券列表
     */
    public static ArrayList<Coupon> getUsableCoupons(List<Coupon> coupons) {
        ArrayList<Coupon> usableCoupons = new ArrayList<>();
        for (Coupon coupon : coupons) {
            if (!coupon.isIsDisable()) {
                usableCoupons.add(coupon);
            }
        }
        return usableCoupons;
    }

    /**
     * 获取不可用优惠券列表
     */
    public static ArrayList<Coupon> getDisabledCoupons(List<Coupon> coupons) {
        ArrayList<Coupon> disabledCoupons = new ArrayList<>();
        for (Coupon coupon : coupons) {
            if (coupon.isIsDisable()) {
                disabledCoupons.add(coupon);
            }
        }
        return disabledCoupons;
    }

    /**
     * 获取已选中优惠券总面值的显示文本
     */
    public static String getDiscountText(List<Coupon> coupons) {
        // The double is concatenated as is: selected face values 10 and 5 give "-¥ 15.0".
        double discount = sumSelectedFaceValue(coupons);
        if (discount > 0) {
            return "-¥ " + discount;
        }
        return "暂无可用";
    }

    /**
     * 获取已选中优惠券总面值的显示文本（不超过上限金额）
     *
     * @param coupons    已选优惠券列表
     * @param limitPrice 优惠金额上限
     * @return 格式化的优惠文本
     */
    public static String getDiscountTextWithLimit(List<Coupon> coupons, double limitPrice) {
        double discount = sumSelectedFaceValue(coupons);

        if (discount > 0) {
            // At or above the cap the cap is shown: selected 30 with limit 20 gives "-¥ 20.0",
            // while selected 15 gives "-¥ 15.0".
            if (discount >= limitPrice) {
                return "-¥ " + limitPrice;
            } else {
                return "-¥ " + discount;
            }
        }
        return "暂无可用";
    }

    /**
     * 计算已选中优惠券的总面值
     */
    public static double sumSelectedFaceValue(List<Coupon> coupons) {
        // A coupon that is selected but disabled adds nothing, so a leftover selection on a
        // disabled coupon does not change the total.
        double discount = 0;
        for (Coupon coupon : coupons) {
            if (!coupon.isIsDisable() && coupon.isIsSelected()) {
                discount += coupon.getFaceValue();
            }
        }
        return discount;
    }

    /**
     * 计算两组优惠券的组合优惠金额，第一组的金额不超过上限
     */
    public static double getCombinedDiscount(List<Coupon> coupons1, List<Coupon> coupons2, double limitPrice) {
        double discount = 0;

        // Either list may be null and then adds nothing.
        if (coupons1 != null) {
            for (Coupon coupon : coupons1) {
                if (!coupon.isIsDisable() && coupon.isIsSelected()) {
                    discount += coupon.getFaceValue();
                }
            }
        }

        // The cap applies only to the first list's sum and is checked before the second list is
        // added: first 30, limit 20, second 5 gives 25.
        if (discount >= limitPrice) {
            discount = limitPrice;
        }

        if (coupons2 != null) {
            for (Coupon coupon : coupons2) {
                if (!coupon.isIsDisable() && coupon.isIsSelected()) {
                    discount += coupon.getFaceValue();
                }
            }
        }

        return discount;
    }

    /**
     * 获取已选中的优惠券ID字符串
     */
    public static String getSelectedCouponIds(List<Coupon> coupons) {
        StringBuffer couponIds = new StringBuffer();
        for (Coupon coupon : coupons) {
            if (!coupon.isIsDisable() && coupon.isIsSelected()) {
                // Each id is written with a leading comma, and the first comma is removed below:
                // ids 7 and 9 give "7,9".
                couponIds.append("," + coupon.getCouponId());
            }
        }
        couponIds.toString();
        if (couponIds.length() > 0) {
            // substring(1) drops the leading comma; with nothing selected the buffer is empty and
            // an empty string is returned.
            return couponIds.toString().substring(1);
        }
        return "";
    }

    /**
     * 获取选中优惠券的第一个ID
     */
    public static long getFirstSelectedCouponId(List<Coupon> coupons) {
        // Returns the first match in list order, or 0 when no usable coupon is selected.
        for (Coupon coupon : coupons) {
            if (!coupon.isIsDisable() && coupon.isIsSelected()) {
                return coupon.getCouponId();
            }
        }
        return 0;
    }

    /**
     * 判断是否有已选中的可用优惠券
     */
    public static boolean hasSelectedCoupon(List<Coupon> coupons) {
        if (coupons == null) return false;
        for (Coupon coupon : coupons) {
            if (!coupon.isIsDisable() && coupon.isIsSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 显示优惠券摘要到TextView
     */
    public static void showCouponSummary(List<Coupon> coupons, TextView tvView) {
        // Priority: a selected coupon shows the discount, otherwise the usable count with a
        // suffix, otherwise the placeholder; the first two are red and the last gray. A null list
        // passes both checks to the placeholder.
        if (hasSelectedCoupon(coupons)) {
            tvView.setText(getDiscountText(coupons));
            tvView.setTextColor(Color.parseColor("#EB544D"));
        } else if (hasUsableCoupons(coupons)) {
            tvView.setText(countUsableCoupons(coupons) + "张可用");
            tvView.setTextColor(Color.parseColor("#EB544D"));
        } else {
            tvView.setText("暂无可用");
            tvView.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * 显示优惠券摘要到TextView（优惠金额不超过上限，上限为0时显示暂无可用）
     */
    public static void showCouponSummaryWithLimit(List<Coupon> coupons, TextView tvView, double limitPrice) {
        // A zero limit shows the gray placeholder whatever is selected or usable; any other limit
        // follows the same order as showCouponSummary with a capped discount.
        if (limitPrice != 0) {
            if (hasSelectedCoupon(coupons)) {
                tvView.setText(getDiscountTextWithLimit(coupons, limitPrice));
                tvView.setTextColor(Color.parseColor("#EB544D"));
            } else if (hasUsableCoupons(coupons)) {
                tvView.setText(countUsableCoupons(coupons) + "张可用");
                tvView.setTextColor(Color.parseColor("#EB544D"));
            } else {
                tvView.setText("暂无可用");
                tvView.setTextColor(Color.parseColor("#999999"));
            }
        } else {
            tvView.setText("暂无可用");
            tvView.setTextColor(Color.parseColor("#999999"));
        }
    }
}
