/*
 * Shows one comment of a recommendation detail as a row: avatar, nickname, formatted time,
 * message, like count and like icon, and up to two reply previews. Tapping the like icon or the
 * count sends a like request through setPrize, or starts login when no user is signed in. A
 * successful reply flips the icon, adjusts the count and writes the new state back into the
 * CommentlistBean, so later binds of that bean show it. Tapping the more link opens the full reply
 * list. Tapping the reply button is passed to the host through OnItemClickLitener, which the host
 * sets with setOnItemClickLitener.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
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
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.recommend.activity.CommentListDetailActivity;
import com.obdenix.uubaoku.module.recommend.model.TuijianDetailBean;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewBinder;

public  class ShowDetailCommentItemViewProvider extends ItemViewBinder<TuijianDetailBean.CommentlistBean, ShowDetailCommentItemViewProvider.ViewHolder> {
    /**
     * Host callback for the reply button; while it is null, reply taps do nothing.
     */
    private OnItemClickLitener onItemClickLitener;
    public interface OnItemClickLitener
    {
        void click(TuijianDetailBean.CommentlistBean article,View view);
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_show_detail_comment, parent, false);

        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TuijianDetailBean.CommentlistBean article) {

        if (article.getFaceImg()!=null){
            Glide.with(holder.itemView.getContext()).load(article.getFaceImg()).into(holder.user_img);
        } else {
            Glide.with(holder.itemView.getContext()).load((String) null).into(holder.user_img);
        }
        holder.user_name.setText(article.getNickName());
        if (article.getCreateTime()!=null){
            // The pattern gives the month without a leading zero, a two-digit day and a 24-hour
            // time, so 5 March at 14:07 shows as 3月05日 14:07.
            SimpleDateFormat formatter = new SimpleDateFormat ("M月dd日 HH:mm"); //定义格式，不显示毫秒
            holder.tvTime.setText(formatter.format(article.getCreateTime()));
        } else {
            holder.tvTime.setText("");
        }
        holder.reply_context.setText(article.getMessage());
        // Concatenating with an empty string turns the numeric like count into text.
        holder.zan_num.setText(""+article.getPrazeNum());
        // An isPraze of 0 shows the gray icon, and any other value shows the selected icon.
        if (article.getIsPraze()==0){
            holder.img_zan.setImageResource(R.drawable.img_zan_gray);
        }else {
            holder.img_zan.setImageResource(R.drawable.img_zan_select);
        }
        // With no current user id, a tap starts login instead of sending a like. The count view
        // below has the same handler, so both views act the same way.
        holder.img_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                }
                else {
                    setPrize(""+article.getRecommendId(),holder.img_zan,holder.zan_num,article,holder.itemView.getContext());
                }
            }
        });

        holder.zan_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId()))
                {
                    LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                }
                else {
                    setPrize(""+article.getRecommendId(),holder.img_zan,holder.zan_num,article,holder.itemView.getContext());
                }

            }
        });

        // A null or empty reply list hides the whole preview block, so a recycled row does not
        // keep the previous comment's replies.
        if (article.getReplyList()!=null&&article.getReplyList().size()>0){
            holder.lin_reply_context.setVisibility(View.VISIBLE);

            // The more link depends on the server's reply count, not on the list size. For
            // example, a count of 5 with two preview replies shows both previews plus the more
            // link.
            if (article.getReplyCount()>2){
                holder.tet_reply_context_more.setVisibility(View.VISIBLE);
            }else {
                holder.tet_reply_context_more.setVisibility(View.GONE);
            }
            // With two or more replies, only the first two are shown. Each nickname and its colon
            // is wrapped in a #666666 font tag, and Html.fromHtml turns that into styled text
            // placed before the message.
            if (article.getReplyList().size()>=2){
                holder.tet_reply_context1.setText(Html.fromHtml("<font color='#666666'>"+article.getReplyList().get(0).getNickName()+":</font>"+ article.getReplyList().get(0).getMessage()));
                holder.tet_reply_context2.setText(Html.fromHtml("<font color='#666666'>"+article.getReplyList().get(1).getNickName()+":</font>"+ article.getReplyList().get(1).getMessage()));
                holder.tet_reply_context2.setVisibility(View.VISIBLE);
            } else if (article.getReplyList().size()==1){
                holder.tet_reply_context1.setText(Html.fromHtml("<font color='#666666'>"+article.getReplyList().get(0).getNickName()+":</font>"+ article.getReplyList().get(0).getMessage()));
                holder.tet_reply_context2.setVisibility(View.GONE);
            }
        }else {
            holder.lin_reply_context.setVisibility(View.GONE);
        }

        // The more link opens CommentListDetailActivity and passes the comment's id under the key
        // "id".
        RxHelper.debounceClick(holder.tet_reply_context_more, new BackgroundTask() {
        @Override
        public void doInBackground() {
            Intent intent = new Intent(holder.itemView.getContext(), CommentListDetailActivity.class);
            intent.putExtra("id", article.getCommendId());
            holder.itemView.getContext().startActivity(intent);
        }
    });
        // The reply button hands the comment and the tapped view to the host listener, which is
        // read at tap time.
        RxHelper.debounceClick(holder.tet_huifu, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (onItemClickLitener!=null){
                    onItemClickLitener.click(article,holder.tet_huifu);
                }

            }
        });

    }


    /**
     * The listener is read when a tap happens, not when a row is bound, so setting it later also
     * applies to rows that are already on screen.
     */
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener)
    {
        this.onItemClickLitener = onItemClickLitener;
    }
    /**
     * Sends the like request with the current user id and the comment's id, and updates the views
     * and the bean once the server accepts. On status 1 the icon, the count and the bean are all
     * worked out from the old isPraze. For example, isPraze 1 and count 8 become the gray icon,
     * "7", count 7 and isPraze 0. isPraze is flipped last because the earlier lines read its old
     * value. Any other status only shows the server's message in a toast.
     */
    private void setPrize(String recommendId, ImageView imgview,TextView textView,TuijianDetailBean.CommentlistBean th, Context context) {
        ServiceFactory.getCartApi().givePrize(App.getInstance().getCurrentUserId(),th.getCommendId()).compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<String>>(App.getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel<String> model) {
                        if (model.getCodeStatus() == 1) {
                            imgview.setImageResource(th.getIsPraze()==1?R.drawable.img_zan_gray:R.drawable.img_zan_select);
                            textView.setText((th.getIsPraze()==1?th.getPrazeNum()-1:th.getPrazeNum()+1)+"");
                            th.setPrazeNum(th.getIsPraze()==1?th.getPrazeNum()-1:th.getPrazeNum()+1);
                            th.setIsPraze(th.getIsPraze()==1?0:1);
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }
                });
    }

    /**
     * The fields start empty and are filled by ButterKnife.bind in the constructor from the views
     * of itemView with the matching ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_img)
        CircleImageView user_img;
        @BindView(R.id.user_name)
        TextView user_name;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.reply_context)
        TextView reply_context;
        @BindView(R.id.zan_num)
        TextView zan_num;
        @BindView(R.id.img_zan)
        ImageView img_zan;
        @BindView(R.id.tet_huifu)
        TextView tet_huifu;
        @BindView(R.id.lin_reply_context)
        LinearLayout lin_reply_context;
        @BindView(R.id.tet_reply_context1)
        TextView tet_reply_context1;
        @BindView(R.id.tet_reply_context2)
        TextView tet_reply_context2;
        @BindView(R.id.tet_reply_context_more)
        TextView tet_reply_context_more;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
