/*
 * Shows one order's detail screen and the two server lists it needs: the order itself, from
 * getOrderDetail, and a paged "guess you like" list that fills the rest of a two-column grid.
 * initData reads the order id from the intent and starts both loads. When the order arrives it is
 * bound to a new adapter, and showBottomButtons picks which bottom buttons to show and what they
 * do, using OrderStatus, then PayStatus, then ShippingStatus. Scroll events reapply that choice
 * and fetch the next recommendation page at the bottom of the list. Delete, cancel, remind,
 * confirm-receipt and repay actions each send one request and report the result in a toast.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.OrderApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Order;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.goods.model.CainilikeGoodsBean;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.activity.OrderEvaluateActivity;
import com.obdenix.uubaoku.module.newmain.view.CustomDeleteOrderDialog;
import com.obdenix.uubaoku.module.newmain.view.CustomTixingOrderDialog;
import com.obdenix.uubaoku.module.order.adapter.NewOderDetailAdapter;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.widget.CheckBoxBottomSheet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Gets its layout from getLayoutId and its startup from initData, both overridden from
 * BaseActivity. showDialog and hideDialog are inherited and wrap the order and remind requests.
 */
public class NewOderDetailActivity extends BaseActivity implements View.OnClickListener {
    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected RecyclerView orderRecycler;
    protected TextView cancelOrderButton;
    protected TextView payMoneyButton;
    protected LinearLayout payLayout;
    protected TextView deleteOrderView;
    protected TextView mailView;
    protected TextView evaluateView;
    protected LinearLayout receiveLayout;
    protected LinearLayout bottomLayout;
    protected WheelView wheelView;
    protected TextView wheelOkView;
    protected LinearLayout wheelLayout;

    /**
     * Comes from the "EXTRA_ID" intent extra and is used as the order number for every request and
     * for the evaluation screen.
     */
    private String orderId;
    /**
     * Rebuilt on every bindOrder call. Until the order loads it is null, so loadGoods updates
     * recommendList without notifying anything.
     */
    private NewOderDetailAdapter adapter;
    /**
     * Holds at most the one loaded order. The scroll listener reads it, so it stays empty until
     * loadOrder succeeds and the listener skips the button refresh until then.
     */
    private List<Order> orders = new ArrayList<>();
    /**
     * Set to 1 by showBottomButtons() when no goods line has Status 0 or -1. The scroll handlers then keep the
     * bottom bar hidden. Nothing in this class sets it back to 0.
     */
    private int deliveryState = 0;
    /**
     * Handles remind, finish, delete and cancel requests on the order, all keyed by order number
     * and current user id.
     */
    private final ApiService orderService = ServiceFactory.getCartApi();
    private final OrderApi detailService = ServiceFactory.getUserApi();
    /**
     * Goods lines of the loaded order. showBottomButtons counts their Status values to decide
     * between the remind button and a hidden bar.
     */
    private List<UUGoods> goodsList;
    private Order order;
    /**
     * Copied from the loaded order's PayType. showBottomButtons() forces it to 0 for statuses 4, 5 and 6. While it
     * is 0, the scroll handlers keep the bottom bar hidden.
     */
    private int payType = 0;
    /**
     * Supplies the paged recommendation request used by loadGoods.
     */
    private final AccountApi goodsService = ServiceFactory.getPayApi();
    /**
     * Next page to request, starting at 1. Each successful response increments it, and a refresh
     * resets it.
     */
    long pageNum = 1;
    /**
     * Cleared once the list holds at least the server's total count, or the server returns a null
     * list. After that only a refresh starts loading again.
     */
    boolean loadMore = true;
    /**
     * Shared with the adapter, which receives this same list instance. loadGoods mutates it in
     * place and then notifies the adapter.
     */
    private List<CainilikeGoodsBean.ListBean> recommendList;
    /**
     * Total reported by the last successful page. It only decides whether the "no more data" toast
     * is shown.
     */
    private int totalCount = 0;
    /**
     * True while a page request is in flight, so repeated bottom-of-list scroll events do not
     * start duplicate requests.
     */
    private boolean loadingGoods = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newoderdetail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(NewOderDetailActivity.this, true);
        goodsList = new ArrayList<>();
        orderId = getIntent().getStringExtra("EXTRA_ID");
        // Without an order id nothing can be loaded, so the screen closes before any view is wired
        // up.
        if (StringUtils.isEmpty(orderId)) {
            ToastUtils.showToast(this, "internal error");
            finish();
            return;
        }
        // initViews must come first: it creates recommendList and the views that both loads write
        // into.
        initViews();
        loadOrder();
        loadGoods(true);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {
            finish();
        }

    }


    /**
     * Binds the views, then sets up the grid and the scroll listener. recommendList is created at
     * the end, before initData starts the loads that fill it.
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("订单详情");
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        orderRecycler = (RecyclerView) findViewById(R.id.rec_order);
        cancelOrderButton = (TextView) findViewById(R.id.butCancelOrder);
        payMoneyButton = (TextView) findViewById(R.id.butPayMoney);
        payLayout = (LinearLayout) findViewById(R.id.lay_quxaio_or_fukuan);
        deleteOrderView = (TextView) findViewById(R.id.deleteOrder);
        mailView = (TextView) findViewById(R.id.tet_maile);
        evaluateView = (TextView) findViewById(R.id.tet_pingjia);
        receiveLayout = (LinearLayout) findViewById(R.id.lay_smp);
        bottomLayout = (LinearLayout) findViewById(R.id.lay_dibu);
        wheelView = (WheelView) findViewById(R.id.wheelview);
        wheelOkView = (TextView) findViewById(R.id.tet_wheel_ok);
        wheelLayout = (LinearLayout) findViewById(R.id.lay_wheel);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Position 0 is the order header and spans both columns, while every recommended item
            // takes one. With 5 recommended items, the header fills row one and the items fill
            // rows two to four as 2, 2 and 1.
            @Override
            public int getSpanSize(int position) {
                //如果是头部，就占满，false就占一
                return position == 0 ? 2 : 1;
            }
        });
        orderRecycler.setLayoutManager(gridLayoutManager);
        // Drives both infinite loading of recommendations and re-showing the bottom bar whenever
        // the user scrolls.
        orderRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Generic bottom bar rule. showBottomButtons() runs right after it so that the status-specific
                // visibility wins over it.
                if (payType == 0) {
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    if (deliveryState == 1) {
                        bottomLayout.setVisibility(View.GONE);
                    } else {
                        bottomLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Before the order loads there is nothing to base the buttons on, so only the
                // generic rule above applies.
                if (orders == null || orders.size() <= 0) return;
                showBottomButtons(orders.get(0));
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //计算滚动距离
                int distance = recyclerView.computeVerticalScrollExtent()
                        + recyclerView.computeVerticalScrollOffset();

                // Reaching the end means visible extent plus offset reaches the content range. For
                // example, extent 800 + offset 1200 = 2000 >= range 2000 triggers the next page.
                int total = recyclerView.computeVerticalScrollRange();
                // loadGoods(false) returns at once when loadMore is false, so overscrolling past
                // the last page only shows the toast.
                if (distance >= total && !loadingGoods) {
                    loadGoods(false);
                }
                // Horizontal-only or zero-distance callbacks, such as those after a layout pass,
                // leave the bar as it is.
                if (dy != 0) {
                    if (payType == 0) {
                        bottomLayout.setVisibility(View.GONE);
                    } else {
                        if (deliveryState == 1) {
                            bottomLayout.setVisibility(View.GONE);
                        } else {
                            bottomLayout.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }
        });
        recommendList = new ArrayList<>();
    }

    /**
     * A new adapter is created each time an order loads. It takes the order and the shared
     * recommendation list, so items fetched earlier appear straight away.
     */
    private void bindOrder(Order order) {
        adapter = new NewOderDetailAdapter(this, recommendList, order);
        orderRecycler.setAdapter(adapter);
        showBottomButtons(order);
    }

    /**
     * 真正的底部按钮的显隐
     */
    private void showBottomButtons(Order order) {
        // Checks run in this order, so OrderStatus values 1, -1, 4, 5, 6 and 2 decide the
        // buttons before PayStatus or ShippingStatus are looked at.
        if (order.OrderStatus == 1 || order.OrderStatus == -1) {
            // Shows only the left button, relabelled to delete the order. Its confirmation dialog
            // is built with mode 0.
            payLayout.setVisibility(View.VISIBLE);
            payMoneyButton.setVisibility(View.GONE);
            receiveLayout.setVisibility(View.GONE);
            cancelOrderButton.setText("删除订单");
            // Listeners are replaced on every call, so the scroll listener's repeated calls never
            // stack handlers.
            cancelOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CustomDeleteOrderDialog(NewOderDetailActivity.this, R.style.dialog, 0, new CustomDeleteOrderDialog.DeleteOrderListener() {
                        @Override
                        public void onResult(final Dialog dialog, boolean confirm) {
                            if (!confirm) {
                                dialog.cancel();
                            } else {
                                removeOrder(orderId);
                                dialog.cancel();
                            }
                        }
                    }).show();
                }
            });
        } else if (order.OrderStatus == 4 || order.OrderStatus == 5 || order.OrderStatus == 6) {
            // Clearing payType makes later scroll events keep the whole bar hidden for these
            // statuses, even though the delete listener is still attached.
            payType = 0;
            bottomLayout.setVisibility(View.GONE);
            payLayout.setVisibility(View.GONE);
            payMoneyButton.setVisibility(View.GONE);
            receiveLayout.setVisibility(View.GONE);
            cancelOrderButton.setText("删除订单");
            cancelOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CustomDeleteOrderDialog(NewOderDetailActivity.this, R.style.dialog, 0, new CustomDeleteOrderDialog.DeleteOrderListener() {
                        @Override
                        public void onResult(final Dialog dialog, boolean confirm) {
                            if (!confirm) {
                                dialog.cancel();
                            } else {
                                removeOrder(orderId);
                                dialog.cancel();
                            }
                        }
                    }).show();
                }
            });

        } else if (order.OrderStatus == 2) {
            // Switches to the receive row. In this row, mail only shows a toast, delete uses the
            // same confirm-then-remove flow, and evaluate opens OrderEvaluateActivity with the
            // order number.
            payLayout.setVisibility(View.GONE);
            receiveLayout.setVisibility(View.VISIBLE);
            mailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showToast(NewOderDetailActivity.this, "后续待更新");
                }
            });
            deleteOrderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new CustomDeleteOrderDialog(NewOderDetailActivity.this, R.style.dialog, 0, new CustomDeleteOrderDialog.DeleteOrderListener() {
                        @Override
                        public void onResult(final Dialog dialog, boolean confirm) {
                            if (confirm) {
                                removeOrder(orderId);
                                dialog.cancel();
                            } else {
                                dialog.cancel();
                            }
                        }
                    }).show();
                }
            });
            evaluateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(NewOderDetailActivity.this, OrderEvaluateActivity.class);
                    intent.putExtra("orderNO", orderId);
                    startActivity(intent);
                }
            });
        } else if (order.PayStatus == 0) {
            // Unpaid orders show both buttons: cancel opens the reason picker and pay starts a
            // repay.
            payLayout.setVisibility(View.VISIBLE);
            receiveLayout.setVisibility(View.GONE);
            cancelOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCancelDialog(orderId);
                }
            });
            payMoneyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //按订单类型确定支付类型
                    int type;
                    // Maps OrderType to the pay type passed to the repay screen. Types 0 and 1 map
                    // to 0, types 4 and 9 map to 9, and any other value passes through, so type 3
                    // stays 3.
                    if (order.OrderType == 0 || order.OrderType == 1) {
                        type = 0;
                    } else {
                        if (order.OrderType == 4 || order.OrderType == 9) {
                            type = 9;
                        } else {
                            type = order.OrderType;
                        }

                    }
                    // PayOnLine is turned into a string by concatenation before it is passed with
                    // the order id.
                    OrderOnlinePayActivity.startRepay(App.getContext(), orderId, order.PayOnLine + "", type, 1);
                }
            });
        } else {
            // ShippingStatus 1 is the awaiting-receipt case. Any other value falls through to the
            // shipment check on the goods lines.
            if (order.ShippingStatus == 1) {
                //待收货
                if (order.getAutoReciveTime() <= 60) {
                    // At 60 or less the whole button row is hidden. Above 60 only the right button
                    // stays, relabelled for confirming receipt.
                    payLayout.setVisibility(View.GONE);
                } else {
                    payLayout.setVisibility(View.VISIBLE);
                    receiveLayout.setVisibility(View.GONE);
                    cancelOrderButton.setVisibility(View.GONE);
                    payMoneyButton.setText("确认收货");
                }
                // Confirming calls checkEvaluate, which finishes the order and then opens the
                // evaluation screen. The dialog is built with mode 1 rather than the delete mode
                // 0.
                payMoneyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CustomDeleteOrderDialog(NewOderDetailActivity.this, R.style.dialog, 1, new CustomDeleteOrderDialog.DeleteOrderListener() {
                            @Override
                            public void onResult(final Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    checkEvaluate(orderId);
                                    dialog.cancel();
                                } else {
                                    dialog.cancel();
                                }
                            }
                        }).show();
                    }
                });
            } else {
                // Counts lines whose Status is neither 0 nor -1. For statuses [0, 2, 3] the count
                // is 2, which is below 3, so the remind button is shown.
                int isgimme = 0;
                if (goodsList.size() > 0) {
                    for (int i = 0; i < goodsList.size(); i++) {
                        UUGoods outterGoodBean = goodsList.get(i);
                        if (outterGoodBean.Status == 0 || outterGoodBean.Status == -1) {
                        } else {
                            isgimme++;
                        }
                    }
                }
                // When every line is counted, or goodsList is empty (0 >= 0), deliveryState
                // becomes 1 and the bar is hidden. The scroll handlers then keep it hidden.
                if (isgimme >= goodsList.size()) {
                    deliveryState = 1;
                    payLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    payLayout.setVisibility(View.VISIBLE);
                    receiveLayout.setVisibility(View.GONE);
                    payMoneyButton.setVisibility(View.GONE);
                    cancelOrderButton.setText("提醒发货");
                }
                // Whichever branch above ran, the left button asks for confirmation and then sends
                // a reminder to ship.
                cancelOrderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CustomTixingOrderDialog(NewOderDetailActivity.this, R.style.dialog, new CustomTixingOrderDialog.TixingOrderListener() {
                            @Override
                            public void onResult(final Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    urgeMerchant(orderId);
                                    dialog.cancel();
                                } else {
                                    dialog.cancel();
                                }
                            }
                        }).show();
                    }
                });
            }
        }
    }

    /**
     * Sends the remind-to-ship request behind the loading dialog. The dialog is hidden on
     * completion or on error, and the result is reported in a toast.
     */
    private void urgeMerchant(String OrderNo) {
        showDialog();
        orderService.remindSend(OrderNo, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                        // A code status other than 1 is a server-side refusal, and its message is
                        // shown as is.
                        ResponseModel responseModel = (ResponseModel) o;
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(NewOderDetailActivity.this, responseModel.getMessage());
                        } else {
                            ToastUtils.showToast(NewOderDetailActivity.this, "小主请耐心等待，已经催过商家了！");
                        }
                    }
                });

    }

    /**
     * 取消订单
     *
     * @param orderId
     */

    private void showCancelDialog(final String orderId) {
        // Reasons come from the cancel_reason string array. The chosen reason text, not its index,
        // is sent to the server.
        final String[] attentionStr = getResources().getStringArray(R.array.cancel_reason);
        new CheckBoxBottomSheet.Builder(((AppCompatActivity) this))
                .setTitle("取消原因")
                .setItems(Arrays.asList(attentionStr))
                .setSelectionMode(CheckBoxBottomSheet.SelectionMode.SINGLE_MODE)
                .setSelectionListener(selectedIndex -> {
                    // The sheet is in single mode, so only the first selected index is used. An
                    // empty or null selection sends nothing.
                    if (selectedIndex != null && selectedIndex.size() > 0) {
                        cancelOrder(orderId, attentionStr[selectedIndex.get(0)]);
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the wheel panel if it is open, and only a second press leaves the
        // screen.
        if (wheelLayout.getVisibility() == View.VISIBLE) {
            wheelLayout.setVisibility(View.GONE);
            return;
        }

        super.onBackPressed();
    }

    private void checkEvaluate(String orderNo) {
        // Confirms receipt, then opens the evaluation screen only on success. No loading dialog is
        // shown, and transport errors show a toast.
        orderService.finishOrder(orderNo, App.getInstance().getCurrentUserId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showToast(NewOderDetailActivity.this, "加载错误");
                    }

                    @Override
                    public void onNext(Object o) {
                        // Only code status 1 opens the evaluation screen. Any other status shows
                        // the server message and leaves this screen unchanged.
                        ResponseModel responseModel = (ResponseModel) o;
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(NewOderDetailActivity.this, responseModel.getMessage());
                        } else {
                            Intent intent = new Intent(NewOderDetailActivity.this, OrderEvaluateActivity.class);
                            intent.putExtra("orderNO", orderNo);
                            startActivity(intent);
                        }
                    }
                });

    }

    /**
     * Deletes the order with no loading dialog. On success it posts a MultiHolder(11) event, sets
     * AppConfig.notyfit to 1 and closes this screen.
     */
    private void removeOrder(String orderId) {
        orderService.deleteOrder(orderId, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showToast(NewOderDetailActivity.this, "加载错误");
                    }

                    @Override
                    public void onNext(Object object) {
                        ResponseModel responseModel = (ResponseModel) object;
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(NewOderDetailActivity.this, responseModel.getMessage());
                        } else {
                            // The event and the flag are set before finish(), so other screens can
                            // see the change once this one closes.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new MultiHolder(11));
                            ToastUtils.showToast(NewOderDetailActivity.this, "订单删除成功");
                            AppConfig.notyfit = 1;
                            finish();
                        }

                    }
                });
    }

    /**
     * Cancels with the chosen reason text. On success it sends the same event and flag as
     * removeOrder, then closes the screen.
     */
    private void cancelOrder(String orderId, String s) {
        orderService.cancelOrderWithReason(orderId, s, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showToast(NewOderDetailActivity.this, "加载错误");
                    }

                    @Override
                    public void onNext(Object object) {
                        ResponseModel responseModel = (ResponseModel) object;
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(NewOderDetailActivity.this, responseModel.getMessage());
                        } else {
                            ToastUtils.showToast(NewOderDetailActivity.this, "订单取消成功");
                            AppConfig.notyfit = 1;
                            org.greenrobot.eventbus.EventBus.getDefault().post(new MultiHolder(11));
                            finish();
                        }

                    }
                });
    }

    /**
     * Fetches the order behind the loading dialog. Success refills goodsList, payType and orders
     * around bindOrder; a failed status shows only a toast and leaves the screen without a bound
     * order.
     */
    private void loadOrder() {
        showDialog();
        detailService.getOrderDetail(orderId, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The response is cast unchecked to an Order payload. Its data is
                        // dereferenced directly, so a success response is expected to carry an
                        // order with OrderGoods.
                        ResponseModel<Order> responseModel = (ResponseModel<Order>) o;
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(NewOderDetailActivity.this, responseModel.getMessage());
                        } else {
                            order = responseModel.data;
                            // goodsList must be refilled before bindOrder, because showBottomButtons() counts its
                            // lines in the shipped/unshipped branch.
                            goodsList.clear();
                            goodsList.addAll(order.OrderGoods);
                            // payType is set before binding, because showBottomButtons() may overwrite it with 0.
                            // The visibility set just below can also be overridden by showBottomButtons().
                            payType = responseModel.data.PayType;
                            if (payType == 0) {
                                bottomLayout.setVisibility(View.GONE);
                            } else {
                                bottomLayout.setVisibility(View.VISIBLE);
                            }
                            bindOrder(responseModel.data);
                            // Filled after binding. The scroll listener reads orders.get(0) to
                            // reapply showBottomButtons().
                            orders.clear();
                            orders.add(responseModel.data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        hideDialog();
                        ToastUtils.showToast(NewOderDetailActivity.this, "加载出错了");
                    }
                });

    }


    /**
     * refresh=true restarts from page 1 and replaces the list; refresh=false appends the next
     * page. Pages are requested 10 items at a time.
     */
    private void loadGoods(boolean refresh) {

        if (refresh) {
            pageNum = 1;
            loadMore = true;
        } else if (!loadMore) {
            // The toast is skipped when the total fits on one page. For example, a total of 8 ends
            // loading quietly, while a total of 25 shows it.
            if (totalCount > 10)
                ToastUtils.showToast(this, "没有更多数据了");
            return;
        }

        Observable<ResponseModel<CainilikeGoodsBean>> observable = goodsService.guessYouLike(App.getInstance().getCurrentUserId(), pageNum + "", 10 + "");
        // A null observable ends the call before loadingGoods is set, so scrolling can retry
        // later.
        if (observable == null) {
            return;
        }
        loadingGoods = true;
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {
                        loadingGoods = false;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        loadingGoods = false;
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(throwable);
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<CainilikeGoodsBean> responseModel = (ResponseModel<CainilikeGoodsBean>) o;
                        if (responseModel.getCodeStatus() == 1) {
                            // A refresh clears the list even when the page is empty, so old items
                            // are not kept alongside an empty result.
                            if (refresh) {
                                recommendList.clear();
                                if (responseModel.data.getList() == null || responseModel.data.getList().size() == 0) {
                                } else {
                                    recommendList.addAll(responseModel.data.getList());
                                }

                            } else {
                                if (responseModel.data.getList() != null && responseModel.data.getList().size() != 0) {
                                    recommendList.addAll(responseModel.data.getList());
                                }
                            }
                            if (adapter != null)
                                adapter.notifyDataSetChanged();

                            // For a total of 25, pages 1 to 3 bring 10, 10 and 5 items. After page
                            // 3 the list holds 25 >= 25, so loadMore turns false and the next
                            // bottom scroll shows the toast.
                            if (responseModel.data.getList() == null || recommendList.size() >= responseModel.data.getTotalCount())
                                loadMore = false;

                            totalCount = responseModel.data.getTotalCount();
                            // The page only advances on a successful status. A failed status shows
                            // the message and the same page is requested again on the next call.
                            pageNum++;
                        } else {
                            ToastUtils.showToast(NewOderDetailActivity.this, responseModel.getMessage());
                        }

                    }
                });

    }


}
