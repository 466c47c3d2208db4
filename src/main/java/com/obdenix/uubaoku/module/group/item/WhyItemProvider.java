/*
 * Binds a WhyItem to a row that previews the questions asked about one goods item.
 * onCreateViewHolder inflates the row and lets MyViewHolder bind its views through ButterKnife.
 * onBindViewHolder then sets the header count and shows zero, one or two question rows, chosen by
 * item.getCount(). The context and goodsId given to the constructor are shared by every bound row
 * and are used only by the click handler. That handler builds an intent for AskEveryoneActivity
 * and hands it to LoginChecker.
 */
package com.obdenix.uubaoku.module.group.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.module.goods.activity.AskEveryoneActivity;

import me.drakeet.multitype.ItemViewBinder;

public class WhyItemProvider extends ItemViewBinder<WhyItem, WhyItemProvider.MyViewHolder> {
    private Context context;
    private String goodsId;
    /**
     * The context is used both as the intent's origin and for the login-gated start. The goodsId
     * is the same for every row this provider binds.
     */
    public WhyItemProvider(Context context,String goodsId) {
        this.context = context;
        this.goodsId=goodsId;
    }

    @NonNull
    @Override
    protected MyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The inflated view is not attached to the parent here because the RecyclerView attaches
        // item views itself.
        View view = inflater.inflate(R.layout.item_why_provider, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull MyViewHolder holder, @NonNull WhyItem item) {
        // A new listener replaces the old one on each bind. It captures this bind's item, so a
        // recycled holder opens the page with the goods content of its current item.
        holder.moreComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AskEveryoneActivity.class)
                        .putExtra("goodsId", goodsId)
                        .putExtra("goods", item.getGoodsContent());
                LoginChecker.startIfLoggedIn(context, intent);
            }
        });
        // A positive count shows the whole block. Otherwise only the outer container is hidden.
        if (item.getCount() > 0) {
            holder.llWhy.setVisibility(View.VISIBLE);
            holder.moreComment.setVisibility(View.VISIBLE);
        } else {
            holder.llWhy.setVisibility(View.GONE);
        }
        // The header always shows the raw count. For example, a count of 3 gives "问大家(3)".
        holder.commentNum.setText("问大家(" + item.getCount() + ")");

        // For count 1 only the first row is filled. For any count other than 0 or 1 both rows are
        // filled. An askNumber1 of 5 reads "5个回答".
        if (item.getCount() == 0) {
            holder.rlContent1.setVisibility(View.GONE);
            holder.rlContent2.setVisibility(View.GONE);
        } else if (item.getCount() == 1) {
            holder.rlContent1.setVisibility(View.VISIBLE);
            holder.rlContent2.setVisibility(View.GONE);
            holder.moreComment.setVisibility(View.VISIBLE);
            holder.tvAsk1.setText(item.getAsk1());
            holder.tvNumber1.setText(item.getAskNumber1() + "个回答");
        } else {
            holder.rlContent1.setVisibility(View.VISIBLE);
            holder.rlContent2.setVisibility(View.VISIBLE);
            holder.moreComment.setVisibility(View.VISIBLE);
            holder.tvAsk1.setText(item.getAsk1());
            holder.tvNumber1.setText(item.getAskNumber1() + "个回答");
            holder.tvAsk2.setText(item.getAsk2());
            holder.tvNumber2.setText(item.getAskNumber2() + "个回答");

        }
    }

    /**
     * Fields are package-visible because the generated WhyItemProvider$MyViewHolder_ViewBinding
     * writes them directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_num)
        TextView commentNum;
        @BindView(R.id.more_comment)
        TextView moreComment;
        @BindView(R.id.ask)
        TextView ask;
        @BindView(R.id.tv_ask1)
        TextView tvAsk1;
        @BindView(R.id.tv_number1)
        TextView tvNumber1;
        @BindView(R.id.rl_content1)
        RelativeLayout rlContent1;
        @BindView(R.id.ask2)
        TextView ask2;
        @BindView(R.id.tv_ask2)
        TextView tvAsk2;
        @BindView(R.id.tv_number2)
        TextView tvNumber2;
        @BindView(R.id.rl_content2)
        RelativeLayout rlContent2;
        @BindView(R.id.ll_why)
        LinearLayout llWhy;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Runs the generated binding, so all views are set before onBindViewHolder first uses
            // this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
