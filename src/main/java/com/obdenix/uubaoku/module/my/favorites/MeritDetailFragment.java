/*
 * Shows a paged list of MeritDetailBean rows in a RecyclerView, fetching ten rows per request for
 * the current user. initData builds the list and does a first refresh load. The scroll listener
 * calls loadData(false) when the list reaches its end. page, hasMore and loading are shared
 * between the scroll listener and the Rx callbacks, all of which run on the main thread because
 * results are observed there. loading stops overlapping page loads, hasMore stops requests once
 * the list holds TotalCount rows, and page advances only after a successful response.
 */
package com.obdenix.uubaoku.module.my.favorites;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.my.adapter.MeritDetailAdapter;
import com.obdenix.uubaoku.module.my.model.MeritDetailBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MeritDetailFragment extends BaseFragment {

    /**
     * This list backs the adapter. It is changed in place and then announced with
     * notifyDataSetChanged.
     */
    private List<MeritDetailBean.ListBean> merits;
    private MeritDetailAdapter adapter;
    private RecyclerView recyclerView;
    private final UuApi api = ServiceFactory.getShopApi();
    /**
     * The 1-based number of the next page to request.
     */
    long page = 1;
    boolean hasMore = true;
    private int totalCount = 0;
    private boolean loading = false;

    @Override
    protected void initData(Bundle savedInstanceState) {

        initRecyclerView();
        loadData(true);
    }

    private void initRecyclerView(){
        // The lookup goes through the activity, not the fragment's own view, so recycle_view must
        // already exist in the activity's hierarchy when initData runs.
        recyclerView = (RecyclerView)getActivity().findViewById(R.id.recycle_view);
        recyclerView.setBackgroundColor(Color.parseColor("#ffffff"));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(manager);
        merits = new ArrayList<>();
        adapter = new MeritDetailAdapter(getContext(), merits);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MeritDetailAdapter.MeritDetailItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //加载更多
                if(recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                        >= recyclerView.computeVerticalScrollRange())
                {
                        loadData(false);
                }
            }
        });
    }

    private void loadData(final boolean refresh){

        // A refresh resets paging and skips the loading guard.
        if (refresh){
            page = 1;
            hasMore = true;
        } else {
            // A load-more call returns early while a request is in flight or when no pages remain.
            if(hasMore == false || loading){
                return;
            }
        }
        loading = true;
        // The arguments are the user id, the page number and a page size of 10.
        Subscription subscription = ServiceFactory.getRecordApi().getMeritDetail(App.getInstance().getCurrentUserId(),page,10L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber receives Object; this cast relies on getMeritDetail
                        // emitting ResponseModel<MeritDetailBean>.
                        handleResponse((ResponseModel<MeritDetailBean>)o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing loading here lets a later scroll retry the same page, because
                        // page was not advanced.
                        loading = false;
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(),"加载出错了");
                    }

                    public void handleResponse(ResponseModel<MeritDetailBean> model) {
                        if(model.getCodeStatus() == 1){
                            if (refresh){
                                // A refresh empties the old rows even when the new first page is
                                // empty.
                                merits.clear();
                                if (model.data.getList() != null && model.data.getList().size() != 0){
                                    merits.addAll(model.data.getList());
                                }
                            } else {
                                if (model.data.getList() != null && model.data.getList().size() != 0){
                                    merits.addAll(model.data.getList());
                                }
                            }

                            adapter.notifyDataSetChanged();
                            // hasMore stays true while fewer rows are held than TotalCount. For
                            // example, with TotalCount 25, pages of 10, 10 and 5 leave 25 rows,
                            // which is not below 25, so paging stops. A null list also stops it.
                            if(model.data.getList() != null && merits.size() < model.data.getTotalCount()){

                            } else {
                                hasMore = false;
                            }
                            totalCount = model.data.getTotalCount();
                            // page advances only on codeStatus 1. After an error status the same
                            // page is requested on the next scroll.
                            page++;
                        }
                        else{
                            // With an error status, loading is still reset later by onCompleted.
                            ToastUtils.showToast(getContext(),model.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Rx calls either onCompleted or onError for a request, so loading is
                        // cleared exactly once per request.
                        loading = false;
                    }
                });
        this.subscription.add(subscription);
    }

    /**
     * The Bundle is empty, and this fragment reads no arguments from it.
     */
    public static MeritDetailFragment newInstance() {

        Bundle args = new Bundle();

        MeritDetailFragment fragment = new MeritDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_generalize_in;
    }
}
