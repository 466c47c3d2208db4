/*
 * Builds the chat list by merging the chat SDK's conversations into a local record table and
 * showing the records pinned first, then newest first. refresh runs on resume and on
 * pull-to-refresh. A conversation that has a record gets its last message, time and unread count
 * updated; one without a record starts a server look-up, which inserts a record and refreshes
 * again. Removing a record, directly or by deleting the conversation, also triggers a refresh.
 */
package com.obdenix.uubaoku.module.chat.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hll.android.utils.StringUtils;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.obdenix.uubaoku.MainChatRecordsListBeanDao;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.MainChatFragmentBinding;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.chat.activity.AcceptFriendActivity;
import com.obdenix.uubaoku.module.chat.activity.ChatAllSearchActivity;
import com.obdenix.uubaoku.module.chat.activity.ChatAskXiukeActivity;
import com.obdenix.uubaoku.module.chat.activity.ChatServiceUserActivity;
import com.obdenix.uubaoku.module.chat.activity.MainChartActivity;
import com.obdenix.uubaoku.module.chat.activity.PersonZiliaoActivity;
import com.obdenix.uubaoku.module.chat.adapter.MainChatRecordsAdapter;
import com.obdenix.uubaoku.module.chat.model.ChatGroupDetailsBean;
import com.obdenix.uubaoku.module.chat.model.MainChatRecordsListBean;
import com.obdenix.uubaoku.module.newmain.model.FriendDataBean;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chat tab of the main screen: the one-to-one and group conversations (record types 0 to 3),
 * pinned ones first, kept in the local record table and refreshed from the chat SDK; the header
 * leads to search, contacts, friend requests, shop consultations, shop customer chats and the
 * user's chat profile.
 */
public class ChatRecordsListFragment extends BaseFragment {
    /**
     * Set in initData and null before that, which is what the refresh guards check.
     */
    private MainChatFragmentBinding binding;
    /**
     * The adapter holds this same list object, so refresh clears and refills it in place instead
     * of replacing it.
     */
    private final List<MainChatRecordsListBean> records = new ArrayList<>();
    private MainChatRecordsAdapter adapter;
    /**
     * Conversation ids with a server look-up in flight, so repeated refreshes don't send a second
     * request for the same id. An id is removed in keep on success and in onFailure on failure.
     */
    private final java.util.Set<String> lookingUp = new java.util.HashSet<>();

    public static ChatRecordsListFragment newInstance() {
        return new ChatRecordsListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_records_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binds the root view that is already inflated instead of inflating a new one.
        binding = DataBindingUtil.bind(rootView);
        adapter = new MainChatRecordsAdapter(getActivity(), records);
        binding.chatList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.chatList.setAdapter(adapter);
        // Swipe button 0 pins or unpins (the server answer comes back as event 14, removeChatRecords),
        // button 1 deletes the chat.
        adapter.setOnSwipeButtonClickListener((v, position, action) -> {
            // position indexes the current sorted list, so the row is read from it before any
            // refresh can reorder it.
            MainChatRecordsListBean row = records.get(position);
            if (action == 0) {
                updateFollowState(row.getChat_Type(), row.getChat_Id(), row.getChat_IsTop() + "");
            } else {
                deleteConversation2(row.getChat_Id());
            }
        });
        // Only pull-to-refresh is used. refresh does its database work on this thread, so the
        // indicator is finished as soon as it returns; any look-ups it starts finish later and
        // refresh again on their own.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(layout -> {
            refresh();
            layout.finishRefresh();
        });
        binding.searchIcon.setOnClickListener(v -> open(ChatAllSearchActivity.class));
        binding.phonelistText.setOnClickListener(v -> open(MainChartActivity.class));
        binding.notifitionText.setOnClickListener(v -> open(AcceptFriendActivity.class));
        binding.askxiukeText.setOnClickListener(v -> open(ChatAskXiukeActivity.class));
        binding.serviceText.setOnClickListener(v -> open(ChatServiceUserActivity.class));
        binding.userIcon.setOnClickListener(v -> open(PersonZiliaoActivity.class));
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(getActivity(), screen));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh until initData has bound the views.
        if (binding != null) {
            refresh();
        }
    }

    /** Brings the record table up to date with the SDK's conversations, then shows types 0 to 3. */
    private void refresh() {
        MainChatRecordsListBeanDao dao = DatabaseManager.getCache().getMainChatRecordsListBeanDao();
        // Only the first matching row is updated. A conversation with no last message keeps its
        // stored time and text but still gets its unread count.
        for (EMConversation conversation : loadConversations()) {
            List<MainChatRecordsListBean> rows = dao.queryBuilder()
                    .where(MainChatRecordsListBeanDao.Properties.Chat_Id.eq(conversation.conversationId())).list();
            if (rows.isEmpty()) {
                // Left out for now; the record appears once keep inserts it and refreshes.
                lookUp(conversation);
                continue;
            }
            MainChatRecordsListBean row = rows.get(0);
            if (conversation.getLastMessage() != null) {
                row.setChat_Time(conversation.getLastMessage().getMsgTime());
                row.setChat_LastMessage(EaseCommonUtils.getMessageDigest(conversation.getLastMessage(), getActivity()));
            }
            row.setChat_UnreadMsgCount((long) conversation.getUnreadMsgCount());
            dao.update(row);
        }
        // Rows with a type above 3, and rows with no type, stay in the table but are not listed
        // here.
        records.clear();
        for (MainChatRecordsListBean row : dao.loadAll()) {
            if (row.getChat_Type() != null && row.getChat_Type() <= 3) {
                records.add(row);
            }
        }
        // Sorts by pin state descending, then by time descending, treating null as 0. A pinned
        // chat at time 100 comes before an unpinned one at time 500, and among equal pin states
        // time 500 comes before 100.
        Collections.sort(records, (a, b) -> {
            long topA = a.getChat_IsTop() == null ? 0 : a.getChat_IsTop();
            long topB = b.getChat_IsTop() == null ? 0 : b.getChat_IsTop();
            if (topA != topB) {
                return topA > topB ? -1 : 1;
            }
            long timeA = a.getChat_Time() == null ? 0 : a.getChat_Time();
            long timeB = b.getChat_Time() == null ? 0 : b.getChat_Time();
            return Long.compare(timeB, timeA);
        });
        adapter.notifyDataSetChanged();
        // The empty text shows whenever no record passes the type filter.
        binding.emptyText.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A chat without a record gets its name, avatar, pin state and record type from the server, as
     * the shop inboxes (ChatAskXiuke, ChatServiceUser) build theirs; the record is kept once the
     * answer comes and the list is refreshed (a failed look-up is tried again on the next refresh).
     */
    private void lookUp(EMConversation conversation) {
        String id = conversation.conversationId();
        // Set.add returns false when the id is already present, so a second call while a look-up
        // is pending returns at once.
        if (!lookingUp.add(id)) {
            return;
        }
        MainChatRecordsListBean row = new MainChatRecordsListBean();
        row.setChat_Id(id);
        // One-to-one chats get type 0 and the friend's remark as the name, falling back to the
        // nickname. Every other conversation type is looked up as a group.
        if (conversation.getType() == EMConversation.EMConversationType.Chat) {
            row.setChat_Type(0L);
            ServiceFactory.getPeiFuApi().getFriendWithGroupInfo(App.getInstance().getCurrentUserId(), id)
                    .compose(RxTransformers.ioMainTransformer())
                    .subscribe(new BasicSubscriber<ResponseModel<FriendDataBean>>(App.getContext()) {
                        @Override
                        protected void onSuccess(ResponseModel<FriendDataBean> o) {
                            row.setChat_Name(StringUtils.isEmpty(o.data.getUserRemark()) ? o.data.getNickName() : o.data.getUserRemark());
                            row.setChat_ImgUrl(o.data.getFaceImg());
                            row.setChat_IsTop((long) o.data.getIsTop());
                            keep(row);
                        }

                        @Override
                        protected void onFailure(Throwable error, int code) {
                            lookingUp.remove(id);
                        }
                    });
            return;
        }
        ServiceFactory.getPeiFuApi().GetGroupDetails("", id).compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<ChatGroupDetailsBean>>(App.getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel<ChatGroupDetailsBean> o) {
                        ChatGroupDetailsBean g = o.data;
                        // staff means the user's role is 1 or the user owns the group. It picks
                        // the staff-side record type for group types 2 and 3.
                        boolean staff = g.getMyUserRole() == 1 || g.isOwner();
                        row.setChat_Name(g.getGroupName());
                        // Type mapping: a nest group gives 2 for the owner and 3 otherwise; group
                        // type 0 gives 1; type 2 gives 7 for staff and 4 otherwise; type 3 gives 6
                        // for staff and 5 otherwise. Any other group type gets no type set here.
                        if (g.isNest()) {
                            row.setChat_Type(g.isOwner() ? 2L : 3L);
                        } else if (g.getChatGroupType() == 0) {
                            row.setChat_Type(1L);
                        } else if (g.getChatGroupType() == 2) {
                            row.setChat_Type(staff ? 7L : 4L);
                        } else if (g.getChatGroupType() == 3) {
                            row.setChat_Type(staff ? 6L : 5L);
                            if (staff) {
                                // staff see the customer's name (the member who is neither staff nor owner)
                                row.setChat_Name("");
                                // The last matching member wins; with no match the name stays
                                // empty.
                                for (ChatGroupDetailsBean.UserListBean u : g.getUserList()) {
                                    if (u.getUserRole() == 0 && !u.isIsOwner()) {
                                        row.setChat_Name(u.getNickName());
                                    }
                                }
                            }
                        }
                        // the avatar joins the first four members' images ("null" for a blank one)
                        StringBuilder faces = new StringBuilder();
                        // Takes up to four members. Three members with images a, empty and c give
                        // "a,null,c".
                        for (int i = 0; i < Math.min(4, g.getUserList().size()); i++) {
                            String face = g.getUserList().get(i).getFaceImg();
                            faces.append(i == 0 ? "" : ",").append(TextUtils.isEmpty(face) ? "null" : face);
                        }
                        row.setChat_ImgUrl(faces.toString());
                        row.setChat_IsTop((long) g.getIsTop());
                        keep(row);
                    }

                    @Override
                    protected void onFailure(Throwable error, int code) {
                        lookingUp.remove(id);
                    }
                });
    }

    /**
     * Clears the pending flag first so that a later refresh can look the id up again. The record
     * is inserted only when none with this id exists, so two answers for the same id don't create
     * duplicate rows.
     */
    private void keep(MainChatRecordsListBean row) {
        lookingUp.remove(row.getChat_Id());
        MainChatRecordsListBeanDao dao = DatabaseManager.getCache().getMainChatRecordsListBeanDao();
        if (dao.queryBuilder().where(MainChatRecordsListBeanDao.Properties.Chat_Id.eq(row.getChat_Id())).list().isEmpty()) {
            dao.insert(row);
        }
        // Refreshes the list only once the views are bound.
        if (binding != null) {
            refresh();
        }
    }

    /** Drops the local record of a chat (its pin state changed), so the next refresh rebuilds it. */
    public void removeChatRecords(String chatId) {
        // Deletes every record with this id through a query rather than through a loaded entity.
        DatabaseManager.getCache().getMainChatRecordsListBeanDao().queryBuilder()
                .where(MainChatRecordsListBeanDao.Properties.Chat_Id.eq(chatId)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        if (binding != null) {
            refresh();
        }
    }

    /** Deletes a chat (friend deleted, group left or dissolved): its SDK conversation and record. */
    public void deleteConversation2(String chatId) {
        // The second argument, true, also removes the conversation's stored messages.
        EMClient.getInstance().chatManager().deleteConversation(chatId, true);
        removeChatRecords(chatId);
    }
}
