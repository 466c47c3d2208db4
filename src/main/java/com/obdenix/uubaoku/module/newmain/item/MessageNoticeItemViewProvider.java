/*
 * Renders notice messages in a multitype RecyclerView list as a title, a short date and a content
 * line. The content is remark.value when the message body parses as JSON. If parsing throws, the
 * raw body is shown instead. Long presses go to the callback set through setOnLongItemClick, and
 * no tap handling is installed.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.MessageListBean;
import com.obdenix.uubaoku.util.GsonUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewBinder;

public class MessageNoticeItemViewProvider extends ItemViewBinder<MessageListBean.ListBean, MessageNoticeItemViewProvider.ViewHolder> {

    public interface OnLongItemClick {
        void OnOnLongItemClick(MessageListBean.ListBean mListBean);
    }

    private OnLongItemClick mOnLongItemClick;

    public void setOnLongItemClick(OnLongItemClick onLongItemClick) {
        this.mOnLongItemClick = onLongItemClick;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false, so the RecyclerView attaches the row and the parent only supplies
        // layout params.
        View view = layoutInflater.inflate(R.layout.item_message_notice, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MessageListBean.ListBean mListBean) {
        holder.messageTitle.setText(mListBean.getTitle());
        // A short pattern with a two-digit year, and year, month and day separated by slashes.
        DateFormat format = new SimpleDateFormat("yy/MM/dd");
        holder.messageTime.setText(format.format(mListBean.getCreateTime()));
        // The text is cleared first because rows are recycled and the paths below may leave it
        // unset.
        holder.messageContent.setText("");
        JsonObject jsonObject = null;
        try {
            // If this throws, jsonObject stays null, so the remark block below is skipped and the
            // raw text set in the catch remains.
            jsonObject = GsonUtil.fromJson(mListBean.getMessage(), JsonObject.class);
        } catch (Exception e) {
            // not JSON: show the raw message
            holder.messageContent.setText(mListBean.getMessage());
        }
        // Only remark.value is displayed. A JSON body without it leaves messageContent empty
        // for this bind.
        if (jsonObject != null && jsonObject.has("remark") && jsonObject.get("remark") != null) {
            // jsonObject is reused to hold the remark object, since the outer object is not needed
            // after this point.
            jsonObject = GsonUtil.fromJson(jsonObject.get("remark"), JsonObject.class);
            if (jsonObject != null && jsonObject.has("value") && jsonObject.get("value") != null) {
                holder.messageContent.setText(jsonObject.get("value").getAsString());
            }
        }
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnLongItemClick != null)
                    mOnLongItemClick.OnOnLongItemClick(mListBean);
                // Returns false even when a callback ran. The long press is therefore not
                // consumed, and a click listener on the row, if one exists, can still fire on
                // release.
                return false;
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.messageTitle)
        TextView messageTitle;
        @BindView(R.id.messageTime)
        TextView messageTime;
        @BindView(R.id.messageContent)
        TextView messageContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
