/*
 * Lists the current user's pinned shows in a paged, pull-to-refresh list. Each row swipes open a
 * right-side menu to pin or unpin it, or to delete it from the list. initViews creates the shared
 * shopList before the adapter is built on it, and each pin, unpin or delete reply triggers a
 * reload from page one. Paging state lives in pageIndex, pageSize and hasMore: a reset load starts
 * over at page one, while a load-more request is skipped once hasMore is false. Pin changes set a
 * flag that makes onDestroy post an EventBus event, and tapping a row opens that shop.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.OnesOwnShopActivity;
import com.obdenix.uubaoku.module.xiukeshop.adapter.ShowkerShopAdapter;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerShopBean;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.ActivityUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShowerDingzhulistActivity extends BaseActivity {

    @BindView(R.id.rec_shoplist)
    SwipeMenuRecyclerView rec_shoplist;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    private ShowkerShopAdapter adapter;
    /**
     * initViews creates this list and the adapter is given it, so loads clear and refill this same
     * object instead of replacing it.
     */
    private List<ShowkerShopBean.ListBean> shopList;

    private SwipeMenuCreator swipeMenuCreator;
    /**
     * Only a pin or unpin reply sets this; deletes leave it unchanged.
     */
    private boolean shouldRefreshOnExit = false;

    /**
     * pageIndex is the next page to request, starting at 1 and advanced after each delivered page.
     * pageSize is fixed at 10 rows. hasMore turns false once a page shows the end of the data.
     */
    long pageIndex=1;
    long pageSize=10;
    boolean hasMore=true;

    private UuApiService shopApi = ServiceFactory.getMainApi();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shower_hotlist;
    }

    @Override
    protected void initData(Bundle bundle) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initViews();
        initRefresh();
        loadShops(true);
    }

    @Override
    protected void onDestroy() {
        // The event is posted before super.onDestroy, and only when a pin or unpin reply arrived
        // during this visit.
        if (shouldRefreshOnExit) {
            EventBus.getDefault().post(new MultiHolder(3));
        }
        super.onDestroy();
    }

    protected void createSwipeMenuCreator() {
        swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int
                    viewType) {
                int width = getResources().getDimensionPixelSize(R.dimen.item_single_line1);
                int height = getResources().getDimensionPixelSize(R.dimen.item_single_high1);

                SwipeMenuItem pinItem = new SwipeMenuItem(ShowerDingzhulistActivity.this);
                // The row's view type decides the label: rows whose type equals the adapter's
                // topType offer unpin, and all others offer pin.
                if (viewType == adapter.topType) {
                    pinItem.setText("取消置顶");
                } else {
                    pinItem.setText("置顶");
                }
                pinItem.setTextColor(getResources().getColor(R.color.white));
                pinItem.setBackgroundColor(getResources().getColor(R.color.yellow_new));
                // A height of -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so each menu item
                // fills the row height.
                pinItem.setHeight(-1);
                pinItem.setWidth(height);
                // Order matters here. The pin item is added first and the delete item second, and
                // the click listener tells them apart by menu position 0 versus any other
                // position.
                rightMenu.addMenuItem(pinItem);

                SwipeMenuItem deleteItem = new SwipeMenuItem(ShowerDingzhulistActivity.this);
                deleteItem.setText("删除");
                deleteItem.setTextColor(getResources().getColor(R.color.white));
                deleteItem.setBackgroundColor(getResources().getColor(R.color.bg_red3));
                deleteItem.setHeight(-1);
                deleteItem.setWidth(width);
                rightMenu.addMenuItem(deleteItem);
            }
        };
    }

    protected void initRecyclerView() {
        createSwipeMenuCreator();
        rec_shoplist.setSwipeMenuCreator(swipeMenuCreator);
        SwipeMenuItemClickListener mItemMenuClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The swiped menu is closed before any request starts.
                menuBridge.closeMenu();
                menuBridge.getDirection();
                // This adapter position indexes shopList directly, so the list and the adapter
                // must stay in the same order.
                int adapterPosition = menuBridge.getAdapterPosition();
                // The action is chosen with the same topType comparison used when building the
                // menu, so the request matches the label the row showed. Any position other than 0
                // is handled as delete.
                if (menuBridge.getPosition() == 0) {
                    // 拦截右侧置顶
                    if (adapter.topType == rec_shoplist.getItemViewType(adapterPosition)) {
                        cancelTop("" + shopList.get(adapterPosition).getXiuKeId());
                    } else {
                        pinShop("" + shopList.get(adapterPosition).getXiuKeId());
                    }
                } else {
                    // 拦截右侧删除
                    deleteShop("" + shopList.get(adapterPosition).getXiuKeId());
                }

            }
        };
        rec_shoplist.setSwipeMenuItemClickListener(mItemMenuClickListener);
        rec_shoplist.setSwipeMenuCreator(swipeMenuCreator);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rec_shoplist.setLayoutManager(manager);
        // The adapter is given shopList itself, so initViews must create the list before calling
        // initRecyclerView.
        adapter = new ShowkerShopAdapter(this, shopList);
        rec_shoplist.setAdapter(adapter);
        //点击某一店铺的相关事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A nonzero NewAPPNav opens OnesOwnShopActivity with the shop id, that nav value
                // and NavInfo, plays the custom transition and closes this list. A zero value
                // passes the id to Navigator.openMainActivity and keeps this list open.
                if (shopList.get(position).NewAPPNav != 0) {
                    OnesOwnShopActivity.start2(App.getContext(), shopList.get(position).getXiuKeId() + "", shopList.get(position).NewAPPNav, shopList.get(position).NavInfo);
                    overridePendingTransition(R.anim.activity_shop_show, R.anim.pophidden_anim);
                    finish();
                } else {
                    Navigator.openMainActivity(shopList.get(position).getXiuKeId() + "");
                }
            }
        });
    }

    private void cancelTop(String productID) {
        // The dialog is shown before the request and hidden in onCompleted, onError and
        // handleResponse, so it closes on every outcome of the subscription.
        showDialog();
        Observable<ResponseModel<BaseBean>> response = shopApi.cancelXiukeTop(App.getInstance().getCurrentUserId(), productID);

        if (response == null) return;
        response
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> response) {
                        handleResponse(response);
                    }

                    // Any delivered reply counts as done, because the response code is not read.
                    // The handler sets the flag for onDestroy and reloads from page one to pick up
                    // the change.
                    public void handleResponse(ResponseModel<BaseBean> response) {
                        hideDialog();
                        shouldRefreshOnExit = true;
                        loadShops(true);
                    }
                });
    }

    private void pinShop(String xiukeId) {
        showDialog();
        Observable<ResponseModel<BaseBean>> response = shopApi.setXiukeTop(App.getInstance().getCurrentUserId(), xiukeId);

        if (response == null) return;
        response
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> response) {
                        handleResponse(response);
                    }

                    // The handling matches cancelTop: any reply sets the exit flag and reloads the
                    // list from page one.
                    public void handleResponse(ResponseModel<BaseBean> response) {
                        hideDialog();
                        shouldRefreshOnExit = true;
                        loadShops(true);
                    }
                });
    }

    private void initViews() {
        shopList = new ArrayList<>();
        tv_title.setText("已钉住秀场");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRecyclerView();
    }

    private void initRefresh(){
        // Pulling down reloads from page one, and pulling up asks for the next page through the
        // same loader.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadShops(true);
            }
        });
        smartrefresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadShops(false);
            }
        });
    }

    private void loadShops(boolean reset) {

        // A reset rewinds to page one and re-enables paging. A load-more call with hasMore false
        // closes the footer in its no-more-data state and sends no request.
        if (reset) {
            pageIndex = 1;
            hasMore = true;
        } else {
            if (!hasMore) {
                smartrefresh.finishLoadMore();
                smartrefresh.finishLoadMoreWithNoMoreData();
                return;
            }
        }
        // The page number and size are sent as strings. Example: after a reset, this asks for page
        // "1" with size "10".
        Observable<ResponseModel<ShowkerShopBean>> response = shopApi.getFavoriteXiukeList(App.getInstance().getCurrentUserId(), pageIndex + "", pageSize + "");

        if (response == null) return;
        response
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ShowkerShopBean>>() {
                    @Override
                    public void onCompleted() {
                        // The subscriber captures reset, so each reply closes the indicator that
                        // started it: the refresh header for a reset, and the load-more footer
                        // otherwise.
                        if (reset) {
                            smartrefresh.finishRefresh();
                        } else {
                            smartrefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (reset) {
                            smartrefresh.finishRefresh();
                        } else {
                            smartrefresh.finishLoadMore();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<ShowkerShopBean> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(ResponseModel<ShowkerShopBean> response) {
                        if (reset) {
                            smartrefresh.finishRefresh();
                        } else {
                            smartrefresh.finishLoadMore();
                        }
                        // A reset clears the list before adding, so the first page replaces the
                        // old rows, while a load-more appends. A null or empty page adds nothing
                        // in either case, which leaves the list empty after a reset.
                        if (reset) {
                            shopList.clear();
                            if (response.data.getList() != null) {
                                if (response.data.getList().size() != 0)
                                    shopList.addAll(response.data.getList());
                            }
                        } else {
                            if (response.data.getList() != null)
                                if (response.data.getList().size() != 0)
                                    shopList.addAll(response.data.getList());
                        }
                        // The title shows the server's total count, not the number of rows loaded
                        // so far.
                        tv_title.setText("已钉住秀场(" + response.data.getTotalCount() + ")");
                        adapter.notifyDataSetChanged();
                        // Example with total 23: the list holds 10, then 20, then 23 rows, and 23
                        // equals the total, so paging stops. A null or empty page, or more rows
                        // than the total, also stops it.
                        if (response.data.getList() == null || response.data.getList().size() == 0 || shopList.size() >= response.data.getTotalCount()) {
                            hasMore = false;
                        }
                        // This advances after every delivered page, so after a reset and one page
                        // it points at page 2.
                        pageIndex++;
                    }
                });
    }

    private void deleteShop(String xiukeId) {
        showDialog();
        Observable<ResponseModel<BaseBean>> response = shopApi.deleteFavoriteXiuke(App.getInstance().getCurrentUserId(), xiukeId);

        if (response == null) return;
        response
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> response) {
                        handleResponse(response);
                    }

                    // Any reply reloads from page one, but unlike pin changes it does not set
                    // shouldRefreshOnExit.
                    public void handleResponse(ResponseModel<BaseBean> response) {
                        hideDialog();
                        loadShops(true);
                    }
                });
    }

}
