/*
 * Renders ReportItem.ListBean entries as rows of a multitype RecyclerView list. onCreateViewHolder
 * inflates item_all_report, and the ViewHolder fills its view fields through ButterKnife.
 * onBindViewHolder then copies one bean into those views each time a holder is shown or reused.
 * Because holders are recycled, every bind overwrites each view, the click listener and the grid
 * adapter left by the previous row.
 */
package com.obdenix.uubaoku.module.freeprobation.item;

import android.content.Intent;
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
import com.obdenix.uubaoku.module.freeprobation.activity.ShareUserActivity;
import com.obdenix.uubaoku.module.freeprobation.adapter.ReportImgGridAdapter;
import com.obdenix.uubaoku.module.freeprobation.view.NoScrollGridView;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewBinder;

public class ReportItemViewProvider extends ItemViewBinder<ReportItem.ListBean, ReportItemViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Passing the parent with attachToRoot false lets layout params resolve while leaving it
        // to RecyclerView to add the row.
        View root = layoutInflater.inflate(R.layout.item_all_report, viewGroup,false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final ReportItem.ListBean listBean) {
      if (listBean.getFaceImg() != null) {
                Glide.with(holder.itemView.getContext()).load(listBean.getFaceImg()).into(holder.report_userImg);
            } else {
                // Clearing a recycled holder's avatar stops a pending load and removes the
                // previous row's image.
                Glide.clear(holder.report_userImg);
            }
        // The listener is replaced on each bind and captures this bind's listBean, so a tap opens
        // ShareUserActivity with the freeId of the row now shown.
        holder.report_userImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.itemView.getContext(), ShareUserActivity.class);
                intent.putExtra("freeId", listBean.getFreeId());
                holder.itemView.getContext().startActivity(intent);
            }
        });
        holder.degreeName.setText(listBean.getDegreeName()+"级");
        holder.report_userName.setText(listBean.getMobile());
        // A new formatter per bind uses the device's default time zone and locale and prints
        // 24-hour time to the second.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss" );
        holder.report_time.setText(sdf.format(listBean.getCreateTime()));
        holder.report_context.setText(listBean.getReportContent());

        ReportImgGridAdapter  adapter = new ReportImgGridAdapter(holder.itemView.getContext(), listBean.getImageList());
        holder.gridImage.setAdapter(adapter);
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.report_userImg)
        CircleImageView report_userImg;
        @BindView(R.id.degreeName)
        TextView degreeName;
        @BindView(R.id.report_userName)
        TextView report_userName;
        @BindView(R.id.report_time)
        TextView report_time;
        @BindView(R.id.report_context)
        TextView report_context;
        @BindView(R.id.gridImage)
        NoScrollGridView gridImage;

        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

}
