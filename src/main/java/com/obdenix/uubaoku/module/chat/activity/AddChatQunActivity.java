/*
 * Lets the user pick friends and start a group chat with them. Friend groups load from one API,
 * and a second request then appends the group with ID -2. Every friend is flattened into
 * allFriends so search can run over it. Selection lives on each friend bean's selected flag, which
 * the expandable list, the search popup and the head strip in selectedAdapter all read and change.
 * Confirming sends the selected user IDs to createGroup, sends a notice message into the new IM
 * group through EMClient, and opens NewGroupChatActivity. An EventBus event with code 12 closes
 * the screen.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.ChatGroupSearchBinding;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.adapter.FriendHeadAdapter;
import com.obdenix.uubaoku.module.chat.adapter.MyFriendsExpandableAdapter;
import com.obdenix.uubaoku.module.chat.model.CreatGroupBean;
import com.obdenix.uubaoku.module.chat.model.MyAllFriendsListBean;
import com.obdenix.uubaoku.module.chat.view.SearchView;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddChatQunActivity extends BaseAppCompatActivity<ChatGroupSearchBinding> {
    /**
     * Group list backing groupAdapter; its indexes are the groupPosition and childPosition values
     * that onChildClick uses, so it is only changed in place and never replaced.
     */
    private List<MyAllFriendsListBean> friendList;
    private MyFriendsExpandableAdapter groupAdapter;
    // Selected friend user IDs
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Rebuilt on each confirm as nicknames each followed by a comma, e.g. "Ann,Bob,".
     */
    private String selectedNames = "";
    /**
     * Flat list holding every friend from every group in friendList order. It holds the same bean
     * objects, so selected flags set here or there are shared. It is rebuilt after each load and
     * each selection change.
     */
    private List<MyAllFriendsListBean.FriendUserListBean> allFriends;
    /**
     * Filtered subset of allFriends that SearchResultAdapter reads directly, so it is cleared and
     * refilled in place instead of being reassigned.
     */
    private List<MyAllFriendsListBean.FriendUserListBean> searchResults;
    /**
     * Null until the first query change; dismissSearchPopup sets it back to null so the next query
     * builds a fresh popup.
     */
    private PopupWindow searchPopup;
    private RecyclerView searchRecycler;
    private TextView noDataView;
    private SearchResultAdapter searchAdapter;
    private FriendHeadAdapter selectedAdapter;
    /**
     * Optional "userId" extra; a friend with this ID is marked selected once the friend list
     * arrives.
     */
    private String preselectedUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addchatqun;
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.searchPlate.clearFocus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MultiHolder messageEvent) {
        // Only code 12 closes the screen; all other codes are ignored.
        if (messageEvent.getCode() == 12) {
            finish();
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // BaseActivity.onCreate has already registered this screen (it runs before initData here)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = getIntent();
        preselectedUserId = intent.getStringExtra("userId");

        // initContent must run first, because it creates the lists and selectedAdapter. The load
        // callback and bindSearchListeners both use them.
        initContent();
        loadFriendList();
        bindSearchListeners();
    }

    private void initContent() {
        friendList = new ArrayList<>();
        allFriends = new ArrayList<>();
        searchResults = new ArrayList<>();

        binding.includeCapacityRob2.tvTitle.setText("选择联系人");
        binding.includeCapacityRob2.tvConfirm.setText("完成");
        binding.includeCapacityRob2.llSet.setVisibility(View.VISIBLE);
        binding.includeCapacityRob2.imgRight.setVisibility(View.GONE);
        binding.includeCapacityRob2.llClose.setVisibility(View.VISIBLE);

        selectedAdapter = new FriendHeadAdapter();
        binding.searchPlate.setAdapter(selectedAdapter);

        RxHelper.debounceClick(binding.laySelectQun, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(AddChatQunActivity.this, SelectQunActivity.class);
                startActivity(intent);
            }
        });
        // While the search popup is open, close only dismisses the popup; a second press finishes
        // the screen.
        RxHelper.debounceClick(binding.includeCapacityRob2.llClose, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (null != searchPopup && searchPopup.isShowing()) {
                    dismissSearchPopup();
                } else {
                    finish();
                }
            }
        });
        // While the popup is open the button reads "确定" and only closes the popup; otherwise it
        // collects the selection and creates the group.
        RxHelper.debounceClick(binding.includeCapacityRob2.llSet, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (null != searchPopup && searchPopup.isShowing()) {
                    dismissSearchPopup();
                    return;
                }

                // The IDs are rebuilt from the selected flags on every press, so earlier presses
                // never add extra entries.
                selectedIds.clear();
                selectedNames = "";
                for (int i = 0; i < friendList.size(); i++) {
                    for (int j = 0; j < friendList.get(i).getFriendUserList().size(); j++) {
                        if (friendList.get(i).getFriendUserList().get(j).isSelected()) {
                            // Concatenating with "" turns the user ID into text for the request
                            // array.
                            selectedIds.add(friendList.get(i).getFriendUserList().get(j).getUserId() + "");
                            selectedNames += friendList.get(i).getFriendUserList().get(j).getNickName() + ",";
                        }
                    }
                }

                // With nothing selected a toast is shown and no request is sent.
                if (selectedIds.size() == 0) {
                    ToastUtils.showToast(getApplicationContext(), "请选择好友");
                    return;
                }

                String[] array = selectedIds.toArray(new String[0]);
                createGroupChat(array);
            }
        });
    }

    private void createGroupChat(String[] array) {
        // The dialog is hidden again in onCompleted, in onError and in handleResponse, whichever
        // runs.
        showDialog();
        ServiceFactory.getPeiFuApi().createGroup(array).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object responseModel) {
                // The raw Subscriber hands onNext an Object, so the cast sets the expected
                // response type.
                handleResponse((ResponseModel<CreatGroupBean>) responseModel);
            }

            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                ToastUtils.showToast(App.getContext(), "加载出错了");
                ThrowableExtension.printStackTrace(e);
            }

            public void handleResponse(ResponseModel<CreatGroupBean> responseModel) {
                hideDialog();
                // Status 1 means the group was created; any other status shows the server's
                // message and keeps the screen open.
                if (responseModel.getCodeStatus() == 1) {
                    // The server-supplied inMessage text is sent to the new IM group ID as a
                    // group-chat message, with the Inform, content and promptText attributes
                    // attached.
                    EMMessage msg = EMMessage.createTxtSendMessage(responseModel.data.getInMessage(), responseModel.data.getIMGroupID());
                    msg.setChatType(EMMessage.ChatType.GroupChat);
                    msg.setAttribute("Inform", true);
                    msg.setAttribute("content", responseModel.data.getInMessage());
                    msg.setAttribute("promptText", "1");
                    EMClient.getInstance().chatManager().sendMessage(msg);
                    // The new chat opens with the group name as its title and the IM group ID
                    // under the "userId" key, and then this screen finishes.
                    startActivity(new Intent(getApplicationContext(), NewGroupChatActivity.class).putExtra("EXTRA_TITLE", responseModel.data.getGroupName()).putExtra("userId", responseModel.data.getIMGroupID()));
                    finish();
                } else {
                    ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                }
            }
        });
    }

    private void bindSearchListeners() {
        binding.searchPlate.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only drops focus; returning false leaves the default submit handling
                // in place.
                binding.searchPlate.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change refilters from scratch with case-sensitive substring matching on
                // nickname, mobile, signature or remark. For example, "138" matches any friend
                // whose mobile contains 138. Empty text leaves the results empty, so the popup
                // shows its no-data view.
                searchResults.clear();
                if (!TextUtils.isEmpty(newText)) {
                    for (int i = 0; i < allFriends.size(); i++) {
                        if (allFriends.get(i).getNickName().contains(newText)
                                || allFriends.get(i).getMobile().contains(newText)
                                || allFriends.get(i).getSignature().contains(newText)
                                || allFriends.get(i).getRemark().contains(newText)) {
                            searchResults.add(allFriends.get(i));
                        }
                    }
                }

                // The first change creates the popup, and later changes only refresh its adapter.
                if (null != searchPopup && searchPopup.isShowing()) {
                    searchAdapter.notifyDataSetChanged();
                } else {
                    showSearchPopup();
                }

                if (searchResults == null || searchResults.size() == 0) {
                    searchRecycler.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    searchRecycler.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                }
                return false;
            }
        });

        binding.searchPlate.setOnActionListener(new SearchView.OnActionListener() {
            @Override
            public void onAction(String action) {
                if (TextUtils.isEmpty(action)) {
                    // An empty action string removes the last head from the selected strip.
                    selectedAdapter.removeLast();
                }
            }
        });

        // Tapping a head in the strip clears that friend's flag. Because the beans are shared,
        // both lists are refreshed and allFriends is rebuilt.
        selectedAdapter.setOnFriendClickListener(new FriendHeadAdapter.OnFriendClickListener() {
            @Override
            public void onFriendClick(MyAllFriendsListBean.FriendUserListBean friend) {
                friend.setSelected(false);
                groupAdapter.notifyDataSetChanged();
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
                allFriends.clear();
                for (int i = 0; i < friendList.size(); i++) {
                    allFriends.addAll(friendList.get(i).getFriendUserList());
                }
            }
        });
    }

    /**
     * Hides the grouped list and the select-group row and relabels confirm as "确定", so confirm now
     * closes the popup. The recycler, no-data view and adapter are rebuilt each time the popup is
     * created.
     */
    private void showSearchPopup() {
        binding.expandableListView.setVisibility(View.GONE);
        binding.laySelectQun.setVisibility(View.GONE);
        binding.includeCapacityRob2.tvConfirm.setText("确定");

        View popupView = LayoutInflater.from(this).inflate(R.layout.item_addchatqun_search, null);
        searchRecycler = (RecyclerView) popupView.findViewById(R.id.rec_addchatqunsearch);
        noDataView = (TextView) popupView.findViewById(R.id.tet_search_nodata);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        searchRecycler.setLayoutManager(layoutManager);
        searchAdapter = new SearchResultAdapter();
        searchRecycler.setAdapter(searchAdapter);

        searchPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        searchPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        searchPopup.setOutsideTouchable(false);
        // A dismissal that does not go through dismissSearchPopup resets only the focus and the
        // button text.
        searchPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                binding.searchPlate.clearFocus();
                binding.includeCapacityRob2.tvConfirm.setText("完成");
            }
        });
        // The popup drops down under the search bar, filling the width.
        searchPopup.showAsDropDown(binding.laySearch);
    }

    private void dismissSearchPopup() {
        if (null != searchPopup && searchPopup.isShowing()) {
            searchPopup.dismiss();
            // Clearing the field makes the next query change call showSearchPopup again, which
            // restores the popup views and the adapter.
            searchPopup = null;
            binding.searchPlate.clearFocus();
            binding.includeCapacityRob2.tvConfirm.setText("完成");
            binding.expandableListView.setVisibility(View.VISIBLE);
            binding.laySelectQun.setVisibility(View.VISIBLE);
        }
    }

    private void loadFriendList() {
        // The current time in milliseconds is passed as text with the request.
        ServiceFactory.getPeiFuApi().GetFriendList(System.currentTimeMillis() + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object responseModel) {
                handleResponse((ResponseModel<List<MyAllFriendsListBean>>) responseModel);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(App.getContext(), "加载出错了");
                ThrowableExtension.printStackTrace(e);
            }

            public void handleResponse(ResponseModel<List<MyAllFriendsListBean>> responseModel) {
                if (responseModel.getCodeStatus() == 1) {
                    // Replaces the contents but keeps the same list instance, which groupAdapter
                    // is built on below.
                    friendList.clear();
                    friendList.addAll(responseModel.data);

                    // Every entry whose ID matches is marked and added to the strip, including
                    // entries for the same user in more than one group.
                    if (!TextUtils.isEmpty(preselectedUserId)) {
                        for (int i = 0; i < friendList.size(); i++) {
                            for (int j = 0; j < friendList.get(i).getFriendUserList().size(); j++) {
                                if (preselectedUserId.equals(friendList.get(i).getFriendUserList().get(j).getUserId() + "")) {
                                    friendList.get(i).getFriendUserList().get(j).setSelected(true);
                                    selectedAdapter.addFriend(friendList.get(i).getFriendUserList().get(j));
                                }
                            }
                        }
                    }

                    allFriends.clear();
                    for (int i = 0; i < friendList.size(); i++) {
                        allFriends.addAll(friendList.get(i).getFriendUserList());
                    }
                    // The header view is set before the adapter is attached.
                    binding.expandableListView.setHeaderView(getLayoutInflater().inflate(R.layout.item_myfriend_group_select_head, binding.expandableListView, false));
                    groupAdapter = new MyFriendsExpandableAdapter(friendList, getApplicationContext(), binding.expandableListView);
                    binding.expandableListView.setAdapter(groupAdapter);
                    groupAdapter.notifyDataSetChanged();
                    // Only the first group starts expanded.
                    binding.expandableListView.expandGroup(0);
                    binding.expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                        @Override
                        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                            // Flips the tapped friend's flag, mirrors it into the strip, then
                            // rebuilds allFriends. Returning true consumes the click.
                            friendList.get(groupPosition).getFriendUserList().get(childPosition).setSelected(!friendList.get(groupPosition).getFriendUserList().get(childPosition).isSelected());
                            groupAdapter.notifyDataSetChanged();
                            if (friendList.get(groupPosition).getFriendUserList().get(childPosition).isSelected()) {
                                selectedAdapter.addFriend(friendList.get(groupPosition).getFriendUserList().get(childPosition));
                            } else {
                                selectedAdapter.removeFriend(friendList.get(groupPosition).getFriendUserList().get(childPosition));
                            }

                            allFriends.clear();
                            for (int i = 0; i < friendList.size(); i++) {
                                allFriends.addAll(friendList.get(i).getFriendUserList());
                            }
                            return true;
                        }
                    });

                    // The second request runs only after the first succeeds, so the appended group
                    // always lands after the base groups and groupAdapter already exists.
                    loadGroupList();
                } else {
                    ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                }
            }
        });
    }

    private void loadGroupList() {
        ServiceFactory.getAddressApi().getFriendList(System.currentTimeMillis() + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object responseModel) {
                handleResponse((ResponseModel<List<MyAllFriendsListBean>>) responseModel);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(App.getContext(), "加载出错了");
                ThrowableExtension.printStackTrace(e);
            }

            public void handleResponse(ResponseModel<List<MyAllFriendsListBean>> responseModel) {
                if (responseModel.getCodeStatus() == 1) {
                    // Only the group with ID -2 is appended to the friend list
                    for (int i = 0; i < responseModel.data.size(); i++) {
                        // Groups are appended to the end of friendList, so they show as the last
                        // groups. allFriends is then rebuilt so search covers them.
                        if (responseModel.data.get(i).getGroupID() == -2) {
                            friendList.add(responseModel.data.get(i));
                        }
                    }
                    allFriends.clear();
                    for (int i = 0; i < friendList.size(); i++) {
                        allFriends.addAll(friendList.get(i).getFriendUserList());
                    }
                    groupAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                }
            }
        });
    }

    /**
     * Shows searchResults as selectable rows. Tapping a row toggles that friend and copies the
     * flag into friendList, keeping the grouped list and the strip in step.
     */
    protected class SearchResultAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(AddChatQunActivity.this).inflate(R.layout.item_myfriends_selected_user, parent, false);
            return new ContactViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // getItemCount returns searchResults.size(), so rows are only bound when this holds.
            if (searchResults.size() > 0) {
                searchRecycler.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
                if (holder instanceof ContactViewHolder) {
                    if (searchResults.get(position).isSelected()) {
                        ((ContactViewHolder) holder).selectIcon.setImageResource(R.drawable.img_seleted_y);
                    } else {
                        ((ContactViewHolder) holder).selectIcon.setImageResource(R.drawable.img_seleted_n);
                    }

                    if (TextUtils.isEmpty(searchResults.get(position).getNickName())) {
                        // Without a nickname, a masked mobile number is shown: the first 3 and the
                        // last 4 of 11 digits. For example, 13812345678 becomes 138****5678. This
                        // needs at least 11 characters.
                        if (!TextUtils.isEmpty(searchResults.get(position).getMobile())) {
                            ((ContactViewHolder) holder).nameView.setText(searchResults.get(position).getMobile().substring(0, 3) + "****" + searchResults.get(position).getMobile().substring(7, 11));
                        }
                    } else {
                        ((ContactViewHolder) holder).nameView.setText(searchResults.get(position).getNickName());
                    }
                    ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
                    contactViewHolder.signatureView.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(searchResults.get(position).getSignature())) {
                        // An empty signature shows "未设置".
                        contactViewHolder.signatureView.setText("未设置");
                    } else {
                        contactViewHolder.signatureView.setText(searchResults.get(position).getSignature());
                    }
                    // The default avatar serves as both placeholder and error image; dontAnimate
                    // skips Glide's fade-in.
                    Glide.with(AddChatQunActivity.this).load(searchResults.get(position).getFaceImg()).placeholder(R.drawable.img_touxiang_zanwei).error(R.drawable.img_touxiang_zanwei).dontAnimate().into(contactViewHolder.avatarView);

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is the final value captured when the row was bound, and it
                            // indexes searchResults at click time.
                            searchResults.get(position).setSelected(!searchResults.get(position).isSelected());
                            searchAdapter.notifyDataSetChanged();

                            if (searchResults.get(position).isSelected()) {
                                selectedAdapter.addFriend(searchResults.get(position));
                            } else {
                                selectedAdapter.removeFriend(searchResults.get(position));
                            }

                            // Copies the new flag to every friendList entry with the same userId.
                            // This covers the clicked bean and any other entries for that user in
                            // other groups.
                            for (int i = 0; i < friendList.size(); i++) {
                                for (int j = 0; j < friendList.get(i).getFriendUserList().size(); j++) {
                                    if (friendList.get(i).getFriendUserList().get(j).getUserId() == searchResults.get(position).getUserId()) {
                                        friendList.get(i).getFriendUserList().get(j).setSelected(searchResults.get(position).isSelected());
                                    }
                                }
                            }
                            groupAdapter.notifyDataSetChanged();

                            // Rebuilt so later searches see the updated beans in friendList order.
                            allFriends.clear();
                            for (int i = 0; i < friendList.size(); i++) {
                                allFriends.addAll(friendList.get(i).getFriendUserList());
                            }
                        }
                    });
                }
            } else {
                searchRecycler.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return searchResults.size();
        }
    }

    /**
     * Looks up the avatar, name, signature and selection-icon views once per row so binding can
     * reuse them.
     */
    protected class ContactViewHolder extends RecyclerView.ViewHolder {
        protected ImageView avatarView;
        protected TextView nameView;
        protected TextView signatureView;
        protected ImageView selectIcon;

        public ContactViewHolder(View view) {
            super(view);
            avatarView = (ImageView) view.findViewById(R.id.img_user);
            nameView = (TextView) view.findViewById(R.id.tet_username);
            selectIcon = (ImageView) view.findViewById(R.id.img_select);
            signatureView = (TextView) view.findViewById(R.id.tet_qianming);
        }
    }

}
