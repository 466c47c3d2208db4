/*
 * Shows a list of messages, one text row each. Each row is the message remark in blue between '#'
 * marks, followed by the message content. Tapping a row reports the view and its current adapter
 * position to an optional MsgManageClickListener. The adapter only reads the list it was given.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.GetMsgListBean;

import java.util.List;

public class MsgManageAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Stays null until setListener is called. While it is null, taps do nothing.
     */
    private MsgManageClickListener listener = null;

    private List<GetMsgListBean.DataListBean> msgList;

    public MsgManageAdapter(Context context, List<GetMsgListBean.DataListBean> msgList){

        this.context = context;
        this.msgList = msgList;
    }

    public class MsgManageViewHolder extends RecyclerView.ViewHolder{

        private TextView contentText;

        public MsgManageViewHolder(View view){
            super(view);

            contentText = (TextView)view.findViewById(R.id.tet_content);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateMsgManageViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMsgManageViewHolder((MsgManageViewHolder) holder, position);

    }

    public MsgManageViewHolder inflateMsgManageViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chatservice_usellymsgmanger, parent, false);
        MsgManageViewHolder manageViewHolder = new MsgManageViewHolder(view);
        return manageViewHolder;
    }

    public void bindMsgManageViewHolder(final MsgManageViewHolder holder, final int position) {
        // The bound position is stored as the row view's tag.
        holder.itemView.setTag(position);

        // Both remark and content are parsed as HTML, so tags and entities inside them are
        // interpreted. "&lt;" shows as "<". A remark "hi" with content "Hello" shows as a blue
        // "#hi#" and then "Hello".
        holder.contentText.setText(Html.fromHtml("<font color=\"#0C8EFE\">#" + msgList.get(position).getMsgRemark() + "#</font>"
                + msgList.get(position).getMsgContent()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(listener != null){
                    // getAdapterPosition is read at tap time, so the position reflects the
                    // holder's place when it is tapped, not when it was bound.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return msgList == null ? 0 : msgList.size();
    }

    /**
     * This is the only callback the adapter offers. The receiver looks up the message by the
     * position it is given.
     */
    public interface MsgManageClickListener{
        public void onItemClick(View view, int position);
    }

    public void setListener(MsgManageClickListener listener){
        this.listener = listener;
    }
}
