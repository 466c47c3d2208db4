/*
 * Lists users the current user can follow, lets them tick some, and sends all ticked ids in one
 * follow request. initData binds the layout and stops if binding fails; otherwise setupViews wires
 * the title bar, list and confirm button, and loadFollowList fetches one page of the step ranking.
 * showFollowList drops the current user and anyone already followed before filling the adapter.
 * The confirm handler reads each bean's checked flag from that same adapter list, and it closes
 * the screen once the server reports status 1.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ChatApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.SpreadShareApi;
import com.obdenix.uubaoku.databinding.CapacityRobBinding2;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.WalkDetail;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.adapter.KeepFollowAdapter;
import com.obdenix.uubaoku.module.newmain.model.SeniorityAmongBean;
import com.obdenix.uubaoku.module.newmain.view.ListDividerDecoration;
import com.obdenix.uubaoku.observable.ActivitySubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加关注的人
 */

public class KeepAddFollowAcitivty  extends BaseActivity{
    private CapacityRobBinding2 keepBinding ;
    private  KeepFollowAdapter followAdapter ;
    /**
     * keepApi serves both the ranking fetch and the follow request on this screen.
     */
    private final SpreadShareApi keepApi = ServiceFactory.getMessageApi();
    private ChatApi walkApi =  ServiceFactory.getAddressApi();
    /**
     * Sent as text for the page number, next to a fixed page size of "50".
     */
    long page = 1 ;
    public static void start(Context context) {
        Intent intent = new Intent(context, KeepAddFollowAcitivty.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(KeepAddFollowAcitivty.this,true);
        // Binding fails when root_layout is not a data-bound view; returning leaves the screen
        // empty and sends no request.
        keepBinding = DataBindingUtil.bind(findViewById(R.id.root_layout));
        if (keepBinding == null) return;
        setupViews();
        loadFollowList();
    }

    private void setupViews() {
        keepBinding.includeCapacityRob.tvTitle.setText("添加关注的人");
        keepBinding.includeCapacityRob.imgBack.setImageResource(R.drawable.img_left_back);
        keepBinding.includeCapacityRob.llClose.setOnClickListener(v -> finish());
        keepBinding.includeCapacityRob.tvConfirm.setText("取消");
        keepBinding.includeCapacityRob.llSet.setOnClickListener(v->finish());
        keepBinding.includeCapacityRob.llSet.setVisibility(View.VISIBLE);
        // 刷新布局设置
        keepBinding.refreshLayout.setHeaderMaxDragRate(6f);
        keepBinding.refreshLayout.setDragRate(0.5f);
        // Pull-to-refresh is off while load-more is on, so only upward drag at the bottom is
        // offered.
        keepBinding.refreshLayout.setEnableRefresh(false);
        keepBinding.refreshLayout.setEnableLoadMore(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        keepBinding.recyclerView.setLayoutManager(layoutManager);
        keepBinding.recyclerView.setHasFixedSize(true);

        // Starts empty; showFollowList fills it once the ranking arrives.
        followAdapter = new KeepFollowAdapter(getBaseContext(),new ArrayList());
        keepBinding.recyclerView.setAdapter(followAdapter);
        keepBinding.recyclerView .addItemDecoration(new
                ListDividerDecoration(getBaseContext(), LinearLayout.VERTICAL,
                16, getResources().getColor(R.color.white)));

        keepBinding.confirmText.setOnClickListener(v -> {

            // Each checked id is prefixed with a comma, e.g. ids 12 and 34 give ",12,34";
            // substring(1) below cuts the leading comma to send "12,34".
            StringBuffer str = new StringBuffer();
            List<SeniorityAmongBean.ListBean> beanList = followAdapter.getBeanList();
            for (SeniorityAmongBean.ListBean bean:beanList
                    ) {
                if (bean.isChecked())
                str.append("," +  bean.getUserId());
            }
            // An empty buffer means no bean was checked, so no request is sent and a hint toast is
            // shown.
            if(!TextUtils.isEmpty(str)) {
                String sstr = str.toString();
                rxSubscriptions.add(
                    RxHelper.applyIoMainSchedulers(keepApi.addFollow(sstr.substring(1,sstr.length())))
                            .subscribe(new ActivitySubscriber(this) {
                                @Override
                                public void onNext(Object o) {
                                    handleResponse((ResponseModel<WalkDetail>)o);
                                }
                                public void handleResponse(ResponseModel<WalkDetail> responseModel) {
                                    // The success toast and finish run only for status 1. For
                                    // any other status super.onNext shows the server message.
                                    super.onNext(responseModel);
                                    if(responseModel.getCodeStatus()==1) {
                                        ToastUtils.showToast(getBaseContext(),"关注成功");
                                        finish();
                                    }
                                }
                            })
            );
            }else  {
                ToastUtils.showToast(this,"您还没有选择要关注的人哦");
            }
        });
    }

    /**
     * Requests the ranking for the current user; the result goes through showFollowList only when
     * status is 1, otherwise the server message is toasted.
     */
    private void loadFollowList(){
        rxSubscriptions.add(
                RxHelper.applyIoMainSchedulers(keepApi.getWalkEarnSortList(App.getInstance().getCurrentUserId(),page+"","50"))
                        .subscribe(new ActivitySubscriber(this) {
                            @Override
                            public void onNext(Object o) {
                                handleResponse((ResponseModel<SeniorityAmongBean>)o);
                            }
                            public void handleResponse(ResponseModel<SeniorityAmongBean> responseModel) {
                                if(responseModel.getCodeStatus()==1) {
                                    showFollowList(responseModel.data.getList());
                                }else {
                                    ToastUtils.showToast(App.getContext(),responseModel.getMessage());
                                }
                            }
                        })
        );
    }
    private void showFollowList(List<SeniorityAmongBean.ListBean> beanList){
        // Clearing first keeps a second load from appending duplicates.
        followAdapter.clearList();
        for (SeniorityAmongBean.ListBean bean : beanList ) {
            // Keeps only rows that are not the current user and whose isFavorite is 0; with
            // current id "7", a bean with userId 7 is skipped. A non-numeric current id makes
            // parseInt throw.
            if (bean.getUserId()!=Integer.parseInt(App.getInstance().getCurrentUserId()) &&bean.getIsFavorite()==0)
                followAdapter.addBean(bean);
        }
        // Shows the list when at least one candidate remains, otherwise the empty-state layout.
        if(!followAdapter.getBeanList().isEmpty())
            keepBinding.recyclerView.setVisibility(View.VISIBLE);
        else
            keepBinding.noDataLayout.setVisibility(View.VISIBLE);
        // Adds go through addBean without per-item notifications, so one full refresh is done
        // here.
        followAdapter.notifyDataSetChanged();
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_keep_add_follow;
    }
}
