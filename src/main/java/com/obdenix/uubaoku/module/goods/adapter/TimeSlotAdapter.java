/*
 * Shows a row of time slots, each with a time label and a status line, styled as selected or not
 * according to the slot bean's flag. With one to three slots, each cell is sized to an equal share
 * of the screen width so together they fill the row; more slots keep the layout's own size. Taps
 * go to an outside item listener along with the row's current layout position. Selection state
 * lives in the beans and is not changed here.
 */
package com.obdenix.uubaoku.module.goods.adapter;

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
import com.obdenix.uubaoku.module.goods.model.ColumnGoodsListBean;
import com.obdenix.uubaoku.util.DisplayUtil;

import java.util.List;

public class TimeSlotAdapter extends RecyclerView.Adapter {
    private Context context;

    /**
     * May be null, in which case the list shows no rows. The beans' selected flags decide which
     * slot is highlighted.
     */
    private List<ColumnGoodsListBean.TimeListBean> times;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTimeViewHolder((TimeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTimeViewHolder(parent, viewType);
    }

    private OnItemClickListener listener;

    public TimeSlotAdapter(Context context, List<ColumnGoodsListBean.TimeListBean> times) {
        this.context = context;

        this.times = times;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public TimeViewHolder createTimeViewHolder(ViewGroup parent, int viewType) {

        // A null context from the constructor is replaced by the parent's, which
        // bindTimeViewHolder needs for the screen width and resources.
        if (context == null) context = parent.getContext();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seckil_fenlei_rec, parent, false);

        return new TimeViewHolder(view);
    }

    public void bindTimeViewHolder(TimeViewHolder holder, int position) {
        if (holder == null) return;
        // For one to three slots, width is screen width divided by slot count and height is the
        // d_50 dimension. For example, three slots on a 1080-pixel-wide screen give 360 pixels
        // each.
        if (times != null && times.size() <= 3 && times.size() > 0) {//如果过按照三个头的排布
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(context), (int) context.getResources().getDimension(R.dimen.d_50));
            layoutParams.width = DisplayUtil.getScreenWidth(context) / times.size();
            holder.rootLayout.setGravity(Gravity.CENTER);
            holder.rootLayout.setLayoutParams(layoutParams);
        }
        // The tag carries the bind-time position for any code that reads it from the view.
        holder.itemView.setTag(position);
        // Selected slots get the highlight drawable and dark text; the others get a white
        // background and lighter greys.
        if (times.get(position).isSelected()) {
            holder.bgLayout.setBackgroundResource(R.drawable.bg_xsms);
            holder.timeTv.setTextColor(Color.parseColor("#222222"));
            holder.contentTv.setTextColor(Color.parseColor("#222222"));
        } else {
            holder.bgLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.timeTv.setTextColor(Color.parseColor("#666666"));
            holder.contentTv.setTextColor(Color.parseColor("#999999"));
        }
        holder.timeTv.setText(times.get(position).getTimeString());
        holder.contentTv.setText(times.get(position).getStatusText());
        // getLayoutPosition is read on click rather than captured at bind, so the reported index
        // matches the row's position even after the list shifts.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(view, holder.getLayoutPosition());
            }
        });
    }



    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return times==null?0:times.size();
    }

    public class TimeViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout, bgLayout;
        public TextView timeTv, contentTv;
        public ImageView jiaoIv;

        public TimeViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.root_layout);
            bgLayout = (LinearLayout) itemView.findViewById(R.id.lay_bg);
            timeTv = (TextView) itemView.findViewById(R.id.tet_time);
            contentTv = (TextView) itemView.findViewById(R.id.tet_wenben);
            jiaoIv = (ImageView) itemView.findViewById(R.id.img_jiao_s);
        }
    }
}
