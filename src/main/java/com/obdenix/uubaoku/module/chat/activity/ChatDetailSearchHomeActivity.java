/*
 * Entry screen for searching one conversation's history. It offers a keyword search box plus
 * shortcuts to search by group member, by date, by image and by product. Each one opens its own
 * screen with the conversation id passed as id. The type extra, default 0, is read in initData
 * before the views are set up, because initPageViews uses it to hide the group-member shortcut and
 * the product shortcut forwards it.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.SearchFilterBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

public class ChatDetailSearchHomeActivity extends BaseAppCompatActivity<SearchFilterBinding> {

    /**
     * A value of 0 hides the group member entry; any other value shows it.
     */
    private int searchType = 0 ;
    private String chatId ;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);

        this.chatId = this.getIntent().getStringExtra("id");
        searchType = this.getIntent().getIntExtra("type", 0);

        initPageViews();

        updateChatMessageData();
    }

    private void initPageViews() {

        binding.titleBar.btnBack.setOnClickListener(v -> finish());

        binding.titleBar.tvTitle.setText("聊天记录");

        binding.groupMemberText.setVisibility(searchType == 0 ? View.GONE : View.VISIBLE);

        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // An empty query shows a prompt and still returns true, so the editor action is
                // consumed and nothing opens.
                if(TextUtils.isEmpty(binding.searchEdit.getText())) {
                    ToastUtils.showToast(App.getContext(), "请输入搜索内容");
                    return true;
                }
                // The keyboard is closed before the results screen starts. The query is passed as
                // data and the conversation id as id.
                closeKeyboard(binding.searchEdit);
                Intent intent = new Intent(ChatDetailSearchHomeActivity.this, ChatDetails_SearchListActivity.class);
                intent.putExtra("data", ChatDetailSearchHomeActivity.this.binding.searchEdit.getText().toString());
                intent.putExtra("id", ChatDetailSearchHomeActivity.this.chatId);
                ChatDetailSearchHomeActivity.this.startActivity(intent);

                return true;
            }
        });
        // Each shortcut uses RxHelper.debounceClick with a BackgroundTask whose body starts the
        // matching activity. Only the product search also forwards searchType, as type.
        RxHelper.debounceClick(binding.groupMemberText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(ChatDetailSearchHomeActivity.this, ChatSearchByGroupMemberActivity.class);
                intent.putExtra("id", ChatDetailSearchHomeActivity.this.chatId);
                startActivity(intent);
            }
        });
        RxHelper.debounceClick(binding.timeSearchText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(ChatDetailSearchHomeActivity.this, ChatDetails_SearchByDateListActivity.class);
                intent.putExtra("id", ChatDetailSearchHomeActivity.this.chatId);
                startActivity(intent);
            }
        });
        RxHelper.debounceClick(binding.imageSearchText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(ChatDetailSearchHomeActivity.this, ChatDetails_SearchByImgListActivity.class);
                intent.putExtra("id", ChatDetailSearchHomeActivity.this.chatId);
                startActivity(intent);
            }
        });
        RxHelper.debounceClick(binding.productSearchText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(ChatDetailSearchHomeActivity.this, ChatDetails_SearchByGoodsListActivity.class);
                intent.putExtra("type", ChatDetailSearchHomeActivity.this.searchType);
                intent.putExtra("id", ChatDetailSearchHomeActivity.this.chatId);
                startActivity(intent);
            }
        });


    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatdetail_searchhome;
    }
}
