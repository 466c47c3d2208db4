/*
 * Shows one comment with its paged replies and lets the user reply to it or to any reply. On start
 * it reads the comment id from the intent and builds a MultiTypeAdapter over one shared item list.
 * It then fetches the comment header, and only after the header succeeds does it request reply
 * page 1, so the header sits at index 0 before any replies are added. Load-more fetches the next
 * page. A successful reply clears the list and runs the whole header-then-replies sequence again.
 * The header author's nickname and user id are kept in fields for the bottom reply box.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.CapacityRobListBinding2;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.recommend.item.CommentListDetailTopItemViewProvider;
import com.obdenix.uubaoku.module.recommend.item.ShowDetailCommentlistItemViewProvider;
import com.obdenix.uubaoku.module.recommend.model.CommentInfoBean;
import com.obdenix.uubaoku.module.recommend.model.CommentReplyListBean;
import com.obdenix.uubaoku.module.recommend.view.CommentPupWindow;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentListDetailActivity extends BaseAppCompatActivity<CapacityRobListBinding2> implements OnRefreshLoadMoreListener {

    /**
     * Reply page to request. A fresh load resets it to 1 and each load-more adds one before the
     * call. A failed load-more subtracts one again, so a retry asks for the same page.
     */
    private int pageIndex = 1;
    private String commentId;
    private MultiTypeAdapter mAdapter;
    private List<Object> mItems;
    private String userId;//被回复人的id
    /**
     * Together with userId, this is filled from the header response and used when the bottom reply
     * box is tapped. Both stay null until that response succeeds with status 1.
     */
    private String nickName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commentlistdetail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        commentId = getIntent().getStringExtra("id");
        setupViews();
        initData();
    }

    private void setupViews() {
        binding.includeCapacity.tvTitle.setText("全部回复");
        binding.includeCapacity.llClose.setOnClickListener(v -> finish());
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh is turned off, which is why onRefresh is empty; the layout only drives
        // load-more.
        binding.refreshLayout.setEnableRefresh(false);
        mItems = new ArrayList<>();
        // The adapter works on mItems itself, so every add or clear below is followed by a notify
        // call.
        mAdapter = new MultiTypeAdapter(mItems);
        CommentListDetailTopItemViewProvider topProvider = new CommentListDetailTopItemViewProvider();
        topProvider.setOnItemClickLitener(new CommentListDetailTopItemViewProvider.OnItemClickLitener() {
            @Override
            public void click(CommentInfoBean bean, View view) {
                showReplyDialog(bean.getCommentId(),bean.getUserId(),bean.getNickName());
            }
        });
        // The adapter picks a provider by item class: the CommentInfoBean header uses topProvider
        // and each reply ListBean uses showCommentListProvider.
        mAdapter.register(CommentInfoBean.class,topProvider);
        ShowDetailCommentlistItemViewProvider showCommentListProvider = new ShowDetailCommentlistItemViewProvider();
        showCommentListProvider.setOnItemClickLitener(new ShowDetailCommentlistItemViewProvider.OnItemClickLitener() {
            @Override
            public void click(CommentReplyListBean.ListBean bean, View view) {
                // Tapping a reply targets that reply's id and author rather than the top comment.
                showReplyDialog(bean.getReplyID(),bean.getUserId(),bean.getNickName());
            }
        });
        mAdapter.register(CommentReplyListBean.ListBean.class,showCommentListProvider);
        binding.recycleView.setAdapter(mAdapter);

        RxHelper.debounceClick(binding.pinlinText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The bottom text box replies to the top comment, using the id from the intent and
                // the author stored from the header.
                showReplyDialog(commentId,userId,nickName);
            }
        });
    }

    /**
     * Builds a reply popup whose hint names the person being answered, and wires its cancel and
     * submit buttons.
     */
    private void showReplyDialog(String commentId, String userId, String nickName) {
        CommentPupWindow popup = new CommentPupWindow(CommentListDetailActivity.this);
        popup.commentEdit.setHint("回复" + nickName + ":");
        popup.setCommentListener(new CommentPupWindow.OnCommentActionListener() {
            @Override
            public void onCancelClicked() {
                popup.dismiss();
            }
            @Override
            public void onSubmitClicked(int pos) {
                String comment = popup.commentEdit.getText().toString();
                // Empty input keeps the popup open and shows a toast. Only non-empty text
                // dismisses it and is sent.
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.showToast(App.getContext(), "请输入回复内容");
                } else {
                    popup.dismiss();
                    submitReply(commentId,userId,comment);
                }
            }
        });
    }

    /**
     * 提交评论
     */
    public void submitReply(String targetId, String targetUserId, String msg) {
        // The request uses the commentId field and the current user's id, with targetUserId as the
        // person replied to.
        ServiceFactory.getCartApi().replyComment(commentId, targetUserId, App.getInstance().getCurrentUserId(), msg)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(App.getContext()) {
                    @Override
                    protected void onSuccess(Object jsonString) {
                        handleResult((ResponseModel) jsonString);
                    }

                    protected void handleResult(ResponseModel<Object> result) {
                        // Status 1 means success. The list is cleared before initData so the
                        // header and replies are rebuilt from the start rather than added after
                        // the old ones.
                        if (result.getCodeStatus() == 1) {
                            mItems.clear();
                            initData();
                        } else {
                            ToastUtils.showToast(App.getContext(), result.getMessage());
                        }
                    }
                });
    }


    /**
     * Fetches the header comment first. Replies are requested only from its success branch, which
     * keeps the header at index 0.
     */
    private void initData() {
        //加载评论列表顶部
        ServiceFactory.getCartApi().getCommentInfo(commentId)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(App.getContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleDetail((ResponseModel<CommentInfoBean>) o);
                    }

                    protected void handleDetail(ResponseModel<CommentInfoBean> result) {
                        if (result.getCodeStatus() == 1) {
                            nickName = result.data.getNickName();
                            userId = result.data.getUserId();
                            // The header must be added before loadReplies(true) because the
                            // no-more-data check counts it as one item.
                            mItems.add(result.data);
                            mAdapter.notifyDataSetChanged();
                            loadReplies(true);
                        } else {
                            ToastUtils.showToast(App.getContext(), result.getMessage());
                        }
                    }
                });
    }

    /**
     * refresh true resets to page 1, while false moves to the next page; the page size is fixed at
     * 10.
     */
    private void loadReplies(boolean refresh) {
        if (!refresh) {
            pageIndex++;
        }else{
            pageIndex = 1;
        }
        ServiceFactory.getCartApi().getCommentReplyList(commentId, pageIndex, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Undoes the increment from a failed load-more so the next attempt
                        // requests the same page.
                        if (!refresh) {
                            pageIndex--;
                        }
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleReplies((ResponseModel<CommentReplyListBean>) o);
                    }

                    public void handleReplies(ResponseModel<CommentReplyListBean> result) {
                        if (result.getCodeStatus() == 1) {
                            mItems.addAll(result.data.getList());
                            mAdapter.notifyDataSetChanged();
                            binding.refreshLayout.finishRefresh();
                            // After a 500 ms delay the load-more finishes as successful.
                            // No-more-data is set once the replies shown (list size minus the
                            // header) reach totalCount. Example: totalCount 25 with pages of 10,
                            // 10 and 5 gives 26 items, and 26 - 1 = 25 >= 25, so loading stops.
                            binding.refreshLayout.finishLoadMore(500, true, (mItems.size() - 1) >= result.data.getTotalCount());
                        } else {
                            // A status other than 1 rolls back the page number in the same way as
                            // a network error.
                            if (!refresh) {
                                pageIndex--;
                            }
                            ToastUtils.showToast(App.getContext(), result.getMessage());
                            binding.refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadReplies(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
    }
}
