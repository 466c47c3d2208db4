/*
 * Shows the current user's fans as a paged list with pull-to-refresh and load-more, and lets the
 * user follow or unfollow each fan from that list. initData builds the RecyclerView over fanList,
 * binds the SmartRefreshLayout listeners and requests the first page. Refresh and load-more both
 * go through loadFans, which carries pageNum and hasMore from one call to the next. A tap on a row
 * goes straight to followUser, or for a fan already followed, through a confirmation dialog to
 * unfollowUser. Every request runs on the io scheduler, delivers on the main thread and is kept in
 * the inherited rxSubscriptions.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.view.CustomDeleteOrderDialog;
import com.obdenix.uubaoku.module.recommend.adapter.MyFanAdapter;
import com.obdenix.uubaoku.module.recommend.model.MyFanBean;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFanActivity extends BaseActivity {

    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rec_myfan)
    RecyclerView recMyfan;
    @BindView(R.id.lay_tojianhao)
    LinearLayout layTojianhao;
    @BindView(R.id.lay_nodata)
    LinearLayout layNodata;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * Paging state shared by every loadFans call. pageSize is fixed at 10, and pageNum is the next
     * page to request: it resets to 1 on refresh and is incremented after each successful page.
     * hasMore is cleared once the server runs out of rows, which makes later load-more calls
     * return early.
     */
    long pageSize = 10;
    long pageNum = 1;
    boolean hasMore = false;

    /**
     * Backing list owned by this activity and handed to MyFanAdapter. loadFans and the follow
     * callbacks change it in place and then call notifyDataSetChanged, so the adapter keeps seeing
     * the same list object.
     */
    private List<MyFanBean.ListBean> fanList;
    private MyFanAdapter adapter;
    private ApiService apiService = ServiceFactory.getCartApi();

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // initViews has to run before the first loadFans(true) because the loadFans callbacks
        // write into the fanList and adapter it creates.
        initViews();
        bindRefreshListeners();
        loadFans(true);
    }
    
    private void bindRefreshListeners(){
        // A pull-down restarts from page 1 and replaces the list, and a pull-up appends the next
        // page. Both share loadFans, so the paging state lives in one place.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadFans(true);
            }
        });
        // load-more listener
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadFans(false);
            }
        });
    }
    
    private void initViews() {
        tv_title.setText("我的粉丝");
        fanList = new ArrayList<>();
        recMyfan.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyFanAdapter(this, fanList);
        recMyfan.setAdapter(adapter);
        // The tapped fan's isAttention flag picks the action. 0 means not yet followed, so the
        // follow request is sent at once. Any other value opens a confirmation dialog that is
        // cancelled on either answer and unfollows only when confirm is true.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (fanList.get(position).getIsAttention() == 0) {
                    followUser(fanList.get(position).getUserID() + "", position);
                } else {
                    new CustomDeleteOrderDialog(MyFanActivity.this, R.style.dialog, 8, new CustomDeleteOrderDialog.DeleteOrderListener() {
                        @Override
                        public void onResult(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.cancel();
                                unfollowUser(fanList.get(position).getUserID() + "", position);

                            } else {
                                dialog.cancel();
                            }
                        }
                    }).show();
                }
            }
        });

        RxHelper.debounceClick(layTojianhao, new BackgroundTask() {
            @Override
            public void doInBackground() {

            }
        });
    }

    /**
     * 关注用户
     *
     * @param typeId 用户id
     */
    private void followUser(String typeId, final int position) {
        // Sends a follow request from the current user to the given user id. On codeStatus 1, only
        // the row at position is flipped to followed locally and the list is redrawn, without
        // reloading the page. Any other codeStatus shows the server's message.
        Subscription subscription = apiService.followZoneWithResult(App.getInstance().getCurrentUserId(), typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseModel<String> response) {
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), response.getMessage());
                        } else {
                            fanList.get(position).setIsAttention(1);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }

    /**
     * 取消关注用户
     *
     * @param typeId 用户id
     */
    private void unfollowUser(String typeId, final int position) {
        // Unfollows the given user id, passing only that id, unlike the follow call, which also
        // sends the current user id. Success sets the row's isAttention back to 0 and redraws. A
        // failed codeStatus shows the server message, and a transport error prints the stack trace
        // and shows a failure toast.
        Subscription subscription = apiService.cancelFollowZone(typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(MyFanActivity.this, "取消关注失败");
                    }

                    @Override
                    public void onNext(ResponseModel<String> response) {
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), response.getMessage());
                        } else {
                            fanList.get(position).setIsAttention(0);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }

    @OnClick(R.id.ll_close)
    public void onViewClicked() {
        finish();
    }
    /**
     * Loads one page of fans: refresh=true resets to page 1 and replaces fanList, and
     * refresh=false appends the next page. Example with totalCount 23: the refresh loads 10 rows
     * (10 < 23, so pageNum becomes 2), and two load-mores bring the list to 20 and then 23 rows.
     * At 23 >= 23 hasMore turns false, so a further load-more stops at the hasMore check without
     * sending a request.
     */
    private void loadFans(final boolean refresh){
        showDialog();
        if (refresh){
            pageNum = 1;
            hasMore = true;
        }else {
            // Load-more with nothing left skips the request, hides the dialog shown above, closes
            // the footer animation and tells the layout there is no more data.
            if (!hasMore){
                hideDialog();
                smartrefresh.finishLoadMore();
                smartrefresh.finishLoadMoreWithNoMoreData();
                return;
            }
        }

        // Page number and size are sent as decimal strings, for example "1" and "10" on a refresh.
        Observable<ResponseModel<MyFanBean>> observable = apiService.getFansList(pageNum + "", pageSize + "");

        if (observable == null) return;
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<MyFanBean>>() {

                    // Repeats the dialog and indicator cleanup done in onNext, which also covers a
                    // stream that completes without emitting a value.
                    @Override
                    public void onCompleted() {
                        hideDialog();
                        if (refresh){
                            smartrefresh.finishRefresh();
                        }else {
                            smartrefresh.finishLoadMore();
                        }
                    }

                    // On a transport error the matching refresh or load-more indicator is closed
                    // while fanList and pageNum stay unchanged, so the next pull asks for the same
                    // page again.
                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        if (refresh){
                            smartrefresh.finishRefresh();
                        }else {
                            smartrefresh.finishLoadMore();
                        }
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(MyFanActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<MyFanBean> response) {
                        hideDialog();
                        if (refresh){
                            smartrefresh.finishRefresh();
                        }else {
                            smartrefresh.finishLoadMore();
                        }
                        // A codeStatus other than 1 counts as a failed page: the server message is
                        // shown and neither fanList nor pageNum changes.
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), response.getMessage());
                        } else {
                            if (refresh){
                                // A refresh clears the old rows before adding page 1, so pulling
                                // down does not duplicate entries. A null or empty page adds
                                // nothing in either branch.
                                if (fanList!=null){
                                    fanList.clear();
                                }
                                if (response.data.getList()==null || response.data.getList().size()==0){
                                }else {
                                    fanList.addAll(response.data.getList());
                                }

                            }else {
                                if (response.data.getList()==null || response.data.getList().size()==0){
                                }else {
                                    fanList.addAll(response.data.getList());
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // Visibility follows the server's totalCount rather than fanList's
                            // size. A total of zero swaps the list for the empty-state layout.
                            if (response.data.getTotalCount()!=0){
                                recMyfan.setVisibility(View.VISIBLE);
                                layNodata.setVisibility(View.GONE);
                            }else {
                                recMyfan.setVisibility(View.GONE);
                                layNodata.setVisibility(View.VISIBLE);
                            }
                            // Paging stops when the page list is null or empty, or the loaded count
                            // reaches totalCount.
                            if (response.data.getList()==null || response.data.getList().size()==0 || fanList.size()>=response.data.getTotalCount()){
                                hasMore = false;
                                smartrefresh.finishLoadMoreWithNoMoreData();
                            }
                            // pageNum advances after every successful response, including the last
                            // one, because hasMore already blocks further requests.
                            pageNum ++;
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_myfanlist;
    }
}
