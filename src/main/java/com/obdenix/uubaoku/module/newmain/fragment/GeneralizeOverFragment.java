/*
 * Shows the current user's spread items of type "1" as a paged list, using the same ten-item
 * paging as GeneralizeListFragment: page 1 from initData, later pages from bottom-of-list scroll
 * events. pageIndex, hasMore and loading are shared between loadList and its subscriber, and
 * loading blocks overlapping requests. Tapping an item opens GeneralizeGoldActivity for that
 * item's apply id. Unlike the type "0" list, there is no popup, no button and no no-more-data
 * toast.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.SpreadShareApi;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.group.decoration.SpaceItemDecoration2;
import com.obdenix.uubaoku.module.my.activity.GeneralizeGoldActivity;
import com.obdenix.uubaoku.module.newmain.adapter.TuiguangListAdapter;
import com.obdenix.uubaoku.module.newmain.model.TuiguangListBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * 推广列表
 */
public class GeneralizeOverFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private List<TuiguangListBean.ListBean> listItems;
    private TuiguangListAdapter adapter;
    protected LinearLayout noDataLayout;
    private final SpreadShareApi api = ServiceFactory.getMessageApi();
    /**
     * A 1-based page number for the next request. It advances only after a non-empty successful
     * page and resets to 1 on a clear load.
     */
    long pageIndex =1;
    /**
     * Becomes false once the loaded count reaches the server total. After that, non-clear loads
     * return at once.
     */
    boolean hasMore = true;
    /**
     * Overwritten with the server total after each non-empty page.
     */
    private int totalCount = 0;
    /**
     * True between sending a request and its onNext or onError.
     */
    private boolean loading = false;
    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        loadList(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_generalize_over;
    }

    private void initViews() {
        // The id here is recycle_views, looked up in the host activity's hierarchy like
        // noDataLayout.
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.recycle_views);
        noDataLayout = (LinearLayout) getActivity().findViewById(R.id.fragment_generalize_nodata);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        SpaceItemDecoration2 sd2 = new SpaceItemDecoration2(5,getContext(),"TOP");
        recyclerView.addItemDecoration(sd2);
        listItems = new ArrayList<>();
        // Shares listItems with the adapter and passes 1 where GeneralizeListFragment passes 0.
        adapter = new TuiguangListAdapter(getContext(),listItems,1);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new TuiguangListAdapter.TuiguangListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        adapter.setCallback(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The extra key is "ApplyID", spelled with a capital D, unlike the "ApplyId" key
                // sent to CompensationActivity. GeneralizeGoldActivity must read this exact
                // spelling.
                Intent intent=new Intent(getContext(),GeneralizeGoldActivity.class);
                intent.putExtra("ApplyID",listItems.get(position).getApplyId());
                startActivity(intent);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each bottom-reaching scroll calls loadList(false); its hasMore and loading
                // checks decide whether a request goes out.
                super.onScrolled(recyclerView, dx, dy);
                // A pixel sum, not a position. Reaching the scroll range means the list is at the
                // bottom, and each such callback asks for the next page until hasMore clears,
                // unless a page is still loading.
                int scrollBottom = recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset();

                if (scrollBottom >= recyclerView.computeVerticalScrollRange()) {

                    loadList(false);
                }
            }
        });
    }

    /**
     * Builds the fragment with an empty arguments bundle.
     */
    public static GeneralizeOverFragment newInstance() {

        Bundle args = new Bundle();

        GeneralizeOverFragment fragment = new GeneralizeOverFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * A clear load resets the paging state and always requests. Otherwise it returns quietly when
     * there is nothing more or a request is in flight.
     */
    private void loadList(boolean clear) {
        if (clear) {
            pageIndex = 1;
            hasMore = true;
        } else {
            if (!hasMore) {
                return;
            }
            if (loading) {
                return;
            }
        }
        loading = true;
        // The arguments are the user id, list type "1", the page as a string and a page size of
        // "10".
        Subscription subscription = api.getSpreadGoodsListByType(App.getInstance().getCurrentUserId(),"1",pageIndex+"","10")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        // Clearing loading lets the next bottom scroll retry the same page.
                        loading = false;
                        if (listItems.isEmpty()) {
                            recyclerView.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        // The toast uses the application context from App rather than the
                        // fragment's context.
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseModel<TuiguangListBean> responseModel = (ResponseModel<TuiguangListBean>) o;
                        loading = false;
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<TuiguangListBean> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            // An empty successful page hides the list and shows the no-data view
                            // only when nothing is loaded yet, and pageIndex stays put.
                            if (responseModel.data.getList() != null && responseModel.data.getList().size() > 0) {
                                // A clear load replaces the list with page 1; otherwise the page
                                // is appended.
                                if (clear) {
                                    listItems.clear();
                                    if (responseModel.data.getList() != null && responseModel.data.getList().size() != 0)
                                        listItems.addAll(responseModel.data.getList());
                                } else {
                                    if (responseModel.data.getList() != null && responseModel.data.getList().size() != 0)
                                        listItems.addAll(responseModel.data.getList());
                                }
                                adapter.notifyDataSetChanged();

                                // For example, with a total of 14, page 1 gives 10 < 14 and page 2
                                // gives 14 >= 14, which ends paging.
                                if (responseModel.data.getList() == null || listItems.size() >= responseModel.data.getTotalCount()) {
                                    hasMore = false;
                                }
                                totalCount = responseModel.data.getTotalCount();
                                // Only a non-empty successful page moves to the next page number.
                                pageIndex++;
                            } else if (listItems.isEmpty()) {
                                recyclerView.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        }  else {
                            // On a failure status, the server's message is shown and the paging
                            // state is left as it was.
                            ToastUtils.showToast(getActivity(), responseModel.getMessage());
                            if (listItems.isEmpty()) {
                                recyclerView.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
        this.subscription.add(subscription);
    }
}
