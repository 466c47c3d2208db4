/*
 * Shows the user's equity and stock holdings. On start it fetches a MyStockBean and uses it to
 * fill in the counts, three ten-step progress bars and a two-slice pie chart, and only after that
 * attaches the click handlers. Claim icons send a receive request, then redraw from the same
 * cached bean with the claim flag the server returned. A certificate button opens the certificate
 * popup directly for a user who has passed real-name authentication; otherwise it opens a name and
 * ID form whose successful submission refreshes the cached user and then opens the certificate.
 * Both popups are stored in authPopup and dim the window while shown.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUUser;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.activity.InviteBeeActivity;
import com.obdenix.uubaoku.module.newmain.model.MyStockBean;
import com.obdenix.uubaoku.module.newmain.view.PieChart;
import com.obdenix.uubaoku.module.newmain.view.PopupStyle;
import com.obdenix.uubaoku.module.xiukeshop.fragment.FragmentStock_gupiao;
import com.obdenix.uubaoku.module.xiukeshop.fragment.FragmentStock_guquan;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

/**
 * 我的股权 页面
 */
public class MyStockActivity extends BaseActivity {
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tab1)
    TabLayout tab1;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Pages for the view pager, in tab order: index 0 is the equity fragment and index 1 is the
     * stock fragment, filled once in initViews.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.tet_out_num)
    TextView tet_out_num;//剩余名额提示

    @BindView(R.id.tet_guquan_num)
    TextView tet_guquan_num;//股权数量
    @BindView(R.id.tet_gupiao_num)
    TextView tet_gupiao_num;//股票数量

    @BindView(R.id.tet_see_more_gp)
    TextView tet_see_more_gp;//查看更多

    @BindView(R.id.progressbar_gq)
    ProgressBar progressbar_gq;//股权进度条
    @BindView(R.id.progressbar_gp)
    ProgressBar progressbar_gp;//股票进度条

    @BindView(R.id.progressbar_bee)

    ProgressBar progressbar_bee;//大V蜂进度条

    @BindView(R.id.view_jindu1_gq)//股权有色区域
            View view_jindu1_gq;
    @BindView(R.id.view_jindu2_gq)//股权无色区域
            View view_jindu2_gq;
    @BindView(R.id.view_jindu1_gp)//股票有色区域
            View view_jindu1_gp;
    @BindView(R.id.view_jindu2_gp)//股票无色区域
            View view_jindu2_gp;

    @BindView(R.id.view_jindu1_bee)//大V蜂有色区域
            View view_jindu1_bee;
    @BindView(R.id.view_jindu2_bee)//大V蜂无色区域
            View view_jindu2_bee;

    @BindView(R.id.tet_guquan_num1)
    TextView tet_guquan_num1;
    @BindView(R.id.tet_zengsong)
    TextView tet_zengsong;

    @BindView(R.id.tet_zengsong1)
    TextView tet_zengsong1;
    @BindView(R.id.tet_gupiao_num1)
    TextView tet_gupiao_num1;

    @BindView(R.id.tet_bee_num)
    TextView tet_bee_num;//大V蜂人数

    @BindView(R.id.tet_guquan_jindu_num)
    TextView tet_guquan_jindu_num;//股权进度条上的数字
    @BindView(R.id.tet_gupiao_jindu_num)
    TextView tet_gupiao_jindu_num;//股票进度条上的数字
    @BindView(R.id.tet_bee_jindu_num)
    TextView tet_bee_jindu_num;//大V蜂进度条上的数字

    @BindView(R.id.rel_share_zanwei)
    RelativeLayout rel_share_zanwei;//分享占位

    @BindView(R.id.img_yq_friends_up)
    ImageView img_yq_friends_up;//分享大V蜂类型
    @BindView(R.id.img_yq_bee_up)
    ImageView img_yq_bee_up;//邀请大V蜂
    @BindView(R.id.tet_jl1)
    TextView tet_jl1;
    @BindView(R.id.tet_jl2)
    TextView tet_jl2;
    @BindView(R.id.tet_jl3)
    TextView tet_jl3;

    @BindView(R.id.img_guquan_jindu)
    ImageView img_guquan_jindu;//股权进度图标
    @BindView(R.id.img_gupiao_jindu)
    ImageView img_gupiao_jindu;//股票进度图标

    @BindView(R.id.img_see_certificate)
    ImageView img_see_certificate;  //查看股权证书按钮
    @BindView(R.id.img_see_certificate_gp)
    ImageView img_see_certificate_gp; //查看股票证书按钮
    /**
     * Created and attached in initViews on the root layout, and detached in onDestroy.
     */
    private KeyboardAdjuster keyboardAdjuster;
    /**
     * Holds whichever popup is showing, either the real-name form or the certificate, because both
     * show methods assign it; dismissPopups clears it.
     */
    private PopupWindow authPopup;
    private PopupWindow infoPopup;
    /**
     * Last bean shown by showStockInfo. It is null until the first successful load, and the claim
     * handlers read it, which is why they are attached only after that load.
     */
    MyStockBean stockBean;
    /**
     * Text copies of the latest counts and certificate number, kept so the certificate popup can
     * fill its fields without the bean. They stay empty until data arrives.
     */
    private String stockRightText = "";
    private String stockCountText = "";
    private String certificateNo = "";


    @BindView(R.id.piechart)
    PieChart piechart;
    /**
     * ARGB slice colors: index 0 for the given-percent slice and index 1 for the remaining-percent
     * slice.
     */
    private int[] pieColors = {0xffffA019, 0xfffde23d};//饼形图颜色

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mystock;
    }

    /**
     * Runs the setup in a fixed order: the status bar style, then the claim sound, then the views,
     * then the network load.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);


        // Loads the sound into ActivityUtil's shared pool. The claim handlers later play it
        // through ActivityUtil.soundId, so this must run before any claim click.
        ActivityUtil.loadSound(this, R.raw.getmoney);

        initViews();
        loadStockData();
    }

    private void initViews() {

        // Attached to the root layout so that the keyboard shown by the real-name form's EditTexts
        // can be handled.
        keyboardAdjuster = new KeyboardAdjuster(MyStockActivity.this, lay);
        keyboardAdjuster.attach();

        tv_title.setText("我的股权");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The order of adds must match the order of the R.array.MyStock titles, since getPageTitle
        // indexes that array by the same position.
        fragments.add(FragmentStock_guquan.newInstance());
        fragments.add(FragmentStock_gupiao.newInstance());
        // With a limit of 2 and only two pages, both fragments stay alive while the user switches
        // tabs.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // Read once when the adapter is created. It must hold at least as many entries as
            // fragments, or getPageTitle throws an index error.
            String[] titles = getResources().getStringArray(R.array.MyStock);

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Creates the tabs from the adapter's page titles and keeps tab selection and the pager's
        // swipes in sync.
        tab1.setupWithViewPager(viewpager);

        // Three fixed reward rule lines; the font tags draw each lead phrase in the orange accent
        // color.
        tet_jl1.setText(Html.fromHtml("1、<font color=\"#FFA019\">购买大V蜂商品：</font>用户A升级大V蜂后，发展3个大V蜂用户B，可获赠100原始股权；"));
        tet_jl2.setText(Html.fromHtml("2、<font color=\"#FFA019\">自动3份大V蜂商品：</font>用户自己购买3份大V蜂商品，可获赠100原始股权；"));
        tet_jl3.setText(Html.fromHtml("3、<font color=\"#FFA019\">购买1000元年货礼包</font>即获赠100原始股权。"));
    }

    /**
     * Shows the loading dialog, fetches the holdings on the io scheduler and handles the result on
     * the main thread. The current time in milliseconds goes in as a string argument to
     * getMyStockRight.
     */
    private void loadStockData() {//加载我的股权和股票数据
        showDialog();
        ServiceFactory.getMainApi()
                .getMyStockRight(System.currentTimeMillis() + "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<MyStockBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request hides the dialog and shows a message. The click
                        // listeners are never attached.
                        hideDialog();
                        ToastUtils.showToast(MyStockActivity.this, "加载失败，请稍后重试");
                    }

                    @Override
                    public void onNext(ResponseModel<MyStockBean> model) {
                        hideDialog();
                        // Only code status 1 counts as success. Any other code shows the server
                        // message with "!" appended and leaves the screen without data or click
                        // handlers.
                        if (model.getCodeStatus() == 1) {//请求成功
                            showStockInfo(model.data);
                            // Runs after showStockInfo, so stockBean is set before any handler can
                            // read it.
                            setClickListeners();
                        } else {
                            ToastUtils.showToast(MyStockActivity.this, model.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * Renders every data-driven view from the bean. It is called on the first load and again after
     * each claim, so each call sets every state it controls: visibility, layout weights and icons.
     */
    private void showStockInfo(MyStockBean data) {//给股权信息赋值并且版式操作
        // Caches the bean and its texts for the click handlers and the certificate popup. "" +
        // value turns a number into text, so a null certificate number is stored as null.
        stockBean = data;
        stockRightText = "" + data.getStockRight();
        stockCountText = "" + data.getStock();
        certificateNo = data.getCertificateNo();

        tet_guquan_num.setText(data.getStockRight() + "");
        tet_guquan_num1.setText("股权(" + data.getStockRight() + "股权" + ")");
        tet_gupiao_num.setText(data.getStock() + "");
        tet_gupiao_num1.setText("股票(" + data.getStock() + "股票" + ")");

        tet_bee_num.setText("大V蜂(" + data.getSvipSpreadNum() + "位" + ")");

        // The two gifting views appear only when isGiven is exactly 1; any other value hides them.
        if (data.getIsGiven() == 1) {
            tet_zengsong.setVisibility(View.VISIBLE);
            tet_zengsong1.setVisibility(View.VISIBLE);
        } else {
            tet_zengsong.setVisibility(View.GONE);
            tet_zengsong1.setVisibility(View.GONE);
        }
        // Html.fromHtml renders the remaining-seat count in the accent color inside the fixed
        // message.
        tet_out_num.setText(Html.fromHtml("第一期核心合伙人名额仅剩<font color=\"#FFA019\">" + data.getRemainSeedNumber() + "位</font>（核心合伙人可获赠1000股权，非核心合伙人股权赠送量将减少）"));

        // A null spread object skips the equity bar entirely, leaving whatever the previous render
        // or the layout had set.
        if (data.getStockRightSpreadNum() != null) {
            // The >= 10 branch and the < 10 branch set the same values, so the drawn state depends
            // only on isGet.
            if (data.getStockRightSpreadNum().getNum() >= 10) {//如果股权数量已经>=10
                // A nonzero isGet means a reward can be claimed: the bar is full (progress 10,
                // weights 10 and 0), the icon turns to the yellow claim image and the number on
                // the bar is hidden.
                if (data.getStockRightSpreadNum().getIsGet() != 0) {//可领取
                    progressbar_gq.setProgress(10);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 10);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
                    view_jindu1_gq.setLayoutParams(params1);
                    view_jindu2_gq.setLayoutParams(params2);
                    img_guquan_jindu.setImageResource(R.drawable.img_guquan_ling_yellow);
                    tet_guquan_jindu_num.setVisibility(View.GONE);
                } else {//显示当前进度
                    // Otherwise the bar shows progress toward the next ten. For example, num 13
                    // gives 13 % 10 = 3: progress 3, a colored weight of 3 - 0.2 = 2.8, an
                    // uncolored weight of 7, the gray icon and the text "3".
                    int numguq = data.getStockRightSpreadNum().getNum() % 10;
                    progressbar_gq.setProgress(numguq);
                    // The colored and uncolored views share their parent's width by weight, so the
                    // colored share is (n - 0.2) out of 9.8 in total rather than n out of 10.
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) (numguq - 0.2));
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 10 - numguq);
                    view_jindu1_gq.setLayoutParams(params1);
                    view_jindu2_gq.setLayoutParams(params2);
                    img_guquan_jindu.setImageResource(R.drawable.img_guquan_num_gray);
                    tet_guquan_jindu_num.setText(numguq + "");
                    tet_guquan_jindu_num.setVisibility(View.VISIBLE);
                }
            } else {//股权数量不满10
                if (data.getStockRightSpreadNum().getIsGet() != 0) {//可领取
                    progressbar_gq.setProgress(10);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 10);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
                    view_jindu1_gq.setLayoutParams(params1);
                    view_jindu2_gq.setLayoutParams(params2);
                    img_guquan_jindu.setImageResource(R.drawable.img_guquan_ling_yellow);
                    tet_guquan_jindu_num.setVisibility(View.GONE);
                } else {//显示当前进度
                    int numguq = data.getStockRightSpreadNum().getNum() % 10;
                    progressbar_gq.setProgress(numguq);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) (numguq - 0.2));
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 10 - numguq);
                    view_jindu1_gq.setLayoutParams(params1);
                    view_jindu2_gq.setLayoutParams(params2);
                    img_guquan_jindu.setImageResource(R.drawable.img_guquan_num_gray);
                    tet_guquan_jindu_num.setText(numguq + "");
                    tet_guquan_jindu_num.setVisibility(View.VISIBLE);
                }

            }
        }

        // The stock bar follows the same rules as the equity bar, with its own views and icons. A
        // null stock spread object leaves it untouched.
        if (data.getStockSpreadNum() != null) {
            if (data.getStockSpreadNum().getNum() >= 10) {//如果股票数量已经>=10
                if (data.getStockSpreadNum().getIsGet() != 0) {//可领取
                    progressbar_gp.setProgress(10);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 10);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
                    view_jindu1_gp.setLayoutParams(params1);
                    view_jindu2_gp.setLayoutParams(params2);
                    img_gupiao_jindu.setImageResource(R.drawable.img_gupiao_ling_yellow);
                    tet_gupiao_jindu_num.setVisibility(View.GONE);
                } else {//显示当前进度
                    // The local variable keeps the equity name but holds the stock count modulo
                    // ten. For example, 21 gives progress 1 and weights 0.8 and 9.
                    int numguq = data.getStockSpreadNum().getNum() % 10;
                    progressbar_gp.setProgress(numguq);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) (numguq - 0.2));
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 10 - numguq);
                    view_jindu1_gp.setLayoutParams(params1);
                    view_jindu2_gp.setLayoutParams(params2);
                    img_gupiao_jindu.setImageResource(R.drawable.img_gp_gray);
                    tet_gupiao_jindu_num.setText(numguq + "");
                    tet_gupiao_jindu_num.setVisibility(View.VISIBLE);
                }
            } else {//股票数量不满10
                if (data.getStockSpreadNum().getIsGet() != 0) {//可领取
                    progressbar_gp.setProgress(10);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 10);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
                    view_jindu1_gp.setLayoutParams(params1);
                    view_jindu2_gp.setLayoutParams(params2);
                    img_gupiao_jindu.setImageResource(R.drawable.img_gupiao_ling_yellow);
                    tet_gupiao_jindu_num.setVisibility(View.GONE);
                } else {//显示当前进度
                    int numguq = data.getStockSpreadNum().getNum() % 10;
                    progressbar_gp.setProgress(numguq);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) (numguq - 0.2));
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 10 - numguq);
                    view_jindu1_gp.setLayoutParams(params1);
                    view_jindu2_gp.setLayoutParams(params2);
                    img_gupiao_jindu.setImageResource(R.drawable.img_gp_gray);
                    tet_gupiao_jindu_num.setText(numguq + "");
                    tet_gupiao_jindu_num.setVisibility(View.VISIBLE);
                }

            }
        }

        // The bee bar has no claim state. It always shows the count modulo ten, so 25 gives 5,
        // with weights 4.8 and 5 and the text "5".
        int numbee = data.getSvipSpreadNum() % 10;
        progressbar_bee.setProgress(numbee);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) (numbee - 0.2));
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 10 - numbee);
        view_jindu1_bee.setLayoutParams(params1);
        view_jindu2_bee.setLayoutParams(params2);
        tet_bee_jindu_num.setText(numbee + "");

        // Builds the pie from two slices. The percents are cast from the bean to float, and the
        // title is a single space.
        ArrayList<PopupStyle> popupStyles = new ArrayList<>();//饼状图加数据

        PopupStyle givenSlice = new PopupStyle();
        givenSlice.setTitle(" ");
        // The slice value comes straight from the server percent, so the two slices' shares of the
        // pie depend on what the server sends.
        givenSlice.setX((float) data.getGivenPercent());
        givenSlice.setType(pieColors[0]);
        popupStyles.add(givenSlice);

        PopupStyle remainSlice = new PopupStyle();
        remainSlice.setTitle(" ");
        remainSlice.setX((float) data.getRemainPercent());
        remainSlice.setType(pieColors[1]);
        popupStyles.add(remainSlice);

        piechart.setPieData(popupStyles);
    }

    /**
     * Registers every click handler through RxHelper.debounceClick. It is called from the success
     * path of the load, so the handlers exist only after stockBean has been set.
     */
    private void setClickListeners() {//添加点击事件

        RxHelper.debounceClick(tet_see_more_gp, new BackgroundTask() {   //查看更多
            @Override
            public void doInBackground() {
                // Opens the detailed progress screen with no extras.
                Intent intent = new Intent(MyStockActivity.this, MyStockJinduActivity.class);
                startActivity(intent);
            }
        });

        RxHelper.debounceClick(img_yq_friends_up, new BackgroundTask() {   //分享大V蜂类型
            @Override
            public void doInBackground() {
                // Opens the shared web view with a title and a URL taken from AppConfig.
                Intent intent = new Intent(MyStockActivity.this, WebView_NewActivity.class);
                intent.putExtra("title", "分享大V蜂类型");
                intent.putExtra("url", AppConfig.url_davtype);
                startActivity(intent);
            }
        });
        RxHelper.debounceClick(img_yq_bee_up, new BackgroundTask() {   //邀请大V蜂
            @Override
            public void doInBackground() {
                Intent intent = new Intent(MyStockActivity.this, InviteBeeActivity.class);
                startActivity(intent);
            }
        });

        // Type 0 means equity throughout the certificate flow. The cached user's IsAuthenticate
        // must equal 1 to skip the real-name form.
        RxHelper.debounceClick(img_see_certificate, new BackgroundTask() {   //查看股权证书
            @Override
            public void doInBackground() {
                if (App.getInstance().user.IsAuthenticate == 1) {//实名认证过了
                    showCertificatePopup(0);
                } else {
                    showAuthPopup(0);
                }
            }
        });
        // Type 1 means stock. The popup then swaps its label, background, count and clause text.
        RxHelper.debounceClick(img_see_certificate_gp, new BackgroundTask() {   //查看股票证书
            @Override
            public void doInBackground() {
                if (App.getInstance().user.IsAuthenticate == 1) {//实名认证过了
                    showCertificatePopup(1);
                } else {
                    showAuthPopup(1);
                }
            }
        });

        RxHelper.debounceClick(img_guquan_jindu, new BackgroundTask() {   //股权领取图标
            @Override
            public void doInBackground() {
                // Reads the cached bean rather than the views, so after a claim the handler sees
                // the isGet value that receiveStock stored. Nothing happens while isGet is 0 or
                // the spread object is null.
                if (stockBean.getStockRightSpreadNum() != null
                        && stockBean.getStockRightSpreadNum().getIsGet() != 0) {

                    // Plays the sound loaded in initData at full volume on both channels, with
                    // priority 0, no loop and rate 1.
                    ActivityUtil.soundPool.play(ActivityUtil.soundId, 1f, 1,    //播放音效
                            0, 0, 1f);

                    // Sends type "1" for equity along with the spread user ID as text; a
                    // successful call updates the bean and redraws.
                    receiveStock("1", stockBean.getStockRightSpreadNum().getSpreadUserId() + "");
                }
            }
        });

        RxHelper.debounceClick(img_gupiao_jindu, new BackgroundTask() {   //股票领取图标
            @Override
            public void doInBackground() {
                if (stockBean.getStockSpreadNum() != null
                        && stockBean.getStockSpreadNum().getIsGet() != 0) {

                    ActivityUtil.soundPool.play(ActivityUtil.soundId, 1f, 1,    //播放音效
                            0, 0, 1f);

                    // Same flow for stock, sent as type "2".
                    receiveStock("2", stockBean.getStockSpreadNum().getSpreadUserId() + "");
                }
            }
        });

        RxHelper.debounceClick(tet_zengsong, new BackgroundTask() {   //股权转增他人
            @Override
            public void doInBackground() {
                // Built from the application context, then started from this activity.
                Intent intent1 = new Intent(App.getContext(), WebView_NewActivity.class);
                intent1.putExtra("title", "股权转增他人");
                intent1.putExtra("url", AppConfig.url_dav_gqzz);
                startActivity(intent1);
            }
        });
    }

    /**
     * Sends a claim request on the io scheduler with results on the main thread. BasicSubscriber
     * receives this activity and routes success to onSuccess.
     */
    private void receiveStock(final String stockType, String spreadUserId) {
        ServiceFactory.getMainApi()
                .clickReceive(stockType, spreadUserId)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<Integer>>(this) {
                    @Override
                    protected void onSuccess(ResponseModel<Integer> model) {
                        handleReceiveResult(model);
                    }

                    // The returned integer becomes the new isGet on the spread object that was
                    // claimed. For example, if the server returns 0, the next render leaves the
                    // claim state and shows the gray progress bar again.
                    protected void handleReceiveResult(ResponseModel<Integer> model) {
                        // Any type other than "1" updates the stock spread object. The caller has
                        // already checked that the chosen object is non-null.
                        if (stockType.equals("1")) {
                            stockBean.getStockRightSpreadNum().setIsGet(model.data);
                        } else {
                            stockBean.getStockSpreadNum().setIsGet(model.data);
                        }
                        // Redraws everything from the updated bean, so the bars, icons and texts
                        // reflect the new claim flag.
                        showStockInfo(stockBean);
                    }
                });
    }

    /**
     * Builds and shows the bottom real-name form. The type is passed through submission and the
     * user refresh to the certificate popup opened at the end.
     */
    private void showAuthPopup(final int type) {
        View contentview = LayoutInflater.from(this).inflate(R.layout.item_haiwaigoods_shimingpup, null);
        LinearLayout lay = contentview.findViewById(R.id.lay1);
        ImageView img_close = contentview.findViewById(R.id.img_close);
        final EditText edit_name = contentview.findViewById(R.id.edit_name);
        final EditText edit_cardid = contentview.findViewById(R.id.edit_cardid);
        TextView tet_see = contentview.findViewById(R.id.tet_see);
        TextView tet_content = contentview.findViewById(R.id.tet_content);
        TextView tet_tijiao = contentview.findViewById(R.id.tet_tijiao);
        TextView tet_top = contentview.findViewById(R.id.tet_top);
        // Hides tet_see and replaces the prompt with one about viewing equity information.
        tet_see.setVisibility(View.GONE);
        tet_content.setText("要查看股权信息请填写您的大名哦~~");
        // The popup spans the full width, and its height wraps the content.
        authPopup = new PopupWindow(contentview,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background lets outside touches dismiss the popup. Focusability lets the two
        // EditTexts take keyboard input.
        authPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        authPopup.setOutsideTouchable(true);
        authPopup.setFocusable(true);
        authPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Reinflates the activity layout and passes it to showAtLocation as the parent view, with
        // bottom gravity and zero offsets.
        contentview = LayoutInflater.from(this).inflate(R.layout.activity_mystock, null);
        authPopup.showAtLocation(contentview, Gravity.BOTTOM, 0, 0);
        // Dims the whole activity window to 30% alpha. The dismiss listener restores alpha 1 on
        // the same params object, so every way of closing the popup, including outside taps,
        // undoes the dimming.
        final WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.alpha = 0.3f;
        getWindow().setAttributes(windowParams);
        authPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                windowParams.alpha = 1f;
                getWindow().setAttributes(windowParams);
            }
        });
        // 点击关闭弹框
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authPopup.dismiss();
            }
        });
        tet_top.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                authPopup.dismiss();
            }
        });
        // 点击提交弹框消失调提交
        RxHelper.debounceClick(tet_tijiao, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The popup closes before validation, so an empty field shows a toast with the
                // form already gone and the user has to tap the certificate button again.
                dismissPopups();
                String name = edit_name.getText().toString().trim();
                String id_number = edit_cardid.getText().toString().trim();
                // Both fields are trimmed first, so input made only of spaces counts as empty. The
                // name is checked before the ID number.
                if (StringUtils.isEmpty((CharSequence) name)) {
                    ToastUtils.showToast(App.getContext(), "请输入姓名");
                    return;
                }
                if (StringUtils.isEmpty((CharSequence) id_number)) {
                    ToastUtils.showToast(App.getContext(), "请输入身份证号");
                    return;
                }
                // The three picture IDs are sent as empty strings; only the name and ID number are
                // filled.
                submitAuthentication(name, id_number, "", "", "", type);

            }
        });
    }

    /**
     * Shows the centered certificate for the cached real name and card ID. It fills equity values
     * by default and replaces them with stock values when stockKind is 1.
     */
    private void showCertificatePopup(final int stockKind) {
        View contentview = LayoutInflater.from(this).inflate(R.layout.item_showstock_ceater_pup, null);

        LinearLayout lay = (LinearLayout) contentview.findViewById(R.id.lay1);
        LinearLayout lay_gq_bg = (LinearLayout) contentview.findViewById(R.id.lay_gq_bg);
        TextView tet_username = (TextView) contentview.findViewById(R.id.tet_username);
        TextView tet_usercardid = (TextView) contentview.findViewById(R.id.tet_usercardid);
        TextView tet_stockid = (TextView) contentview.findViewById(R.id.tet_stockid);
        TextView tet_stocknum = (TextView) contentview.findViewById(R.id.tet_stocknum);
        TextView tet_gq_gp = (TextView) contentview.findViewById(R.id.tet_gq_gp);
        TextView tet_gu_content = (TextView) contentview.findViewById(R.id.tet_gu_content);

        // Assigned to authPopup as well, so dismissPopups and onDestroy close it the same way as
        // the form.
        authPopup = new PopupWindow(contentview,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        authPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        authPopup.setOutsideTouchable(true);
        authPopup.setFocusable(true);

        authPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        contentview = LayoutInflater.from(this).inflate(R.layout.activity_mystock, null);
        // Same parent-view pattern as the form, but with centered gravity.
        authPopup.showAtLocation(contentview, Gravity.CENTER, 0, 0);

        final WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.alpha = 0.3f;
        getWindow().setAttributes(windowParams);

        // Restores full window alpha on every dismissal, matching the 0.3 dim set just above.
        authPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                windowParams.alpha = 1f;
                getWindow().setAttributes(windowParams);
            }
        });

        // Tapping the certificate's container layout closes the popup.
        lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopups();
            }
        });

        // Reads the name and card ID from the current App user. After a real-name submission,
        // refreshUserInfo replaces that user before calling here.
        tet_username.setText(App.getInstance().user.realName);
        tet_usercardid.setText(App.getInstance().user.CardID);
        // Equity values by default; an empty string here means the holdings have not loaded.
        tet_stocknum.setText(stockRightText + "");
        tet_stockid.setText(certificateNo + "");

        // Any value other than 1 keeps the equity label, background and count.
        if (stockKind == 1) {
            tet_gq_gp.setText("股票数量：");
            lay_gq_bg.setBackgroundResource(R.drawable.img_gupiao_bg);
            tet_stocknum.setText(stockCountText + "");
            tet_gu_content.setText("4、本股票为赠送性质，仅享受上市收益，不参与分红、投票。");
        }

    }


    /**
     * Sends the real-name data and, on a success code, continues to refreshUserInfo. The dialog is
     * hidden on completion or on error.
     */
    private void submitAuthentication(String name, String id_number, String frontpicId, String reverspicId, String handheldpicId, final int type) {
        showDialog();
        // Arguments are positional. The current user ID is passed along with "0" and three empty
        // strings after the name.
        ServiceFactory.getArticleApi().realNameAuthenticationV1(id_number, frontpicId, reverspicId, handheldpicId, name, App.getInstance().getCurrentUserId(), "0", "", "", "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    // Runs after onNext in the success path, so the dialog closes even when the
                    // status code is not 1.
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideDialog();
                        throwable.printStackTrace();
                        ToastUtils.showToast(getApplicationContext(), "提交失败，请稍后重试");
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> model) {
                        handleSubmitResult(model);
                    }

                    public void handleSubmitResult(ResponseModel<BaseBean> model) {
                        // Any code other than 1 shows the server message as is and stops. Only
                        // success refreshes the user.
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        } else {
                            refreshUserInfo(type);
                        }
                    }
                });
    }

    /**
     * Fetches the user's base info so the new authentication state and real name are cached before
     * the certificate opens.
     */
    private void refreshUserInfo(final int type) {
        ServiceFactory.getShopApi().getBaseInfo(System.currentTimeMillis() + "")
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<UUUser>>(this) {
                    @Override
                    protected void onSuccess(ResponseModel<UUUser> model) {
                        handleUserInfo(model);
                    }

                    protected void handleUserInfo(ResponseModel<UUUser> model) {
                        // Replaces the in-memory user with the converted server model and persists
                        // it through SessionManager. Later certificate clicks then see the updated
                        // IsAuthenticate value.
                        App.getInstance().user = model.data.convert(3);
                        SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);
                        // Posts a MultiHolder built with 18 on the default EventBus for any
                        // registered subscribers.
                        EventBus.getDefault().post(new MultiHolder(18));
                        // Ends the authentication flow by opening the certificate for the type the
                        // user first tapped.
                        showCertificatePopup(type);
                    }
                });
    }

    /**
     * Dismisses and clears each popup only if it is currently showing. A reference to a popup that
     * was already closed stays set until the field is reassigned.
     */
    private void dismissPopups() {
        if (authPopup != null && authPopup.isShowing()) {
            authPopup.dismiss();
            // Cleared so that a later call does not dismiss the same popup again.
            authPopup = null;
        }
        if (infoPopup != null && infoPopup.isShowing()) {
            infoPopup.dismiss();
            infoPopup = null;
        }
    }

    /**
     * Closes any open popup and detaches the keyboard adjuster when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissPopups();
        if (keyboardAdjuster != null)
            keyboardAdjuster.detach();
    }
}
