/*
 * Shows a group's members in a searchable list sorted by index letter, with the group owner shown
 * on its own in a header row above the list. initData reads the keyword, group id and mode from
 * the intent, wires the views, then fetches the group details on an io thread and handles them on
 * the main thread. A successful response fills allMembers with the non-owner members and fills the
 * owner header. filterMembers rebuilds displayedMembers from allMembers, sets each member's
 * per-index count, sorts, and refreshes the adapter, which holds that same list. Mode 0 sends
 * member taps to the search-by-member screen; any other mode hides the search bar and sends taps
 * to profile pages.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.GroupInfoBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.adapter.GroupMemberAdapter;
import com.obdenix.uubaoku.module.chat.model.ChatGroupDetailsBean;
import com.obdenix.uubaoku.module.chat.model.MyAllFriendsListBean;
import com.obdenix.uubaoku.module.chat.view.IndexComparator;
import com.obdenix.uubaoku.module.chat.view.WaveSideBarView;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.PinyinUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class ChatSearchByGroupMemberActivity extends BaseAppCompatActivity<GroupInfoBinding> {
    /**
     * Every non-owner member from the last successful load. It is the source for filtering and for
     * the per-index counts.
     */
    private List<MyAllFriendsListBean.FriendUserListBean> allMembers = new ArrayList<>();
    /**
     * The adapter holds this list object, so it is only cleared and refilled, never reassigned; a
     * new list would leave the adapter showing stale data.
     */
    private List<MyAllFriendsListBean.FriendUserListBean> displayedMembers = new ArrayList<>();
    /**
     * The owner is kept out of both lists and shown in the header row. It stays null until a load
     * finds a member flagged as owner, and header clicks do nothing while it is null.
     */
    private MyAllFriendsListBean.FriendUserListBean ownerBean;
    private GroupMemberAdapter adapter;
    /**
     * 0 shows the search bar and opens the member search screen on taps; any other value hides
     * search and opens profile pages.
     */
    private int type = 0;
    /**
     * Starts as the "data" extra and is then overwritten by filterMembers with the latest filter
     * text.
     */
    private String keyword = "";

    private String groupId;
    /**
     * Kept so onDestroy can cancel the group-details request if it is still pending.
     */
    private Subscription subscription;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);

        Intent intent = getIntent();
        keyword = intent.getStringExtra("data");
        groupId = intent.getStringExtra("id");
        type = intent.getIntExtra("type", 0);
        // The views are wired before the load starts, so the adapter and the text watcher exist
        // when the response arrives.
        setupViews();
        loadGroupMembers();
    }

    private void setupViews() {
        binding.titleBar.btnBack.setOnClickListener(v -> finish());
        if (type == 0) {
            binding.titleBar.editSearch.setHint("搜索聊天记录");
        } else {
            binding.titleBar.layEditSearch.setVisibility(View.GONE);
            binding.titleBar.tetRightTopOk.setVisibility(View.GONE);
            binding.titleBar.tetTitle.setText("所有群成员");
        }
        // The adapter gets displayedMembers itself, so filterMembers only needs
        // notifyDataSetChanged to update the list.
        adapter = new GroupMemberAdapter(this, displayedMembers);
        binding.groupUserList.setAdapter(adapter);
        adapter.setListener(new GroupMemberAdapter.MemberClickListener() {
            @Override
            public void onMemberClick(View view, int positionInAdapter, long rowId) {
                if (type == 0) {
                    Intent intent = new Intent(ChatSearchByGroupMemberActivity.this, ChatDetails_SearchByMemberDetailActivity.class);
                    intent.putExtra("id", groupId);
                    intent.putExtra("user_id", rowId + "");
                    startActivity(intent);
                } else {
                    if ((rowId + "").equals(App.getInstance().getCurrentUserId())) {
                        Intent intent = new Intent(ChatSearchByGroupMemberActivity.this, PersonZiliaoActivity.class);
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(ChatSearchByGroupMemberActivity.this, GroupChatPersonDetailActivity.class);
                        intent.putExtra("user_id", rowId + "");
                        intent.putExtra("id", groupId);
                        startActivity(intent);
                    }
                }
            }
        });
        binding.mainSideBar.setOnSelectIndexItemListener(new WaveSideBarView.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Scrolls to the first shown member whose index equals the tapped letter and puts
                // that row at the top with offset 0. If no shown member has that letter, nothing
                // happens.
                for (int i = 0; i < displayedMembers.size(); i++) {
                    if (displayedMembers.get(i).getIndex().equals(index)) {
                        ((LinearLayoutManager) binding.groupUserList.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        binding.titleBar.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text.
                if (s.toString().length() > 0) {
                    binding.titleBar.imgClearEdit.setVisibility(View.VISIBLE);
                } else {
                    binding.titleBar.imgClearEdit.setVisibility(View.GONE);
                }
                // Every edit filters at once, so the confirm button mostly just closes the
                // keyboard and repeats the same filter.
                filterMembers(s.toString());
            }
        });
        // Set after the watcher is attached so the clear icon and the filter follow the initial
        // text. No members are loaded yet at this point, so the filter yields an empty list. The
        // load below then applies the current search text to the loaded members.
        binding.titleBar.editSearch.setText(keyword);
        // Clearing the text fires the watcher, which puts every member back in the list.
        binding.titleBar.imgClearEdit.setOnClickListener(view -> binding.titleBar.editSearch.setText(""));
        binding.titleBar.tetRightTopOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box shows a toast and skips filtering.
                if (TextUtils.isEmpty(binding.titleBar.editSearch.getText())) {
                    ToastUtils.showToast(App.getContext(), "请输入搜索内容");
                } else {
                    closeKeyboard(binding.titleBar.editSearch);
                    filterMembers(binding.titleBar.editSearch.getText().toString());
                }
            }
        });
        // The header row's click is debounced. It routes the same way as list taps but uses
        // ownerBean's user id.
        RxHelper.debounceClick(binding.layOwner, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (ownerBean != null) {
                    if (type == 0) {
                        Intent intent = new Intent(ChatSearchByGroupMemberActivity.this, ChatDetails_SearchByMemberDetailActivity.class);
                        intent.putExtra("id", groupId);
                        intent.putExtra("user_id", ownerBean.getUserId() + "");
                        startActivity(intent);
                    } else {
                        if ((ownerBean.getUserId() + "").equals(App.getInstance().getCurrentUserId())) {
                            Intent intent = new Intent(ChatSearchByGroupMemberActivity.this, PersonZiliaoActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(ChatSearchByGroupMemberActivity.this, GroupChatPersonDetailActivity.class);
                            intent.putExtra("user_id", ownerBean.getUserId() + "");
                            intent.putExtra("id", groupId);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    private void loadGroupMembers() {
        // Only the last subscription is stored, and onDestroy cancels it.
        subscription = ServiceFactory.getPeiFuApi().GetGroupDetails("", groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the toast and stack trace are the only effects, and the lists
                        // keep their current contents.
                        ToastUtils.showToast(App.getContext(), "网络加载出错了!");
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so each item is cast to the expected response
                        // type here.
                        handleResponse((ResponseModel<ChatGroupDetailsBean>) o);
                    }

                    public void handleResponse(ResponseModel<ChatGroupDetailsBean> responseModel) {
                        // A status of 1 means success. Any other status shows the server message
                        // with "!" appended and leaves the lists as they are.
                        if (responseModel.getCodeStatus() == 1) {
                            // Both lists are cleared before the rebuild, so a second response does
                            // not duplicate members.
                            allMembers.clear();
                            displayedMembers.clear();
                            binding.groupNameText.setText(responseModel.data.getGroupName());
                            // The count uses the whole user list, owner included. For example, 5
                            // users with one owner show 5 while the list holds 4.
                            binding.groupNumText.setText("(" + responseModel.data.getUserList().size() + "人)");
                            for (int i = 0; i < responseModel.data.getUserList().size(); i++) {
                                // Each member flagged as owner replaces ownerBean, so if several
                                // are flagged the last one ends up in the header.
                                if (responseModel.data.getUserList().get(i).isIsOwner()) {
                                    ownerBean = new MyAllFriendsListBean.FriendUserListBean();
                                    ownerBean.setGroupId(groupId);
                                    ownerBean.setGroupName(responseModel.data.getGroupName());
                                    ownerBean.setUserId(responseModel.data.getUserList().get(i).getUserID());
                                    ownerBean.setFaceImg(responseModel.data.getUserList().get(i).getFaceImg());
                                    // A member with an empty nickname is shown by mobile number,
                                    // and the index letter is taken from that number.
                                    if (TextUtils.isEmpty(responseModel.data.getUserList().get(i).getNickName())) {
                                        ownerBean.setIndex(PinyinUtil.getFirstLetter(responseModel.data.getUserList().get(i).getMobile()));
                                        ownerBean.setNickName(responseModel.data.getUserList().get(i).getMobile());
                                    } else {
                                        ownerBean.setIndex(PinyinUtil.getFirstLetter(responseModel.data.getUserList().get(i).getNickName()));
                                        ownerBean.setNickName(responseModel.data.getUserList().get(i).getNickName());
                                    }
                                    Glide.with(ChatSearchByGroupMemberActivity.this).load(ownerBean.getFaceImg()).error(R.drawable.img_touxiang_zanwei).into(binding.avatarImage);
                                    binding.userNameText.setText(ownerBean.getNickName());
                                } else {
                                    MyAllFriendsListBean.FriendUserListBean bean = new MyAllFriendsListBean.FriendUserListBean();
                                    bean.setGroupId(groupId);
                                    bean.setGroupName(responseModel.data.getGroupName());
                                    bean.setUserId(responseModel.data.getUserList().get(i).getUserID());
                                    bean.setFaceImg(responseModel.data.getUserList().get(i).getFaceImg());
                                    if (TextUtils.isEmpty(responseModel.data.getUserList().get(i).getNickName())) {
                                        bean.setIndex(PinyinUtil.getFirstLetter(responseModel.data.getUserList().get(i).getMobile()));
                                        bean.setNickName(responseModel.data.getUserList().get(i).getMobile());
                                    } else {
                                        bean.setIndex(PinyinUtil.getFirstLetter(responseModel.data.getUserList().get(i).getNickName()));
                                        bean.setNickName(responseModel.data.getUserList().get(i).getNickName());
                                    }
                                    // At this point the member is added unfiltered to both lists.
                                    // The search text is applied after the loop.
                                    allMembers.add(bean);
                                    displayedMembers.add(bean);
                                }
                            }
                            // Counts come from allMembers, which is complete at this point. For
                            // example, indexes A, A, B give 2, 2 and 1.
                            for (MyAllFriendsListBean.FriendUserListBean bean : displayedMembers) {
                                int num = countIndexMatches(bean.getIndex());
                                bean.setIndexNum(num);
                            }
                            Collections.sort(displayedMembers, new IndexComparator());
                            adapter.notifyDataSetChanged();
                            // Applies whatever search text is in the box to the loaded members.
                            // The setText in setupViews ran its filter before any members existed.
                            filterMembers(binding.titleBar.editSearch.getText().toString());
                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * Counts members of allMembers whose index equals the given one, whatever the filter. The
     * index must not be null, because equals is called on it.
     */
    private int countIndexMatches(String index) {
        int num = 0;
        for (MyAllFriendsListBean.FriendUserListBean bean : allMembers) {
            if (index.equals(bean.getIndex())) {
                num++;
            }
        }
        return num;
    }

    /**
     * Rebuilds displayedMembers in place and records the text in keyword. Empty text brings back
     * every member. Otherwise a case-sensitive substring match on the nickname decides, so "an"
     * matches "Dan" but not "AN".
     */
    private void filterMembers(String str) {
        keyword = str;
        displayedMembers.clear();
        if (TextUtils.isEmpty(str)) {
            displayedMembers.addAll(allMembers);
        } else {
            for (int i = 0; i < allMembers.size(); i++) {
                if (allMembers.get(i).getNickName().contains(str)) {
                    displayedMembers.add(allMembers.get(i));
                }
            }
        }
        // Counts still cover all members, not just the matches. If A, A, B are loaded and only one
        // A matches, it keeps the count 2.
        for (MyAllFriendsListBean.FriendUserListBean bean : displayedMembers) {
            int num = countIndexMatches(bean.getIndex());
            bean.setIndexNum(num);
        }
        Collections.sort(displayedMembers, new IndexComparator());
        // If the adapter does not exist yet, the list is still rebuilt but nothing is notified.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops the response callbacks from touching views after the activity is
        // destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatsearch_bygroupmember;
    }
}
