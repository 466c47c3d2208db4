/*
 * Renders an in-progress application (MyProbationBean.ListBean) as a row with a live countdown to
 * its end date. onCreateViewHolder inflates item_rec_applying_probation. onBindViewHolder fills
 * the views, restarts the countdown and installs two click handlers on each bind. The button opens
 * ProbationShareActivity behind a 700 ms tap throttle kept in the shared mLasttime field, and a
 * tap elsewhere on the row opens ApplicantSuccessActivity.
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

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.freeprobation.activity.ApplicantSuccessActivity;
import com.obdenix.uubaoku.module.freeprobation.activity.ProbationShareActivity;
import com.obdenix.uubaoku.module.freeprobation.model.MyProbationBean;

import java.util.Date;

import me.drakeet.multitype.ItemViewBinder;

/**
 * desc : 我的免费试申请中（同我的申请）
 */
public class ProbationIngViewProvider extends ItemViewBinder<MyProbationBean.ListBean,
        ProbationIngViewProvider.ViewHolder> {

    /**
     * Time in milliseconds of the last accepted button tap, held in a one-element final array that
     * the anonymous listeners update. It belongs to the binder, so the throttle spans all rows
     * together, not each row separately.
     */
    final long[] mLasttime = {0};

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        final View root = inflater.inflate(R.layout.item_rec_applying_probation, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final MyProbationBean.ListBean item) {

        Glide.with(holder.itemView.getContext()).load(item.getImgUrl()).into(holder.goodsImg);
        if (item.getAppType() == 1){
            holder.goodsName.setText(Html.fromHtml("<font color='#FFA019'>【幸运试】</font>"+ item.getGoodsName()));
        }else {
            holder.goodsName.setText(Html.fromHtml("<font color='#FFA019'>【免费试】</font>"+item.getGoodsName()));
        }
        holder.tryPrice.setText("¥" + item.getPrice());
        holder.scPrice.setText("¥" + item.getOriginalPrice());
        holder.scPrice.getPaint().setFlags(holder.scPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // Appending "" makes setText take the count as text rather than as a resource id.
        holder.joinNum.setText(item.getNeedInvited() + "");
        holder.successJoinNum.setText(item.getSuccessInvited() + "");

        long NowTime = System.currentTimeMillis();//获取当前系统时间的毫秒数
        Date date = new Date(NowTime);
        // Remaining time is end minus now; for example, an end two hours ahead gives 7,200,000 ms.
        // A null end date throws here. The value is recomputed on every bind, so a reused row
        // starts from the current remaining time.
        long differTime = item.getEndDate().getTime() - date.getTime();
        holder.countdownTime.start(differTime);
        //点击邀请
        holder.butApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the stored time at 0, a tap at time t is accepted and stored. A second tap
                // 500 ms later is dropped, and one 800 ms later is accepted. Dropped taps do not
                // move the stored time.
                if (System.currentTimeMillis() - mLasttime[0] < 700) {
                    return;
                }
                mLasttime[0] = System.currentTimeMillis();
                Intent intent = new Intent(holder.itemView.getContext(), ProbationShareActivity.class);
                // The share screen gets the id under the key "freeId", while the row click below
                // sends the same value under "mFreeId".
                intent.putExtra("freeId", item.getFreeId());
                intent.putExtra("applyID", item.getApplyId());
                holder.itemView.getContext().startActivity(intent);

            }
        });
        //跳转邀请
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.itemView.getContext(), ApplicantSuccessActivity.class);
                intent.putExtra("mFreeId", item.getFreeId());
                intent.putExtra("applyID", item.getApplyId());
                // type is sent as a String: "2" for appType 1 and "1" for any other value.
                if (item.getAppType() == 1){
                    intent.putExtra("type", "2");
                }else {
                    intent.putExtra("type", "1");
                }
                holder.itemView.getContext().startActivity(intent);
            }
        });

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsImg)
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
        @BindView(R.id.countdownTime)
        CountdownView countdownTime;
        @BindView(R.id.tet_zhuangtai_applying)
        TextView butApply;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
