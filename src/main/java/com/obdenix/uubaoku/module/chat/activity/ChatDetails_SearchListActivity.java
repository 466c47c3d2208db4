/*
 * Shows local chat messages whose content contains a search keyword, limited to one conversation
 * partner. initData reads the keyword ("data") and the partner id ("id") from the launching Intent
 * and runs searchMessages once, and the search button runs it again with the edited text.
 * searchMessages queries the database cache with a LIKE pattern and copies each hit into a
 * ChatAllSearchMessageListBean. It keeps only rows whose Message_UId equals the partner id and
 * refreshes the shared searchResults list that the adapter was built on. Tapping a result opens
 * either the one-to-one chat or the group chat, depending on the row's chat type.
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
import com.obdenix.uubaoku.databinding.SearchListBinding;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.adapter.SearchMessageAdapter;
import com.obdenix.uubaoku.module.chat.model.ChatAllSearchMessageListBean;
import com.obdenix.uubaoku.module.chat.model.ChatMessageDataBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatDetails_SearchListActivity extends BaseAppCompatActivity<SearchListBinding> {


    /**
     * This is the same list instance handed to SearchMessageAdapter in setupViews. searchMessages
     * clears and refills it in place, so the adapter always reads the current results through it.
     */
    private List<ChatAllSearchMessageListBean> searchResults;
    private SearchMessageAdapter adapter;
    private String keyword = "";
    /**
     * Partner id from the "id" extra; searchMessages drops every database hit whose Message_UId
     * differs from it.
     */
    private String chatUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatdetails_searchlist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // setupViews must run before searchMessages, because searchMessages uses adapter and
        // searchResults, which are created there.
        setupViews();
        keyword = getIntent().getStringExtra("data");
        chatUserId = getIntent().getStringExtra("id");
        searchMessages(keyword);

    }

    private void setupViews() {
        searchResults = new ArrayList<>();

        binding.titleBar.btnBack.setOnClickListener(v -> finish());
        binding.titleBar.editSearch.setHint("搜索聊天记录");
        binding.titleBar.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the search box holds text; tapping it sets the
                // text to "", which hides the icon again.
                if (s.toString().length() > 0) {
                    binding.titleBar.imgClearEdit.setVisibility(View.VISIBLE);
                } else {
                    binding.titleBar.imgClearEdit.setVisibility(View.GONE);
                }
            }
        });
        binding.titleBar.editSearch.setText(keyword);
        binding.titleBar.imgClearEdit.setOnClickListener(v -> binding.titleBar.editSearch.setText(""));
        binding.titleBar.tetRightTopOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box shows a toast instead of searching, so this button never starts a
                // query with an empty keyword.
                if (TextUtils.isEmpty(binding.titleBar.editSearch.getText())) {
                    ToastUtils.showToast(App.getContext(), "请输入搜索内容");
                } else {
                    closeKeyboard(binding.titleBar.editSearch);

                    searchMessages(binding.titleBar.editSearch.getText().toString());
                }
            }
        });

        adapter = new SearchMessageAdapter(this, searchResults);
        binding.recycler.setAdapter(adapter);
        adapter.setClickListener(new SearchMessageAdapter.OnSearchMessageClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Chat_Type 0 opens NewChatActivity; any other value opens NewGroupChatActivity
                // and also passes the row's Message_UName as "EXTRA_TITLE". Both pass Message_UId
                // as "userId" and Message_Id as "id".
                if (searchResults.get(position).getChat_Type() == 0) {
                    startActivity(new Intent(ChatDetails_SearchListActivity.this, NewChatActivity.class).putExtra("userId", searchResults.get(position).getMessage_UId()).putExtra("id", searchResults.get(position).getMessage_Id()));
                } else {
                    startActivity(new Intent(ChatDetails_SearchListActivity.this, NewGroupChatActivity.class).putExtra("EXTRA_TITLE", searchResults.get(position).getMessage_UName()).putExtra("userId", searchResults.get(position).getMessage_UId()).putExtra("id", searchResults.get(position).getMessage_Id()));
                }
            }
        });
    }

    private void searchMessages(String keyword) {
        // Results are rebuilt from scratch on every search. The adapter gets the keyword and its
        // display flags before the list is filled, and notifyDataSetChanged at the end redraws it.
        searchResults.clear();
        adapter.setKeyword(keyword);
        adapter.setBackgroundVisible(true);
        adapter.setTimeVisible(true);
        // The keyword is wrapped in % wildcards, so "hi" becomes "%hi%" and matches any
        // Message_Content containing "hi" anywhere. The query spans all conversations; the loop
        // below does the filtering by partner.
        List<ChatMessageDataBean> datas= DatabaseManager.getCache().getChatMessageDataBeanDao().queryBuilder().where(ChatMessageDataBeanDao.Properties.Message_Content.like("%"+keyword+"%")).list();
        for(int i=0;i<datas.size();i++){
            ChatAllSearchMessageListBean allSearchMessageListBean=new ChatAllSearchMessageListBean();
            allSearchMessageListBean.setMessage_Id(datas.get(i).getMessage_Id());
            allSearchMessageListBean.setChat_Type(datas.get(i).getChat_Type());
            allSearchMessageListBean.setMessage_UId(datas.get(i).getMessage_UId());
            allSearchMessageListBean.setMessage_UName(datas.get(i).getMessage_UName());
            allSearchMessageListBean.setMessage_UImgUrl(datas.get(i).getMessage_UImgUrl());
            allSearchMessageListBean.setUser_Name(datas.get(i).getUser_Name());
            allSearchMessageListBean.setUser_Img(datas.get(i).getUser_ImgUrl());

            // Each result stands for a single message, so its count is fixed at 1.
            allSearchMessageListBean.setmMessageNum(1);
            allSearchMessageListBean.setMessage_Content(datas.get(i).getMessage_Content());
            allSearchMessageListBean.setMessage_Time(datas.get(i).getMessage_Time());
            // only keep matches from the current conversation
            if(datas.get(i).getMessage_UId().equals(chatUserId)){
                searchResults.add(allSearchMessageListBean);
            }
        }

        // The no-data view shows only when no row survived the partner filter.
        binding.layNodata.setVisibility(searchResults.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }
}
