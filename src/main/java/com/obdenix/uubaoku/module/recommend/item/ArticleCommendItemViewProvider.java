/*
 * Renders one recommended article as a row in a MultiType RecyclerView list: onCreateViewHolder
 * inflates the row layout and binds its views, and onBindViewHolder fills them from a
 * RecommendWellBean.ListBean. The class ID given at construction chooses between a header with
 * author and follow button (-1) and a bottom source line (any other value). The item's media type
 * and image count choose which one of the video, single-image and two three-image layouts is
 * visible. Clicks are routed through RxHelper.debounceClick. The follow button and the close icon
 * send logged-out users to login and otherwise call the two listeners set by the setters. The
 * whole row opens a detail screen chosen by media type.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.recommend.activity.RecommendDetailActivity;
import com.obdenix.uubaoku.module.recommend.activity.VideoRecommendDetailActivity;
import com.obdenix.uubaoku.module.recommend.model.RecommendWellBean;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.observable.RxHelper;

import me.drakeet.multitype.ItemViewBinder;

public class ArticleCommendItemViewProvider extends ItemViewBinder<RecommendWellBean.ListBean, ArticleCommendItemViewProvider.ViewHolder> {

    /**
     * Context used by the click callbacks to start the login flow and the detail activities. The
     * image loads use the row view's own context instead.
     */
    private Context mContext;
    private int mClassId;//用来判断属于哪个频道

    /**
     * Receives follow-button clicks. The click callbacks read this field when the click happens,
     * so a listener set after rows are bound still takes effect.
     */
    private OnItemClickLitener onItemClickLitener;
    /**
     * Receives close-icon clicks, under the same login check as the follow button.
     */
    private OnItemClickLitener onItemClickLitener1;

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    public void setOnItemClickLitener1(OnItemClickLitener onItemClickLitener1) {
        this.onItemClickLitener1 = onItemClickLitener1;
    }


    /**
     * A class ID of -1 selects the header-style row; any other value selects the row with the
     * bottom source line.
     */
    public ArticleCommendItemViewProvider(int classId, Context context) {
        mClassId = classId;
        mContext = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's size attributes apply.
        View root = inflater.inflate(R.layout.item_articlecommend, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommendWellBean.ListBean item) {
        // Both branches set both views, so a recycled holder never keeps the previous row's mode.
        // For example, with -1 the author header shows and the bottom line is hidden.
        if (mClassId == -1) {
            holder.lay_user_love.setVisibility(View.VISIBLE);
            holder.lay_article_bottm.setVisibility(View.GONE);
        } else {
            holder.lay_user_love.setVisibility(View.GONE);
            holder.lay_article_bottm.setVisibility(View.VISIBLE);
        }

        // When isFavorite is 0, tet_userlove is shown and the button reads "+ 关注". Any other value
        // hides tet_userlove and changes the button to "发私信".
        holder.tet_userlove.setVisibility(item.getIsFavorite() == 0 ? View.VISIBLE : View.GONE);
        holder.tet_user_love.setText(item.getIsFavorite() == 0 ? "+ 关注" : "发私信");

        holder.tet_username.setText(item.getNickName());
        holder.tet_usertime.setText(item.getCreateTime());
        // If the avatar fails to load, the default avatar drawable is shown in its place.
        Glide.with(holder.itemView.getContext()).load((item.getFaceImage())).error(R.drawable.img_touxiang_zanwei).into(holder
                .img_usericon);
        holder.tet_article_name.setText(item.getRecommendName());
        // With no comments the source line shows only the nickname. With, say, 5 comments it shows
        // the nickname, four spaces, then "5评论".
        if (item.getCommentCount() == 0) {
            holder.tet_article_from.setText(item.getNickName());

        } else {
            holder.tet_article_from.setText(item.getNickName() + "    " + item.getCommentCount() + "评论");
        }


        // Media type 1 shows the video frame and hides all three image layouts. The row click
        // below tests for 0 instead, so a value other than 0 or 1 is drawn as images but opens the
        // video detail screen.
        if (item.getMediaType() == 1) {
            holder.rel_video.setVisibility(View.VISIBLE);
            holder.img_article_one.setVisibility(View.GONE);
            holder.lay_article_img_three.setVisibility(View.GONE);
            holder.rel_article_imgthree_more.setVisibility(View.GONE);
            Glide.with(holder.itemView.getContext()).load(item.getFirstFrameUrl()).error(R.drawable.img_goodszanwei_z).into(holder
                    .img_video);
        } else {
            // All four media views are hidden first because holders are recycled; otherwise a
            // layout shown for an earlier item would stay visible.
            holder.rel_video.setVisibility(View.GONE);
            holder.img_article_one.setVisibility(View.GONE);
            holder.lay_article_img_three.setVisibility(View.GONE);
            holder.rel_article_imgthree_more.setVisibility(View.GONE);
            // The image count picks one layout: 1 or 2 images show only the first in the single
            // slot, exactly 3 fill the three-image layout, and more than 3 fill the strip with the
            // first three (a list of 5 shows indices 0 to 2). A null or empty list leaves every
            // image view hidden.
            if (item.getImgUrlList() != null && (item.getImgUrlList().size() == 1 || item.getImgUrlList().size() == 2)) {
                holder.img_article_one.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(item.getImgUrlList().get(0)).error(R.drawable.img_goodszanwei_z)
                        .into(holder.img_article_one);
            } else if (item.getImgUrlList() != null && item.getImgUrlList().size() == 3) {
                holder.rel_article_imgthree_more.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(item.getImgUrlList().get(0)).error(R.drawable.img_goodszanwei_z)
                        .into(holder.img_article_threemore_1);
                Glide.with(holder.itemView.getContext()).load(item.getImgUrlList().get(1)).error(R.drawable.img_goodszanwei_z)
                        .into(holder.img_article_threemore_2);
                Glide.with(holder.itemView.getContext()).load(item.getImgUrlList().get(2)).error(R.drawable.img_goodszanwei_z)
                        .into(holder.img_article_threemore_3);
            } else if (item.getImgUrlList() != null && item.getImgUrlList().size() > 3) {
                holder.lay_article_img_three.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(item.getImgUrlList().get(0)).error(R.drawable.img_goodszanwei_z)
                        .into(holder.img_article_three_1);
                Glide.with(holder.itemView.getContext()).load(item.getImgUrlList().get(1)).error(R.drawable.img_goodszanwei_z)
                        .into(holder.img_article_three_2);
                Glide.with(holder.itemView.getContext()).load(item.getImgUrlList().get(2)).error(R.drawable.img_goodszanwei_z)
                        .into(holder.img_article_three_3);
            }
        }
        // A logged-out click only starts the login flow. When logged in and not yet following, the
        // label switches to "发私信" at once and the listener then receives the item and the button.
        // The item's isFavorite value is not changed here, so a rebind restores the label from the
        // data.
        RxHelper.debounceClick(holder.tet_user_love, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (App.getInstance().getCurrentUserId() == null) {
                    LoginChecker.startOneLoginIfLoggedOut(mContext);
                } else {
                    if (item.getIsFavorite() == 0) {
                        holder.tet_user_love.setText("发私信");
                    }
                    if (onItemClickLitener != null) {
                        onItemClickLitener.click(item, holder.tet_user_love);
                    }
                }
            }
        });
        // The close icon takes no action of its own beyond the login check; removing or hiding the
        // row is left to onItemClickLitener1.
        RxHelper.debounceClick(holder.img_article_close, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (App.getInstance().getCurrentUserId() == null) {
                    LoginChecker.startOneLoginIfLoggedOut(mContext);
                } else {
                    if (onItemClickLitener1 != null) {
                        onItemClickLitener1.click(item, holder.img_article_close);
                    }
                }
            }
        });
        // The row click opens the article detail screen for media type 0 and the video detail
        // screen for any other value. Both receive the recommend ID as a String extra named
        // "recommendId", made by concatenating it onto an empty string.
        RxHelper.debounceClick(holder.itemView, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (item.getMediaType() == 0) {
                    Intent intent = new Intent(mContext, RecommendDetailActivity.class);
                    intent.putExtra("recommendId", "" + item.getRecommendID());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, VideoRecommendDetailActivity.class);
                    intent.putExtra("recommendId", "" + item.getRecommendID());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * ButterKnife.bind in the constructor fills every annotated field through
     * ArticleCommendItemViewProvider$ViewHolder_ViewBinding, so all fields are set before
     * onBindViewHolder runs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lay_user_love)
        LinearLayout lay_user_love;
        @BindView(R.id.tet_userlove)
        TextView tet_userlove;
        @BindView(R.id.img_usericon)
        ImageView img_usericon;
        @BindView(R.id.tet_username)
        TextView tet_username;
        @BindView(R.id.tet_usertime)
        TextView tet_usertime;
        @BindView(R.id.tet_user_love)
        TextView tet_user_love;
        @BindView(R.id.tet_article_name)
        TextView tet_article_name;
        @BindView(R.id.img_article_one)
        ImageView img_article_one;
        @BindView(R.id.rel_video)
        RelativeLayout rel_video;
        @BindView(R.id.img_video)
        ImageView img_video;
        @BindView(R.id.lay_article_img_three)
        LinearLayout lay_article_img_three;
        @BindView(R.id.img_article_three_1)
        ImageView img_article_three_1;
        @BindView(R.id.img_article_three_2)
        ImageView img_article_three_2;
        @BindView(R.id.img_article_three_3)
        ImageView img_article_three_3;
        @BindView(R.id.rel_article_imgthree_more)
        RelativeLayout rel_article_imgthree_more;
        @BindView(R.id.img_article_threemore_1)
        ImageView img_article_threemore_1;
        @BindView(R.id.img_article_threemore_2)
        ImageView img_article_threemore_2;
        @BindView(R.id.img_article_threemore_3)
        ImageView img_article_threemore_3;
        @BindView(R.id.lay_article_bottm)
        LinearLayout lay_article_bottm;
        @BindView(R.id.tet_article_from)
        TextView tet_article_from;
        @BindView(R.id.img_article_close)
        ImageView img_article_close;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback shared by the follow button and the close icon; view is the clicked widget, so one
     * listener type serves both.
     */
    public interface OnItemClickLitener {
        void click(RecommendWellBean.ListBean item, View view);
    }
}
