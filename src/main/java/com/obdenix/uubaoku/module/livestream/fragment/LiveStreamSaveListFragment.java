/*
 * Shows a paged list of followed dynamics fetched from the notice API, filtered by a string given
 * at creation or later through setData or updateData. initData binds the layout, wires
 * pull-to-refresh and the adapter, then loads page one. Refresh and load-more both go through
 * loadData, which requests ten items per page on the io scheduler and merges the result into
 * dataList on the main thread. The adapter reads dataList directly. Tapping an item with file type
 * 1 opens a live room after an EMClient login, and any other item opens a video player.
 */
package com.obdenix.uubaoku.module.livestream.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.FollowDynamicItemBinding;
import com.obdenix.uubaoku.databinding.RecycleNodataBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.chat.activity.EaVideoPlayActivity;
import com.obdenix.uubaoku.module.livestream.activity.LiveStreamPlayingActivity;
import com.obdenix.uubaoku.module.livestream.model.GetFollowDynamicListBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveStreamSaveListFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * Bound from rootView in initData and used for the refresh layout, the list and the no-data
     * view.
     */
    private RecycleNodataBinding binding;
    /**
     * One-based number of the most recently requested page.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_livestreamsavelist;
    }

    /**
     * Sent with every request; replaced by setData or updateData.
     */
    private String filter = "";
    /**
     * Backing list for the adapter, created in initRecyclerView, so it is null until initData has
     * run.
     */
    private List<GetFollowDynamicListBean.DataListBean> dataList;

    /**
     * The filter is stored under the "data" argument key and read back in initData.
     */
    public static LiveStreamSaveListFragment newInstance(String from) {
        LiveStreamSaveListFragment fragment = new LiveStreamSaveListFragment();
        Bundle args = new Bundle();
        args.putString("data", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle bundle) {
        binding = DataBindingUtil.bind(rootView);
        filter = getArguments().getString("data");
        initRecyclerView();

        // Initial load starts from the first page.
        loadData(true);
    }

    /**
     * Unlike setData, this also reloads from page one, so the list reflects the new filter at
     * once.
     */
    public void updateData(String filter) {
        this.filter = filter;
        loadData(true);
    }

    /**
     * Only stores the filter; the next refresh or load-more sends it.
     */
    public void setData(String filter) {
        this.filter = filter;
    }

    private void initRecyclerView() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.recycleView.setNestedScrollingEnabled(false);
        dataList = new ArrayList<>();
        binding.recycleView.setAdapter(new FollowAdapter());
    }

    // loads the next page
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(false);
    }

    // reloads from the first page
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void loadData(boolean isRefresh) {
        // A refresh resets to 1; load-more increments first, so page 3 becomes 4 before the
        // request is built.
        pageIndex = isRefresh ? 1 : ++pageIndex;
        ServiceFactory.getNoticeApi().getFollowDynamicList(filter, pageIndex, 10 )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new Subscriber<ResponseModel<GetFollowDynamicListBean>>() {
                    @Override
                    public void onNext(ResponseModel<GetFollowDynamicListBean> ResponseModel) {
                        handleResponse(ResponseModel);
                    }

                    @Override
                    public void onCompleted() {
                        // Stops the refresh indicator after the single response has been handled.
                        binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both indicators are stopped with a failure flag because either gesture
                        // may have started this request.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }

                    private void handleResponse(ResponseModel<GetFollowDynamicListBean> model) {
                        // Only code status 1 updates the list; any other status shows the server
                        // message and leaves dataList unchanged.
                        if (model.getCodeStatus() == 1) {
                            // Clearing on refresh makes page one replace the list, while load-more
                            // appends to it.
                            if (isRefresh)
                                dataList.clear();
                            dataList.addAll(model.data.getDataList());
                            binding.recycleView.getAdapter().notifyDataSetChanged();
                            // The no-data view is shown only when the merged list is empty.
                            if (dataList.size() > 0) {
                                binding.layNodata.setVisibility(View.GONE);
                            } else {
                                binding.layNodata.setVisibility(View.VISIBLE);
                            }
                            binding.refreshLayout.finishRefresh();
                            // Ends load-more after 500 ms, reporting no more data once the loaded
                            // count reaches the server total; with a total of 25, the third page
                            // brings the count to 25 and further loading stops.
                            binding.refreshLayout.finishLoadMore(500, true, dataList.size() >= model.data.getTotal() ? true : false);

                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }
                } );
    }

    class FollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent and not attached, so the RecyclerView adds the view
            // itself.
            FollowDynamicItemBinding binding = DataBindingUtil.inflate( LayoutInflater.from( context ), R.layout.item_livestream_savefollow, null, false );
            return new ItemViewHolder( binding );
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.binding.setItem( dataList.get( position ) );
            viewHolder.itemView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // File type 1 opens the live room by its room ID; any other type plays the
                    // item's play URL.
                    if(dataList.get( position ).getFileType()==1){
                        // Login is attempted only when the EMClient instance, its context and its
                        // options all exist; otherwise the tap does nothing.
                        if (EMClient.getInstance() != null && EMClient.getInstance().getContext() != null && EMClient.getInstance().getOptions() != null) {
                            EMClient.getInstance().login( App.getInstance().getCurrentUserId(), "123456", new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    // Groups and conversations are loaded into memory before the
                                    // live room activity starts.
                                    EMClient.getInstance().groupManager().loadAllGroups();
                                    EMClient.getInstance().chatManager().loadAllConversations();
                                    Intent intent = new Intent( LiveStreamSaveListFragment.this.getContext(), LiveStreamPlayingActivity.class );
                                    intent.putExtra( "id", dataList.get( position ).getRoomID());
                                    startActivity( intent );
                                }

                                // A failed login is ignored, so no activity is opened.
                                @Override
                                public void onError(int i, String s) {

                                }

                                @Override
                                public void onProgress(int i, String s) {

                                }
                            } );
                        }
                    }else {
                        Intent intent=new Intent( LiveStreamSaveListFragment.this.getContext(), EaVideoPlayActivity.class );
                        // The same play URL is passed as both the local and the remote path.
                        intent.putExtra( "from","0" );
                        intent.putExtra( "localpath",dataList.get( position ).getPlayUrl() );
                        intent.putExtra( "remotepath",dataList.get( position ).getPlayUrl() );
                        startActivity( intent );
                    }

                }
            } );
        }

        @Override
        public int getItemCount() {
            // Counts every loaded item across all pages fetched since the last refresh.
            return dataList.size();
        }

        /**
         * The binding constructor delegates to the view constructor with the binding root, then
         * keeps the binding for onBindViewHolder.
         */
        class ItemViewHolder extends RecyclerView.ViewHolder {

            private ItemViewHolder(FollowDynamicItemBinding binding) {
                this( binding.getRoot() );
                this.binding = binding;
            }

            private ItemViewHolder(View itemView) {
                super( itemView );
            }

            public FollowDynamicItemBinding binding;
        }
    }
}
