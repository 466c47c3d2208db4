/*
 * Lists the current user's group-buy orders with pull-to-refresh and load-more, and falls back to
 * a second list of recommended team-buy goods when no orders exist. Two pagers run side by side.
 * loadData pages orders with pageNum and loadingMore, and loadGoods pages recommendations with
 * goodsPageNum and hasNextPage. Both feed lists that are bound to adapters in initViews. Row taps
 * open goods detail or spec screens. A share callback from the order rows fetches invitation data
 * and opens the share screen.
 */
package com.obdenix.uubaoku.module.group.fragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;
import com.obdenix.uubaoku.module.group.adapter.NewYouwuTuangouAdapter;
import com.obdenix.uubaoku.module.group.item.MyBqListItem;
import com.obdenix.uubaoku.module.group.item.MyBqListItemViewProvider;
import com.obdenix.uubaoku.module.group.model.BqYaoqingcantuanBean;
import com.obdenix.uubaoku.module.newmain.activity.YorFShareActivity;
import com.obdenix.uubaoku.module.recommend.model.RecommandGoods;
import com.obdenix.uubaoku.module.recommend.model.YouwutuangouBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;

public class MyBq_AllFragment extends LazyFragment implements MyBqListItemViewProvider.ShareGroup {

    @BindView(R.id.contentRv)
    RecyclerView contentRv;


    List<Object> items;
    MultiTypeAdapter adapter;

    @BindView(R.id.smartrefesh)
    SmartRefreshLayout smartrefesh;

    /**
     * pageSize is sent to the server as the string "10". pageNum advances after each successful
     * order response. loadingMore is set from whether the last page came back full, and it picks
     * which finish call the callbacks use.
     */
    long pageSize = 10;
    long pageNum = 1;
    boolean loadingMore = false;

    @BindView(R.id.rec_nodata_bq_all)
    RecyclerView rec_nodata_bq_all;
    private NewYouwuTuangouAdapter teamBuyAdapter;
    /**
     * goodsPageNum, hasNextPage and goodsList drive the recommended-goods pager. goodsList is what
     * teamBuyAdapter displays.
     */
    private long goodsPageNum = 1;
    private boolean hasNextPage = true;
    List<RecommandGoods> goodsList;
    private int totalCount = 1;

    private final AccountApi service = ServiceFactory.getPayApi();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mybq_all;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views and adapters are created before any load, because the response callbacks write
        // into items and goodsList and notify those adapters. Orders are requested later, from
        // onLazyLoad.
        initViews();
        initRefresh();
        loadGoods(true);


    }

    public void initViews() {
        items = new ArrayList<>();
        goodsList = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        MyBqListItemViewProvider provider = new MyBqListItemViewProvider();
        provider.setShareGroup(this);
        // Only MyBqListItem.ListBean rows are registered, which matches what loadData adds from
        // each response list. The provider reports share taps back through onShareItem.
        adapter.register(MyBqListItem.ListBean.class, provider);

        contentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        contentRv.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rec_nodata_bq_all.setLayoutManager(layoutManager);
        // The adapter is handed goodsList. loadGoods later mutates that same list and calls
        // notifyDataSetChanged to update the display.
        teamBuyAdapter = new NewYouwuTuangouAdapter(getContext(), goodsList, 1);
        rec_nodata_bq_all.setAdapter(teamBuyAdapter);
        teamBuyAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only team-buy types 1 and 2 open the detail screen, and taps on other types do
                // nothing. Numeric values are passed as strings through + "".
                if (goodsList.get(position).getTeamBuyType() == 1 || goodsList.get(position).getTeamBuyType() == 2) {
                    Intent intent = new Intent(getContext(), TjGoodsDetailActivity.class);
                    intent.putExtra("promotionId", goodsList.get(position).getPromotionId() + "");
                    intent.putExtra("goodsId", goodsList.get(position).getGoodsId() + "");
                    intent.putExtra("teamType", goodsList.get(position).getTeamBuyType() + "");
                    intent.putExtra("goodname", goodsList.get(position).getGoodsName());
                    intent.putExtra("ImageUrl", goodsList.get(position).getImgUrl());
                    intent.putExtra("TeamBuyPrice", goodsList.get(position).getTeamBuyPrice() + "");
                    intent.putExtra("TeamBuyNum", goodsList.get(position).getTeamBuyNum() + "");
                    startActivity(intent);
                }
            }
        });
        teamBuyAdapter.setItemChildClickListener(new NewYouwuTuangouAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                // A child-view click uses the same type filter and extras as a row click, but
                // opens the spec screen and adds jointype "1".
                if(goodsList.get(position).getTeamBuyType() == 1||goodsList.get(position).getTeamBuyType() == 2) {
                    Intent intent = new Intent(getContext(), TjGroupSpecActivity.class);
                    intent.putExtra("promotionId", goodsList.get(position).getPromotionId() + "");
                    intent.putExtra("goodsId", goodsList.get(position).getGoodsId() + "");
                    intent.putExtra("teamType", goodsList.get(position).getTeamBuyType() + "");
                    intent.putExtra("goodname", goodsList.get(position).getGoodsName());
                    intent.putExtra("ImageUrl", goodsList.get(position).getImgUrl());
                    intent.putExtra("TeamBuyPrice", goodsList.get(position).getTeamBuyPrice() + "");
                    intent.putExtra("TeamBuyNum", goodsList.get(position).getTeamBuyNum() + "");
                    intent.putExtra("jointype", "1");
                    startActivity(intent);
                }
            }
        });

    }

    public void initRefresh() {
        smartrefesh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The order list is emptied and shown empty at once, and pageNum goes back to 1
                // before page 1 is requested. loadGoods(true) restarts the goods pager the same
                // way.
                items.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                loadData();
                loadGoods(true);

            }
        });

        smartrefesh.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both pagers request their next page. The finish call in the order callbacks
                // follows loadingMore as set by the previous response, not the gesture that
                // started this request.
                loadData();
                loadGoods(false);

            }
        });

    }


    @Override
    public void onLazyLoad() {
        loadData();
    }

    public void loadData() {

        // The request sends the user id, the page number and page size as strings, and a fixed
        // "1". Results are delivered on the main thread so views can be touched.
        subscription.add(ServiceFactory.getRecordApi().getRushOrderList(App.getInstance().getCurrentUserId(), pageNum + "", pageSize + "", "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel<MyBqListItem>) o);
            }

            @Override
            public void onCompleted() {
                if (loadingMore) {
                    smartrefesh.finishLoadMore();
                } else {
                    smartrefesh.finishRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (loadingMore) {
                    smartrefesh.finishLoadMore();
                } else {
                    smartrefesh.finishRefresh();
                }
                ToastUtils.showToast(App.getContext(), "加载出错了");

            }

            public void handleResponse(ResponseModel<MyBqListItem> responseModel) {
                // When the status is not 1, the server message is shown, and items and pageNum
                // stay unchanged. onCompleted then ends the spinner.
                if (responseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(getContext(), responseModel.getMessage());
                } else {
                    if (loadingMore) {
                        smartrefesh.finishLoadMore();
                    } else {
                        smartrefesh.finishRefresh();
                    }

                    // A null list adds nothing, but pageNum still advances below.
                    if (responseModel.data.getList() != null)
                        items.addAll(responseModel.data.getList());

                    // When there are no orders after merging, the order list is hidden and the
                    // recommended-goods list is shown in its place.
                    if (items == null || items.size() == 0) {
                        contentRv.setVisibility(View.GONE);
                        rec_nodata_bq_all.setVisibility(View.VISIBLE);
                    } else {
                        contentRv.setVisibility(View.VISIBLE);
                        rec_nodata_bq_all.setVisibility(View.GONE);
                    }

                    adapter.notifyDataSetChanged();
                    // For example, with a response page size of 10, a list of 10 makes loadingMore
                    // true and a list of 7 makes it false.
                    if (responseModel.data.getList() != null && responseModel.data.getList().size() >= responseModel.data.getPageSize()) {
                        loadingMore = true;
                    } else {
                        loadingMore = false;
                    }
                    // This runs once per successful response, so page 1 is followed by pageNum 2.
                    pageNum++;
                }
            }

        }));

    }

    private void loadGoods(final boolean refresh) {
        // A refresh restarts the goods pager at page 1. A load-more after the last page only stops
        // the spinner and returns without a request.
        if (refresh) {
            goodsPageNum = 1;
            hasNextPage = true;
        } else {
            if (!hasNextPage) {
                int count = totalCount;

                if (refresh) {
                    smartrefesh.finishRefresh();
                } else {
                    smartrefesh.finishLoadMore();
                }
                return;
            }
        }

        String type = "2";
        // The goods request uses page size "11" and type "2", both fixed.
        subscription.add(service.getRecommendTeamBuy(goodsPageNum + "", "11", type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel<YouwutuangouBean>) o);
            }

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
                if (smartrefesh != null) {
                    if (refresh) {
                        smartrefesh.finishRefresh();
                    } else {
                        smartrefesh.finishLoadMore();
                    }
                }
                e.printStackTrace();
                ToastUtils.showToast(App.getContext(), "加载出错了");

            }

            public void handleResponse(ResponseModel<YouwutuangouBean> model) {
                if (refresh) {
                    smartrefesh.finishRefresh();
                } else {
                    smartrefesh.finishLoadMore();
                }
                if (model.getCodeStatus() == 1) {
                    // A refresh replaces the goods list and a load-more appends to it. A null or
                    // empty page adds nothing.
                    if (refresh) {
                        goodsList.clear();
                        if (model.data.getList() != null && model.data.getList().size() != 0)
                            goodsList.addAll(model.data.getList());
                    } else {
                        if (model.data.getList() != null && model.data.getList().size() != 0)
                            goodsList.addAll(model.data.getList());
                    }
                    teamBuyAdapter.notifyDataSetChanged();

                    // Paging ends when the list is null or the loaded count reaches the total.
                    // With a total of 25 and pages of 11, the counts go 11, then 22, then 25, and
                    // 25 >= 25 sets hasNextPage to false.
                    if (model.data.getList() == null || goodsList.size() >= model.data.getTotalCount()) {
                        hasNextPage = false;
                    }
                    totalCount=model.data.getTotalCount();
                    // Only successful responses advance the page, so a failed load-more asks for
                    // the same page again next time.
                    ++goodsPageNum;

                } else {
                    ToastUtils.showToast(getContext(), model.getMessage());
                }
            }

        }));
    }

    /**
     * Taps closer together than 700 ms are dropped. For example, taps at 1000 and 1500 ms make the
     * second one be ignored, while a tap at 1800 ms goes through. lastShareTime starts at 0, so
     * the first tap always passes.
     */
    @Override
    public void onShareItem(final String shareUrl) {
        // ignore repeated taps within 700 ms
        if (System.currentTimeMillis() - lastShareTime < 700) {
            return;
        }
        lastShareTime = System.currentTimeMillis();
        openShare(shareUrl);
    }

    private long lastShareTime = 0;

    private void openShare(String shareUrl) {
        // The request sends the user id and the row's share value to fetch the invitation details
        // the share screen needs.
        ServiceFactory.getRecordApi().getInvitedJoinRushTeamBuy(App.getInstance().getCurrentUserId(), shareUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel<BqYaoqingcantuanBean>) o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtils.showToast(App.getContext(), "加载出错了");

            }

            // On status 1 the share screen opens with the goods image, name, prices as strings,
            // share and QR URLs, and the int BqORTj set to 1. Any other status only shows the
            // server message.
            public void handleResponse(ResponseModel<BqYaoqingcantuanBean> responseModel) {
                if (responseModel.getCodeStatus() == 1) {
                    Intent intent = new Intent(getContext(), YorFShareActivity.class);
                    intent.putExtra("GoodImg", responseModel.data.getGoodsImage());
                    intent.putExtra("GoodName", responseModel.data.getGoodsName());
                    intent.putExtra("GoodTeamBuyPrice", responseModel.data.getTeamBuyPrice() + "");
                    intent.putExtra("GoodMarketPrice", responseModel.data.getMarketPrice() + "");
                    intent.putExtra("ShareUrl", responseModel.data.getShareUrl());
                    intent.putExtra("WeixinShareUrl", responseModel.data.getQrCodeUrl());
                    intent.putExtra("BqORTj", 1);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(getContext(), responseModel.getMessage());
                }
            }

        });
    }
}
