/*
 * Shows one question with its goods header and a paged list of answers, and lets the user post an
 * answer to it. initData reads the question id and the question object from the launching intent,
 * then initViews builds the list, wires load-more and the keyboard helper, and fetches page 1.
 * Each loadData call sends two independent requests on the io scheduler and handles both on the
 * main thread: one fills the goods image and name, and the other hands answers to the adapter. The
 * page field is shared by the load-more listener, the error path that rolls it back, and a
 * successful submit that resets it to 1 and reloads.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.goods.adapter.AskDetailAdapter;
import com.obdenix.uubaoku.module.goods.model.AskEveryoneBean;
import com.obdenix.uubaoku.module.goods.model.AskGoodsInfo;
import com.obdenix.uubaoku.module.goods.model.AskQuestionBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class AskDetailedActivity extends BaseActivity {
    /**
     * This is a 1-based page counter. The error path checks page > 1 before decrementing, so it
     * never drops below 1.
     */
    private int page = 1;
    /**
     * It is read from the intent with -1 when the extra is absent, and it is sent to the API as a
     * decimal string, so a missing extra requests question "-1".
     */
    private int questionId;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.myRecyclerview)
    RecyclerView myRecyclerview;
    @BindView(R.id.tv_ask)
    TextView tvAsk;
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
    @BindView(R.id.iv_header)
    SquareImageView ivHeader;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.et_ask)
    EditText etAsk;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    private UuApiService apiService = ServiceFactory.getMainApi();
    private KeyboardAdjuster statusHelper;
    AskDetailAdapter adapter;
    /**
     * This is the question object passed in the intent. It is null when the extra is absent, and
     * it is handed to the adapter as-is in initViews.
     */
    AskEveryoneBean.ListBean askBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_detailed;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Both extras must be read here, before initViews, because the adapter is built from
        // askBean and every request uses questionId.
        questionId = getIntent().getIntExtra("questionId", -1);
        askBean = (AskEveryoneBean.ListBean) getIntent().getSerializableExtra("askBean");
        initViews();
    }

    private void initViews() {
        tvTitle.setText("详情");
        // Pull-to-refresh is off. The list grows only through load-more, or it is reloaded from
        // page 1 after a submit.
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves forward before the request is sent, and it is rolled back
                // when that request errors.
                page++;
                loadData(page);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        myRecyclerview.setLayoutManager(manager);
        adapter = new AskDetailAdapter(this, askBean);
        myRecyclerview.setAdapter(adapter);
        statusHelper = new KeyboardAdjuster(this, lay);
        statusHelper.attach();
        loadData(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // statusHelper is still null if initViews never ran, so this check keeps detach from being
        // called on a null reference.
        if (statusHelper != null) {
            statusHelper.detach();
        }
    }

    /**
     * The parameter shadows the page field. The callbacks below see the page this call was made
     * for, while AskDetailedActivity.this.page is the live counter that load-more may already have
     * moved on.
     */
    private void loadData(int page) {

        // The goods info is fetched again on every call, including each load-more. The header
        // changes only when codeStatus is 1, and other statuses leave it as it was.
        apiService.getQuestionAndGoodsInfo(questionId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(AskDetailedActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(Object response) {
                        handleGoodsInfo((ResponseModel<AskGoodsInfo>) response);
                    }

                    public void handleGoodsInfo(ResponseModel<AskGoodsInfo> response) {
                        if (response.getCodeStatus() == 1) {
                            // If the image cannot be loaded, Glide shows the error drawable in the
                            // square header image instead.
                            Glide.with(AskDetailedActivity.this).load(response.data.getGoodsImage())
                                    .error(R.drawable.img_goodszanwei_z).into(ivHeader);
                            tvGoods.setText(response.data.getGoodsName());
                        }
                    }
                });
        // Requests 20 answers for the page number given to this call.
        apiService.getAnswerList(questionId + "", page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // Stops the load-more spinner once the stream ends, whether or not any
                        // answers were appended.
                        smartrefreshlayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ThrowableExtension.printStackTrace(e);
                        // Worked case: a request for page 3 fails while the field is still 3, so
                        // the field drops to 2 and the next scroll asks for page 3 again. If the
                        // field has already moved to 4, or the failed page was 1, the counter is
                        // left alone.
                        if (page > 1 && AskDetailedActivity.this.page == page) {
                            AskDetailedActivity.this.page--;
                        }
                        smartrefreshlayout.finishLoadMore();
                        ToastUtils.showToast(AskDetailedActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(Object response) {
                        handleQuestions((ResponseModel<AskQuestionBean>) response);
                    }

                    public void handleQuestions(ResponseModel<AskQuestionBean> response) {
                        if (response.getCodeStatus() == 1) {
                            // Append only while the returned page still lies within the total count
                            if (response.data.getPageSize() * (response.data.getCurrentPageIndex() - 1) < response.data.getTotalCount()) {
                                // It passes this call's page, not the current field value.
                                adapter.appendQuestions(response.data.getList(), page);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });

    }

    @OnClick({R.id.ll_close, R.id.tv_ask, R.id.rl_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;
            // The header row is bound to this handler but does nothing when clicked.
            case R.id.rl_header:
                break;
            case R.id.tv_ask:
                // Whitespace-only text fails this check. The value actually sent is trimmed.
                if (TextUtils.isEmpty(etAsk.getText().toString().trim())) {
                    ToastUtils.showToast(this, "回答类容不能为空");
                    return;
                }
                submitQuestion();
                break;
        }
    }

    /**
     * Posts the trimmed input as an answer from the current user to this question. On codeStatus 1
     * it clears the input and calls loadData, which reloads both the goods header and the first
     * answer page. Any other status has no visible effect, and a network error only shows a toast.
     */
    private void submitQuestion() {
        apiService.addAnswer(App.getInstance().getCurrentUserId(), questionId + "", etAsk.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(AskDetailedActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(Object response) {
                        handleSubmit((ResponseModel<BaseBean>) response);
                    }

                    public void handleSubmit(ResponseModel<BaseBean> response) {
                        if (response.getCodeStatus() == 1) {
                            etAsk.setText("");
                            // The field is reset before loadData so that a later load-more
                            // continues from page 2.
                            page = 1;
                            loadData(page);

                        }
                    }

                });
    }


}
