/*
 * Renders one past-record row: a period label built from No, the issue time in parentheses, the
 * avatar through Glide, and the nickname, lucky number and join count as plain text. Each bind
 * overwrites all six views, so a recycled holder keeps nothing from its previous item.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;

import me.drakeet.multitype.ItemViewBinder;

public class BeforeRecordItemViewProvider extends ItemViewBinder<BeforeRecordItem.ListBean, BeforeRecordItemViewProvider.ViewHolder> {
    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View root = inflater.inflate(R.layout.item_before_record, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BeforeRecordItem.ListBean listBean) {
        // String concatenation turns a null No into the text "null". A No of "12" gives 第12期.
        holder.record_stage.setText("第" + listBean.getNo() + "期");
        // IssueDate is shown as received, with no parsing or formatting.
        holder.record_time.setText("(揭晓时间: " + listBean.getIssueDate() + ")");
        // A null FaceImage still goes through Glide, which shows the placeholder in place of an
        // earlier image. The placeholder and the error image are the same drawable.
        if (listBean.getFaceImage() != null) {
            Glide.with(holder.itemView.getContext())
                    .load(listBean.getFaceImage())
                    .placeholder(R.drawable.ic_jiazai)
                    .error(R.drawable.ic_jiazai)
                    .into(holder.record_img);
        } else {
            // The cast selects the String overload of load; a bare null would not compile, because
            // several load overloads accept it.
            Glide.with(holder.itemView.getContext())
                    .load((String) null)
                    .placeholder(R.drawable.ic_jiazai)
                    .error(R.drawable.ic_jiazai)
                    .into(holder.record_img);
        }
        // Passing null to setText shows empty text, which clears any value left from an earlier
        // item.
        holder.record_name.setText(listBean.getNickName());
        holder.record_num.setText(listBean.getLuckyNo());
        holder.record_rc.setText(listBean.getJoinNum());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.record_stage)
        TextView record_stage;//TextView
        @BindView(R.id.record_time)
        TextView record_time;// TextView
        @BindView(R.id.record_img)
        ImageView record_img;// ImageView
        @BindView(R.id.record_name)
        TextView record_name;// TextView
        @BindView(R.id.record_num)
        TextView record_num;// TextView
        @BindView(R.id.record_rc)
        TextView record_rc;// TextView

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
