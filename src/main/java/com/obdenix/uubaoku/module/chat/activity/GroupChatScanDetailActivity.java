/*
 * Shows a group's profile to someone who may not belong to it yet. It loads the member list, shows
 * the owner on their own, fills a grid with the other members and builds a combined group icon
 * from up to four member avatars. The single action button either joins the group or, for existing
 * members, opens the group chat. initPageViews must run before loadGroupInfo, because the response
 * handler fills the lists and the adapter that initPageViews creates. Joining goes to the server
 * first, then posts two messages to the group through the chat SDK and moves on to the chat
 * screen.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.GroupDetailBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.model.AddGroupUserBean;
import com.obdenix.uubaoku.module.chat.model.ChatGroupDetailsBean;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

public class GroupChatScanDetailActivity extends BaseAppCompatActivity<GroupDetailBinding> {
    /**
     * Members shown in the grid, filled from the server list with the owner taken out.
     * MemberAdapter reads this same list.
     */
    private List<ChatGroupDetailsBean.UserListBean> members;//群成员的列表
    private MemberAdapter adapter;
    private List<String> avatarUrls;//群组成员的头像列表(合成预览头像用)
    /**
     * Becomes true when the current user id matches a member id; nothing here sets it back to
     * false.
     */
    private boolean isMember = false;//是否为群组成员

    private String groupId;
    /**
     * Taken from the "user_id" extra and sent unchanged as the last argument of the join request.
     */
    private String userId;
    private String groupName;
    private Subscription groupInfoSubscription;


    @Override
    protected void initData(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("user_id");
        initPageViews();
        loadGroupInfo();
    }



    /**
     * 加载群组信息
     */
    private void loadGroupInfo() {


        groupInfoSubscription = ServiceFactory.getPeiFuApi().GetGroupDetails("", groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed request only shows a toast; the lists stay empty and the grid
                        // shows nothing.
                        ToastUtils.showToast(App.getContext(), "加载群组信息失败!");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleGroupInfo((ResponseModel<ChatGroupDetailsBean>) o);
                    }
                });
    }

    private void handleGroupInfo(ResponseModel<ChatGroupDetailsBean> response) {
        if (response.getCodeStatus() == 1) {
            // Both lists are cleared first, so a repeated response replaces the old entries rather
            // than appending to them.
            avatarUrls.clear();
            members.clear();
            members.addAll(response.data.getUserList());
            for (int i = 0; i < response.data.getUserList().size(); i++) {
                //取出所有群成员的头像
                avatarUrls.add(response.data.getUserList().get(i).getFaceImg());
                // 判断自己是否为群成员
                if (App.getInstance().getCurrentUserId() != null && App.getInstance().getCurrentUserId().equals("" + response.data.getUserList().get(i).getUserID())) {
                    isMember = true;
                }
                //取出群主并设置信息
                if (response.data.getUserList().get(i).isIsOwner()) {
                    Glide.with(this)
                            .load(response.data.getUserList().get(i).getFaceImg())
                            .error(R.drawable.img_touxiang_zanwei)
                            .into(binding.groupOwnerIcon);
                    binding.groupOwnerNameText.setText(response.data.getUserList().get(i).getGroupNickName());
                    // Removes the owner from the grid list at the same index i used on the server
                    // list. The owner's avatar stays in avatarUrls, so it is still part of the
                    // combined icon.
                    members.remove(i);
                }
            }
            // The count shown leaves out the owner: a group of 6 that includes its owner reads
            // "5人".
            binding.groupNumText.setText(members.size() + "人");
            adapter.notifyDataSetChanged();

            groupName = response.data.getGroupName();
            binding.groupNameText.setText(groupName);

            binding.addGroupText.setText(isMember ? "打开群聊" : "加入群聊");
            // Every member's avatar, the owner's included, goes into the combined icon.
            loadCombinedAvatar(avatarUrls.toArray(new String[avatarUrls.size()]),binding.groupIcon);
        } else {
            ToastUtils.showToast(App.getContext(), response.getMessage() + "!");
        }
    }

    /**
     * Builds the group icon from at most four avatars and sets it on the given view once it is
     * ready.
     */
    private void loadCombinedAvatar(String[] urls, ImageView imageView) {
        //拼接头像
        if(urls!=null&&urls.length>4){
            String[] newUrls = new String[4];
            for(int i=0;i<4;i++)
                newUrls[i] = urls[i];
            urls = newUrls;
        }
        if (urls != null) {
            // CombineBitmap lays the images out in the WeChat style at size 50 with gap 2, using
            // the default avatar as placeholder. It delivers the finished bitmap in onComplete,
            // which puts it on the view.
            CombineBitmap.init(context)
                    .setLayoutManager(new WechatLayoutManager())
                    .setSize(50)
                    .setGap(2)
                    .setPlaceholder(R.drawable.img_touxiang_zanwei)
                    .setUrls(urls)
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete(Bitmap bitmap) {
                            imageView.setImageBitmap(bitmap);
                        }
                    })
                    .build();
        }
    }

    /**
     * 初始化各组件
     */
    private void initPageViews() {
        binding.titleBar.btnBack.setOnClickListener(view -> finish());
        binding.titleBar.tvTitle.setText("群聊资料");
        avatarUrls = new ArrayList<>();
        members = new ArrayList<>();
        adapter = new MemberAdapter();
        binding.memberList.setAdapter(adapter);
        RxHelper.debounceClick(binding.addGroupText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Non-members join through the server. Members go straight to the group chat,
                // which gets the group id under the "userId" key, and this page closes.
                if(!isMember){
                    joinGroup();
                }else{
                    //跳转到群聊界面
                    startActivity(new Intent(GroupChatScanDetailActivity.this, NewGroupChatActivity.class).putExtra("userId", groupId));
                    finish();
                }
            }
        });
        loginEaseIM();
    }
     protected void joinGroup() {
         // The join request takes an array of ids; only the current user's id is sent.
         List<String> memberIds = new ArrayList<>();
         memberIds.add(App.getInstance().getCurrentUserId());
         // The progress dialog is hidden on completion, on error and again in handleJoinResult, so
         // every outcome clears it.
         showDialog();
         ServiceFactory.getPeiFuApi().AddGroupUser("", groupId, memberIds.toArray(new String[0]), userId)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Subscriber() {
                     @Override
                     public void onCompleted() {
                         hideDialog();
                     }

                     @Override
                     public void onError(Throwable e) {
                         hideDialog();
                         e.printStackTrace();
                     }

                     @Override
                     public void onNext(Object o) {
                         handleJoinResult((ResponseModel<AddGroupUserBean>) o);
                     }
                 });
     }

    private void handleJoinResult(ResponseModel<AddGroupUserBean> response) {
        hideDialog();
        if (response.getCodeStatus() == 1) {
            ToastUtils.showToast(App.getContext(), "加入成功");
            //发送信息
            EMMessage message = EMMessage.createTxtSendMessage("我是" + App.getInstance().getUserName(), groupId);
            message.setChatType(EMMessage.ChatType.GroupChat);
            message.setAttribute("content", "我是" + App.getInstance().getUserName());
            EMClient.getInstance().chatManager().sendMessage(message);
            // The second message carries the server's join notice, marked with an "Inform"
            // attribute set to true and with its text copied into "content".
            EMMessage message3 = EMMessage.createTxtSendMessage(response.data.getInMessage(), groupId);
            message3.setChatType(EMMessage.ChatType.GroupChat);
            message3.setAttribute("Inform", true);
            message3.setAttribute("content", response.data.getInMessage());
            EMClient.getInstance().chatManager().sendMessage(message3);
            // The group chat opens only on success, keyed by the group id under "userId", and this
            // page closes. On failure the user stays here and sees the server message.
            startActivity(new Intent(GroupChatScanDetailActivity.this, NewGroupChatActivity.class).putExtra("userId", groupId));
            finish();
        } else {
            ToastUtils.showToast(App.getContext(), response.getMessage() + "!");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_groupchatscan_detail;
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending group info request, so its handler does not run after the page is
        // destroyed.
        if (groupInfoSubscription != null && !groupInfoSubscription.isUnsubscribed()) {
            groupInfoSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    protected class MemberAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(GroupChatScanDetailActivity.this).inflate(R.layout.newgroupdetail_activ_recyitm, parent, false);
            return new MemberViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
            // Binding is skipped while the list is empty.
            if (members.size() > 0 && vh instanceof MemberViewHolder) {
                ChatGroupDetailsBean.UserListBean currBean = members.get(position);
                String userId = "" + currBean.getUserID();
                //设置成员名
                if (currBean.isIsOwner()) {
                    ((MemberViewHolder) vh).nameView.setText("群主");
                    ((MemberViewHolder) vh).nameView.setTextColor(getResources().getColor(R.color.yellow_new));
                } else {
                    // For non-owners the group nickname comes before the plain nickname. Names
                    // longer than four characters are cut: a name that looks like a mobile number
                    // keeps its first 6 characters, any other keeps its first 3, each followed by
                    // "...". Example: a six-character name that is not a number shows three
                    // characters and then "...", while a four-character name shows in full.
                    if(!TextUtils.isEmpty(currBean.getGroupNickName()) && currBean.getGroupNickName().length() > 4) {
                        if(CommonUtils.isMobileNumber(currBean.getGroupNickName())){
                            ((MemberViewHolder) vh).nameView.setText(currBean.getGroupNickName().substring(0,6) + "...");
                        }else{
                            ((MemberViewHolder) vh).nameView.setText(currBean.getGroupNickName().substring(0,3) + "...");
                        }
                    }else if(!TextUtils.isEmpty(currBean.getGroupNickName())){
                        ((MemberViewHolder) vh).nameView.setText(currBean.getGroupNickName());
                    } else if (!TextUtils.isEmpty(currBean.getNickName()) && currBean.getNickName().length() > 4) {
                        // The plain nickname is used only when the group nickname is empty, and
                        // the same cutting rules apply to it.
                        if(CommonUtils.isMobileNumber(currBean.getNickName())){
                            ((MemberViewHolder) vh).nameView.setText(currBean.getNickName().substring(0,6) + "...");
                        }else{
                            ((MemberViewHolder) vh).nameView.setText(currBean.getNickName().substring(0,3) + "...");
                        }
                    }  else{
                        ((MemberViewHolder) vh).nameView.setText(currBean.getNickName());
                    }
                    ((MemberViewHolder) vh).nameView.setTextColor(Color.parseColor("#333333"));
                }

                // Falls back to the default avatar drawable when the face image fails to load.
                Glide.with(GroupChatScanDetailActivity.this).load(currBean.getFaceImg())
                        .error(R.drawable.img_touxiang_zanwei)
                        .into(((MemberViewHolder) vh).avatarView);
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 while members is still null, before initPageViews runs.
            return members == null ? 0 : members.size();
        }
    }

    protected class MemberViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private TextView nameView;

        public MemberViewHolder(View view) {
            super(view);
            avatarView = (ImageView) view.findViewById(R.id.newgroupactiv_recycle_itmimag);
            nameView = (TextView) view.findViewById(R.id.newgroupactiv_recycle_itmtext);
        }
    }
}
