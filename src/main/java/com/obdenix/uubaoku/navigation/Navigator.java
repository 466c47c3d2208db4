/*
 * Starts the main screen, goods-detail screens and shop screen from code that may have no Activity
 * at hand. Each method builds an explicit intent on an application-level context, sets
 * FLAG_ACTIVITY_NEW_TASK because the platform requires it when an activity is started from outside
 * an Activity context, and passes extras under fixed string keys.
 */
package com.obdenix.uubaoku.navigation;

import android.content.Intent;

import com.obdenix.oss.core.util.ContextHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.OnesOwnShopActivity;
import com.obdenix.uubaoku.module.goods.activity.BackMoneyGoodsDetailActivity;
import com.obdenix.uubaoku.module.goods.activity.NewGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;

/**
 * 页面跳转工具类
 */
public class Navigator {

    /**
     * 跳转到首页
     */
    public static void openMainActivity(String xiukeId) {
        // Unlike the other methods, this one takes its context from ContextHolder.
        Intent intent = new Intent(ContextHolder.getContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("xiukeid", xiukeId);
        intent.putExtra("position", 0);
        // The static AppConfig flags are set before startActivity, so they are already in place
        // when MainActivity is created.
        AppConfig.openFirst = 1;
        AppConfig.SJ = 1;
        ContextHolder.getContext().startActivity(intent);
    }

    /**
     * 跳转到商品详情页
     */
    public static void openGoodsDetail(UUGoods goods) {
        Intent intent = new Intent(App.getContext(), NewGoodsDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Goods travel as an intent extra, so UUGoods must be Serializable or Parcelable for this
        // overload to exist.
        intent.putExtra("uugoods", goods);
        App.getContext().startActivity(intent);
    }

    /**
     * 带秀客ID的商品详情跳转
     */
    public static void openGoodsDetailWithXiuke(String xiukeId, UUGoods goods) {
        Intent intent = new Intent(App.getContext(), NewGoodsDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("xiukeid", xiukeId);
        intent.putExtra("uugoods", goods);
        App.getContext().startActivity(intent);
    }

    /**
     * 跳转到返利商品详情页
     */
    public static void openBackMoneyGoodsDetail(String goodsId) {
        Intent intent = new Intent(App.getContext(), BackMoneyGoodsDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only the id string is passed; the detail screen receives no goods object.
        intent.putExtra("id", goodsId);
        App.getContext().startActivity(intent);
    }

    /**
     * 跳转到店铺首页（无导航信息）
     */
    public static void openShop(String shopId) {
        // Delegates entirely to the shop activity's static starter with 0 and null for its last
        // two arguments.
        OnesOwnShopActivity.start2(App.getContext(), shopId, 0, null);
    }

}
