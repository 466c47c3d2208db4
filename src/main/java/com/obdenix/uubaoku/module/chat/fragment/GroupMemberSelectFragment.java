/*
 * Shows a group's members for picking inside AddOrSelectFriendActivity, with the owner in a
 * separate header row and everyone else in an indexed list with a letter side bar. Ids passed as
 * "data", plus the current user's id, mark users who are locked and ignore taps. loadGroupDetails
 * fetches the group and splits its users into ownerBean and members. refreshMemberStates then
 * applies locks, counts per letter, restores check marks from the activity's selectedFriends,
 * sorts and redraws. Every toggle writes to selectedFriends and calls the activity's
 * refreshSelection(0), so that list, not this fragment, holds the selection across reloads.
 */
package com.obdenix.uubaoku.module.chat.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.GroupInfoBinding3;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.chat.adapter.FriendIndexAdapter;
import com.obdenix.uubaoku.module.chat.model.ChatGroupDetailsBean;
import com.obdenix.uubaoku.module.chat.model.MyAllFriendsListBean;
import com.obdenix.uubaoku.module.chat.view.IndexComparator;
import com.obdenix.uubaoku.module.chat.view.WaveSideBarView;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.PinyinUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupMemberSelectFragment extends BaseFragment {

    private FriendIndexAdapter adapter;
    /**
     * Non-owner users only, shared with the adapter and refilled in place; the owner is kept out
     * of the list and shown in the header row.
     */
    private List<MyAllFriendsListBean.FriendUserListBean> members = new ArrayList<>();
    private GroupInfoBinding3 binding;
    /**
     * The owner shown in the header row; stays null until a response flags a user as owner.
     */
    private MyAllFriendsListBean.FriendUserListBean ownerBean;
    private String groupId;
    /**
     * Ids of locked users, compared as strings with each user id, so "42" locks the user whose id
     * is 42.
     */
    private List<String> selectedIds;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_or_select_groupuserlist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding=DataBindingUtil.bind(rootView);
        // Both arguments are required and come from newInstance; without the "data" list the
        // contains call below fails.
        selectedIds=getArguments().getStringArrayList("data");
        groupId=getArguments().getString("id");
        // Adding the current user's id means the current user can never be toggled, whether they
        // are the owner or a plain member.
        if(!selectedIds.contains(App.getInstance().getCurrentUserId())){
            selectedIds.add(App.getInstance().getCurrentUserId());
        }
        // The adapter and listeners must exist before loading, because the response handler ends
        // in refreshMemberStates, which refreshes the adapter.
        initViews();
        loadGroupDetails();
    }

    private void initViews() {
        // Every handler below casts getActivity() to AddOrSelectFriendActivity, so this fragment
        // must be hosted by that activity.
        adapter=new FriendIndexAdapter(getContext(), members);
        binding.recGroupuserlist.setAdapter(adapter);
        adapter.setItemClickListener(new FriendIndexAdapter.IndexedUserClickListener() {
            @Override
            public void onUserClick(View v, int position, long id) {
                // Locked members ignore taps. A tap flips selected and redraws, then mirrors the
                // change into selectedFriends: the member is added when now selected, otherwise
                // entries with the same user id are removed.
                if(!members.get(position).isNoCheck()){
                    members.get(position).setSelected(!members.get(position).isSelected());
                    adapter.notifyDataSetChanged();
                    if(members.get(position).isSelected()){
                        ((AddOrSelectFriendActivity)getActivity()).selectedFriends.add(members.get(position));
                    }else{//取消选择
                        for(int i=0;i<((AddOrSelectFriendActivity)getActivity()).selectedFriends.size();i++){
                            if(members.get(position).getUserId()==((AddOrSelectFriendActivity)getActivity()).selectedFriends.get(i).getUserId()){
                                ((AddOrSelectFriendActivity)getActivity()).selectedFriends.remove(((AddOrSelectFriendActivity)getActivity()).selectedFriends.get(i));
                            }
                        }
                    }
                    ((AddOrSelectFriendActivity)getActivity()).refreshSelection(0);
                }
            }
        });
        binding.mainSideBar.setOnSelectIndexItemListener(new WaveSideBarView.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // members is sorted by IndexComparator in refreshMemberStates, so the first match is the top
                // of that letter's section.
                for(int i=0;i<members.size();i++){
                    if(members.get(i).getIndex().equals(index)){
                        ((LinearLayoutManager)binding.recGroupuserlist.getLayoutManager()).scrollToPositionWithOffset(i,0);
                        break;
                    }
                }
            }
        });
        binding.layOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle rules as a member row, applied to the header row; while ownerBean is
                // null the row ignores taps.
                if(ownerBean!=null&&!ownerBean.isNoCheck()){
                    ownerBean.setSelected(!ownerBean.isSelected());
                    // The gray image for a locked owner is set only in refreshMemberStates. This branch
                    // never runs for a locked owner.
                    binding.imgSelect.setImageResource(ownerBean.isSelected()?R.drawable.img_select_jx_y:R.drawable.img_select_jx_n);
                    if(ownerBean.isSelected()){
                        ((AddOrSelectFriendActivity)getActivity()).selectedFriends.add(ownerBean);
                    }else{
                        //取消选择
                        for(int i=0;i<((AddOrSelectFriendActivity)getActivity()).selectedFriends.size();i++){
                            if(ownerBean.getUserId()==((AddOrSelectFriendActivity)getActivity()).selectedFriends.get(i).getUserId()){
                                ((AddOrSelectFriendActivity)getActivity()).selectedFriends.remove(((AddOrSelectFriendActivity)getActivity()).selectedFriends.get(i));
                            }
                        }
                    }
                    ((AddOrSelectFriendActivity)getActivity()).refreshSelection(0);
                }
            }
        });
    }

    /**
     * The subscription is added to BaseFragment's subscription holder; the group is chosen by
     * groupId, with an empty string as the first argument.
     */
    private void loadGroupDetails() {
        //根据groupId获取群详情，得到群名称和群成员列表
        subscription.add(ServiceFactory.getPeiFuApi().GetGroupDetails("",groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<ChatGroupDetailsBean>>() {
            @Override
            public void onCompleted() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                ThrowableExtension.printStackTrace(e);
            }

            @Override
            public void onNext(ResponseModel<ChatGroupDetailsBean> responseModel) {//获取指定群组的详情
                dismissLoading();
                if(responseModel.getCodeStatus()==1){
                    // members is cleared on each successful response, so a reload replaces rows
                    // instead of appending them.
                    members.clear();
                    binding.tetGroupname.setText(responseModel.data.getGroupName());
                    // The count covers all users including the owner: five users, one of them
                    // owner, show "(5人)" while members gets four entries.
                    binding.tetGroupNum.setText("("+responseModel.data.getUserList().size()+"人)");
                    for (int i=0;i<responseModel.data.getUserList().size();i++){
                        // If several users are flagged as owner, each one overwrites ownerBean, so
                        // the last wins and none of them enter members.
                        if(responseModel.data.getUserList().get(i).isIsOwner()){
                            ownerBean=new MyAllFriendsListBean.FriendUserListBean();
                            ownerBean.setGroupId(groupId);
                            ownerBean.setGroupName(responseModel.data.getGroupName());
                            ownerBean.setUserId(responseModel.data.getUserList().get(i).getUserID());
                            ownerBean.setFaceImg(responseModel.data.getUserList().get(i).getFaceImg());
                            // A missing nickname falls back to the mobile number, both for the
                            // index letter and for the displayed name.
                            if (TextUtils.isEmpty(responseModel.data.getUserList().get(i).getNickName())) {
                                ownerBean.setIndex(PinyinUtil.getFirstLetter(responseModel.data.getUserList().get(i).getMobile()));
                                ownerBean.setNickName(responseModel.data.getUserList().get(i).getMobile());
                            }else {
                                ownerBean.setIndex(PinyinUtil.getFirstLetter(responseModel.data.getUserList().get(i).getNickName()));
                                ownerBean.setNickName(responseModel.data.getUserList().get(i).getNickName());
                            }
                            Glide.with(getActivity()).load(ownerBean.getFaceImg()).error(R.drawable.img_touxiang_zanwei).into(binding.imgUser);
                            binding.tetUsername.setText(ownerBean.getNickName());
                        }else {
                            MyAllFriendsListBean.FriendUserListBean beans=new MyAllFriendsListBean.FriendUserListBean();
                            beans.setGroupId(groupId);
                            beans.setGroupName(responseModel.data.getGroupName());
                            beans.setUserId(responseModel.data.getUserList().get(i).getUserID());
                            if (TextUtils.isEmpty(responseModel.data.getUserList().get(i).getNickName())) {
                                beans.setIndex(PinyinUtil.getFirstLetter(responseModel.data.getUserList().get(i).getMobile()));
                                beans.setNickName(responseModel.data.getUserList().get(i).getMobile());
                            }else {
                                beans.setIndex(PinyinUtil.getFirstLetter(responseModel.data.getUserList().get(i).getNickName()));
                                beans.setNickName(responseModel.data.getUserList().get(i).getNickName());
                            }
                            beans.setFaceImg(responseModel.data.getUserList().get(i).getFaceImg());
                            members.add(beans);
                        }
                    }
                    // refreshMemberStates reads ownerBean, which is assigned above only for a user flagged
                    // as owner.
                    refreshMemberStates();
                }else{
                    // On failure the server message is shown with "!" appended, and members and
                    // the header stay as they were.
                    ToastUtils.showToast(App.getContext(),responseModel.getMessage()+"!");
                }
            }
        }));
    }

    public static GroupMemberSelectFragment newInstance(String id, List<String> list) {
        GroupMemberSelectFragment fragment=new GroupMemberSelectFragment();
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        // The list is cast to ArrayList to be stored in the Bundle, so callers must pass an
        // ArrayList or this throws ClassCastException.
        bundle.putStringArrayList("data", (ArrayList<String>) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    //设置成员的不可选和选中状态，排序后刷新列表
    public void refreshMemberStates() {
        // The owner check runs after the member loop, so it also applies when members is empty.
        for(MyAllFriendsListBean.FriendUserListBean bean:members){
            // Locks each member whose id, as a string, is in selectedIds; locks are only ever set
            // here, never cleared.
            for(String s:selectedIds){
                if(s.equals(""+bean.getUserId())){
                    bean.setNoCheck(true);
                }
            }
        }
        if(ownerBean!=null&&selectedIds.contains(""+ownerBean.getUserId())){
            ownerBean.setNoCheck(true);
        }
        // Per-letter counts cover members only, not the owner: for indexes B, C, C the values are
        // 1, 2, 2.
        for(MyAllFriendsListBean.FriendUserListBean b:members){
            b.setIndexNum(countMembersWithIndex(b.getIndex()));
        }
        // The owner's check is rebuilt from selectedFriends by matching user id, so it follows the
        // activity's list rather than the last tap.
        if(ownerBean!=null){
            ownerBean.setSelected(false);
            for(MyAllFriendsListBean.FriendUserListBean s:((AddOrSelectFriendActivity)getActivity()).selectedFriends){
                if(ownerBean.getUserId()==s.getUserId()){
                    ownerBean.setSelected(true);
                }
            }
        }
        // Each member is reset first, so an old check clears unless the activity still lists that
        // user id.
        for(MyAllFriendsListBean.FriendUserListBean u:members){
            u.setSelected(false);
            for(MyAllFriendsListBean.FriendUserListBean s:((AddOrSelectFriendActivity)getActivity()).selectedFriends){
                if(u.getUserId()==s.getUserId()){
                    LogUtil.logVerbose("选择成员："+s.getNickName()+((AddOrSelectFriendActivity)getActivity()).selectedFriends.size());
                    u.setSelected(true);
                }
            }
        }
        // A locked owner always shows the gray mark, whatever its selected flag says.
        if(ownerBean!=null&&ownerBean.isNoCheck()){
            binding.imgSelect.setImageResource(R.drawable.img_select_jx_y_gray);
        }else if(ownerBean!=null){
            binding.imgSelect.setImageResource(ownerBean.isSelected()?R.drawable.img_select_jx_y:R.drawable.img_select_jx_n);
        }
        // Sorting comes after all flags are set and before notify, so the positions used by the
        // click handlers match the order of members on screen.
        Collections.sort(members,new IndexComparator());
        adapter.notifyDataSetChanged();
        LogUtil.logVerbose("执行群成员数据列表刷新");
    }

    /**
     * Same counting as the friend list: one full scan per call, so running it for every member is
     * quadratic.
     */
    private int countMembersWithIndex(String index) {
        int num = 0;
        for (MyAllFriendsListBean.FriendUserListBean b : members) {
            if (index.equals(b.getIndex())) {
                num++;
            }
        }
        return num;
    }
}
