/*
 * Shows group-buy goods in a RecyclerView, one CateringGroup.GoodsListBean per row. bindItem loads
 * the image with Glide and writes the team size, the struck-through original price, the name and
 * the enlarged team price; it shows the rule label only for team buy type 1. A tap on the row goes
 * to the listener from setItemClickListener at most once per second. A tap on the join text opens
 * CateringGroupGoodsDetailActivity for that goods' TBGID, using the constructor's context both to
 * inflate rows and to start the activity.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.catering.activity.CateringGroupGoodsDetailActivity;
import com.obdenix.uubaoku.module.catering.model.CateringGroup;
import com.obdenix.uubaoku.module.catering.view.SquareRoundImageView;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.NumberFormatter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CateringGroupAdapter extends RecyclerView.Adapter<CateringGroupAdapter.ViewHolder> {

    private OnViewClickListener itemClickListener;

    private List<CateringGroup.GoodsListBean> groups;
    private Context context;

    public void setItemClickListener(OnViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CateringGroupAdapter(Context context, List<CateringGroup.GoodsListBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_catering_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        // Glide shows the error drawable when the URL fails to load, and loading into the holder's
        // view replaces any request still pending for the item this recycled row showed before.
        Glide.with(context).load(groups.get(position).getImageUrl()).error(R.drawable.img_goodszanwei_z).into(holder.imgItemCateringGroup);
        holder.tvItemCateringGroupPeoplenum.setText(groups.get(position).getTeamBuyNum() + "人团");
        holder.tvItemCateringGroupOldprice.setText("￥" + NumberFormatter.format(groups.get(position).getOriginalPrice()));
        // OR-ing the strike-through flag into the current flags keeps every other paint flag
        // already set.
        holder.tvItemCateringGroupOldprice.getPaint().setFlags(holder.tvItemCateringGroupOldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvItemCateringGroupName.setText(groups.get(position).getGoodsName());
        String price = "￥" + NumberFormatter.format(groups.get(position).getTeamBuyPrice());
        SpannableString spannableString = new SpannableString(price);
        // The span runs from just after the currency sign up to the dot, so only the whole part
        // grows to 1.5 times: for ￥12.50 the dot is at index 3 and indexes 1 and 2 are enlarged.
        // The formatted price needs to contain a dot for this end index.
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 1, price.indexOf("."), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvItemCateringGroupPrice.setText(spannableString);

        // INVISIBLE rather than GONE keeps the label's space, so rows with and without the label
        // keep the same layout.
        if (groups.get(position).getTeamBuyType() == 1) {
            holder.tvItemCateringRule.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemCateringRule.setVisibility(View.INVISIBLE);
        }

        // throttleFirst passes the first click and drops any further ones for one second, so a
        // double tap reaches the listener once, with the position current at tap time.
        RxView.clicks(holder.itemView).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                itemClickListener.onViewClick(holder.itemView, holder.getAdapterPosition());
            }
        });

        RxHelper.debounceClick(holder.tvItemCateringGroupJoin, () -> {
            int adapterPosition = holder.getAdapterPosition();
            // A holder that has been removed or not yet laid out reports NO_POSITION, and indexing
            // groups with it would fail, so the tap is ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            Intent intent = new Intent(context, CateringGroupGoodsDetailActivity.class);
            // The id is turned into a String by concatenation and sent as an extra under the key
            // tbgid.
            intent.putExtra("tbgid", "" + groups.get(adapterPosition).getTBGID());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return groups == null ? 0 : groups.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_catering_group)
        SquareRoundImageView imgItemCateringGroup;
        @BindView(R.id.tv_item_catering_group_name)
        TextView tvItemCateringGroupName;
        @BindView(R.id.tv_item_catering_rule)
        TextView tvItemCateringRule;
        @BindView(R.id.tv_item_catering_group_price)
        TextView tvItemCateringGroupPrice;
        @BindView(R.id.tv_item_catering_group_peoplenum)
        TextView tvItemCateringGroupPeoplenum;
        @BindView(R.id.tv_item_catering_group_join)
        TextView tvItemCateringGroupJoin;
        @BindView(R.id.tv_item_catering_group_oldprice)
        TextView tvItemCateringGroupOldprice;
        @BindView(R.id.tv_item_catering_group_salenum)
        TextView tvItemCateringGroupSalenum;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
