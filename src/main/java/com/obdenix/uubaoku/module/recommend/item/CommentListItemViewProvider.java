/*
 * Renders one comment row in a MultiType RecyclerView: avatar, name, time, like icon and count,
 * text, and a nested list of replies. Binding stores the item as the like icon's tag, so a like
 * request that finishes after the holder was reused for another comment leaves the views alone but
 * still updates the item. Row taps, and the reply and reply-like events from the nested
 * ReplyListItemViewProvider, are passed to listeners set through the setters. Every listener is
 * optional: when it is unset, the event does nothing.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.newmain.item.ReplyListItemViewProvider;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

//评论条目
public class CommentListItemViewProvider extends ItemViewBinder<CommentListItem.ListBean, CommentListItemViewProvider.ViewHolder> implements ReplyListItemViewProvider.SendReply, ReplyListItemViewProvider.SendZanReply {

    /**
     * All three callbacks stay null until their setter is called, and each use checks for null
     * first.
     */
    public CommentClick commentClick;
    public ZanClick zanClick;
    public ReplyComment replyComment;

    @NonNull
    @Override
    protected CommentListItemViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        View view = inflater.inflate(R.layout.item_comment_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull CommentListItemViewProvider.ViewHolder holder, @NonNull CommentListItem.ListBean item) {
        // With no face image, a null load clears the image view and any earlier request.
        if (item.getFaceImg() != null) {

            Glide.with(holder.itemView
                    .getContext())
                    .load(item.getFaceImg())
                    .into(holder.comment_img);
        } else {
            Glide.with(holder.itemView.getContext()).load(item.getFaceImg()).into(holder.comment_img);
        }
        holder.comment_name.setText(item.getNickName());
        // The pattern prints the month unpadded, the day padded to two digits and a 24-hour time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M月dd日 HH:mm");

        // SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds; any other
        // value throws IllegalArgumentException.
        holder.comment_time.setText(simpleDateFormat.format(item.getCreateTime()));
        holder.zan_num.setText(item.getPraseNum());
        holder.comment_context.setText(item.getContent());
        // The tag records which comment this reused icon now shows, and setPrize compares it by
        // reference before touching the views.
        holder.img_zan.setTag(item);
        if (item.getPrize() != true) {
            holder.img_zan.setImageResource(R.drawable.img_zan_gray);
        } else {
            holder.img_zan.setImageResource(R.drawable.img_zan_select);
        }
        // The icon and the count share one handler, and each bind replaces the listeners so they
        // capture the current item.
        holder.img_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPrize(holder.img_zan, holder.zan_num, item);
                }
            });
            holder.zan_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPrize(holder.img_zan, holder.zan_num, item);
                }
            });
//底下回复列表
            List<Object> items = new ArrayList<>();

            if (item.getReplyList() != null) {
                if (item.getReplyList().size() != 0) {
                    holder.lin_reply_context.setVisibility(android.view.View.VISIBLE);
                    holder.reply_context_list.setVisibility(View.VISIBLE);
                    items.addAll(item.getReplyList());
                    MultiTypeAdapter adapter = new MultiTypeAdapter(items);
                    ReplyListItemViewProvider replyListItemViewProvider = new ReplyListItemViewProvider();
                    // Registering this provider as both listeners sends reply taps to
                    // onReplyComment and reply likes to onZanReply.
                    replyListItemViewProvider.setSendReply(this);
                    replyListItemViewProvider.setSendZanReply(this);
                    adapter.register(CommentListItem.ListBean.ReplyListBean.class, replyListItemViewProvider);
                    holder.reply_context_list.setAdapter(adapter);
                    holder.reply_context_list.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                    adapter.notifyDataSetChanged();
                } else {
                    // Both containers are hidden for null or empty reply lists, so a reused row
                    // never shows another comment's replies.
                    holder.lin_reply_context.setVisibility(android.view.View.GONE);
                    holder.reply_context_list.setVisibility(View.GONE);
                }
            } else {
                holder.lin_reply_context.setVisibility(android.view.View.GONE);
                holder.reply_context_list.setVisibility(View.GONE);
            }
            // The tap only acts once a CommentClick is set. A comment by the current user shows a
            // toast instead of calling the listener. getUserID must not be null, because equals is
            // called on it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (commentClick != null) {
                        if (item.getUserID().equals(App.getInstance().getCurrentUserId())) {
                            ToastUtils.showToast(App.getContext(), "无法对自己评论");
                        } else {
                            commentClick.onCommentClick(item.getMessageId(), item.getUserID(), item.getNickName());
                        }
                    }
                }
            });

        }

        /**
         * The same givePrize call is made whether or not the item is already liked. On codeStatus
         * 1 the like state is flipped locally without refetching; any other status shows the
         * server's message as a toast.
         */
        private void setPrize (ImageView imgView, TextView textView,CommentListItem.ListBean item){
            ServiceFactory.getCartApi().givePrize(App.getInstance().getCurrentUserId(), item.getMessageId()).compose(RxTransformers.ioMainTransformer())
                    .subscribe(new BasicSubscriber<ResponseModel<String>>(App.getContext()) {
                        @Override
                        protected void onSuccess(ResponseModel<String> model) {
                            if (model.getCodeStatus() == 1) {
                                // If the holder now shows another comment, the views are skipped,
                                // but the item is still updated below.
                                if (imgView.getTag() == item) {
                                    imgView.setImageResource(item.getPrize() ? R.drawable.img_zan_gray : R.drawable.img_zan_select);
                                    // The count moves against the current state: liked with "5"
                                    // shows "4", not liked with "5" shows "6". The text must parse
                                    // as an int, or parseInt throws.
                                    textView.setText(item.getPrize() ? Integer.parseInt(item.getPraseNum()) - 1 + "" : Integer.parseInt(item.getPraseNum()) + 1 + "");
                                }
                                // The count is written before the flag is flipped, because both
                                // expressions need to read the old getPrize value.
                                item.setPraseNum(item.getPrize() ? Integer.parseInt(item.getPraseNum()) - 1 + "" : Integer.parseInt(item.getPraseNum()) + 1 + "");
                                item.setPrize(!item.getPrize());
                            } else {
                                ToastUtils.showToast(App.getContext(), model.getMessage());
                            }
                        }
                    });
        }

    @Override
    public void onReplyComment(String messageId, String userId, String nickName) {
        // Forwards a reply tap from the nested list; the tap is dropped if no ReplyComment is set.
        if(replyComment!=null){
            replyComment.onReplyComment(messageId,userId,nickName);
        }
    }

    @Override
    public void onZanReply(String messageId, ImageView imgView, TextView textView,String userId, String nickName) {
        // Likes on a reply go to ZanClick with that reply's views, while likes on the comment
        // itself are sent by setPrize.
        if(zanClick!=null){
            zanClick.onZanClick(messageId, imgView, textView,userId,nickName);
        }
    }

    /**
     * The fields are package-visible so the binding class can assign and clear them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.comment_img)
        CircleImageView comment_img;
        @BindView(R.id.comment_name)
        TextView comment_name;
        @BindView(R.id.comment_time)
        TextView comment_time;
        @BindView(R.id.img_zan)
        ImageView img_zan;
        @BindView(R.id.zan_num)
        TextView zan_num;
        @BindView(R.id.tv_comment_context)
        TextView comment_context;
        @BindView(R.id.lin_reply_context)
        LinearLayout lin_reply_context;
        @BindView(R.id.reply_context_list)
        RecyclerView reply_context_list;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills every field once per holder, and each view must
            // exist in item_comment_list or binding throws.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface CommentClick {
        void onCommentClick(String messageId, String userId, String nickName);
    }

    public interface ZanClick {
        void onZanClick(String messageId, ImageView img_zan, TextView textView,String userId, String nickName);
    }

    public void setZanClick (ZanClick zanClick){
        this.zanClick = zanClick;
    }

    public void setCommentClick (CommentClick commentClick){
        this.commentClick = commentClick;
    }

    public void setReplyComment(ReplyComment replyComment) {
        this.replyComment = replyComment;
    }

    public interface ReplyComment{
        void onReplyComment(String messageId, String userId, String nickName);
    }
}
