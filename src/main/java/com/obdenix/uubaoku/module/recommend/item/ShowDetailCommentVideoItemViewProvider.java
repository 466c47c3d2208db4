/*
 * Binds one video comment to a recycler row: avatar, name, creation time, text, like count and
 * icon, and a preview of up to two replies. onCreateViewHolder inflates the row, and the
 * ViewHolder fills its fields through its binding. onBindViewHolder then fills the views from the
 * bean and wires the click handlers. A like goes through setPrize, which sends a request and, on
 * success, flips the bean's like flag and count, redrawing the row only if it still shows that
 * bean. Reply taps are forwarded to the single listener set on the provider.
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
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.BackgroundTask;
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

public class ShowDetailCommentVideoItemViewProvider extends ItemViewBinder<TuijianDetailBean.CommentlistBean, ShowDetailCommentVideoItemViewProvider.ViewHolder> {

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
            // Fills every @BindView field from itemView; a layout lacking any of the ids throws
            // here.
            ButterKnife.bind(this,itemView);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View layout;
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself, while
        // parent still supplies the layout params.
        layout = inflater.inflate(R.layout.item_show_detail_commentvideo, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final TuijianDetailBean.CommentlistBean item) {
        // Loading null when there is no avatar still replaces whatever request or image the
        // recycled view held from an earlier row.
        if (item.getFaceImg() != null) {
            Glide.with(holder.itemView.getContext()).load(item.getFaceImg()).into( holder.user_img);
        } else {
            Glide.with(holder.itemView.getContext()).load((String) null).into( holder.user_img);
        }
        holder.user_name.setText(item.getNickName());
        // The pattern gives an unpadded month, a two-digit day and a 24-hour time, and the
        // formatter is built on each bind; a null time blanks the field so a recycled row does not
        // keep an old value.
        if (item.getCreateTime() != null) {
            SimpleDateFormat format = new SimpleDateFormat("M月dd日 HH:mm");
            holder.tvTime.setText(format.format(item.getCreateTime()));
        } else {
            holder.tvTime.setText("");
        }
        holder.reply_context.setText(item.getMessage());
        // Concatenation hands setText a string, so the count is shown as text and is not taken as
        // a resource id.
        holder.zan_num.setText(item.getPrazeNum()+"");
        // Tags the like icon with the bean it now shows; setPrize compares this tag to tell
        // whether the row was rebound to another comment while the request ran.
        holder.img_zan.setTag(item);
        if (item.getIsPraze()==0){
            holder.img_zan.setImageResource(R.drawable.img_zan_gray);
        }else {
            holder.img_zan.setImageResource(R.drawable.img_zan_select);
        }
        // The icon and the count share the same logic: without a current user id, the login flow
        // starts and no request is sent.
        holder.img_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId()))
                    LoginChecker.requireLogin(holder.itemView.getContext());
                else
                    setPrize(item.getRecommendId()+"",holder.img_zan,holder.zan_num,item,holder.itemView.getContext());
            }
        });
        holder.zan_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId()))
                    LoginChecker.requireLogin(holder.itemView.getContext());
                else
                    setPrize(item.getRecommendId()+"",holder.img_zan,holder.zan_num,item,holder.itemView.getContext());
            }
        });
        // The preview shows when the list has at least one entry, while the more link depends on
        // the total reply count, not on the list size. For example, a count of 5 with two listed
        // replies shows both lines plus more, while a count of 2 with two listed replies shows
        // both lines without it.
        if (item.getReplyList() != null && item.getReplyList().size() > 0) {
            holder.lin_reply_context.setVisibility(View.VISIBLE);
            if (item.getReplyCount() > 2) {
                holder.tet_reply_context_more.setVisibility(View.VISIBLE);
            } else {
                holder.tet_reply_context_more.setVisibility(View.GONE);
            }
            if (item.getReplyList().size() >= 2) {
                // Each line is HTML with the nickname and a colon in gray, followed by the
                // message; only the first two list entries are shown.
                holder.tet_reply_context1.setText(Html.fromHtml("<font color='#666666'>" + item.getReplyList().get(0).getNickName()+ ":</font>" + item.getReplyList().get(0).getMessage()));
                holder.tet_reply_context2.setText(Html.fromHtml("<font color='#666666'>" + item.getReplyList().get(1).getNickName()+ ":</font>" + item.getReplyList().get(1).getMessage()));
                holder.tet_reply_context2.setVisibility(View.VISIBLE);
            } else if (item.getReplyList().size() == 1) {
                holder.tet_reply_context1.setText(Html.fromHtml("<font color='#666666'>" + item.getReplyList().get(0).getNickName() + ":</font>" + item.getReplyList().get(0).getMessage()));
                holder.tet_reply_context2.setVisibility(View.GONE);
            }
        }else {
            holder.lin_reply_context.setVisibility(View.GONE);
        }
        // The more link opens CommentListDetailActivity, passing the comment's commend id under
        // the extra key "id".
        RxHelper.debounceClick(holder.tet_reply_context_more, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(holder.itemView.getContext(), CommentListDetailActivity.class);
                intent.putExtra("id", item.getCommendId());
                holder.itemView.getContext().startActivity(intent);
            }
        });
        // Reply taps go to the listener with the bean and the reply view; nothing happens when no
        // listener is set.
        RxHelper.debounceClick(holder.tet_huifu, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (onItemClickLitener != null) {
                    onItemClickLitener.click(item,holder.tet_huifu);
                }

            }
        });
    }

    public interface OnItemClickLitener {
        void click(TuijianDetailBean.CommentlistBean commentlistBean, View view);
    }

    /**
     * One listener serves every row this provider binds; it is read at tap time, so setting it
     * after binding still takes effect.
     */
    private OnItemClickLitener onItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    // Toggles the like state of the comment on the server and mirrors it in the views and the bean.
    private void setPrize(String id, ImageView image, TextView text, TuijianDetailBean.CommentlistBean bean, Context context) {
        // The request is keyed by the current user id and the bean's commend id; only onSuccess is
        // overridden, so other outcomes are left to BasicSubscriber.
        ServiceFactory.getCartApi()
                .givePrize(App.getInstance().getCurrentUserId(), bean.getCommendId())
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<String>>(App.getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel<String> model) {
                        // Status 1 counts as success; any other status shows the server's message
                        // in a toast and leaves the views and the bean unchanged.
                        if (model.getCodeStatus() == 1) {
                            // Identity check against the tag: if the holder now shows another
                            // comment, only this bean is updated and the other row's views stay
                            // untouched.
                            if (image.getTag() == bean) {
                                image.setImageResource(bean.getIsPraze() == 1 ? R.drawable.img_zan_gray : R.drawable.img_zan_select);
                                text.setText(bean.getIsPraze() == 1 ? bean.getPrazeNum() - 1 + "" : bean.getPrazeNum() + 1 + "");
                            }
                            // The count must change before the flag because both expressions read
                            // the old flag, as do the view updates above. For example, flag 1 with
                            // count 5 gives the gray icon, text 4, count 4, then flag 0; flag 0
                            // with count 5 gives the selected icon, text 6, count 6, then flag 1.
                            bean.setPrazeNum(bean.getIsPraze() == 1 ? bean.getPrazeNum() - 1 : bean.getPrazeNum() + 1);
                            bean.setIsPraze(bean.getIsPraze() == 1 ? 0 : 1);
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }
                });
    }

}
