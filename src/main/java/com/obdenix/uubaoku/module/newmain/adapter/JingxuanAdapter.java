/*
 * Fills a feed of group-buy goods rows. Each row shows an image, a price split into whole and
 * decimal parts, a struck-through single price, a team-size badge and up to two buyer avatars. A
 * row whose position satisfies (position+1) % 3 == 0 also shows a promotion block taken from
 * promotionList and teamBuyTypes at index position/3. That block has its own horizontal nested
 * list and a banner whose tap target depends on the team buy type. Taps on goods views open the
 * detail or spec screen with the row's ids and prices as extras. Taps inside a nested list are
 * passed on through OnChildItemClickListener with both the child and the row position.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.goods.activity.SubjectListActivity;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;
import com.obdenix.uubaoku.module.newmain.model.ShoyeJingxuanBean;
import com.obdenix.uubaoku.module.order.item.RoundedCornersTransformation;
import com.obdenix.uubaoku.util.DisplayUtil;
import com.obdenix.uubaoku.util.NumberFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * The adapter creates and binds only one view type. Every row is a JingxuanViewHolder, and the
 * promotion block is shown or hidden inside that same layout.
 */
public class JingxuanAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<ShoyeJingxuanBean.JinXuanGoodsListBean> goodsList;
    private List<ShoyeJingxuanBean.InsertPromotionBean> promotionList;
    private List<Integer> teamBuyTypes;
    /**
     * This is the receiver for item taps in the nested promotion lists. While it is null, those
     * taps are dropped.
     */
    private OnChildItemClickListener showkerAdapter;
    /**
     * This is a scratch value. bindHolder resets it to null for each row and sets it only when the
     * image URL can be rewritten, so no value carries over from one row to the next.
     */
    private String lastImageUrl;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((JingxuanViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * The constructor keeps the caller's list references. Promotion rows read promotionList and
     * teamBuyTypes at index position/3, so both need an entry for every promotion row. For
     * example, 10 goods put promotion blocks at rows 2, 5 and 8, which read indexes 0, 1 and 2.
     */
    public JingxuanAdapter(Context context, List<ShoyeJingxuanBean.JinXuanGoodsListBean> goodsList,List<ShoyeJingxuanBean.InsertPromotionBean> promotionList
    ,List<Integer> teamBuyTypes) {
        this.context = context;
        this.goodsList = goodsList;
        this.promotionList = promotionList;
        this.teamBuyTypes = teamBuyTypes;

    }

    /**
     * Set this before rows are bound. The nested-list click callback reads the field when a tap
     * happens, not when the row is bound.
     */
    public void setShowkerAdapter(OnChildItemClickListener showkerAdapter) {
        this.showkerAdapter = showkerAdapter;
    }

    /**
     * The layout is inflated against parent without attaching it, so RecyclerView can add the view
     * itself. viewType is ignored.
     */
    public JingxuanViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shouye_jingxuan_rec, parent, false);
        JingxuanViewHolder holder = new JingxuanViewHolder(view);

        return holder;
    }

    public void bindHolder(final JingxuanViewHolder holder, final int position) {
        // A null holder skips all binding.
        if (holder != null){
            RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams)holder.goodsImage.getLayoutParams();
            // Both sizes use integer math on the screen width. For a 1080 width the height is
            // (1080-42)/2 = 519 and the width is 1040, which keeps the image about half as tall as
            // it is wide.
            lp1.height = (DisplayUtil.getScreenWidth(context) - 42) / 2;
            lp1.width = DisplayUtil.getScreenWidth( context) - 40;
            holder.goodsImage.setLayoutParams(lp1);
        lastImageUrl = null;
        // If the URL contains the path segment /220/, it is rewritten to /800/, so a link like
        // x/220/a.jpg loads as x/800/a.jpg. Any other URL is loaded unchanged in the else branch.
        if (goodsList.get(position).getImgUrl().contains("/220/")){
            lastImageUrl = goodsList.get(position).getImgUrl().replace("/220/","/800/");
        }

        if(lastImageUrl != null){
            // Both branches apply the same rounded-corner transformation. Only the URL being
            // loaded differs.
            Glide.with(context).load(lastImageUrl).bitmapTransform(new Transformation[]{new RoundedCornersTransformation(context,
                    10, 0, RoundedCornersTransformation.CornerType.ALL)}).
                    into((holder).goodsImage);
        }else {
            Glide.with(context).load(goodsList.get(position).getImgUrl()).bitmapTransform(new Transformation[]{new RoundedCornersTransformation(context,
                    10, 0, RoundedCornersTransformation.CornerType.ALL)}).
                    into((holder).goodsImage);
        }


        holder.goodsNameText.setText(goodsList.get(position).getGoodsName());
            // The formatted team price is split on a literal dot. The text before the dot goes in
            // one view, and the text after it goes in the next with the dot put back. For example,
            // 12.50 shows as 12 and .50. This relies on the formatted text containing a dot.
            holder.teamPriceInteger.setText(NumberFormatter.format(goodsList.get(position).getTeamBuyPrice()).split("[.]")[0]);
            holder.teamPriceDecimal.setText("."+NumberFormatter.format(goodsList.get(position).getTeamBuyPrice()).split("[.]")[1]);
        holder.singlePriceText.setText("单独购买￥" + NumberFormatter.format(goodsList.get(position).getMemberPrice()));
            // The strike-through flag is ORed onto the current paint flags, so flags that are
            // already set are kept.
            holder.singlePriceText.getPaint().setFlags(holder.singlePriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Team sizes 2 to 10 each select their own badge drawable. Any other value leaves the
            // image view showing whatever it held before.
            if (goodsList.get(position).getTeamBuyNum() == 2){
                holder.teamNumImage.setImageResource(R.drawable.img_tuan_2);
            }else if (goodsList.get(position).getTeamBuyNum() == 3){
                holder.teamNumImage.setImageResource(R.drawable.img_tuan_3);
            }else if (goodsList.get(position).getTeamBuyNum() == 4){
                holder.teamNumImage.setImageResource(R.drawable.img_tuan_4);
            }else if (goodsList.get(position).getTeamBuyNum() == 5){
                holder.teamNumImage.setImageResource(R.drawable.img_tuan_5);
            }else if (goodsList.get(position).getTeamBuyNum() == 6){
                holder.teamNumImage.setImageResource(R.drawable.img_tuan_6);
            }else if (goodsList.get(position).getTeamBuyNum() == 7){
                holder.teamNumImage.setImageResource(R.drawable.img_tuan_7);
            }else if (goodsList.get(position).getTeamBuyNum() == 8){
                holder.teamNumImage.setImageResource(R.drawable.img_tuan_8);
            }else if (goodsList.get(position).getTeamBuyNum() == 9){
                holder.teamNumImage.setImageResource(R.drawable.img_tuan_9);
            }else if (goodsList.get(position).getTeamBuyNum() == 10){
                holder.teamNumImage.setImageResource(R.drawable.img_tuan_10);
            }


            // A null list and an empty list are treated alike. With one user only the first avatar
            // shows. With two or more users the first two are loaded and the rest are ignored.
            if (goodsList.get(position).getUserList() == null){
                holder.userAvatarOne.setVisibility(View.GONE);
                holder.userAvatarTwo.setVisibility(View.GONE);
            }else if (goodsList.get(position).getUserList().size() == 0){
                holder.userAvatarOne.setVisibility(View.GONE);
                holder.userAvatarTwo.setVisibility(View.GONE);
            }else if (goodsList.get(position).getUserList().size() == 1){
                holder.userAvatarOne.setVisibility(View.VISIBLE);
                holder.userAvatarTwo.setVisibility(View.GONE);
                Glide.with(context).load(goodsList.get(position).getUserList().get(0)).
                        into((holder).userAvatarOne);
            }else {
                holder.userAvatarOne.setVisibility(View.VISIBLE);
                holder.userAvatarTwo.setVisibility(View.VISIBLE);
                Glide.with(context).load(goodsList.get(position).getUserList().get(0)).
                        into((holder).userAvatarOne);
                Glide.with(context).load(goodsList.get(position).getUserList().get(1)).
                        into((holder).userAvatarTwo);

            }

            // A new horizontal layout manager is set on the nested list on every bind.
            LinearLayoutManager managern = new LinearLayoutManager(context);
            managern.setOrientation(OrientationHelper.HORIZONTAL);
            holder.activityRecycler.setLayoutManager(managern);

            // every third item also shows a promotion block
            if ((holder.getAdapterPosition()+1) % 3 == 0){
                // Clearing the row's click listener here means tapping a promotion row outside its
                // child views does nothing. The goods image and name still get their own detail
                // listeners further down.
                holder.activityLayout.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(null);


                    // The banner image and every other promotion field come from entry
                    // getAdapterPosition()/3. Row 5 uses promotion 1, and row 8 uses promotion 2.
                    Glide.with(context).load(promotionList.get(holder.getAdapterPosition()/3).getBannerInfo().getImageUrl()).
                            into((holder).activityImage);
                    // Types 1, 2 and 3 hide the topic area. Type 4 shows it filled with the
                    // banner's texts. Any other type leaves its visibility as it was.
                    if (teamBuyTypes.get((holder.getAdapterPosition())/3)==3){
                        holder.topicLayout.setVisibility(View.GONE);
                    }else if (teamBuyTypes.get((holder.getAdapterPosition())/3)==2){
                        holder.topicLayout.setVisibility(View.GONE);
                    }else if (teamBuyTypes.get((holder.getAdapterPosition())/3)==1){
                        holder.topicLayout.setVisibility(View.GONE);
                    }else if (teamBuyTypes.get((holder.getAdapterPosition())/3)==4){
                        holder.topicLayout.setVisibility(View.VISIBLE);
                        // A null banner name hides the topic area even for type 4, and the title
                        // and remark are then left untouched.
                        if (promotionList.get(holder.getAdapterPosition()/3).getBannerInfo().getBannerName() != null){
                            // Texts longer than 20 characters are cut to their first 20 characters
                            // with "..." added. A 25-character name therefore shows 20 characters
                            // and an ellipsis, while one of exactly 20 characters shows in full.
                            if (promotionList.get(holder.getAdapterPosition()/3).getBannerInfo().getBannerName().length() >20){
                                holder.topicNameText.setText(promotionList.get(holder.getAdapterPosition()/3).getBannerInfo().getBannerName().substring(0,20)+"...");
                            }else {
                                holder.topicNameText.setText(promotionList.get(holder.getAdapterPosition()/3).getBannerInfo().getBannerName());
                            }
                            if (promotionList.get(holder.getAdapterPosition()/3).getBannerInfo().getBannerTitle().length() >20){
                                holder.topicTitleText.setText(promotionList.get(holder.getAdapterPosition()/3).getBannerInfo().getBannerTitle().substring(0,20)+"...");
                            }else {
                                holder.topicTitleText.setText(promotionList.get(holder.getAdapterPosition()/3).getBannerInfo().getBannerTitle());
                            }
                            // The remark is set without any length limit.
                            holder.topicRemarkText.setText(promotionList.get(holder.getAdapterPosition()/3).getBannerInfo().getBannerRemark());
                        }else {
                            holder.topicLayout.setVisibility(View.GONE);
                        }
                    }


                // A new child adapter is built on every bind from this promotion's goods and its
                // type. It is attached before the visibility check, so a hidden list still holds
                // an adapter.
                TeamBuyAdapter3 activityAdapter = new TeamBuyAdapter3(context,promotionList.get(holder.getAdapterPosition()/3).getGoodsList(),
                        teamBuyTypes.get(holder.getAdapterPosition()/3));
                holder.activityRecycler.setAdapter(activityAdapter);
                // A null goods list and an empty goods list both hide the nested list.
                if (promotionList.get(holder.getAdapterPosition()/3).getGoodsList() == null){
                    holder.activityRecycler.setVisibility(View.GONE);
                }else if (promotionList.get(holder.getAdapterPosition()/3).getGoodsList().size() == 0){
                    holder.activityRecycler.setVisibility(View.GONE);
                }else {
                    holder.activityRecycler.setVisibility(View.VISIBLE);
                }
                activityAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int adapterPosition) {
                        if (showkerAdapter != null){
                            // The child's position within the nested list is passed together with
                            // this row's current layout position. The receiver can then tell which
                            // promotion block the tap came from.
                            showkerAdapter.onItemClick3(v, adapterPosition, holder.getLayoutPosition());
                        }
                    }
                });
                 // The banner's tap target depends on the type. Types 3, 2 and 1 all open
                 // HotActivity, with the extra "data" set to 3, 1 and 4 respectively. Type 4 opens
                 // SubjectListActivity. Any other type sets no new listener on the banner.
                 if (teamBuyTypes.get((holder.getAdapterPosition())/3)==3){
                    holder.activityImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context,HotActivity.class);
                            intent.putExtra("data",3);
                            context.startActivity(intent);
                        }
                    });
                }else if (teamBuyTypes.get((holder.getAdapterPosition())/3)==2){
                    holder.activityImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(App.getContext(),HotActivity.class);
                            intent.putExtra("data",1);
                            holder.itemView.getContext().startActivity(intent);
                        }
                    });
                }else if (teamBuyTypes.get((holder.getAdapterPosition())/3)==1){
                     holder.activityImage.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             Intent intent = new Intent(holder.itemView.getContext(),HotActivity.class);
                             intent.putExtra("data",4);
                             holder.itemView.getContext().startActivity(intent);
                         }
                     });
                 }else if (teamBuyTypes.get((holder.getAdapterPosition())/3)==4){
                     holder.activityImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The link is read when the tap happens, using the holder's adapter
                            // position at that moment. The text after the first "/index/" becomes
                            // ParentTypeId, so a link of the form x/index/12 passes "12".
                            String url = promotionList.get(holder.getAdapterPosition()/3).getBannerInfo().getLinkUrl();
                            Intent intent = new Intent(context, SubjectListActivity.class);
                            String [] urls = url.split("/index/");
                            intent.putExtra("ParentTypeId",urls[1]);
                            context.startActivity(intent);
                        }
                    });
                 }
            }else {
                 // In an ordinary row, a tap anywhere on the row opens the goods detail screen.
                 // Every numeric value is sent as a String built by concatenating with "".
                 holder.activityLayout.setVisibility(View.GONE);
                 holder.itemView.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         Intent intent = new Intent(context, TjGoodsDetailActivity.class);
                         // The listeners capture the position given to this bind call, not the
                         // holder's current adapter position.
                         intent.putExtra("promotionId",""+goodsList.get(position).getPromotionID());
                         intent.putExtra("goodsId",""+goodsList.get(position).getGoodsID());
                         intent.putExtra("teamType","2");
                         intent.putExtra("goodname",goodsList.get(position).getGoodsName());
                         intent.putExtra("ImageUrl",goodsList.get(position).getImgUrl());
                         intent.putExtra("TeamBuyPrice",""+goodsList.get(position).getTeamBuyPrice());
                         intent.putExtra("TeamBuyNum",""+goodsList.get(position).getTeamBuyNum());
                         context.startActivity(intent);
                     }
                 });
             }



            // The goods image and the goods name open the same detail screen with the same extras
            // in every row. This includes promotion rows, where the whole-row listener has been
            // cleared.
            holder.goodsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TjGoodsDetailActivity.class);
                    intent.putExtra("promotionId",""+goodsList.get(position).getPromotionID());
                    intent.putExtra("goodsId",""+goodsList.get(position).getGoodsID());
                    intent.putExtra("teamType","2");
                    intent.putExtra("goodname",goodsList.get(position).getGoodsName());
                    intent.putExtra("ImageUrl",goodsList.get(position).getImgUrl());
                    intent.putExtra("TeamBuyPrice",""+goodsList.get(position).getTeamBuyPrice());
                    intent.putExtra("TeamBuyNum",""+goodsList.get(position).getTeamBuyNum());
                    context.startActivity(intent);
                }
            });

            holder.goodsNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TjGoodsDetailActivity.class);
                    intent.putExtra("promotionId",""+goodsList.get(position).getPromotionID());
                    intent.putExtra("goodsId",""+goodsList.get(position).getGoodsID());
                    intent.putExtra("teamType","2");
                    intent.putExtra("goodname",goodsList.get(position).getGoodsName());
                    intent.putExtra("ImageUrl",goodsList.get(position).getImgUrl());
                    intent.putExtra("TeamBuyPrice",""+goodsList.get(position).getTeamBuyPrice());
                    intent.putExtra("TeamBuyNum",""+goodsList.get(position).getTeamBuyNum());
                    context.startActivity(intent);
                }
            });

            holder.buyNowText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FREE_TYPE becomes 1 only when the goods both allow coupons and have one,
                    // meaning both flags equal 1. Otherwise it stays 0.
                    int free_type = 0;
                    if (goodsList.get(position).getIsEnableUseCoupon() == 1 && goodsList.get(position).getIsHaveCoupon() == 1){
                        free_type = 1;
                    }
                    // "Buy now" opens the spec screen instead of the detail screen. It adds
                    // jointype "1" and passes FREE_TYPE as an int, while the other extras are
                    // strings.
                    Intent intent = new Intent(context, TjGroupSpecActivity.class);
                    intent.putExtra("promotionId",""+goodsList.get(position).getPromotionID());
                    intent.putExtra("goodsId",""+goodsList.get(position).getGoodsID());
                    intent.putExtra("teamType","2");

                    intent.putExtra("goodname",goodsList.get(position).getGoodsName());
                    intent.putExtra("ImageUrl",goodsList.get(position).getImgUrl());
                    intent.putExtra("TeamBuyPrice",""+goodsList.get(position).getTeamBuyPrice());
                    intent.putExtra("TeamBuyNum",""+goodsList.get(position).getTeamBuyNum());
                    intent.putExtra("jointype","1");

                    intent.putExtra("FREE_TYPE",free_type);
                    context.startActivity(intent);
                }
            });

            }
        }

    @Override
    public int getItemCount() {
        // A null goods list yields zero rows. The promotion data does not affect the row count.
        return goodsList == null ? 0 : goodsList.size();
    }




    /**
     * Holds the views of one inflated row, each found once by id, so that bindHolder can refill
     * them when the row is recycled.
     */
    public class JingxuanViewHolder extends RecyclerView.ViewHolder {
        public ImageView goodsImage;
        public ImageView teamNumImage;
        public ImageView activityImage;

        private TextView goodsNameText;
        private TextView teamPriceInteger;
        private TextView teamPriceDecimal;
        private TextView singlePriceText;
        private TextView buyNowText;
        private LinearLayout activityLayout;
        private RecyclerView activityRecycler;
        public CircleImageView userAvatarOne;
        public CircleImageView userAvatarTwo;
        private LinearLayout topicLayout;
        private TextView topicNameText;
        private TextView topicTitleText;
        private TextView topicRemarkText;
        private RelativeLayout itemLayout;

        public JingxuanViewHolder(View view) {
            super(view);

            teamNumImage = (ImageView) view.findViewById(R.id.img_tuanNum);
            goodsImage = (ImageView) view.findViewById(R.id.img_jingxuan_goods);
            activityImage = (ImageView) view.findViewById(R.id.img_huodong);
            goodsNameText = (TextView) view.findViewById(R.id.tet_jingxuan_goodsName);
            teamPriceInteger = (TextView) view.findViewById(R.id.tet_z);
            teamPriceDecimal = (TextView) view.findViewById(R.id.tet_x);
            singlePriceText = (TextView) view.findViewById(R.id.tet_only_buy);
            buyNowText = (TextView) view.findViewById(R.id.tet_jingxuan_buy);
            activityLayout = (LinearLayout) view.findViewById(R.id.lay_huodong);
            activityRecycler = (RecyclerView) view.findViewById(R.id.rec_huodong);
            userAvatarOne = (CircleImageView) view.findViewById(R.id.userimg1);
            userAvatarTwo = (CircleImageView) view.findViewById(R.id.userimg2);
            topicLayout = (LinearLayout) view.findViewById(R.id.lay_zhuanti);
            topicNameText = (TextView) view.findViewById(R.id.tet_Name);
            topicTitleText = (TextView) view.findViewById(R.id.tet_Tiltle);
            topicRemarkText = (TextView) view.findViewById(R.id.tet_remark);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rel);
        }
    }

    /**
     * Receives taps from a nested promotion list, with the tapped view, its position in that list
     * and the position of the outer row.
     */
    public interface OnChildItemClickListener {
        void onItemClick3(View view, int childAdapterPosition, int groupAdapterPosition);
    }
}
