/*
 * Fills the top of a group-buy goods detail page from a Tjjx_Item: an image pager with a page
 * counter and a drag-past-the-last-image gesture, the shop block, prices, member count, promotion
 * label and click handlers. Rule, phone and map clicks are handled here, while share and spec
 * clicks are passed to listeners supplied through setters. Those fields are read at click time, so
 * a listener set after binding still receives clicks. Each ViewHolder keeps the page listener it
 * was last given, so a rebind removes the old one before a new one is attached.
 */
package com.obdenix.uubaoku.module.group.item;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.goods.adapter.GoodsImagePagerAdapter;
import com.obdenix.uubaoku.module.goods.view.GoodsDeatailsViewPager;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShopMapActivity;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class Tjjx_topGoodsDetailItemViewProvider extends ItemViewBinder<Tjjx_Item, Tjjx_topGoodsDetailItemViewProvider.ViewHolder> {

    /**
     * Overwritten on every bind with the layout of the holder bound last.
     */
    public LinearLayout lay_tuangoods_one;

    /**
     * Receives share-icon clicks; the position passed is always 0.
     */
    private OnItemClickListener mOnItemClickLitener;
    /**
     * Receives spec-row clicks, also with position 0.
     */
    private OnItemClickListener mOnItemClickLitener1;
    private ScrollChangeLitener mScrollChangeLitener;

    /**
     * Called when the user lets go of the pager after dragging far enough past the last image.
     */
    public interface ScrollChangeLitener {
        void scrollchange();
    }

    public void setmScrollChangeLitener(ScrollChangeLitener mScrollChangeLitener) {
        this.mScrollChangeLitener = mScrollChangeLitener;
    }

    public void setmOnItemClickLitener(
            OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setmOnItemClickLitener1(
            OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener1 = mOnItemClickLitener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_tjjx_goodsdetail_top, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Tjjx_Item item) {
        lay_tuangoods_one = holder.lay_tuangoods_one;
        // With no images the banner is cleared and no page listener is added.
        if (holder.pageListener != null) {
            // Without this, a recycled holder would keep the previous item's listener, whose image
            // count and item would drive the counter and the drag gesture.
            holder.banner.removeOnPageChangeListener(holder.pageListener);
            holder.pageListener = null;
        }
        if (item.getImages() != null && item.getImages().size() != 0) {
            final List<View> imageViewList = new ArrayList<>();
            // Creates one ImageView per URL; Glide loads the URL as converted by to400ImageUrl,
            // with a 5% thumbnail first and a fallback drawable on error.
            for (int i = 0; i < item.getImages().size(); i++) {
                ImageView iv = new ImageView(holder.itemView.getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(holder.itemView.getContext()).load(CommonUtils.to400ImageUrl(item.getImages().get(i))).thumbnail(0.05f).error(R.drawable.img_goodszanwei_z).centerCrop().into(iv);
                imageViewList.add(iv);
            }
            final GoodsImagePagerAdapter goodsPagerAdapter = new GoodsImagePagerAdapter();
            goodsPagerAdapter.setPages(imageViewList);
            holder.banner.setAdapter(goodsPagerAdapter);
            // The state below lives in this listener, so it is reset whenever a new item is bound.
            // canLeft is false while the pager reports the last image, and canJump records whether
            // the drag went past the threshold. The two isObjAnmatitor flags make the forward and
            // reverse arrow animations alternate, each starting only after the other has finished.
            holder.pageListener = new ViewPager.OnPageChangeListener() {
                boolean canLeft = true;
                boolean canJump = false;
                boolean isObjAnmatitor = true;
                boolean isObjAnmatitor2 = false;
                int currPosition = 0;
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Only a drag starting from the last image is tracked. With four images,
                    // position 3 and offset 0.5 set canJump and start the 0 to 180 degree turn;
                    // offset 0.2 clears canJump and starts the 180 to 360 degree turn, but only
                    // once the forward turn has ended.
                    if (position == imageViewList.size() - 1) {
                        if (positionOffset > 0.35) {
                            canJump = true;
                            // Both slide views come from the pager adapter and are checked for
                            // null before being animated.
                            if (goodsPagerAdapter.getSlideImage() != null && goodsPagerAdapter.getSlideText() != null && isObjAnmatitor) {
                                isObjAnmatitor = false;
                                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(goodsPagerAdapter.getSlideImage(), "rotation", 0f, 180f);
                                objectAnimator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // The hint text and the permission for the reverse turn
                                        // change only when the animation ends, not when it starts.
                                        goodsPagerAdapter.getSlideText().setText("释放查看图文详情");
                                        isObjAnmatitor2 = true;
                                    }
                                });
                                objectAnimator.setDuration(500).start();
                            }


                        } else if (positionOffset <= 0.35 && positionOffset > 0) {
                            // An offset of exactly 0 matches neither branch, so canJump keeps its
                            // value.
                            canJump = false;
                            if (goodsPagerAdapter.getSlideImage() != null && goodsPagerAdapter.getSlideText() != null && isObjAnmatitor2) {
                                isObjAnmatitor2 = false;
                                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(goodsPagerAdapter.getSlideImage(), "rotation", 180f, 360f);
                                objectAnimator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        goodsPagerAdapter.getSlideText().setText("滑动查看图文详情");
                                        isObjAnmatitor = true;
                                    }
                                });
                                objectAnimator.setDuration(500).start();

                            }
                        }
                        canLeft = false;
                    } else {
                        canLeft = true;
                    }

                }

                @Override
                public void onPageSelected(int position) {


                    currPosition = position;
                    // The counter is one-based; for example, the third of five images shows 3/5.
                    holder.tet_img_num.setText((holder.banner.getCurrentItem() + 1) + "/" + item.getImages().size());

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // State 2 is ViewPager.SCROLL_STATE_SETTLING, reached once the finger is
                    // lifted. On the last image after a drag past it, the callback fires only if
                    // canJump is set, but the pager is sent back to the last image either way.
                    if (currPosition == imageViewList.size() - 1 && !canLeft && state == 2) {
                        if (canJump && mScrollChangeLitener != null) {
                            mScrollChangeLitener.scrollchange();
                        }
                        // Posting defers the setCurrentItem call until the current scroll-state
                        // callback has returned, running it later on this thread's looper.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            public void run() {
                                holder.banner.setCurrentItem(imageViewList.size() - 1);
                            }
                        });


                    }
                }
            };
            holder.banner.addOnPageChangeListener(holder.pageListener);
        } else {
            // Clearing the adapter stops a recycled holder from showing the previous item's
            // images.
            holder.banner.setAdapter(null);
        }

        // Without shop data the whole shop block is hidden.
        if (item.XiukeInfo != null) {
            holder.lay_xiukeshop.setVisibility(View.VISIBLE);
            holder.tet_xiukeshopName.setText(item.XiukeInfo.XiukeName);
            holder.tet_xiukeshopAddress.setText(item.XiukeInfo.Address);
        } else {
            holder.lay_xiukeshop.setVisibility(View.GONE);

        }
        holder.tet_price.setText(item.getTeamBuyPrice());
        holder.tet_addyoudian.setText("+" + item.getYouDian() + "优点");
        if (!TextUtils.isEmpty(item.getTeamBuyPrice())) {
            // The member price is the group price plus YouDian divided by 100.0; for example,
            // price 59.9 and YouDian 500 give 64.9 before formatting. A non-numeric price makes
            // parseDouble throw, and an empty one leaves the previous text in place.
            holder.tet_member_price.setText(NumberFormatter.format(Double.parseDouble(item.getTeamBuyPrice()) + (item.getYouDian()) / 100.0));
        }

        // Divided by 100 without the .0, so for an integer YouDian this is whole-number division;
        // for example, 250 gives 2.
        holder.tet_decomeyoudian_price.setText((item.getYouDian()) / 100 + "");
        holder.tet_tuan_num.setText(item.getTeamBuyNum() + "人");
        holder.tet_hascantuan_num.setText("已有" + item.getTotalJoinCount() + "人参团");
        holder.goods_name.setText("               " + item.getGoodsName());
        holder.goods_title.setText(item.getGoodsTitle());

        // getPromotionType() must not be null; types other than 8 and 2 leave the label unchanged
        // from any earlier bind.
        if (item.getPromotionType().equals("8")) {
            holder.detail_type.setText("精选团");
        } else if (item.getPromotionType().equals("2")) {
            holder.detail_type.setText("特价团");
        }

        RxHelper.debounceClick(holder.rel_guizhe, new BackgroundTask() {

            @Override
            public void doInBackground() {
                // Unlike the label above, every type other than 8 opens the second rule page, not
                // only type 2.
                if (item.getPromotionType().equals("8")) {
                    //精选团
                    Intent intent = new Intent(App.getContext(), WebView_NewActivity.class);
                    intent.putExtra("title", "精选团拼团规则");
                    intent.putExtra("url", AppConfig.url_jxgz);
                    holder.itemView.getContext().startActivity(intent);

                } else {
                    Intent intent = new Intent(App.getContext(), WebView_NewActivity.class);
                    intent.putExtra("title", "特价团拼团规则");
                    intent.putExtra("url", AppConfig.url_tjgz);
                    holder.itemView.getContext().startActivity(intent);

                }


            }
        });
        RxHelper.debounceClick(holder.tet_phone_xiuke, new BackgroundTask() {

            @Override
            public void doInBackground() {
                // Reads XiukeInfo at click time, so it must be non-null whenever this view can be
                // clicked.
                CommonUtils.callPhone(holder.itemView.getContext(), item.XiukeInfo.Phone);
            }
        });
        RxHelper.debounceClick(holder.tet_address_xiuke, new BackgroundTask() {

            @Override
            public void doInBackground() {
                // An empty position shows a toast instead; otherwise the map screen gets the
                // coordinate, name, address and logo.
                if (!StringUtils.isEmpty(item.XiukeInfo.Possion)) {
                    Intent i = new Intent(holder.itemView.getContext(), ShopMapActivity.class);
                    i.putExtra("Coordinate", item.XiukeInfo.Possion);
                    i.putExtra("ShopName", item.XiukeInfo.XiukeName);
                    i.putExtra("Address", item.XiukeInfo.Address);
                    i.putExtra("ShopImag", item.XiukeInfo.LogoUrl);
                    holder.itemView.getContext().startActivity(i);
                } else {
                    ToastUtils.showToast(holder.itemView.getContext(), "该商家未提供位置信息！");
                }
            }
        });
        RxHelper.debounceClick(holder.img_goods_share, new BackgroundTask() {

            @Override
            public void doInBackground() {
                // With no listener set, the click is ignored.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.img_goods_share, 0);

                }
            }
        });

        RxHelper.debounceClick(holder.rel_goods_guige, new BackgroundTask() {

            @Override
            public void doInBackground() {
                if (mOnItemClickLitener1 != null) {
                    mOnItemClickLitener1.onItemClick(holder.rel_goods_guige, 0);

                }
            }
        });
    }

    /**
     * Fields are filled through ButterKnife.bind from the ids below; pageListener is not a view
     * and starts null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lay_tuangoods_one)
        LinearLayout lay_tuangoods_one;

        @BindView(R.id.banner)
        GoodsDeatailsViewPager banner;
        /**
         * The listener currently attached to banner, kept so the next bind can remove it.
         */
        ViewPager.OnPageChangeListener pageListener;
        @BindView(R.id.tet_img_num)
        TextView tet_img_num;
        @BindView(R.id.lay_xiukeshop)
        LinearLayout lay_xiukeshop;

        @BindView(R.id.tet_xiukeshopName)
        TextView tet_xiukeshopName;
        @BindView(R.id.tet_xiukeshopAddress)
        TextView tet_xiukeshopAddress;
        @BindView(R.id.tet_address_xiuke)
        TextView tet_address_xiuke;
        @BindView(R.id.tet_phone_xiuke)
        TextView tet_phone_xiuke;
        @BindView(R.id.tet_price)
        TextView tet_price;
        @BindView(R.id.tet_addyoudian)
        TextView tet_addyoudian;
        @BindView(R.id.tet_member_price)
        TextView tet_member_price;
        @BindView(R.id.tet_decomeyoudian_price)
        TextView tet_decomeyoudian_price;
        @BindView(R.id.img_goods_share)
        ImageView img_goods_share;
        @BindView(R.id.tet_tuan_num)
        TextView tet_tuan_num;
        @BindView(R.id.tet_hascantuan_num)
        TextView tet_hascantuan_num;
        @BindView(R.id.tjjx_detaile_goods_type)
        TextView detail_type;
        @BindView(R.id.tjjx_detaile_goods_name)
        TextView goods_name;
        @BindView(R.id.tjjx_detaile_goods_title)
        TextView goods_title;
        @BindView(R.id.rel_guizhe)
        RelativeLayout rel_guizhe;
        @BindView(R.id.rel_goods_guige)
        RelativeLayout rel_goods_guige;


        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }


    /**
     * A banner page holder for string URLs: createView makes a square image that UpdateUI later
     * loads into, so createView must run first for each instance.
     */
    public class LocalImageHolderView implements Holder<String> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new SquareImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {

            // An empty URL leaves the image as it was.
            if (StringUtils.isEmpty(data)) {
                return;
            }
            // Loads the URL as converted by to800ImageUrl, showing the same drawable while loading
            // and on error.
            Glide.with(context).load(CommonUtils.to800ImageUrl(data))
                    .error(R.drawable.ic_jiazai).placeholder(R.drawable.ic_jiazai).into(imageView);
        }


    }

}
