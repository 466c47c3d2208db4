/*
 * Shows one conversation's history as a calendar, month by month. Days with messages are marked,
 * and tapping one opens the chat at that day's message. loadMessages reads the messages for chatId
 * from the local cache database and builds the month list from the first message's time up to now.
 * It then flags the day cells that match, and the adapter draws dateList and reports taps with the
 * stored message id.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obdenix.uubaoku.ChatMessageDataBeanDao;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.databinding.NoDataListBinding;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.adapter.MessageDateAdapter;
import com.obdenix.uubaoku.module.chat.model.ChatAllSearchMessageListBean;
import com.obdenix.uubaoku.module.chat.model.ChatMessageDataBean;
import com.obdenix.uubaoku.module.chat.model.MessageDateBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatDetails_SearchByDateListActivity extends BaseAppCompatActivity<NoDataListBinding> {

    private String chatId ;
    /**
     * Copies of the loaded rows holding id, time, content and chat type. The click handler reads
     * the chat type of the first entry.
     */
    private List<ChatAllSearchMessageListBean> chatMessages ;
    private List<MessageDateBean> dateList ;
    private MessageDateAdapter dateAdapter ;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);

        this.chatId = this.getIntent().getStringExtra("id");

        initPageViews();

        loadMessages();
    }

    private void initPageViews() {
        chatMessages = new ArrayList<>();
        dateList = new ArrayList<>();

        binding.titleBar.tvTitle.setText("聊天记录");
        binding.titleBar.btnBack.setOnClickListener(v -> finish());

        dateAdapter = new MessageDateAdapter(this, dateList);
        binding.chatList.setAdapter(dateAdapter);

        dateAdapter.setListener(new MessageDateAdapter.OnMessageClickListener() {
            @Override
            public void onMessageClick(View v, String msgId) {
                // A chat type of 0 on the first message opens the one-to-one chat screen. Any
                // other value, or an empty list, opens the group chat screen. Both screens get the
                // conversation id as userId and the tapped message id as id.
                if(chatMessages.size() > 0 && chatMessages.get(0).getChat_Type() == 0) {
                    startActivity(new Intent(ChatDetails_SearchByDateListActivity.this, NewChatActivity.class)
                            .putExtra("userId", chatId)
                            .putExtra("id", msgId));
                }else {
                    startActivity(new Intent(ChatDetails_SearchByDateListActivity.this, NewGroupChatActivity.class)
                            .putExtra("userId", chatId)
                            .putExtra("id", msgId));
                }

            }
        });
    }

    private void loadMessages() {
        this.chatMessages.clear();

        // Selects the rows whose Message_UId equals chatId, in the order the query returns them.
        List<ChatMessageDataBean> currentLoadedList = DatabaseManager.getCache().getChatMessageDataBeanDao().queryBuilder()
                .where(ChatMessageDataBeanDao.Properties.Message_UId.eq((Object) chatId))
                .list();

        for (int i = 0; i < currentLoadedList.size(); i++) {
            ChatAllSearchMessageListBean model = new ChatAllSearchMessageListBean();
            model.setMessage_Id(currentLoadedList.get(i).getMessage_Id());
            model.setMessage_Time(currentLoadedList.get(i).getMessage_Time());
            model.setMessage_Content(currentLoadedList.get(i).getMessage_Content());
            model.setChat_Type(currentLoadedList.get(i).getChat_Type());
            chatMessages.add(model);
        }
        binding.noDataLayout.setVisibility(chatMessages.size() > 0 ? View.GONE : View.VISIBLE);
        // With no messages the month list is neither cleared nor rebuilt; only the no-data layout
        // is shown.
        if(chatMessages.size() > 0) {
            dateList.clear();

            // Months run from the time of the first message in the list up to now. The earliest
            // month shown therefore depends on which row the query returned first.
            dateList.addAll(DateUtil.getMonthList(chatMessages.get(0).getMessage_Time(), System.currentTimeMillis()));

            for (int i = 0; i < chatMessages.size(); i++) {
                String date = DateUtil.formatDay(chatMessages.get(i).getMessage_Time());

                for (int k = 0; k < dateList.size(); k++) {
                    String dateTemp = dateList.get(k).getTitle();
                    for (int l = 0; l < dateList.get(k).getDateList().size(); l++) {
                        String realDate = "" ;
                        // Days below 10 get a leading zero so the built string can equal the
                        // formatted message day. For example, day 7 becomes the month title
                        // followed by 07 and the day suffix.
                        if(dateList.get(k).getDateList().get(l).getDay() < 10) {
                            realDate = dateTemp + "0" + dateList.get(k).getDateList().get(l).getDay() + "日";
                        }else {
                            realDate = dateTemp + dateList.get(k).getDateList().get(l).getDay() + "日";
                        }

                        if(date.equals(realDate)) {
                            // Only the first message found for a day sets the cell's message id,
                            // because the cell is marked black right after. Later messages on the
                            // same day leave it unchanged.
                            if(!dateList.get(k).getDateList().get(l).isBlack()) {
                                dateList.get(k).getDateList().get(l).setMsgId(chatMessages.get(i).getMessage_Id());
                            }
                            dateList.get(k).getDateList().get(l).setBlack(true);
                        }
                        // Today's cell is marked selected. The check runs for every cell on every
                        // message pass, so it only happens when at least one message exists.
                        String today = DateUtil.formatDay(System.currentTimeMillis());
                        if(today.equals(realDate)) {
                            dateList.get(k).getDateList().get(l).setSelect(true);
                        }
                    }
                }

            }
        }

        dateAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatdetails_searchbydatelist;
    }
}
