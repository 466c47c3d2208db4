/*
 * Shows a paged list of redemption codes for one order, each drawn as text plus a QR code and a
 * barcode image. initData reads the order id from the launching intent, wires the views and
 * requests the first page. Pull-to-refresh resets pageIndex to 1 and reloads, while load-more asks
 * for the next page. Each request runs on the io scheduler and delivers on the main thread, where
 * handleResponse replaces or extends the shared codes list and then notifies the adapter. Requests
 * are collected so that onDestroy can cancel any still pending.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.order.activity.ShopOrderDetailsActvity;
import com.obdenix.uubaoku.module.order.model.ShopCodeListBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.QrCodeUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ShopCodeListActivity extends BaseActivity implements View.OnClickListener {
    protected TextView titleText;
    protected LinearLayout closeLayout;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout smartRefresh;
    protected TextView queryText;
    protected LinearLayout emptyLayout;
    /**
     * Replaced in initData by the "OrderID" extra, which is null if the extra is absent; it is
     * sent with every request and forwarded when an item is tapped.
     */
    private String orderId = "";
    /**
     * Backing list for the adapter, created in initViews; handleResponse mutates it and then calls
     * notifyDataSetChanged so the two stay in step.
     */
    private List<ShopCodeListBean.ListBean> codes;
    private final UuApiService shopService = ServiceFactory.getMainApi();
    /**
     * Next 1-based page to request; it advances only after a page with at least one item, so an
     * empty or failed page is asked for again with the same number.
     */
    private long pageIndex = 1;
    private ShopCodeListAdapter adapter;
    /**
     * Every request subscription is added here so onDestroy can cancel them all and no callback
     * reaches the views after the activity is torn down.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        this.orderId = this.getIntent().getStringExtra("OrderID");
        // Must run before loadCodes, because the response callbacks use smartRefresh, codes and
        // adapter, which are set up here.
        this.initViews();
        // Passes false so the first load does not call finishRefresh on a refresh that never
        // started.
        this.loadCodes(false);
    }

    public void onClick(View v) {
        if(v.getId() == R.id.ll_close) {
            this.finish();
        }

    }

    private void initViews() {
        this.titleText = (TextView)this.findViewById(R.id.tv_title);
        this.closeLayout = (LinearLayout)this.findViewById(R.id.ll_close);
        this.closeLayout.setOnClickListener(this);
        this.recyclerView = (RecyclerView)this.findViewById(R.id.shopcodelist_rv);
        this.smartRefresh = (SmartRefreshLayout)this.findViewById(R.id.shopcodelist_smart);
        this.queryText = (TextView)this.findViewById(R.id.text_cxjz);
        this.emptyLayout = (LinearLayout)this.findViewById(R.id.nodata_ll);
        this.titleText.setText("券码列表");
        this.smartRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 sends the response into the first-page branch, which clears the
                // list before filling it.
                pageIndex = 1;
                loadCodes(true);
            }
        });
        this.smartRefresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadCodes(false);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);

        // Created before the adapter is attached, since getItemCount reads its size.
        this.codes = new ArrayList();
        this.adapter = new ShopCodeListActivity.ShopCodeListAdapter();
        this.recyclerView.setLayoutManager(manager);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Encodes a fixed address prefix followed by the code at size 800; on WriterException the
     * trace is printed and the image view keeps whatever bitmap it already had.
     */
    protected void loadQrCode(ImageView imgView, String codeText) {
        try {
            imgView.setImageBitmap(QrCodeUtil.createQrCode("https://m.shopcode.example/daodian/checkorder/" + codeText, 800));
        } catch (WriterException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * Encodes only the code text as a 1300 by 300 barcode; a WriterException is printed and leaves
     * the view unchanged.
     */
    protected void loadBarcode(ImageView imgView, String codeText) {
        try {
            imgView.setImageBitmap(QrCodeUtil.createBarcode(codeText, 1300, 300, 0.0F));
        } catch (WriterException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * isRefresh only picks which refresh-layout finish call runs; the page requested always comes
     * from pageIndex, and the page size "10" matches the threshold of 10 in handleResponse.
     */
    protected void loadCodes(final boolean isRefresh) {
        this.showDialog();
        this.subscriptions.add(this.shopService.getDaodianCodeList(this.orderId, App.getInstance().getCurrentUserId(), this.pageIndex + "", "10").subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            public void onNext(Object o) {
                // The Subscriber is raw, so each emitted item is cast back to ResponseModel here.
                handleResponse((ResponseModel) o);
            }

            // Hides the loading dialog on the success path; onError hides it on failure.
            public void onCompleted() {
                ShopCodeListActivity.this.hideDialog();
            }

            public void onError(Throwable e) {
                ShopCodeListActivity.this.hideDialog();
                // Stops whichever indicator the caller started, so the spinner does not stay
                // visible after a failure.
                if(isRefresh) {
                    ShopCodeListActivity.this.smartRefresh.finishRefresh();
                } else {
                    ShopCodeListActivity.this.smartRefresh.finishLoadMore();
                }
                ToastUtils.showToast(ShopCodeListActivity.this, "网络加载出错了!");
            }

            // The first page replaces the list, later pages are appended.
            public void handleResponse(ResponseModel<ShopCodeListBean> model) {
                // A finished refresh is closed here before the status check, so it closes even
                // when the server reports an error.
                if(isRefresh) {
                    ShopCodeListActivity.this.smartRefresh.finishRefresh();
                }

                // Any status other than 1 shows the server message with "!" appended and leaves
                // the list and pageIndex untouched.
                if(model.getCodeStatus() == 1) {
                    if(ShopCodeListActivity.this.pageIndex == 1L) {
                        if(model.data != null && model.data.getList() != null && model.data.getList().size() > 0) {
                            ShopCodeListActivity.this.codes.clear();
                            ShopCodeListActivity.this.codes.addAll(model.data.getList());
                            // Example: a first page of 10 with totalCount 25 keeps load-more
                            // enabled; a first page of 7, or 10 with totalCount 10, marks that
                            // there is no more data.
                            if(ShopCodeListActivity.this.codes.size() < 10 || ShopCodeListActivity.this.codes.size() >= model.data.getTotalCount()) {
                                ShopCodeListActivity.this.smartRefresh.finishLoadMoreWithNoMoreData();
                            }

                            // Moves on to page 2 so the next load-more appends instead of
                            // replacing.
                            ShopCodeListActivity.this.pageIndex++;
                            ShopCodeListActivity.this.adapter.notifyDataSetChanged();
                        } else {
                            // An empty first page hides the refresh layout and shows the
                            // empty-state layout instead.
                            ShopCodeListActivity.this.smartRefresh.setVisibility(View.GONE);
                            ShopCodeListActivity.this.emptyLayout.setVisibility(View.VISIBLE);
                            ShopCodeListActivity.this.queryText.setVisibility(View.GONE);
                        }
                    } else if(model.data != null && model.data.getList() != null && model.data.getList().size() > 0) {
                        ShopCodeListActivity.this.codes.addAll(model.data.getList());
                        // The page size is tested against 10 but the accumulated list against
                        // totalCount; with 25 in total, page 2 of 10 brings the list to 20 and
                        // calls finishLoadMore, and a page 3 of 5 ends loading.
                        if(model.data.getList().size() < 10 || ShopCodeListActivity.this.codes.size() >= model.data.getTotalCount()) {
                            ShopCodeListActivity.this.smartRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            ShopCodeListActivity.this.smartRefresh.finishLoadMore();
                        }

                        ShopCodeListActivity.this.pageIndex++;
                        ShopCodeListActivity.this.adapter.notifyDataSetChanged();
                    } else {
                        // An empty later page ends load-more without advancing pageIndex.
                        ShopCodeListActivity.this.smartRefresh.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    ToastUtils.showToast(ShopCodeListActivity.this, model.getMessage() + "!");
                }

            }
        }));
    }

    protected void onDestroy() {
        // Cancels pending requests before the base teardown so no callback runs against destroyed
        // views.
        this.subscriptions.unsubscribe();
        super.onDestroy();
        // Undoes the dark status bar font set in initData.
        ActivityUtil.resetStatusBar(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopcodelist;
    }

    protected class ShopCodeListAdapter extends RecyclerView.Adapter {

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopcodelist_rvitm, parent, false);
            return new ShopCodeListActivity.ShopCodeListViewHolder(itemView);
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            // Binds only when the list has items and the holder is this screen's own type; any
            // other holder is left as inflated.
            if(ShopCodeListActivity.this.codes.size() > 0 && holder instanceof ShopCodeListActivity.ShopCodeListViewHolder) {
                ShopCodeListBean.ListBean item = (ShopCodeListBean.ListBean)ShopCodeListActivity.this.codes.get(i);
                ShopCodeListActivity.ShopCodeListViewHolder viewHolder = (ShopCodeListActivity.ShopCodeListViewHolder)holder;
                viewHolder.goodsNameView.setText(item.getXiukeName());
                // Pads the 1-based position to two digits: position 0 shows "01", 8 shows "09" and
                // 9 shows "10".
                String number = i < 9?"0" + (i + 1):i + 1 + "";
                viewHolder.codeNumberView.setText("密码 " + number);
                // A new formatter is built on every bind, using the default locale and time zone;
                // getExpireDate must return a value or the bind throws a NullPointerException.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                viewHolder.endTimeView.setText("有效期至：" + format.format(Long.valueOf(item.getExpireDate().getTime())));
                viewHolder.codeView.setText(item.getCode());
                // Both images are regenerated from the code text on every bind, with no caching
                // between scrolls.
                ShopCodeListActivity.this.loadQrCode(viewHolder.qrCodeView, item.getCode());
                ShopCodeListActivity.this.loadBarcode(viewHolder.barcodeView, item.getCode());
                // Every row opens the same order details screen with this activity's order id and
                // OrderType "0", whichever code was tapped.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(ShopCodeListActivity.this, ShopOrderDetailsActvity.class);
                        intent.putExtra("OrderID", ShopCodeListActivity.this.orderId);
                        intent.putExtra("OrderType", "0");
                        ShopCodeListActivity.this.startActivity(intent);
                    }
                });
            }

        }

        public int getItemCount() {
            return ShopCodeListActivity.this.codes.size();
        }
    }

    protected class ShopCodeListViewHolder extends RecyclerView.ViewHolder {
        protected ImageView logoView;
        protected ImageView barcodeView;
        protected TextView goodsNameView;
        protected TextView endTimeView;
        protected TextView codeNumberView;
        protected TextView codeView;
        protected ImageView qrCodeView;

        /**
         * Looks up every row view once when the holder is created, so binding only sets values.
         */
        public ShopCodeListViewHolder(View itemView) {
            super(itemView);
            this.logoView = (ImageView)itemView.findViewById(R.id.shopcodelist_rvitm_logo);
            this.barcodeView = (ImageView)itemView.findViewById(R.id.shoporderdetails_imgtxm);
            this.goodsNameView = (TextView)itemView.findViewById(R.id.shopcodelist_rvitm_goodsname);
            this.endTimeView = (TextView)itemView.findViewById(R.id.shopcodelist_rvitm_endtime);
            this.codeNumberView = (TextView)itemView.findViewById(R.id.shopcodelist_rvitm_number);
            this.codeView = (TextView)itemView.findViewById(R.id.shopcodelist_rvitm_code);
            this.qrCodeView = (ImageView)itemView.findViewById(R.id.shopcodelist_rvitm_imgewm);
        }
    }
}
