/*
 * Shows flash-sale sessions as a row of tabs, each with a start time and a status word. Binding
 * compares each session's start date and hours with the currentHour and currentDay given to the
 * constructor. Each session that has promotion info is classed as ended, running, tomorrow or
 * upcoming. The result is written into that session's now field as -1, 0 or 1, so code sharing the
 * list sees it after binding. The isSelected flag on each entry picks the highlighted style, so
 * changing the selection means updating the flags and notifying the adapter. Taps report the
 * layout position to the listener.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.module.newmain.model.MiaoshaTimerBeeBean;
import com.obdenix.uubaoku.util.DisplayUtil;

import java.util.List;

//分类类目
public class SeckillCategoryAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     | 秒杀场次列表
     */
    private List<MiaoshaTimerBeeBean.SecondSkillConfigListBean> skillConfigs;
    /**
     | 当前小时
     */
    private int currentHour;
    /**
     | 当前日期
     */
    private int currentDay;

    private OnItemClickListener clickListener;

    /**
     * Scratch value holding the two-digit start day of the session bound most recently. Every bind
     * with promotion info overwrites it.
     */
    private String startDay;

    public SeckillCategoryAdapter(Context context, int currentHour, int currentDay, List<MiaoshaTimerBeeBean.SecondSkillConfigListBean> skillConfigs) {
        this.context = context;
        this.currentHour = currentHour;
        this.currentDay = currentDay;
        this.skillConfigs = skillConfigs;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder(((SeckillViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSeckillViewHolder(parent, viewType);
    }

    public SeckillViewHolder createSeckillViewHolder(ViewGroup parent, final int viewType) {
        // The constructor may receive a null context. If so, the parent's context is used, which
        // binding needs for the screen width and the dimension lookup.
        if (context == null) {
            this.context = parent.getContext();
        }
        View converView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seckil_fenlei_rec, parent, false);
        final SeckillViewHolder viewHolder = new SeckillViewHolder(converView);

        return viewHolder;
    }

    public void bindViewHolder(final SeckillViewHolder holder, final int position) {
        if (holder != null) {

            /**
             | 单页显示个数不同，宽度不同
             */
            if (skillConfigs != null && skillConfigs.size() <= 3 && skillConfigs.size() > 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(context), (int) (context.getResources().getDimension(R.dimen.d_50)));

                layoutParams.width = (DisplayUtil.getScreenWidth(context)) / skillConfigs.size();
                holder.rootLayout.setGravity(Gravity.CENTER);

                holder.rootLayout.setLayoutParams(layoutParams);
            }
            // Stores the bound position as the row view's tag.
            holder.itemView.setTag(position);
            //判断是否为当前选中项进行标识显示
            if (skillConfigs.get(position).isSelected()) {
                //选中项
                holder.backgroundLayout.setBackgroundResource(R.drawable.bg_xsms);
                holder.timeText.setTextColor(Color.parseColor("#222222"));
                holder.descriptionText.setTextColor(Color.parseColor("#222222"));
            } else {
                //未选中
                holder.backgroundLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.timeText.setTextColor(Color.parseColor("#666666"));
                holder.descriptionText.setTextColor(Color.parseColor("#999999"));
            }


            String s;
            //当前日期，补足两位
            if (currentDay <= 9) {
                s = "0" + currentDay;
            } else {
                s = currentDay + "";
            }
            // Without promotion info, fixed placeholder texts are shown and the session's now
            // field is left as it was.
            if (skillConfigs.get(position).getPromotionInfo() == null) {
                //没有活动信息
                holder.timeText.setText("穿越了");
                holder.descriptionText.setText("时间裂缝");
            } else {
                // For a start date shaped like yyyy-MM-ddTHH:mm:ss, the part before "T" from index
                // 8 on is the day dd. The first five characters after "T" are HH:mm, which is
                // shown as the session time.
                startDay = skillConfigs.get(position).getPromotionInfo().getStartDate().split("T")[0].substring(8);
                String date = skillConfigs.get(position).getPromotionInfo().getStartDate().split("T")[1].substring(0, 5);
                holder.timeText.setText(date);
                String wordStr;
                // The order of checks matters. Take a same-day session with startHour 10 and
                // endHour 12: currentHour 11 makes it running (now 0), 12 or later makes it ended
                // (-1), and 9 falls through to upcoming (1). A session on any other day fails both
                // same-day checks and is marked tomorrow (1) whatever its hours.
                if (skillConfigs.get(position).getEndHour() <= currentHour && startDay.equals(s)) {
                    //结束
                    wordStr = "已结束";
                    skillConfigs.get(position).now = -1;
                } else if (skillConfigs.get(position).getStartHour() <= currentHour && skillConfigs.get(position).getEndHour() > currentHour && startDay.equals(s)) {
                    //抢购中
                    wordStr = "抢购中";
                    skillConfigs.get(position).now = 0;
                } else if (!startDay.equals(s)) {
                    //不是今天的场次显示为明天开抢
                    wordStr = "明天开抢";
                    skillConfigs.get(position).now = 1;
                } else {
                    //即将开始
                    wordStr = "即将开始";
                    skillConfigs.get(position).now = 1;
                }
                holder.descriptionText.setText(wordStr);
            }
            holder.itemView.setOnClickListener(view -> {
                // Checked at tap time, so the listener can be registered after binding.
                if (clickListener != null) {
                    clickListener.onItemClick(view, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return skillConfigs == null ? 0 : skillConfigs.size();
    }

    public class SeckillViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rootLayout;
        public LinearLayout backgroundLayout;
        public TextView timeText;
        public TextView descriptionText;

        public ImageView arrowImage;

        public SeckillViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.root_layout);
            backgroundLayout = (LinearLayout) itemView.findViewById(R.id.lay_bg);
            timeText = (TextView) itemView.findViewById(R.id.tet_time);
            descriptionText = (TextView) itemView.findViewById(R.id.tet_wenben);

            arrowImage = (ImageView) itemView.findViewById(R.id.img_jiao_s);
        }
    }
}
