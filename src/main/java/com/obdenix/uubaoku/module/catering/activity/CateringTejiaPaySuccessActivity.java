/*
 * Shows the pickup code of a paid order, fetched from the server by order number, as text in a
 * list, as a QR code and as a rotated barcode, with a four-tab product pager plus banner and
 * search entries below it. initData reads the order number and builds every view in initViews
 * before loadOrder starts, because the response writes into the shared codes list and the code
 * images. Tapping the share button captures the card view to an image file whose name is kept in
 * shareUrl. The share popup then either compresses that file and hands it to a platform or opens a
 * friend picker, and onActivityResult sends shareUrl to each chosen user and group. The order
 * subscription is released in onDestroy.
 */
package com.obdenix.uubaoku.module.catering.activity;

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

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.zxing.WriterException;
import com.hll.android.utils.StringUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.catering.model.CateringOrderDetail;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.goods.activity.ClassificationActivity;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.newmain.fragment.TabFragmentFactory;
import com.obdenix.uubaoku.module.newmain.view.PagerSlidingTabStrip;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ImageUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.util.QrCodeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Clicks from the close button, share button, banner and search bar all come to onClick, which
 * tells them apart by view id.
 */
public class CateringTejiaPaySuccessActivity extends BaseActivity implements View.OnClickListener {

    protected TextView titleText;
    protected LinearLayout closeLayout;
    protected TextView shopNameText;
    protected TextView payButton;
    protected RecyclerView codeRecyclerView;
    protected ImageView qrCodeImage;
    protected ImageView barCodeImage;
    protected ImageView bannerImage;
    protected LinearLayout bannerLayout;
    protected PagerSlidingTabStrip tabStrip;
    protected LinearLayout searchLayout;
    protected AppBarLayout appBarLayout;
    protected ViewPager viewPager;
    private CardView cardView;
    /**
     * Pixel width of the screen, read in initViews and used to size the QR and barcode images; it
     * stays 0 until then.
     */
    private int screenWidth = 0;//屏幕宽度;

    /**
     * Pickup codes shown by CodeAdapter; created empty in initViews and refilled by
     * handleOrderDetail, and the share click checks it before capturing the card.
     */
    private List<String> codes;
    private CodeAdapter codeAdapter;
    private CateringApi orderApi;
    /**
     * Replaced in initData by the intent extra, which can be null when the extra is absent, so it
     * is checked with StringUtils.isEmpty rather than compared to the empty default.
     */
    private String orderNo = "";

    private List<String> tabTitles;
    private List<Fragment> fragments;
    private TabFragmentFactory fragmentFactory;
    private TabPagerAdapter pagerAdapter;
    private PopupWindow popupWindow;
    /**
     * Holds the file name returned by readViewText, not a web address; onActivityResult uses it as
     * the message body and as the img and url attributes.
     */
    private String shareUrl;
    /**
     * Kept so onDestroy can cancel the request if the screen closes before the response arrives.
     */
    private Subscription orderSubscription;

    public CateringTejiaPaySuccessActivity() {
        // The API is obtained in the constructor, so it is ready before initData can call
        // loadOrder.
        orderApi = ServiceFactory.getConfigApi();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        orderNo = getIntent().getStringExtra("orderNo");

        // Views must exist before any load starts; with no order number only a toast is shown and
        // the code area stays empty.
        initViews();

        if (StringUtils.isEmpty(orderNo)) {
            ToastUtils.showToast(CateringTejiaPaySuccessActivity.this, "订单出错，请检查网络!");
        } else {
            loadOrder();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_close) {
            finish();
        } else if (view.getId() == R.id.shoppaysuccess_textfgpy) {
            // codes stays empty until a successful response, so sharing is refused until the card
            // actually shows a code.
            if (codes.size() == 0) {
                ToastUtils.showToast(CateringTejiaPaySuccessActivity.this, "网络加载出错了!");
                return;
            }

            // Renders cardView to a bitmap and saves it; an empty result means the capture or save
            // did not produce a file.
            shareUrl = readViewText(cardView);

            if(StringUtils.isEmpty(shareUrl)) {
                ToastUtils.showToast(CateringTejiaPaySuccessActivity.this, "网络加载出错了!");
                // The retried capture is stored in shareUrl, but the method still returns, so the
                // popup opens only on a later tap.
                shareUrl = readViewText(cardView);
                return;
            }

            showSharePopup(this.shareUrl);
        } else if (view.getId() == R.id.shoppaysuccess_imgbanner) {
            Intent inte_banner = new Intent(this, HotActivity.class);
            inte_banner.putExtra("data", 2);
            startActivity(inte_banner);
        } else if (view.getId() == R.id.shoppaysuccess_relative_sousuo) {
            startActivity(new Intent(CateringTejiaPaySuccessActivity.this, ClassificationActivity.class));
        }
    }

    private void loadOrder() {
        showDialog();

        // The request runs on the io scheduler and results are delivered on the main thread, which
        // the handlers need because they touch views.
        orderSubscription = orderApi.getPaySuccessInfo(this.orderNo, App.getInstance().getCurrentUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<CateringOrderDetail>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is closed and a message is shown, since a network failure leaves the
                // code area empty.
                hideDialog();
                ToastUtils.showToast(CateringTejiaPaySuccessActivity.this, "网络加载出错了!");
            }

            @Override
            public void onNext(ResponseModel<CateringOrderDetail> cateringOrderDetailResponseModel) {
                // Every response goes to handleOrderDetail, which closes the dialog and checks the
                // status code itself.
                handleOrderDetail(cateringOrderDetailResponseModel);
            }
        });
    }

    private void initViews() {
        titleText = findViewById(R.id.tv_title);
        closeLayout = findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        shopNameText = findViewById(R.id.shoppaysuccess_shopname);
        payButton = findViewById(R.id.shoppaysuccess_textfgpy);
        payButton.setOnClickListener(this);
        codeRecyclerView = findViewById(R.id.shoppaysuccess_coderv);
        qrCodeImage = findViewById(R.id.shoppaysuccess_imgewm);
        barCodeImage = findViewById(R.id.shoppaysuccess_imgtxm);
        bannerImage = findViewById(R.id.shoppaysuccess_imgbanner);
        bannerImage.setOnClickListener(this);
        bannerLayout = findViewById(R.id.shoppaysuccess_linear_baner);
        tabStrip = findViewById(R.id.shoppaysuccess_pagerslidingtabstrip);
        searchLayout = findViewById(R.id.shoppaysuccess_relative_sousuo);
        searchLayout.setOnClickListener(this);
        appBarLayout=findViewById(R.id.shoppaysuccess_appbarlayout);
        viewPager = findViewById(R.id.shoppaysuccess_viewpager);
        cardView=findViewById(R.id.shoppaysuccess_cardview);

        WindowManager wm = this.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        // Posting defers the resize until the card view is attached, so the images' LinearLayout
        // params can be read and changed. With a 1080 px wide screen the QR image becomes 579 x
        // 579 (1080 / 1.865), and the barcode becomes 138 wide (1080 / 7.812) by 579 high, a tall
        // strip that fits the barcode rotated by -90 degrees.
        cardView.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) qrCodeImage.getLayoutParams();
                params.width = (int) (screenWidth / 1.865);
                params.height = (int) (screenWidth / 1.865);
                qrCodeImage.setLayoutParams(params);

                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) barCodeImage.getLayoutParams();
                params2.width = (int) (screenWidth / 7.812);
                params2.height = (int) (screenWidth / 1.865);
                barCodeImage.setLayoutParams(params2);
            }
        });

        titleText.setText("支付成功");

        // The list is created before the adapter is attached, so the first layout sees zero items
        // instead of reading a null list.
        codes = new ArrayList<>();
        codeAdapter = new CodeAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(CateringTejiaPaySuccessActivity.this);
        codeRecyclerView.setLayoutManager(layoutManager);
        codeRecyclerView.setAdapter(codeAdapter);

        // The factory supplies the page fragments; initTabs must run before initPager because the
        // tab strip reads titles through getPageTitle.
        fragmentFactory = new TabFragmentFactory();
        initTabs();
        initPager();
    }

    protected void initTabs() {
        fragments = new ArrayList<>();

        tabTitles = new ArrayList<>();
        // Four titles, one for each page that TabPagerAdapter.getCount reports; getPageTitle
        // indexes this list by position.
        tabTitles.add("全部");
        tabTitles.add("今日上新");
        tabTitles.add("日用百货");
        tabTitles.add("精品服饰");
    }

    protected void initPager() {
        // Keeps up to two pages on each side of the current one alive when swiping.
        viewPager.setOffscreenPageLimit(2);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        tabStrip.setIndicatorPadding(40);
    }

    private void handleOrderDetail(ResponseModel<CateringOrderDetail> model) {
        // The dialog is closed first so it goes away whatever the status turns out to be.
        hideDialog();

        // A status of 1 is treated as success; any other value shows the server's message instead
        // of touching the code views.
        if (model.getCodeStatus() == 1) {
            // The shop name label gets the name of the first entry in the goods list.
            if (model.data != null && model.data.getGoodsList() != null)
                shopNameText.setText(model.data.getGoodsList().get(0).getGoodsName());

            // With no data the method stops after the name step, and codes and the code images
            // keep their previous contents.
            if (model.data == null) {
                return;
            }

            // Clearing before adding means each successful response leaves exactly one code in the
            // list, so a repeated response does not stack duplicates.
            codes.clear();
            codes.add(model.data.getQuCanCode());
            codeAdapter.notifyDataSetChanged();

            // The same pickup code drives the list text, the QR image and the barcode image.
            showQrCode(model.data.getQuCanCode());
            showBarCode(model.data.getQuCanCode());
        } else {
            ToastUtils.showToast(App.getContext(), model.getMessage());
        }
    }

    protected void showQrCode(String code) {
        try {
            // Encodes a fixed address prefix followed by the code into an 800 px QR bitmap; on
            // WriterException the error is only logged and the image keeps whatever it showed
            // before.
            Bitmap qrBitmap = QrCodeUtil.createQrCode("https://dc.catering.example/qucan/checkorder/" + code, 800);
            qrCodeImage.setImageBitmap(qrBitmap);
        } catch (WriterException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    protected void showBarCode(String code) {
        try {
            // Builds a 1300 x 300 barcode rotated by -90 degrees so it fills the tall, narrow
            // barcode view sized in initViews; an encoding failure is only logged.
            Bitmap barBitmap = QrCodeUtil.createBarcode(code, 1300, 300, -90.0F);
            barCodeImage.setImageBitmap(barBitmap);
        } catch (WriterException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Caches the code and count labels of one row of the code list.
     */
    protected class CodeViewHolder extends RecyclerView.ViewHolder {
        private TextView codeText;
        private TextView countText;

        public CodeViewHolder(View itemView) {
            super(itemView);

            codeText = itemView.findViewById(R.id.shoppaysuccess_codervcode);
            countText = itemView.findViewById(R.id.shoppaysuccess_codervnumber);
        }
    }

    protected class CodeAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shoppaysuccess_codervitm1, parent, false);

            return new CodeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (CateringTejiaPaySuccessActivity.this.codes.size() > 0) {
                if (holder instanceof CodeViewHolder) {
                    // The count label shows only on the first row, and only when there is more
                    // than one code; with the single code that handleOrderDetail adds it stays
                    // hidden.
                    if (position > 0 || CateringTejiaPaySuccessActivity.this.codes.size() <= 1) {
                        ((CodeViewHolder) holder).countText.setVisibility(View.GONE);
                    } else {
                        ((CodeViewHolder) holder).countText.setVisibility(View.VISIBLE);
                    }

                    String tempCode = CateringTejiaPaySuccessActivity.this.codes.get(position);
                    String tempResult = tempCode;

                    // Codes longer than 8 characters are split into groups for reading, for
                    // example "123456789012" becomes "1234  5678  9012"; codes of 8 characters or
                    // fewer are shown unchanged.
                    if (tempCode.length() > 8) {
                        tempResult = tempCode.substring(0, 4) + "  " + tempCode.substring(4, 8) + "  " + tempCode.substring(8, tempCode.length());
                    }

                    ((CodeViewHolder) holder).countText.setText("（" + CateringTejiaPaySuccessActivity.this.codes.size() + "张）");
                    ((CodeViewHolder) holder).codeText.setText(tempResult);
                }
            }
        }

        @Override
        public int getItemCount() {
            // The null check covers calls made before initViews has created the list.
            return CateringTejiaPaySuccessActivity.this.codes == null ? 0 : CateringTejiaPaySuccessActivity.this.codes.size();
        }
    }

    protected class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Updated on every setPrimaryItem call, so it always refers to the fragment of the
         * currently shown page.
         */
        public Fragment primaryFragment;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return CateringTejiaPaySuccessActivity.this.fragmentFactory.getFragment(position);
        }

        @Override
        public int getCount() {
            // Fixed page count, which must match the four entries in tabTitles or getPageTitle
            // goes out of range.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return CateringTejiaPaySuccessActivity.this.tabTitles.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            primaryFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }

    //将视图转换为Bitmap
    private String readViewText(View view){
        // ImageUtil.captureView draws the view into a bitmap, and saveBitmap writes it to storage
        // and returns the file name used for sharing.
        Bitmap dstBmp=ImageUtil.captureView(this,view);
        //下面的代码用于保存bitmap到本地
        String fileName = ImageUtil.saveBitmap(this,dstBmp);

        return fileName;
    }

    /**
     * Luban compresses the captured image into getCompressDir, with 100 passed to ignoreBy as the
     * size threshold. On success, shareType 1 opens the friend picker and any other value is used
     * as an index into ShareChannels.shareSdkNames; both paths then finish the screen, while a
     * failure only shows a toast.
     */
    private void compressAndShare(final int shareType, String fileName) {
        Luban.with(this).load(fileName).ignoreBy(100).setTargetDir(this.getCompressDir()).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                if (shareType == 1) {//发送给好友
                    Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 1);

                    finish();
                } else {
                    // The popup passes 0 or 2 here, and that number selects the platform name from
                    // shareSdkNames.
                    ShareUtils.shareImageToPlatform(App.getContext(),ShareChannels.shareSdkNames[shareType], file.getAbsolutePath());

                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(App.getContext(), "分享失败!");
            }
        }).launch();
    }

    private String getCompressDir() {
        // The directory sits under external storage; mkdirs returns false when the folder already
        // exists or cannot be made, and the same path is returned in either case.
        String rootFilePath = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(rootFilePath);
        if (file.mkdirs()) {
            return rootFilePath;
        }

        return rootFilePath;
    }

    private void showSharePopup(final String url) {
        // The popup reuses a shared share layout; the bottom row, the divider and two channels are
        // hidden, leaving the lay_weixin, lay_qq and lay_app entries plus cancel.
        View view = LayoutInflater.from(CateringTejiaPaySuccessActivity.this).inflate(R.layout.item_sharepup, null);
        TextView tet_quxiao = (TextView) view.findViewById(R.id.tet_quxiao);

        LinearLayout lay_weixin = (LinearLayout) view.findViewById(R.id.lay_weixin);
        LinearLayout lay_qq = (LinearLayout) view.findViewById(R.id.lay_qq);
        LinearLayout lay_weixinchat = (LinearLayout) view.findViewById(R.id.lay_weixinchat);
        LinearLayout lay_weibo = (LinearLayout) view.findViewById(R.id.lay_weibo);
        LinearLayout lay_app = (LinearLayout) view.findViewById(R.id.lay_app);
        LinearLayout lay_bottom = (LinearLayout) view.findViewById(R.id.lay_bottom);
        View view_divide = view.findViewById(R.id.view);

        lay_bottom.setVisibility(View.GONE);
        view_divide.setVisibility(View.GONE);

        lay_weixinchat.setVisibility(View.GONE);
        lay_weibo.setVisibility(View.GONE);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside touch lets taps outside the popup dismiss
        // it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        // bannerLayout only supplies the window to attach to; Gravity.BOTTOM places the full-width
        // popup at the bottom of the screen.
        popupWindow.showAtLocation(bannerLayout, Gravity.BOTTOM, 0, 0);
        //弹窗显示时调暗背景
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is dimmed to 0.3 alpha while the popup shows; lp is final so the dismiss
        // listener restores the same attributes object to 1.
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        tet_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            popupWindow.dismiss();
            }
        });

        lay_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                // Channel 0 is passed with the saved image file, which compressAndShare compresses
                // before sharing.
                compressAndShare(0, url);
            }
        });

        lay_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                compressAndShare(2, url);
            }
        });

        // Opens the friend picker directly, without compression, under request code 1, which
        // onActivityResult handles.
        lay_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 1);
            }
        });

        // Tapping the popup's root view goes through dismissPopup, which also clears the field;
        // the other buttons dismiss without clearing it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }

    private void dismissPopup() {
        // The check makes repeated calls harmless once the popup is already gone or was never
        // created.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the picker launches; the result carries the chosen users and
        // groups as serializable lists, and either may be null.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //将分享内容发送给选中的好友和群
            ArrayList<User> dataShareFriendsList = (ArrayList<User>) data.getSerializableExtra("data_share_friends");
            ArrayList<GroupChat> dataGroupsList = (ArrayList<GroupChat>) data.getSerializableExtra("data_share_groups");

            if (dataShareFriendsList != null && dataShareFriendsList.size() > 0) {
                for (int i = 0; i < dataShareFriendsList.size(); i++) {
                    // Each chosen friend gets a one-to-one text message whose body is shareUrl,
                    // tagged with type "7", a link flag, and the current user's name and icon.
                    EMMessage msgs = EMMessage.createTxtSendMessage(shareUrl, dataShareFriendsList.get(i).userId);

                    msgs.setChatType(EMMessage.ChatType.Chat);
                    msgs.setAttribute("fromNickname", App.getInstance().user.userName);
                    msgs.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    msgs.setAttribute("link", true);
                    msgs.setAttribute("content", "");
                    msgs.setAttribute("title", "");
                    msgs.setAttribute("img", shareUrl);
                    msgs.setAttribute("url", shareUrl);
                    msgs.setAttribute("type", "7");
                    msgs.setAttribute("goodid", "");

                    EMClient.getInstance().chatManager().sendMessage(msgs);
                }
            }

            if (dataGroupsList != null && dataGroupsList.size() > 0) {
                for (int i = 0; i < dataGroupsList.size(); i++) {
                    // Groups are addressed by groupChatId turned into a string and sent as group
                    // chat messages with the same attributes as the friend messages.
                    EMMessage msgs = EMMessage.createTxtSendMessage(shareUrl, dataGroupsList.get(i).groupChatId + "");
                    msgs.setChatType(EMMessage.ChatType.GroupChat);

                    msgs.setAttribute("fromNickname", App.getInstance().user.userName);
                    msgs.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    msgs.setAttribute("link", true);
                    msgs.setAttribute("content", "");
                    msgs.setAttribute("title", "");
                    msgs.setAttribute("img", shareUrl);
                    msgs.setAttribute("url", shareUrl);
                    msgs.setAttribute("type", "7");
                    msgs.setAttribute("goodid", "");

                    EMClient.getInstance().chatManager().sendMessage(msgs);
                }
            }

            // The toast appears for any OK result, even when both lists were empty and nothing was
            // sent.
            ToastUtils.showToast(App.getContext(), "已发送给好友");
        }
    }

    @Override
    protected void onDestroy(){
        // Unsubscribing before super.onDestroy stops a late response from updating views of a
        // destroyed screen.
        if (orderSubscription != null) {
            orderSubscription.unsubscribe();
        }
        super.onDestroy();

        // Undoes the dark status bar font set at the start of initData.
        ActivityUtil.resetStatusBar(CateringTejiaPaySuccessActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cateringtejiapaysuccess;
    }
}
