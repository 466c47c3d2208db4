/*
 * Searches chat users by the text typed into a search box and lists the matches. initViews finds
 * the views and focuses the edit text with the soft keyboard shown. It starts a search when the
 * keyboard action fires on non-empty text. search sends the trimmed text to the server, copies
 * each match into the shared users list, and sets a new UserAdapter that reads that list. Tapping
 * a result opens the user's own profile screen or, for anyone else, NearbyFriendActivity with the
 * user id, and then closes the search.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUUser;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.chat.model.SearchChatFriendsBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    protected ImageView ivSearchIcon;
    protected EditText etSearch;
    protected TextView tvCancel;
    protected TextView tvFriends;
    protected TextView tvActivity;
    protected TextView tvRecommend;
    protected SwipeMenuRecyclerView recyclerView;

    /**
     * Replaced by a new instance after every successful search rather than notified of changes.
     */
    private UserAdapter resultAdapter;
    protected LinearLayout llNoData;
    /**
     * Bound by annotation, while the other views are looked up in initViews; it holds the
     * empty-result text.
     */
    @BindView(R.id.tet_nodata)
    TextView tet_nodata;
    /**
     * Shared by the activity and UserAdapter: search rewrites it, and the adapter reads its size
     * and items.
     */
    private List<UUUser> users = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);

        initViews();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_cancel) {
            // The keyboard is closed before finishing because focusEditText asks for it to stay
            // visible.
            closeKeyboard(etSearch);
            finish();
        } else if (v.getId() == R.id.search_friends) {

        } else if (v.getId() == R.id.search_activity) {

        } else if (v.getId() == R.id.search_recommend) {

        }
    }

    private void initViews() {
        ivSearchIcon = (ImageView) findViewById(R.id.search_iamg);
        etSearch = (EditText) findViewById(R.id.search_edit);
        tvCancel = (TextView) findViewById(R.id.search_cancel);
        tvCancel.setOnClickListener(this);
        tvFriends = (TextView) findViewById(R.id.search_friends);
        tvFriends.setOnClickListener(this);
        tvActivity = (TextView) findViewById(R.id.search_activity);
        tvActivity.setOnClickListener(this);
        tvRecommend = (TextView) findViewById(R.id.search_recommend);
        tvRecommend.setOnClickListener(this);
        recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.search_recycler);
        llNoData = (LinearLayout) findViewById(R.id.search_llzdnr);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        focusEditText(etSearch);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //软键盘动作回调
                if (TextUtils.isEmpty(etSearch.getText())) {
                    // The empty check runs on the raw text, so input of only spaces passes and is
                    // searched as an empty string after trim.
                    ToastUtils.showToast(App.getContext(), "请输入手机号或者昵称");
                } else {
                    search();
                }
                // Returning true consumes every editor action, empty or not, so the default
                // handling of the action does not run.
                return true;
            }
        });

    }

    public void focusEditText(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // ALWAYS_VISIBLE asks the window to show the soft keyboard whenever it receives input
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the setStatusBarDarkFont call made in initData.
        ActivityUtil.resetStatusBar(this);
    }

    /**
     * 搜索好友
     */
    private void search() {
        // The progress dialog is hidden in onCompleted or onError.
        showDialog();
        ServiceFactory.getPeiFuApi().searchChatFriends(etSearch.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<List<SearchChatFriendsBean>>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(SearchActivity.this, "网络加载出错了！");
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<List<SearchChatFriendsBean>> responseModel) {
                        handleResult(responseModel);
                    }

                    public void handleResult(ResponseModel<List<SearchChatFriendsBean>> data) {
                        // Example: a reply with status 1 and three users clears the old results,
                        // adds three UUUser entries built from id, nickname and face image, hides
                        // the empty view and shows the list. Status 1 with zero users shows
                        // "没有相关结果" instead. Any other status only shows the server message and
                        // leaves the previous results in place.
                        if (data.getCodeStatus() == 1) {
                            // Cleared before copying so results from an earlier search never mix
                            // with the new ones.
                            users.clear();
                            for (int i = 0; i < data.data.size(); i++) {
                                UUUser uuUser = new UUUser();
                                uuUser.UserId = data.data.get(i).getUserID();
                                uuUser.NickName = data.data.get(i).getNickName();
                                uuUser.FaceImg = data.data.get(i).getFaceImg();
                                users.add(uuUser);
                            }
                            if (users.size() > 0) {
                                llNoData.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                llNoData.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                tet_nodata.setText("没有相关结果");
                            }
                            // A fresh adapter is set in both cases, so an empty result also clears
                            // rows shown by the last search.
                            resultAdapter = new UserAdapter();
                            recyclerView.setAdapter(resultAdapter);
                        } else {
                            ToastUtils.showToast(getApplicationContext(), data.getMessage());
                        }
                    }
                });
    }


    /**
     * Holds the avatar and nickname views of one result row, looked up once per row.
     */
    protected class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivAvatar;
        private TextView tvNickname;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.search_recycler_imag);
            tvNickname = (TextView) itemView.findViewById(R.id.search_recycler_text);
        }
    }

    protected class UserAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the layout params of the row's root element are not
            // applied.
            View itemView = View.inflate(parent.getContext(), R.layout.search_recycler_itm, null);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (users.size() > 0) {
                final UUUser user = users.get(position);
                final String nickname = user.NickName;
                final String userId = user.UserId;
                if (holder instanceof ItemViewHolder) {
                    // A null or empty nickname shows the "未设置" text instead.
                    if (TextUtils.isEmpty(nickname)) {
                        ((ItemViewHolder) holder).tvNickname.setText("未设置");
                    } else {
                        ((ItemViewHolder) holder).tvNickname.setText(nickname);
                    }
                    // Falls back to the placeholder avatar if FaceImg fails to load.
                    Glide.with(SearchActivity.this)
                            .load(user.FaceImg)
                            .error(R.drawable.img_touxiang_zanwei)
                            .into(((ItemViewHolder) holder).ivAvatar);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Compares with the logged-in user's id. The user's own entry opens
                            // PersonZiliaoActivity with no extras; anyone else opens
                            // NearbyFriendActivity with source "Phone" and the user id. Both paths
                            // close the search screen.
                            if (userId.equals(App.getInstance().getCurrentUserId())) {
                                Intent intent = new Intent(SearchActivity.this, PersonZiliaoActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(SearchActivity.this, NearbyFriendActivity.class);
                                intent.putExtra("source", "Phone");
                                intent.putExtra("userId", userId);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                }
            }

        }

        @Override
        public int getItemCount() {
            // Reads the shared list, so each search result becomes one row.
            return users.size();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_layout;
    }
}
