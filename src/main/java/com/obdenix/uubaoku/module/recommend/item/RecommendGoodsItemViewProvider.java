/*
 * Turns one recommendation entry into a row of a MultiType list. onCreateViewHolder inflates the
 * row, and the ViewHolder binds its views and saves the five star drawables as they were inflated.
 * onBindViewHolder sets the recommend type label, restores the stars and fills them from StarNum,
 * and sets the name. It then wires the message icon to a newly created SnsPopupWindow that shows
 * the entry's comment count, praise count and praise flag. LocalImageHolderView is a
 * ConvenientBanner page that loads an image URL with Glide, and PopupItemClickListener throttles
 * repeated taps on one popup action.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.newmain.item.ActionItem;
import com.obdenix.uubaoku.module.recommend.view.SnsPopupWindow;

import me.drakeet.multitype.ItemViewBinder;

public class RecommendGoodsItemViewProvider extends ItemViewBinder<RecommendGoodsItem.RecommendListBean.ListBean, RecommendGoodsItemViewProvider.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot returns the row unattached, leaving RecyclerView to add
        // it to parent.
        View root = inflater.inflate(R.layout.item_recommed_goods, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommendGoodsItem.RecommendListBean.ListBean item) {
            // RecommendType "1" shows 体验推荐 and "2" shows 第六感推荐. Any other value sets no text here.
            if(item.getRecommendType().equals("1")){
                holder.recommend_user_recommendDgreeType.setText("体验推荐");
            }else if(item.getRecommendType().equals("2")){
                holder.recommend_user_recommendDgreeType.setText("第六感推荐");
            }
        // All five stars first go back to the drawable they were inflated with.
        // "0" and any value outside "1" to "5" set no star. For "3", img_star1 to img_star3 get
        // the filled drawable and img_star4 and img_star5 keep the inflated drawable.
        holder.img_star1.setImageDrawable(holder.starDefaults[0]);
        holder.img_star2.setImageDrawable(holder.starDefaults[1]);
        holder.img_star3.setImageDrawable(holder.starDefaults[2]);
        holder.img_star4.setImageDrawable(holder.starDefaults[3]);
        holder.img_star5.setImageDrawable(holder.starDefaults[4]);
        if(item.getStarNum().equals("0")){
        }else {
            if(item.getStarNum().equals("1")){
                holder.img_star1.setImageResource(R.drawable.ic_show_stars_yes);
            }else if(item.getStarNum().equals("2")){
                holder.img_star1.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star2.setImageResource(R.drawable.ic_show_stars_yes);
            }
            else if(item.getStarNum().equals("3")){
                holder.img_star1.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star2.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star3.setImageResource(R.drawable.ic_show_stars_yes);
            }
            else if(item.getStarNum().equals("4")){
                holder.img_star1.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star2.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star3.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star4.setImageResource(R.drawable.ic_show_stars_yes);
            }
            else if(item.getStarNum().equals("5")){
                holder.img_star1.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star2.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star3.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star4.setImageResource(R.drawable.ic_show_stars_yes);
                holder.img_star5.setImageResource(R.drawable.ic_show_stars_yes);
            }
        }
        holder.recommend_goods_name.setText(item.getRecommendName());
        // A new popup is built on every bind and stored on the holder, replacing the popup from
        // the row's earlier item. The local copy below is what the click listener captures.
        holder.snsPopupWindow = new SnsPopupWindow(holder.itemView.getContext());
        SnsPopupWindow snsPopupWindow = holder.snsPopupWindow;
        //弹出框事件
        snsPopupWindow.setItemClickListener(new PopupItemClickListener(holder.getPosition()));
        holder.img_msg.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counts and the praise flag are read when the icon is tapped, not at bind
                // time. A PraiseNum of 12 becomes the string "12" through concatenation with an
                // empty string.
                String mCommentNum = item.getCommentNum();
                String mPraiseNum = "" + item.getPraiseNum();
                boolean mIsPraise = item.isPraise();
                snsPopupWindow.show(view,mCommentNum,mPraiseNum,mIsPraise);
            }
        });
    }

    /**
     * Banner page holder. createView must run before UpdateUI, because UpdateUI loads into the
     * imageView that createView stores.
     */
    public class LocalImageHolderView implements Holder<String> {

        private ImageView imageView;


        @Override
        public View createView(Context context) {
            imageView = new SquareImageView(context);
            // FIT_XY stretches each image to fill the view's bounds without keeping its aspect
            // ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // When StringUtils.isEmpty reports the data empty, the Glide load is skipped and the
            // view keeps the image it already shows.
            if (!StringUtils.isEmpty((CharSequence) data)) {
                Glide.with(context).load(data).into(imageView);
            }
        }

    }
    /**
     * 弹出框点击事件
     */
    private class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {
        private int mCirclePosition;
        /**
         * mLasttime starts at 0, so the first tap on action 2 always passes the 700 ms check.
         */
        private long mLasttime = 0;

        public PopupItemClickListener(int circlePosition) {
            mCirclePosition = circlePosition;
        }

        @Override
        public void onItemClick(ActionItem actionitem, int position) {
            // Only action position 2 is throttled. If the last accepted tap was at 10000 ms, a tap
            // at 10500 returns early (500 < 700), while a tap at 10800 is accepted and becomes the
            // new mLasttime. Other positions fall through the switch with no action.
            switch (position) {
                case 2:
                    // 防止短时间内重复点击
                    if (System.currentTimeMillis() - mLasttime < 700) {
                        return;
                    }
                    mLasttime = System.currentTimeMillis();
                    break;
            }
        }
    }

    /**
     * Holder for one row: snsPopupWindow is replaced on each bind, while starDefaults is filled
     * once in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public SnsPopupWindow snsPopupWindow;
        @BindView(R.id.banner)
        ConvenientBanner banner;
        @BindView(R.id.recommend_user_recommendDgreeType)
        TextView recommend_user_recommendDgreeType;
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
        @BindView(R.id.recommend_goods_name)
        TextView recommend_goods_name;
        @BindView(R.id.recommend_goods_time)
        TextView recommend_goods_time;
        @BindView(R.id.img_msg)
        ImageView img_msg;
        /**
         * Drawables the five stars had right after inflation, indexed from img_star1 to img_star5.
         * onBindViewHolder resets the stars to these so a recycled row does not keep filled stars
         * from its previous item.
         */
        final Drawable[] starDefaults;
        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind must run before starDefaults is built, because the star fields stay
            // null until it fills them.
            ButterKnife.bind(this, itemView);
            starDefaults = new Drawable[]{img_star1.getDrawable(), img_star2.getDrawable(),
                    img_star3.getDrawable(), img_star4.getDrawable(), img_star5.getDrawable()};
        }
    }
}
