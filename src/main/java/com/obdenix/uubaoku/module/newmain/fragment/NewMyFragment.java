/*
 * Drives the personal-center tab: it binds the layout, wires its entries to native screens or web
 * pages, and fills the header and counters from four backend calls. initData binds the view and
 * listeners once, and both onResume and pull-to-refresh call onLazyLoad, which merges the four
 * requests and routes each response by the runtime type of its data. Responses also write shared
 * state that click handlers read later: the UUUser branch replaces and saves App's user, the
 * ServeMyBean branch sets degreeXiukeId, and the UpgradeInfoBean branch sets the static
 * AppConfig.isBigVBee. Scrolling the app bar fades the toolbar in and swaps the title and icon
 * variants.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.PersonalCenterBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUUser;
import com.obdenix.uubaoku.module.base.activity.WebViewActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.GatherBeeMoneyActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.MeritActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.MinVaultActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.SpreadMoneyActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.WelfareMoneyActivity;
import com.obdenix.uubaoku.module.capitalaccount.model.MyFinancingItem;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.freeprobation.activity.MyProbationActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.merchant.activity.MyGradeActivity;
import com.obdenix.uubaoku.module.my.activity.AppraiseOrderFormActivity;
import com.obdenix.uubaoku.module.my.activity.DiscountCouponActivity;
import com.obdenix.uubaoku.module.my.activity.MyBrowsingRecordActivity;
import com.obdenix.uubaoku.module.my.activity.MyFavoritesActivity;
import com.obdenix.uubaoku.module.my.activity.MySharesActivity;
import com.obdenix.uubaoku.module.my.activity.RealNameCertificationActivity;
import com.obdenix.uubaoku.module.my.activity.StockpileActivity;
import com.obdenix.uubaoku.module.my.activity.UserDataActivity;
import com.obdenix.uubaoku.module.newmain.activity.FishWebActivity;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.module.newmain.activity.MyErweimaCodeActivity;
import com.obdenix.uubaoku.module.newmain.activity.YoudianDiscountActivity;
import com.obdenix.uubaoku.module.newmain.model.ServeMyBean;
import com.obdenix.uubaoku.module.newmain.model.UpgradeInfoBean;
import com.obdenix.uubaoku.module.order.activity.LocalLifeOrderActivity;
import com.obdenix.uubaoku.module.order.activity.OffLinePayDetailActivity;
import com.obdenix.uubaoku.module.order.activity.OnlineRetailersOrderActivity;
import com.obdenix.uubaoku.module.recommend.activity.RecommendCenterActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.HelpCenterActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.UserManagerActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.XiukeServiceApkActivity;
import com.obdenix.uubaoku.navigation.AppUrls;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Observable;
import rx.Subscriber;

public class NewMyFragment extends LazyLoadFragment implements SwipeRefreshLayout.OnRefreshListener{

    private PersonalCenterBinding binding;

    /**
     * Set by each ServeMyBean response and appended to the shop-grade page URL when layShopdengji
     * is tapped, so it holds whatever the latest response carried.
     */
    private String degreeXiukeId;//店铺等级id

    /**
     * Takes no arguments; all displayed data is loaded later for the current user held by App.
     */
    public static NewMyFragment newInstance() {
        return new NewMyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_my;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Binds the existing rootView rather than inflating a new one; binding must be set before
        // bindListeners runs, because every listener and view update goes through it.
        binding = DataBindingUtil.bind(rootView);
        bindListeners();

        // Posted to the view's message queue so the spinner is switched on after the view is
        // attached; onCompleted or onError in onLazyLoad switches it off again.
        binding.swipeRefresh.post(() -> binding.swipeRefresh.setRefreshing(true));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads all four data sources on every resume, so values changed on a child screen show
        // up on return.
        onLazyLoad();
    }

    private void bindListeners() {
        //刷新
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.yellow_new));

        // The fragment is its own refresh listener; onRefresh just repeats onLazyLoad.
        binding.swipeRefresh.setOnRefreshListener(this);
        //个人信息
        binding.civAvatar.setOnClickListener(v -> navigateTo(UserDataActivity.class));//头像
        //设置
        View.OnClickListener onClickListenerSetting = v -> navigateTo(UserManagerActivity.class);
        // One listener is shared by the white and black setting icons, and the app bar offset
        // listener below keeps exactly one of them visible; the QR icons below follow the same
        // pattern.
        binding.ivSettingWhite.setOnClickListener(onClickListenerSetting);
        binding.ivSettingBlack.setOnClickListener(onClickListenerSetting);
        //二维码点击
        View.OnClickListener onClickListenerQRCode = v -> navigateTo(MyErweimaCodeActivity.class);
        binding.imgMyerweimaCodeWrite.setOnClickListener(onClickListenerQRCode);
        binding.imgMyerweimaCodeBlack.setOnClickListener(onClickListenerQRCode);
        //等级点击
        binding.textLevel.setOnClickListener(v -> navigateTo(MyGradeActivity.class));
        // Reads App's user at click time, so it follows the latest profile saved by
        // handleResponse. IsAuthenticate 1 opens the grade screen when IsXiuke is 1 and otherwise
        // only shows a toast; 2 and 3 open the certification screen with TYPE set to that same
        // value; any other value opens it with no TYPE extra.
        binding.textUserType.setOnClickListener(v -> {
            if (App.getInstance().user.IsAuthenticate == 1){
                if (App.getInstance().user.IsXiuke == 1){
                    navigateTo(MyGradeActivity.class);
                }else {
                    ToastUtils.showToast(App.getContext(),"已认证");
                }
            }else if (App.getInstance().user.IsAuthenticate == 2) {
                Intent intent = new Intent(getActivity(), RealNameCertificationActivity.class);
                intent.putExtra("TYPE", 2);
                openIntent(intent);
            }else if (App.getInstance().user.IsAuthenticate == 3) {
                Intent intent = new Intent(getActivity(), RealNameCertificationActivity.class);
                intent.putExtra("TYPE",3);
                openIntent(intent);
            }else {
                navigateTo(RealNameCertificationActivity.class);
            }
        });
        //优惠券中心
        binding.textYoudian.setOnClickListener(v -> navigateTo(YoudianDiscountActivity.class));


        //我的分享
        binding.llTopMyBee.setOnClickListener(v -> navigateTo(MySharesActivity.class));
        //我的收藏
        binding.llGoodsFollow.setOnClickListener(v -> navigateTo(MyFavoritesActivity.class));
        //访客
        binding.llVisitor.setOnClickListener(v -> navigateTo(MyBrowsingRecordActivity.class));
        //我要成长
        binding.llGrowUp.setOnClickListener(v -> {
            Intent intent;
            // AppConfig.isBigVBee is static and set by the UpgradeInfoBean response. 0 opens the
            // upgrade page under AppUrls.mainUrl; any other value opens AppConfig.url_bedav with a
            // different title. layGlmd below repeats this choice, so the two entries must change
            // together to stay consistent.
            if (AppConfig.isBigVBee == 0){
                intent = new Intent(getActivity(), WebView_NewActivity.class);
                intent.putExtra("title","升级大V蜂");
                intent.putExtra("url",AppUrls.mainUrl + "/Svip/Index");
            }else {
                intent = new Intent(App.getContext(),WebView_NewActivity.class);
                intent.putExtra("title","我是大V蜂");
                intent.putExtra("url",AppConfig.url_bedav);
            }
            startActivity(intent);
        });
        //优惠券
        binding.llCoupon.setOnClickListener(v -> navigateTo(DiscountCouponActivity.class));

        //小金库
        binding.textGoldStore.setOnClickListener(v -> navigateTo(MinVaultActivity.class));
        //成就值
        binding.llYd.setOnClickListener(v -> navigateTo(MeritActivity.class));
        //店铺等级
        binding.layShopdengji.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WebView_NewActivity.class);
            intent.putExtra("title", "店铺等级");
            // degreeXiukeId is appended as-is, so the page receives the id from the most recent
            // ServeMyBean response.
            intent.putExtra("url",AppConfig.url_fudoushopdengji+degreeXiukeId);
            startActivity(intent);
        });
        //金开积分
        binding.llJkjf.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WebView_NewActivity.class);
            intent.putExtra("title", "金开积分");
            // The current user id is appended directly to the configured base URL.
            intent.putExtra("url", AppConfig.url_jkjf + App.getInstance().getCurrentUserId());
            startActivity(intent);
        });

        //商品囤货
        binding.llThj.setOnClickListener(v -> navigateTo(StockpileActivity.class));
        //福利财
        binding.llFlz.setOnClickListener(v -> navigateTo(WelfareMoneyActivity.class));
        //推广机
        binding.llTgj.setOnClickListener(v -> navigateTo(SpreadMoneyActivity.class));
        //采蜜机
        binding.llCmj.setOnClickListener(v -> navigateTo(GatherBeeMoneyActivity.class));

        //订单管理
        binding.llOnlineOrder.setOnClickListener(v -> navigateTo(OnlineRetailersOrderActivity.class));//电商订单
        binding.llOfflineOrder.setOnClickListener(v -> navigateTo(OffLinePayDetailActivity.class));//当面付订单
        binding.llLocalOrder.setOnClickListener(v -> navigateTo(LocalLifeOrderActivity.class));//本地生活订单
        // Unlike llLocalOrder, this entry opens the configured local-shop web page instead of a
        // native order screen.
        binding.llLocalOrder1.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WebView_NewActivity.class);
            intent.putExtra("title", "本地生活订单");
            intent.putExtra("url", AppConfig.url_local_shopurl);
            startActivity(intent);
        });

        //特定账号隐藏秀客服务和帮助中心入口
        if (App.getInstance().getCurrentUserId().equals("328014")){
            binding.llIsXiukeRz.setVisibility(View.GONE);
            binding.llHelpCenter.setVisibility(View.GONE);
        }

        //服务工具区域
        binding.llIsXiukeRz.setOnClickListener(v -> navigateTo(XiukeServiceApkActivity.class));//秀客服务
        binding.layQzq.setOnClickListener(v -> navigateTo(YoudianDiscountActivity.class));//优惠券中心
        binding.layMfhx.setOnClickListener(v -> {//免费换享
            Intent intent = new Intent(getContext(), WebView_NewActivity.class);
            intent.putExtra("title", "免费换享");
            intent.putExtra("url", AppConfig.url_mfhx);
            startActivity(intent);
        });
        // Same isBigVBee branch as llGrowUp above, read at click time.
        binding.layGlmd.setOnClickListener(v -> {//大V蜂
            Intent intent;
            if (AppConfig.isBigVBee == 0){
                intent = new Intent(getActivity(), WebView_NewActivity.class);
                intent.putExtra("title","升级大V蜂");
                intent.putExtra("url",AppUrls.mainUrl + "/Svip/Index");
            }else {
                intent = new Intent(App.getContext(),WebView_NewActivity.class);
                intent.putExtra("title","我是大V蜂");
                intent.putExtra("url",AppConfig.url_bedav);
            }
            startActivity(intent);
        });
        // FishWebActivity receives the game selector as the string "0" under the gameName key.
        binding.layTzbw.setOnClickListener(v -> {//游戏
            Intent intent = new Intent(getActivity(), FishWebActivity.class);
            intent.putExtra("gameName","0");
            startActivity(intent);
        });
        // Uses WebViewActivity rather than WebView_NewActivity and passes EXTRA_ACTION 0 along
        // with the url and title.
        binding.llMyAward.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("url", "https://lottery.example/My/Prizes");
            intent.putExtra("EXTRA_ACTION", 0);
            intent.putExtra("title", "我的奖品");
            openIntent(intent);
        });
        binding.llMyProbation.setOnClickListener(v -> navigateTo(MyProbationActivity.class));
        binding.llMySpace.setOnClickListener(v -> {
            // Opens the recommend center for the current user's own id.
            openIntent(new Intent(getContext(), RecommendCenterActivity.class).putExtra("userId", App.getInstance().getCurrentUserId()));
        });
        // Switches the host's tab instead of opening a screen; the cast requires the fragment to
        // be hosted by MainActivity, as does the offset listener below.
        binding.layYhhd.setOnClickListener(v -> {
            ((MainActivity)getActivity()).selectTab(2);
        });
        binding.llMyComment.setOnClickListener(v -> navigateTo(AppraiseOrderFormActivity.class));//我的评论
        //在线客服
        binding.llSmartService.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), NewChatActivity.class);
            // The chat target is the service account id from AppConfig.kefuXiukeId, with type 1.
            intent.putExtra("userId", AppConfig.kefuXiukeId);
            intent.putExtra("type", 1);
            startActivity(intent);
        });
        binding.llHelpCenter.setOnClickListener(v -> navigateTo(HelpCenterActivity.class));//帮助中心

        //大图渐显渐隐
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> binding.swipeRefresh.setEnabled(binding.scrollView.getScrollY() <= 0));
        // Pull-to-refresh is enabled only while the content is at the top. The scroll listener
        // above requires scrollY <= 0, and this one requires the app bar fully expanded: the
        // offset runs from 0 when expanded down to minus the total scroll range when collapsed.
        // Whichever listener fires last sets the final state.
        binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            binding.swipeRefresh.setEnabled(verticalOffset >= 0);
            //根据滚动距离渐变标题栏背景色
            int abs = Math.abs(verticalOffset);
            // The fraction |offset| / total range goes from 0 when expanded to 1 when collapsed
            // and scales white's alpha. With a range of 300 and an offset of -150 the fraction is
            // 0.5, and blendColorAlpha returns alpha 127, a half-transparent white toolbar.
            binding.toolbar.setBackgroundColor(blendColorAlpha(getResources().getColor(R.color.white), Math.abs(1.0f * verticalOffset) / appBarLayout.getTotalScrollRange()));
            // Until the bar is fully collapsed the title stays empty and the white icons show over
            // the header. Once abs reaches the range, the toolbar is opaque white, so the title
            // "我的" and the black icons are shown instead, along with status bar style 2.
            if (abs < appBarLayout.getTotalScrollRange()) {
                ((MainActivity)getActivity()).setStatusBarStyle(1);
                binding.textTitle.setText("");
                binding.ivSettingWhite.setVisibility(View.VISIBLE);
                binding.ivSettingBlack.setVisibility(View.GONE);
                binding.imgMyerweimaCodeWrite.setVisibility(View.VISIBLE);
                binding.imgMyerweimaCodeBlack.setVisibility(View.GONE);
            } else {
                ((MainActivity)getActivity()).setStatusBarStyle(2);
                binding.textTitle.setText("我的");
                binding.ivSettingWhite.setVisibility(View.GONE);
                binding.ivSettingBlack.setVisibility(View.VISIBLE);
                binding.imgMyerweimaCodeWrite.setVisibility(View.GONE);
                binding.imgMyerweimaCodeBlack.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses the same loader; SwipeRefreshLayout shows the spinner itself, and
        // onCompleted or onError clears it.
        onLazyLoad();
    }

    @Override
    public void onLazyLoad() {
        // The same user id is passed twice to getMyFinancing.
        String userid = App.getInstance().getCurrentUserId();
        // The four requests run together, and merge emits their responses in arrival order rather
        // than the listed order, so handleResponse dispatches on the type of data, not on
        // position. getBaseInfo receives the current time in milliseconds as a string. With merge,
        // an error from any request ends the whole stream, and responses still pending are then
        // not handled. The subscription is added to the fragment's subscription collection.
        this.subscription.add(Observable
                        .merge(ServiceFactory.getShopApi().getBaseInfo(System.currentTimeMillis() + ""),
                                ServiceFactory.getMainApi().getUpgradeInfo(userid),
                                ServiceFactory.getPayApi().getServeMy(userid),
                                ServiceFactory.getGoodsApi().getMyFinancing(userid, userid))
                        .compose(RxTransformers.ioMainTransformer())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onNext(Object o) {
                                // Each merged item is cast to ResponseModel, so all four APIs have
                                // to emit ResponseModel values.
                                handleResponse((ResponseModel<?>)o);
                            }
                            @Override
                            public void onCompleted() {

                                // Runs once, after all four requests have completed; the spinner
                                // is switched off only if it is showing.
                                if (binding.swipeRefresh.isRefreshing())
                                    binding.swipeRefresh.setRefreshing(false);
                            }
                            @Override
                            public void onError(Throwable e) {
                                // Errors are only logged and the spinner stopped; the views keep
                                // their previous values.
                                ThrowableExtension.printStackTrace(e);
                                if (binding.swipeRefresh.isRefreshing())
                                    binding.swipeRefresh.setRefreshing(false);
                            }

                            // Only code status 1 updates anything. Within that case the runtime
                            // type of data picks the branch, and a type that matches none of the
                            // four branches is ignored. Any other status shows the server message
                            // with "!" appended.
                            public void handleResponse(ResponseModel<?> data) {
                                if (data.getCodeStatus() == 1) {
                                    if (data.data instanceof UUUser) {
                                        // convert(1) builds the user that is stored on App and
                                        // persisted by SessionManager, while the views below read
                                        // the unconverted response object; click handlers such as
                                        // textUserType's read the stored copy.
                                        App.getInstance().user = ((UUUser) data.data).convert(1);
                                        SessionManager.getInstance(getContext()).saveUser(App.getInstance().user);
                                        UUUser userInfo = ((UUUser) data.data);
                                        //头像昵称
                                        binding.textName.setText(userInfo.NickName);
                                        // Falls back to ic_anonymous when the avatar fails to
                                        // load; dontAnimate turns off Glide's transition into the
                                        // view.
                                        Glide.with(getContext()).load(userInfo.FaceImg).error(R.drawable.ic_anonymous).dontAnimate().into(binding.civAvatar);
                                        //秀客申请条字
                                        if (userInfo.IsXiuke == 1){
                                            binding.textUserType.setVisibility(View.VISIBLE);
                                            binding.textUserType.setText("我是秀商");
                                        }else {
                                            binding.textUserType.setVisibility(View.GONE);
                                        }


                                    } else if (data.data instanceof ServeMyBean) {
                                        //会员等级
                                        ServeMyBean bean = ((ServeMyBean) data.data);
                                        Glide.with(getContext()).load(bean.getDegreeIcon()).into(binding.ivLevelIcon);
                                        binding.textLevel.setText(bean.getDegreeName());
                                        //店铺等级
                                        if (!TextUtils.isEmpty(bean.getXiukeDegreeName())) {
                                            binding.layShopdengji.setVisibility(View.VISIBLE);
                                            Glide.with(getContext()).load(bean.getXiukeDegreeIcon())
                                                    .into(binding.ivShoplevelIcon);
                                            binding.textShopdengji.setText(bean.getXiukeDegreeName());
                                        } else {
                                            binding.layShopdengji.setVisibility(View.GONE);
                                        }

                                        // Stored even when the row is hidden, for the
                                        // layShopdengji click handler.
                                        degreeXiukeId = bean.getDegreeXiukeId();
                                        //福利金额
                                        SpannableString spannableString = new SpannableString(NumberFormatter.format(Double.valueOf(bean.getFuLiAmount())));
                                        spannableString.setSpan(new RelativeSizeSpan(0.8f), spannableString.toString().indexOf("."), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        binding.textGoldFlz.setText(spannableString);

                                        //蜜蜂数
                                        binding.textBeeNum.setText(bean.getBeeNum() + "");
                                        //商品关注
                                        binding.textGoodsFollowNum.setText(bean.getGuanZhuNum());
                                        //访客
                                        binding.textVisitorNum.setText(bean.getVisitorNum());
                                        //优惠券
                                        binding.textCouponNum.setText(bean.getCouponNum());


                                    } else if (data.data instanceof UpgradeInfoBean) {
                                        //是否大V蜂
                                        AppConfig.isBigVBee = ((UpgradeInfoBean) data.data).getIsSVIP();
                                        // The background switches between the upgrade and upgraded
                                        // drawables based on the same flag that the two big-V
                                        // entries read when tapped.
                                        if (AppConfig.isBigVBee == 0){
                                            binding.llGrowUp.setBackgroundResource(R.drawable.bg_new_my_upgrade);
                                        }else {
                                            binding.llGrowUp.setBackgroundResource(R.drawable.bg_new_my_upgraded);
                                        }
                                    } else if (data.data instanceof MyFinancingItem) {
                                        //酷币
                                        MyFinancingItem bean = ((MyFinancingItem) data.data);
                                        // String.valueOf turns the numeric values into text for
                                        // the view.
                                        binding.textGoldYd.setText(String.valueOf(bean.getKuBi()));
                                        //金开积分
                                        binding.textGoldJkjf.setText(String.valueOf(bean.getJKIntegral()));
                                        //余额
                                        SpannableString spannableString = new SpannableString(NumberFormatter.format(bean.getBalance()));
                                        // The balance and the two earning amounts below get the
                                        // same smaller-decimals span as the welfare amount, each
                                        // starting at the first '.' of its own formatted text.
                                        spannableString.setSpan(new RelativeSizeSpan(0.8f), spannableString.toString().indexOf("."), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        binding.textGoldThj.setText(spannableString);
                                        //推广机收益
                                        SpannableString spannableString1 = new SpannableString(NumberFormatter.format(bean.getSpreadAmount()));
                                        spannableString1.setSpan(new RelativeSizeSpan(0.8f), spannableString1.toString().indexOf("."), spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        binding.textGoldTgj.setText(spannableString1);
                                        //采蜜机
                                        SpannableString spannableString2 = new SpannableString(NumberFormatter.format(bean.getCaiMiAmount()));
                                        spannableString2.setSpan(new RelativeSizeSpan(0.8f), spannableString2.toString().indexOf("."), spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        binding.textGoldCmj.setText(spannableString2);

                                    }
                                } else {
                                    ToastUtils.showToast(App.getContext(), data.getMessage() + "!");
                                }
                            }
                        }));
    }

    /**
     * 按比例缩放颜色的透明度
     */
    public int blendColorAlpha(int color, float alpha) {
        // alpha is a 0–1 fraction scaled against the color's own alpha and truncated by the int
        // cast. For opaque white and 0.5 this gives (int) 127.5 = 127, with red, green and blue
        // kept at 255.
        int a = (int) (alpha * Color.alpha(color));
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(a, r, g, b);
    }
}
