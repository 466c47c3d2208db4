/*
 * Shows a list of messages, one text row each, built from the remark in blue between '#' marks
 * followed by the content. It uses its own row layout. Tapping a row passes the view and its
 * current adapter position to an optional MsgSendClickListener. The adapter only reads the list it
 * was given.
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

public class MsgSendAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Stays null until setListener is called. While it is null, taps are ignored.
     */
    private MsgSendClickListener listener = null;

    private List<GetMsgListBean.DataListBean> msgList;

    public MsgSendAdapter(Context context, List<GetMsgListBean.DataListBean> msgList){
        this.context = context;
        this.msgList = msgList;
    }

    public class MsgSendViewHolder extends RecyclerView.ViewHolder{

        private TextView contentText;

        public MsgSendViewHolder(View view){
            super(view);

            contentText = (TextView)view.findViewById(R.id.tet_content);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateMsgSendViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMsgSendViewHolder((MsgSendViewHolder) holder, position);

    }

    public MsgSendViewHolder inflateMsgSendViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chatservice_usellymsgsend, parent, false);
        MsgSendViewHolder sendViewHolder = new MsgSendViewHolder(view);
        return sendViewHolder;
    }

    public void bindMsgSendViewHolder(final MsgSendViewHolder holder, final int position) {
        // The bound position is stored as the row view's tag.
        holder.itemView.setTag(position);

        // The remark and content go through Html.fromHtml, so markup or entities in either one are
        // rendered, not shown literally. For example, "&amp;" displays as "&".
        holder.contentText.setText(Html.fromHtml("<font color=\"#0C8EFE\">#" + msgList.get(position).getMsgRemark() + "#</font>"
                + msgList.get(position).getMsgContent()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(listener != null){
                    // The position is taken when the row is tapped, through getAdapterPosition,
                    // rather than the one captured at bind time.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return msgList == null ? 0 : msgList.size();
    }

    /**
     * This is the only callback the adapter offers. The receiver maps the position back to a
     * message.
     */
    public interface MsgSendClickListener{
        public void onItemClick(View view, int position);
    }

    public void setListener(MsgSendClickListener listener){
        this.listener = listener;
    }
}
