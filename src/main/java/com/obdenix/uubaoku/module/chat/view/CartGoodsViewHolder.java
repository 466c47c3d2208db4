/*
 * Binds the views of one shopping-cart goods row once, when the holder is created. The row's goods
 * image, text, quantity controls, check box, delete, follow and invalid-state views are each
 * stored in a public field. An adapter can then set them in its bind step without repeating
 * findViewById.
 */
package com.obdenix.uubaoku.module.chat.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;

public class CartGoodsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each cast below throws ClassCastException if the inflated layout uses a different widget
     * type for that id, and the field is null if the id is absent from the layout.
     */
    public SquareImageView goodsImage;

    /**
     * The TextView fields are assigned in the constructor and never reassigned here, so each
     * holder keeps pointing at the views of the one row it was created for.
     */
    public TextView goodsName;
    public TextView goodsTitle;
    public TextView goodsSprice;
    public TextView goodsSpriceX;
    public TextView goodsScSprice;
    public TextView carGoodsNum;
    public TextView goodsMinusButton;
    public TextView goodsPlusButton;
    public TextView itemDelete;
    public LinearLayout itemLayout;
    public CheckBox itemCheck;
    public TextView stockText;
    public LinearLayout plusMinusLayout;
    public TextView followText;
    public RelativeLayout editCartLayout;
    public LinearLayout itemContainer;

    public TextView invalidText;
    public LinearLayout numLayout;
    public LinearLayout invalidLayout;
    public TextView toFollowText;
    public TextView toSameText;
    public LinearLayout bottomLayout;

    /**
     * itemView must be inflated from a layout that holds these ids. RecyclerView reuses the holder
     * for other positions, so any state set on these views stays until the adapter overwrites it.
     */
    public CartGoodsViewHolder(View itemView) {
        super(itemView);
        goodsImage = (SquareImageView) itemView.findViewById(R.id.goods_img);
        goodsName = (TextView) itemView.findViewById(R.id.goods_name);
        goodsTitle = (TextView) itemView.findViewById(R.id.goods_title);
        goodsSprice = (TextView) itemView.findViewById(R.id.goods_sprice);
        goodsSpriceX = (TextView) itemView.findViewById(R.id.goods_sprice_x);
        goodsScSprice = (TextView) itemView.findViewById(R.id.goods_sc_sprice);
        carGoodsNum = (TextView) itemView.findViewById(R.id.car_goods_num);
        goodsMinusButton = (TextView) itemView.findViewById(R.id.goods_jian);
        goodsPlusButton = (TextView) itemView.findViewById(R.id.goods_jia);
        itemDelete = (TextView) itemView.findViewById(R.id.item_delete);
        itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
        itemCheck = (CheckBox) itemView.findViewById(R.id.item_check);
        stockText = (TextView) itemView.findViewById(R.id.tet_kucun);
        plusMinusLayout = (LinearLayout) itemView.findViewById(R.id.lay_jiaAndjian);
        followText = (TextView) itemView.findViewById(R.id.item_guanzu);
        editCartLayout = (RelativeLayout) itemView.findViewById(R.id.rel_bianji_cart);
        // This looks up the same id as itemLayout, so itemContainer and itemLayout refer to the
        // same LinearLayout instance.
        itemContainer = (LinearLayout) itemView.findViewById(R.id.item_layout);

        invalidText = (TextView) itemView.findViewById(R.id.tet_shixiao);
        numLayout = (LinearLayout) itemView.findViewById(R.id.lay_num);
        invalidLayout = (LinearLayout) itemView.findViewById(R.id.lay_shixiao);
        toFollowText = (TextView) itemView.findViewById(R.id.tet_toguanzhu);
        toSameText = (TextView) itemView.findViewById(R.id.tet_tosame);
        bottomLayout = (LinearLayout) itemView.findViewById(R.id.lay_bootom);
    }

}
