/*
 * Lists the goods shared in one conversation, loaded page by page from the server and grouped
 * under date headers. loadGoods asks for ten items per page for the current user, this
 * conversation and the type extra, and adds them to shareList. groupByDate then rebuilds
 * groupedList, the list behind the adapter, from all of shareList. Pull-to-refresh starts again at
 * page 1, and load-more asks for the next page.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.MessageListBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.adapter.GoodsShareAdapter;
import com.obdenix.uubaoku.module.chat.model.DataShareByGoodsBean;
import com.obdenix.uubaoku.module.chat.model.EntityModelBean;
import com.obdenix.uubaoku.module.chat.model.GetDataShareMakeBean;
import com.obdenix.uubaoku.module.chat.model.GetDataShareMakeDataBean;
import com.obdenix.uubaoku.util.DateUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ChatDetails_SearchByGoodsListActivity extends BaseAppCompatActivity<MessageListBinding>
implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {

    private String chatId ;
    /**
     * page is the page last requested. searchType comes from the type extra, default 0.
     */
    private int page = 1, searchType;
    private List<GetDataShareMakeDataBean> shareList ;
    private List<DataShareByGoodsBean> groupedList ;
    private GoodsShareAdapter goodsAdapter ;

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.searchType = this.getIntent().getIntExtra("type", 0);
        this.chatId = this.getIntent().getStringExtra("id");

        initPageViews();

        loadGoods(true);
    }

    private void initPageViews() {
        shareList = new ArrayList<>();
        groupedList = new ArrayList<>();

        binding.titleBar.tvTitle.setText("聊天记录");
        binding.titleBar.btnBack.setOnClickListener(v-> finish());

        binding.refreshLayout.setOnRefreshLoadMoreListener(this);

        goodsAdapter = new GoodsShareAdapter(this, groupedList);
        binding.recycler.setAdapter(goodsAdapter);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadGoods(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        loadGoods(true);
    }
    private void loadGoods(final boolean isRefresh) {
        // A refresh resets page to 1. A load-more advances it first, for example from 2 to 3, and
        // onError steps it back so the same page is asked for again.
        page = isRefresh ? 1 : page + 1;

        ServiceFactory.getPeiFuApi().getDataShareMake(App.getInstance().getCurrentUserId(), chatId, searchType, 0, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<GetDataShareMakeBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a load-more moves page forward, so only a load-more is rolled back.
                        // Both finish calls are made because either gesture may be in progress.
                        if (!isRefresh) {
                            page--;
                        }
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);

                    }

                    @Override
                    public void onNext(ResponseModel<GetDataShareMakeBean> responseModel) {
                        handleResponse(responseModel);
                    }

                    private void handleResponse(ResponseModel<GetDataShareMakeBean> model) {
                        if(model.getCodeStatus() == 1) {
                            // A refresh replaces the list and a load-more appends to it. Grouping
                            // always runs over the whole list.
                            if(isRefresh) {
                                shareList.clear();
                            }
                            shareList.addAll(model.data.getDataList());
                            binding.layNodata.setVisibility(shareList.size() > 0 ? View.GONE : View.VISIBLE);

                            groupByDate();

                            binding.refreshLayout.finishRefresh();
                            // Loading more is turned off once the items held reach the server's
                            // total, for example 30 held of a total of 30. The 500 delay is passed
                            // to the layout's finish call.
                            binding.refreshLayout.finishLoadMore(500, true, (shareList.size() >= model.data.getTotal()));
                        }else {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                            binding.refreshLayout.finishRefresh(false);
                            binding.refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    private void groupByDate() {
        groupedList.clear();
        // Each item's isVisition marker records its role: 0 means not yet classified, 1 starts a
        // new date group, and -1 joins the group before it. A marker is only assigned while it is
        // 0, so items kept across a load-more keep their role.
        synchronized (shareList) {
            String date = "" ;
            for (int i = 0; i < shareList.size(); i++) {
                if (shareList.get(i).isVisition == 0) {
                    // An item not yet classified is compared with the date held from the item
                    // before it. The same date gives -1; a different date gives 1.
                    if (date.equals(DateUtil.formatDate(shareList.get(i).getEntityModel().getGoodsShareTime()))) {
                        shareList.get(i).isVisition = -1;
                    } else {
                        shareList.get(i).isVisition = 1;
                    }
                }
                // date now holds this item's formatted date, ready to compare with the next item.
                date = DateUtil.formatDate(shareList.get(i).getEntityModel().getGoodsShareTime());

                // Example: share dates D1, D1, D2 in list order get markers 1, -1, 1. That gives
                // two groups: D1 with two goods and D2 with one.
                if (shareList.get(i).isVisition == 1) {
                    DataShareByGoodsBean model = new DataShareByGoodsBean();
                    model.setTimeDate(date);
                    List<EntityModelBean> modelList = new ArrayList<>();
                    modelList.add(shareList.get(i).getEntityModel());
                    model.setDataList(modelList);
                    groupedList.add(model);
                } else if (shareList.get(i).isVisition == -1) {
                    groupedList.get(groupedList.size() - 1).getDataList().add(shareList.get(i).getEntityModel());
                }

            }
        }
        goodsAdapter.notifyDataSetChanged();
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatdetails_searchbygoodslist;
    }


}
