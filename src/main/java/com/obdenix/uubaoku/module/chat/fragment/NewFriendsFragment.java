/*
 * Drives the new-friends screen, which has two lists: incoming friend applications and suggested
 * people. initData binds the layout, wires both adapters, clears the cached new-friend records,
 * has the host ChatBookListActivity refresh its badge, and loads suggestions once. Applications
 * reload on every resume and on pull-to-refresh. Accepting or deleting an application calls the
 * server and, on success, reloads the applications. The application list shows at most two rows
 * until the toggle expands it, and that count is recomputed both when the toggle flips and when
 * new data arrives.
 */
package com.obdenix.uubaoku.module.chat.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.databinding.SearchListBinding2;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.chat.activity.AddFriendApplyDetailActivity;
import com.obdenix.uubaoku.module.chat.activity.ChatBookListActivity;
import com.obdenix.uubaoku.module.chat.adapter.FriendApplyAdapter;
import com.obdenix.uubaoku.module.chat.adapter.PossibleKnowAdapter;
import com.obdenix.uubaoku.module.chat.model.FriendApplyBean;
import com.obdenix.uubaoku.module.chat.model.PossibleKnowBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 新的朋友界面
 */
public class NewFriendsFragment extends BaseFragment implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    private SearchListBinding2 binding;
    private FriendApplyAdapter friendApplyAdapter;
    private PossibleKnowAdapter possibleKnowAdapter;
    /**
     * Toggle state for the application list: false shows min(size, 2) rows, true shows all of
     * them.
     */
    private boolean expanded = false;
    /**
     * Both lists are handed to their adapters once and are then cleared and refilled in place, so
     * the adapters always read the current data.
     */
    private List<PossibleKnowBean> possibleKnows;
    private List<FriendApplyBean> friendApplies;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chatnewfriendslist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binds the view the base class already inflated, so binding is set before initViews uses
        // it.
        binding = (SearchListBinding2) android.databinding.DataBindingUtil.bind(rootView);
        initViews();
        updateBadges();
        loadPossibleKnows();
    }

    /**
     * The arguments bundle is empty; nothing is read from it.
     */
    public static NewFriendsFragment newInstance() {
        NewFriendsFragment fragment = new NewFriendsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        updateBadges();
        loadFriendApplies();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads applications every time the fragment becomes visible again, for example after
        // returning from another screen.
        loadFriendApplies();
    }

    private void initViews() {
        //刷新控件
        binding.smartRefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; paging is turned off.
        binding.smartRefreshLayout.setEnableLoadMore(false);

        //添加朋友列表
        friendApplies = new ArrayList<>();
        // Nested scrolling is off for both lists, so they scroll with the outer layout instead of
        // on their own.
        binding.recyclerviewAcceptlist.setNestedScrollingEnabled(false);
        friendApplyAdapter = new FriendApplyAdapter(getContext(), friendApplies);
        binding.recyclerviewAcceptlist.setAdapter(friendApplyAdapter);
        friendApplyAdapter.setListener(new FriendApplyAdapter.OnApplyActionListener() {
            @Override
            public void onActionClick(View view, int position, int type) {
                // Type 0 deletes the application; any other type accepts it by sending operation
                // type "1". position indexes friendApplies directly, which holds because the
                // adapter only shows the first rows of that list.
                if (type == 0)
                    deleteFriendApply(friendApplies.get(position).getFriendApplyID());
                else replyFriendApply(friendApplies.get(position).getUserID(), friendApplies.get(position).getFriendApplyID(), "1");
            }
        });
        //展开与收起
        binding.tetShowClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state, then updates the label, the arrow icon and the visible row
                // count to match.
                expanded = !expanded;
                binding.tetShowClose.setText(expanded ? "收起" : "展开");
                if (expanded) {
                    friendApplyAdapter.setCount(friendApplies.size());
                    Drawable drawable = getResources().getDrawable(R.drawable.img_gray_jiantou_up);
                    // setCompoundDrawables needs explicit bounds, so the drawable is sized to its
                    // own minimum width and height first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.tetShowClose.setCompoundDrawables(null, null, drawable, null);
                } else {
                    // For example, with 5 applications the collapsed list shows 2 and the expanded
                    // list shows 5. With 1 application, both states show 1.
                    friendApplyAdapter.setCount(friendApplies.size() > 2 ? 2 : friendApplies.size());
                    Drawable drawable = getResources().getDrawable(R.drawable.img_zhenyu_buttom_jiantou);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.tetShowClose.setCompoundDrawables(null, null, drawable, null);
                }
                friendApplyAdapter.notifyDataSetChanged();
            }
        });

        //可能认识的人
        possibleKnows = new ArrayList<>();
        binding.recSearchlistUknow.setNestedScrollingEnabled(false);
        possibleKnowAdapter = new PossibleKnowAdapter(getActivity(), possibleKnows);
        binding.recSearchlistUknow.setAdapter(possibleKnowAdapter);
        possibleKnowAdapter.setOnItemClickListener(new PossibleKnowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the suggested user's id as user_id to the application detail screen.
                openIntent(new Intent(getActivity(), AddFriendApplyDetailActivity.class).putExtra("user_id", possibleKnows.get(position).getUserID()));
            }
        });
    }


    /**
     * Deletes every cached NewFriendBean row, then casts the host to ChatBookListActivity to
     * refresh its badge. This fragment therefore needs that activity as its host.
     */
    private void updateBadges() {
        DatabaseManager.getCache().getNewFriendBeanDao().deleteAll();
        ((ChatBookListActivity) getActivity()).refreshBadge();
    }

    /**
     * 获取申请消息
     */
    private void loadFriendApplies() {
        // Every path that ends the stream (onNext, onCompleted, onError) dismisses the loading
        // indicator and stops the refresh.
        showLoading();
        ServiceFactory.getPeiFuApi().GetMyFriendApply(System.currentTimeMillis() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<List<FriendApplyBean>>>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                        binding.smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.smartRefreshLayout.finishRefresh();
                        dismissLoading();
                    }

                    @Override
                    public void onNext(ResponseModel<List<FriendApplyBean>> responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<List<FriendApplyBean>> responseObject) {
                        dismissLoading();
                        binding.smartRefreshLayout.finishRefresh();
                        // Code 1 counts as success; any other code shows the server message and
                        // keeps the old list.
                        if (responseObject.getCodeStatus() == 1) {
                            friendApplies.clear();
                            friendApplies.addAll(responseObject.data);
                            // Uses the same rule as the toggle on the new size, so the adapter
                            // count never exceeds the data. For example, after 4 applications drop
                            // to 1, the collapsed count becomes 1.
                            if (expanded) friendApplyAdapter.setCount(friendApplies.size());
                            else friendApplyAdapter.setCount(friendApplies.size() > 2 ? 2 : friendApplies.size());
                            friendApplyAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(App.getContext(), responseObject.getMessage());
                        }
                    }
                });
    }


    /**
     * 获取可能认识的人列表
     */
    protected void loadPossibleKnows() {
        // Loaded only from initData. Failures are only logged, so the section keeps whatever it
        // already showed.
        ServiceFactory.getPeiFuApi().getPossibleKnow("10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<List<PossibleKnowBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);

                    }

                    @Override
                    public void onNext(ResponseModel<List<PossibleKnowBean>> responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<List<PossibleKnowBean>> responseObject) {
                        if (responseObject.getCodeStatus() == 1) {
                            // An empty result hides the section title but leaves any earlier
                            // entries in possibleKnows. A non-empty result replaces them and shows
                            // the title.
                            if (responseObject.data.isEmpty())
                                binding.tetUknowToptitle.setVisibility(View.GONE);
                            else {
                                possibleKnows.clear();
                                possibleKnows.addAll(responseObject.data);
                                binding.tetUknowToptitle.setVisibility(View.VISIBLE);
                                possibleKnowAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showToast(App.getContext(), responseObject.getMessage());
                        }
                    }
                });


    }

    /**
     * 处理好友申请
     */
    private void replyFriendApply(final String userID, final String friendApplyID, final String operaterType) {
        // The loading indicator is dismissed on error, on completion, and when the response is
        // handled.
        showLoading();
        // otherContent follows operaterType: "1" sends "同意" and any other value sends "拒绝".
        final String otherContent = operaterType.equals("1") ? "同意" : "拒绝";
        ServiceFactory.getPeiFuApi().HandleFriendApply(friendApplyID, operaterType, otherContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtils.showToast(App.getContext(), "处理失败，请稍后重试");
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<BaseBean> responseObject) {
                        dismissLoading();
                        if (responseObject.getCodeStatus() == 1) {
                            // Only an accept sends chat messages. The first is a greeting to the
                            // applicant that carries the current user's name and icon as
                            // attributes. The second is a text message with the Inform flag set,
                            // the same text as its content attribute, and promptText "1".
                            if (operaterType.equals("1")) {
                                EMMessage message = EMMessage.createTxtSendMessage("我们已经是好友，快来和我聊天吧！", userID);
                                message.setChatType(EMMessage.ChatType.Chat);
                                message.setAttribute("fromNickname", App.getInstance().user.userName);
                                message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                                EMClient.getInstance().chatManager().sendMessage(message);
                                EMMessage informMessage = EMMessage.createTxtSendMessage("以上是打招呼内容", userID);
                                informMessage.setChatType(EMMessage.ChatType.Chat);
                                informMessage.setAttribute("Inform", true);
                                informMessage.setAttribute("content", "以上是打招呼内容");
                                informMessage.setAttribute("promptText", "1");
                                EMClient.getInstance().chatManager().sendMessage(informMessage);
                            }
                            // Reloads applications after a successful reply, whether it was an
                            // accept or a reject.
                            loadFriendApplies();
                        } else {
                            ToastUtils.showToast(App.getContext(), responseObject.getMessage());
                        }
                    }
                });
    }

    /**
     * 删除一条申请记录
     */
    private void deleteFriendApply(final String friendApplyID) {
        // On success, applications are reloaded so the deleted entry disappears. A server error
        // shows the server's message, while a failed request shows a fixed toast.
        showLoading();
        ServiceFactory.getPeiFuApi().DeleteFriendApply(friendApplyID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtils.showToast(App.getContext(), "删除失败，请稍后重试");
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<BaseBean> responseObject) {
                        dismissLoading();
                        if (responseObject.getCodeStatus() == 1)
                            loadFriendApplies();
                        else {
                            ToastUtils.showToast(App.getContext(), responseObject.getMessage());
                        }
                    }
                });
    }

}
