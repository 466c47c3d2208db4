/*
 * Lists the questions asked about one goods item page by page, shows their total next to the goods
 * name, and lets the user ask a new question. initData takes the goods id and name from the
 * intent, then initViews builds the list, wires load-more, fetches page 1 and attaches the
 * keyboard helper. Requests go through the main API with RxTransformers.ioMainTransformer and are
 * handled in BasicSubscriber's onSuccess and onFailure hooks. The page field is raised by
 * load-more, given back on a failed load-more, and reset to 1 after a successful question submit.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.goods.adapter.AskEveryoneAdapter;
import com.obdenix.uubaoku.module.goods.model.AskEveryoneBean;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.ToastUtils;

public class AskEveryoneActivity extends BaseActivity {
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.myRecyclerview)
    RecyclerView myRecyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.tv_ask)
    TextView tvAsk;
    @BindView(R.id.et_ask)
    EditText etAsk;
    @BindView(R.id.lay)
    LinearLayout lay;
    /**
     * The id is sent as-is to both the list request and the submit request.
     */
    private String goodsId;
    /**
     * It is read from the "goods" extra and used only to build the header text.
     */
    private String goodsName;
    /**
     * This is a 1-based page counter. The rollback in onFailure checks page > 1 first, so it never
     * drops below 1.
     */
    private int page = 1;
    private AskEveryoneAdapter adapter;
    private KeyboardAdjuster statusHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_everyone;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        goodsId = getIntent().getStringExtra("goodsId");
        goodsName = getIntent().getStringExtra("goods");
        initViews();
    }

    private void initViews() {
        tvTitle.setText("问大家");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        myRecyclerview.setLayoutManager(manager);
        adapter = new AskEveryoneAdapter(this);
        myRecyclerview.setAdapter(adapter);
        // Refresh is disabled. New content appears only through load-more or through the reload
        // after a submit.
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves forward before the request, and it is rolled back if the
                // request fails.
                page++;
                loadData(page);
            }
        });
        loadData(page);
        // The helper is detached in onDestroy, which checks for null in case initViews never ran.
        statusHelper = new KeyboardAdjuster(this, lay);
        statusHelper.attach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (statusHelper != null) {
            statusHelper.detach();
        }
    }

    /**
     * The page parameter shadows the field, so the callbacks compare the page this call requested
     * with the live counter.
     */
    private void loadData(int page) {
        // Completion is left to BasicSubscriber. A failed load-more gives its page back.
        ServiceFactory.getMainApi().getQuestionList(goodsId, page, 20)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(AskEveryoneActivity.this) {
                    @Override
                    protected void onSuccess(Object response) {
                        // The spinner is stopped before the response is checked, so it also stops
                        // when the status is not 1 or the data is null.
                        smartrefreshlayout.finishLoadMore();
                        handleQuestions((ResponseModel<AskEveryoneBean>) response);
                    }

                    protected void handleQuestions(ResponseModel<AskEveryoneBean> response) {
                        if (response.getCodeStatus() == 1) {
                            if (response.data == null) return;
                            // Worked case: a totalCount of 12 renders the goods name, then 12个 in
                            // #FFA019, then 问题:. The text is rebuilt from each page's totalCount.
                            tvGoods.setText(Html.fromHtml( goodsName + "<font color='#FFA019'>"+response.data.getTotalCount()+"个</font>问题:"));
                            // Worked case: pageSize 20, currentPageIndex 2 and totalCount 25 give
                            // 20 < 25, so the items are appended. With totalCount 20 the test 20 <
                            // 20 fails and only a redraw happens.
                            if (response.data.getPageSize() * (response.data.getCurrentPageIndex() - 1) < response.data.getTotalCount()) {
                                adapter.appendItems(response.data.getList(), page);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error, int code) {
                        // Only the page that failed is given back. If this call asked for page 2
                        // and the field is still 2, the field drops to 1, while failures on page 1
                        // and stale callbacks leave it unchanged.
                        if (page > 1 && AskEveryoneActivity.this.page == page) {
                            AskEveryoneActivity.this.page--;
                        }
                        smartrefreshlayout.finishLoadMore();
                    }

                });
    }

    @OnClick({R.id.ll_close, R.id.tv_ask})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.tv_ask:
                // Whitespace-only input fails this check, and the submitted text is trimmed.
                if (TextUtils.isEmpty(etAsk.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请先输入您的问题");
                    return;
                }
                submitQuestion();
                break;
        }
    }

    /**
     * Posts the trimmed text as a new question from the current user on this goods item. On
     * codeStatus 1 the input is cleared and the list is reloaded from page 1. Any other status
     * shows the server's message in a toast.
     */
    private void submitQuestion() {
        ServiceFactory.getMainApi().addQuestion(App.getInstance().getCurrentUserId(), goodsId, etAsk.getText().toString().trim())
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(AskEveryoneActivity.this, true) {
                    @Override
                    protected void onSuccess(Object response) {
                        handleSubmit((ResponseModel<BaseBean>) response);
                    }

                    protected void handleSubmit(ResponseModel<BaseBean> response) {
                        if (response.getCodeStatus() == 1) {
                            etAsk.setText("");
                            // The field is reset before loadData so that the next load-more asks
                            // for page 2.
                            page = 1;
                            loadData(page);
                        } else {
                            ToastUtils.showToast(AskEveryoneActivity.this, response.getMessage());
                        }
                    }
                });
    }

}
