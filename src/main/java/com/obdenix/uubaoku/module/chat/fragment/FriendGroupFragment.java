/*
 * Shows the user's friends as a pinned-header expandable list of groups, filled by two requests
 * run one after the other. On resume (if a current user id exists) or on pull-to-refresh, the
 * grouped list is fetched, replaces friendGroups, and a new adapter is installed. Only after that
 * succeeds is the second request made, and from its result the entries with group id -2 are
 * appended to the same list. Tapping a friend opens a chat with that friend, and long-pressing a
 * group header opens a bottom popup that can lead to group management.
 */
package com.obdenix.uubaoku.module.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.chat.activity.ManageGroupActivity;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.chat.adapter.MyFriendsExpandableAdapter2;
import com.obdenix.uubaoku.module.chat.model.MyAllFriendsListBean;
import com.obdenix.uubaoku.module.chat.view.PinnedHeaderExpandableListView;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 好友分组管理
 */

public class FriendGroupFragment extends BaseFragment {


    protected PinnedHeaderExpandableListView groupListView;
    protected SmartRefreshLayout refreshLayout;
    private FriendGroupListener listener;
    /**
     * Backing list shared with the adapter. Both requests write into it, but only the first one
     * clears it.
     */
    private List<MyAllFriendsListBean> friendGroups;
    private int pendingPosition = -1;
    /**
     * Created anew on each successful grouped load; it stays null until the first one succeeds.
     */
    private MyFriendsExpandableAdapter2 friendGroupAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friendzu_new;
    }

    public void setFriendGroupListener(FriendGroupListener listener) {
        this.listener = listener;
    }

    public interface FriendGroupListener {


    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views must be looked up before initRefresh registers on refreshLayout, otherwise
        // refreshLayout is still null.
        bindViews();
        initRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Groups load on every resume, but only when getUserId is non-empty. Otherwise the list
        // stays empty.
        if (!TextUtils.isEmpty(App.getInstance().getCurrentUserId()))
            loadFriendGroups();
    }


    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
                loadFriendGroups();
            }
        });


    }


    /**
     * 初始化控件
     */
    private void bindViews() {
        // Created here so the list exists before either request can write to it.
        friendGroups = new ArrayList<>();
        // Both views are looked up through the activity, not the fragment's own view, so these ids
        // must be reachable from the activity's window when initData runs.
        refreshLayout = (SmartRefreshLayout) getActivity().findViewById(R.id.fenzu_smartrefresh);
        // Only pull-to-refresh is used; paging is turned off.
        refreshLayout.setEnableLoadMore(false);
        groupListView = (PinnedHeaderExpandableListView) getActivity().findViewById(R.id.expandableListView);
    }

    /**
     * 获取分组列表
     */
    private void loadFriendGroups() {
        // The current time in milliseconds, as a string, is the only argument, so each call sends
        // a different value.
        ServiceFactory.getPeiFuApi().GetFriendList(System.currentTimeMillis() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<List<MyAllFriendsListBean>>>() {

                    @Override
                    public void onCompleted() {
                        // finishRefresh also runs in onError and in handleResponse, so the refresh
                        // indicator stops on every path that ends the stream.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.finishRefresh();
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<List<MyAllFriendsListBean>> responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<List<MyAllFriendsListBean>> responseObject) {
                        refreshLayout.finishRefresh();
                        // Code 1 counts as success. Any other code shows the server message and
                        // leaves the list and the adapter as they were.
                        if (responseObject.getCodeStatus() == 1) {
                            friendGroups.clear();
                            friendGroups.addAll(responseObject.data);
                            // A fresh header view is set for pinning on every successful load.
                            groupListView.setHeaderView(
                                    getLayoutInflater().inflate(R.layout.item_myfriend_group_head, groupListView, false));
                            // The new adapter is bound to the same friendGroups list and list
                            // view, replacing the previous adapter.
                            friendGroupAdapter = new MyFriendsExpandableAdapter2(friendGroups, getContext(), groupListView);

                            groupListView.setAdapter(friendGroupAdapter);
                            friendGroupAdapter.notifyDataSetChanged();
                            //展开第一组
                            groupListView.expandGroup(0);

                            groupListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                                @Override
                                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                                    // Looks up the tapped friend in friendGroups by group and
                                    // child position, and passes its userId (as a string) and
                                    // nickName to NewChatActivity. Returning true marks the click
                                    // as handled.
                                    getActivity().startActivity(new Intent(getActivity(), NewChatActivity.class).putExtra("userId", friendGroups.get(groupPosition).getFriendUserList().get(childPosition).getUserId() + "").putExtra("nickName", friendGroups.get(groupPosition).getFriendUserList().get(childPosition).getNickName()));
                                    return true;
                                }
                            });
                            groupListView.setOnItemLongClickListener(itemLongClickListener);
                            //获取未分组的成员
                            loadUngroupedFriends();
                        } else {
                            ToastUtils.showToast(App.getContext(), responseObject.getMessage());
                        }
                    }
                });
    }

    //加载未分组成员
    private void loadUngroupedFriends() {
        // Uses a different API service than loadFriendGroups. Only the entries whose group id is
        // -2 are kept from its response.
        ServiceFactory.getAddressApi().getFriendList(System.currentTimeMillis() + "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<List<MyAllFriendsListBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike loadFriendGroups, a failure here shows a toast as well as logging
                        // the stack trace.
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                        ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<List<MyAllFriendsListBean>> responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<List<MyAllFriendsListBean>> responseObject) {
                        if (responseObject.getCodeStatus() == 1) {
                            for (int i = 0; i < responseObject.data.size(); i++) {
                                // For example, a response with group ids 3, -2 and 5 appends only
                                // the -2 entry, after the groups from the first request.
                                if (responseObject.data.get(i).getGroupID() == -2)
                                    friendGroups.add(responseObject.data.get(i));
                            }
                            // Reuses the adapter from the first request, so the appended groups
                            // appear without rebuilding it.
                            friendGroupAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(App.getContext(), responseObject.getMessage());
                        }
                    }
                });
    }

    private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
        // Long presses open the popup only on group rows, and every long press is consumed because
        // this returns true.
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            //长按了分组
            long extendedPos = groupListView.getExpandableListPosition(position);
            int groupPos = ExpandableListView.getPackedPositionGroup(extendedPos);
            int childPos = ExpandableListView.getPackedPositionChild(extendedPos);
            if (childPos == AdapterView.INVALID_POSITION) {
                showGroupPopup();
            }

            return true;
        }
    };

    /**
     * 长按分组弹窗
     */
    private void showGroupPopup() {
        // Opens a full-width popup at the bottom. The activity window is dimmed to alpha 0.3 while
        // the popup is open and restored to 1.0 when it is dismissed.
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.layout_pup_zhenyu_fenzu, null);
        TextView fenzu = (TextView) popView.findViewById(R.id.tet_fenzu);
        TextView goquxiao = (TextView) popView.findViewById(R.id.tet_goquxiao);
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getContext().getResources().getDrawable(android.R.color.transparent));
        // A focusable popup with a background drawable closes on an outside touch or the back key,
        // and both paths reach the dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // A freshly inflated copy of the fragment layout is used only as the anchor passed to
        // showAtLocation.
        View rootview = LayoutInflater.from(getContext()).inflate(R.layout.fragment_friendzu_new, null);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // The same params object is changed here and in onDismiss, so the alpha set here is the
        // one that onDismiss resets.
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.3f;
        getActivity().getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        fenzu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ManageGroupActivity without extras, then dismisses the popup, which
                // restores the window alpha.
                Intent intent = new Intent(getContext(), ManageGroupActivity.class);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        goquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the popup, and the dismiss listener still restores the
                // alpha.
                popupWindow.dismiss();
            }
        });
    }
}
