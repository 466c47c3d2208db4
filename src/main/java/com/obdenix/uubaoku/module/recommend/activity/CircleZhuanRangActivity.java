/*
 * Lets the current user pick one member from a paged list of circle friends and hand the circle
 * over to that person. initData creates the subscription set, wires the views and loads page 1.
 * Scrolling to the bottom makes loadFriends append the next page to the shared friends list that
 * the adapter displays. onSelect marks one row, and the confirm tap reads that mark, turns away no
 * choice or the user's own id, and calls transferTo. Both requests run on the io scheduler,
 * deliver on the main thread and are held in compositeSubscription, so onDestroy can unsubscribe
 * them.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.recommend.adapter.CircleTransferAdapter;
import com.obdenix.uubaoku.module.recommend.model.CircleFrendsBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Serves as its own click listener for the close icon and the confirm text, and as the adapter's
 * selection listener.
 */
public class CircleZhuanRangActivity extends BaseActivity implements View.OnClickListener, CircleTransferAdapter.OnSelectListener {
    protected ImageView closeIcon;
    protected TextView confirmText;
    protected RecyclerView friendsRecycler;

    private CircleTransferAdapter adapter;
    protected CompositeSubscription compositeSubscription;
    private final ApiService apiService = ServiceFactory.getCartApi();

    /**
     * 0 stands for no choice; onClick fills it from the marked row before testing it.
     */
    private int selectedUserId = 0;
    /**
     * Next page to request: it starts at 1, is reset by a refresh and grows by one after each
     * delivered response.
     */
    long pageIndex = 1;
    /**
     * Turns false once the loaded rows reach the server's total, or when a page arrives with a
     * null list.
     */
    boolean hasMore = true;
    /**
     * True while a page request is in flight, so repeated bottom-of-list scroll events don't start
     * overlapping loads.
     */
    private boolean loading = false;
    /**
     * Last total reported by the server. Starting at 1 keeps it under 10, so no end-of-list toast
     * can appear before the first response.
     */
    private int totalCount = 1;
    /**
     * The same list object is handed to the adapter in initViews, so changes made here appear
     * after notifyDataSetChanged.
     */
    List<CircleFrendsBean.ListBean> friends;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_zhuanrang;

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        compositeSubscription = new CompositeSubscription();
        initViews();
        // Must run after initViews, because the response handler writes into friends and adapter.
        loadFriends(true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.leftIconIv_zhuanrang) {
            this.finish();
        } else if (view.getId() == R.id.rightTextTv2_zhuanrang) {
            // Every row is scanned and the last marked one wins; onSelect clears all marks before
            // setting one.
            for (int i = 0; i < friends.size(); i++) {
                if (friends.get(i).getisSeleted()) {
                    selectedUserId= friends.get(i).getUserId();

                }
            }
            if (selectedUserId == 0) {
                ToastUtils.showToast(CircleZhuanRangActivity.this,"请选择一个转让人");
            } else if (App.getInstance().getCurrentUserId().equals("" + selectedUserId)) {
                ToastUtils.showToast(CircleZhuanRangActivity.this,"小主，转让人不能是自己哦");
            } else {
                transferTo(selectedUserId);
            }
        }
    }
    /**
     * Sends the current user id and the chosen id. Any response reaching onNext shows a toast and
     * closes the screen, while an error only shows a toast and leaves the screen open.
     */
    private void transferTo(int theNewUserId) {
        Observable<ResponseModel<String>> observable = apiService.transferCircleApply(App.getInstance().getCurrentUserId(), theNewUserId);
        // With no observable there is nothing to subscribe to, so the method ends quietly.
        if (observable == null) return;

        Subscription s = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(CircleZhuanRangActivity.this,"加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<String> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(ResponseModel<String> model) {
                        ToastUtils.showToast(CircleZhuanRangActivity.this,"转让");
                        finish();

                    }
                });
        // Held so that onDestroy can cancel the request if the screen closes first.
        compositeSubscription.add(s);
    }

    private void initViews() {
        friends = new ArrayList<>();
        closeIcon = (ImageView) findViewById(R.id.leftIconIv_zhuanrang);
        closeIcon.setOnClickListener(this);
        confirmText = (TextView) findViewById(R.id.rightTextTv2_zhuanrang);
        confirmText.setOnClickListener(this);
        friendsRecycler = (RecyclerView) findViewById(R.id.rec_quanyou);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        friendsRecycler.setLayoutManager(layoutManager);
        adapter = new CircleTransferAdapter(this, friends);
        friendsRecycler.setAdapter(adapter);
        adapter.setOnSelectListener(this);

        // extent + offset >= range means the list is scrolled to its end; for example 800 + 1200
        // >= 2000 triggers a load. This fires on every scroll event at the bottom, and loadFriends
        // filters the repeats with loading and hasMore.
        friendsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                    loadFriends(false);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops delivery of pending responses, so their callbacks no longer touch
        // this activity's views.
        compositeSubscription.unsubscribe();
    }

    /**
     * A refresh (true) resets paging and always requests. A load-more (false) is skipped while
     * another request runs or once hasMore is false. The page size is fixed at 10.
     */
    private void loadFriends(boolean isRefreshing) {
        if (isRefreshing) {
            pageIndex = 1;
            hasMore = true;
        } else {
            if (loading) {
                return;
            }
            if (!hasMore) {
                // The end-of-list toast only appears when the total was at least one full page, so
                // short lists end silently.
                if(totalCount>=10){
                    ToastUtils.showToast(CircleZhuanRangActivity.this,"没有更多数据了");

                }
                return;
            }
        }
        Observable<ResponseModel<CircleFrendsBean>> observable = apiService.getSharingFriends(App.getInstance().getCurrentUserId(), pageIndex + "", 10 + "");
        if (observable == null) return;
        // Set only once a request is actually made, and cleared in both onError and onNext.
        loading = true;

        Subscription s = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CircleFrendsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loading = false;
                        ToastUtils.showToast(CircleZhuanRangActivity.this,"加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<CircleFrendsBean> response) {
                        loading = false;
                        handleResponse(response);
                    }

                    private void handleResponse(ResponseModel<CircleFrendsBean> model) {
                        // A refresh replaces the rows and a load-more appends them; a null or
                        // empty page adds nothing in either case.
                        if (isRefreshing) {
                            friends.clear();
                            if(model.data.getList()!=null&&model.data.getList().size()!=0)
                            {
                                friends.addAll(model.data.getList());
                            }
                        } else {
                            if(model.data.getList()==null||model.data.getList().size()==0)
                            {

                            }else{
                                friends.addAll(model.data.getList());
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // For example, with a total of 23, pages 1 to 3 bring friends to 23 rows,
                        // so hasMore becomes false and further scrolling stops requesting.
                        if (model.data.getList() == null || friends.size() >= model.data.getTotalCount()) {
                            hasMore = false;
                        }
                        totalCount = model.data.getTotalCount();
                        // Advances even when the page was empty.
                        pageIndex++;

                    }
                });
        compositeSubscription.add(s);
    }

    /**
     * Clears the mark on every friend, then marks the row at index. It works on the activity's
     * friends list rather than the allDatas argument.
     */
    @Override
    public void onSelect(int index, List<CircleFrendsBean.ListBean> allDatas) {
        for(int i =0;i<friends.size();i++){
            friends.get(i).setisSeleted(false);
        }

        friends.get(index).setisSeleted(true);
        adapter.notifyDataSetChanged();
    }
}
