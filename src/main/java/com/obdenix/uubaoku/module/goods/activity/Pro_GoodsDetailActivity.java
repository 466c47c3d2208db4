/*
 * Shows the detail page of a promotion goods item. It takes a UUGoods from the launching intent,
 * fetches the full record by SKU and promotion id, and renders it as a vertical list of typed rows
 * (top card, comments, recommendations, tip, info) through a MultiTypeAdapter. initData checks the
 * extra, bindListeners builds the adapter and scroll handling, and the fetch callback replaces the
 * goods field, fills the rows, wires the bottom bar and then loads recommended goods into the
 * recommendation row. Buying, favoriting, customer-service chat and sharing all read the shared
 * goods field, and sharing caches its texts so the in-app share result can reuse them.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.model.uu.PageInfo;
import com.obdenix.uubaoku.model.uu.Region;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.chat.activity.QRCodeActivity;
import com.obdenix.uubaoku.module.goods.item.GoodsDetailAddressItemViewProvider;
import com.obdenix.uubaoku.module.goods.item.GoodsDetailInfoItem;
import com.obdenix.uubaoku.module.goods.item.GoodsDetailInfoItemViewProvider;
import com.obdenix.uubaoku.module.goods.item.GoodsDetailProTopOrprovider;
import com.obdenix.uubaoku.module.goods.item.GoodsDetailTipItem;
import com.obdenix.uubaoku.module.goods.item.GoodsDetailTipItemViewProvider;
import com.obdenix.uubaoku.module.goods.item.GuessLikeGoodsItem;
import com.obdenix.uubaoku.module.goods.item.HorizontalItem;
import com.obdenix.uubaoku.module.goods.item.HorizontalItemViewProvider;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;
import com.obdenix.uubaoku.module.group.item.CommentDetailItem;
import com.obdenix.uubaoku.module.group.item.CommentDetailItemViewProvider;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.model.PutongShareBean;
import com.obdenix.uubaoku.module.order.activity.NewCarActivity;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscriber;

public class Pro_GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.lin_customer_service)
    LinearLayout customer_service;
    @BindView(R.id.lin_follow)
    LinearLayout follow;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.img_back_finish)
    ImageView img_back_finish;
    @BindView(R.id.lin_homeback)
    LinearLayout lin_homeback;
    @BindView(R.id.imgFollow)
    ImageView imgFollow;
    @BindView(R.id.img_share_top_black)
    ImageView img_share_top_black;
    @BindView(R.id.rel_fenxiang)
    RelativeLayout rel_fenxiang;
    @BindView(R.id.rel_fcs)
    RelativeLayout rel_fcs;
    @BindView(R.id.rel_car)
    RelativeLayout rel_car;
    @BindView(R.id.rel_cart)
    RelativeLayout rel_cart;
    @BindView(R.id.tet_cart_num)
    TextView tet_cart_num;
    @BindView(R.id.tet_more_hd)
    TextView tet_more_hd;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout rel_share_zanwei;
    @BindView(R.id.rel_finish)
    RelativeLayout rel_finish;
    @BindView(R.id.img_cart)
    ImageView img_cart;
    @BindView(R.id.lay_detail_top)
    LinearLayout lay_detail_top;



    /**
     * Starts as the item passed in the EXTRA_DATA extra and is replaced by the server record once
     * the detail fetch succeeds. Click handlers read this field when clicked, not when registered,
     * so they see the fetched data.
     */
    UUGoods goods;
    /**
     * Raw "time" extra. bindGoods keeps the start/end-time label only when it is "0" or "1"; any
     * other value switches the bottom button to the more-activities label.
     */
    private String time;

    /**
     * 客服头像
     */
    private String xiukeLogo;
    /**
     * 客服名字
     */
    private String xiukeName;
    /**
     * 客服id
     */
    private String xiukeId;

    /**
     * 分享弹窗
     */
    PopupWindow sharePopup;

    /**
     * 商品Id，分享消息时使用
     */

    private String goodsIdText;
    /**
     * Copied from the fetched goods, but the favorite toggle checks and updates
     * goods.IsMyFavorite, not this field.
     */
    boolean isFavorite;


    /**
     * Three tab indicators. Each branch that recolors them gives one the highlight color #FFA019
     * and makes the other two fully transparent.
     */
    @BindView(R.id.view_baobei)
    TextView view_baobei;
    @BindView(R.id.view_pingjia)
    TextView view_pingjia;
    @BindView(R.id.view_xiangqing)
    TextView view_xiangqing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_goods_miaodetail;
    }

    /**
     * Reads the intent extras and then builds the UI. Without a goods extra the page cannot work,
     * so it closes right away.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        goods = (UUGoods) getIntent().getSerializableExtra("EXTRA_DATA");
        time = getIntent().getStringExtra("time");
        // Returning here also skips bindListeners and the fetch, so no later code dereferences a
        // null goods.
        if (goods == null) {
            ToastUtils.showToast(App.getContext(), "非法访问");
            finish();
            return;
        }

        // bindListeners must run first because it creates items and adapter, which the fetch
        // callback fills through bindGoods.
        bindListeners();
        fetchGoodsDetail();
    }

    /**
     * Builds the adapter, maps each row class to its view provider, and installs the list and
     * outer scroll listeners. It also sets the provider callbacks that move the header and tabs.
     */
    public void bindListeners() {
        rel_finish.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        img_back_finish.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only promotion items get this label. fetchGoodsDetail closes the page when PromotionID
        // is 0, so that case never shows data.
        if (goods.PromotionID != 0) {
            tet_more_hd.setText("更多活动");
        }


        // The adapter holds this same Items instance, so bindGoods and loadGuessLikeGoods change
        // rows by changing this list and calling notifyDataSetChanged.
        items = new Items();
        adapter = new MultiTypeAdapter(items);

        final GoodsDetailProTopOrprovider topprovider = new GoodsDetailProTopOrprovider();
        // The top card has two callbacks: this one runs the same buy flow as the bottom button,
        // and the next one starts sharing.
        topprovider.setmOnItemClickLitener1(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                onBuyClick();
            }
        });

        // Sharing needs a logged-in user. Without one, only the login screen is started and no
        // share request is sent.
        topprovider.setmOnItemClickLitener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(Pro_GoodsDetailActivity.this);
                    return;
                } else {
                    shareGoods(goods.GoodsId + "");
                }
            }
        });

        // MultiTypeAdapter picks the provider from the class of each row object, so the UUGoods
        // row added first in bindGoods is drawn by the top-card provider.
        adapter.register(UUGoods.class, topprovider);

        final CommentDetailItemViewProvider provider = new CommentDetailItemViewProvider(this);
        adapter.register(CommentDetailItem.class, provider);

        /**
         * 店员为你推荐
         */

        final HorizontalItemViewProvider horizontalItemViewProvider = new HorizontalItemViewProvider();
        // xiukeId is read when clicked, so it is the id from the fetched XiukeInfo, or null if the
        // response had none.
        horizontalItemViewProvider.setOnItomClickLitener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Navigator.openMainActivity(xiukeId);
            }
        });
        adapter.register(HorizontalItem.class, horizontalItemViewProvider);

        adapter.register(GoodsDetailTipItem.class, new GoodsDetailTipItemViewProvider());
        // Kept in a field because the list scroll listener sets the bottom flag on this provider's
        // webView.
        infoProvider = new GoodsDetailInfoItemViewProvider();
        adapter.register(GoodsDetailInfoItem.class, infoProvider);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        contentRv.setLayoutManager(linearLayoutManager);
        contentRv.setAdapter(adapter);

        // Nested scrolling is off for the list, so the offsets that drive the header and tabs come
        // from the outer NestedScrollView listener below.
        contentRv.setNestedScrollingEnabled(false);
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The list is at its end when visible height plus scrolled offset reaches the
                // total range. For example, extent 800 + offset 1200 >= range 2000 sets isBottom
                // to true; offset 1100 gives 1900 and sets it to false.
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >=
                        recyclerView.computeVerticalScrollRange()) {
                    //滑到底部
                    if (infoProvider.webView != null)
                        infoProvider.webView.isBottom = true;
                } else {
                    // The null check covers the time before the info row has been bound and its
                    // webView exists.
                    if (infoProvider.webView != null)
                        infoProvider.webView.isBottom = false;
                }
            }
        });


        // Uses the previous offset, oldScrollY, to pick one of three states: a fading header
        // between 255 and 510, an opaque header with tab tracking beyond 510, and a transparent
        // header with the floating buttons otherwise.
        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (oldScrollY > 255 && oldScrollY < 510) {
                    // Alpha grows with the offset across the 255-pixel band. For example,
                    // oldScrollY 300 gives alpha 45 and 500 gives 245, so the header is almost
                    // opaque just before the next branch takes over.
                    rel_share_zanwei.getBackground().setAlpha(oldScrollY - 255);
                } else if (oldScrollY > 510) {
                    rel_fcs.setVisibility(View.GONE);
                    lay_detail_top.setBackgroundColor(Color.parseColor("#ffffff"));
                    rel_share_zanwei.setVisibility(View.VISIBLE);

                    // The tab thresholds sit 250 pixels before each section end. For example, with
                    // a top card 1200 high, offsets up to 950 highlight the first tab. With a
                    // comment row 600 and a recommendation row 400 high, offsets below 1950
                    // highlight the second tab and larger ones the third.
                    if (oldScrollY <= topprovider.lay_detail_one.getHeight() - 250) {
                        view_baobei.setBackgroundColor(Color.parseColor("#FFA019"));
                        view_pingjia.setBackgroundColor(Color.parseColor("#00ffffff"));
                        view_xiangqing.setBackgroundColor(Color.parseColor("#00ffffff"));
                    } else if (oldScrollY > topprovider.lay_detail_one.getHeight() - 250 && oldScrollY < topprovider.lay_detail_one.getHeight() + provider.lay_pingjia_two.getHeight() + horizontalItemViewProvider.lay_tuijian_three.getHeight() - 250) {
                        view_baobei.setBackgroundColor(Color.parseColor("#00ffffff"));
                        view_pingjia.setBackgroundColor(Color.parseColor("#FFA019"));
                        view_xiangqing.setBackgroundColor(Color.parseColor("#00ffffff"));
                    } else {
                        view_baobei.setBackgroundColor(Color.parseColor("#00ffffff"));
                        view_pingjia.setBackgroundColor(Color.parseColor("#00ffffff"));
                        view_xiangqing.setBackgroundColor(Color.parseColor("#FFA019"));
                    }
                } else {
                    // Near the top, the header bar hides again and the floating back/share buttons
                    // come back.
                    rel_share_zanwei.setVisibility(View.GONE);
                    lay_detail_top.setBackgroundColor(Color.parseColor("#00ffffff"));
                    rel_fcs.setVisibility(View.VISIBLE);
                }
            }
        });

        // Top-card callback that jumps to the detail section and sets the header and tabs right
        // away instead of waiting for the scroll listener.
        topprovider.setmScrollChangeLitener(new GoodsDetailProTopOrprovider.ScrollChangeLitener() {

            @Override
            public void scrollchange() {
                // Targets the end of the first three sections minus 200. With the heights above,
                // that is 1200 + 600 + 400 - 200 = 2000, which is past the 1950 threshold, so the
                // scroll listener keeps the third tab highlighted once the scroll settles.
                scroll.smoothScrollTo(0, topprovider.lay_detail_one.getHeight() + provider.lay_pingjia_two.getHeight() + horizontalItemViewProvider.lay_tuijian_three.getHeight() - 200);

                view_baobei.setBackgroundColor(Color.parseColor("#00ffffff"));
                view_pingjia.setBackgroundColor(Color.parseColor("#00ffffff"));
                view_xiangqing.setBackgroundColor(Color.parseColor("#FFA019"));
                rel_fcs.setVisibility(View.GONE);
                lay_detail_top.setBackgroundColor(Color.parseColor("#ffffff"));
                rel_share_zanwei.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Builds the detail request only for promotion items, keyed by SKUID and PromotionID, with
     * work on the io scheduler and callbacks on the main thread. The subscriber then hands the
     * response to the binding steps.
     */
    private void fetchGoodsDetail() {
        rx.Observable<ResponseModel<UUGoods>> mainTabInfo = null;
        if (goods.PromotionID != 0) {
            mainTabInfo = ServiceFactory.getMainApi()
                    .getActiveGoodsDetail(goods.SKUID,goods.PromotionID)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        }
        // mainTabInfo is still null only when PromotionID is 0; the page then shows an error toast
        // and closes.
        if (mainTabInfo == null) {
            ToastUtils.showToast(App.getContext(), "出错了");
            finish();
            return;
        }
        showDialog();
        // On error the dialog is hidden, a toast is shown and the activity closes. A non-1
        // status in a response closes the activity.
        mainTabInfo.subscribe(new Subscriber<ResponseModel<UUGoods>>() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);

                hideDialog();
                ToastUtils.showToast(App.getContext(), "出错了");
                finish();
            }

            @Override
            public void onNext(ResponseModel<UUGoods> goodsResponseModel) {
                handleResponse(goodsResponseModel);
            }

            // A status of 1 marks success. Any other status shows the server message and closes
            // the page without binding anything.
            public void handleResponse(ResponseModel<UUGoods> response) {
                if (response.getCodeStatus() != 1) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    finish();
                    return;
                } else {
                    // Overwrites the intent's goods with the full server record, so all later
                    // reads (buy, share, favorite, chat) use server values.
                    goods = response.data;
                    goodsIdText = goods.GoodsId + "";
                    isFavorite = goods.IsMyFavorite;

                    // The seller fields stay null when XiukeInfo is missing. They must be set
                    // before bindGoods, which copies them into the recommendation row.
                    if (response.data.XiukeInfo != null) {
                        xiukeId = response.data.XiukeInfo.XiuKeId  ;
                        xiukeLogo = response.data.XiukeInfo.LogoUrl;
                        xiukeName = response.data.XiukeInfo.XiukeName;
                    }
                    /**
                     * 设置数据源
                     */

                    bindGoods(response.data);
                    // Order matters: bindGoods creates horizontalItem, and loadGuessLikeGoods
                    // later writes into it.
                    bindClickActions();
                    loadGuessLikeGoods();
                }
            }
        });
    }

    /**
     * Rows in display order. bindListeners creates them as an Items instance shared with adapter.
     */
    List<Object> items;
    MultiTypeAdapter adapter;
    /**
     * The recommendation row built in bindGoods. It is kept so the guess-like response can fill
     * its list in place.
     */
    HorizontalItem horizontalItem;

    /**
     * Sets the favorite icon, cart badge and bottom button label, then rebuilds the row list from
     * scratch: top card, comments, recommendations, tip and info, in that order.
     */
    private void bindGoods(UUGoods goods) {
        /**
         * 收藏
         */
        if (goods.IsMyFavorite) {
            imgFollow.setImageResource(R.drawable.ic_collect_selected_goodsdetail);
        } else {
            imgFollow.setImageResource(R.drawable.ic_collect_normal_goodsdetail);
        }
        /*
         * 购物车数量
         */

        if (goods.CartNum != 0) {
            // Badge rules: 0 hides it, 1 to 99 shows the number in the default badge, and anything
            // larger switches to wrap-content size and a different background. For example, 150 is
            // shown in full as "150".
            tet_cart_num.setVisibility(View.VISIBLE);
            if (goods.CartNum <= 99) {
                tet_cart_num.setText(goods.CartNum + "");
            } else {
                // The cast assumes the badge's parent is a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tet_cart_num.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                tet_cart_num.setLayoutParams(layoutParams);
                tet_cart_num.setBackgroundResource(R.drawable.shape_yellow_7_c);
                tet_cart_num.setText(goods.CartNum + "");
            }

        } else {
            tet_cart_num.setVisibility(View.GONE);
        }


        // Label choice by time: a start time in the future gives the original-price label, a
        // running promotion gives the grab-now label, and an ended one keeps whatever text was set
        // before.
        if (goods.StartTime.getTime() - System.currentTimeMillis() > 0) {
            tet_more_hd.setText("原价购买");
        } else if (goods.EndTime.getTime() - System.currentTimeMillis() > 0) {
            tet_more_hd.setText("立即抢购");
        }

        // The empty branch keeps the time-based label for "0" and "1". Any other value replaces
        // it. time must be non-null here, since equals is called on it.
        if (time.equals("0")||time.equals("1")){

        }else {
            tet_more_hd.setText("更多活动");
        }

        // Clearing first makes a second bind replace rows instead of appending duplicates.
        items.clear();
        items.add(goods);
        CommentDetailItem commentDetailItem;
        if (goods.CommentList != null
                && goods.CommentList.getList() != null
                && goods.CommentList.getList().size() != 0) {
            // This branch reads entries 0 and 1 of CommentList, so it needs at least two comments
            // in the list whenever EvaluationCount is 2 or more.
            if (goods.EvaluationCount >= 2) {

                items.add(new CommentDetailItem((int) goods.EvaluationCount, goods.CommentList.getList()
                        .get(0).getFaceImg(), goods.CommentList.getList().get(1).getFaceImg(),
                        goods.CommentList.getList().get(0).getNickName(), goods.CommentList.getList()
                        .get(1).getNickName(), goods.CommentList.getList().get(0).getContent(), goods.CommentList.getList().get(1).getContent(),
                        goods.CommentList.getList().get(0).getReplyContent(), goods.CommentList.getList().get(1).getReplyContent(), goods.CommentList.getList()
                        .get(0).getCreateTime(), goods.CommentList.getList()
                        .get(1).getCreateTime(),
                        goods.GoodsName, goods.GoodsId + "", goods.QuestionList));
            } else if (goods.EvaluationCount == 1) {
                // With one evaluation, the second comment slots get empty strings and the first
                // comment's create time fills both time slots.
                items.add(commentDetailItem = new CommentDetailItem((int) goods.EvaluationCount, goods.CommentList.getList()
                        .get(0).getFaceImg(), "",
                        goods.CommentList.getList().get(0).getNickName(), "", goods.CommentList.getList().get(0).getContent(), "",
                        goods.CommentList.getList().get(0).getReplyContent(), "", goods.CommentList.getList()
                        .get(0).getCreateTime(), goods.CommentList.getList()
                        .get(0).getCreateTime(),
                        goods.GoodsName, goods.GoodsId + "", goods.QuestionList));
            } else {
                // A zero or negative count with a non-empty list is shown the same way as no
                // comments: empty texts, null times, with goods name, id and questions still
                // passed.
                items.add(commentDetailItem = new CommentDetailItem((int) goods.EvaluationCount, "", "",
                        "", "", "", "",
                        "", "", null, null,
                        goods.GoodsName, goods.GoodsId + "", goods.QuestionList));
            }

        } else {
            items.add(commentDetailItem = new CommentDetailItem((int) goods.EvaluationCount, "", "",
                    "", "", "", "",
                    "", "", null, null,
                    goods.GoodsName, goods.GoodsId + "", goods.QuestionList));

        }
        // Starts with an empty goods list; loadGuessLikeGoods replaces it once the recommendation
        // call returns.
        horizontalItem = new HorizontalItem(new ArrayList<GuessLikeGoodsItem>(), xiukeId, xiukeLogo, xiukeName);
        items.add(horizontalItem);

        items.add(new GoodsDetailTipItem());


        items.add(new GoodsDetailInfoItem(goods.GoodsInfo, goods.VipService,
                goods.GoodsAttrs));
        // One full refresh after all rows are added, since the whole list was replaced.
        adapter.notifyDataSetChanged();
    }

    /**
     * Wires the bottom bar and top buttons through RxHelper.debounceClick. It is called only after
     * a successful fetch, so these views do nothing before data arrives.
     */
    private void bindClickActions() {
        //底部菜单
        RxHelper.debounceClick(lin_homeback,new BackgroundTask() {
            @Override
            public void doInBackground() {
                Navigator.openMainActivity("-1");
            }
        });
        RxHelper.debounceClick(customer_service,new BackgroundTask() {
            @Override
            public void doInBackground() {
                openCustomerService();
            }
        });
        RxHelper.debounceClick(follow,new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The flag is flipped only by a successful add or remove response, so a failed
                // call leaves the toggle pointing the same way for the next tap.
                if (goods.IsMyFavorite) {
                    removeFavorite(goods.GoodsId);
                } else {
                    addFavorite(goods.GoodsId);
                }
            }
        });

        // Three separate views open the cart page, each through LoginChecker.startIfLoggedIn with
        // the same intent.
        RxHelper.debounceClick(rel_cart,new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(Pro_GoodsDetailActivity.this, NewCarActivity.class);
                LoginChecker.startIfLoggedIn(Pro_GoodsDetailActivity.this, intent);
            }
        });
        RxHelper.debounceClick(rel_car,new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(Pro_GoodsDetailActivity.this, NewCarActivity.class);
                LoginChecker.startIfLoggedIn(Pro_GoodsDetailActivity.this, intent);
            }
        });

        RxHelper.debounceClick(img_cart,new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(Pro_GoodsDetailActivity.this, NewCarActivity.class);
                LoginChecker.startIfLoggedIn(Pro_GoodsDetailActivity.this, intent);
            }
        });

        RxHelper.debounceClick(img_share_top_black,new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(Pro_GoodsDetailActivity.this);
                    return;
                } else {
                    shareGoods(goods.GoodsId + "");
                }
            }
        });


        RxHelper.debounceClick(rel_fenxiang,new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(Pro_GoodsDetailActivity.this);
                    return;
                } else {
                    shareGoods(goods.GoodsId + "");
                }
            }
        });

        // The bottom button runs the same buy flow as the top card's buy callback.
        RxHelper.debounceClick(tet_more_hd,new BackgroundTask() {
            @Override
            public void doInBackground() {
                onBuyClick();
            }
        });

    }

    /**
     * Decides what buying means from the promotion window and IsBuy. A logged-out user is sent to
     * login first, and nothing else happens.
     */
    private void onBuyClick() {
        if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
            LoginChecker.startOneLoginIfLoggedOut(Pro_GoodsDetailActivity.this);
            return;
        }
        // A promotion that has not started falls back to the regular spec popup, with 1 and the
        // goods id as arguments.
        if (goods.StartTime.getTime() - System.currentTimeMillis() > 0) {
            //活动未开始，原价购买
            showUsualGoodsGuigePopuWindow(1, goods.GoodsId + "");
        } else if (goods.IsBuy == 0) {
            // With IsBuy 0 and the promotion still running, it opens the spec page with promotion
            // price, original price, limit and a fixed quantity of "1". After the end time, a tap
            // does nothing.
            if (goods.EndTime.getTime() - System.currentTimeMillis() > 0) {

                Intent intent = new Intent(this, TjGroupSpecActivity.class);
                intent.putExtra("goodsId", goods.GoodsId + "");
                intent.putExtra("promotionId", goods.PromotionID + "");
                intent.putExtra("goodname", goods.GoodsName);

                // Reads the first image and the default SKU, so the fetched goods needs at least
                // one image and a DefaultSKUID.
                intent.putExtra("ImageUrl", goods.Images.get(0));
                intent.putExtra("TeamBuyPrice", goods.DefaultSKUID.PromotionPrice + "");
                intent.putExtra("MiaoYuanPrice", goods.DefaultSKUID.OriginalPrice + "");
                intent.putExtra("TeamBuyNum", "1");
                intent.putExtra("Miao", 1);
                intent.putExtra("Miaolitnum", goods.DefaultSKUID.LimitBuyNum + "");
                startActivity(intent);
            }
        } else {
            // Any nonzero IsBuy shows this toast instead of opening the spec page.
            ToastUtils.showToast(Pro_GoodsDetailActivity.this, "该商品是新人专享哦");
        }
    }


    /**
     * Sends a goods-card chat message to customer service, then opens the chat screen with that
     * contact.
     */
    private void openCustomerService() {
        if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
            LoginChecker.startOneLoginIfLoggedOut(Pro_GoodsDetailActivity.this);
            return;
        } else {
            if (!TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                // Refuses to chat when the current user id equals the default customer-service id.
                if (App.getInstance().getCurrentUserId().equals(AppConfig.kefuXiukeId)) {
                    ToastUtils.showToast(App.getContext(), "不能和自己聊天");
                    return;
                }
            }

            // The default customer-service id is used unless the goods carries XiukeInfo, in which
            // case that seller id receives the message.
            String kefuXiukeId = AppConfig.kefuXiukeId;
            if (goods.XiukeInfo != null) {
                kefuXiukeId = goods.XiukeInfo.XiuKeId;
            }
            // The text body is the goods URL. The attributes set below let the chat screen draw a
            // card with name, title, first image and link.
            EMMessage message = EMMessage.createTxtSendMessage(AppConfig.url_goods + goods.GoodsId, kefuXiukeId);
            //如果是群聊，设置chattype，默认是单聊
            message.setChatType(EMMessage.ChatType.Chat);

            App.getInstance();
            message.setAttribute("fromNickname", App.user.userName);
            App.getInstance();
            message.setAttribute("fromAvatar", App.user.userIcon);
            message.setAttribute("link", true);
            //设置消息扩展属性
            message.setAttribute("content", goods.GoodsName);
            message.setAttribute("title", goods.GoodsTitle);
            message.setAttribute("img", goods.Images.get(0));
            message.setAttribute("url", AppConfig.url_goods + goods.GoodsId);
            message.setAttribute("type", "0");
            message.setAttribute("goodid", goods.GoodsId + "");

            // The message is sent before the chat screen opens, so the card is already in the
            // conversation.
            EMClient.getInstance().chatManager().sendMessage(message);

            Intent intent = new Intent(this, NewChatActivity.class);

            intent.putExtra("userId", kefuXiukeId);
            // type 1 together with userId are the extras NewChatActivity receives for this chat.
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    /**
     * 添加收藏
     */
    private void addFavorite(String goods_id) {
        // Posts the favorite for the current user. The icon and the flag change only on status 1;
        // otherwise the server message or a generic error toast is shown.
        ServiceFactory.getShopApi()
                .addFavorite(App.getInstance().getCurrentUserId(), goods_id + "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);

                        ToastUtils.showToast(App.getContext(), "出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<String> stringResponseModel) {
                        handleResponse(stringResponseModel);
                    }

                    public void handleResponse(ResponseModel<String> response) {
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), response.getMessage());
                            return;
                        } else {
                            // Updating goods.IsMyFavorite makes the next tap on the follow button
                            // call removeFavorite.
                            imgFollow.setImageResource(R.drawable.ic_collect_selected_goodsdetail);
                            goods.IsMyFavorite=true;
                        }
                    }
                });
    }

    /**
     * 取消收藏
     */
    private void removeFavorite(String goods_id) {
        // Mirror of addFavorite: on status 1 it restores the normal icon and clears the flag, so
        // the next tap adds again.
        ServiceFactory.getShopApi()
                .deleteFavorite(App.getInstance().getCurrentUserId(), goods_id + "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);

                        ToastUtils.showToast(App.getContext(), "出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<String> stringResponseModel) {
                        handleResponse(stringResponseModel);
                    }

                    public void handleResponse(ResponseModel<String> response) {
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), response.getMessage());
                            return;
                        } else {
                            imgFollow.setImageResource(R.drawable.ic_collect_normal_goodsdetail);
                            goods.IsMyFavorite=false;
                        }
                    }
                });
    }

    // 猜你喜欢
    private void loadGuessLikeGoods() {
        // Requests recommendations for this goods and seller with fixed arguments 1 and 24. Errors
        // are only logged, so the recommendation row stays empty.
        ServiceFactory.getMainApi()
                .getGuessLikeGoods(App.getInstance().getCurrentUserId(), goods.GoodsId, 1L, 24L, xiukeId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<PageInfo<GuessLikeGoodsItem>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<PageInfo<GuessLikeGoodsItem>> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(ResponseModel<PageInfo<GuessLikeGoodsItem>> response) {
                        // A non-1 status shows the server message and leaves the empty list from
                        // bindGoods in place.
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), response.getMessage());
                            return;
                        }
                        // Replaces the list inside the existing row object instead of adding a
                        // row; the full notify then redraws it.
                        horizontalItem.items = response.data.Data;
                        adapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * Assigned in bindListeners; the list scroll listener reads its webView.
     */
    GoodsDetailInfoItemViewProvider infoProvider;
    GoodsDetailAddressItemViewProvider addressProvider;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 carries selected regions, and 11 is the in-app share picker started from
        // the share popup. Other codes and non-OK results are ignored.
        if (requestCode == 1) {
            //选择收货地址的回调
            if (resultCode == RESULT_OK) {
                // An empty or missing region list returns before the address text is touched.
                ArrayList<Region> regions = (ArrayList<Region>) data.getSerializableExtra("EXTRA_DATA");
                if (regions == null || regions.size() == 0)
                    return;

                // Joins the region names with a space after each one. For example, regions A, B, C
                // give "A B C ", with a trailing space.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < regions.size(); i++) {
                    sb.append(regions.get(i).RegionName);
                    sb.append(" ");
                }
                addressProvider.setData(sb.toString());
            }
        } else if (requestCode == 11) {
            //分享到应用内
            if (resultCode == RESULT_OK) {
                // Friends and groups come back as two separate lists. Each is optional, and each
                // non-empty one gets its own message loop.
                ArrayList<User> friends =
                        (ArrayList<User>) data.getSerializableExtra("data_share_friends");
                ArrayList<GroupChat> groups =
                        (ArrayList<GroupChat>) data.getSerializableExtra("data_share_groups");

                if (friends != null && friends.size() > 0) {
                    for (int i = 0; i < friends.size(); i++) {
                        // Uses the share fields cached by shareGoods; they are set before the
                        // popup that starts this picker is shown.
                        EMMessage message = EMMessage.createTxtSendMessage(shareLink, friends.get(i).userId);
                        //如果是群聊，设置chattype，默认是单聊

                        message.setChatType(EMMessage.ChatType.Chat);


                        App.getInstance();
                        message.setAttribute("fromNickname", App.user.userName);
                        App.getInstance();
                        message.setAttribute("fromAvatar", App.user.userIcon);

                        message.setAttribute("link", true);
                        //设置消息扩展属性
                        message.setAttribute("content", shareDesc);
                        message.setAttribute("title", shareTitle);
                        message.setAttribute("img", shareImgUrl);
                        message.setAttribute("url", shareLink);
                        message.setAttribute("type", "0");
                        message.setAttribute("goodid", goodsIdText);

                        //发送消息
                        EMClient.getInstance().chatManager().sendMessage(message);
                    }
                }
                // Group messages use GroupChat type with the group id as recipient. They also
                // carry groupName and groupImgName, which friend messages lack.
                if (groups != null && groups.size() > 0) {
                    for (int i = 0; i < groups.size(); i++) {
                        EMMessage message = EMMessage.createTxtSendMessage(shareLink, groups.get(i).groupChatId + "");
                        //如果是群聊，设置chattype，默认是单聊
                        message.setChatType(EMMessage.ChatType.GroupChat);

                        App.getInstance();
                        message.setAttribute("fromNickname", App.user.userName);

                        App.getInstance();
                        message.setAttribute("fromAvatar", App.user.userIcon);
                        message.setAttribute("groupName", groups.get(i).groupChatName);
                        message.setAttribute("groupImgName", groups.get(i).groupChatIcon);

                        //设置消息扩展属性
                        message.setAttribute("link", true);
                        //设置消息扩展属性
                        message.setAttribute("title", shareTitle);
                        message.setAttribute("content", shareDesc);
                        message.setAttribute("url", shareLink);
                        message.setAttribute("img", shareImgUrl);
                        message.setAttribute("type", "0");
                        message.setAttribute("goodid", goodsIdText);

                        //发送消息
                        EMClient.getInstance().chatManager().sendMessage(message);
                    }


                }
                // Shown after any OK result, even when both lists were empty or missing and
                // nothing was sent.
                ToastUtils.showToast(App.getContext(), "已发送给好友");

            }
        }
    }

    /**
     * 分享
     */
    private String shareTitle;
    /**
     * Share texts from the last successful share-info response. They are read both by the popup
     * and, later, by the in-app share result in onActivityResult.
     */
    private String shareLink;
    private String shareDesc;
    private String shareImgUrl;

    /**
     * 根据商品ID获取分享信息
     */

    private void shareGoods(String GoodsId) {

        // Requests share info with the goods id, the current user, "1", the promotion id and the
        // default SKU id. Only a status-1 response opens the popup; other statuses and errors end
        // silently.
        ServiceFactory.getMessageApi()
                .getShareProductInfoWithPromotion(GoodsId,App.getInstance().getCurrentUserId(),"1",goods.PromotionID+"",goods.DefaultSKUID.SKUID+"")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<PutongShareBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<PutongShareBean> stringResponseModel) {
                        handleResponse(stringResponseModel);
                    }

                    public void handleResponse(ResponseModel<PutongShareBean> response) {
                        if (response.getCodeStatus() != 1) {
                            return;
                        }
                        // The fields are stored before the popup opens so that a later
                        // request-code-11 result can still build messages from them.
                        shareTitle = response.data.getTitle();
                        shareDesc = response.data.getDesc();
                        shareLink = response.data.getLink();
                        shareImgUrl = response.data.getImgUrl();
                                showSharePopup(shareTitle, shareDesc, shareImgUrl,
                                        shareLink);
                    }
                });
    }


    /**
     * Builds a bottom share sheet, dims the activity window while it shows, and routes each button
     * to a channel, the QR page, the clipboard or the in-app friend picker.
     */
    private void showSharePopup(final String title, final String desc, final String imgUrl,
                                final String shareUrl) {
        View contentView = LayoutInflater.from(Pro_GoodsDetailActivity.this).inflate(
                R.layout.item_share_goods_pup, null);
        TextView resetView = (TextView) contentView.findViewById(R.id.tet_quxiao);
        LinearLayout lay_weixin = (LinearLayout) contentView.findViewById(R.id.lay_weixin);
        LinearLayout lay_qq = (LinearLayout) contentView.findViewById(R.id.lay_qq);
        LinearLayout lay_weixinchat = (LinearLayout) contentView.findViewById(R.id.lay_weixinchat);
        LinearLayout lay_weibo = (LinearLayout) contentView.findViewById(R.id.lay_weibo);
        LinearLayout lay_faxinxi = (LinearLayout) contentView.findViewById(R.id.lay_faxinxi);
        LinearLayout lay_saoyisao = (LinearLayout) contentView.findViewById(R.id.lay_saoyisao);
        LinearLayout lay_app = (LinearLayout) contentView.findViewById(R.id.lay_app);
        LinearLayout lay_cope = (LinearLayout) contentView.findViewById(R.id.lay_cope);

        TextView tet_top = (TextView) contentView.findViewById(R.id.tet_top);
        // 创建popupwindow
        sharePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        // The transparent background drawable, together with setOutsideTouchable, lets a tap
        // outside the sheet dismiss it.
        sharePopup.setBackgroundDrawable(getResources().getDrawable(
                android.R.color.transparent));
        sharePopup.setOutsideTouchable(true);
        sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        View rootview = getWindow().getDecorView();
        sharePopup.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams params = Pro_GoodsDetailActivity.this
                .getWindow()
                .getAttributes();
        // Dims the page to 30% alpha. The dismiss listener sets it back to 1.0, so every path that
        // closes the sheet restores the window.
        params.alpha = 0.3f;
        getWindow().setAttributes(params);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });


        resetView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
        tet_top.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });


        // Each channel button closes the sheet first and then shares the same title, description,
        // image and link. Only the ShareChannels.shareSdkNames index changes (7 here; 0, 2, 3 and
        // 6 below).
        lay_faxinxi.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(),
                        ShareChannels.shareSdkNames[7],
                        title,
                        desc,
                        imgUrl,
                        shareUrl);
            }
        });

        // The QR page gets the description as its content and the title as its heading, not the
        // share link.
        lay_saoyisao.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                Intent intent = new Intent(Pro_GoodsDetailActivity.this, QRCodeActivity.class);
                intent.putExtra("EXTRA_CONTENT", desc);
                intent.putExtra("EXTRA_TITLE", title);
                startActivity(intent);
            }
        });


        // Copies only the share link, not the title or description.
        lay_cope.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                copyToClipboard(shareUrl);
            }
        });


        // 分享到微信好友
        lay_weixin.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(),
                        ShareChannels.shareSdkNames[0],
                        title,
                        desc,
                        imgUrl,
                        shareUrl);

            }
        });

        // 分享到QQ好友
        lay_qq.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(),
                        ShareChannels.shareSdkNames[2],
                        title,
                        desc,
                        imgUrl,
                        shareUrl);
            }
        });

        // 分享到微信朋友圈
        lay_weixinchat.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(),
                        ShareChannels.shareSdkNames[3],
                        title,
                        desc,
                        imgUrl,
                        shareUrl);
            }
        });

        // 分享到微博
        lay_weibo.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(),
                        ShareChannels.shareSdkNames[6],
                        title,
                        desc,
                        imgUrl,
                        shareUrl);
            }
        });


        // Request code 11 ties this picker to the friend and group branch of onActivityResult.
        lay_app.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                sharePopup.dismiss();

                Intent selectIntent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                selectIntent.putExtra("type", 2);
                startActivityForResult(selectIntent, 11);
            }
        });


        // A tap on the sheet's background goes through dismissSharePopup, which also clears the
        // field.
        contentView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismissSharePopup();
            }
        });

    }

    /**
     * Dismisses only when a sheet exists and is showing, and then drops the reference, so repeated
     * calls do nothing.
     */
    private void dismissSharePopup() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
            sharePopup = null;
        }
    }

    /**
     * Closing the sheet here also runs its dismiss listener, which restores the window alpha.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismissSharePopup();
    }

}
