/*
 * Renders one other team of a group-buying promotion and routes taps to joining or viewing it. The
 * constructor receives promotion and goods details shared by every row, and each OtherGroupItem
 * supplies the leader, status, head count and end time. onBindViewHolder shows the avatar and a
 * shortened name and picks the visible status control from IsSuccess. It then shows either the
 * places left or a full-team label and starts a countdown to EndDate. The join control checks
 * login and leadership before opening the spec screen, and tapping the row itself routes the team
 * detail intent through LoginChecker.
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
import com.obdenix.uubaoku.module.group.activity.TjGroupDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewBinder;

public class OtherItemViewProvider extends ItemViewBinder<OtherGroupItem, OtherItemViewProvider.ViewHolder> {
    /**
     * These five values are the same for all rows. They come from the constructor and are
     * forwarded unchanged in the join intent, and promotionId is also sent in the detail intent.
     */
    String promotionId;
    String goodname;
    String ImageUrl;
    String TeamBuyPrice;
    String TeamBuyNum;

    public OtherItemViewProvider(String promotionId, String goodname, String ImageUrl, String TeamBuyPrice,String TeamBuyNum) {
        this.promotionId = promotionId;
        this.goodname = goodname;
        this.ImageUrl = ImageUrl;
        this.TeamBuyPrice = TeamBuyPrice;
        this.TeamBuyNum = TeamBuyNum;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_other_group, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final OtherGroupItem item) {
        if (item.getUserIcon() != null) {
            Glide.with(holder.other_group_img.getContext()).load(item.getUserIcon()).into(holder.other_group_img);
        } else {
            // A null icon falls back to a bundled placeholder, which also replaces any avatar that
            // a recycled holder showed.
            holder.other_group_img.setImageResource(R.drawable.img_touxiang_zanwei);
        }
        // Names over seven characters are cut to their first five plus an ellipsis, so "abcdefgh"
        // shows "abcde...", while a name of six or seven characters is shown whole. getUserName
        // must not be null.
        if (item.getUserName().length() > 7) {
            holder.other_group_name.setText(item.getUserName().substring(0, 5) + "...");
        } else {
            holder.other_group_name.setText(item.getUserName());
        }
        // getIsSuccess must not be null. Each recognised code sets all four status views, while
        // any other value leaves them as the holder last had them.
        if (item.getIsSuccess().equals("0")) {
            holder.lin_time.setVisibility(View.GONE);
            holder.but_go_ct.setVisibility(View.VISIBLE);
            holder.but_pt_success.setVisibility(View.GONE);
            holder.but_pt_fail.setVisibility(View.GONE);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;//设置要计算的时间
            try {
                date = df.parse(item.getEndDate());

                Date curDate = new Date(System.currentTimeMillis());

                // The countdown length is the end time minus now, in milliseconds, so an end time
                // one minute ahead gives 60000.
                long time = date.getTime() - curDate.getTime();
                holder.cv_countdown.start(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (item.getIsSuccess().equals("1")) {
            holder.lin_time.setVisibility(View.GONE);
            holder.but_go_ct.setVisibility(View.GONE);
            holder.but_pt_success.setVisibility(View.GONE);
            holder.but_pt_fail.setVisibility(View.VISIBLE);
        } else if (item.getIsSuccess().equals("2")) {
            holder.lin_time.setVisibility(View.GONE);
            holder.but_go_ct.setVisibility(View.GONE);
            holder.but_pt_success.setVisibility(View.VISIBLE);
            holder.but_pt_fail.setVisibility(View.GONE);
        }
        // For TotalCount 5 and EnjoiyCount 3, the number view shows "2". When the two are equal,
        // the count row gives way to tv_people_statu.
        if (item.getTotalCount() - item.getEnjoiyCount() == 0) {
            holder.lin_num.setVisibility(View.GONE);
            holder.tv_people_statu.setVisibility(View.VISIBLE);
        } else {
            holder.lin_num.setVisibility(View.VISIBLE);
            holder.tv_people_statu.setVisibility(View.GONE);
            // Appending "" turns the int difference into text, so setText takes it as a string
            // rather than a resource id.
            holder.other_group_num.setText(item.getTotalCount() - item.getEnjoiyCount() + "");
        }
        // This block runs whatever the status, so every row starts its countdown from its own
        // EndDate.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;//设置要计算的时间
        try {
            date = df.parse(item.getEndDate());

            Date curDate = new Date(System.currentTimeMillis());

            long time = date.getTime() - curDate.getTime();
            holder.cv_countdown.start(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //玩命去拼按钮
        holder.but_go_ct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null current user id means no one is logged in. The tap then only calls
                // LoginChecker.startOneLoginIfLoggedOut.
                if (App.getInstance().getCurrentUserId() == null) {
                    LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                } else {
                    // getTeamLeader must not be null here. A leader who taps their own team only
                    // gets a toast.
                    if (item.getTeamLeader().equals(App.getInstance().getCurrentUserId())) {
                        ToastUtils.showToast(App.getContext(), "不可以参加自己的团");
                    } else {
                        Intent intent = new Intent(holder.itemView.getContext(), TjGroupSpecActivity.class);
                        intent.putExtra("goodsId", item.getGoodsID());
                        intent.putExtra("teamId", item.getTeamBuyID());
                        intent.putExtra("teamType", item.getTeamType());
                        intent.putExtra("promotionId", promotionId);
                        intent.putExtra("goodname", goodname);
                        intent.putExtra("ImageUrl", ImageUrl);
                        intent.putExtra("TeamBuyPrice", TeamBuyPrice);
                        intent.putExtra("TeamBuyNum", TeamBuyNum);
                        // On this path jointype is "2", and teamType comes from the item rather
                        // than being fixed.
                        intent.putExtra("jointype", "2");
                        holder.itemView.getContext().startActivity(intent);
                    }
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), TjGroupDetailActivity.class);
                intent.putExtra("teamId", item.getTeamBuyID());
                intent.putExtra("teamType", item.getTeamType());
                intent.putExtra("promotionId", promotionId);
                intent.putExtra("orderNo", item.getOrderNo());
                // The detail intent is handed to LoginChecker.startIfLoggedIn instead of being
                // started directly.
                LoginChecker.startIfLoggedIn(holder.itemView.getContext(), intent);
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

        public ViewHolder(View itemView) {
            super(itemView);
            // This fills the @BindView fields, which stay null until it runs, so it must precede
            // any bind.
            ButterKnife.bind(this, itemView);

        }
    }
}
