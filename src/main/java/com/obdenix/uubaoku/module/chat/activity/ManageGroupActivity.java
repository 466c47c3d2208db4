/*
 * Shows the current user's friend groups in a list and lets them add or delete groups, with every
 * change going to the server and the list fetched again afterwards. initData builds the list UI
 * around the shared mGroups list, then loadGroups fills it from GetFriendGroupList. Tapping a row
 * opens a delete popup that calls deleteGroup. The add row opens a full-screen dialog whose
 * confirm button calls createGroup. A code status of 1 counts as success and then triggers
 * loadGroups; any other status shows the server's message as a toast.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.CapacityGroupingBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.adapter.GroupListAdapter;
import com.obdenix.uubaoku.module.chat.model.GetGroupListBean;
import com.obdenix.uubaoku.module.newmain.model.CreateGroupBean;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ManageGroupActivity extends BaseAppCompatActivity<CapacityGroupingBinding> {

    /**
     * The delete popup that is currently open, or null; showDeletePopup closes the previous one
     * first, so at most one is tracked.
     */
    private PopupWindow mPopupWindow;
    /**
     * The add dialog opened most recently; createGroup's success handler dismisses this field, so
     * it must already be set by showAddGroupDialog.
     */
    private Dialog mAddGroupDialog;
    private GroupListAdapter mGroupAdapter;
    /**
     * The same list instance is given to the adapter, so it is only changed in place (clear then
     * addAll); assigning a new list here would leave the adapter showing the old one.
     */
    private List<GetGroupListBean> mGroups;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initView has to run first because the loadGroups response handler writes into mGroups
        // and mGroupAdapter, which initView creates.
        initView();
        loadGroups();
    }

    private void initView() {
        binding.capacityRob.llClose.setOnClickListener(v -> this.finish());
        binding.capacityRob.tvTitle.setText("管理分组");
        mGroups = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.groupingList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_gray));
        binding.groupingList.addItemDecoration(dividerItemDecoration);
        mGroupAdapter = new GroupListAdapter(this, mGroups, rxSubscriptions);
        binding.groupingList.setAdapter(mGroupAdapter);
        mGroupAdapter.setClickListener(new GroupListAdapter.OnGroupClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The group ID is turned into a string by concatenation, so an ID of 0 becomes
                // "0", which the delete popup refuses.
                showDeletePopup(v, mGroups.get(position).getGroupID() + "");
            }
        });
        RxHelper.debounceClick(binding.addGroupingLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {
                showAddGroupDialog();
            }
        });
    }

    /**
     * Subscribes on the io scheduler and observes on the main thread, so the list and adapter are
     * only touched on the UI thread. This runs at startup and after each successful create or
     * delete, so the list is always fetched again rather than patched locally.
     */
    private void loadGroups() {
        ServiceFactory.getPeiFuApi().GetFriendGroupList(App.getInstance().getCurrentUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<List<GetGroupListBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(ManageGroupActivity.this, "网络加载出错了!");
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseModel<List<GetGroupListBean>> rm) {
                handleResponse(rm);
            }

            private void handleResponse(ResponseModel<List<GetGroupListBean>> model) {
                // On success the whole list is replaced with the server data; on any other status
                // the current rows stay and the message is shown with "!" appended.
                if (model.getCodeStatus() == 1) {
                    mGroups.clear();
                    mGroups.addAll(model.data);
                    mGroupAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(ManageGroupActivity.this, model.getMessage() + "!");
                }
            }
        });
    }

    private void deleteGroup(String groupId) {
        ServiceFactory.getPeiFuApi().DeleteGroup(App.getInstance().getCurrentUserId(), groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(ManageGroupActivity.this, "网络加载出错了!");
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseModel<String> rm) {
                handleResponse(rm);
            }

            private void handleResponse(ResponseModel<String> model) {
                if (model.getCodeStatus() == 1) {
                    // A successful delete reloads the full list instead of removing the row, so
                    // the order and contents follow the server.
                    loadGroups();
                } else {
                    ToastUtils.showToast(ManageGroupActivity.this, model.getMessage() + "!");
                }
            }
        });
    }

    private void createGroup(String groupName) {
        ServiceFactory.getPeiFuApi().CreateUserGroup(App.getInstance().getCurrentUserId(), groupName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<CreateGroupBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(ManageGroupActivity.this, "网络加载出错了!");
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseModel<CreateGroupBean> rm) {
                handleResponse(rm);
            }

            private void handleResponse(ResponseModel<CreateGroupBean> model) {
                if (model.getCodeStatus() == 1) {
                    loadGroups();
                    // The dialog is closed only on success, so after a failed create it stays open
                    // with the typed name for another try.
                    mAddGroupDialog.dismiss();
                } else {
                    ToastUtils.showToast(ManageGroupActivity.this, model.getMessage() + "!");
                }
            }
        });
    }

    private void showDeletePopup(View v, String groupId) {
        try {
            // Closes any popup that is still open so that a new tap replaces it instead of
            // stacking popups.
            dismissPopup();

            LayoutInflater mLayoutInflater = (LayoutInflater) ManageGroupActivity.this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 这里选择自定义的布局作为视图
            View pop = mLayoutInflater.inflate(R.layout.popup_delete_item, null);
            mPopupWindow = new PopupWindow(pop,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            int[] location = new int[2];
            v.getLocationInWindow(location);
            // The popup is anchored to the top of the window and moved down to the tapped row's y
            // position plus 10 pixels; a row whose top is at 300 in the window gives a popup top
            // at 310.
            mPopupWindow.showAtLocation(binding.groupingList, Gravity.TOP,
                    0, location[1] + 10);
            mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            TextView tvDelete = (TextView) pop.findViewById(R.id.tv_delete);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The IDs "0" and "-1" are refused with a toast saying the default group can't
                    // be deleted, and the popup stays open; any other ID starts the delete and
                    // closes the popup.
                    if ("0".equals(groupId) || "-1".equals(groupId)) {
                        ToastUtils.showToast(ManageGroupActivity.this, "默认分组不能删除！");
                    } else {
                        deleteGroup(groupId);
                        dismissPopup();
                    }
                }
            });
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dismisses and clears the field only while the popup is showing; a popup that was already
     * dismissed keeps its reference until the next call.
     */
    private void dismissPopup() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    /**
     * 显示添加分组的布局
     */
    public void showAddGroupDialog() {
        try {
            // A new dialog is built on every call and overwrites the field, so createGroup always
            // closes the latest one.
            mAddGroupDialog = new Dialog(this, R.style.selectorDialog);
            View v = View.inflate(this, R.layout.dialog_add_grouping1, null);

            mAddGroupDialog.setContentView(v);
            // Touching outside does not close the dialog; only the cancel button or a successful
            // create does.
            mAddGroupDialog.setCanceledOnTouchOutside(false);

            final EditText nameEdit = (EditText) v.findViewById(R.id.et_name);
            TextView cancelBtn = (TextView) v.findViewById(R.id.tv_cancel);
            TextView confirmBtn = (TextView) v.findViewById(R.id.tv_confirm);
            LinearLayout lldelete = v.findViewById(R.id.lldelete);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeKeyboard(nameEdit);
                    mAddGroupDialog.dismiss();
                }
            });

            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String groupName = nameEdit.getText().toString();
                    // An empty name is rejected with a toast and the dialog stays open.
                    if (StringUtils.isEmpty(groupName)) {
                        ToastUtils.showToast(ManageGroupActivity.this, "请输入分组名！");
                        return;
                    }
                    // 请求网络,创建分组
                    closeKeyboard(nameEdit);
                    // The dialog is not closed here; createGroup closes it once the server reports
                    // success.
                    createGroup(groupName);
                }
            });
            lldelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clear control only empties the input field and leaves the dialog open.
                    nameEdit.setText("");
                }
            });
            // The dialog window is set to fill the screen in both directions before show, so the
            // layout's own background covers the activity.
            Window window = mAddGroupDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // 设置宽度
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 设置高度
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            mAddGroupDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_group;
    }
}
