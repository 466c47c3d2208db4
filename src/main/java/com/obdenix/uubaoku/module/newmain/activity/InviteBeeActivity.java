/*
 * Shows the current user's invited members with their order totals. When the first page of members
 * comes back empty, it falls back to a two-column grid of recommended goods that can be shared.
 * Both lists page through SmartRefreshLayout pull-to-refresh and load-more, with RxJava requests
 * run on the io scheduler and handled on the main thread, and each list has its own page counter.
 * loadFriends decides which of the member list, the error layout with retry, or the goods grid is
 * visible, and it is where the first goods page is requested. A goods cell's buy area fetches
 * share data into fields and opens a share popup; the in-app friend channel goes through another
 * activity, and onActivityResult then sends the cached link as chat messages.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import rx.Subscriber;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.chat.activity.QRCodeActivity;
import com.obdenix.uubaoku.module.chat.activity.SearchActivity;
import com.obdenix.uubaoku.module.goods.model.CainilikeGoodsBean;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.model.InviteBeeListBean;
import com.obdenix.uubaoku.module.newmain.model.PutongShareBean;
import com.obdenix.uubaoku.module.order.item.RoundedCornersTransformation;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * initData builds the views and requests the first member page. The activity is its own click
 * listener for the close, search and retry views, and it owns both adapters, their backing lists
 * and the cached share fields that the popup and onActivityResult share.
 */
public class InviteBeeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 1.暂无可升级的小蜜蜂,推荐商品
     * 3.商品信息点击分享
     */
    protected TextView titleView;
    /**
     * Title-bar containers: closeLayout finishes the activity and shareLayout opens search; both
     * are dispatched through onClick by view id.
     */
    protected LinearLayout closeLayout, shareLayout;
    protected ImageView rightImage;

    /**
     * friendNumberView and priceView are filled only from the first member page: the member total
     * and that total times 100. retryView restarts loading after a first-page failure.
     */
    protected TextView friendNumberView, priceView, retryView;
    protected RecyclerView friendRecycler;
    /**
     * Each time loadFriends or the retry click changes the screen, it makes one of dataLayout,
     * errorLayout and goodsRefreshLayout visible and the other two INVISIBLE, so hidden areas keep
     * their space in the layout.
     */
    protected LinearLayout errorLayout, dataLayout;

    protected RecyclerView goodsRecycler;
    /**
     * The callbacks in loadFriends and loadGoods finish these layouts' refresh and load-more
     * animations.
     */
    protected SmartRefreshLayout friendRefreshLayout, goodsRefreshLayout;

    private InviteFriendAdapter friendAdapter;
    /**
     * Backing list of InviteFriendAdapter, created in initData before the adapter exists. It is
     * replaced when page 1 arrives and appended to on later pages.
     */
    private List<InviteBeeListBean.ListBean> friendList;
    /**
     * friendPage is the next page to request, counted from 1. It is incremented after every
     * status-1 response and reset to 1 by pull-to-refresh and by retry. A page shorter than
     * friendPageSize is treated as the last one.
     */
    private int friendPage = 1, friendPageSize = 10;
    private InviteGoodsAdapter goodsAdapter;
    /**
     * Same paging scheme for the recommended goods: goodsPage names the next page, and
     * goodsPageSize is the length of a full page.
     */
    private int goodsPage = 1, goodsPageSize = 10;
    /**
     * Backing list of InviteGoodsAdapter; adapter position p shows goodsList.get(p - 1) because
     * position 0 is the header.
     */
    List<CainilikeGoodsBean.ListBean> goodsList = new ArrayList<>();

    /**
     * API client for the guessYouLike goods request, obtained once when the activity object is
     * constructed.
     */
    private final AccountApi goodsApi = ServiceFactory.getPayApi();

    /**
     * View type codes returned by getItemViewType: typeHeader for position 0 and typeItem for
     * every goods cell after it.
     */
    private static int typeHeader = 0, typeItem = 1;

    /**
     * The popup currently on screen, or null after dismissSharePopup; each showSharePopup call
     * builds a new one.
     */
    private PopupWindow sharePopup;
    /**
     * Share data from the last status-1 loadShareInfo response. onActivityResult reads these to
     * build the chat messages, and they are already set by then because the popup that opens the
     * friend picker is shown only after they are stored.
     */
    private String shareTitle, shareLink, shareDesc, shareImage, shareGoodsId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Switches the status bar to dark icons; onDestroy undoes this with resetStatusBar.
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Must exist before initView installs the adapter, since the adapter reads friendList for
        // its count and rows.
        friendList = new ArrayList<>();
        initView();
        // First member request without the refresh flag, so no refresh animation is finished;
        // friendPage is still 1, so the response is handled as a first page.
        loadFriends(false);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; these ids are the three registered as click targets in initView.
        if (v.getId() == R.id.ll_close) {//返回
            finish();
        } else if (v.getId() == R.id.ll_share1) {//搜索
            Intent intent = new Intent(this, SearchActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.invitebee_cxjz) {//重新加载
            // Retry shows the member area and hides the error and goods areas right away, before
            // the new response arrives.
            dataLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.INVISIBLE);
            goodsRefreshLayout.setVisibility(View.INVISIBLE);

            // Reset so the response is treated as page 1: header numbers are rewritten and the
            // list is replaced rather than appended.
            friendPage = 1;
            loadFriends(false);
        }
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.tv_title);

        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        rightImage = (ImageView) findViewById(R.id.iv_right1);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share1);
        shareLayout.setOnClickListener(this);

        friendNumberView = (TextView) findViewById(R.id.invitebee_friendnumber);
        priceView = (TextView) findViewById(R.id.invitebee_price);
        friendRecycler = (RecyclerView) findViewById(R.id.invitebee_recycler);
        friendRefreshLayout = (SmartRefreshLayout) findViewById(R.id.invitebee_smartrefresh);

        // The search entry in the title bar starts hidden.
        shareLayout.setVisibility(View.GONE);
        rightImage.setBackgroundResource(R.drawable.img_zhenyu_sousou);
        retryView = (TextView) findViewById(R.id.invitebee_cxjz);
        retryView.setOnClickListener(this);

        errorLayout = (LinearLayout) findViewById(R.id.invitebee_llerror);
        //1.暂无可升级的小蜜蜂,推荐商品
        goodsRecycler = (RecyclerView) findViewById(R.id.invitebee_rvnodata);
        dataLayout = (LinearLayout) findViewById(R.id.invitebee_lldata);
        goodsRefreshLayout = (SmartRefreshLayout) findViewById(R.id.invitebee_nodata_smartrefresh);

        //标题
        titleView.setText("邀请小蜜蜂升级");

        // Vertical member list. The adapter reads friendList directly, so the notifyDataSetChanged
        // call in handleFriends is what redraws it.
        friendAdapter = new InviteFriendAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        friendRecycler.setLayoutManager(layoutManager);
        friendRecycler.setAdapter(friendAdapter);

        friendRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//刷新
                // A short page disables load-more in handleFriends, so pull-to-refresh turns it
                // back on before requesting page 1 again.
                friendRefreshLayout.setEnableLoadMore(true);
                friendPage = 1;
                loadFriends(true);
            }
        });
        friendRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//加载更多
                // friendPage already points past the last loaded page, so load-more asks for the
                // next one.
                loadFriends(false);
            }
        });

        goodsRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//刷新
                // Goods refresh restarts at page 1 and passes true so that handleGoods finishes
                // the refresh animation.
                goodsPage = 1;
                loadGoods(true);
            }
        });
        goodsRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//加载更多
                // Requests goodsPage, which was advanced after the last successful goods response.
                loadGoods(false);
            }
        });

        // Two-column grid: the header at position 0 spans both columns and each goods cell takes
        // one. For example, with 4 goods the header fills row one, positions 1 and 2 fill row two,
        // and 3 and 4 fill row three.
        GridLayoutManager goodsLayoutManager = new GridLayoutManager(this, 2);
        goodsLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0)
                    return 2;
                else
                    return 1;
            }
        });
        goodsAdapter = new InviteGoodsAdapter();
        goodsRecycler.setLayoutManager(goodsLayoutManager);
        goodsRecycler.setAdapter(goodsAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy to undo the status bar change made in initData.
        ActivityUtil.resetStatusBar(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 is the one used when the share popup opens AddOrSelectFriendActivity;
        // only an OK result sends messages.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            // Either list may be absent from the result, and its loop is then skipped.
            ArrayList<User> sharedFriends = (ArrayList<User>) data.getSerializableExtra("data_share_friends");
            ArrayList<GroupChat> sharedGroups = (ArrayList<GroupChat>) data.getSerializableExtra("data_share_groups");

            if (sharedFriends != null && sharedFriends.size() > 0) {
                for (int i = 0; i < sharedFriends.size(); i++) {
                    User contact = sharedFriends.get(i);
                    // Each selected friend gets a text message whose body is the share link. The
                    // attributes carry the sender's name and avatar, plus the cached title,
                    // description, image, link and goods id, with link set to true and type set to
                    // "0".
                    EMMessage shareLinkMessage = EMMessage.createTxtSendMessage(shareLink, contact.userId);//商品链接
                    shareLinkMessage.setChatType(EMMessage.ChatType.Chat);
                    shareLinkMessage.setAttribute("fromNickname", App.getInstance().user.userName);
                    shareLinkMessage.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    shareLinkMessage.setAttribute("link", true);
                    shareLinkMessage.setAttribute("content", shareDesc);
                    shareLinkMessage.setAttribute("title", shareTitle);
                    shareLinkMessage.setAttribute("img", shareImage);
                    shareLinkMessage.setAttribute("url", shareLink);
                    shareLinkMessage.setAttribute("type", "0");
                    shareLinkMessage.setAttribute("goodid", shareGoodsId);
                    EMClient.getInstance().chatManager().sendMessage(shareLinkMessage);
                }
            }

            if (sharedGroups != null && sharedGroups.size() > 0) {
                for (int i = 0; i < sharedGroups.size(); i++) {
                    GroupChat groupChat = sharedGroups.get(i);
                    // Groups get the same attributes as one-to-one messages, addressed by the
                    // group chat id turned into a string and sent with the group chat type.
                    EMMessage shareLinkMessage = EMMessage.createTxtSendMessage(shareLink, groupChat.groupChatId + "");
                    shareLinkMessage.setChatType(EMMessage.ChatType.GroupChat);
                    shareLinkMessage.setAttribute("fromNickname", App.getInstance().user.userName);
                    shareLinkMessage.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    shareLinkMessage.setAttribute("link", true);
                    shareLinkMessage.setAttribute("title", shareTitle);
                    shareLinkMessage.setAttribute("content", shareDesc);
                    shareLinkMessage.setAttribute("url", shareLink);
                    shareLinkMessage.setAttribute("img", shareImage);
                    shareLinkMessage.setAttribute("type", "0");
                    shareLinkMessage.setAttribute("goodid", shareGoodsId);
                    EMClient.getInstance().chatManager().sendMessage(shareLinkMessage);

                }
            }

            // The toast appears for every OK result, even when both lists were empty.
            ToastUtils.showToast(App.getContext(), "已发送给好友");

        }
    }

    /**
     * 分享
     */
    private void loadShareInfo(String goodsId) {
        // Requests share data for one goods id and the current user. Only a status-1 response
        // stores it and opens the popup; errors are only printed.
        ServiceFactory.getMessageApi()
                .getShareProductInfo(goodsId, App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object result) {
                        ResponseModel<PutongShareBean> responseModel = (ResponseModel<PutongShareBean>) result;
                        handleShareInfo(responseModel);
                    }

                    // Copies title, description, link and image from the response into the
                    // activity fields and records the goods id that was asked for, then opens the
                    // popup with the same values.
                    private void handleShareInfo(ResponseModel<PutongShareBean> response) {
                        if (response.getCodeStatus() == 1) {
                            shareTitle = response.data.getTitle();
                            shareDesc = response.data.getDesc();
                            shareLink = response.data.getLink();
                            shareImage = response.data.getImgUrl();
                            shareGoodsId = goodsId;
                            showSharePopup(shareTitle, shareLink, shareDesc, shareImage);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 分享弹窗
     */
    public void showSharePopup(final String title, final String link, final String desc, final String imgUrl) {
        // Builds a full-screen, focusable popup from pop_share1 and shows it centred, using the
        // title view only as the anchor for its window. Any exception while building it is caught
        // and printed.
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popView = inflater.inflate(R.layout.pop_share1, null);
            sharePopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            sharePopup.setFocusable(true);
            sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
            sharePopup.showAtLocation((View) findViewById(R.id.tv_title), Gravity.CENTER, 0, 0);
            // Each grid cell is a share channel chosen by position: its icon, label and SDK name
            // come from the ShareChannels arrays at the same index.
            final GridView gridView = (GridView) popView.findViewById(R.id.gv1);
            gridView.setAdapter(new BaseAdapter() {

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View v = convertView;
                    if (v == null) {
                        v = View.inflate(InviteBeeActivity.this, R.layout.item_share_select1, null);
                    }
                    ((ImageView) v.findViewById(R.id.iv_share_image1)).setImageResource(ShareChannels.shareIconIds[position]);
                    ((TextView) v.findViewById(R.id.tv_share_name1)).setText(ShareChannels.shareLabels[position]);

                    // The listener sits on the grid, not on a cell, and picks the action from the
                    // channel name at the clicked position. Every branch ends by closing the
                    // popup.
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            switch (ShareChannels.shareSdkNames[position]) {
                                // In-app sharing opens the friend and group picker with type 2
                                // under request code 11. The chosen contacts come back to
                                // onActivityResult, which uses the cached share fields.
                                case "APP好友":
                                    Intent addFriendIntent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                                    addFriendIntent.putExtra("type", 2);
                                    startActivityForResult(addFriendIntent, 11);
                                    break;
                                case "面对面分享":
                                    // Face-to-face sharing passes the description and title to the
                                    // QR code screen.
                                    Intent ItemIntent = new Intent(InviteBeeActivity.this, QRCodeActivity.class);
                                    ItemIntent.putExtra("EXTRA_CONTENT", desc);
                                    ItemIntent.putExtra("EXTRA_TITLE", title);
                                    startActivity(ItemIntent);
                                    break;
                                case "复制链接":
                                    // Copies the share link through the inherited copyToClipboard.
                                    copyToClipboard(link);
                                    break;
                                default:
                                    // Any other channel name is passed to ShareUtils as the target
                                    // platform, with the title, description, image URL and link.
                                    ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[position], title, desc, imgUrl, link);
                                    break;
                            }
                            // Closing here also clears sharePopup, so the next share builds a
                            // fresh popup.
                            dismissSharePopup();

                        }
                    });

                    return v;
                }

                @Override
                public long getItemId(int position) {
                    return 0;
                }

                @Override
                public Object getItem(int position) {
                    return null;
                }

                @Override
                public int getCount() {
                    // The grid always has nine cells, so each ShareChannels array indexed in
                    // getView and onItemClick needs at least nine entries.
                    return 9;
                }
            });
            if (sharePopup.isShowing()) {


            }
            // A tap on the popup's root view closes it.
            popView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismissSharePopup();
                }
            });

            sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissSharePopup() {
        // After a dismissal sharePopup is null, so a second call does nothing.
        if (null != sharePopup && sharePopup.isShowing()) {
            sharePopup.dismiss();
            sharePopup = null;
        }
    }


    /**
     * 小蜜蜂列表
     */
    private void loadFriends(boolean refresh) {
        // Shows the loading dialog; both onError and handleFriends hide it first thing.
        showDialog();
        UuApiService uuApiService = ServiceFactory.getMainApi();
        // Asks for page friendPage of friendPageSize members for the current user's id and mobile
        // number, with both numbers sent as strings.
        uuApiService.getBeeList(App.getInstance().getCurrentUserId(), App.getInstance().user.mobile, friendPage + "", friendPageSize + "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(InviteBeeActivity.this, "网络加载出错了!");
                        // A first-page failure replaces the screen with the error layout and its
                        // retry view. A later-page failure only stops the load-more animation, so
                        // rows already loaded stay.
                        if (friendPage == 1) {
                            dataLayout.setVisibility(View.INVISIBLE);
                            errorLayout.setVisibility(View.VISIBLE);
                            goodsRefreshLayout.setVisibility(View.INVISIBLE);
                            if (refresh)
                                friendRefreshLayout.finishRefresh();
                        } else
                            friendRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(Object result) {
                        ResponseModel<InviteBeeListBean> responseModel = (ResponseModel<InviteBeeListBean>) result;
                        handleFriends(responseModel);
                    }

                    // Handles the page according to friendPage: page 1 sets the header numbers and
                    // either replaces the list or falls back to goods, while later pages append.
                    // friendPage advances after any status-1 response, the fallback included; any
                    // other status shows the server message followed by "!".
                    private void handleFriends(ResponseModel<InviteBeeListBean> response) {
                        hideDialog();
                        if (response.getCodeStatus() == 1) {//状态正常
                            if (friendPage == 1) {
                                if (response.data != null) {
                                    InviteBeeListBean friendData = response.data;
                                    friendNumberView.setText(friendData.getTotalCount() + "");
                                    // The price shown is the member total times 100; for example,
                                    // a total of 7 shows 7 and 700.
                                    priceView.setText((friendData.getTotalCount() * 100) + "");
                                    if (response.data.getList() != null && response.data.getList().size() > 0) {
                                        // Page 1 replaces the list, so a pull-to-refresh never
                                        // duplicates rows.
                                        friendList.clear();
                                        friendList.addAll(response.data.getList());
                                        // A full page means more may follow, so load-more stays
                                        // on; a shorter page is taken as the end and load-more is
                                        // turned off. With a page size of 10, receiving 10 keeps
                                        // load-more, and receiving 6 disables it.
                                        if (response.data.getList().size() == friendPageSize) {//有更多数据
                                            if (refresh)
                                                friendRefreshLayout.finishRefresh();
                                        } else {//无更多数据
                                            if (refresh) {
                                                friendRefreshLayout.finishRefresh();
                                                friendRefreshLayout.setEnableLoadMore(false);
                                            } else
                                                friendRefreshLayout.setEnableLoadMore(false);

                                        }

                                    } else {
                                        // No members on page 1: the goods grid takes over the
                                        // screen, its first page is requested, and member
                                        // load-more is turned off.
                                        dataLayout.setVisibility(View.INVISIBLE);
                                        errorLayout.setVisibility(View.INVISIBLE);
                                        goodsRefreshLayout.setVisibility(View.VISIBLE);

                                        loadGoods(false);
                                        if (refresh)
                                            friendRefreshLayout.finishRefresh();
                                        friendRefreshLayout.setEnableLoadMore(false);
                                    }
                                } else {
                                    // A status-1 response with no data also falls back to the
                                    // goods grid, but leaves member refresh and load-more state
                                    // unchanged.
                                    dataLayout.setVisibility(View.INVISIBLE);
                                    errorLayout.setVisibility(View.INVISIBLE);
                                    goodsRefreshLayout.setVisibility(View.VISIBLE);

                                    loadGoods(false);
                                }

                            } else {
                                // Any later page makes the member list the visible area again.
                                dataLayout.setVisibility(View.VISIBLE);
                                errorLayout.setVisibility(View.INVISIBLE);
                                goodsRefreshLayout.setVisibility(View.INVISIBLE);

                                // Rows are appended only while fewer are loaded than the server's
                                // total. For example, with a total of 25 and 20 loaded, page 3 is
                                // accepted; once 25 are loaded, further rows are ignored and
                                // load-more ends with no more data.
                                if (response.data.getList() != null && response.data.getList().size() > 0
                                        && friendList.size() < response.data.getTotalCount()) {
                                    friendList.addAll(response.data.getList());
                                    // A full page ends load-more normally, and a short page marks
                                    // that there is no more data.
                                    if (response.data.getList().size() == friendPageSize)//有更多数据
                                        friendRefreshLayout.finishLoadMore();
                                    else//无更多数据
                                        friendRefreshLayout.finishLoadMoreWithNoMoreData();
                                } else//无更多数据
                                    friendRefreshLayout.finishLoadMoreWithNoMoreData();

                            }

                            // Advancing here makes the next load-more ask for the following page.
                            friendPage++;
                            friendAdapter.notifyDataSetChanged();
                        } else {//错误提示
                            ToastUtils.showToast(InviteBeeActivity.this, response.getMessage() + "!");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /**
     * 1.暂无可升级的小蜜蜂,推荐商品
     */
    private void loadGoods(boolean refresh) {
        // Asks for page goodsPage of goodsPageSize recommended goods for the current user. A null
        // observable returns at once and leaves the screen unchanged.
        rx.Observable<ResponseModel<CainilikeGoodsBean>> observable =
                goodsApi.guessYouLike(App.getInstance().getCurrentUserId(), "" + goodsPage, "" + goodsPageSize);
        if (observable == null) return;
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {
                        // A page-1 failure finishes only a refresh it started, and a later-page
                        // failure ends load-more. Unlike loadFriends, there is no error layout and
                        // no dialog here.
                        if (goodsPage == 1) {
                            if (refresh)
                                goodsRefreshLayout.finishRefresh();
                        } else
                            goodsRefreshLayout.finishLoadMore();
                        ToastUtils.showToast(InviteBeeActivity.this, "网络加载出错了！");
                    }

                    @Override
                    public void onNext(Object result) {
                        ResponseModel<CainilikeGoodsBean> responseModel = (ResponseModel<CainilikeGoodsBean>) result;
                        handleGoods(responseModel);
                    }

                    // Page 1 replaces goodsList and later pages append to it. A result shorter
                    // than goodsPageSize, or an empty one, marks no more data; for example, 4
                    // items on page 1 give four cells and stop load-more. goodsPage advances after
                    // each status-1 response.
                    private void handleGoods(ResponseModel<CainilikeGoodsBean> response) {
                        if (response.getCodeStatus() == 1) {
                            if (goodsPage == 1) {//第一页
                                // The refresh branch differs from the plain first load only in
                                // finishing the refresh animation afterwards.
                                if (refresh) {//刷新
                                    if (response.data.getList() != null && response.data.getList().size() > 0) {
                                        goodsList.clear();
                                        goodsList.addAll(response.data.getList());
                                        if (response.data.getList().size() != goodsPageSize)//无更多数据
                                            goodsRefreshLayout.finishLoadMoreWithNoMoreData();

                                    } else
                                        goodsRefreshLayout.finishLoadMoreWithNoMoreData();
                                    goodsRefreshLayout.finishRefresh();
                                } else {
                                    if (response.data.getList() != null && response.data.getList().size() > 0) {
                                        goodsList.clear();
                                        goodsList.addAll(response.data.getList());
                                        if (response.data.getList().size() != goodsPageSize)//无更多数据
                                            goodsRefreshLayout.finishLoadMoreWithNoMoreData();

                                    } else
                                        goodsRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // Later pages append; a full page ends load-more normally so the
                                // next page can be asked for.
                                if (response.data.getList() != null && response.data.getList().size() > 0) {
                                    goodsList.addAll(response.data.getList());
                                    if (response.data.getList().size() != goodsPageSize)//无更多数据
                                        goodsRefreshLayout.finishLoadMoreWithNoMoreData();
                                    else
                                        goodsRefreshLayout.finishLoadMore();
                                } else
                                    goodsRefreshLayout.finishLoadMoreWithNoMoreData();

                            }

                            // The next load-more asks for the following page.
                            goodsPage++;
                            goodsAdapter.notifyDataSetChanged();
                        } else {//错误提示
                            ToastUtils.showToast(InviteBeeActivity.this, response.getMessage() + "!");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitebee;
    }


    /**
     * Holds one member row: avatar, level badge, name, order amount, and the contact view that
     * opens an SMS draft.
     */
    protected class InviteFriendHolder extends RecyclerView.ViewHolder {

        protected ImageView avatarView, vipImageView;
        protected TextView nameView, amountView, contactView;

        public InviteFriendHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.dvf_rvxmfitm_img);
            nameView = (TextView) itemView.findViewById(R.id.dvf_rvxmfitm_name);
            vipImageView = (ImageView) itemView.findViewById(R.id.dvf_rvxmfitm_imgvip);
            amountView = (TextView) itemView.findViewById(R.id.dvf_rvxmfitm_xfjl);
            contactView = (TextView) itemView.findViewById(R.id.dvf_rvxmfitm_tx);
        }
    }

    /**
     * Single-view-type adapter whose row count and contents come straight from friendList.
     */
    protected class InviteFriendAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(InviteBeeActivity.this).inflate(R.layout.dvf_recycler_xmfitm, parent, false);
            return new InviteFriendHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binds only when the list has rows and the holder is a member holder.
            if (friendList.size() > 0 && holder instanceof InviteFriendHolder) {
                final InviteBeeListBean.ListBean item = friendList.get(position);
                // Names longer than 8 characters are cut to their first 7 plus "...", so a
                // 10-character name shows 7 characters and the dots, while an 8-character name is
                // shown whole.
                if (item.getNickName() != null && item.getNickName().length() > 8)
                    ((InviteFriendHolder) holder).nameView.setText(item.getNickName().substring(0, 7) + "...");
                else
                    ((InviteFriendHolder) holder).nameView.setText(item.getNickName());
                ((InviteFriendHolder) holder).amountView.setText("￥" + item.getOrderAmount());

                // The level badge loads from its URL; the avatar below gets rounded corners and
                // falls back to a placeholder drawable if loading fails.
                Glide.with(InviteBeeActivity.this)
                        .load(item.getDegreeImageUrl())
                        .into(((InviteFriendHolder) holder).vipImageView);
                Glide.with(InviteBeeActivity.this)
                        .load(item.getFaceImg())
                        .bitmapTransform(new RoundedCornersTransformation(InviteBeeActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                        .error(R.drawable.img_touxiang_zanwei)
                        .into(((InviteFriendHolder) holder).avatarView);

                ((InviteFriendHolder) holder).contactView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//短信通知
                        // Does nothing unless both the member's phone number and the upgrade tip
                        // text are present.
                        if (TextUtils.isEmpty(item.getMobile()) || TextUtils.isEmpty(item.getUpgradeTips())) return;

                        // Opens an SMS composer with the member's number as the address and the
                        // upgrade tip as the prefilled body.
                        Uri uri = Uri.parse("smsto:");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.putExtra("address", item.getMobile());
                        intent.putExtra("sms_body", item.getUpgradeTips());
                        intent.setType("vnd.android-dir/mms-sms");
                        startActivity(intent);
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return friendList.size();
        }

    }

    /**
     * Header row of the goods grid; its text view opens a web page.
     */
    protected class InviteGoodsHeaderHolder extends RecyclerView.ViewHolder {

        protected TextView titleView;

        public InviteGoodsHeaderHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.invitebee_rvtop_fzxmf);
        }

    }

    /**
     * One goods cell: image, name, subtitle, price split into whole and fractional text,
     * struck-through market price, and the buy area that starts sharing.
     */
    protected class InviteGoodsItemHolder extends RecyclerView.ViewHolder {

        protected SquareImageView goodsImage;
        protected TextView nameView, subtitleView, priceNowView, priceCentsView, marketPriceView;
        protected LinearLayout priceLayout, buyLayout;

        public InviteGoodsItemHolder(View itemView) {
            super(itemView);

            goodsImage = (SquareImageView) itemView.findViewById(R.id.scancodepay_itm_img);
            nameView = (TextView) itemView.findViewById(R.id.scancodepay_itm_name);
            subtitleView = (TextView) itemView.findViewById(R.id.scancodepay_itm_title);
            priceNowView = (TextView) itemView.findViewById(R.id.scancodepay_itm_priced);
            priceCentsView = (TextView) itemView.findViewById(R.id.scancodepay_itm_pricex);
            priceLayout = (LinearLayout) itemView.findViewById(R.id.lay_jiage);
            marketPriceView = (TextView) itemView.findViewById(R.id.scancodepay_itm_scprice);
            buyLayout = (LinearLayout) itemView.findViewById(R.id.scancodepay_itm_jyd);

        }

    }

    /**
     * Goods grid adapter with a header at position 0 followed by one cell per goodsList entry.
     */
    protected class InviteGoodsAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view type from getItemViewType chooses between the header layout and the goods
            // cell layout.
            if (typeHeader == viewType) {
                View itemView = LayoutInflater.from(InviteBeeActivity.this).inflate(R.layout.invitebee_nodata_rvtop, parent, false);
                return new InviteGoodsHeaderHolder(itemView);
            } else {
                View itemView = LayoutInflater.from(InviteBeeActivity.this).inflate(R.layout.scancodepay_recycler_itm, parent, false);
                return new InviteGoodsItemHolder(itemView);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof InviteGoodsHeaderHolder) {
                ((InviteGoodsHeaderHolder) holder).titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the in-app web view with a fixed title and the URL from
                        // AppConfig.url_davtype.
                        Intent intent = new Intent(App.getContext(), WebView_NewActivity.class);
                        intent.putExtra("title", "分享大V蜂类型");
                        intent.putExtra("url", AppConfig.url_davtype);
                        startActivity(intent);
                    }
                });
            } else if (holder instanceof InviteGoodsItemHolder) {
                // Goods cells are shifted by one for the header, so position 1 shows goodsList[0].
                if (goodsList.size() > 0) {
                    final CainilikeGoodsBean.ListBean item = goodsList.get(position - 1);

                    // Only the first of the item's images is shown.
                    Glide.with(InviteBeeActivity.this)
                            .load(item.getImages().get(0))
                            .into(((InviteGoodsItemHolder) holder).goodsImage);
                    ((InviteGoodsItemHolder) holder).nameView.setText(item.getGoodsName());

                    ((InviteGoodsItemHolder) holder).subtitleView.setText(item.getGoodsTitle());
                    ((InviteGoodsItemHolder) holder).marketPriceView.getPaint().setFlags(((InviteGoodsItemHolder) holder).marketPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    ((InviteGoodsItemHolder) holder).marketPriceView.setText("市场价￥" + item.getMarketPrice());
                    // The member price text is split at the decimal point into its two views. For
                    // example, "39.9" shows "39" and ".9", while text with no dot shows the whole
                    // value and ".00".
                    String memberPrice = item.getMemberPrice() + "";
                    String[] arr = memberPrice.split("[.]");
                    if (arr.length > 1) {
                        ((InviteGoodsItemHolder) holder).priceNowView.setText(arr[0]);
                        ((InviteGoodsItemHolder) holder).priceCentsView.setText("." + arr[1]);
                    } else {
                        ((InviteGoodsItemHolder) holder).priceNowView.setText(arr[0]);
                        ((InviteGoodsItemHolder) holder).priceCentsView.setText(".00");
                    }
                    // Clicks on the buy area are throttled: only the first click in each 500 ms
                    // window fetches share data for this goods id and opens the share popup.
                    com.jakewharton.rxbinding.view.RxView.clicks(((InviteGoodsItemHolder) holder).buyLayout)
                            .throttleFirst(500L, TimeUnit.MILLISECONDS)
                            .subscribe((Action1<Void>) aVoid -> loadShareInfo(item.getGoodsId() + ""));

                    // A click elsewhere on the cell opens goods detail with a UUGoods that carries
                    // only the goods id.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UUGoods goods = new UUGoods();
                            goods.GoodsId = item.getGoodsId() + "";
                            Navigator.openGoodsDetail(goods);
                        }
                    });
                }

            }
        }

        @Override
        public int getItemCount() {
            // One extra row for the header, so an empty goodsList still shows the header.
            return goodsList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the header; every other position is a goods cell.
            if (position == 0)
                return typeHeader;
            return typeItem;
        }
    }

}
