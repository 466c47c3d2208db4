/*
 * Shows a year's sent records as a RecyclerView list: one summary header at position 0, then one
 * row per record. The owning screen supplies the year at construction, the summary through
 * setHeader, and pages of records through appendRecords. Every row reads records at position - 1.
 * Each row shows a type label, amount, a claimed/total count with a status prefix, and a date.
 * Taps on the header's year label go to the listener registered with setOnHeaderClickListener.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.RedpackRecordSendHeader;
import com.obdenix.uubaoku.module.chat.model.RedpackRecordSendListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RedpackSendRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Null until setHeader runs. Binding then sets only the year label and leaves the other header
     * views as they were.
     */
    private RedpackRecordSendHeader header;
    private String year;
    /**
     * Position p shows records.get(p - 1), because the header occupies position 0.
     */
    private List<RedpackRecordSendListBean.ListBean> records = new ArrayList<>();
    /**
     * Must differ from 0, the type the base getItemViewType gives all record positions.
     */
    private int headerViewType = 5;
    private Context context;

    public RedpackSendRecordAdapter(Context context, String year) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.year = year;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == headerViewType) {
            View view = inflater.inflate(R.layout.item_give_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_redpack_give_record, parent, false);
            return new RecordViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.yearText.setText(year + " 年");
            if (header != null) {
                Glide.with(context).load(header.getFaceImg()).error(R.drawable.img_goodszanwei_z).into(headerViewHolder.avatarImage);
                headerViewHolder.moneyText.setText(header.getTotalMoney() + "元");
                headerViewHolder.nameText.setText(header.getNickName() + "共发出");
                // The text is a four-character prefix, the count, and a one-character suffix.
                SpannableString string = new SpannableString("发出红包" + header.getHongBaoNum() + "个");
                // The span runs from index 4 to length - 1 and covers just the count. For a count
                // of 12 the text has 7 characters, so indices 4 to 6 colour "12" and the suffix
                // stays plain.
                string.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9D03")), 4, string.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                headerViewHolder.giveNumberText.setText(string);
            }

            // A fresh listener is set on each bind and reads headerClickListener at tap time, so
            // registration order relative to binding does not matter.
            headerViewHolder.yearText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headerClickListener.onHeaderClick(((HeaderViewHolder) holder).yearText);
                }
            });
        } else if (holder instanceof RecordViewHolder) {
            // Type 3 gets one label and every other type gets the other, so the text is always
            // overwritten on a recycled holder.
            if (records.get(position - 1).getHongBaoType() == 3) {
                ((RecordViewHolder) holder).typeText.setText("拼手气红包");
            } else {
                ((RecordViewHolder) holder).typeText.setText("普通红包");
            }
            ((RecordViewHolder) holder).moneyText.setText(records.get(position - 1).getHongBaoMoney() + "元");
            // The fully claimed check runs first, so a record that is both fully claimed and
            // expired shows the claimed prefix. For 5 of 5 claimed the text is the prefix followed
            // by "5/5".
            if (records.get(position - 1).getGetedNum() == records.get(position - 1).getHongBaoNum()) {
                ((RecordViewHolder) holder).numText.setText("已领完" + records.get(position - 1).getGetedNum() + "/" + records.get(position - 1).getHongBaoNum());
            }else if (records.get(position - 1).getIsExpired() == 1) {
                ((RecordViewHolder) holder).numText.setText("已过期" + records.get(position - 1).getGetedNum() + "/" + records.get(position - 1).getHongBaoNum());
            } else {
                ((RecordViewHolder) holder).numText.setText(records.get(position - 1).getGetedNum() + "/" + records.get(position - 1).getHongBaoNum());
            }

            ((RecordViewHolder) holder).timeText.setText(records.get(position - 1).getCreateTime().substring(0, 10));
        }
    }

    @Override
    public int getItemCount() {
        // Counts the header as well, so an empty record list still yields one item.
        return records.size() + 1;
    }

    /**
     * Page 1 clears the earlier rows and later pages append, so pages must be delivered in order.
     * Updating year here and calling notifyDataSetChanged makes the header show the new year on
     * rebind.
     */
    public void appendRecords(List<RedpackRecordSendListBean.ListBean> records, int pageNum, String year) {
        this.year = year;
        if (pageNum == 1) {
            this.records.clear();
        }
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    public void setHeader(RedpackRecordSendHeader header) {
        // Rebinds only position 0, the header.
        this.header = header;
        notifyItemChanged(0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return headerViewType;
        } else {
            return super.getItemViewType(position);
        }
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView typeText;
        TextView timeText;
        TextView moneyText;
        TextView numText;

        public RecordViewHolder(View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.tv_redpack_type);
            timeText = itemView.findViewById(R.id.tv_time);
            moneyText = itemView.findViewById(R.id.tv_money);
            numText = itemView.findViewById(R.id.tv_num);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView yearText;
        CircleImageView avatarImage;
        TextView nameText;
        TextView moneyText;
        TextView giveNumberText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            yearText = itemView.findViewById(R.id.tv_year);
            avatarImage = itemView.findViewById(R.id.iv_header);
            nameText = itemView.findViewById(R.id.tv_name);
            moneyText = itemView.findViewById(R.id.tv_money);
            giveNumberText = itemView.findViewById(R.id.tv_give_number);
        }
    }

    /**
     * Read only when the year label is tapped, and stays null until setOnHeaderClickListener is
     * called.
     */
    private OnHeaderClickListener headerClickListener;

    public interface OnHeaderClickListener {
        void onHeaderClick(TextView v);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }
}
