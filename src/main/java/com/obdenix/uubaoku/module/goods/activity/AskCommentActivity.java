/*
 * Shows one answer's header and a paged list of its comments, and posts new comments to that
 * answer. initData reads answerId from the launching intent. initRecyclerView then wires the
 * adapter and load-more listener and starts the header and first list requests. The shared page
 * field drives every list request: load-more raises it before calling loadCommentList, a failed
 * list request lowers it again, and a successful post resets it to 1 and reloads. Each response
 * handler acts only when the code status is 1 and silently ignores every other status.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.goods.adapter.AskCommentAdapter;
import com.obdenix.uubaoku.module.goods.model.AskCommentListBean;
import com.obdenix.uubaoku.module.goods.model.CommentHeadInfo;
import com.obdenix.uubaoku.module.goods.view.MyRecyclerView;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.ToastUtils;

/**
 * 问答评论详情页面
 */
public class AskCommentActivity extends BaseActivity {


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
    @BindView(R.id.myRecyclerview)
    MyRecyclerView myRecyclerview;
    @BindView(R.id.tv_ask)
    TextView tvAsk;
    @BindView(R.id.et_ask)
    EditText etAsk;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.lay)
    LinearLayout lay;

    /**
     * Page number sent to getAnswerComments, which always asks for 20 rows. It starts at 1, and
     * the error path never lowers it below 1.
     */
    private int page = 1;
    AskCommentAdapter adapter;
    private KeyboardAdjuster pageStateHelper;
    /**
     * Answer whose header and comments are shown. It is 0 when the intent carries no "answerId"
     * extra, and it is turned into a string for each API call.
     */
    private int answerId;
    /**
     * Service used for the list and submit calls; loadCommentHead fetches its own instance from
     * ServiceFactory instead.
     */
    private UuApiService commentApi = ServiceFactory.getMainApi();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        answerId = getIntent().getIntExtra("answerId", 0);
        initRecyclerView();
    }

    //初始化
    private void initRecyclerView() {
        tvTitle.setText("评论详情");
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(this);
        myRecyclerview.setLayoutManager(linearlayoutmanager);
        adapter = new AskCommentAdapter(this);
        myRecyclerview.setAdapter(adapter);

        // Only load-more is offered. Because pull-down refresh is off, the list is fetched again
        // from page 1 only after a successful submission.
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so that loadCommentList asks for the next
                // page; onError steps it back if that request fails.
                page += 1;
                loadCommentList();
            }
        });

        // Attached to the root layout here and detached in onDestroy, so the two calls pair up
        // over the activity's life.
        pageStateHelper = new KeyboardAdjuster(this, lay);
        pageStateHelper.attach();
        // The header and first page are requested back to back without waiting on each other, so
        // their responses may arrive in either order.
        loadCommentHead();
        loadCommentList();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if the activity is destroyed before initRecyclerView ran, in which case detach is
        // skipped.
        if (pageStateHelper != null) {
            pageStateHelper.detach();
        }
    }

    @OnClick({R.id.ll_close, R.id.tv_ask})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.tv_ask:
                // Input that is empty after trim is rejected.
                if (TextUtils.isEmpty(etAsk.getText().toString().trim())) {
                    ToastUtils.showToast(AskCommentActivity.this, "回答类容不能为空");
                } else {
                    // The trimmed text is what gets sent, so leading and trailing spaces never
                    // reach the server.
                    submitAsk(etAsk.getText().toString().trim());
                }
                break;
        }
    }

    //提交问题回答
    private void submitAsk(String question) {
        // Posts the comment for answerId as the current user. The call runs on an IO thread and
        // the callbacks run on the main thread, so they can touch views.
        commentApi.addAnswerComment(answerId + "",
                App.getInstance().getCurrentUserId(), question).subscribeOn(rx.schedulers.Schedulers.io()
        ).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                e.printStackTrace();
                ToastUtils.showToast(AskCommentActivity.this, "加载出错了");
            }

            @Override
            public void onNext(Object o) {
                // The untyped Observer delivers an Object, so the value is cast to the response
                // type this endpoint returns.
                ResponseModel<BaseBean> responseModel = (ResponseModel<BaseBean>) o;
                handleAskResult(responseModel);
            }

            public void handleAskResult(ResponseModel<BaseBean> responseModel) {

                switch (responseModel.getCodeStatus()) {
                    case 1:
                        // On status 1 the input is cleared and the list is fetched again from its
                        // first page.
                        etAsk.setText("");
                        page=1;
                        loadCommentList();
                        break;
                    case 5:
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 加载回答详情头部信息
     */
    public void loadCommentHead() {
        // Requests the header through BasicSubscriber, passing this activity and true. Only
        // onSuccess is overridden here, so errors follow that subscriber's own handling.
        ServiceFactory.getMainApi().getAnswerInfo(answerId + "").compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber(this, true) {
            @Override
            protected void onSuccess(Object data) {
                ResponseModel<CommentHeadInfo> responseModel = (ResponseModel<CommentHeadInfo>) data;
                handleHeadResult(responseModel);
            }

            protected void handleHeadResult(ResponseModel<CommentHeadInfo> responseModel) {
                switch (responseModel.getCodeStatus()) {
                    case 1:
                        // Hands the header data to the adapter; any other status leaves the header
                        // as it was.
                        adapter.updateHeader(responseModel.data);
                        break;
                    case 5:
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //加载评论列表
    private void loadCommentList() {
        // Fetches the current page of 20 comments for answerId. The page field is read when this
        // call is made, so callers must set it first.
        commentApi.getAnswerComments(answerId + "", page, 20).subscribeOn(rx.schedulers.Schedulers.io()
        ).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer() {
            @Override
            public void onCompleted() {
                hideDialog();
                // smartrefreshlayout.finishLoadMore() runs on completion and on error.
                smartrefreshlayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                e.printStackTrace();
                // Undoes the increment from a failed load-more so the next attempt asks for the
                // same page; on page 1 there is nothing to undo.
                if (page > 1) {
                    page -= 1;
                }
                smartrefreshlayout.finishLoadMore();
                ToastUtils.showToast(AskCommentActivity.this, "加载出错了");
            }

            @Override
            public void onNext(Object o) {
                ResponseModel<AskCommentListBean> responseModel = (ResponseModel<AskCommentListBean>) o;
                handleListResult(responseModel);
            }

            public void handleListResult(ResponseModel<AskCommentListBean> responseModel) {
                switch (responseModel.getCodeStatus()) {
                    case 1:
                        // Appends only while the page the server reports began before the end of
                        // the data. With pageSize 20, currentPageIndex 3 and totalCount 45, 40 <
                        // 45, so rows are added. With currentPageIndex 4 the value is 60, which is
                        // not below 45, so the adapter is only refreshed.
                        if (responseModel.data.getPageSize() * (responseModel.data.getCurrentPageIndex() - 1)
                                < responseModel.data.getTotalCount()) {
                            // Passes the local page, not the server's page index, along with the
                            // rows and the total count.
                            adapter.appendAnswers(responseModel.data.getList(), page, responseModel.data.getTotalCount());
                        } else {
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        break;
                    case 5:
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
