/*
 * Turns one MyProbationBean.ListBean into a row of a multitype RecyclerView list.
 * onCreateViewHolder inflates item_rec_apply_f and ButterKnife fills the holder's fields.
 * onBindViewHolder then writes the image, tagged name, prices, counts and end time into those
 * views each time a row is shown or reused. The row's button builds an intent for HotActivity and
 * hands it to LoginChecker.startIfLoggedIn.
 */
package com.obdenix.uubaoku.module.freeprobation.item;

import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.module.freeprobation.model.MyProbationBean;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewBinder;

/**
 * desc : 审核失败的Item
 */

public class ProbationFailViewProvider extends ItemViewBinder<MyProbationBean.ListBean, ProbationFailViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches rows itself; parent is still
        // passed so the layout params from the XML are kept.
        final View root = inflater.inflate(R.layout.item_rec_apply_f, parent, false);
        return new ProbationFailViewProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull MyProbationBean.ListBean item) {
        Glide.with(holder.itemView.getContext()).load(item.getImgUrl()).into(holder.goodsImg);
        // appType 1 prefixes an orange 【幸运试】 tag; any other value, 0 included, gets 【免费试】.
        if (item.getAppType() == 1){
            holder.goodsName.setText(Html.fromHtml("<font color='#FFA019'>【幸运试】</font>"+ item.getGoodsName()));
        }else {
            holder.goodsName.setText(Html.fromHtml("<font color='#FFA019'>【免费试】</font>"+item.getGoodsName()));
        }

        // String concatenation turns a null price into the text ¥null rather than throwing.
        holder.tryPrice.setText("¥" + item.getPrice());
        holder.scPrice.setText("¥" + item.getOriginalPrice());
        // OR-ing in the flag keeps the paint's other flags. Because the holder is reused, the
        // strike-through stays set once it has been applied.
        holder.scPrice.getPaint().setFlags(holder.scPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        holder.joinNum.setText(item.getNeedInvited() + "");
        holder.successJoinNum.setText(item.getSuccessInvited() + "");
        // The formatter uses the device's default locale and time zone, so the shown time is
        // device-local; a null end date makes format throw.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        holder.endTime.setText(format.format(item.getEndDate()));
        holder.butApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(holder.itemView.getContext(), HotActivity.class);
                // The only payload is the integer extra "data" set to 5. Nothing from the bound
                // item goes along, so every row's button opens the same screen.
                intent.putExtra("data", 5);
                LoginChecker.startIfLoggedIn(holder.itemView.getContext(), intent);
            }
        });


    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_goods_applying)
        ImageView goodsImg;
        @BindView(R.id.tet_name_applying)
        TextView goodsName;
        @BindView(R.id.tet_price_applying)
        TextView tryPrice;
        @BindView(R.id.tet_yuanprice_applying)
        TextView scPrice;
        @BindView(R.id.tet_needNum_applying)
        TextView joinNum;
        @BindView(R.id.tet_sNum_applying)
        TextView successJoinNum;
        @BindView(R.id.tet_time_applying)
        TextView endTime;
        @BindView(R.id.tet_zhuangtai_applying)
        TextView butApply;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
