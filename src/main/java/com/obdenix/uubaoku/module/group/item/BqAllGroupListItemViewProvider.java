/*
 * Turns one group entry into a list row. The holder's views are looked up once when the row is
 * created, and each bind fills them from the entry and sets fresh click handlers. The entry's
 * IsSuccess code picks whether the countdown and join button, the fail label or the success label
 * is shown. The gap between the total and joined counts picks between a remaining-count line and a
 * status text. Tapping the join button hands the entry to the registered OnItemSpec, unless the
 * current user leads that group; tapping anywhere else on the row opens the group detail screen
 * through a login check.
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
import com.obdenix.uubaoku.module.group.activity.BqGroupDetailActivity;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewBinder;

public class BqAllGroupListItemViewProvider extends ItemViewBinder<AllGroupListItem.ListBean, BqAllGroupListItemViewProvider.ViewHolder> {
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
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout params.
        View root = inflater.inflate(R.layout.item_bq_other_group, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AllGroupListItem.ListBean item) {
        // A null icon still goes through Glide so a recycled row's pending load is cancelled and the
        // image cleared.
        Glide.with(holder.other_group_img.getContext()).load(item.getUserIcon()).into(holder.other_group_img);
        holder.other_group_name.setText(item.getUserName());
        // Each branch sets all four of lin_time, but_go_ct, but_pt_success and but_pt_fail,
        // because a recycled row keeps the visibilities of the entry it showed before. Code "0"
        // shows the countdown and join button, "1" the fail label and "2" the success label. Any
        // other value leaves these views as the previous bind left them.
        if (item.getIsSuccess().equals("0")) {
            holder.lin_time.setVisibility(View.VISIBLE);
            holder.but_go_ct.setVisibility(View.VISIBLE);
            holder.but_pt_success.setVisibility(View.GONE);
            holder.but_pt_fail.setVisibility(View.GONE);
            // A new formatter is made on each bind. EndDate must match this pattern; otherwise the
            // countdown is not started and only the stack trace is printed.
            DateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date d1 = sf.parse(item.getEndDate());
                Date d2 = new Date(System.currentTimeMillis());
                // milliseconds left until the group ends
                long dis1 = d1.getTime() - d2.getTime();
                // An end time two hours ahead gives 7200000, which the countdown view counts down
                // from.
                holder.cv_countdown.start(dis1);
            }
            catch (ParseException e) {
                ThrowableExtension.printStackTrace(e);
            }
        } else if (item.getIsSuccess().equals("1")){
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
        // With total 5 and joined 3, the count line shows "2". With total 5 and joined 5, the
        // count line is hidden and tv_people_statu is shown instead.
        if(item.getTotalCount()-item.getEnjoiyCount()==0){
            holder.lin_num.setVisibility(View.GONE);
            holder.tv_people_statu.setVisibility(View.VISIBLE);
        }else{
            holder.lin_num.setVisibility(View.VISIBLE);
            holder.tv_people_statu.setVisibility(View.GONE);
            // Appending "" turns the int into text; an int passed to setText would be taken as a
            // string resource id.
            holder.other_group_num.setText((item.getTotalCount() - item.getEnjoiyCount()) + "");
        }

        if (!item.getIsSuccess().equals("0"))
            holder.lin_time.setVisibility(View.GONE);
        // Listeners are set again on every bind so that they capture this entry rather than one
        // the recycled row showed before.
        holder.but_go_ct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the group's leader id with the logged-in user's id. A match only shows
                // a toast, so the user cannot join their own group from here.
                if (item.getTeamLeader().equals(App.getInstance().getCurrentUserId())) {
                    ToastUtils.showToast(App.getContext(),"不可以参加自己的团");
                } else {
                    // When no OnItemSpec is set, a tap on the join button does nothing.
                    if (onItemSpec != null)
                        onItemSpec.setItemClick(item);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.itemView.getContext(), BqGroupDetailActivity.class);
                // The detail screen receives these two ids; LoginChecker decides whether it is
                // started at all.
                intent.putExtra("teamId", item.getTeamID());
                intent.putExtra("joinId", item.getJoinID());
                LoginChecker.startIfLoggedIn(holder.itemView.getContext(),intent);
            }
        });
    }

    /**
     * Read at tap time rather than at bind time, so a listener set after rows are bound still
     * receives later taps.
     */
    public OnItemSpec onItemSpec;

    /**
     * Callback for the join button; it receives the entry of the row that was tapped.
     */
    public interface OnItemSpec {
        void setItemClick(AllGroupListItem.ListBean item);
    }

    public void setOnItemSpec(OnItemSpec onItemSpec) {
        this.onItemSpec = onItemSpec;
    }
}
