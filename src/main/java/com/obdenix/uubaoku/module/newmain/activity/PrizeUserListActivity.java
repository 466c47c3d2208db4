/*
 * Shows a paged list of the users who liked an item, whose id arrives as the "id" intent extra,
 * fetching ten entries per page from the cart API. initData sets up the title bar, refresh
 * listener and adapter, then loads the first page. The refresh layout calls back into onRefresh
 * and onLoadMore, and both go through loadData. The page counter and userList are shared state: a
 * refresh resets page to 1 and clears the list on success, while load-more advances page and
 * appends.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.CapacityRobListBinding3;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.newmain.adapter.PrizeUserAdapter;
import com.obdenix.uubaoku.module.recommend.model.CommentPriseListBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 查看点赞的人
 */
public class PrizeUserListActivity extends BaseAppCompatActivity<CapacityRobListBinding3> implements OnRefreshLoadMoreListener {
    /**
     * Read from the intent in initData; getStringExtra gives null when the extra is absent, and
     * that null is sent as-is to the request.
     */
    private String prizeId;
    /**
     * 1-based number of the last requested page; failures step it back so the next load-more asks
     * for the same page again.
     */
    private int page=1;

    /**
     * Created in initView and passed to the adapter; handleResponse changes it in place and then
     * calls notifyDataSetChanged.
     */
    private List<CommentPriseListBean.ListBean> userList;
    private PrizeUserAdapter userAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prizeuserlist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);

        prizeId = getIntent().getStringExtra("id");
        // Must run before loadData, because the response handler writes into userList and the
        // adapter that initView creates.
        initView();
        loadData(true);
    }

    private void initView() {
        binding.includedRob.llClose.setOnClickListener(v-> finish());
        binding.includedRob.tvTitle.setText("点赞的人");

        binding.refreshLayout.setOnRefreshLoadMoreListener(this);


        //实例化数据
        userList = new ArrayList<>();
        //实例化adapter
        userAdapter = new PrizeUserAdapter(this,userList);
        binding.recycleView.setAdapter(userAdapter);

    }




    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        loadData(true);
    }

    /**
     * Picks the page before the request, e.g. with pages 1 and 2 shown a load-more asks for page
     * 3, and if that fails page drops back to 2.
     */
    private void loadData(final boolean refresh) {

        if(refresh){
            page = 1;
        }else {
            page++;
        }

        // Page size is fixed at 10; the request runs on the io scheduler and results come back on
        // the main thread, so the callbacks can touch the views.
        ServiceFactory.getCartApi().getCommentPriseList(prizeId,page,10).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel<CommentPriseListBean>)o);
            }

            @Override
            public void onCompleted() {
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                // Undo the increment so a failed load-more does not skip a page.
                if(!refresh) page--;
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
            }

            public void handleResponse(ResponseModel<CommentPriseListBean> model){
                if(model.getCodeStatus()==1){
                    if(refresh) userList.clear();
                    userList.addAll(model.data.getList());

                    userAdapter.notifyDataSetChanged();
                    binding.refreshLayout.finishRefresh();//刷新完成
                    // Ends load-more after 500 ms and sets "no more data" once the loaded count
                    // reaches the server total, e.g. pages of 10, 10 and 3 give 23, and 23 >= a
                    // total of 23.
                    binding.refreshLayout.finishLoadMore(500,true,userList.size() >= model.data.getTotalCount());
                }else {
                    // A non-1 status counts as a failure: roll the page back, show the server
                    // message and mark load-more as failed.
                    if(!refresh) page--;
                    ToastUtils.showToast(App.getContext(),model.getMessage());
                    binding.refreshLayout.finishLoadMore(false);
                }
            }

        });
    }
}
