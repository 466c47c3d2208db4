/*
 * Inflates and fills one comment row: author avatar and name, text, time, like count and icon, and
 * up to three avatars of users who liked it. Each bind attaches fresh click handlers that capture
 * that row's item. The reply label hands the item to the optional listener, the like icon sends a
 * like request or starts login, and the likes label opens the liker list. A successful like
 * request edits the icon, both count labels and the item's own count and liked flag in place, so
 * later rebinds show the new state.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.obdenix.uubaoku.module.newmain.activity.PrizeUserListActivity;
import com.obdenix.uubaoku.module.recommend.model.CommentInfoBean;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ToastUtils;

import me.drakeet.multitype.ItemViewBinder;

//评论
    //点赞、
public class CommentListDetailTopItemViewProvider extends ItemViewBinder<CommentInfoBean, CommentListDetailTopItemViewProvider.ViewHolder> {

    /**
     * Optional; it is read when the reply label is tapped rather than at bind time, so it can be
     * set after rows already exist.
     */
    private OnItemClickLitener onItemClickLitener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_comment_listdetailtop, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final CommentInfoBean item) {
        Glide.with(holder.itemView.getContext()).load(item.getFaceImage()).into(holder.img_usericon);
        holder.tet_username.setText(item.getNickName());
        holder.reply_context.setText(item.getContent());
        holder.zan_num.setText(item.getPrazeNum() + "");
        // Only 0 shows the gray icon; any other value counts as liked.
        if (item.getIsPraze() == 0) {
            holder.img_zan.setImageResource(R.drawable.img_zan_gray);
        } else {
            holder.img_zan.setImageResource(R.drawable.img_zan_select);
        }
        holder.tvTime.setText(item.getCreateTime());
        // The handler passes the item and the tapped label to the listener, and does nothing while
        // no listener is set.
        RxHelper.debounceClick(holder.tet_huifu, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (onItemClickLitener != null) {
                    onItemClickLitener.click(item, holder.tet_huifu);
                }
            }
        });

        //点赞图标
        if (item.getPraiseUserList() != null && item.getPraiseUserList().size() > 0) {
            // The extra avatars are hidden first because a reused holder may still show them from
            // an earlier item. For example, with two likers avatars 1 and 2 become visible and 3
            // stays gone, and likers past the third are never shown.
            holder.img_usericon_zan1.setVisibility(View.VISIBLE);
            holder.img_usericon_zan2.setVisibility(View.GONE);
            holder.img_usericon_zan3.setVisibility(View.GONE);
            Glide.with(holder.itemView.getContext()).load(item.getPraiseUserList().get(0).getFaceImage()).into(holder.img_usericon_zan1);
            if (item.getPraiseUserList().size() > 1) {
                holder.img_usericon_zan2.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(item.getPraiseUserList().get(1).getFaceImage()).into(holder.img_usericon_zan2);
                if (item.getPraiseUserList().size() > 2) {
                    holder.img_usericon_zan3.setVisibility(View.VISIBLE);
                    Glide.with(holder.itemView.getContext()).load(item.getPraiseUserList().get(2).getFaceImage()).into(holder.img_usericon_zan3);
                }
            }
        } else {
            holder.img_usericon_zan1.setVisibility(View.GONE);
            holder.img_usericon_zan2.setVisibility(View.GONE);
            holder.img_usericon_zan3.setVisibility(View.GONE);
        }
        // Uses the stored count, not the size of the liker list, so the number can exceed the
        // three avatars shown.
        holder.tet_userzan_num.setText("有" + item.getPrazeNum() + "人赞过 >");

        // Unlike the two labels, the icon uses a plain listener; setting it on every bind replaces
        // the one left from the row's previous item.
        holder.img_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null user id means nobody is signed in, so the login flow starts and
                // no request is sent.
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(holder.itemView.getContext());
                } else {
                    setPrize(item.getRecommendId() + "", holder.img_zan, holder.zan_num, holder.tet_userzan_num, item, holder.itemView.getContext());
                }
            }
        });
        RxHelper.debounceClick(holder.tet_userzan_num, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(holder.itemView.getContext(), PrizeUserListActivity.class);
                // The liker list is keyed by comment id under the extra name "id".
                intent.putExtra("id", item.getCommentId());
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }


    //点赞
    private void setPrize(String RecommendID, final ImageView imgView, final TextView zan_num, final TextView tet_userzan_num, final CommentInfoBean item, final Context context) {
        // Sends the current user id and the item's comment id; the view and item arguments are
        // kept so the response handler can update this row.
        ServiceFactory.getCartApi().givePrize(App.getInstance().getCurrentUserId(), item.getCommentId())
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<String>>(App.getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel<String> stringResponseModel) {
                        // Status 1 is success; any other status only shows the server message and
                        // leaves the row and item unchanged.
                        if (stringResponseModel.getCodeStatus() == 1) {
                            // These lines read the liked flag before it is flipped at the end, so
                            // their order matters. For example, flag 0 with count 5 gives the
                            // selected icon, text 6, stored count 6, label 有6人赞过 >, and then flag
                            // 1.
                            imgView.setImageResource(item.getIsPraze() == 1 ? R.drawable.img_zan_gray : R.drawable.img_zan_select);
                            zan_num.setText(item.getIsPraze() == 1 ? (item.getPrazeNum() - 1) + "" : (item.getPrazeNum() + 1) + "");
                            item.setPrazeNum(item.getIsPraze() == 1 ? item.getPrazeNum() - 1 : item.getPrazeNum() + 1);
                            // Reads the count just stored above, so it must follow that update.
                            tet_userzan_num.setText("有" + item.getPrazeNum() + "人赞过 >");
                            item.setIsPraze(item.getIsPraze() == 1 ? 0 : 1);
                        } else {
                            ToastUtils.showToast(App.getContext(), stringResponseModel.getMessage());
                        }
                    }
                });

    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    /**
     * Callback for the reply label; it receives the row's item and the label view.
     */
    public interface OnItemClickLitener {
        void click(CommentInfoBean item, View view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_usericon)
        ImageView img_usericon;
        @BindView(R.id.tet_username)
        TextView tet_username;
        @BindView(R.id.reply_context)
        TextView reply_context;
        @BindView(R.id.img_zan)
        ImageView img_zan;
        @BindView(R.id.zan_num)
        TextView zan_num;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tet_huifu)
        TextView tet_huifu;
        @BindView(R.id.img_usericon_zan1)
        ImageView img_usericon_zan1; //赞的人1
        @BindView(R.id.img_usericon_zan2)
        ImageView img_usericon_zan2;//赞的人2
        @BindView(R.id.img_usericon_zan3)
        ImageView img_usericon_zan3;//赞的人3
        @BindView(R.id.tet_userzan_num)
        TextView tet_userzan_num;//有***人赞过

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, and must run before onBindViewHolder reads
            // them.
            ButterKnife.bind(this, itemView);
        }

    }
}
