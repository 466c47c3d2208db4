/*
 * Turns each FreeCommentItem.ListBean into a comment row: avatar, shortened name, level, floor,
 * date, bold text, like count and icon, a nested reply list, and an inline reply box. Rows are
 * recycled, so onBindViewHolder sets the texts, icons, reply list and listeners again on every
 * bind, and always closes and empties the reply box. User actions leave through the single
 * OnZanClick set by setOnZanClick: tapping linZan reports a like, and butSend reports a reply with
 * the trimmed text. Tapping tvReply opens the reply box unless the comment belongs to the current
 * user.
 */
package com.obdenix.uubaoku.module.freeprobation.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.ItemViewBinder;

public class FreeCommentItemViewProvider extends ItemViewBinder<FreeCommentItem.ListBean, FreeCommentItemViewProvider.ViewHolder> {
    public String content;
    /**
     * Overwritten with the id of the most recently bound comment that has replies; one value
     * shared by every row this binder serves.
     */
    public String commentID;

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userImg)
        CircleImageView userImg;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.userDegree)
        TextView userDegree;
        @BindView(R.id.userTime)
        TextView userTime;
        @BindView(R.id.tv_lou)
        TextView tv_lou;
        @BindView(R.id.userContext)
        TextView userContext;
        @BindView(R.id.linZan)
        LinearLayout linZan;
        @BindView(R.id.zanImg)
        ImageView zanImg;
        @BindView(R.id.zan_num)
        TextView zan_num;
        @BindView(R.id.lin_comment)
        LinearLayout lin_comment;
        @BindView(R.id.replyList)
        RecyclerView replyList;
        @BindView(R.id.tvReply)
        TextView tvReply;
        @BindView(R.id.linReply)
        LinearLayout linReply;
        @BindView(R.id.edComment)
        EditText edComment;
        @BindView(R.id.butSend)
        TextView butSend;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    protected FreeCommentItemViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.item_free_comment, parent, false);
        return new FreeCommentItemViewProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final FreeCommentItem.ListBean item) {
        if (item.getFaceImg() != null) {
            Glide.with(holder.itemView.getContext()).load(item.getFaceImg()).into(holder.userImg);
        }

        // Names longer than eight chars are cut to the first eight plus "...": a ten-char name
        // shows as its first eight chars followed by "...", while an eight-char name is shown
        // whole.
        if (item.getNickName().length() > 8) {
            holder.userName.setText(item.getNickName().substring(0, 8) + "...");
        } else {
            holder.userName.setText(item.getNickName());
        }
        holder.userDegree.setText(item.getDegreeName() + "级");
        // For a Louceng of 3, the text is "3" followed by the suffix character.
        holder.tv_lou.setText(item.getLouceng() + "楼");

        // Each bind creates a fresh formatter, so no SimpleDateFormat instance is shared. It uses
        // the device's default time zone, so a moment at 23:30 UTC shows as the next day on a
        // device set to UTC+8.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        holder.userTime.setText(simpleDateFormat.format(item.getCreateTime()) + "");
        holder.userContext.setText(item.getCommentContent());
        //加粗
        holder.userContext.getPaint().setFakeBoldText(true);
        holder.zan_num.setText(item.getPraiseNum());
        // Only the icon follows IsPraise; the count text comes from PraiseNum.
        if (item.isIsPraise()) {
            holder.zanImg.setImageResource(R.drawable.ic_reply_xin_red);
        } else {
            holder.zanImg.setImageResource(R.drawable.ic_reply_xin);
        }
        //点击点赞
        holder.linZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onZanClick != null) {
                    // The live icon and count views are passed so the listener can redraw them in
                    // place. praiseNum is read from item on each tap, so it changes only if the
                    // listener also updates the item.
                    onZanClick.onZanImg(item.getCommentID(), holder.zanImg, holder.zan_num, item.getPraiseNum());
                }
            }
        });
        //点击发送回复
        holder.butSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onZanClick != null) {
                    // The text is trimmed first, so a box holding only spaces arrives as an empty
                    // string.
                    onZanClick.onReply(item.getCommentID(), item.getUserId(), holder.edComment.getText().toString().trim());
                    // The reply box closes only when a listener is set; with none, the tap has no
                    // effect.
                    holder.linReply.setVisibility(View.GONE);
                }
            }
        });

        if (item.getReplyList() != null && item.getReplyList().size() > 0) {
            holder.lin_comment.setVisibility(View.VISIBLE);
            //初始化回复列表
            MultiTypeAdapter adapter = new MultiTypeAdapter(item.getReplyList());
            // The nested binder gets the comment author's id, which it compares with each reply's
            // ReplyToUserId.
            FreeReplyListViewProvider replyListViewProvider = new FreeReplyListViewProvider(item.getUserId());
            commentID = item.getCommentID();
            adapter.register(FreeCommentItem.ListBean.ReplyListBean.class, replyListViewProvider);
            // A new layout manager and adapter on each bind replace those left by the previous
            // item in this recycled row.
            holder.replyList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            holder.replyList.setAdapter(adapter);
        } else {
            holder.lin_comment.setVisibility(View.GONE);
        }
        // Closes any reply box left open by the previous item in a recycled row and drops its
        // draft text.
        holder.linReply.setVisibility(View.GONE);
        holder.edComment.setText("");
        holder.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // equals is called on the author's id, so getUserId must be non-null when tvReply
                // is tapped.
                if (item.getUserId().equals(App.getInstance().getCurrentUserId())) {
                    ToastUtils.showToast(holder.itemView.getContext(), "无法回复自己的评论");
                } else {
                    holder.linReply.setVisibility(View.VISIBLE);
                    // The hint names the comment author; butSend later sends the typed text
                    // together with this item's getCommentID and getUserId.
                    holder.edComment.setHint("回复" + item.getNickName() + ":");
                }
            }
        });
    }

    /**
     * One listener for the whole binder, read at tap time, so setting it after rows are bound
     * still takes effect.
     */
    public OnZanClick onZanClick;
    public void setOnZanClick(OnZanClick onZanClick) {
        this.onZanClick = onZanClick;

    }

    /**
     * Callbacks for the two row actions; onZanImg receives the views so it can redraw them after a
     * like changes.
     */
    public interface OnZanClick {
        void onZanImg(String commentID, ImageView zanImg, TextView zan_num, String praiseNum);

        void onReply(String commentID, String userId, String content);
    }

}
