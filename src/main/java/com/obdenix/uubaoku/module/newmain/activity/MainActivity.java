package com.obdenix.uubaoku.module.newmain.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.Pair;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hll.android.utils.StringUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMContactListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.obdenix.oss.core.util.ContextHolder;
import com.obdenix.uubaoku.NewFriendBeanDao;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.holder.EmptyHolderOne;
import com.obdenix.uubaoku.holder.EmptyHolderTwo;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.holder.NameHolder;
import com.obdenix.uubaoku.listener.DragItemCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseCloudMapModel;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.OnesOwnShopActivity;
import com.obdenix.uubaoku.module.base.activity.ScanActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.base.widget.BadgeHelper;
import com.obdenix.uubaoku.module.capitalaccount.activity.MinVaultActivity;
import com.obdenix.uubaoku.module.catering.model.CloudSearchItem;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.chat.activity.NewGroupChatActivity;
import com.obdenix.uubaoku.module.chat.fragment.ChatRecordsListFragment;
import com.obdenix.uubaoku.module.chat.model.NewFriendBean;
import com.obdenix.uubaoku.module.goods.activity.SearchHotGoodsActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.merchant.activity.MyGradeActivity;
import com.obdenix.uubaoku.module.my.activity.UserDataActivity;
import com.obdenix.uubaoku.module.newmain.fragment.HotDiscountFragment;
import com.obdenix.uubaoku.module.newmain.fragment.NewMainTabFragment;
import com.obdenix.uubaoku.module.newmain.fragment.NewMyFragment;
import com.obdenix.uubaoku.module.newmain.fragment.WebHomeFragment;
import com.obdenix.uubaoku.module.newmain.model.NavInfoBean;
import com.obdenix.uubaoku.module.newmain.model.NewMessageBean;
import com.obdenix.uubaoku.module.newmain.view.CustomDialog_NewOrOldUser;
import com.obdenix.uubaoku.module.newmain.view.CustomPup_NewUserGift;
import com.obdenix.uubaoku.module.recommend.fragment.ArticleRecommendFragment;
import com.obdenix.uubaoku.module.settingmanger.activity.HandCheckActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.HelpCenterActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.UserManagerActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShowerDingzhulistActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShowerHotlistActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.XiukeServiceApkActivity;
import com.obdenix.uubaoku.module.xiukeshop.adapter.ShowkerPanelAdapter;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerShopBean;
import com.obdenix.uubaoku.module.xiukeshop.model.XiukePhoteInfoCompleteBean;
import com.obdenix.uubaoku.navigation.AppUrls;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.receiver.ProtectPlearService;
import com.obdenix.uubaoku.receiver.WorkService;
import com.obdenix.uubaoku.service.StepService;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CacheCleaner;
import com.obdenix.uubaoku.util.DeviceUtil;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.NotificationUtil;
import com.obdenix.uubaoku.util.SpUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity implements EaseUI.EaseSettingsProvider,
        NewMainTabFragment.TabSwitchListener, WebHomeFragment.HomeCallback {

    public static String intervalTag = "TintervalT";
    NewMainTabFragment tabFragment;
    private EaseUI easeUI;
    private List<BaseFragment> fragmentList;
    BaseFragment homeFragment;
    BaseFragment recommendFragment;
    BaseFragment chatListFragment;
    BaseFragment discountFragment;
    FragmentTransaction fragmentTransaction;

    /**
     * 环信登录状态标志
     */
    private boolean easemobLoggedIn = false;
    /**
     * 传递的xiukeid
     */
    private String xiukeId = "";
    /**
     * 按下返回键退出程序
     */
    private long lastBackPressTime;

    public interface TouchGate { boolean allowTouch(); }
    private TouchGate touchGate;

    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;

    @BindView(R.id.lay_left)
    LinearLayout lay_left;

    @BindView(R.id.img_cehua_erweima)
    ImageView img_cehua_erweima;

    @BindView(R.id.userImg)
    CircleImageView userImg;

    @BindView(R.id.tet_phone)
    TextView tet_phone;

    @BindView(R.id.iv_level_icon)
    ImageView iv_level_icon;

    @BindView(R.id.text_level)
    TextView text_level;

    @BindView(R.id.lay_dav)
    LinearLayout lay_dav;

    @BindView(R.id.lay_kefu)
    LinearLayout lay_kefu;

    @BindView(R.id.lay_bang)
    LinearLayout lay_bang;

    @BindView(R.id.lay_sao)
    LinearLayout lay_sao;

    @BindView(R.id.lay_tui)
    LinearLayout lay_tui;

    @BindView(R.id.lay_yiuxiu)
    LinearLayout lay_yiuxiu;

    @BindView(R.id.lay_shezhi)
    LinearLayout lay_shezhi;

    @BindView(R.id.lay_jinku)
    LinearLayout lay_jinku;

    @BindView(R.id.text_user_type)
    TextView text_user_type;

    @BindView(R.id.lay_favricexiukeshop)
    LinearLayout lay_favricexiukeshop;

    @BindView(R.id.ll_level)
    LinearLayout ll_level;

    private int huaweiTokenUploaded = 0;
    private boolean chatInitialized = false;

    @BindView(R.id.lay_topstatusbar)
    LinearLayout lay_topstatusbar ;

    public void openLeftDrawer() {
        refreshUserInfo();
        drawerlayout.openDrawer(lay_left);
    }

    private void refreshUserInfo() {
        if(App.getInstance().getFaceImg()!=null){
            Glide.with(this)
                    .load(App.getInstance().getFaceImg())
                    .asBitmap()
                    .placeholder(R.drawable.img_touxiang_zanwei)
                    .error(R.drawable.img_touxiang_zanwei)
                    .dontAnimate()
                    .into(userImg);
        }else {
            userImg.setImageResource(R.drawable.img_touxiang_zanwei);
        }
        if( App.getInstance().user.userName !=null){
            tet_phone.setText(App.getInstance().user.userName);
        }else{
            if(App.getInstance().getPhone()!=null){
                tet_phone.setText(App.getInstance().getPhone().substring(0,3)+"****"+App.getInstance().getPhone().substring(7,11));
            }else{
                tet_phone.setText("未设置");
            }
        }
        if(App.getInstance().user.IsXiuke == 1){
            text_user_type.setVisibility(View.VISIBLE);
            text_user_type.setText("我是秀商");
        }else{
            text_user_type.setVisibility(View.GONE);
        }

        Glide.with(getApplication())
                .load(App.getInstance().user.DistributorDegreeIcon)
                .into(iv_level_icon);

        text_level.setText(App.getInstance().user.distributorDegreeName+"蜂忙士");

        if(App.getInstance().user.QrcodeUrl!=null){
            showQrCode(App.getInstance().user.QrcodeUrl);
        }
        drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerlayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        userImg.setOnClickListener(view -> {
            LoginChecker.startIfLoggedIn(this, new Intent(this, UserDataActivity.class));
            drawerlayout.closeDrawers();
        });

        lay_dav.setOnClickListener(view -> {
            drawerlayout.closeDrawers();
            Intent intent = null;
            if(App.getInstance().user.IsSuperVip == 0){
                intent = new Intent(this,WebView_NewActivity.class);
                intent.putExtra("title","升级大V蜂");
                intent.putExtra("url",AppUrls.mainUrl+"/Svip/Index");
            }else{
                intent = new Intent(App.getContext(), WebView_NewActivity.class);
                intent.putExtra("title", "我是大V蜂");
                intent.putExtra("url", AppConfig.url_bedav);
            }
            startActivity(intent);
        });


        lay_kefu.setOnClickListener(view -> {
            if (App.getInstance().getCurrentUserId() == null) {
                LoginChecker.requireLogin(this);
            } else {
                Intent userIntent = new Intent(this, NewChatActivity.class);
                userIntent.putExtra("userId", AppConfig.kefuXiukeId);
                userIntent.putExtra("type", 1);
                startActivity(userIntent);
            }
            drawerlayout.closeDrawers();
        });

        lay_bang.setOnClickListener(view -> {
            Intent intent = new Intent(this, HelpCenterActivity.class);
            startActivity(intent);
            drawerlayout.closeDrawers();
        });

        lay_sao.setOnClickListener(view -> {
            LoginChecker.startIfLoggedIn(this, new Intent(this, ScanActivity.class));
            drawerlayout.closeDrawers();
        });

        lay_tui.setOnClickListener(view -> {
            if(App.getInstance().getCurrentUserId() == null){
                drawerlayout.closeDrawers();
                return;
            }
            AppConfig.lgoinGo = 0;
            SessionManager.getInstance(getApplicationContext()).logout(this);
            drawerlayout.closeDrawers();
        });

        img_cehua_erweima.setOnLongClickListener(view -> false);

        RxHelper.debounceClick(text_user_type, () -> {
            drawerlayout.closeDrawers();
            startActivity(new Intent(App.getContext(), XiukeServiceApkActivity.class));
        });

        RxHelper.debounceClick(ll_level, () -> {
            startActivity(new Intent(App.getContext(), MyGradeActivity.class));
            drawerlayout.closeDrawers();
        });

        RxHelper.debounceClick(lay_favricexiukeshop, () -> {
            startActivity(new Intent(App.getContext(), ShowerDingzhulistActivity.class));
            drawerlayout.closeDrawers();
        });

        RxHelper.debounceClick(lay_jinku, () -> {
            startActivity(new Intent(App.getContext(), MinVaultActivity.class));
            drawerlayout.closeDrawers();
        });

        RxHelper.debounceClick(lay_shezhi, () -> {
            startActivity(new Intent(App.getContext(), UserManagerActivity.class));
            drawerlayout.closeDrawers();
        });

        RxHelper.debounceClick(lay_yiuxiu, () -> {
            Intent intent = new Intent(App.getContext(), WebView_NewActivity.class);
            intent.putExtra("title", "关于优秀网");
            intent.putExtra("url", AppConfig.url_hyyxw);
            startActivity(intent);
            drawerlayout.closeDrawers();
        });
    }

    private void showQrCode(String qrcodeUrl) {
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            Bitmap qcode = QRCodeEncoder.syncEncodeQRCode(qrcodeUrl, StringUtils.dp2px(165.0F), 0xff000000);
            subscriber.onNext(qcode);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(getApplicationContext(), "生成二维码失败，请重试");
                    }

                    @Override
                    public void onNext(Object o) {
                        showBitmap((Bitmap) o);
                    }

                    private void showBitmap(Bitmap bitmap) {
                        img_cehua_erweima.setImageBitmap(bitmap);
                    }
                });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, false);
        xiukeId = getIntent().getStringExtra("xiukeid");
        if (xiukeId == null) {
            xiukeId = "";
        }
        EventBus.getDefault().register(this);
        initFragments();

        drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        mRecentlyViewed.postDelayed(() -> {
            recentlyViewedHeight = mRecentlyViewed.getHeight();
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, recentlyViewedHeight);
            lp.topMargin = -recentlyViewedHeight;
            mRecentlyViewed.setLayoutParams(lp);
            mRecentlyViewed.setVisibility(View.VISIBLE);
            initShopList();
            refreshShopLists();
            initEaseNotifier();
        }, 200);

        mBtnLogin.setOnClickListener(v -> LoginChecker.requireLogin(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            int position = intent.getIntExtra("position", -1);
            xiukeId = intent.getStringExtra("xiukeid");
            if (position != -1) {
                tabFragment.selectTab(position);
            } else {
                tabFragment.selectTab(0);
            }
            if(!TextUtils.isEmpty(xiukeId)){
                EventBus.getDefault().post(new MultiHolder(1001,new ShowkerShopBean.ListBean(Integer.parseInt(xiukeId))));
            }
            refreshShopLists();
        }
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newmain;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!ActivityUtil.isServiceRunning(getApplication(), WorkService.class.getName()))
            startService(new Intent(this, WorkService.class));
        if (!ActivityUtil.isServiceRunning(this, StepService.class.getName())) {
            if (App.getInstance().getCurrentUserId() != null)
                startService(new Intent(this, StepService.class));
        }

        if (AppConfig.yaoqianshu == 2) {
            AppConfig.yaoqianshu = 0;
            tabFragment.selectTab(0);
        }

        checkVisitionState();

        if (!TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
            mLoginView.setVisibility(View.GONE);
            checkNewUserPopup();
            if (AppConfig.handpass == 0) {
                AppConfig.handpass = 1;
                refreshAccountInfo();

                if (SpUtil.getBoolean2(this, "isHandPass_key"))
                    startActivity(new Intent(this, HandCheckActivity.class));
            }
        } else {
            mLoginView.setVisibility(View.VISIBLE);
        }

        mRecentlyViewed.postDelayed(() -> {
            if (!StringUtils.isEmpty((CharSequence) App.getInstance().getCurrentUserId()) && !easemobLoggedIn) {
                easemobLoggedIn = true;
                initChatLogin();
            }
            if (EMClient.getInstance() == null || EMClient.getInstance().getContext() == null || EMClient.getInstance().getOptions() == null) {
                initSomeTakeUpTimeThing();
            }
        }, 1000);
    }

    private void refreshAccountInfo(){
        GetBaseInfo();
        GetUserBankInfo();
        GetUserRealNameInfo();
        GetUserPayInfo();
        GetOSSConfig();
        GetLoginInfo();
    }

    private void checkVisitionState() {
        if (SpUtil.getBooleanDefaultTrue(this, "isGetvisition_key")) {
            getLastVisition(0);
            if (App.getInstance().getCurrentUserId() != null)
                loadRedPack();
        }

        if (AppConfig.QianHome == 1) {
            getLastVisition(0);
            if (App.getInstance().getCurrentUserId() != null)
                loadRedPack();
        }
    }

    private void uploadHuaweiToken() {
        ServiceFactory.getCartApi().bindHuaweiToken(AppConfig.huaweiToken)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
            }

            @Override
            public void onNext(Object o) {
                this.handleResponse((ResponseModel<String>) o);
            }

            public void handleResponse(ResponseModel<String> response) {
                if (response.getCodeStatus() == 1) {
                    huaweiTokenUploaded = 1;
                } else {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                }
            }
        });
    }

    @Override
    public boolean canSwitchTab(int position) {
        AppConfig.isShowExceptionLoginDialog=false;
        setStatusBarStyle(0);
        if (position != 0) {
            if (position == 1) {
                EventBus.getDefault().post(new MultiHolder(9));
            } else {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.requireLogin(this);
                    tabFragment.selectTab(0);
                    return false;
                }
                if (position == 3) {
                    if (EMClient.getInstance() == null || EMClient.getInstance().getContext() == null || EMClient.getInstance().getOptions() == null) {
                        initEaseMob();
                        return false;
                    }
                    if (!chatInitialized) {
                        chatInitialized = true;
                        initEaseNotifier();
                        initChatLogin();
                    }
                }
                if (position == 4) {
                    setStatusBarStyle(1);
                }
            }
        }

        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            fragmentTransaction.hide(fragmentList.get(i));
        }
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(fragmentList.get(position).getClass().getName());
        if (fragment == null) {
            try {
                fragmentTransaction.add(R.id.fragmentContainerFL, fragmentList.get(position), fragmentList.get(position).getClass().getName());
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        fragmentTransaction.show(fragmentList.get(position)).commitAllowingStateLoss();
        return true;
    }

    public void setStatusBarStyle(int tag){
        if(tag ==0 ){

            lay_topstatusbar.setBackgroundColor(Color.parseColor("#fde23d")) ;
        }else if(tag ==1){
            lay_topstatusbar.setBackgroundResource(R.drawable.bg_img_top_my);
        }else if(tag ==2){
            lay_topstatusbar.setBackgroundColor(Color.parseColor("#ffffff")) ;
        }

        ActivityUtil.setStatusBarDarkFont(this, true);
    }

    public void selectTab(int index) {
        tabFragment.selectTab(index);
    }

    private void initFragments() {
        fragmentList = new ArrayList<>();
        tabFragment = (NewMainTabFragment) getSupportFragmentManager().findFragmentById(R.id.newmainTabFragment);
        homeFragment = WebHomeFragment.newInstance(xiukeId);
        recommendFragment = ArticleRecommendFragment.newInstance(0, "");
        chatListFragment = ChatRecordsListFragment.newInstance();


        discountFragment = HotDiscountFragment.newInstance();
        NewMyFragment profileFragment = NewMyFragment.newInstance();


        if (!fragmentList.contains(homeFragment)) fragmentList.add(homeFragment);
        if (!fragmentList.contains(recommendFragment)) fragmentList.add(recommendFragment);
        if (!fragmentList.contains(discountFragment)) fragmentList.add(discountFragment);
        if (!fragmentList.contains(chatListFragment)) fragmentList.add(chatListFragment);
        if (!fragmentList.contains(profileFragment)) fragmentList.add(profileFragment);

        getSupportFragmentManager().executePendingTransactions();

        tabFragment.selectTab(0);
        if (getUmVerifyHelper() == null) {
            initVerify();
        }
    }

    public void setTouchGate(TouchGate gate) {
        this.touchGate = gate;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchGate!=null && !touchGate.allowTouch()) return false;
        return super.dispatchTouchEvent(ev);
    }

    private int xiukeInfoDay = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MultiHolder mh) {
        if (mh.getCode() == 1001) {
            refreshShopLists();
        } else if (mh.getCode() == 4) {
            if (App.getInstance().getCurrentUserId() != null) {
                AppConfig.mChatUnReadNum_tongzhi++;
                updateUnreadBadge();
            }
        } else if (mh.getCode() == 5) {
            requestUnreadMessages();
        } else if (mh.getCode() == 14) {
            ((ChatRecordsListFragment) chatListFragment).removeChatRecords(mh.getText());
        } else if (mh.getCode() == 13) {
            ((ChatRecordsListFragment) chatListFragment).deleteConversation2(mh.getText());
        } else if (mh.getCode() == 17) {
            xiukeInfoDay = SpUtil.getInt2(this, "isXiukeInfoCompleteDay_key");
            if (App.user != null && isXiukeInfoDayChanged()) {
                if (App.getInstance().user.IsXiuke == 1) {
                    requestXiukeInfoComplete();
                }
            }
        }else if(mh.getCode() == 19){
            tabFragment.selectTab(1);
        }
    }

    private boolean isXiukeInfoDayChanged() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (xiukeInfoDay != day) {
            xiukeInfoDay = day;
            return true;
        }
        return false;
    }

    private void requestXiukeInfoComplete() {
        ServiceFactory.getShopApi().isXiukePhotoInfoComplete("" + System.currentTimeMillis())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel<XiukePhoteInfoCompleteBean>) o);
            }

            public void handleResponse(ResponseModel<XiukePhoteInfoCompleteBean> respBean) {
                if (respBean.getCodeStatus() != 1) {
                    ToastUtils.showToast(App.getContext(), respBean.getMessage());
                    return;
                }

                SpUtil.putInt2(MainActivity.this, "isXiukeInfoCompleteDay_key", xiukeInfoDay);
                if (respBean.data.getIsComplete() == 0) {
                    showXiukePhoteInfoCompletePup();
                }
            }
        });
    }

    private long lastShopRefreshTime = 0;

    private void requestUnreadMessages() {
        // Ignore requests within one second of the previous one
        if (System.currentTimeMillis() - lastShopRefreshTime < 1000) return;
        lastShopRefreshTime = System.currentTimeMillis();

        ServiceFactory.getAddressApi().getLatestMessage(App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
            }

            @Override
            public void onNext(Object o) {
                this.handleResponse((ResponseModel<NewMessageBean>) o);
            }

            public void handleResponse(ResponseModel<NewMessageBean> respBean) {
                if (respBean.getCodeStatus() == 1) {
                    AppConfig.mChatUnReadNum_tongzhi = respBean.data.getUnreadCount();
                    updateUnreadBadge();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmptyHolderTwo eh) {
        AppConfig.lgoinGo = 0;
        SessionManager.getInstance(getApplicationContext()).logout(this);
    }

    private int newUserDay = 0;
    private boolean newUserChecked = false;

    private boolean isNewUserDayChanged() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (newUserDay != day) {
            newUserDay = day;
            return true;
        }
        return false;
    }

    private void checkNewUserPopup() {
        newUserDay = SpUtil.getInt2(this, "IsNewUserOROldUserDay_key");
        if (App.getInstance().getCurrentUserId() != null && !newUserChecked && isNewUserDayChanged()) {
            if (App.getInstance().user.IsNewUser != 0) {
                drawerlayout.postDelayed(() -> showNewUserDialog(0), 500);
            }
        }
    }

    private void showNewUserDialog(int type) {
        if (type == 0)
            new CustomPup_NewUserGift(this);
        else {
            new CustomDialog_NewOrOldUser(this, R.style.dialog, R.drawable.pop_zhuanqian, 1,
                    new CustomDialog_NewOrOldUser.NewOrOldUserListener() {
                        @Override
                        public void onResult(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                clearActivityAndOpenFragment(1);
                                EventBus.getDefault().postSticky(new MultiHolder(11));
                                dialog.cancel();
                            } else {
                                dialog.cancel();
                            }
                        }
                    }).show();
        }
        SpUtil.putInt2(this, "IsNewUserOROldUserDay_key", newUserDay);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(EmptyHolderOne eh) {
        CacheCleaner.clearCache(ContextHolder.getContext());
        CacheCleaner.clearData(ContextHolder.getContext());
        mRecentlyViewed.postDelayed(() -> refreshShopLists(), 200);
        SpUtil.putInt2(this, "isXiukeInfoCompleteDay_key", -1);
        if (!StringUtils.isEmpty((CharSequence) App.getInstance().getCurrentUserId())) {
            initChatLogin();
            loadRedPack();
            refreshAccountInfo();
            if (DeviceUtil.isHuawei()) {
                if (!StringUtils.isEmpty((CharSequence) AppConfig.huaweiToken)) {
                    uploadHuaweiToken();
                }
            }
            mRecentlyViewed.postDelayed(() -> refreshShopLists(), 200);
        }
        if (eh != null){
            tabFragment.selectTab(0);
            drawerlayout.postDelayed(() -> {EventBus.getDefault().post(new MultiHolder(1006));
                EventBus.getDefault().post(new MultiHolder(1001));},500);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NameHolder nameHolder) {
        try {
            EMClient.getInstance().contactManager().addContact(nameHolder.getName(), "请求添加好友...");
        } catch (HyphenateException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public void initChatLogin() {
        DatabaseManager.init(this, App.getInstance().getCurrentUserId());
        JPushInterface.resumePush(getApplicationContext());
        JPushInterface.clearAllNotifications(getApplicationContext());
       JPushInterface.setAlias(getApplicationContext(), Integer.parseInt(App.getInstance().getCurrentUserId()),
                App.getInstance().getCurrentUserId());
        if (DeviceUtil.isHuawei()) {
            if (!StringUtils.isEmpty((CharSequence) AppConfig.huaweiToken) && huaweiTokenUploaded == 0) {
                uploadHuaweiToken();
            }
        }
        if (EMClient.getInstance() == null || EMClient.getInstance().getContext() == null || EMClient.getInstance().getOptions() == null) {
            return;
        }

        EMClient.getInstance().login(App.getInstance().getCurrentUserId(), "123456", new EMCallBack() {
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                easemobLoggedIn = true;

                updateUnreadBadge();
            }

            public void onProgress(int progress, String status) {
            }

            public void onError(int code, String message) {
                easemobLoggedIn = false;
            }
        });

        EMClient.getInstance().contactManager().setContactListener(new EMContactListener() {
            public void onContactAdded(String s) {
            }

            public void onContactDeleted(String username) {
            }

            public void onContactInvited(String username, String reason) {
                NewFriendBeanDao newFriendBeanDao = DatabaseManager.getCache().getNewFriendBeanDao();
                NewFriendBean newFriendBean = new NewFriendBean();
                newFriendBean.setUserId(username);
                newFriendBean.setMessage(reason);
                newFriendBean.setType("user");
                List<NewFriendBean> newFriendBeans = newFriendBeanDao.queryBuilder().where(NewFriendBeanDao.Properties.UserId.eq(username)).list();
                if (newFriendBeans.size() > 0) {
                    newFriendBean.setId(newFriendBeans.get(0).getId());
                    newFriendBeanDao.update(newFriendBean);
                } else {
                    newFriendBeanDao.insert(newFriendBean);
                }
                EventBus.getDefault().post(new MultiHolder(4));//聊天红点通知
            }

            public void onFriendRequestAccepted(String s) {
            }

            public void onFriendRequestDeclined(String s) {
            }
        });
    }

    public boolean isMsgNotifyAllowed(EMMessage message) {
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            GroupChat gp = new GroupChat(Long.parseLong(message.getTo()));
            int index = App.getInstance().groupChatList.indexOf(gp);
            if (index != -1 && App.getInstance().groupChatList.get(index).setting.ignore) {
                return false;
            }
        }
        return true;
    }

    public boolean isMsgSoundAllowed(EMMessage message) {
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            GroupChat gp = new GroupChat(Long.parseLong(message.getTo()));
            int index = App.getInstance().groupChatList.indexOf(gp);
            if (index != -1 && App.getInstance().groupChatList.get(index).setting.ignore) {
                return false;
            }
        }
        return true;
    }

    public boolean isMsgVibrateAllowed(EMMessage message) {
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            try {
                GroupChat gp = new GroupChat(Long.parseLong(message.getTo()));
                int index = App.getInstance().groupChatList.indexOf(gp);
                if (index != -1 && App.getInstance().groupChatList.get(index).setting.ignore) {
                    return false;
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return true;
    }


    public boolean isSpeakerOpened() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().removeActivity();
        EventBus.getDefault().unregister(this);
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getSupportFragmentManager().getFragments() != null &&
                getSupportFragmentManager().getFragments().size() > 0)
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
    }

    @Override
    public void onBackPressed() {
        AppConfig.isShowExceptionLoginDialog=false;
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showToast(App.getContext(), "再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
            SpUtil.putBoolean2(this, "isGetvisition_key", true);
        } else {
            AppConfig.handpass = 0;
            startService(new Intent(this, ProtectPlearService.class));
            moveTaskToBack(true);
        }
    }

    private void initEaseNotifier() {
        easeUI = EaseUI.getInstance();
        if (easeUI == null || easeUI.getNotifier() == null) return;
        easeUI.getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {
            @Override
            public String getTitle(EMMessage message) {
                //you can update title here
                return "你有新的聊天消息";
            }

            @Override
            public int getSmallIcon(EMMessage message) {
                //you can update icon here
                return 0;
            }

            @Override
            public String getDisplayedText(EMMessage message) {
                showChatNotification(message);
                // be used on notification bar, different text according the message type.
                String ticker = EaseCommonUtils.getMessageDigest(message, MainActivity.this.getApplicationContext());
                if (message.getType() == EMMessage.Type.TXT) {
                    ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                if (EaseUserUtils.getUserInfo(message.getFrom()) != null) {
                    return EaseUserUtils.getUserInfo(message.getFrom()).getUsername() + ": " + ticker;
                } else {
                    return message.getFrom() + ": " + ticker;
                }
            }

            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                // here you can customize the text.
                String ticker = EaseCommonUtils.getMessageDigest(message, MainActivity.this.getApplicationContext());
                if (message.getType() == EMMessage.Type.TXT) {
                    ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                return ticker;
            }

            @Override
            public Intent getLaunchIntent(EMMessage message) {
                EMMessage.ChatType chatType = message.getChatType();
                EMGroup group = EMClient.getInstance().groupManager().getGroup(message.getTo());
                Intent intent;
                if (chatType == EMMessage.ChatType.Chat) {
                    intent = new Intent(MainActivity.this, NewChatActivity.class);
                    intent.putExtra("userId", message.getFrom());
                } else {
                    intent = new Intent(MainActivity.this, NewGroupChatActivity.class);
                    intent.putExtra("userId", message.getTo());
                    if (group != null && !StringUtils.isEmpty((CharSequence) group.getGroupName())) {
                        intent.putExtra("EXTRA_TITLE", group.getGroupName());
                    } else {
                        intent.putExtra("EXTRA_TITLE", "群聊");
                    }
                }
                return intent;
            }
        });
    }

    private NotificationUtil notificationUtil;

    private void showChatNotification(EMMessage message) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (message != null) {
            EMMessage.ChatType chatType = message.getChatType();
            EMGroup group = EMClient.getInstance().groupManager().getGroup(message.getTo());
            if (chatType == EMMessage.ChatType.Chat) {
                intent.setClass(this, NewChatActivity.class);
                intent.putExtra("userId", message.getFrom());
            } else {
                intent.setClass(this, NewGroupChatActivity.class);
                intent.putExtra("userId", message.getTo());
                if (group != null && !StringUtils.isEmpty((CharSequence) group.getGroupName())) {
                    intent.putExtra("EXTRA_TITLE", group.getGroupName());
                } else {
                    intent.putExtra("EXTRA_TITLE", "群聊");
                }
            }
        } else {
            intent.setClass(this, MainActivity.class);
            intent.putExtra("position", 2);
        }

        PendingIntent pIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationUtil = new NotificationUtil(context);
        notificationUtil.showClickable("甄语消息通知", "你有一条好友消息通知", pIntent);
    }

    private Handler unreadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null && tabFragment != null) {
                if (msg.what == 1) {
                    tabFragment.setChatUnreadVisible(1);
                } else {
                    tabFragment.setChatUnreadVisible(0);
                }
            }
        }
    };

    public void updateUnreadBadge() {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair(Long.valueOf(conversation.getLastMessage().getMsgTime()), conversation));
                }
            }
        }
        List<EMConversation> conversationList = new ArrayList();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            conversationList.add(sortItem.second);
        }

        AppConfig.mChatUnReadNum = 0;
        for (int i = 0; i < conversationList.size(); i++) {
            AppConfig.mChatUnReadNum += conversationList.get(i).getUnreadMsgCount();
        }

        if (AppConfig.mChatUnReadNum > 0) {
            unreadHandler.sendEmptyMessage(1);
        } else {
            unreadHandler.sendEmptyMessage(0);
        }
        if (!Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            BadgeHelper.forContext(this).setBadgeCount(AppConfig.mChatUnReadNum);
        }
    }

    private AMapLocationClient locationClient;
    private long lastLocationUploadTime = 0;

    private AMapLocationListener locationListener = aMapLocation -> {
        if (aMapLocation != null) {
            String loc = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();

            SpUtil.putString2(MainActivity.this, "location_key", loc);
            if (!TextUtils.isEmpty(aMapLocation.getPoiName())) {
                AppConfig.myAddress = aMapLocation.getPoiName();
                ((WebHomeFragment)homeFragment).setShopTitle(aMapLocation.getPoiName());
            } else {
                AppConfig.myAddress = aMapLocation.getStreet();
                ((WebHomeFragment)homeFragment).setShopTitle(aMapLocation.getStreet());
            }

            searchNearbyShops(loc);
            uploadLocation(loc);
        }
    };

    private void uploadLocation(String loc) {
        if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) return;

        // At most one upload every ten seconds
        if (System.currentTimeMillis() - lastLocationUploadTime < 10_000) return;
        lastLocationUploadTime = System.currentTimeMillis();

        ServiceFactory.getMainApi().setChatLocation(App.getInstance().getCurrentUserId(), loc).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                this.handleResponse((ResponseModel<BaseBean>) o);
            }

            public void handleResponse(ResponseModel<BaseBean> response) {
                if (response.getCodeStatus() != 1) {
                    ToastUtils.showToast(App.getContext(), response.getMessage());
                }

            }
        });
    }

    @Override
    public void onRefreshStart() {
        hideRecentlyViewed();
    }

    @Override
    public void onRefreshMove(boolean pulling, float distance) {
        if (drawerOffset == 0.0F) {
            recentlyViewedBaseY = -recentlyViewedHeight + distance;
            mRecentlyViewed.setY(recentlyViewedBaseY);
        }
    }

    @Override
    public void onRefreshEnd() {
    }

    // ── Shower shop list panel ──
    private static final int RECOMMEND_PAGE_SIZE = 20;

    private ArrayList<ShowkerShopBean.ListBean> hotShops = new ArrayList();
    private ArrayList<ShowkerShopBean.ListBean> overflowShops = new ArrayList();
    private ArrayList<ShowkerShopBean.ListBean> nearbyShops = new ArrayList();
    private ArrayList<ShowkerShopBean.ListBean> favoriteShops = new ArrayList();
    private ArrayList<ShowkerShopBean.ListBean> recommendShops = new ArrayList();

    @BindView(R.id.rl_recently_viewed) RelativeLayout mRecentlyViewed;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.btn_up) ImageView mBtnUp;
    @BindView(R.id.btn_login) Button mBtnLogin;
    @BindView(R.id.ll_search) LinearLayout mllSearch;
    @BindView(R.id.ll_delete) LinearLayout mllDelete;
    @BindView(R.id.ll_favorite_container) LinearLayout mllFavoriteContainer;
    @BindView(R.id.image_delete) ImageView mImageDelete;
    @BindView(R.id.text_delete_status) TextView mTextDeleteStatus;
    @BindView(R.id.login_view) RelativeLayout mLoginView;

    private float drawerOffset;
    private float recentlyViewedBaseY;
    private int recentlyViewedHeight;
    private boolean deleteZoneActive;

    private void refreshShopLists() {
        if (App.getInstance().getCurrentUserId() == null) {
            loadRecommendShops();
        } else {
            if (!recommendShops.isEmpty()) recommendShops.clear();
            loadHotShops();
            loadRecommendShops();
            loadFavoriteShops();
            String loc = SpUtil.getString2(this, "location_key");
            if (locationClient == null) {
                startLocation();
            } else {
                try {
                    locationClient.startLocation();
                    if (locationClient.getLastKnownLocation() != null) {
                        if (!TextUtils.isEmpty(locationClient.getLastKnownLocation().getPoiName())) {
                            AppConfig.myAddress = locationClient.getLastKnownLocation().getPoiName();
                            ((WebHomeFragment)homeFragment).setShopTitle(locationClient.getLastKnownLocation().getPoiName());
                        } else {
                            AppConfig.myAddress = locationClient.getLastKnownLocation().getStreet();
                            ((WebHomeFragment)homeFragment).setShopTitle(locationClient.getLastKnownLocation().getStreet());
                        }
                    }
                } catch (Exception e) {}
            }
            if (TextUtils.isEmpty(loc)) {
                startLocation();
            } else {
                searchNearbyShops(loc);
                uploadLocation(loc);
            }
        }
    }

    public void startLocation() {
        if (locationClient != null) locationClient.onDestroy();
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(locationListener);
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(mOption);
        locationClient.startLocation();
        if (locationClient.getLastKnownLocation() != null) {
            if (!TextUtils.isEmpty(locationClient.getLastKnownLocation().getPoiName())) {
                AppConfig.myAddress = locationClient.getLastKnownLocation().getPoiName();
                ((WebHomeFragment)homeFragment).setShopTitle(locationClient.getLastKnownLocation().getPoiName());
            } else {
                AppConfig.myAddress = locationClient.getLastKnownLocation().getStreet();
                ((WebHomeFragment)homeFragment).setShopTitle(locationClient.getLastKnownLocation().getStreet());
            }
        }
    }

    private void loadRecommendShops() {
        ServiceFactory.getMainApi()
                .getHotXiukeList(App.getInstance().getCurrentUserId(), "1", String.valueOf(RECOMMEND_PAGE_SIZE))
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<ShowkerShopBean>(this) {
                    @Override
                    protected void onDataReceived(ShowkerShopBean bean) {
                        if (!recommendShops.isEmpty()) recommendShops.clear();
                        if (App.getInstance().getCurrentUserId() != null) {
                            int size = bean.getList().size();
                            for (int i = 0; i < (size > 3 ? 3 : size); i++) {
                                recommendShops.add(bean.getList().get(i));
                            }
                            recommendShops.add(new ShowkerShopBean.ListBean(7, true));
                        } else {
                            recommendShops.addAll(bean.getList());
                            if (bean.getTotalCount() > RECOMMEND_PAGE_SIZE) {
                                recommendShops.add(new ShowkerShopBean.ListBean(7, true));
                            }
                        }
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    private void loadHotShops() {
        ServiceFactory.getMainApi()
                .getBrowseXiukeList(App.getInstance().getCurrentUserId(), "1", "1", "20")
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<ShowkerShopBean>(this) {
                    @Override
                    protected void onDataReceived(ShowkerShopBean bean) {
                        if (hotShops.size() > 0) {
                            hotShops.clear();
                            overflowShops.clear();
                        }
                        int size = bean.getList().size();
                        for (int i = 0; i < (size > 3 ? 3 : size); i++) {
                            hotShops.add(bean.getList().get(i));
                        }
                        if (size > 3) {
                            overflowShops.addAll(bean.getList().subList(3, size));
                        }
                        hotShops.add(new ShowkerShopBean.ListBean(1, true));
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    private void searchNearbyShops(String loc) {
        String key = getResources().getString(R.string.cloud_map_key);
        String id = getResources().getString(R.string.cloud_map_id);
        ServiceFactory.getLoginApi().searchAround(1, 10, key, id, loc, "", 500.0F)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (locationClient != null) locationClient.stopLocation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (locationClient != null) locationClient.stopLocation();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseCloudMapModel<List<CloudSearchItem>>) o);
                    }

                    public void handleResponse(ResponseCloudMapModel<List<CloudSearchItem>> respBean) {
                        if (locationClient != null) locationClient.stopLocation();
                        if (nearbyShops.size() > 0) nearbyShops.clear();
                        int size = respBean.datas.size();
                        for (int i = 0; i < (size < 3 ? size : 3); i++) {
                            CloudSearchItem item_bean = respBean.datas.get(i);
                            Gson gs = new Gson();
                            List<NavInfoBean> navInfoBeans = null;
                            if (!TextUtils.isEmpty(item_bean.getAPPNavInfo())) {
                                try {
                                    navInfoBeans = gs.fromJson(Uri.decode(item_bean.getAPPNavInfo().replace("\\", "")),
                                            new TypeToken<List<NavInfoBean>>() {}.getType());
                                } catch (Exception e) {
                                    navInfoBeans = null;
                                }
                            }
                            ShowkerShopBean.ListBean shop = new ShowkerShopBean.ListBean(
                                    item_bean.getXiukeid(), item_bean.getXiukeShopImage(),
                                    item_bean.get_name(), false, item_bean.getNewAPPNav(),
                                    navInfoBeans);
                            nearbyShops.add(shop);
                        }
                        if (size > 3) nearbyShops.add(new ShowkerShopBean.ListBean(3, true));
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    private void loadFavoriteShops() {
        ServiceFactory.getMainApi()
                .getFavoriteXiukeList(App.getInstance().getCurrentUserId(), "1", "10")
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<ShowkerShopBean>(this) {
                    @Override
                    protected void onDataReceived(ShowkerShopBean bean) {
                        if (favoriteShops.size() > 0) favoriteShops.clear();
                        int size = bean.getList().size();
                        if (bean.getList().size() <= 0) {
                            mllFavoriteContainer.setVisibility(View.VISIBLE);
                            mRecyclerView.getAdapter().notifyDataSetChanged();
                        } else {
                            mllFavoriteContainer.setVisibility(View.INVISIBLE);
                            for (int i = 0; i < (size > 3 ? 3 : size); i++) {
                                favoriteShops.add(bean.getList().get(i));
                            }
                            if (size > 3) {
                                favoriteShops.add(new ShowkerShopBean.ListBean(5, true));
                            }
                            mRecyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }

    private void pinShop(String xiuke_id) {
        ServiceFactory.getMainApi()
                .setXiukeTop(App.getInstance().getCurrentUserId(), xiuke_id)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(this) {
                    @Override
                    protected void onSuccess(Object result) {
                        handleResponse((ResponseModel<BaseBean>) result);
                    }

                    protected void handleResponse(ResponseModel<BaseBean> respBean) {
                        LogUtil.logDebug("钉住成功");
                    }
                });
    }

    private void unpinShop(String xiuke_id) {
        ServiceFactory.getMainApi()
                .cancelXiukeTop(App.getInstance().getCurrentUserId(), xiuke_id)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(this) {
                    @Override
                    protected void onSuccess(Object result) {
                        handleResponse((ResponseModel<BaseBean>) result);
                    }

                    protected void handleResponse(ResponseModel<BaseBean> respBean) {
                        LogUtil.logDebug("删除钉住");
                    }
                });
    }

    private void deleteShop(int xiuke_id) {
        ServiceFactory.getMainApi()
                .deleteXiuke(App.getInstance().getCurrentUserId(), xiuke_id + "")
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(this) {
                    @Override
                    protected void onSuccess(Object result) {
                        handleResponse((ResponseModel<BaseBean>) result);
                    }

                    protected void handleResponse(ResponseModel<BaseBean> respBean) {
                        LogUtil.logInfo("删除成功");
                    }
                });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initShopList() {
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new DragItemCallback());
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        final ShowkerPanelAdapter adapter = new ShowkerPanelAdapter(hotShops, nearbyShops, favoriteShops,
                recommendShops, itemTouchHelper);
        mRecyclerView.setAdapter(adapter);
        ((GridLayoutManager) mRecyclerView.getLayoutManager()).setSpanSizeLookup(
                new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                if (type == 0 || type == 2 || type == 4 || type == 6) return 4;
                return 1;
            }
        });

        mllSearch.setOnClickListener(v -> {
            EventBus.getDefault().post(new MultiHolder(1000));
            startActivity(new Intent(this, SearchHotGoodsActivity.class).putExtra("type", 2));
        });

        mBtnUp.setOnClickListener(v -> {
            EventBus.getDefault().post(new MultiHolder(1000));
            showShopPanel();
        });

        adapter.setOnItemDragCallback(new ShowkerPanelAdapter.OnItemDragCallback() {
            @Override
            public void onItemDragStateChanged(@NotNull RecyclerView.ViewHolder holder,
                                                boolean selected) {
                deleteZoneActive = selected;
                int code = holder.getItemViewType();
                if (code != 3 && code != 7) {
                    if (selected && mllDelete.getVisibility() == View.INVISIBLE) {
                        mllDelete.setVisibility(View.VISIBLE);
                        ObjectAnimator deleteShow = ObjectAnimator.ofFloat(
                                mllDelete, "translationY", mllDelete.getHeight(), 0);
                        ObjectAnimator hideUp = ObjectAnimator.ofFloat(
                                mBtnUp, "translationY", 0, -mllDelete.getHeight());
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(deleteShow, hideUp);
                        animatorSet.setDuration(200);
                        animatorSet.start();
                    } else {
                        ObjectAnimator deleteHide = ObjectAnimator.ofFloat(
                                mllDelete, "translationY", 0, mllDelete.getHeight());
                        deleteHide.addListener(new Animator.AnimatorListener() {
                            @Override public void onAnimationStart(Animator animator) {}
                            @Override public void onAnimationEnd(Animator animator) {
                                mllDelete.setVisibility(View.INVISIBLE);
                            }
                            @Override public void onAnimationCancel(Animator animator) {}
                            @Override public void onAnimationRepeat(Animator animator) {}
                        });
                        ObjectAnimator showUp = ObjectAnimator.ofFloat(
                                mBtnUp, "translationY", -mllDelete.getHeight(), 0);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(deleteHide, showUp);
                        animatorSet.setDuration(200);
                        animatorSet.start();
                    }
                }
            }

            @Override
            public void onItemDrawn(@NotNull RecyclerView.ViewHolder holder, boolean pin,
                                     float currentX, float dy) {
                deleteZoneActive = !pin;
                float absY = dy + mRecyclerView.getTop();
                int type = holder.getItemViewType();
                int pos = holder.getAdapterPosition();
                int itemHeight = holder.itemView.getHeight();
                if (absY > mllFavoriteContainer.getTop() - itemHeight) {
                    if (absY > mllDelete.getTop() - itemHeight) {
                        if (!pin) {
                            mImageDelete.setBackgroundResource(R.drawable.ic_trash_open);
                            mTextDeleteStatus.setText("松手即可删除");
                        } else {
                            if (type == 1) {
                                int actualPos = pos - 1;
                                if (actualPos < 0 || actualPos > hotShops.size()) return;
                                int xiukeId = hotShops.get(actualPos).getXiuKeId();
                                if (xiukeId < 0) {
                                    ToastUtils.showToast(App.getInstance(), "这个无法删除哦");
                                    return;
                                }
                                if (App.getInstance().getCurrentUserId() != null && xiukeId > 0
                                        && xiukeId == Integer.parseInt(App.getInstance().getCurrentUserId())) {
                                    ToastUtils.showToast(App.getInstance(), "这个无法删除哦");
                                    return;
                                }
                                holder.itemView.setVisibility(View.INVISIBLE);
                                deleteShop(xiukeId);
                                hotShops.remove(actualPos);
                                adapter.notifyItemRemoved(pos);
                                if (overflowShops.size() > 0) {
                                    hotShops.add(actualPos, overflowShops.remove(0));
                                    adapter.notifyItemInserted(pos);
                                }
                                if (hotShops.size() == 1 && hotShops.get(0).isMore) {
                                    hotShops.clear();
                                    adapter.notifyDataSetChanged();
                                }
                            } else if (type == 5) {
                                int actualPos = pos - hotShops.size() - recommendShops.size()
                                        - nearbyShops.size() - 4;
                                if (actualPos < 0 || actualPos > favoriteShops.size()) return;
                                int xiukeId = favoriteShops.get(actualPos).getXiuKeId();
                                if (xiukeId < 0) {
                                    ToastUtils.showToast(App.getInstance(), "这个无法删除哦");
                                    return;
                                }
                                holder.itemView.setVisibility(View.INVISIBLE);
                                unpinShop(xiukeId + "");
                                favoriteShops.remove(actualPos);
                                int footerPos = favoriteShops.size();
                                if (footerPos <= 0) {
                                    mllFavoriteContainer.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyItemRemoved(pos);
                                if (footerPos <= 7 && footerPos > 0) {
                                    boolean isMore = favoriteShops.get(footerPos - 1).isMore;
                                }
                                mRecyclerView.postDelayed(
                                        () -> adapter.notifyItemChanged(pos < 0 ? 0 : pos,
                                                adapter.getItemCount()), 200);
                            }
                        }
                    } else {
                        if (!pin) {
                            mImageDelete.setBackgroundResource(R.drawable.ic_trash);
                            mTextDeleteStatus.setText("拖动到此处删除");
                        } else {
                            ShowkerShopBean.ListBean shop = null;
                            if (type == 1) {
                                int actualPos = pos - 1;
                                if (actualPos >= 0 && actualPos < hotShops.size()) {
                                    shop = hotShops.get(actualPos);
                                }
                            } else if (type == 7) {
                                int actualPos = pos - hotShops.size() - 2;
                                if (actualPos >= 0 && actualPos < recommendShops.size()) {
                                    shop = recommendShops.get(actualPos);
                                }
                            } else {
                                int actualPos = pos - hotShops.size() - recommendShops.size() - 3;
                                if (actualPos >= 0 && actualPos < nearbyShops.size()) {
                                    shop = nearbyShops.get(actualPos);
                                }
                            }
                            if (shop != null && shop.getXiuKeId() < 0) {
                                ToastUtils.showToast(App.getInstance(), "这个无法钉住哦");
                                return;
                            }
                            if (shop != null && App.getInstance().getCurrentUserId() != null
                                    && shop.getXiuKeId() > 0
                                    && shop.getXiuKeId() == Integer.parseInt(App.getInstance().getCurrentUserId())) {
                                return;
                            }
                            if (!favoriteShops.contains(shop) && shop != null) {
                                boolean exists = false;
                                for (int i = 0; i < favoriteShops.size(); i++) {
                                    if (shop.getXiuKeId() == favoriteShops.get(i).getXiuKeId()) {
                                        exists = true;
                                        break;
                                    }
                                }
                                if (!exists) {
                                    mllFavoriteContainer.setVisibility(View.INVISIBLE);
                                    if (favoriteShops.size() > 0
                                            && favoriteShops.get(favoriteShops.size() - 1).isMore) {
                                        favoriteShops.add(favoriteShops.size() - 1, shop);
                                    } else {
                                        favoriteShops.add(shop);
                                    }
                                    mRecyclerView.postDelayed(adapter::notifyDataSetChanged, 250);
                                    pinShop(shop.getXiuKeId() + "");
                                }
                            }
                        }
                    }
                }
            }
        });

        adapter.setOnItemClickListener((position, shop) -> {
            showShopPanel();
            if (shop.isMore) {
                int code = adapter.getItemViewType(position);
                if (shop.type == 1 || code == 1) {
                    mRecyclerView.postDelayed(
                            () -> startActivity(new Intent(this, ShowerHotlistActivity.class)
                                    .putExtra("type", 2)), 200);
                } else if (shop.type == 3 || code == 3) {
                    // nothing
                } else if (shop.type == 5 || code == 5) {
                    mRecyclerView.postDelayed(
                            () -> startActivity(new Intent(this, ShowerDingzhulistActivity.class)), 200);
                } else if (shop.type == 7 || code == 7) {
                    mRecyclerView.postDelayed(
                            () -> startActivity(new Intent(this, ShowerHotlistActivity.class)), 200);
                }
                if (shop.NewAPPNav != 0) {
                    OnesOwnShopActivity.start2(App.getContext(), shop.getXiuKeId() + "",
                            shop.NewAPPNav, shop.NavInfo);
                    overridePendingTransition(R.anim.activity_shop_show, R.anim.pophidden_anim);
                    EventBus.getDefault().post(new MultiHolder(1000));
                } else {
                    EventBus.getDefault().post(new MultiHolder(1000));
                }
            } else {
                if (shop.NewAPPNav != 0) {
                    OnesOwnShopActivity.start2(App.getContext(), shop.getXiuKeId() + "",
                            shop.NewAPPNav, shop.NavInfo);
                    overridePendingTransition(R.anim.activity_shop_show, R.anim.pophidden_anim);
                    EventBus.getDefault().post(new MultiHolder(1000));
                } else {
                    EventBus.getDefault().post(new MultiHolder(1001, new ShowkerShopBean.ListBean(shop.getXiuKeId())));
                }
            }
        });
    }

    private void hideRecentlyViewed() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                mRecentlyViewed, "translationY",
                recentlyViewedBaseY + recentlyViewedHeight, mRecentlyViewed.getHeight());
        animator.setDuration(250);
        animator.start();
    }

    private void showShopPanel() {
        int height = mRecentlyViewed.getHeight();
        mRecentlyViewed.postDelayed(() -> animatePanelIn(height), 150);
    }

    private void animatePanelIn(int height) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mRecentlyViewed, "translationY", height, 0);
        animator.setDuration(500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {}
            @Override public void onAnimationEnd(Animator animation) {
                drawerOffset = 0;
            }
            @Override public void onAnimationCancel(Animator animation) {}
            @Override public void onAnimationRepeat(Animator animation) {}
        });
        animator.start();
    }
}
