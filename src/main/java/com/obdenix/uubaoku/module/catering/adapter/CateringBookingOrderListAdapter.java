/*
 * Shows catering booking orders in a RecyclerView, one row per ListBean, and reports taps back to
 * the caller. Rows are inflated from item_catering_bookinglist and bound through ViewHolder.
 * onBindViewHolder fills the image and texts from the bean at that position, then picks the status
 * label, its color and the visibility of the two buttons from the bean's status code. Taps on the
 * row and on each button go to three separately set OnViewClickListener fields, together with the
 * holder's current adapter position. The caller then decides what each tap means.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.catering.model.CateringBookingOrder;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;

import java.util.List;

public class CateringBookingOrderListAdapter extends RecyclerView.Adapter<CateringBookingOrderListAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and as the Glide request context.
     */
    private Context context;
    /**
     * Read on every bind and every getItemCount call, so changes the caller makes to this list
     * show once the adapter is notified.
     */
    private List<CateringBookingOrder.ListBean> orderList;

    /**
     * Each listener receives the clicked view and the adapter position; none has a default value.
     */
    private OnViewClickListener button1ClickListener;
    private OnViewClickListener button2ClickListener;
    private OnViewClickListener itemClickListener;

    public void setItemClickListener(OnViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setButton1ClickListener(OnViewClickListener button1ClickListener) {
        this.button1ClickListener = button1ClickListener;
    }

    public void setButton2ClickListener(OnViewClickListener button2ClickListener) {
        this.button2ClickListener = button2ClickListener;
    }

    /**
     * Keeps the caller's list object itself, not a copy.
     */
    public CateringBookingOrderListAdapter(Context context, List<CateringBookingOrder.ListBean> orderList) {
        this.context = context;
        this.orderList = orderList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_catering_bookinglist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Glide loads the icon from the bean's value asynchronously into the square image view.
        Glide.with(context).load(orderList.get(position).getXiukeIcon()).into(holder.imgItemCateringBookingorderlist);
        // Each "T" in the booking time becomes a space, so a value shaped yyyy-MM-ddTHH:mm:ss
        // shows as yyyy-MM-dd HH:mm:ss.
        holder.tvItemCateringBookingorderlistTime.setText(orderList.get(position).getBookingTime().replace("T", " "));
        holder.tvItemCateringBookingorderlistDianpuname.setText(orderList.get(position).getXiuKeName());
        // The count is appended after the label and padding spaces, so a dining number of 4 shows
        // the label followed by 4.
        holder.tvItemCateringBookingorderlistDinnernum.setText("用餐人数:   "+orderList.get(position).getDiningNum());
        holder.tvItemCateringBookingorderlistAddress.setText("商家地址:   "+orderList.get(position).getXiukeAddress());
        // Status codes: -1, 2 and -2 each get their own label and color and hide both buttons.
        // Codes 0 and 1 share one label and color, and show only button 1. Each branch sets the
        // label, the color and both buttons, because holders are recycled and would otherwise keep
        // another row's values.
        if (orderList.get(position).getStatus() == -1){
            holder.tvItemCateringBookingorderlistStatus.setText("已取消");
            holder.tvItemCateringBookingorderlistStatus.setTextColor(Color.parseColor("#333333"));
            holder.btnItemBookinglist1.setVisibility(View.GONE);
            holder.btnItemBookinglist2.setVisibility(View.GONE);
        }else if (orderList.get(position).getStatus() == 0){
            holder.tvItemCateringBookingorderlistStatus.setText("预约成功");
            holder.tvItemCateringBookingorderlistStatus.setTextColor(Color.parseColor("#FFA019"));
            holder.btnItemBookinglist1.setVisibility(View.VISIBLE);
            holder.btnItemBookinglist2.setVisibility(View.GONE);
        }else if (orderList.get(position).getStatus() == 1){
            holder.tvItemCateringBookingorderlistStatus.setText("预约成功");
            holder.tvItemCateringBookingorderlistStatus.setTextColor(Color.parseColor("#FFA019"));
            holder.btnItemBookinglist1.setVisibility(View.VISIBLE);
            holder.btnItemBookinglist2.setVisibility(View.GONE);
        }else if (orderList.get(position).getStatus() == 2){
            holder.tvItemCateringBookingorderlistStatus.setText("已完成");
            holder.tvItemCateringBookingorderlistStatus.setTextColor(Color.parseColor("#80C55A"));
            holder.btnItemBookinglist1.setVisibility(View.GONE);
            holder.btnItemBookinglist2.setVisibility(View.GONE);
        }else if (orderList.get(position).getStatus() == -2){
            holder.tvItemCateringBookingorderlistStatus.setText("商家拒单");
            holder.tvItemCateringBookingorderlistStatus.setTextColor(Color.parseColor("#EB544D"));
            holder.btnItemBookinglist1.setVisibility(View.GONE);
            holder.btnItemBookinglist2.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind. The position is read with getAdapterPosition at
        // click time rather than captured from the position parameter, so it stays correct after
        // items move. It can be RecyclerView.NO_POSITION (-1) while a row is being removed.
        holder.btnItemBookinglist1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so it must be set before button 1
                // can be tapped; the same holds for button 2 and the row below.
                button1ClickListener.onViewClick(view,holder.getAdapterPosition());
            }
        });
        holder.btnItemBookinglist2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button2ClickListener.onViewClick(view,holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onViewClick(view,holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count includes orders of every status, so every bean gets a row.
        return orderList.size();
    }

    /**
     * Field names and types must match the assignments in
     * CateringBookingOrderListAdapter$ViewHolder_ViewBinding, which fills them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_catering_bookingorderlist_time)
        TextView tvItemCateringBookingorderlistTime;
        @BindView(R.id.tv_item_catering_bookingorderlist_status)
        TextView tvItemCateringBookingorderlistStatus;
        @BindView(R.id.ll_item_catering_bookingorderlist_top)
        LinearLayout llItemCateringBookingorderlistTop;
        @BindView(R.id.img_item_catering_bookingorderlist)
        SquareImageView imgItemCateringBookingorderlist;
        @BindView(R.id.tv_item_catering_bookingorderlist_dianpuname)
        TextView tvItemCateringBookingorderlistDianpuname;
        @BindView(R.id.tv_item_catering_bookingorderlist_address)
        TextView tvItemCateringBookingorderlistAddress;
        @BindView(R.id.tv_item_catering_bookingorderlist_dinnernum)
        TextView tvItemCateringBookingorderlistDinnernum;
        @BindView(R.id.ll_item_catering_bookingorderlist_content)
        LinearLayout llItemCateringBookingorderlistContent;
        @BindView(R.id.btn_item_bookinglist_1)
        Button btnItemBookinglist1;
        @BindView(R.id.btn_item_bookinglist_2)
        Button btnItemBookinglist2;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind looks up the binding class for this holder and fills the @BindView
            // fields from the row view, so the fields can be used as soon as the constructor
            // returns.
            ButterKnife.bind(this, view);
        }
    }
}
