/*
 * Shows the user's friend applications in a list, lets them accept or reject the ones they
 * received, and sends chat greetings after an acceptance. initData sets up the title bar and
 * adapter and clears the local new-friend table. onResume then fetches applications from the
 * server into friendApplies, which the adapter reads directly. The accept and reject buttons
 * change an application's status in memory, redraw the list and call replyFriendRequest, whose
 * failure path refetches the whole list. Status codes 0, 1, 2 and -1 decide whether a row shows
 * buttons or a label.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.NewFriendBeanDao;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.databinding.AcceptFriendBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.model.FriendApplyBean;
import com.obdenix.uubaoku.module.chat.model.NewFriendBean;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AcceptFriendActivity extends BaseAppCompatActivity<AcceptFriendBinding>{
/**
 * Filled from the local new-friend table only so each row can be deleted; no other method in this
 * class reads it.
 */
private List<NewFriendBean> newFriends;
/**
 * Backing list for the adapter. It is created in setupTitleBar, so setupTitleBar must run before
 * any fetch or bind touches it. Its contents are replaced in place with clear and addAll, so the
 * adapter always sees the same list object.
 */
private List<FriendApplyBean> friendApplies;
private FriendRequestAdapter adapter;
@Override
protected void initData(Bundle savedInstanceState) {
    // The dark status-bar font set here is undone by resetStatusBar in onDestroy.
    ActivityUtil.setStatusBarDarkFont(this,true);
        //导航栏
    setupTitleBar();

    //所有的申请列表
    LinearLayoutManager manager = new LinearLayoutManager(this);
    // The adapter reads friendApplies, which setupTitleBar has just created empty, so the list
    // shows no rows until the server reply arrives.
    adapter = new FriendRequestAdapter();
    binding.recyclerView.setLayoutManager(manager);
    binding.recyclerView.setAdapter(adapter);

    // Runs once per creation; the server list is fetched separately in onResume.
    loadLocalFriends();
}
    /**
     * 获取本地数据库中保存的朋友
     */
    protected void loadLocalFriends() {
        newFriends = new ArrayList<>();
        NewFriendBeanDao newFriendBeanDao = DatabaseManager.getCache().getNewFriendBeanDao();
        newFriends.clear();
        // Every row returned by newFriendBeanDao.loadAll() is passed in turn to newFriendBeanDao.delete().
        newFriends.addAll(newFriendBeanDao.loadAll());
        // Each row read above is deleted one by one through the same DAO, while newFriends still
        // holds the deleted rows afterwards.
        for(int i=0;i<newFriends.size();i++) {
            newFriendBeanDao.delete(newFriends.get(i));

        }
    }
    @Override
    protected void onResume() {
    super.onResume();
    // Fetches on every resume, so the list is rebuilt from the server each time the activity
    // returns to the foreground.
    loadFriendApplies();
    }
    //从网上获取申请列表记录
    private void loadFriendApplies() {
        // The progress dialog opened here is closed by handleFriendApplies, onCompleted or
        // onError. A successful reply hides it twice, once in onNext and again in onCompleted.
        showDialog();
        // The request carries the current time in milliseconds as a decimal string, so each call
        // sends a different value.
        String time = System.currentTimeMillis() + "";
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // adapter is only updated from the UI thread.
        ServiceFactory.getPeiFuApi().GetMyFriendApply("" + time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<List<FriendApplyBean>>>(){

            @Override
            public void onNext(ResponseModel<List<FriendApplyBean>> friendApplyModel) {
                handleFriendApplies(friendApplyModel);
            }

            @Override
            public void onCompleted() {
                AcceptFriendActivity.this.hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                AcceptFriendActivity.this.hideDialog();
            }

            public void handleFriendApplies(ResponseModel<List<FriendApplyBean>> model) {
                hideDialog();
                // Code status 1 is treated as success. Any other value shows the server message as
                // a toast and leaves the current list untouched.
                if (model.getCodeStatus() == 1) {
                    friendApplies.clear();
                    // model.data replaces the whole list, so an application the server no longer
                    // returns disappears from view.
                    friendApplies.addAll(model.data);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(App.getContext(), model.getMessage());
                }
            }
        });
    }
    private void setupTitleBar() {
    // Creating the adapter's backing list here is a side effect the rest of the class depends on;
    // moving it requires initialising friendApplies elsewhere first.
    friendApplies=new ArrayList<>();
        binding.includeRob2.tvTitle.setText("新的朋友");
        binding.includeRob2.tvConfirm.setText("添加朋友");
        // The title bar's right-hand action is made visible. It opens NewFriendMessageActivity and
        // closes this screen.
        binding.includeRob2.llSet.setVisibility(View.VISIBLE);
        binding.includeRob2.llClose.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        finish();
        }
        });
        binding.includeRob2.llSet.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        Intent intent = new Intent(AcceptFriendActivity.this, NewFriendMessageActivity.class);
        startActivity(intent);
        finish();
        }
        });
        // The search area opens SearchActivity and also finishes this activity.
        binding.searchLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        Intent intent = new Intent(AcceptFriendActivity.this, SearchActivity.class);
        startActivity(intent);
        finish();
        }
        });
}

@Override
protected void onDestroy() {
        super.onDestroy();
        ActivityUtil.resetStatusBar(this);
}
    //对申请的回复
    private void replyFriendRequest(String toUserid, String friendApplyId, String Status) {
        showDialog();
        String replyContent ;
        // Status "1" selects the accept reply text. Every other value, including "2" from the
        // reject button, selects the reject text. Status must be non-null because equals is called
        // on it.
        if (Status.equals("1"))
            replyContent = "同意";
        else replyContent = "拒绝";
        // The reply text is sent together with the application id and status code.
        ServiceFactory.getPeiFuApi().HandleFriendApply(friendApplyId, Status, replyContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {

                        AcceptFriendActivity.this.hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        AcceptFriendActivity.this.hideDialog();
                        // Refetching replaces the status that the click handler already changed
                        // locally, so the row returns to the server's state.
                        loadFriendApplies();
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> baseBeenResponseModel) {
                        handleReplyResult(baseBeenResponseModel);

                    }

                    public void handleReplyResult(ResponseModel<BaseBean> model) {
                        AcceptFriendActivity.this.hideDialog();
                        if (model.getCodeStatus() == 1) {
                            // Only redraws the rows; the click handler changed the status before
                            // the request was sent.
                            adapter.notifyDataSetChanged();
                            // After an acceptance, two messages go to the applicant's chat id. The
                            // first is a greeting carrying the sender's name and avatar as message
                            // attributes. The second is a notice flagged with Inform true and
                            // promptText "1", whose text is repeated in its content attribute.
                            if (Status.equals("1")){
                                //如果是同意的话，给对方发送打招呼消息
                                EMMessage message = EMMessage.createTxtSendMessage("我们已经是好友，快来和我聊天吧！", toUserid);
                                message.setChatType(EMMessage.ChatType.Chat);
                                message.setAttribute("fromNickname", App.getInstance().user.userName);
                                message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                                EMClient.getInstance().chatManager().sendMessage(message);
                                String content = "以上是打招呼内容";
                                EMMessage stranger = EMMessage.createTxtSendMessage(content, toUserid);
                                stranger.setChatType(EMMessage.ChatType.Chat);
                                stranger.setAttribute("Inform", true);
                                stranger.setAttribute("content", content);
                                stranger.setAttribute("promptText", "1");
                                EMClient.getInstance().chatManager().sendMessage(stranger);

                            }

                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }
                });

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_accept_friend;
    }

    protected class FriendRequestAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so layout parameters declared on the XML root are not
            // applied to the row.
            View itemView = View.inflate(parent.getContext(), R.layout.acceptfriend_recycler_itm, null);
            RecyclerView.ViewHolder vh = new FriendRequestViewHolder(itemView);
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            if (holder instanceof FriendRequestViewHolder) {
                // position indexes friendApplies directly; nothing is bound while the list is
                // empty.
                if ( friendApplies.size()>0){
                    final FriendApplyBean apply = friendApplies.get(position);
                    ((FriendRequestViewHolder) holder).nameView.setText(apply.getNickName());
                    // Glide shows the placeholder avatar drawable when the image load fails.
                    Glide.with(AcceptFriendActivity.this).load(apply.getFaceImg()).error(R.drawable.img_touxiang_zanwei).into(((FriendRequestViewHolder) holder).avatar);
                    // Content longer than 13 characters is cut: a 20-character message shows its
                    // first 13 characters plus "...". Null or shorter content is set unchanged.
                    if (apply.getApplyContent()!=null&&apply.getApplyContent().length()>13)
                    ((FriendRequestViewHolder) holder).messageView.setText(apply.getApplyContent().substring(0,13)+"...");
                    else ((FriendRequestViewHolder) holder).messageView.setText(apply.getApplyContent());
                    // The received branch is taken when FriendApplyID is non-empty and differs
                    // from the current user id; otherwise the sent branch is used. Only a received
                    // application with status 0 shows the accept and reject buttons. Statuses 1, 2
                    // and -1 hide both buttons and show a label, and a sent application with
                    // status 0 shows a waiting label. A status outside 0, 1, 2 and -1 changes no
                    // view, so a recycled holder keeps the previous row's state.
                    if (!TextUtils.isEmpty(apply.getFriendApplyID())&&!apply.getFriendApplyID().equals(App.getInstance().getCurrentUserId())) {
                        //如果是接收的
                        if (apply.getStatus()==0) {

                            ((FriendRequestViewHolder) holder).acceptButton.setVisibility(View.VISIBLE);
                            ((FriendRequestViewHolder) holder).repulseButton.setVisibility(View.VISIBLE);
                            ((FriendRequestViewHolder) holder).addedText.setVisibility(View.GONE);

                        } else if (apply.getStatus()==1) {
                            ((FriendRequestViewHolder) holder).acceptButton.setVisibility(View.GONE);
                            ((FriendRequestViewHolder) holder).repulseButton.setVisibility(View.GONE);
                            ((FriendRequestViewHolder) holder).addedText.setVisibility(View.VISIBLE);
                            ((FriendRequestViewHolder) holder).addedText.setText("已添加");
                        } else if (apply.getStatus()==2) {

                            ((FriendRequestViewHolder) holder).acceptButton.setVisibility(View.GONE);
                            ((FriendRequestViewHolder) holder).repulseButton.setVisibility(View.GONE);
                            ((FriendRequestViewHolder) holder).addedText.setVisibility(View.VISIBLE);
                            ((FriendRequestViewHolder) holder).addedText.setText("已拒绝");
                        } else if (apply.getStatus()==-1){
                            ((FriendRequestViewHolder) holder).acceptButton.setVisibility(View.GONE);
                            ((FriendRequestViewHolder) holder).repulseButton.setVisibility(View.GONE);
                            ((FriendRequestViewHolder) holder).addedText.setVisibility(View.VISIBLE);
                            ((FriendRequestViewHolder) holder).addedText.setText("已取消");
                        }
                    } else {
                        //是自己发起的申请
                        if (apply.getStatus()==0) {
                            ((FriendRequestViewHolder) holder).acceptButton.setVisibility(View.GONE);
                            ((FriendRequestViewHolder) holder).repulseButton.setVisibility(View.GONE);
                            ((FriendRequestViewHolder) holder).addedText.setVisibility(View.VISIBLE);
                            ((FriendRequestViewHolder) holder).addedText.setText("等待通过");
                        } else if (apply.getStatus()==1) {
                            ((FriendRequestViewHolder) holder).acceptButton.setVisibility(View.GONE);
                            ((FriendRequestViewHolder) holder).repulseButton.setVisibility(View.GONE);
                            ((FriendRequestViewHolder) holder).addedText.setVisibility(View.VISIBLE);
                            ((FriendRequestViewHolder) holder).addedText.setText("已添加");
                        } else if (apply.getStatus()==2){
                            ((FriendRequestViewHolder) holder).acceptButton.setVisibility(View.GONE);
                            ((FriendRequestViewHolder) holder).repulseButton.setVisibility(View.GONE);
                            ((FriendRequestViewHolder) holder).addedText.setVisibility(View.VISIBLE);
                            ((FriendRequestViewHolder) holder).addedText.setText("被拒绝");
                        } else if (apply.getStatus()==-1){
                            ((FriendRequestViewHolder) holder).acceptButton.setVisibility(View.GONE);
                            ((FriendRequestViewHolder) holder).repulseButton.setVisibility(View.GONE);
                            ((FriendRequestViewHolder) holder).addedText.setVisibility(View.VISIBLE);
                            ((FriendRequestViewHolder) holder).addedText.setText("已取消");
                        }

                    }
                    ((FriendRequestViewHolder) holder).repulseButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            //如果拒绝
                            apply.setStatus(2);
                            // The local status changes before the server replies, so the row
                            // updates at once. A failed request reloads the list from the server.
                            replyFriendRequest(apply.getUserID(), apply.getFriendApplyID(), "2");
                            // The row already shows the reject label because the status was set to
                            // 2 before the request.
                            adapter.notifyDataSetChanged();
                        }
                    });

                    // Listeners are reattached on every bind and capture this row's apply object,
                    // so a recycled holder acts on the item it currently shows. Unlike the reject
                    // handler, this one sets the status to 1 and redraws before sending the
                    // request.
                    RxHelper.debounceClick(((FriendRequestViewHolder) holder).acceptButton, new BackgroundTask() {
                        @Override
                        public void doInBackground() {
                            apply.setStatus(1);
                            adapter.notifyDataSetChanged();
                            replyFriendRequest(apply.getUserID(), apply.getFriendApplyID(), "1");
                        }
                    });

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Only a pending received application opens NearbyFriendActivity; rows
                            // in any other state ignore item clicks.
                            if (!TextUtils.isEmpty(apply.getFriendApplyID())&&!apply.getFriendApplyID().equals(App.getInstance().getCurrentUserId())&&apply.getStatus()==0) {
                                //是接受发起的邀请
                                Intent intent = new Intent(AcceptFriendActivity.this, NearbyFriendActivity.class);
                                intent.putExtra("userId", apply.getUserID());
                                intent.putExtra("applyId", apply.getFriendApplyID());
                                intent.putExtra("source", "Invite");
                                // position is the adapter position captured at bind time, not
                                // re-read at click time.
                                intent.putExtra("Position", position);
                                startActivity(intent);
                                // Finishing here means this instance is not resumed again, so its
                                // onResume reload does not run after the other screen closes.
                                finish();
                            }
                        }
                    });
                }
            }
            }


        @Override
        public int getItemCount() {
            // Returns 0 if the list has not been created yet.
            return friendApplies==null?0:friendApplies.size();
        }
    }

    /**
     * Looks up the row's six views once when the holder is created, so binding only sets their
     * text, image and visibility.
     */
    protected class FriendRequestViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatar;
        private TextView nameView;
        private TextView messageView;
        private TextView acceptButton;
        private TextView repulseButton;
        private TextView addedText;

        public FriendRequestViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.acceptfriend_recycler_imag);
            nameView = (TextView) itemView.findViewById(R.id.acceptfriend_recycler_name);
            messageView = (TextView) itemView.findViewById(R.id.acceptfriend_recycler_message);
            acceptButton = (TextView) itemView.findViewById(R.id.acceptfriend_recycler_accept);
            repulseButton = (TextView) itemView.findViewById(R.id.acceptfriend_recycler_repulse);
            addedText = (TextView) itemView.findViewById(R.id.tet_hasadd);
        }
    }
}
