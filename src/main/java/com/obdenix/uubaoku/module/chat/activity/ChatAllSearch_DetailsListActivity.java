/*
 * Lists every locally stored message whose content contains the search key within a single
 * conversation, as opened from a grouped result with several hits. initData reads the key and the
 * conversation id from the intent, then search queries the message table, keeps only that
 * conversation's rows and writes their count into the header. Tapping a row opens the one-to-one
 * or group chat and passes that message's id as well.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.obdenix.uubaoku.ChatMessageDataBeanDao;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.ChatMessageListBinding;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.adapter.SearchMessageAdapter;
import com.obdenix.uubaoku.module.chat.model.ChatAllSearchMessageListBean;
import com.obdenix.uubaoku.module.chat.model.ChatMessageDataBean;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatAllSearch_DetailsListActivity extends BaseAppCompatActivity<ChatMessageListBinding> {

    private SearchMessageAdapter messageAdapter;
    private List<ChatAllSearchMessageListBean> messageList;

    private String searchKey = "";
    /**
     * Message_UId of the conversation to list, read from the id extra.
     */
    private String chatId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // initView runs before search because search fills the list and adapter that initView
        // creates.
        initView();
        searchKey = getIntent().getStringExtra("data");
        chatId = getIntent().getStringExtra("id");
        search(searchKey);
    }

    private void initView(){
        messageList = new ArrayList<>();
        binding.titleBar.tvTitle.setText("聊天记录");
        binding.titleBar.btnBack.setOnClickListener(v -> finish());

        messageAdapter = new SearchMessageAdapter(ChatAllSearch_DetailsListActivity.this,messageList);
        // Time display is turned on because each row here is a single message, not a grouped
        // summary.
        messageAdapter.setTimeVisible(true);
        binding.chatMessageList.setAdapter(messageAdapter);
        messageAdapter.setClickListener(new SearchMessageAdapter.OnSearchMessageClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Chat type 0 opens the one-to-one chat and any other type the group chat; both
                // receive the row's Message_Id under id alongside the conversation id.
                if(messageList.get(position).getChat_Type() == 0) {
                    startActivity(new Intent(ChatAllSearch_DetailsListActivity.this, NewChatActivity.class)
                            .putExtra("userId", messageList.get(position).getMessage_UId())
                            .putExtra("id",messageList.get(position).getMessage_Id())
                    );
                }else{
                    startActivity(new Intent(ChatAllSearch_DetailsListActivity.this, NewGroupChatActivity.class)
                            .putExtra("EXTRA_TITLE", messageList.get(position).getMessage_UName())
                            .putExtra("userId", messageList.get(position).getMessage_UId())
                            .putExtra("id",messageList.get(position).getMessage_Id())
                    );
                }
            }
        });
    }

    private void search(String key){
        messageList.clear();
        messageAdapter.setKeyword(key);
        messageAdapter.setBackgroundVisible(true);
        // Fetches every hit for the key across all conversations; the loop below filters them down
        // to chatId in memory.
        List<ChatMessageDataBean> messageList1 = DatabaseManager.getCache().
                getChatMessageDataBeanDao().queryBuilder().
                where(ChatMessageDataBeanDao.Properties.Message_Content.like("%" + key + "%")).list();

        // Each hit stays a separate row with count 1, with no grouping; a null chatId matches
        // nothing and leaves the list empty.
        for(int i = 0;i < messageList1.size();i ++){
            ChatAllSearchMessageListBean b = new ChatAllSearchMessageListBean();
            b.setMessage_Id(messageList1.get(i).getMessage_Id());
            b.setChat_Type(messageList1.get(i).getChat_Type());
            b.setMessage_UId(messageList1.get(i).getMessage_UId());
            b.setMessage_UName(messageList1.get(i).getMessage_UName());
            b.setMessage_UImgUrl(messageList1.get(i).getMessage_UImgUrl());
            b.setUser_Name(messageList1.get(i).getUser_Name());
            b.setUser_Img(messageList1.get(i).getUser_ImgUrl());
            b.setmMessageNum(1);
            b.setMessage_Content(messageList1.get(i).getMessage_Content());
            b.setMessage_Type(messageList1.get(i).getMessage_Type());
            // Rows here also carry the sender's name and image, the message type and the extra
            // content field stored as Message_Video_CoreUrl, which the grouped screens do not
            // copy.
            b.setMessage_Video_CoreUrl(messageList1.get(i).getMessage_Txt_Other_Content());
            if(messageList1.get(i).getMessage_UId().equals(chatId))
                messageList.add(b);
        }

        // The header shows the row count and the key in colour; htmlEncode escapes the key so
        // characters such as < appear literally inside the markup, and String.valueOf turns a null
        // key into the text null.
        binding.topContentText.setText(Html.fromHtml(messageList.size() + "条与“<font color=\"#FFA019\">" + TextUtils.htmlEncode(String.valueOf(key)) + "</font>”相关记录"));

        messageAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_allsearch_detailslist;
    }
}
