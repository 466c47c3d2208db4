/*
 * Lets the user pick one of their friend groups and returns it to the caller. After the views are
 * set up, the group list is fetched from the server and shown through GroupSelectAdapter, which
 * also receives the user's current group. Tapping a group may first send a request moving the
 * given user into it, then returns that group's name and id with result code 100 and closes. The
 * confirm button and the back key return the same extras, which hold a null name and id 0 unless a
 * group was picked.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.chat.adapter.GroupSelectAdapter;
import com.obdenix.uubaoku.module.chat.model.GetGroupListBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectGroupActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout closeLayout;
    private LinearLayout setLayout;
    private TextView confirmView;
    private TextView titleView;
    private RecyclerView groupingRecycler;
    private GroupSelectAdapter adapter;
    private LinearLayout addGroupLayout;
    private List<GetGroupListBean> groups;
    /**
     * The user to move, read from the userId extra; it is sent as the only member of the move
     * request.
     */
    private String userId;
    private String groupName;
    private int groupId;
    private int currentGroupId;//当前所在分组
    /**
     * Read from the send extra and true when the extra is absent, so a caller must pass false to
     * get a pick without moving the user.
     */
    private boolean sendFlag;//点击分组时是否将用户加入该分组

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_group;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        loadGroups();
    }

    /**
     * The launch extras are read before the adapter is built, since currentGroupId goes into its
     * constructor. The close bar and add-group row are hidden, and the set bar with a done button
     * is shown.
     */
    private void initViews() {
        userId = getIntent().getStringExtra("userId");
        currentGroupId = getIntent().getIntExtra("uGroupId",0);
        sendFlag = getIntent().getBooleanExtra("send",true);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setVisibility(View.GONE);
        setLayout = (LinearLayout) findViewById(R.id.ll_set);
        setLayout.setVisibility(View.VISIBLE);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        confirmView.setText("完成");
        confirmView.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("选择分组");
        addGroupLayout = (LinearLayout)findViewById(R.id.ll_add_grouping);
        addGroupLayout.setOnClickListener(this);
        addGroupLayout.setVisibility(View.GONE);
        groupingRecycler = (RecyclerView)findViewById(R.id.rv_grouping);
        // This list is handed to the adapter and later refilled in place by the group request,
        // which then notifies the adapter.
        groups = new ArrayList<>();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        groupingRecycler.setLayoutManager(layoutManager);//这里用线性显示 类似于listview  第二个参数是布局方向
        DividerItemDecoration mDivider = new DividerItemDecoration(this, layoutManager.getOrientation());
        mDivider.setDrawable(ContextCompat.getDrawable(this,R.drawable.line_gray));
        groupingRecycler.addItemDecoration(mDivider);
        adapter = new GroupSelectAdapter(this,groups,currentGroupId);
        groupingRecycler.setAdapter(adapter);
        adapter.setItemClickListener(new GroupSelectAdapter.GroupClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The move request runs asynchronously and its reply is not awaited: the result is
                // set and the activity finishes right away.
                if (sendFlag == true){
                    addToGroup(groups.get(position).getGroupID()+"");
                }

                groupName = groups.get(position).getGroupName();
                groupId = groups.get(position).getGroupID();
                Intent intent = new Intent();
                intent.putExtra("groupName",groupName);
                intent.putExtra("groupId",groupId);
                // The caller receives result code 100, not RESULT_OK, together with the groupName
                // and groupId extras.
                setResult(100,intent);
                finish();
            }
        });
    }

    //网络请求加载分组数据
    private void loadGroups() {
        // Fetches the current user's friend groups on an IO thread and handles the reply on the
        // main thread; a failed request only shows a generic load-error toast.
        ServiceFactory.getPeiFuApi().GetFriendGroupList(App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<List<GetGroupListBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                        e.printStackTrace();
                    }


                    @Override
                    public void onNext(ResponseModel<List<GetGroupListBean>> listResponseModel) {
                        handleResponse(listResponseModel);
                    }

                    public void handleResponse(ResponseModel<List<GetGroupListBean>> model) {

                        // A codeStatus of 1 means success and replaces the list with the returned
                        // data. Any other status shows the server's message as a toast and leaves
                        // the list unchanged.
                        if (model.getCodeStatus() == 1) {
                            groups.clear();
                            groups.addAll(model.data);
                            adapter.notifyDataSetChanged();
                        }else{
                            ToastUtils.showToast(App.getContext(),model.getMessage());
                        }
                    }
                });
    }

    //将用户加入分组
    private void addToGroup(String groupId) {
        // The move call takes member ids as a String array, so the single user id is wrapped in a
        // list and converted. The group id is passed as text.
        List<String> userIds = new ArrayList<>();
        userIds.add(userId);
        ServiceFactory.getPeiFuApi().MoveGroup(App.getInstance().getCurrentUserId(),groupId,userIds.toArray(new String[0]))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                        e.printStackTrace();
                    }


                    @Override
                    public void onNext(ResponseModel<String> listResponseModel) {
                        handleResult(listResponseModel);
                    }

                    public void handleResult(ResponseModel<String> model) {

                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Confirm returns the last picked group with result code 100, the same result as a tap on
        // a group.
        switch (view.getId()){
            case R.id.tv_confirm:
                Intent intent = new Intent();
                intent.putExtra("groupName",groupName);
                intent.putExtra("groupId",groupId);
                setResult(100,intent);
                finish();
                break;
            case R.id.ll_add_grouping:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted to deliver the same extras and result code as confirm before
        // finishing. Returning false reports the key event as not consumed even though the
        // activity is finishing.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent();
            intent.putExtra("groupName",groupName);
            intent.putExtra("groupId",groupId);
            setResult(100,intent);
            finish();
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
