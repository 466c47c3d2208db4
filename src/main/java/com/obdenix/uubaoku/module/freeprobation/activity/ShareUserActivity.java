/*
 * Shows a paged list of users for the free-trial entry given by the freeId extra, fetched from
 * getShareUserList for the current user. Each page is appended to items, the list the
 * MultiTypeAdapter is built on, and the adapter is then told to redraw. Scrolling to the bottom
 * asks for the next page only while hasMore, set from the last answer, is true. A swipe refresh
 * clears the rows and starts again from page 1. An error layout replaces the list when a request
 * fails, the status is not 1, or page 1 comes back empty, and the apply button passes freeId and
 * applyID on to ProbationShareActivity.
 */
package com.obdenix.uubaoku.module.freeprobation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.freeprobation.item.ShareUserItem;
import com.obdenix.uubaoku.module.freeprobation.item.ShareUserItemViewProvider;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareUserActivity extends BaseActivity implements View.OnClickListener  {
    protected TextView tvTitle;

    /**
     * 返回按钮
     */
    protected LinearLayout closeLayout;
    protected RelativeLayout errorLayout;



    private RecyclerView recyclerView;

    private SwipeRefreshLayout refreshLayout;

    private TextView noticeText;
    private TextView applyButton;
    /**
     * Owned by this activity and handed to the adapter when it is built. Rows are added or cleared
     * here, and each change is followed by notifyDataSetChanged so the list on screen matches.
     */
    private List<Object> items;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Paging state shared by the scroll listener, the refresh listener and the load callback.
     * currentPage is the 1-based page last asked for, and hasMore says whether the last answer
     * filled a whole page.
     */
    private long pageSize = 10;
    private long currentPage = 1;
    private boolean hasMore = false;
    private String freeId;
    private String applyId;

    @Override
    protected void initData(Bundle savedInstanceState) {

        ActivityUtil.setStatusBarDarkFont(this, true);
        freeId =getIntent().getStringExtra("freeId");
        applyId =getIntent().getStringExtra("applyID");
        // The views must be found before the first load and before setupRefresh, because the load
        // callbacks and the refresh listener use refreshLayout, recyclerView, errorLayout and
        // items.
        initViews();
        loadShareUsers();

        setupRefresh();


    }
    public void setupRefresh() {
        refreshLayout .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clear the rows and reset paging before reloading; otherwise the fresh page 1
                // would be appended after the old rows. With hasMore false, a bottom scroll during
                // the reload only shows the toast. The list is told of the clear at once, so a
                // scroll before the answer finds no rows that are gone.
                items.clear();
                multiTypeAdapter.notifyDataSetChanged();
                hasMore = false;
                currentPage = 1;

                loadShareUsers();
            }
        });
    }


    private void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        tvTitle.setText("分享用户");

        errorLayout=(RelativeLayout) findViewById(R.id.shareuser_relative_error);
        recyclerView = (RecyclerView) findViewById(R.id.contentRv);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        noticeText = (TextView) findViewById(R.id.tv1);
        applyButton = (TextView) findViewById(R.id.butApply);
        items = new ArrayList<Object>();
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(ShareUserItem.ListBean.class, new ShareUserItemViewProvider());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(multiTypeAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 滑到底部时加载下一页
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {

                    if (hasMore) {
                        // Cleared until this page answers, so further bottom scrolls meanwhile only
                        // show the toast instead of asking for the pages after it out of turn.
                        hasMore = false;
                        currentPage++;
                        loadShareUsers();
                    } else {
                        ToastUtils.showToast(App.getContext(), "无更多数据");
                    }

                }
            }
        });

        noticeText.setText(Html.fromHtml("注：【免费试】在邀请试用时，被邀请的新朋友须在" +
                "<font color='#FFA019'>24小时内申请试用并分享</font>，才能成为有效邀请；" +
                "活动时间结束，未达到规定有效的邀请人数，则申请失败。"));

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShareUserActivity.this, ProbationShareActivity.class);
                intent.putExtra("freeId",freeId);
                intent.putExtra("applyID",applyId);

                startActivity(intent);
            }
        });



    }


    private void loadShareUsers() {
        // Page and size travel as strings, e.g. "1" and "10" for the first request. Results are
        // delivered on the main thread because every callback touches views.
        ServiceFactory.getCouponApi().getShareUserList(App.getInstance().getCurrentUserId(), freeId, currentPage + "", pageSize + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ShareUserItem>>() {
                    @Override
                    public void onCompleted() {

                        // Only the terminal callbacks stop the spinner; onNext leaves it running
                        // until the stream completes or fails.
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {

                        ToastUtils.showToast(App.getContext(), "加载出错");

                        refreshLayout.setRefreshing(false);
                        // A failure hides the list even when earlier pages are already on screen.
                        recyclerView.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(ResponseModel<ShareUserItem> commonAdModel) {
                        if (commonAdModel.getCodeStatus() == 1) {
                            // An empty page 1 means there is nothing to show. An empty later page
                            // goes to the else branch, adds no rows and leaves hasMore false,
                            // since 0 is below any positive page size.
                            if(commonAdModel.data.getList().size()==0 && currentPage==1){
                                recyclerView.setVisibility(View.GONE);
                                errorLayout.setVisibility(View.VISIBLE);
                            }else{
                                recyclerView.setVisibility(View.VISIBLE);
                                errorLayout.setVisibility(View.GONE);

                                items.addAll(commonAdModel.data.getList());
                                multiTypeAdapter.notifyDataSetChanged();

                                // A full page means more may follow. With a server page size of
                                // 10, 10 rows set hasMore and 7 rows clear it. The server's
                                // pageSize is compared here, not the local one.
                                if (commonAdModel.data.getList() != null && commonAdModel.data.getList().size() >= commonAdModel.data.getPageSize()) {
                                    hasMore = true;
                                } else {
                                    hasMore = false;
                                }
                            }

                        }else{
                            // Any status other than 1 also hides the list, whatever pages were
                            // loaded before.
                            recyclerView.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE);
                        }


                    }
                });



    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_user;
    }
}
