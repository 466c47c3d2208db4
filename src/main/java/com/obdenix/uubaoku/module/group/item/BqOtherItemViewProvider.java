/*
 * Binds one open team-buy group on a goods detail page and routes taps from it. Goods-level values
 * come once through the constructor and are shared by every row, while onBindViewHolder reads the
 * per-group bean. It loads the initiator's avatar, shortens long names and uses the status code to
 * choose which of the join, success and failed views show. For an open group it computes the time
 * left until the end date, and it shows how many seats are left. The join button opens
 * BqGroupSpecActivity only when time was left at bind time, and a row tap opens
 * BqGroupDetailActivity; both launches go through LoginChecker.
 */
package com.obdenix.uubaoku.module.group.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.group.activity.BqGroupDetailActivity;
import com.obdenix.uubaoku.module.group.activity.BqGroupSpecActivity;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.Date;

import me.drakeet.multitype.ItemViewBinder;

public class BqOtherItemViewProvider extends ItemViewBinder<BqGoodsDetailItem.OtherGroupBean, BqOtherItemViewProvider.ViewHolder> {

    /**
     * Overwritten on every bind, so it points at the layout of whichever row was bound most
     * recently, not at a fixed row.
     */
    public LinearLayout lay_baotuan_one;
    /**
     * Goods-level values fixed at construction; each row forwards the same ones as intent extras.
     */
    private String goodname;
    private String ImageUrl;
    private String TeamBuyPrice;
    private String MemberPrice;
    private String BuyPrice;
    private String SKUID;
    private String TeamBuyNum;

    public BqOtherItemViewProvider(String goodname, String imageUrl, String teamBuyPrice, String memberPrice, String buyPrice, String SKUID, String teamBuyNum) {
        this.goodname = goodname;
        ImageUrl = imageUrl;
        TeamBuyPrice = teamBuyPrice;
        MemberPrice = memberPrice;
        BuyPrice = buyPrice;
        this.SKUID = SKUID;
        TeamBuyNum = teamBuyNum;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_bq_other_group, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder viewHolder, @NonNull final BqGoodsDetailItem.OtherGroupBean item) {
        lay_baotuan_one = viewHolder.lay_baotuan_one;
        // A null icon falls back to the placeholder drawable, which also clears an avatar left
        // over from a reused holder.
        if (item.getUserIcon() != null) {
            Glide.with(viewHolder.other_group_img.getContext()).load(item.getUserIcon()).into(viewHolder.other_group_img);
        } else {
            viewHolder.other_group_img.setImageResource(R.drawable.img_touxiang_zanwei);
        }
        // Names longer than 7 characters show their first 5 plus "...", so an 8-character name
        // becomes 5 characters and the dots; names of 7 or fewer show whole.
        if (item.getUserName().length() > 7) {
            viewHolder.other_group_name.setText(item.getUserName().substring(0, 5) + "...");
        } else {
            viewHolder.other_group_name.setText(item.getUserName());
        }
        // 剩余时间（毫秒），仅拼团中时计算
        long between = 0;
        // Status "0" is an open group, and only the join button is shown. Each branch hides
        // lin_time. A status other than "0", "1" or "2" leaves the visibilities from the previous
        // bind.
        if (item.getIsSuccess().equals("0")) {
            viewHolder.lin_time.setVisibility(View.GONE);
            viewHolder.but_go_ct.setVisibility(View.VISIBLE);
            viewHolder.but_pt_success.setVisibility(View.GONE);
            viewHolder.but_pt_fail.setVisibility(View.GONE);

            // The end date must match this pattern (year-month-day, then hours, minutes and
            // seconds), and it is read in the device's default time zone.
            java.text.DateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date begin;
            try {
                begin = format.parse(item.getEndDate());
                Date end = new Date(System.currentTimeMillis());
                // Milliseconds from now until the end date: an end 90 seconds ahead gives 90000,
                // and an end already past gives a negative value.
                between = (begin.getTime() - end.getTime());
                viewHolder.cv_countdown.start(between);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (item.getIsSuccess().equals("1")) {
            viewHolder.lin_time.setVisibility(View.GONE);
            viewHolder.but_go_ct.setVisibility(View.GONE);
            viewHolder.but_pt_success.setVisibility(View.GONE);
            viewHolder.but_pt_fail.setVisibility(View.VISIBLE);
        } else if (item.getIsSuccess().equals("2")) {
            viewHolder.lin_time.setVisibility(View.GONE);
            viewHolder.but_go_ct.setVisibility(View.GONE);
            viewHolder.but_pt_success.setVisibility(View.VISIBLE);
            viewHolder.but_pt_fail.setVisibility(View.GONE);
        }
        // This final copy lets the listener capture the value; the click compares this bind-time
        // value and does not read the clock again.
        final long finalGroupTime = between;
        // Seats left is the total minus the joined count: 5 total and 3 joined shows "2". A full
        // group hides the number and shows the status text instead.
        if (item.getTotalCount() - item.getEnjoiyCount() == 0) {
            viewHolder.lin_num.setVisibility(View.GONE);
            viewHolder.tv_people_statu.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lin_num.setVisibility(View.VISIBLE);
            viewHolder.tv_people_statu.setVisibility(View.GONE);
            viewHolder.other_group_num.setText((item.getTotalCount() - item.getEnjoiyCount()) + "");
        }

        viewHolder.but_go_ct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero or less covers an end date already past, a failed parse, and the non-open
                // statuses, which never set between.
                if (finalGroupTime <= 0) {
                    ToastUtils.showToast(App.getContext(), "该活动已结束！");
                } else {
                    Intent intent = new Intent(viewHolder.itemView.getContext(), BqGroupSpecActivity.class);
                    intent.putExtra("goodsId", item.getGoodsID());
                    intent.putExtra("teamId", item.getTeamID());
                    intent.putExtra("teamType", item.getTeamType());
                    intent.putExtra("goodname", goodname);
                    intent.putExtra("ImageUrl", ImageUrl);
                    intent.putExtra("TeamBuyPrice", TeamBuyPrice);
                    intent.putExtra("MemberPrice", MemberPrice);
                    intent.putExtra("BuyPrice", BuyPrice);
                    intent.putExtra("SKUID", SKUID);
                    intent.putExtra("JoinID", item.getJoinID());
                    // This extra carries the group's joined count, not the TeamBuyNum given to the
                    // constructor.
                    intent.putExtra("TeamBuyNum", item.getEnjoiyCount() + "");
                    LoginChecker.startIfLoggedIn(viewHolder.itemView.getContext(), intent);
                }
            }
        });
        // Unlike the join button, a tap on the row opens the group detail with no check on time or
        // status.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(viewHolder.itemView.getContext(), BqGroupDetailActivity.class);
                intent.putExtra("joinId", item.getJoinID());
                intent.putExtra("teamId", item.getTeamID());
                intent.putExtra("MemberPrice", MemberPrice);
                intent.putExtra("BuyPrice", BuyPrice);
                intent.putExtra("SKUID", SKUID);
                LoginChecker.startIfLoggedIn(viewHolder.itemView.getContext(), intent);

            }

        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.other_group_img)
        CircleImageView other_group_img;
        @BindView(R.id.other_group_name)
        TextView other_group_name;
        @BindView(R.id.other_group_num)
        TextView other_group_num;
        @BindView(R.id.lin_num)
        LinearLayout lin_num;
        @BindView(R.id.but_go_ct)
        TextView but_go_ct;
        @BindView(R.id.but_pt_success)
        TextView but_pt_success;
        @BindView(R.id.but_pt_fail)
        TextView but_pt_fail;
        @BindView(R.id.tv_people_statu)
        TextView tv_people_statu;
        @BindView(R.id.lin_time)
        LinearLayout lin_time;
        @BindView(R.id.cv_countdown)
        CountdownView cv_countdown;
        @BindView(R.id.lay_baotuan_one)
        LinearLayout lay_baotuan_one;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
