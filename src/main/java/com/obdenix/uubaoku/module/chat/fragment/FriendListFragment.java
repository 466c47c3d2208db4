/*
 * Loads the user's friends, flattens them from grouped server data into one list, gives each an
 * index letter and sorts them for a list with an alphabet side bar. initData binds the layout,
 * wires the adapter and side bar, then calls loadFriends, which pull-to-refresh also calls through
 * this fragment's onRefresh. Tapping a friend opens NewChatActivity with that friend's nickname
 * and user id. Tapping a side-bar letter scrolls to the first friend carrying that letter.
 */
package com.obdenix.uubaoku.module.chat.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.UserListBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.chat.adapter.FriendAdapter;
import com.obdenix.uubaoku.module.chat.model.MyAllFriendsListBean;
import com.obdenix.uubaoku.module.chat.view.IndexComparator;
import com.obdenix.uubaoku.module.chat.view.WaveSideBarView;
import com.obdenix.uubaoku.util.PinyinUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FriendListFragment extends BaseFragment implements OnRefreshListener {

    private FriendAdapter adapter;
    private List<MyAllFriendsListBean.FriendUserListBean> friends = new ArrayList<>();
    private UserListBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chatallfriendslist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // rootView comes from BaseFragment and must already be inflated here; binding gives access
        // to every view this fragment touches.
        binding=DataBindingUtil.bind(rootView);
        initViews();
        loadFriends();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFriends();//加载好友列表
    }

    public static FriendListFragment newInstance() {
        FriendListFragment fragment=new FriendListFragment();
        Bundle bundle=new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews() {
        binding.smartRefreshLayout.setOnRefreshListener(this);
        binding.smartRefreshLayout.setEnableLoadMore(false);
        // The adapter shares the friends list, so loadFriends refreshes it in place instead of
        // building a new adapter.
        adapter=new FriendAdapter(getContext(), friends);
        binding.recUserlist.setAdapter(adapter);
        adapter.setListener(new FriendAdapter.OnFriendClickListener() {
            @Override
            public void onFriendClick(View v, int position, long id) {
                // position indexes friends directly, which matches the rows on screen because the
                // list is sorted before notifyDataSetChanged; the user id is sent as a string.
                startActivity(new Intent(getActivity(), NewChatActivity.class).putExtra("nickName",friends.get(position).getNickName()).putExtra("userId",""+friends.get(position).getUserId()));
            }

        });
        binding.mainSideBar.setOnSelectIndexItemListener(new WaveSideBarView.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Linear scan for the first friend whose index equals the tapped letter, which is
                // then scrolled to the top with offset 0; a letter with no friend does nothing.
                for(int i=0;i<friends.size();i++){
                    if(friends.get(i).getIndex().equals(index)){
                        ((LinearLayoutManager)binding.recUserlist.getLayoutManager()).scrollToPositionWithOffset(i,0);
                        break;
                    }
                }
            }
        });
    }

    private void loadFriends() {
        // showLoading is paired with dismissLoading in each callback, so the indicator clears on
        // success and on failure.
        showLoading();
        ServiceFactory.getPeiFuApi().GetFriendList(""+System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<List<MyAllFriendsListBean>>>() {
            @Override
            public void onCompleted() {
                dismissLoading();
                binding.smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                binding.smartRefreshLayout.finishRefresh();
                dismissLoading();
                ThrowableExtension.printStackTrace(e);
            }

            @Override
            public void onNext(ResponseModel<List<MyAllFriendsListBean>> responseModel) {//获取所有好友列表
                dismissLoading();
                binding.smartRefreshLayout.finishRefresh();
                if(responseModel.getCodeStatus()==1){
                    friends.clear();
                    // Each element of data holds one group of friends; the nested loops merge all
                    // groups into one flat list, so groups of 2 and 3 friends give 5 entries.
                    for(int i=0;i<responseModel.data.size();i++){
                        for(int j=0;j<responseModel.data.get(i).getFriendUserList().size();j++){
                            MyAllFriendsListBean.FriendUserListBean bean=responseModel.data.get(i).getFriendUserList().get(j);
                            // The index letter comes from the remark if set, else the nickname,
                            // else the mobile number; TextUtils.isEmpty treats null and "" alike.
                            if (TextUtils.isEmpty(bean.getRemark())) {//先比较备注
                                if (TextUtils.isEmpty(bean.getNickName())) {//在比较昵称
                                    bean.setIndex(PinyinUtil.getFirstLetter(bean.getMobile()));//最后用手机号
                                }else {
                                    bean.setIndex(PinyinUtil.getFirstLetter(bean.getNickName()));
                                }
                            }else {
                                bean.setIndex(PinyinUtil.getFirstLetter(bean.getRemark()));
                            }
                            friends.add(bean);
                        }
                    }
                    // This pass runs only after the flat list is complete, because each count
                    // needs every friend's index: with indexes A, A, B the indexNum values become
                    // 2, 2, 1.
                    for(MyAllFriendsListBean.FriendUserListBean b:friends){
                        b.setIndexNum(countByIndex(b.getIndex()));
                    }
                    Collections.sort(friends,new IndexComparator());
                    adapter.notifyDataSetChanged();
                    // The empty-state layout shows only when a successful response produced no
                    // friends; a non-success response leaves the previous list untouched.
                    binding.layNodata.setVisibility(friends.size()>0?View.GONE:View.VISIBLE);
                }else  {
                    ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                }
            }
        });
    }
    /**
     * Scans the whole list for friends whose index equals the given one; because it is called once
     * per friend, the full pass is quadratic in the friend count.
     */
    private int countByIndex(String index) {
        int num = 0;
        for (MyAllFriendsListBean.FriendUserListBean b : friends) {
            if (index.equals(b.getIndex())) {
                num++;
            }
        }
        return num;
    }
}
