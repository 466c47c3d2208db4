/*
 * Runs the shopping cart screen: a three-level list of shop groups, promotion groups and goods
 * rows, a paged grid of suggested goods below it, and bottom bars with the select-all state, total
 * and selected count. loadCart merges the cart request with one page of suggestions. Cart-changing
 * calls (select, select all, delete, quantity, spec, add) post to the server and redraw from the
 * cart model in the reply, mostly through collectCartGoods, which refills the selected and invalid
 * lists, and updateSummary, which redraws the bottom bars. The three inner binders read and call
 * back into the activity's static lists, adapters and request methods, so initAdapters has to run
 * before any reply arrives.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.listener.TextClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.chat.view.CartGoodsViewHolder;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.goods.activity.SearchAllGoodsActivity;
import com.obdenix.uubaoku.module.group.item.GoodsSpecPopupWindow;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.item.CarGoodsItem;
import com.obdenix.uubaoku.module.newmain.item.LikeGoodsItem;
import com.obdenix.uubaoku.module.newmain.item.LikeGoodsItemViewProvide;
import com.obdenix.uubaoku.module.order.adapter.PromotionAdapter;
import com.obdenix.uubaoku.module.order.item.RoundedCornersTransformation;
import com.obdenix.uubaoku.module.order.model.CartClearBean;
import com.obdenix.uubaoku.module.order.model.CouponActivityLitBean;
import com.obdenix.uubaoku.module.order.model.PromotionListBean;
import com.obdenix.uubaoku.module.order.view.CustomCartClearDialog;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.SpanUtils2;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class NewCarActivity extends BaseActivity implements LikeGoodsItemViewProvide.onClick {
    @BindView(R.id.lay_app_reduce)
    LinearLayout lay_app_reduce;
    /**
     * Formats with at most two decimals and no trailing zeros, so 12.5 prints as "12.5" and 3.456
     * as "3.46".
     */
    DecimalFormat priceFormat = new DecimalFormat("#.##");
    /**
     * This field and the views, lists and adapters declared static below are shared by the
     * activity and its inner binders. initAdapters and resetCartAdapter replace some of them with
     * new objects, and code still holding an older reference keeps the old object.
     */
    static ImageView selectAllImg;
    static TextView totalPriceTv;
    static List<UUGoods> selectedGoods;  //选中商品列表
    static List<UUGoods> invalidGoods;  //失效商品列表
    static List<CarGoodsItem.ListBeanX.ListBeanY.ListBean> pendingGoods;
    static me.drakeet.multitype.MultiTypeAdapter cartAdapter;
    /**
     * Holds the shop groups shown by cartAdapter. Replies clear and refill it in place, so it has
     * to stay the list registered with cartAdapter until resetCartAdapter swaps both together.
     */
    static List<Object> cartList;
    /**
     * Follows the server's all-selected flag. updateSummary overwrites it from each cart reply,
     * while the select-all toggles and an unchecked row change it locally first.
     */
    static boolean allSelected;
    /**
     * Created in initData and unsubscribed in onDestroy. Being static, a later instance's initData
     * replaces it.
     */
    protected static rx.subscriptions.CompositeSubscription subscriptions;
    @BindView(R.id.lay_nodata_cart)
    LinearLayout lay_nodata_cart;
    /**
     * Cart reads, selection, deletion and quantity go through cartApi. Adding, spec changes and
     * the clear-out list go through cartService.
     */
    private static final ApiService cartApi = ServiceFactory.getCartApi();
    private final UuApiService cartService = ServiceFactory.getMainApi();
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    me.drakeet.multitype.MultiTypeAdapter likeAdapter;
    List<Object> likeList;
    @BindView(R.id.likeContentRv)
    RecyclerView likeContentRv;
    @BindView(R.id.res_youhuijuan_guize)
    RelativeLayout youhuiguize_res;
    @BindView(R.id.btn)
    Button mBtnJump;
    @BindView(R.id.lay_GorW)
    LinearLayout lay_GorW;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.ll_set)
    LinearLayout ll_set;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout mBottomBar;
    @BindView(R.id.ll_hint_layout)
    LinearLayout mHintLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.selectAllIv1)
    ImageView selectAll_img1;
    @BindView(R.id.selectAllContainerLL)
    LinearLayout selectAll_lay;
    @BindView(R.id.selectAllContainerLL1)
    LinearLayout selectAll_lay1;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    @BindView(R.id.tet_all_delete)
    TextView tet_all_delete;
    @BindView(R.id.tet_all_guanzhu)
    TextView tet_all_guanzhu;
    @BindView(R.id.tet_all_qingli)
    TextView tet_all_qingli;
    @BindView(R.id.tet_bottom_tips)
    TextView tet_bottom_tips;
    @BindView(R.id.tet_select_num)
    TextView tet_select_num;
    @BindView(R.id.tet_select_num1)
    TextView tet_select_num1;
    @BindView(R.id.tet_toaddgoods)
    TextView tet_toaddgoods;
    @BindView(R.id.tet_youhuijuan)
    TextView tet_youhuijuan;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * One-element array so the submit click listener can record the time of the last accepted tap.
     */
    final long[] lastSubmitTime = {0};
    /**
     * 0 shows the checkout bar and 1 the manage bar with delete, favourite and clear actions. The
     * title-bar button flips between the two.
     */
    private int manageMode = 0;
    /**
     * Last cart model received; addCartGoods and loadCart test its list to decide between the
     * empty view and the cart bars.
     */
    CarGoodsItem cartData = new CarGoodsItem();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_car;
    }

    /**
     * Creates the subscription holder, then the click handlers and the adapters. The cart itself
     * is fetched later, from onResume.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        initViews();
        initAdapters();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels whatever the subscription holder still tracks when the screen goes away.
        subscriptions.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload runs only while AppConfig.cartnotyfit is 0. Setting it back to 0 afterwards
        // means any other value skips this resume's reload, and the next resume reloads unless the
        // value is set again.
        if (AppConfig.cartnotyfit == 0) {
            loadCart(true);
            // The select-all handlers are set again after each reload started here.
            initSelectAllClicks();
        }
        AppConfig.cartnotyfit = 0;
    }

    /**
     * Wires the title bar, the manage-bar actions and the checkout button. The handlers read
     * selectedNum and selectedGoods, which the latest cart reply set.
     */
    @SuppressLint("ClickableViewAccessibility")
    @SuppressWarnings({"unchecked", "ConstantConditions"})
    public void initViews() {
        tv_title.setText("购物车");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_set.setVisibility(View.VISIBLE);
        tv_confirm.setText("管理");
        ll_set.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (manageMode == 0) {
                    manageMode = 1;
                    tv_confirm.setText("完成");
                    lay_GorW.setVisibility(View.VISIBLE);
                    // Only one of the two bottom bars is visible at a time, matching manageMode.
                    mBottomBar.setVisibility(View.GONE);
                } else {
                    manageMode = 0;
                    tv_confirm.setText("管理");
                    lay_GorW.setVisibility(View.GONE);
                    mBottomBar.setVisibility(View.VISIBLE);
                }

            }
        });
        tet_all_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedNum is the server's count, not selectedGoods.size(), so this check
                // follows the last reply.
                if (selectedNum == 0) {
                    ToastUtils.showToast(NewCarActivity.this, "主人，请选择您要删除的商品！");
                } else {
                    // Builds a comma list with a trailing comma that is cut off before the
                    // request: cart ids 11 and 12 give "11,12," and then "11,12".
                    String cartIds = "";
                    for (int i = 0; i < selectedGoods.size(); i++) {
                        cartIds += selectedGoods.get(i).CartId + ",";
                    }
                    WarnPopup warnPopup = new WarnPopup(NewCarActivity.this, "温馨提示", "确定将这" + selectedNum + "个宝贝删除");
                    warnPopup.cancelView.setText("取消");
                    warnPopup.confirmView.setTextColor(Color.parseColor("#333333"));
                    warnPopup.confirmView.setBackgroundResource(R.drawable.shape_yellow3_5);
                    warnPopup.confirmView.setText("删除");
                    String finalCartIds = cartIds;
                    warnPopup.setListener(new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            warnPopup.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            removeCartItems(App.getInstance().getCurrentUserId(), finalCartIds.substring(0, finalCartIds.length() - 1));
                            warnPopup.dismiss();
                        }
                    });
                }
            }
        });
        // Builds a comma list of the selected goods ids, trims its last comma and sends it in one
        // favourites request. The empty check uses the server's selected count.
        RxHelper.debounceClick(tet_all_guanzhu, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (selectedNum == 0) {
                    ToastUtils.showToast(NewCarActivity.this, "主人，请选择您中意的商品！");
                } else {
                    String goodsIds = "";
                    for (int i = 0; i < selectedGoods.size(); i++) {
                        goodsIds += selectedGoods.get(i).GoodsId + ",";
                    }
                    addGoodsToFavorites(goodsIds.substring(0, goodsIds.length() - 1));
                }
            }
        });
        // Opens the clear-out dialog, which first fetches its candidates from the server.
        tet_all_qingli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCartClearDialog();
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // Taps less than 700 ms after the last accepted one are ignored. With taps at
                // 1000, 1500 and 1800 ms, the first and third get through, because an ignored tap
                // does not update lastSubmitTime.
                if (now - lastSubmitTime[0] < 700) return;
                lastSubmitTime[0] = now;
                if (selectedNum == 0) {
                    ToastUtils.showToast(NewCarActivity.this, "客官，请选择您中意的商品！");
                } else {
                    double jiaqian = Double.parseDouble(totalAmount.replaceAll(",", "")) + (youDian / 100);
                    priceFormat.format(jiaqian);
                    // Checkout starts CartOrderActivity with no extras attached.
                    Intent i = new Intent(NewCarActivity.this, CartOrderActivity.class);
                    startActivity(i);
                }
            }
        });
    }
    /**
     * Sends one favourites request for a single goods id or a comma-joined list of them. It is
     * called from the manage bar, the swipe menu, row links, the invalid-goods group and the
     * clear-out dialog. A code other than 1 shows the server's message, an error shows a generic
     * toast, and success sets AppConfig.lgoinGo to 6.
     */
    private void addGoodsToFavorites(String goodsId) {
        ServiceFactory.getShopApi().addFavorite(App.getInstance().getCurrentUserId(), goodsId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(NewCarActivity.this, "出错了");
                    }

                    @Override
                    public void onNext(Object entityResponseModel) {
                        // Only the ResponseModel class is checked at run time; the data is not
                        // read here, only the code and message.
                        handleResponse((ResponseModel<String>) entityResponseModel);
                    }

                    public void handleResponse(ResponseModel<String> responseModel) {
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(NewCarActivity.this, responseModel.getMessage());
                        } else {
                            ToastUtils.showToast(App.getContext(), "添加成功");
                            AppConfig.lgoinGo = 6;

                        }

                    }
                });
    }

    /**
     * Creates both lists and adapters: the cart uses a vertical list with one binder for shop
     * groups, and the suggestions a two-column grid whose binder calls back toCart. Nested
     * scrolling is off on both, so the outer NestedScrollView scrolls them as one page and its
     * scroll listener can tell when the page end is reached.
     */
    private void initAdapters() {
        // These two are found by id here rather than bound, and are static so the row binders can
        // update them.
        selectAllImg = (ImageView) findViewById(R.id.selectAllIv);
        totalPriceTv = (TextView) findViewById(R.id.totalPriceTv);

        cartList = new ArrayList<>();
        cartAdapter = new me.drakeet.multitype.MultiTypeAdapter(cartList);
        goodsProvider = new CarGoodsItemViewProvider();
        // Only CarGoodsItem.ListBeanX has a binder in this adapter, so cartList is meant to hold
        // shop groups only.
        cartAdapter.register(CarGoodsItem.ListBeanX.class, goodsProvider);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(cartAdapter);
        contentRv.setNestedScrollingEnabled(false);

        likeList = new ArrayList<>();
        likeAdapter = new me.drakeet.multitype.MultiTypeAdapter(likeList);
        LikeGoodsItemViewProvide likeGoodsItemViewProvide = new LikeGoodsItemViewProvide();
        likeGoodsItemViewProvide.setOnClick(this);
        // Suggestion items must be LikeGoodsItem.ListBean for this adapter to bind them.
        likeAdapter.register(LikeGoodsItem.ListBean.class, likeGoodsItemViewProvide);
        likeContentRv.setLayoutManager(new GridLayoutManager(this, 2));
        likeContentRv.setAdapter(likeAdapter);
        likeContentRv.setNestedScrollingEnabled(false);

        // The lists start empty; collectCartGoods fills selectedGoods and invalidGoods from the
        // first cart reply.
        pendingGoods = new ArrayList<>();
        selectedGoods = new ArrayList<>();
        invalidGoods = new ArrayList<>();
        scroll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // extent plus offset is the bottom edge of the visible part, so reaching the full
                // range means the page is scrolled to its end. pendingLoads == 0 keeps a second
                // page request from starting while one is still running.
                int offset = v.computeVerticalScrollExtent() + v.computeVerticalScrollOffset();
                int range = v.computeVerticalScrollRange();
                if (offset >= range && pendingLoads == 0) {
                    loadCart(false);
                }
            }
        });
        mBtnJump.setOnClickListener(v -> {
            Navigator.openMainActivity("-1");
        });
    }

    /**
     * Replaces cartList, cartAdapter and goodsProvider with new objects and attaches them, so
     * every shop row is created and bound again. Anything put in the old cartList before this call
     * does not reach the new adapter, which is why the delete handlers fill the list again
     * afterwards.
     */
    private void resetCartAdapter() {
        cartList = new ArrayList<>();
        cartAdapter = new me.drakeet.multitype.MultiTypeAdapter(cartList);
        goodsProvider = new CarGoodsItemViewProvider();
        cartAdapter.register(CarGoodsItem.ListBeanX.class, goodsProvider);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(cartAdapter);
        contentRv.setNestedScrollingEnabled(false);
    }

    /**
     * Called by the suggestion binder. Opens the spec popup with type 6 and only the add-to-cart
     * button. The dismiss callback gets "goodsId,skuId": "501,7" adds sku 7 of goods 501, while an
     * empty message or one without a comma only closes the popup.
     */
    @Override
    public void toCart(String goodsId) {
        GoodsSpecPopupWindow popupWindow = new GoodsSpecPopupWindow(this, goodsId);
        popupWindow.setmType(6);
        popupWindow.mBtnBuy.setVisibility(View.GONE);
        popupWindow.mBtnToCart.setBackgroundColor(Color.parseColor("#FFA019"));
        popupWindow.setmPupDismissListener(new TextClickListener() {
            @Override
            public void onTextClick(View view, String msg) {
                if (!TextUtils.isEmpty(msg) && msg.contains(",")) {
                    addCartGoods(msg.split(",")[0], msg.split(",")[1]);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onTextLongClick(View view, String pos) {

            }
        });
    }

    /**
     * Adds one sku to the cart and redraws from the cart model in the reply: list, empty-state
     * views, selected and invalid lists, then the bottom bars. A code other than 1 shows the
     * server's message; errors are only printed.
     */
    public void addCartGoods(String goodsId, String skuId) {
        cartService.addToCartSimple(App.getInstance().getCurrentUserId(), goodsId, skuId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(Object entityResponseModel) {
                        handleResponse((ResponseModel<CarGoodsItem>) entityResponseModel);
                    }

                    public void handleResponse(ResponseModel<CarGoodsItem> responseModel) {
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(NewCarActivity.this, responseModel.getMessage());
                        } else {
                            cartData = responseModel.data;
                            ToastUtils.showToast(NewCarActivity.this, "添加成功");
                            cartList.clear();
                            cartList.addAll(responseModel.data.getList());
                            // An empty cart shows the empty view and hides the coupon-rule row,
                            // both bottom bars, the hint and the manage button. A non-empty one
                            // hides the manage bar and shows the checkout bar, the hint and the
                            // manage button.
                            if (cartData.getList() == null || cartData.getList().size() == 0) {
                                lay_nodata_cart.setVisibility(View.VISIBLE);
                                youhuiguize_res.setVisibility(View.GONE);
                                mBottomBar.setVisibility(View.GONE);
                                lay_GorW.setVisibility(View.GONE);
                                mHintLayout.setVisibility(View.GONE);
                                ll_set.setVisibility(View.GONE);
                            } else {
                                lay_nodata_cart.setVisibility(View.GONE);
                                lay_GorW.setVisibility(View.GONE);
                                mBottomBar.setVisibility(View.VISIBLE);
                                mHintLayout.setVisibility(View.VISIBLE);
                                ll_set.setVisibility(View.VISIBLE);
                            }

                            // Both lists are emptied before collectCartGoods refills them, so
                            // afterwards they reflect this reply only.
                            selectedGoods.clear();
                            invalidGoods.clear();
                            collectCartGoods(responseModel.data);
                            updateSummary(responseModel.data);
                            cartAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    /**
     * The select-all controls in the checkout bar and in the manage bar share one toggle:
     * allSelected flips first and the new state goes out as "1" or "0". The reply then sets
     * allSelected again through updateSummary.
     */
    private void initSelectAllClicks() {
        RxHelper.debounceClick(selectAll_lay, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (!allSelected) {
                    allSelected = true;
                    selectAllCart(App.getInstance().getCurrentUserId(), "1");
                } else {
                    allSelected = false;
                    selectAllCart(App.getInstance().getCurrentUserId(), "0");
                }
            }
        });
        RxHelper.debounceClick(selectAll_lay1, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (!allSelected) {
                    allSelected = true;
                    selectAllCart(App.getInstance().getCurrentUserId(), "1");
                } else {
                    allSelected = false;
                    selectAllCart(App.getInstance().getCurrentUserId(), "0");
                }
            }
        });
    }

    /**
     * Next suggestion page to request. loadCart(true) resets it to 1 and each suggestion reply
     * adds 1.
     */
    long pageNo = 1;
    /**
     * Cleared when a suggestion page comes back empty or the loaded count reaches the reported
     * total; loadCart(true) sets it again.
     */
    boolean hasMore = true;
    /**
     * Number of loadCart calls still running. Each call adds one and its onCompleted or onError
     * takes one off.
     */
    private int pendingLoads = 0;
    /**
     * Suggestion total from the last reply. The no-more toast shows only when it is 10 or more, so
     * short suggestion lists end silently.
     */
    private int totalCount = 1;
    /**
     * Selected count as reported by the server, set in updateSummary and read by the delete,
     * favourite and submit handlers.
     */
    private int selectedNum = 0;

    /**
     * Fetches the cart and one suggestion page together. A first load resets paging and shows the
     * loading dialog; a later load returns early once hasMore is false. Every call that gets past
     * that check refetches and redraws the whole cart as well, since the cart request is part of
     * each merge.
     */
    private void loadCart(boolean isFirst) {
        if (isFirst) {
            pageNo = 1;
            hasMore = true;
        } else {
            if (!hasMore) {
                if (totalCount >= 10) {
                    ToastUtils.showToast(this, "没有更多数据了");
                }
                return;
            }
        }
        if (isFirst) {
            showDialog();
        }

        pendingLoads++;
        // merge runs both requests at once and hands each reply to onNext as it arrives, in either
        // order, so onNext tells them apart by the type of data. onCompleted runs once, after both
        // have finished.
        rx.Observable.merge(
                cartApi.getCartList(App.getInstance().getCurrentUserId()),
                cartApi.getGuessYourLikeForCart(App.getInstance().getCurrentUserId(), pageNo + "", "10")
        ).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // The counter drops here or in onError, once per loadCart call, not once
                        // per reply.
                        pendingLoads--;
                        hideDialog();
                    }

                    // Errors hide the dialog; no message is shown.
                    @Override
                    public void onError(Throwable e) {
                        pendingLoads--;
                        hideDialog();
                    }

                    @Override
                    public void onNext(Object entityResponseModel) {
                        ResponseModel<Object> responseModel = (ResponseModel) entityResponseModel;
                        // A code other than 1 shows the server's message and leaves lists and
                        // paging as they were.
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(NewCarActivity.this, responseModel.getMessage());
                        } else {
                            if (responseModel.data instanceof LikeGoodsItem) {//猜你喜欢
                                // A first load replaces the suggestions and a later load appends.
                                // A null or empty page adds nothing.
                                if (isFirst) {
                                    likeList.clear();
                                    if (((LikeGoodsItem) responseModel.data).getList() != null && ((LikeGoodsItem) responseModel.data).getList().size() != 0) {
                                        likeList.addAll(((LikeGoodsItem) responseModel.data).getList());
                                    }
                                } else {
                                    if (((LikeGoodsItem) responseModel.data).getList() != null && ((LikeGoodsItem) responseModel.data).getList().size() != 0) {
                                        likeList.addAll(((LikeGoodsItem) responseModel.data).getList());
                                    }
                                }
                                likeAdapter.notifyDataSetChanged();
                                // Paging stops when a page has no or an empty list or when the loaded
                                // count reaches the reported total. With a total of 23, the third page
                                // adds the last 3 items and stops paging.
                                if (((LikeGoodsItem) responseModel.data).getList() == null || ((LikeGoodsItem) responseModel.data).getList().size() == 0) {
                                    hasMore = false;
                                }
                                if (likeList.size() >= ((LikeGoodsItem) responseModel.data).getTotalCount()) {
                                    hasMore = false;
                                }
                                // pageNo advances after every suggestion reply, including the last
                                // one.
                                totalCount = ((LikeGoodsItem) responseModel.data).getTotalCount();
                                pageNo++;
                            } else if (responseModel.data instanceof CarGoodsItem) {
                                // Replaces the shown shop groups with the reply's and sets the
                                // coupon-rule click again, which opens WebView_NewActivity with
                                // AppConfig.url_yqgz.
                                cartData = (CarGoodsItem) responseModel.data;
                                cartList.clear();
                                cartList.addAll(((CarGoodsItem) responseModel.data).getList());
                                youhuiguize_res.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(App.getContext(), WebView_NewActivity.class);
                                        intent.putExtra("title", "用券规则");
                                        intent.putExtra("url", AppConfig.url_yqgz);
                                        startActivity(intent);
                                    }
                                });
                                cartAdapter.notifyDataSetChanged();
                                // Same empty and non-empty view switching as in addCartGoods.
                                if (cartData.getList() == null || cartData.getList().size() == 0) {
                                    lay_nodata_cart.setVisibility(View.VISIBLE);
                                    youhuiguize_res.setVisibility(View.GONE);
                                    mBottomBar.setVisibility(View.GONE);
                                    lay_GorW.setVisibility(View.GONE);
                                    mHintLayout.setVisibility(View.GONE);
                                    ll_set.setVisibility(View.GONE);
                                } else {
                                    lay_nodata_cart.setVisibility(View.GONE);
                                    lay_GorW.setVisibility(View.GONE);
                                    mBottomBar.setVisibility(View.VISIBLE);
                                    mHintLayout.setVisibility(View.VISIBLE);
                                    ll_set.setVisibility(View.VISIBLE);
                                }

                                selectedGoods.clear();
                                invalidGoods.clear();
                                totalAmount = "" + ((CarGoodsItem) responseModel.data).getTotaAmount();
                                collectCartGoods((CarGoodsItem) responseModel.data);
                                updateSummary((CarGoodsItem) responseModel.data);
                            }

                            hideDialog();
                        }

                    }
                });

    }

    // shops with id -2 hold the invalid goods; all others contribute their selected goods
    private void collectCartGoods(CarGoodsItem cartModel) {
        // Walks shop groups, then their promotion groups, then their goods rows, copying each row
        // into a new UUGoods. In ordinary groups only rows flagged selected are kept; in the -2
        // group every row is kept, selected or not. A cart id, count, sku id or price string that
        // does not parse throws NumberFormatException out of this method and leaves the lists
        // partly filled.
        for (int i = 0; i < cartModel.getList().size(); i++) {
            if (cartModel.getList().get(i).getShopId() != -2) {
                for (int j = 0; j < cartModel.getList().get(i).getList().size(); j++) {
                    for (int k = 0; k < cartModel.getList().get(i).getList().get(j).getList().size(); k++) {
                        CarGoodsItem.ListBeanX.ListBeanY.ListBean pendingCartGoods = cartModel.getList().get(i).getList().get(j).getList().get(k);
                        UUGoods uuGoods = new UUGoods();
                        uuGoods.GoodsId = pendingCartGoods.getGoodsID();
                        uuGoods.ImageUrl = pendingCartGoods.getImgUrl();
                        uuGoods.GoodsName = pendingCartGoods.getGoodsName();
                        uuGoods.SpecShowName = pendingCartGoods.getSpecShowName();
                        uuGoods.CartId = Long.parseLong(pendingCartGoods.getCartId());
                        uuGoods.CartNum = Long.parseLong(pendingCartGoods.getCartNum());
                        uuGoods.BuyPrice = Float.parseFloat(pendingCartGoods.getBuyPrice());
                        uuGoods.MarketPrice = Float.parseFloat(pendingCartGoods.getMarketPrice());
                        uuGoods.MemberPrice = Float.parseFloat(pendingCartGoods.getMemberPrice());
                        uuGoods.SKUID = Long.parseLong(pendingCartGoods.getSKUID());
                        if (pendingCartGoods.getIsSelected()) {
                            selectedGoods.add(uuGoods);
                        }
                    }
                }
            } else {
                for (int j = 0; j < cartModel.getList().get(i).getList().size(); j++) {
                    for (int k = 0; k < cartModel.getList().get(i).getList().get(j).getList().size(); k++) {
                        CarGoodsItem.ListBeanX.ListBeanY.ListBean pendingCartGoods = cartModel.getList().get(i).getList().get(j).getList().get(k);
                        UUGoods uuGoods = new UUGoods();
                        uuGoods.GoodsId = pendingCartGoods.getGoodsID();
                        uuGoods.ImageUrl = pendingCartGoods.getImgUrl();
                        uuGoods.GoodsName = pendingCartGoods.getGoodsName();
                        uuGoods.SpecShowName = pendingCartGoods.getSpecShowName();
                        uuGoods.CartId = Long.parseLong(pendingCartGoods.getCartId());
                        uuGoods.CartNum = Long.parseLong(pendingCartGoods.getCartNum());
                        uuGoods.BuyPrice = Float.parseFloat(pendingCartGoods.getBuyPrice());
                        uuGoods.MarketPrice = Float.parseFloat(pendingCartGoods.getMarketPrice());
                        uuGoods.MemberPrice = Float.parseFloat(pendingCartGoods.getMemberPrice());
                        uuGoods.SKUID = Long.parseLong(pendingCartGoods.getSKUID());
                        invalidGoods.add(uuGoods);
                    }
                }
            }

        }
    }

    /**
     * Redraws the bottom bars from one cart model: select-all icons, total, bonus points, the
     * selected count on three labels and the coupon tip bar. It also sets allSelected,
     * totalAmount, youDian and selectedNum, which the click handlers read later.
     */
    private void updateSummary(CarGoodsItem cartModel) {
        allSelected = cartModel.isIsAllSelected();
        if (allSelected) {
            selectAllImg.setImageResource(R.drawable.img_seleted_y);
            selectAll_img1.setImageResource(R.drawable.img_seleted_y);
        } else {
            selectAllImg.setImageResource(R.drawable.img_seleted_n);
            selectAll_img1.setImageResource(R.drawable.img_seleted_n);
        }
        totalAmount = cartModel.getTotaAmount();
        // The span covers the total from its decimal point to the end with a factor of 0.8f.
        totalPriceTv.setText(SpanUtils2.relativeSizeSpan(cartModel.getTotaAmount(), cartModel.getTotaAmount().indexOf("."), cartModel.getTotaAmount().length(), 0.8f));
        // getYouDian must be an integer string: "12" shows "+12" before the label, while a decimal
        // or empty value throws NumberFormatException.
        youDian = Integer.parseInt(cartModel.getYouDian());
        totalPriceTv_youdian.setText("+" + youDian + "优点");
        selectedNum = cartModel.getSelectedNum();
        tet_select_num.setText("全选(" + cartModel.getSelectedNum() + ")");
        tet_select_num1.setText("全选(" + cartModel.getSelectedNum() + ")");
        submitBtn.setText("结算(" + cartModel.getSelectedNum() + ")");
        // The tip bar shows only when coupons are enabled and the tip text is non-empty. Its click
        // handler is set again on each redraw.
        if (cartModel.isIsCouponEnable()) {
            if (TextUtils.isEmpty(cartModel.getCouponTips())) {
                lay_app_reduce.setVisibility(View.GONE);
            } else {
                lay_app_reduce.setVisibility(View.VISIBLE);
                tet_bottom_tips.setText(cartModel.getCouponTips());
                RxHelper.debounceClick(lay_app_reduce, new BackgroundTask() {
                    @Override
                    public void doInBackground() {
                        Navigator.openMainActivity("-1");
                    }
                });
            }
        } else {
            lay_app_reduce.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches a shop's coupon activities and shows them in the promotion popup, wrapped as the
     * only entry of a one-item list with PType 3 and an empty tip. A code other than 1 shows the
     * server's message; errors are only printed.
     */
    private void loadCoupons(String shopId) {
        ServiceFactory.getMessageApi().getCouponActivityList(shopId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(Object entityResponseModel) {
                        handleResponse((ResponseModel<List<CouponActivityLitBean>>) entityResponseModel);
                    }

                    public void handleResponse(ResponseModel<List<CouponActivityLitBean>> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {

                            List<PromotionListBean> list = new ArrayList<>();
                            PromotionListBean promotionListBean = new PromotionListBean();
                            promotionListBean.PType = 3;
                            promotionListBean.Tips = "";
                            List<CouponActivityLitBean> couponList = new ArrayList<>();
                            couponList.addAll(responseModel.data);
                            promotionListBean.CouponActivityLit = couponList;
                            list.add(promotionListBean);
                            showPromotionPopup(list);
                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }


                    }
                });

    }

    /**
     * Builds a full-width bottom popup listing the promotions through PromotionAdapter. The window
     * is dimmed to alpha 0.3 while it shows and set back to 1 in the dismiss listener, so any path
     * that closes the popup restores it. The OK text, the title and the popup background each
     * close it, and coupon taps go to receiveCoupon with the row views to restyle.
     */
    private void showPromotionPopup(List<PromotionListBean> list) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_label_goods_pup, null);
        TextView tet_ok = (TextView) contentView.findViewById(R.id.tet_ok);
        TextView tet_title = (TextView) contentView.findViewById(R.id.tet_title);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rec_label);
        promotionPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        promotionPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        promotionPopup.setOutsideTouchable(true);
        promotionPopup.setAnimationStyle(R.style.mypopwindow_anim_style);

        tet_title.setText("优惠");

        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_shop_goods_newdetail, null);
        promotionPopup.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().setAttributes(params);

        promotionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PromotionAdapter promotionAdapter = new PromotionAdapter(NewCarActivity.this, list);
        recyclerView.setAdapter(promotionAdapter);
        promotionAdapter.notifyDataSetChanged();
        tet_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promotionPopup.dismiss();
            }
        });
        tet_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promotionPopup.dismiss();
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPromotionPopup();
            }
        });
        promotionAdapter.setCouponClickListener(new PromotionAdapter.CouponClickListener() {
            @Override
            public void onCouponClick(String promotionId, LinearLayout layout, ImageView imageView, TextView textView) {
                receiveCoupon(promotionId, layout, imageView, textView);
            }
        });

    }

    /**
     * Closes the popup only while it is showing and drops the reference, so a second call does
     * nothing.
     */
    private void dismissPromotionPopup() {
        if (null != promotionPopup && promotionPopup.isShowing()) {
            promotionPopup.dismiss();
            promotionPopup = null;

        }
    }

    /**
     * Claims one coupon. On a code of 1 it shows a toast and, only when the reply's data is false,
     * restyles the tapped row: received background, image shown, text hidden. Any other code shows
     * the server's message; errors are only printed.
     */
    private void receiveCoupon(String promotionId,
                               LinearLayout layout,
                               ImageView imageView,
                               TextView textView) {
        ServiceFactory.getMessageApi().receiveCoupon(promotionId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(Object entityResponseModel) {
                        handleResponse((ResponseModel<Boolean>) entityResponseModel);
                    }

                    public void handleResponse(ResponseModel<Boolean> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            ToastUtils.showToast(App.getContext(), "领取成功");
                            if (!responseModel.data) {
                                layout.setBackgroundResource(R.drawable.img_goodsconpun_hasget);
                                imageView.setVisibility(View.VISIBLE);
                                textView.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }
                    }
                });

    }

    /**
     * Replaces swipeMenuCreator with one that puts two items on the right of each row, the
     * favourites item first and delete second. The menu click listener in
     * CarGoodsItemViewProvider1 relies on this order, reading menu position 0 as favourites and 1
     * as delete.
     */
    protected void initSwipeMenu() {
        swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu,
                          int position) {
                SwipeMenuItem addItem = new SwipeMenuItem(NewCarActivity.this)
                        .setText(getResources().getString(R.string.tettoAddCollected))
                        .setTextColor(getResources().getColor(R.color.white))
                        .setBackgroundColor(getResources().getColor(R.color.yellow_new))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWeight(0);
                rightMenu.addMenuItem(addItem);
                SwipeMenuItem deleteItem = new SwipeMenuItem(NewCarActivity.this)
                        .setText("删除").setTextColor(getResources().getColor(R.color.white))
                        .setBackgroundColor(getResources().getColor(R.color.bg_red3))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWeight(0);
                rightMenu.addMenuItem(deleteItem);

            }
        };
    }

    /**
     * Sends one row's new check state, "1" or "0". On success it redraws the bottom bars and adds
     * or removes selectGoods in selectedGoods through contains and remove, which compare with
     * UUGoods.equals. The cart list is not rebuilt, so the row keeps the state just set. Failures
     * show a toast and leave selectedGoods as it was.
     */
    void setItemChecked(String userId, String cartId, String isSelected, UUGoods selectGoods) {
        showDialog();
        rx.Observable<ResponseModel<CarGoodsItem>> observable = cartApi.selectCart(userId, cartId, isSelected);
        if (observable == null) {
            return;
        }
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object responseModel) {
                        handleResponse((ResponseModel<CarGoodsItem>) responseModel);
                    }

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    public void handleResponse(ResponseModel<CarGoodsItem> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            updateSummary(responseModel.data);
                            if (isSelected.equals("0")) {
                                if (selectedGoods.contains(selectGoods)) {
                                    selectedGoods.remove(selectGoods);
                                }
                            } else {
                                if (!selectedGoods.contains(selectGoods)) {
                                    selectedGoods.add(selectGoods);
                                }
                            }
                        } else {

                            ToastUtils.showToast(NewCarActivity.this, responseModel.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(NewCarActivity.this, "加载出错了");
                    }
                });

    }

    /**
     * Sends the select-all status "1" or "0" and, on success, rebuilds the cart list, the selected
     * and invalid lists and the bottom bars from the cart in the reply. Other codes show the
     * server's message.
     */
    private void selectAllCart(String userId, String status) {
        showDialog();
        rx.Observable<ResponseModel<CarGoodsItem>> observable = cartApi.selectAllCart(userId, status);
        if (observable == null) {
            return;
        }
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {

                        hideDialog();
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(NewCarActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(Object responseModel) {
                        handleResponse((ResponseModel<CarGoodsItem>) responseModel);
                    }

                    public void handleResponse(ResponseModel<CarGoodsItem> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            cartList.clear();
                            cartList.addAll(responseModel.data.getList());
                            cartAdapter.notifyDataSetChanged();

                            selectedGoods.clear();
                            invalidGoods.clear();
                            collectCartGoods(responseModel.data);
                            updateSummary(responseModel.data);
                            hideDialog();
                        } else {

                            ToastUtils.showToast(NewCarActivity.this, responseModel.getMessage());
                        }
                    }


                });

    }

    /**
     * Deletes one cart row, from a row's delete button or the swipe menu, and redraws from the
     * reply. updateSummary runs first. If the returned cart is empty, loadCart(true) reloads the
     * page so the empty-state views are shown; otherwise the adapters are recreated and refilled.
     * The selected and invalid lists are rebuilt in both cases.
     */
    private void deleteCartItem(String userId, String cartId) {
        showDialog();
        rx.Observable<ResponseModel<CarGoodsItem>> observable = cartApi.deleteCart(userId, cartId);
        if (observable == null) {
            return;
        }
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object responseModel) {
                        handleResponse((ResponseModel<CarGoodsItem>) responseModel);
                    }

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    public void handleResponse(ResponseModel<CarGoodsItem> responseModel) {
                        hideDialog();
                        if (responseModel.getCodeStatus() == 1) {
                            updateSummary(responseModel.data);
                            // This fill serves the emptiness test; the non-empty branch swaps in a
                            // new cartList through resetCartAdapter and fills that one.
                            cartList.clear();
                            cartList.addAll(responseModel.data.getList());
                            if (cartList.size() == 0) {
                                loadCart(true);
                            } else {
                                resetCartAdapter();
                                cartList.clear();
                                cartList.addAll(responseModel.data.getList());
                                if (goodsProvider != null && goodsProvider.adapter != null) {
                                    goodsProvider.adapter.notifyDataSetChanged();
                                }
                                cartAdapter.notifyDataSetChanged();
                            }

                            selectedGoods.clear();
                            invalidGoods.clear();
                            collectCartGoods(responseModel.data);
                        } else {
                            ToastUtils.showToast(NewCarActivity.this, responseModel.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        hideDialog();
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(NewCarActivity.this, "加载出错了");
                    }
                });


    }

    /**
     * Same flow as deleteCartItem for a comma-joined list of cart ids from the manage bar, the
     * invalid-goods group or the clear-out dialog.
     */
    private void removeCartItems(String userId, String cartIds) {
        showDialog();
        rx.Observable<ResponseModel<CarGoodsItem>> observable = cartApi.deleteCart(userId, cartIds);
        if (observable == null) {
            return;
        }
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object responseModel) {
                        handleResponse((ResponseModel<CarGoodsItem>) responseModel);
                    }

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    public void handleResponse(ResponseModel<CarGoodsItem> responseModel) {
                        hideDialog();
                        if (responseModel.getCodeStatus() == 1) {
                            updateSummary(responseModel.data);
                            cartList.clear();
                            cartList.addAll(responseModel.data.getList());
                            if (cartList.size() == 0) {
                                loadCart(true);
                            } else {
                                resetCartAdapter();
                                cartList.clear();
                                cartList.addAll(responseModel.data.getList());
                                if (goodsProvider != null && goodsProvider.adapter != null) {
                                    goodsProvider.adapter.notifyDataSetChanged();
                                }
                                cartAdapter.notifyDataSetChanged();
                            }

                            selectedGoods.clear();
                            invalidGoods.clear();
                            collectCartGoods(responseModel.data);
                        } else {
                            ToastUtils.showToast(NewCarActivity.this, responseModel.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        hideDialog();
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(NewCarActivity.this, "加载出错了");
                    }
                });

    }

    /**
     * Sends a new quantity for one cart row. On success it redraws the bottom bars and then
     * reloads the cart and the first suggestion page through loadCart(true), which shows the
     * loading dialog. No dialog is shown before this request itself.
     */
    void updateCartNum(String userId, String cartId, String goodsNum) {
        rx.Observable<ResponseModel<CarGoodsItem>> observable = cartApi.changeCartNum(userId, cartId, goodsNum);
        if (observable == null) {
            return;
        }
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object responseModel) {
                        handleResponse((ResponseModel<CarGoodsItem>) responseModel);
                    }

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    public void handleResponse(ResponseModel<CarGoodsItem> responseModel) {
                        hideDialog();
                        if (responseModel.getCodeStatus() == 1) {
                            updateSummary(responseModel.data);
                            cartList.clear();
                            cartList.addAll(responseModel.data.getList());
                            // The full reload rebinds every row, so each row's quantity counter
                            // restarts from the server's count.
                            loadCart(true);
                        } else {

                            ToastUtils.showToast(NewCarActivity.this, responseModel.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        hideDialog();
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(NewCarActivity.this, "加载出错了");
                    }
                });
    }

    /**
     * Binder of the current cartAdapter. resetCartAdapter replaces it, and its adapter field
     * points to the inner adapter of whichever shop row bound last.
     */
    private CarGoodsItemViewProvider goodsProvider;

    /**
     * Binds one shop group: the shop header or the invalid-goods header, handlers for the shop
     * name, coupons, favouriting and clearing invalid goods, and an inner list of promotion groups
     * with its own adapter.
     */
    @SuppressLint("RestrictedApi")
    public class CarGoodsItemViewProvider extends me.drakeet.multitype.ItemViewBinder {
        /**
         * Overwritten on every bind, so after several shop rows bind it holds only the last one's
         * inner adapter.
         */
        public me.drakeet.multitype.MultiTypeAdapter adapter;

        @Override
        protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
            bindViewHolder((ViewHolder) holder, (CarGoodsItem.ListBeanX) item);
        }

        @Override
        @NonNull
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return createViewHolder(inflater, parent);
        }

        @NonNull
        protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            View root = inflater.inflate(R.layout.item_car_title_goods_first, parent, false);
            return new ViewHolder(root);
        }

        @SuppressLint("SetTextI18n")
        protected void bindViewHolder(@NonNull ViewHolder holder, @NonNull final CarGoodsItem.ListBeanX shop) {
            // Group -2 shows the invalid header with the goods count of its first promotion group,
            // so 3 goods there show a count of 3. This reads index 0, so that group needs at least
            // one promotion group.
            if (shop.getShopId() == -2) {
                holder.rel_cartshop.setVisibility(View.GONE);
                holder.lay_cartshixiao.setVisibility(View.VISIBLE);
                int num = shop.getList().get(0).getList().size();
                holder.tet_cartshixiao_num.setText("失效商品" + num + "件");
            } else {
                holder.rel_cartshop.setVisibility(View.VISIBLE);
                holder.lay_cartshixiao.setVisibility(View.GONE);
                holder.tet_cartshopname.setText(shop.getShopName());
                if (shop.isCouponEnable()) {
                    holder.tet_cart_getshopquan.setVisibility(View.VISIBLE);
                } else {
                    holder.tet_cart_getshopquan.setVisibility(View.GONE);
                }
            }
            // Shop id 0 opens the main activity with "-1"; other ids pass the shop id as text.
            RxHelper.debounceClick(holder.tet_cartshopname, new BackgroundTask() {
                @Override
                public void doInBackground() {
                    if (shop.getShopId() == 0) {
                        Navigator.openMainActivity("-1");
                    } else {
                        Navigator.openMainActivity(shop.getShopId() + "");
                    }
                }
            });
            RxHelper.debounceClick(holder.tet_cart_getshopquan, new BackgroundTask() {
                @Override
                public void doInBackground() {
                    loadCoupons(shop.getShopId() + "");
                }
            });
            // Favourites every goods in the shared invalid list at once, whichever shop row the
            // tap came from; nothing is sent when that list is empty.
            RxHelper.debounceClick(holder.tet_to_addsave, new BackgroundTask() {
                @Override
                public void doInBackground() {
                    if (invalidGoods.size() > 0) {
                        String goodsIds = "";
                        for (int i = 0; i < invalidGoods.size(); i++) {
                            goodsIds += invalidGoods.get(i).GoodsId + ",";
                        }
                        addGoodsToFavorites(goodsIds.substring(0, goodsIds.length() - 1));
                    }
                }
            });
            // Clears every invalid row by cart id after the prompt, with the ids joined and
            // trimmed as in the manage bar.
            RxHelper.debounceClick(holder.tet_removegoods, new BackgroundTask() {
                @Override
                public void doInBackground() {
                    if (invalidGoods.size() == 0) {
                        ToastUtils.showToast(NewCarActivity.this, "主人，您暂时没有需要清理的宝贝！");
                    } else {
                        String cartIds = "";
                        for (int i = 0; i < invalidGoods.size(); i++) {
                            cartIds += invalidGoods.get(i).CartId + ",";
                        }
                        WarnPopup warnPopup = new WarnPopup(NewCarActivity.this, "温馨提示", "确定清空失效宝贝吗？");
                        warnPopup.cancelView.setText("取消");
                        warnPopup.confirmView.setTextColor(Color.parseColor("#333333"));
                        warnPopup.confirmView.setBackgroundResource(R.drawable.shape_yellow3_5);
                        warnPopup.confirmView.setText("确定");
                        String finalCartIds = cartIds;
                        warnPopup.setListener(new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                warnPopup.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                removeCartItems(App.getInstance().getCurrentUserId(), finalCartIds.substring(0, finalCartIds.length() - 1));
                                warnPopup.dismiss();
                            }
                        });
                    }
                }
            });
            // A new layout manager and adapter are set on each bind, so a recycled holder shows
            // the groups of the shop now bound. The inner binder gets the shop id to tell the -2
            // group from ordinary ones.
            holder.reccartlist.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            adapter = new me.drakeet.multitype.MultiTypeAdapter(shop.getList());
            adapter.register(CarGoodsItem.ListBeanX.ListBeanY.class, new CarGoodsItemViewProvider1(shop.getShopId()));
            holder.reccartlist.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.rel_cartshop)
            RelativeLayout rel_cartshop;
            @BindView(R.id.tet_cartshopname)
            TextView tet_cartshopname;
            @BindView(R.id.tet_cart_getshopquan)
            TextView tet_cart_getshopquan;
            @BindView(R.id.lay_cartshixiao)
            LinearLayout lay_cartshixiao;
            @BindView(R.id.tet_cartshixiao_num)
            TextView tet_cartshixiao_num;
            @BindView(R.id.tet_to_addsave)
            TextView tet_to_addsave;
            @BindView(R.id.tet_removegoods)
            TextView tet_removegoods;
            @BindView(R.id.reccartlist)
            RecyclerView reccartlist;

            public ViewHolder(View view) {
                super(view);
                // ButterKnife.bind fills the annotated fields from the inflated row before the
                // holder is used.
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Binds one promotion group of a shop: an optional header with its label, tip and link, and a
     * swipeable list of goods rows. The shop id given at construction decides the header's
     * visibility and where its link leads.
     */
    public class CarGoodsItemViewProvider1 extends me.drakeet.multitype.ItemViewBinder {
        public me.drakeet.multitype.MultiTypeAdapter adapter;
        private int shopId;

        @Override
        protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
            bindViewHolder((ViewHolder) holder, (CarGoodsItem.ListBeanX.ListBeanY) item);
        }

        @Override
        @NonNull
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return createViewHolder(inflater, parent);
        }

        public CarGoodsItemViewProvider1(int shopId) {
            this.shopId = shopId;
        }

        @NonNull
        protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            View root = inflater.inflate(R.layout.item_car_title_goods, parent, false);
            return new ViewHolder(root);
        }

        @SuppressLint("SetTextI18n")
        protected void bindViewHolder(@NonNull ViewHolder holder, @NonNull final CarGoodsItem.ListBeanX.ListBeanY promotion) {
            // Type "0" hides the header; any other type shows it except in shop -2. Types "6" and
            // "9" get their own labels and every other non-empty type a shared one.
            if (promotion.getPromotionType().equals("0")) {
                holder.lay_fenlei.setVisibility(View.GONE);
            } else {
                if (shopId == -2) {
                    holder.lay_fenlei.setVisibility(View.GONE);
                } else {
                    holder.lay_fenlei.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(promotion.getPromotionType())) {
                    if (promotion.getPromotionType().equals("6")) {
                        holder.promotion_type.setText("满减");
                    } else if (promotion.getPromotionType().equals("9")) {
                        holder.promotion_type.setText("N元任选");
                    } else {
                        holder.promotion_type.setText("其他活动");
                    }
                }
                holder.promotion_content.setText(promotion.getPromotionTips());
                // A positive promotion id with isReach 0 picks the first link text; any other
                // combination picks the second.
                if (promotion.getPromotionID() > 0 && promotion.getIsReach() == 0) {
                    holder.tet_gg_or_cd.setText("去凑单 >");
                } else {
                    holder.tet_gg_or_cd.setText("再逛逛 >");
                }
                RxHelper.debounceClick(holder.tet_gg_or_cd, new BackgroundTask() {
                    @Override
                    public void doInBackground() {
                        // In shop 0, type "9" opens HotActivity with data 3 and other types open
                        // the main activity with "-1". In other shops the main activity gets the
                        // shop id.
                        if (shopId == 0) {
                            if (promotion.getPromotionType().equals("9")) {
                                Intent i = new Intent(NewCarActivity.this, HotActivity.class);
                                i.putExtra("data", 3);
                                startActivity(i);
                            } else {
                                Navigator.openMainActivity("-1");
                            }
                        } else {
                            Navigator.openMainActivity(shopId + "");
                        }
                    }
                });
            }
            // swipeMenuCreator is rebuilt on every bind, but the creator and the menu listener are
            // set only while the list has no adapter yet, which is the holder's first bind; later
            // binds keep the ones set then.
            initSwipeMenu();
            if (holder.goodsList.getOriginAdapter() == null) {
                holder.goodsList.setSwipeMenuCreator(swipeMenuCreator);
            }
            SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
                @Override
                public void onItemClick(com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge bridge) {
                    bridge.closeMenu();
                    bridge.getDirection();
                    // The adapter position indexes promotion.getList(), the goods of this group.
                    // Menu position 0 favourites that goods and 1 deletes its cart row, following
                    // the order in initSwipeMenu.
                    int adapterPosition = bridge.getAdapterPosition();
                    int menuPosition = bridge.getPosition();
                    if (menuPosition == 0) {
                        addGoodsToFavorites(promotion.getList().get(adapterPosition).getGoodsID() + "");
                    } else if (1 == menuPosition) {
                        deleteCartItem(App.getInstance().getCurrentUserId(), promotion.getList().get(adapterPosition).getCartId() + "");
                    }
                }
            };
            if (holder.goodsList.getOriginAdapter() == null) {
                holder.goodsList.setSwipeMenuItemClickListener(mMenuItemClickListener);
            }
            holder.goodsList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            List<CarGoodsItem.ListBeanX.ListBeanY.ListBean> ls = promotion.getList();
            // Each goods binder gets this group's promotion type and id as text; type "-1" makes
            // its rows use the invalid layout.
            adapter = new me.drakeet.multitype.MultiTypeAdapter(ls);
            adapter.register(CarGoodsItem.ListBeanX.ListBeanY.ListBean.class, new CarGoodsInfoViewProvider(promotion.getPromotionType(), promotion.getPromotionID() + ""));
            holder.goodsList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.lay_fenlei)
            LinearLayout lay_fenlei;
            @BindView(R.id.tv_promotion_type)
            TextView promotion_type;
            @BindView(R.id.tv_promotion_content)
            TextView promotion_content;
            @BindView(R.id.tet_gg_or_cd)
            TextView tet_gg_or_cd;
            @BindView(R.id.goodsList)
            SwipeMenuRecyclerView goodsList;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Binds one goods row: image, name, spec, prices, quantity controls, check box and the edit,
     * delete, favourite and similar-goods actions. The promotion type chooses between the normal
     * and the invalid layout, and the promotion id is passed to the spec popup.
     */
    public class CarGoodsInfoViewProvider extends me.drakeet.multitype.ItemViewBinder {
        List<CarGoodsItem.ListBeanX.ListBeanY.ListBean> goodsItems = new ArrayList<>();
        private String promotionType;
        private String promotionId;

        @Override
        protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
            bindViewHolder((CartGoodsViewHolder) holder, (CarGoodsItem.ListBeanX.ListBeanY.ListBean) item);
        }

        @Override
        @NonNull
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return createViewHolder(inflater, parent);
        }

        public CarGoodsInfoViewProvider(String promotionType, String promotionId) {
            this.promotionType = promotionType;
            this.promotionId = promotionId;
        }

        @NonNull
        protected CartGoodsViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            View root = inflater.inflate(R.layout.item_car_goods_info, parent, false);
            return new CartGoodsViewHolder(root);
        }

        protected void bindViewHolder(@NonNull CartGoodsViewHolder holder, @NonNull final CarGoodsItem.ListBeanX.ListBeanY.ListBean bean) {
            this.goodsItems.add(bean);
            // Held in a one-element array so both button listeners change one shared count. A cart
            // count that does not parse leaves it at 0.
            final int[] quantity = {0};
            try {
                quantity[0] = Integer.parseInt(bean.getCartNum());
            } catch (NumberFormatException e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
            if (bean.getImgUrl() != null) {
                Glide.with(holder.itemView.getContext())
                        .load(CommonUtils.to400ImageUrl(bean.getImgUrl()))
                        .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new RoundedCornersTransformation(NewCarActivity.this.context, 10, 0, RoundedCornersTransformation.CornerType.ALL)})
                        .placeholder(R.drawable.ic_jiazai)
                        .error(R.drawable.ic_jiazai)
                        .into(holder.goodsImage);
            }
            holder.goodsName.setText(bean.getGoodsName());

            holder.goodsTitle.setText("规格:" + bean.getSpecShowName());
            // getIsDistributor() == 1 shows the member price as the struck-through price; other
            // users see the market price. The buy price is split at the dot into whole and
            // two-digit parts, so "128.50" shows "128" and ".50"; a price without a dot or with
            // fewer than two decimals throws here.
            if (App.getInstance().getIsDistributor() == 1) {
                holder.goodsSprice.setText(bean.getBuyPrice().split("[.]")[0]);
                holder.goodsSpriceX.setText("." + bean.getBuyPrice().split("[.]")[1].substring(0, 2));
                holder.goodsScSprice.setText("¥" + bean.getMemberPrice().split("[.]")[0] + "." + bean.getMemberPrice().split("[.]")[1].substring(0, 2));
            } else {
                holder.goodsSprice.setText(bean.getBuyPrice().split("[.]")[0]);
                holder.goodsSpriceX.setText("." + bean.getBuyPrice().split("[.]")[1].substring(0, 2));
                holder.goodsScSprice.setText("¥" + bean.getMarketPrice());
            }
            holder.goodsScSprice.setPaintFlags(holder.goodsScSprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.carGoodsNum.setText(quantity[0] + "");
            // A stock count of 0 shows the stock text and hides the plus and minus controls, so
            // that row's quantity cannot be changed here.
            if (Integer.parseInt(bean.getGoodsNum()) == 0) {
                holder.stockText.setVisibility(View.VISIBLE);
                holder.plusMinusLayout.setVisibility(View.GONE);
            } else {
                holder.goodsMinusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count stops at 1: at 1 a toast shows and nothing is sent, while at 3
                        // the minus sends 2. Each tap sends the new count at once, and the reload
                        // that follows rebinds the row with the server's count.
                        if (quantity[0] == 1) {
                            ToastUtils.showToast(App.getContext(), "该宝贝不能减少了呦~");
                            return;
                        }
                        quantity[0] = quantity[0] - 1;
                        updateCartNum(App.getInstance().getCurrentUserId(), bean.getCartId(), quantity[0] + "");

                    }
                });
                holder.goodsPlusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quantity[0] = quantity[0] + 1;
                        updateCartNum(App.getInstance().getCurrentUserId(), bean.getCartId(), quantity[0] + "");
                    }
                });
            }
            // Type "-1" shows the invalid layout: no check box, no edit, quantity or bottom
            // controls, and the invalid label and layout visible. Every other type shows the
            // normal layout with the check box set from the row's selected flag.
            if (promotionType.equals("-1")) {
                holder.itemCheck.setChecked(false);
                holder.itemCheck.setVisibility(View.GONE);
                holder.editCartLayout.setVisibility(View.GONE);
                holder.bottomLayout.setVisibility(View.GONE);
                holder.itemContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.invalidText.setVisibility(View.VISIBLE);
                holder.numLayout.setVisibility(View.GONE);
                holder.invalidLayout.setVisibility(View.VISIBLE);
                holder.goodsTitle.setVisibility(View.GONE);
            } else {
                holder.bottomLayout.setVisibility(View.VISIBLE);
                holder.goodsTitle.setVisibility(View.VISIBLE);
                holder.invalidLayout.setVisibility(View.GONE);
                holder.numLayout.setVisibility(View.VISIBLE);
                holder.invalidText.setVisibility(View.GONE);
                holder.itemContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.editCartLayout.setVisibility(View.GONE);
                holder.itemCheck.setChecked(bean.getIsSelected());
                holder.itemCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Unchecking resets both select-all icons and allSelected at once, before
                        // the server answers; checking leaves them to the next updateSummary. The
                        // row is copied into a UUGoods the same way collectCartGoods does and sent
                        // through setItemChecked with "0" or "1".
                        if (!isChecked) {
                            selectAllImg.setImageResource(R.drawable.img_seleted_n);
                            selectAll_img1.setImageResource(R.drawable.img_seleted_n);
                            allSelected = false;
                        }
                        UUGoods uuGoods = new UUGoods();
                        uuGoods.GoodsId = bean.getGoodsID();
                        uuGoods.ImageUrl = bean.getImgUrl();
                        uuGoods.GoodsName = bean.getGoodsName();
                        uuGoods.SpecShowName = bean.getSpecShowName();
                        uuGoods.CartId = Long.parseLong(bean.getCartId());
                        uuGoods.CartNum = Long.parseLong(bean.getCartNum());
                        uuGoods.BuyPrice = Float.parseFloat(bean.getBuyPrice());
                        uuGoods.MarketPrice = Float.parseFloat(bean.getMarketPrice());
                        uuGoods.MemberPrice = Float.parseFloat(bean.getMemberPrice());
                        uuGoods.SKUID = Long.parseLong(bean.getSKUID());
                        if (!isChecked) {
                            setItemChecked(App.getInstance().getCurrentUserId(), bean.getCartId(), "0", uuGoods);
                        } else {
                            setItemChecked(App.getInstance().getCurrentUserId(), bean.getCartId(), "1", uuGoods);
                        }
                    }
                });
                holder.itemDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteCartItem(App.getInstance().getCurrentUserId(), bean.getCartId());
                    }
                });
                holder.followText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addGoodsToFavorites(bean.getGoodsID());
                    }
                });
                RxHelper.debounceClick(holder.editCartLayout, new BackgroundTask() {
                    @Override
                    public void doInBackground() {
                        // The popup's result carries only a sku id and a count, so the cart row
                        // being edited is kept in editingCartId for updateCartSpec. The popup
                        // starts with the row's current count when one is set.
                        editingCartId = bean.getCartId();
                        GoodsSpecPopupWindow popupWindow = new GoodsSpecPopupWindow(NewCarActivity.this, bean.getGoodsID() + "", promotionId);
                        popupWindow.setmType(6);
                        if (!TextUtils.isEmpty(bean.getCartNum())) {
                            popupWindow.setmNum(Long.parseLong(bean.getCartNum()));
                        }
                        popupWindow.mBtnBuy.setVisibility(View.GONE);
                        popupWindow.mBtnToCart.setText("确定");
                        popupWindow.mBtnToCart.setBackgroundColor(Color.parseColor("#FFA019"));
                        popupWindow.setmPupDismissListener(new TextClickListener() {
                            @Override
                            public void onTextClick(View view, String msg) {
                                if (!TextUtils.isEmpty(msg) && msg.contains(",")) {
                                    // The result arrives as "skuId,count": "7,2" moves the row to
                                    // sku 7 with count 2. A message without a comma only closes
                                    // the popup.
                                    updateCartSpec(msg.split(",")[0], msg.split(",")[1]);
                                }
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                            }

                            @Override
                            public void onTextLongClick(View view, String pos) {

                            }
                        });
                    }
                });
                RxHelper.debounceClick(holder.goodsTitle, new BackgroundTask() {
                    @Override
                    public void doInBackground() {
                        // Same popup and result handling as the edit control, opened by tapping
                        // the spec line.
                        editingCartId = bean.getCartId();
                        GoodsSpecPopupWindow popupWindow = new GoodsSpecPopupWindow(NewCarActivity.this, bean.getGoodsID() + "", promotionId);
                        popupWindow.setmType(6);
                        if (!TextUtils.isEmpty(bean.getCartNum())) {
                            popupWindow.setmNum(Long.parseLong(bean.getCartNum()));
                        }
                        popupWindow.mBtnBuy.setVisibility(View.GONE);
                        popupWindow.mBtnToCart.setText("确定");
                        popupWindow.mBtnToCart.setBackgroundColor(Color.parseColor("#FFA019"));
                        popupWindow.setmPupDismissListener(new TextClickListener() {
                            @Override
                            public void onTextClick(View view, String msg) {
                                if (!TextUtils.isEmpty(msg) && msg.contains(",")) {
                                    updateCartSpec(msg.split(",")[0], msg.split(",")[1]);
                                }
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                            }

                            @Override
                            public void onTextLongClick(View view, String pos) {

                            }
                        });
                    }
                });

            }
            // The favourite and similar-goods links are set for rows of both layouts.
            holder.toFollowText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addGoodsToFavorites(bean.getGoodsID());
                }
            });
            holder.toSameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NewCarActivity.this, SearchAllGoodsActivity.class);
                    if (null != bean.getGoodsName()) {
                        // Names longer than 7 characters are cut to 7 before "..." is added, and
                        // shorter ones get "..." as they are: "ABCDEFGHIJ" becomes "ABCDEFG...". A
                        // null name sends no keyword.
                        if (bean.getGoodsName().length() > 7) {
                            intent.putExtra("keyWord", bean.getGoodsName().substring(0, 7) + "...");
                        } else {
                            intent.putExtra("keyWord", bean.getGoodsName() + "...");
                        }
                    }
                    intent.putExtra("classId", "");
                    startActivity(intent);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only the goods id is filled in before opening the detail screen.
                    UUGoods uuGoods = new UUGoods();
                    uuGoods.GoodsId = bean.getGoodsID();
                    Navigator.openGoodsDetail(uuGoods);
                }
            });
        }
    }


    /**
     * Moves the cart row in editingCartId to another sku and count, then rebuilds the cart list,
     * the selected and invalid lists and the bottom bars from the reply. A code other than 1 shows
     * the server's message; errors are only printed.
     */
    public void updateCartSpec(String skuId, String goodsNum) {
        showDialog();
        cartService.modifyCartSkuid(App.getInstance().getCurrentUserId(), editingCartId, skuId, goodsNum)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        hideDialog();
                    }

                    @Override
                    public void onNext(Object entityResponseModel) {
                        handleResponse((ResponseModel<CarGoodsItem>) entityResponseModel);
                    }

                    public void handleResponse(ResponseModel<CarGoodsItem> responseModel) {
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(NewCarActivity.this, responseModel.getMessage());
                        } else {
                            cartList.clear();
                            cartList.addAll(responseModel.data.getList());
                            selectedGoods.clear();
                            invalidGoods.clear();
                            collectCartGoods(responseModel.data);
                            updateSummary(responseModel.data);
                            cartAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    private String[] couponLabels = {"再买", "元立减"};

    /**
     * Cart id of the row whose spec popup was opened last; set by the edit and spec taps and read
     * by updateCartSpec.
     */
    private String editingCartId = "";

    /**
     * Rebuilt by initSwipeMenu during each promotion-group bind.
     */
    private SwipeMenuCreator swipeMenuCreator;
    @BindView(R.id.totalPriceTv_youdian)
    TextView totalPriceTv_youdian;
    private PopupWindow promotionPopup;

    /**
     * Bonus points and total from the last cart reply, set in updateSummary. totalAmount may
     * contain commas, which the submit handler strips before parsing.
     */
    static int youDian;
    static String totalAmount;
    /**
     * Clear-out candidates split by months type, emptied and refilled on each successful
     * showCartClearDialog reply.
     */
    private List<CartClearBean> clearListThreeMonth = new ArrayList<>();
    private List<CartClearBean> clearListTwoMonth = new ArrayList<>();
    private List<CartClearBean> clearListOneMonth = new ArrayList<>();

    /**
     * Fetches cart goods offered for clearing and shows CustomCartClearDialog with them split into
     * three lists by months type 3, 2 and 1; entries of any other type are dropped. When the reply
     * has no entries, or all three lists end up empty, only a toast shows. The dialog cancels
     * itself and reports type 1 to favourite or type 2 to remove the comma list it passes.
     */
    public void showCartClearDialog() {
        showDialog();
        cartService.getMonthAgoCartGoods(App.getInstance().getCurrentUserId(), "0").subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        hideDialog();
                    }

                    @Override
                    public void onNext(Object entityResponseModel) {
                        handleResponse((ResponseModel<List<CartClearBean>>) entityResponseModel);
                    }

                    public void handleResponse(ResponseModel<List<CartClearBean>> responseModel) {
                        hideDialog();
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(NewCarActivity.this, responseModel.getMessage());
                        } else {
                            clearListThreeMonth.clear();
                            clearListTwoMonth.clear();
                            clearListOneMonth.clear();
                            if (null != responseModel.data && responseModel.data.size() != 0) {
                                for (int i = 0; i < responseModel.data.size(); i++) {
                                    if (responseModel.data.get(i).getMonthsType() == 3) {
                                        clearListThreeMonth.add(responseModel.data.get(i));
                                    } else if (responseModel.data.get(i).getMonthsType() == 2) {
                                        clearListTwoMonth.add(responseModel.data.get(i));
                                    } else if (responseModel.data.get(i).getMonthsType() == 1) {
                                        clearListOneMonth.add(responseModel.data.get(i));
                                    }
                                }
                                if (clearListThreeMonth.size() != 0 || clearListTwoMonth.size() != 0 || clearListOneMonth.size() != 0) {
                                    CustomCartClearDialog dialog = new CustomCartClearDialog(NewCarActivity.this, R.style.dialog, clearListThreeMonth, clearListTwoMonth, clearListOneMonth, new CustomCartClearDialog.OnClearActionListener() {
                                        @Override
                                        public void onAction(Dialog dialog, int type, String cartIds) {
                                            dialog.cancel();
                                            if (type == 1) {
                                                addGoodsToFavorites(cartIds);
                                            } else if (type == 2) {
                                                removeCartItems(App.getInstance().getCurrentUserId(), cartIds);
                                            }
                                        }
                                    });
                                    dialog.show();
                                } else {
                                    ToastUtils.showToast(App.getContext(), "小主，您暂时还没有要清理的宝贝哦！");
                                }
                            } else {
                                ToastUtils.showToast(App.getContext(), "小主，您暂时还没有要清理的宝贝哦！");
                            }

                        }

                    }

                });
    }
}
