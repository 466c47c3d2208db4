/*
 * Shows WithdrawRecord rows with the payout target, amount, type, review status, creation time and
 * review time. getView reuses a ButterKnife-bound ViewHolder kept in the row's tag and rewrites
 * the fields for the record at that position. WithDrawType picks the target block: type 4 shows
 * the current App user's icon and masked mobile number and hides the card line, and types 1, 7 and
 * 9 show the record's bank image, bank name and masked card number. Any other type blanks the
 * block. Records arrive through setRecords, which replaces the list, or addRecords, which appends
 * to it.
 */
package com.obdenix.uubaoku.module.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.uu.Enum.WithdrawStatus;
import com.obdenix.uubaoku.module.my.model.WithdrawRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordAdapter extends BaseAdapter {

    /**
     * Shared by the create and review times. SimpleDateFormat is not thread-safe, and this
     * instance is only used from getView.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    static class ViewHolder {
        @BindView(R.id.bankImgIv)
        ImageView bankImgIv;
        @BindView(R.id.bankNameTv)
        TextView  bankNameTv;
        @BindView(R.id.bankCardTv)
        TextView  bankCardTv;
        @BindView(R.id.moneyTv)
        TextView  moneyTv;
        @BindView(R.id.typeTv)
        TextView  typeTv;
        @BindView(R.id.statusTv)
        TextView  statusTv;
        @BindView(R.id.timeTv)
        TextView  timeTv;
        @BindView(R.id.checkTimeTv)
        TextView  checkTimeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Defaults to "1"; the second constructor replaces it.
     */
    private String filterType = "1";
    private Context                 context;
    private List<WithdrawRecord> records;

    public WithdrawRecordAdapter(Context context) {
        this.context = context;
        this.records = new ArrayList<>();
    }

    public WithdrawRecordAdapter(Context context, String filterType) {
        this.context = context;
        this.records = new ArrayList<>();
        this.filterType = filterType;
    }

    /**
     * Keeps the given list itself, and later addRecords calls append to that same list.
     */
    public void setRecords(List<WithdrawRecord> records) {
        this.records = records;
    }

    public List<WithdrawRecord> getRecords() {
        return records;
    }

    /**
     * Appends to the current list, so a page of 10 added to 20 held records gives 30 rows.
     */
    public void addRecords(List<WithdrawRecord> records) {
        this.records.addAll(records);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_my_withdraw_record, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) view.getTag();
        }

        WithdrawRecord r = this.records.get(position);
        if (r.WithDrawType == 4) {
            // If the icon cannot be loaded, error shows img_touxiang_zanwei instead.
            Glide.with(context).load(App.getInstance().user.userIcon).error(R.drawable.img_touxiang_zanwei).into(holder.bankImgIv);
            // substring(0, 3) and substring(7, 11) need at least 11 characters; the four
            // characters at indexes 3 to 6 are replaced by '****'.
            if (App.getInstance().user.mobile!=null) {
                // show the phone number with its middle digits masked
                holder.bankNameTv.setText(App.getInstance().user.mobile.substring(0, 3) + "****" + App.getInstance().user.mobile.substring(7, 11));
            } else {
                holder.bankNameTv.setText("");
            }
            holder.bankCardTv.setVisibility(View.GONE);
        }else if (r.WithDrawType == 9 || r.WithDrawType == 7 ||r.WithDrawType == 1) {
            holder.bankCardTv.setVisibility(View.VISIBLE);
            // For an empty URL a null model is loaded, which replaces whatever picture the
            // recycled row showed.
            if (!StringUtils.isEmpty(r.ImgUrl))
                Glide.with(this.context).load(r.ImgUrl).into(holder.bankImgIv);
            else
                Glide.with(this.context).load((String) null).into(holder.bankImgIv);
            holder.bankNameTv.setText(r.BankName);
            if (r.BankCardID!=null) {
                // Keeps all but the last 8 characters, adds '****', then the last 4. A
                // 16-character number shows its first 8 characters, '****' and its last 4. The ID
                // needs at least 8 characters.
                holder.bankCardTv.setText(r.BankCardID.substring(0, r.BankCardID.length()-8) + "****" + r.BankCardID.substring(r.BankCardID.length()-4, r.BankCardID.length()));
            } else {
                holder.bankCardTv.setText("");
            }
        } else {
            Glide.with(this.context).load((String) null).into(holder.bankImgIv);
            holder.bankNameTv.setText("");
            holder.bankCardTv.setText("");
            // The card line is made visible again because a recycled type-4 row may have hidden
            // it.
            holder.bankCardTv.setVisibility(View.VISIBLE);
        }
        holder.moneyTv.setText("+"+r.WithDrawMoney);
        holder.typeTv.setText(r.WithDrawTypeName);
        // A colour is set here and then again below from the numeric codes, so for codes 0 to 3
        // the later branches decide the final colour.
        if (r.CheckStatu== WithdrawStatus.Applying.value()) {
            holder.statusTv.setTextColor(this.context.getResources().getColor(R.color.gold));
            holder.checkTimeTv.setText("暂无");
        }else if (r.CheckStatu== WithdrawStatus.Succeeded.value()) {
            holder.statusTv.setTextColor(this.context.getResources().getColor(R.color.green));
            holder.checkTimeTv.setText(r.CheckTime != null ? dateFormat.format(r.CheckTime) : "暂无");
        }else if (r.CheckStatu== WithdrawStatus.Applying.value()) {
            holder.statusTv.setTextColor(this.context.getResources().getColor(R.color.orange_light));
            holder.checkTimeTv.setText(dateFormat.format(r.CheckTime));
        }
        // Codes 0 to 3 set both the label and the colour; any other code leaves the label text as
        // it was.
        if (r.CheckStatu==0) {
            holder.statusTv.setText("审核中");
            holder.statusTv.setTextColor(this.context.getResources().getColor(R.color.gold));
        }else if (r.CheckStatu==1) {
            holder.statusTv.setText("提现成功");
            holder.statusTv.setTextColor(this.context.getResources().getColor(R.color.green));
        }else if (r.CheckStatu==2) {
            holder.statusTv.setText("提现失败");
            holder.statusTv.setTextColor(this.context.getResources().getColor(R.color.orange_light));
        }else if (r.CheckStatu==3) {
            holder.statusTv.setText("银行审核中");
            holder.statusTv.setTextColor(this.context.getResources().getColor(R.color.gold));
        }
        if (r.CreateTime!=null) {
            holder.timeTv.setText(dateFormat.format(r.CreateTime));
        }
        // This last check sets the review time from CheckTime alone and replaces anything the
        // status branches above wrote: '暂无' when it is null, otherwise the formatted time.
        if (r.CheckTime==null) {
            holder.checkTimeTv.setText("暂无");
        }else if (r.CheckTime!=null) {
            holder.checkTimeTv.setText(dateFormat.format(r.CheckTime));
        }
        return view;
    }
}
