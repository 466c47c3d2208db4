/*
 * Shows and edits the settings of one chat group whose id comes from the launching intent's "id"
 * extra. Each resume fetches the group details from the server and copies them into fields:
 * members, name, notice, roles, top and invite flags, and group type. Those fields decide what the
 * views show and what the click handlers allow. The toggles and the leave or dissolve actions call
 * further server endpoints. On status 1 they update the fields and views, or post a MultiHolder
 * event and finish. The member grid's adapter reads the same fields and list, so it is notified
 * after each load.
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
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.GroupInfoBinding2;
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
import com.obdenix.uubaoku.module.newmain.activity.YorFActivity;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Views come from the generated GroupInfoBinding2 held in the inherited binding field, and the
 * layout from getLayoutId.
 */
public class GroupChatDetailActivity extends BaseAppCompatActivity<GroupInfoBinding2> {

    /**
     * View type of the add cell in the member grid. onCreateViewHolder also falls back to the add
     * cell for any type that is neither member nor remove.
     */
    private static int TYPE_ADD = 1;

    /**
     * View type of the remove cell. It is only produced for owners and admins in groups whose type
     * is not 1.
     */
    private static int TYPE_REMOVE = 2;

    /**
     * View type of a member cell, and the default that getItemViewType returns for any position
     * not taken by an add or remove cell.
     */
    private static int TYPE_MEMBER = 0;

    /**
     * Group id from the intent. It is the key for every server call, for the Hyphenate
     * conversation and for the outgoing group messages.
     */
    private String groupId;

    private String groupName;

    private String notice;

    private String myGroupNickName;

    /**
     * Members from the latest successful load. The list is created empty in initPageViews and
     * refilled in place, so the adapter always reads the same list object.
     */
    private List<ChatGroupDetailsBean.UserListBean> userList;

    /**
     * Group type from the server. The value 1 hides the management controls and makes the grid
     * show member cells only.
     */
    private int chatGroupType;

    /**
     * Top flag, as last reported by the server or as changed by a successful updateTopStatus.
     */
    private boolean isTop = false;

    /**
     * Invite flag, from the server or from a successful updateAllowInvites. It also decides
     * whether non-admins get an add cell.
     */
    private boolean allowInvites = false;

    /**
     * Owner and admin flags gate editing the name and notice, the remove cell, the invite switch
     * and the dissolve label.
     */
    private boolean isOwner = false;

    private boolean isAdmin = false;

    /**
     * User id, as a string, of the member flagged as owner. It stays empty if no member carries
     * the flag, and it is sent with the exit notice message.
     */
    private String ownerUserId = "";

    private MemberAdapter adapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so that changes made in the screens opened from here, such as
        // name, notice, nickname or members, show on return.
        loadGroupDetail();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The group id read here is used by every later request and intent. A missing extra leaves
        // it null.
        groupId = getIntent().getStringExtra("id");
        initPageViews();
    }

    private void initPageViews() {
            binding.titleBar.btnBack.setOnClickListener(v -> finish());
            binding.titleBar.tvTitle.setText("群设置");
        // The list and adapter must exist before loadGroupDetail delivers, because its success
        // path clears this list and notifies this adapter.
        userList = new ArrayList<>();
        adapter = new MemberAdapter();
        binding.memberList.setAdapter(adapter);
    }

    private void loadGroupDetail() {
        // The first argument is an empty string here, as in every call on this API in the file.
        // Work runs on the io scheduler and results arrive on the main thread, where the views are
        // touched.
        ServiceFactory.getPeiFuApi().GetGroupDetails("", groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ChatGroupDetailsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged. The screen keeps whatever it showed before and
                        // no click handlers get bound by this call.
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<ChatGroupDetailsBean> response) {
                        // Only status 1 counts as success. Any other status shows the server
                        // message with "!" appended.
                        if (response.getCodeStatus() == 1) {
                            // The list is cleared and refilled rather than replaced, because the
                            // adapter reads this field directly.
                            userList.clear();
                            userList.addAll(response.data.getUserList());
                            // The count shows the full member total, while the grid shows at most
                            // six cells.
                            binding.groupNumText.setText(userList.size() + "人");
                            adapter.notifyDataSetChanged();

                            groupName = response.data.getGroupName();
                            binding.groupNameText.setText(groupName);

                            notice = response.data.getNotice();
                            // An empty or null notice shows the placeholder text instead.
                            binding.groupNoticeText.setText(TextUtils.isEmpty(notice) ? "未设置" : notice);

                            allowInvites = response.data.isAllowinvites();

                            if (allowInvites) {
                                binding.canInteMemberToggle.setToggleOn(true);
                            } else {
                                binding.canInteMemberToggle.setToggleOff(true);
                            }


                            // The server reports top as an int, and only the value 1 counts as
                            // top.
                            isTop = response.data.getIsTop() == 1;
                            if (isTop) {
                                binding.topToggle.setToggleOn(true);
                            } else {
                                binding.topToggle.setToggleOff(true);
                            }

                            isOwner = response.data.isOwner();

                            isAdmin = response.data.isMyIsAdmin();

                            // The loop does not break. If several members carry the owner flag the
                            // last one wins; if none do, the earlier value, initially empty, is
                            // kept.
                            for (int i = 0; i < userList.size(); i++) {
                                if (userList.get(i).isIsOwner()) {
                                    ownerUserId = "" + userList.get(i).getUserID();
                                }
                            }

                            myGroupNickName = response.data.getMyGroupNickName();
                            binding.myRemarkText.setText(TextUtils.isEmpty(myGroupNickName) ? "未设置" : myGroupNickName);

                            chatGroupType = response.data.getChatGroupType();
                            // Type 1 makes the name non-clickable and hides the group code, the
                            // delete entry and the invite switch; addBeeText is shown only to the
                            // owner. Other types show the invite switch to owner or admin and hide
                            // addBeeText.
                            if (chatGroupType == 1) {
                                binding.groupNameText.setClickable(false);
                                binding.groupCodeLayout.setVisibility(View.GONE);
                                binding.addBeeText.setVisibility(isOwner ? View.VISIBLE : View.GONE);
                                binding.deleteText.setVisibility(View.GONE);
                                binding.canInteMemberLayout.setVisibility(View.GONE);
                            } else {
                                binding.canInteMemberLayout.setVisibility(isOwner || isAdmin ? View.VISIBLE : View.GONE);
                                binding.addBeeText.setVisibility(View.GONE);
                                // The delete handler compares this label text to choose between
                                // dissolving and exiting, so both strings must stay in step.
                                binding.deleteText.setText(isOwner ? "解散群聊" : "退出群聊");
                            }
                            // Handlers are bound only after a successful load, so they read filled
                            // fields. They are bound again on each later successful load.
                            bindClickListeners();
                        } else {
                            ToastUtils.showToast(App.getContext(), response.getMessage() + "!");
                        }
                    }
                });
    }


    private void bindClickListeners() {
        RxHelper.debounceClick(binding.groupNumText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Opens the member search screen for this group with type 1.
                openIntent(new Intent(GroupChatDetailActivity.this, ChatSearchByGroupMemberActivity.class)
                        .putExtra("id", groupId).putExtra("type", 1));
            }
        });

        RxHelper.debounceClick(binding.groupNameText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Only owner or admin may open the name editor; others get a toast.
                if (isOwner || isAdmin) {
                    openIntent(new Intent(GroupChatDetailActivity.this, SetNickNameRemarkActivity.class)
                            .putExtra("id", groupId).putExtra("data", groupName).putExtra("type", 1));
                } else {
                    ToastUtils.showToast(App.getContext(), "只有群主和管理员才能修改");
                }
            }
        });

        RxHelper.debounceClick(binding.groupCodeLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Joins the avatars of the first four members at most, each followed by a comma.
                // With six members this yields "a,b,c,d,", with two it yields "a,b,", and with
                // none it stays empty.
                String faces = "";
                if (userList.size() > 4) {
                    for (int i = 0; i < 4; i++) {
                        faces += userList.get(i).getFaceImg() + ",";
                    }
                } else {
                    for (int i = 0; i < userList.size(); i++) {
                        faces += userList.get(i).getFaceImg() + ",";
                    }
                }
                Intent intent = new Intent(GroupChatDetailActivity.this, MyZXingImagActivity.class);
                intent.putExtra("source", "group");
                intent.putExtra("face", faces);
                intent.putExtra("userId", groupId);
                // The name is read from the view, which holds the last loaded group name.
                intent.putExtra("name", binding.groupNameText.getText().toString());
                startActivity(intent);
            }
        });

        RxHelper.debounceClick(binding.groupNoticeText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Owner and admin open the notice screen with type 0 even when no notice is set.
                // Others open it with type 1 only if a notice exists; otherwise they get a toast.
                if (isOwner || isAdmin) {
                    openIntent(new Intent(GroupChatDetailActivity.this, SetGroupGgActivity.class)
                            .putExtra("data", notice).putExtra("id", groupId).putExtra("type", 0));
                } else {
                    if (!TextUtils.isEmpty(notice)) {
                        openIntent(new Intent(GroupChatDetailActivity.this, SetGroupGgActivity.class)
                                .putExtra("data", notice).putExtra("id", groupId).putExtra("type", 1));
                    } else {
                        ToastUtils.showToast(App.getContext(), "暂无公告");
                    }
                }
            }
        });

        RxHelper.debounceClick(binding.chatMessageText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                openIntent(new Intent(GroupChatDetailActivity.this, ChatDetailSearchHomeActivity.class)
                        .putExtra("id", groupId).putExtra("type", 1));
            }
        });

        RxHelper.debounceClick(binding.canInteMemberToggle, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The opposite value is requested. The field and the toggle are only updated once
                // the server reports success in updateAllowInvites.
                updateAllowInvites(!allowInvites);
            }
        });

        RxHelper.debounceClick(binding.topToggle, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The request is built from the current value. When the group is currently top,
                // "1" is sent, otherwise "0".
                if (isTop) {
                    updateTopStatus("1");
                } else {
                    updateTopStatus("0");
                }

                // The local flag and the toggle switch over in updateTopStatus once the server
                // reports success.

            }
        });


        RxHelper.debounceClick(binding.myRemarkText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Opens the nickname editor with type 2 and no current value, unlike the
                // group-name editor, which passes the name as "data".
                openIntent(new Intent(GroupChatDetailActivity.this, SetNickNameRemarkActivity.class)
                        .putExtra("id", groupId).putExtra("type", 2));
            }
        });

        RxHelper.debounceClick(binding.addBeeText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Opens YorFActivity with the IorS flag set; no group id is passed.
                openIntent(new Intent(GroupChatDetailActivity.this, YorFActivity.class).putExtra("IorS", true));
            }
        });

        RxHelper.debounceClick(binding.clearChatText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The popup's confirm callback only dismisses it. The clearing happens in the
                // onCancel callback below.
                WarnPopup popup = new WarnPopup(GroupChatDetailActivity.this, "清空聊天记录", "确定后将清空本群所有聊天记录！");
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
                        // deleteAll removes every row of both cache tables, then the group's local
                        // Hyphenate conversation is cleared.
                        DatabaseManager.getCache().getChatMessageDataBeanDao().deleteAll();
                        DatabaseManager.getCache().getMainChatRecordsListBeanDao().deleteAll();
                        com.hyphenate.chat.EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId);
                        // The null check skips clearing when no conversation is returned for the
                        // group id.
                        if (conversation != null) {
                            conversation.clearAllMessages();
                        }

                    }

                });
            }
        });
        RxHelper.debounceClick(binding.deleteText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The action is chosen from the label set in loadGroupDetail: "解散群聊" leads to
                // dissolveGroup, any other text to exitGroup. Each runs from its popup's onCancel
                // callback after a dismiss.
                if (binding.deleteText.getText().toString().equals("解散群聊")) {
                    WarnPopup popup = new WarnPopup(GroupChatDetailActivity.this, "解散群聊", "解散群聊后将失去和群友的联系，确认要解散吗？");
                    popup.cancelView.setText("取消");
                    popup.confirmView.setText("确定");
                    popup.titleView.setTextColor(Color.parseColor("#FF4419"));
                    popup.setOutsideTouchable(false);
                    popup.setListener(new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            popup.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            popup.dismiss();

                            dissolveGroup();
                        }

                    });
                } else {
                    WarnPopup popup = new WarnPopup(GroupChatDetailActivity.this, "退出群聊", "退出群聊后将失去和群友的联系，确认要退出吗？");
                    popup.cancelView.setText("取消");
                    popup.confirmView.setText("确定");
                    popup.titleView.setTextColor(Color.parseColor("#FF4419"));
                    popup.setOutsideTouchable(false);
                    popup.setListener(new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            popup.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            popup.dismiss();

                            exitGroup();
                        }

                    });
                }
            }
        });
    }

    private void dissolveGroup() {
        // The notice message goes out through Hyphenate before the server request, so it is sent
        // whatever the server later answers.
        EMMessage message = EMMessage.createTxtSendMessage("群聊被解散", groupId);
        message.setChatType(EMMessage.ChatType.GroupChat);

        // These are the same "Inform" and "content" attributes that exitGroup sets; the content
        // repeats the message text.
        message.setAttribute("Inform", true);
        message.setAttribute("content", "群聊被解散");
        EMClient.getInstance().chatManager().sendMessage(message);

        // The loading dialog opened here is hidden in every callback. On success hideDialog runs
        // twice, once in onNext and once in onCompleted.
        showDialog();
        ServiceFactory.getPeiFuApi().GroupDissolve("", groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> response) {
                        hideDialog();
                        if (response.getCodeStatus() == 1) {
                            ToastUtils.showToast(App.getContext(), "解散成功");
                            // On success both dissolveGroup and exitGroup post event code 13 with
                            // the group id, then close the screen.
                            EventBus.getDefault().post(new MultiHolder(13, groupId));
                            finish();
                        } else {
                            ToastUtils.showToast(App.getContext(), response.getMessage() + "!");
                        }
                    }
                });
    }

    private void exitGroup() {
        // The notice text uses the group nickname from the last successful load, or the account
        // nickname when none is set.
        String name = myDisplayName();
        // For example, a group nickname "Tom" gives "Tom退出了群聊". An empty name gives just "退出了群聊".
        EMMessage message = EMMessage.createTxtSendMessage(name + "退出了群聊", groupId);
        message.setChatType(EMMessage.ChatType.GroupChat);

        message.setAttribute("Inform", true);
        message.setAttribute("content", name + "退出了群聊");
        // The owner id comes from the scan in loadGroupDetail. The leaving user's id comes from
        // the app's current user.
        message.setAttribute("GroupOwnerId", ownerUserId);
        message.setAttribute("ExitGroupId", App.getInstance().getCurrentUserId());
        EMClient.getInstance().chatManager().sendMessage(message);

        showDialog();
        // Dialog and callbacks follow the same pattern as dissolveGroup, with the exit endpoint
        // and a different success toast.
        ServiceFactory.getPeiFuApi().ExitGroup("", groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> response) {
                        hideDialog();
                        if (response.getCodeStatus() == 1) {
                            ToastUtils.showToast(App.getContext(), "退出成功");
                            EventBus.getDefault().post(new MultiHolder(13, groupId));
                            finish();
                        } else {
                            ToastUtils.showToast(App.getContext(), response.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * Returns the group nickname if set. Otherwise it returns the non-empty account nickname of
     * the member whose id string equals the current user id, and otherwise an empty string.
     */
    private String myDisplayName() {
        if (!TextUtils.isEmpty(myGroupNickName)) {
            return myGroupNickName;
        }
        for (ChatGroupDetailsBean.UserListBean user : userList) {
            // Ids are compared as strings, since getUserID is joined to an empty string first.
            if ((user.getUserID() + "").equals(App.getInstance().getCurrentUserId())
                    && !TextUtils.isEmpty(user.getNickName())) {
                return user.getNickName();
            }
        }
        return "";
    }

    /**
     * type is the string sent to SetGroupTop, as chosen by the top toggle's click handler.
     */
    private void updateTopStatus(String type) {
        ServiceFactory.getPeiFuApi().SetGroupTop("", groupId, type)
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
                    public void onNext(ResponseModel<BaseBean> response) {
                        if (response.getCodeStatus() == 1) {
                            // The new flag comes from what was sent. Sending "1" sets isTop to
                            // false and sending "0" sets it true, so each successful call flips
                            // the value the click handler read.
                            isTop = "0".equals(type);
                            if (isTop) {
                                binding.topToggle.setToggleOn(true);
                            } else {
                                binding.topToggle.setToggleOff(true);
                            }
                            // Event code 14 with the group id is posted after every successful
                            // change.
                            EventBus.getDefault().post(new MultiHolder(14, groupId));
                        } else {
                            // On a failed status the flag and toggle stay as they were.
                            ToastUtils.showToast(App.getContext(), response.getMessage() + "!");
                        }
                    }
                });
    }

    private void updateAllowInvites(boolean type) {
        // type is the requested invite setting, not the current one.
        ServiceFactory.getPeiFuApi().setGroupAllowInvites("", groupId, type)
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
                    public void onNext(ResponseModel<BaseBean> response) {
                        if (response.getCodeStatus() == 1) {
                            // The field takes the requested value, and the toggle is redrawn
                            // from it.
                            allowInvites = type;
                            if (allowInvites) {
                                binding.canInteMemberToggle.setToggleOn(true);
                            } else {
                                binding.canInteMemberToggle.setToggleOff(true);
                            }
                        } else {
                            ToastUtils.showToast(App.getContext(), response.getMessage() + "!");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass; the screens launched from here feed back through the
        // reload in onResume.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_groupchat_detail;
    }

    /**
     * Holds the avatar and name label of one member cell.
     */
    protected class MemberViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private TextView nameView;

        public MemberViewHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.newgroupactiv_recycle_itmimag);
            nameView = view.findViewById(R.id.newgroupactiv_recycle_itmtext);
        }
    }

    /**
     * Holds the container of the add cell, whose visibility and click listener are set on bind.
     */
    protected class AddMemberViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;

        public AddMemberViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.recycler_itmjia);
        }
    }

    /**
     * Holds the container of the remove cell, whose visibility and click listener are set on bind.
     */
    protected class RemoveMemberViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;

        public RemoveMemberViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.recycler_itmjian);
        }
    }

    /**
     * Grid over userList, with optional add and remove cells after the members shown. getItemCount
     * and getItemViewType must agree on positions, because onBindViewHolder indexes userList by
     * position for member cells.
     */
    protected class MemberAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A type 0 inflates a member cell and a type 2 a remove cell. Every other type
            // inflates the add cell.
            if (viewType == TYPE_MEMBER) {
                View view = LayoutInflater.from(GroupChatDetailActivity.this).inflate(R.layout.newgroupdetail_activ_recyitm, parent, false);
                return new MemberViewHolder(view);
            } else if (viewType == TYPE_REMOVE) {
                View view = LayoutInflater.from(GroupChatDetailActivity.this).inflate(R.layout.recycler_itm_jian, parent, false);
                return new RemoveMemberViewHolder(view);
            } else {
                View view = LayoutInflater.from(GroupChatDetailActivity.this).inflate(R.layout.recycler_itm_jj, parent, false);
                return new AddMemberViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // With an empty list nothing is bound. The add and remove cells that getItemCount may
            // still count are inflated but get no visibility change or listener.
            if (userList.size() > 0) {
                if (holder instanceof MemberViewHolder) {
                    // Member cells sit at the front, so the position indexes userList directly.
                    ChatGroupDetailsBean.UserListBean entity = userList.get(position);
                    // The id is kept as a string for the click handler below.
                    String userId = entity.getUserID() + "";
                    // The owner's cell shows the fixed label "群主" in yellow instead of any
                    // nickname.
                    if (entity.isIsOwner()) {
                        ((MemberViewHolder) holder).nameView.setText("群主");
                        ((MemberViewHolder) holder).nameView.setTextColor(getResources().getColor(R.color.yellow_new));
                    } else {
                        // A group nickname longer than four characters is cut. Mobile-number
                        // strings keep six characters and others keep four, then "..." is added;
                        // for example "abcdefgh" shows as "abcd...".
                        if (!TextUtils.isEmpty(entity.getGroupNickName()) && entity.getGroupNickName().length() > 4) {
                            if (CommonUtils.isMobileNumber(entity.getGroupNickName())) {
                                ((MemberViewHolder) holder).nameView.setText(entity.getGroupNickName().substring(0, 6) + "...");
                            } else {
                                ((MemberViewHolder) holder).nameView.setText(entity.getGroupNickName().substring(0, 4) + "...");
                            }
                        } else {
                            if (!TextUtils.isEmpty(entity.getGroupNickName())) {
                                ((MemberViewHolder) holder).nameView.setText(entity.getGroupNickName());
                            } else {
                                // With no group nickname, the account nickname is shortened by the
                                // same rule. A null or short nickname is shown as is.
                                if (!TextUtils.isEmpty(entity.getNickName()) && entity.getNickName().length() > 4) {
                                    if (CommonUtils.isMobileNumber(entity.getNickName())) {
                                        ((MemberViewHolder) holder).nameView.setText(entity.getNickName().substring(0, 6) + "...");
                                    } else {
                                        ((MemberViewHolder) holder).nameView.setText(entity.getNickName().substring(0, 4) + "...");
                                    }
                                } else {
                                    ((MemberViewHolder) holder).nameView.setText(entity.getNickName());
                                }
                            }
                        }
                        ((MemberViewHolder) holder).nameView.setTextColor(Color.parseColor("#333333"));
                    }
                    // An avatar that fails to load shows the default drawable.
                    Glide.with(GroupChatDetailActivity.this)
                            .load(entity.getFaceImg())
                            .error(R.drawable.img_touxiang_zanwei)
                            .into(((MemberViewHolder) holder).avatarView);

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping your own cell opens your profile screen. Any other member
                            // opens the group member screen with the user id and group id.
                            if (userId.equals(App.getInstance().getCurrentUserId())) {
                                Intent intent = new Intent(GroupChatDetailActivity.this, PersonZiliaoActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(GroupChatDetailActivity.this, GroupChatPersonDetailActivity.class);
                                intent.putExtra("user_id", userId);
                                intent.putExtra("id", groupId);
                                startActivity(intent);
                            }
                        }
                    });
                } else if (holder instanceof AddMemberViewHolder) {
                    // Add cells are never produced for type 1, since getItemViewType returns
                    // member only. For other types the cell shows for owner, admin, or when
                    // invites are allowed.
                    if (chatGroupType == 1) {
                        ((AddMemberViewHolder) holder).container.setVisibility(View.GONE);
                    } else {
                        ((AddMemberViewHolder) holder).container.setVisibility(isOwner || isAdmin || allowInvites ? View.VISIBLE : View.GONE);
                    }
                    ((AddMemberViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Collects every member id as a string and passes them as "data", with
                            // type 1 and the group id.
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < userList.size(); i++) {
                                list.add(userList.get(i).getUserID() + "");
                            }
                            Intent intent = new Intent(GroupChatDetailActivity.this, AddOrSelectFriendActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("id", groupId);
                            intent.putStringArrayListExtra("data", (ArrayList<String>) list);
                            startActivity(intent);
                        }
                    });
                } else if (holder instanceof RemoveMemberViewHolder) {
                    if (chatGroupType == 1) {
                        ((RemoveMemberViewHolder) holder).container.setVisibility(View.GONE);
                    } else {
                        ((RemoveMemberViewHolder) holder).container.setVisibility(isOwner || isAdmin ? View.VISIBLE : View.GONE);
                    }
                    ((RemoveMemberViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The role is checked again at click time, because the flags can
                            // change on a later load.
                            if (isOwner || isAdmin) {
                                Intent intent = new Intent(GroupChatDetailActivity.this, AddOrSelectFriendActivity.class);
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

        // At most six cells are shown; owners and admins get add and remove cells, others an add cell if invites are allowed
        @Override
        public int getItemCount() {
            // Type 1 shows members only, capped at six; for example, nine members give six cells.
            if (chatGroupType == 1) {
                return userList.size() <= 6 ? userList.size() : 6;
            }
            if (isOwner || isAdmin) {
                // Owner or admin gets up to four members plus add and remove cells. Three members
                // give five cells; nine give six, four members plus two.
                return userList.size() <= 4 ? userList.size() + 2 : 6;
            } else {
                if (allowInvites) {
                    // Others with invites get up to five members plus an add cell. Five members
                    // give six cells, and two give three.
                    return userList.size() <= 5 ? userList.size() + 1 : 6;
                } else {
                    return userList.size() <= 6 ? userList.size() : 6;
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 shows only member cells, which matches its count in getItemCount.
            if (chatGroupType == 1) {
                return TYPE_MEMBER;
            }
            if (isOwner || isAdmin) {
                // With more than four members, positions 0 to 3 are members, 4 is add and 5 is
                // remove. With three members, 0 to 2 are members, 3 is add and 4 is remove.
                if (userList.size() > 4) {
                    if (position == 4) {
                        return TYPE_ADD;
                    } else if (position == 5) {
                        return TYPE_REMOVE;
                    } else {
                        return TYPE_MEMBER;
                    }
                } else {
                    if (position == userList.size()) {
                        return TYPE_ADD;
                    } else if (position == userList.size() + 1) {
                        return TYPE_REMOVE;
                    } else {
                        return TYPE_MEMBER;
                    }
                }
            } else {
                if (allowInvites) {
                    // With more than five members, positions 0 to 4 are members and 5 is add.
                    // Otherwise the add cell follows the last member; for example, two members put
                    // it at position 2.
                    if (userList.size() > 5) {
                        if (position == 5) {
                            return TYPE_ADD;
                        } else {
                            return TYPE_MEMBER;
                        }
                    } else {
                        if (position == userList.size()) {
                            return TYPE_ADD;
                        } else {
                            return TYPE_MEMBER;
                        }
                    }
                } else {
                    // Without invites, non-admins see member cells only, matching getItemCount's
                    // cap of six.
                    return TYPE_MEMBER;
                }
            }
        }
    }
}
