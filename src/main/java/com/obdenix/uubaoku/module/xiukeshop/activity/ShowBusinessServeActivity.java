/*
 * Lists the current user's purchased services ten at a time, with pull-to-refresh and load-more,
 * and opens the package page or dials a contact number on tap. loadServeList fetches page
 * pageIndex, and its subscriber either replaces the list (page 1) or appends to it, advancing
 * pageIndex after each non-empty page. A refresh resets pageIndex to 1, and so does each return to
 * the screen after the first. ServeAdapter draws rows from the shared serveList, marks each one
 * active or expired by comparing its end time with the clock, and passes its details to
 * ShowBusinessServeDetailsActivity.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.content.Intent;
import android.graphics.Paint;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowBusinessServerListBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;
import com.hll.android.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 秀商服务页
 */
public class ShowBusinessServeActivity extends BaseActivity implements View.OnClickListener {
    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected LinearLayout packageLayout;
    protected RecyclerView recyclerView;
    private List<ShowBusinessServerListBean.ListBean> serveList;
    protected ServeAdapter serveAdapter;
    protected LinearLayout noDataLayout;
    protected TextView contactButton;
    /**
     * Next page to request, starting at 1. It advances only after a non-empty successful page, so
     * a failed or empty request leaves the same page to be asked for again.
     */
    private int pageIndex = 1;
    protected SmartRefreshLayout refreshLayout;
    /**
     * Filled from the first page's response and empty until then; while it is empty, the contact
     * button dials the fixed fallback number.
     */
    private String contactTel = "";
    /**
     * False until the first onResume. This lets that onResume skip reloading, because initData has
     * already started the first request.
     */
    private boolean loaded = false;
    /**
     * Holds only the latest request, since each loadServeList call overwrites it; onDestroy
     * unsubscribes whatever it holds then.
     */
    private Subscription serveSubscription;

    /**
     * 初始化
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(ShowBusinessServeActivity.this, true);
        initViews();
        // isRefresh is false, so an error on this first load ends a load-more instead of a refresh
        // on the layout.
        loadServeList(false);
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {
            this.finish();
        } else if (v.getId() == R.id.showbusiness_serve_dglb) {//点击礼包进入礼包页
            startActivity(new Intent(ShowBusinessServeActivity.this, ShowBusinessPackageActivity.class));
        } else if (v.getId() == R.id.showbusiness_serve_button) {//拨打联系电话
            if (!StringUtils.isEmpty(contactTel)) {
                CommonUtils.callPhone(ShowBusinessServeActivity.this, contactTel);
            } else {
                CommonUtils.callPhone(ShowBusinessServeActivity.this, "400-6666-536");
            }
        }
    }

    private UuApiService apiService = ServiceFactory.getMainApi();

    /**
     * 初始化
     */
    private void initViews() {
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        this.packageLayout = (LinearLayout) findViewById(R.id.showbusiness_serve_dglb);
        packageLayout.setOnClickListener(this);
        this.recyclerView = (RecyclerView) findViewById(R.id.showbusiness_serve_rv);
        this.refreshLayout = (SmartRefreshLayout) findViewById(R.id.showbusiness_serve_smartrefresh);
        this.contactButton = (TextView) findViewById(R.id.showbusiness_serve_button);
        contactButton.setOnClickListener(this);
        this.noDataLayout = (LinearLayout) findViewById(R.id.showbusiness_serve_llnodata);
        titleView.setText("秀商服务");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // serveList must exist before the adapter is attached, since getItemCount and
        // onBindViewHolder read it.
        serveList = new ArrayList<>();
        serveAdapter = new ServeAdapter();
        recyclerView.setAdapter(serveAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before loading so that handleResponse takes the page-1 branch and replaces
                // the list instead of appending to it.
                pageIndex = 1;
                loadServeList(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is left alone here, because it already points at the next page after
                // the last successful load.
                loadServeList(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes back after the first, the list is rebuilt from page 1.
        if (loaded) {
            pageIndex = 1;
            loadServeList(false);
        }
        loaded = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps a pending response from reaching the views of a destroyed activity.
        if (serveSubscription != null) {
            serveSubscription.unsubscribe();
        }
        ActivityUtil.resetStatusBar(this);
    }

    /**
     * 加载秀商服务列表
     */
    protected void loadServeList(final boolean isRefresh) {
        // Requests page pageIndex with a page size of "10". handleResponse treats any page with
        // fewer than ten items as the last one.
        serveSubscription = apiService.getBuyServiceList(App.getInstance().getCurrentUserId(), "" + pageIndex, "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ShowBusinessServerListBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends whichever indicator started this request: refresh for
                        // pull-to-refresh, load-more otherwise.
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        ToastUtils.showToast(ShowBusinessServeActivity.this, "网络加载出错了!");
                    }

                    @Override
                    public void onNext(ResponseModel<ShowBusinessServerListBean> showBusinessServerListBeanResponseModel) {
                        handleResponse(showBusinessServerListBeanResponseModel);
                    }

                    public void handleResponse(ResponseModel<ShowBusinessServerListBean> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            // Page 1 replaces the list and switches between the list and the empty
                            // view; later pages append.
                            if (pageIndex == 1) {
                                if (responseModel.data.getList() != null && responseModel.data.getList().size() > 0) {
                                    // The contact number is taken only from a non-empty first
                                    // page.
                                    contactTel = responseModel.data.getContactTel();
                                    serveList.clear();
                                    serveList.addAll(responseModel.data.getList());
                                    noDataLayout.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    // Fewer than ten items means there is no next page; for
                                    // example, 7 items turns off further load-more. Exactly ten
                                    // leaves load-more on.
                                    if (responseModel.data.getList().size() != 10) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    if (isRefresh) {
                                        refreshLayout.finishRefresh();
                                    }
                                    pageIndex++;
                                    serveAdapter.notifyDataSetChanged();
                                } else {
                                    if (isRefresh) {
                                        refreshLayout.finishRefresh();
                                    }
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    refreshLayout.setVisibility(View.GONE);
                                }
                            } else {
                                if (responseModel.data.getList() != null && responseModel.data.getList().size() > 0) {
                                    serveList.addAll(responseModel.data.getList());
                                    // Example with 23 services: page 1 gives 10, page 2 gives 10
                                    // and load-more stays open, and page 3 gives 3 and ends
                                    // load-more, leaving pageIndex at 4.
                                    if (responseModel.data.getList().size() == 10) {
                                        refreshLayout.finishLoadMore();
                                    } else {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    pageIndex++;
                                    serveAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty later page ends load-more without changing the list
                                    // or pageIndex.
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            // A status other than 1 shows the server message; the list and
                            // pageIndex stay as they were.
                            ToastUtils.showToast(ShowBusinessServeActivity.this, responseModel.getMessage() + "!");
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.showbusiness_serve_layout;
    }

    /**
     * 秀商服务列表ViewHolder
     */
    protected class ServeViewHolder extends RecyclerView.ViewHolder {
        protected TextView xian1Line;
        protected ImageView serveImage;
        protected TextView xian2Line;
        protected TextView typeText;
        protected TextView dateText;
        protected ImageView typeImage;
        protected TextView timeText;
        protected TextView checkText;

        public ServeViewHolder(View itemView) {
            super(itemView);
            this.xian1Line = itemView.findViewById(R.id.showbusiness_serve_xian1);
            this.serveImage = itemView.findViewById(R.id.showbusiness_serve_imgd);
            this.xian2Line = itemView.findViewById(R.id.showbusiness_serve_xian2);
            this.typeText = itemView.findViewById(R.id.showbusiness_serve_fwtype);
            this.dateText = itemView.findViewById(R.id.showbusiness_serve_fwdate);
            this.typeImage = itemView.findViewById(R.id.showbusiness_serve_imgtype);
            this.timeText = itemView.findViewById(R.id.showbusiness_serve_fwtime);
            this.checkText = itemView.findViewById(R.id.showbusiness_serve_ckfw);
            // OR-ing in the flag keeps the paint's existing flags while adding an underline to
            // checkText.
            Paint paint = checkText.getPaint();//下划线
            paint.setAntiAlias(true);
            paint.setFlags(paint.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    /**
     * 秀商服务列表Adapter
     */
    protected class ServeAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.showbusiness_serve_rvitm, parent, false);
            return new ServeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Returns early when there is no data, before the list is indexed below.
            if (serveList.size() <= 0) return;
            //设置数据
            final ShowBusinessServerListBean.ListBean listBean = serveList.get(position);
            // The line views above and below each row are hidden on the first and last rows; with
            // a single entry, both are hidden.
            if (holder instanceof ServeViewHolder) {
                ((ServeViewHolder) holder).xian1Line.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                ((ServeViewHolder) holder).xian2Line.setVisibility(position == (serveList.size() - 1) ? View.INVISIBLE : View.VISIBLE);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Start and end are read as epoch milliseconds, so both times must be non-null
                // here.
                long startLong = listBean.getStartTime().getTime();
                long endLong = listBean.getEndTime().getTime();
                long currentLong = System.currentTimeMillis();
                final String time = "服务时间：" + dateFormat.format(startLong) + "至" + dateFormat.format(endLong);
                ((ServeViewHolder) holder).timeText.setText(time);
                String date = "";
                // Service types 1, 2 and 3 map to fixed duration labels; any other value leaves
                // the label empty.
                switch (listBean.getServiceType()) {
                    case 1:
                        date = "(1年)";
                        break;
                    case 2:
                        date = "(半年)";
                        break;
                    case 3:
                        date = "(1个月)";
                        break;
                }
                ((ServeViewHolder) holder).dateText.setText(date);
                // A row counts as active only while its end time is still in the future. An end
                // time equal to now, or earlier, shows the expired images; for example, an end one
                // millisecond ago is expired.
                if ((endLong - currentLong) > 0) {//服务正常
                    ((ServeViewHolder) holder).serveImage.setImageResource(R.drawable.img_dgfw_dy);
                    ((ServeViewHolder) holder).typeImage.setImageResource(R.drawable.img_dgfw_ydg);
                } else {//服务过期
                    ((ServeViewHolder) holder).serveImage.setImageResource(R.drawable.img_dgfw_dn);
                    ((ServeViewHolder) holder).typeImage.setImageResource(R.drawable.img_dgfw_ygq);
                }
                //点击跳转详情页
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The details screen receives the type "package", the service type as a
                        // string and the same formatted time text shown in the row.
                        Intent intent = new Intent(ShowBusinessServeActivity.this, ShowBusinessServeDetailsActivity.class);
                        intent.putExtra("Type", "package");
                        intent.putExtra("ServiceType", "" + listBean.getServiceType());
                        intent.putExtra("Time", time);
                        startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Counts the shared serveList, so items appended by loadServeList appear once
            // notifyDataSetChanged is called.
            return serveList.size();
        }
    }

}
