/*
 * Binds one comment row of a show item: the commenter's name with a trailing colon, the message,
 * and a "more" link that opens the full comment list. The holder records the link's inflated
 * visibility when it is built, so rows not at position 1 can return to it after recycling.
 * Clicking the link passes the provider's recommendID to CommentListActivity through
 * LoginChecker.startIfLoggedIn.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.item.ShowItem;
import com.obdenix.uubaoku.module.recommend.activity.CommentListActivity;
import com.obdenix.uubaoku.navigation.LoginChecker;

import me.drakeet.multitype.ItemViewBinder;

public class ShowGoodsCommentItemViewProvider extends ItemViewBinder<ShowItem.ListBean.ShowGoodsCommentListBean,ShowGoodsCommentItemViewProvider.ViewHolder > {
    /**
     * Post id sent as the "recommendID" extra. The same value serves every row this provider
     * binds.
     */
    public String recommendID ;
    public ShowGoodsCommentItemViewProvider(String recommendID) {
        this.recommendID = recommendID;
    }

    @NonNull
    @Override
    protected ShowGoodsCommentItemViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_show_comment, parent, false);
        return new ShowGoodsCommentItemViewProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ShowGoodsCommentItemViewProvider.ViewHolder holder, @NonNull ShowItem.ListBean.ShowGoodsCommentListBean showGoodsCommentListBean) {
        // Only the holder at adapter position 1 shows the "more" link and caps the comment width
        // at 400 px. Other positions restore the layout's visibility and an uncapped width.
        if (holder.getPosition() == 1) {
            holder.more_comment.setVisibility(View.VISIBLE);
            holder.comment_context.setMaxWidth(400);
        } else {
            // Restores the visibility read at construction, so a holder that was once at position
            // 1 does not keep the link visible at other positions.
            holder.more_comment.setVisibility(holder.moreCommentVisibility);
            holder.comment_context.setMaxWidth(Integer.MAX_VALUE);
        }
        holder.comment_name.setText(showGoodsCommentListBean.getNickName() + ":");
        holder.comment_context.setText(showGoodsCommentListBean.getMessage());
        // A fresh listener is set on each bind. It reads recommendID at click time, not when the
        // listener is set.
        holder.more_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intents = new Intent(holder.itemView.getContext(), CommentListActivity.class);
                intents.putExtra("recommendID",recommendID);
                LoginChecker.startIfLoggedIn(holder.itemView.getContext(), intents);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_name)
        TextView comment_name;
        @BindView(R.id.comment_context)
        TextView comment_context;
        @BindView(R.id.tv_more_comment)
        TextView more_comment;
        /**
         * Visibility of the link as inflated, captured before any bind changes it.
         */
        int moreCommentVisibility;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            moreCommentVisibility = more_comment.getVisibility();
        }
    }
}
