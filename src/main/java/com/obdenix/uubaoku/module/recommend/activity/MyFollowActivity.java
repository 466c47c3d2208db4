/*
 * Shows the users the current user follows as a paged, refreshable list, together with a second
 * list of suggested users that is fetched at start and after each follow change. initData builds
 * both RecyclerViews inside a NestedScrollView, binds refresh and load-more to loadFollows, and
 * then requests the first follow page and the suggestions. Tapping a row in either list follows
 * that user at once or, if the user is already followed, unfollows after a confirmation dialog. A
 * successful change reloads both lists from the server instead of editing rows locally. Paging
 * state lives in pageNum and hasMore, which every loadFollows call shares.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.view.CustomDeleteOrderDialog;
import com.obdenix.uubaoku.module.recommend.adapter.MyFanAdapter;
import com.obdenix.uubaoku.module.recommend.adapter.ProssibleUserAdapter;
import com.obdenix.uubaoku.module.recommend.model.MyFanBean;
import com.obdenix.uubaoku.module.settingmanger.model.ProssibleUserBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFollowActivity extends BaseActivity {

    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rec_myfollow)
    RecyclerView recMyfollow;
    @BindView(R.id.lay_tojianhao)
    LinearLayout layTojianhao;
    @BindView(R.id.lay_myfollow)
    LinearLayout layMyfollow;
    @BindView(R.id.lay_nodata)
    LinearLayout layNodata;
    @BindView(R.id.lay_possible)
    LinearLayout layPossible;
    @BindView(R.id.rec_possible)
    RecyclerView recPossible;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.scroll)
    NestedScrollView scroll;

    /**
     * followList backs the followed-users adapter and possibleList backs the suggestions adapter.
     * Both are changed in place and never reassigned after initViews.
     */
    private List<MyFanBean.ListBean> followList;
    private List<ProssibleUserBean> possibleList;
    private MyFanAdapter followAdapter;
    private ProssibleUserAdapter possibleAdapter;
    /**
     * Same paging contract as the fan list: 10 rows per page, pageNum is the next page to fetch,
     * and hasMore stops load-more once the server has no rows left.
     */
    long pageSize = 10;
    long pageNum = 1;
    boolean hasMore = false;

    private ApiService apiService = ServiceFactory.getCartApi();

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initViews();
        bindRefreshListeners();
        // initViews must run first because both loaders write into lists and adapters it creates.
        // The two requests are independent, and their responses may be handled in either order.
        loadFollows(true);
        loadPossibleUsers();
    }

    private void bindRefreshListeners(){
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadFollows(true);
            }
        });
        // load-more listener
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadFollows(false);
            }
        });
    }
    
    private void initViews() {
        tvTitle.setText("我的关注");
        followList = new ArrayList<>();
        possibleList = new ArrayList<>();
        recMyfollow.setLayoutManager(new LinearLayoutManager(this));
        recPossible.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off on both lists, so they do not take nested scroll gestures
        // themselves and the enclosing NestedScrollView scrolls them together.
        recPossible.setNestedScrollingEnabled(false);
        recMyfollow.setNestedScrollingEnabled(false);
        followAdapter = new MyFanAdapter(this, followList);
        recMyfollow.setAdapter(followAdapter);
        possibleAdapter = new ProssibleUserAdapter(this, possibleList);
        recPossible.setAdapter(possibleAdapter);

        // A suggestion whose isAttention is 0 is followed at once. Any other value opens a
        // confirmation dialog and unfollows only on confirm. Here position indexes possibleList,
        // not followList.
        possibleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (possibleList.get(position).getIsAttention() == 0) {
                    followUser(possibleList.get(position).getUserID() + "", position);
                } else {
                    new CustomDeleteOrderDialog(MyFollowActivity.this, R.style.dialog, 8, new CustomDeleteOrderDialog.DeleteOrderListener() {
                        @Override
                        public void onResult(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.cancel();
                                unfollowUser(possibleList.get(position).getUserID() + "", position);

                            } else {
                                dialog.cancel();
                            }
                        }
                    }).show();

                }
            }
        });
        // Same rule for rows of the followed list, with the user id read from followList at the
        // tapped position.
        followAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (followList.get(position).getIsAttention() == 0) {
                    followUser(followList.get(position).getUserID() + "", position);
                } else {
                    new CustomDeleteOrderDialog(MyFollowActivity.this, R.style.dialog, 8, new CustomDeleteOrderDialog.DeleteOrderListener() {
                        @Override
                        public void onResult(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.cancel();
                                unfollowUser(followList.get(position).getUserID() + "", position);

                            } else {
                                dialog.cancel();
                            }
                        }
                    }).show();

                }
            }
        });
        

    }


    @OnClick(R.id.ll_close)
    public void onViewClicked() {
        finish();
    }

    /**
     * Loads one page of followed users, resetting to page 1 and replacing followList on refresh,
     * or appending the next page on load-more. Example with totalCount 12: the refresh returns 10
     * rows and pageNum becomes 2. A load-more then returns 2 rows, 12 >= 12 clears hasMore, and
     * the next pull-up returns before any request is made.
     */
    private void loadFollows(final boolean refresh) {
        showDialog();
        if (refresh) {
            pageNum = 1;
            hasMore = true;
        } else {
            // Without more data, a load-more only hides the dialog, closes the footer and marks
            // the list as exhausted.
            if (!hasMore) {
                hideDialog();
                smartrefresh.finishLoadMore();
                smartrefresh.finishLoadMoreWithNoMoreData();
                return;
            }
        }

        Observable<ResponseModel<MyFanBean>> observable = apiService.getFollowList(pageNum + "", pageSize + "");

        if (observable == null)
            return;
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<MyFanBean>>() {

                    // Repeats the dialog and indicator cleanup from onNext, so the indicators also
                    // close when the stream ends without a value.
                    @Override
                    public void onCompleted() {
                        hideDialog();
                        if (refresh) {
                            smartrefresh.finishRefresh();
                        } else {
                            smartrefresh.finishLoadMore();
                        }
                    }

                    // A transport error keeps followList and pageNum as they were, so the next
                    // pull requests the same page again.
                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        if (refresh) {
                            smartrefresh.finishRefresh();
                        } else {
                            smartrefresh.finishLoadMore();
                        }
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<MyFanBean> response) {
                        hideDialog();
                        if (refresh) {
                            smartrefresh.finishRefresh();
                        } else {
                            smartrefresh.finishLoadMore();
                        }
                        // A codeStatus other than 1 is a server-side failure: its message is
                        // shown, and the list and page counter stay unchanged.
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), response.getMessage());
                        } else {
                            if (refresh) {
                                // A refresh empties the list before adding the first page, so the
                                // reload that follows a follow change does not duplicate rows.
                                if (followList != null) {
                                    followList.clear();
                                }
                                if (response.data.getList() == null || response.data.getList().size() == 0) {
                                } else {
                                    followList.addAll(response.data.getList());
                                }

                            } else {
                                if (response.data.getList() == null || response.data.getList().size() == 0) {
                                } else {
                                    followList.addAll(response.data.getList());
                                }
                            }
                            followAdapter.notifyDataSetChanged();
                            // A totalCount of zero hides both the followed section and the
                            // suggestions section and shows only the empty layout.
                            // loadPossibleUsers also sets the suggestions section's visibility, so
                            // whichever of the two responses is handled last decides it.
                            if (response.data.getTotalCount() != 0) {
                                layMyfollow.setVisibility(View.VISIBLE);
                                layNodata.setVisibility(View.GONE);
                            } else {
                                layPossible.setVisibility(View.GONE);
                                layMyfollow.setVisibility(View.GONE);
                                layNodata.setVisibility(View.VISIBLE);
                            }
                            // Paging stops when the page list is null or empty or the loaded count
                            // reaches totalCount.
                            if (response.data.getList() == null || response.data.getList().size() == 0 || followList.size() >= response.data.getTotalCount()) {
                                hasMore = false;
                                smartrefresh.finishLoadMoreWithNoMoreData();
                            }
                            // pageNum advances after each successful page, including the last,
                            // because hasMore then blocks further load-more requests.
                            pageNum++;
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }
    /**
     * Replaces possibleList with the server's suggested users and redraws their adapter. The
     * suggestions section is shown only when the response carries a non-empty list, and a null or
     * empty payload hides it. A failed codeStatus shows the server message and leaves the list
     * untouched.
     */
    private void loadPossibleUsers(){

        Observable<ResponseModel<List<ProssibleUserBean>>> observable = apiService.getMayKnowUsers("3");

        if (observable == null)
            return;
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<List<ProssibleUserBean>>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<List<ProssibleUserBean>> response) {
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), response.getMessage());
                        } else {
                            // Clearing before the null check means a successful response with no
                            // data also empties the suggestions shown earlier.
                            possibleList.clear();
                            if (response.data!=null){
                                possibleList.addAll(response.data);
                                if (possibleList.size()==0){
                                    layPossible.setVisibility(View.GONE);
                                }else {
                                    layPossible.setVisibility(View.VISIBLE);
                                }
                            }else {
                                layPossible.setVisibility(View.GONE);
                            }

                            possibleAdapter.notifyDataSetChanged();
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }
    /**
     * 关注用户
     *
     * @param typeId 用户id
     */
    private void followUser(String typeId, final int position) {

        // Follows the given user as the current user. On success, instead of editing one row,
        // followList is refreshed from page 1 and the suggestions are fetched again, so every
        // row's isAttention comes from the server. Any other codeStatus shows the server message.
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
                            loadFollows(true);
                            loadPossibleUsers();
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
        // Unfollows the given user id, passing only that id. Success reloads both lists the same
        // way a follow does. A failed codeStatus shows the server message, and a transport error
        // prints the stack trace and shows a failure toast.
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
                        ToastUtils.showToast(MyFollowActivity.this, "取消关注失败");
                    }

                    @Override
                    public void onNext(ResponseModel<String> response) {
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), response.getMessage());
                        } else {
                            loadFollows(true);
                            loadPossibleUsers();
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myfollowlist;
    }
}
