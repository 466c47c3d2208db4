/*
 * Shows the days of a sign-in calendar, each row with a date, a points reward and a signed or
 * unsigned icon. onCreateViewHolder builds a holder only for view type 0, which is the default
 * item view type since getItemViewType is not overridden here. onBindViewHolder fills only
 * SignDayViewHolder instances from the same index of the sign-log list. The list must not be null,
 * because getItemCount reads its size directly.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.model.QiandaoTianshuBean;

import java.text.SimpleDateFormat;
import java.util.List;

//日历中的天 RecyclerView
public class SignCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * 签到数据
     */
    private List<QiandaoTianshuBean.SignLogBean> signLogs;

    public SignCalendarAdapter(Context context, List<QiandaoTianshuBean.SignLogBean> signLogs) {
        this.context = context;
        this.signLogs = signLogs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // A null constructor context falls back to the parent's. Binding itself does not use it.
        if (context == null) {
            this.context = parent.getContext();
        }

        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0:
                holder = new SignCalendarAdapter.SignDayViewHolder(inflater.inflate(R.layout.item_qiandao_tian_home, parent, false));
                break;

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null && holder instanceof SignDayViewHolder) {
            // A new formatter is made on each bind. "MM.dd" gives a two-digit month, a dot and a
            // two-digit day, so month 3, day 5 shows as "03.05". The lint warning is suppressed
            // because no locale is given.
            @SuppressLint("SimpleDateFormat") final SimpleDateFormat format =new  SimpleDateFormat("MM.dd");
            final SignDayViewHolder signDayViewHolder = ((SignDayViewHolder) holder);
            signDayViewHolder.dayText.setText(format.format(signLogs.get(position).getDate()));
            //积分先默认的话可能展示“随机”，加+号不成体统
            if (signLogs.get(position).getNum().equals("随机")) {
                signDayViewHolder.pointsText.setText("随机");
            }else {
                signDayViewHolder.pointsText.setText("+"+signLogs.get(position).getNum());
            }
            //根据签到的状态显示不同的UI界面
            if (signLogs.get(position).getIsSign()==0){
                signDayViewHolder.signIcon.setImageResource(R.drawable.img_qian_small_n);
            }else {
                signDayViewHolder.signIcon.setImageResource(R.drawable.img_qian_small_y);
            }
        }
    }

    @Override
    public int getItemCount() {
        return signLogs.size();
    }


    public static class SignDayViewHolder extends RecyclerView.ViewHolder {
       TextView dayText;
        TextView pointsText;
        ImageView signIcon;

        public SignDayViewHolder(View itemView) {
            super(itemView);
            this.dayText = (TextView) itemView.findViewById(R.id.tet_day);
            this.pointsText = (TextView) itemView.findViewById(R.id.tet_youdian);
            signIcon = (ImageView) itemView.findViewById(R.id.img_qian);
        }
    }
}
