/*
 * Shows one goods item's detail page. It fetches the item named by the "id" intent extra, fills an
 * image pager and the price, coupon and share areas, and appends pages of recommended goods below
 * it in a two-column grid. A custom scroll view, a three-tab radio group and three underline texts
 * are kept in step: the scroll position picks the highlighted tab, a tapped tab moves the scroll
 * view, and the scroll view's alpha fades the header in. initData must run setupListeners before
 * the two loads, because the load callbacks use the adapter, the tab offsets and the pager set up
 * there. Collect, share, buy and coupon taps are wired only after a detail response succeeds.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.GoodsDetailsBinding2;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.goods.adapter.GoodsImagePagerAdapter;
import com.obdenix.uubaoku.module.goods.model.BackGoodsDetailBean;
import com.obdenix.uubaoku.module.goods.model.ColumnGoodsListBean;
import com.obdenix.uubaoku.module.goods.view.GoodsDetailsScrollView;
import com.obdenix.uubaoku.module.order.activity.NewCarActivity;
import com.obdenix.uubaoku.module.recommend.adapter.RecommendListAdapter;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BackMoneyGoodsDetailActivity extends BaseAppCompatActivity<GoodsDetailsBinding2> {

    /**
     * Binding obtained in initData from the rel_all view. Every view access in this class goes
     * through it, so it must be set before setupListeners runs.
     */
    GoodsDetailsBinding2 detailsBinding;

    /**
     * Item id read from the "id" extra. It is sent with every detail request and is the key for
     * collecting and uncollecting.
     */
    private String goodsId;

    /**
     * Set from the Collect field on each bind and flipped only after a successful collect or
     * uncollect response. The collect button uses it to choose between adding and removing.
     */
    private boolean isCollected; //物品是否收藏
    /**
     * Last detail that loaded successfully; onResume rebinds from it. It stays null until the
     * first response with code 1 that carries data.
     */
    private BackGoodsDetailBean goodsDetail;

    /**
     * The same list instance is handed to the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so replacing the reference would detach it from the grid.
     */
    private List<ColumnGoodsListBean.RowsBean> recommendList = new ArrayList<>();
    private RecommendListAdapter recommendAdapter;
    /**
     * Kept so that a rebind can remove the previous pager listener before adding a new one.
     * Without the removal, each onResume would stack another listener holding an older image list.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;


    /**
     * Resets every tab's text color, then, for the first checked tab, tells the scroll view its
     * index and highlights the matching underline text. When tabListenerEnabled is false only the
     * color reset happens.
     */
    private RadioGroup.OnCheckedChangeListener tabCheckListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

            for (int index = 0; index < detailsBinding.radioGroup.getChildCount(); index++) {
                RadioButton radioButton = (RadioButton) detailsBinding.radioGroup.getChildAt(index);
                radioButton.setTextColor(Color.parseColor("#333333"));
                // tabListenerEnabled is cleared during onIndicateSelected, so a check made on the
                // scroll view's behalf does not feed back into setPosition.
                if (radioButton.isChecked() && tabListenerEnabled) {
                    detailsBinding.goodsDetailScroll.setPosition(index);
                    if (index == 0) {
                        detailsBinding.baobeiText.setBackgroundColor(Color.parseColor("#FFA019"));
                        detailsBinding.pingjiaText.setBackgroundColor(Color.parseColor("#00ffffff"));
                        detailsBinding.xiangqingText.setBackgroundColor(Color.parseColor("#00ffffff"));
                    } else if (index == 1) {
                        detailsBinding.baobeiText.setBackgroundColor(Color.parseColor("#00ffffff"));
                        detailsBinding.pingjiaText.setBackgroundColor(Color.parseColor("#FFA019"));
                        detailsBinding.xiangqingText.setBackgroundColor(Color.parseColor("#00ffffff"));
                    } else {
                        // The third tab also scrolls straight to the sum of both section heights
                        // minus the header height. With sections of 1200 and 800 pixels and a
                        // 150-pixel header that is 1850, the same value as the third entry from
                        // updateTabDistances.
                        detailsBinding.goodsDetailScroll.scrollTo(0,
                                measureHeight(detailsBinding.oneInclude.layRoot) + measureHeight(detailsBinding.twoInclude.layRoot) -
                                        measureHeight(detailsBinding.headerParent));
                        detailsBinding.pingjiaText.setBackgroundColor(Color.parseColor("#00ffffff"));
                        detailsBinding.baobeiText.setBackgroundColor(Color.parseColor("#00ffffff"));
                        detailsBinding.xiangqingText.setBackgroundColor(Color.parseColor("#FFA019"));

                    }
                    // Only one button can be checked, so the loop stops at it.
                    return;
                }
            }
        }

    };
    /**
     * 1-based page of recommended goods last requested; loadRecommendList resets it, increments it
     * or rolls it back.
     */
    private int pageIndex = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(BackMoneyGoodsDetailActivity.this, true);

        // The binding is made from the rel_all view found in the current content view rather than
        // inflated here.
        detailsBinding = DataBindingUtil.bind(findViewById(R.id.rel_all));
        goodsId = getIntent().getStringExtra("id");
        
        // Listeners, grid and adapter must exist before the requests below, because the request
        // callbacks update them.
        setupListeners();

        // The first load sends an empty firstBuyUrl; onActivityResult reloads with a non-empty
        // one.
        loadDetail("");
        loadRecommendList(true);

    }

    /**
     * Guard read by tabCheckListener. It is true except while onIndicateSelected checks a tab.
     */
    private boolean tabListenerEnabled = true;
    private void setupListeners() {

        detailsBinding.backImage.setOnClickListener(v -> finish());

        Rect outRect1 = new Rect();
        // The top of the visible window frame is subtracted from the header height below. For
        // example, a 220-pixel header with the frame starting at 60 gives the scroll view an
        // offset of 160.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);

        detailsBinding.goodsDetailScroll.setupViewPager( detailsBinding.oneInclude.viewPager,
                measureHeight(detailsBinding.headerParent) - outRect1.top);


        // The tabs start fully transparent and are revealed through onScrollAlpha.
        detailsBinding.radioGroup.setAlpha(0);
        // The first tab is checked before the check listener is attached, so this only sets the
        // initial selection and does not move the scroll view.
        detailsBinding.radioGroup.check(detailsBinding.radioGroup.getChildAt(0).getId());


        // The tab offsets are set here and set again once the detail and recommendations load.
        updateTabDistances();

        // Fades the header in as the scroll view reports alpha. Header background and tabs become
        // fully opaque once alpha passes 0.7, and the divider line once it passes 0.9. Above 0.3
        // the icons switch from the white set to the black set and the tabs are shown. For
        // example, alpha 0.5 gives a header color with alpha 127 and half-opaque tabs, while 0.8
        // is treated as 1.
        detailsBinding.goodsDetailScroll.setOnScrollChangedColorListener(new GoodsDetailsScrollView.ScrollColorListener() {
            @Override
            public void onScrollAlpha(float alpha) {
                int currentcolor = whiteWithAlpha(alpha > 0.7f ? 1f : alpha);
                detailsBinding.header.setBackgroundDrawable(new ColorDrawable(currentcolor));
                detailsBinding.radioGroup.setAlpha(alpha > 0.7f ? 1f : alpha);

                int lineColor = grayWithAlpha(alpha > 0.9f ? 1f : alpha);
                detailsBinding.lineView.setBackgroundDrawable(new ColorDrawable(lineColor));
                detailsBinding.lineView.setAlpha(alpha > 0.9f ? 1f : alpha);
                
                if (alpha > 0.3) {
                    detailsBinding.backImage.setImageResource(R.drawable.img_left_btn_back_black);
                    detailsBinding.cartImage.setImageResource(R.drawable.btn_trolley_black);
                    detailsBinding.shareTopImage.setImageResource(R.drawable.btn_share_black_right);
                    detailsBinding.radioGroup.setVisibility(View.VISIBLE);
                    detailsBinding.baobeiText.setVisibility(View.VISIBLE);
                    detailsBinding.pingjiaText.setVisibility(View.VISIBLE);
                    detailsBinding.xiangqingText.setVisibility(View.VISIBLE);
                } else {
                    detailsBinding.backImage.setImageResource(R.drawable.btn_back_white);
                    detailsBinding.cartImage.setImageResource(R.drawable.btn_trolley_white);
                    detailsBinding.shareTopImage.setImageResource(R.drawable.btn_share_white);
                    detailsBinding.radioGroup.setVisibility(View.GONE);
                    detailsBinding.baobeiText.setVisibility(View.GONE);
                    detailsBinding.pingjiaText.setVisibility(View.GONE);
                    detailsBinding.xiangqingText.setVisibility(View.GONE);

                }
            }

            @Override
            public void onScrollLeft(float alpha) {
            }

            @Override
            public void onScrollRight(float alpha) {
            }
        });


        // Gives every tab the same starting text color; tabCheckListener resets them to this color
        // on each change.
        for (int index = 0; index < detailsBinding.radioGroup.getChildCount(); index++) {
            RadioButton radioButton = (RadioButton) detailsBinding.radioGroup.getChildAt(index);
            radioButton.setTextColor(Color.parseColor("#333333"));
        }

        // Highlights one of the three underline texts from the previous scroll offset, using the
        // same bounds as updateTabDistances. With a 1200-pixel first section, an 800-pixel second
        // section and a 150-pixel header, offsets up to 1050 pick the first text, 1051 to 1849 the
        // second, and 1850 or more the third. The heights are measured again on every scroll
        // event.
        detailsBinding.goodsDetailScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (oldScrollY <= measureHeight(detailsBinding.oneInclude.layRoot) - measureHeight(detailsBinding.headerParent)) {
                    detailsBinding.baobeiText.setBackgroundColor(Color.parseColor("#FFA019"));
                    detailsBinding.pingjiaText.setBackgroundColor(Color.parseColor("#00ffffff"));
                    detailsBinding.xiangqingText.setBackgroundColor(Color.parseColor("#00ffffff"));
                } else if (oldScrollY > measureHeight(detailsBinding.oneInclude.layRoot) - measureHeight(detailsBinding.headerParent) && oldScrollY < measureHeight(detailsBinding.oneInclude.layRoot) + measureHeight(detailsBinding.twoInclude.layRoot) - measureHeight(detailsBinding.headerParent)) {
                    detailsBinding.baobeiText.setBackgroundColor(Color.parseColor("#00ffffff"));
                    detailsBinding.pingjiaText.setBackgroundColor(Color.parseColor("#FFA019"));
                    detailsBinding.xiangqingText.setBackgroundColor(Color.parseColor("#00ffffff"));
                } else {
                    detailsBinding.baobeiText.setBackgroundColor(Color.parseColor("#00ffffff"));
                    detailsBinding.pingjiaText.setBackgroundColor(Color.parseColor("#00ffffff"));
                    detailsBinding.xiangqingText.setBackgroundColor(Color.parseColor("#FFA019"));
                }
            }

        });

        // When the scroll view reports another section, the matching tab is checked with the guard
        // cleared. tabCheckListener then only recolors and does not scroll back.
        detailsBinding.goodsDetailScroll.setOnSelectedIndicateChangedListener(new GoodsDetailsScrollView.SelectedIndicateListener() {
            @Override
            public void onIndicateSelected(int index) {
                tabListenerEnabled = false;
                detailsBinding.radioGroup.check(detailsBinding.radioGroup.getChildAt(index).getId());
                tabListenerEnabled = true;
            }
        });

        // Attached after the initial check, so that first selection never reaches the scroll view.
        detailsBinding.radioGroup.setOnCheckedChangeListener(tabCheckListener);

        // The cart icon builds an intent for NewCarActivity and hands it to
        // LoginChecker.startIfLoggedIn, with clicks going through RxHelper.debounceClick.
        RxHelper.debounceClick(detailsBinding.cartImage, new BackgroundTask() {
            @Override
            public void doInBackground() {

                    Intent intent = new Intent(BackMoneyGoodsDetailActivity.this, NewCarActivity.class);
                    LoginChecker.startIfLoggedIn(BackMoneyGoodsDetailActivity.this, intent);
            }
        });

        GridLayoutManager manager = new GridLayoutManager(context, 2);
        // Position 0 takes both columns and every other item takes one. So item 0 fills a row
        // alone, and items 1 and 2 share the next row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                }
                return 1;
            }
        });
        detailsBinding.twoInclude.recLovegoods.setLayoutManager(manager);
        // Nested scrolling is off, so the grid scrolls as part of the outer detail scroll view.
        detailsBinding.twoInclude.recLovegoods.setNestedScrollingEnabled(false);
        detailsBinding.twoInclude.recLovegoods.setHasFixedSize(true);
        detailsBinding.twoInclude.recLovegoods.setFocusable(false);
        recommendAdapter = new RecommendListAdapter(context, 16, recommendList);
        detailsBinding.twoInclude.recLovegoods.setAdapter(recommendAdapter);

        // Only load-more is used; each pull calls loadRecommendList(false) for the next page.
        detailsBinding.refreshLayout.setEnableRefresh(false);
        detailsBinding.refreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) layout -> loadRecommendList(false));




    }


    @Override
    protected void onResume() {
        super.onResume();

        // Rebinds from the cached detail on every resume, which rebuilds the image pages and the
        // pager listener. Before the first successful load goodsDetail is null and nothing
        // happens.
        if (goodsDetail != null)
            bindGoodsDetail(goodsDetail);
    }


    /**
     * 加载商品详情
     *
     * @param firstBuyUrl 可为空字符串
     */
    private void loadDetail(String firstBuyUrl) {
        // Requests the detail on an IO thread and handles the result on the main thread, adding
        // the subscription to rxSubscriptions. A transport error shows a toast and closes the
        // page.
        rxSubscriptions.add(ServiceFactory
                .getCommonApi()
                .getGoodsDetail(goodsId,firstBuyUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BackGoodsDetailBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                        finish();
                    }

                    @Override
                    public void onNext(ResponseModel<BackGoodsDetailBean> response) {
                        int codeStatus = response.getCodeStatus();
                        switch (codeStatus) {
                            // Code 1 with data stores the detail and binds the views and clicks.
                            // It then recomputes the tab offsets, now that the first section has
                            // content, and starts the share icon animation. Code 1 without data
                            // changes nothing.
                            case 1:
                                if (response.data != null) {
                                    goodsDetail = response.data;
                                    bindGoodsDetail(response.data);
                                    bindClickActions(response.data);
                                    updateTabDistances();
                                    playShakeAnimation();
                                }
                                break;
                            // Code 403 passes the response's AuthorizeUrl to openUrl with 0 as the
                            // second argument.
                            case 403:
                                openUrl(response.data.AuthorizeUrl, 0);
                                break;
                            // Any other code shows the server message and closes the page.
                            default:
                                ToastUtils.showToast(App.getContext(), response.getMessage());
                                finish();
                                break;
                        }
                    }
                }));
    }

    /**
     * 播放抖动动画效果
     */
    private void playShakeAnimation() {
        // Loads the goods_shake1 animation, replaces its interpolator with a linear one, and runs
        // it on the share image in the first section.
        Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.goods_shake1);
        shakeAnim.setInterpolator(new LinearInterpolator());
        if (shakeAnim != null)
            detailsBinding.oneInclude.imgGoodsShare.startAnimation(shakeAnim);
    }

    /**
     * 绑定商品详情具体信息
     *
     * @param goodsDetailBean
     */
    private void bindGoodsDetail(BackGoodsDetailBean goodsDetailBean) {
        // A fresh list of image views is built on each bind. The pager listener below captures
        // this list, so its positions and counts refer to the images of the latest bind.
        final List<ImageView> images = new ArrayList<>();
        images.clear();


        if (goodsDetailBean.Images != null) {
            for (int i = 0; i < goodsDetailBean.Images.size(); i++) {
                ImageView imageView = new ImageView(getApplicationContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // Each image is requested through CommonUtils.to800ImageUrl. A thumbnail at 5
                // percent of the size is shown first, and the same placeholder drawable is used
                // while loading and on error.
                Glide.with(getApplicationContext())
                        .load(CommonUtils.to800ImageUrl(goodsDetailBean.Images.get(i)))
                        .thumbnail(0.05f)
                        .placeholder(R.drawable.img_goodszanwei_z).error(R.drawable.img_goodszanwei_z).centerCrop()
                        .into(imageView);
                images.add(imageView);
            }
        }
        final GoodsImagePagerAdapter pagerAdapter = new GoodsImagePagerAdapter();
        pagerAdapter.setPages(images);
        detailsBinding.oneInclude.viewPager.setAdapter(pagerAdapter);
        // The counter starts on the first page: with three images it reads 1/3, and with no images
        // 1/0.
        detailsBinding.oneInclude.tetImgNum.setText("1/" + images.size());

        if (pageChangeListener != null)
            detailsBinding.oneInclude.viewPager.removeOnPageChangeListener(pageChangeListener);
        // Tracks the drag on the last image. Past 35 percent of a page it marks the threshold,
        // rotates the slide arrow from 0 to 180 degrees and then changes the slide text. Back at
        // 35 percent or less, it rotates the arrow from 180 to 360 and restores the text.
        // canExpand and canCollapse alternate, so each rotation runs once per crossing, and the
        // reverse rotation can start only after the previous one has ended.
        detailsBinding.oneInclude.viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            // Index of the last page reported by onPageSelected.
            int currentPosition = 0;
            // True while the drag on the last image is beyond 35 percent.
            boolean pastThreshold = false;
            // False whenever onPageScrolled reports the last image as the current position.
            boolean notAtLastPage = true;

            // canExpand and canCollapse are never both true; each is set only by the end of the
            // opposite rotation.
            boolean canExpand = true;
            boolean canCollapse = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == images.size() - 1) {
                    if (positionOffset > 0.35) {
                        pastThreshold = true;

                        // Both slide views come from the adapter and are checked for null. Without
                        // them no rotation happens, though pastThreshold is still set.
                        if (pagerAdapter.getSlideImage() != null && pagerAdapter.getSlideText() != null) {

                            if(canExpand){
                                canExpand = false;
                                ObjectAnimator animator =
                                        ObjectAnimator.ofFloat(pagerAdapter.getSlideImage(), "rotation", 0, 180);

                                animator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);

                                        pagerAdapter.getSlideText().setText("释放查看图文详情");

                                        canCollapse = true;
                                    }
                                });

                                animator.setDuration(500).start();
                            }

                        }
                    } else if(positionOffset <= 0.35 && positionOffset > 0) {
                        pastThreshold = false;
                        if (pagerAdapter.getSlideImage() != null && pagerAdapter.getSlideText() != null) {

                            if (canCollapse) {
                                canCollapse = false;
                                ObjectAnimator animator =
                                        ObjectAnimator.ofFloat(pagerAdapter.getSlideImage(), "rotation", 180, 360);

                                animator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);

                                        pagerAdapter.getSlideText().setText("滑动查看图文详情");

                                        canExpand = true;
                                    }
                                });

                                animator.setDuration(500).start();
                            }
                        }

                    }
                    notAtLastPage = false;
                } else {
                    notAtLastPage = true;
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                detailsBinding.oneInclude.tetImgNum.setText(position + 1 + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Runs when a drag from the last image starts settling. If the drag went past the
                // threshold, it selects the details tab and forces the header into the same fully
                // opaque state that onScrollAlpha reaches at high alpha.
                if (currentPosition == images.size() - 1 && !notAtLastPage && state == ViewPager.SCROLL_STATE_SETTLING) {
                    // performClick on the third radio button goes through tabCheckListener, which
                    // scrolls to the third section.
                    if (pastThreshold) {
                        detailsBinding.radioGroup.getChildAt(2).performClick();

                        int currentcolor = whiteWithAlpha(1f);
                        detailsBinding.header.setBackgroundDrawable(new ColorDrawable(currentcolor));
                        detailsBinding.radioGroup.setAlpha(1f);

                        int lineColor = grayWithAlpha(1f);
                        detailsBinding.lineView.setBackgroundDrawable(new ColorDrawable(lineColor));


                        detailsBinding.backImage.setImageResource(R.drawable.img_left_btn_back_black);
                        detailsBinding.cartImage.setImageResource(R.drawable.btn_trolley_black);
                        detailsBinding.shareTopImage.setImageResource(R.drawable.btn_share_black_right);
                        detailsBinding.radioGroup.setVisibility(View.VISIBLE);
                        detailsBinding.baobeiText.setVisibility(View.VISIBLE);
                        detailsBinding.pingjiaText.setVisibility(View.VISIBLE);
                        detailsBinding.xiangqingText.setVisibility(View.VISIBLE);
                    }

                    // Posted to the main thread's queue, so it runs after settling has begun and
                    // sets the pager back to the last image.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            detailsBinding.oneInclude.viewPager.setCurrentItem(images.size() - 1);

                        }
                    });

                }
            }
        });

        // The collected state and its icon come from the server on every bind, replacing any local
        // toggle.
        isCollected = goodsDetailBean.Collect;
        if (isCollected) {
            detailsBinding.bottomInclude.tetCollectGoodsdetail.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_collect_selected_goodsdetail), null, null);
        } else {
            detailsBinding.bottomInclude.tetCollectGoodsdetail.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_collect_normal_goodsdetail), null, null);
        }

        detailsBinding.oneInclude.tetPriceDs.setText(NumberFormatter.format(goodsDetailBean.TaoBaoPrice));
        detailsBinding.oneInclude.tetGoodsName.setText(goodsDetailBean.Title);
        detailsBinding.oneInclude.tetPrice.setText(NumberFormatter.format(goodsDetailBean.BuyPrice));
        // The member upgrade row appears only when IsUpMember is true, and then shows
        // UpMemberPreferentialPrice.
        if (goodsDetailBean.IsUpMember) {
            detailsBinding.oneInclude.layUpdateMember.setVisibility(View.VISIBLE);
            detailsBinding.oneInclude.tetPriceSheng.setText(NumberFormatter.format(goodsDetailBean.UpMemberPreferentialPrice));
        } else {
            detailsBinding.oneInclude.layUpdateMember.setVisibility(View.GONE);
        }
        detailsBinding.oneInclude.tetPriceOrderFan.setText(NumberFormatter.format(goodsDetailBean.PredictCommissionPrice));

        // The coupon row needs both the IsCoupon flag and a Coupon object. Count, amount and start
        // fee are shown as returned.
        if (goodsDetailBean.IsCoupon && goodsDetailBean.Coupon != null) {
            detailsBinding.oneInclude.layQuanQiang.setVisibility(View.VISIBLE);
            detailsBinding.oneInclude.tetQuan1.setText("淘宝专享券（共" + goodsDetailBean.Coupon.CouponCount + "张）");
            detailsBinding.oneInclude.tetQuanMoney.setText(goodsDetailBean.Coupon.CouponAmount);
            detailsBinding.oneInclude.tetQuan2.setText("(满" + goodsDetailBean.Coupon.CouponStartFee + "使用)");
        } else {
            detailsBinding.oneInclude.layQuanQiang.setVisibility(View.GONE);
        }

        detailsBinding.oneInclude.tetTuiguangContent.setText(goodsDetailBean.PredictCopyWriter);


        detailsBinding.bottomInclude.tetAddcartShare.setText("分享赚:" + NumberFormatter.format(goodsDetailBean.ShareCommissionPrice));
        // UserBuyCutPrice is added to the text as is, while the share amount above goes through
        // NumberFormatter.
        detailsBinding.bottomInclude.tetBuynow.setText("自买省" + goodsDetailBean.UserBuyCutPrice);



    }

    /**
     * 设置界面点击事件
     *
     * @param goodsDetailBean
     */
    private void bindClickActions(BackGoodsDetailBean goodsDetailBean) {


        // The click handlers capture the bean passed in here, not goodsDetail, so they act on the
        // detail from the response that bound them.
        RxHelper.debounceClick(detailsBinding.oneInclude.layUpdateMember, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(BackMoneyGoodsDetailActivity.this, UpMemberActivity.class);
                startActivity(intent);


            }
        });
        // A coupon tap calls openUrl with 1 only when CouponUrl is non-empty; 1 is also the
        // request code that onActivityResult checks.
        RxHelper.debounceClick(detailsBinding.oneInclude.layQuanQiang, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (goodsDetailBean != null && goodsDetailBean.Coupon != null && !TextUtils.isEmpty(goodsDetailBean.Coupon.CouponUrl))
                    openUrl(goodsDetailBean.Coupon.CouponUrl, 1);

            }
        });

        // The two copy buttons copy PredictCopyWriter and Shibboleth respectively, each only when
        // it is non-empty.
        RxHelper.debounceClick(detailsBinding.oneInclude.tetCopy1, new BackgroundTask() {
            @Override
            public void doInBackground() {

                if (goodsDetailBean != null && !TextUtils.isEmpty(goodsDetailBean.PredictCopyWriter))
                    copyToClipboard(goodsDetailBean.PredictCopyWriter);
            }
        });
        RxHelper.debounceClick(detailsBinding.oneInclude.tetCopy2, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (goodsDetailBean != null && !TextUtils.isEmpty(goodsDetailBean.Shibboleth))
                    copyToClipboard(goodsDetailBean.Shibboleth);
            }
        });

        // Three controls share the same share action.
        RxHelper.debounceClick(detailsBinding.shareTopImage, new BackgroundTask() {
            @Override
            public void doInBackground() {
                shareGoods(goodsDetailBean);
            }
        });
        RxHelper.debounceClick(detailsBinding.oneInclude.layGoodsShare, new BackgroundTask() {
            @Override
            public void doInBackground() {
                shareGoods(goodsDetailBean);
            }
        });
        RxHelper.debounceClick(detailsBinding.bottomInclude.tetAddcartShare, new BackgroundTask() {
            @Override
            public void doInBackground() {

                shareGoods(goodsDetailBean);
            }
        });

        RxHelper.debounceClick(detailsBinding.bottomInclude.tetBuynow, new BackgroundTask() {
            @Override
            public void doInBackground() {

                // A buy tap calls openUrl with 1 only when BuyUrl is non-empty.
                if (goodsDetailBean != null && !TextUtils.isEmpty(goodsDetailBean.BuyUrl)) {
                    openUrl(goodsDetailBean.BuyUrl, 1);
                }
            }
        });

        detailsBinding.bottomInclude.tetHomeGoodsdetail.setOnClickListener(v -> finish());


        // Chooses removal or adding from isCollected. Removal sends the id as a one-element JSON
        // array, so id 123 becomes ["123"]. Adding sends the title, the first image (or a fixed
        // placeholder string when there is none) and the formatted buy price.
        RxHelper.debounceClick(detailsBinding.bottomInclude.tetCollectGoodsdetail, new BackgroundTask() {
            @Override
            public void doInBackground() {

                if (isCollected) {
                    List<String> stringList = new ArrayList<>();
                    stringList.add(goodsId);
                    Gson gson = new Gson();
                    cancelCollect(gson.toJson(stringList).toString());
                } else {
                    addCollect(goodsId, goodsDetailBean.Title,
                            goodsDetailBean.Images == null || goodsDetailBean.Images.size() == 0 ? "url为空" : goodsDetailBean.Images.get(0),
                            NumberFormatter.format(goodsDetailBean.BuyPrice));
                }
            }
        });


    }

    /**
     * 分享物品
     *
     * @param goodsDetailBean
     */
    private void shareGoods(BackGoodsDetailBean goodsDetailBean) {
        // Starts BackMoneyGoodsShareActivity with the image, the share QR URL, the title and three
        // formatted prices. CouponPrice is TaoBaoPrice minus BuyPrice before formatting, so 60.0
        // and 40.0 pass 20.0 to NumberFormatter. If Images is null or empty, a fixed placeholder
        // string goes in place of the first image.
        Intent intent = new Intent(BackMoneyGoodsDetailActivity.this, BackMoneyGoodsShareActivity.class);
        intent.putExtra("GoodImg", goodsDetailBean.Images == null || goodsDetailBean.Images.size() == 0
                ? "url为空" : goodsDetailBean.Images.get(0));
        intent.putExtra("ShareUrl", goodsDetailBean.ShareQRCodeUrl);
        intent.putExtra("BuyPrice", NumberFormatter.format(goodsDetailBean.BuyPrice));
        intent.putExtra("TaobaoPrice", NumberFormatter.format(goodsDetailBean.TaoBaoPrice));
        intent.putExtra("CouponPrice", NumberFormatter.format(goodsDetailBean.TaoBaoPrice - goodsDetailBean.BuyPrice));
        intent.putExtra("GoodName", goodsDetailBean.Title);
        startActivity(intent);
    }

    /**
     * On code 1 shows the selected icon and flips isCollected; any other code shows the server
     * message and leaves the state unchanged.
     */
    private void addCollect(String goodsId, String goodsName, String imgUrl, String salePrice) {
        ServiceFactory.getCommonApi()
                .collectGoods(goodsId, goodsName, imgUrl, salePrice)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<BaseBean>>(BackMoneyGoodsDetailActivity.this, true) {
                    @Override
                    protected void onSuccess(ResponseModel<BaseBean> response) {
                        if (response.getCodeStatus() == 1) {

                            detailsBinding.bottomInclude.tetCollectGoodsdetail.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_collect_selected_goodsdetail), null, null);
                            isCollected = !isCollected;
                        } else {
                            ToastUtils.showToast(App.getContext(), response.getMessage());

                        }
                    }
                });
    }


    /**
     * Removes the collection for the JSON id list. State and icon change only when the code is 1
     * and data is present; a code other than 1 shows the server message.
     */
    private void cancelCollect(String collectId) {
        ServiceFactory.getCommonApi()
                .removeCollect(collectId)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<BaseBean>>(BackMoneyGoodsDetailActivity.this, true) {
                    @Override
                    protected void onSuccess(ResponseModel<BaseBean> response) {
                        if (response.getCodeStatus() == 1) {
                            if (response.data != null) {
                                isCollected = !isCollected;
                                detailsBinding.bottomInclude.tetCollectGoodsdetail.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_collect_normal_goodsdetail), null, null);
                            }
                        } else {
                            ToastUtils.showToast(App.getContext(), response.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK reloads the detail using the EXTRA_DATA string as
        // firstBuyUrl, and an empty value closes the page. Other results are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String firstBuyUrl = data.getStringExtra("EXTRA_DATA");
            if (!TextUtils.isEmpty(firstBuyUrl)) {
                loadDetail(firstBuyUrl);
            } else {
                finish();
            }
        }
    }


    /**
     * Builds the three scroll offsets at which the sections start, measured against the header: 0,
     * the first section minus the header, and both sections minus the header. With heights of
     * 1200, 800 and 150 the list is 0, 1050, 1850. It is called at setup and after each detail or
     * recommendation load, because the section heights change.
     */
    private void updateTabDistances() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(0);
        arrayList.add(measureHeight(detailsBinding.oneInclude.layRoot) - measureHeight(detailsBinding.headerParent));
        arrayList.add(measureHeight(detailsBinding.oneInclude.layRoot) + measureHeight(detailsBinding.twoInclude.layRoot) - measureHeight(detailsBinding.headerParent));
        detailsBinding.goodsDetailScroll.setArrayDistance(arrayList);
    }

    //获取控件高度
    private int measureHeight(View view) {
        // Passing 0 for both measure specs means unspecified size, so the result is the height the
        // view wants for its content, not its laid-out height. The view is measured again on every
        // call.
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        return height;
    }

    //白色渐变
    private int whiteWithAlpha(float alpha) {
        // Maps alpha 0 to 1 onto 0 to 255 by truncation, so 0.5 gives 127 and 1 gives 255.
        return Color.argb((int) (alpha * 255), 255, 255, 255);
    }


    //灰色渐变
    private int grayWithAlpha(float alpha) {
        // Same alpha mapping as whiteWithAlpha, on a light gray of 245 in each channel.
        return Color.argb((int) (alpha * 255), 245, 245, 245);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_backmoney_goodsdetail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    //推荐列表
    private void loadRecommendList(final boolean isFreshLoad) {
        // A fresh load restarts at page 1, and load-more asks for the next page. Each request asks
        // for 20 rows and sends the device id.
        if (isFreshLoad) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        rxSubscriptions.add(ServiceFactory.getCommonApi().getColumnGoodsList((long) 1, CommonUtils.getDeviceId2(App.getContext()), pageIndex, 20L)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<ColumnGoodsListBean>>(this) {
                    @Override
                    protected void onSuccess(ResponseModel<ColumnGoodsListBean> response) {
                        if (response.getCodeStatus() == 1) {
                            if (response.data != null) {
                                // A fresh load replaces the list and load-more appends to it. A
                                // null row list adds nothing but still notifies the adapter.
                                if (isFreshLoad) {
                                    recommendList.clear();
                                }
                                if (response.data.getRows() != null)
                                    recommendList.addAll(response.data.getRows());
                                recommendAdapter.notifyDataSetChanged();
                                // The grid's height has changed, so the tab offsets are
                                // recomputed.
                                updateTabDistances();
                                detailsBinding.refreshLayout.finishRefresh();
                                // Load-more finishes after a 500 ms delay and is marked as having
                                // no more data when the page came back without rows.
                                detailsBinding.refreshLayout.finishLoadMore(500, true, response.data.getRows() == null || response.data.getRows().size() == 0);

                            } else {
                                detailsBinding.refreshLayout.finishRefresh(false);
                                detailsBinding.refreshLayout.finishLoadMore(false);
                            }

                        } else {
                            ToastUtils.showToast(App.getContext(), response.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, int errorType) {
                        super.onFailure(e, errorType);

                        // A failed load-more rolls pageIndex back, so the next pull asks for the
                        // same page again.
                        if (!isFreshLoad) pageIndex--;
                        detailsBinding.refreshLayout.finishRefresh(false);
                        detailsBinding.refreshLayout.finishLoadMore(false);

                    }

                }));
    }



    private void openUrl(String url, int preLoadUrl) {
    }

}
