/*
 * Shows a year's received records as a RecyclerView list: one summary header at position 0, then
 * one row per record. The owning screen passes the year to the constructor, the summary through
 * setHeader, and each page of records through appendRecords. Binding reads only the adapter's own
 * fields, so record rows sit one position below their list index. Taps on the header's year label
 * go to the listener set with setOnHeaderClickListener.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.RedpackRecordHeaderBean;
import com.obdenix.uubaoku.module.chat.model.RedpackRecordListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RedpackReceiveRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Summary for the header. It stays null until setHeader is called, and until then binding
     * fills in only the year label.
     */
    private RedpackRecordHeaderBean header;
    private String year;
    /**
     * Backing rows. Adapter position p maps to records.get(p - 1) because position 0 is the
     * header.
     */
    private List<RedpackRecordListBean.ListBean> records = new ArrayList<>();
    /**
     * View type for the header. It only has to differ from the 0 that the base getItemViewType
     * returns for every other position.
     */
    private int headerViewType = 5;
    private Context context;

    public RedpackReceiveRecordAdapter(Context context, String year) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.year = year;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == headerViewType) {
            View view = inflater.inflate(R.layout.item_receive_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_redpack_record, parent, false);
            return new RecordViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.yearText.setText(year + " 年");
            if (header != null) {
                // A failed image load falls back to a bundled drawable.
                Glide.with(context).load(header.getFaceImg()).error(R.drawable.img_goodszanwei_z).into(headerViewHolder.avatarImage);
                headerViewHolder.nameText.setText(header.getNickName() + "共收到");
                headerViewHolder.moneyText.setText(header.getTotalMoney() + "元");
                headerViewHolder.receiveNumberText.setText(header.getHongBaoNum() + "");
                headerViewHolder.luckyNumberText.setText(header.getBestLuck() + "");
            }

            // The listener is attached on every bind and reads headerClickListener only when
            // tapped, so the listener may be registered after the header was bound.
            headerViewHolder.yearText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headerClickListener.onHeaderClick(((HeaderViewHolder) holder).yearText);
                }
            });
        } else if (holder instanceof RecordViewHolder) {
            // Position 0 is the header, so position 3 binds records.get(2).
            Glide.with(context).load(records.get(position - 1).getFaceImg()).error(R.drawable.img_goodszanwei_z).into(((RecordViewHolder) holder).avatarImage);
            ((RecordViewHolder) holder).moneyText.setText(records.get(position - 1).getReciveMoney() + "元");
            // Rows whose type equals 3 get an icon to the right of the name. Other rows have it
            // cleared so a recycled holder does not keep the icon from an earlier row.
            if (records.get(position - 1).getHongBaoType() == 3) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.pin_record);
                // setCompoundDrawables draws with the drawable's bounds, which are empty until set
                // here.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((RecordViewHolder) holder).nameText.setCompoundDrawables(null, null, drawable, null);
                ((RecordViewHolder) holder).nameText.setCompoundDrawablePadding(3);
            } else {
                ((RecordViewHolder) holder).nameText.setCompoundDrawables(null, null, null, null);
            }
            ((RecordViewHolder) holder).nameText.setText(records.get(position - 1).getNickName());
            ((RecordViewHolder) holder).timeText.setText(records.get(position - 1).getCreateTime().substring(0, 10));
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the header, so an empty list still shows one item.
        return records.size() + 1;
    }

    public void setHeader(RedpackRecordHeaderBean header) {
        this.header = header;
        // Rebinds only the header row and leaves record rows untouched.
        notifyItemChanged(0);
    }

    /**
     * Page 1 replaces the list and any later page appends to it, so pages must arrive in order.
     * The year is replaced too, and notifyDataSetChanged rebinds the header, so the new year shows
     * even without a setHeader call.
     */
    public void appendRecords(List<RedpackRecordListBean.ListBean> records, int pageNum, String year) {
        this.year = year;
        if (pageNum == 1) {
            this.records.clear();
        }

        this.records.addAll(records);
        notifyDataSetChanged();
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
        CircleImageView avatarImage;
        TextView nameText;
        TextView timeText;
        TextView moneyText;

        public RecordViewHolder(View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.iv_header);
            nameText = itemView.findViewById(R.id.tv_name);
            timeText = itemView.findViewById(R.id.tv_time);
            moneyText = itemView.findViewById(R.id.tv_money);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView yearText;
        CircleImageView avatarImage;
        TextView nameText;
        TextView moneyText;
        TextView receiveNumberText;
        TextView luckyNumberText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            yearText = itemView.findViewById(R.id.tv_year);
            avatarImage = itemView.findViewById(R.id.iv_header);
            nameText = itemView.findViewById(R.id.tv_name);
            moneyText = itemView.findViewById(R.id.tv_money);
            receiveNumberText = itemView.findViewById(R.id.tv_receive_number);
            luckyNumberText = itemView.findViewById(R.id.tv_lucky_number);
        }
    }

    /**
     * Stays null until setOnHeaderClickListener is called and is read only when the year label is
     * tapped.
     */
    private OnHeaderClickListener headerClickListener;

    public interface OnHeaderClickListener {
        void onHeaderClick(TextView v);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }
}
