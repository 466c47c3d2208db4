/*
 * Shows the full list of conversations whose locally stored messages contain the search key,
 * reached from the more link of the main search screen. It repeats that screen's query and
 * grouping without cutting the list to three, then writes the number of conversations into the
 * header. Tapping an entry with several hits opens the detail list for its conversation, while a
 * single hit opens the chat along with the message id.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.obdenix.uubaoku.ChatMessageDataBeanDao;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.ChatMessageListAltBinding;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.adapter.SearchMessageAdapter;
import com.obdenix.uubaoku.module.chat.model.ChatAllSearchMessageListBean;
import com.obdenix.uubaoku.module.chat.model.ChatMessageDataBean;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatAllSearch_MoreListActivity extends BaseAppCompatActivity<ChatMessageListAltBinding> {

    private SearchMessageAdapter messageAdapter;
    private List<ChatAllSearchMessageListBean> messageList;

    private String searchKey = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initView();
        // The key comes from the data extra; search must follow initView, which creates the list
        // and adapter it fills.
        searchKey = getIntent().getStringExtra("data");
        search(searchKey);
    }

    private void initView(){
        messageList = new ArrayList<>();
        binding.titleBar.tvTitle.setText("搜索");
        binding.titleBar.btnBack.setOnClickListener(v -> finish());

        messageAdapter = new SearchMessageAdapter(ChatAllSearch_MoreListActivity.this,messageList);
        binding.chatMessageList.setAdapter(messageAdapter);
        messageAdapter.setClickListener(new SearchMessageAdapter.OnSearchMessageClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A count above 1 means several hits were folded into this entry, so the detail
                // screen lists them one by one; chat type 0 opens a one-to-one chat and any other
                // type a group chat.
                if(messageList.get(position).getmMessageNum() > 1) {
                    Intent intent = new Intent(ChatAllSearch_MoreListActivity.this,ChatAllSearch_DetailsListActivity.class);
                    intent.putExtra("data",searchKey);
                    intent.putExtra("id",messageList.get(position).getMessage_UId());
                    startActivity(intent);
                }else{
                    if(messageList.get(position).getChat_Type() == 0) {
                        // Unlike on the main search screen, a single hit here also passes its
                        // Message_Id, as the detail list does.
                        startActivity(new Intent(ChatAllSearch_MoreListActivity.this, NewChatActivity.class)
                                .putExtra("userId", messageList.get(position).getMessage_UId())
                                .putExtra("id",messageList.get(position).getMessage_Id())
                        );
                    }else{
                        startActivity(new Intent(ChatAllSearch_MoreListActivity.this, NewGroupChatActivity.class)
                                .putExtra("EXTRA_TITLE", messageList.get(position).getMessage_UName())
                                .putExtra("userId", messageList.get(position).getMessage_UId())
                                .putExtra("id",messageList.get(position).getMessage_Id())
                        );
                    }
                }
            }
        });
    }

    private void search(String key){
        messageList.clear();
        messageAdapter.setKeyword(key);
        messageAdapter.setBackgroundVisible(true);
        // The same LIKE query as the main screen, rerun here with the key rather than received
        // from it, so every matching conversation is available.
        List<ChatMessageDataBean> messageList1 = DatabaseManager.getCache().
                getChatMessageDataBeanDao().queryBuilder().
                where(ChatMessageDataBeanDao.Properties.Message_Content.like("%" + key + "%")).list();

        // Groups the hits by Message_UId: a conversation's first hit keeps its own content, and
        // later ones raise the count and swap in a summary. Hits A, A, B give A with count 2 and
        // the text 2条与“key”相关记录, then B with count 1.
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
            for(int index = 0;index < messageList.size();index ++){
                // At most one existing entry can match, since an entry is added only when none
                // did.
                if(messageList.get(index).getMessage_UId().equals(messageList1.get(i).getMessage_UId())){
                    msgNum = messageList.get(index).getmMessageNum() + 1;
                    messageList.get(index).setmMessageNum(msgNum);
                    messageList.get(index).setMessage_Content(msgNum + "条与“" + key + "”相关记录");
                }
            }

            // msgNum still 1 means no entry for this conversation existed yet, so b becomes a new
            // one.
            if(msgNum == 1)
                messageList.add(b);
        }

        // The header counts conversations, not messages: hits A, A, B show 2, and the key is
        // HTML-escaped before it goes into the coloured markup.
        binding.topContentText.setText(Html.fromHtml(messageList.size() + "条与“<font color=\"#FFA019\">" + TextUtils.htmlEncode(String.valueOf(key)) + "</font>”相关记录"));

        messageAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_allsearch_morelist;
    }
}
