/*
 * Shows a paged list of group-buy goods, a panel of users invited by the current phone number, and
 * a share action that later sends the share link through chat. initData reads the intent extras,
 * then initViews binds the views and listeners, then two independent RxJava requests start: one
 * for the first goods page and one for the invited users. Both run on the io scheduler and deliver
 * results on the main thread, and each subscription is kept in the inherited rxSubscriptions
 * collection. Scrolling the outer NestedScrollView to its bottom asks for later pages. Tapping
 * submit fetches the share data into fields that onActivityResult later reads to build chat
 * messages for the chosen friends and groups.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.SpreadShareApi;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.group.activity.BqGroupSpecActivity;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.adapter.TeamBuyAdapter2;
import com.obdenix.uubaoku.module.newmain.model.HuafeiGoodsBean;
import com.obdenix.uubaoku.module.newmain.model.HuafeiShareBean;
import com.obdenix.uubaoku.module.newmain.model.HuafeifenxaingBean;
import com.obdenix.uubaoku.module.newmain.view.SharePopup;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 话费活动页
 */

public class HuafeiActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Main API client. It serves both the goods page request and the invited-user request.
     */
    private final UuApiService apiService = ServiceFactory.getMainApi();
    protected TextView titleText;
    protected LinearLayout closeLayout;
    protected ImageView kefuIcon;
    protected LinearLayout shareLayout;
    protected LinearLayout renwuLayout;
    protected TextView viewMyText;
    protected RecyclerView goodsRecycler;
    protected TextView viewMoreText;
    protected CircleImageView userAvatar1;
    protected CircleImageView userAvatar2;
    protected CircleImageView userAvatar3;
    protected CircleImageView userAvatar4;
    protected CircleImageView userAvatar5;
    protected TextView submitText;
    protected LinearLayout huafeiStartLayout;
    protected TextView huafeiNumText;
    protected RelativeLayout huafeiOverLayout;
    protected TextView chongzhiOkText;
    protected TextView gotoOtherText;
    private TeamBuyAdapter2 goodsAdapter;
    /**
     * Number of the next page to request. It is reset to 1 on refresh and incremented after each
     * successful goods response, including an empty one.
     */
    long pageIndex = 1;
    /**
     * Backing list handed to goodsAdapter in initViews. It is changed in place and followed by
     * notifyDataSetChanged, so the adapter and the click handlers always see the same instance.
     */
    List<HuafeiGoodsBean.ListBean> goodsList;
    /**
     * Cleared once the loaded count reaches the server total or the page list comes back null.
     * Only a refresh sets it back to true.
     */
    boolean hasMore = true;
    /**
     * Set before each goods request and cleared in onNext or onError. It stops repeated
     * bottom-of-scroll events from starting overlapping page loads.
     */
    private boolean isLoading = false;
    private int totalCount = 1;//总条数
    /**
     * The four share fields are filled only by a successful shareHuafei response and read by
     * onActivityResult. Until such a response arrives they stay null.
     */
    private String shareTitle;
    private String shareContent;
    private String shareImage;
    private String shareUrl;
    /**
     * Time in milliseconds of the last accepted submit tap, used for the 800 ms debounce.
     */
    private long lastClickTime = 0;
    private final SpreadShareApi shareService = ServiceFactory.getMessageApi();
    private SharePopup shareDialog;
    /**
     * The "type" extra, defaulting to 0. A value of 1 makes the money extra visible in moneyText.
     */
    private int sourceType;
    private String money;
    protected NestedScrollView scrollView;
    protected ImageView beeImage;
    protected RelativeLayout huafeiLayout;
    protected TextView moneyText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huafei;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        // Read before initViews, because initViews checks sourceType and money to decide whether
        // the money text is shown.
        sourceType=getIntent().getIntExtra("type",0);
        if (sourceType==1)
        {
            money=getIntent().getStringExtra("money");
        }

        // Must run before both loads: their response handlers use goodsList, goodsAdapter and the
        // views assigned in initViews.
        initViews();
        loadGoods(true);
        loadShareInfo();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view. A view registered with this listener whose id
        // matches no branch gets no action.
        if (view.getId() == R.id.tet_gotoother) {//前往其他人页面
            Intent intent = new Intent(App.getContext(), HotActivity.class);
            intent.putExtra("data", 1);
            startActivity(intent);
        } else if (view.getId() == R.id.tet_songhuafei_submit) {//送话费
            // Example: a tap at t=1000 is accepted; a tap at t=1500 is 500 ms later and ignored; a
            // tap at t=1900 is 900 ms later and accepted. Ignored taps do not move lastClickTime.
            if (System.currentTimeMillis() - lastClickTime < 800) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            shareHuafei();
        } else if (view.getId() == R.id.tet_chakan) {//查看更多
            startActivity(new Intent(this, MyHuafeiActivity.class));
        } else if (view.getId() == R.id.ll_close) {//返回
            finish();
        } else if (view.getId() == R.id.ll_share) {//客服
            // Opens the chat screen with AppConfig.kefuXiukeId as the user id and type 1.
            Intent intent = new Intent(this, NewChatActivity.class);
            intent.putExtra("userId", AppConfig.kefuXiukeId);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("百万话费免费领");
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);//返回
        closeLayout.setOnClickListener(this);
        kefuIcon = (ImageView) findViewById(R.id.iv_right);//客服图标
        kefuIcon.setImageResource(R.drawable.img_kefu_24h);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share);
        shareLayout.setOnClickListener(this);
        // Made visible here. Its clicks go to the chat branch of onClick.
        shareLayout.setVisibility(View.VISIBLE);
        // Same id as viewMoreText below, so both fields point to one view. Its click listener is
        // attached later through viewMoreText.
        viewMyText = (TextView) findViewById(R.id.tet_chakan);//查看更多
        chongzhiOkText = (TextView) findViewById(R.id.tet_chongzhi_ok);
        gotoOtherText = (TextView) findViewById(R.id.tet_gotoother);//前往他人
        gotoOtherText.setOnClickListener(this);
        huafeiOverLayout = (RelativeLayout) findViewById(R.id.rel_huafei_over);//话费结束
        huafeiNumText = (TextView) findViewById(R.id.tet_num_huafei);
        renwuLayout = (LinearLayout) findViewById(R.id.lay_renwu);
        userAvatar1 = (CircleImageView) findViewById(R.id.img_renwu1_huafei);//头像

        userAvatar2 = (CircleImageView) findViewById(R.id.img_renwu2_huafei);
        userAvatar3 = (CircleImageView) findViewById(R.id.img_renwu3_huafei);
        userAvatar4 = (CircleImageView) findViewById(R.id.img_renwu4_huafei);
        userAvatar5 = (CircleImageView) findViewById(R.id.img_renwu5_huafei);
        submitText = (TextView) findViewById(R.id.tet_songhuafei_submit);//送话费
        submitText.setOnClickListener(this);
        huafeiStartLayout = (LinearLayout) findViewById(R.id.lay_huafei_start);

        goodsRecycler = (RecyclerView) findViewById(R.id.rec_huafei);
        beeImage = (ImageView) findViewById(R.id.img_dav_bee);
        beeImage.setOnClickListener(this);
        huafeiLayout= (RelativeLayout) findViewById(R.id.rel_haufei);

        moneyText= (TextView) findViewById(R.id.tet_money);
        // The money text appears only for type 1. If the extra was absent, money is null and
        // setText gets null.
        if (sourceType==1)
        {
            moneyText.setVisibility(View.VISIBLE);
            moneyText.setText(money);
        }

        // The banner image URL is AppConfig.img_path followed by a fixed file name.
        Glide.with(this).load(AppConfig.img_path + "img_davupgrade_banner.png").into(beeImage);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the list size itself to its content, because it sits inside the
        // NestedScrollView.
        layoutManager.setAutoMeasureEnabled(true);
        goodsRecycler.setLayoutManager(layoutManager);
        goodsRecycler.setHasFixedSize(true);
        // With nested scrolling off, the outer NestedScrollView does all the scrolling. That is
        // why paging is driven by the scroll view's listener rather than by a listener on the
        // RecyclerView.
        goodsRecycler.setNestedScrollingEnabled(false);
        goodsRecycler.setFocusable(false);
        goodsList = new ArrayList<>();
        goodsAdapter = new TeamBuyAdapter2(this, goodsList);
        goodsRecycler.setAdapter(goodsAdapter);
        // Button routing by team-buy type. Types 1 and 2 open TjGroupSpecActivity with a
        // promotionId and jointype "1". Type 3 opens BqGroupSpecActivity without a promotionId.
        // Any other type does nothing. Numeric fields are turned into strings with "" + value, so
        // the receiver reads string extras.
        goodsAdapter.setButtonClickListener(new TeamBuyAdapter2.OnButtonClickListener() {
            @Override
            public void onButtonClick(View v, int position) {
                if (goodsList.get(position).getTeamBuyType() == 1 || goodsList.get(position).getTeamBuyType() == 2) {
                    //点击去拼团
                    Intent intent = new Intent(HuafeiActivity.this, TjGroupSpecActivity.class);
                    intent.putExtra("promotionId", "" + goodsList.get(position).getPromotionId());
                    intent.putExtra("goodsId", "" + goodsList.get(position).getGoodsId());
                    intent.putExtra("teamType", "" + goodsList.get(position).getTeamBuyType());
                    intent.putExtra("goodname", goodsList.get(position).getGoodsName());
                    intent.putExtra("ImageUrl", goodsList.get(position).getImgUrl());
                    intent.putExtra("TeamBuyPrice", "" + goodsList.get(position).getTeamBuyPrice());
                    intent.putExtra("TeamBuyNum", "" + goodsList.get(position).getTeamBuyNum());
                    intent.putExtra("jointype", "1");
                    startActivity(intent);
                } else if (goodsList.get(position).getTeamBuyType() == 3) {
                    Intent intent = new Intent(HuafeiActivity.this, BqGroupSpecActivity.class);
                    intent.putExtra("goodsId", "" + goodsList.get(position).getGoodsId());
                    intent.putExtra("teamType", "" + goodsList.get(position).getTeamBuyType());
                    intent.putExtra("goodname", goodsList.get(position).getGoodsName());
                    intent.putExtra("ImageUrl", goodsList.get(position).getImgUrl());
                    intent.putExtra("TeamBuyPrice", "" + goodsList.get(position).getTeamBuyPrice());
                    intent.putExtra("TeamBuyNum", "" + goodsList.get(position).getTeamBuyNum());
                    startActivity(intent);
                }
            }
        });
        // Tapping a row opens TjGoodsDetailActivity only for types 1 and 2. Rows of other types
        // ignore the tap.
        goodsAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (goodsList.get(position).getTeamBuyType() == 1 || goodsList.get(position).getTeamBuyType() == 2) {
                    //点击去拼团
                    Intent intent = new Intent(HuafeiActivity.this, TjGoodsDetailActivity.class);
                    intent.putExtra("promotionId", "" + goodsList.get(position).getPromotionId());
                    intent.putExtra("goodsId", "" + goodsList.get(position).getGoodsId());
                    intent.putExtra("teamType", "" + goodsList.get(position).getTeamBuyType());
                    intent.putExtra("goodname", goodsList.get(position).getGoodsName());
                    intent.putExtra("ImageUrl", goodsList.get(position).getImgUrl());
                    intent.putExtra("TeamBuyPrice", "" + goodsList.get(position).getTeamBuyPrice());
                    intent.putExtra("TeamBuyNum", "" + goodsList.get(position).getTeamBuyNum());
                    startActivity(intent);

                }
            }
        });

        viewMoreText = (TextView) findViewById(R.id.tet_chakan);
        viewMoreText.setOnClickListener(this);
        scrollView = (NestedScrollView) findViewById(R.id.scroll);
        // Leads to MyNewHuafeiActivity, whereas the other shortcuts on this screen lead to
        // MyHuafeiActivity.
        chongzhiOkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HuafeiActivity.this, MyNewHuafeiActivity.class));
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滑到底部时加载下一页
                if (v.computeVerticalScrollExtent() + v.computeVerticalScrollOffset() >= v.computeVerticalScrollRange()) {
                    loadGoods(false);
                }
            }
        });
    }


    /**
     * Loads one goods page. refresh=true restarts from page 1 and later replaces the list.
     * refresh=false appends the next page when one is expected.
     */
    private void loadGoods(final boolean refresh) {
        //第一次加载
        if (refresh) {
            // A refresh skips the isLoading check and always sends a request.
            pageIndex = 1;
            hasMore = true;
        } else {
            if (!hasMore || isLoading)
                return;
        }

        isLoading = true;
        // Page number and page size 10 are sent as strings.
        Subscription subscription = apiService.getHuafeiGoodsList(pageIndex + "", "10").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<HuafeiGoodsBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                isLoading = false;
                ThrowableExtension.printStackTrace(e);
                ToastUtils.showToast(HuafeiActivity.this, "加载出错了");
            }

            @Override
            public void onNext(ResponseModel<HuafeiGoodsBean> model) {
                isLoading = false;
                handleGoodsResponse(model);
            }


            // A codeStatus of 1 means success. Any other value only shows the server message,
            // leaving pageIndex and hasMore as they were, so the next bottom scroll asks for the
            // same page again.
            public void handleGoodsResponse(ResponseModel<HuafeiGoodsBean> model) {
                if (model.getCodeStatus() == 1) {
                    if (refresh) {
                        // A refresh clears the old rows even when the new page is empty.
                        goodsList.clear();
                        if (model.data.getList() != null && model.data.getList().size() != 0) {
                            goodsList.addAll(model.data.getList());
                        }
                    } else if (model.data.getList() != null && model.data.getList().size() != 0) {
                        goodsList.addAll(model.data.getList());
                    }
                    goodsAdapter.notifyDataSetChanged();
                    // Example with a total of 25 and pages of 10: after page 1 there are 10 rows,
                    // after page 2 there are 20, after page 3 there are 25. Since 25 >= 25,
                    // hasMore turns false, and later scroll events stop requesting.
                    if (model.data.getList() == null || goodsList.size() >= model.data.getTotalCount()) {
                        hasMore = false;
                    }
                    totalCount = model.data.getTotalCount();
                    // Incremented on every success, even when the page added no rows.
                    pageIndex++;
                } else {
                    ToastUtils.showToast(App.getContext(), model.getMessage());
                }
            }

        });

        rxSubscriptions.add(subscription);
    }

    private void loadShareInfo() {
        // Fetches the invited users and the end date for the phone number stored in App.
        Subscription subscription = apiService.getInvitedUserList(App.getInstance().getPhone()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<HuafeifenxaingBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                ToastUtils.showToast(HuafeiActivity.this, "加载出错了");
            }

            @Override
            public void onNext(ResponseModel<HuafeifenxaingBean> model) {
                handleShareInfoResponse(model);
            }


            public void handleShareInfoResponse(ResponseModel<HuafeifenxaingBean> model) {
                if (model.getCodeStatus() == 1) {
                    Date date = new Date();
                    // Compares the end date with the current time in milliseconds. A difference of
                    // exactly 0 still counts as running.
                    if (model.data.getEndDate().getTime() - date.getTime() >= 0) {//活动没结束
                        huafeiOverLayout.setVisibility(View.GONE);
                        huafeiStartLayout.setVisibility(View.VISIBLE);
                        // Remaining slots are 5 minus the invited count. For example, 2 users
                        // shows "3".
                        huafeiNumText.setText("" + (5 - model.data.getUserList().size()));
                        // For 1 to 5 users, that many avatars load in list order into userAvatar1
                        // onward, and the avatar row opens MyHuafeiActivity. With 0 users, or any
                        // count outside 1 to 5, no avatar loads and no row listener is set.
                        if (model.data.getUserList().size() == 1) {
                            Glide.with(HuafeiActivity.this).load(model.data.getUserList().get(0).getFaceImg()).into(userAvatar1);
                            renwuLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(HuafeiActivity.this,MyHuafeiActivity.class));
                                }
                            });
                        } else if (model.data.getUserList().size() == 2) {
                            Glide.with(HuafeiActivity.this).load(model.data.getUserList().get(0).getFaceImg()).into(userAvatar1);
                            Glide.with(HuafeiActivity.this).load(model.data.getUserList().get(1).getFaceImg()).into(userAvatar2);
                            renwuLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(HuafeiActivity.this,MyHuafeiActivity.class));
                                }
                            });
                        } else if (model.data.getUserList().size() == 3) {
                            Glide.with(HuafeiActivity.this).load(model.data.getUserList().get(0).getFaceImg()).into(userAvatar1);
                            Glide.with(HuafeiActivity.this).load(model.data.getUserList().get(1).getFaceImg()).into(userAvatar2);
                            Glide.with(HuafeiActivity.this).load(model.data.getUserList().get(2).getFaceImg()).into(userAvatar3);
                            renwuLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(HuafeiActivity.this,MyHuafeiActivity.class));
                                }
                            });
                        } else if (model.data.getUserList().size() == 4) {
                            Glide.with(HuafeiActivity.this).load(model.data.getUserList().get(0).getFaceImg()).into(userAvatar1);
                            Glide.with(HuafeiActivity.this).load(model.data.getUserList().get(1).getFaceImg()).into(userAvatar2);
                            Glide.with(HuafeiActivity.this).load(model.data.getUserList().get(2).getFaceImg()).into(userAvatar3);
                            Glide.with(HuafeiActivity.this).load(model.data.getUserList().get(3).getFaceImg()).into(userAvatar4);
                            renwuLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(HuafeiActivity.this,MyHuafeiActivity.class));
                                }
                            });
                        } else if (model.data.getUserList().size() == 5) {
                            Glide.with(HuafeiActivity.this).load(model.data.getUserList().get(0).getFaceImg()).into(userAvatar1);
                            Glide.with(HuafeiActivity.this).load(model.data.getUserList().get(1).getFaceImg()).into(userAvatar2);
                            Glide.with(HuafeiActivity.this).load(model.data.getUserList().get(2).getFaceImg()).into(userAvatar3);
                            Glide.with(HuafeiActivity.this).load(model.data.getUserList().get(3).getFaceImg()).into(userAvatar4);
                            Glide.with(HuafeiActivity.this).load(model.data.getUserList().get(4).getFaceImg()).into(userAvatar5);
                            renwuLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(HuafeiActivity.this,MyHuafeiActivity.class));
                                }
                            });
                        }


                    } else {//活动结束
                        // Ended state: the end panel is shown and the running panel is hidden.
                        huafeiOverLayout.setVisibility(View.VISIBLE);
                        huafeiStartLayout.setVisibility(View.GONE);
                    }

                } else {
                    ToastUtils.showToast(App.getContext(), model.getMessage());
                }
            }

        });

        rxSubscriptions.add(subscription);
    }


    /**
     * 话费分享
     */
    private void shareHuafei() {

        // Requests share data for the logged-in user's mobile number.
        Subscription subscription = shareService.getPhoneChargeShareUrl(App.getInstance().user.mobile).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<HuafeiShareBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(HuafeiActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<HuafeiShareBean> model) {
                        handleShareResponse(model);
                    }


                    public void handleShareResponse(ResponseModel<HuafeiShareBean> model) {
                        if (model.getCodeStatus() == 1) {
                            // Stored so that onActivityResult can build chat messages. Each
                            // successful tap overwrites the previous values.
                            shareTitle = model.data.getShareTitle();
                            shareContent = model.data.getShareContent();
                            shareImage = model.data.getShareImage();
                            shareUrl = model.data.getShareUrl();
                            // A new popup is created for each successful response and replaces the
                            // old reference, so onDestroy can only reach the latest one.
                            shareDialog = new SharePopup(HuafeiActivity.this, model.data.getShareTitle(),
                                    model.data.getShareContent(),
                                    model.data.getShareImage(), model.data.getShareUrl());
                            shareDialog.isShowing();


                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage());

                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }

    @Override
    protected void onDestroy() {
        // A popup still showing is dismissed and released so that its window is not left attached
        // to the finished activity.
        super.onDestroy();
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 1 with RESULT_OK. The friends and groups arrive as
        // serializable ArrayLists under fixed keys, and the casts are unchecked.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            ArrayList<User> shareFriends = (ArrayList<User>) data.getSerializableExtra("data_share_friends");
            ArrayList<GroupChat> shareGroups = (ArrayList<GroupChat>) data.getSerializableExtra("data_share_groups");


            //分享给好友
            if (shareFriends != null && shareFriends.size() > 0) {
                for (int i = 0; i < shareFriends.size(); i++) {
                    EMMessage message = EMMessage.createTxtSendMessage(shareUrl, shareFriends.get(i).userId);
                    message.setChatType(EMMessage.ChatType.Chat);
                    message.setAttribute("fromNickname", App.getInstance().user.userName);//发送者昵称
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);//发送者头像url
                    // The link flag, together with title, content, img and url, lets the receiving
                    // side treat the message as a link card rather than plain text.
                    message.setAttribute("link", true);
                    message.setAttribute("content", shareContent);
                    message.setAttribute("title", shareTitle);
                    message.setAttribute("img", shareImage);
                    message.setAttribute("url", shareUrl);
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            }

            //分享到群聊
            if (shareGroups != null && shareGroups.size() > 0) {
                for (int i = 0; i < shareGroups.size(); i++) {
                    // The numeric group id becomes the recipient string through concatenation.
                    // Group messages also carry the group name and icon.
                    EMMessage message = EMMessage.createTxtSendMessage(shareUrl, "" + shareGroups.get(i).groupChatId);
                    message.setChatType(EMMessage.ChatType.GroupChat);
                    message.setAttribute("fromNickname", App.getInstance().user.userName);//发送者昵称
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);//发送者头像url
                    message.setAttribute("groupName", shareGroups.get(i).groupChatName);//群名称
                    message.setAttribute("groupImgName", shareGroups.get(i).groupChatIcon);//群头像
                    message.setAttribute("link", true);
                    message.setAttribute("title", shareTitle);
                    message.setAttribute("content", shareContent);
                    message.setAttribute("url", shareUrl);
                    message.setAttribute("img", shareImage);
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            }

            // Shown whenever this result is handled, including when both lists were empty and
            // nothing was sent.
            ToastUtils.showToast(App.getContext(), "已发送给好友");
        }
    }
}
