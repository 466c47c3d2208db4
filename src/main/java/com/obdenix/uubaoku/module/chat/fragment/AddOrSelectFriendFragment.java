/*
 * Shows the user's friends, grouped, in an expandable list where each friend can be ticked into or
 * out of a selection kept in the hosting AddOrSelectFriendActivity's selectedFriends list. After
 * the view is bound, initData reads the preset ids and starts loadFriends, which fetches the list
 * off the main thread. On a successful reply, friends whose ids were passed in are locked with the
 * no-check flag, friends already in selectedFriends are marked selected, a flat copy of all
 * friends is built, and the adapter and tap handling are installed. A debounced tap on the
 * select-from-group text is forwarded to whatever OnDataReadyListener has been set.
 */
package com.obdenix.uubaoku.module.chat.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.SelectFromGroupBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.chat.adapter.FriendSelectAdapter;
import com.obdenix.uubaoku.module.chat.model.MyAllFriendsListBean;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddOrSelectFriendFragment extends BaseFragment {
    private SelectFromGroupBinding binding;
    private FriendSelectAdapter adapter;
    /**
     * Friend groups from the last successful response. The list is cleared and refilled in place,
     * so a reference handed out by getAllFriends stays current after a reload.
     */
    private List<MyAllFriendsListBean> allFriends = new ArrayList<>();
    /**
     * Every friend of every group, in group order. It is rebuilt after each successful load and is
     * empty before the first one.
     */
    private List<MyAllFriendsListBean.FriendUserListBean> flatFriends = new ArrayList<>();

    /**
     * User ids passed to newInstance. Matching friends are flagged no-check, and taps on them are
     * ignored. This is null if the arguments hold no list under the "data" key.
     */
    private List<String> selectedIds;

    /**
     * The ids are stored under the "data" key. The argument must be an ArrayList at runtime,
     * because it is cast before it is put into the bundle.
     */
    public static AddOrSelectFriendFragment newInstance(List<String> selectedIds) {
        AddOrSelectFriendFragment fragment = new AddOrSelectFriendFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("data", (ArrayList<String>) selectedIds);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_or_select_friend;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(rootView);

        selectedIds = getArguments().getStringArrayList("data");

        // The listener is read when the tap happens, so a listener set after initData still
        // receives it. A tap with no listener set does nothing.
        RxHelper.debounceClick(binding.tetSelectFromgroup, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (dataReadyListener != null) {
                    dataReadyListener.onDataReady();
                }
            }
        });

        //加载好友列表
        loadFriends();
    }

    private void loadFriends() {
        // The current time in milliseconds is sent as the request argument, so each call passes a
        // different value.
        ServiceFactory.getPeiFuApi().GetFriendList("" + System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<List<MyAllFriendsListBean>>>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<List<MyAllFriendsListBean>> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(ResponseModel<List<MyAllFriendsListBean>> response) {
                        dismissLoading();
                        // The reply may arrive after the fragment has detached. getActivity() is
                        // then null and the activity casts below would fail, so nothing is
                        // updated.
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.getCodeStatus() == 1) {
                            allFriends.clear();
                            allFriends.addAll(response.data);
                            //如果有默认被选中的数据，则遍历所有数据，找出这些数据，并标记
                            if (null != selectedIds && selectedIds.size() > 0) {
                                for (int i = 0; i < allFriends.size(); i++) {
                                    for (int i1 = 0; i1 < allFriends.get(i).getFriendUserList().size(); i1++) {
                                        for (int i2 = 0; i2 < selectedIds.size(); i2++) {
                                            // Ids are compared as strings: an empty string is
                                            // prefixed to the user id, so a preset id "42" matches
                                            // user id 42.
                                            if (selectedIds.get(i2).equals("" + allFriends.get(i).getFriendUserList().get(i1).getUserId())) {
                                                allFriends.get(i).getFriendUserList().get(i1).setNoCheck(true);
                                            }
                                        }
                                    }
                                }
                            }
                            // Every selected flag is first cleared and then set again from the
                            // activity's selectedFriends. Friends picked before a reload therefore
                            // stay checked, and a friend can be both no-check and selected.
                            for (int i = 0; i < allFriends.size(); i++) {
                                for (int i1 = 0; i1 < allFriends.get(i).getFriendUserList().size(); i1++) {
                                    allFriends.get(i).getFriendUserList().get(i1).setSelected(false);

                                    for (int i3 = 0; i3 < ((AddOrSelectFriendActivity) getActivity()).selectedFriends.size(); i3++) {
                                        // The match is by user id, not by object, because the
                                        // activity's list may hold objects from an earlier load.
                                        if (allFriends.get(i).getFriendUserList().get(i1).getUserId() == ((AddOrSelectFriendActivity) getActivity()).selectedFriends.get(i3).getUserId()) {
                                            allFriends.get(i).getFriendUserList().get(i1).setSelected(true);
                                        }
                                    }
                                }
                            }
                            // This is built after the flags are set, and it holds the same friend
                            // objects, so later toggles are visible through getFlatFriends too.
                            flatFriends.clear();
                            for (int i = 0; i < allFriends.size(); i++) {
                                flatFriends.addAll(allFriends.get(i).getFriendUserList());
                            }
                            // A new header and a new adapter are installed on every successful
                            // load, replacing any earlier ones.
                            binding.expandableListView.setHeaderView(getLayoutInflater().inflate(R.layout.item_chatlist_addorselectfriend_head, binding.expandableListView, false));
                            adapter = new FriendSelectAdapter(allFriends, getContext(), binding.expandableListView);

                            binding.expandableListView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // Every group is expanded, so all friends are visible without tapping
                            // the group headers.
                            for (int i = 0; i < allFriends.size(); i++) {
                                binding.expandableListView.expandGroup(i);
                            }

                            binding.expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                                @Override
                                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                                    // Friends flagged no-check ignore taps. Any other friend has
                                    // its selected flag flipped and is then added to, or removed
                                    // from, the activity's selectedFriends. After that, the
                                    // activity's refreshSelection is called.
                                    if (!allFriends.get(groupPosition).getFriendUserList().get(childPosition).isNoCheck()) {
                                        allFriends.get(groupPosition).getFriendUserList().get(childPosition).setSelected(!allFriends.get(groupPosition).getFriendUserList().get(childPosition).isSelected());
                                        if (allFriends.get(groupPosition).getFriendUserList().get(childPosition).isSelected()) {
                                            ((AddOrSelectFriendActivity) getActivity()).selectedFriends.add(allFriends.get(groupPosition).getFriendUserList().get(childPosition));
                                        } else {
                                            // Removal matches by user id, so an entry that was
                                            // added during an earlier load is removed as well.
                                            for (int i3 = 0; i3 < ((AddOrSelectFriendActivity) getActivity()).selectedFriends.size(); i3++) {
                                                if (allFriends.get(groupPosition).getFriendUserList().get(childPosition).getUserId() == ((AddOrSelectFriendActivity) getActivity()).selectedFriends.get(i3).getUserId()) {
                                                    ((AddOrSelectFriendActivity) getActivity()).selectedFriends.remove(((AddOrSelectFriendActivity) getActivity()).selectedFriends.get(i3));
                                                }
                                            }
                                        }
                                        ((AddOrSelectFriendActivity) getActivity()).refreshSelection(0L);
                                    }
                                    // Returning true marks every tap as handled, including taps on
                                    // no-check friends.
                                    return true;
                                }
                            });
                        } else {
                            // For any other status code the server message is shown, and the lists
                            // and adapter keep their previous contents.
                            ToastUtils.showToast(App.getContext(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Null until the first successful load.
     */
    public FriendSelectAdapter getAdapter() {
        return adapter;
    }

    public List<MyAllFriendsListBean> getAllFriends() {
        return allFriends;
    }

    public List<MyAllFriendsListBean.FriendUserListBean> getFlatFriends() {
        return flatFriends;
    }

    /**
     * Receives the debounced tap on the select-from-group text.
     */
    private OnDataReadyListener dataReadyListener;

    public void setDataReadyListener(OnDataReadyListener listener) {
        this.dataReadyListener = listener;
    }

    public interface OnDataReadyListener {
        void onDataReady();
    }
}
