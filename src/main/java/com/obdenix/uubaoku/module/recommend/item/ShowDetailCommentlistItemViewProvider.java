/*
 * Binds one reply from a comment's reply list to a recycler row: avatar, name, creation time,
 * reply text with its addressee, like count and icon. onCreateViewHolder inflates the row, and the
 * ViewHolder's binding fills its fields. onBindViewHolder fills the views and wires the like icon
 * and the reply button. A like tap sends a reply-like request through setPrize, which on success
 * flips the bean's flag and count and redraws only if the row still shows that bean. Reply taps go
 * to the one listener set on the provider.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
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
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.recommend.model.CommentReplyListBean;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewBinder;

public class ShowDetailCommentlistItemViewProvider extends ItemViewBinder<CommentReplyListBean.ListBean , ShowDetailCommentlistItemViewProvider.ViewHolder> {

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



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View layout;
        layout = inflater.inflate(R.layout.item_show_detail_commentlist, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final CommentReplyListBean.ListBean item) {
        // Loading null for a missing avatar still replaces the image or request left on the
        // recycled view.
        if (item.getFaceImage() != null) {
            Glide.with(holder.itemView.getContext()).load(item.getFaceImage()).into( holder.user_img);
        } else {
            Glide.with(holder.itemView.getContext()).load((String) null).into( holder.user_img);
        }
        holder.user_name.setText(item.getNickName());
        // The pattern gives an unpadded month, a two-digit day and a 24-hour time; a null time
        // blanks the field rather than leaving a recycled row's value.
        if (item.getCreateTime() != null) {
            SimpleDateFormat format = new SimpleDateFormat("M月dd日 HH:mm");
            holder.tvTime.setText(format.format(item.getCreateTime()));
        } else {
            holder.tvTime.setText("");
        }
        // The content is followed by a gray "@" and the addressee's nickname, all parsed as HTML.
        holder.reply_context.setText(Html.fromHtml(item.getContent() + "<font color=\"#666666\">@" + item.getReplyToNickName() + "</font>"));
        holder.zan_num.setText(item.getPrazeNum()+"");
        // The tag marks which bean this row shows; setPrize checks it before touching the views.
        holder.img_zan.setTag(item);
        if (item.getIspraise()==0){
            holder.img_zan.setImageResource(R.drawable.img_zan_gray);
        }else {
            holder.img_zan.setImageResource(R.drawable.img_zan_select);
        }
        // Only the icon handles likes in this row; without a current user id, the login flow
        // starts instead of a request.
        holder.img_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId()))
                    LoginChecker.requireLogin(holder.itemView.getContext());
                else
                    setPrize("",holder.img_zan,holder.zan_num,item,holder.itemView.getContext());
            }
        });
        // Reply taps reach the listener with the bean and the reply view, and do nothing when no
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
        void click(CommentReplyListBean.ListBean listBean1, View view);
    }

    /**
     * Shared by all rows and read at tap time, so it may be set after binding.
     */
    private OnItemClickLitener onItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    // Toggles the like state of the reply on the server and mirrors it in the views and the bean.
    private void setPrize(String id, ImageView image, TextView text, CommentReplyListBean.ListBean bean, Context context) {
        // The request is keyed by the current user id and the reply's id; only onSuccess is
        // overridden, so other outcomes are left to BasicSubscriber.
        ServiceFactory.getCartApi()
                .givePrizeForReply(App.getInstance().getCurrentUserId(), bean.getReplyID())
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<String>>(App.getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel<String> model) {
                        // Only status 1 changes anything; otherwise the server message is shown
                        // and the bean and views keep their state.
                        if (model.getCodeStatus() == 1) {
                            // If the holder now shows another reply, its views are left alone and
                            // only this bean is updated.
                            if (image.getTag() == bean) {
                                image.setImageResource(bean.getIspraise() == 1 ? R.drawable.img_zan_gray : R.drawable.img_zan_select);
                                text.setText(bean.getIspraise() ==1 ? bean.getPrazeNum()-1+"" : bean.getPrazeNum()+1+"");
                            }
                            // The count changes before the flag because both expressions read the
                            // old flag. For example, flag 0 with count 3 gives the selected icon,
                            // text 4, count 4, then flag 1.
                            bean.setPrazeNum(bean.getIspraise() == 1 ?bean.getPrazeNum()-1:bean.getPrazeNum()+1);
                            bean.setIspraise(bean.getIspraise() == 1 ? 0 : 1);
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }
                });
    }

}
