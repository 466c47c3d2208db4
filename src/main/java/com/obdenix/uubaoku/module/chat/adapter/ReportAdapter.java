/*
 * Shows a list of report options, each with a text and a checkbox image. The image reflects the
 * bean's isChecked value. Tapping a row only passes its current position to the optional
 * ReportClickListener. The adapter never changes isChecked itself, so the checkbox image changes
 * only after the caller updates the bean and the row is rebound.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.ChatReportBean;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Stays null until setListener is called. While it is null, taps have no effect.
     */
    private ReportClickListener listener = null;

    private List<ChatReportBean> reportList;

    public ReportAdapter(Context context, List<ChatReportBean> reportList){
        this.context = context;
        this.reportList = reportList;
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder{

        private ImageView checkImage;
        private TextView reportText;

        public ReportViewHolder(View view){
            super(view);

            checkImage = (ImageView)view.findViewById(R.id.logistics_itm_img);
            reportText = (TextView)view.findViewById(R.id.logistics_itm_text);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateReportViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindReportViewHolder((ReportViewHolder) holder, position);

    }

    public ReportViewHolder inflateReportViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.logistics_recycler_itm, parent, false);
        ReportViewHolder reportViewHolder = new ReportViewHolder(view);
        return reportViewHolder;
    }

    public void bindReportViewHolder(final ReportViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.reportText.setText(reportList.get(position).getReportContent());
        // Checked options get the img_checkbox_x background. All others get img_checkbox_w. Both
        // branches set the image, so a recycled row always shows the current state.
        if(reportList.get(position).isChecked()){
            holder.checkImage.setBackgroundResource(R.drawable.img_checkbox_x);;
        }else {
            holder.checkImage.setBackgroundResource(R.drawable.img_checkbox_w);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // The position is read when the row is tapped. The receiver is expected to
                    // change the bean's state and then notify the adapter.
                    listener.onReportClick(v, holder.getAdapterPosition());
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return reportList == null ? 0 : reportList.size();
    }

    public interface ReportClickListener{
        public void onReportClick(View view, int position);
    }

    public void setListener(ReportClickListener listener){
        this.listener = listener;
    }
}
