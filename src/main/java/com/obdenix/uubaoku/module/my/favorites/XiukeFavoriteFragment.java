/*
 * Lists the accounts the user follows, ten per page, with refresh and load-more, and lets each row
 * unfollow its account. A tap on a row opens LiveStreamXiukeHomeActivity for its id. The row's
 * editText toggles its delete button, which calls unfollowXiuke and removes the row once the
 * server answers with codeStatus 1. loadFollows owns the page counter, undoes it when a load-more
 * fails, and writes the follow total into the shared ClassicsFooter text.
 */
package com.obdenix.uubaoku.module.my.favorites;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.RecyclerNodataBinding;
import com.obdenix.uubaoku.databinding.XiukeFollowItemBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.adapter.ClickBindingAdapter;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.livestream.activity.LiveStreamXiukeHomeActivity;
import com.obdenix.uubaoku.module.livestream.model.GetMyXiukeFollowBean;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class XiukeFavoriteFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    private RecyclerNodataBinding binding;
    private int page = 1;
    /**
     * Held by adapter from initViews on; loads clear and append to it in place.
     */
    private List<GetMyXiukeFollowBean.DataListBean> xiukeList;
    private ClickBindingAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_livestreamxiukefavorites;
    }

    public static XiukeFavoriteFragment newInstance() {
        Bundle args = new Bundle();
        XiukeFavoriteFragment fragment = new XiukeFavoriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initViews needs binding, so binding is set first.
        binding = DataBindingUtil.bind(rootView);
        initViews();
        // These footer texts are static and shared with every ClassicsFooter; loadFollows later
        // overwrites the no-more-data text with the follow total.
        ClassicsFooter.REFRESH_FOOTER_LOADING = "努力加载中...";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "已经到底了~~";
        binding.refreshLayout.autoRefresh();
    }

    private void initViews() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        xiukeList = new ArrayList<>();
        adapter = new ClickBindingAdapter<XiukeFollowItemBinding, GetMyXiukeFollowBean.DataListBean>(R.layout.item_my_livestreamxiuke_favorite, xiukeList) {
            @Override
            protected void convert(XiukeFollowItemBinding binding, GetMyXiukeFollowBean.DataListBean s, int position) {
                super.convert(binding, s, position);
                binding.getRoot().setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), LiveStreamXiukeHomeActivity.class);
                    intent.putExtra("xiukeid", s.getXiuKeID());
                    startActivity(intent);
                });
                // Each row toggles only its own delete button between visible and gone.
                binding.editText.setOnClickListener(v -> binding.deleteText.setVisibility(binding.deleteText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
                // Passes the row's id, type 1 and the bean itself, so a success can remove exactly
                // this row.
                binding.deleteText.setOnClickListener(v -> unfollowXiuke(s.getXiuKeID(), 1, s));
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Sends the follow request with the given type for this id; on codeStatus 1 the bean is
     * removed from xiukeList and the list rebinds, otherwise the server message is shown.
     */
    private void unfollowXiuke(String id, int type, GetMyXiukeFollowBean.DataListBean s) {
        ServiceFactory.getNoticeApi().follow(id, type + "")
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(getActivity()) {
                    @Override
                    protected void onSuccess(@NonNull Object o) {
                        handleResponse((ResponseModel<BaseBean>) o);
                    }

                    protected void handleResponse(ResponseModel<BaseBean> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            xiukeList.remove(s);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadFollows(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFollows(true);
    }

    private void loadFollows(boolean isRefresh) {
        // A refresh restarts at page 1; a load-more adds one.
        page = !isRefresh ? 1 + page : 1;
        // Ten items per page, so page 3 holds items 21 to 30.
        ServiceFactory.getNoticeApi().getMyFollow(page, 10)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<GetMyXiukeFollowBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                        // The error branch of handleResponse only ends load-more, so this call is
                        // what stops a refresh after a failed status.
                        binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back a failed load-more page, e.g. 3 back to 2.
                        if (!isRefresh) page--;
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }

                    public void handleResponse(ResponseModel<GetMyXiukeFollowBean> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            if (isRefresh) xiukeList.clear();
                            xiukeList.addAll(responseModel.data.getDataList());
                            binding.recyclerView.getAdapter().notifyDataSetChanged();
                            // The empty layout shows only when no follows are loaded at all.
                            if (xiukeList.size() > 0) {
                                binding.emptyLayout.setVisibility(View.GONE);
                            } else {
                                binding.emptyLayout.setVisibility(View.VISIBLE);
                            }
                            // e.g. a total of 25 puts 25 into the footer text shown once load-more
                            // reports no more data.
                            ClassicsFooter.REFRESH_FOOTER_NOTHING = "共关注" + responseModel.data.getTotal() + "个账号";
                            binding.refreshLayout.finishRefresh();
                            // No more data once the loaded count reaches the total, e.g. 25 of 25.
                            binding.refreshLayout.finishLoadMore(500, true, xiukeList.size() >= responseModel.data.getTotal());
                        } else {
                            // Any status other than 1 counts as a failure: the page increment is
                            // undone and load-more ends as failed.
                            if (!isRefresh) page--;
                            binding.refreshLayout.finishLoadMore(false);
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }
                    }
                });
    }
}
