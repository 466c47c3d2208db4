/*
 * Activity screen for the user's point balance, daily sign-in and related entry points. It shows
 * the balance, today's sign-in state with a horizontal sign-in calendar, a two-line notice
 * flipper, an auto-turning image banner, and a set of tiles that each open another screen.
 * initData wires every view and click handler first, then starts three independent requests:
 * notices plus banners, sign-in data, and upgrade info. Pull-to-refresh repeats the same three.
 * Two fields carry server state between callbacks: isSvip picks the page the upgrade tile opens,
 * and isTodaySigned decides whether a sign-in click sends the sign request.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.JsonObject;
import com.hll.android.utils.StringUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.ActivityYoudiandiscountBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.activity.WebViewActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.MeritActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPackActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPickQiandaoActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.WelfareMoneyActivity;
import com.obdenix.uubaoku.module.capitalaccount.view.CustomQiandaoSusDialog;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.merchant.activity.YouChangShareActivity;
import com.obdenix.uubaoku.module.newmain.adapter.SignCalendarAdapter;
import com.obdenix.uubaoku.module.newmain.model.QiandaoDangtianBean;
import com.obdenix.uubaoku.module.newmain.model.QiandaoTianshuBean;
import com.obdenix.uubaoku.module.newmain.model.UpgradeInfoBean;
import com.obdenix.uubaoku.module.newmain.view.CustomDialogJibu;
import com.obdenix.uubaoku.module.newmain.view.GlideRoundTransform;
import com.obdenix.uubaoku.module.newmain.view.ShadowDrawable;
import com.obdenix.uubaoku.module.order.activity.OnlineRetailersOrderActivity;
import com.obdenix.uubaoku.module.xiukeshop.model.BannerImageBean;
import com.obdenix.uubaoku.module.xiukeshop.model.XiukeShareBean;
import com.obdenix.uubaoku.module.xiukeshop.redirect.RedirectHandler;
import com.obdenix.uubaoku.navigation.AppUrls;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.GsonUtil;
import com.obdenix.uubaoku.util.SpUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * The data binding type fixes which generated views binding exposes. Members used here but not
 * declared in this class, such as binding, rxSubscriptions, showDialog and hideDialog, come from
 * BaseAppCompatActivity.
 */
public class YoudianDiscountActivity extends BaseAppCompatActivity<ActivityYoudiandiscountBinding> {

    /**
     * Both animations are loaded once in setupViews and handed to the notice flipper on every
     * notice response, so they stay null until setupViews has run.
     */
    private Animation inAnimation, outAnimation;
    /**
     * Page data for the banner, one URL per page, in the same order as the banner beans of the
     * latest load; it is cleared and refilled on each banner response rather than replaced.
     */
    private List<String> bannerUrls = new ArrayList<String>();
    /**
     * Only loadUpgradeInfo writes this, and only on a status-1 response; until then it stays 0, so
     * a tap on the upgrade tile opens the non-SVIP page.
     */
    private int isSvip = 0;  // 0：非Svip用户，其他：Svip用户
    /**
     * A new adapter is created on every successful sign-in load, so this always refers to the
     * adapter currently attached to recQiandao.
     */
    private SignCalendarAdapter signAdapter;
    /**
     * Owned by the activity and refilled in place; each new SignCalendarAdapter receives this same
     * list instance.
     */
    private List<QiandaoTianshuBean.SignLogBean> signLogs = new ArrayList<>();
    /**
     * Copy of the server's today-signed flag, read by onSignClick: 0 sends the sign request and
     * any other value only shows a toast. It starts at 0, so a tap before the sign-in data arrives
     * also sends the request.
     */
    private int isTodaySigned = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_youdiandiscount;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Asks for dark status bar icons and text, so they stay readable on this page's light
        // header.
        ActivityUtil.setStatusBarDarkFont(this, true);
        // setupViews must run before loadHomeData because the notice flipper uses inAnimation and
        // outAnimation, which are loaded there.
        setupViews();
        // The three loads are separate asynchronous requests and can finish in any order; each one
        // updates only its own part of the page.
        loadHomeData();
        loadSignData();
        loadUpgradeInfo();
    }

    @Override
    public void onResume() {
        // On each resume a logged-in user's cached integral is shown at once, for example after
        // returning from another screen; the server value from loadSignData replaces it when that
        // response arrives.
        super.onResume();
        if (App.getInstance().getCurrentUserId()!= null)
            binding.tetYoudianNum.setText(""+App.getInstance().user.integral);
    }

    private void setupViews() {
        // Only pull-down refresh is used; this page has no paging, so load-more is switched off.
        binding.refreshLayout.setEnableLoadMore(false);
        // A pull-to-refresh repeats the same three loads as initData, so every server-driven part
        // of the page is refreshed together.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh is finished when loadSignData completes or fails.
                loadHomeData();
                loadSignData();
                loadUpgradeInfo();
            }
        });
        // Sets up the shared title bar: the close area finishes this activity, and the right-hand
        // area shows a small "● ● ●" label whose tap loads the share info.
        binding.includeCapacityRob2.tvTitle.setText("优点抵现");
        binding.includeCapacityRob2.llClose.setOnClickListener(view -> YoudianDiscountActivity.this.finish());
        binding.includeCapacityRob2.llSet.setVisibility(View.VISIBLE);
        binding.includeCapacityRob2.tvConfirm.setText("● ● ●");
        binding.includeCapacityRob2.tvConfirm.setTextSize(6.0f);
        RxHelper.debounceClick(binding.includeCapacityRob2.llSet, new BackgroundTask() {
            @Override
            public void doInBackground() {
                loadShareInfo();
            }
        });

        //滚动文字的进出动画
        inAnimation = AnimationUtils.loadAnimation(this, R.anim.zimu_in);
        outAnimation = AnimationUtils.loadAnimation(this, R.anim.zimu_out);
        //个人消息
        RxHelper.debounceClick(binding.includeToutiaoHome.getRoot(), new BackgroundTask() {
            @Override
            public void doInBackground() {
                //跳转到消息中心
                Intent intent = new Intent(YoudianDiscountActivity.this, MessageCenterActivity.class);
                intent.putExtra("type", 0);
                LoginChecker.startIfLoggedIn(YoudianDiscountActivity.this, intent);
            }
        });

        // The sign-in calendar scrolls horizontally, and nested scrolling is turned off so the
        // RecyclerView does not join its parent's nested scroll handling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recQiandao.setLayoutManager(linearLayoutManager);
        binding.recQiandao.setNestedScrollingEnabled(false);

        ShadowDrawable.applyShadow(binding.layZzj, Color.parseColor("#ffffff"), 5,
                Color.parseColor("#66b2b2b2"), 10, 0, 0);


        //点击签到
        RxHelper.debounceClick(binding.imgQiandao, new BackgroundTask() {
            @Override
            public void doInBackground() {
                onSignClick();
            }
        });
        //点击优点数
        RxHelper.debounceClick(binding.tetYoudianNum, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The balance text opens MeritActivity without any extras.
                Intent intent = new Intent(YoudianDiscountActivity.this, MeritActivity.class);
                YoudianDiscountActivity.this.startActivity(intent);
            }
        });
        //说明
        RxHelper.debounceClick(binding.tetJyguize, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(YoudianDiscountActivity.this, WebView_NewActivity.class);
                intent.putExtra("title", "集优点规则说明");
                intent.putExtra("url", AppConfig.url_jydsm);
                YoudianDiscountActivity.this.startActivity(intent);
            }
        });
        // This tile and layFzxmf below both open YorFActivity with the same IorS=true extra.
        RxHelper.debounceClick(binding.layYqjyd, new BackgroundTask() {
            @Override
            public void doInBackground() {
                YoudianDiscountActivity.this.startActivity(new Intent(YoudianDiscountActivity.this, YorFActivity.class).putExtra("IorS", true));
            }
        });
        RxHelper.debounceClick(binding.layThjzf, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Hands control to Navigator.openMainActivity with an empty string argument; this
                // activity is not finished here.
                Navigator.openMainActivity("");
            }
        });
        RxHelper.debounceClick(binding.laySdjyd, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(YoudianDiscountActivity.this, OnlineRetailersOrderActivity.class);
                intent.putExtra("order", 5);
                YoudianDiscountActivity.this.startActivity(intent);
            }
        });
        // 赚真金
        RxHelper.debounceClick(binding.tetZzjguize, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The intent is built with the application context but started through this
                // activity, so it starts as a normal activity launch.
                Intent intent = new Intent(App.getContext(), WebView_NewActivity.class);
                intent.putExtra("title", "赚真金规则说明");
                intent.putExtra("url", AppConfig.url_zzjsm);
                YoudianDiscountActivity.this.startActivity(intent);
            }
        });
        //福利
        RxHelper.debounceClick(binding.layFlzsy, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent =new Intent(YoudianDiscountActivity.this, WelfareMoneyActivity.class);
                YoudianDiscountActivity.this.startActivity(intent);
            }
        });
        RxHelper.debounceClick(binding.layFzxmf, new BackgroundTask() {
            @Override
            public void doInBackground() {
                YoudianDiscountActivity.this.startActivity(new Intent(YoudianDiscountActivity.this, YorFActivity.class).putExtra("IorS", true));
            }
        });
        //升级大V
        RxHelper.debounceClick(binding.layTjdvf, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent Intent;
                // The page is chosen from the last known isSvip: 0 opens the upgrade page under
                // AppUrls.mainUrl, and any other value opens the AppConfig.url_bedav page with a
                // different title.
                if (isSvip == 0){
                    Intent = new Intent(YoudianDiscountActivity.this, WebView_NewActivity.class);
                    Intent.putExtra("title", "升级大V蜂");
                    Intent.putExtra("url", AppUrls.mainUrl+"/Svip/Index");
                }else {
                    Intent = new Intent(App.getContext(), WebView_NewActivity.class);
                    Intent.putExtra("title", "我是大V蜂");
                    Intent.putExtra("url", AppConfig.url_bedav);
                }
                YoudianDiscountActivity.this.startActivity(Intent);
            }
        });
        RxHelper.debounceClick(binding.layYcfx, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent Intent = new Intent(YoudianDiscountActivity.this, YouChangShareActivity.class);
                YoudianDiscountActivity.this.startActivity(Intent);
            }
        });
        //集步
        RxHelper.debounceClick(binding.layJb, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The jibu_key preference defaults to true, so the first tap shows the intro
                // dialog. After the user confirms it is stored as false, and later taps open
                // SheepPKActivity directly. Cancelling leaves it true, so the dialog appears again
                // next time.
                if (!SpUtil.getBooleanDefaultTrue(YoudianDiscountActivity.this,"jibu_key")){
                    Intent intent = new Intent(YoudianDiscountActivity.this, SheepPKActivity.class);
                    YoudianDiscountActivity.this.startActivity(intent);
                }else {
                    new CustomDialogJibu(YoudianDiscountActivity.this, R.style.dialog,R.drawable.img_jibu_dialog,1, new CustomDialogJibu.JibuListener() {
                        @Override
                        public void onResult(Dialog dialyg, boolean confirm) {
                            // Only a confirm writes the flag and starts the screen; both branches
                            // cancel the dialog.
                            if (confirm) {
                                SpUtil.putBoolean2(YoudianDiscountActivity.this,"jibu_key",false);
                                Intent intent = new Intent(YoudianDiscountActivity.this, SheepPKActivity.class);
                                YoudianDiscountActivity.this.startActivity(intent);
                                dialyg.cancel();
                            } else {
                                dialyg.cancel();
                            }
                        }
                    }).show();
                }
            }
        });
        //红包
        RxHelper.debounceClick(binding.layYdhb, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent Intent = new Intent(YoudianDiscountActivity.this, RedPackActivity.class);
                YoudianDiscountActivity.this.startActivity(Intent);
            }
        });
        //红包签到
        RxHelper.debounceClick(binding.layQdlxj, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent Intent = new Intent(YoudianDiscountActivity.this, RedPickQiandaoActivity.class);
                YoudianDiscountActivity.this.startActivity(Intent);
            }
        });
        //我要抽奖
        RxHelper.debounceClick(binding.layCj, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // This entry uses WebViewActivity, not WebView_NewActivity, and also passes an
                // EXTRA_ACTION value of 0 next to the URL and title.
                Intent intent = new Intent(YoudianDiscountActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://choujiang.example/");
                intent.putExtra("EXTRA_ACTION", 0);
                intent.putExtra("title","我要抽奖");
                YoudianDiscountActivity.this.startActivity(intent);
            }
        });
        //免费换享
        RxHelper.debounceClick(binding.layMfhx, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(YoudianDiscountActivity.this, WebView_NewActivity.class);
                intent.putExtra("title","免费换享");
                intent.putExtra("url", AppConfig.url_mfhx);
                YoudianDiscountActivity.this.startActivity(intent);
            }
        });

    }
    /**
     * 获取用户升级信息
     */
    private void loadUpgradeInfo(){
        // The request is added to rxSubscriptions, and a failure keeps isSvip at its
        // last value.
        rxSubscriptions.add(ServiceFactory.getMainApi().getUpgradeInfo(App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<UpgradeInfoBean>>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                // A failed request shows a generic network-error toast.
                ToastUtils.showToast(App.getContext(), "网络加载出错了!");
            }

            @Override
            public void onNext(ResponseModel<UpgradeInfoBean> responseModel) {
                // Status 1 marks success throughout this activity; any other status shows the
                // server message followed by "!".
                if (responseModel.getCodeStatus() == 1) {
                    isSvip = responseModel.data.getIsSVIP();
                } else {
                    ToastUtils.showToast(App.getContext(), responseModel.getMessage() + "!");
                }
            }
        }));
    }
    /**
     * 加载签到天数
     */
    private void loadSignData() {
        // The progress dialog opens before the request and is closed in onCompleted or onError.
        this.showDialog();
        Observable<ResponseModel<QiandaoTianshuBean>> observable = ServiceFactory.getOrderApi().getQiandaoTianshuData(App.getInstance().getCurrentUserId());
        if (observable == null) {
            return;
        }
        // Work runs on the io scheduler and callbacks run on the Android main thread, so the
        // callbacks can update views directly.
        rxSubscriptions.add(observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<QiandaoTianshuBean>>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted runs after onNext for both success and non-success statuses,
                        // so the dialog and the pull-to-refresh end in either case.
                        hideDialog();
                        binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the stack trace is only printed; the balance, sign-in view and
                        // calendar keep their previous content.
                        hideDialog();
                        binding.refreshLayout.finishRefresh();
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }
                    @Override
                    public void onNext(ResponseModel<QiandaoTianshuBean> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {

                            // The server balance replaces whatever onResume showed from the cached
                            // user.
                            binding.tetYoudianNum.setText(""+responseModel.data.getUserYouDian());
                            // Clearing before addAll replaces the whole sign log, so repeated
                            // loads do not pile up duplicate days.
                            signLogs.clear();
                            signLogs.addAll(responseModel.data.getSignLog());
                            // Stored before the view update so a later sign-in tap is checked
                            // against this response.
                            isTodaySigned = responseModel.data.getIsTodaySign();
                            updateSignView(responseModel.data);

                            //设置签到列表
                            signAdapter = new SignCalendarAdapter(YoudianDiscountActivity.this, signLogs);
                            // The new adapter is attached on each load; the extra
                            // notifyDataSetChanged asks it to rebind the list once more.
                            binding.recQiandao.setAdapter(signAdapter);
                            signAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }

                    }
                }));
    }
    /**
     * 显示当天 签到相关的界面
     */
    private void updateSignView(QiandaoTianshuBean data){
        // Only the value 1 selects the signed image and text; every other value shows the
        // not-signed state.
        if (data.getIsTodaySign() == 1){
            binding.imgQiandao.setImageResource(R.drawable.img_qian_yes);
            binding.tetQianYorn.setText("您今天已经签到啦");
        }else {
            binding.imgQiandao.setImageResource(R.drawable.img_qian_no);
            binding.tetQianYorn.setText("今天还没有签到，马上去签到");
        }
    }
    /**
     * 签到点击事件
     */
    private void onSignClick() {
        // For example, isTodaySigned = 0 sends doSign, while 1 only shows the already-signed toast
        // and sends nothing.
        if (isTodaySigned == 0){
            this.doSign();
        }else {
            ToastUtils.showToast(App.getContext(), "小主，今天您已经签过到了哦！");
        }
    }

    /**
     * 当天签到
     */
    private void doSign() {
        // The request goes through RxTransformers.ioMainTransformer, and only onSuccess is
        // overridden here; the subscription is kept in rxSubscriptions.
        rxSubscriptions.add(ServiceFactory.getOrderApi().setQiandaoDangti(App.getInstance().getCurrentUserId())
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<QiandaoDangtianBean>>(App.getContext()) {

                    @Override
                    protected void onSuccess(ResponseModel<QiandaoDangtianBean> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            // The dialog receives the continuous-day count turned into a String,
                            // the points earned today and the points offered for the next day, all
                            // from the response.
                            new CustomQiandaoSusDialog(YoudianDiscountActivity.this, R.style.dialog,
                                    responseModel.data.getContinueDay()+"",responseModel.data.getSignYouDian(),responseModel.data.getNextDayYouDian(),
                                    new CustomQiandaoSusDialog.QiandaoResultListener() {
                                        @Override
                                        public void onQiandaoResult(Dialog dialyg, boolean confirm) {
                                            // Both branches cancel the dialog, so the user's
                                            // choice has no other effect.
                                            if (confirm) {
                                                dialyg.cancel();
                                            } else {
                                                dialyg.cancel();
                                            }
                                        }
                                    }).show();
                            // Reloading from the server updates isTodaySigned, the sign image, the
                            // calendar and the balance to reflect the new sign-in; GetUserPayInfo
                            // then runs as a separate call.
                            loadSignData();
                            GetUserPayInfo();
                        }else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }
                    }
                }));
    }

    /**
     * 获取分享信息
     */
    private void loadShareInfo() {
        // The request is subscribed directly and is not added to rxSubscriptions.
        ServiceFactory.getCartApi().getXiukeShareUrl(App.getInstance().getCurrentUserId(), "")
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<XiukeShareBean>>(App.getContext()) {
                    @Override
                    protected void onSuccess(ResponseModel<XiukeShareBean> listResponseModel) {
                        // On status 1, eight values go to sharePupShow: the title, content, image
                        // and URL from the response, the fixed strings "0" and "t0", then the shop
                        // logo and shop name.
                        if(listResponseModel.getCodeStatus()==1){ //请求成功

                            sharePupShow(listResponseModel.data.getShareTitle(),listResponseModel.data.getShareContent(),listResponseModel.data.getShareImage(),
                                    listResponseModel.data.getShareUrl(),"0","t0",listResponseModel.data.getShopLogo(),listResponseModel.data.getShopName()
                            );
                        }else {
                            ToastUtils.showToast(App.getContext(),listResponseModel.getMessage());
                        }

                    }
                });
    }

    /**
     * 获取滚动文字和轮播广告的图片
     */
    private void loadHomeData() {
        // concat subscribes to the headlines request first and to the banner request only after
        // headlines completes, so onNext sees the notice response before the banner response. If
        // headlines fails, the banner request is never made. The timestamp argument differs on
        // every call, and a user with no id sends an empty string for banners.
        rxSubscriptions.add(Observable
                        .concat(ServiceFactory.getCartApi().getHeadlines(System.currentTimeMillis() + ""),
                                ServiceFactory.getCartApi().getBannerImages(TextUtils.isEmpty(App.getInstance().getCurrentUserId()) ? "" : App.getInstance().getCurrentUserId()))
                        .compose(RxTransformers.ioMainTransformer())
                .subscribe(new Subscriber<ResponseModel<?>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // An error is only logged; the notices and banner keep what they showed
                    // before.
                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public void onNext(ResponseModel<?> responseModel) {
                        // The same status check applies to both responses, so a failed headlines
                        // status shows its message toast and the banner response is still handled
                        // afterwards.
                        if (responseModel.getCodeStatus() == 1) {
                            // Only ArrayList payloads are handled; a response with any other data
                            // type is ignored silently.
                            if (responseModel.data instanceof ArrayList) { //如果取到的是一个list数据
                                if (responseModel.data != null) {

                                // Each notice entry is either plain text or a JSON string. For
                                // example, {"first":{"value":"新品上架"}} shows 新品上架. Text that does
                                // not parse is shown as it is. JSON without a "first" member is
                                // shown raw. A "first" without a usable "value" falls back to the
                                // default notice. The notices come first, so an empty list is
                                // taken for them only while the flipper has not started; after
                                // that it is an empty banner list and changes nothing.
                                if (((ArrayList<Object>) responseModel.data).isEmpty() ? !binding.includeToutiaoHome.viewFlipper.isFlipping() : ((ArrayList<Object>) responseModel.data).get(0) instanceof String) {/*滚动文字*/
                                    // The payload is copied into a fresh local list before being
                                    // read.
                                    List<String> lists = new ArrayList<>();
                                    lists.clear();
                                    lists.addAll((ArrayList<String>) responseModel.data);
                                    if(lists == null||lists.size()==0){
                                        // An empty notice list fills both flipper lines with the
                                        // default notice text.
                                        binding.includeToutiaoHome.tetShouyeGuangbo1.setText("平台将全面升级,敬请关注");
                                        binding.includeToutiaoHome.tetShouyeGuangbo2.setText("平台将全面升级,敬请关注");
                                    }else{
                                        JsonObject jsonObject = null;
                                        // An empty first entry shows the default text rather than
                                        // trying to parse it.
                                        if (TextUtils.isEmpty(lists.get(0))) {
                                            binding.includeToutiaoHome.tetShouyeGuangbo1.setText("平台将全面升级,敬请关注");
                                        }else {
                                            // A parse failure is caught and the entry is shown as
                                            // raw text, so malformed JSON never stops the rest of
                                            // the notice setup.
                                            try {
                                                jsonObject = GsonUtil.fromJson(lists.get(0), JsonObject.class);
                                            } catch (Exception ex) {
                                                binding.includeToutiaoHome.tetShouyeGuangbo1.setText(lists.get(0));
                                                jsonObject = null;
                                            }
                                            if(jsonObject!=null) {
                                                if (jsonObject.has("first") && jsonObject.get("first") != null) {
                                                    JsonObject jsonObjectValue = (JsonObject) GsonUtil.fromJson(jsonObject.get("first"), JsonObject.class);
                                                    if (jsonObjectValue.has("value") && jsonObjectValue.get("value") != null) {
                                                        binding.includeToutiaoHome.tetShouyeGuangbo1.setText(jsonObjectValue.get("value").getAsString());
                                                    } else {
                                                        binding.includeToutiaoHome.tetShouyeGuangbo1.setText("平台将全面升级,敬请关注");
                                                    }
                                                } else {
                                                    binding.includeToutiaoHome.tetShouyeGuangbo1.setText(lists.get(0));
                                                }
                                            }else {
                                                binding.includeToutiaoHome.tetShouyeGuangbo1.setText(lists.get(0));
                                            }
                                        }
                                        // Line two is set to the default first and overwritten
                                        // only when a second entry exists; for example, a
                                        // one-entry list shows that entry on line one and the
                                        // default on line two.
                                        binding.includeToutiaoHome.tetShouyeGuangbo2.setText("平台将全面升级,敬请关注");
                                        if (lists.size() > 1) {
                                            if (TextUtils.isEmpty(lists.get(1))) {
                                                binding.includeToutiaoHome.tetShouyeGuangbo2.setText("平台将全面升级,敬请关注");
                                            }else {
                                                try {
                                                    jsonObject = GsonUtil.fromJson(lists.get(1), JsonObject.class);
                                                } catch (Exception ex) {
                                                    binding.includeToutiaoHome.tetShouyeGuangbo2.setText(lists.get(1));
                                                    jsonObject = null;
                                                }
                                                if(jsonObject!=null) {
                                                    if (jsonObject.has("first") && jsonObject.get("first") != null) {
                                                        JsonObject jsonObjectValue = (JsonObject) GsonUtil.fromJson(jsonObject.get("first"), JsonObject.class);
                                                        if (jsonObjectValue.has("value") && jsonObjectValue.get("value") != null) {
                                                            binding.includeToutiaoHome.tetShouyeGuangbo2.setText(jsonObjectValue.get("value").getAsString());
                                                        } else {
                                                            binding.includeToutiaoHome.tetShouyeGuangbo2.setText("平台将全面升级,敬请关注");
                                                        }
                                                    } else {
                                                        binding.includeToutiaoHome.tetShouyeGuangbo2.setText(lists.get(1));
                                                    }
                                                }else {
                                                    binding.includeToutiaoHome.tetShouyeGuangbo2.setText(lists.get(1));
                                                }
                                            }
                                        }
                                    }

                                    // The flipper rotates between the two notice lines every 2500
                                    // ms, using the animations loaded in setupViews.
                                    binding.includeToutiaoHome.viewFlipper.setInAnimation(inAnimation);
                                    binding.includeToutiaoHome.viewFlipper.setOutAnimation(outAnimation);
                                    binding.includeToutiaoHome.viewFlipper.startFlipping();
                                    binding.includeToutiaoHome.viewFlipper.setFlipInterval(2500);

                                } else if (!((ArrayList<Object>) responseModel.data).isEmpty() && ((ArrayList<Object>) responseModel.data).get(0) instanceof BannerImageBean) {/*广告区*/
                                    // A copy of this load's banners, captured by this load's click
                                    // listener, so click positions match the pages built from the
                                    // same response.
                                    List<BannerImageBean> bannerImageBeanList = new ArrayList<>();
                                    bannerImageBeanList.clear();
                                    bannerImageBeanList.addAll((ArrayList<BannerImageBean>) responseModel.data);
                                    // bannerUrls is rebuilt in the same order as
                                    // bannerImageBeanList, so page i shows the image of bean i,
                                    // and the click handler looks up the link of bean i.
                                    bannerUrls.clear();
                                    for (int i = 0; i < bannerImageBeanList.size(); i++) {
                                        bannerUrls.add(bannerImageBeanList.get(i).getImageUrl());
                                    }

                                    // Every banner response resets the pages: each page gets a new
                                    // BannerHolder, looping is on, the indicator is centred, and
                                    // automatic turning runs every 3000 ms.
                                    binding.convenientBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                                        @Override
                                        public Object createHolder() {
                                            return new BannerHolder();
                                        }
                                    }, bannerUrls).setCanLoop(true)
                                    //设置指示器的图片和方向
                                            .setPageIndicator(new int[]{R.drawable.img_dian_servebusiness_normal, R.drawable.img_dian_servebusiness_unnormal})
                                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                    //自动翻页间隔
                                            .startTurning(3000L);

                                    // Registered again on each banner load, so the listener always
                                    // reads the latest bannerImageBeanList.
                                    binding.convenientBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int positiion) {
                                            // A null bean or a null link makes the tap do nothing.
                                            if (bannerImageBeanList.get(positiion) == null || bannerImageBeanList.get(positiion).getLinkUrl() == null) {
                                                return;
                                            }
                                            String linkUrl = bannerImageBeanList.get(positiion).getLinkUrl();
                                            // RedirectHandler receives a lowercased copy of the
                                            // link and, as the last argument, the link with its
                                            // original case.
                                            String lowerUrl = linkUrl.toLowerCase();
                                            RedirectHandler.handleRedirect(YoudianDiscountActivity.this, lowerUrl, "", linkUrl);
                                        }
                                    });

                                }
                                }
                            }
                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage() + "!");
                        }
                    }
                }
        ));
    }

    /**
     * ConvenientBanner holder for one page. createView builds the ImageView first, and UpdateUI
     * later loads that page's URL into it.
     */
    public class BannerHolder implements com.bigkoo.convenientbanner.holder.Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // The ImageView is kept in the holder so later UpdateUI calls on this holder draw into
            // the same view.
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Each page's data is the image URL string taken from bannerUrls.
            String url = (String) data;
            loadImage(context, position, url);
        }

        public void loadImage(Context context, int position, String url) {
            // An empty URL, or a call before createView has built the view, loads nothing and
            // leaves the page as it is.
            if (StringUtils.isEmpty(url) || imageView == null) {
                return;
            }
            // Glide loads the image with the application context, applies CenterCrop and then
            // GlideRoundTransform with argument 3, shows img_zanwei_tc while loading and
            // img_goodszanwei_z if loading fails.
            Glide.with(App.getContext())
                    .load(url)
                    .bitmapTransform(new BitmapTransformation[]{new CenterCrop(App.getContext()), new GlideRoundTransform(App.getContext(), 3)})
                    .placeholder(R.drawable.img_zanwei_tc)
                    .error(R.drawable.img_goodszanwei_z).into(imageView);
        }
    }

}
