/*
 * Runs a combined search over locally stored chat messages and a server lookup of users and
 * groups, showing up to three results per section with links to fuller lists. Pressing the confirm
 * button calls search, which queries the local message table, groups the hits by conversation,
 * trims the list and then calls requestSearch for the remote part. The three adapters are built
 * once in initView around the activity's own lists, so every refresh clears and refills those same
 * list instances before notifying. The no-data view is settled only in the remote callbacks, using
 * the message section's visibility that search has already set.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obdenix.uubaoku.ChatMessageDataBeanDao;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.ChatListBinding3;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.adapter.GroupSearchAdapter;
import com.obdenix.uubaoku.module.chat.adapter.SearchMessageAdapter;
import com.obdenix.uubaoku.module.chat.adapter.SearchUserAdapter;
import com.obdenix.uubaoku.module.chat.model.ChatAllSearchMessageListBean;
import com.obdenix.uubaoku.module.chat.model.ChatMessageDataBean;
import com.obdenix.uubaoku.module.chat.model.SearchUserAndGroupBean;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatAllSearchActivity extends BaseAppCompatActivity<ChatListBinding3> {


    /**
     * Conversation entries from the local search, one per Message_UId, cut to the first three
     * after each search; messageAdapter holds this same list instance, so it is changed in place
     * and never reassigned.
     */
    private SearchMessageAdapter messageAdapter;
    private List<ChatAllSearchMessageListBean> messageList;

    private SearchUserAdapter userAdapter;
    /**
     * Every user the server returned for the last key; its size drives the users more link, and
     * its first three entries are copied into matchedUsers.
     */
    private List<SearchUserAndGroupBean.UserListBean> allUsers;
    private List<SearchUserAndGroupBean.UserListBean> matchedUsers;

    private GroupSearchAdapter groupAdapter;
    /**
     * Every group the server returned for the last key; like allUsers, it feeds at most three
     * entries into matchedGroups for display.
     */
    private List<SearchUserAndGroupBean.GroupListBean> allGroups;
    private List<SearchUserAndGroupBean.GroupListBean> matchedGroups;

    /**
     * Last key passed to search; the more links and message clicks forward it to the follow-up
     * screens.
     */
    private String searchKey = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // initView must run first because it creates the lists and adapters that the rest of the
        // screen uses.
        initView();
        updateChatMessageData();
    }

    private void initView(){
        messageList = new ArrayList<>();
        matchedUsers = new ArrayList<>();
        matchedGroups = new ArrayList<>();
        allUsers = new ArrayList<>();
        allGroups = new ArrayList<>();
        binding.titleInclude.btnBack.setOnClickListener(v -> finish());
        binding.titleInclude.editSearch.setHint("搜索联系人/群聊/聊天记录");
        binding.titleInclude.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear icon only while the box holds text; setting empty text through
                // the icon also fires this watcher and hides the icon again.
                if(editable.toString().length() > 0){
                    binding.titleInclude.imgClearEdit.setVisibility(View.VISIBLE);
                }else{
                    binding.titleInclude.imgClearEdit.setVisibility(View.GONE);
                }
            }
        });

        binding.titleInclude.imgClearEdit.setOnClickListener(v -> binding.titleInclude.editSearch.setText(""));
        binding.titleInclude.tetRightTopOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searches run only from this button, not while typing; an empty box gives a toast
                // and leaves the earlier results on screen.
                if (TextUtils.isEmpty(binding.titleInclude.editSearch.getText())) {
                    ToastUtils.showToast(App.getContext(), "请输入搜索内容");
                } else {
                    closeKeyboard(binding.titleInclude.editSearch);
                    search(binding.titleInclude.editSearch.getText().toString());
                }
            }
        });

        // The message section's more link opens a screen that reruns the local query with
        // searchKey itself, so it lists every matching conversation rather than only the three
        // kept here.
        RxHelper.debounceClick(binding.tetOldChatMessageListMore, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(ChatAllSearchActivity.this, ChatAllSearch_MoreListActivity.class);
                intent.putExtra("data",searchKey);
                startActivity(intent);
            }
        });

        RxHelper.debounceClick(binding.tetUserListMore, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(ChatAllSearchActivity.this, ChatAllSearch_UserAndGroupMoreListActivity.class);
                intent.putExtra("type",0);
                intent.putExtra("search_key",searchKey);
                // Passes the current matchedUsers list as a Serializable extra, with type 0
                // marking users; the group link below uses type 1 and the key data1 instead.
                intent.putExtra("data",(Serializable)matchedUsers);
                startActivity(intent);
            }
        });

        RxHelper.debounceClick(binding.tetGroupListMore, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(ChatAllSearchActivity.this, ChatAllSearch_UserAndGroupMoreListActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("search_key",searchKey);
                intent.putExtra("data1",(Serializable)matchedGroups);
                startActivity(intent);
            }
        });

        messageAdapter = new SearchMessageAdapter(ChatAllSearchActivity.this, messageList);
        binding.recOldChatMessageList.setNestedScrollingEnabled(false);
        binding.recOldChatMessageList.setAdapter(messageAdapter);
        messageAdapter.setClickListener(new SearchMessageAdapter.OnSearchMessageClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // An entry with more than one hit stands for several messages of one conversation,
                // so it opens the detail list for that Message_UId; a single hit opens the chat
                // directly, chat type 0 as a one-to-one chat and any other type as a group chat
                // titled with Message_UName.
                if(messageList.get(position).getmMessageNum() > 1) {
                    Intent intent = new Intent(ChatAllSearchActivity.this,ChatAllSearch_DetailsListActivity.class);
                    intent.putExtra("data",searchKey);
                    intent.putExtra("id",messageList.get(position).getMessage_UId());
                    startActivity(intent);
                }else{
                    if(messageList.get(position).getChat_Type() == 0) {
                        startActivity(new Intent(ChatAllSearchActivity.this, NewChatActivity.class)
                                .putExtra("userId", messageList.get(position).getMessage_UId()));
                    }else{
                        startActivity(new Intent(ChatAllSearchActivity.this, NewGroupChatActivity.class)
                                .putExtra("EXTRA_TITLE", messageList.get(position).getMessage_UName())
                                .putExtra("userId", messageList.get(position).getMessage_UId()));
                    }
                }
            }
        });

        // The adapter reads matchedUsers, which onNext refills with at most three users.
        userAdapter = new SearchUserAdapter(ChatAllSearchActivity.this, matchedUsers);
        binding.recUserList.setNestedScrollingEnabled(false);
        binding.recUserList.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(new SearchUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(ChatAllSearchActivity.this, NewChatActivity.class).putExtra("userId", matchedUsers.get(position).getUserID()));
            }
        });

        groupAdapter = new GroupSearchAdapter(ChatAllSearchActivity.this,matchedGroups);
        binding.recGroupList.setNestedScrollingEnabled(false);
        binding.recGroupList.setAdapter(groupAdapter);
        groupAdapter.setListener(new GroupSearchAdapter.OnGroupClickListener() {
            @Override
            public void onGroupClick(View view, int position) {
                // Groups open the same group chat screen as message hits with a non-zero chat
                // type, with the group name as title and IMGroupID under the userId extra.
                startActivity(new Intent(ChatAllSearchActivity.this, NewGroupChatActivity.class)
                        .putExtra("EXTRA_TITLE", matchedGroups.get(position).getGroupName())
                        .putExtra("userId", matchedGroups.get(position).getIMGroupID()));
            }
        });
    }

    /**
     * The local query runs synchronously on the calling thread; only the user and group part goes
     * over the network, via requestSearch at the end.
     */
    private void search(String key){
        searchKey = key;

        messageList.clear();
        messageAdapter.setKeyword(key);
        // LIKE with the key wrapped in % matches any content that contains it; a % or _ typed into
        // the key also acts as a wildcard.
        List<ChatMessageDataBean> messageList1 = DatabaseManager.getCache().
                getChatMessageDataBeanDao().queryBuilder().
                where(ChatMessageDataBeanDao.Properties.Message_Content.like("%" + key + "%")).list();

        // Folds the hits into one entry per Message_UId: a conversation's first hit is added with
        // its own content and count 1, and later hits raise that entry's count and replace its
        // content with a summary. For hits A, B, A, A the list ends as A with count 3 and the text
        // 3条与“key”相关记录, then B with count 1 and its original message.
        for(int i = 0;i < messageList1.size();i ++){
            ChatAllSearchMessageListBean b = new ChatAllSearchMessageListBean();
            b.setMessage_Id(messageList1.get(i).getMessage_Id());
            b.setChat_Type(messageList1.get(i).getChat_Type());
            b.setMessage_UId(messageList1.get(i).getMessage_UId());
            b.setMessage_UName(messageList1.get(i).getMessage_UName());
            b.setMessage_UImgUrl(messageList1.get(i).getMessage_UImgUrl());
            b.setmMessageNum(1);
            b.setMessage_Content(messageList1.get(i).getMessage_Content());

            int msgNum = 1;
            // An entry is added only when no match was found, so at most one entry shares a
            // Message_UId; msgNum above 1 means an existing entry was updated and b is dropped.
            for(int index = 0;index < messageList.size();index ++){
                if(messageList.get(index).getMessage_UId().equals(messageList1.get(i).getMessage_UId())){
                    msgNum = messageList.get(index).getmMessageNum() + 1;
                    messageList.get(index).setmMessageNum(msgNum);
                    messageList.get(index).setMessage_Content(msgNum + "条与“" + key + "”相关记录");
                }
            }

            if(msgNum == 1)
                messageList.add(b);
        }

        if(messageList.size() == 0){
            binding.layOldChatMessageList.setVisibility(View.GONE);
        }else{
            binding.layOldChatMessageList.setVisibility(View.VISIBLE);
            // The more link is decided here, before trimming, so it appears whenever more than
            // three conversations matched.
            if(messageList.size() > 3){
                binding.tetOldChatMessageListMore.setVisibility(View.VISIBLE);
            }else{
                binding.tetOldChatMessageListMore.setVisibility(View.GONE);
            }

            // keep only the first three conversations
            for(int i = messageList.size() - 1;i > 2;i --){
                // Removing from the end keeps the lower indices valid; with five conversations
                // indices 4 and 3 go, leaving 0 to 2.
                messageList.remove(i);
            }
        }
        messageAdapter.notifyDataSetChanged();

        // Called after the message section's visibility is set, so the no-data check in the
        // callbacks sees this key's local result.
        requestSearch(searchKey);

    }

    private void requestSearch(String key){
        // The request runs on the io scheduler and its callbacks on the main thread, where the
        // views and the adapter lists are touched.
        ServiceFactory.getPeiFuApi().SearchUserAndGroup(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<SearchUserAndGroupBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged. The user and group sections are emptied so they
                        // do not show an earlier key's results, and the no-data view is updated.
                        e.printStackTrace();
                        matchedUsers.clear();
                        matchedGroups.clear();
                        allUsers.clear();
                        allGroups.clear();
                        userAdapter.notifyDataSetChanged();
                        groupAdapter.notifyDataSetChanged();
                        binding.layUserList.setVisibility(View.GONE);
                        binding.layGroupList.setVisibility(View.GONE);
                        binding.layNoData.setVisibility(
                                binding.layOldChatMessageList.getVisibility() == View.GONE ?
                                        View.VISIBLE : View.GONE
                        );
                    }

                    @Override
                    public void onNext(ResponseModel<SearchUserAndGroupBean> res) {
                        // Only status 1 replaces the results; any other status shows the server
                        // message in a toast and leaves the user and group sections as they were.
                        if (res.getCodeStatus() == 1) {

                            matchedUsers.clear();
                            matchedGroups.clear();
                            allUsers.clear();
                            allGroups.clear();

                            // The all lists keep the full server result so their sizes drive the
                            // more links, while the matched lists hold only what the adapters
                            // show.
                            allUsers.addAll(res.data.getUserList());
                            allGroups.addAll(res.data.getGroupList());

                            userAdapter.setKeyword(key);
                            userAdapter.notifyDataSetChanged();
                            groupAdapter.setKeyword(key);
                            groupAdapter.notifyDataSetChanged();

                            //用户列表
                            binding.layUserList.setVisibility(allUsers.size() > 0 ? View.VISIBLE : View.GONE);
                            // The more link shows when the server returned more than three users,
                            // so five users give the link and three rows.
                            binding.tetUserListMore.setVisibility(allUsers.size() > 3 ? View.VISIBLE : View.GONE);
                            // Copies indices 0 to 2 only; the loop breaks on reaching the fourth
                            // item.
                            for(int i1 = 0;i1 < allUsers.size();i1 ++){
                                if(i1 > 2)
                                    break;
                                matchedUsers.add(allUsers.get(i1));
                            }

                            //群列表
                            binding.layGroupList.setVisibility(allGroups.size() > 0 ? View.VISIBLE : View.GONE);
                            binding.tetGroupListMore.setVisibility(allGroups.size() > 3 ? View.VISIBLE : View.GONE);
                            for(int i1 = 0;i1 < allGroups.size();i1 ++){
                                if(i1 > 2)
                                    break;
                                matchedGroups.add(allGroups.get(i1));
                            }

                            // The no-data view appears only when users, groups and local messages
                            // are all hidden.
                            binding.layNoData.setVisibility(
                                    binding.layUserList.getVisibility() == View.GONE &&
                                            binding.layGroupList.getVisibility() == View.GONE &&
                                            binding.layOldChatMessageList.getVisibility() == View.GONE ?
                                            View.VISIBLE : View.GONE
                            );

                        } else{
                            ToastUtils.showToast(App.getContext(), res.getMessage()+"!");
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // Layout resource this screen returns to the base activity.
        return R.layout.activity_chat_allsearch;
    }
}
