/*
 * Shows the result of a paid in-store order. It reads an order id from the launching intent,
 * fetches the order detail on an io thread, and fills in the shop name, a list of codes, and a QR
 * image and barcode built from the first code. Below that, a ViewPager with four factory-made
 * fragments sits under a tab strip. The share button saves a snapshot of the card view as an image
 * and opens a bottom popup. From there the image is either compressed with Luban for an external
 * channel, or sent as chat messages through EMClient to people chosen in a friend picker. codeList
 * and shareImageUrl are the state shared between the load, share and result paths.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.hll.android.utils.StringUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.goods.activity.ClassificationActivity;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.newmain.fragment.TabFragmentFactory;
import com.obdenix.uubaoku.module.newmain.view.PagerSlidingTabStrip;
import com.obdenix.uubaoku.module.order.model.ShopOrderDetailBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ImageUtil;
import com.obdenix.uubaoku.util.QrCodeUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Handles its own clicks: initViews registers it on the close, pay, search and banner views, and
 * onClick tells them apart by id.
 */
public class ShopPaySuccessActivity extends BaseActivity implements View.OnClickListener {

    protected TextView tvTitle;
    protected LinearLayout closeLayout;
    protected TextView shopNameText;
    protected TextView payButton;
    protected RecyclerView codeRecycler;
    protected ImageView qrImage;
    protected ImageView barcodeImage;
    protected ImageView bannerImage;
    protected LinearLayout bannerLayout;
    protected PagerSlidingTabStrip tabStrip;
    protected LinearLayout searchLayout;
    protected AppBarLayout appBarLayout;
    protected ViewPager viewPager;
    private CardView cardView;
    private CodeAdapter codeAdapter;
    /**
     * Filled only by a successful load with a non-empty code list. Both CodeAdapter and the share
     * check in onClick read it.
     */
    private List<ShopOrderDetailBean.CodeListBean> codeList;
    /**
     * Display width in pixels, set in initViews and read by the posted resize runnable; it stays
     * zero until then.
     */
    private int screenWidth = 0;
    private PopupWindow sharePopup;
    /**
     * Set by the share button from captureViewPath and later reused by onActivityResult as both
     * the body and the img and url attributes of each chat message.
     */
    private String shareImageUrl;

    private String orderId = "";
    private final UuApiService orderApi = ServiceFactory.getMainApi();
    private OrderPagerAdapter pagerAdapter;
    private TabFragmentFactory fragmentFactory;

    private List<Fragment> fragments;
    /**
     * Page titles that OrderPagerAdapter.getPageTitle looks up by position.
     */
    private List<String> tabTitles;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoppaysuccess;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Dark status-bar text is switched on here and reset in onDestroy, so the two calls must
        // stay paired.
        ActivityUtil.setStatusBarDarkFont(this, true);

        orderId = getIntent().getStringExtra("OrderID");
        // Views are built before the id check so the screen is usable without an id. With an empty
        // id only a toast is shown and codeList stays empty, so the share button reports an error
        // instead of capturing.
        initViews();
        if (StringUtils.isEmpty(orderId)) {
            ToastUtils.showToast(this, "订单出错，请检查网络!");
        } else {
            loadOrderDetail();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close){
            finish();
        } else if (v.getId() == R.id.shoppaysuccess_textfgpy) {
            // An empty list means no codes have loaded, so there is nothing worth capturing yet.
            if (codeList.size() == 0){
                ToastUtils.showToast(this, "网络加载出错了!");
                return;
            }
            // The whole card, codes and images included, is drawn to a bitmap and saved. The
            // returned string is kept for the popup and for later chat messages.
            shareImageUrl = captureViewPath(cardView);
            // The popup is shown only when the capture returned a non-empty string.
            if (StringUtils.isEmpty(shareImageUrl)){
                ToastUtils.showToast(this, "网络加载出错了!");
                shareImageUrl = captureViewPath(cardView);
            } else {
                showSharePopup(shareImageUrl);
            }
        } else if (v.getId() == R.id.shoppaysuccess_imgbanner) {
            Intent intent = new Intent(this, HotActivity.class);
            intent.putExtra("data", 2);
            startActivity(intent);
        } else if (v.getId() == R.id.shoppaysuccess_relative_sousuo) {
            Intent intent = new Intent(this, ClassificationActivity.class);
            startActivity(intent);
        }
    }

    // 初始化视图
    private void initViews() {

        tvTitle = (TextView) findViewById(R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        shopNameText = (TextView) findViewById(R.id.shoppaysuccess_shopname);
        payButton = (TextView) findViewById(R.id.shoppaysuccess_textfgpy);
        codeRecycler = (RecyclerView) findViewById(R.id.shoppaysuccess_coderv);
        qrImage = (ImageView) findViewById(R.id.shoppaysuccess_imgewm);
        barcodeImage = (ImageView) findViewById(R.id.shoppaysuccess_imgtxm);
        bannerImage = (ImageView) findViewById(R.id.shoppaysuccess_imgbanner);
        bannerLayout = (LinearLayout) findViewById(R.id.shoppaysuccess_linear_baner);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.shoppaysuccess_pagerslidingtabstrip);
        searchLayout = (LinearLayout) findViewById(R.id.shoppaysuccess_relative_sousuo);
        appBarLayout = (AppBarLayout) findViewById(R.id.shoppaysuccess_appbarlayout);
        viewPager = (ViewPager) findViewById(R.id.shoppaysuccess_viewpager);
        cardView = (CardView) findViewById(R.id.shoppaysuccess_cardview);

        closeLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        bannerImage.setOnClickListener(this);

        WindowManager manager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        // The resize is posted so it runs after the card is attached and laid out. With a
        // 1080-pixel width, 1080 / 1.865 gives 579 pixels for both QR sides and the barcode
        // height, and 1080 / 7.812 gives 138 pixels for the barcode width.
        cardView.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams ewmParams = (LinearLayout.LayoutParams) qrImage.getLayoutParams();
                ewmParams.width = (int) (screenWidth / 1.865);
                ewmParams.height = (int) (screenWidth / 1.865);
                qrImage.setLayoutParams(ewmParams);

                LinearLayout.LayoutParams tmParams = (LinearLayout.LayoutParams) barcodeImage.getLayoutParams();
                tmParams.width = (int) (screenWidth / 7.812);
                tmParams.height = (int) (screenWidth / 1.865);
                barcodeImage.setLayoutParams(tmParams);
            }
        });

        tvTitle.setText("我的订单");

        // Created here, before any load can run, so onClick and CodeAdapter never see null.
        codeList = new ArrayList<>();

        codeAdapter = new CodeAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        codeRecycler.setLayoutManager(layoutManager);
        codeRecycler.setAdapter(codeAdapter);

        // The factory must exist before initViewPager, because the adapter's getItem asks it for
        // every page.
        fragmentFactory = new TabFragmentFactory();

        initTabs();
        initViewPager();
    }


    /**
     * getCount returns 4 and getPageTitle indexes tabTitles by position, so there must be at least
     * as many titles as that count.
     */
    protected void initTabs() {
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add("今日上新");
        tabTitles.add("日用百货");
        tabTitles.add("精品服饰");
    }


    protected void initViewPager() {
        // Up to two pages on each side of the current one are kept alive instead of being
        // destroyed when the user swipes away.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // The strip is linked after setAdapter so the pager already has its adapter when the strip
        // binds to it.
        tabStrip.setViewPager(viewPager);
        tabStrip.setIndicatorPadding(40);
    }

    /**
     * The order code is appended to a fixed prefix and encoded into an 800-pixel QR bitmap. An
     * encoding failure is only logged and leaves the previous image in place.
     */
    protected void showOrderQrCode(String code) {
        try {
            Bitmap qrcode = QrCodeUtil.createQrCode("https://m.shop.example/daodian/checkorder/" + code, 800);
            qrImage.setImageBitmap(qrcode);
        } catch (WriterException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Encodes the raw code rather than the spaced form shown in the list. Like the QR image, a
     * failure is only logged.
     */
    protected void showBarcode(String code) {
        try {
            Bitmap barcode = QrCodeUtil.createBarcode(code, 1300, 300, -90.0f);
            barcodeImage.setImageBitmap(barcode);
        } catch (WriterException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Draws the view into a bitmap and returns whatever ImageUtil.saveBitmap returns; onClick
     * treats an empty result as a failure.
     */
    private String captureViewPath(View view) {
        Bitmap bitmap = ImageUtil.captureView(this, view);
        return ImageUtil.saveBitmap(this, bitmap);
    }

    /**
     * type both indexes ShareChannels.shareSdkNames and picks the branch. The popup passes 0 for
     * lay_weixin and 2 for lay_qq, while 1 leads to the in-app friend picker. The chosen action
     * runs only in onSuccess, after compression into getCompressDir; onError only shows a toast
     * and leaves the screen open.
     */
    private void compressAndShare(final int type, String shareImage) {
        Luban.with(this)
                .load(shareImage)
                .ignoreBy(100)
                .setTargetDir(getCompressDir())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Type 1 opens the friend picker with the same type 2 extra and request
                        // code 1 that the lay_app entry uses.
                        if (type == 1) {        //分享至好友
                            Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                            intent.putExtra("type", 2);
                            startActivityForResult(intent, 1);
                            ShopPaySuccessActivity.this.finish();
                        } else {
                            // Shares the compressed file. Both branches close this screen.
                            ShareUtils.shareImageToPlatform(App.getContext(), ShareChannels.shareSdkNames[type], file.getAbsolutePath());
                            ShopPaySuccessActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "分享失败，请重试");
                    }
                }).launch();
    }

    /**
     * mkdirs returns false when the folder already exists or cannot be made, and the same path is
     * returned in every case.
     */
    private String getCompressDir() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File result = new File(path);
        if (result.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * Inflates the share sheet and hides the bottom row, the divider view and the lay_weixinchat
     * and lay_weibo entries. It then shows the sheet at the bottom of the window and dims the
     * activity. lay_weixin and lay_qq dismiss the sheet and compress imageUrl for that channel,
     * while lay_app opens the friend picker, whose result arrives in onActivityResult.
     */
    private void showSharePopup(final String imageUrl) {
        View view = LayoutInflater.from(ShopPaySuccessActivity.this).inflate(R.layout.item_sharepup, null);

        TextView cancelText = (TextView) view.findViewById(R.id.tet_quxiao);
        LinearLayout layWeixin = (LinearLayout) view.findViewById(R.id.lay_weixin);
        LinearLayout layQQ = (LinearLayout) view.findViewById(R.id.lay_qq);
        LinearLayout layWeixinChat = (LinearLayout) view.findViewById(R.id.lay_weixinchat);
        LinearLayout layWeibo = (LinearLayout) view.findViewById(R.id.lay_weibo);
        LinearLayout layApp = (LinearLayout) view.findViewById(R.id.lay_app);

        LinearLayout layButtom = (LinearLayout) view.findViewById(R.id.lay_bottom);
        View qView = view.findViewById(R.id.view);

        layButtom.setVisibility(View.GONE);
        qView.setVisibility(View.GONE);
        layWeixinChat.setVisibility(View.GONE);
        layWeibo.setVisibility(View.GONE);

        sharePopup = new PopupWindow(view,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside touches, enabled on the next line, reach
        // the popup and dismiss it.
        sharePopup.setBackgroundDrawable(ShopPaySuccessActivity.this.getResources().getDrawable(android.R.color.transparent));
        sharePopup.setOutsideTouchable(true);
        sharePopup.showAtLocation(bannerLayout, Gravity.BOTTOM, 0, 0);
        // The dismiss listener captures this same params object, so alpha goes from 0.5 back to 1
        // however the popup closes.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);

        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });

        layWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                compressAndShare(0, imageUrl);
            }
        });

        layQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                compressAndShare(2, imageUrl);
            }
        });

        layApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 1);
            }
        });

        // Tapping the sheet's root view also closes it. dismissSharePopup additionally clears the
        // sharePopup field, which the other handlers leave set.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSharePopup();
            }
        });
    }

    /**
     * Does nothing when there is no popup or it is already hidden. Dismissing fires the listener
     * that restores the window alpha.
     */
    private void dismissSharePopup() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
            sharePopup = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the friend picker started by lay_app or by compressAndShare
        // type 1, and only a RESULT_OK return sends anything.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            @SuppressWarnings("unchecked")
            ArrayList<User> friendsToSend = (ArrayList<User>) data.getSerializableExtra("data_share_friends");
            @SuppressWarnings("unchecked")
            ArrayList<GroupChat> groupsToSend = (ArrayList<GroupChat>) data.getSerializableExtra("data_share_groups");

            // Each selected user gets one single-chat text message whose body is shareImageUrl.
            // The attributes carry the sender's name and icon from App, link true, and type 7.
            if (friendsToSend != null && friendsToSend.size() > 0) {
                for (int i = 0; i < friendsToSend.size(); ++i) {
                    EMMessage message = EMMessage.createTxtSendMessage(shareImageUrl, friendsToSend.get(i).userId);

                    message.setChatType(EMMessage.ChatType.Chat);

                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    message.setAttribute("link", true);
                    message.setAttribute("content", "");
                    message.setAttribute("title", "");
                    message.setAttribute("img", shareImageUrl);
                    message.setAttribute("url", shareImageUrl);
                    message.setAttribute("type", "7");
                    message.setAttribute("goodid", "");

                    // 发送消息
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            }

            // Groups get messages of the same shape with ChatType.GroupChat. groupChatId is
            // concatenated with an empty string to give the String recipient id that
            // createTxtSendMessage takes.
            if (groupsToSend != null && groupsToSend.size() > 0) {
                for (int i = 0; i < groupsToSend.size(); i++) {
                    EMMessage message = EMMessage.createTxtSendMessage(shareImageUrl, groupsToSend.get(i).groupChatId + "");
                    message.setChatType(EMMessage.ChatType.GroupChat);
                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    message.setAttribute("link", true);
                    message.setAttribute("content", "");
                    message.setAttribute("title", "");
                    message.setAttribute("img", shareImageUrl);
                    message.setAttribute("url", shareImageUrl);
                    message.setAttribute("type", "7");
                    message.setAttribute("goodid", "");
                    // 发送消息
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            }

            // Shown after any OK result, including one where both lists are null or empty.
            ToastUtils.showToast(App.getContext(), "已发送给好友");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtil.resetStatusBar(this);
    }

    // 加载订单详情
    protected void loadOrderDetail() {
        // The dialog opened here is closed by onCompleted on success and by onError on failure.
        showDialog();

        // The request runs on an io thread and its callbacks run on the main thread, so they can
        // touch views. The subscription is added to rxSubscriptions.
        rxSubscriptions.add(orderApi.getDaodianOrderDetail(orderId, App.getInstance().getCurrentUserId(), "0")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(ShopPaySuccessActivity.this, "网络加载出错了!");
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public void onNext(Object responseObject) {
                        // The raw Subscriber delivers Object, so the response is cast to
                        // ResponseModel<ShopOrderDetailBean>.
                        ResponseModel<ShopOrderDetailBean> responseModel = (ResponseModel<ShopOrderDetailBean>) responseObject;
                        // Status 1 is the success case. Any other status shows the server message
                        // with an exclamation mark appended.
                        if (responseModel.getCodeStatus() == 1) {
                            if (responseModel.data != null) {
                                shopNameText.setText(responseModel.data.getGoodsName());

                                // A null or empty code list leaves the current list, QR and
                                // barcode untouched. Otherwise the list is replaced, and both
                                // images are drawn from the first code only: with codes A and B,
                                // the list shows both but both images encode A.
                                if (responseModel.data.getCodeList() != null && responseModel.data.getCodeList().size() > 0) {
                                    codeList.clear();
                                    codeList.addAll(responseModel.data.getCodeList());
                                    codeAdapter.notifyDataSetChanged();

                                    showOrderQrCode(responseModel.data.getCodeList().get(0).getDaoDianOrderNo());
                                    showBarcode(responseModel.data.getCodeList().get(0).getDaoDianOrderNo());
                                }
                            }
                        } else {
                            ToastUtils.showToast(ShopPaySuccessActivity.this, responseModel.getMessage() + "!");
                        }
                    }
                }));
    }

    // ViewPager适配器
    protected class OrderPagerAdapter extends FragmentPagerAdapter {
        /**
         * Reassigned on every setPrimaryItem call, so it holds the page now shown.
         */
        public Fragment currentFragment;

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager has no fragment for
            // the position yet.
            return fragmentFactory.getFragment(position);
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            currentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }

    // 条码适配器
    protected class CodeAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shoppaysuccess_codervitm1, parent, false);
            return new CodeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The count is shown only on the first row, and only when there are two or more codes.
            // With three codes, row 0 shows the count and rows 1 and 2 hide it. With one code the
            // count is hidden.
            if (codeList.size() > 0 && holder instanceof CodeViewHolder) {
                if (position > 0 || codeList.size() <= 1) {
                    ((CodeViewHolder) holder).countText.setVisibility(View.GONE);
                } else {
                    ((CodeViewHolder) holder).countText.setVisibility(View.VISIBLE);
                }

                String code = codeList.get(position).getDaoDianOrderNo();
                // Codes longer than eight characters are split with two spaces after the fourth
                // and eighth characters, so 123456789012 becomes 1234  5678  9012. Shorter codes
                // are shown as they are.
                if (code.length() > 8) {
                    code = code.substring(0, 4) + "  " + code.substring(4, 8) + "  " + code.substring(8, code.length());
                }
                ((CodeViewHolder) holder).countText.setText("（" + codeList.size() + "张）");
                ((CodeViewHolder) holder).codeText.setText(code);
            }
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives no rows.
            return codeList == null ? 0 : codeList.size();
        }
    }

    /**
     * Holds the code and count text views of one row so binding does not look them up again.
     */
    protected class CodeViewHolder extends RecyclerView.ViewHolder {
        private TextView codeText;
        private TextView countText;

        public CodeViewHolder(View itemView) {
            super(itemView);
            codeText = (TextView) itemView.findViewById(R.id.shoppaysuccess_codervcode);
            countText = (TextView) itemView.findViewById(R.id.shoppaysuccess_codervnumber);
        }
    }
}
