/*
 * Shows the current user's order list for status "3" from getRushOrderList, and a paged list of
 * recommended team-buy goods from getRecommendTeamBuy in a second RecyclerView. initData builds
 * both lists and their adapters, wires the SmartRefreshLayout listeners and loads the first goods
 * page. onLazyLoad loads the first order page. Pull-to-refresh resets both page counters and
 * reloads; load-more asks for the next page of each. The order list is shown when it has rows;
 * otherwise the goods list is shown in its place. Each network callback runs on the main thread
 * and finishes the refresh or load-more indicator.
 */
package com.obdenix.uubaoku.module.group.fragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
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
import com.obdenix.uubaoku.module.group.item.MyBqEndItemViewProvider;
import com.obdenix.uubaoku.module.group.item.MyBqListItem;
import com.obdenix.uubaoku.module.recommend.model.RecommandGoods;
import com.obdenix.uubaoku.module.recommend.model.YouwutuangouBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;

public class MyBq_EndFragment extends LazyFragment {
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.smartrefesh)
    SmartRefreshLayout smartrefesh;
    /**
     * Backing list of the MultiTypeAdapter, shared by reference, so addAll followed by
     * notifyDataSetChanged is enough to show new rows.
     */
    List<Object> items;
    MultiTypeAdapter adapter;
    long pageSize = 10;
    /**
     * Next order page to request, sent as a string. It starts at 1, is set back to 1 on refresh
     * and is incremented only after a response with status 1, so a failed page is asked for again
     * on the next load-more.
     */
    long page = 1;
    /**
     * Stays false until a full page arrives. It records whether the last list page was full.
     */
    boolean hasMore = false;
    @BindView(R.id.rec_nodata_bq_end)
    RecyclerView rec_nodata_bq_end;
    /**
     * Backing list of goodsAdapter; the click handlers index into it with the adapter position, so
     * it must stay in step with what the adapter shows.
     */
    List<RecommandGoods> recommendGoods;
    /**
     * Next goods page; requestGoods(true) resets it to 1 and each successful goods response
     * increments it.
     */
    long goodsPage = 1;
    /**
     * Cleared once the server's list is null or the loaded goods reach the reported total; while
     * false, load-more sends no goods request.
     */
    boolean hasMoreGoods = true;
    private NewYouwuTuangouAdapter goodsAdapter;

    /**
     * Starts at 1 so that, before any goods response, the early return in requestGoods skips finishLoadMore()
     * (1 < 13).
     */
    private int goodsTotalCount = 1;
    /**
     * Client used only for the recommended goods request; the order list goes through getRecordApi
     * instead.
     */
    private final AccountApi groupApi = ServiceFactory.getPayApi();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mybq_end;
    }

    @Override
    protected void initData(Bundle mSavedInstanceState) {
        // initViews must run first: it creates the lists and adapters that initRefresh's listeners
        // and the goods callback write to.
        initViews();
        initRefresh();
        requestGoods(true);
    }

    public void initViews() {
        items = new ArrayList<>();
        recommendGoods = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        // Only MyBqListItem.ListBean is registered, and only the elements of getList() are added
        // to items, so every row uses MyBqEndItemViewProvider.
        adapter.register(MyBqListItem.ListBean.class, new MyBqEndItemViewProvider());
        contentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        contentRv.setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rec_nodata_bq_end.setLayoutManager(manager);
        // The goods list uses its own layout manager; a LayoutManager cannot be shared between two
        // RecyclerViews.
        goodsAdapter = new NewYouwuTuangouAdapter(getContext(), recommendGoods,1);
        rec_nodata_bq_end.setAdapter(goodsAdapter);
        goodsAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only team-buy types 1 and 2 open the detail screen; a tap on any other type does
                // nothing. Numeric fields are passed as strings through "" + value.
                if (recommendGoods.get(position).getTeamBuyType() == 1 || recommendGoods.get(position).getTeamBuyType() == 2) {
                    Intent intent = new Intent(getContext(), TjGoodsDetailActivity.class);
                    intent.putExtra("promotionId", "" + recommendGoods.get(position).getPromotionId());
                    intent.putExtra("goodsId", "" + recommendGoods.get(position).getGoodsId());
                    intent.putExtra("teamType", "" + recommendGoods.get(position).getTeamBuyType());
                    intent.putExtra("goodname", recommendGoods.get(position).getGoodsName());
                    intent.putExtra("ImageUrl", recommendGoods.get(position).getImgUrl());
                    intent.putExtra("TeamBuyPrice", "" + recommendGoods.get(position).getTeamBuyPrice());
                    intent.putExtra("TeamBuyNum", "" + recommendGoods.get(position).getTeamBuyNum());
                    startActivity(intent);
                }
            }
        });
        goodsAdapter.setItemChildClickListener(new NewYouwuTuangouAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                // A tap on an item's child view opens the spec screen with the same extras as the
                // detail screen plus "jointype" = "1".
                if (recommendGoods.get(position).getTeamBuyType() == 1 || recommendGoods.get(position).getTeamBuyType() == 2) {
                    Intent intent = new Intent(getContext(), TjGroupSpecActivity.class);
                    intent.putExtra("promotionId", "" + recommendGoods.get(position).getPromotionId());
                    intent.putExtra("goodsId", "" + recommendGoods.get(position).getGoodsId());
                    intent.putExtra("teamType", "" + recommendGoods.get(position).getTeamBuyType());
                    intent.putExtra("goodname", recommendGoods.get(position).getGoodsName());
                    intent.putExtra("ImageUrl", recommendGoods.get(position).getImgUrl());
                    intent.putExtra("TeamBuyPrice", "" + recommendGoods.get(position).getTeamBuyPrice());
                    intent.putExtra("TeamBuyNum", "" + recommendGoods.get(position).getTeamBuyNum());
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
                //刷新逻辑
                items.clear();
                // The list is emptied and redrawn at once, before the new first page arrives,
                // because onNext here appends without clearing.
                adapter.notifyDataSetChanged();
                page = 1;
                requestList();
                requestGoods(true);

            }
        });
        smartrefesh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载更多逻辑
                requestList();
                // Both lists advance together; requestGoods(false) sends nothing once hasMoreGoods
                // is false.
                requestGoods(false);
            }
        });
    }


    @Override
    public void onLazyLoad() {
        // Loads only the order list; the goods list was already requested from initData.
        requestList();
    }

    public void requestList() {
        // The last argument "3" selects the order status this fragment lists; page and pageSize go
        // as strings.
        ServiceFactory.getRecordApi().getRushOrderList(App.getInstance().getCurrentUserId(), "" + page, "" + pageSize, "3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // onCompleted follows a successful onNext, so this repeats the finishLoadMore()/finishRefresh()
                        // call already made there.
                        smartrefesh.finishLoadMore();
                        smartrefesh.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, page is left unchanged, so the next load-more retries the
                        // same page.
                        smartrefesh.finishLoadMore();
                        smartrefesh.finishRefresh();
                        ToastUtils.showToast(App.getContext(), "加载出错");
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<MyBqListItem> model = (ResponseModel<MyBqListItem>) o;
                        // With a status other than 1 the response is only toasted, and page does
                        // not move; the indicators are then finished by onCompleted.
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), model.getMessage());
                        } else {
                            smartrefesh.finishLoadMore();
                            smartrefesh.finishRefresh();

                            if (model.data.getList() != null) {
                                items.addAll(model.data.getList());
                            }
                            adapter.notifyDataSetChanged();
                            // A page is taken as full when it has at least the server's pageSize
                            // rows. For example, 10 rows with pageSize 10 sets true and 7 rows
                            // sets false.
                            if (model.data.getList() != null && model.data.getList().size() >= model.data.getPageSize()) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                            // After a refresh has cleared items, an empty first page leaves the
                            // list empty, and the goods list takes its place on screen.
                            if (items == null || items.size() == 0) {
                                contentRv.setVisibility(View.GONE);
                                rec_nodata_bq_end.setVisibility(View.VISIBLE);
                            } else {
                                contentRv.setVisibility(View.VISIBLE);
                                rec_nodata_bq_end.setVisibility(View.GONE);
                            }
                            page++;
                        }
                    }
                });
    }

    private void requestGoods(boolean refresh) {
        // A refresh starts the goods paging again from page 1 and re-enables load-more for goods.
        if (refresh) {
            goodsPage = 1;
            hasMoreGoods = true;
        } else if (!hasMoreGoods) {
            // When no goods remain, finishLoadMore() is called only if the total reached at least one page of
            // 13; the request is then skipped.
            if (goodsTotalCount >= 13) {
                if (refresh) {
                    smartrefesh.finishRefresh();
                } else {
                    smartrefesh.finishLoadMore();
                }
            }
            return;
        }
        // Requests 13 goods per page with type "2"; the early return above compares
        // goodsTotalCount against the same 13.
        groupApi.getRecommendTeamBuy(goodsPage + "", 13 + "", 2 + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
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
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<YouwutuangouBean> model = (ResponseModel<YouwutuangouBean>) o;

                        // The indicator is finished before the status is checked, so it also stops
                        // when the status is not 1.
                        if (refresh) {
                            smartrefesh.finishRefresh();
                        } else {
                            smartrefesh.finishLoadMore();
                        }
                        if (model.getCodeStatus() == 1) {
                            if (refresh) {
                                // A refresh replaces the goods, while load-more appends. A null or
                                // empty list on refresh leaves the list empty.
                                recommendGoods.clear();
                                if (model.data.getList() != null && model.data.getList().size() != 0) {
                                    recommendGoods.addAll(model.data.getList());
                                }
                            } else {
                                if (model.data.getList() != null && model.data.getList().size() != 0) {
                                    recommendGoods.addAll(model.data.getList());
                                }
                            }
                            goodsAdapter.notifyDataSetChanged();
                            // With a total of 20 and 13 per page, page 1 gives 13 < 20 and paging
                            // continues; page 2 adds 7 to reach 20 >= 20, which stops it, with
                            // goodsPage now 3.
                            if (model.data.getList() == null) {
                                hasMoreGoods = false;
                            } else if (recommendGoods.size() >= model.data.getTotalCount()) {
                                hasMoreGoods = false;
                            }
                            // Kept for the early-return check in the next requestGoods(false)
                            // call.
                            goodsTotalCount = model.data.getTotalCount();
                            goodsPage++;
                        } else {
                            ToastUtils.showToast(getContext(), model.getMessage());
                        }

                    }
                });
    }
}
