/*
 * Fills one recommendation row (ShowItem.ListBean) in a MultiType RecyclerView. The row shows an
 * avatar, a degree name, a type label, a 0–5 star rating, the goods name, an image grid, the
 * create time, a sale count, at most two comments and a horizontal list of assistant goods. Taps
 * on the avatar or the row build an Intent and hand it to LoginChecker. The img_msg button opens
 * an SnsPopupWindow whose actions go to PopupItemClickListener. The button handler copies the
 * tapped item's userId, nickName and recommendID into fields shared by the whole provider, and the
 * listener reads them back, so a popup action acts on the last item whose button was tapped.
 * Action 2 does nothing useful until setIsComment has supplied a callback.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.freeprobation.view.NoScrollGridView;
import com.obdenix.uubaoku.module.newmain.adapter.ImgGridAdapter;
import com.obdenix.uubaoku.module.recommend.activity.CommentListActivity;
import com.obdenix.uubaoku.module.recommend.activity.RecommendCenterActivity;
import com.obdenix.uubaoku.module.recommend.activity.RecommendDetailActivity;
import com.obdenix.uubaoku.module.recommend.item.AssitantShowGoodsItemViewProvider;
import com.obdenix.uubaoku.module.recommend.item.ShowGoodsCommentItemViewProvider;
import com.obdenix.uubaoku.module.recommend.view.SnsPopupWindow;
import com.obdenix.uubaoku.navigation.LoginChecker;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class ShowUserItemViewProvider extends ItemViewBinder<ShowItem.ListBean,ShowUserItemViewProvider.ViewHolder>{

    /**
     * Used only by the popup actions to start activities or the login flow. The other taps use the
     * row view's own context.
     */
    public Context context;
    public ShowUserItemViewProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_show_user, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final ShowItem.ListBean item) {
        // With no face image, null is still loaded so Glide clears the view, and a recycled holder
        // does not keep the previous user's avatar.
        if (item.ShowUser.getFaceImg()!=null)
        {
            Glide.with(holder.itemView.getContext()).load(item.ShowUser.getFaceImg()).into(holder.show_user_img);
        }else {
            Glide.with(holder.itemView.getContext()).load((String) null).into(holder.show_user_img);
        }
        holder.show_user_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.itemView.getContext(), RecommendCenterActivity.class);
                intent.putExtra("userId",item.getShowUser().UserId);
                LoginChecker.startIfLoggedIn(holder.itemView.getContext(), intent);

            }
        });
        holder.show_user_recommendDgreeName.setText(item.ShowUser.getRecommendDgreeName());
        // Only "1" and "2" set a label. Any other value leaves the text unchanged, which on a
        // recycled holder is the previous item's label.
        if (item.ShowGoods.getRecommendType().equals("1")){
            holder.show_user_recommendDgreeType.setText("体验推荐");
        }else if (item.ShowGoods.getRecommendType().equals("2")){
            holder.show_user_recommendDgreeType.setText("第六感推荐");
        }
        // "0" blanks all five stars, and "1" to "5" fill that many from the left; for example "3"
        // gives stars 1–3 yes and 4–5 no. Any other string leaves the icons as they were.
        if (!item.getShowGoods().getStarNum().equals("0")){
            if (item.getShowGoods().getStarNum().equals("1")){
                holder.img_star1.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star2.setImageResource(R.drawable.ic_show_stars_no);
                holder.img_star3.setImageResource(R.drawable.ic_show_stars_no);
                holder.img_star4.setImageResource(R.drawable.ic_show_stars_no);
                holder.img_star5.setImageResource(R.drawable.ic_show_stars_no);
            }else if (item.getShowGoods().getStarNum().equals("2")){
                holder.img_star1.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star2.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star3.setImageResource(R.drawable.ic_show_stars_no);
                holder.img_star4.setImageResource(R.drawable.ic_show_stars_no);
                holder.img_star5.setImageResource(R.drawable.ic_show_stars_no);
            }else if (item.getShowGoods().getStarNum().equals("3")){
                holder.img_star1.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star2.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star3.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star4.setImageResource(R.drawable.ic_show_stars_no);
                holder.img_star5.setImageResource(R.drawable.ic_show_stars_no);
            }else if (item.getShowGoods().getStarNum().equals("4")){
                holder.img_star1.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star2.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star3.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star4.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star5.setImageResource(R.drawable.ic_show_stars_no);
            }else if (item.getShowGoods().getStarNum().equals("5")){
                holder.img_star1.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star2.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star3.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star4.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star5.setImageResource(R.drawable.ic_show_stars_yes);
            }
        }else {
            holder.img_star1.setImageResource(R.drawable.ic_show_stars_no);
            holder.img_star2.setImageResource(R.drawable.ic_show_stars_no);
            holder.img_star3.setImageResource(R.drawable.ic_show_stars_no);
            holder.img_star4.setImageResource(R.drawable.ic_show_stars_no);
            holder.img_star5.setImageResource(R.drawable.ic_show_stars_no);
        }
        holder.show_goods_name.setText("         "+item.ShowGoods.getRecommendName());
        // A tap anywhere else on the row opens the detail screen for this recommendation.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.itemView.getContext(), RecommendDetailActivity.class);
                intent.putExtra("recommendId",item.getShowGoods().getRecommendID());
                LoginChecker.startIfLoggedIn(holder.itemView.getContext(), intent);
            }
        });
        // A new grid adapter is built on every bind from the item's image URL list and
        // recommendation id.
        ImgGridAdapter adapter =new ImgGridAdapter(holder.itemView.getContext(),item.ShowGoods.getImgUrlList(),item.getShowGoods().getRecommendID());
        holder.img_grid.setAdapter(adapter);
        // The pattern gives a 24-hour time with seconds, formatted in the device's default locale
        // and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        holder.show_goods_time.setText(sdf.format(item.ShowGoods.getCreateTime()));
        // The sale count is followed by a fixed suffix; for example 12 shows "12人购买".
        holder.buyNum.setText(item.ShowGoods.getSaleNum()+"人购买");
        //更多
        holder.snsPopupWindow = new SnsPopupWindow(holder.itemView.getContext());
         SnsPopupWindow snsPopupWindow= holder.snsPopupWindow;
        // The listener is given the adapter position at bind time, and each one starts with its
        // own zero timestamp for the tap throttle.
        snsPopupWindow.setItemClickListener(new PopupItemClickListener(holder.getPosition()));
        holder.img_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These writes go to provider-wide fields, not the holder. The popup listener
                // reads them, so its actions use the item tapped last.
                userId = item.getShowUser().getUserId();
                nickName = item.getShowUser().getNickName();
                recommendID = item.getShowGoods().getRecommendID();
                String  commentCount = item.getShowGoods().getCommentNum();
                String likeCount = item.getShowGoods().getPraiseNum();
                // Passes the comment and like counts as strings, plus whether the item is already
                // praised.
                snsPopupWindow.show(view,commentCount,likeCount,item.getShowGoods().isPraise());
            }
        });

        // This empty list is only a default; the else branch always replaces it.
        List<ShowItem.ListBean.ShowGoodsCommentListBean> showGoodsCommentListBeans=new ArrayList<>();
        // A null list hides the comment list. An empty list keeps it visible with no rows.
        if (item.ShowGoodsCommentList==null){
            holder.show_comment_list.setVisibility(View.GONE);
        }else {
            holder.show_comment_list.setVisibility(View.VISIBLE);
            // Caps the list at two rows; for example five comments show entries 0 and 1. subList
            // is a view of the original list, not a copy.
            if (item.ShowGoodsCommentList.size()>2){

               showGoodsCommentListBeans = item.ShowGoodsCommentList.subList(0,2);
            }else {
                showGoodsCommentListBeans = item.ShowGoodsCommentList;
            }

            MultiTypeAdapter adapter1=new MultiTypeAdapter(showGoodsCommentListBeans);
            // Each comment row is given the recommendation id of its parent item.
            adapter1.register(ShowItem.ListBean.ShowGoodsCommentListBean.class,new ShowGoodsCommentItemViewProvider(item.getShowGoods().getRecommendID()));
            holder.show_comment_list.setAdapter(adapter1);
            holder.show_comment_list.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        }

        if (item.AssitantShowGoodsList!=null){
            holder.other_goods_list.setVisibility(View.VISIBLE);
            MultiTypeAdapter apt=new MultiTypeAdapter( item.AssitantShowGoodsList);
            apt.register(ShowItem.ListBean.AssitantShowGoodsListBean.class,new AssitantShowGoodsItemViewProvider());
            holder.other_goods_list.setAdapter(apt);
            // A span count of 1 with HORIZONTAL orientation lays the assistant goods out as one
            // row that scrolls sideways.
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            holder.other_goods_list.setLayoutManager(manager);
        }else {
            holder.other_goods_list.setVisibility(View.GONE);
        }

    }


    /**
     * Null until the first img_msg tap. From then on they hold the last tapped item's user and
     * recommendation, for the popup actions.
     */
    public String userId;
    public String nickName;
    public String recommendID;
    /**
     * Callback for popup action 2. While it is null, that action only runs its login check.
     */
    public IsComment isComment;

    public void setIsComment(IsComment mIsComment) {
        isComment = mIsComment;
    }

    public interface IsComment{
        /**
         * Receives the recommendID that was current when the popup action fired.
         */
        void setComment(String recommendID);
    }

    /**
     * ButterKnife.bind fills the annotated fields in the constructor. snsPopupWindow is replaced
     * on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.show_user_img)
        CircleImageView show_user_img;
        @BindView(R.id.show_user_recommendDgreeName)
        TextView show_user_recommendDgreeName;
        @BindView(R.id.show_user_recommendDgreeType)
        TextView show_user_recommendDgreeType;
        @BindView(R.id.img_star1)
        ImageView img_star1;
        @BindView(R.id.img_star2)
        ImageView img_star2;
        @BindView(R.id.img_star3)
        ImageView img_star3;
        @BindView(R.id.img_star4)
        ImageView img_star4;
        @BindView(R.id.img_star5)
        ImageView img_star5;
        @BindView(R.id.show_goods_name)
        TextView show_goods_name;
        @BindView(R.id.img_grid)
        NoScrollGridView img_grid;
        @BindView(R.id.show_goods_time)
        TextView show_goods_time;
        @BindView(R.id.img_msg)
        ImageView img_msg;
        @BindView(R.id.show_comment_list)
        RecyclerView show_comment_list;
        @BindView(R.id.other_goods_list)
        RecyclerView other_goods_list;
        @BindView(R.id.lin_goods)
        LinearLayout lin_goods;
        @BindView(R.id.buyNum)
        TextView buyNum;
        public SnsPopupWindow snsPopupWindow;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Handles the popup actions. Index 0 opens chat, 1 opens the comment list and 2 calls back
     * through isComment. Every action first sends a logged-out user (empty getCurrentUserId()) to the
     * one-step login.
     */
    private class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {
        
        /**
         * Bind-time adapter position passed in by onBindViewHolder.
         */
        private int mCirclePosition;
        /**
         * Time of the last accepted action-2 tap. Zero makes the first tap always pass.
         */
        private long mLasttime=0;
        public PopupItemClickListener(int position) {
            this.mCirclePosition = position;
        }

        @Override
        public void onItemClick(ActionItem actionitem, int position) {
            // Positions other than 0, 1 and 2 fall through with no effect.
            switch (position) {
                case 0://聊天
                    if (TextUtils.isEmpty(App.getInstance().getCurrentUserId()))
                    {
                        LoginChecker.startOneLoginIfLoggedOut(context);
                    }else {
                        Intent intent = new Intent(context,NewChatActivity.class);
                        // These values come from the provider fields set by the last img_msg tap.
                        intent.putExtra("userId",userId);
                        intent.putExtra("nickName",nickName);
                        context.startActivity(intent);
                    }

                    break;
                case 1://评论
                    if (TextUtils.isEmpty(App.getInstance().getCurrentUserId()))
                    {
                        LoginChecker.startOneLoginIfLoggedOut(context);
                    }else {
                        Intent intent = new Intent(context,CommentListActivity.class);
                        intent.putExtra("recommendID",recommendID);
                        context.startActivity(intent);
                    }
                    break;
                case 2:
                    if(TextUtils.isEmpty(App.getInstance().getCurrentUserId())){
                        LoginChecker.startOneLoginIfLoggedOut(context);
                        return;
                    }

                    // Taps within 700 ms of the last accepted one are dropped; for example, a last
                    // tap at t drops one at t+500 and accepts one at t+800. The login check runs
                    // first, so logged-out taps never move the timestamp.
                    if (System.currentTimeMillis() - mLasttime <700)
                        return;
                    mLasttime = System.currentTimeMillis();
                    if (isComment!=null){
                        isComment.setComment(recommendID);
                    }

                    break;
            }
        }

    }
}
