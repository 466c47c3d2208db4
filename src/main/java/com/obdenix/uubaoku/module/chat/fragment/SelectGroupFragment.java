/*
 * Lists the user's chat groups in an expandable list divided into sections, and lets each group be
 * ticked on or off. The type argument chooses the role filter sent with the request and whether
 * the adapter shows its actions. The ids passed in mark groups as selected when the list loads.
 * Each tap flips a group's flag, redraws the list and reports the group's IM id and its new state
 * to the OnGroupSelectListener. Taps change nothing until a listener is set.
 */
package com.obdenix.uubaoku.module.chat.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.ExpandableListBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.chat.adapter.GroupListAdapter2;
import com.obdenix.uubaoku.module.chat.model.MyGroupListBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectGroupFragment extends BaseFragment {
    private ExpandableListBinding binding;
    private GroupListAdapter2 adapter;
    /**
     * Mode from newInstance, 0 when absent. Types 0 and 1 request role type "2", and any other
     * value requests role type "0". Only type 2 also turns on the adapter's actions.
     */
    private int type;
    private List<MyGroupListBean> groups = new ArrayList<>();
    /**
     * IM group ids to show as already selected. They are matched against getIMGroupID() by string
     * equality.
     */
    private List<String> selectedIds;
    private OnGroupSelectListener listener;


    public static SelectGroupFragment newInstance(int type, List<String> selectedIds) {
        SelectGroupFragment fragment = new SelectGroupFragment();
        Bundle bundle = new Bundle();

        bundle.putInt("type", type);
        // The list must be an ArrayList at runtime, because it is cast before it is put into the
        // bundle.
        bundle.putStringArrayList("data", (ArrayList<String>) selectedIds);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_or_select_group;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(rootView);
        type = getArguments().getInt("type", 0);
        selectedIds = getArguments().getStringArrayList("data");

        loadGroups();
    }

    private void loadGroups() {
        String[] roleType = {"0"};
        if (this.type == 0 || this.type == 1) {
            roleType = new String[]{"2"};
        }
        ServiceFactory.getPeiFuApi().GetMyGroupList(roleType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<List<MyGroupListBean>>>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        e.printStackTrace();
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<List<MyGroupListBean>> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(ResponseModel<List<MyGroupListBean>> response) {
                        dismissLoading();
                        if (response.getCodeStatus() == 1) {
                            groups.clear();
                            groups.addAll(response.data);

                            // Flags are only set to true here and never cleared. On a fresh
                            // response, the selected groups are therefore exactly those whose IM
                            // id is in selectedIds. For example, the ids ["a"] mark every group
                            // whose IM id is "a", in any section.
                            for (int i = 0; i < groups.size(); i++) {
                                for (int i1 = 0; i1 < groups.get(i).getChatGroupList().size(); i1++) {
                                    for (int i2 = 0; i2 < selectedIds.size(); i2++) {
                                        if (selectedIds.get(i2).equals(groups.get(i).getChatGroupList().get(i1).getIMGroupID())) {
                                            groups.get(i).getChatGroupList().get(i1).setSelected(true);
                                        }
                                    }
                                }
                            }

                            // A new adapter replaces any earlier one on each successful load.
                            adapter = new GroupListAdapter2(groups, getContext(), binding.expandableListView);

                            binding.expandableListView.setAdapter(adapter);
                            // Only type 2 turns on the adapter's actions. For other types the
                            // adapter keeps its default setting.
                            if (type == 2) {
                                adapter.setActionsVisible(true);
                            }
                            adapter.notifyDataSetChanged();
                            for (int i = 0; i < groups.size(); i++) {
                                binding.expandableListView.expandGroup(i);
                            }
                            binding.expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                                @Override
                                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                                    // With no listener set, a tap leaves the selected flag
                                    // unchanged.
                                    if (listener != null) {
                                        groups.get(groupPosition).getChatGroupList().get(childPosition).setSelected(!groups.get(groupPosition).getChatGroupList().get(childPosition).isSelected());

                                        adapter.notifyDataSetChanged();
                                        // The listener receives the state after the flip. For
                                        // example, tapping a group that was selected reports
                                        // false.
                                        listener.onGroupSelected(groups.get(groupPosition).getChatGroupList().get(childPosition).getIMGroupID(), groups.get(groupPosition).getChatGroupList().get(childPosition).isSelected());
                                    }

                                    // Returning true marks every tap as handled, even when no
                                    // listener is set.
                                    return true;
                                }
                            });
                        } else {
                            // For any other status code the server message is shown, and the
                            // groups and adapter keep their previous contents.
                            ToastUtils.showToast(App.getContext(), response.getMessage());
                        }
                    }
                });
    }

    public void setGroupSelectListener(OnGroupSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives each toggle with the group's IM id and its state after the tap.
     */
    public interface OnGroupSelectListener {
        void onGroupSelected(String groupId, boolean isSelected);
    }
}
