/*
 * Lists groups in a RecyclerView with one name per row and lets the user rename a group through a
 * full-screen dialog. Row views made in createGroupViewHolder send taps and long presses to this
 * adapter. The adapter passes the position that bindGroupViewHolder stored as the view tag on to
 * the optional listeners. A tap on the row's container opens showEditDialog unless the id is 0 or
 * -1, and confirming calls updateGroupName, whose request is added to the caller's
 * CompositeSubscription. The adapter keeps the caller's list reference, so a successful rename
 * edits the caller's own entries.
 */
package com.obdenix.uubaoku.module.chat.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.chat.model.GetGroupListBean;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.List;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class GroupListAdapter extends RecyclerView.Adapter implements View.OnClickListener, View.OnLongClickListener {
    private Context context;
    private List<GetGroupListBean> groups;
    /**
     * Points at the last dialog opened by showEditDialog; the cancel button and the server reply
     * both dismiss whatever it points at when they run.
     */
    private Dialog editDialog;
    /**
     * Supplied by the caller; every rename request is added to it, so unsubscribing it from
     * outside stops replies that have not yet arrived.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions;

    public GroupListAdapter(Context context, List<GetGroupListBean> groups, rx.subscriptions.CompositeSubscription subscriptions) {
        this.context = context;
        this.groups = groups;
        this.subscriptions = subscriptions;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (longClickListener != null) {
            longClickListener.onItemLongClick(v, (int) v.getTag());
        }
        // Returns true even with no listener set, so the long press is always consumed and no
        // ordinary click follows it.
        return true;
    }

    private OnGroupClickListener clickListener = null;       //点击监听事件
    private OnGroupLongClickListener longClickListener = null;

    /**
     * 设置点击监听事件
     *
     * @param listener
     */
    public void setClickListener(OnGroupClickListener listener) {
        clickListener = listener;
    }

    /**
     * The row listeners are set once per created view, not per bind, because they read the
     * position from the tag when the event fires.
     */
    public GroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_grouping, parent, false);    //创建视图
        GroupViewHolder holder = new GroupViewHolder(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }


    public void bindGroupViewHolder(GroupViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.nameText.setText(groups.get(position).getGroupName());
        String groupId = groups.get(position).getGroupID() + "";
        // Rebinding replaces this listener, so the captured position and id always belong to the
        // row the holder currently shows.
        holder.container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Ids 0 and -1 only show a toast saying default groups cannot be changed; any
                // other id, e.g. 7, opens the rename dialog for this position.
                if ("0".equals(groupId) || "-1".equals(groupId)) {
                    ToastUtils.showToast(context, "默认分组不能修改！");
                } else {
                    showEditDialog(position);
                }
            }
        });
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGroupViewHolder((GroupViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGroupViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }


    /**
     * 显示修改分组名称Dialog
     *
     * @param position
     */
    public void showEditDialog(int position) {
        // Any exception while building or showing the dialog, such as a view missing from the
        // layout, is caught and printed, and no dialog appears.
        try {
            editDialog = new Dialog(context, R.style.selectorDialog);
            View root = View.inflate(context, R.layout.dialog_update_grouping1, null);

            editDialog.setContentView(root);
            // An outside tap does not close the dialog.
            editDialog.setCanceledOnTouchOutside(false);

            final EditText editText = root.findViewById(R.id.et_name);
            final TextView cancel = root.findViewById(R.id.tv_cancel);           //取消键
            TextView confirm = root.findViewById(R.id.tv_confirm);          //确认键

            editText.setText(groups.get(position).getGroupName());
            editText.setSelection(editText.getText().length());

            cancel.setOnClickListener(view -> {
                //收起键盘
                hideKeyboard(editText);
                //创建出来的对话对象消失
                editDialog.dismiss();

            });        //设置取消键的属性

            // Confirm leaves the dialog open; onNext closes it when a reply arrives, and it stays
            // open if the request ends in onError.
            confirm.setOnClickListener(view -> {
                //收起键盘
                hideKeyboard(editText);
                //收集数据
                // The list entry takes the new name, and the row is redrawn, only when the response
                // status is 1.
                updateGroupName(groups.get(position).getGroupID() + "", editText.getText().toString());
            });                         //设置确定键的属性

            //window
            Window window = editDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);

            //显示dialog
            editDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收起键盘
     *
     * @param editText
     */
    public void hideKeyboard(EditText editText) {
        InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);       //隐藏键盘
    }

    /**
     * 更新分组名称
     */
    private void updateGroupName(String groupId, String groupName) {
        // The request runs on the IO scheduler and its reply is delivered on the main thread, so
        // onNext may touch the dialog and the list directly.
        subscriptions.add(ServiceFactory.getPeiFuApi().ChangeGroupName(App.getInstance().getCurrentUserId(), groupId, groupName)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<ResponseModel<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseModel<String> model) {
                // Closes the dialog for any reply; a status other than 1 shows the server's
                // message as a toast and leaves the names as they were.
                editDialog.dismiss();
                if (model.getCodeStatus() == 1) {
                    // Ids are compared as strings, so every entry whose id prints as the sent id
                    // is renamed before the whole list is redrawn.
                    for (GetGroupListBean group : groups) {
                        if ((group.getGroupID() + "").equals(groupId)) {
                            group.setGroupName(groupName);
                        }
                    }
                    notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(App.getContext(), model.getMessage());
                }
            }
        }));
    }

    /**
     * 创造群组视图类
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private LinearLayout container;

        /**
         * Finds the name text and the tappable container once per view, so binding does not search
         * the view tree again.
         */
        public GroupViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            container = itemView.findViewById(R.id.ll);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //                                     以下点击接口部分                                               //
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////

    public interface OnGroupClickListener {
        void onItemClick(View view, int tag);
    }

    public interface OnGroupLongClickListener {
        void onItemLongClick(View view, int tag);
    }

}
