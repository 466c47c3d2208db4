package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hll.android.utils.StringUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.MainChatRecordsListBeanDao;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.ChatSearchAltBinding;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.activity.ScanActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.base.widget.NotificationBadge;
import com.obdenix.uubaoku.module.chat.adapter.MainChatRecordsAdapter;
import com.obdenix.uubaoku.module.chat.model.ChatGroupDetailsBean;
import com.obdenix.uubaoku.module.chat.model.MainChatRecordsListBean;
import com.obdenix.uubaoku.module.chat.view.CustomPupxiala1;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.item.ActionItem;
import com.obdenix.uubaoku.module.newmain.model.FriendDataBean;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatServiceUserActivity extends BaseAppCompatActivity<ChatSearchAltBinding> implements OnRefreshListener {

    //Chat记录页面
    private List<MainChatRecordsListBean> chatRecords;
    private MainChatRecordsAdapter chatRecordsAdapter;

    protected List<EMConversation> conversations = new ArrayList<>();
    private EMMessageListener messageListener;
    private CustomPupxiala1 popupMenu;

    private RefreshHandler refreshHandler;

    /**
     * Static nested class holding the activity weakly, so a queued message never keeps a finished
     * activity alive. When the reference is cleared, the message is dropped.
     */
    private static class RefreshHandler extends Handler {
        private final WeakReference<ChatServiceUserActivity> activityRef;

        public RefreshHandler(ChatServiceUserActivity activity) {
            activityRef = new WeakReference<ChatServiceUserActivity>(activity);
        }

        public void handleMessage(android.os.Message msg) {
            System.out.println(msg);
            if (activityRef.get() == null) return;
            // Runs only for what == 2 and while the recycler view exists. The adapter is notified
            // before the stored records are reloaded and sorted.
            if (msg.what == 2 && activityRef.get().mBinding.chatRecyclerView != null) {

                activityRef.get().chatRecordsAdapter.notifyDataSetChanged();
                //刷新Chat
                activityRef.get().reloadChatRecords(null);
            }
        }
    }

    /**
     * refresh ui
     */
    private void sendRefreshMessage() {
        // Refresh requests are merged. While a message with what == 2 is still queued, further
        // calls add nothing, so a burst of incoming messages causes one reload. The null check
        // covers calls made before initData creates the handler.
        if (refreshHandler != null && !refreshHandler.hasMessages(2)) {
            refreshHandler.sendEmptyMessage(2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_serviceuser;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The message listener is only registered once the IM client has its context and options.
        if (EMClient.getInstance() != null && EMClient.getInstance().getContext() != null && EMClient.getInstance().getOptions() != null) {
            registerMessageListener();
        }
        // The handler is created on the thread running initData, and refresh messages are handled
        // on that thread's looper. Until this line runs, sendRefreshMessage does nothing.
        refreshHandler = new RefreshHandler(this);
        EaseConstant.setExtraUserUsernick(App.getInstance().getUserName());
        setupViews();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshConversations();
    }

    private void setupViews() {
        mBinding.searchTitleBar.editSearch.setHint("请输入搜索名称");
        mBinding.searchTitleBar.btnBack.setOnClickListener(v -> this.finish());
        mBinding.searchTitleBar.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the field has text.
                if (s.toString().length() > 0) {
                    mBinding.searchTitleBar.imgClearEdit.setVisibility(View.VISIBLE);
                } else {
                    mBinding.searchTitleBar.imgClearEdit.setVisibility(View.GONE);
                }
            }
        });
        mBinding.searchTitleBar.imgClearEdit.setOnClickListener(v -> mBinding.searchTitleBar.editSearch.setText(""));
        mBinding.searchTitleBar.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action. An empty field shows a toast;
                // otherwise only the keyboard is hidden.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(mBinding.searchTitleBar.editSearch.getText())) {
                        ToastUtils.showToast(App.getContext(), "请输入搜索内容");
                    } else {
                        closeKeyboard(mBinding.searchTitleBar.editSearch);
                    }
                    return true;
                }
                return false;
            }
        });

        mBinding.searchTitleBar.imgChatAddJia.setOnClickListener(v -> {
            popupMenu = new CustomPupxiala1(ChatServiceUserActivity.this);
            popupMenu.setItemClickListener(new CustomPupxiala1.ItemClickListener() {
                @Override
                public void onItemClick(ActionItem item, int position) {
                    // Popup positions 0, 2 and 3 have actions. Position 2 opens the scanner only
                    // when isOpenCamera returns true. Every other position does nothing.
                    switch (position) {
                        case 0: {
                            Intent intent = new Intent(ChatServiceUserActivity.this, AddOrSelectFriendActivity.class);
                            startActivity(intent);
                            break;
                        }
                        case 2:
                            if (isOpenCamera()) {
                                Intent intent = new Intent(ChatServiceUserActivity.this, ScanActivity.class);
                                startActivity(intent);
                            }
                            break;
                        case 3:
                            showClearUnreadDialog();
                            break;
                        default:
                            break;
                    }
                }
            });
            popupMenu.showAtAnchor(mBinding.searchTitleBar.imgChatAddJia);
        });
        chatRecords = new ArrayList<>();
        mBinding.smartRefresh.setOnRefreshListener(this);
        mBinding.smartRefresh.setEnableLoadMore(false);
        // First fill from stored records of types 6 and 7, shown before any network update. If an
        // exception is thrown, the list keeps whatever was added before it.
        try {
            MainChatRecordsListBeanDao mChatRecordsListBeanDao = DatabaseManager.getCache().getMainChatRecordsListBeanDao();
            chatRecords.clear();
            List<MainChatRecordsListBean> mChatRecordsListBeanList = mChatRecordsListBeanDao.queryBuilder()
                    .where(MainChatRecordsListBeanDao.Properties.Chat_Type.eq(6))
                    .list();
            chatRecords.addAll(mChatRecordsListBeanList);

            List<MainChatRecordsListBean> mChatRecordsListBeanList3 = mChatRecordsListBeanDao.queryBuilder()
                    .where(MainChatRecordsListBeanDao.Properties.Chat_Type.eq(7))
                    .list();
            chatRecords.addAll(mChatRecordsListBeanList3);
        } catch (Exception e) {
        }
        LogUtil.logVerbose("mChatRecordsListBeanList数据量：" + chatRecords.size());
        mBinding.chatRecyclerView.setHasFixedSize(true);
        mBinding.chatRecyclerView.setNestedScrollingEnabled(false);
        mBinding.chatRecyclerView.setFocusable(false);
        chatRecordsAdapter = new MainChatRecordsAdapter(this, chatRecords);
        mBinding.chatRecyclerView.setAdapter(chatRecordsAdapter);
        //置顶、删除
        chatRecordsAdapter.setOnSwipeButtonClickListener(new MainChatRecordsAdapter.OnSwipeButtonClickListener() {
            @Override
            public void onSwipeButtonClick(View view, int position, int which) {
                // which == 0 toggles pinning and passes the current IsTop value as text; any other
                // value deletes the conversation.
                if (which == 0) {
                    //置顶
                    setZhidingYorN(chatRecords.get(position).getChat_Type(),
                            chatRecords.get(position).getChat_Id(),
                            chatRecords.get(position).getChat_IsTop() + "");
                } else {
                    //删除
                    deleteConversation(chatRecords.get(position).getChat_Id());
                }
            }
        });
        chatRecordsAdapter.notifyDataSetChanged();

        // Runs after the adapter is set, because refreshConversations and the reload it triggers
        // change chatRecords and notify this adapter.
        refreshConversations();
    }

    private void showClearUnreadDialog() {
        WarnPopup pop = new WarnPopup(this, "温馨提示", "确定清除所有未读？");
        pop.cancelView.setText("取消");
        pop.confirmView.setText("确定");
        pop.confirmView.setTextColor(Color.parseColor("#000000"));
        pop.confirmView.setBackgroundResource(R.drawable.shape_yellow1_5);
        pop.windowLayout.setBackgroundColor(Color.parseColor("#46000000"));
        pop.dividerView.setVisibility(View.GONE);
        pop.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                pop.dismiss();
            }

            @Override
            public void onCancel() {
                pop.dismiss();
                // Marking all as read happens in onCancel; onConfirm only closes the popup. The
                // loop holds the conversations list's own lock while it walks the list.
                synchronized (conversations) {
                    for (int i = 0; i < conversations.size(); i++) {
                        conversations.get(i).markAllMessagesAsRead();
                    }
                }
                // The refresh writes the new unread counts into the stored records.
                refreshConversations();
            }
        });

    }

    /**
     * 监听消息
     */
    protected void registerMessageListener() {
        messageListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                // Received messages are imported into the IM client first, so the conversation
                // list read by refreshConversations includes them. The SDK calls this on its own
                // thread, so the refresh that rewrites the shown list runs on the main thread.
                EMClient.getInstance().chatManager().importMessages(messages);
                runOnUiThread(() -> refreshConversations());
                for (EMMessage message : messages) {
                    // The notifier runs only when no EaseUI activity is in the foreground.
                    if (!EaseUI.getInstance().hasForegroundActivies()) {
                        EaseUI.getInstance().getNotifier().onNewMsg(message);
                        // On Xiaomi devices the badge count is set to the sum of the two AppConfig
                        // unread counters.
                        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                            NotificationBadge.applyMessageCount(EaseUI.getInstance().getNotifier().notification,
                                    AppConfig.mChatUnReadNum + AppConfig.mChatUnReadNum_tongzhi);
                        }
                    }
                }
            }

            public void onCmdMessageReceived(List<EMMessage> list) {

            }

            public void onMessageRead(List<EMMessage> list) {

            }

            public void onMessageDelivered(List<EMMessage> list) {

            }

            public void onMessageRecalled(List<EMMessage> list) {

            }

            public void onMessageChanged(EMMessage message, Object change) {
            }
        };

        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * Rebuilds the list from stored records of types 6 and 7. Pinned records (IsTop == 1) come
     * first, in the order they were read. The rest follow, newest first. A null dao means the
     * shared cache dao is used.
     */
    protected void reloadChatRecords(MainChatRecordsListBeanDao mChatRecordsListBeanDao) {
        if (mChatRecordsListBeanDao == null) {
            mChatRecordsListBeanDao = DatabaseManager.getCache().getMainChatRecordsListBeanDao();
        }
        chatRecords.clear();
        List<MainChatRecordsListBean> list = mChatRecordsListBeanDao.queryBuilder()
                .where(MainChatRecordsListBeanDao.Properties.Chat_Type.eq(6))
                .list();
        chatRecords.addAll(list);
        List<MainChatRecordsListBean> mChatRecordsListBeanList = mChatRecordsListBeanDao.queryBuilder()
                .where(MainChatRecordsListBeanDao.Properties.Chat_Type.eq(7))
                .list();
        chatRecords.addAll(mChatRecordsListBeanList);

        List<Pair<Long, MainChatRecordsListBean>> sortList = new ArrayList<>();
        List<Pair<Long, MainChatRecordsListBean>> sortList1 = new ArrayList<>();
        for (int j = 0; j < chatRecords.size(); j++) {
            if (chatRecords.get(j).getChat_IsTop() == 1) {
                sortList1.add(new Pair<>(chatRecords.get(j).getChat_Time(), chatRecords.get(j)));
            } else {
                sortList.add(new Pair<>(chatRecords.get(j).getChat_Time(), chatRecords.get(j)));
            }
        }
        // Only the unpinned part is passed to sortByTime.
        try {
            sortByTime(sortList);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        List<MainChatRecordsListBean> sortList2 = new ArrayList<>();
        for (Pair<Long, MainChatRecordsListBean> mLongMainChatRecordsListBeanPair : sortList1) {
            sortList2.add(mLongMainChatRecordsListBeanPair.second);
        }
        for (Pair<Long, MainChatRecordsListBean> mLongMainChatRecordsListBeanPair : sortList) {
            sortList2.add(mLongMainChatRecordsListBeanPair.second);
        }

        chatRecords.clear();
        chatRecords.addAll(sortList2);
        LogUtil.logVerbose("mChatRecordsListBeanList数据量2：" + chatRecords.size());
        chatRecordsAdapter.notifyDataSetChanged();
        if (chatRecords != null && chatRecords.size() > 0) {
            mBinding.chatRecyclerView.setVisibility(View.VISIBLE);
            mBinding.noMessageText.setVisibility(View.GONE);
            // The service unread total is reset and summed again from the current records.
            // Example: unread counts 2, 0 and 5 give 7.
            AppConfig.mChatUnReadNum_service = 0;
            for (int i = 0; i < chatRecords.size(); i++) {
                AppConfig.mChatUnReadNum_service += chatRecords.get(i).getChat_UnreadMsgCount();
            }
        } else {
            mBinding.chatRecyclerView.setVisibility(View.GONE);
            mBinding.noMessageText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sorts in descending order of the Long time in each pair, so a pair with 200 comes before one
     * with 100.
     */
    private void sortByTime(List<Pair<Long, MainChatRecordsListBean>> list) {
        // newest first
        Collections.sort(list, new Comparator() {
            public int compare(Object arg0, Object arg1) {
                @SuppressWarnings("unchecked")
                Pair<Long, MainChatRecordsListBean> obj0 = (Pair<Long, MainChatRecordsListBean>) arg0;
                @SuppressWarnings("unchecked")
                Pair<Long, MainChatRecordsListBean> obj1 = (Pair<Long, MainChatRecordsListBean>) arg1;
                return compareByTime(obj0, obj1);
            }

            public int compareByTime(Pair<Long, MainChatRecordsListBean> obj0, Pair<Long, MainChatRecordsListBean> obj1) {
                // Equality goes through equals because the times are boxed Longs. Comparing them
                // with == would test object identity, not value.
                if (obj0.first.equals(obj1.first)) {
                    return 0;
                } else {
                    if (obj1.first > obj0.first) {
                        return 1;
                    }
                    return -1;
                }
            }

        });
    }

    /**
     * Syncs stored records with the IM conversations. A conversation that already has a stored
     * record gets its time, unread count and digest updated. One with no record triggers a network
     * fetch that creates the record later. The list is refilled with types 6 and 7 right away, and
     * the sorted view follows through the handler.
     */
    private void refreshConversations() {
        MainChatRecordsListBeanDao chatRecordsListBeanDao = DatabaseManager.getCache().getMainChatRecordsListBeanDao();
        conversations.clear();
        conversations.addAll(getSortedConversations());
        for (int i = 0; i < conversations.size(); i++) {
            EMConversation conversation = conversations.get(i);
            List<MainChatRecordsListBean> list = chatRecordsListBeanDao.queryBuilder()
                    .where(MainChatRecordsListBeanDao.Properties.Chat_Id.eq(conversation.conversationId()))
                    .list();
            if (list != null && list.size() > 0) {
                // Only the first stored record for a conversation id gets the fresh time, unread
                // count and last-message digest. Later matches for the same id take the other
                // branch.
                for (int j = 0; j < list.size(); j++) {
                    if (j == 0) {
                        MainChatRecordsListBean mChatRecordsListBean = list.get(0);
                        mChatRecordsListBean.setChat_Time(conversation.getLastMessage().getMsgTime());
                        mChatRecordsListBean.setChat_UnreadMsgCount((long) conversation.getUnreadMsgCount());
                        mChatRecordsListBean.setChat_LastMessage(EaseCommonUtils.getMessageDigest(conversation.getLastMessage(),
                                ChatServiceUserActivity.this));
                        chatRecordsListBeanDao.update(mChatRecordsListBean);
                    } else {
                        //自动去重
                        chatRecordsListBeanDao.delete(list.get(j));
                    }
                }
            } else {
                // The conversation type decides which lookup builds the new record. Single chats
                // go to saveFriendRecord; every other type is treated as a group.
                if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                    //单聊
                    saveFriendRecord(conversation, conversation.conversationId(), chatRecordsListBeanDao);
                } else {
                    //群聊
                    saveGroupRecord(conversation, conversation.conversationId(), chatRecordsListBeanDao);
                }
            }
        }

        chatRecords.clear();
        List<MainChatRecordsListBean> list = chatRecordsListBeanDao.queryBuilder()
                .where(MainChatRecordsListBeanDao.Properties.Chat_Type.eq(6))
                .list();
        chatRecords.addAll(list);
        List<MainChatRecordsListBean> mChatRecordsListBeanList = chatRecordsListBeanDao.queryBuilder()
                .where(MainChatRecordsListBeanDao.Properties.Chat_Type.eq(7))
                .list();
        chatRecords.addAll(mChatRecordsListBeanList);
        mBinding.smartRefresh.finishRefresh(500);
        sendRefreshMessage();
    }

    /**
     * 单聊刷新
     */
    private void saveFriendRecord(EMConversation conversation, String userId, MainChatRecordsListBeanDao mChatRecordsListBeanDao) {
        ServiceFactory.getPeiFuApi()
                .getFriendWithGroupInfo(App.getInstance().getCurrentUserId(), userId)
                .compose(RxTransformers.<ResponseModel<FriendDataBean>>ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<FriendDataBean>>(App.getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel<FriendDataBean> responseModel) {
                        String remark;
                        if (responseModel.getCodeStatus() == 1) {
                            // The user's remark takes priority over the nickname; the nickname is
                            // used when the remark is empty.
                            if (!StringUtils.isEmpty(responseModel.data.getUserRemark())) {
                                remark = responseModel.data.getUserRemark();
                            } else {
                                remark = responseModel.data.getNickName();
                            }
                            MainChatRecordsListBean mChatRecordsListBean = new MainChatRecordsListBean();
                            mChatRecordsListBean.setChat_Id(conversation.conversationId());
                            // Friend records are stored with type 0. That is outside the 6 and 7
                            // this screen lists, so the record is saved but not shown here.
                            mChatRecordsListBean.setChat_Type((long) 0);
                            mChatRecordsListBean.setChat_IsTop((long) responseModel.data.getIsTop());
                            mChatRecordsListBean.setChat_Time(conversation.getLastMessage().getMsgTime());
                            mChatRecordsListBean.setChat_UnreadMsgCount((long) conversation.getUnreadMsgCount());
                            mChatRecordsListBean.setChat_Name(remark);
                            mChatRecordsListBean.setChat_ImgUrl(responseModel.data.getFaceImg());
                            mChatRecordsListBean.setChat_LastMessage(EaseCommonUtils.getMessageDigest(conversation.getLastMessage(), ChatServiceUserActivity.this));
                            List<MainChatRecordsListBean> mChatRecordsListBeanList = mChatRecordsListBeanDao.queryBuilder()
                                    .where(MainChatRecordsListBeanDao.Properties.Chat_Id.eq(conversation.conversationId()))
                                    .list();
                            // The id is queried again when the response arrives.
                            // refreshConversations may have run again in the meantime and started
                            // a second fetch for the same id, so this check keeps the record from
                            // being inserted twice.
                            if (mChatRecordsListBeanList == null || mChatRecordsListBeanList.size() == 0) {
                                mChatRecordsListBeanDao.insert(mChatRecordsListBean);
                            }
                            chatRecords.clear();
                            chatRecords.addAll(mChatRecordsListBeanDao.loadAll());
                            reloadChatRecords(mChatRecordsListBeanDao);
                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }
                    }
                });
    }

    /**
     * 群组刷新
     */
    private void saveGroupRecord(EMConversation conversation, String userId, final MainChatRecordsListBeanDao mChatRecordsListBeanDao) {
        ServiceFactory.getPeiFuApi().GetGroupDetails("", userId).compose(RxTransformers.<ResponseModel<ChatGroupDetailsBean>>ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<ChatGroupDetailsBean>>(App.getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel<ChatGroupDetailsBean> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            String mImageUrlList = "";
                            // Builds a comma-separated list of up to four member face URLs. A
                            // missing face becomes the text "null", so positions still line up.
                            // Example: faces "a.png", "", "c.png" give "a.png,null,c.png" after
                            // the trailing comma is cut.
                            if(responseModel.data.getUserList().size()>4){
                                String[] mGroupImageStringList = new String[4];
                                for (int i = 0; i < 4; i++) {
                                    mGroupImageStringList[i] = responseModel.data.getUserList().get(i).getFaceImg();
                                    if (TextUtils.isEmpty(responseModel.data.getUserList().get(i).getFaceImg())) {
                                        mImageUrlList = mImageUrlList + "null,";
                                    } else {
                                        mImageUrlList = mImageUrlList + responseModel.data.getUserList().get(i).getFaceImg() + ",";
                                    }

                                }
                                mImageUrlList = mImageUrlList.substring(0, mImageUrlList.length() - 1);
                            }else {
                                String[] mGroupImageStringList = new String[responseModel.data.getUserList().size()];
                                for (int i = 0; i < responseModel.data.getUserList().size(); i++) {
                                    mGroupImageStringList[i] = responseModel.data.getUserList().get(i).getFaceImg();
                                    if (TextUtils.isEmpty(responseModel.data.getUserList().get(i).getFaceImg())) {
                                        mImageUrlList = mImageUrlList + "null,";
                                    } else {
                                        mImageUrlList = mImageUrlList + responseModel.data.getUserList().get(i).getFaceImg() + ",";
                                    }

                                }
                                mImageUrlList = mImageUrlList.substring(0, mImageUrlList.length() - 1);
                            }

                            MainChatRecordsListBean mChatRecordsListBean = new MainChatRecordsListBean();
                            mChatRecordsListBean.setChat_Id(conversation.conversationId());
                            mChatRecordsListBean.setChat_Name(responseModel.data.getGroupName());
                            // Record type mapping. A nest group gives 2 for the owner and 3
                            // otherwise. Group type 0 gives 1. Group type 2 gives 7 for role 1 or
                            // the owner, else 4. Group type 3 gives 6 for role 1 or the owner,
                            // else 5. Any other group type leaves the type unset. Only 6 and 7
                            // show on this screen.
                            if (responseModel.data.isNest()) {
                                mChatRecordsListBean.setChat_Type((long) (responseModel.data.isOwner() ? 2 : 3));
                            } else {
                                if (responseModel.data.getChatGroupType() == 0) {
                                    mChatRecordsListBean.setChat_Type((long) 1);
                                } else if (responseModel.data.getChatGroupType() == 2) {
                                    if (responseModel.data.getMyUserRole() == 1 || responseModel.data.isOwner()) {
                                        mChatRecordsListBean.setChat_Type((long) 7);
                                    } else {
                                        mChatRecordsListBean.setChat_Type((long) 4);
                                    }
                                } else if (responseModel.data.getChatGroupType() == 3) {
                                    if (responseModel.data.getMyUserRole() == 1 || responseModel.data.isOwner()) {
                                        mChatRecordsListBean.setChat_Type((long) 6);
                                        // For type 6 the group name is replaced by the nickname of
                                        // the last listed member with role 0 who is not the owner.
                                        // If no member matches, the name stays empty.
                                        String ownerName = "";
                                        for (int i = 0; i < responseModel.data.getUserList().size(); i++) {
                                            if (responseModel.data.getUserList().get(i).getUserRole() == 0 && !responseModel.data.getUserList().get(i).isIsOwner()) {
                                                ownerName = responseModel.data.getUserList().get(i).getNickName();
                                            }
                                        }
                                        mChatRecordsListBean.setChat_Name(ownerName);
                                    } else {
                                        mChatRecordsListBean.setChat_Type((long) 5);
                                    }
                                }
                            }
                            mChatRecordsListBean.setChat_IsTop((long) responseModel.data.getIsTop());
                            mChatRecordsListBean.setChat_Time(conversation.getLastMessage().getMsgTime());
                            mChatRecordsListBean.setChat_UnreadMsgCount((long) conversation.getUnreadMsgCount());
                            mChatRecordsListBean.setChat_ImgUrl(mImageUrlList);
                            mChatRecordsListBean.setChat_LastMessage(EaseCommonUtils.getMessageDigest(conversation.getLastMessage(), ChatServiceUserActivity.this));
                            List<MainChatRecordsListBean> mChatRecordsListBeanList = mChatRecordsListBeanDao.queryBuilder()
                                    .where(MainChatRecordsListBeanDao.Properties.Chat_Id.eq(conversation.conversationId()))
                                    .list();
                            // Same check as for friends: the record is inserted only when no
                            // record with this conversation id exists by the time the response
                            // arrives.
                            if (mChatRecordsListBeanList == null || mChatRecordsListBeanList.size() == 0) {
                                mChatRecordsListBeanDao.insert(mChatRecordsListBean);
                            }
                            chatRecords.clear();
                            chatRecords.addAll(mChatRecordsListBeanDao.loadAll());
                            reloadChatRecords(mChatRecordsListBeanDao);
                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MultiHolder event) {
        // Event code 14 carries the id of a chat record to drop from storage. The text is passed
        // on as that id.
        if (event.getCode() == 14) {
            removeChatRecords(event.getText());
        }
    }

    /**
     * An empty id returns at once. Otherwise every stored record with that id is handled, then the
     * list is rebuilt through refreshConversations.
     */
    public void removeChatRecords(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        MainChatRecordsListBeanDao mChatRecordsListBeanDao = DatabaseManager.getCache().getMainChatRecordsListBeanDao();
        List<MainChatRecordsListBean> mChatRecordsListBeanList = mChatRecordsListBeanDao.queryBuilder()
                .where(MainChatRecordsListBeanDao.Properties.Chat_Id.eq(groupId))
                .list();
        if (mChatRecordsListBeanList != null && mChatRecordsListBeanList.size() > 0) {
            for (int j = 0; j < mChatRecordsListBeanList.size(); j++) {
                //自动去重
                mChatRecordsListBeanDao.delete(mChatRecordsListBeanList.get(j));
            }
        }
        refreshConversations();
    }

    /**
     * 删除会话
     */
    public void deleteConversation(String group) {
        // An empty id returns before anything is removed.
        if (TextUtils.isEmpty(group)) {
            return;
        }
        // Removes the IM conversation first, then the stored records with this id, then the
        // matching rows in the on-screen list.
        EMClient.getInstance().chatManager().deleteConversation(group, false);
        MainChatRecordsListBeanDao chatRecordsListBeanDao = DatabaseManager.getCache().getMainChatRecordsListBeanDao();
        List<MainChatRecordsListBean> list = chatRecordsListBeanDao.queryBuilder()
                .where(MainChatRecordsListBeanDao.Properties.Chat_Id.eq(group))
                .list();
        if (list != null && list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                //自动去重
                chatRecordsListBeanDao.delete(list.get(j));
            }
        }
        // Each matching row is removed and its position notified, then a refresh is queued. The
        // queued reload rebuilds the whole list from storage anyway.
        for (int i = 0; i < chatRecords.size(); i++) {
            if (group.equals(chatRecords.get(i).getChat_Id())) {
                chatRecords.remove(i);
                chatRecordsAdapter.notifyItemRemoved(i);
                sendRefreshMessage();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the message listener so it no longer calls into this activity after
        // destruction.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }
}
