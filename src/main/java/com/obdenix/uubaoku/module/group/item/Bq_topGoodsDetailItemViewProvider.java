/*
 * Renders the top block of a group-buy goods detail list: an image pager, prices, group counts,
 * name and title, an optional shop block, and links for rules, a capacity page, phone, map, share
 * and spec choice. onCreateViewHolder inflates the row, and the holder binds its views.
 * onBindViewHolder fills the views from a BqGoodsDetailItem and installs click handlers and a page
 * listener. The page listener watches drags past the last image, animates the adapter's slide
 * image and text, and on release reports through ScrollChangeLitener. Share and spec clicks go to
 * the two OnItemClickListener fields, which are read when the click happens, so setting them after
 * binding still takes effect.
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
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.goods.adapter.GoodsImagePagerAdapter;
import com.obdenix.uubaoku.module.goods.view.GoodsDeatailsViewPager;
import com.obdenix.uubaoku.module.group.activity.CapacityRobActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShopMapActivity;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class Bq_topGoodsDetailItemViewProvider extends ItemViewBinder<BqGoodsDetailItem, Bq_topGoodsDetailItemViewProvider.ViewHolder> {
    /**
     * Callback for a finished drag past the last image; onPageScrollStateChanged calls it only
     * when the drag had gone beyond the jump threshold.
     */
    public interface ScrollChangeLitener {
        void scrollchange();
    }

    /**
     * Image holder for a banner Holder<String>: createView makes the view and UpdateUI fills it
     * for one URL. The holder keeps its imageView between the two calls, so createView must run
     * first.
     */
    public class LocalImageHolderView implements Holder<String> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //这里返回的是一个ImageView的实例
            imageView = new SquareImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        /**
         * An empty URL leaves the view as it was, with no placeholder. Otherwise Glide loads the
         * 400-size URL from CommonUtils.to400ImageUrl, showing ic_jiazai while it loads.
         */
        @Override
        public void UpdateUI(final Context context, final int position, final String data) {
            //在这里绑定数据，设置图片
            if (!StringUtils.isEmpty(data)) {

                Glide.with(context).load(CommonUtils.to400ImageUrl(data)).placeholder(R.drawable.ic_jiazai).into(imageView);
            }

        }
    }
    /**
     * Holds the row's views, which ButterKnife binds in the constructor, and the page listener
     * last added to the banner.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.banner)
        GoodsDeatailsViewPager banner;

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
        @BindView(R.id.tet_tuan_num)
        TextView tet_tuan_num;
        @BindView(R.id.tet_hascantuan_num)
        TextView tet_hascantuan_num;

        @BindView(R.id.bq_detaile_goods_name)
        TextView goods_name;
        @BindView(R.id.bq_detaile_goods_title)
        TextView goods_title;

        @BindView(R.id.tet_img_num)
        TextView tet_img_num;

        @BindView(R.id.lay_bao_top)
        LinearLayout lay_bao_top;


        @BindView(R.id.img_goods_share)
        ImageView img_goods_share;

        @BindView(R.id.rel_guizhe)
        RelativeLayout rel_guizhe;
        @BindView(R.id.rel_zhineng)
        ImageView rel_zhineng;
        @BindView(R.id.rel_goods_guige)
        RelativeLayout rel_goods_guige;
        /**
         * Kept so that the next bind of this recycled holder can remove it; without that, each
         * rebind would add one more listener tied to an older item.
         */
        ViewPager.OnPageChangeListener pageListener;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives share clicks, called with the share ImageView and position 0.
     */
    private OnItemClickListener mOnItemClickLitener;
    private OnItemClickListener mOnItemClickLitener1;//规格选择
    /**
     * Notified from the page listener when the user releases after dragging past the last image
     * beyond the threshold; may be null.
     */
    private ScrollChangeLitener mScrollChangeLitener;
    /**
     * Overwritten on each onBindViewHolder with the lay_bao_top of the holder just bound, so it
     * points at the most recently bound row.
     */
    public LinearLayout lay_bao_top;
    public void setmScrollChangeLitener(ScrollChangeLitener mScrollChangeLitener) {
        this.mScrollChangeLitener = mScrollChangeLitener;
    }

    public void setmOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    public void setmOnItemClickLitener1(OnItemClickListener mOnItemClickLitener1) {
        this.mOnItemClickLitener1 = mOnItemClickLitener1;
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates with attachToRoot false so that the RecyclerView adds the row itself.
        final View view = inflater.inflate(R.layout.item_bq_goodsdetail_top, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final BqGoodsDetailItem item) {
        lay_bao_top = holder.lay_bao_top;
        // The previous item's listener is detached first, so a pager that now has no images also
        // loses it.
        if (holder.pageListener != null) {
            holder.banner.removeOnPageChangeListener(holder.pageListener);
            holder.pageListener = null;
        }
        // The pager is set up only when there is at least one image; otherwise the banner's
        // adapter is cleared.
        if (item.getImages() != null && item.getImages().size() != 0) {

            // One ImageView per image URL, each loaded by Glide at the 400 size with a 5%
            // thumbnail shown first and img_goodszanwei_z as placeholder and error image. The list
            // order is the page order.
            final List<View> imageViewList = new ArrayList<>();

            for (int i = 0; i < item.getImages().size(); i++) {
                ImageView imageView = new ImageView(holder.itemView.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(holder.itemView.getContext())
                        .load(CommonUtils.to400ImageUrl(item.getImages().get(i)))
                        .thumbnail(0.05f)
                        .placeholder(R.drawable.img_goodszanwei_z)
                        .error(R.drawable.img_goodszanwei_z)
                        .centerCrop().into(imageView);

                imageViewList.add(imageView);
            }

            // A fresh adapter is made on each bind; its slide image and text views are what the
            // drag animations below rotate and relabel.
            final GoodsImagePagerAdapter goodsPagerAdapter = new GoodsImagePagerAdapter();


            goodsPagerAdapter.setPages(imageViewList);
            holder.banner.setAdapter(goodsPagerAdapter);
            holder.pageListener = new ViewPager.OnPageChangeListener() {
                // The two flags keep the arrow animations alternating. The forward 0→180 turn can
                // start only while isObjAnmatitor is true, and the reverse 180→360 turn can start
                // only after the forward turn has ended and set isObjAnmatitor2.
                boolean isObjAnmatitor = true;//是否第一次的普通动画
                boolean isObjAnmatitor2 = false;//是否第一次的上拉动画
                // currPosition tracks the selected page, canJump records whether the last drag
                // went past the threshold, and canLeft is false while scrolling from the last
                // image.
                int currPosition = 0;
                boolean canJump = false;
                boolean canLeft = true;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Only scrolling that starts from the last image counts. Example with 4
                    // images: position 3 with offset 0.5 passes 0.35, sets canJump, and turns the
                    // arrow and text once. Pulling back to offset 0.2 clears canJump and, if the
                    // forward turn has finished, turns the arrow back.
                    if (position == imageViewList.size() - 1) {
                        canLeft = false;
                        if (positionOffset > 0.35) {
                            canJump = true;
                            if (goodsPagerAdapter.getSlideImage() != null && goodsPagerAdapter.getSlideText() != null && isObjAnmatitor) {
                                isObjAnmatitor = false;
                                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(goodsPagerAdapter.getSlideImage(), "rotation", new float[]{0, 180f});
                                objectAnimator1.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        goodsPagerAdapter.getSlideText().setText("释放查看图文详情");
                                        isObjAnmatitor2 = true;
                                    }
                                });
                                objectAnimator1.setDuration(500).start();

                            }

                        } else if (positionOffset <= 0.35 && positionOffset > 0) {
                            canJump = false;
                            if (goodsPagerAdapter.getSlideImage() != null && goodsPagerAdapter.getSlideText() != null && isObjAnmatitor2) {
                                isObjAnmatitor2 = false;
                                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(goodsPagerAdapter.getSlideImage(), "rotation", new float[]{180f, 360f});
                                objectAnimator1.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        goodsPagerAdapter.getSlideText().setText("滑动查看图文详情");
                                        isObjAnmatitor = true;
                                    }
                                });
                                objectAnimator1.setDuration(500).start();
                            }

                        }
                    } else {
                        canLeft = true;
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    currPosition = position;
                    // The counter uses the pager's current item, so with 5 images, selecting index
                    // 2 shows 3/5. The counter is written only here, on a page change.
                    holder.tet_img_num.setText((holder.banner.getCurrentItem() + 1) + "/" + item.getImages().size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // State 2 is ViewPager.SCROLL_STATE_SETTLING, reached when the finger lifts.
                    // After a drag from the last image, the callback fires only if the drag had
                    // passed the threshold, and in either case the pager is sent back to the last
                    // image.
                    if (currPosition == imageViewList.size() - 1 && !canLeft && state == 2) {
                        if (canJump && mScrollChangeLitener != null) {
                            mScrollChangeLitener.scrollchange();
                        }
                        // The jump back is posted rather than called directly, so it runs after
                        // this state-change callback has returned.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                holder.banner.setCurrentItem(imageViewList.size() - 1);
                            }
                        });
                    }
                }
            };
            holder.banner.addOnPageChangeListener(holder.pageListener);


        } else {
            // With no images the banner's adapter is cleared, so it shows no pages left over from
            // an earlier item.
            holder.banner.setAdapter(null);
        }
        // tet_price shows the price string as given. tet_member_price shows the price parsed and
        // passed through NumberFormatter, and is left untouched when the string is empty, keeping
        // any text from an earlier bind. A non-numeric price makes Double.parseDouble throw
        // NumberFormatException.
        holder.tet_price.setText(item.getTeamBuyPrice());
        if (!TextUtils.isEmpty(item.getTeamBuyPrice())) {
            holder.tet_member_price.setText(NumberFormatter.format(Double.parseDouble(item.getTeamBuyPrice())));
        }
        // The youdian value is divided by 100 and turned into text by string concatenation.
        holder.tet_decomeyoudian_price.setText(item.getYouDian() / 100 + "");
        holder.tet_tuan_num.setText(item.getTeamBuyNum() + "人");

        holder.tet_hascantuan_num.setText("已有"+item.getTotalBuyNum()+"人参团");
        // The name is prefixed with a fixed run of spaces, so its text starts indented.
        holder.goods_name.setText("               " + item.getGoodsName());
        holder.goods_title.setText(item.getGoodsTitle());

        // The shop block is made visible only when XiukeInfo is present. Otherwise it is hidden.
        if (item.XiukeInfo != null) {
            holder.lay_xiukeshop.setVisibility(View.VISIBLE);
            holder.tet_xiukeshopName.setText(item.XiukeInfo.XiukeName);
            holder.tet_xiukeshopAddress.setText(item.XiukeInfo.Address);
        } else {
            holder.lay_xiukeshop.setVisibility(View.GONE);
        }


        // Every bind registers fresh click handlers through RxHelper.debounceClick, and each
        // handler reads the holder and item from this bind. This one opens the web view with the
        // rules title and AppConfig.url_bggz.
        RxHelper.debounceClick(holder.rel_guizhe, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(holder.itemView.getContext(), WebView_NewActivity.class);
                intent.putExtra("title", "爆抢团拼团规则");
                intent.putExtra("url", AppConfig.url_bggz);
                holder.itemView.getContext().startActivity(intent);
            }
        });
        RxHelper.debounceClick(holder.rel_zhineng, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(holder.itemView.getContext(), CapacityRobActivity.class);
                holder.itemView.getContext().startActivity(intent);
            }
        });
        // Dials the shop's phone through CommonUtils.callPhone; the handler reads item.XiukeInfo
        // at click time.
        RxHelper.debounceClick(holder.tet_phone_xiuke, new BackgroundTask() {
            @Override
            public void doInBackground() {
                CommonUtils.callPhone(holder.itemView.getContext(), item.XiukeInfo.Phone);
            }
        });

        RxHelper.debounceClick(holder.tet_address_xiuke, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // With no position the user gets a toast; otherwise the map screen receives the
                // coordinate, shop name, address and logo URL.
                if (StringUtils.isEmpty(item.XiukeInfo.Possion)) {
                    ToastUtils.showToast(holder.itemView.getContext(), "该商家未提供位置信息！");
                } else {
                    Intent intent = new Intent(holder.itemView.getContext(), ShopMapActivity.class);
                    intent.putExtra("Coordinate", item.XiukeInfo.Possion);
                    intent.putExtra("ShopName", item.XiukeInfo.XiukeName);
                    intent.putExtra("Address", item.XiukeInfo.Address);
                    intent.putExtra("ShopImag", item.XiukeInfo.LogoUrl);
                    holder.itemView.getContext().startActivity(intent);
                }
            }
        });

        // Share and spec clicks are only forwarded: nothing happens when the matching listener is
        // null, and the position passed is always 0.
        RxHelper.debounceClick(holder.img_goods_share, new BackgroundTask() {
            @Override
            public void doInBackground() {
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


}
