/*
 * Shows a single-page list of featured live rooms with pull-to-refresh and a keyword filter. The
 * list holds one header item, which is the whole response object drawn by the top provider,
 * followed by one row per liked user; MultiTypeAdapter picks each row's provider by the item's
 * class. Tapping a room in the header or a user row logs in to the IM client and, once login
 * succeeds, opens the player with the room ID. The host sets the keyword through setKeyword or
 * setKeywordAndReload, and the next loadData sends it.
 */
package com.obdenix.uubaoku.module.livestream.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.NoDataRecycleBinding;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.livestream.activity.LiveStreamPlayingActivity;
import com.obdenix.uubaoku.module.livestream.itemprovider.LiveStreamChioceListItemViewProvider;
import com.obdenix.uubaoku.module.livestream.itemprovider.LiveStreamChoiceTopItemViewProvider;
import com.obdenix.uubaoku.module.livestream.model.GetChoiceListBean;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 精选界面
 */


public class LiveStreamChoiceFragment extends BaseFragment implements OnRefreshLoadMoreListener {


    private NoDataRecycleBinding binding;

    private List<Object> items;
    private MultiTypeAdapter adapter;

    /**
     * Overwritten from the arguments in initData, so it holds null when the host passed a null
     * keyword.
     */
    private String keyword = "";//搜索关键字

    public static LiveStreamChoiceFragment newInstance(String keyword) {
        LiveStreamChoiceFragment fragment = new LiveStreamChoiceFragment();
        Bundle bundle = new Bundle();
        // The keyword travels in the arguments under "data" so that initData can read it after the
        // fragment is created.
        bundle.putString("data", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // binding is needed by both initRecyclerView and loadData, so it is set first.
        binding = DataBindingUtil.bind(rootView);

        keyword = getArguments().getString("data");

        initRecyclerView();
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_livestreamchoicelist;
    }

    /**
     * 更新关键字并刷新数据
     */
    public void setKeywordAndReload(String p_keyword) {
        // Stores the keyword and immediately requests the list again; setKeyword below only stores
        // it and leaves the shown list as is.
        this.keyword = p_keyword;
        loadData();
    }

    /**
     * 更新关键字
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private void initRecyclerView() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load more is switched off because loadData always asks for the same first page, so
        // onLoadMore has nothing to do.
        binding.refreshLayout.setEnableLoadMore(false);

        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);

        LiveStreamChoiceTopItemViewProvider itemViewProvider0 = new LiveStreamChoiceTopItemViewProvider(getActivity());
        itemViewProvider0.setListener(new LiveStreamChoiceTopItemViewProvider.OnRoomClickListener() {
            @Override
            public void onRoomClick(String id) {
                // Login is attempted only when the IM client has a context and options; otherwise
                // the tap does nothing.
                if ( EMClient.getInstance() != null && EMClient.getInstance().getContext() != null && EMClient.getInstance().getOptions() != null ) {
                    EMClient.getInstance().login(App.getInstance().getCurrentUserId(), "YOUR_IM_PASSWORD", new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            // Groups and conversations are loaded after login succeeds and before
                            // the player screen opens.
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();

                            Intent intent = new Intent(getActivity(), LiveStreamPlayingActivity.class);
                            // The room ID from the header provider goes in the "id" extra, the
                            // same key the user rows use.
                            intent.putExtra("id", id);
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

        // The response object itself is registered as an item type, which is how one header row
        // renders the whole top section.
        adapter.register(GetChoiceListBean.class, itemViewProvider0);


        LiveStreamChioceListItemViewProvider itemViewProvider = new LiveStreamChioceListItemViewProvider(getActivity());
        itemViewProvider.setListener(new LiveStreamChioceListItemViewProvider.OnUserClickListener() {
            @Override
            public void onUserClick(GetChoiceListBean.UserLikeBean bean) {
                if ( EMClient.getInstance() != null && EMClient.getInstance().getContext() != null && EMClient.getInstance().getOptions() != null ) {
                    EMClient.getInstance().login(App.getInstance().getCurrentUserId(), "YOUR_IM_PASSWORD", new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();

                            Intent intent = new Intent(getActivity(), LiveStreamPlayingActivity.class);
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
        // Each UserLikeBean becomes its own row under the header.
        adapter.register(GetChoiceListBean.UserLikeBean.class, itemViewProvider);


        binding.recycleView.setAdapter(adapter);
    }


    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        loadData();
    }

    //上拉加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

    }


    private void loadData() {
        // The second argument is fixed at 1, and loadData is the only request made here, so no
        // other page is fetched.
        ServiceFactory.getNoticeApi().getChoiceList(keyword, 1)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<GetChoiceListBean>>(App.getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel<GetChoiceListBean> getChoiceListBeanResponseModel) {
                        this.handleResponse(getChoiceListBeanResponseModel);
                    }

                    protected void handleResponse(ResponseModel<GetChoiceListBean> responseModel) {
                        // The refresh spinner is stopped first so it ends whether the status is
                        // success or not.
                        binding.refreshLayout.finishRefresh();

                        if ( responseModel.getCodeStatus() == 1 ) {
                            items.clear();
                            // On success the header item is always added, even when both of its
                            // lists are empty, so the empty view is decided separately below.
                            items.add(responseModel.data);
                            if ( responseModel.data.getUserLike() != null ) {
                                items.addAll(responseModel.data.getUserLike());
                            }
                            adapter.notifyDataSetChanged();

                            // The no-data view is hidden when either the top list or the
                            // liked-user list has at least one entry.
                            if ( (responseModel.data.getTopGoodLost() != null && responseModel.data.getTopGoodLost().size() > 0) || (responseModel.data.getUserLike() != null && responseModel.data.getUserLike().size() > 0) ) {
                                binding.layNodata.setVisibility(View.GONE);
                            } else {
                                binding.layNodata.setVisibility(View.VISIBLE);
                            }

                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }

                    }
                });
    }
}
