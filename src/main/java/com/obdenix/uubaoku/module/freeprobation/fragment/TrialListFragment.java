/*
 * Fetches the list of trial users for the id under "mFreeID" and shows them in a four-column grid
 * through RenwuMingdanAdapter, or shows an empty layout when there are none. initData stores the
 * id and calls initView, which sets up the grid and makes one request, for page 1 with size 10.
 * There is no load-more. The request runs on the io scheduler, its reply is handled on the main
 * thread, and its Subscription is stored in the inherited collection.
 */
package com.obdenix.uubaoku.module.freeprobation.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.freeprobation.adapter.RenwuMingdanAdapter;
import com.obdenix.uubaoku.module.freeprobation.model.RenwuMingdanBean;
import com.obdenix.uubaoku.module.newmain.view.CustRecJMPB;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;
import rx.Subscription;

//试用名单
public class TrialListFragment extends BaseFragment {

    /**
     * Static, so every instance shares one value, and the most recent initData call decides which
     * id is requested.
     */
    private static String freeId;
    private RenwuMingdanAdapter adapter;
    private LinearLayout emptyLayout;
    protected CustRecJMPB recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_probation_mingdan;
    }

    @Override
    protected void initData(Bundle bundle) {
        freeId = getArguments().getString("mFreeID");
        initView();
    }

    /**
     * Only calls the superclass, so visibility changes add nothing here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    private void initView() {
        // Both views are found through the host activity, so their ids must be in its hierarchy.
        emptyLayout = (LinearLayout) getActivity().findViewById(R.id.lay_nodata_mingdan);
        recyclerView = (CustRecJMPB) getActivity().findViewById(R.id.rec_mingdan);
        // Four columns, so ten users fill two full rows and half of a third.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);
        loadTrialList();
    }


    private void loadTrialList() {
        Subscription subscription = ServiceFactory.getCouponApi()
                .getFreeTryUserList(freeId, "1", "10")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<RenwuMingdanBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getContext(), "试用名单加载出错");
                    }

                    @Override
                    public void onNext(ResponseModel<RenwuMingdanBean> baseModel) {
                        if (baseModel.getCodeStatus() == 1) {
                            // The adapter is created only for a non-empty list. A null or empty
                            // list shows the empty layout instead, and a status other than 1
                            // changes neither view.
                            if (baseModel.data.getList() != null && baseModel.data.getList().size() != 0) {
                                adapter = new RenwuMingdanAdapter(getContext(), baseModel.data.getList());
                                recyclerView.setAdapter(adapter);
                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
        // The local Subscription is kept in the inherited collection of the same name.
        this.subscription.add(subscription);
    }
}
