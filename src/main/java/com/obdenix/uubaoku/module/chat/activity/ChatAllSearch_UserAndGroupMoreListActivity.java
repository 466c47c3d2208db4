/*
 * Shows the full list of user or group matches from a chat search, as chosen by the launching
 * intent, and opens the matching chat when a row is tapped. initData reads the search type, the
 * keyword and both result lists from the intent, then setupList binds one adapter to the shared
 * list view and hooks its click callback. Tapped positions index straight into the list handed to
 * the adapter, so that list must keep the same order and size after binding.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.ChatListBinding;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.adapter.GroupSearchAdapter;
import com.obdenix.uubaoku.module.chat.adapter.SearchUserAdapter;
import com.obdenix.uubaoku.module.chat.model.SearchUserAndGroupBean;

import java.util.List;

/**
 * 用户和群的全部更多列表（聊天搜索里面的列表）
 */
public class ChatAllSearch_UserAndGroupMoreListActivity extends BaseAppCompatActivity<ChatListBinding> {

    private SearchUserAdapter userAdapter;
    private List<SearchUserAndGroupBean.UserListBean> userList;

    private GroupSearchAdapter groupAdapter;
    private List<SearchUserAndGroupBean.GroupListBean> groupList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_allsearch_userandrgourp_morelist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing "type" extra yields 0, so the user list is the default; any value other than 0
        // falls through to the group branch.
        searchType = getIntent().getIntExtra("type", 0);
        searchKey = getIntent().getStringExtra("search_key");
        // Both lists are read under "data" and "data1" whatever the type; only the one matching
        // searchType is used, and an extra that is absent comes back as null.
        userList = (List<SearchUserAndGroupBean.UserListBean>) getIntent().getSerializableExtra("data");
        groupList = (List<SearchUserAndGroupBean.GroupListBean>) getIntent().getSerializableExtra("data1");

        setupList();
    }

    /**
     * 要搜索的类型(0：用户信息搜索类型  1：群信息搜索类型)
     */
    private int searchType;
    private String searchKey;

    private void setupList() {
        binding.titleBar.tvTitle.setText("搜索");
        binding.titleBar.btnBack.setOnClickListener(view -> finish());
        if (searchType == 0) {
            userAdapter = new SearchUserAdapter(this, userList);
            userAdapter.setKeyword(searchKey);
            // Nested scrolling is switched off so this list does not pass its scroll events to an
            // enclosing scrolling parent.
            binding.chatList.setNestedScrollingEnabled(false);
            binding.chatList.setAdapter(userAdapter);
            userAdapter.notifyDataSetChanged();

            userAdapter.setOnItemClickListener(new SearchUserAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //根据所点用户的id，取这个用户的聊天信息
                    Intent intent = new Intent(ChatAllSearch_UserAndGroupMoreListActivity.this, NewChatActivity.class).putExtra("userId", userList.get(position).getUserID());
                    startActivity(intent);
                }
            });
        } else {
            groupAdapter = new GroupSearchAdapter(this, groupList);
            groupAdapter.setKeyword(searchKey);
            binding.chatList.setNestedScrollingEnabled(false);
            binding.chatList.setAdapter(groupAdapter);
            groupAdapter.notifyDataSetChanged();

            groupAdapter.setListener(new GroupSearchAdapter.OnGroupClickListener() {
                @Override
                public void onGroupClick(View view, int position) {
                    //根据所点群的id，取这个群的聊天消息
                    Intent intent = new Intent(ChatAllSearch_UserAndGroupMoreListActivity.this, NewGroupChatActivity.class)
                            .putExtra("EXTRA_TITLE", groupList.get(position).getGroupName())
                            .putExtra("userId", groupList.get(position).getIMGroupID());
                    startActivity(intent);
                }
            });

        }
    }
}
