/*
 * Shows the image and video messages of one conversation, read from the local message cache,
 * newest first and bucketed under date headings, and lets the user select some to forward or
 * delete. initData looks up the conversation from the "id" extra and calls loadMessages, which
 * rebuilds allMessages and the dateGroups list the adapter displays. The title-bar toggle and the
 * action buttons flip isSelecting, and shareSelected gathers checked items into selectedMessages.
 * onActivityResult reads that list when the friend picker returns, so it must survive between the
 * two calls. Deletion removes rows from both the cache and the chat SDK conversation, then
 * reloads.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.obdenix.uubaoku.ChatMessageDataBeanDao;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.databinding.ChatMessageActionBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.adapter.ImageSearchAdapter;
import com.obdenix.uubaoku.module.chat.model.ChatAllSearchMessageListBean;
import com.obdenix.uubaoku.module.chat.model.ChatImgVideoMessageListBean;
import com.obdenix.uubaoku.module.chat.model.ChatMessageDataBean;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.DateUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ChatDetails_SearchByImgListActivity extends BaseAppCompatActivity<ChatMessageActionBinding> {


    private String conversationId;
    /**
     * Used by loadMessages and onActivityResult to fetch full message bodies by id; it is set in
     * initData before the first load.
     */
    private EMConversation conversation;

    /**
     * Date buckets shown by the adapter, in the order they were first met during the newest-first
     * scan; each bucket holds its messages in that same order.
     */
    private List<ChatImgVideoMessageListBean> dateGroups;
    /**
     * Flat, time-sorted list of the image and video beans, rebuilt on every load.
     */
    private List<ChatAllSearchMessageListBean> allMessages;
    private ImageSearchAdapter adapter;

    private boolean isSelecting = false;
    /**
     * Filled by shareSelected and read again in onActivityResult, so it keeps the last selection
     * until the next action button press.
     */
    private List<ChatAllSearchMessageListBean> selectedMessages;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatdetails_searchbyimglist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Must run before loadMessages, which writes into the lists and the adapter created here.
        initPageViews();

        conversationId = getIntent().getStringExtra("id");
        // The final true asks the SDK to create the conversation if it does not exist yet.
        conversation = EMClient.getInstance().chatManager().getConversation(conversationId, EaseCommonUtils.getConversationType(1), true);
        loadMessages();
    }

    private void initPageViews() {
        allMessages = new ArrayList<>();
        dateGroups = new ArrayList<>();
        selectedMessages = new ArrayList<>();
        binding.titleBar.tvTitle.setText("聊天记录");
        binding.titleBar.btnBack.setOnClickListener(v -> ChatDetails_SearchByImgListActivity.this.finish());

        binding.titleBar.tvRight.setText("选择");
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the mode. The same four view updates are repeated in
                // shareSelected to leave selection mode after an action.
                isSelecting = !isSelecting;
                binding.titleBar.tvRight.setText(isSelecting ? "取消" : "选择");
                binding.laySelectTop.setVisibility(isSelecting ? View.VISIBLE : View.GONE);
                adapter.setSelectMode(isSelecting);
                adapter.notifyDataSetChanged();
            }
        });

        // loadMessages clears and refills dateGroups in place rather than replacing it, then calls
        // notifyDataSetChanged.
        adapter = new ImageSearchAdapter(this, dateGroups);
        binding.recycler.setAdapter(adapter);
        adapter.setSelectMode(isSelecting);

        // Each action button is debounced and passes a code to shareSelected: 0 from the share
        // button, 1 from the save button, 2 from the delete button.
        RxHelper.debounceClick(binding.shareFriendText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                shareSelected(0);
            }
        });
        RxHelper.debounceClick(binding.saveText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                shareSelected(1);
            }
        });
        RxHelper.debounceClick(binding.deleteText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                shareSelected(2);
            }
        });

    }

    /**
     * Collects every bean whose isSelectImg flag is set across all date groups, leaves selection
     * mode, then acts on the collection by type. With nothing selected it only shows a prompt
     * toast and stays in selection mode.
     */
    private void shareSelected(int type) {
        // Cleared first so an earlier selection is not forwarded or deleted again.
        selectedMessages.clear();
        synchronized (dateGroups) {
            for (int i = 0; i < dateGroups.size(); i++) {
                for (int k = 0; k < dateGroups.get(i).getChatAllSearchMessageListBeans().size(); k++) {
                    if (dateGroups.get(i).getChatAllSearchMessageListBeans().get(k).isSelectImg()) {
                        selectedMessages.add(dateGroups.get(i).getChatAllSearchMessageListBeans().get(k));
                    }
                }
            }
        }

        if (selectedMessages.size() > 0) {
            // Flips the mode exactly as the title-bar toggle does. When reached from the visible
            // selection bar isSelecting is true, so this leaves selection mode.
            isSelecting = !isSelecting;
            binding.titleBar.tvRight.setText(isSelecting ? "取消" : "选择");
            binding.laySelectTop.setVisibility(isSelecting ? View.VISIBLE : View.GONE);
            adapter.setSelectMode(isSelecting);
            adapter.notifyDataSetChanged();
            switch (type) {
                case 0:
                    Intent it = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                    it.putExtra("type", 2);
                    // Request code 11 is matched in onActivityResult, which sends the selected
                    // items to the friends and groups the picker returns.
                    startActivityForResult(it, 11);

                    break;
                case 1:

                    break;
                case 2:
                    synchronized (selectedMessages) {
                        for (int i = 0; i < selectedMessages.size(); i++) {
                            // Looks up the cached row by message id and deletes the first match,
                            // then removes the same id from the SDK conversation so both stores
                            // drop the item.
                            List<ChatMessageDataBean> datas = DatabaseManager.getCache().getChatMessageDataBeanDao()
                                    .queryBuilder()
                                    .where(ChatMessageDataBeanDao.Properties.Message_Id.eq(selectedMessages.get(i).getMessage_Id()))
                                    .list();
                            if (datas != null) {
                                DatabaseManager.getCache().getChatMessageDataBeanDao().delete(datas.get(0));
                            }
                            EMClient.getInstance().chatManager().getConversation(conversationId)
                                    .removeMessage(selectedMessages.get(i).getMessage_Id());

                        }
                    }
                    // Reloading rebuilds the groups so the deleted items disappear from the grid.
                    loadMessages();
                    break;
            }

        } else {
            ToastUtils.showToast(App.getContext(), "请选择图片或视频");
        }

    }

    /**
     * Reads every cached row whose Message_UId equals the conversation id, turns image (type 1)
     * and video (type 2) rows into beans, sorts them newest first and buckets them into
     * dateGroups.
     */
    private void loadMessages() {
        allMessages.clear();
        // Pairs each bean with its timestamp so sortByTime can order on the long key.
        List<Pair<Long, ChatAllSearchMessageListBean>> messageIncludeLong = new ArrayList<>();

        QueryBuilder<ChatMessageDataBean> queryBuilder =
                DatabaseManager.getCache().getChatMessageDataBeanDao().queryBuilder();
        queryBuilder.where(ChatMessageDataBeanDao.Properties.Message_UId.eq(conversationId));
        List<ChatMessageDataBean> datas = queryBuilder.list();
        for (int i = 0; i < datas.size(); i++) {
            ChatAllSearchMessageListBean bean = new ChatAllSearchMessageListBean();
            bean.setMessage_Id(datas.get(i).getMessage_Id());
            bean.setChat_Type(datas.get(i).getChat_Type());
            bean.setMessage_UId(datas.get(i).getMessage_UId());
            bean.setMessage_UName(datas.get(i).getMessage_UName());
            bean.setMessage_UImgUrl(datas.get(i).getMessage_UImgUrl());
            bean.setUser_Name(datas.get(i).getUser_Name());
            bean.setUser_Img(datas.get(i).getUser_ImgUrl());
            bean.setmMessageNum(1);
            // Content differs by type. Images keep the local file path from the SDK body, while
            // videos keep the remote URL plus the local thumbnail path, and onActivityResult
            // relies on this when forwarding.
            if (datas.get(i).getMessage_Type() == 1) {
                EMImageMessageBody msgBody = (EMImageMessageBody) conversation.getMessage(datas.get(i).getMessage_Id(), true).getBody();
                String fileName = msgBody.getLocalUrl();
                bean.setMessage_Content(fileName);
            } else if (datas.get(i).getMessage_Type() == 2) {
                EMVideoMessageBody msgBody = (EMVideoMessageBody) conversation.getMessage(datas.get(i).getMessage_Id(), true).getBody();
                String fileName = msgBody.getRemoteUrl();
                String coreUri = msgBody.getLocalThumb();
                bean.setMessage_Content(fileName);
                bean.setMessage_Video_CoreUrl(coreUri);
            }
            bean.setMessage_Time(datas.get(i).getMessage_Time());
            bean.setMessage_Type(datas.get(i).getMessage_Type());
            bean.setMessage_Video_Duration(datas.get(i).getMessage_Video_Duration());

            // Beans of other types are built but not kept, so the grid and the no-data view count
            // images and videos only.
            if (datas.get(i).getMessage_Type() == 1 || datas.get(i).getMessage_Type() == 2) {
                allMessages.add(bean);
                messageIncludeLong.add(Pair.create(datas.get(i).getMessage_Time(), bean));
            }

        }
        // Evaluated before sorting, which does not change the count.
        binding.layNodata.setVisibility(allMessages.size() > 0 ? View.GONE : View.VISIBLE);


        //sort them
        try {
            sortByTime(messageIncludeLong);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<ChatAllSearchMessageListBean> messageBeans = new ArrayList<>();
        for (Pair<Long, ChatAllSearchMessageListBean> p : messageIncludeLong) {
            messageBeans.add(p.second);
        }
        // allMessages is replaced by the sorted order so the grouping loop below visits the newest
        // first.
        allMessages.clear();
        allMessages.addAll(messageBeans);


        // Because input is newest first and a group is appended only when its heading is first
        // seen, groups come out as today, then the last seven days, then one per calendar month
        // from newest to oldest. For example, items from today, three days ago and two from an
        // older month yield three groups in that order.
        dateGroups.clear();
        for (int i = 0; i < allMessages.size(); i++) {
            if (DateUtil.isToday(allMessages.get(i).getMessage_Time())) {
                if (hasDateGroup("今天")) {
                    dateGroups.get(indexOfDateGroup("今天")).getChatAllSearchMessageListBeans().add(allMessages.get(i));
                } else {
                    ChatImgVideoMessageListBean imgVideoMessageListBean = new ChatImgVideoMessageListBean();
                    imgVideoMessageListBean.setDateStr("今天");
                    List<ChatAllSearchMessageListBean> beans = new ArrayList<>();
                    beans.add(allMessages.get(i));
                    imgVideoMessageListBean.setChatAllSearchMessageListBeans(beans);
                    dateGroups.add(imgVideoMessageListBean);
                }
            } else if (!DateUtil.isToday(allMessages.get(i).getMessage_Time()) && DateUtil.isWithinSevenDays(allMessages.get(i).getMessage_Time())) {
                if (hasDateGroup("7天内")) {
                    dateGroups.get(indexOfDateGroup("7天内")).getChatAllSearchMessageListBeans().add(allMessages.get(i));
                } else {
                    ChatImgVideoMessageListBean imgVideoMessageListBean = new ChatImgVideoMessageListBean();
                    imgVideoMessageListBean.setDateStr("7天内");
                    List<ChatAllSearchMessageListBean> beans = new ArrayList<>();
                    beans.add(allMessages.get(i));
                    imgVideoMessageListBean.setChatAllSearchMessageListBeans(beans);
                    dateGroups.add(imgVideoMessageListBean);
                }
            } else {
                // The year-and-month pattern gives every item of one month the same heading, so
                // two timestamps in the same month land in one group.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
                String str_date = sdf.format(new Date(allMessages.get(i).getMessage_Time()));
                if (hasDateGroup(str_date)) {
                    dateGroups.get(indexOfDateGroup(str_date)).getChatAllSearchMessageListBeans().add(allMessages.get(i));
                } else {
                    ChatImgVideoMessageListBean imgVideoMessageListBean = new ChatImgVideoMessageListBean();
                    imgVideoMessageListBean.setDateStr(str_date);
                    List<ChatAllSearchMessageListBean> beans = new ArrayList<>();
                    beans.add(allMessages.get(i));
                    imgVideoMessageListBean.setChatAllSearchMessageListBeans(beans);
                    dateGroups.add(imgVideoMessageListBean);
                }
            }
        }
        adapter.notifyDataSetChanged();

    }


    /**
     * Linear scan over the headings. An empty key never matches, so it returns false.
     */
    private boolean hasDateGroup(String str) {
        boolean flag = false;
        for (int i = 0; i < dateGroups.size(); i++) {
            if (!TextUtils.isEmpty(str)) {
                if (dateGroups.get(i).getDateStr().equals(str)) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * Returns the last matching index, or 0 if none matches, which is why callers check
     * hasDateGroup first.
     */
    private int indexOfDateGroup(String str) {
        int index = 0;
        for (int i = 0; i < dateGroups.size(); i++) {
            if (!TextUtils.isEmpty(str)) {
                if (dateGroups.get(i).getDateStr().equals(str)) {
                    index = i;
                }
            }
        }
        return index;
    }


    /**
     * Sorts descending by timestamp: for times 100, 300 and 200 the comparator yields 300, 200,
     * 100. Null pairs or null keys compare as equal to anything.
     */
    private void sortByTime(List<Pair<Long, ChatAllSearchMessageListBean>> messageIncludeLong) {
        Collections.sort(messageIncludeLong, new Comparator<Pair<Long, ChatAllSearchMessageListBean>>() {
            @Override
            public int compare(Pair<Long, ChatAllSearchMessageListBean> arg0, Pair<Long, ChatAllSearchMessageListBean> arg1) {

                if (arg0 == null || arg1 == null || arg0.first == null || arg1.first == null) {
                    return 0;
                }
                if (arg0.first.equals(arg1.first)) {
                    return 0;
                }
                if (arg1.first > (arg0.first)) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the friend-picker request from shareSelected is handled here, and selectedMessages
        // still holds that selection.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {

            ArrayList<User> dataShareFriends = (ArrayList<User>) data.getSerializableExtra("data_share_friends");
            ArrayList<GroupChat> dataShareGroups = (ArrayList<GroupChat>) data.getSerializableExtra("data_share_groups");
            // Sends one new message per recipient and selected item, so two friends and three
            // items produce six sends.
            if (dataShareFriends != null && dataShareFriends.size() > 0) {
                for (int i = 0; i < dataShareFriends.size(); i++) {
                    for (int k = 0; k < selectedMessages.size(); k++) {
                        EMMessage message = null;

                        if (selectedMessages.get(k).getMessage_Type() == 1) {
                            message = EMMessage.createImageSendMessage(selectedMessages.get(k).getMessage_Content(), true, dataShareFriends.get(i).userId);
                            message.setChatType(EMMessage.ChatType.Chat);
                            App.getInstance();
                            // Sender name and avatar travel as message attributes, taken from the
                            // signed-in user held by App.
                            message.setAttribute("fromNickname", App.user.userName);
                            App.getInstance();
                            message.setAttribute("fromAvatar", App.user.userIcon);
                            EMClient.getInstance().chatManager().sendMessage(message);
                        } else if (selectedMessages.get(k).getMessage_Type() == 2) {
                            // Video sends re-read the local file from the SDK body because the
                            // bean's content holds the remote URL; the thumbnail and duration come
                            // from the bean.
                            message = EMMessage.createVideoSendMessage(((EMVideoMessageBody) conversation.getMessage(selectedMessages.get(k).getMessage_Id(), true).getBody()).getLocalUrl(),
                                    selectedMessages.get(k).getMessage_Video_CoreUrl(),
                                    selectedMessages.get(k).getMessage_Video_Duration(),
                                    dataShareFriends.get(i).userId);
                            message.setChatType(EMMessage.ChatType.Chat);
                            App.getInstance();
                            message.setAttribute("fromNickname", App.user.userName);
                            App.getInstance();
                            message.setAttribute("fromAvatar", App.user.userIcon);
                            EMClient.getInstance().chatManager().sendMessage(message);
                        }
                    }

                }
            }
            if (dataShareGroups != null && dataShareGroups.size() > 0) {
                for (int i = 0; i < dataShareGroups.size(); i++) {
                    for (int k = 0; k < selectedMessages.size(); k++) {
                        EMMessage message = null;
                        if (selectedMessages.get(k).getMessage_Type() == 1) {
                            // Group ids are turned into strings by concatenation, and the chat
                            // type is set to GroupChat so the SDK addresses the group.
                            message = EMMessage.createImageSendMessage(selectedMessages.get(k).getMessage_Content(), true, dataShareGroups.get(i).groupChatId + "");
                            message.setChatType(EMMessage.ChatType.GroupChat);
                            App.getInstance();
                            message.setAttribute("fromNickname", App.user.userName);
                            App.getInstance();
                            message.setAttribute("fromAvatar", App.user.userIcon);
                            EMClient.getInstance().chatManager().sendMessage(message);
                        } else if (selectedMessages.get(k).getMessage_Type() == 2) {
                            message = EMMessage.createVideoSendMessage(((EMVideoMessageBody) conversation.getMessage(selectedMessages.get(k).getMessage_Id(), true).getBody()).getLocalUrl(),
                                    selectedMessages.get(k).getMessage_Video_CoreUrl(),
                                    selectedMessages.get(k).getMessage_Video_Duration(),
                                    dataShareGroups.get(i).groupChatId + "");
                            message.setChatType(EMMessage.ChatType.GroupChat);
                            App.getInstance();
                            message.setAttribute("fromNickname", App.user.userName);
                            App.getInstance();
                            message.setAttribute("fromAvatar", App.user.userIcon);
                            EMClient.getInstance().chatManager().sendMessage(message);
                        }
                    }

                }
            }
            // Shown whenever the picker returns OK, whatever the lists contained.
            ToastUtils.showToast(App.getContext(), "已发送给好友");
        }


    }
}
