/*
 * Shows one tab of the user's local-life orders in a pull-to-refresh list. An order-list kind
 * chooses one of three adapters and one of three server queries: kinds 1 to 3 are normal orders, 4
 * is bookings and 5 is group-buy orders. initData reads the fragment arguments, remaps the status
 * filter, binds an adapter with its click handlers and wires the refresh layout, and each time
 * onFragmentVisibleChange reports the fragment visible a refresh is posted. The normal and
 * group-buy adapters share the orders list while the booking adapter uses bookingOrders, and every
 * successful load empties the list it does not fill. The page field is shared by refresh,
 * load-more and keyword filtering, so each request reads whatever page the previous call left.
 */
package com.obdenix.uubaoku.module.catering.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.catering.activity.CateringActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringBookingOrderDetailActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringCancelActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringCheckCodeActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringOnlinePayActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringOrderDetailActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringOrderRefundActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringRefundProgressActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringSubmitCommentActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringVerifOrderDetailActivity;
import com.obdenix.uubaoku.module.catering.adapter.CateringBookingOrderListAdapter;
import com.obdenix.uubaoku.module.catering.adapter.CateringOrderListAdapter;
import com.obdenix.uubaoku.module.catering.adapter.FightGroupOrderAdapter;
import com.obdenix.uubaoku.module.catering.model.CateringBookingOrder;
import com.obdenix.uubaoku.module.catering.model.CateringOrder;
import com.obdenix.uubaoku.module.catering.view.DividerDecoration;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;
import com.obdenix.uubaoku.module.order.activity.LocalLifeOrderActivity;
import com.obdenix.uubaoku.util.DisplayUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 本地商活订单列表
 */
public class CateringOrderListFragment extends BaseFragment {
    /**
     * Empty-state view; every successful load shows it when the server's total count is 0 and
     * hides it otherwise.
     */
    @BindView(R.id.lay_no_data_noset)
    LinearLayout layNoDataNoset;
    /**
     * Holds whichever adapter setupAdapter binds in initData; that binding is not changed later,
     * even if orderListType is re-read.
     */
    @BindView(R.id.rv_catering_orderlist)
    RecyclerView rvCateringOrderlist;
    /**
     * Client for every list request and for the cancel call; each call subscribes on the io
     * scheduler and observes on the Android main thread, so the subscriber callbacks below may
     * touch views directly.
     */
    private CateringApi orderService = ServiceFactory.getConfigApi();
    /**
     * Adapter for kinds 1, 2 and 3; it is built over the same orders list as fightGroupAdapter,
     * and only one of the two is bound at a time.
     */
    private CateringOrderListAdapter orderAdapter;
    private CateringBookingOrderListAdapter bookingAdapter;
    /**
     * Adapter for kind 5; it receives the type value as it stands when initData builds it, after
     * remapTypeForTab has run.
     */
    private FightGroupOrderAdapter fightGroupAdapter;
    /**
     * Rows for kinds 1, 2, 3 and 5. The position argument of every click listener indexes into
     * this list, so it must stay in step with what the bound adapter shows.
     */
    private List<CateringOrder.ListBean> orders = new ArrayList<>();
    /**
     * 1-based page number sent to the server as a string; refreshOrders resets it to 1 and the two
     * paged loaders advance it by one before requesting.
     */
    private int page = 1;
    /**
     * Page size used by refreshOrders and filterOrders requests; the paged load-more methods send
     * a literal 10 instead of reading this field.
     */
    private int pageSize = 10;

    /**
     * Set from getContext in initData and used for intents, adapters, dividers and toasts.
     */
    private Context context;
    /**
     * Refresh layout; the error callbacks check it for null because ButterKnife clears bound views
     * when they are unbound.
     */
    @BindView(R.id.srl_orderlist)
    SmartRefreshLayout srlOrderlist;
    /**
     * Set true in onRefresh and cleared in onHeaderFinish of the listener below. Only the header moving
     * callback reads it.
     */
    private boolean headerPulling = false;
    /**
     * Status filter sent to the server as a string, remapped per tab by remapTypeForTab.
     */
    private int type;
    /**
     * Order-list kind choosing adapter and query: 1, 2 or 3 normal orders, 4 bookings, 5 group-buy
     * orders. Any other value leaves the list without an adapter and makes refresh, load-more and
     * filtering send no request. The initial 5 is replaced in initData.
     */
    private int orderListType = 5;
    /**
     * Rows for kind 4; created in initData, so it is null before that runs.
     */
    private List<CateringBookingOrder.ListBean> bookingOrders;
    /**
     * Overwritten in initData from the arguments; when it is 0, each visibility change re-reads
     * type and the selected tab before refreshing.
     */
    private int source = -1;

    /**
     * The two-argument form passes source 0, which makes the fragment re-read its status filter
     * from the arguments whenever it becomes visible.
     */
    public static CateringOrderListFragment newInstance(int type, int typeOfOrder) {
        return newInstance(type, typeOfOrder, 0);
    }

    /**
     * Values are stored as fragment arguments so they survive the fragment being re-created;
     * initData and onFragmentVisibleChange read them back under the same three keys.
     */
    public static CateringOrderListFragment newInstance(int type, int typeOfOrder,
                                                        int source) {
        CateringOrderListFragment cateringOrderListFragment = new CateringOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("typeOfOrder", typeOfOrder);
        bundle.putInt("source", source);
        cateringOrderListFragment.setArguments(bundle);
        return cateringOrderListFragment;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_catering_orderlist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        context = getContext();
        bookingOrders = new ArrayList<>();
        // Bundle.getInt returns 0 for a missing key, but newInstance always stores all three
        // values.
        int typeOfOrder = getArguments().getInt("typeOfOrder");
        source = getArguments().getInt("source");
        // typeOfOrder is only a fallback: a tab recorded in LocalLifeOrderActivity.selectedTab
        // wins whenever it is not -1. For example, selectedTab 4 with typeOfOrder 1 gives kind 4.
        orderListType =
                LocalLifeOrderActivity.selectedTab != -1 ? LocalLifeOrderActivity.selectedTab :
                        typeOfOrder;
        // Here type still holds its default 0, since only onFragmentVisibleChange reads it from
        // the arguments; on tab 4 that 0 becomes -2, on other tabs it stays 0. fightGroupAdapter
        // is built below with this value, so the remap has to run first.
        remapTypeForTab();

        orderAdapter = new CateringOrderListAdapter(orders, context);
        bookingAdapter = new CateringBookingOrderListAdapter(context, bookingOrders);
        fightGroupAdapter = new FightGroupOrderAdapter(orders, context, type);
        // Row divider in light grey #f5f5f5, 10dp converted to pixels for the screen density.
        rvCateringOrderlist.addItemDecoration(DividerDecoration.create(context, Color.parseColor(
                "#f5f5f5"), (int) DisplayUtil.dpToPx(context, 10.0F)));

        // Must run after the three adapters exist, since it binds one of them and attaches its
        // listeners, using the kind resolved above.
        setupAdapter(orderListType);

        initSmartRefresh();
    }

    /**
     * Maps the requested status type to the one the server expects for the current tab.
     */
    private void remapTypeForTab() {
        // Only tabs 3 and 4 change the filter. On tab 3, 2 becomes 5. On tab 4, 0 becomes -2 and 3
        // becomes -1, while 1 and 2 stay. Any other value passes through unchanged. No output is
        // itself an input that gets remapped, so running this twice gives the same result as
        // running it once.
        switch (orderListType) {
            case 3:
                if (type == 2) {
                    type = 5;
                }
                break;
            case 4:
                if (type == 0) {
                    type = -2;
                } else if (type == 1) {
                    type = 1;
                } else if (type == 2) {
                    type = 2;
                } else if (type == 3) {
                    type = -1;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Only the change to visible does anything; hiding the fragment neither cancels requests
        // nor clears rows.
        if (isVisible) {
            // With source 0 the raw argument is restored before remapping, so the mapping is
            // applied to an unmapped value, and the tab is re-resolved from
            // LocalLifeOrderActivity. setupAdapter is not called again, so the adapter bound in
            // initData stays. For other sources, type and orderListType keep their last values.
            if (source == 0) {
                type = getArguments().getInt("type");
                orderListType = LocalLifeOrderActivity.selectedTab == -1 ?
                        orderListType : LocalLifeOrderActivity.selectedTab;
                remapTypeForTab();
            }
            // The Handler is bound to the calling thread's looper; created on the main thread, it
            // runs refreshOrders there 300 ms later.
            new Handler().postDelayed(this::refreshOrders, 300);
        }
    }

    @Override
    public void onEventComing(MultiHolder eventCenter) {
        int eventCode = eventCenter.getCode();
        switch (eventCode) {
            // Event code 11 reloads from page 1 only in the fragment the user currently sees;
            // other codes fall through and are ignored.
            case 11:
                if (getUserVisibleHint()) {
                    refreshOrders();
                }
                break;
        }
    }

    /**
     * Binds the adapter for the given kind and installs its listeners. Each listener looks up its
     * row by position: in orders for kinds 1, 2, 3 and 5, and in bookingOrders for kind 4. Kinds
     * outside 1 to 5 bind nothing.
     */
    private void setupAdapter(int orderListType) {
        if (orderListType == 1 ||
                orderListType == 2 ||
                orderListType == 3) {
            rvCateringOrderlist.setAdapter(orderAdapter);
            // Pay-again action: opens CateringOnlinePayActivity with isRePay set and the online
            // amount as a string. The type extra is 9 for order type 5 and otherwise the order
            // type minus one, so order type 2 sends 1 and order type 1 sends 0.
            orderAdapter.setTimeClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view, int position) {
                    if (orders.get(position).getOrderType() == 5) {
                        Intent intent = new Intent(context, CateringOnlinePayActivity.class);
                        intent.putExtra("orderNo", orders.get(position).getOrderNO());
                        intent.putExtra("type", 9);
                        intent.putExtra("payMoney", orders.get(position).getPayOnline() + "");
                        intent.putExtra("isRePay", true);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, CateringOnlinePayActivity.class);
                        intent.putExtra("orderNo", orders.get(position).getOrderNO());
                        intent.putExtra("type", orders.get(position).getOrderType() - 1);
                        intent.putExtra("payMoney", orders.get(position).getPayOnline() + "");
                        intent.putExtra("isRePay", true);
                        startActivity(intent);
                    }

                }
            });
            // When a row's countdown ends, the whole list reloads from page 1 so that rows whose
            // status changed are fetched again.
            orderAdapter.setCountdownEndListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view, int position) {
                    refreshOrders();
                }
            });
            // The black button's action is chosen by its label text. A label containing "查看详情" or
            // equal to "退款进度" opens the refund progress screen with refundId and orderNo as
            // strings. "取消订单" opens the cancel dialog, "申请退款" opens the refund form, and any other
            // label does nothing.
            orderAdapter.setBlackClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view, int position) {
                    TextView tvStatus = (TextView) view;
                    if (tvStatus.getText().toString().contains("查看详情")) {//查看退款详情
                        Intent intent = new Intent(context, CateringRefundProgressActivity.class);
                        intent.putExtra("refundId", orders.get(position).getRefundId() + "");
                        intent.putExtra("orderNo", orders.get(position).getOrderNO() + "");
                        startActivity(intent);
                    } else if (tvStatus.getText().toString().equals("退款进度")) {
                        Intent intent = new Intent(context, CateringRefundProgressActivity.class);
                        intent.putExtra("refundId", orders.get(position).getRefundId() + "");
                        intent.putExtra("orderNo", orders.get(position).getOrderNO() + "");
                        startActivity(intent);
                    } else if (tvStatus.getText().toString().equals("取消订单")) {
                        showCancelDialog(position);
                    } else if (tvStatus.getText().toString().equals("申请退款")) {
                        Intent intent = new Intent(context, CateringOrderRefundActivity.class);
                        intent.putExtra("orderNo", orders.get(position).getOrderNO());
                        startActivity(intent);
                    }
                }
            });
            // The yellow button is dispatched on its label, and the first match wins. Containing
            // "催单" opens the dialer prefilled with the courier's number; ACTION_DIAL only fills in
            // the number and places no call. Equal to "评价" opens the comment form. Containing "付款"
            // repeats the pay-again flow above. Containing "查看券码" opens the code screen.
            orderAdapter.setYellowClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view, int position) {
                    TextView tvStatus = (TextView) view;
                    if (tvStatus.getText().toString().contains("催单")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + orders.get(position).getCourierPhone()));
                        startActivity(intent);
                    } else if (tvStatus.getText().toString().equals("评价")) {
                        Intent intent = new Intent(context, CateringSubmitCommentActivity.class);
                        intent.putExtra("orderNo", orders.get(position).getOrderNO());
                        startActivity(intent);
                    } else if (tvStatus.getText().toString().contains("付款")) {
                        if (orders.get(position).getOrderType() == 5) {
                            Intent intent = new Intent(context, CateringOnlinePayActivity.class);
                            intent.putExtra("orderNo", orders.get(position).getOrderNO());
                            intent.putExtra("type", 9);
                            intent.putExtra("payMoney", orders.get(position).getPayOnline() + "");
                            intent.putExtra("isRePay", true);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, CateringOnlinePayActivity.class);
                            intent.putExtra("orderNo", orders.get(position).getOrderNO());
                            intent.putExtra("type", orders.get(position).getOrderType() - 1);
                            intent.putExtra("payMoney", orders.get(position).getPayOnline() + "");
                            intent.putExtra("isRePay", true);
                            startActivity(intent);
                        }

                    } else if (tvStatus.getText().toString().contains("查看券码")) {
                        Intent intent = new Intent(context, CateringCheckCodeActivity.class);
                        intent.putExtra("orderNo", orders.get(position).getOrderNO());
                        startActivity(intent);
                    }

                }
            });

            // Row tap: order types 3 and 5 open the verification detail screen and every other
            // type opens the regular detail screen. Both receive the type and the order number and
            // are started for result with request code 1103.
            orderAdapter.setItemClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view, int position) {
                    Intent intent;
                    if (orders.get(position).getOrderType() == 3 ||
                            orders.get(position).getOrderType() == 5) {
                        intent = new Intent(context, CateringVerifOrderDetailActivity.class);
                    } else {
                        intent = new Intent(context, CateringOrderDetailActivity.class);
                    }
                    intent.putExtra("type", orders.get(position).getOrderType());
                    intent.putExtra("orderNo", orders.get(position).getOrderNO());
                    startActivityForResult(intent, 1103);
                }
            });
        } else if (orderListType == 5) {
            // Kind 5 rows read their number through getOrderNo rather than getOrderNO. Every
            // detail path here sends orderType 4 alongside the row's own type to the verification
            // detail screen.
            rvCateringOrderlist.setAdapter(fightGroupAdapter);
            // A timer tap opens the same detail screen as a row tap.
            fightGroupAdapter.setTimeClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view, int position) {
                    Intent intent = new Intent(context,
                            CateringVerifOrderDetailActivity.class);
                    intent.putExtra("type", orders.get(position).getOrderType());
                    intent.putExtra("orderType", 4);
                    intent.putExtra("orderNo", orders.get(position).getOrderNo());
                    startActivity(intent);
                }
            });
            // The extra action only reloads the list from page 1.
            fightGroupAdapter.setExtraClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view, int position) {
                    refreshOrders();
                }
            });
            // Same label dispatch as the normal list, except that both refund labels open the
            // verification detail screen rather than the refund progress screen. Cancel still goes
            // through showCancelDialog, which falls back to getOrderNo for these rows.
            fightGroupAdapter.setBlackClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view, int position) {
                    TextView tvStatus = (TextView) view;
                    if (tvStatus.getText().toString().contains("查看详情")) {//查看退款详情
                        Intent intent = new Intent(context,
                                CateringVerifOrderDetailActivity.class);
                        intent.putExtra("type", orders.get(position).getOrderType());
                        intent.putExtra("orderType", 4);
                        intent.putExtra("orderNo", orders.get(position).getOrderNo());
                        startActivity(intent);
                    } else if (tvStatus.getText().toString().equals("退款进度")) {
                        Intent intent = new Intent(context,
                                CateringVerifOrderDetailActivity.class);
                        intent.putExtra("type", orders.get(position).getOrderType());
                        intent.putExtra("orderType", 4);
                        intent.putExtra("orderNo", orders.get(position).getOrderNo());
                        startActivity(intent);
                    } else if (tvStatus.getText().toString().equals("取消订单")) {
                        showCancelDialog(position);
                    } else if (tvStatus.getText().toString().equals("申请退款")) {
                        Intent intent = new Intent(context, CateringOrderRefundActivity.class);
                        intent.putExtra("orderNo", orders.get(position).getOrderNo());
                        startActivity(intent);
                    }
                }
            });
            // The yellow button here ignores its label and always opens the detail screen.
            fightGroupAdapter.setYellowClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view, int position) {
                    Intent intent = new Intent(context,
                            CateringVerifOrderDetailActivity.class);
                    intent.putExtra("type", orders.get(position).getOrderType());
                    intent.putExtra("orderType", 4);
                    intent.putExtra("orderNo", orders.get(position).getOrderNo());
                    startActivity(intent);
                }
            });
            fightGroupAdapter.setItemClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view, int position) {
                    Intent intent = new Intent(context,
                            CateringVerifOrderDetailActivity.class);
                    intent.putExtra("type", orders.get(position).getOrderType());
                    intent.putExtra("orderType", 4);
                    intent.putExtra("orderNo", orders.get(position).getOrderNo());
                    startActivity(intent);
                }
            });
        } else if (orderListType == 4) {
            // Kind 4 rows are booking entries; the numeric order id is turned into a string and
            // sent as the orderNo extra.
            rvCateringOrderlist.setAdapter(bookingAdapter);
            bookingAdapter.setItemClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view, int position) {
                    Intent intent = new Intent(context, CateringBookingOrderDetailActivity.class);
                    intent.putExtra("orderNo", bookingOrders.get(position).getOrderId() + "");
                    startActivity(intent);
                }
            });
            bookingAdapter.setItemClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view, int position) {
                    Intent intent = new Intent(context, CateringBookingOrderDetailActivity.class);
                    intent.putExtra("orderNo", bookingOrders.get(position).getOrderId() + "");
                    startActivity(intent);
                }
            });
            // The first button opens the cancel screen for the booking. The second button opens
            // CateringActivity with type 0 and the row's xiukeId as a string.
            bookingAdapter.setButton1ClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view, int position) {
                    Intent intent = new Intent(context, CateringCancelActivity.class);
                    intent.putExtra("orderNo", bookingOrders.get(position).getOrderId() + "");
                    startActivity(intent);
                }
            });
            bookingAdapter.setButton2ClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view, int position) {
                    Intent intent = new Intent(context, CateringActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("xiukeId", bookingOrders.get(position).getXiukeID() + "");
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * A pull-down always goes through refreshOrders, which resets page to 1. Load-more is
     * dispatched by kind: kinds 1 to 3 and kind 4 go through the paged loaders, which advance page
     * before requesting. Kind 5 calls loadVerifOrders with an empty keyword and the current page.
     */
    private void initSmartRefresh() {
        srlOrderlist.setEnableRefresh(true);
        srlOrderlist.setOnRefreshListener((OnRefreshListener) refreshLayout -> refreshOrders());
        srlOrderlist.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            if (orderListType == 1 ||
                    orderListType == 2 ||
                    orderListType == 3) {
                loadNormalOrders(false);
            } else if (orderListType == 4) {
                loadBookingOrdersPaged(false);
            } else if (orderListType == 5) {
                loadVerifOrders("");
            }
        });
        // Tracks the header state. headerPulling is raised when a refresh starts and cleared when
        // the header finishes, and onHeaderMoving reads it to end a refresh early. The other
        // overrides are empty.
        srlOrderlist.setOnMultiPurposeListener(new com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                headerPulling = true;
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader refreshLayout, boolean isDragging) {
                headerPulling = false;
            }

            @Override
            public void onHeaderMoving(RefreshHeader refreshLayout, boolean isDragging, float percent,
                          int offset, int headerHeight, int extendHeight) {

                // Finish the refresh once the header has been pulled far enough during a refresh
                if (headerPulling) {
                    // Offset is in pixels. While a refresh is running, a header offset of 250 ends
                    // the refresh at once, while an offset of 200 or less does nothing.
                    if (offset > 200) {
                        srlOrderlist.finishRefresh();
                    }
                }
            }

            @Override
            public void onHeaderReleased(RefreshHeader refreshLayout, int offset,
                          int headerHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader refreshLayout, int offset,
                          int headerHeight) {

            }

            @Override
            public void onFooterFinish(com.scwang.smartrefresh.layout.api.RefreshFooter footer, boolean isDragging) {

            }

            @Override
            public void onFooterReleased(com.scwang.smartrefresh.layout.api.RefreshFooter footer, int offset,
                          int extendHeight) {

            }

            @Override
            public void onFooterMoving(com.scwang.smartrefresh.layout.api.RefreshFooter footer, boolean isDragging, float
                    percent, int offset, int extendHeight, int extraHeight) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout,
                          @NonNull com.scwang.smartrefresh.layout.constant.RefreshState oldState,
                          @NonNull com.scwang.smartrefresh.layout.constant.RefreshState newState) {

            }

            @Override
            public void onFooterStartAnimator(com.scwang.smartrefresh.layout.api.RefreshFooter footer, int offset,
                          int extendHeight) {

            }
        });

    }

    /**
     * Asks whether to cancel the row at position. The constructor's message is replaced straight
     * away and the title is hidden. The divider is hidden and then shown again, so it ends up
     * visible.
     */
    private void showCancelDialog(int position) {
        WarnPopup warnPopup = new WarnPopup(getContext(), "", "下单后24小时内未支付成功，订单将被取消，请尽快完成支付！");
        warnPopup.messageView.setText("您确定取消此订单吗");
        warnPopup.confirmView.setTextColor(Color.parseColor("#ffffff"));
        warnPopup.confirmView.setBackgroundResource(R.drawable.shape_yellow_5);
        warnPopup.confirmView.setText("确定");
        warnPopup.titleView.setVisibility(View.GONE);
        warnPopup.dividerView.setVisibility(View.GONE);
        warnPopup.cancelView.setText("再看看");
        // Dims the window behind the popup with translucent black.
        warnPopup.windowLayout.setBackgroundColor(Color.parseColor("#46000000"));
        warnPopup.dividerView.setVisibility(View.VISIBLE);
        // onConfirm only closes the popup; the cancel request is sent from onCancel.
        warnPopup.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                warnPopup.dismiss();
            }

            @Override
            public void onCancel() {
                warnPopup.dismiss();
                // Normal rows carry the number in getOrderNO and group-buy rows in getOrderNo, so
                // an empty getOrderNO falls back to the other getter; TextUtils.isEmpty also
                // treats null as empty.
                String orderNO = TextUtils.isEmpty(orders.get(position).getOrderNO())?
                        orders.get
                        (position).getOrderNo() : orders.get(position).getOrderNO();
                // Cancels on behalf of App.user. On status 1 a toast is shown and the list reloads
                // from page 1; any other status shows the server's message. onError is empty, so a
                // failed request leaves the list as it was.
                orderService.cancelOrder(App.user.userId, orderNO)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onNext(Object o) {
                                handleResponse((ResponseModel<String>) o);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }

                            public void handleResponse(ResponseModel<String> response) {
                                if (response.getCodeStatus() == 1) {
                                    ToastUtils.showToast(context, "已取消");
                                    refreshOrders();
                                } else {
                                    ToastUtils.showToast(context, response.message);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Resets page to 1 before dispatching, so each loader's page-less-than-or-equal-to-1 check
     * clears its list. Kinds 1 to 3 load through loadOrderPage with the kind and an empty keyword,
     * 4 through loadBookingOrders and 5 through loadVerifOrders. For any other kind no request is
     * made, but page is still reset.
     */
    private void refreshOrders() {
        page = 1;
        if (orderListType == 1 ||
                orderListType == 2 ||
                orderListType == 3) {
            loadOrderPage(orderListType, "");
        } else if (orderListType == 4) {
            loadBookingOrders();
        } else if (orderListType == 5) {
            loadVerifOrders("");
        }
    }

    /**
     * Fetches one page of group-buy orders for the current type, page and pageSize, all sent as
     * strings, plus the keyword. The rows are appended to orders, and the list is cleared first
     * only when page is 1 or less.
     */
    private void loadVerifOrders(String keyword) {
        orderService.getTuanGouOrderList(App.user.userId, type + "", page + "", pageSize + "", keyword)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<CateringOrder>) o);
                    }

                    @Override
                    public void onStart() {
                        // In RxJava 1, onStart runs on the subscribing thread before the request
                        // begins, so the loading view appears at once. onCompleted or onError
                        // hides it.
                        showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure ends both refresh and load-more with success false, so the
                        // layout shows a failed state instead of staying busy.
                        dismissLoading();
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(throwable);
                        if (srlOrderlist != null) {
                            srlOrderlist.finishRefresh(false);
                            srlOrderlist.finishLoadMore(false);
                        }
                    }

                    public void handleResponse(ResponseModel<CateringOrder> response) {
                        if (response.getCodeStatus() == 1) {
                            if (page <= 1) {
                                orders.clear();
                            }
                            // bookingOrders is emptied so that the booking list never keeps rows
                            // from an earlier kind 4 load.
                            bookingOrders.clear();
                            orders.addAll(response.data.getList());
                            fightGroupAdapter.notifyDataSetChanged();
                            if (srlOrderlist != null) {
                                srlOrderlist.finishRefresh();
                                // No-more-data is flagged once the loaded count reaches the total,
                                // and the footer finishes after 500 ms. With a total of 23 and 10
                                // per page, pages 1 and 2 leave 10 and 20 rows and more can still
                                // load; page 3 brings the count to 23 and the footer reports no
                                // more.
                                srlOrderlist.finishLoadMore(500, true, orders.size() >= response.data
                                        .getTotalCount());
                            }
                            if (response.data.getTotalCount() == 0) {
                                layNoDataNoset.setVisibility(View.VISIBLE);
                            } else {
                                layNoDataNoset.setVisibility(View.GONE);
                            }
                        } else {
                            // Any status other than 1 only shows the server's message; rows and
                            // refresh state stay as they were.
                            ToastUtils.showToast(context, response.getMessage());
                        }
                    }
                });
    }

    /**
     * Same flow as loadVerifOrders for kinds 1 to 3, sending the kind as the last string parameter
     * so the server returns that tab's orders. On error only the refresh is finished; the
     * load-more footer is left as it is.
     */
    private void loadOrderPage(int orderListType, String keyword) {
        orderService.getOrderList(App.user.userId, type + "", page + "", pageSize + "", keyword,
                orderListType + "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<CateringOrder>) o);
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(throwable);
                        if (srlOrderlist != null) {
                            srlOrderlist.finishRefresh();
                        }
                        dismissLoading();
                    }

                    public void handleResponse(ResponseModel<CateringOrder> response) {
                        if (response.getCodeStatus() == 1) {
                            // After refreshOrders, page is 1, so the rows are replaced. When
                            // filterOrders calls this after load-more has advanced page, the
                            // results are added to the rows already shown.
                            if (page <= 1) {
                                orders.clear();
                            }
                            bookingOrders.clear();
                            orders.addAll(response.data.getList());
                            orderAdapter.notifyDataSetChanged();
                            srlOrderlist.finishRefresh();
                            srlOrderlist.finishLoadMore(500, true, orders.size() >= response.data
                                    .getTotalCount());
                            if (response.data.getTotalCount() == 0) {
                                layNoDataNoset.setVisibility(View.VISIBLE);
                            } else {
                                layNoDataNoset.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showToast(context, response.getMessage());
                        }
                    }
                });
    }

    /**
     * Refresh path for kind 4: fetches a page of bookings for the current type, with no keyword,
     * into bookingOrders and empties orders. A status other than 1 leaves both lists unchanged and
     * shows no message.
     */
    private void loadBookingOrders() {
        orderService.getBookingOrderList(App.user.userId, type + "", page + "", pageSize + "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<CateringBookingOrder>) o);
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoading();
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(throwable);
                        if (srlOrderlist != null) {
                            srlOrderlist.finishRefresh(false);
                            srlOrderlist.finishLoadMore(false);
                        }
                    }

                    public void handleResponse(ResponseModel<CateringBookingOrder> response) {
                        if (response.getCodeStatus() == 1) {
                            if (page <= 1) {
                                bookingOrders.clear();
                            }
                            orders.clear();
                            bookingOrders.addAll(response.data.getList());
                            bookingAdapter.notifyDataSetChanged();
                            srlOrderlist.finishRefresh();
                            // Same no-more-data rule as the other loaders, counted on
                            // bookingOrders; for example, 10 rows against a total of 10 means
                            // nothing more can load.
                            srlOrderlist.finishLoadMore(500, true, bookingOrders.size() >= response.data
                                    .getTotalCount());
                            if (response.data.getTotalCount() == 0) {
                                layNoDataNoset.setVisibility(View.VISIBLE);
                            } else {
                                layNoDataNoset.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Load-more for kinds 1 to 3. With isRefresh false, page goes from 1 to 2, say, before the
     * request and the new rows are appended; with true, page returns to 1 and the rows are
     * replaced. The user id comes from App.getInstance().getCurrentUserId(), the page size is a
     * fixed 10 and the keyword is empty.
     */
    private void loadNormalOrders(boolean isRefresh) {
        page = isRefresh ? 1 : page + 1;
        orderService.getOrderList(App.getInstance().getCurrentUserId(), type + "", page + "",
                10 + "", "", orderListType + "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<CateringOrder>) o);
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoading();
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(throwable);
                        if (srlOrderlist != null) {
                            srlOrderlist.finishRefresh(false);
                            srlOrderlist.finishLoadMore(false);
                        }
                    }

                    public void handleResponse(ResponseModel<CateringOrder> response) {
                        if (response.getCodeStatus() == 1) {
                            // Only a refresh clears the rows; a load-more adds the next page below
                            // the current ones.
                            if (isRefresh) {
                                orders.clear();
                            }
                            bookingOrders.clear();
                            orders.addAll(response.data.getList());
                            orderAdapter.notifyDataSetChanged();
                            if (response.data.getTotalCount() == 0) {
                                layNoDataNoset.setVisibility(View.VISIBLE);
                            } else {
                                layNoDataNoset.setVisibility(View.GONE);
                            }
                            srlOrderlist.finishRefresh();
                            // Same rule as above: 20 loaded rows against a total of 20 marks no
                            // more data, while 20 against 35 allows another page.
                            srlOrderlist.finishLoadMore(500, true, orders.size() >= response.data
                                    .getTotalCount() ? true : false);
                        } else {
                            // Appending an empty string turns a null message into the text "null"
                            // rather than passing null to the toast.
                            ToastUtils.showToast(getActivity(), response.getMessage() + "");
                        }
                    }
                });
    }

    /**
     * Booking counterpart of loadNormalOrders: advances or resets page, requests 10 bookings for
     * the current type through getCurrentUserId, fills bookingOrders and empties orders.
     */
    private void loadBookingOrdersPaged(boolean isRefresh) {
        page = isRefresh ? 1 : page + 1;
        orderService.getBookingOrderList(App.getInstance().getCurrentUserId(), type + "", page + "",
                10 + "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<CateringBookingOrder>) o);
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoading();
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(throwable);
                        if (srlOrderlist != null) {
                            srlOrderlist.finishRefresh(false);
                            srlOrderlist.finishLoadMore(false);
                        }
                    }

                    public void handleResponse(ResponseModel<CateringBookingOrder> response) {
                        if (response.getCodeStatus() == 1) {
                            // As in loadNormalOrders, only a refresh clears the bookings; a
                            // load-more appends the next page.
                            if (isRefresh) {
                                bookingOrders.clear();
                            }
                            orders.clear();
                            bookingOrders.addAll(response.data.getList());
                            bookingAdapter.notifyDataSetChanged();
                            if (response.data.getTotalCount() == 0) {
                                layNoDataNoset.setVisibility(View.VISIBLE);
                            } else {
                                layNoDataNoset.setVisibility(View.GONE);
                            }
                            srlOrderlist.finishRefresh();
                            srlOrderlist.finishLoadMore(500, true, bookingOrders.size() >= response.data
                                    .getTotalCount() ? true : false);
                        } else {
                            ToastUtils.showToast(getActivity(), response.getMessage() + "");
                        }
                    }
                });
    }

    /**
     * Public search entry. It reloads kinds 1 to 3 or kind 5 with the keyword, using the current
     * page without resetting it, so results replace the rows only when page is 1 or less. Kind 4
     * has no keyword query, and for it nothing happens.
     */
    public void filterOrders(String keyword) {
        if (orderListType == 1 ||
                orderListType == 2 ||
                orderListType == 3) {
            loadOrderPage(orderListType, keyword);
        } else if (orderListType == 5) {
            loadVerifOrders(keyword);
        }
    }
}
