/*
 * Binds each MyProbationBean.ListBean to a row with the goods image, a tagged name, a
 * struck-through price, a status line and two buttons. but_faqi builds an intent for HotActivity
 * with data set to 5 and passes it to LoginChecker.startIfLoggedIn. but_submit opens
 * SubmitBaogaoActivity with the item's fields copied into extras. Rows are recycled, so each bind
 * sets the image, name, price and status text again.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.freeprobation.activity.SubmitBaogaoActivity;
import com.obdenix.uubaoku.module.freeprobation.model.MyProbationBean;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.navigation.LoginChecker;

import me.drakeet.multitype.ItemViewBinder;

public class MyProbationSuccessViewProvider extends ItemViewBinder<MyProbationBean.ListBean, MyProbationSuccessViewProvider.ViewHolder> {

    OnFaqishiyongClickLisenter mClickLisenter;

    public void setClickLisenter(OnFaqishiyongClickLisenter clickLisenter) {
        mClickLisenter = clickLisenter;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        SquareImageView goods_img;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.goods_sprice)
        TextView goods_sprice;
        @BindView(R.id.goods_sc_sprice)
        TextView goods_sc_sprice;
        @BindView(R.id.orderDetail)
        TextView orderDetail;
        @BindView(R.id.but_faqi)
        TextView but_faqi;
        @BindView(R.id.but_submit)
        TextView but_submit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_rec_apply_s, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final MyProbationBean.ListBean item) {
        //图片
        if (item.getImgUrl() != null) {
            // Glide loads asynchronously, and the request is tied to the row's context.
            Glide.with(holder.itemView.getContext()).load(item.getImgUrl()).into(holder.goods_img);
        } else {
            // Clearing cancels any pending load and empties the view, so a recycled row with no
            // URL does not keep the previous item's picture.
            Glide.clear(holder.goods_img);
        }
        // An AppType of 1 picks one tag and every other value picks the other; both tags use the
        // same color and come before the goods name. Html.fromHtml parses the name as well, so any
        // markup in it is interpreted.
        if (item.getAppType() == 1) {
            holder.goods_name.setText(Html.fromHtml("<font color='#FFA019'>【幸运试】</font>" + item.getGoodsName()));
        }else {
            holder.goods_name.setText(Html.fromHtml("<font color='#FFA019'>【免费试】</font>" + item.getGoodsName()));
        }

        // Appending an empty string turns the argument into text whatever the price's type, so
        // setText never treats it as a resource id.
        holder.goods_sprice.setText(item.getPrice() + "");
        // setFlags keeps the paint's current flags and adds strike-through.
        holder.goods_sprice.getPaint().setFlags(holder.goods_sprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        int appStatu = item.getAppStatu();
        // Only status 4 shows the shipped text. Other statuses clear what a reused row showed.
        if (appStatu == 4) {
            holder.orderDetail.setText("已发货");
        } else {
            holder.orderDetail.setText("");
        }

        holder.but_faqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 5 under the key "data"; starting the screen is left to
                // LoginChecker.startIfLoggedIn.
                Intent intent1 = new Intent(holder.itemView.getContext(), HotActivity.class);
                intent1.putExtra("data", 5);
                LoginChecker.startIfLoggedIn(holder.itemView.getContext(), intent1);
            }
        });
        holder.but_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Price, FreeId, EndTime, ApplyNum, GoodsNum and SuccessInvited go in as strings,
                // so the receiving screen must read them as string extras.
                Intent intent = new Intent(holder.itemView.getContext(), SubmitBaogaoActivity.class);
                intent.putExtra("GoodsName",item.getGoodsName());
                intent.putExtra("Price",item.getPrice() + "");
                intent.putExtra("ImgUrl",item.getImgUrl());
                intent.putExtra("FreeId",item.getFreeId() + "");
                // EndTime is sent as the epoch-millisecond count written as a decimal string;
                // getEndDate must be non-null when the button is tapped.
                intent.putExtra("EndTime",item.getEndDate().getTime() + "");
                intent.putExtra("ApplyNum",item.getApplyNum() + "");
                intent.putExtra("GoodsNum",item.getGoodsNum() + "");
                intent.putExtra("SuccessInvited",item.getSuccessInvited() + "");
                // Started directly from the row's context, without the LoginChecker step that
                // but_faqi uses.
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Single-method callback stored by setClickLisenter.
     */
    public interface OnFaqishiyongClickLisenter {
        void click(View v);
    }
}
