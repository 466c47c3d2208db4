/*
 * Shows a paged, sortable goods list for one promotion in a two-column grid whose first row is
 * full width. On start it fetches a promotion config: by user id when there is one, otherwise by
 * the current time. It keeps the first config's promotion id and its first three recommended
 * goods, then loads goods page 1. Sort taps, pull-to-refresh and adapter tab taps all call
 * loadGoods(true), which restarts at page 1 and bumps a request sequence so older replies are
 * dropped. Load-more calls loadGoods(false) for the next page while hasMore is set, and every
 * goods request reads the shared sort, page and promotion fields.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.graphics.Color;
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
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.goods.adapter.NYuanGoodsAdapter;
import com.obdenix.uubaoku.module.goods.model.NYuanBean;
import com.obdenix.uubaoku.module.goods.model.NYuanGoodsListBean;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

//N元购
public class NYuanBuyActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tet_renqi)
    TextView tetRenqi;
    @BindView(R.id.tet_xiaoNum)
    TextView tetXiaoNum;
    @BindView(R.id.tet_xinpin)
    TextView tetXinpin;
    @BindView(R.id.tet_jiage)
    TextView tetJiage;
    @BindView(R.id.smartrefesh)
    SmartRefreshLayout smartrefesh;
    /**
     * Looked up by id in initRecyclerView rather than bound, so it is null until that method runs.
     */
    protected RecyclerView recyclerView;
    private NYuanGoodsAdapter adapter;
    /**
     * Empty until a config reply arrives, so a sort tap before then requests goods with an empty
     * promotion id.
     */
    private String promotionId  = "";
    private final UuApiService apiService = ServiceFactory.getMainApi();
    /**
     * Goods shown after the first grid row; a refresh replaces them and a load-more appends to
     * them.
     */
    List<NYuanGoodsListBean.ListBean> goodsList;
    /**
     * Holds the first three recommended goods of the first config entry, or nothing if no config
     * has supplied three.
     */
    List<NYuanBean.ConfigListBean.RecommendGoodsListBean>recommendList;
    /**
     * Next page to request, starting at 1; only a successful, current reply advances it.
     */
    int pageIndex = 1;
    /**
     * Cleared once a page comes back empty or the loaded count reaches the reply's total count;
     * every refresh sets it again.
     */
    boolean hasMore = true;
    private int totalCount = 0;
    /**
     * Generation counter for refreshes: each loadGoods(true) increments it and each request
     * captures it, so replies sent before a newer refresh are ignored.
     */
    private int goodsRequestSeq = 0;

    /**
     * Set to "renqi", "xiaoliang", "xinpin" or "jiage" by the sort taps; empty until one of them
     * is used.
     */
    private String sortKey = "";
    /**
     * Recomputed from priceSortState on every loadGoods call: "" for 0, "desc" for 1 and "asc" for
     * 2.
     */
    private String sortOrder = "";
    @BindView(R.id.lay_nodata)
    LinearLayout lay_nodata;
    private int priceSortState = 0;//0为默认状态， 1为降序， 2为升序，

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nyuanbuy;
    }

    /**
     * Views and listeners are set up before any request. The config endpoint is then chosen by
     * whether a user id exists, and both config paths end by calling loadGoods(true).
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initTitleBar();
        initRecyclerView();
        setRefreshListeners();
        bindSortClicks();
        if (null == App.getInstance().getCurrentUserId()) {
            loadDefaultConfig();
        } else {
            loadUserConfig();
        }
    }

    /**
     * Each of the four header tabs highlights itself, greys the other three, sets sortKey and
     * reloads from page 1.
     */
    private void bindSortClicks() {
        tetRenqi.setOnClickListener(v -> {
            tetRenqi.setTextColor(Color.parseColor("#FD5D6B"));
            tetXiaoNum.setTextColor(Color.parseColor("#999999"));
            tetXinpin.setTextColor(Color.parseColor("#999999"));
            tetJiage.setTextColor(Color.parseColor("#999999"));
            sortKey = "renqi";
            loadGoods(true);
        });

        tetXiaoNum.setOnClickListener(v -> {
            tetRenqi.setTextColor(Color.parseColor("#999999"));
            tetXiaoNum.setTextColor(Color.parseColor("#FD5D6B"));
            tetXinpin.setTextColor(Color.parseColor("#999999"));
            tetJiage.setTextColor(Color.parseColor("#999999"));
            sortKey = "xiaoliang";
            loadGoods(true);
        });

        tetXinpin.setOnClickListener(v -> {
            tetRenqi.setTextColor(Color.parseColor("#999999"));
            tetXiaoNum.setTextColor(Color.parseColor("#999999"));
            tetXinpin.setTextColor(Color.parseColor("#FD5D6B"));
            tetJiage.setTextColor(Color.parseColor("#999999"));
            sortKey = "xinpin";
            loadGoods(true);
        });

        // Each tap moves priceSortState 0→1→2→0. For example, three taps from the default send
        // desc, then asc, then no order. The label shows ▼ for states 1 and 0 and ▲ for state 2.
        tetJiage.setOnClickListener(v -> {
            tetRenqi.setTextColor(Color.parseColor("#999999"));
            tetXiaoNum.setTextColor(Color.parseColor("#999999"));
            tetXinpin.setTextColor(Color.parseColor("#999999"));
            sortKey = "jiage";
            if (priceSortState == 0) {
                priceSortState = 1;
                tetJiage.setTextColor(Color.parseColor("#FD5D6B"));
                tetJiage.setText("价格▼");
            } else if (priceSortState == 1) {
                priceSortState = 2;
                tetJiage.setTextColor(Color.parseColor("#FD5D6B"));
                tetJiage.setText("价格▲");
            } else if (priceSortState == 2) {
                priceSortState = 0;
                tetJiage.setTextColor(Color.parseColor("#FD5D6B"));
                tetJiage.setText("价格▼");
            }
            loadGoods(true);
        });
    }


    /**
     * Pull-to-refresh resets pageIndex here, and loadGoods(true) resets it again. Load-more relies
     * on pageIndex having been advanced by the last successful reply.
     */
    public void setRefreshListeners() {
        // refresh: reload from the first page
        smartrefesh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                loadGoods(true);
            }
        });
        // load the next page
        smartrefesh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadGoods(false);
            }
        });
    }


    /**
     * Sets the title text and makes the close area finish the activity.
     */
    private void initTitleBar() {
        tv_title.setText("N元任选");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        goodsList = new ArrayList<>();
        recommendList = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.rec_nyuanbuy);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // Position 0 takes both columns and every other position takes one, so goods sit two per
        // row below a full-width first row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        // Both lists exist before the adapter is built with them. The reply handlers later clear
        // and fill these same list objects and then call notifyDataSetChanged.
        adapter = new NYuanGoodsAdapter(recommendList,goodsList, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fetches the config for the current user id. A reply with code 1 stores the promotion id,
     * takes the recommendations and starts the first goods load.
     */
    private void loadUserConfig() {

        rx.Observable<ResponseModel<NYuanBean>> observable = apiService.getNYuanIndex(App.getInstance().getCurrentUserId());
        // A null observable skips the request, so no goods load follows from this path.
        if (observable == null) {
            return;
        }
        rxSubscriptions.add(observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object response) {
                        handleResponse((ResponseModel<NYuanBean>) response);
                    }

                    public void handleResponse(ResponseModel<NYuanBean> response) {
                        if (response.getCodeStatus() == 1) {
                            // With no config entries there is no promotion id, and goods are not
                            // requested from this path.
                            if (response.data.getConfigList() == null || response.data.getConfigList().size() == 0) {
                                return;
                            }
                            // Appending "" turns the promotion id into the string the goods
                            // request takes.
                            promotionId = response.data.getConfigList().get(0).getPromotionId()+"";
                            // Recommendations are replaced only when at least three exist. With
                            // fewer, the previous list stays; with more, only the first three are
                            // kept.
                            if (response.data.getConfigList().get(0).getRecommendGoodsList()!= null &&response.data.getConfigList().get(0).getRecommendGoodsList().size()>=3){
                                recommendList.clear();
                                for (int i = 0; i < 3; i++) {
                                    recommendList.add(response.data.getConfigList().get(0).getRecommendGoodsList().get(i));
                                }
                            }
                            loadGoods(true);
                        } else{
                            ToastUtils.showToast(NYuanBuyActivity.this, response.getMessage());
                        }
                    }

                }));
    }

    /**
     * Follows the same flow as loadUserConfig but is keyed by the current time in milliseconds
     * instead of a user id; it is used when no user id exists.
     */
    private void loadDefaultConfig() {
        rx.Observable<ResponseModel<NYuanBean>> observable = apiService.getNYuanIndexByTime(System.currentTimeMillis());
        if (observable == null) {
            return;
        }
        rxSubscriptions.add(observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object response) {
                        handleResponse((ResponseModel<NYuanBean>) response);
                    }

                    public void handleResponse(ResponseModel<NYuanBean> response) {
                        if (response.getCodeStatus() == 1) {
                            if (response.data.getConfigList() == null || response.data.getConfigList().size() == 0) {
                                return;
                            }
                            promotionId = response.data.getConfigList().get(0).getPromotionId()+"";
                            if (response.data.getConfigList().get(0).getRecommendGoodsList()!= null &&response.data.getConfigList().get(0).getRecommendGoodsList().size()>=3){
                                recommendList.clear();
                                for (int i = 0; i < 3; i++) {
                                    recommendList.add(response.data.getConfigList().get(0).getRecommendGoodsList().get(i));
                                }
                            }
                            loadGoods(true);
                        } else{
                            ToastUtils.showToast(NYuanBuyActivity.this, response.getMessage());
                        }
                    }

                }));
    }

    /**
     * Requests one page of 20 goods for promotionId with the current sort. refresh=true restarts
     * at page 1 and starts a new request generation. refresh=false fetches pageIndex, or, when
     * hasMore is false, closes load-more as having no more data and sends nothing.
     */
    private void loadGoods(final boolean refresh) {
        if (refresh){
            pageIndex = 1;
            hasMore = true;
            goodsRequestSeq++;
        }else {
            if (!hasMore){
                smartrefesh.finishLoadMore();
                smartrefesh.finishLoadMoreWithNoMoreData();
                return;
            }
        }
        // The order is derived regardless of sortKey, so a price order chosen earlier is still
        // sent after another sort key is picked.
        if (priceSortState == 0) {
            sortOrder = "";
        } else if (priceSortState == 1) {
            sortOrder = "desc";
        } else if (priceSortState == 2) {
            sortOrder = "asc";
        }
        // The dialog is hidden again in onCompleted or onError.
        showDialog();
        // The page and generation are captured at send time. The reply then advances from the page
        // it actually requested and can be matched to the refresh that sent it.
        final int requestPage = pageIndex;
        final int requestSeq = goodsRequestSeq;
        rx.Observable<ResponseModel<NYuanGoodsListBean>> observable = apiService.getNYuanGoodsList(App.getInstance().getCurrentUserId(), promotionId, sortKey,  sortOrder,  pageIndex,  20);
        if (observable == null) {
            return;
        }
        rxSubscriptions.add(observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    // Closes whichever indicator this request opened, and the dialog.
                    // handleResponse has already closed the indicator once.
                    @Override
                    public void onCompleted() {
                        if (refresh) {
                            smartrefesh.finishRefresh();
                        } else {
                            smartrefesh.finishLoadMore();
                        }
                        hideDialog();
                    }

                    // On failure pageIndex and hasMore stay as they were, so the next load-more
                    // asks for the same page again.
                    @Override
                    public void onError(Throwable e) {
                        if (refresh) {
                            smartrefesh.finishRefresh();
                        } else {
                            smartrefesh.finishLoadMore();
                        }
                        hideDialog();
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "加载出错了");

                    }

                    @Override
                    public void onNext(Object response) {
                        handleResponse((ResponseModel<NYuanGoodsListBean>) response);
                    }

                    public void handleResponse(ResponseModel<NYuanGoodsListBean> response) {
                        // The indicator is closed before the staleness check, so a dropped reply
                        // still ends its spinner.
                        if (refresh) {
                            smartrefesh.finishRefresh();
                        } else {
                            smartrefesh.finishLoadMore();
                        }
                        // A response from before a newer refresh is ignored.
                        if (requestSeq != goodsRequestSeq) {
                            return;
                        }
                        // Code 1 is success. Any other code shows the response message and leaves
                        // the list and paging unchanged.
                        if (response.getCodeStatus() == 1) {
                            // A refresh replaces the list, so an empty first page clears what was
                            // shown; a load-more only appends.
                            if (refresh){
                                goodsList.clear();
                                if (response.data.getList() != null && response.data.getList().size() != 0) {
                                    goodsList.addAll(response.data.getList());
                                }
                            }else {
                                if (response.data.getList() != null && response.data.getList().size() != 0) {
                                    goodsList.addAll(response.data.getList());
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // The no-data view appears only when no goods are loaded at all.
                            if (goodsList.size() == 0) {
                                lay_nodata.setVisibility(View.VISIBLE);
                            } else {
                                lay_nodata.setVisibility(View.GONE);
                            }

                            // Installed again on every successful reply. Adapter positions are one
                            // ahead of goodsList, so position 1 opens goodsList index 0. A user
                            // with no id is sent to login instead.
                            adapter.setItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    if (null == App.getInstance().getCurrentUserId()) {
                                        LoginChecker.requireLogin(NYuanBuyActivity.this);
                                    } else {
                                        showUsualGoodsGuigePopuWindow(0, goodsList.get(position - 1).getGoodsId() + "");
                                    }
                                }
                            });
                            // Tab positions 0 to 3 map to the same sort keys as the header
                            // TextViews, with position 3 cycling priceSortState. These taps do not
                            // change the header's colours or price label.
                            adapter.setTabClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    if (position == 0) {
                                        sortKey = "renqi";
                                    } else if (position == 1) {
                                        sortKey = "xiaoliang";
                                    } else if (position == 2) {
                                        sortKey = "xinpin";
                                    } else if (position == 3) {
                                        sortKey = "jiage";
                                        if (priceSortState == 0) {
                                            priceSortState = 1;
                                        } else if (priceSortState == 1) {
                                            priceSortState = 2;
                                        } else if (priceSortState == 2) {
                                            priceSortState = 0;
                                        }
                                    }
                                    loadGoods(true);
                                }
                            });
                            // Paging stops when the list is null or empty, or all items are loaded. For
                            // example, with a total of 45 and 20 per page, pages 1–3 bring the
                            // count to 20, 40 and 45, and only then is hasMore cleared.
                            if (response.data.getList() == null || response.data.getList().size() == 0 || goodsList.size() >= response.data.getTotalCount()) {
                                hasMore = false;
                            }
                            totalCount = response.data.getTotalCount();
                            // Uses the captured page, so a successful reply for page 2 sets
                            // pageIndex to 3.
                            pageIndex = requestPage + 1;
                        } else {
                            ToastUtils.showToast(getApplicationContext(), response.getMessage());
                        }
                    }


                }));
    }
}
