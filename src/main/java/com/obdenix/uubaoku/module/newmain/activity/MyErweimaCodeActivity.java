/*
 * Shows the signed-in user's QR code card (avatar, name, region and QR image), lets the user share
 * a snapshot of that card, and hosts a daily sign-in panel plus shortcut tiles to reward pages.
 * initData fills the card from App.user, wires the share panel, then calls setupMenuClicks,
 * loadSignInfo and loadUpgradeInfo in that order. Sharing runs captureQrCodeView, which renders
 * rel_code into a saved bitmap, then shareImage, which compresses that file with Luban and hands
 * the result to ShareUtils under a channel index. The sign-in state fields (isTodaySign and
 * signLogList) are filled by loadSignInfo and read by onSignClicked, and a successful sign-in
 * reloads them. The isSvip field, filled by loadUpgradeInfo, picks which page the tjdvf tile
 * opens.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.MoneyTreeService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebViewActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.MeritActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPackActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPickQiandaoActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.WelfareMoneyActivity;
import com.obdenix.uubaoku.module.capitalaccount.view.CustomQiandaoSusDialog;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.merchant.activity.YouChangShareActivity;
import com.obdenix.uubaoku.module.newmain.adapter.SignCalendarAdapter;
import com.obdenix.uubaoku.module.newmain.model.QiandaoDangtianBean;
import com.obdenix.uubaoku.module.newmain.model.QiandaoTianshuBean;
import com.obdenix.uubaoku.module.newmain.model.UpgradeInfoBean;
import com.obdenix.uubaoku.module.newmain.view.CustomDialogJibu;
import com.obdenix.uubaoku.module.newmain.view.GlideCircleTransform;
import com.obdenix.uubaoku.module.newmain.view.ShadowDrawable;
import com.obdenix.uubaoku.module.order.activity.OnlineRetailersOrderActivity;
import com.obdenix.uubaoku.navigation.AppUrls;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ImageUtil;
import com.obdenix.uubaoku.util.QrCodeUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.SpUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The layout comes from getLayoutId, and the bound views are ready by the time initData runs,
 * because every view field is used there without further lookup.
 */
public class MyErweimaCodeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.ll_close)
    LinearLayout ll_close;//关闭
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;//代表分享
    @BindView(R.id.ll_set)
    LinearLayout ll_set;//点击分享
    @BindView(R.id.zxing_iamg)//二维码
    ImageView zxing_iamg;
    @BindView(R.id.aitivity_zxing_face)//头像
    ImageView aitivity_zxing_face;
    @BindView(R.id.aitivity_zxing_name)//昵称
    TextView aitivity_zxing_name;
    @BindView(R.id.aitivity_zxing_city)//坐标
    TextView aitivity_zxing_city;
    @BindView(R.id.rel_code)
    RelativeLayout rel_code;//截图

    @BindView(R.id.img_qiandao)
    ImageView img_qiandao;//签到图片
    @BindView(R.id.rec_qiandao)
    RecyclerView rec_qiandao;//签到天数
    @BindView(R.id.tet_youdian_num)
    TextView tet_youdian_num;
    @BindView(R.id.tet_jyguize)
    TextView tet_jyguize;

    @BindView(R.id.lay_zzj)
    LinearLayout layZzj;//赚真金点view
    LinearLayout layJyd;
    @BindView(R.id.tet_zzjguize)
    TextView tet_zzjguize;//赚真金点规则
    @BindView(R.id.lay_yqjyd)
    LinearLayout layYqjyd;//邀请集优点
    @BindView(R.id.lay_thjzf)
    LinearLayout layThjzf;//推好友赚福分
    @BindView(R.id.lay_sdjyd)
    LinearLayout laySdjyd;//上单集优点
    @BindView(R.id.lay_flzsy)
    LinearLayout layFlzsy;//福利周闪优
    @BindView(R.id.lay_fzxmf)
    LinearLayout layFzxmf;//赋值下买福
    @BindView(R.id.lay_tjdvf)
    LinearLayout layTjdvf;//推荐大V福
    @BindView(R.id.lay_ycfx)
    LinearLayout layYcfx;//有畅分享
    @BindView(R.id.lay_jb)
    LinearLayout lay_jb;//集补

    @BindView(R.id.lay_ydhb)
    LinearLayout lay_ydhb;//幺店红包
    @BindView(R.id.lay_qdlxj)
    LinearLayout lay_qdlxj;//签到领现金
    @BindView(R.id.lay_cj)
    LinearLayout lay_cj;//我要抽奖
    @BindView(R.id.lay_mfhx)
    LinearLayout lay_mfhx;//免费换享

    @BindView(R.id.lay_share)
    LinearLayout lay_share;//分享
    @BindView(R.id.tet_top_dismiss)
    TextView tet_top_dismiss;//取消分享
    @BindView(R.id.tet_weixin_share)
    TextView tet_weixin_share;//微信分享
    @BindView(R.id.tet_pengyouquan_share)
    TextView tet_pengyouquan_share;//朋友圈分享
    @BindView(R.id.tet_qq_share)
    TextView tet_qq_share;//qq分享
    @BindView(R.id.tet_apphaoyou_share)
    TextView tet_apphaoyou_share;//app好友分享

    @BindView(R.id.tet_qian_yorn)
    TextView tet_qian_yorn;

    /**
     * Stays 0 until loadUpgradeInfo gets a successful response, so a tap on the tjdvf tile before
     * then opens the upgrade page.
     */
    private int isSvip = 0;
    private UuApiService upgradeService = ServiceFactory.getMainApi();
    /**
     * Holds the path of the latest card snapshot and is overwritten on every share tap, so each
     * share uses an image taken at that moment.
     */
    private String compressedPath;
    private int continueDay = 0;
    private SignCalendarAdapter qiandaoAdapter;
    /**
     * One list instance is kept for the whole screen: loadSignInfo clears and refills it, and each
     * new SignCalendarAdapter is given this same list.
     */
    private List<QiandaoTianshuBean.SignLogBean> signLogList = new ArrayList<>();
    private final MoneyTreeService qiandaoService = ServiceFactory.getOrderApi();
    /**
     * The value 1 means signed today. It starts at 0, so a tap on the sign image before
     * loadSignInfo answers sends a sign-in request.
     */
    private int isTodaySign = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myerweimacode;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Switches the status bar to dark text for this screen; onDestroy undoes it with
        // ActivityUtil.resetStatusBar.
        ActivityUtil.setStatusBarDarkFont(this, true);
        tv_title.setText("我的二维码");
        ll_close.setOnClickListener(view -> this.finish());
        ll_set.setVisibility(View.VISIBLE);
        // Three small dots turn the right-hand title-bar button into a "more" button, and tapping
        // ll_set opens the share panel.
        tv_confirm.setText("● ● ●");
        tv_confirm.setTextSize(6);

        // lay_share is the share panel. It becomes visible on ll_set and is hidden by the cancel
        // text or after any share channel is chosen.
        tet_top_dismiss.setOnClickListener(view -> lay_share.setVisibility(View.GONE));
        ll_set.setOnClickListener(view -> lay_share.setVisibility(View.VISIBLE));

        // The placeholder region text is shown when there is no current user id or no province.
        // Otherwise province, city and county are joined with single spaces.
        if (App.getInstance().getCurrentUserId() == null) {
            aitivity_zxing_city.setText("暂未设置");
        } else {
            if (App.user.ProvinceName == null) {
                aitivity_zxing_city.setText("暂未设置");
            } else aitivity_zxing_city.setText(App.user.ProvinceName + " " + App.user.CityName + " " + App.user.CountyName);
        }
        aitivity_zxing_name.setText(App.getInstance().getUserName());
        // The avatar is loaded as a circle through GlideCircleTransform, and a failed load falls
        // back to the placeholder drawable.
        Glide.with(this)
                .load(App.getInstance().getFaceImg())
                .bitmapTransform(new GlideCircleTransform(this))
                .error(R.drawable.img_goodszanwei_z)
                .into(aitivity_zxing_face);
        // The QR bitmap is drawn only when the user has a QR URL; without one the ImageView keeps
        // whatever the layout gives it.
        if (App.user.QrcodeUrl != null) {
            showQrCode(App.user.QrcodeUrl);
        }
        // Every share button captures the card again before sharing, so the image matches what is
        // on screen. The numbers passed to shareImage (0 here, 3 and 2 below) are indexes into
        // ShareChannels.shareSdkNames.
        RxHelper.debounceClick(tet_weixin_share, new BackgroundTask() {
            @Override
            public void doInBackground() {
                compressedPath = captureQrCodeView();
                shareImage(0, compressedPath);
                lay_share.setVisibility(View.GONE);
            }
        });

        RxHelper.debounceClick(tet_pengyouquan_share, new BackgroundTask() {
            @Override
            public void doInBackground() {
                compressedPath = captureQrCodeView();
                shareImage(3, compressedPath);
                lay_share.setVisibility(View.GONE);
            }
        });
        RxHelper.debounceClick(tet_qq_share, new BackgroundTask() {
            @Override
            public void doInBackground() {
                compressedPath = captureQrCodeView();
                shareImage(2, compressedPath);
                lay_share.setVisibility(View.GONE);
            }
        });
        // setupMenuClicks must run before loadSignInfo, because it gives rec_qiandao its layout
        // manager and loadSignInfo later attaches the adapter. The two loads are asynchronous and
        // their results may arrive in either order.
        setupMenuClicks();
        loadSignInfo();
        loadUpgradeInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The points label is refreshed from App.user.integral each time the screen comes back,
        // for example after returning from MeritActivity. A later sign-info response overwrites it
        // with the server's getUserYouDian value.
        if (App.getInstance().getCurrentUserId() != null) {
            tet_youdian_num.setText(App.user.integral + "");
        }
    }

    private void setupMenuClicks() {
        // The sign-in calendar scrolls horizontally. Nested scrolling is off so the list does not
        // take part in the scrolling of an enclosing scrolling parent.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rec_qiandao.setLayoutManager(linearLayoutManager);
        rec_qiandao.setNestedScrollingEnabled(false);
        //赚真金点
        ShadowDrawable.applyShadow(layZzj, Color.parseColor("#ffffff"), 5, Color.parseColor("#66b2b2b2"), 10,
                0, 0);

        // Shows the cached points at once; loadSignInfo replaces the value when its response
        // arrives.
        if (App.getInstance().getCurrentUserId() != null) {
            tet_youdian_num.setText(App.user.integral + "");
        }

        // The sign image does not call the server directly: onSignClicked decides from isTodaySign
        // whether to send a request or only show a toast.
        RxHelper.debounceClick(img_qiandao, new BackgroundTask() {
            @Override
            public void doInBackground() {
                onSignClicked();
            }
        });

        // Tapping the points number opens MeritActivity.
        RxHelper.debounceClick(tet_youdian_num, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(MyErweimaCodeActivity.this, MeritActivity.class);
                startActivity(intent);
            }
        });

        RxHelper.debounceClick(tet_jyguize, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(App.getContext(), WebView_NewActivity.class);
                intent.putExtra("title", "集优点规则说明");
                intent.putExtra("url", AppConfig.url_jydsm);
                startActivity(intent);
            }
        });

        RxHelper.debounceClick(layYqjyd, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // This tile and layFzxmf below open the same screen with the same IorS extra set
                // to true.
                Intent intent = new Intent(MyErweimaCodeActivity.this, YorFActivity.class);
                intent.putExtra("IorS", true);
                startActivity(intent);
            }
        });
        RxHelper.debounceClick(layThjzf, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Navigator.openMainActivity("");
            }
        });
        RxHelper.debounceClick(laySdjyd, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(MyErweimaCodeActivity.this, OnlineRetailersOrderActivity.class);
                // The extra "order" with value 5 is how OnlineRetailersOrderActivity is told which
                // order view to open.
                intent.putExtra("order", 5);
                startActivity(intent);
            }
        });
        RxHelper.debounceClick(tet_zzjguize, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(App.getContext(), WebView_NewActivity.class);
                intent.putExtra("title", "赚真金规则说明");
                intent.putExtra("url", AppConfig.url_zzjsm);
                startActivity(intent);
            }
        });

        RxHelper.debounceClick(layFlzsy, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(MyErweimaCodeActivity.this, WelfareMoneyActivity.class);
                startActivity(intent);
            }
        });
        RxHelper.debounceClick(layFzxmf, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent1 = new Intent(MyErweimaCodeActivity.this, YorFActivity.class);
                intent1.putExtra("IorS", true);
                startActivity(intent1);
            }
        });
        RxHelper.debounceClick(layTjdvf, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent;
                // isSvip 0 opens the upgrade page built from AppUrls.mainUrl plus "/Svip/Index".
                // Any other value opens AppConfig.url_bedav under a different title.
                if (isSvip == 0) {
                    intent = new Intent(MyErweimaCodeActivity.this, WebView_NewActivity.class);
                    intent.putExtra("title", "升级大V蜂");
                    intent.putExtra("url", AppUrls.mainUrl + "/Svip/Index");
                } else {
                    intent = new Intent(App.getContext(), WebView_NewActivity.class);
                    intent.putExtra("title", "我是大V蜂");
                    intent.putExtra("url", AppConfig.url_bedav);
                }
                startActivity(intent);
            }
        });
        RxHelper.debounceClick(layYcfx, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(MyErweimaCodeActivity.this, YouChangShareActivity.class);
                startActivity(intent);
            }
        });
        RxHelper.debounceClick(lay_jb, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // "jibu_key" reads as true until it is stored, so the first tap shows the intro
                // dialog. Confirming stores false and opens SheepPKActivity, and later taps skip
                // the dialog. Cancelling leaves the flag true, so the dialog appears again next
                // time.
                if (!SpUtil.getBooleanDefaultTrue(MyErweimaCodeActivity.this, "jibu_key")) {
                    Intent intent = new Intent(MyErweimaCodeActivity.this, SheepPKActivity.class);
                    startActivity(intent);
                } else {
                    new CustomDialogJibu(MyErweimaCodeActivity.this, R.style.dialog, R.drawable.img_jibu_dialog, 1, new CustomDialogJibu.JibuListener() {
                        @Override
                        public void onResult(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                SpUtil.putBoolean2(MyErweimaCodeActivity.this, "jibu_key", false);
                                Intent intent = new Intent(MyErweimaCodeActivity.this, SheepPKActivity.class);
                                startActivity(intent);
                                dialog.cancel();
                            } else {
                                dialog.cancel();
                            }
                        }
                    }).show();
                }
            }
        });
        RxHelper.debounceClick(lay_ydhb, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(MyErweimaCodeActivity.this, RedPackActivity.class);
                startActivity(intent);
            }
        });
        RxHelper.debounceClick(lay_qdlxj, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(MyErweimaCodeActivity.this, RedPickQiandaoActivity.class);
                startActivity(intent);
            }
        });
        RxHelper.debounceClick(lay_cj, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(MyErweimaCodeActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://choujiang.shop.example/");
                // EXTRA_ACTION 0 is passed along with the URL and title to WebViewActivity, unlike
                // the other web tiles, which use WebView_NewActivity.
                intent.putExtra("EXTRA_ACTION", 0);
                intent.putExtra("title", "我要抽奖");
                startActivity(intent);
            }
        });
        RxHelper.debounceClick(lay_mfhx, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(MyErweimaCodeActivity.this, WebView_NewActivity.class);
                intent.putExtra("title", "免费换享");
                intent.putExtra("url", AppConfig.url_mfhx);
                startActivity(intent);
            }
        });
    }

    private void loadUpgradeInfo() {
        // The request is keyed by the current user id. It runs on the io scheduler and its result
        // is handled on the main thread, so the callbacks can touch views. The raw Subscriber
        // receives Object, which onNext casts to the expected response type.
        upgradeService.getUpgradeInfo(App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        updateUpgradeInfo((ResponseModel<UpgradeInfoBean>) o);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A network failure only shows a toast, and isSvip keeps its earlier
                        // value.
                        ToastUtils.showToast(App.getContext(), "网络加载出错了!");
                    }

                    @Override
                    public void onCompleted() {
                    }

                    public void updateUpgradeInfo(ResponseModel<UpgradeInfoBean> model) {
                        // Only codeStatus 1 counts as success. Any other code shows the server
                        // message with "!" appended and leaves isSvip unchanged.
                        if (model.getCodeStatus() == 1) {
                            isSvip = model.data.getIsSVIP();
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage() + "!");
                        }
                    }
                });
    }

    private void loadSignInfo() {
        // The progress dialog is shown before the request. hideDialog is then called from onNext,
        // onCompleted and onError, so it is closed on success and on failure.
        showDialog();
        Observable<ResponseModel<QiandaoTianshuBean>> observable = qiandaoService.getQiandaoTianshuData(App.getInstance().getCurrentUserId());
        // The service can hand back a null observable, and in that case nothing is subscribed.
        if (observable == null) return;
        observable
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
                    public void onNext(Object responseModel) {
                        updateSignInfo((ResponseModel<QiandaoTianshuBean>) responseModel);
                    }

                    public void updateSignInfo(ResponseModel<QiandaoTianshuBean> model) {
                        hideDialog();
                        if (model.getCodeStatus() == 1) {
                            // The server's points value replaces the cached App.user.integral
                            // shown earlier.
                            tet_youdian_num.setText(model.data.getUserYouDian() + "");
                            // Clearing before addAll keeps a reload, such as the one after a
                            // successful sign-in, from doubling the day entries.
                            signLogList.clear();
                            signLogList.addAll(model.data.getSignLog());
                            continueDay = model.data.getContinueDay();
                            // isTodaySign is copied here so that onSignClicked can decide later
                            // without another request; updateSignState draws the same flag from
                            // the response.
                            isTodaySign = model.data.getIsTodaySign();
                            updateSignState(model.data);
                            // A fresh adapter is created on every successful load and bound to the
                            // shared signLogList.
                            qiandaoAdapter = new SignCalendarAdapter(MyErweimaCodeActivity.this, signLogList);
                            rec_qiandao.setAdapter(qiandaoAdapter);
                            qiandaoAdapter.notifyDataSetChanged();
                        } else {
                            // On a failure code the server message is shown, and the calendar and
                            // sign-in flags keep their earlier values.
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }
                });
    }

    private void updateSignState(QiandaoTianshuBean data) {
        // Only the value 1 shows the signed image and text; any other value shows the not-signed
        // image and the prompt to sign.
        if (data.getIsTodaySign() == 1) {
            img_qiandao.setImageResource(R.drawable.img_qian_yes);
            tet_qian_yorn.setText("您今天已经签到啦");
        } else {
            img_qiandao.setImageResource(R.drawable.img_qian_no);
            tet_qian_yorn.setText("今天还没有签到，马上去签到");
        }
    }

    private void onSignClicked() {
        // Only 0 sends a request, and any other value shows the already-signed toast. After a
        // successful sign-in the reload stores the server's new flag, so a second tap shows only
        // the toast.
        if (isTodaySign == 0) {
            requestSignIn();
        } else {
            ToastUtils.showToast(App.getContext(), "小主，今天您已经签过到了哦！");
        }
    }

    private void requestSignIn() {
        // The sign-in request is keyed by the current user id. A null observable returns early,
        // and errors are only printed, so a failed request leaves the screen as it was.
        Observable<ResponseModel<QiandaoDangtianBean>> observable = qiandaoService.setQiandaoDangti(App.getInstance().getCurrentUserId());
        if (observable == null) return;
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object responseModel) {
                        handleSignResult((ResponseModel<QiandaoDangtianBean>) responseModel);
                    }

                    public void handleSignResult(ResponseModel<QiandaoDangtianBean> model) {
                        if (model.getCodeStatus() == 1) {
                            // The success dialog gets the streak length as text, today's earned
                            // points and tomorrow's points. Both of its answers just cancel the
                            // dialog.
                            new CustomQiandaoSusDialog(MyErweimaCodeActivity.this, R.style.dialog, model.data.getContinueDay() + "", model.data.getSignYouDian(), model.data.getNextDayYouDian(), new CustomQiandaoSusDialog.QiandaoResultListener() {
                                @Override
                                public void onQiandaoResult(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        dialog.cancel();
                                    } else {
                                        dialog.cancel();
                                    }
                                }
                            }).show();
                            // Reloading refreshes the calendar, the points and isTodaySign;
                            // GetUserPayInfo runs right after.
                            loadSignInfo();
                            GetUserPayInfo();
                        } else {
                            // A failure code shows the server message, and isTodaySign stays 0, so
                            // the user can tap again.
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }
                });
    }

    /*以下是分享功能*/
    private String captureQrCodeView() {
        // Renders rel_code, the card with avatar, name, region and QR image, into a bitmap and
        // saves it through ImageUtil. The returned path is what shareImage compresses.
        Bitmap bitmap = ImageUtil.captureView(this, rel_code);
        return ImageUtil.saveBitmap(this, bitmap);
    }

    protected void showQrCode(String beanCodeQRUrl) {//设置二维码
        try {
            // 600 is the size argument passed to QrCodeUtil.createQrCode. If encoding throws
            // WriterException, the trace is printed and the ImageView is left unchanged.
            Bitmap bm = QrCodeUtil.createQrCode(beanCodeQRUrl, 600);
            zxing_iamg.setImageBitmap(bm);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void shareImage(final int type, String compressedPath) {
        // Luban writes its output into getCompressDir. Through ignoreBy(100), files under 100 KB
        // are not compressed, and the callback runs once the file is ready.
        Luban
                .with(this)
                .load(compressedPath)
                .ignoreBy(100)
                .setTargetDir(getCompressDir())
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Type 1 opens the in-app friend picker with type 2 and request code 1
                        // instead of an outside share. Every other type looks up its channel name,
                        // for example 0 from the first share button gives shareSdkNames[0].
                        if (type == 1) {
                            Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                            intent.putExtra("type", 2);
                            startActivityForResult(intent, 1);
                        } else {
                            ShareUtils.shareImageToPlatform(App.getContext(), ShareChannels.shareSdkNames[type], file.getAbsolutePath());
                        }
                    }

                    // A compression failure shares nothing; a toast tells the user.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "分享失败，请重试");
                    }
                })
                .launch();
    }

    private String getCompressDir() {
        // The target directory is "/Luban/image/" under the external storage root. The same path
        // is returned whether or not mkdirs created it, since mkdirs also returns false when the
        // directory already exists.
        String rootDirPath = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File saveFile = new File(rootDirPath);
        if (saveFile.mkdirs()) {
            return rootDirPath;
        } else {
            return rootDirPath;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the status bar that initData switched to dark text.
        ActivityUtil.resetStatusBar(this);
    }

}
