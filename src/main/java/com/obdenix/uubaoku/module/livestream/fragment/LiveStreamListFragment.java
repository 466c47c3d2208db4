/*
 * Shows a paged list of live rooms for one column, with pull-to-refresh, load more and a keyword
 * filter. When the host passes sub columns with type 1, a header row lets the user switch columns;
 * choosing one replaces columnId and reloads from page 1. loadData(true) restarts at page 1 and
 * replaces the list, while loadData(false) appends the next page of ten. A failed load more rolls
 * pageIndex back, so the same page is requested again. Tapping a room row logs in to the IM client
 * and then opens the player with the room ID.
 */
package com.obdenix.uubaoku.module.livestream.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.View;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.NoDataRecycleListBinding;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.livestream.activity.LiveStreamPlayingActivity;
import com.obdenix.uubaoku.module.livestream.itemprovider.LiveStreamClassItemViewProvider;
import com.obdenix.uubaoku.module.livestream.itemprovider.LiveStreamListItemViewProvider;
import com.obdenix.uubaoku.module.livestream.model.ColumnListBean;
import com.obdenix.uubaoku.module.livestream.model.LiveListBean;
import com.obdenix.uubaoku.module.livestream.model.LiveStreamClassItem;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 其他栏目界面
 */


public class LiveStreamListFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    private NoDataRecycleListBinding binding;

    /**
     * Sent as the column filter; replaced by the first sub column's ID, or by the user's header
     * choice, when sub columns exist.
     */
    private String columnId;

    private List<Object> items;
    private MultiTypeAdapter adapter;

    /**
     * Number of the last requested page, starting at 1.
     */
    private int pageIndex = 1;//页码
    private String keyword = "";//搜索关键字

    private int type = 0;//0表示不展示子系列，1表示展示

    /**
     * Stays empty unless type is 1; a non-empty list puts the header row at index 0 of items.
     */
    private List<ColumnListBean> columns = new ArrayList<>();//栏目列表


    public static LiveStreamListFragment newInstance(String columnId, String keyword, List<ColumnListBean> column_list, int type) {
        LiveStreamListFragment fragment = new LiveStreamListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", columnId);
        bundle.putString("data", keyword);
        // The list is cast to ArrayList for the Bundle, so callers must pass an ArrayList; the
        // host passes a fresh copy.
        bundle.putParcelableArrayList("data1", (ArrayList<? extends Parcelable>) column_list);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(rootView);

        type = getArguments().getInt("type", 0);

        columnId = getArguments().getString("id");
        keyword = getArguments().getString("data");

        // Sub columns are read only for type 1; with type 0 the list in the arguments is ignored
        // and no header is shown.
        if ( type == 1 ) {
            columns = getArguments().getParcelableArrayList("data1");
        }

        // initRecyclerView reads columns and may replace columnId, so the arguments must be read
        // before it and the first load must come after it.
        initRecyclerView();
        loadData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_livestreamlist;
    }

    /**
     * 更新关键字并刷新数据
     */
    public void setKeywordAndReload(String p_keyword) {
        this.keyword = p_keyword;
        loadData(true);
    }

    /**
     * 更新关键字
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private void initRecyclerView() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);

        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);

        if ( columns != null && columns.size() > 0 ) {
            // With sub columns, the first child's ID replaces the ID from the arguments, so the
            // first load shows that child's rooms rather than the parent's.
            columnId = "" + columns.get(0).getColumnID();

            LiveStreamClassItemViewProvider itemViewProvider = new LiveStreamClassItemViewProvider(columns, getContext());
            itemViewProvider.setListener(new LiveStreamClassItemViewProvider.ColumnSelectListener() {
                @Override
                public void onColumnSelected(ColumnListBean bean) {
                    columnId = bean.getColumnID() + "";
                    loadData(true);
                }
            });

            adapter.register(LiveStreamClassItem.class, itemViewProvider);
            // The header is an empty marker object; its provider draws the column choices from the
            // list given to its constructor.
            items.add(new LiveStreamClassItem());
        }


        LiveStreamListItemViewProvider itemViewProvider2 = new LiveStreamListItemViewProvider(getContext());
        itemViewProvider2.setListener(new LiveStreamListItemViewProvider.LiveListItemClickListener() {
            @Override
            public void onItemClick(LiveListBean.DataListBean bean) {
                if ( EMClient.getInstance() != null && EMClient.getInstance().getContext() != null && EMClient.getInstance().getOptions() != null ) {
                    EMClient.getInstance().login(App.getInstance().getCurrentUserId(), "YOUR_IM_PASSWORD", new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();

                            Intent intent = new Intent(getContext(), LiveStreamPlayingActivity.class);
                            intent.putExtra("id", bean.getRoomID());
                            startActivity(intent);
                        }

                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }
                    });
                }
            }
        });

        adapter.register(LiveListBean.DataListBean.class, itemViewProvider2);


        binding.recycleView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }


    //上拉加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadData(false);
    }

    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        loadData(true);
    }

    /**
     * 获取直播列表
     */
    private void loadData(boolean isRefresh) {
        if ( isRefresh ) {
            // Example: after pages 1 and 2, a refresh sets pageIndex back to 1; a load more from 2
            // asks for 3, and if that fails pageIndex returns to 2.
            pageIndex = 1;
        } else {
            pageIndex = pageIndex + 1;
        }

        // Ten rooms per page; the request runs on the IO scheduler and results arrive on the main
        // thread, where the views are updated.
        ServiceFactory.getNoticeApi().getLiveList(columnId + "", keyword, pageIndex, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<LiveListBean>>() {
                    @Override
                    public void onCompleted() {
                        binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request stops both indicators as failed, and a load more undoes
                        // its page increment.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        if ( !isRefresh ) {
                            pageIndex = pageIndex - 1;
                        }
                    }

                    @Override
                    public void onNext(ResponseModel<LiveListBean> responseModel) {
                        this.handleResponse(responseModel);
                    }

                    protected void handleResponse(ResponseModel<LiveListBean> responseModel) {
                        if ( responseModel.getCodeStatus() == 1 ) {
                            if ( isRefresh ) {//刷新
                                // A refresh clears the list, then puts the header marker back
                                // first so it stays at the top.
                                items.clear();

                                if ( columns != null && columns.size() > 0 ) {
                                    items.add(new LiveStreamClassItem());
                                }
                            }

                            items.addAll(responseModel.data.getDataList());
                            adapter.notifyDataSetChanged();

                            // The no-data view depends on the server's total, not on how many rows
                            // arrived.
                            if ( responseModel.data.getTotal() > 0 ) {
                                binding.layNodata.setVisibility(View.GONE);
                            } else {
                                binding.layNodata.setVisibility(View.VISIBLE);
                            }

                            // The footer is marked as having no more data once the loaded room
                            // count reaches the total. Example: with the header present, 21 items
                            // means 20 rooms; with a total of 20, 20 < 20 is false, so no more
                            // data is reported.
                            binding.refreshLayout.finishRefresh();
                            //列表头部的栏目项不计入总数
                            binding.refreshLayout.finishLoadMore(500, true, !(items.size() - (columns != null && columns.size() > 0 ? 1 : 0) < responseModel.data.getTotal()));
                        } else {
                            // On a non-success status, a load more rolls back its page and fails
                            // the footer, while a refresh leaves the list as it was.
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                            if ( !isRefresh ) {
                                pageIndex = pageIndex - 1;
                                binding.refreshLayout.finishLoadMore(false);
                            }
                        }

                    }
                });

    }


}
