/*
 * Binds a CommentTitleItem into a header row that shows the review count. onCreateViewHolder
 * inflates item_comment_title, the ViewHolder constructor fills its two views through Butter
 * Knife, and onBindViewHolder writes the count text.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;

import me.drakeet.multitype.ItemViewBinder;

public class CommentTitleItemViewProvider extends ItemViewBinder<CommentTitleItem, CommentTitleItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_comment_title, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull CommentTitleItem item) {
        // Unlike the detail row, a count of 0 is not treated specially: 0 gives "商品评价(0)".
        viewHolder.comment_num.setText("商品评价("+item.getNum()+")");
        viewHolder.more_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_num)
        TextView comment_num;
        @BindView(R.id.more_comment)
        TextView more_comment;



        public ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder here and then reused across binds.
            ButterKnife.bind(this, itemView);
        }
    }
}
