/*
 * Hosts the "add friend" screen. A phone-number search fills a single result card, and a
 * horizontal list shows people the user may know, loaded once when the screen opens. Both network
 * calls use RxJava: the work runs on the io scheduler and the results come back on the main
 * thread. Taps on the header, the result card, the list rows and the contacts, nearby, scan and
 * search entries are all handled by one onClick switch. That switch dispatches to other
 * activities, sometimes only after a permission, GPS or consent check.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUUser;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.ScanActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.chat.model.PossibleKnowBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.SpUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewFriendMessageActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout closeLayout;
    private TextView titleView;
    private LinearLayout friendInfoLayout;
    private LinearLayout searchPanelLayout;
    private CircleImageView headImage;
    private TextView friendNameView;
    private TextView addFriendView;
    private EditText searchInput;
    private RelativeLayout contactsLayout;
    private RelativeLayout nearbyLayout;
    private RelativeLayout systemLayout;
    private RelativeLayout groupLayout;
    private UUUser targetUser;
    /**
     * Used only by searchUser; the possible-friends list is fetched from a different API that
     * ServiceFactory supplies.
     */
    private final UuApi userService = ServiceFactory.getShopApi();
    private RecyclerView recommendList;

    /**
     * Reassigned on every showGpsDialog call, so it always refers to the most recently built GPS
     * or location prompt.
     */
    private WarnPopup tipDialog;
    private LinearLayout recommendContainer;
    /**
     * Backing list for FriendAdapter. It is filled from the server response and shrunk by each
     * row's delete button; the adapter reads it by position.
     */
    private List<PossibleKnowBean> possibleFriends = new ArrayList<>();
    private FriendAdapter friendAdapter;
    protected LinearLayout searchLayout;
    /**
     * Kept in its own field so onDestroy can unsubscribe it. The search subscription goes into the
     * shared rxSubscriptions instead.
     */
    private Subscription possibleFriendsSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_friend_message;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
         ActivityUtil.setStatusBarDarkFont(NewFriendMessageActivity.this,true);//状态栏黑色
        // Starts the request before the views are looked up. This works because
        // observeOn(mainThread) delivers onNext later on the main thread, after initData has
        // returned and initViews has assigned recommendContainer and friendAdapter.
        loadPossibleFriends();
        initViews();
    }

    private void initViews() {
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("添加朋友");

        friendInfoLayout = (LinearLayout) findViewById(R.id.ll);
        friendInfoLayout.setOnClickListener(this);

        searchPanelLayout = (LinearLayout) findViewById(R.id.newfriend_ll);

        headImage = (CircleImageView) findViewById(R.id.civ_head);
        friendNameView = (TextView) findViewById(R.id.tv_friend_name);
        addFriendView = (TextView) findViewById(R.id.tv_add_friend);
        addFriendView.setOnClickListener(this);

        searchInput = (EditText) findViewById(R.id.et_search);

        // Keeps the keyboard hidden when the screen opens, even though it contains the search
        // EditText.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        contactsLayout = (RelativeLayout) findViewById(R.id.newfriend_relative_lxr);
        nearbyLayout = (RelativeLayout) findViewById(R.id.newfriend_relative_fj);
        systemLayout = (RelativeLayout) findViewById(R.id.newfriend_relative_sys);
        groupLayout = (RelativeLayout)findViewById(R.id.newfriend_relative_ckgd);

        recommendList = (RecyclerView) findViewById(R.id.newfriend_rexyxler);

        recommendContainer = (LinearLayout) findViewById(R.id.ll_friend_container);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendList.setLayoutManager(layoutManager);
        friendAdapter = new FriendAdapter();
        recommendList.setAdapter(friendAdapter);

        systemLayout.setOnClickListener(this);
        contactsLayout.setOnClickListener(this);
        nearbyLayout.setOnClickListener(this);
        groupLayout.setOnClickListener(this);

        // Validation happens in order: an empty field shows one toast, a non-mobile number shows
        // another, and only a valid number triggers searchUser. Returning true consumes every
        // editor action, whichever branch ran.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (TextUtils.isEmpty(searchInput.getText())) {
                    ToastUtils.showToast(App.getContext(),"请输入手机号");
                } else if (!CommonUtils.isMobileNumber(searchInput.getText())) {
                    ToastUtils.showToast(App.getContext(),"请输入正确手机号");
                } else {
                    searchUser();
                }
                return true;
            }
        });
        searchLayout = (LinearLayout)findViewById(R.id.newfriend_llsearch);
        searchLayout.setOnClickListener(this);
    }
    @Override
    protected void onDestroy() {
        // Restores the status bar style set in initData. It then cancels the possible-friends
        // request so its callback cannot touch views after destruction.
        super.onDestroy();
        ActivityUtil.resetStatusBar(this);
        if (possibleFriendsSubscription != null) {
            possibleFriendsSubscription.unsubscribe();
        }
    }
    /**
     * Looks up one user by the trimmed phone number. A codeStatus of 0 means success here, unlike
     * loadPossibleFriends, which treats 1 as success. On success it stores targetUser, loads the
     * avatar with Glide and swaps the search panel for the result card. Any other status just
     * toasts the server message.
     */
    private void searchUser() {
        Subscription subscription = userService.getUserInfoByMobile(searchInput.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<UUUser>>() {
                    @Override
                    public void onNext(ResponseModel<UUUser> uuUserResponseModel) {
                        if (uuUserResponseModel.getCodeStatus() != 0) {
                            ToastUtils.showToast(getApplicationContext(),uuUserResponseModel.getMessage());
                        } else {
                            // targetUser is assigned only here. The result-card click handlers
                            // read UserId and NickName from it.
                            targetUser = uuUserResponseModel.data;
                            Glide.with(NewFriendMessageActivity.this)
                                    .load(targetUser.FaceImg)
                                    .into(headImage);
                            friendNameView.setText(targetUser.NickName);
                            searchPanelLayout.setVisibility(View.GONE);
                            friendInfoLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(App.getContext(),"出错了");
                        ThrowableExtension.printStackTrace(e);
                    }
                });
        // Registered with the inherited subscription collection rather than a field of this class.
        rxSubscriptions.add(subscription);
    }

    /**
     * Requests the "may know" list. A codeStatus of 1 with data replaces the list contents and
     * shows the container. A codeStatus of 1 with an empty list, or any other status, hides the
     * container; the other-status case also toasts the server message. A transport error only
     * logs, so the container keeps whatever visibility it had.
     */
    protected void loadPossibleFriends() {
        possibleFriendsSubscription = ServiceFactory.getPeiFuApi().getPossibleKnow("15")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<List<PossibleKnowBean>>>() {
                    @Override
                    public void onNext(ResponseModel<List<PossibleKnowBean>> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            if (responseModel.data.isEmpty()) {
                                recommendContainer.setVisibility(View.GONE);

                            } else {
                                // Clears first so that a repeated response replaces the rows
                                // rather than appending duplicates.
                                possibleFriends.clear();
                                possibleFriends.addAll(responseModel.data);
                                recommendContainer.setVisibility(View.VISIBLE);

                                friendAdapter.notifyDataSetChanged();
                            }
                        } else {
                            recommendContainer.setVisibility(View.GONE);
                            ToastUtils.showToast(App.getContext(),responseModel.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // One dispatcher for every clickable view, keyed by view id.
        switch (v.getId()) {
            case R.id.ll_close:
                finish();
                break;
            // Both the whole result card and its add label open SendVerifyActivity with the
            // searched user's id and nickname. Both therefore depend on targetUser having been set
            // by a successful search.
            case R.id.ll:
            case R.id.tv_add_friend:
                intent = new Intent(this,SendVerifyActivity.class)
                        .putExtra("userId",targetUser.UserId)
                        .putExtra("userName",targetUser.NickName);
                startActivity(intent);
                break;
            case R.id.newfriend_llsearch:
                startActivity(new Intent(this,SearchActivity.class));
                break;
            case R.id.newfriend_relative_lxr:
                // requestEach emits one result per requested permission, here just READ_CONTACTS.
                // Granted opens the address book. Denied shows a toast only when
                // shouldShowRequestPermissionRationale is true. If it is false, nothing happens.
                RxPermissions.getInstance(this).requestEach(Manifest.permission.READ_CONTACTS).subscribe(result -> {
                    if (result.granted) {
                        startActivity(new Intent(this, AddressBookActivity.class));
                    } else {
                        if (result.shouldShowRequestPermissionRationale)
                            ToastUtils.showToast(getApplicationContext(),"通讯录权限开启才能访问");
                    }
                });
                break;
            // "Nearby" has two gates. First the GPS provider must be on; otherwise
            // showGpsDialog(0) is used. Then the stored flag must be true; otherwise the consent
            // popup is used. Once the popup's continue path stores the flag, later taps go
            // straight to NearbyActivity.
            case R.id.newfriend_relative_fj:
                if (isGpsEnabled()) {
                    boolean isGet = SpUtil.getBoolean2(NewFriendMessageActivity.this, "isGetLocation_key");
                    if (isGet) {
                        intent = new Intent(NewFriendMessageActivity.this, NearbyActivity.class);
                        startActivity(intent);
                    } else {
                        showLocationPermissionDialog();
                    }
                } else {
                    showGpsDialog(0);
                }
                break;
            case R.id.newfriend_relative_sys:
                startActivity(new Intent(NewFriendMessageActivity.this, ScanActivity.class));
                break;
        }
    }


    /**
     * Checks only the GPS provider. Network-based location being on does not count as enabled.
     */
    private boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // 判断GPS模块是否开启
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * dialogType picks the message: 0 is the nearby-people GPS prompt, and any other value gives
     * the map store-finder permission text. The popup is built inside titleView.post, so
     * construction runs on a later pass of the main-thread queue.
     */
    private void showGpsDialog(final int dialogType) {
        final String message;
        if (dialogType == 0) {
            message = "开启手机GPS才能查看附近的人，请前往设置";
        } else {
            message = "开启定位权限才能进行地图找店，请前往“设置-应用管理”,允许示例应用使用";
        }
        titleView.post(new Runnable() {
            @Override
            public void run() {
                tipDialog = new WarnPopup(NewFriendMessageActivity.this, "温馨提示", message);
                tipDialog.cancelView.setText("取消");
                tipDialog.confirmView.setText("立即前往");
                // Only onCancel reacts to dialogType. For type 0 it opens the system
                // location-source settings before dismissing. onConfirm just dismisses for every
                // type.
                tipDialog.setListener(new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        if (dialogType == 0) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }

                        tipDialog.dismiss();
                    }
                });
            }
        });

    }

    // 弹出开启定位权限的提示框
    private void showLocationPermissionDialog() {
        // Consent popup for sharing location with the nearby feature. It is restyled here: black
        // confirm text on a yellow background, a translucent window backdrop and a visible
        // divider.
        final WarnPopup popup = new WarnPopup(this, "温馨提示", "查看附近的人将会获取您的位置信息，通过右上角清除功能可以随时手动清除位置信息，是否继续？");
        popup.cancelView.setText("取消");
        popup.confirmView.setText("继续");
        popup.confirmView.setTextColor(Color.parseColor("#000000"));
        popup.confirmView.setBackgroundResource(R.drawable.shape_yellow1_5);
        popup.windowLayout.setBackgroundColor(Color.parseColor("#46000000"));
        popup.dividerView.setVisibility(View.VISIBLE);
        popup.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                popup.dismiss();
            }

            // This is the path that records consent. It stores isGetLocation_key = true so the
            // nearby click handler skips this popup next time, then opens NearbyActivity.
            @Override
            public void onCancel() {
                SpUtil.putBoolean2(NewFriendMessageActivity.this, "isGetLocation_key", true);
                Intent intent = new Intent(NewFriendMessageActivity.this, NearbyActivity.class);
                startActivity(intent);
                popup.dismiss();
            }
        });
    }

    /**
     * Binds each PossibleKnowBean to a row with the nickname, avatar, a mutual-friend caption, a
     * delete button and an add button. The position parameter is captured in the click listeners,
     * so each listener acts on the index the row had when it was bound.
     */
    protected class FriendAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the row view is not given layout params from the
            // RecyclerView at this point.
            View view = View.inflate(parent.getContext(), R.layout.newfriendactiv_recycler_itm, null);
            return new FriendViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof FriendViewHolder) {
                final FriendViewHolder friendViewHolder = (FriendViewHolder) holder;
                friendViewHolder.nameView.setText(possibleFriends.get(position).getNickName());
                // The same default avatar drawable serves as placeholder and error image.
                // dontAnimate stops a crossfade from running on the circular or recycled image
                // view.
                Glide.with(NewFriendMessageActivity.this)
                        .load(possibleFriends.get(position).getFaceImg())
                        .error(R.drawable.img_touxiang_zanwei)
                        .placeholder(R.drawable.img_touxiang_zanwei)
                        .dontAnimate()
                        .into(friendViewHolder.avatarView);
                // Builds the caption from the count. For example, a getCommonFriendCount of 3
                // gives "3位共同好友".
                friendViewHolder.signatureView.setText(possibleFriends.get(position).getCommonFriendCount() + "位共同好友");
                friendViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the bean at the captured index from the shared list. The whole
                        // adapter is then redrawn, so every visible row rebinds with fresh
                        // positions.
                        possibleFriends.remove(position);
                        friendAdapter.notifyDataSetChanged();
                    }
                });
                friendViewHolder.addView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Compares as strings: the numeric user id is turned into text by
                        // concatenating an empty string, so an id of 42 becomes "42" and is
                        // matched against the current user id. On a match it only toasts;
                        // otherwise it opens SendVerifyActivity with that id and nickname.
                        if (App.getInstance().getCurrentUserId().equals(possibleFriends.get(position).getUserID() + "")) {
                            ToastUtils.showToast(NewFriendMessageActivity.this,"不能添加自己为好友");
                        } else {
                            Intent intent = new Intent(NewFriendMessageActivity.this, SendVerifyActivity.class);
                            intent.putExtra("userId", possibleFriends.get(position).getUserID() + "");
                            intent.putExtra("userName", possibleFriends.get(position).getNickName());
                            startActivity(intent);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Both branches yield the list size, so an empty list reports zero rows.
            return possibleFriends.size() == 0 ? 0 : possibleFriends.size();
        }
    }

    /**
     * Caches the five child views of one row layout so onBindViewHolder can fill them without a
     * lookup per bind.
     */
    protected class FriendViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView signatureView;
        private ImageView avatarView;
        private TextView deleteView;
        private TextView addView;

        public FriendViewHolder(View view) {
            super(view);
            avatarView = (ImageView) view.findViewById(R.id.image_head);
            nameView = (TextView) view.findViewById(R.id.text_name);
            signatureView = (TextView) view.findViewById(R.id.text_qm);
            addView = (TextView) view.findViewById(R.id.text_add);
            deleteView = (TextView) view.findViewById(R.id.text_delete);
        }
    }

}
