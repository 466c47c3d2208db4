/*
 * Searches for users to add as friends and also lists suggested users. A text query is sent to the
 * server, and the hits fill one list. A second list is filled once at start from a separate
 * suggestions request. Tapping a search hit opens a chat or the friend-request form depending on
 * the hit. Tapping a suggestion always opens the request form.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.SearchResultBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.adapter.PossibleKnowAdapter;
import com.obdenix.uubaoku.module.chat.adapter.SearchFriendAdapter;
import com.obdenix.uubaoku.module.chat.model.PossibleKnowBean;
import com.obdenix.uubaoku.module.chat.model.SearchChatFriendsBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddFriendsSearchActivity extends BaseAppCompatActivity<SearchResultBinding> {

    private SearchFriendAdapter resultAdapter;
    /**
     * Backs the search list; each successful search clears it and refills it, so earlier results
     * are replaced rather than added to.
     */
    private List<SearchChatFriendsBean> results;
    private PossibleKnowAdapter possibleKnowAdapter;
    /**
     * Backs the suggestion list; it is filled only by loadPossibleFriends.
     */
    private List<PossibleKnowBean> possibleKnow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addfriends_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initPageViews();
        loadPossibleFriends();
    }

    private void initPageViews() {
        binding.searchTitle.editSearch.setHint("手机号/昵称/甄优号");
        binding.searchTitle.btnBack.setOnClickListener(v -> finish());
        binding.searchTitle.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text; clearing sets the text to "",
                // which fires this watcher again and hides the icon.
                if (s.toString().length() > 0) {
                    binding.searchTitle.imgClearEdit.setVisibility(View.VISIBLE);
                } else
                    binding.searchTitle.imgClearEdit.setVisibility(View.GONE);
            }
        });
        binding.searchTitle.imgClearEdit.setOnClickListener(v -> binding.searchTitle.editSearch.setText(""));
        binding.searchTitle.tetRightTopOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check uses the raw text, so "  " passes here and is trimmed to ""
                // before it is sent.
                if (TextUtils.isEmpty(binding.searchTitle.editSearch.getText()))
                    ToastUtils.showToast(App.getContext(), "请输入搜索内容");
                else {
                    // The keyboard is closed before the request so the results are not covered.
                    closeKeyboard(binding.searchTitle.editSearch);
                    searchFriends();
                }
            }
        });
        results = new ArrayList<>();
        resultAdapter = new SearchFriendAdapter(this, results);
        binding.searchList.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener(new SearchFriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The checks run in order: your own account only shows a toast, an existing friend
                // opens the chat with nickname and id, and anyone else opens the request form.
                if (results.get(position).getUserID().equals(App.getInstance().getCurrentUserId()))
                    ToastUtils.showToast(App.getContext(), "不能和自己聊天");
                else if (results.get(position).isFriend())
                    openIntent(new Intent(AddFriendsSearchActivity.this, NewChatActivity.class)
                            .putExtra("nickName", results.get(position).getNickName())
                            .putExtra("userId", results.get(position).getUserID()));
                else
                    openIntent(new Intent(AddFriendsSearchActivity.this, AddFriendApplyDetailActivity.class).putExtra("user_id", results.get(position).getUserID()));
            }
        });
        possibleKnow = new ArrayList<>();
        // Nested scrolling is turned off for the suggestion list.
        binding.searchListUnknow.setNestedScrollingEnabled(false);
        possibleKnowAdapter = new PossibleKnowAdapter(this, possibleKnow);
        binding.searchListUnknow.setAdapter(possibleKnowAdapter);
        possibleKnowAdapter.setOnItemClickListener(new PossibleKnowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Suggestions skip the self and friend checks and always open the request form.
                openIntent(new Intent(AddFriendsSearchActivity.this, AddFriendApplyDetailActivity.class).putExtra("user_id", possibleKnow.get(position).getUserID()));
            }
        });
    }

    private void searchFriends() {
        showDialog();
        // The query is trimmed before sending, so leading and trailing spaces do not change the
        // search.
        ServiceFactory.getPeiFuApi().searchChatFriends(binding.searchTitle.editSearch.getText().toString().trim()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the previous results stay on screen and only the stack trace is
                // logged.
                hideDialog();
                ThrowableExtension.printStackTrace(e);
            }

            @Override
            public void onNext(Object o) {
                handleSearchResult((ResponseModel<List<SearchChatFriendsBean>>) o);
            }

            public void handleSearchResult(ResponseModel<List<SearchChatFriendsBean>> jsonData) {
                // The dialog is not hidden here; onCompleted does that after this handler returns.
                if (jsonData.getCodeStatus() != 1)
                    ToastUtils.showToast(getApplicationContext(), jsonData.getMessage());
                else {
                    results.clear();
                    results.addAll(jsonData.data);
                    resultAdapter.notifyDataSetChanged();
                    // The empty-state view appears only when a successful search returns zero
                    // hits.
                    binding.noDataScroll.setVisibility(results.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    protected void loadPossibleFriends() {
        // Runs once from initData with no loading dialog; the argument "15" is passed as given.
        ServiceFactory.getPeiFuApi().getPossibleKnow("15").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
            }

            @Override
            public void onNext(Object o) {
                handlePossibleKnow((ResponseModel<List<PossibleKnowBean>>) o);
            }

            public void handlePossibleKnow(ResponseModel<List<PossibleKnowBean>> jsonData) {
                if (jsonData.getCodeStatus() == 1) {
                    // An empty result hides the header and leaves the list as it was rather than
                    // clearing it.
                    if (jsonData.data.isEmpty()) {
                        binding.topTitleText.setVisibility(View.GONE);
                    } else {
                        possibleKnow.clear();
                        possibleKnow.addAll(jsonData.data);
                        binding.topTitleText.setVisibility(View.VISIBLE);
                        possibleKnowAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showToast(App.getContext(), jsonData.getMessage());
                }
            }
        });
    }
}
