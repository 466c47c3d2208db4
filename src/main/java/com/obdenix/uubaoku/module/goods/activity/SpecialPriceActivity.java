/*
 * Shows the special clearance goods in a two-column grid with pull-to-refresh and load-more
 * paging. initData sets up the title, the grid and the refresh listeners, then starts the first
 * load. Every load goes through loadData, which requests one page of ten from the main API on an
 * IO thread and handles the reply on the main thread. pageNum and hasMore carry the paging state
 * between loads: a refresh resets them, a successful reply advances pageNum, and a reply that ends
 * the list clears hasMore. Item taps open the goods detail screen, and buy taps send logged-out
 * users to login.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.goods.adapter.SpecialPriceAdapter;
import com.obdenix.uubaoku.module.goods.model.Good_XQ;
import com.obdenix.uubaoku.module.goods.model.QX_PageInfo;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class SpecialPriceActivity extends BaseActivity {
    protected RecyclerView recyclerView;
    private final UuApiService goodsService = ServiceFactory.getMainApi();
    private SpecialPriceAdapter goodsAdapter;
    List<Good_XQ> goodsList;

    @BindView(R.id.smartrefesh)
    SmartRefreshLayout smartrefesh;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;

    /**
     * Next page to request, starting at 1. It advances only after a reply with status 1, so a
     * failed or rejected request is retried with the same page.
     */
    long pageNum = 1;
    /**
     * Becomes false once a reply is empty or the list has reached the server's total. Only a
     * refresh sets it back to true.
     */
    boolean hasMore = true;
    /**
     * Records the last TotalCount from the server. The paging check reads the reply's own value
     * instead of this field.
     */
    private int totalCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_specialprice;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initTitleAndClose();
        initRecyclerView();
        initRefreshListeners();
        // Passing true makes the first load a refresh, so paging is reset before page 1 is
        // requested.
        loadData(true);
    }

    private void initTitleAndClose() {
        tv_title.setText("特价清仓");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.rec_specialprice);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // With two spans, position 0 fills a whole row and every later item takes half a row, so
        // the items after the first sit two per row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        goodsList = new ArrayList<>();
        goodsAdapter = new SpecialPriceAdapter(goodsList, this);
        recyclerView.setAdapter(goodsAdapter);
    }

    public void initRefreshListeners() {
        smartrefesh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData(true);
            }
        });
        smartrefesh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Passing false appends the next page; loadData itself stops when hasMore is
                // false.
                loadData(false);
            }
        });
    }


    private void loadData(final boolean refresh) {
        // 处理分页逻辑
        if (refresh) {
            pageNum = 1;
            hasMore = true; // 重置状态
        } else if (!hasMore) {
            // Once the end is known, load-more returns before any request is made. The indicator
            // is closed and marked as having no more data.
            smartrefesh.finishLoadMore(); // 没有更多数据，结束加载更多
            smartrefesh.finishLoadMoreWithNoMoreData();
            return;
        }

        // Page number and page size are sent as strings; for example, pageNum 3 sends "3" and
        // "10".
        Observable<ResponseModel<QX_PageInfo<Good_XQ>>> observable = goodsService.getSpecialClearGoodsList(pageNum + "", "10");
        if (observable == null) {
            return;
        }
        // The network call runs on an RxJava IO thread and the callbacks run on the Android main
        // thread, so the callbacks below can touch views and the adapter directly.
        observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<QX_PageInfo<Good_XQ>>>() {
                    @Override
                    public void onCompleted() {
                        if (refresh) {
                            smartrefesh.finishRefresh();
                        } else {
                            smartrefesh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (refresh) {
                            smartrefesh.finishRefresh();
                        } else {
                            smartrefesh.finishLoadMore();
                        }
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<QX_PageInfo<Good_XQ>> model) {
                        handleResponse(model);
                    }

                    public void handleResponse(ResponseModel<QX_PageInfo<Good_XQ>> model) {
                        // The indicator is stopped before the status check, so a rejected reply
                        // does not leave it spinning.
                        if (refresh) {
                            smartrefesh.finishRefresh();
                        } else {
                            smartrefesh.finishLoadMore();
                        }
                        // Any status other than 1 shows the server message and returns before the
                        // list, hasMore or pageNum change.
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(SpecialPriceActivity.this.getApplicationContext(), model.getMessage());
                            return;
                        }
                        // A refresh replaces the whole list, so an empty first page leaves it
                        // empty. A load-more only appends.
                        if (refresh) {
                            goodsList.clear();
                            if (model.data.Data == null || model.data.Data.size() == 0) {
                            } else {
                                goodsList.addAll(model.data.Data);
                            }
                        } else {
                            if (model.data.Data == null || model.data.Data.size() == 0) {
                            } else {
                                goodsList.addAll(model.data.Data);
                            }
                        }
                        goodsAdapter.notifyDataSetChanged();

                        // Example: TotalCount 25 with pages of 10 gives sizes 10, 20 and 25. Only
                        // the third matches, so paging stops there. A null or empty Data also
                        // stops paging.
                        if (model.data.Data == null || model.data.Data.size() == 0 || goodsList.size() >= model.data.TotalCount) {
                            hasMore = false;
                        }

                        // The listeners are set again on each successful reply. They read
                        // goodsList when a tap happens, not when they were set.
                        goodsAdapter.setItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                UUGoods goods = new UUGoods();
                                // The adapter position is one higher than the list index, so
                                // position 1 opens goodsList.get(0).
                                goods.GoodsId = "" + goodsList.get(position - 1).GoodsId;
                                Navigator.openGoodsDetail(goods);
                            }
                        });
                        goodsAdapter.setBuyClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // 未登录时先去登录
                                if (App.getInstance().getCurrentUserId() == null) {
                                    LoginChecker.startOneLoginIfLoggedOut(SpecialPriceActivity.this);
                                    return;
                                }
                            }
                        });
                        totalCount = (int) model.data.TotalCount;
                        // This is reached only with status 1, so the next load-more asks for the
                        // following page; after the first page, 1 becomes 2.
                        pageNum++;
                    }
                });
    }

}
