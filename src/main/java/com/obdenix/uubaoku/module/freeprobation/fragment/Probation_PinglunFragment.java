/*
 * Shows, pages and posts comments for one free-trial item, whose id comes from the "mFreeID"
 * argument. Besides its own bound views, it reaches into the host activity's layout for the
 * refresh layout, the scroll view, the comment icon and the pending-comment layout. It therefore
 * only works inside a ProbationJMPBActivity whose layout has those ids. loadComments fetches page
 * by page into commentList, which the MultiTypeAdapter renders. A successful post or reply clears
 * the list, resets page to 1 and reloads, while a like only changes the tapped row's views.
 */
package com.obdenix.uubaoku.module.freeprobation.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.freeprobation.activity.ProbationJMPBActivity;
import com.obdenix.uubaoku.module.freeprobation.item.FreeCommentItem;
import com.obdenix.uubaoku.module.freeprobation.item.FreeCommentItemViewProvider;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Probation_PinglunFragment extends BaseFragment implements View.OnClickListener, FreeCommentItemViewProvider.OnZanClick {
    @BindView(R.id.contentRv)
    RecyclerView contentRv;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.commentContext)
    EditText commentContext;
    @BindView(R.id.sendBut)
    TextView sendBut;
    /**
     * Belongs to the host activity, not to this fragment's layout, and is found in initViews.
     */
    protected SmartRefreshLayout refreshLayout; // 刷新控件
    protected LinearLayout commentLayout;
    /**
     * Shown in place of the list when the first page has no comments.
     */
    private NestedScrollView scrollView;
    protected ImageView plImage; //评论图标
    protected RelativeLayout plLayout;//待评论layout

    /**
     * Shared by loadComments, by the reset after a post or reply, and by the adapter.
     */
    List<Object> commentList;
    MultiTypeAdapter adapter;

    private String freeId;
    private ProbationJMPBActivity activity;

    /**
     * Each page's length is compared with this to tell whether more pages remain.
     */
    long pageSize = 10;
    /**
     * Next page to request. It starts at 1, rises only after a page with data arrives, and a
     * successful post or reply resets it to 1.
     */
    long page = 1;

    boolean loading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_probation_pingjia;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The cast throws unless the host is a ProbationJMPBActivity.
        activity = (ProbationJMPBActivity) getActivity();
        // getArguments must be non-null. If the key is absent, freeId is null.
        freeId = getArguments().getString("mFreeID");
        initViews();
    }

    private void initViews() {
        // These lookups search the activity's view tree, so the activity's layout must already be
        // set when initData runs.
        refreshLayout = (SmartRefreshLayout) getActivity().findViewById(R.id.probation_smartrefresh);
        commentLayout = (LinearLayout) getActivity().findViewById(R.id.probation_llpinglun);
        scrollView = (NestedScrollView) getActivity().findViewById(R.id.probation_scrollview);
        plImage = (ImageView) getActivity().findViewById(R.id.probation_imgpl);
        plImage.setOnClickListener(this);
        plLayout = (RelativeLayout) getActivity().findViewById(R.id.probation_rlpl);

        commentList = new ArrayList<>();
        adapter = new MultiTypeAdapter(commentList);

        FreeCommentItemViewProvider itemViewProvider = new FreeCommentItemViewProvider();
        itemViewProvider.setOnZanClick(this);
        // Only ListBean is registered, and setFloors casts every element to it, so commentList
        // must hold nothing else.
        adapter.register(FreeCommentItem.ListBean.class, itemViewProvider);

        contentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        contentRv.setAdapter(adapter);

        userName.setText(App.getInstance().getUserName());

        sendBut.setOnClickListener(this);

        // Each load-more requests whatever page currently holds.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {  // 上啦加载监听
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadComments();
            }
        });

        // First page load, once every view and the adapter are ready.
        loadComments();
    }

    //设置楼层
    protected void setFloors() {
        // Floors count down from the list size: with 3 comments the rows get 3, 2, 1. After 10
        // more arrive, all 13 are renumbered and the first row gets 13.
        int size = commentList.size();
        for (int i = 0; i < size; i++) {
            ((FreeCommentItem.ListBean) commentList.get(i)).setLouceng(size - i);
        }
    }

    //点击评论弹出对话框事件
    protected void showCommentDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.probation_plpopup, null, false);
        TextView dialogUserName = (TextView) layout.findViewById(R.id.dialog_userName);
        final EditText dialogEditText = (EditText) layout.findViewById(R.id.dialog_editext);
        TextView dialogsendButton = (TextView) layout.findViewById(R.id.dialog_sendBut);

        dialogUserName.setText(App.getInstance().getUserName());
        // Blank or whitespace-only text gets a toast and leaves the dialog open. Only valid text
        // hides the keyboard, posts the comment and dismisses the dialog.
        dialogsendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = dialogEditText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(getContext(), "请输入评论内容");
                } else {
                    hideKeyboard(dialogEditText);
                    sendComment(content);
                    dialog.dismiss();
                }
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        // Zero spacing lets the inflated layout fill the dialog.
        dialog.setView(layout, 0, 0, 0, 0);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // The comment icon lives in the activity and opens the dialog. sendBut lives in this
        // fragment and posts its own input field.
        switch (v.getId()) {
            case R.id.probation_imgpl: // 点击评论图标
                showCommentDialog();
                break;
            case R.id.sendBut:// 评论按钮 评论内容
                String content = commentContext.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(App.getContext(), "请输入评论内容");
                } else {
                    hideKeyboard(commentContext);
                    sendComment(content);
                }
                break;
        }
    }

    @Override
    public void onZanImg(String commentId, ImageView likeIcon, TextView countText, String currentCount) {
        likeComment(commentId, likeIcon, countText, currentCount);
    }

    @Override
    public void onReply(String commentid, String nickName, String content) {
        replyComment(commentid, nickName, content);
    }

    private void loadComments() {

        // Sends freeId, the current user id, page and pageSize, with the last two as strings.
        Subscription subscription = ServiceFactory.getCouponApi().GetCommentList(freeId, App.getInstance().getCurrentUserId(),
                page + "", pageSize + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<FreeCommentItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getActivity(), "评论列表加载出错了!");
                        // Only failures after the first page call finishLoadMore. A failed first load leaves
                        // view visibility unchanged.
                        if (page > 1) {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onNext(ResponseModel<FreeCommentItem> commentResponseModel) {
                        handleResponse(commentResponseModel);
                    }

                    public void handleResponse(ResponseModel<FreeCommentItem> responseModel) {
                        // Any codeStatus other than 1 is a failure: the server message is shown
                        // and, past the first page, the load-more animation ends.
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getActivity(), responseModel.getMessage() + "!");
                            if (page > 1) {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            // Page 1 decides which view shows. No comments shows scrollView and
                            // hides the list and the pending-comment layout. Otherwise the list is
                            // replaced, the activity gets the total count, and page moves to 2.
                            if (page == 1) {
                                if (responseModel.data == null || responseModel.data.getList() == null ||
                                        responseModel.data.getList().size() <= 0) {
                                    refreshLayout.setVisibility(View.GONE);
                                    plLayout.setVisibility(View.GONE);
                                    scrollView.setVisibility(View.VISIBLE);
                                } else {
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    plLayout.setVisibility(View.VISIBLE);
                                    scrollView.setVisibility(View.GONE);
                                    ProbationJMPBActivity mActivity = (ProbationJMPBActivity) getActivity();

                                    commentList.clear();
                                    commentList.addAll(responseModel.data.getList());
                                    setFloors();
                                    mActivity.setDiscussCount(responseModel.data.getTotalCount());
                                    // A first page shorter than pageSize (e.g. 7 < 10) calls finishLoadMoreWithNoMoreData
                                    // right away.
                                    if (responseModel.data.getList().size() < pageSize) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    // page only advances after data arrives, so an empty or failed
                                    // load retries the same page.
                                    page++;
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty later page calls finishLoadMoreWithNoMoreData and keeps page where it is.
                                if (responseModel.data == null || responseModel.data.getList() == null || responseModel.data.getList().size() <= 0) {
                                    // An empty later page does not touch commentList, so rows
                                    // already shown stay in place.
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    commentList.addAll(responseModel.data.getList());
                                    setFloors();
                                    if (responseModel.data.getList().size() < pageSize) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishLoadMore();
                                    }
                                    page++;
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });

        // Added to the inherited subscription set that holds all of this fragment's requests.
        this.subscription.add(subscription);
    }

    private void sendComment(String sendContext) {
        // Posts a top-level comment on freeId as the current user.
        Subscription subscription = ServiceFactory.getCouponApi().AddComment(freeId, App.getInstance().getCurrentUserId(),
                sendContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseModel<String> commentResponseModel) {
                        handleResponse(commentResponseModel);
                    }

                    public void handleResponse(ResponseModel<String> responseModel) {
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), responseModel.getMessage());
                        } else {
                            ToastUtils.showToast(App.getContext(), "评论成功");
                            // Clears the inline field even when the text came from the dialog.
                            commentContext.setText("");
                            // Clearing and notifying before the reload empties the list at once.
                            // Resetting page to 1 makes loadComments take the page-1 branch, which
                            // replaces the list and refreshes the activity's count.
                            commentList.clear();
                            adapter.notifyDataSetChanged();
                            page = 1;
                            loadComments();
                        }
                    }
                });

        this.subscription.add(subscription);
    }

    //对某评价点赞（喜欢）
    private void likeComment(String commId, final ImageView likeIcon, final TextView countText, final String currentCount) {
        // Likes one comment as the current user.
        Subscription subscription = ServiceFactory.getCouponApi().CommentPraise(commId, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getContext(), "点赞失败");
                    }

                    @Override
                    public void onNext(ResponseModel<String> commentResponseModel) {
                        handleResponse(commentResponseModel);
                    }

                    public void handleResponse(ResponseModel<String> responseModel) {
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), responseModel.getMessage());
                        } else {
                            // Updates the tapped row directly, with no reload. The count is
                            // currentCount plus one, so "12" becomes 13.
                            likeIcon.setImageResource(R.drawable.ic_reply_xin_red); //点赞图标成功
                            countText.setText(Integer.parseInt(currentCount) + 1 + ""); // 文字数目+1
                        }
                    }
                });

        this.subscription.add(subscription);
    }

    // 回复某评论
    private void replyComment(String commId, String replyId, String sendContext) {
        // commId is the comment being replied to, and the second string is the value onReply
        // received as nickName.
        Subscription subscription = ServiceFactory.getCouponApi().ReplyComment(commId, App.getInstance().getCurrentUserId(),
                replyId, sendContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<String> commentResponseModel) {
                        handleResponse(commentResponseModel);
                    }

                    public void handleResponse(ResponseModel<String> responseModel) {
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), responseModel.getMessage());
                        } else {
                            ToastUtils.showToast(App.getContext(), "回复成功");
                            // Same reset as after a post: the field is emptied and the list
                            // reloads from page 1.
                            commentContext.setText("");
                            commentList.clear();
                            adapter.notifyDataSetChanged();
                            page = 1;
                            loadComments();
                        }
                    }
                });

        this.subscription.add(subscription);
    }
}
