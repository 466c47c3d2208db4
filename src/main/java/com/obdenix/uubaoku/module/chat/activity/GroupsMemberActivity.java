/*
 * Shows the members of one chat group, without its owner, and lets the user either hand ownership
 * to one of them or remove the chosen ones. The "Type" extra picks the mode: "0" is owner
 * transfer, and any other value, or none, is removal. initData reads the group id and mode, builds
 * the views and adapter, then loads members with RxJava on an io thread and delivers the results
 * on the main thread into the shared userList. The adapter renders and marks that same list. The
 * confirm control scans it for marked entries before calling the transfer or remove request, and
 * each of these closes the screen on success.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.chat.model.ChatGroupDetailsBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Handles its own clicks: initViews registers this activity as the listener for close, search,
 * select-all, done and confirm.
 */
public class GroupsMemberActivity extends BaseActivity implements View.OnClickListener {


    protected LinearLayout closeLayout;
    protected TextView titleView;
    protected LinearLayout searchLayout;
    protected RecyclerView recyclerView;
    protected TextView selectAllText;
    protected TextView doneText;
    protected LinearLayout footerLayout;
    protected TextView confirmText;
    protected LinearLayout setLayout;

    /**
     * Created in initViews, so initViews must run before any load callback calls
     * notifyDataSetChanged on it.
     */
    private GroupsMemberActivity.MemberAdapter adapter;
    /**
     * Select-all toggle state; it starts false, so the first tap marks every member.
     */
    private boolean allSelected = false;
    private String groupId = "";
    private String type = "";
    /**
     * Non-owner members backing the adapter. Loads refill it in place with clear and add, so the
     * adapter always reads the same list object.
     */
    private List<ChatGroupDetailsBean.UserListBean> userList;

    @Override
    protected int getLayoutId() {
        return com.obdenix.uubaoku.R.layout.activity_groupsmember;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Passed unchanged to every request, so a missing extra sends a null group id.
        groupId = getIntent().getStringExtra("GroupID");
        type = getIntent().getStringExtra("Type");
        userList = new ArrayList<>();
        // Replaces a null or empty mode with "", so type is never null after this point; a missing
        // mode therefore means removal.
        if (StringUtils.isEmpty(type)) {
            type = "";
        }

        initViews();

        // Loading starts only after initViews has created the adapter that the callbacks refresh.
        loadMembers();


    }

    private void loadMembers() {
        // Every request in this class passes "" as its first argument, with the group id second.
        ServiceFactory.getPeiFuApi().GetGroupDetails("", groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ChatGroupDetailsBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(GroupsMemberActivity.this, "网络加载出错了!");
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<ChatGroupDetailsBean> responseModel) {
                        // Status 1 is success; only then is the list rebuilt.
                        if (responseModel.getCodeStatus() == 1){
                            // Cleared first so that a repeated load replaces entries rather than
                            // appending duplicates.
                            userList.clear();
                            for (int i = 0; i < responseModel.data.getUserList().size(); i++) {
                                // The owner is skipped, so the owner can never be picked as a
                                // transfer target or for removal. For example, members A (owner),
                                // B and C give a list of B and C.
                                if (!responseModel.data.getUserList().get(i).isIsOwner()){
                                    userList.add(responseModel.data.getUserList().get(i));
                                }
                            }

                            adapter.notifyDataSetChanged();
                        }else if (responseModel.getCodeStatus() == 704){
                            reloadMembers();
                        } else {
                            ToastUtils.showToast(GroupsMemberActivity.this, responseModel.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * Same parsing as loadMembers but against the address service, with no further fallback.
     */
    private void reloadMembers() {
        ServiceFactory.getAddressApi().getGroupDetails("", groupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ChatGroupDetailsBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(GroupsMemberActivity.this, "网络加载出错了!");
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<ChatGroupDetailsBean> responseModel) {
                        if (responseModel.getCodeStatus() == 1){
                            userList.clear();
                            for (int i = 0; i < responseModel.data.getUserList().size(); i++) {
                                if (!responseModel.data.getUserList().get(i).isIsOwner()){
                                    userList.add(responseModel.data.getUserList().get(i));
                                }
                            }

                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(GroupsMemberActivity.this, responseModel.getMessage() + "!");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the dark status-bar font set in initData.
        ActivityUtil.resetStatusBar(this);
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view's id; the done control matches but does nothing.
        if (v.getId() == com.obdenix.uubaoku.R.id.ll_close) {
            finish();
        } else if (v.getId() == com.obdenix.uubaoku.R.id.groupsmember_llsousuo) {
            startActivity(new Intent(this, SearchActivity.class));
        } else if (v.getId() == com.obdenix.uubaoku.R.id.groupsmember_textqx) {
            // Each tap flips allSelected and writes the new state into every member's Duo flag,
            // then redraws all rows.
            if (allSelected) {
                allSelected = false;
                for (int i = 0; i < userList.size(); i++) {
                    userList.get(i).setDuo(false);
                }
                adapter.notifyDataSetChanged();
            } else {
                allSelected = true;
                for (int i = 0; i < userList.size(); i++) {
                    userList.get(i).setDuo(true);
                }
                adapter.notifyDataSetChanged();
            }

        } else if (v.getId() == com.obdenix.uubaoku.R.id.groupsmember_textwc) {


        } else if (v.getId() == com.obdenix.uubaoku.R.id.ll_set) {
            // Transfer mode sends one request per marked member. Row taps leave exactly one member
            // marked, so after taps this is a single request.
            if ("0".equals(type)) {
                for (int i = 0; i < userList.size(); i++) {
                    if (userList.get(i).isChock()) {
                        transferOwner(userList.get(i).getUserID() + "", userList.get(i).getNickName());
                    }
                }
            } else {
                // Removal mode gathers the marked ids, converted to strings, into one batch.
                List<String> choosedUserIds = new ArrayList<String>();
                for (int i = 0; i < userList.size(); i++) {
                    if (userList.get(i).isChock()) {
                        choosedUserIds.add(userList.get(i).getUserID() + "");
                    }
                }
                // Nothing is sent when no member is marked.
                if (choosedUserIds.size() > 0) {
                    removeMembers(choosedUserIds.toArray(new String[]{}));
                }
            }
        }
    }

    /**
     * Removes the given users from the group in one request, showing a progress dialog until a
     * callback arrives.
     */
    private void removeMembers(String[] userIds) {
        showDialog();
        // The dialog is hidden in every callback, so it is dismissed on success, on a server error
        // status and on a network error.
        ServiceFactory.getPeiFuApi().RemoveGroupUser("", groupId, userIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(GroupsMemberActivity.this, "网络加载出错了!");
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> responseModel) {
                        hideDialog();
                        if (responseModel.getCodeStatus() == 1) {

                            ToastUtils.showToast(App.getContext(), "");
                            // Closes the screen only after the server reports status 1; any other
                            // status shows the server message and keeps the screen open.
                            finish();
                        } else {
                            ToastUtils.showToast(GroupsMemberActivity.this, responseModel.getMessage() + "!");
                        }
                    }
                });
    }


    /**
     * Binds the views, registers click handlers, applies the mode and attaches the adapter. It
     * runs once, from initData.
     */
    private void initViews() {
        titleView = (TextView) findViewById(com.obdenix.uubaoku.R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(com.obdenix.uubaoku.R.id.ll_close);
        closeLayout.setOnClickListener(this);
        searchLayout = (LinearLayout) findViewById(com.obdenix.uubaoku.R.id.groupsmember_llsousuo);
        searchLayout.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(com.obdenix.uubaoku.R.id.groupsmember_recycler);
        selectAllText = (TextView) findViewById(com.obdenix.uubaoku.R.id.groupsmember_textqx);
        selectAllText.setOnClickListener(this);
        doneText = (TextView) findViewById(com.obdenix.uubaoku.R.id.groupsmember_textwc);
        doneText.setOnClickListener(this);
        footerLayout = (LinearLayout) findViewById(com.obdenix.uubaoku.R.id.groupsmember_llfooter);
        confirmText = (TextView) findViewById(com.obdenix.uubaoku.R.id.tv_confirm);
        setLayout = (LinearLayout) findViewById(com.obdenix.uubaoku.R.id.ll_set);
        setLayout.setOnClickListener(this);
        // The confirm control is shown in both modes; the footer is hidden in both.
        setLayout.setVisibility(View.VISIBLE);
        confirmText.setText("");

        // type is already normalised, so this comparison is the only mode switch the layout needs.
        if ("0".equals(type)) {     // 设置群主
            titleView.setText("");
            footerLayout.setVisibility(View.GONE);
        } else {                    // 删人
            titleView.setText("");
            footerLayout.setVisibility(View.GONE);
        }

        // The list is vertical; the adapter reads userList directly and does not keep its own
        // copy.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new GroupsMemberActivity.MemberAdapter();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Asks the server to make ownerId the group owner. On success it sends a group chat message
     * naming the new owner, then closes the screen.
     */
    private void transferOwner(String ownerId, final String nickName) {
        showDialog();
        ServiceFactory.getPeiFuApi().GroupMakeOver("", groupId, ownerId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(App.getContext(), "");
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> responseModel) {
                        hideDialog();
                        if (responseModel.getCodeStatus() == 1) {
                            ToastUtils.showToast(GroupsMemberActivity.this, "更换群主成功！");

                            // The notice goes through the chat SDK only after the server confirms.
                            // nickName is final so that this callback can use it.
                            EMMessage message1 = EMMessage.createTxtSendMessage("" + nickName + "”已成为新群主", groupId);
                            message1.setChatType(EMMessage.ChatType.GroupChat);
                            // These custom attributes travel with the text message so that
                            // receiving clients can read them.
                            message1.setAttribute("Inform", true);
                            message1.setAttribute("content", "" + nickName + "”已成为新群主");
                            message1.setAttribute("promptText", "1");
                            EMClient.getInstance().chatManager().sendMessage(message1);

                            finish();
                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }
                    }
                });
    }

    /**
     * Renders userList rows with avatar, nickname and a checked or unchecked image driven by each
     * member's Chock flag.
     */
    protected class MemberAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(GroupsMemberActivity.this)
                    .inflate(com.obdenix.uubaoku.R.layout.groupsmember_rv_itm, parent, false);
            return new GroupsMemberActivity.MemberViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Guards against binding while the list is empty.
            if (userList.size() > 0) {
                if (holder instanceof GroupsMemberActivity.MemberViewHolder) {
                    ChatGroupDetailsBean.UserListBean bean = userList.get(position);

                    // Loads the avatar URL with Glide and falls back to a placeholder drawable if
                    // loading fails.
                    Glide.with(GroupsMemberActivity.this)
                            .load(bean.getFaceImg())
                            .error(com.obdenix.uubaoku.R.drawable.img_touxiang_zanwei)
                            .into(((GroupsMemberActivity.MemberViewHolder) holder).avatarImage);

                    String nickName = bean.getNickName();

                    ((GroupsMemberActivity.MemberViewHolder) holder).nameText.setText(nickName);

                    if (bean.isChock()) {
                        ((GroupsMemberActivity.MemberViewHolder) holder).checkImage.setImageResource(com.obdenix.uubaoku.R.drawable.img_seleted_y);
                    } else {
                        ((GroupsMemberActivity.MemberViewHolder) holder).checkImage.setImageResource(com.obdenix.uubaoku.R.drawable.img_seleted_n);
                    }

                    // Tapping a row makes it the only marked member. Every entry is rewritten, so
                    // tapping row 2 of three leaves only index 2 marked, and then all rows are
                    // redrawn.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int i = 0; i < userList.size(); i++) {
                                if (position == i) {
                                    userList.get(i).setChock(true);
                                } else {
                                    userList.get(i).setChock(false);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows userList, so clearing and refilling it changes the number of
            // rows after notifyDataSetChanged.
            return userList.size();
        }
    }

    /**
     * Looks up the row's four views once at creation so binding does not search the layout again.
     */
    protected class MemberViewHolder extends RecyclerView.ViewHolder {

        protected ImageView leftSelectImage;
        protected ImageView avatarImage;
        protected TextView nameText;
        protected ImageView checkImage;

        public MemberViewHolder(View itemView) {
            super(itemView);

            leftSelectImage = (ImageView) itemView.findViewById(com.obdenix.uubaoku.R.id.groupsmember_rvitm_slz);
            avatarImage = (ImageView) itemView.findViewById(com.obdenix.uubaoku.R.id.groupsmember_rvitm_tx);
            nameText = (TextView) itemView.findViewById(com.obdenix.uubaoku.R.id.groupsmember_rvitm_name);
            checkImage = (ImageView) itemView.findViewById(com.obdenix.uubaoku.R.id.groupsmember_rvitm_sly);
        }
    }
}
