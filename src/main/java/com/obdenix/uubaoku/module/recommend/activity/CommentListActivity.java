/*
 * Shows the paged comments of the recommendation named by the "recommendID" intent extra, and lets
 * the user post comments, reply to comments or replies, and like them. Most views are @BindView
 * fields that CommentListActivity_ViewBinding fills; the title and close button come from
 * findViewById. items is the list shared with a MultiTypeAdapter whose single registered provider
 * renders CommentListItem.ListBean rows and calls back into this class for like, comment and reply
 * taps. loadComments serves both pull-to-refresh and load-more on the SmartRefreshLayout, and each
 * successful post or reply clears items and reloads page 1.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.recommend.item.CommentListItem;
import com.obdenix.uubaoku.module.recommend.item.CommentListItemViewProvider;
import com.obdenix.uubaoku.module.recommend.view.CommentPupWindow;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Receives the row provider's three callbacks, plus clicks on the close button.
 */
public class CommentListActivity extends BaseActivity implements View.OnClickListener, CommentListItemViewProvider.CommentClick, CommentListItemViewProvider.ReplyComment, CommentListItemViewProvider.ZanClick {
    protected TextView titleText;
    protected LinearLayout closeLayout;
    @BindView(R.id.contentRv)
    RecyclerView contentRv;

    List<Object> items;
    MultiTypeAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private final ApiService apiService = ServiceFactory.getCartApi();
    @BindView(R.id.tv_message)
    EditText tv_message;
    @BindView(R.id.but_sendMessage)
    TextView but_sendMessage;
    @BindView(R.id.lin_comment)
    LinearLayout lin_comment;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.lay_nodata)
    LinearLayout lay_nodata;
    @BindView(R.id.tet_pinlin)
    TextView tet_pinlin;
    /**
     * Read from the intent in initData and used by the list request and by every new top-level
     * comment.
     */
    String recommendId;
    /**
     * Sent with each list request and compared against nowhere else; the end-of-data test uses the
     * server's total instead.
     */
    long pageSize = 10;
    long pageNo = 1;
    boolean reloadFlag = false;
    private boolean firstLoad = true;
    /**
     * Attached to lay in initViews and detached in onDestroy.
     */
    private KeyboardAdjuster stateHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commend_list;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(CommentListActivity.this,true);
        recommendId = getIntent().getStringExtra("recommendID");
        // The views and adapter must exist before the first load, since its handler fills items
        // and refreshes the adapter.
        initViews();
        loadComments(true);
        // The refresh listeners are registered after the first load has started, so that load runs
        // without a pull gesture.
        initRefresh();
        firstLoad = false;
    }


    private void initViews()

    {
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("评论详情");
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);

        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        CommentListItemViewProvider provider=new CommentListItemViewProvider();
        provider.setZanClick(this);
        provider.setCommentClick(this);
        provider.setReplyComment(this);
        // Rows are matched to this provider by their class, CommentListItem.ListBean.
        adapter.register(CommentListItem.ListBean.class,provider);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                AppConfig.pinglun=0;
                tv_message.setHint("添加评论...");
                tv_message.clearFocus();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        but_sendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sending works only while AppConfig.pinglun is 0; other values make the tap do
                // nothing.
                if(AppConfig.pinglun==0) {
                    // Blank text is judged after trimming, but the untrimmed text is what gets
                    // sent.
                    if (TextUtils.isEmpty(tv_message.getText().toString().trim())) {
                        ToastUtils.showToast(App.getContext(), "请输入评论内容");
                    } else {
                        sendComment(recommendId,tv_message.getText().toString());
                        // The box is emptied at once; sendComment's onError puts the text back if
                        // the request fails.
                        tv_message.setText("");
                    }
                }
            }
        });
        // This popup posts a top-level comment through sendComment, just like the input box, but
        // without the pinglun check.
        tet_pinlin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentPupWindow pupWindow=new CommentPupWindow(CommentListActivity.this);
                pupWindow.commentEdit.setHint("回复:");
                pupWindow.setCommentListener(new CommentPupWindow.OnCommentActionListener() {
                    @Override
                    public void onCancelClicked() {
                        pupWindow.dismiss();
                    }

                    @Override
                    public void onSubmitClicked(int score) {
                        String commentContent = pupWindow.commentEdit.getText().toString();
                        // Only an empty string is rejected here, so text made of spaces is still
                        // sent.
                        if (TextUtils.isEmpty(commentContent)) {
                            ToastUtils.showToast(App.getContext(), "请输入回复内容");
                        } else {
                            pupWindow.dismiss();
                           sendComment(recommendId,commentContent);
                        }
                    }
                });
            }
        });
        stateHelper = new KeyboardAdjuster(this, lay);
        stateHelper.attach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (stateHelper != null) {
            stateHelper.detach();
        }
    }
    /**
     * Pull-down reloads page 1, and pulling up at the end asks for the next page.
     */
    public void initRefresh() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadComments(true);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadComments(false);
            }
        });
    }
    /**
     * On code 1, clears the list and reloads page 1. An error shows a message and puts the text
     * back in the input. Other codes show nothing.
     */
    private void sendComment(String recommendId, String commend) {

        apiService.addComment(App.getInstance().getCurrentUserId(), recommendId, commend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(CommentListActivity.this, "加载错误");
                        tv_message.setText(commend);
                    }

                    @Override
                    public void onNext(ResponseModel response) {
                        handleResponse(response);
                    }
                    public void handleResponse(ResponseModel model) {
                        if(model.getCodeStatus()==1){
                            ToastUtils.showToast(App.getContext(),"发布评论成功");
                            tv_message.setText("");
                            // Empties the list at once, before page 1 arrives; loadComments(true)
                            // itself resets pageNo to 1 as well.
                            items.clear();
                            reloadFlag=true;
                            pageNo=1;
                            loadComments(true);
                        }
                    }
                });
    }
    /**
     * pageNo is set before the request is made, not when it succeeds: reload resets it to 1,
     * otherwise it grows by one, and a failed load-more takes it back by one.
     */
    private void loadComments(boolean reload) {
        if (reload) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        // The arguments are, in order, the recommendation id, the page, the page size and the
        // current user id, with numbers sent as text.
        ServiceFactory.getCartApi().getCommentList( recommendId,pageNo + "", pageSize + "", App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CommentListItem>>() {
                    @Override
                    public void onCompleted() {
                        // Stops the pull-down spinner once the stream ends.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both indicators are closed as failed. For a load-more, pageNo goes back
                        // down, e.g. from 3 to 2, so the next attempt asks for page 3 again.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                        if (!reload) {
                            pageNo--;
                        }
                    }

                    @Override
                    public void onNext(ResponseModel<CommentListItem> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(ResponseModel<CommentListItem> model) {
                            // A code status of 1 marks success; any other code shows the server's
                            // message.
                            if (model.getCodeStatus() == 1) {
                                if (reload) {
                                    items.clear();
                                }
                                items.addAll(model.data.getList());
                                adapter.notifyDataSetChanged();

                                // The empty view is chosen from the server's total, not from the
                                // number of rows held.
                                if (model.data.getTotalCount() > 0) {
                                    lay_nodata.setVisibility(View.GONE);
                                    contentRv.setVisibility(View.VISIBLE);
                                } else {
                                    lay_nodata.setVisibility(View.VISIBLE);
                                    contentRv.setVisibility(View.GONE);
                                }
                                refreshLayout.finishRefresh();
                                // The third argument means no more data: with 20 of 25 comments
                                // loaded it is false and load-more stays on, and at 25 of 25 it
                                // turns true. The first argument delays closing by 500 ms.
                                refreshLayout.finishLoadMore(500, true, !(items.size() < model.data.getTotalCount()));
                            }else {
                                ToastUtils.showToast(App.getContext(), model.getMessage());
                                refreshLayout.finishLoadMore(false);
                                if (!reload) {
                                    pageNo--;
                                }
                            }
                    }
                });

    }

    @Override
    public void onZanClick(String commentId,ImageView iv ,TextView tv,String count,String replyId) {
        likeComment(commentId,iv,tv,count,replyId);
    }
    /**
     * A non-empty replyId likes a reply through givePrizeForReply; an empty one likes the comment
     * through givePrize. On success the icon changes and the count shown is the passed count plus
     * one, e.g. "7" becomes "8", without reloading the list.
     */
    public void likeComment(String commentId, ImageView icon, TextView countView, String currentLikeCount, String replyId) {
        if(replyId.length()>0){
            Subscription subscription = apiService.givePrizeForReply(App.getInstance().getCurrentUserId(), replyId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseModel<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        // Errors on the reply path show nothing, while the comment path below
                        // shows a toast.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(ResponseModel<String> response) {
                            handleResponse(response);
                        }

                        private void handleResponse(ResponseModel<String> model) {

                            if (model.getCodeStatus() != 1) {
                                ToastUtils.showToast(CommentListActivity.this, model.getMessage());
                            } else {
                                icon.setImageResource(R.drawable.img_zan_select);
                                countView.setText("" + (Integer.parseInt(currentLikeCount) + 1));
                            }
                        }
                    });
            rxSubscriptions.add(subscription);
        }
        else {
            Subscription subscription = apiService.givePrize(App.getInstance().getCurrentUserId(), commentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(new Subscriber<ResponseModel<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showToast(CommentListActivity.this, "加载错误");

                        }

                        @Override
                        public void onNext(ResponseModel<String> response) {
                            handleResponse(response);
                        }

                        private void handleResponse(ResponseModel<String> model) {

                            if (model.getCodeStatus() != 1) {
                                ToastUtils.showToast(CommentListActivity.this, model.getMessage());
                            } else {
                                icon.setImageResource(R.drawable.img_zan_select);
                                countView.setText("" + (Integer.parseInt(currentLikeCount) + 1));
                            }
                        }
                    });
            rxSubscriptions.add(subscription);
        }



    }

    /**
     * Opens a popup whose hint names the commenter and, on a non-empty submit, sends a reply
     * through replyToComment carrying both ids.
     */
    @Override
    public void onCommentClick(String commentId,String replyId,String CommentUserName) {
        CommentPupWindow pupWindow=new CommentPupWindow(CommentListActivity.this);
        pupWindow.commentEdit.setHint("回复"+CommentUserName+":");
        pupWindow.setCommentListener(new CommentPupWindow.OnCommentActionListener() {
            @Override
            public void onCancelClicked() {
                pupWindow.dismiss();
            }

            @Override
            public void onSubmitClicked(int score) {
                String commentContent = pupWindow.commentEdit.getText().toString();
                if (TextUtils.isEmpty(commentContent)) {
                    ToastUtils.showToast(App.getContext(), "请输入回复内容");
                } else {
                    pupWindow.dismiss();
                    replyToComment(commentId,replyId,commentContent);
                }
            }
        });
    }

    @Override
    public void onReplyComment(String commentId,String replyId,String CommentUserName) {
        CommentPupWindow pupWindow=new CommentPupWindow(CommentListActivity.this);
        pupWindow.commentEdit.setHint("回复"+CommentUserName+":");
        pupWindow.setCommentListener(new CommentPupWindow.OnCommentActionListener() {
            @Override
            public void onCancelClicked() {
                pupWindow.dismiss();
            }

            @Override
            public void onSubmitClicked(int score) {
                String commentContent = pupWindow.commentEdit.getText().toString();
                if (TextUtils.isEmpty(commentContent)) {
                    ToastUtils.showToast(App.getContext(), "请输入回复内容");
                } else {
                    pupWindow.dismiss();
                   replyToComment(commentId,replyId,commentContent);
                }
            }
        });
    }
    /**
     * On success, clears the input and reloads page 1 in the same way as sendComment; a failing
     * code shows the server's message, and an error shows a fixed toast.
     */
    public void replyToComment(String commentId,String replyId,String content) {
        apiService.replyComment(commentId,replyId, App.getInstance().getCurrentUserId(),content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(CommentListActivity.this, "加载错误");

                    }

                    @Override
                    public void onNext(ResponseModel response) {
                        handleResponse(response);
                    }

                    public void handleResponse(ResponseModel model) {
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(CommentListActivity.this, model.getMessage());
                        } else {
                            ToastUtils.showToast(App.getContext(),"评论成功");
                            tv_message.setText("");
                            items.clear();
                            reloadFlag=true;
                            pageNo=1;
                            loadComments(true);
                        }
                    }
                });
    }
    @Override
    public void onClick(View v) {
        // Only ll_close has this listener.
        if (v.getId() == R.id.ll_close) {
            this.finish();
        }
    }
}
