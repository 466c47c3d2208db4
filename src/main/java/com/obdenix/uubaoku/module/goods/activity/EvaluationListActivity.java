/*
 * Shows a paged, filterable list of reviews for one goods item whose id arrives in the launching
 * Intent. initData wires the RecyclerView and pull-to-refresh, then fires two independent
 * requests: one for the summary counts that become the adapter's filter labels, and one for the
 * first page of reviews. Refresh, load-more and filter picks all reuse loadEvaluations and share
 * the pageNumber and filterType fields. Responses come back on the main thread and are pushed into
 * EvaluationListAdapter, which reports filter choices and collapses back through the listener
 * callbacks below.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.goods.adapter.EvaluationListAdapter;
import com.obdenix.uubaoku.module.goods.model.EvaluationHeaderBean;
import com.obdenix.uubaoku.module.goods.model.EvaluationListBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class EvaluationListActivity extends BaseActivity implements EvaluationListAdapter.OnEvaluationClickListener {

    /**
     * Shared by both requests; built once per activity instance when the field initializer runs.
     */
    private final UuApiService apiService = ServiceFactory.getMainApi();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_why)
    ImageView ivWhy;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    private EvaluationListAdapter evaluationAdapter;
    /**
     * One-based page index: refresh and filter changes reset it to 1, load-more increments it, and
     * a failed load-more rolls it back.
     */
    private int pageNumber = 1;
    private String goodsId;
    /**
     * Filter code sent with every list request; it starts at 0, the same code onFilterSelected
     * gives the first label.
     */
    private int filterType;
    private String goodsName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // savedInstanceState is not used; setup always starts from the Intent extras and page 1.
        initData();
    }

    private void initData() {
        ActivityUtil.setStatusBarDarkFont(this, true);

        tvTitle.setText("评价");

        goodsId = getIntent().getStringExtra("goodsId");
        goodsName = getIntent().getStringExtra("goods");
        // With no goodsId the activity closes before the adapter, listeners or requests are set
        // up, so nothing below runs.
        if (TextUtils.isEmpty(goodsId)) {
            ToastUtils.showToast(this, "goodsId为空");
            finish();
            return;
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);

        evaluationAdapter = new EvaluationListAdapter(EvaluationListActivity.this);
        evaluationAdapter.setOnEvaluationClickListener(this);

        recyclerview.setAdapter(evaluationAdapter);

        initRefreshListeners();

        // The header and list requests run in parallel and do not depend on each other's result.
        loadEvaluationHeader(goodsId);
        loadEvaluations(goodsId, pageNumber, 20, filterType);
    }

    private void initRefreshListeners() {
        smartrefreshlayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always goes back to the first page with the current filter.
                pageNumber = 1;
                loadEvaluations(goodsId, pageNumber, 20, filterType);
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The field is advanced before the request; onError moves it back if this page
                // fails.
                pageNumber++;
                loadEvaluations(goodsId, pageNumber, 20, filterType);
            }
        });
    }

    /**
     * The parameters shadow the fields of the same name, so the subscriber below sees the page and
     * filter this request was made with, even if the fields change before it answers.
     */
    private void loadEvaluations(String goodsId, int pageNumber, int pageSize, int filterType) {
        apiService.getCommentList(goodsId + "", pageNumber + "", pageSize + "", filterType + "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber hands back Object, so the result is cast to the list
                        // response type here.
                        handleResponse((ResponseModel<EvaluationListBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                        // The refresh and load-more spinners are both stopped whichever one
                        // started the request, so neither is left spinning.
                        smartrefreshlayout.finishRefresh();// 结束下拉刷新...
                        smartrefreshlayout.finishLoadMore();// 结束加载更多...
                    }

                    @Override
                    public void onError(Throwable e) {
                        smartrefreshlayout.finishRefresh();// 结束下拉刷新...
                        smartrefreshlayout.finishLoadMore();// 结束加载更多...
                        // Rolls the page back only for a failed load-more that is still the latest
                        // one: if page 3 fails while the field is still 3, it drops to 2, so the
                        // next load-more asks for 3 again. Page 1 failures and stale pages leave
                        // the field alone.
                        if (pageNumber > 1 && EvaluationListActivity.this.pageNumber == pageNumber) {
                            EvaluationListActivity.this.pageNumber--;
                        }
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    private void handleResponse(ResponseModel<EvaluationListBean> response) {
                        hideDialog();
                        if (response.getCodeStatus() == 1) {
                            // filterType here is the captured request parameter, so the adapter is
                            // told which filter these rows belong to. A non-1 status leaves the
                            // list unchanged without a message.
                            evaluationAdapter.updateEvaluations(response.data.getList(), filterType);
                            evaluationAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Fetches the per-category counts once and turns them into the filter label strings shown by
     * the adapter.
     */
    private void loadEvaluationHeader(String goodsId) {
        apiService.getCommentStatistics(goodsId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<EvaluationHeaderBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    private void handleResponse(ResponseModel<EvaluationHeaderBean> response) {
                        hideDialog();
                        if (response.getCodeStatus() == 1) {
                            // Ten labels are built in a fixed order; apart from the second entry,
                            // each carries its count from the statistics response in brackets.
                            List<String> labels = new ArrayList<>();
                            labels.add("全部( " + response.data.getTotalNum() + " )");
                            labels.add("最新（ 0 )");
                            labels.add("好评（ " + response.data.getHaoPin() + " )");
                            labels.add("中评（ " + response.data.getZhongPin() + " )");
                            labels.add("差评（ " + response.data.getChaPin() + " )");
                            labels.add("有图（ " + response.data.getYouTu() + " )");
                            labels.add("追加评论（ " + response.data.getZhuiJia() + " )");
                            labels.add("服务不错（ " + response.data.getFuWu() + " )");
                            labels.add("包装不错（ " + response.data.getBaoZhuang() + " )");
                            labels.add("质量好（ " + response.data.getZhiLiang() + " )");
                            evaluationAdapter.setLabels(labels);
                        } else {
                            // Any status other than 1 shows the server's message as a toast, and
                            // the adapter keeps whatever labels it had.
                            ToastUtils.showToast(getApplicationContext(), response.getMessage() + "！");
                        }
                    }
                });
    }

    @OnClick(R.id.ll_close)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.iv_why)
    public void onWhyClicked() {
        startActivity(new Intent(this, AskEveryoneActivity.class)
                .putExtra("goodsId", goodsId + "")
                .putExtra("goods", goodsName));
    }


    /**
     * Called by the adapter; it jumps the list back to the top. The cast relies on the
     * LinearLayoutManager that initData installs.
     */
    @Override
    public void onFilterCollapsed() {
        // scrollToPositionWithOffset(0, 0) also lines the first item's top edge up with the top of
        // the list.
        recyclerview.scrollToPosition(0);
        ((LinearLayoutManager) recyclerview.getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void onFilterSelected(String label) {
        // Maps the chosen label text to the numeric filter code the list request expects, for
        // example "好评" gives 2. An unknown label leaves filterType as it was.
        switch (label) {
            case "全部":
                filterType = 0;
                break;
            case "最新":
                filterType = 1;
                break;
            case "好评":
                filterType = 2;
                break;
            case "中评":
                filterType = 3;
                break;
            case "差评":
                filterType = 4;
                break;
            case "有图":
                filterType = 5;
                break;
            case "追加评论":
                filterType = 6;
                break;
            case "服务不错":
                filterType = 7;
                break;
            case "包装不错":
                filterType = 8;
                break;
            case "质量好":
                filterType = 9;
                break;
            case "正品":
                filterType = 10;
                break;
            case "口感很好":
                filterType = 11;
                break;
            case "性价比很好":
                filterType = 12;
                break;
            default:
                break;
        }

        // Whatever the label, the list is reloaded from page 1 with the current filter code.
        pageNumber = 1;
        loadEvaluations(goodsId, pageNumber, 20, filterType);
    }
}
