/*
 * Fills interaction-message rows: title, full date and time, then values read from the message
 * body, which is parsed as JSON. The keys "first", "keyword1", "keyword2" and "remark" each hold
 * an object whose "value" gives the avatar URL, the goods image URL, the type text and the remark
 * text, in that order. All of these slots are reset to defaults before parsing, so a recycled row
 * keeps nothing from its last entry. A long press passes the entry to the listener, if one is set.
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

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.chat.model.MessageListBean;
import com.obdenix.uubaoku.util.GsonUtil;

import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewBinder;

public class MessageHuDongItemViewProvider extends ItemViewBinder<MessageListBean.ListBean, MessageHuDongItemViewProvider.ViewHolder> {

    /**
     * Optional listener; it may stay null, so it is checked at each long press.
     */
    private OnLongItemClick mOnLongItemClick;
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_message_hudong, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MessageListBean.ListBean item) {
        holder.tet_message_name.setText(item.getTitle());
        // The pattern gives the full year, month and day plus a 24-hour time with seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        holder.tet_message_time.setText(formatter.format(item.getCreateTime()));

        // These defaults hide the remark, clear the type and show the loading drawable in both
        // images, covering a body that is missing, is not an object or lacks a key.
        holder.tet_message1.setText("");
        holder.tet_message1.setVisibility(View.GONE);
        holder.messageType.setText("");
        holder.userImg.setImageResource(R.drawable.ic_jiazai);
        holder.goodsImg.setImageResource(R.drawable.ic_jiazai);

        // If the body yields nothing, only the title and the time are shown.
        JsonObject jo = GsonUtil.fromJson(item.getMessage(), JsonObject.class);
        if (jo != null) {
            if (jo.has("first") && jo.get("first") != null) {
                // Each section is read as an object, and only its "value" member is used; other
                // members are ignored.
                JsonObject jo2 = (JsonObject) GsonUtil.fromJsonElement(jo.get("first"), JsonObject.class);
                if (jo2.has("value") && jo2.get("value") != null) {
                    // The loading drawable shows while the image loads and stays if the load
                    // fails.
                    Glide.with(holder.itemView.getContext())
                            .load(jo2.get("value").getAsString())
                            .error(R.drawable.ic_jiazai).placeholder(R.drawable.ic_jiazai)
                            .into(holder.userImg);
                }
            }

            if (jo.has("keyword1") && jo.get("keyword1") != null) {
                JsonObject jo2 = (JsonObject) GsonUtil.fromJsonElement(jo.get("keyword1"), JsonObject.class);
                if (jo2.has("value") && jo2.get("value") != null) {
                    Glide.with(holder.itemView.getContext())
                            .load(jo2.get("value").getAsString())
                            .error(R.drawable.ic_jiazai).placeholder(R.drawable.ic_jiazai)
                            .into(holder.goodsImg);
                }
            }

            if (jo.has("keyword2") && jo.get("keyword2") != null) {
                JsonObject jo2 = (JsonObject) GsonUtil.fromJsonElement(jo.get("keyword2"), JsonObject.class);
                if (jo2.has("value") && jo2.get("value") != null) {
                    holder.messageType.setText(jo2.get("value").getAsString());
                }
            }

            if (jo.has("remark") && jo.get("remark") != null) {
                // The remark line becomes visible once the key exists; without a "value" it stays
                // visible with the empty text set above.
                holder.tet_message1.setVisibility(View.VISIBLE);
                JsonObject jo2 = (JsonObject) GsonUtil.fromJsonElement(jo.get("remark"), JsonObject.class);
                if (jo2.has("value") && jo2.get("value") != null) {
                    holder.tet_message1.setText(jo2.get("value").getAsString());
                }
            }

        }

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnLongItemClick != null) {
                    mOnLongItemClick.OnOnLongItemClick(item);
                }
                // Returning false leaves the long press unconsumed, so other long-click handling
                // on the row still runs.
                return false;
            }
        });
    }


    public interface OnLongItemClick {
        void OnOnLongItemClick(MessageListBean.ListBean item);
    }




    public void setOnLongItemClick(OnLongItemClick onLongItemClick) {
        mOnLongItemClick = onLongItemClick;
    }



    /**
     * ButterKnife binds the annotated views when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tet_message_name)
        TextView tet_message_name;
        @BindView(R.id.tet_message_time)
        TextView tet_message_time;
        @BindView(R.id.tet_message1)
        TextView tet_message1;
        @BindView(R.id.messageType)
        TextView messageType;

        @BindView(R.id.userImg)
        SquareImageView userImg;
        @BindView(R.id.goodsImg)
        SquareImageView goodsImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
