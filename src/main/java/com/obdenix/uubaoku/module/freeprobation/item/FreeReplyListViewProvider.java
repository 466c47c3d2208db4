/*
 * Renders each reply to one comment as a row inside that comment's nested list. A new binder is
 * built for each comment, holding the comment author's id. A reply addressed to that author shows
 * as the writer's name, a colon and the text; any other reply shows both names and then the text.
 * Tapping a reply written by the current user shows a toast.
 */
package com.obdenix.uubaoku.module.freeprobation.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.util.ToastUtils;

import me.drakeet.multitype.ItemViewBinder;

public class FreeReplyListViewProvider extends ItemViewBinder<FreeCommentItem.ListBean.ReplyListBean, FreeReplyListViewProvider.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.replyNickName)
        TextView replyNickName;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.replyToNickName)
        TextView replyToNickName;
        @BindView(R.id.replyContent)
        TextView replyContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The comment author's id, fixed for this binder and compared with each reply's ReplyToUserId.
     */
    public String userId;

    public FreeReplyListViewProvider(String userId) {
        this.userId = userId;
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_free_reply_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final FreeCommentItem.ListBean.ReplyListBean item) {
        // equals is called on ReplyToUserId, so it must be non-null. With author A, a reply to A
        // hides tv1 and replyToNickName and puts the colon after the writer's name; a reply to B
        // shows B's name and puts the colon before the content.
        if (item.getReplyToUserId().equals(userId)) {
            holder.tv1.setVisibility(View.GONE);
            holder.replyToNickName.setVisibility(View.GONE);

            holder.replyNickName.setText(item.getReplyNickName() + ":");
            holder.replyContent.setText(item.getReplyContent());
        } else {
            // Both visibilities are set in each branch because rows are reused and the other
            // branch may have hidden them.
            holder.tv1.setVisibility(View.VISIBLE);
            holder.replyToNickName.setVisibility(View.VISIBLE);

            holder.replyNickName.setText(item.getReplyNickName());
            holder.replyToNickName.setText(item.getReplyToNickName());
            // This branch uses a full-width colon before the content, while the other branch puts
            // an ASCII colon after the name.
            holder.replyContent.setText("：" + item.getReplyContent());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the reply's writer, not its addressee, with the current user.
                if (item.getReplyUserId().equals(App.getInstance().getCurrentUserId())) {
                    ToastUtils.showToast(holder.itemView.getContext(), "不能回复自己");
                }
            }
        });
    }
}
