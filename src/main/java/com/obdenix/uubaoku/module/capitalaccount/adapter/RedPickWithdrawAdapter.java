/*
 * Lists red-packet withdrawal records, each with an avatar, a masked phone number, the amount, the
 * withdrawal type, a fixed success status and the submit and review times. RecyclerView's create
 * and bind callbacks pass through to inflateViewHolder and bindViewHolder, which fill the
 * RedPickViewHolder fields from one bean per row.
 */
package com.obdenix.uubaoku.module.capitalaccount.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.capitalaccount.model.RedPickTixianListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class RedPickWithdrawAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Treated as zero rows when null; otherwise read by index on each bind.
     */
    private List<RedPickTixianListBean.ListBean> withdrawItems;

    public RedPickWithdrawAdapter(Context context, List<RedPickTixianListBean.ListBean> withdrawItems) {
        this.context = context;
        this.withdrawItems = withdrawItems;
    }

    /**
     * Fields are protected and are looked up once per inflated row.
     */
    public class RedPickViewHolder extends RecyclerView.ViewHolder {

        protected CircleImageView avatarImage;
        protected TextView phoneText;
        protected TextView amountText;
        protected TextView typeText;
        protected TextView statusText;
        protected TextView submitTimeText;
        protected TextView reviewTimeText;

        public RedPickViewHolder(View itemView) {
            super(itemView);
            avatarImage = (CircleImageView) itemView.findViewById(R.id.img_renwu_depositxq);
            phoneText = (TextView) itemView.findViewById(R.id.tet_phone_depositxq);
            amountText = (TextView) itemView.findViewById(R.id.tet_price_depositxq);
            typeText = (TextView) itemView.findViewById(R.id.tet_type_depositxq);
            statusText = (TextView) itemView.findViewById(R.id.tet_zhaungtai_depositxq);
            submitTimeText = (TextView) itemView.findViewById(R.id.tet_time_submit_depositxq);
            reviewTimeText = (TextView) itemView.findViewById(R.id.tet_time_shenhe_depositxq);
        }
    }

    @Override
    public int getItemCount() {
        return withdrawItems == null ? 0 : withdrawItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RedPickViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public RedPickViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView can add the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_recghsdepositxq, parent, false);
        return new RedPickViewHolder(view);
    }

    public void bindViewHolder(RedPickViewHolder holder, int position) {
        // The bean is read once into a local, and every field below comes from it.
        RedPickTixianListBean.ListBean listBean = this.withdrawItems.get(position);
        Glide.with(this.context).load(listBean.getFaceImg()).into(holder.avatarImage);
        // Masks the middle four characters by keeping indexes 0–2 and 7–10, so the mobile needs at
        // least 11 characters. For example "12345678901" becomes "123****8901".
        String mobile = listBean.getMobile().substring(0, 3);
        String last = listBean.getMobile().substring(7, 11);
        holder.phoneText.setText(mobile + "****" + last);
        // Appending to "" gives the amount's default string form.
        holder.amountText.setText(listBean.getAmount() + "");
        holder.typeText.setText(listBean.getDrawType());
        // Every row gets the same success text and blue colour; no field of the bean affects it.
        holder.statusText.setText("提现成功");
        holder.statusText.setTextColor(Color.parseColor("#44b2ff"));
        // One pattern with the date and 24-hour time to the second serves both fields. checkTime
        // goes to the review field and drawTime to the submit field.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        holder.reviewTimeText.setText(timeFormat.format(listBean.getCheckTime()));
        holder.submitTimeText.setText(timeFormat.format(listBean.getDrawTime()));
    }
}
