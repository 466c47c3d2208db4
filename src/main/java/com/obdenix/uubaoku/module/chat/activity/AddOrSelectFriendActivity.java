/*
 * Lets the user pick friends, and in share mode group chats as well, then acts on the picks
 * according to the "type" extra: start group creation, invite to a group, share, or remove group
 * members. The picks live in lists owned by the activity. selectedFriends feeds the horizontal
 * strip of chosen users, searchResults is filtered from the friend fragment's flat list, and
 * selectedGroupIds is changed by the group selector. Fragments are swapped in one container, with
 * currentPage recording which one is showing. Invites and removals call the remote API; on success
 * they post a group notice, drop the cached chat records for the group, and close.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.MainChatRecordsListBeanDao;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.databinding.ActivitySearchFriendBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.adapter.FriendSearchAdapter;
import com.obdenix.uubaoku.module.chat.adapter.SelectedUserAdapter;
import com.obdenix.uubaoku.module.chat.fragment.AddOrSelectFriendFragment;
import com.obdenix.uubaoku.module.chat.fragment.GroupMemberSelectFragment;
import com.obdenix.uubaoku.module.chat.fragment.SelectGroupFragment;
import com.obdenix.uubaoku.module.chat.model.AddGroupUserBean;
import com.obdenix.uubaoku.module.chat.model.MainChatRecordsListBean;
import com.obdenix.uubaoku.module.chat.model.MyAllFriendsListBean;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择好友页面（新建群、邀请成员、分享、删除群成员）
 * 选择好友功能
 */
public class AddOrSelectFriendActivity
        extends BaseAppCompatActivity<ActivitySearchFriendBinding> {
    /**
     * Tracks what the container shows. While it is 0, back leaves the activity; any other value
     * makes back swap the friend list in again. It becomes 1 when the friend fragment reports its
     * data is ready, and 2 after a group is picked so its members can be chosen. In mode 3 it
     * stays 0 even though the member list is shown.
     */
    private int    currentPage       = 0;      // 0=好友列表, 1=选择群聊, 2=选择群成员
    /**
     * Read from the "type" extra, defaulting to 0, and fixed for the activity's life. It picks the
     * button labels in setupViews and refreshSelection and the branch taken on submit. For any
     * other value, submit only clears selectedUserIds.
     */
    private int    chatType;                   // 页面类型 (0=新建群, 1=邀请成员, 2=分享, 3=删除成员)
    /**
     * Group from the "id" extra. It is the target of the add and remove requests, the recipient of
     * the notice message, and the Chat_Id key for deleting cached records. In mode 3 it is also
     * the group whose members are listed.
     */
    private String groupId;                    // 群组ID
    /**
     * IDs from the "data" extra. They are handed unchanged to the friend fragment and to each
     * member fragment it creates.
     */
    private List<String> preselectedIds = new ArrayList<>();
    /**
     * Backing list of friendSelectAdapter. It is cleared and refilled on every search with the
     * same objects held in the friend fragment's flat list, so setSelected on a result changes
     * that shared object.
     */
    private List<MyAllFriendsListBean.FriendUserListBean> searchResults = new ArrayList<>();
    /**
     * Backing list of the chosen-user strip. Its size drives the counts in the submit label, and
     * its userIds are what submit sends.
     */
    public  List<MyAllFriendsListBean.FriendUserListBean> selectedFriends = new ArrayList<>();
    /**
     * Scratch list, cleared and refilled from selectedFriends on each submit before being turned
     * into an array.
     */
    private List<String> selectedUserIds  = new ArrayList<>();  // 选中用户的userId
    /**
     * The same list instance is given to SelectGroupFragment. The listener changes it only in
     * share mode, and the contains checks keep it free of duplicates.
     */
    private List<String> selectedGroupIds = new ArrayList<>();  // 选中群的groupId

    /**
     * Created in setupFragments. The search and refresh code reads its getAllFriends and
     * getFlatFriends lists directly, so it must exist before the user can type or tap.
     */
    private AddOrSelectFriendFragment friendListFragment;
    /**
     * Null until a member list is first opened, in mode 3 at startup or after a group pick. The
     * strip's click handler only touches it in those cases.
     */
    private GroupMemberSelectFragment groupMemberFragment;
    private SelectGroupFragment       contactSelectFragment;
    private SelectedUserAdapter       selectedFriendsAdapter;
    private FriendSearchAdapter       friendSelectAdapter;

    // 事件监听系统(消息传递用的)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MultiHolder event) {
        // Event code 12 closes the page whatever its current state.
        if (event.getCode() == 12) {  // 自动关闭页面
            finish();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Switches the status bar icons to the dark style, to suit a light title bar.
        ActivityUtil.setStatusBarDarkFont(this, true);

        // 获取传递参数
        chatType = getIntent().getIntExtra("type", 0);
        // May be null when no "id" extra was passed; the three modes that do not send group
        // requests leave it unused.
        groupId = getIntent().getStringExtra("id");
        // The null check keeps addAll from failing when no "data" extra is present.
        if (getIntent().getStringArrayListExtra("data") != null) {
            preselectedIds.addAll(getIntent().getStringArrayListExtra("data"));
        }

        // setupViews goes first so the labels and listeners exist. Its handlers only read
        // friendListFragment when the user acts, by which time setupFragments has created it.
        setupViews();
        setupFragments();
    }

    /**
     * 加载fragment显示
     */
    private void setupFragments() {
        // 好友列表Fragment
        friendListFragment = AddOrSelectFriendFragment.newInstance(preselectedIds);
        // The lambda reads the contactSelectFragment field when it runs. That field is assigned a
        // few lines below, so the swap shows the group selector.
        friendListFragment.setDataReadyListener(() -> {
            currentPage = 1;
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer_fl_addorselectfriend,
                                                                  contactSelectFragment).commit();
        });

        // 选择群聊的Fragment
        contactSelectFragment = SelectGroupFragment.newInstance(chatType, selectedGroupIds);
        // Gets a chat ID and whether it was just checked. Share mode keeps a running set of
        // groups, while every other mode treats a pick as opening that group's member list.
        contactSelectFragment.setGroupSelectListener((chatId, selected) -> {
            if (chatType == 2) {
                if (selectedGroupIds != null) {
                    if (selected) {
                        if (!selectedGroupIds.contains(chatId)) {
                            selectedGroupIds.add(chatId);
                        }
                    }
                    else {
                        if (selectedGroupIds.contains(chatId)) {
                            selectedGroupIds.remove(chatId);
                        }
                    }
                }
                // Counts friends and groups together; for example, 2 friends and 1 group give
                // "立即分享(3)".
                binding.tetSubmit.setText("立即分享(" + (selectedFriends.size() + selectedGroupIds.size()) + ")");
            }
            else {
                // A new member fragment is built on each pick, carrying the same preselected IDs,
                // and replaces the group selector.
                groupMemberFragment = GroupMemberSelectFragment.newInstance(chatId, preselectedIds);
                currentPage = 2;
                getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer_fl_addorselectfriend,
                                                                      groupMemberFragment).commit();
            }
        });

        // Removing members skips the friend list and opens the current group's members straight
        // away. Because currentPage is 0, back then leaves the activity.
        if (chatType == 3) {
            // 删除群成员
            groupMemberFragment = GroupMemberSelectFragment.newInstance(groupId, preselectedIds);
            currentPage = 0;
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer_fl_addorselectfriend,
                                                                   groupMemberFragment).commit();
        }
        else {  // 其他情况显示好友列表
            // Modes 0, 1 and 2 start on the friend list.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer_fl_addorselectfriend,
                                                                  friendListFragment).commit();
        }
    }

    /**
     * 初始化页面控件
     */
    private void setupViews() {
        binding.searchTitle.editSearch.setHint("请输入搜索内容");
        binding.searchTitle.btnBack.setOnClickListener(v -> finish());

        // 设置顶部右侧按钮文字
        if (chatType == 0) {
            binding.tetSubmit.setText("立即建群");
        }
        else if (chatType == 1) {
            binding.tetSubmit.setText("立即邀请");
        }
        else if (chatType == 2) {
            binding.tetSubmit.setText("立即分享");
        }
        else if (chatType == 3) {
            // Delete mode changes the title as well as the button, giving a red button with white
            // text and no side icons.
            binding.tetTopContent.setText("删除群成员");
            binding.tetSubmit.setText("删除");
            binding.tetSubmit.setTextColor(Color.parseColor("#ffffff"));
            binding.tetSubmit.setBackgroundResource(R.drawable.shape_red_5);
            binding.tetSubmit.setCompoundDrawables(null, null, null, null);
        }

        // 已选用户选择列表（水平列表）
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this);
        // A horizontal LinearLayoutManager lays the chosen users out as one scrolling row.
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recSelectUser.setLayoutManager(horizontalLayoutManager);
        selectedFriendsAdapter = new SelectedUserAdapter(this, selectedFriends);
        binding.recSelectUser.setAdapter(selectedFriendsAdapter);
        // Tapping a chosen user removes it by position, then refreshSelection(userId) clears its
        // selected flag in the grouped friends and in the search results. The member fragment is
        // redrawn only when it is the visible page, which is also when it has been created.
        selectedFriendsAdapter.setItemClickListener((view, position, userId) -> {
            selectedFriends.remove(position);
            refreshSelection(userId);
            if (currentPage == 2 || chatType == 3) {
                groupMemberFragment.refreshMemberStates();
            }
        });

        // 搜索结果的列表
        friendSelectAdapter = new FriendSearchAdapter(this, searchResults);
        binding.recUserSearchlist.setAdapter(friendSelectAdapter);
        friendSelectAdapter.setItemClickListener((view, position, id) -> {
            // Toggles against the result's current flag. A selected result is taken out of
            // selectedFriends, and an unselected one is added before its flag is flipped on the
            // next line.
            if (searchResults.get(position).isSelected()) {
                if (selectedFriends.contains(searchResults.get(position))) {
                    selectedFriends.remove(searchResults.get(position));
                }
            }
            else {
                selectedFriends.add(searchResults.get(position));
            }
            searchResults.get(position).setSelected(!searchResults.get(position).isSelected());
            friendSelectAdapter.notifyDataSetChanged();

            // Copies the new flag to every grouped friend entry whose userId equals the tapped id,
            // so the friend list shows the same state as the search list.
            for (int i = 0; i < friendListFragment.getAllFriends().size(); ++i) {
                for (int j = 0; j < friendListFragment.getAllFriends().get(i).getFriendUserList().size(); ++j) {
                    if (friendListFragment.getAllFriends().get(i).getFriendUserList().get(j).getUserId() == id) {
                        friendListFragment.getAllFriends()
                                          .get(i)
                                          .getFriendUserList()
                                          .get(j)
                                          .setSelected(searchResults.get(position).isSelected());
                    }
                }
            }
            // Passing 0 reuses refreshSelection for the strip redraw, the flat-list rebuild and
            // the label count. Only entries whose userId is 0 have their flag cleared there.
            refreshSelection(0);
        });

        // 搜索响应事件
        binding.searchTitle.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit. Empty text hides the results panel and the clear icon; any
                // other text filters again at once.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.layUserSearch.setVisibility(View.GONE);
                    binding.searchTitle.imgClearEdit.setVisibility(View.GONE);
                }
                else {
                    searchFriends(s.toString());
                }
            }
        });
        // 清除搜索文字响应事件
        binding.searchTitle.imgClearEdit.setOnClickListener(v -> binding.searchTitle.editSearch.setText(""));

        // 立即搜索按钮响应事件
        RxHelper.debounceClick(binding.searchTitle.tetRightTopOk, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The explicit search button repeats the empty check but adds a toast asking for
                // input.
                if (TextUtils.isEmpty(binding.searchTitle.editSearch.getText().toString())) {
                    ToastUtils.showToast(App.getContext(), "请输入搜索内容");
                    binding.layUserSearch.setVisibility(View.GONE);
                    binding.searchTitle.imgClearEdit.setVisibility(View.GONE);
                }
                else {
                    searchFriends(binding.searchTitle.editSearch.getText().toString());
                }
            }
        });

        // 确认按钮
        RxHelper.debounceClick(binding.tetSubmit, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Submit needs at least one friend or group; group IDs can only be non-empty in
                // share mode.
                if (selectedFriends.size() == 0 && selectedGroupIds.size() == 0) {
                    ToastUtils.showToast(App.getContext(), "请选择好友");
                }else {
                    selectedUserIds.clear();

                    if (chatType == 0 || chatType == 1 || chatType == 3) {  // 选择联系人
                        for (int i = 0; i < selectedFriends.size(); i++) {
                            // Each numeric userId becomes a string by concatenation; for example,
                            // 42 gives "42".
                            selectedUserIds.add("" + selectedFriends.get(i).getUserId());
                        }
                        String[] userIds = selectedUserIds.toArray(new String[]{});

                        if (chatType == 0) {  // 新建群
                            // Group creation goes on in SetNickNameRemarkActivity, which gets the
                            // IDs as "data1" and type 4. This page closes so back does not return
                            // to it.
                            Intent intent = new Intent(AddOrSelectFriendActivity.this, SetNickNameRemarkActivity.class);
                            intent.putExtra("data1", userIds);
                            intent.putExtra("type", 4);
                            startActivity(intent);
                            finish();
                        }
                        else if (chatType == 1) { // 邀请好友加群
                            // Invite and removal keep the page open until the request succeeds; on
                            // failure only a toast is shown.
                            addMembers(userIds);
                        }
                        else { // 删除群成员
                            deleteMembers(userIds);
                        }
                    }
                    else if (chatType == 2) {  // 分享给好友和群
                        // Sharing sends nothing itself. It wraps the IDs in User and GroupChat
                        // objects and returns them to the caller as a result.
                        ArrayList<User>      shareResultsFriends = new ArrayList<>();
                        ArrayList<GroupChat> shareResultsGroups  = new ArrayList<>();

                        for (int i = 0; i < selectedFriends.size(); i++) {
                            User ui = new User();
                            ui.userId = "" + selectedFriends.get(i).getUserId();
                            shareResultsFriends.add(ui);
                        }
                        for (int i = 0; i < selectedGroupIds.size(); i++) {
                            GroupChat ui = new GroupChat();
                            // Long.parseLong throws NumberFormatException if a stored group ID is
                            // not a plain decimal number.
                            ui.groupChatId = Long.parseLong(selectedGroupIds.get(i));
                            shareResultsGroups.add(ui);
                        }

                        Intent data = new Intent();
                        data.putExtra("data_share_friends", shareResultsFriends);
                        data.putExtra("data_share_groups", shareResultsGroups);
                        // RESULT_OK with both lists lets the caller that started this page for a
                        // result read "data_share_friends" and "data_share_groups".
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * 搜索用户
     *
     * @param data 按昵称或手机号匹配的关键字
     */
    public void searchFriends(String data) {
        // Shows the panel before filtering, so an empty result set shows the no-data view inside
        // the panel rather than hiding it.
        binding.layUserSearch.setVisibility(View.VISIBLE);
        binding.searchTitle.imgClearEdit.setVisibility(View.VISIBLE);
        searchResults.clear();
        if (!TextUtils.isEmpty(data)) {
            for (int i = 0; i < friendListFragment.getFlatFriends().size(); i++) {
                // A case-sensitive substring match on nickname or mobile; for example, "138"
                // matches any mobile number containing 138.
                if (friendListFragment.getFlatFriends().get(i).getNickName().contains(data) || friendListFragment.getFlatFriends()
                                                                                                   .get(i)
                                                                                                   .getMobile()
                                                                                                   .contains(data)) {
                    searchResults.add(friendListFragment.getFlatFriends().get(i));
                }
            }
        }
        friendSelectAdapter.notifyDataSetChanged();
        // The no-data label is shown exactly when nothing matched.
        binding.tetNodata.setVisibility(searchResults.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 列表选中刷新
     */
    public void refreshSelection(long id) {
        // Redraws the strip after the caller changed selectedFriends. It then unselects the given
        // id everywhere, rebuilds the flat list, and refreshes the button text.
        selectedFriendsAdapter.notifyDataSetChanged();

        for (int i = 0; i < friendListFragment.getAllFriends().size(); ++i) {
            for (int j = 0; j < friendListFragment.getAllFriends().get(i).getFriendUserList().size(); ++j) {
                if (friendListFragment.getAllFriends().get(i).getFriendUserList().get(j).getUserId() == id) {
                    friendListFragment.getAllFriends().get(i).getFriendUserList().get(j).setSelected(false);
                }
            }
        }
        // Rebuilding the flat list from the grouped lists means later searches match the same
        // objects that the grouped adapter shows.
        friendListFragment.getFlatFriends().clear();
        for (int i = 0; i < friendListFragment.getAllFriends().size(); i++) {
            friendListFragment.getFlatFriends().addAll(friendListFragment.getAllFriends().get(i).getFriendUserList());
        }
        // The fragment's adapter may not exist yet, for example before its view is built, so the
        // redraw is skipped in that case.
        if (friendListFragment.getAdapter() != null) {
            friendListFragment.getAdapter().notifyDataSetChanged();
        }

        // The search list holds the same objects, but it has its own adapter, so it is cleared and
        // redrawn separately.
        for (int i = 0; i < searchResults.size(); i++) {
            if (searchResults.get(i).getUserId() == id) {
                searchResults.get(i).setSelected(false);
            }
        }
        friendSelectAdapter.notifyDataSetChanged();

        // 上方按钮文字显示
        if (chatType == 0) {
            // In create mode the label becomes "立即创建(n)" after the first change, replacing the
            // initial "立即建群".
            binding.tetSubmit.setText("立即创建(" + selectedFriends.size() + ")");
        }
        else if (chatType == 1) {
            binding.tetSubmit.setText("立即邀请(" + selectedFriends.size() + ")");
        }
        else if (chatType == 2) {
            binding.tetSubmit.setText("立即分享(" + (selectedFriends.size() + selectedGroupIds.size()) + ")");
        }
        else if (chatType == 3) {
            // For example, three chosen members give "删除(3)".
            binding.tetSubmit.setText("删除(" + selectedFriends.size() + ")");
        }
        // The overflow indicator appears only above five picks; 5 hides it and 6 shows it.
        binding.tetMoreuser.setVisibility(selectedFriends.size() <= 5 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back first returns from a group or member page to the friend list and exits only from
        // page 0.
        if (currentPage == 0) {
            super.onBackPressed();
        }
        else {
            currentPage = 0;
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer_fl_addorselectfriend,
                                                                  friendListFragment).commit();
        }
    }

    private void addMembers(String[] userIds) {
        // Shows a progress dialog, sends the invite on the io scheduler, and handles the reply on
        // the main thread.
        showDialog();
        ServiceFactory.getPeiFuApi()
                      .AddGroupUser("", groupId, userIds)
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new Subscriber() {
                          @Override
                          public void onCompleted() {
                              // The dialog is hidden on completion and on error, and
                              // handleResponse hides it again on each reply.
                              hideDialog();
                          }

                          @Override
                          public void onError(Throwable e) {
                              hideDialog();
                              // Errors are only logged; the page stays open with the selection
                              // intact so the user can retry.
                              ThrowableExtension.printStackTrace(e);
                          }

                          @Override
                          public void onNext(Object Object) {
                              // A raw Subscriber gets Object, so the reply is cast to the expected
                              // response type without a check.
                              handleResponse((ResponseModel<AddGroupUserBean>) Object);
                          }

                          public void handleResponse(ResponseModel<AddGroupUserBean> exitModel) {
                              hideDialog();
                              // A codeStatus of 1 means success. The server's inMessage is sent to
                              // the group through the chat SDK as a text message flagged "Inform",
                              // with the same text in "content".
                              if (exitModel.getCodeStatus() == 1) {
                                  ToastUtils.showToast(App.getContext(), "添加成功");
                                  EMMessage message = EMMessage.createTxtSendMessage(exitModel.data.getInMessage(),
                                                                                     groupId);
                                  message.setChatType(EMMessage.ChatType.GroupChat);
                                  message.setAttribute("Inform", true);
                                  message.setAttribute("content", exitModel.data.getInMessage());
                                  EMClient.getInstance().chatManager().sendMessage(message);

                                  // 删除之前聊天对话记录
                                  QueryBuilder<MainChatRecordsListBean> queryRecords = DatabaseManager.getCache()
                                                                                                      .getMainChatRecordsListBeanDao()
                                                                                                      .queryBuilder();
                                  // Removes every cached chat-record row whose Chat_Id is this
                                  // group, one delete per row; an empty list deletes nothing.
                                  List<MainChatRecordsListBean>         data         = queryRecords.where(
                                          MainChatRecordsListBeanDao.Properties.Chat_Id.eq(groupId)).list();
                                  if (data != null && data.size() > 0) {
                                      for (int j = 0; j < data.size(); j++) {
                                          DatabaseManager.getCache().getMainChatRecordsListBeanDao().delete(data.get(j));
                                      }
                                  }

                                  finish();
                              }
                              else {
                                  // On any other status the server's message is shown with "!"
                                  // appended, and the page stays open.
                                  ToastUtils.showToast(App.getContext(), exitModel.getMessage() + "!");
                              }
                          }
                      });
    }

    /**
     * Mirrors addMembers with the removal endpoint and the same dialog, threading and cache
     * clearing.
     */
    private void deleteMembers(String[] userIds) {
        showDialog();
        ServiceFactory.getPeiFuApi()
                      .RemoveGroupUserManage("", groupId, userIds)
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new Subscriber() {
                          @Override
                          public void onCompleted() {
                              hideDialog();
                          }

                          @Override
                          public void onError(Throwable e) {
                              hideDialog();
                              ThrowableExtension.printStackTrace(e);
                          }

                          @Override
                          public void onNext(Object Object) {
                              handleResponse((ResponseModel<AddGroupUserBean>) Object);
                          }

                          public void handleResponse(ResponseModel<AddGroupUserBean> exitModel) {


                              hideDialog();
                              if (exitModel.getCodeStatus() == 1) {
                                  ToastUtils.showToast(App.getContext(), "删除成功");
                                  // Unlike the invite path, the group notice is sent only when the
                                  // reply carries data; the cache is cleared either way.
                                  if (exitModel.data != null) {
                                      EMMessage message = EMMessage.createTxtSendMessage(exitModel.data.getInMessage(),
                                                                                         groupId);
                                      message.setChatType(EMMessage.ChatType.GroupChat);
                                      message.setAttribute("Inform", true);
                                      message.setAttribute("content",
                                                           exitModel.data.getInMessage());
                                      EMClient.getInstance().chatManager().sendMessage(message);
                                  }

                                  // 删除之前聊天对话记录
                                  QueryBuilder<MainChatRecordsListBean> queryRecords = DatabaseManager.getCache()
                                                                                                      .getMainChatRecordsListBeanDao()
                                                                                                      .queryBuilder();
                                  List<MainChatRecordsListBean>         data         = queryRecords.where(
                                          MainChatRecordsListBeanDao.Properties.Chat_Id.eq(groupId)).list();
                                  if (data != null && data.size() > 0) {
                                      for (int j = 0; j < data.size(); j++) {
                                          DatabaseManager.getCache().getMainChatRecordsListBeanDao().delete(data.get(j));
                                      }
                                  }

                                  finish();
                              }
                              else {
                                  ToastUtils.showToast(App.getContext(), exitModel.getMessage() + "!");
                              }
                          }
                      });
    }

    @Override
    protected int getLayoutId() {
        // Inflated by the base activity into the binding used throughout the class.
        return R.layout.activity_add_or_select_friend;
    }
}
