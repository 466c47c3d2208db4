/*
 * Shows a vertical list of month blocks. Each block has a title and a day grid backed by its own
 * DayGridAdapter. The day grid is padded with blank cells so the first day lands in its weekday
 * column. Tapping a day that has messages marks it as the only selected day of that month, redraws
 * the grid and passes the day's msgId to the OnMessageClickListener. Tapping any other day shows a
 * toast. Selection lives in the day beans themselves, so it survives rebinding.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.MessageDateBean;
import com.obdenix.uubaoku.module.chat.view.DayGridView;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageDateAdapter extends RecyclerView.Adapter{

    private Context context;
    private OnMessageClickListener listener = null;

    private List<MessageDateBean> dateBeans;

    public MessageDateAdapter(Context context, List<MessageDateBean> dateBeans){

        this.context = context;
        this.dateBeans = dateBeans;

    }

    class DateViewHolder extends RecyclerView.ViewHolder{

        TextView titleView;
        DayGridView dayGrid;

        public DateViewHolder(View view){
            super(view);
            titleView = (TextView)view.findViewById(R.id.tet_year_money);
            dayGrid = (DayGridView)view.findViewById(R.id.gridview_day);
        }
    }

    /*
 gridview的adapter
  */
    class DayGridAdapter extends BaseAdapter{

        Context context;
        List<MessageDateBean.DateListBean> days;

        /**
         * Builds a new list of placeholder beans followed by all the real days. The number of
         * placeholders equals the first day's getDayInWeek. For example, a value of 3 gives three
         * blank cells before day 1. The days list must not be empty, because get(0) is read. The
         * caller's list is not modified, but it shares its bean objects with this one.
         */
        public DayGridAdapter(Context context, List<MessageDateBean.DateListBean> days){
            this.context = context;
            List<MessageDateBean.DateListBean> newDays = new ArrayList<>();
            for(int i = 0; i < days.get(0).getDayInWeek(); i++){
                MessageDateBean.DateListBean dateBean = new MessageDateBean.DateListBean();
                // A day of 0 marks a padding cell. getView draws such cells with empty text.
                dateBean.setDay(0);
                dateBean.setDayInWeek(0);
                newDays.add(0, dateBean);
            }
            newDays.addAll(days);
            this.days = newDays;
        }

        @Override
        public int getCount(){
            if(days.size() == 0)
                return 0;
            return days.size();
        }

        @Override
        public Object getItem(int position){
            return days.get(position);
        }

        @Override
        public long getItemId(int position){
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent){
            DayViewHolder holder = null;
            if(convertView == null){
                holder = new DayViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_chatmsg_searchbydatemonthlist_gridviewitem, null);
                holder.dayText = (TextView)convertView.findViewById(R.id.tv_day);
                holder.moneyText = (TextView)convertView.findViewById(R.id.tv_money);
                convertView.setTag(holder);
            }else {
                holder = (DayViewHolder)convertView.getTag();
            }

            MessageDateBean.DateListBean day = days.get(position);
            // Padding cells, which have day 0, get no number. Every other cell shows its day
            // number.
            if(day.getDay() == 0){
                holder.dayText.setText("");
            }else {
                holder.dayText.setText("" + day.getDay());
            }

            // A selected day gets the blue oval and blue text. Unselected days get a plain
            // background, with dark text when isBlack is true and light grey text otherwise.
            if(day.isSelect()){
                holder.dayText.setBackgroundResource(R.drawable.shape_blue_ovle_b);
                holder.dayText.setTextColor(Color.parseColor("#0C8EFE"));

            }else {
                holder.dayText.setBackgroundResource(R.drawable.shape_white_0);
                if(day.isBlack()){
                    holder.dayText.setTextColor(Color.parseColor("#333333"));
                }else {
                    holder.dayText.setTextColor(Color.parseColor("#CECECE"));
                }

            }
            return convertView;
        }

        class DayViewHolder{
            TextView dayText;
            TextView moneyText;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateDateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDateViewHolder((DateViewHolder) holder, position);
    }

    public DateViewHolder inflateDateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cahtmessage_searchbydatemonthlist, parent, false);
        DateViewHolder dateViewHolder = new DateViewHolder(view);
        return dateViewHolder;
    }

    public void bindDateViewHolder(DateViewHolder holder, int position) {
        MessageDateBean dateBean = dateBeans.get(position);
        // This is the month's original list, without padding. The click handler below uses it to
        // clear the selection.
        final List<MessageDateBean.DateListBean> dayList = dateBean.getDateList();
        holder.titleView.setText(dateBean.getTitle());
        // A new grid adapter is created on every bind, so its padding is rebuilt from the current
        // dayList each time.
        final DayGridAdapter dayGridAdapter = new DayGridAdapter(context, dayList);
        holder.dayGrid.setAdapter(dayGridAdapter);
        holder.dayGrid.setOnItemClickListener(
                (parent, view, position1, id) -> {
                    // The item comes from the padded list, so the tap position maps straight to
                    // the bean under the finger.
                    MessageDateBean.DateListBean bean = (MessageDateBean.DateListBean)parent.getItemAtPosition(position1);
                    if(bean.isBlack()){
                        // Clearing select on every real day before setting it on the tapped one
                        // keeps at most one selected day per month. Padding cells are not in
                        // dayList and are skipped.
                        for(int i = 0; i < dayList.size(); i++){
                            dayList.get(i).setSelect(false);
                        }
                        bean.setSelect(true);
                        // The grid is redrawn so the old and new selection colours show at once.
                        dayGridAdapter.notifyDataSetChanged();
                        if(listener != null){
                            listener.onMessageClick(view, bean.getMsgId());
                        }

                    }else {
                        // Days whose isBlack is false trigger no selection and no listener call.
                        ToastUtils.showToast(context, "暂无聊天记录");
                    }
                }
        );

    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters, there is no null check here, so dateBeans must be non-null.
        return dateBeans.size();
    }

    public void setListener(OnMessageClickListener listener){
        this.listener = listener;
    }

    public interface OnMessageClickListener{

        public void onMessageClick(View view, String msgId);
    }
}
