/*
 * Binds a UUGoods to the top section of a goods detail page in a multitype RecyclerView list: an
 * image pager, name, prices, a start or end countdown, shop info and action rows.
 * onCreateViewHolder inflates the layout, and the holder sizes the pager. onBindViewHolder then
 * fills the views and attaches a page listener that watches drags past the last image to trigger
 * ScrollChangeLitener. Taps on the share icon and the spec row forward to the two
 * OnItemClickListener fields, which are read at tap time, so the setters must be called before
 * those taps for them to have any effect.
 */
package com.obdenix.uubaoku.module.goods.item;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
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

import cn.iwgang.countdownview.CountdownView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.model.uu.GoodsSpec;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.goods.adapter.GoodsImagePagerAdapter;
import com.obdenix.uubaoku.module.goods.view.GoodsDeatailsViewPager;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShopMapActivity;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class GoodsDetailProTopOrprovider extends ItemViewBinder<UUGoods, GoodsDetailProTopOrprovider.ViewHolder> {
    /**
     * Receives taps on the share icon.
     */
    private OnItemClickListener mOnItemClickLitener;
    /**
     * Notified when the user pulls past the last image far enough and then lets go.
     */
    private ScrollChangeLitener mScrollChangeLitener;
    /**
     * Receives taps on the spec row.
     */
    private OnItemClickListener mOnItemClickLitener1;
    /**
     * Points at the layout of the most recently bound holder and is replaced on every bind, so the
     * owner can reach that layout.
     */
    public LinearLayout lay_detail_one;
    OnSpecChangeListener listener;

    public GoodsDetailProTopOrprovider() {
    }

    /**
     * Holder for R.layout.item_miaosha_top. pageListener remembers the listener added on the last
     * bind so that the next bind can remove it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lay_detail_one)
        LinearLayout lay_detail_one;
        @BindView(R.id.banner)
        GoodsDeatailsViewPager banner;
        @BindView(R.id.tet_img_num)
        TextView tet_img_num;
        @BindView(R.id.tet_miaotype)
        TextView tet_miaotype;
        @BindView(R.id.tjjx_detaile_goods_name)
        TextView goods_name;
        @BindView(R.id.tjjx_detaile_goods_title)
        TextView goods_title;
        @BindView(R.id.tet_tuan_price)
        TextView tet_tuan_price;
        @BindView(R.id.tet_price)
        TextView tet_price;
        @BindView(R.id.tet_addyoudian)
        TextView tet_addyoudian;
        @BindView(R.id.tet_tpe)
        TextView tet_tpe;
        @BindView(R.id.countdown_time_baoqiang)
        CountdownView countdown_time_baoqiang;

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
        @BindView(R.id.rel_goods_guige)
        RelativeLayout rel_goods_guige;
        @BindView(R.id.img_goods_share)
        ImageView img_goods_share;
        /**
         * Listener currently attached to banner, or null before the first bind that had images.
         */
        ViewPager.OnPageChangeListener pageListener;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sets the banner height to the screen width in pixels, so a 1080 px wide display
            // gives a 1080 px tall pager that is square across the screen.
            banner.getLayoutParams().height = itemView.getContext().getResources().getDisplayMetrics().widthPixels;
        }
    }

    public void setmScrollChangeLitener(
            ScrollChangeLitener mScrollChangeLitener) {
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
        View root = inflater.inflate(R.layout.item_miaosha_top, parent, false);
        return new ViewHolder(root);
    }


    //itemview加载
    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final UUGoods uuGoods) {
        lay_detail_one = holder.lay_detail_one;
        // The pager is rebuilt only when there are images; with null or empty Images this whole
        // block is skipped.
        if (uuGoods.Images != null && uuGoods.Images.size() != 0) { //设置商品图片
            final List<ImageView> imageViewList;
            imageViewList = new ArrayList<>();
            // Builds one new ImageView per image URL on every bind. Glide loads the URL returned
            // by CommonUtils.to800ImageUrl, shows a 5% size thumbnail first, and uses the same
            // placeholder drawable while loading and on error.
            for (int i = 0; i < uuGoods.Images.size(); i++) {
                ImageView imageView1 = new ImageView(holder.itemView.getContext());
                imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide
                        .with(holder.itemView.getContext())
                        .load(CommonUtils.to800ImageUrl(uuGoods.Images.get(i)))
                        .thumbnail(0.05f)
                        .placeholder(R.drawable.img_goodszanwei_z)
                        .error(R.drawable.img_goodszanwei_z)
                        .centerCrop()
                        .into(imageView1);
                imageViewList.add(imageView1);
            }

            final GoodsImagePagerAdapter goodsPagerAdapter = new GoodsImagePagerAdapter();
            goodsPagerAdapter.setPages(imageViewList);
            holder.banner.setAdapter(goodsPagerAdapter);
            // Removing the listener from the previous bind keeps a single listener on a recycled
            // pager. Without this, each rebind would add another listener and the callbacks below
            // would fire several times per swipe.
            if (holder.pageListener != null) {
                holder.banner.removeOnPageChangeListener(holder.pageListener);
            }
            // currPosition tracks the selected page, and canJump records whether the latest drag
            // on the final image passed the 0.35 threshold. canLeft is true while scroll events
            // come from earlier pages. The two animator flags alternate, so the slide image turns
            // to 180 once and back to 360 once instead of restarting on every scroll event.
            holder.pageListener = new ViewPager.OnPageChangeListener() {
                int currPosition = 0;
                boolean canJump = false;
                boolean canLeft = true;
                //是否可以执行旋转到180度的动画
                boolean isObjAnmatitor = true;
                //是否可以执行旋转回360度的动画
                boolean isObjAnmatitor2 = false;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Scrolling from any page other than the last only sets canLeft and returns,
                    // so the pull-past logic runs only at the end of the list.
                    if (position != imageViewList.size() - 1) {
                        canLeft = true;
                        return;
                    }
                    // Trace with 3 images: a drag from position 2 with offset 0.5 sets canJump. If
                    // the adapter has both slide views and the flag allows it, the slide image
                    // rotates from 0 to 180 over 500 ms; the text and the return flag change only
                    // when that animation ends. Dropping back to 0.2 clears canJump and rotates
                    // from 180 to 360, but only after the first animation has finished.
                    if (positionOffset > 0.35) {
                        canJump = true;
                        if (goodsPagerAdapter.getSlideImage() != null && goodsPagerAdapter.getSlideText() != null
                                && isObjAnmatitor) {
                            isObjAnmatitor = false;
                            ObjectAnimator anim = ObjectAnimator.ofFloat(goodsPagerAdapter.getSlideImage(), "rotation", 0f, 180f);
                            anim.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    goodsPagerAdapter.getSlideText().setText("释放查看图文详情");
                                    isObjAnmatitor2 = true;
                                }
                            });
                            anim.setDuration(500).start();
                        }

                    } else if (positionOffset <= 0.35 && positionOffset > 0) {
                        canJump = false;
                        if (goodsPagerAdapter.getSlideImage() != null && goodsPagerAdapter.getSlideText() != null
                                && isObjAnmatitor2) {
                            isObjAnmatitor2 = false;
                            ObjectAnimator anim = ObjectAnimator.ofFloat(goodsPagerAdapter.getSlideImage(), "rotation", 180f, 360f);
                            anim.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    goodsPagerAdapter.getSlideText().setText("滑动查看图文详情");
                                    isObjAnmatitor = true;
                                }
                            });
                            anim.setDuration(500).start();
                        }
                    }
                    // Any event from the last position, including offset 0, clears canLeft, which
                    // onPageScrollStateChanged requires before it acts.
                    canLeft = false;
                }

                @Override
                public void onPageSelected(int position) {
                    currPosition = position;
                    // Shows a 1-based counter taken from the pager's current item, so item 1 of 3
                    // gives "2/3".
                    holder.tet_img_num.setText((holder.banner.getCurrentItem() + 1) + "/" + uuGoods.Images.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Only the last image matters here. State 2 is
                    // ViewPager.SCROLL_STATE_SETTLING, reached after the finger lifts. If the drag
                    // passed the threshold, the scroll listener fires, and in either case the
                    // pager is sent back to the last image.
                    if (currPosition != imageViewList.size() - 1) {
                        return;
                    }
                    if (!canLeft && state == 2) {
                        if (canJump) {
                            if (mScrollChangeLitener != null)
                                mScrollChangeLitener.scrollchange();
                        }
                        // Posting to a new Handler on the current thread's looper delays
                        // setCurrentItem until this callback has returned, so the pager is not
                        // moved from inside its own state dispatch.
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
        }
        // A zero IsNewUserVIP shows the plain name. Any other value reveals tet_miaotype and puts
        // a run of spaces before the name.
        if (uuGoods.IsNewUserVIP == 0) {
            holder.goods_name.setText(uuGoods.GoodsName);
        } else {
            holder.tet_miaotype.setVisibility(View.VISIBLE);
            holder.goods_name.setText("                     " + uuGoods.GoodsName);
        }
        holder.goods_title.setText(uuGoods.GoodsTitle);
        // Prices are set only when the default SKU is present. The promotion price is formatted by
        // NumberFormatter. The original price gets a ¥ prefix and is struck through by OR-ing
        // STRIKE_THRU_TEXT_FLAG into the existing paint flags. The YouDian amount gets a leading
        // plus.
        if (uuGoods.DefaultSKUID != null) {
            holder.tet_tuan_price.setText(NumberFormatter.format(uuGoods.DefaultSKUID.PromotionPrice));
            holder.tet_price.setText("¥" + uuGoods.DefaultSKUID.OriginalPrice);
            holder.tet_price.setPaintFlags(holder.tet_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tet_addyoudian.setText("+" + uuGoods.DefaultSKUID.YouDian + "优点");

        }
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Both gaps are milliseconds from now, and a start still in the future takes priority. A
        // start 10 minutes ahead gives 600000, so the view counts down to the start. Once the
        // start has passed, a future end is counted down instead. When both times have passed,
        // neither branch runs, and the label and countdown keep their previous state.
        long endEssyTime = uuGoods.EndTime.getTime() - System.currentTimeMillis();
        long startEssyTime = uuGoods.StartTime.getTime() - System.currentTimeMillis();
        if (startEssyTime > 0) {
            holder.tet_tpe.setText("距离开始还剩:");
            holder.countdown_time_baoqiang.start(startEssyTime);
        } else if (endEssyTime > 0) {
            holder.tet_tpe.setText("距离结束还剩:");
            holder.countdown_time_baoqiang.start(endEssyTime);
        }
        // The shop block is shown and filled only when XiukeInfo is present.
        if (uuGoods.XiukeInfo != null) {
            holder.lay_xiukeshop.setVisibility(View.VISIBLE);
            holder.tet_xiukeshopName.setText(uuGoods.XiukeInfo.XiukeName);
            holder.tet_xiukeshopAddress.setText(uuGoods.XiukeInfo.Address);
        }

        // Dials the phone number from XiukeInfo through CommonUtils.callPhone.
        RxHelper.debounceClick(holder.tet_phone_xiuke, new BackgroundTask() {
            @Override
            public void doInBackground() {
                CommonUtils.callPhone(holder.itemView.getContext(), uuGoods.XiukeInfo.Phone);
            }
        });
        RxHelper.debounceClick(holder.tet_address_xiuke, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Without a position value, a toast is shown and the map screen is not opened.
                if (StringUtils.isEmpty(uuGoods.XiukeInfo.Possion)) {
                    ToastUtils.showToast(holder.itemView.getContext(), "该商家未提供位置信息！");
                    return;
                }
                // ShopMapActivity receives the coordinate, shop name, address and logo URL as
                // extras under these keys.
                Intent intent = new Intent(holder.itemView.getContext(), ShopMapActivity.class);
                intent.putExtra("Coordinate", uuGoods.XiukeInfo.Possion);
                intent.putExtra("ShopName", uuGoods.XiukeInfo.XiukeName);
                intent.putExtra("Address", uuGoods.XiukeInfo.Address);
                intent.putExtra("ShopImag", uuGoods.XiukeInfo.LogoUrl);
                holder.itemView.getContext().startActivity(intent);
            }
        });
        // Share and spec taps pass the tapped view with position 0. They do nothing if no listener
        // was set.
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

    /**
     * Callback for the pull-past-last-image gesture.
     */
    public interface ScrollChangeLitener {
        void scrollchange();
    }

    public interface OnSpecChangeListener {
        void onSpecChanged(List<GoodsSpec> specList);
    }

    /**
     * Banner page holder for URL strings. createView builds a SquareImageView with FIT_XY scaling
     * and keeps it, so createView must run before UpdateUI, which loads into that view.
     */
    public class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new SquareImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Empty URLs load nothing. Only the first matching segment is rewritten to /800/, so
            // ".../400/a.jpg" becomes ".../800/a.jpg". /220/ is replaced only when /400/ is
            // absent.
            if (!StringUtils.isEmpty(data)) {
                if (data.contains("/400/")) {
                    data = data.replace("/400/", "/800/");
                } else if (data.contains("/220/")) {
                    data = data.replace("/220/", "/800/");
                }
                Glide.with(context).load(data).into(imageView);
            }
        }
    }
}
