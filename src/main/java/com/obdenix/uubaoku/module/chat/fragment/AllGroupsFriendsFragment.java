/*
 * Shows the user's friends in an expandable list split into groups, opens a chat when a friend is
 * tapped, and lets the user add, rename or delete groups and move selected friends into another
 * group. loadFriendList runs on every resume and pull-to-refresh: it refills friendList, builds a
 * new adapter and attaches the child-click listener, the group action listener and a one-time
 * footer. Each successful create, rename, delete or move request calls loadFriendList again, so
 * the list is always rebuilt from the server rather than edited locally. editMode is turned on by
 * the footer's edit button and turned off by the finish button or a successful move. It decides
 * whether tapping a friend toggles that friend's selection flag or opens a chat. Entering edit
 * mode also fetches groupList, which the move dialog reads, and updateSelectedCount gathers the
 * flagged friends into selectedUserIds for the move request.
 */
package com.obdenix.uubaoku.module.chat.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.ShiftFriendBinding;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.chat.adapter.FriendManageAdapter;
import com.obdenix.uubaoku.module.chat.adapter.GroupSingleSelectAdapter;
import com.obdenix.uubaoku.module.chat.model.GetGroupListBean;
import com.obdenix.uubaoku.module.chat.model.MyAllFriendsListBean;
import com.obdenix.uubaoku.module.newmain.model.CreateGroupBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 聊天
 * 分组-所有分组多选
 */
public class AllGroupsFriendsFragment extends BaseFragment implements OnRefreshListener {
    /**
     * Dialog for both adding and renaming a group. Each showGroupDialog call replaces it, and the
     * create and rename responses dismiss it.
     */
    private Dialog addGroupDialog;
    /**
     * Bottom sheet for choosing the target group; moveFriendsToGroup dismisses it after a
     * successful move.
     */
    private Dialog shiftDialog;
    /**
     * Backing list for the adapter. Each successful load clears and refills this same instance,
     * and every new adapter is built on it.
     */
    private List<MyAllFriendsListBean> friendList = new ArrayList<>();
    /**
     * Null until the first successful friend load, which is why the finish button and
     * moveFriendsToGroup check it before use.
     */
    private FriendManageAdapter adapter;
    /**
     * Target groups for the move dialog. loadGroupList replaces this with a new list each time
     * edit mode is entered and fills it when the response arrives.
     */
    private List<GetGroupListBean> groupList;
    private ShiftFriendBinding binding;
    /**
     * True while friends can be selected for moving; read by the child-click listener to choose
     * between toggling selection and opening a chat.
     */
    private boolean editMode = false;
    /**
     * Makes the expand-all loop run only on the first successful load; later reloads skip it.
     */
    private boolean expanded = false;
    /**
     * Time of the last accepted tap. The group delete action and showGroupDialog share it, so any
     * second tap on either within 700 ms of the last accepted one is ignored.
     */
    private long lastClickTime = 0;
    /**
     * Rebuilt from scratch by updateSelectedCount and passed as-is to moveFriendsToGroup.
     */
    private List<String> selectedUserIds = new ArrayList<>();

    public static AllGroupsFriendsFragment newInstance() {
        // Takes no parameters, so the arguments bundle stays empty.
        AllGroupsFriendsFragment fragment = new AllGroupsFriendsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chatallgroupfriendslist;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binds the already inflated root view. initListeners reads binding, so the bind must run
        // first.
        binding = DataBindingUtil.bind(rootView);
        initListeners();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which covers both the first display and returning from a chat
        // screen.
        loadFriendList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFriendList();
    }

    private void initListeners() {
        binding.smartRefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used, because the whole list arrives in one response.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.tetShiftOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves edit mode by hiding the bottom bar and the adapter's action controls. The
                // friends' selection flags are left as they are.
                editMode = false;
                binding.layShiftBottom.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.setActionsVisible(false);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        binding.layShiftFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recounts the selection first, which also refreshes the button label. With
                // nothing selected, a toast is shown instead of the dialog.
                if (updateSelectedCount() == 0) {
                    ToastUtils.showToast(App.getContext(), "请选择要转移的好友");
                } else {
                    showShiftGroupDialog();
                }
            }
        });
    }

    private void loadFriendList() {
        // Sends the current time in milliseconds as a string. The request runs on the io scheduler
        // and results come back on the main thread, so the subscriber can touch views.
        ServiceFactory.getPeiFuApi().GetFriendList(System.currentTimeMillis() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {
                        // Stops the refresh spinner when the stream ends; onError and
                        // handleResponse also stop it, so it stops whichever path runs.
                        binding.smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.smartRefreshLayout.finishRefresh();
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel responseModel) {
                        // Hands the raw response to the typed handler through an unchecked
                        // conversion, so a payload of another shape would fail only when its
                        // elements are read.
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<List<MyAllFriendsListBean>> model) {
                        binding.smartRefreshLayout.finishRefresh();
                        // Status 1 is treated as success; any other status shows the server's
                        // message and leaves the current list in place.
                        if (model.getCodeStatus() == 1) {
                            friendList.clear();
                            friendList.addAll(model.data);
                            // A new adapter is built on every load, so the child-click listener,
                            // the action listener and the footer check below run again each time.
                            adapter = new FriendManageAdapter(friendList, getContext(), binding.expandableListView);
                            binding.expandableListView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            if (!expanded) {
                                // Expands each group by its index, for example indexes 0 to 2 when
                                // three groups arrive.
                                for (int i = 0; i < friendList.size(); i++) {
                                    binding.expandableListView.expandGroup(i);
                                }
                                expanded = true;
                            }
                            binding.expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                                @Override
                                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                                    // In edit mode, a tap flips the friend's selected flag,
                                    // repaints the list and updates the count label. Otherwise it
                                    // opens a chat, passing the friend's nickname and their user
                                    // id as a string.
                                    if (editMode) {
                                        friendList.get(groupPosition).getFriendUserList().get(childPosition).setSelected(!friendList.get(groupPosition).getFriendUserList().get(childPosition).isSelected());
                                        adapter.notifyDataSetChanged();
                                        updateSelectedCount();
                                    } else {
                                        startActivity(new Intent(getActivity(), NewChatActivity.class)
                                                .putExtra("nickName", friendList.get(groupPosition).getFriendUserList().get(childPosition).getNickName())
                                                .putExtra("userId", friendList.get(groupPosition).getFriendUserList().get(childPosition).getUserId() + ""));

                                    }
                                    // Returning true marks the click as handled.
                                    return true;
                                }
                            });
                            adapter.setActionListener(new FriendManageAdapter.FriendActionListener() {
                                @Override
                                public void onActionClick(View v, int groupPosition, int type) {
                                    // Type 0 opens the dialog in rename mode (type 1), prefilled
                                    // with this group's id and name; any other type goes to delete
                                    // after the double-tap check.
                                    if (type == 0) {//编辑
                                        //编辑分组代码
                                        showGroupDialog(1, friendList.get(groupPosition).getGroupID() + "", friendList.get(groupPosition).getGroupName());
                                    } else {//删除
                                        if (System.currentTimeMillis() - lastClickTime < 700)
                                            return;
                                        lastClickTime = System.currentTimeMillis();
                                        final WarnPopup warnPopup = new WarnPopup(getActivity(), "温馨提示",
                                                "确定要删除分组吗");
                                        warnPopup.windowLayout.setClickable(false);
                                        warnPopup.setOutsideTouchable(false);
                                        warnPopup.cancelView.setVisibility(View.VISIBLE);
                                        warnPopup.confirmView.setText("确定");
                                        warnPopup.cancelView.setText("取消");
                                        warnPopup.setListener(new ConfirmCallback() {
                                            @Override
                                            public void onConfirm() {
                                                warnPopup.dismiss();
                                            }

                                            @Override
                                            public void onCancel() {
                                                deleteGroup(friendList.get(groupPosition).getGroupID() + "");
                                                warnPopup.dismiss();
                                            }
                                        });
                                    }

                                }
                            });

                            // The list view survives reloads while the adapter does not, so
                            // without this check every refresh would add another footer.
                            if (binding.expandableListView.getFooterViewsCount() == 0) {
                                View footView = getLayoutInflater().inflate(R.layout.item_chatl_groupandfriendslist_footview, binding.expandableListView, false);
                                TextView tetAddGroupMember = (TextView) footView.findViewById(R.id.tet_addgroupmember);
                                TextView tetUpdateGroupMember = (TextView) footView.findViewById(R.id.tet_updategroupmember);
                                // The add button opens the dialog in add mode, with no group id
                                // and an empty name.
                                tetAddGroupMember.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //添加分组代码
                                        showGroupDialog(0, "", "");
                                    }
                                });
                                tetUpdateGroupMember.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //编辑分组成员、显示成员前的选择框
                                        editMode = true;
                                        binding.layShiftBottom.setVisibility(View.VISIBLE);
                                        adapter.setActionsVisible(true);
                                        adapter.notifyDataSetChanged();
                                        loadGroupList();
                                    }
                                });
                                binding.expandableListView.addFooterView(footView);
                            }
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the current user id and the group id; on success the friend list is reloaded, and
     * network errors are only logged.
     */
    private void deleteGroup(String groupId) {
        ServiceFactory.getPeiFuApi().DeleteGroup(App.getInstance().getCurrentUserId(), groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<String> model) {
                        if (model.getCodeStatus() == 1) {
                            loadFriendList();
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * On success the list is reloaded and the dialog closed. On failure the dialog stays open with
     * the typed name, so the user can try again.
     */
    private void createGroup(String groupName) {
        ServiceFactory.getPeiFuApi().CreateUserGroup(App.getInstance().getCurrentUserId(), groupName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<CreateGroupBean> model) {
                        if (model.getCodeStatus() == 1) {
                            loadFriendList();
                            addGroupDialog.dismiss();
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * Renames using the current user id, the group id and the new name.
     */
    private void updateGroupName(String groupId, String groupName) {
        ServiceFactory.getPeiFuApi().ChangeGroupName(App.getInstance().getCurrentUserId(), groupId, groupName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<String> model) {
                        // The dialog is closed before the status is checked, so it closes even
                        // when the rename fails, unlike the create path.
                        addGroupDialog.dismiss();
                        if (model.getCodeStatus() == 1) {
                            loadFriendList();
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }
                });
    }

    /**
     * Type 0 builds an add dialog; any other type builds a rename dialog, and only the rename path
     * uses groupId. Taps within 700 ms of the last accepted tap are dropped. Any exception while
     * building the dialog is logged and no dialog is shown.
     */
    private void showGroupDialog(int type, String groupId, String groupName) {
        if (System.currentTimeMillis() - lastClickTime < 700)
            return;
        lastClickTime = System.currentTimeMillis();
        try {
            addGroupDialog = new Dialog(getActivity(), R.style.selectorDialog);
            View view = View.inflate(getActivity(), R.layout.dialog_add_grouping1, null);
            addGroupDialog.setContentView(view);
            addGroupDialog.setCanceledOnTouchOutside(false);
            final EditText editText = (EditText) view.findViewById(R.id.et_name);
            TextView tet_title = (TextView) view.findViewById(R.id.tet_title);
            TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
            LinearLayout lldelete = (LinearLayout) view.findViewById(R.id.lldelete);
            // The title follows type, and the field is prefilled with the given name, which is
            // empty in add mode.
            tet_title.setText(type == 0 ? "添加分组" : "编辑分组");
            editText.setText(groupName);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard(editText);
                    addGroupDialog.dismiss();
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String name = editText.getText().toString();
                    // TextUtils.isEmpty only checks length, so a name of spaces passes this check.
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showToast(App.getContext(), "请输入分组名！");
                        return;
                    }
                    hideKeyboard(editText);
                    // The dialog is not closed here; the create or rename response decides when to
                    // close it.
                    if (type == 0) {
                        createGroup(name);
                    } else {
                        updateGroupName(groupId, name);
                    }


                }
            });
            lldelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clear control empties the field without closing the dialog.
                    editText.setText("");
                }
            });
            Window dialogWindow = addGroupDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The window is stretched to the full screen in both directions.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            addGroupDialog.show();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Walks every friend in every group and records the id of each selected one, so the count and
     * the list size always match. For example, two selected friends in one group and one in
     * another give 3, and the label "转移好友(3)". With none selected, the plain label is restored and
     * 0 is returned.
     */
    private int updateSelectedCount() {
        int count = 0;
        selectedUserIds.clear();
        for (int i = 0; i < friendList.size(); i++) {
            for (int j = 0; j < friendList.get(i).getFriendUserList().size(); j++) {
                if (friendList.get(i).getFriendUserList().get(j).isSelected()) {
                    count++;
                    selectedUserIds.add(friendList.get(i).getFriendUserList().get(j).getUserId() + "");
                }
            }
        }
        if (count > 0) {
            binding.tetShiftFriend.setText("转移好友(" + selectedUserIds.size() + ")");
        } else {
            binding.tetShiftFriend.setText("转移好友");
        }
        return selectedUserIds.size();
    }

    /**
     * Builds and shows the bottom sheet for picking a target group. It uses
     * groupList as it stands right now, which is null until edit mode has been entered once.
     */
    protected void showShiftGroupDialog() {
        shiftDialog = new Dialog(getActivity(), R.style.FullScreenDialog);
        View view = View.inflate(getActivity(), R.layout.bottom_shiftfriendsdialog_layout, null);
        RecyclerView tet_grouplist = (RecyclerView) view.findViewById(R.id.tet_grouplist);
        TextView tet_qx = (TextView) view.findViewById(R.id.tet_shift_qx);
        TextView tet_ok = (TextView) view.findViewById(R.id.tet_shift_ok);
        // The adapter is built on groupList as it is at this moment, so it shows whatever
        // loadGroupList has filled in so far.
        final GroupSingleSelectAdapter singleSelectAdapter = new GroupSingleSelectAdapter(getActivity(), groupList);
        tet_grouplist.setAdapter(singleSelectAdapter);
        tet_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shiftDialog != null) {
                    shiftDialog.dismiss();
                }
            }
        });
        tet_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected position of -1 means no group has been picked yet.
                if (singleSelectAdapter.getSelectedPosition() == -1) {
                    ToastUtils.showToast(App.getContext(), "请选择要转移的分组");
                } else {
                    // Moves every id currently in selectedUserIds into the picked group, using
                    // that group's id as a string.
                    moveFriendsToGroup(selectedUserIds, groupList.get(singleSelectAdapter.getSelectedPosition()).getGroupID() + "");
                }
            }
        });
        shiftDialog.setContentView(view);
        shiftDialog.setCancelable(false);
        shiftDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = shiftDialog.getWindow();
        // The sheet is anchored to the bottom, spans the full width and is only as tall as its
        // content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        getActivity().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        shiftDialog.show();
    }

    private void loadGroupList() {
        // A new list is assigned before the request, so the move dialog sees a non-null, empty
        // list until the response arrives.
        groupList = new ArrayList<>();
        ServiceFactory.getPeiFuApi().GetFriendGroupList(App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<List<GetGroupListBean>> model) {
                        if (model.getCodeStatus() == 1) {
                            // Filled in place, so an adapter already built on this list can show
                            // the new entries after it is redrawn.
                            groupList.clear();
                            groupList.addAll(model.data);
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage() + "!");
                        }
                    }
                });
    }

    private void moveFriendsToGroup(List<String> data, String groupId) {
        // The loading indicator is cleared on complete, on error and in the handler, so it goes
        // away on every path.
        showLoading();
        // The id list is converted to an array for the request. Errors are not logged here, only
        // the indicator is cleared.
        ServiceFactory.getPeiFuApi().MoveFriendToGroup(data.toArray(new String[]{}), groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(ResponseModel responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<BaseBean> model) {
                        dismissLoading();
                        if (model.getCodeStatus() == 1) {
                            // On success the sheet is closed, edit mode is left as the finish
                            // button would leave it, and the list is reloaded so the moved friends
                            // show under their new group.
                            if (shiftDialog != null) {
                                shiftDialog.dismiss();
                            }
                            editMode = false;
                            binding.layShiftBottom.setVisibility(View.GONE);
                            if (adapter != null) {
                                adapter.setActionsVisible(false);
                                adapter.notifyDataSetChanged();
                            }
                            loadFriendList();
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage() + "！");
                        }
                    }
                });
    }
}
