/*
 * Shows the settings screen of one chat group whose id comes in the "id" extra. Each time the
 * screen resumes it fetches the group details from the server, fills the member grid and the pin
 * toggle, stores the caller's role flags and then attaches the click handlers, which read those
 * fields when tapped. The pin toggle sends the opposite state to the server and only changes the
 * local flag and the toggle once the reply succeeds, then announces the change on EventBus.
 * Clearing history goes through a popup and empties local chat tables plus the group's
 * conversation in the chat SDK.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hyphenate.chat.EMClient;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.GroupChatBinding;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.chat.model.ChatGroupDetailsBean;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupChatDetail_ServiceActivity extends BaseAppCompatActivity<GroupChatBinding> {
    /**
     * View-type codes compared in onCreateViewHolder; getItemViewType returns TYPE_MEMBER for
     * every position, so each row is inflated as a member row.
     */
    private static int TYPE_ADMIN = 0x02;
    private static int TYPE_INVITE = 0X01;
    private static int TYPE_MEMBER = 0X00;
    /**
     * Backing list of MemberAdapter, created in initPageViews and refilled in place on each
     * successful load so the adapter keeps the same reference.
     */
    private List<ChatGroupDetailsBean.UserListBean> members;
    private MemberAdapter memberAdapter;
    private String groupId;
    private String groupName;
    private String notice;
    /**
     * Mirrors the server's isTop value after each load and each pin change the server confirms.
     */
    private boolean pinned = false;
    /**
     * Copied from the server on each load; together with isOwner and isAdmin it decides whether
     * the invite bar is shown, unless chatGroupType is 1.
     */
    private boolean allowInvites = false;
    private boolean isOwner = false;
    private boolean isAdmin = false;
    /**
     * Stays "" if no loaded member is marked as owner; if several are, the last one in list order
     * wins.
     */
    private String ownerId = "";
    private String myGroupNickName;
    /**
     * A value of 1 hides both the invite bar and the admin bar whatever the caller's role.
     */
    private int chatGroupType;

    /**
     * Runs the detail request on every return to the foreground, including the first one after
     * creation, so members, flags and the toggle reflect the server each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadGroupDetails();

    }

    /**
     * The group id must be read here before onResume fires the first request, since
     * loadGroupDetails and every click handler send it.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("id");
        initPageViews();
    }

    /**
     * Creates members and memberAdapter; loadGroupDetails writes into both, so this has to run
     * before any response arrives.
     */
    private void initPageViews() {
        binding.titleBar.btnBack.setOnClickListener(v -> finish());
        binding.titleBar.tvTitle.setText("设置");
        members = new ArrayList<>();
        memberAdapter = new MemberAdapter();
        binding.memberList.setAdapter(memberAdapter);

    }

    /**
     * The request runs on the IO scheduler and its result is handled on the main thread, so onNext
     * may touch views directly. On error the trace is only printed and all fields keep their
     * earlier values.
     */
    private void loadGroupDetails() {
        ServiceFactory.getPeiFuApi().GetGroupDetails("", groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ChatGroupDetailsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<ChatGroupDetailsBean> model) {
                        // Only a status of 1 counts as success; any other status shows the server
                        // message with "!" added and leaves the screen unchanged.
                        if (model.getCodeStatus() == 1) {
                            members.clear();
                            members.addAll(model.data.getUserList());
                            // The count text is the list size plus a suffix, e.g. 5 members give
                            // "5人".
                            binding.chatMessageText.setText(members.size() + "人");
                            memberAdapter.notifyDataSetChanged();
                            groupName = model.data.getGroupName();
                            notice = model.data.getNotice();
                            allowInvites = model.data.isAllowinvites();
                            // isTop 1 means pinned; any other number, including 0, turns the
                            // toggle off.
                            pinned = model.data.getIsTop() == 1;
                            if(pinned){
                                binding.topToggle.setToggleOn(true);
                            }else {
                                binding.topToggle.setToggleOff(true);
                            }
                            isOwner = model.data.isOwner();
                            isAdmin = model.data.isMyIsAdmin();
                            // Scans every member for the owner flag and keeps that member's id as
                            // text, e.g. an owner with id 42 gives "42".
                            for (int i = 0; i < members.size(); i++) {
                                if (members.get(i).isIsOwner()) {
                                    ownerId = members.get(i).getUserID() + "";
                                }
                            }
                            myGroupNickName = model.data.getMyGroupNickName();
                            chatGroupType = model.data.getChatGroupType();
                            // Handlers are attached only after a successful load, so their first
                            // use already sees filled fields; each later successful load attaches
                            // them again.
                            bindClickEvents();
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * On success this sets the flag and the toggle to the new state and posts a MultiHolder with
     * code 14 and the group id on EventBus. On failure it only toasts the message.
     */
    private void updateTopStatus(String status) {
        ServiceFactory.getPeiFuApi().SetGroupTop("", groupId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> o) {
                        if (o.getCodeStatus() == 1) {
                            // The string sent decides the new state: "0" means pinned and "1"
                            // means not pinned, matching the choice made in the toggle handler,
                            // e.g. an unpinned group sends "0" and becomes pinned here.
                            pinned = "0".equals(status);
                            if(pinned){
                                binding.topToggle.setToggleOn(true);
                            }else {
                                binding.topToggle.setToggleOff(true);
                            }
                            // Posted after the local state changes, so any subscriber that
                            // receives code 14 sees the toggle already updated.
                            EventBus.getDefault().post(new MultiHolder(14, groupId));
                        } else {
                            ToastUtils.showToast(App.getContext(), o.getMessage() + "!");
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_groupchat_detail_service;
    }

    /**
     * Each handler goes through RxHelper.debounceClick, which is meant to absorb rapid repeated
     * taps before calling doInBackground.
     */
    private void bindClickEvents() {
        RxHelper.debounceClick(binding.chatMessageText, new BackgroundTask() {
            @Override
            public void doInBackground() {
            }
        });
        // Opens the history search screen for this group; type 1 is passed with the group id.
        RxHelper.debounceClick(binding.searchChatLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {
                openIntent(new Intent(GroupChatDetail_ServiceActivity.this, ChatDetailSearchHomeActivity.class)
                        .putExtra("id", groupId).putExtra("type", 1)

                );
            }
        });
        RxHelper.debounceClick(binding.topToggle, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The status string is picked from the current pinned value. The flag and the
                // toggle flip in updateTopStatus once the server reports success.
                if(pinned){
                    updateTopStatus("1");
                }else {
                    updateTopStatus("0");
                }

            }
        });

        // The popup is not dismissable by outside touch, so the user must press one of its two
        // buttons.
        RxHelper.debounceClick(binding.clearChatText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                WarnPopup popup = new WarnPopup(GroupChatDetail_ServiceActivity.this, "清空聊天记录", "确定后将清空本群所有聊天记录！");
                popup.cancelView.setText("取消");
                popup.confirmView.setText("确定");
                popup.setOutsideTouchable(false);
                popup.setListener(new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        popup.dismiss();

                    }

                    @Override
                    public void onCancel() {
                        popup.dismiss();
                        // Both local tables are emptied with deleteAll, and then the group's
                        // conversation in the chat SDK is cleared.
                        DatabaseManager.getCache().getChatMessageDataBeanDao().deleteAll();
                        DatabaseManager.getCache().getMainChatRecordsListBeanDao().deleteAll();
                        com.hyphenate.chat.EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId);
                        // getConversation can return null, and this check skips the clear call in
                        // that case.
                        if (conversation != null) {
                            conversation.clearAllMessages();
                        }

                    }
                });
            }
        });
    }


    /**
     * Shows one cell per loaded member; clicks open a profile, and the invite and admin branches
     * set visibility from the role flags filled by loadGroupDetails.
     */
    protected class MemberAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_MEMBER) {
                View view = LayoutInflater.from(GroupChatDetail_ServiceActivity.this).inflate(R.layout.newgroupdetail_activ_recyitm, parent, false);
                MemberViewHolder memberViewHolder = new MemberViewHolder(view);
                return memberViewHolder;
            } else if (viewType == TYPE_ADMIN) {
                View view = LayoutInflater.from(GroupChatDetail_ServiceActivity.this).inflate(R.layout.recycler_itm_jian, parent, false);
                AdminViewHolder memberViewHolder = new AdminViewHolder(view);
                return memberViewHolder;
            } else {
                View view = LayoutInflater.from(GroupChatDetail_ServiceActivity.this).inflate(R.layout.recycler_itm_jj, parent, false);
                InviteViewHolder inviteViewHolder = new InviteViewHolder(view);
                return inviteViewHolder;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Guards against binding while the list is empty, for example before the first load
            // completes.
            if ( members.size() > 0) {
                if (holder instanceof MemberViewHolder) {
                    ChatGroupDetailsBean.UserListBean user = members.get(position);
                    final String userId = user.getUserID() + "";
                    // The owner's cell shows a fixed label in the highlight colour instead of a
                    // name; every other cell resets the colour to dark grey, since recycled views
                    // keep their old colour.
                    if (user.isIsOwner()) {
                        ((MemberViewHolder) holder).nameView.setText("群主");
                        ((MemberViewHolder) holder).nameView.setTextColor(getResources().getColor(R.color.yellow_new));
                    } else {

                        // The group nickname wins over the account nickname. A name longer than 4
                        // characters is cut: a mobile number keeps 6 characters and anything else
                        // keeps 3, both followed by "...", e.g. "Alexander" becomes "Ale...".
                        // Names of 4 characters or fewer are shown whole.
                        if (!TextUtils.isEmpty(user.getGroupNickName()) && user.getGroupNickName().length() > 4) {
                            if(CommonUtils.isMobileNumber(user.getGroupNickName())){
                                ((MemberViewHolder) holder).nameView.setText(user.getGroupNickName().substring(0, 6) + "...");

                            }else {
                                ((MemberViewHolder) holder).nameView.setText(user.getGroupNickName().substring(0, 3) + "...");

                            }
                        } else if (!TextUtils.isEmpty(user.getGroupNickName())) {
                            ((MemberViewHolder) holder).nameView.setText(user.getGroupNickName());

                        } else if (!TextUtils.isEmpty(user.getNickName()) && user.getNickName().length() > 4) {
                            if(CommonUtils.isMobileNumber(user.getNickName())){
                                ((MemberViewHolder) holder).nameView.setText(user.getNickName().substring(0, 6) + "...");

                            }else {
                                ((MemberViewHolder) holder).nameView.setText(user.getNickName().substring(0, 3) + "...");

                            }
                        } else {
                            ((MemberViewHolder) holder).nameView.setText(user.getNickName());

                        }
                        ((MemberViewHolder) holder).nameView.setTextColor(Color.parseColor("#333333"));
                    }

                    // If the avatar fails to load, Glide shows the default placeholder drawable
                    // instead.
                    Glide.with(GroupChatDetail_ServiceActivity.this).load(user.getFaceImg()).error(R.drawable.img_touxiang_zanwei).into(((MemberViewHolder) holder).avatarView);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping your own cell opens your profile screen with no extras; any
                            // other member opens the member detail screen with that user's id and
                            // the group id.
                            if (userId.equals(App.getInstance().getCurrentUserId())) {
                                Intent intent = new Intent(GroupChatDetail_ServiceActivity.this, PersonZiliaoActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(GroupChatDetail_ServiceActivity.this, GroupChatPersonDetailActivity.class);
                                intent.putExtra("user_id", userId);
                                intent.putExtra("id", groupId);
                                startActivity(intent);
                            }
                        }
                    });
                } else if (holder instanceof InviteViewHolder) {
                    // Visible to the owner, an admin, or anyone when the group allows invites,
                    // except in groups of type 1.
                    if (chatGroupType == 1) {
                        ((InviteViewHolder) holder).inviteBar.setVisibility(View.GONE);
                    } else {
                        ((InviteViewHolder) holder).inviteBar.setVisibility((isOwner || isAdmin || allowInvites) ? View.VISIBLE : View.GONE);
                    }
                    ((InviteViewHolder) holder).inviteBar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Collects every current member id as text and passes it as the "data"
                            // list with type 1, so the picker receives the existing members.
                            List<String> datas = new ArrayList<>();
                            for (int i = 0; i < members.size(); i++) {
                                datas.add(members.get(i).getUserID() + "");
                            }
                            Intent intent = new Intent(GroupChatDetail_ServiceActivity.this, AddOrSelectFriendActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("id", groupId);
                            intent.putStringArrayListExtra("data", (ArrayList<String>) datas);
                            startActivity(intent);
                        }
                    });
                } else if (holder instanceof AdminViewHolder) {
                    // Only the owner or an admin sees this bar, and groups of type 1 hide it for
                    // everyone.
                    if (chatGroupType == 1) {
                        ((AdminViewHolder) holder).bottomBar.setVisibility(View.GONE);

                    } else {
                        ((AdminViewHolder) holder).bottomBar.setVisibility((isOwner || isAdmin) ? View.VISIBLE : View.GONE);
                    }

                    ((AdminViewHolder) holder).bottomBar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checks the role again at click time and toasts a refusal instead of
                            // opening the picker with type 3.
                            if (isOwner || isAdmin) {
                                Intent intent = new Intent(GroupChatDetail_ServiceActivity.this, AddOrSelectFriendActivity.class);
                                intent.putExtra("type", 3);
                                intent.putExtra("id", groupId);
                                startActivity(intent);
                            } else {
                                ToastUtils.showToast(App.getContext(), "您不是群主，无法执行此操作！");
                            }
                        }
                    });

                }
            }

        }

        /**
         * One cell per member, so an empty list shows no cells at all.
         */
        @Override
        public int getItemCount() {
            return members.size();
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_MEMBER;
        }
    }

    /**
     * Holds the avatar and name views looked up once in the constructor, so binding only sets
     * their contents.
     */
    protected class MemberViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private TextView nameView;

        public MemberViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.newgroupactiv_recycle_itmimag);
            nameView = (TextView) itemView.findViewById(R.id.newgroupactiv_recycle_itmtext);
        }
    }

    /**
     * Wraps the layout whose clickable bar launches the invite picker.
     */
    protected class InviteViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout inviteBar;

        public InviteViewHolder(View itemView) {
            super(itemView);
            inviteBar = (LinearLayout) itemView.findViewById(R.id.recycler_itmjia);
        }
    }

    /**
     * Wraps the layout whose bottom bar launches the picker with type 3 for owners and admins.
     */
    protected class AdminViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout bottomBar;

        public AdminViewHolder(View itemView) {
            super(itemView);
            bottomBar = (LinearLayout) itemView.findViewById(R.id.recycler_itmjian);
        }
    }
}
