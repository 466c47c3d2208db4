/*
 * Lists the user's chat groups in an expandable list and opens a group chat when one of them is
 * tapped. loadGroups runs on every resume and pull-to-refresh. It refills groupList in place,
 * builds a new adapter on it, expands the first group and attaches the click listener that starts
 * the chat screen.
 */
package com.obdenix.uubaoku.module.chat.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ExpandableListView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.SmartRefreshExpandableBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.chat.activity.NewGroupChatActivity;
import com.obdenix.uubaoku.module.chat.adapter.GroupListAdapter2;
import com.obdenix.uubaoku.module.chat.model.MyGroupListBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 聊天
 * 分组
 */
public class GroupListFragment extends BaseFragment implements OnRefreshListener {
    /**
     * Recreated on every successful load.
     */
    private GroupListAdapter2 adapter;
    /**
     * Cleared and refilled in place on every successful load.
     */
    private List<MyGroupListBean> groupList = new ArrayList<>();
    private SmartRefreshExpandableBinding binding;

    public static GroupListFragment newInstance() {
        GroupListFragment fragment = new GroupListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chatallgroupslist;
    }


    /**
     * Binding must exist before the refresh layout is wired up in initRefresh.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(rootView);
        initRefresh();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, including the first display.
        loadGroups();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadGroups();
    }


    /**
     * Only registers this fragment with the refresh layout. It runs once,
     * from initData.
     */
    private void initRefresh() {
        binding.smartRefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; the whole list arrives in one response.
        binding.smartRefreshLayout.setEnableLoadMore(false);
    }

    private void loadGroups() {
        // The request takes an array of member ids, and here it always sends a single element,
        // "0".
        String[] memberIds = new String[]{"0"};
        ServiceFactory.getPeiFuApi().GetMyGroupList(memberIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {
                        // Stops the refresh spinner when the stream ends; the error and response
                        // paths also stop it.
                        binding.smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.smartRefreshLayout.finishRefresh();
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<List<MyGroupListBean>> model) {
                        binding.smartRefreshLayout.finishRefresh();
                        // Status 1 is treated as success; any other status shows the server's
                        // message and leaves the old list showing.
                        if (model.getCodeStatus() == 1) {
                            groupList.clear();
                            groupList.addAll(model.data);
                            adapter = new GroupListAdapter2(groupList, getContext(), binding.expandableListView);
                            binding.expandableListView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // Only the first group is expanded on each load; any others start
                            // collapsed.
                            binding.expandableListView.expandGroup(0);
                            binding.expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                                @Override
                                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                                    // Passes the tapped group's name as the title and its IM group
                                    // id under the "userId" key.
                                    getActivity().startActivity(new Intent(getActivity(), NewGroupChatActivity.class)
                                            .putExtra("EXTRA_TITLE", groupList.get(groupPosition).getChatGroupList().get(childPosition).getGroupName())
                                            .putExtra("userId", groupList.get(groupPosition).getChatGroupList().get(childPosition).getIMGroupID()));
                                    // Returning true marks the click as handled.
                                    return true;
                                }
                            });
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }
                });
    }
}
