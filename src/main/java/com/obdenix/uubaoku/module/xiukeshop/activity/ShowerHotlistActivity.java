/*
 * Shows a paged list of shops whose source depends on the "type" intent extra: 0 for hot, 1 for
 * newest and 2 for browsed. It supports pull-to-refresh and load-more, and each row has a swipe
 * menu to pin or delete it. initData sets up the title, list and recycler first, then wires the
 * refresh listeners, then triggers the first load. The three loaders share pageIndex and shopList,
 * and the adapter draws from that same list. A successful pin or delete reloads page one of the
 * current type.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
import com.obdenix.uubaoku.module.xiukeshop.adapter.FavoriteShopAdapter;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerShopBean;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ShowerHotlistActivity extends BaseActivity {

    @BindView(R.id.ll_close)
    LinearLayout ll_close;

    @BindView(R.id.rec_shoplist)
    SwipeMenuRecyclerView rec_shoplist;

    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    @BindView(R.id.tv_title)
    TextView tv_title;



    /**
     * Built in initRecyclerView around shopList, so it renders whatever the loaders put into that
     * list.
     */
    private FavoriteShopAdapter shopAdapter;
    /**
     * The same instance is handed to the adapter, so the loaders change it in place with clear and
     * addAll and never replace it.
     */
    private List<ShowkerShopBean.ListBean> shopList;
    private UuApiService shopApi = ServiceFactory.getMainApi();
    /**
     * Only 0, 1 and 2 choose a title and a loader; any other value leaves the title unset and
     * makes the refresh listeners do nothing.
     */
    private int listType;

    /**
     * Assigned in initSwipeMenu, which must run before the creator is passed to rec_shoplist.
     */
    private SwipeMenuCreator swipeMenuCreator;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shower_hotlist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // A missing extra defaults to 0, which selects the hot list.
        listType = getIntent().getIntExtra("type",0);
        // This must come first: initTitle creates shopList and the adapter, and the load callbacks
        // started below write into both.
        initTitle();
        initRefresh();
        // autoRefresh fires the refresh listener set in initRefresh, which loads page one.
        smartrefresh.autoRefresh();
    }
    /**
     * Builds the creator that the recycler calls for each row. Both buttons go into the right-hand
     * menu: pin is added first, at menu position 0, and delete second, at position 1. The click
     * listener in initRecyclerView relies on that order.
     */
    protected void initSwipeMenu() {

        swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

                int width = getResources().getDimensionPixelSize(R.dimen.item_single_line1);
                int height = getResources().getDimensionPixelSize(R.dimen.item_single_high1);

             //置顶功能
                SwipeMenuItem leftItem = new SwipeMenuItem(ShowerHotlistActivity.this);
                // Only the row whose position equals the adapter's favoriteType shows the
                // already-pinned label; every other row shows the plain pin label.
                if (position == shopAdapter.favoriteType) {
                    leftItem.setText("已钉住");
                } else {
                    leftItem.setText("钉住");
                }
                leftItem.setTextColor(getResources().getColor(R.color.white));
                leftItem.setBackgroundColor(getResources().getColor(R.color.yellow_new));
                // A height of -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the button fills the
                // row's height.
                leftItem.setHeight(-1);
                leftItem.setWidth(height);
                // Despite its name, this item goes into rightMenu, which makes it menu position 0.
                rightMenu.addMenuItem(leftItem);

                //删除功能
                SwipeMenuItem rightItem = new SwipeMenuItem(ShowerHotlistActivity.this);
                rightItem.setText("删除");
                rightItem.setTextColor(getResources().getColor(R.color.white));
                rightItem.setBackgroundColor(getResources().getColor(R.color.bg_red3));
                rightItem.setHeight(-1);
                rightItem.setWidth(width);
                rightMenu.addMenuItem(rightItem);

            }
        };
    }
    protected void initRecyclerView() {
        /*随意滑动的控件*/
        initSwipeMenu();
        rec_shoplist.setSwipeMenuCreator(swipeMenuCreator);

        // Maps the tapped menu button to an action on the row at the adapter position. Position 0
        // pins the row. Any other position deletes it: type 2 deletes the browse record, type 0
        // refuses with a toast, and every other type deletes the favorite.
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick (SwipeMenuBridge menuBridge) {
                // The menu is closed before any request starts, so the row snaps back whatever the
                // outcome.
                menuBridge.closeMenu();
                menuBridge.getDirection();
                // The adapter position indexes straight into shopList, which is the adapter's own
                // data.
                int position = menuBridge.getAdapterPosition();
                if (menuBridge.getPosition() == 0) {
                    //点击置顶，调用接口置顶收藏店铺
                    pinShop(shopList.get(position).getXiuKeId()+"",position);

                } else {
                    //删除收藏和浏览
                    if(listType==2){
                        //删除浏览
                        deleteRecord(shopList.get(position).getXiuKeId()+"");
                    }else{
                        if (listType == 0){
                            //热门秀场不能删除
                            ToastUtils.showToast(App.getContext(),"热门秀场不能删除");
                        }else {
                            //删除收藏
                            deleteShop(shopList.get(position).getXiuKeId()+"");
                        }
                    }
                }

            }
        };
        rec_shoplist.setSwipeMenuItemClickListener(mMenuItemClickListener);
        rec_shoplist.setSwipeMenuCreator(swipeMenuCreator);

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        rec_shoplist.setLayoutManager(layoutManager);

        // The adapter keeps this list reference, so the notifyDataSetChanged calls in the loaders
        // are enough to redraw it.
        shopAdapter = new FavoriteShopAdapter(this, shopList);
        rec_shoplist.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A nonzero NewAPPNav opens that shop's own page with its nav info, plays a custom
                // transition and closes this list. Zero opens the main screen for the shop's id
                // and keeps this list on the back stack.
                if(shopList.get(position).NewAPPNav!=0) {
                    OnesOwnShopActivity.start2(App.getContext(), shopList.get(position).getXiuKeId() + "", shopList.get(position).NewAPPNav, shopList.get(position).NavInfo);
                    overridePendingTransition(R.anim.activity_shop_show, R.anim.pophidden_anim);
                    finish();
                }else {
                    Navigator.openMainActivity(shopList.get(position).getXiuKeId()+"");
                }
            }
        });
    }
    /**
     * Creates shopList before initRecyclerView, so the adapter never receives null. Sets the title
     * from listType.
     */
    private void initTitle(){
        shopList = new ArrayList<>();
        if (listType == 0){
            tv_title.setText("热门秀场");
        }else if (listType == 1){
            tv_title.setText("最新秀场");
        }else if (listType == 2){
            //已浏览秀场
            tv_title.setText("已浏览秀场");
        }
        ll_close.setOnClickListener(v -> finish());
        initRecyclerView();
    }

    /**
     * Refresh calls the type's loader with true, which resets to page one; load-more calls it with
     * false to fetch the next page.
     */
    private void initRefresh(){
        smartrefresh.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) RefreshLayout -> {

            if (listType == 0){
                loadHotShops(true);
            }else if (listType == 1){
                loadNewShops(true);
            }else if (listType == 2){
                loadViewedShops(true);
            }

        });

        smartrefresh.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) RefreshLayout -> {

            if (listType == 0){
                loadHotShops(false);
            }else if (listType == 1){
                loadNewShops(false);
            }else if (listType == 2){
                loadViewedShops(false);
            }

        });
    }

    /**
     * Shared by all three loaders and 1-based. Refresh sets it to 1, and load-more increments it
     * before the request. For example, after a refresh, two load-mores request pages 2 and then 3.
     */
    long pageIndex = 1;

    /**
     * Requests one page of 20 hot shops for the current user. The page number and the size are
     * sent as strings.
     */
    private void loadHotShops(boolean refresh){
        if (refresh){
            pageIndex = 1;
        }else{
            pageIndex ++;
        }

        rxSubscriptions.add(
        ServiceFactory.getMainApi().getHotXiukeList(App.getInstance().getCurrentUserId(),pageIndex+"",20+"")
        .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<ShowkerShopBean>(this) {
                    @Override
                    public void onDataReceived(ShowkerShopBean shopBean) {
                        // Clearing only on refresh means a refresh replaces the list while
                        // load-more appends to it.
                        if (refresh){
                            shopList.clear();
                        }
                        shopList.addAll(shopBean.getList());
                        shopAdapter.notifyDataSetChanged();
                        smartrefresh.finishRefresh();
                        // Stops the load-more spinner after 500 ms as a success, and marks no more
                        // data once the list holds at least totalCount. For example, with a total
                        // of 45, pages 1 and 2 give 40 rows and more remain; page 3 brings it to
                        // 45 and load-more is disabled.
                        smartrefresh.finishLoadMore(500, true, shopList.size() >= shopBean.getTotalCount());

                    }
                }));
    }
    /**
     * Same paging and merge rules as loadHotShops, but fetches the newest-shops endpoint.
     */
    private void loadNewShops(boolean refresh){

        if (refresh){
            pageIndex = 1;
        }else{
            pageIndex ++;
        }

        rxSubscriptions.add(
                ServiceFactory.getMainApi().getNewXiukeList(App.getInstance().getCurrentUserId(),pageIndex+"",20+"")
                        .compose(RxTransformers.ioMainTransformer())
                        .subscribe(new CommonSubscriber<ShowkerShopBean>(this) {
                            @Override
                            public void onDataReceived(ShowkerShopBean shopBean) {
                                if (refresh){
                                    shopList.clear();
                                }
                                shopList.addAll(shopBean.getList());
                                shopAdapter.notifyDataSetChanged();
                                smartrefresh.finishRefresh();
                                smartrefresh.finishLoadMore(500, true, shopList.size() >= shopBean.getTotalCount());
                            }
                        }));
    }
    /**
     * 加载最近访问的秀场
     * @param refresh 是否刷新
     */
    private void loadViewedShops(boolean refresh) {
        if (refresh){
            pageIndex = 1;
        }else{
            pageIndex ++;
        }



        // The browse endpoint takes an extra fixed "1" argument before the page number and the
        // page size of 20.
        rxSubscriptions.add(
                ServiceFactory.getMainApi().getBrowseXiukeShops(App.getInstance().getCurrentUserId(),"1",""+pageIndex,""+20)
                        .compose(RxTransformers.ioMainTransformer())
                        .subscribe(new CommonSubscriber<ShowkerShopBean>(this) {
                            @Override
                            public void onDataReceived(ShowkerShopBean shopBean) {
                                if (refresh){
                                    shopList.clear();
                                }
                                // The title shows the server's totalCount plus one, so a total of
                                // 9 is shown as "(10)". The no-more-data check at 326 still uses
                                // the raw total.
                                tv_title.setText("已浏览秀场" + "("+ (shopBean.getTotalCount()+1)+")");
                                shopList.addAll(shopBean.getList());
                                shopAdapter.notifyDataSetChanged();
                                smartrefresh.finishRefresh();
                                smartrefresh.finishLoadMore(500, true, shopList.size() >= shopBean.getTotalCount());
                            }
                        }));
    }
    //置顶接口
    private void pinShop(String shopId,int position){
        // On success, reloads page one of the current type and posts MultiHolder(1001) on the
        // default EventBus for any subscribers elsewhere, then shows a success toast.
        rxSubscriptions.add(shopApi.favoriteXiuke(App.getInstance().getCurrentUserId(),shopId)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<BaseBean>>(this,true) {
                    @Override
                    public void onSuccess(ResponseModel<BaseBean> model) {
                   if (listType == 0){
                            loadHotShops(true);
                        }else if (listType == 1){
                            loadNewShops(true);
                        }else if (listType == 2){
                            loadViewedShops(true);
                        }
                        EventBus.getDefault().post(new MultiHolder(1001));
                        ToastUtils.showToast(ShowerHotlistActivity.this,"操作成功！");
                    }

                })
        );
    }
    //删除接口
    private void deleteShop(String shopId){
        // Removes the shop from the user's favorites. On success it reloads page one of the
        // current type, with no toast.
        rxSubscriptions.add(shopApi.deleteFavoriteXiuke(App.getInstance().getCurrentUserId(),shopId)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<BaseBean>>(this,true) {
                    @Override
                    public void onSuccess(ResponseModel<BaseBean> model) {
                        if (listType == 0){
                            loadHotShops(true);
                        }else if (listType == 1){
                            loadNewShops(true);
                        }else if (listType == 2){
                            loadViewedShops(true);
                        }
                    }

                })
        );
    }

    /**
     * Two ids are refused locally with a toast and no request: "-1" and the current user's own id.
     * Any other id is deleted on the server, followed by a toast and a reload of page one.
     */
    private void deleteRecord(final String uid){
        if(!TextUtils.isEmpty(uid) && uid.equals("-1")){
            ToastUtils.showToast(this, "示例站主页记录不能删除");
        }else if(!TextUtils.isEmpty(uid) && uid.equals(App.getInstance().getCurrentUserId())){
            ToastUtils.showToast(this, "自己主页记录不能删除");
        }else{
            rxSubscriptions.add(shopApi.deleteXiukeShop(App.getInstance().getCurrentUserId(),uid).compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber<ResponseModel<BaseBean>>(this,true) {
                @Override
                public void onSuccess(ResponseModel<BaseBean> model) {
                    ToastUtils.showToast(ShowerHotlistActivity.this, "删除成功！");
                    if (listType == 0){
                        loadHotShops(true);
                    }else if (listType == 1){
                        loadNewShops(true);
                    }else if (listType == 2){
                        loadViewedShops(true);
                    }
                }
            }));
        }
    }

}
