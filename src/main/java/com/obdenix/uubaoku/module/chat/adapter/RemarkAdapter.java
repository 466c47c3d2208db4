/*
 * Shows remarks with the author's avatar, nickname and trimmed time, and a text body that
 * collapses when long and can be expanded. An edit button is shown only on remarks written by the
 * current user, and tapping it calls the RemarkClickListener with the adapter position. Rows whose
 * remark has no user are blanked and lose their click handlers, so a recycled view does not keep
 * the previous row's state.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.chat.model.GetServiceRemarkListBean;

import java.util.List;

public class RemarkAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Stays null until setListener is called. While it is null, tapping the edit button does
     * nothing.
     */
    private RemarkClickListener listener = null;

    private List<GetServiceRemarkListBean.DataListBean> remarkList;

    public RemarkAdapter(Context context, List<GetServiceRemarkListBean.DataListBean> remarkList){

        this.context = context;
        this.remarkList = remarkList;
    }

    public class RemarkViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatarImage;
        private TextView userNameText;
        private TextView contentText;
        private TextView expandToggle;
        private TextView timeText;
        private TextView editButton;
        public RemarkViewHolder(View view){
            super(view);

            avatarImage = (ImageView)view.findViewById(R.id.img_usericon);
            userNameText = (TextView)view.findViewById(R.id.tet_username);
            contentText = (TextView)view.findViewById(R.id.tet_content);
            expandToggle = (TextView)view.findViewById(R.id.tet_zk_or_sq);
            timeText = (TextView)view.findViewById(R.id.tet_time);
            editButton = (TextView)view.findViewById(R.id.tet_bj);

        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateRemarkViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRemarkViewHolder((RemarkViewHolder) holder, position);

    }

    public RemarkViewHolder inflateRemarkViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chatservice_remark, parent, false);
        RemarkViewHolder remarkViewHolder = new RemarkViewHolder(view);
        return remarkViewHolder;
    }

    public void bindRemarkViewHolder(final RemarkViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        // Every view is bound only when the remark has a user. Otherwise the row is cleared
        // and its listeners removed.
        if(remarkList.get(position).getUser() != null){
            Glide.with(context).load(remarkList.get(position).getUser().getFaceImage()).error(R.drawable.img_touxiang_zanwei).into(holder.avatarImage);
            holder.userNameText.setText(remarkList.get(position).getUser().getNickName());
            // Edit is shown only when the remark author's id equals App's current user id. equals
            // is called on the author id, so that id must be non-null.
            if(remarkList.get(position).getUser().getUserID().equals(App.getInstance().getCurrentUserId())){
                holder.editButton.setVisibility(View.VISIBLE);
            }else {
                holder.editButton.setVisibility(View.GONE);
            }

            // The last three characters of the create time are cut off. For example, a
            // 19-character time string shows its first 16 characters. The string must have at
            // least 3 characters.
            holder.timeText.setText(remarkList.get(position).getCreateTime().substring(0, remarkList.get(position).getCreateTime().length() - 3));

            // Remarks longer than 25 characters show their first 24 characters plus "..." and a
            // visible "展开" toggle. A 25-character remark is shown in full with the toggle hidden.
            // A 26-character remark shows 24 characters and "...".
            if(remarkList.get(position).getRemark().length() > 25){
                holder.contentText.setText(remarkList.get(position).getRemark().substring(0, 24) + "...");
                holder.expandToggle.setText("展开");
                holder.expandToggle.setVisibility(View.VISIBLE);
            } else {

                holder.contentText.setText(remarkList.get(position).getRemark());
                holder.expandToggle.setVisibility(View.GONE);
            }

            holder.expandToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The toggle's own text holds the state. "展开" means collapsed, so a tap shows
                    // the full remark and switches the label to "收起". Any other label collapses
                    // the remark back to 24 characters plus "...". Rebinding a long remark resets
                    // it to collapsed.
                    if(holder.expandToggle.getText().toString().equals("展开")){
                        holder.expandToggle.setText("收起");
                        holder.contentText.setText(remarkList.get(position).getRemark());
                    }else {
                        holder.expandToggle.setText("展开");
                        holder.contentText.setText(remarkList.get(position).getRemark().substring(0, 24) + "...");
                    }


                }
            });

            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(listener != null){
                        // The position comes from getAdapterPosition at tap time. The listener
                        // decides what editing means.
                        listener.onRemarkClick(v, holder.getAdapterPosition());
                    }

                }
            });
        } else {
            // With no user, the avatar falls back to the placeholder and every text field is
            // emptied. This clears anything left over from the item the view showed before.
            Glide.with(context).load(R.drawable.img_touxiang_zanwei).into(holder.avatarImage);
            holder.userNameText.setText("");
            holder.timeText.setText("");
            holder.contentText.setText("");
            holder.expandToggle.setVisibility(View.GONE);
            holder.editButton.setVisibility(View.GONE);
            // Removing both listeners stops a recycled row from acting on another remark's
            // position.
            holder.expandToggle.setOnClickListener(null);
            holder.editButton.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return remarkList == null ? 0 : remarkList.size();
    }

    public interface RemarkClickListener{
        public void onRemarkClick(View view, int position);
    }

    public void setListener(RemarkClickListener listener){
        this.listener = listener;
    }
}
