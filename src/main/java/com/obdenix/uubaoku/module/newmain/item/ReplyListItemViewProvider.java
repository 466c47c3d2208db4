/*
 * Shows one reply beneath a comment in a multitype list and handles taps that answer it or like
 * it. onCreateViewHolder inflates the row, and its holder binds the views. onBindViewHolder fills
 * those views from a ReplyListBean and attaches fresh click handlers each time a holder is reused.
 * Taps on the row go to the SendReply listener, while taps on the like icon or count call
 * setPrize, which asks the server to toggle the like and then flips the item's praise flag and
 * count. The like icon carries the bound item as a tag, so a late server answer only redraws a
 * holder that still shows that item.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.recommend.item.CommentListItem;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewBinder;

public class ReplyListItemViewProvider extends ItemViewBinder<CommentListItem.ListBean.ReplyListBean, ReplyListItemViewProvider.ViewHolder> {
    public SendZanReply mSendZanReply;
    /**
     * Listener for taps on the row; while it is null those taps do nothing.
     */
    private SendReply sendReply;

    public interface SendZanReply {
        void onZanReply(String replyID, ImageView img_zan, TextView zan_num, String userID, String token);
    }

    public interface SendReply {
        void onReplyComment(String messageID, String replayUserID, String replayUserNickName);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_reply_list_context, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CommentListItem.ListBean.ReplyListBean item) {
        // A reply whose parent user is the message's author answers the comment itself, so the
        // connecting label and the parent name are hidden; otherwise both are shown with the
        // parent's nickname. Each branch sets visibility explicitly because a recycled holder
        // keeps whatever the last item left.
        if (item.getParentUserID().equals(item.getMessageUserID())) {
            holder.tv1.setVisibility(View.GONE);
            holder.parentUserID.setVisibility(View.GONE);
            holder.replyUserID.setText(item.getReplyUserNickName());
            holder.reply_context.setText(item.getReplyContent());
        } else {
            holder.tv1.setVisibility(View.VISIBLE);
            holder.parentUserID.setVisibility(View.VISIBLE);
            holder.replyUserID.setText(item.getReplyUserNickName());
            holder.parentUserID.setText(item.getParentUserNickName());
            holder.reply_context.setText(item.getReplyContent());
        }
        // The error drawable replaces the avatar when the image cannot be loaded.
        Glide.with(holder.itemView.getContext()).load(item.getReplyUserImgUrl()).error(R.drawable.img_goodszanwei_z).into(holder.replyUser_img);
        // With this pattern, 5 March at 14:07 reads as 3月05日 14:07: the month is unpadded and the
        // day is padded to two digits.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("M月dd日 HH:mm");
        holder.comment_time.setText(simpleDateFormat.format(item.getReplyTime()));
        // Concatenating with an empty string turns the count into its decimal text.
        holder.zan_num.setText(item.getPriseNum() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sendReply != null) {
                    // Replying to one's own reply is refused with a toast instead of reaching the
                    // listener.
                    if(item.getReplyUserID().equals(App.getInstance().getCurrentUserId())){
                        ToastUtils.showToast(holder.itemView.getContext(),"无法对自己评论");
                    }else {
                        sendReply.onReplyComment(item.getMessageID(), item.getReplyUserID(), item.getReplyUserNickName());
                    }
                }
            }
        });
        // Keyed tag holding the bound item; setPrize compares it by identity when the server
        // answers.
        holder.img_zan.setTag(R.id.img_zan, item);
        // The icon is set in both cases because a recycled holder would otherwise show the
        // previous row's like state.
        if (item.getPraise()) {
            holder.img_zan.setImageResource(R.drawable.img_zan_select);
        } else {
            holder.img_zan.setImageResource(R.drawable.img_zan_gray);
        }

        // The count and the icon both trigger the same toggle.
        holder.zan_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPrize(holder.img_zan, holder.zan_num,item);
            }
        });
        holder.img_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPrize(holder.img_zan, holder.zan_num,item);
            }
        });

    }

    /**
     * Sends the same request whether the reply is liked or not, and the direction comes from the
     * item's current flag. Example: status 1 comes back while praise is false and the count is 4.
     * The icon turns selected, the text reads 5, and the item ends with count 5 and praise true.
     * Any other status only shows the server's message.
     */
    private void setPrize(ImageView img_zan, TextView zan_num, CommentListItem.ListBean.ReplyListBean item) {
        ServiceFactory.getCartApi().givePrizeForReply(App.getInstance().getCurrentUserId(), item.getReplyID())
                .compose(RxTransformers.<ResponseModel<String>>ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<String>>(App.getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel<String> o) {
                        if (o.getCodeStatus() == 1) {
                            // Views are touched only if this icon still holds the same item, since
                            // the holder may have been rebound to another reply while the request
                            // ran.
                            if (img_zan.getTag(R.id.img_zan) == item) {
                            img_zan.setImageResource(item.getPraise() ? R.drawable.img_zan_gray : R.drawable.img_zan_select);
                            zan_num.setText((item.getPraise() ? item.getPriseNum() - 1 : item.getPriseNum() + 1) + "");
                            }
                            // The model is updated even when the views were skipped, so the next
                            // bind shows the new state. The count must change before the flag
                            // flips because both lines read getPraise.
                            item.setPriseNum(item.getPraise() ? item.getPriseNum() - 1 : item.getPriseNum() + 1);
                            item.setPraise(!item.getPraise());
                        } else {
                            ToastUtils.showToast(App.getContext(), o.getMessage());
                        }
                    }
                });
    }



    public void setSendZanReply(SendZanReply sendZanReply) {
        mSendZanReply = sendZanReply;
    }

    public void setSendReply(SendReply sendReply) {
        this.sendReply = sendReply;
    }

    /**
     * ButterKnife.bind fills these fields from the row view, so every id must exist in
     * item_reply_list_context.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.replyUserID)
        TextView replyUserID;
        @BindView(R.id.parentUserID)
        TextView parentUserID;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.reply_context)
        TextView reply_context;
        @BindView(R.id.comment_time)
        TextView comment_time;
        @BindView(R.id.zan_num)
        TextView zan_num;
        @BindView(R.id.img_zan)
        ImageView img_zan;
        @BindView(R.id.replyUser_img)
        ImageView replyUser_img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
