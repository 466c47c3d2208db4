/*
 * Connects the view fields of RecommendListAdapter.VHGood to the views of one inflated item
 * layout, and later releases them. The constructor looks up each id in the source view, checks its
 * class and stores it in the matching holder field. unbind drops the holder reference and nulls
 * every field the constructor set. ButterKnife.bind in the VHGood constructor creates this object,
 * so every field is filled before the adapter's bind code reads it.
 */
package com.obdenix.uubaoku.module.recommend.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class RecommendListAdapter$VHGood_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this object fills. unbind sets it to null, which marks the bindings as
     * released.
     */
    private RecommendListAdapter.VHGood holder;

    @UiThread
    public RecommendListAdapter$VHGood_ViewBinding(RecommendListAdapter.VHGood holder, View source) {
        this.holder = holder;

        // findRequiredViewAsType throws when the id is absent from source or the view is not of
        // the given class. The quoted text names the field in that error.
        holder.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", SquareImageView.class);
        holder.goods_name = Utils.findRequiredViewAsType(source, R.id.tet_item_rec_my_serve_name, "field 'goods_name'", TextView.class);
        holder.goods_title = Utils.findRequiredViewAsType(source, R.id.tet_item_rec_my_serve_title, "field 'goods_title'", TextView.class);
        holder.goods_price_z = Utils.findRequiredViewAsType(source, R.id.goods_price_z, "field 'goods_price_z'", TextView.class);
        holder.goods_price_x = Utils.findRequiredViewAsType(source, R.id.goods_price_x, "field 'goods_price_x'", TextView.class);
        // The layout id does not match the field name here, as with goods_name and goods_title.
        // The quoted text carries the field name, not the id.
        holder.img_addtocart = Utils.findRequiredViewAsType(source, R.id.tet_item_rec_my_serve_jiyou, "field 'img_addtocart'", TextView.class);
        holder.tet_item_rec_my_serve_price_yuan = Utils.findRequiredViewAsType(source, R.id.tet_item_rec_my_serve_price_yuan, "field 'tet_item_rec_my_serve_price_yuan'", TextView.class);

        // These three layouts, and the text views after them, belong to the two alternative row
        // contents that the adapter shows or hides by its type.
        holder.lay_app_guesslike = Utils.findRequiredViewAsType(source, R.id.lay_app_guesslike, "field 'lay_app_guesslike'", LinearLayout.class);
        holder.lay_taobao_guesslike = Utils.findRequiredViewAsType(source, R.id.lay_taobao_guesslike, "field 'lay_taobao_guesslike'", LinearLayout.class);
        holder.lay_item_rec_quan = Utils.findRequiredViewAsType(source, R.id.lay_item_rec_quan, "field 'lay_item_rec_quan'", LinearLayout.class);
        holder.tet_item_rec_taobaoName = Utils.findRequiredViewAsType(source, R.id.tet_item_rec_taobaoName, "field 'tet_item_rec_taobaoName'", TextView.class);
        holder.tet_item_rec_quan_price = Utils.findRequiredViewAsType(source, R.id.tet_item_rec_quan_price, "field 'tet_item_rec_quan_price'", TextView.class);
        holder.tet_item_rec_taobaofan_price = Utils.findRequiredViewAsType(source, R.id.tet_item_rec_taobaofan_price, "field 'tet_item_rec_taobaofan_price'", TextView.class);
        holder.tet_item_rec_taobao_ds_price = Utils.findRequiredViewAsType(source, R.id.tet_item_rec_taobao_ds_price, "field 'tet_item_rec_taobao_ds_price'", TextView.class);
        holder.tet_item_rec_taobao_price = Utils.findRequiredViewAsType(source, R.id.tet_item_rec_taobao_price, "field 'tet_item_rec_taobao_price'", TextView.class);

    }

    @Override
    @CallSuper public void unbind() {
        RecommendListAdapter.VHGood holder = this.holder;
        // The holder is copied to a local and this.holder is cleared first, so a second unbind
        // call fails at this check instead of nulling the fields again.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        // From here on, the holder's view fields read as null until the holder is bound again.
        holder.goods_img = null;
        holder.goods_name = null;
        holder.goods_title = null;
        holder.goods_price_z = null;
        holder.goods_price_x = null;
        holder.img_addtocart = null;
        holder.tet_item_rec_my_serve_price_yuan = null;
        holder.lay_app_guesslike = null;
        holder.lay_taobao_guesslike = null;
        holder.lay_item_rec_quan = null;
        holder.tet_item_rec_taobaoName = null;
        holder.tet_item_rec_quan_price = null;
        holder.tet_item_rec_taobaofan_price = null;
        holder.tet_item_rec_taobao_ds_price = null;
        holder.tet_item_rec_taobao_price = null;
    }
}
