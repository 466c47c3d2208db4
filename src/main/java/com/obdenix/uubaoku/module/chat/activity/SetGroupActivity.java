/*
 * Shows the current user's friend groups so one can be picked for a target user, and lets a new
 * group be created from a dialog. The intent supplies the currently selected group id, the target
 * user id and a mode flag. loadGroups fills groupList and refreshes GroupAdapter. Tapping a row
 * updates groupId, then either moves the user on the server (mode 0) or hands the choice back to
 * the caller. The add dialog's confirm creates a group, which reloads the list and closes the
 * dialog.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.chat.model.GetGroupListBean;
import com.obdenix.uubaoku.module.newmain.model.CreateGroupBean;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetGroupActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared by loadGroups, which fills it, and GroupAdapter, which reads it. It is refilled in
     * place so the adapter keeps the same list instance.
     */
    protected List<GetGroupListBean> groupList;
    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected RecyclerView recyclerView;
    private GroupAdapter adapter;
    protected TextView addGroupView;
    /**
     * Id of the highlighted group, kept as a string and compared with "" + getGroupID(). It is set
     * from the intent, changed on each row tap and sent by setGroup.
     */
    private String groupId = "";
    private String targetUserId;
    /**
     * 0 means a tap moves the target user on the server. Any other value returns the chosen group
     * to the caller instead.
     */
    private int type;
    /**
     * Kept in a field so addGroup's success callback can dismiss the dialog that started it.
     */
    private Dialog groupDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setgroup;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //修改状态栏
        ActivityUtil.setStatusBarDarkFont(this, true);
        groupList = new ArrayList<>();
        groupId = getIntent().getStringExtra("groupID");
        targetUserId = getIntent().getStringExtra("user_id");
        type = getIntent().getIntExtra("type", 0);
        initViews();
        loadGroups();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the close button is registered with this listener; clicks from any other view do
        // nothing.
        if (i != R.id.ll_close) {
        } else {
            finish();
        }
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.setgroup_recycler);
        addGroupView = (TextView) findViewById(R.id.tet_addgroup);
        titleView.setText("设置分组");
        adapter = new GroupAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The add-group text does not use onClick. It opens the dialog through the BackgroundTask
        // given to RxHelper.debounceClick.
        RxHelper.debounceClick(addGroupView, new BackgroundTask() {
            @Override
            public void doInBackground() {
                showAddGroupDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtil.resetStatusBar(this);
    }

    /**
     * Requests the groups of the logged-in user. On status 1 the list is cleared before adding, so
     * reloading after a group is created does not duplicate rows.
     */
    private void loadGroups() {//获取好友分组列表
        ServiceFactory.getPeiFuApi().GetFriendGroupList(App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<List<GetGroupListBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(SetGroupActivity.this, "网络加载出错了!");
                        ThrowableExtension.printStackTrace(e);

                    }

                    @Override
                    public void onNext(ResponseModel<List<GetGroupListBean>> listResponseModel) {
                        if (listResponseModel.getCodeStatus() == 1) {
                            groupList.clear();
                            groupList.addAll(listResponseModel.data);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(SetGroupActivity.this, listResponseModel.getMessage() + "!");

                        }
                    }
                });
    }

    private void setGroup() {
        showDialog();
        // MoveGroup takes an array of user ids. Here it always holds exactly one, the target user.
        List<String> ids = new ArrayList<>();
        ids.add(targetUserId);
        ServiceFactory.getPeiFuApi().MoveGroup(App.getInstance().getCurrentUserId(), groupId, ids.toArray(new String[0]))
                .debounce(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(App.getContext(), "网络加载出错了!");
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<String> stringResponseModel) {
                        // The dialog is hidden before the status is checked, so it closes on both
                        // success and server rejection.
                        hideDialog();
                        if (stringResponseModel.getCodeStatus() == 1) {
                            ToastUtils.showToast(App.getContext(), "设置成功");
                            finish();
                        } else {
                            ToastUtils.showToast(App.getContext(), stringResponseModel.getMessage() + "！");
                        }
                    }
                });
    }

    protected class GroupAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View groupItemView = LayoutInflater.from(SetGroupActivity.this)
                    .inflate(R.layout.item_setgroup_recycler, parent, false);
            return new GroupViewHolder(groupItemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The size check guards against binding before any groups have loaded.
            if (groupList.size() > 0) {
                if (holder instanceof GroupViewHolder) {
                    final GetGroupListBean groupListBean = groupList.get(position);
                    GroupViewHolder gholder = (GroupViewHolder) holder;
                    gholder.nameView.setText(groupListBean.getGroupName());
                    // Matches by string form. With groupId "5", the group whose id is 5 is drawn
                    // bold in the highlight colour and every other row in normal grey.
                    if (groupId.equals("" + groupListBean.getGroupID())) {
                        gholder.nameView.setTextColor(Color.parseColor("#0C8EFE"));
                        gholder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        gholder.nameView.setTextColor(Color.parseColor("#333333"));
                        gholder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                    // The listener is set again on each bind so it captures the bean of the row
                    // being bound, not one from an earlier bind of a recycled holder.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The field changes before notifyDataSetChanged, so the highlight
                            // moves at once. setGroup then sends this new id.
                            groupId = "" + groupListBean.getGroupID();
                            adapter.notifyDataSetChanged();
                            if (type == 0) {
                                setGroup();
                            } else {
                                Intent intent = new Intent();
                                // The caller receives the id under "id" and the group name under
                                // "data", with RESULT_OK.
                                intent.putExtra("id", groupId);
                                intent.putExtra("data", groupListBean.getGroupName());
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    });

                }
            }
        }

        @Override
        public int getItemCount() {
            return groupList.size();
        }
    }

    protected class GroupViewHolder extends RecyclerView.ViewHolder {

        protected TextView nameView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.setgroup_name);
        }
    }

    /**
     * @explain 添加分组
     */
    private void showAddGroupDialog() {
        try {
            // A new dialog is built on every open and replaces the field, so addGroup dismisses
            // the most recently opened one.
            groupDialog = new Dialog(this, R.style.selectorDialog);
            View view = View.inflate(this, R.layout.dialog_add_grouping1, null);
            groupDialog.setContentView(view);
            // Touching outside does not close it; only the cancel button or a successful create
            // does.
            groupDialog.setCanceledOnTouchOutside(false);
            final EditText nameEdit = (EditText) view.findViewById(R.id.et_name);
            TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);
            TextView confirmView = (TextView) view.findViewById(R.id.tv_confirm);
            LinearLayout deleteView = (LinearLayout) view.findViewById(R.id.lldelete);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeKeyboard(nameEdit);
                    groupDialog.dismiss();
                }
            });
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String groupName = nameEdit.getText().toString();
                    // Only an empty name is rejected. The name is not trimmed, so a name of spaces
                    // is sent as typed.
                    if (StringUtils.isEmpty((CharSequence) groupName)) {
                        ToastUtils.showToast(SetGroupActivity.this, "请输入分组名！");
                        return;
                    }
                    closeKeyboard(nameEdit);
                    addGroup(groupName);

                }
            });
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nameEdit.setText("");
                }
            });
            Window window = groupDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Match-parent width and height make the dialog window fill the screen.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            groupDialog.show();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Creates a group named as typed for the current user. On status 1 the list is reloaded and
     * the dialog closed. Other statuses show the server message and keep the dialog open for
     * editing. Network errors are only logged and also leave it open.
     */
    private void addGroup(String name) {
        ServiceFactory.getPeiFuApi().CreateUserGroup(App.getInstance().getCurrentUserId(), name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CreateGroupBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<CreateGroupBean> createGroupBeanResponseModel) {
                        if (createGroupBeanResponseModel.getCodeStatus() == 1) {
                            loadGroups();
                            groupDialog.dismiss();
                        } else {
                            ToastUtils.showToast(SetGroupActivity.this, createGroupBeanResponseModel.getMessage() + "!");
                        }
                    }
                });
    }
}
