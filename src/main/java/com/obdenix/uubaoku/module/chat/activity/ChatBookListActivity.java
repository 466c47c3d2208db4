/*
 * Shows the contacts screen as four swipeable tabs: friends, groupings, group chats and new
 * friends. A red dot tracks whether the local cache database holds any new-friend rows.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.os.Bundle;
import android.view.View;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.MainTabBinding;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.chat.fragment.AllGroupsFriendsFragment;
import com.obdenix.uubaoku.module.chat.fragment.FriendListFragment;
import com.obdenix.uubaoku.module.chat.fragment.GroupListFragment;
import com.obdenix.uubaoku.module.chat.fragment.NewFriendsFragment;
import com.obdenix.uubaoku.module.chat.view.FragmentTabPagerAdapter;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatBookListActivity extends BaseAppCompatActivity<MainTabBinding> {



    private List<BaseFragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatbooklist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);

        initPageViews();
    }

    private void initPageViews() {
        binding.titleBar.tvTitle.setText("通讯录");
        binding.titleBar.btnBack.setOnClickListener(v -> finish());

        // The order of these fragments must match the title array passed to the adapter, because
        // the two are paired by position.
        fragmentList.add(FriendListFragment.newInstance());
        fragmentList.add(AllGroupsFriendsFragment.newInstance());
        fragmentList.add(GroupListFragment.newInstance());
        fragmentList.add(NewFriendsFragment.newInstance());

        binding.viewPager.setAdapter(new FragmentTabPagerAdapter(getSupportFragmentManager(),
                fragmentList, new String[]{"好友", "分组", "群聊", "新朋友"}));

        binding.tabSwitch.setViewPager(binding.viewPager);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The count is checked again on every resume, so the dot reflects rows added or removed
        // while another screen was in front.
        refreshBadge();
    }

    public void refreshBadge() {
        // Every cached new-friend row is loaded only to count it. The dot shows for a count of 1
        // or more and is removed from the layout at 0.
        int count = DatabaseManager.getCache().getNewFriendBeanDao().loadAll().size();
        binding.redPointImage.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

}
