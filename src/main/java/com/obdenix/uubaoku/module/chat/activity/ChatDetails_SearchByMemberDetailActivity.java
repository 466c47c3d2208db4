/*
 * Lists the cached messages of one conversation that were sent by one member, and opens the
 * matching chat when an item is tapped. initData reads the "user_id" and "id" extras and calls
 * loadMessages. That method queries rows whose Message_UId is the conversation id and keeps, in
 * query order, only those whose User_Id equals the member id. The adapter is set to show times and
 * backgrounds with no highlighted keyword.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obdenix.uubaoku.ChatMessageDataBeanDao;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.databinding.SimpleListBinding;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.adapter.SearchMessageAdapter;
import com.obdenix.uubaoku.module.chat.model.ChatAllSearchMessageListBean;
import com.obdenix.uubaoku.module.chat.model.ChatMessageDataBean;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ChatDetails_SearchByMemberDetailActivity extends BaseAppCompatActivity<SimpleListBinding> {

    private String userId;
    private String conversationId;

    private List<ChatAllSearchMessageListBean> messages;
    private SearchMessageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatdetails_searchbymemberdetail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Runs before loadMessages, which fills the list and the adapter created here.
        initPageViews();

        userId = getIntent().getStringExtra("user_id");
        conversationId = getIntent().getStringExtra("id");
        loadMessages();
    }

    private void initPageViews() {
        messages = new ArrayList<>();
        binding.titleBar.tvTitle.setText("聊天记录");
        binding.titleBar.btnBack.setOnClickListener(v -> ChatDetails_SearchByMemberDetailActivity.this.finish());

        adapter = new SearchMessageAdapter(this, messages);
        binding.recycler.setAdapter(adapter);
        adapter.setClickListener(new SearchMessageAdapter.OnSearchMessageClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Chat_Type 0 opens the one-to-one chat screen and any other value opens the group
                // chat screen. Both receive the message id as "id", and the group screen also gets
                // the conversation name as its title.
                if (messages.get(i).getChat_Type() == 0) {
                    startActivity(new Intent(ChatDetails_SearchByMemberDetailActivity.this, NewChatActivity.class)
                            .putExtra("userId", messages.get(i).getMessage_UId())
                            .putExtra("id", messages.get(i).getMessage_Id()));
                } else {
                    startActivity(new Intent(ChatDetails_SearchByMemberDetailActivity.this, NewGroupChatActivity.class)
                            .putExtra("EXTRA_TITLE", messages.get(i).getMessage_UName())
                            .putExtra("userId", messages.get(i).getMessage_UId())
                            .putExtra("id", messages.get(i).getMessage_Id()));
                }
            }
        });


    }

    private void loadMessages() {
        messages.clear();
        // An empty keyword means no text is highlighted in the results.
        adapter.setKeyword("");
        adapter.setBackgroundVisible(true);
        adapter.setTimeVisible(true);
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
            bean.setMessage_Content(datas.get(i).getMessage_Content());
            bean.setMessage_Time(datas.get(i).getMessage_Time());
            // The cover field is filled from the extra text column here, whereas the image list
            // screen reads it from the SDK video body.
            bean.setMessage_Video_CoreUrl(datas.get(i).getMessage_Txt_Other_Content());
            bean.setMessage_Type(datas.get(i).getMessage_Type());

            // Filtering happens in memory after the query, so every row of the conversation is
            // loaded and mapped before other senders' rows are dropped.
            if (datas.get(i).getUser_Id().equals(userId)) {
                messages.add(bean);
            }

        }
        // The empty-state view shows only when no row from this member survives the filter.
        binding.layNodata.setVisibility(messages.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }
}
