/*
 * Lists the signed-in user's interaction messages with pull-to-refresh and load-more, and deletes
 * one after a long press. loadMessages fetches a page on the io scheduler and, on the main thread,
 * replaces or extends the items list behind the adapter, advances page and updates hasMore and
 * totalCount; onLazyLoad, reload and both refresh gestures all go through it. A long press goes
 * from the item provider to showDeleteDialog and then deleteMessage, which removes the row only
 * after the server accepts. getTotalCount exposes the last reported total, lowered by one for each
 * successful delete.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.chat.model.MessageListBean;
import com.obdenix.uubaoku.module.newmain.item.MessageHuDongItemViewProvider;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageHuDongFragment extends LazyLoadFragment {

    @BindView(R.id.contentRv)
    RecyclerView contentRv;

    List<Object> items;
    MultiTypeAdapter adapter;
    int pageSize;
    /**
     * page and hasMore get their working values from loadMessages(true) before the first request;
     * until then they hold Java's defaults 0 and false.
     */
    int page;
    boolean hasMore;
    /**
     * Starts at 0 and is replaced by each successful load's total.
     */
    private int totalCount;
    public int getTotalCount() {
        return totalCount;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_hudong;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initRecyclerView();
        initRefreshListeners();
    }
    @Override
    public void onLazyLoad() {
        loadMessages(true);
    }

    //初始化刷新加载监听
    public void initRefreshListeners(){
        // Pull-to-refresh takes the same path as the first load; the old rows are cleared only
        // when its response succeeds.
        smartrefesh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadMessages(true);
            }
        });

        // Load-more asks for the current page, which the previous successful response already
        // advanced.
        smartrefesh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMessages(false);
            }
        });
    }
    /**
     * Public refresh with the same effect as pulling the list down.
     */
    public void reload() {
        page = 1;
        loadMessages(true);
    }

    private void initRecyclerView() {
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        MessageHuDongItemViewProvider provider = new MessageHuDongItemViewProvider();
        // Registered for MessageListBean.ListBean, the element type loadMessages adds to items.
        adapter.register(MessageListBean.ListBean.class, provider);
        contentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentRv.setAdapter(adapter);
        // 文本长按，弹框提示，是否删除该条消息
        provider.setOnLongItemClick(new MessageHuDongItemViewProvider.OnLongItemClick() {
            @Override
            public void OnOnLongItemClick(MessageListBean.ListBean bean) {
                showDeleteDialog(bean);
            }
        });
    }

    private void showDeleteDialog(MessageListBean.ListBean bean) {
        String title = "温馨提示";
        String content = "小主，您是否确定要删除本条互动消息？";
        final WarnPopup popup = new WarnPopup(getContext(), title, content);
        popup.cancelView.setText("取消");
        popup.confirmView.setText("确定");
        popup.confirmView.setTextColor(Color.parseColor("#000000"));
        popup.confirmView.setBackgroundResource(R.drawable.shape_yellow1_5);
        popup.windowLayout.setBackgroundColor(Color.parseColor("#46000000"));
        popup.dividerView.setVisibility(View.VISIBLE);
        popup.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                popup.dismiss();
            }

            @Override
            public void onCancel() {
                deleteMessage(bean);
                popup.dismiss();
            }
        });
    }
    private void deleteMessage(MessageListBean.ListBean bean) {
        // Deletes by the bean's ID for the signed-in user; the request runs on io and its result
        // on the main thread.
        Subscription s = api.clearMessagesByIds(App.getInstance().getCurrentUserId(), bean.getID()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<BaseBean>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(getContext(), "删除失败");
            }

            @Override
            public void onNext(ResponseModel<BaseBean> responseModel) {
                handleResult(responseModel);

            }

            public void handleResult(ResponseModel<BaseBean> model) {

                if (model.getCodeStatus() != 1) {
                    ToastUtils.showToast(getContext(), model.getMessage());
                    return;
                }
                // The row is removed by equals only after the server reports success, and
                // totalCount drops by one.
                items.remove(bean);
                totalCount--;
                adapter.notifyDataSetChanged();
                // Only an empty list swaps to the empty view here; totalCount is not consulted.
                if (items.isEmpty()) {
                    contentRv.setVisibility(View.GONE);
                    lay_nodata_hudong.setVisibility(View.VISIBLE);
                }

            }
        });
        this.subscription.add(s);
    }

    // 获取消息列表
    private void loadMessages(final boolean refresh) {
        // A refresh resets page to 1 and hasMore to true. A load-more after the last page calls
        // smartrefesh.finishLoadMore() and finishLoadMoreWithNoMoreData() and returns without sending a request.
        if (refresh) {
            page = 1;
            hasMore = true;
        } else if (!hasMore) {
            smartrefesh.finishLoadMore();
            smartrefesh.finishLoadMoreWithNoMoreData();
            return;
        }
        Observable<ResponseModel<MessageListBean>> observable = api.getMessageList(App.getInstance().getCurrentUserId(), 2 + "", page, pageSize);
        // A null observable from the API ends the call without a request.
        if (observable == null) {
            return;

        }
        Subscription s = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<MessageListBean>>() {

            // The indicator is stopped in handleResult, onCompleted and onError, so it stops
            // however the request ends, even when the status is not 1.
            @Override
            public void onCompleted() {
                if (refresh)
                    smartrefesh.finishRefresh();
                else
                    smartrefesh.finishLoadMore();

            }

            @Override
            public void onError(Throwable e) {
                if (refresh)
                    smartrefesh.finishRefresh();
                else
                    smartrefesh.finishLoadMore();

                e.printStackTrace();
                ToastUtils.showToast(getContext(), "加载出错了");
            }

            @Override
            public void onNext(ResponseModel<MessageListBean> responseModel) {
                handleResult(responseModel);
            }

            public void handleResult(ResponseModel<MessageListBean> model) {
                if (refresh)
                    smartrefesh.finishRefresh();
                else
                    smartrefesh.finishLoadMore();
                // A status other than 1 returns before page++, so the next load-more asks for the
                // same page again.
                if (model.getCodeStatus() != 1) {
                    ToastUtils.showToast(getContext(), model.getMessage());
                    return;
                }
                // A refresh clears the rows before adding, so one that returns no rows leaves an
                // empty list; a load-more only appends.
                if (refresh) {
                    items.clear();
                    if (model.data.getList() == null || model.data.getList().size() == 0) {

                    } else {
                        items.addAll(model.data.getList());
                    }
                }else {

                    if (model.data.getList() == null || model.data.getList().size() == 0) {

                    } else {
                        items.addAll(model.data.getList());
                    }
                }
                adapter.notifyDataSetChanged();
                 totalCount = model.data.getTotalCount();
                // The empty view depends on the reported total, not on the rows held.
                if (model.data.getTotalCount() != 0) {
                    contentRv.setVisibility(View.VISIBLE);
                    lay_nodata_hudong.setVisibility(View.GONE);
                }else {
                    contentRv.setVisibility(View.GONE);
                    lay_nodata_hudong.setVisibility(View.VISIBLE);
                }
                // Paging stops when the list is null or empty or the loaded rows reach the total. For
                // example, a total of 25 loaded 10 at a time stops after the third page.
                if (model.data.getList() == null || model.data.getList().size() == 0 || items.size() >= model.data.getTotalCount()) {
                    hasMore = false;
                    smartrefesh.finishLoadMoreWithNoMoreData();
                }

                // page advances after each successful response: a refresh sets page 1 and leaves
                // it at 2, so the next load-more requests page 2 and leaves it at 3.
                page++;
            }
        });
        this.subscription.add(s);
    }


    /**
     * Drives both gestures; once hasMore is false, finishLoadMoreWithNoMoreData marks the end of
     * the list.
     */
    @BindView(R.id.smartrefesh)
    SmartRefreshLayout smartrefesh;
    /**
     * Shown instead of contentRv when the total is 0 or the last row is deleted.
     */
    @BindView(R.id.lay_nodata_hudong)
    LinearLayout lay_nodata_hudong;
    private ApiService api = ServiceFactory.getCartApi();

}
