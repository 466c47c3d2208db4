/*
 * Renders each group-buy row: avatar, user name, a status block chosen from IsSuccess, the count
 * still missing, and a countdown to EndDate while the status is "0". The five constructor strings
 * belong to the provider, not to a row, and go into every launch of TjGroupSpecActivity. A tap on
 * but_go_ct opens that spec screen unless no user id is set or the user leads the group. A tap
 * anywhere else on the row opens TjGroupDetailActivity. Listeners are attached again on each bind
 * so they capture the item now in the holder.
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
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.group.activity.TjGroupDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewBinder;

public class AllGroupListItemViewProvider extends ItemViewBinder<AllGroupListItem.ListBean, AllGroupListItemViewProvider.ViewHolder> {
    /**
     * Shared by every row and sent as the promotionId extra to both screens this class opens.
     */
    public String promotionId;
    public String goodname, ImageUrl, TeamBuyPrice, TeamBuyNum;

    /**
     * The fourth parameter fills TeamBuyPrice. Values are stored as given, null included, and
     * passed on unchanged as intent extras.
     */
    public AllGroupListItemViewProvider(String promotionId, String goodname, String ImageUrl, String TeamBuyPric, String TeamBuyNum) {
        this.promotionId = promotionId;
        this.goodname = goodname;
        this.ImageUrl = ImageUrl;
        this.TeamBuyPrice = TeamBuyPric;
        this.TeamBuyNum = TeamBuyNum;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View root = inflater.inflate(R.layout.item_other_group, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final AllGroupListItem.ListBean item) {

        // A null icon clears the image left from a previously bound row.
        if (item.getUserIcon() != null)
            Glide.with(holder.other_group_img.getContext())
                    .load(item.getUserIcon())
                    .into(holder.other_group_img);
        else
            Glide.with(holder.other_group_img.getContext())
                    .load((String) null)
                    .into(holder.other_group_img);
        holder.other_group_name.setText(item.getUserName());
        // "0" shows the countdown and but_go_ct, "1" shows only but_pt_fail, and "2" shows only
        // but_pt_success. Any other value changes none of these four views, so they keep what the
        // recycled holder last showed, except lin_time, which is hidden further down.
        if (item.getIsSuccess().equals("0")) {
            holder.lin_time.setVisibility(View.VISIBLE);
            holder.but_go_ct.setVisibility(View.VISIBLE);
            holder.but_pt_success.setVisibility(View.GONE);
            holder.but_pt_fail.setVisibility(View.GONE);
            //还有多人购买
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Parsing uses the device's default time zone. For example, an EndDate 90 seconds
            // ahead of now gives timedd = 90000, and the countdown starts from that many
            // milliseconds.
            try {
                Date date1 = simpleDateFormat.parse(item.getEndDate());

                Date date2 = new Date(System.currentTimeMillis());
                // This is negative once EndDate has passed, and it is handed to the countdown as
                // is.
                long timedd = date1.getTime() - date2.getTime();
                holder.cv_countdown.start(timedd);
            } catch (ParseException e) {
                // If parsing fails, the stack trace is printed and no countdown is started, while
                // lin_time stays visible.
                ThrowableExtension.printStackTrace(e);
            }
        } else if (item.getIsSuccess().equals("1")) {
            //拼团失败
            holder.lin_time.setVisibility(View.GONE);
            holder.but_go_ct.setVisibility(View.GONE);
            holder.but_pt_success.setVisibility(View.GONE);
            holder.but_pt_fail.setVisibility(View.VISIBLE);
        } else if (item.getIsSuccess().equals("2")) {
            //拼团成功
            holder.lin_time.setVisibility(View.GONE);
            holder.but_go_ct.setVisibility(View.GONE);
            holder.but_pt_success.setVisibility(View.VISIBLE);
            holder.but_pt_fail.setVisibility(View.GONE);
        }

        // Missing = TotalCount - EnjoiyCount. Zero hides the number and shows tv_people_statu; any
        // other value, negative included, shows the number, so 4 and 1 show "3".
        if (item.getTotalCount() - item.getEnjoiyCount() == 0) {
            //拼成功
            holder.lin_num.setVisibility(View.GONE);
            holder.tv_people_statu.setVisibility(View.VISIBLE);
        } else {
            holder.lin_num.setVisibility(View.VISIBLE);
            holder.tv_people_statu.setVisibility(View.GONE);
            // The "" + prefix turns the int into a String so that setText treats it as text;
            // setText(int) would look it up as a string resource id.
            holder.other_group_num.setText("" + (item.getTotalCount() - item.getEnjoiyCount()));
        }
        // This runs after the status branch, so lin_time ends up hidden for every status except
        // "0" where the countdown was started.
        if (!item.getIsSuccess().equals("0"))
            holder.lin_time.setVisibility(View.GONE);
        holder.but_go_ct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no user id, the spec intent carries no extras and goes to
                // LoginChecker.startIfLoggedIn; the team-leader check below runs only once an id
                // is set.
                if (App.getInstance().getCurrentUserId() == null) {
                    Intent intent = new Intent(holder.itemView.getContext(), TjGroupSpecActivity.class);
                    LoginChecker.startIfLoggedIn(holder.itemView.getContext(), intent);
                } else {
                    if (item.getTeamLeader().equals(App.getInstance().getCurrentUserId())) {
                        ToastUtils.showToast(App.getContext(), "不可以参加自己的团");
                    } else {
                        Intent intent = new Intent(holder.itemView.getContext(), TjGroupSpecActivity.class);
                        intent.putExtra("goodsId", item.getGoodsID());
                        // teamId is filled from TeamBuyID, not TeamID, both here and in the detail
                        // intent below.
                        intent.putExtra("teamId", item.getTeamBuyID());
                        intent.putExtra("teamType", item.getTeamType());
                        intent.putExtra("promotionId", promotionId);
                        intent.putExtra("goodname", goodname);
                        intent.putExtra("ImageUrl", ImageUrl);
                        intent.putExtra("TeamBuyPrice", TeamBuyPrice);
                        intent.putExtra("TeamBuyNum", TeamBuyNum);
                        intent.putExtra("jointype", "2");
                        holder.itemView.getContext().startActivity(intent);
                    }

                }
            }
        });
        // Row taps make no user-id check here and always go through LoginChecker.startIfLoggedIn.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.itemView.getContext(), TjGroupDetailActivity.class);
                intent.putExtra("orderNo", item.getOrderNo());
                intent.putExtra("teamId", item.getTeamBuyID());
                intent.putExtra("teamType", item.getTeamType());
                intent.putExtra("promotionId", promotionId);
                LoginChecker.startIfLoggedIn(holder.itemView.getContext(), intent);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.other_group_img)
        CircleImageView other_group_img;
        @BindView(R.id.other_group_name)
        TextView other_group_name;//TextView
        @BindView(R.id.other_group_num)
        TextView other_group_num;// TextView
        @BindView(R.id.lin_num)
        LinearLayout lin_num;// LinearLayout
        @BindView(R.id.but_go_ct)
        TextView but_go_ct;// TextView

        @BindView(R.id.but_pt_success)
        TextView but_pt_success;// TextView
        @BindView(R.id.but_pt_fail)
        TextView but_pt_fail;// TextView

        @BindView(R.id.tv_people_statu)
        TextView tv_people_statu;//TextView

        @BindView(R.id.lin_time)
        LinearLayout lin_time;

        @BindView(R.id.cv_countdown)
        CountdownView cv_countdown;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
