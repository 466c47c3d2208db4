/*
 * Renders one UserDegreeLogItem.ListBean row as a RecyclerView cell for a MultiType adapter.
 * onCreateViewHolder inflates item_rizhi, and the ViewHolder constructor binds its view fields
 * through ButterKnife. onBindViewHolder then copies the row's values into those views. Cells are
 * recycled, so each bind overwrites every view, including the avatar.
 */
package com.obdenix.uubaoku.module.merchant.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewBinder;

public class UserDegreeLogItemViewProvider
        extends ItemViewBinder<UserDegreeLogItem.ListBean, UserDegreeLogItemViewProvider.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        // With attachToRoot false, the parent only supplies layout params and the RecyclerView
        // adds the view itself.
        View view = inflater.inflate(R.layout.item_rizhi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull UserDegreeLogItem.ListBean item) {
        // When FaceImg is null the default header image is shown instead.
        if(item.getFaceImg()!=null){
            // 显示用户头像
            Glide.with(holder.itemView.getContext())
                    .load(item.getFaceImg())
                    .error(R.drawable.ic_header_default)
                    .placeholder(R.drawable.ic_header_default)
                    .into(holder.userImg);
        } else {
            // Loading the default drawable explicitly, rather than leaving the view untouched,
            // replaces any avatar left over from a recycled row.
            Glide.with(holder.itemView.getContext())
                    .load(R.drawable.ic_header_default)
                    .into(holder.userImg);
        }
        holder.userPhone.setText(item.getMobile());
        // The level gets the suffix "级" appended. For example, a Level of "3" is shown as "3级".
        holder.userLevel.setText(item.getLevel()+"级");
        // Float concatenation prints the decimal form, so 120f shows as "120.0".
        holder.orderPrice.setText(item.getTotalAmount()+"");
        holder.tunhuoPrice.setText(item.getTunHuoJin()+"");
        holder.fmsNum.setText(item.getSpreadNum());
        // A new formatter is built on each bind. It uses the device's default locale and time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        holder.endTime.setText(sdf.format(item.getSettleTime()));
        holder.userRemark.setText(item.getRemark());
    }

    /**
     * The fields are package-private so that UserDegreeLogItemViewProvider$ViewHolder_ViewBinding
     * can assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userImg)
                CircleImageView userImg;
        @BindView(R.id.userPhone)
                TextView userPhone;
        @BindView(R.id.userLevel)
                TextView userLevel;
        @BindView(R.id.orderPrice)
                TextView orderPrice;
        @BindView(R.id.tunhuoPrice)
                TextView tunhuoPrice;
        @BindView(R.id.fmsNum)
                TextView fmsNum;
        @BindView(R.id.endTime)
                TextView endTime;
        @BindView(R.id.userRemark)
                TextView userRemark;


        public ViewHolder(View root) {
            super(root);
            // ButterKnife.bind fills the @BindView fields from root. The returned Unbinder is not
            // kept, so the views stay referenced for the holder's lifetime.
            ButterKnife.bind(this, root);
        }
    }
}
