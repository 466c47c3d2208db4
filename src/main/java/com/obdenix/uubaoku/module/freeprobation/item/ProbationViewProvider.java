/*
 * Renders one FreeTryInvitedListBean.ListBean as an invite-record row. onCreateViewHolder inflates
 * item_invite_record. onBindViewHolder sets the image, the tagged name and the needed-invite
 * count, then shows either a live countdown or the tv1 view, plus a colored status text. The
 * tv_look text opens ShareUserActivity with the record's ids.
 */
package com.obdenix.uubaoku.module.freeprobation.item;

import android.content.Intent;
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

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.freeprobation.activity.ShareUserActivity;
import com.obdenix.uubaoku.module.freeprobation.model.FreeTryInvitedListBean;

import java.util.Date;

import me.drakeet.multitype.ItemViewBinder;

/**
 * desc : 申请试用成功
 */

public class ProbationViewProvider extends ItemViewBinder<FreeTryInvitedListBean.ListBean,
        ProbationViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View root = inflater.inflate(R.layout.item_invite_record, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder,@NonNull final FreeTryInvitedListBean.ListBean item) {
        Glide.with(holder.itemView.getContext()).load(item.getGoodsImage()).into(holder.goodsImg);
        // appType 0 skips setText on the name; 1 tags it 【幸运试】 and any other non-zero value tags
        // it 【免费试】.
        if (item.getAppType() != 0) {
            if (item.getAppType() == 1){
                //幸运试
                holder.goodsName.setText(Html.fromHtml("<font color='#FFA019'>【幸运试】</font>"+ item.getGoodsName()));
            }else {
                holder.goodsName.setText(Html.fromHtml("<font color='#FFA019'>【免费试】</font>"+ item.getGoodsName()));
            }
        }
        // Appending "" makes setText take the count as text rather than as a resource id.
        holder.joinNum.setText(item.getNeedInvitedNum() + "");
        long NowTime = System.currentTimeMillis();//获取当前系统时间的毫秒数
        Date date = new Date(NowTime);
        long differTime = item.getEndDate().getTime() - date.getTime();
        // Both views get an explicit visibility in each branch, so a reused row never keeps the
        // previous item's state. An end 90 s away gives 90,000 and starts the countdown. An end
        // that has already passed, or falls exactly now, gives 0 or less and shows tv1.
        if (differTime > 0) {
            holder.countdownTime.setVisibility(View.VISIBLE);
            holder.tv1.setVisibility(View.GONE);
            holder.countdownTime.start(differTime);
        }else {
            holder.countdownTime.setVisibility(View.GONE);
            holder.tv1.setVisibility(View.VISIBLE);
        }

        // Status codes map to three texts: 0 and 6 to 邀请中 in yellow, 1, 3, 4 and 5 to 邀请成功 in
        // green, and 2 to 邀请失败 in red. Any other code leaves the view's text and color as they
        // were.
        if (item.getAppStatu() == 0 || item.getAppStatu() == 6) {
            holder.applyStatu.setText("邀请中");
            holder.applyStatu.setTextColor(holder.itemView.getResources().getColor(R.color.tv_yellow));

        } else if (item.getAppStatu() == 1 || item.getAppStatu() == 3 || item.getAppStatu() == 4 || item.getAppStatu() == 5) {
            holder.applyStatu.setText("邀请成功");
            holder.applyStatu.setTextColor(holder.itemView.getResources().getColor(R.color.tv_green));

        } else if (item.getAppStatu() == 2) {
            holder.applyStatu.setText("邀请失败");
            holder.applyStatu.setTextColor(holder.itemView.getResources().getColor(R.color.tv_red2));
        }

        //查看详情
        holder.tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.itemView.getContext(), ShareUserActivity.class);
                // freeId is sent as a String via + "", so the receiving screen has to read it as a
                // string extra; applyID goes in the getter's own type.
                intent.putExtra("freeId", item.getFreeId() + "");
                intent.putExtra("applyID", item.getApplyId());
                holder.itemView.getContext().startActivity(intent);
            }
        });

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_goods_applying)
        ImageView goodsImg;
        @BindView(R.id.tet_name_applying)
        TextView goodsName;
        @BindView(R.id.tet_needNum_applying)
        TextView joinNum;
        @BindView(R.id.tet_sNum_applying)
        TextView applyStatu;
        @BindView(R.id.countdownTime)
        CountdownView countdownTime;
        @BindView(R.id.tv_look)
        TextView tv_look;
        @BindView(R.id.tv1)
        TextView tv1;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
