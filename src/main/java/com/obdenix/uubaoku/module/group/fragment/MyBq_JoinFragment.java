/*
 * Shows the current user's order list for status "2", with a share action on each row, and a paged
 * list of recommended team-buy goods in a second RecyclerView. Each time the fragment becomes
 * visible it reloads the order list and the first goods page. Pull-to-refresh resets both page
 * counters and reloads; load-more asks for the next page of each. The order list is shown when it
 * has rows; otherwise the goods list replaces it. A share tap is throttled, then asks the server
 * for the share data and opens YorFShareActivity with it.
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
import com.obdenix.uubaoku.module.group.item.MyBqJoinItemViewProvider;
import com.obdenix.uubaoku.module.group.item.MyBqListItem;
import com.obdenix.uubaoku.module.group.model.BqYaoqingcantuanBean;
import com.obdenix.uubaoku.module.newmain.activity.YorFShareActivity;
import com.obdenix.uubaoku.module.recommend.model.RecommandGoods;
import com.obdenix.uubaoku.module.recommend.model.YouwutuangouBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;

/**
 * Implements MyBqJoinItemViewProvider.ShareGroup so that each row's share action reaches
 * onShareItem.
 */
public class MyBq_JoinFragment extends LazyFragment implements MyBqJoinItemViewProvider.ShareGroup {
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.smartrefesh)
    SmartRefreshLayout smartrefesh;
    /**
     * Backing list of adapter. It is cleared only when a page-1 response arrives, so old rows stay
     * visible while a refresh is in flight.
     */
    List<Object> items;
    MultiTypeAdapter adapter;
    long pageSize = 10;
    /**
     * Next order page to request. It is reset to 1 only on refresh, and requestList compares it
     * with 1 to decide whether to replace or append.
     */
    long page = 1;
    boolean hasMore = false;
    @BindView(R.id.rec_nodata_bq_join)
    RecyclerView rec_nodata_bq_join;
    List<RecommandGoods> recommendGoods;
    long goodsPage = 1;
    boolean hasMoreGoods = true;
    private NewYouwuTuangouAdapter goodsAdapter;

    /**
     * Starts at 1 so the early return in requestGoods skips finishLoadMore() until a response reports at least
     * 12.
     */
    private int goodsTotalCount = 1;
    private final AccountApi groupApi = ServiceFactory.getPayApi();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mybq_join;
    }

    @Override
    protected void initData(Bundle mSavedInstanceState) {
        // No request is made here; the first loads come from onFragmentVisibleChange.
        initViews();
        initRefresh();
    }

    public void initViews() {
        items = new ArrayList<>();
        recommendGoods = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        MyBqJoinItemViewProvider mbjitem = new MyBqJoinItemViewProvider();
        // The row provider gets this fragment as its share callback before it is registered, so
        // every row it binds can reach onShareItem.
        mbjitem.setShareGroup(this);
        adapter.register(MyBqListItem.ListBean.class, mbjitem);
        contentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        contentRv.setAdapter(adapter);


        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        rec_nodata_bq_join.setLayoutManager(manager1);
        // Second list of recommended goods, shown only when the order list is empty.
        goodsAdapter = new NewYouwuTuangouAdapter(getContext(), recommendGoods,1);
        rec_nodata_bq_join.setAdapter(goodsAdapter);
        goodsAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only team-buy types 1 and 2 open the detail screen; taps on other types are
                // ignored.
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
                // The child-view tap opens the spec screen with the same extras plus "jointype" =
                // "1".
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
        // page is reset before requestList, so a successful reload replaces the list.
        smartrefesh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新逻辑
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
                // requestGoods(false) sends nothing once hasMoreGoods is false; the order list is
                // asked for its next page either way.
                requestGoods(false);
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Runs on every change to visible: the goods restart at page 1, but the order list uses
        // the current page, which is 1 only before the first success or after a refresh.
        if (isVisible) {
            requestList();
            requestGoods(true);
        }
    }

    /**
     * onCompleted does nothing here. finishRefresh() and finishLoadMore() run after a successful status or an error.
     */
    public void requestList() {
        // The last argument "2" selects the order status this fragment lists.
        ServiceFactory.getRecordApi().getRushOrderList(App.getInstance().getCurrentUserId(), "" + page, "" + pageSize, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        smartrefesh.finishRefresh();
                        smartrefesh.finishLoadMore();
                        ToastUtils.showToast(App.getContext(), "加载出错");
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<MyBqListItem> model = (ResponseModel<MyBqListItem>) o;
                        if (model.getCodeStatus() != 1) {
                            // With a status other than 1 only a toast is shown; neither indicator
                            // is finished on this path, since onCompleted is empty.
                            ToastUtils.showToast(getContext(), model.getMessage());
                        } else {
                            // Page 1 replaces the list and later pages append. For example, after
                            // a refresh with 15 rows shown, a page-1 reply of 4 rows leaves 4.
                            if (page == 1) {
                                items.clear();
                            }
                            if (model.data.getList() != null) {
                                items.addAll(model.data.getList());
                            }
                            adapter.notifyDataSetChanged();
                            // hasMore is true when the reply holds at least the server's pageSize
                            // rows, such as 10 of 10, and false for fewer, such as 7.
                            if (model.data.getList() != null && model.data.getList().size() >= model.data.getPageSize()) {
                                hasMore = true;
                            } else {
                                hasMore = false;
                            }
                            if (items == null || items.size() == 0) {
                                contentRv.setVisibility(View.GONE);
                                rec_nodata_bq_join.setVisibility(View.VISIBLE);
                            } else {
                                contentRv.setVisibility(View.VISIBLE);
                                rec_nodata_bq_join.setVisibility(View.GONE);
                            }
                            smartrefesh.finishRefresh();
                            smartrefesh.finishLoadMore();
                            // The page advances only on success, so an error or a bad status
                            // retries the same page on the next request.
                            page++;
                        }
                    }
                });
    }

    private void requestGoods(boolean refresh) {
        // A refresh restarts the goods paging from page 1 and allows goods load-more again.
        if (refresh) {
            goodsPage = 1;
            hasMoreGoods = true;
        } else if (!hasMoreGoods) {
            // finishLoadMore() is called only if the total reached at least one page of 12; the request is
            // skipped either way.
            if (goodsTotalCount >= 12) {
                if (refresh) {
                    smartrefesh.finishRefresh();
                } else {
                    smartrefesh.finishLoadMore();
                }
            }
            return;
        }
        // Requests 12 goods per page with type "2", the same 12 the early return compares
        // goodsTotalCount against.
        groupApi.getRecommendTeamBuy(goodsPage + "", 12 + "", 2 + "")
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
                        // Unlike the order request, a goods error shows no toast; it is only
                        // logged.
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<YouwutuangouBean> model = (ResponseModel<YouwutuangouBean>) o;

                        // The indicator is finished before the status check, so it also stops when
                        // the status is not 1.
                        if (refresh) {
                            smartrefesh.finishRefresh();
                        } else {
                            smartrefesh.finishLoadMore();
                        }
                        if (model.getCodeStatus() == 1) {
                            if (refresh) {
                                // A refresh replaces the goods list and a load-more appends to it;
                                // an empty or null page adds nothing.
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

                            // Paging stops on a null list or when the loaded goods reach the
                            // total. With a total of 30, pages of 12, 12 and 6 give sizes 12, 24
                            // and 30, and the last one stops it.
                            if (model.data.getList() == null) {
                                hasMoreGoods = false;
                            } else if (recommendGoods.size() >= model.data.getTotalCount()) {
                                hasMoreGoods = false;
                            }
                            // Saved for the early-return check in later requestGoods(false) calls.
                            goodsTotalCount = model.data.getTotalCount();
                            goodsPage++;
                        } else {
                            ToastUtils.showToast(getContext(), model.getMessage());
                        }

                    }
                });
    }

    /**
     * Time in milliseconds of the last share request sent; 0 lets the first tap through.
     */
    private long lastShareTime = 0;

    @Override
    public void onShareItem(String groupId) {
        // Ignore repeated taps within 700 ms
        if (System.currentTimeMillis() - lastShareTime < 700) {
            return;
        }
        lastShareTime = System.currentTimeMillis();
        requestShare(groupId);
    }

    private void requestShare(String groupId) {
        // Asks the server for the invite-to-join share data of the given group for the current
        // user.
        ServiceFactory.getRecordApi().getInvitedJoinRushTeamBuy(App.getInstance().getCurrentUserId(), groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<BqYaoqingcantuanBean> model = (ResponseModel<BqYaoqingcantuanBean>) o;

                        if (model.getCodeStatus() == 1) {

                            // The share screen is built only from the server reply: image, name,
                            // both prices as strings, share link, QR code link, and "BqORTj" = 1.
                            Intent intent = new Intent(getContext(), YorFShareActivity.class);
                            intent.putExtra("GoodImg", model.data.getGoodsImage());
                            intent.putExtra("GoodName", model.data.getGoodsName());
                            intent.putExtra("GoodTeamBuyPrice", model.data.getTeamBuyPrice() + "");
                            intent.putExtra("GoodMarketPrice", model.data.getMarketPrice() + "");
                            intent.putExtra("ShareUrl", model.data.getShareUrl());
                            intent.putExtra("WeixinShareUrl", model.data.getQrCodeUrl());
                            intent.putExtra("BqORTj", 1);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(getContext(), model.getMessage());
                        }

                    }
                });
    }
    @Override
    public void onLazyLoad() {
    }
}
