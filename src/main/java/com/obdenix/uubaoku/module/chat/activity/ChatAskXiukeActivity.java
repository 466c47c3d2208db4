/*
 * Lists the locally cached chat records of types 5 and 4, keeps them in step with the IM SDK's
 * conversations, and lets the user pin or delete a row by swiping. syncConversations updates or
 * creates cached rows from each conversation and fetches names and avatars from the server for
 * unknown ones. refreshChatList then reorders the rows, pinned first and the rest newest first,
 * and sums their unread counts. Incoming messages, pull-to-refresh, EventBus code 14 and row
 * deletion all lead back into these two methods. chatRecords is the adapter's backing list and is
 * cleared and refilled in place rather than replaced.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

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
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.databinding.ChatSearchBinding;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.widget.NotificationBadge;
import com.obdenix.uubaoku.module.chat.adapter.MainChatRecordsAdapter;
import com.obdenix.uubaoku.module.chat.model.ChatGroupDetailsBean;
import com.obdenix.uubaoku.module.chat.model.MainChatRecordsListBean;
import com.obdenix.uubaoku.module.group.model.AppConfig;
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
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * @description: 问秀客列表
 */
public class ChatAskXiukeActivity extends BaseAppCompatActivity<ChatSearchBinding> implements OnRefreshListener {

    private MainChatRecordsAdapter adapter;
    /**
     * Coalesces list redraws: a what value of 2 makes it run refreshChatList on the looper that
     * created it.
     */
    private ChatAskXiukeActivity.ActivityHandler handler;

    /**
     * Sends message 2 only if none is already queued, so a burst of syncs causes one redraw. The
     * null check covers a sync that runs before initData creates the handler, because the message
     * listener is registered first.
     */
    private void scheduleRefresh() {
        if (handler != null && !handler.hasMessages(2)) {
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_askxiuke;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The SDK listener is registered only when the client reports a context and options.
        if (EMClient.getInstance() != null && EMClient.getInstance().getContext() != null && EMClient.getInstance().getOptions() != null)
            registerMessageListener();
        handler = new ChatAskXiukeActivity.ActivityHandler(this);
        EaseConstant.setExtraUserUsernick(App.getInstance().getUserName());
        initPageViews();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh just re-runs the sync, which closes the indicator itself through
        // finishRefresh.
        syncConversations();
    }

    private void initPageViews() {
        //搜索输入栏目
        binding.searchTitleBar.editSearch.setHint("请输入商家名称");

        //返回
        binding.searchTitleBar.btnBack.setOnClickListener(view -> finish());

        //输入框设置
        binding.searchTitleBar.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    binding.searchTitleBar.imgClearEdit.setVisibility(View.VISIBLE);
                } else {
                    binding.searchTitleBar.imgClearEdit.setVisibility(View.GONE);
                }
            }
        });

        //清除按钮
        binding.searchTitleBar.imgClearEdit.setOnClickListener(view -> binding.searchTitleBar.editSearch.setText(""));
        //确定按钮
        binding.searchTitleBar.tetRightTopOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box shows a prompt toast; otherwise only the soft keyboard is hidden.
                if (TextUtils.isEmpty(binding.searchTitleBar.editSearch.getText())) {
                    ToastUtils.showToast(App.getContext(), "请输入搜索内容");
                } else {
                    closeKeyboard(binding.searchTitleBar.editSearch);
                }
            }
        });


        //下拉刷新 刷新监听
        chatRecords = new ArrayList<>();
        binding.smartRefresh.setOnRefreshListener(this);
        // Only pull-down refresh is offered; there is no paging.
        binding.smartRefresh.setEnableLoadMore(false);

        //获取数据库里类型为5和4的记录
        try {
            MainChatRecordsListBeanDao beanDao = DatabaseManager.getCache().getMainChatRecordsListBeanDao();
            chatRecords.clear();
            //获取类型为5的数据
            QueryBuilder<MainChatRecordsListBean> queryBuilder = beanDao.queryBuilder();
            WhereCondition condition1 = MainChatRecordsListBeanDao.Properties.Chat_Type.eq(Integer.valueOf(5));
            List<MainChatRecordsListBean> mChatRecordsListBeanList1 = queryBuilder
                    .where(condition1).list();
            chatRecords.addAll(mChatRecordsListBeanList1);

            //获取类型为4的数据
            QueryBuilder<MainChatRecordsListBean> queryBuilder1 = beanDao.queryBuilder();
            WhereCondition condition2 = MainChatRecordsListBeanDao.Properties.Chat_Type.eq(Integer.valueOf(4));
            List<MainChatRecordsListBean> mChatRecordsListBeanList2 = queryBuilder1
                    .where(condition2).list();
            chatRecords.addAll(mChatRecordsListBeanList2);
        } catch (Exception e) {
        }
        // Logs the number of cached rows found at startup.
        LogUtil.logVerbose("mChatRecordsListBeanList数据量：" + chatRecords.size());

        //恢复列表
        binding.chatRecyclerView.setHasFixedSize(true);
        binding.chatRecyclerView.setNestedScrollingEnabled(false);
        binding.chatRecyclerView.setFocusable(false);
        adapter = new MainChatRecordsAdapter(context, chatRecords);
        binding.chatRecyclerView.setAdapter(adapter);
        //设置新增按钮的点击回调
        adapter.setOnSwipeButtonClickListener(new MainChatRecordsAdapter.OnSwipeButtonClickListener() {
            // Type 0 toggles pinning through setZhidingYorN with the row's type, id and current
            // pin flag as text, for example "1"; any other type deletes the conversation.
            @Override
            public void onSwipeButtonClick(View view, int position, int type) {
                //type：0：置顶 type：1：删除
                //传递参数：chat_id  chat_isTop
                if (type == 0) {
                    setZhidingYorN(chatRecords.get(position).getChat_Type(), chatRecords.get(position).getChat_Id(), chatRecords.get(position).getChat_IsTop() + "");
                } else {
                    deleteConversation(chatRecords.get(position).getChat_Id());
                }
            }
        });

        adapter.notifyDataSetChanged();
        // The first sync runs right after the cached rows are shown, so stale times and unread
        // counts get corrected.
        syncConversations();
    }


    private List<MainChatRecordsListBean> chatRecords;
    private EMMessageListener messageListener;
    /**
     * Cleared and refilled from getSortedConversations on every sync, so no conversation is
     * processed twice in one pass.
     */
    protected List<EMConversation> conversations = new ArrayList();

    protected void registerMessageListener() {
        messageListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                //刷新ui
                EMClient.getInstance().chatManager().importMessages(messages);//先把初始好的加进去然后再刷新
                // Messages are imported before the sync so the new last message and unread counts
                // are seen by it. The SDK calls this on its own thread, so the sync that rewrites
                // the shown list runs on the main thread.
                runOnUiThread(() -> syncConversations());
                // A system notification is raised for each message only when no activity is in the
                // foreground. On Xiaomi devices the badge count is then set to
                // AppConfig.mChatUnReadNum plus AppConfig.mChatUnReadNum_tongzhi.
                for (EMMessage message : messages) {
                    if (!EaseUI.getInstance().hasForegroundActivies()) {
                        EaseUI.getInstance().getNotifier().onNewMsg(message);
                        //设置小米角标
                        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                            NotificationBadge.applyMessageCount(EaseUI.getInstance().getNotifier().notification, (AppConfig.mChatUnReadNum + AppConfig.mChatUnReadNum_tongzhi));
                        }
                    }
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {

            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {

            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
            }
        };

        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }


    /**
     * 跟新列表记录
     */
    protected void refreshChatList(MainChatRecordsListBeanDao beanDao) {
        try {
            if (beanDao == null) {
                beanDao = DatabaseManager.getCache().getMainChatRecordsListBeanDao();
            }

            chatRecords.clear();
            //获取类型为5的数据
            QueryBuilder<MainChatRecordsListBean> queryBuilder = beanDao.queryBuilder();
            WhereCondition condition1 = MainChatRecordsListBeanDao.Properties.Chat_Type.eq(Integer.valueOf(5));
            List<MainChatRecordsListBean> mChatRecordsListBeanList1 = queryBuilder
                    .where(condition1).list();
            chatRecords.addAll(mChatRecordsListBeanList1);

            //获取类型为4的数据
            QueryBuilder<MainChatRecordsListBean> queryBuilder1 = beanDao.queryBuilder();
            WhereCondition condition2 = MainChatRecordsListBeanDao.Properties.Chat_Type.eq(Integer.valueOf(4));
            List<MainChatRecordsListBean> mChatRecordsListBeanList2 = queryBuilder1
                    .where(condition2).list();
            chatRecords.addAll(mChatRecordsListBeanList2);

        } catch (Exception e) {
        }

        //分开置顶和非置顶
        List<Pair<Long, MainChatRecordsListBean>> nouZhidingIndexList = new ArrayList<>();
        List<Pair<Long, MainChatRecordsListBean>> zhidingIndexList = new ArrayList<>();
        for (int i = 0; i < chatRecords.size(); i++) {
            if (chatRecords.get(i).getChat_IsTop() == 1) {
                //置顶的
                zhidingIndexList.add(new Pair<>(chatRecords.get(i).getChat_Time(), chatRecords.get(i)));
            } else {
                //非置顶的
                nouZhidingIndexList.add(new Pair<>(chatRecords.get(i).getChat_Time(), chatRecords.get(i)));
            }
        }
        //非置顶的按最新时间降序
        try {
            // Only non-pinned rows are sorted; pinned rows keep query order, so pinned type 5 rows
            // stay ahead of pinned type 4 rows.
            sortByTime(nouZhidingIndexList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //最终的List集合
        List<MainChatRecordsListBean> sumList = new ArrayList<>();
        for (Pair<Long, MainChatRecordsListBean> stringPair : zhidingIndexList) {
            sumList.add(stringPair.second);
        }

        for (Pair<Long, MainChatRecordsListBean> stringPair : nouZhidingIndexList) {
            sumList.add(stringPair.second);
        }

        // Refilled in place so the adapter and the swipe callback, which both index chatRecords by
        // position, see the new order.
        chatRecords.clear();
        chatRecords.addAll(sumList);
        LogUtil.logVerbose("mChatRecordsListBeanList数据量2：" + chatRecords.size());
        adapter.notifyDataSetChanged();

        if (chatRecords != null && chatRecords.size() > 0) {
            binding.chatRecyclerView.setVisibility(View.VISIBLE);
            binding.noMessageText.setVisibility(View.GONE);

            // Recomputed from scratch: two rows with 3 and 4 unread set mChatUnReadNum_askxiuke to
            // 7. It is only reset here when the list has rows.
            AppConfig.mChatUnReadNum_askxiuke = 0L;
            //计算未读
            for (int i = 0; i < chatRecords.size(); i++) {
                AppConfig.mChatUnReadNum_askxiuke = AppConfig.mChatUnReadNum_askxiuke + chatRecords.get(i).getChat_UnreadMsgCount();
            }
        } else {
            binding.chatRecyclerView.setVisibility(View.GONE);
            binding.noMessageText.setVisibility(View.VISIBLE);
        }
    }

    //排序算法
    private void sortByTime(List<Pair<Long, MainChatRecordsListBean>> indexList) {
        // Sorts in place, newest first; Collections.sort is stable, so rows with equal times keep
        // their query order.
        Collections.sort(indexList, new Comparator<Pair<Long, MainChatRecordsListBean>>() {
            public int compare(Pair<Long, MainChatRecordsListBean> o1, Pair<Long, MainChatRecordsListBean> o2) {
                return compareByTime(o1, o2);
            }
        });
    }

    private int compareByTime(Pair<Long, MainChatRecordsListBean> o1, Pair<Long, MainChatRecordsListBean> o2) {
        // Returns 0 for equal times, 1 when o2 is newer so o1 moves after it, otherwise -1. Times
        // 100 and 300 compare to 1, which puts 300 first. A null time throws here, and the caller
        // catches it.
        if (o1.first.equals(o2.first)) {
            return 0;
        } else {
            return o2.first > o1.first ? 1 : -1;
        }
    }

    /**
     * 刷新聊天列表
     */
    private void syncConversations() {
        // Walks each SDK conversation and matches it to cached rows by Chat_Id. A cached row is
        // refreshed from the conversation's last message. A missing row is created only after a
        // server lookup, which completes later on the main thread. Any exception skips the
        // remaining steps, including the reload and the finish of the refresh indicator.
        try {
            MainChatRecordsListBeanDao beanDao = DatabaseManager.getCache().getMainChatRecordsListBeanDao();
            conversations.clear();
            conversations.addAll(getSortedConversations());
            for (int i = 0; i < conversations.size(); i++) {
                EMConversation conversation = conversations.get(i);

                //查询数据库是否有这条聊天记录
                QueryBuilder<MainChatRecordsListBean> queryBuilder = beanDao.queryBuilder();
                WhereCondition condition = MainChatRecordsListBeanDao.Properties.Chat_Id.eq((Object) conversation.conversationId());
                List<MainChatRecordsListBean> mChatRecordsListBeanList = queryBuilder
                        .where(condition).list();
                // The first matching row gets the last message's time, unread count and digest,
                // and further rows with the same id are deleted, leaving one row per conversation.
                // With no row, Chat conversations go to fetchFriendChat and all others to
                // fetchGroupChat. Those inserts are asynchronous, so the reload below does not
                // include them yet.
                if (mChatRecordsListBeanList != null && mChatRecordsListBeanList.size() > 0) {
                    for (int j = 0; j < mChatRecordsListBeanList.size(); j++) {
                        if (j == 0) {
                            //存在，更新
                            MainChatRecordsListBean mChatRecordsListBean = mChatRecordsListBeanList.get(0);
                            mChatRecordsListBean.setChat_Time(conversation.getLastMessage().getMsgTime());
                            mChatRecordsListBean.setChat_UnreadMsgCount((long) conversation.getUnreadMsgCount());
                            mChatRecordsListBean.setChat_LastMessage(EaseCommonUtils.getMessageDigest(conversation.getLastMessage(), this));
                            beanDao.update(mChatRecordsListBean);
                        } else {
                            //删除掉这个用户或者群多余的记录
                            beanDao.delete(mChatRecordsListBeanList.get(j));
                        }
                    }
                } else {
                    //不存在，添加
                    if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                        //添加好友id
                        String chat_id = conversation.conversationId();
                        //拿到单聊的好友信息
                        fetchFriendChat(conversation, chat_id, beanDao);
                    } else {
                        //添加群id
                        String chat_id = conversation.conversationId();
                        //拿到群聊的群信息
                        fetchGroupChat(conversation, chat_id, beanDao);
                    }
                }
            }

            //重新获取一下所有聊天记录
            chatRecords.clear();
            //获取类型为5的数据
            QueryBuilder<MainChatRecordsListBean> queryBuilder = beanDao.queryBuilder();
            // The list is rebuilt from the database after the updates, but it is reordered and
            // redrawn only when the handler runs refreshChatList.
            WhereCondition condition1 = MainChatRecordsListBeanDao.Properties.Chat_Type.eq(Integer.valueOf(5));
            List<MainChatRecordsListBean> mChatRecordsListBeanList1 = queryBuilder
                    .where(condition1).list();
            chatRecords.addAll(mChatRecordsListBeanList1);

            //获取类型为4的数据
            QueryBuilder<MainChatRecordsListBean> queryBuilder1 = beanDao.queryBuilder();
            WhereCondition condition2 = MainChatRecordsListBeanDao.Properties.Chat_Type.eq(Integer.valueOf(4));
            List<MainChatRecordsListBean> mChatRecordsListBeanList2 = queryBuilder1
                    .where(condition2).list();
            chatRecords.addAll(mChatRecordsListBeanList2);

            // Stops the pull-to-refresh indicator after a 500 ms delay, then queues one redraw.
            binding.smartRefresh.finishRefresh(500);
            scheduleRefresh();
        } catch (Exception e) {

        }
    }

    /**
     * 用户信息获取
     */
    private void fetchFriendChat(EMConversation item, String chat_id, MainChatRecordsListBeanDao beanDao) {
        //拿到单聊的好友信息
        ServiceFactory.getPeiFuApi().getFriendWithGroupInfo(App.getInstance().getCurrentUserId(), chat_id).compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel>(App.getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel o) {
                        handleFriendResponse(o);
                    }

                    protected void handleFriendResponse(ResponseModel<FriendDataBean> o) {
                        // Code status 1 means success; otherwise the server's message is shown as
                        // a toast and nothing is stored. The display name prefers the user's
                        // remark and falls back to the nickname when the remark is empty.
                        if (o.getCodeStatus() == 1) {
                            String friendName = "";
                            if (!StringUtils.isEmpty((CharSequence) o.data.getUserRemark())) {
                                friendName = o.data.getUserRemark();
                            } else {
                                friendName = o.data.getNickName();
                            }
                            //存到本地
                            MainChatRecordsListBean mChatRecordsListBean = new MainChatRecordsListBean();
                            // Friend rows are stored with type 0 and the server's pin flag; time,
                            // unread count and digest come from the conversation's last message.
                            mChatRecordsListBean.setChat_Id(item.conversationId());//好友ID
                            mChatRecordsListBean.setChat_Type((long) 0);//好友聊天
                            mChatRecordsListBean.setChat_IsTop((long) o.data.getIsTop());//是否置顶
                            mChatRecordsListBean.setChat_Time(item.getLastMessage().getMsgTime());//聊天时间
                            mChatRecordsListBean.setChat_UnreadMsgCount((long) item.getUnreadMsgCount());//未读数量
                            mChatRecordsListBean.setChat_Name(friendName);//好友名称
                            mChatRecordsListBean.setChat_ImgUrl(o.data.getFaceImg());//好友头像
                            mChatRecordsListBean.setChat_LastMessage(EaseCommonUtils.getMessageDigest(item.getLastMessage(), ChatAskXiukeActivity.this));//最后一条消息
                            //判断是否存储在数据库
                            QueryBuilder<MainChatRecordsListBean> queryBuilder = beanDao.queryBuilder();
                            // Checked again after the response arrives so an existing row is not
                            // duplicated; in that case the newly built bean is simply dropped.
                            WhereCondition condition_GroupId = MainChatRecordsListBeanDao.Properties.Chat_Id.eq((Object) item.conversationId());
                            List<MainChatRecordsListBean> list = queryBuilder
                                    .where(condition_GroupId).list();
                            //数据库没有数据，就保存这条消息
                            if (list == null || list.size() == 0) {
                                beanDao.insert(mChatRecordsListBean);
                            }

                            // loadAll fills the list with every cached row, but refreshChatList
                            // clears it at once and reloads only types 5 and 4.
                            chatRecords.clear();
                            chatRecords.addAll(beanDao.loadAll());
                            refreshChatList(beanDao);
                        } else {
                            ToastUtils.showToast(App.getContext(), o.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取群信息
     */
    private void fetchGroupChat(EMConversation item, String chat_id, MainChatRecordsListBeanDao beanDao) {
        //拿到群聊的群信息
        ServiceFactory.getPeiFuApi().GetGroupDetails("", chat_id).compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<ChatGroupDetailsBean>>(App.getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel<ChatGroupDetailsBean> o) {
                        handleGroupResponse(o);
                    }

                    protected void handleGroupResponse(ResponseModel<ChatGroupDetailsBean> o) {
                        if (o.getCodeStatus() == 1) {
                            //获取群头像
                            String groupPortraitUrl = "";
                            // The avatar string joins at most four members' face images with
                            // commas and writes "null" for an empty one. Members A, empty, C, D
                            // and E give "A,null,C,D"; the trailing comma is cut off.
                            if (o.data.getUserList().size() > 4) {
                                //创建一个大小为4的数组
                                String[] strCategories = new String[4];
                                for (int i = 0; i < 4; i++) {
                                    strCategories[i] = o.data.getUserList().get(i).getFaceImg();
                                    if (TextUtils.isEmpty(o.data.getUserList().get(i).getFaceImg())) {
                                        groupPortraitUrl = groupPortraitUrl + "null" + ",";
                                    } else {
                                        groupPortraitUrl = groupPortraitUrl + o.data.getUserList().get(i).getFaceImg() + ",";
                                    }
                                }

                                groupPortraitUrl = groupPortraitUrl.substring(0, groupPortraitUrl.length() - 1);
                            } else {
                                //创建一个大小为userList.size()的数组
                                String[] strCategories = new String[o.data.getUserList().size()];
                                for (int i = 0; i < o.data.getUserList().size(); i++) {
                                    strCategories[i] = o.data.getUserList().get(i).getFaceImg();
                                    if (TextUtils.isEmpty(o.data.getUserList().get(i).getFaceImg())) {
                                        groupPortraitUrl = groupPortraitUrl + "null" + ",";
                                    } else {
                                        groupPortraitUrl = groupPortraitUrl + o.data.getUserList().get(i).getFaceImg() + ",";
                                    }
                                }

                                groupPortraitUrl = groupPortraitUrl.substring(0, groupPortraitUrl.length() - 1);
                            }

                            //存储群信息
                            MainChatRecordsListBean mChatRecordsListBean = new MainChatRecordsListBean();
                            mChatRecordsListBean.setChat_Id(item.conversationId());//群ID
                            mChatRecordsListBean.setChat_Name(o.data.getGroupName());//群名称
                            // Type mapping: nest groups get 2 for the owner, else 3. Group type 0
                            // gets 1. Type 2 gets 7 for role 1 or the owner, else 4. Type 3 gets 6
                            // for role 1 or the owner, else 5. Other group types set no type here.
                            if (o.data.isNest()) {
                                //窝群
                                mChatRecordsListBean.setChat_Type((long) (o.data.isOwner() ? 2 : 3));//我自己的群
                            } else {
                                if (o.data.getChatGroupType() == 0) {
                                    mChatRecordsListBean.setChat_Type((long) (1));//我管理的群
                                } else if (o.data.getChatGroupType() == 2) {
                                    mChatRecordsListBean.setChat_Type((long) (o.data.getMyUserRole() == 1 || o.data.isOwner() ? 7 : 4));//商城会话群
                                } else if (o.data.getChatGroupType() == 3) {
                                    //客服群
                                    mChatRecordsListBean.setChat_Type((long) (o.data.getMyUserRole() == 1 || o.data.isOwner() ? 6 : 5));
                                    String custommername_str = "";
                                    // For role 1 or the owner, the row is named after a member
                                    // with role 0 who is not the owner. If several match, the last
                                    // one wins; if none match, the name is empty.
                                    if (o.data.getMyUserRole() == 1 || o.data.isOwner()) {
                                        //如果是客服自己，就显示客户名（用户名名称）
                                        for (int i = 0; i < o.data.getUserList().size(); i++) {
                                            if (o.data.getUserList().get(i).getUserRole() == 0 && !o.data.getUserList().get(i).isIsOwner()) {
                                                //用户
                                                custommername_str = o.data.getUserList().get(i).getNickName();
                                            }
                                        }
                                        mChatRecordsListBean.setChat_Name(custommername_str);//群名称
                                    }
                                }
                            }
                            // As for friend rows, the pin flag comes from the server while time,
                            // unread count and digest come from the conversation's last message.
                            mChatRecordsListBean.setChat_IsTop((long) o.data.getIsTop());//是否置顶
                            mChatRecordsListBean.setChat_Time(item.getLastMessage().getMsgTime());//聊天时间
                            mChatRecordsListBean.setChat_UnreadMsgCount((long) item.getUnreadMsgCount());//未读数量
                            mChatRecordsListBean.setChat_ImgUrl(groupPortraitUrl);//群头像
                            mChatRecordsListBean.setChat_LastMessage(EaseCommonUtils.getMessageDigest(item.getLastMessage(), ChatAskXiukeActivity.this));//最后一条消息

                            //判断群是否存储在数据库
                            QueryBuilder<MainChatRecordsListBean> queryBuilder = beanDao.queryBuilder();
                            WhereCondition condition_GroupId = MainChatRecordsListBeanDao.Properties.Chat_Id.eq((Object) item.conversationId());
                            List<MainChatRecordsListBean> list = queryBuilder
                                    .where(condition_GroupId).list();
                            if (list == null || list.size() == 0) {
                                //数据库没有数据，就保存这条消息
                                beanDao.insert(mChatRecordsListBean);
                            }

                            chatRecords.clear();
                            chatRecords.addAll(beanDao.loadAll());
                            refreshChatList(beanDao);
                        } else {
                            ToastUtils.showToast(App.getContext(), o.getMessage());
                        }
                    }
                });
    }

    /**
     * 自定义消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MultiHolder event) {
        // Code 14 carries a conversation id in its text; every other code is ignored.
        switch (event.getCode()) {
            case 14:
                //刷新消息
                String userid = event.getText();
                deleteChatRecords(userid);
                break;
        }
    }

    /**
     * 删除这个用户的聊天记录
     */
    public void deleteChatRecords(String userId) {
        // Deletes every cached row with this id, then resyncs. The SDK conversation is kept, so if
        // it still exists the sync treats the id as new and rebuilds the row from the server.
        if (TextUtils.isEmpty(userId)) return;
        try {
            MainChatRecordsListBeanDao beanDao = DatabaseManager.getCache().getMainChatRecordsListBeanDao();
            //查询数据库是否有这条聊天记录
            QueryBuilder<MainChatRecordsListBean> queryBuilder = beanDao.queryBuilder();
            WhereCondition condition = MainChatRecordsListBeanDao.Properties.Chat_Id.eq((Object) userId);
            List<MainChatRecordsListBean> mChatRecordsListBeanList = queryBuilder
                    .where(condition).list();
            if (mChatRecordsListBeanList != null && mChatRecordsListBeanList.size() > 0) {
                for (int j = 0; j < mChatRecordsListBeanList.size(); j++) {
                    //删除存储的消息记录
                    beanDao.delete(mChatRecordsListBeanList.get(j));
                }
            }
        } catch (Exception e) {
        }
        syncConversations();
    }

    /**
     * 删除会话集合在列表中的item
     *
     * @param userId 会话id
     */
    public void deleteConversation(String userId) {
        if (TextUtils.isEmpty(userId)) return;
        try {
            // Removing the SDK conversation first keeps the next sync from recreating the cached
            // row.
            EMClient.getInstance().chatManager().deleteConversation(userId, false);

            MainChatRecordsListBeanDao beanDao = DatabaseManager.getCache().getMainChatRecordsListBeanDao();
            //查询数据库是否有这条聊天记录
            QueryBuilder<MainChatRecordsListBean> queryBuilder = beanDao.queryBuilder();
            WhereCondition condition = MainChatRecordsListBeanDao.Properties.Chat_Id.eq((Object) userId);
            List<MainChatRecordsListBean> mChatRecordsListBeanList = queryBuilder
                    .where(condition).list();
            if (mChatRecordsListBeanList != null && mChatRecordsListBeanList.size() > 0) {
                for (int j = 0; j < mChatRecordsListBeanList.size(); j++) {
                    //删除存储的消息记录
                    beanDao.delete(mChatRecordsListBeanList.get(j));
                }
            }

            // Each row with this id is taken out of the shown list with a remove animation, and a
            // full redraw is queued.
            for (int i = 0; i < chatRecords.size(); i++) {
                if (userId.equals(chatRecords.get(i).getChat_Id())) {
                    chatRecords.remove(i);
                    adapter.notifyItemRemoved(i);
                    scheduleRefresh();
                }
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The SDK keeps the listener, and the anonymous listener holds this activity, so it must
        // be removed when the screen goes away.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }


    /**
     * Holds the activity weakly so queued messages do not keep a finished activity alive; once it
     * has been collected, messages are ignored.
     */
    private static class ActivityHandler extends Handler {
        private final WeakReference<ChatAskXiukeActivity> activityRef;

        public ActivityHandler(ChatAskXiukeActivity activity) {
            activityRef = new WeakReference<ChatAskXiukeActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            System.out.println(msg);
            if (activityRef.get() == null)
                return;
            switch (msg.what) {
                case 2:
                    // Redraws with the current list first, then refreshChatList reloads, reorders
                    // and redraws it again.
                    if (activityRef.get().binding.chatRecyclerView != null) {
                        activityRef.get().adapter.notifyDataSetChanged();
                        activityRef.get().refreshChatList(null);
                    }
                    break;
            }
        }
    }
}
