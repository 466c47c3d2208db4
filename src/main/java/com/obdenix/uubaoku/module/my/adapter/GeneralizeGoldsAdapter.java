/*
 * Shows a list of commission records, each with a remark, a timestamp and a signed amount, plus a
 * day header carrying that day's total. The header appears only on the first record of each day.
 * onBindViewHolder hands off to bindHolder, which decides once per record whether the header shows
 * and caches that choice in the record's isVisition field. Each row stores its position as its
 * view tag. A row click is passed to clickListener and a tap on the calendar icon to
 * externalListener, both with that tagged position.
 */
package com.obdenix.uubaoku.module.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.my.model.GeneralizeGoldsBean;
import com.obdenix.uubaoku.util.NumberFormatter;

import java.text.SimpleDateFormat;
import java.util.List;

public class GeneralizeGoldsAdapter extends RecyclerView.Adapter<GeneralizeGoldsAdapter.GeneralizeGoldsViewHolder> implements View.OnClickListener {
    private Context context;
    private List<GeneralizeGoldsBean.ListBean> items;

    /**
     * Receives whole-row clicks; onClick skips the call while it is null.
     */
    private GeneralizeGoldsItemClickListener clickListener = null;

    /**
     * Receives calendar icon taps wired in bindHolder; it is read when the icon is tapped, not
     * when the row is bound, so setting it later still reaches rows already on screen.
     */
    private GeneralizeGoldsItemClickListener externalListener;

    public GeneralizeGoldsAdapter(Context context, List<GeneralizeGoldsBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position written by bindHolder, unboxed by the cast; it is the
        // position from this view's last bind.
        if (null != clickListener)
            clickListener.onItemClick(v, (int) (v.getTag()));
    }

    public void setExternalListener(GeneralizeGoldsItemClickListener listener){
        externalListener=listener;
    }

    @Override
    public GeneralizeGoldsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(GeneralizeGoldsViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return null == items ? 0 : items.size();
    }

    public class GeneralizeGoldsViewHolder extends RecyclerView.ViewHolder {
        private TextView typeText;
        private TextView dateText;
        private TextView moneyText;
        private RelativeLayout topLayout;
        private TextView timeText;
        private TextView amountText;
        private ImageView calendarIcon;

        public GeneralizeGoldsViewHolder(View itemView) {
            super(itemView);
            typeText = (TextView) itemView.findViewById(R.id.tv_gg_type);
            dateText = (TextView) itemView.findViewById(R.id.tv_gg_date);
            moneyText = (TextView) itemView.findViewById(R.id.tv_gg_money);
            topLayout = (RelativeLayout) itemView.findViewById(R.id.rel_top);
            timeText = (TextView) itemView.findViewById(R.id.tet_time);
            amountText = (TextView) itemView.findViewById(R.id.tet_money);
            calendarIcon = (ImageView) itemView.findViewById(R.id.img_rili);
        }
    }

    public GeneralizeGoldsViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the view itself while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_generalize_golds, parent, false);
        GeneralizeGoldsViewHolder viewHolder = new GeneralizeGoldsViewHolder(view);

        //将创建的View注册点击事件
        view.setOnClickListener(this);

        return viewHolder;
    }

    public void bindHolder(GeneralizeGoldsViewHolder holder, int position) {
        if (items.size() > 0) {
            //将position保存在itemView的Tag中，以便点击时进行获取
            holder.itemView.setTag(position);

            // 同一天的记录只在第一条显示日期头
            if (items.get(position).isVisition == 0) {
                // isVisition 0 means not yet decided. The header shows when the day is empty or
                // differs from the day of the record above; row 0 compares against "". Example:
                // days A, A, B give 1, -1, 1, so rows 0 and 2 show the header. Later binds of the
                // same record reuse the cached value without comparing again.
                if (StringUtils.isEmpty(items.get(position).getCuurentDay()) || !(position > 0 ? items.get(position - 1).getCuurentDay() : "").equals(items.get(position).getCuurentDay())) {
                    items.get(position).isVisition = 1;
                } else {
                    items.get(position).isVisition = -1;
                }
            }
            // Both outcomes set visibility explicitly, so a recycled view does not keep the header
            // state of the record it showed before.
            if (items.get(position).isVisition == 1) {
                holder.topLayout.setVisibility(View.VISIBLE);
            } else {
                if (items.get(position).isVisition == -1) {
                    holder.topLayout.setVisibility(View.GONE);
                }
            }

            holder.typeText.setText(items.get(position).getRemark());
            // A new formatter is built on every bind, using the default locale and time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            holder.dateText.setText(sdf.format(items.get(position).getCreateTime()));
            // A negative amount already carries its minus sign from string conversion; zero and
            // positive amounts get a "+" prepended, so zero also shows with a plus.
            if (items.get(position).getSpreadCommition() < 0)
                holder.moneyText.setText(items.get(position).getSpreadCommition() + "");
            else
                holder.moneyText.setText("+" + items.get(position).getSpreadCommition());

            holder.timeText.setText(items.get(position).getCuurentDay());
            // The day total fills the header text even on rows where the header is hidden.
            holder.amountText.setText(NumberFormatter.format(items.get(position).getDaySpreadCommition()) +"元");
            // The lambda reads the itemView tag at tap time, so it reports the position from this
            // holder's last bind; each bind replaces the previous listener.
            holder.calendarIcon.setOnClickListener(v->externalListener.onItemClick(v,(int)holder.itemView.getTag()));

        }

    }

    // 创建一个回调接口
    public interface GeneralizeGoldsItemClickListener {
        void onItemClick(View v, int position);
    }
}
