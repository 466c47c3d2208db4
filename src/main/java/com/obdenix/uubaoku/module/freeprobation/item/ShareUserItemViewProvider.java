/*
 * Renders ShareUserItem.ListBean entries as RecyclerView rows through the multitype library.
 * onCreateViewHolder inflates item_share_user, the ViewHolder gets its views from ButterKnife, and
 * onBindViewHolder writes the avatar, a masked phone number, the degree and the share time into
 * them on every bind or reuse.
 */
package com.obdenix.uubaoku.module.freeprobation.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewBinder;

public class ShareUserItemViewProvider extends ItemViewBinder<ShareUserItem.ListBean, ShareUserItemViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_share_user, viewGroup,false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShareUserItem.ListBean listBean) {
        if (listBean.getFaceImage() != null) {
                Glide.with(holder.itemView.getContext()).load(listBean.getFaceImage()).into(holder.userImg);
                } else {
                // Clearing stops a pending load and removes a recycled row's old avatar.
                Glide.clear(holder.userImg);
                }
        // With 12345678901 the result is 123****78901; the mobile must be non-null and at least
        // six characters long or substring throws.
        String phoneNum = listBean.getMobile();
        // mask the digits at positions 3..5
        phoneNum = phoneNum.substring(0, 3) + "****" + phoneNum.substring(6);
        holder.userName.setText(phoneNum);
        holder.degreeName.setText(listBean.getDegreeName()+"级");
        // The formatter uses the device's default time zone and locale, and a null share time
        // makes format throw.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss" );
        holder.userTime.setText(sdf.format(listBean.getShareTime()));

    }



    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userImg)
        CircleImageView userImg;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.degreeName)
        TextView degreeName;
        @BindView(R.id.userTime)
        TextView userTime;
        @BindView(R.id.linTime)
        LinearLayout linTime;
        @BindView(R.id.countdownTime)
        CountdownView countdownTime;
        public ViewHolder(View root) {
            super(root);
            // bind fills the six annotated fields from root and throws if a required view is
            // missing.
            ButterKnife.bind(this, root);
        }
    }
}
