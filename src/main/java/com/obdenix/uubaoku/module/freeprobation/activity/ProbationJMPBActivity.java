/*
 * Shows the detail page of one free-trial item: initData reads the trial id and starting tab from
 * the intent, binds views, then loadData fetches the detail from the coupon API. The single
 * success callback fills the header, countdown and action button, and on the first load builds the
 * four-tab pager. The caption of the bottom action label is the state that onClick later reads to
 * pick the next screen. onResume reloads on each return after the first. The share button opens a
 * full-screen popup of channels that routes each choice to copy, in-app friend, QR code or a
 * third-party share.
 */
package com.obdenix.uubaoku.module.freeprobation.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.chat.activity.QRCodeActivity;
import com.obdenix.uubaoku.module.freeprobation.model.JieshaoWebBean;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.fragment.ProbationFragmentCache;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProbationJMPBActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Trial id from the intent extra "freeID"; used for the API request and as the key for the first
   * three tabs.
   */
  private int freeId;
  /**
   * Trial id as echoed by the server, kept as text for the intent extras of the apply, share and
   * invite screens; null until the first successful load.
   */
  private String freeIdText;
  private String goodsId;
  private ProbationFragmentCache fragmentFactory;
  private List<String> tabKeys;
  protected CountdownView countdownView;
  protected TabLayout tabLayout;
  /**
   * Titles of the four pager tabs: introduction, applicant list, discussion and report; the
   * adapter and the title bar both index into this by tab position.
   */
  private String[] tabTitles = {"试用介绍", "试用名单", "试用讨论", "试用报告"};
  private String userNumber;
  private String endTime;
  /**
   * Currently shown tab (0 to 3); starts from the intent and is then kept in step with the tab bar
   * so the title bar matches it.
   */
  private int tabPosition;
  @BindView(R.id.tet_content_bottom)
  TextView tet_content_bottom;
  protected Button applyButton;
  protected ImageView rulesImage;
  protected ImageView goodImage;
  protected ImageView buyImage;
  protected TextView priceLabel;
  protected TextView nameLabel;
  protected TextView timeLabel;
  protected TextView onlyPriceLabel;
  protected TextView countLabel;
  protected TextView applyNumLabel;
  protected TextView buyNameLabel;
  protected TextView buyPriceLabel;
  protected TextView buyNowLabel;
  protected LinearLayout closeLayout;
  protected LinearLayout setLayout;
  protected TextView confirmView;
  private TextView labelOne;
  private TextView labelThree;
  private TextView labelFour;
  private TextView labelFive;
  private TextView shareLabel;
  protected TextView statusLabel;
  protected TextView applyActionLabel;
  protected TextView titleView;
  private ViewPager viewPager;
  protected RelativeLayout onlyGoodsLayout;
  private int freeType;
  private JieshaoWebBean goodsInfo;
  private String purchaseUrl;
  private String goodsImage;
  private String goodsName;
  private String marketPrice;
  private String tryPrice;
  /**
   * Makes onResume skip the first resume, which comes straight after initData has already started
   * a load.
   */
  private boolean loaded = false;
  /**
   * 0 until the first successful load has built the pager, then 1, so later reloads only refresh
   * the views.
   */
  private int loadStatus = 0;
  /**
   * Server id of the current user's application; a value above 0 means the user has already
   * applied.
   */
  private long applyId;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_probation_jmpb;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    ActivityUtil.setStatusBarDarkFont(this, true);
    // The "ProbationDingwei" extra must be a numeric string from 0 to 3; Integer.parseInt throws
    // on null or non-numeric text, and setupViewPager later selects this tab index.
    freeId = getIntent().getExtras().getInt("freeID");
    tabPosition=Integer.parseInt(getIntent().getStringExtra("ProbationDingwei"));
    fragmentFactory = new ProbationFragmentCache();
    tabKeys = new ArrayList<>();
    // Order matters: tabPosition must be set before initViews, which picks the title from it, and
    // the views must exist before loadData's callback writes into them.
    initViews();
    loadData();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Later resumes, for example returning from the apply or invite screen, fetch again so the
    // action label and counts reflect the new application state.
    if (loaded) {
      loadData();
    }
    loaded = true;
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.btn_shenqing_jmpb) {
      Intent adress = new Intent(ProbationJMPBActivity.this, ProbationAdressActivity.class);
      adress.putExtra("freeId", freeIdText);
      LoginChecker.startIfLoggedIn(ProbationJMPBActivity.this, adress);
    } else if (view.getId() == R.id.tet_shenqing_ok) {
      // The caption set by loadData decides the route: "免费领" (claim free) opens the address form,
      // "邀请好友" (invite friends) opens the share screen, and "其他试用商品" (other trial goods) opens the
      // hot list. Any other caption does nothing.
      if (applyActionLabel.getText().toString().equals("免费领")) {
        Intent adress = new Intent(this, ProbationAdressActivity.class);
        adress.putExtra("freeId", freeIdText);
        adress.putExtra("userNumber", userNumber);
        // freeType 2 is the free-trial kind, which is sent as type "1"; every other kind is sent
        // as "2".
        if(freeType==2){
          adress.putExtra("type", "1");
        }
        else{
          adress.putExtra("type", "2");
        }
        // 把时间传过去
        if (!"".equals(endTime)) adress.putExtra("time", endTime);
        LoginChecker.startIfLoggedIn(ProbationJMPBActivity.this, adress);

      } else if (applyActionLabel.getText().toString().equals("邀请好友")) {
        Intent adress = new Intent(this, ProbationShareActivity.class);
        adress.putExtra("freeId", freeIdText);
        // applyId is a long, so concatenation turns it into its decimal text, e.g. 57 becomes
        // "57".
        adress.putExtra("applyID", applyId + "");
        LoginChecker.startIfLoggedIn(ProbationJMPBActivity.this, adress);
      } else if (applyActionLabel.getText().toString().equals("其他试用商品")) {
        Intent hot = new Intent(this, HotActivity.class);
        hot.putExtra("data",5);
        LoginChecker.startIfLoggedIn(ProbationJMPBActivity.this, hot);
      }
    } else if (view.getId() == R.id.rel_only_jmpb) {
      // Both the lone goods block and the buy-now label open the goods detail by goodsId, which
      // stays null until loadData succeeds.
      UUGoods uuGoods = new UUGoods();
      uuGoods.GoodsId = goodsId;
      Navigator.openGoodsDetail(uuGoods);
    } else if (view.getId() == R.id.tet_buy_now) {
      UUGoods uuGoods = new UUGoods();
      uuGoods.GoodsId = goodsId;
      Navigator.openGoodsDetail(uuGoods);
    } else if (view.getId() == R.id.ll_close) {
      finish();
    } else if (view.getId() == R.id.ll_set) {
      // The share popup only opens once a detail has been loaded; before that the tap is ignored.
      if (goodsInfo != null) {
        String name = goodsInfo.getGoodsName();
        String goodsId = goodsInfo.getGoodsId();
        String img = goodsInfo.getGoodsImage();
        showSharePopup(goodsId, "快来跟我一起免费领！", goodsInfo.getPurchaseUrl(),
            name, img);
      }

    } else if(view.getId()==R.id.img_guizhe_morx){
      Intent intent=new Intent(this, WebView_NewActivity.class);
      intent.putExtra("title","试用规则");
      intent.putExtra("url", AppConfig.url_sygz);
      startActivity(intent);
    }
  }

  private void initViews() {
    rulesImage = (ImageView) findViewById(R.id.img_guizhe_morx);
    rulesImage.setOnClickListener(this);
    timeLabel = (TextView) findViewById(R.id.tet_time);
    statusLabel = (TextView) findViewById(R.id.tet_type_jmpb);
    nameLabel = (TextView) findViewById(R.id.tet_name_jmpb);
    priceLabel = (TextView) findViewById(R.id.tet_price_jmpb);
    onlyPriceLabel = (TextView) findViewById(R.id.tet_price_only);
    applyButton = (Button) findViewById(R.id.btn_shenqing_jmpb);
    applyButton.setOnClickListener(this);
    countLabel = (TextView) findViewById(R.id.tet_tiaojian_jmpb);
    applyNumLabel = (TextView) findViewById(R.id.tet_redu_jmpb);
    countdownView = (CountdownView) findViewById(R.id.cv_countdown_time_jmpb);
    goodImage = (SquareImageView) findViewById(R.id.img_good_jmpb);
    buyImage = (ImageView) findViewById(R.id.img_good_buy_jmpb);
    buyNameLabel = (TextView) findViewById(R.id.tet_name_goog_buy);
    buyPriceLabel = (TextView) findViewById(R.id.tet_price_buy_jmpb);
    buyNowLabel = (TextView) findViewById(R.id.tet_buy_now);
    buyNowLabel.setOnClickListener(this);
    applyActionLabel = (TextView) findViewById(R.id.tet_shenqing_ok);
    applyActionLabel.setOnClickListener(this);
    tabLayout = (TabLayout) findViewById(R.id.tabTop_pick_jmpb);
    viewPager = (ViewPager) findViewById(R.id.probation__viewpager);
    WindowManager wm = this.getWindowManager();
    DisplayMetrics dm = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(dm);
    labelOne = (TextView) findViewById(R.id.tet1);
    labelThree = (TextView) findViewById(R.id.tet3);
    labelFour = (TextView) findViewById(R.id.tet4);
    labelFive = (TextView) findViewById(R.id.tet5);
    shareLabel = (TextView) findViewById(R.id.tet1_yaoq);
    onlyGoodsLayout = (RelativeLayout) findViewById(R.id.rel_only_jmpb);
    onlyGoodsLayout.setOnClickListener(this);
    titleView=(TextView) findViewById(R.id.tv_title);
    closeLayout = (LinearLayout) findViewById(R.id.ll_close);
    closeLayout.setOnClickListener(this);
    confirmView = (TextView) findViewById(R.id.tv_confirm);
    setLayout = (LinearLayout) findViewById(R.id.ll_set);
    setLayout.setOnClickListener(this);
    // The share button starts hidden.
    setLayout.setVisibility(View.GONE);
    confirmView.setTextColor(getResources().getColor(R.color.black));
    // Adds strike-through to the existing paint flags so the market price shows as a crossed-out
    // original price.
    priceLabel.setPaintFlags(priceLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    confirmView.setText("•••");
    // Same mapping from tab index to title as the tab listener in setupViewPager, so the title is
    // right before the pager exists.
    if(tabPosition==2){
      titleView.setText("试用讨论");
    }else if(tabPosition==3){
      titleView.setText("试用报告");
    }else if(tabPosition==0){
      titleView.setText("试用介绍");
    }else if(tabPosition==1){
      titleView.setText("试用名单");
    }

  }
  /**
   * Renames tab 2 to "讨论(n)", e.g. 12 gives "讨论(12)". Tabs only exist once setupViewPager has
   * attached the pager, so getTabAt(2) returns null before the first successful load.
   */
  public void setDiscussCount(int discussCount) {
    tabLayout.getTabAt(2).setText("讨论(" + discussCount + ")");
  }
  /**
   * viewpager和tablayout建立联系
   */
  protected void setupViewPager() {
    viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        // Each page comes from the fragment cache by position plus the key built in loadData;
        // tabKeys must already hold at least four entries when the pager asks for a page.
        return fragmentFactory.getFragment(position, tabKeys.get(position));
      }

      @Override
      public int getCount() {
        // Fixed at four to match tabTitles and the four keys loadData adds.
        return 4;
      }

      @Override
      public CharSequence getPageTitle(int position) {
        return tabTitles[position];
      }
    });
    // 给viewpager设置预加载页数
    viewPager.setOffscreenPageLimit(4);
    tabLayout.setupWithViewPager(viewPager);
    // Opens on the tab requested by the intent; an index outside 0 to 3 gives a null tab here.
    tabLayout.getTabAt(tabPosition).select();
    tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Copies the selected index into tabPosition and then refreshes the title, the same
        // mapping initViews uses.
        if (tabLayout.getSelectedTabPosition() == 0) {
          tabPosition=0;
        }
        else   if (tabLayout.getSelectedTabPosition() == 1) {
          tabPosition=1;
        }
        else   if (tabLayout.getSelectedTabPosition() == 2) {
          tabPosition=2;
        }else  if (tabLayout.getSelectedTabPosition() == 3) {
          tabPosition=3;
        }
        if(tabPosition==2){
          titleView.setText("试用讨论");
        }else if(tabPosition==3){
          titleView.setText("试用报告");
        }else if(tabPosition==0){
          titleView.setText("试用介绍");
        }else if(tabPosition==1){
          titleView.setText("试用名单");
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
  }

  private void loadData() {
    // Requests the trial detail on the IO scheduler and handles the result on the main thread,
    // because the callback touches views.
    Subscription subscription = ServiceFactory.getCouponApi()
        .getFreeTryDetail(freeId + "")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<ResponseModel<JieshaoWebBean>>() {

          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            // A network or parse failure only shows a toast; the views keep their previous
            // contents.
            ToastUtils.showToast(ProbationJMPBActivity.this, "加载出错了");
          }

          @Override
          public void onNext(ResponseModel<JieshaoWebBean> jmpbResult) {
            // Only status 1 with a non-null body updates the page; any other response is ignored
            // silently.
            if (jmpbResult.getCodeStatus() == 1) {
              goodsInfo = jmpbResult.data;
              if (goodsInfo != null) {
                String imgurl = jmpbResult.data.getGoodsImage();
                // Swaps a "/220/" or "/400/" path segment for "/800/" to load a larger image for
                // the main picture, e.g. ".../220/a.jpg" becomes ".../800/a.jpg"; the small buy
                // image keeps the original URL.
                if (imgurl.contains("/220/")) {
                  imgurl = imgurl.replace("/220/", "/800/");
                } else if (imgurl.contains("/400/")) {
                  imgurl = imgurl.replace("/400/", "/800/");
                }
                Glide.with(ProbationJMPBActivity.this).load(imgurl).placeholder(R.drawable.ic_jiazai).error(R.drawable.ic_jiazai).into(goodImage);
                Glide.with(ProbationJMPBActivity.this).load(jmpbResult.data.getGoodsImage()).into(buyImage);
                freeType = jmpbResult.data.getFreeType();
                userNumber = jmpbResult.data.getMinShareNum() + "";
                applyId = jmpbResult.data.getApplyId();
                // Kind 2 shows the minimum share count and hides two labels; any other kind shows
                // the limited stock as "限量 n 份" and hides the time label.
                if (freeType == 2) {
                  statusLabel.setText("免费试用");
                  labelFour.setVisibility(View.GONE);
                  labelFive.setVisibility(View.GONE);
                  countLabel.setText(userNumber);
                } else {
                  statusLabel.setText("幸运试用");
                  timeLabel.setVisibility(View.GONE);
                  labelOne.setText("限量");
                  countLabel.setText(jmpbResult.data.getGoodsNum() + "");
                  countLabel.setTextSize(20);
                  shareLabel.setText("份");
                }
                countdownView.setVisibility(View.VISIBLE);
                // End time as epoch milliseconds in text, passed to the address screen as the
                // "time" extra.
                endTime = jmpbResult.data.getEndDate().getTime() + "";
                // Both times come from the server, so the device clock does not matter: end
                // 1,000,000 ms and now 400,000 ms leave 600,000 ms, a ten-minute countdown.
                long remain = jmpbResult.data.getEndDate().getTime()
                    - jmpbResult.data.getNow().getTime();
                if (remain > 0) {
                  countdownView.setVisibility(View.VISIBLE);
                  timeLabel.setVisibility(View.GONE);
                  countdownView.start(remain);
                  applyActionLabel.setBackgroundColor(Color.parseColor("#FFA019"));
                  applyActionLabel.setEnabled(true);
                  // While the trial is running, stock above zero gives "invite friends" if the
                  // user has already applied (applyId > 0) and "claim free" if not; zero stock
                  // shows the bottom notice and points to other trial goods.
                  if (jmpbResult.data.getGoodsNum()>0) {
                    if (jmpbResult.data.getApplyId() > 0) {
                      applyActionLabel.setText("邀请好友");
                    } else {
                      applyActionLabel.setText("免费领");
                    }
                  }else {

                    tet_content_bottom.setVisibility(View.VISIBLE);

                    applyActionLabel.setText("其他试用商品");
                  }

                } else {
                  // Once the trial has ended, the countdown gives way to the time label and the
                  // action is disabled in grey, keeping whatever caption it already had.
                  countdownView.setVisibility(View.GONE);
                  timeLabel.setVisibility(View.VISIBLE);
                  applyActionLabel.setBackgroundColor(Color.parseColor("#666666"));
                  applyActionLabel.setEnabled(false);
                }
                nameLabel.setText(jmpbResult.data.getGoodsName());
                buyNameLabel.setText(jmpbResult.data.getGoodsName());
                applyNumLabel.setText(jmpbResult.data.getApplyNum()+"");
                priceLabel.setText("￥" + jmpbResult.data.getMarketPrice());
                buyPriceLabel.setText("￥" + jmpbResult.data.getMarketPrice());
                onlyPriceLabel.setText("￥" + jmpbResult.data.getMarketPrice());
                freeIdText = jmpbResult.data.getFreeId() + "";
                goodsId = jmpbResult.data.getGoodsId() + "";
                purchaseUrl = jmpbResult.data.getPurchaseUrl();
                goodsImage = jmpbResult.data.getGoodsImage();
                goodsName = jmpbResult.data.getGoodsName();
                marketPrice = jmpbResult.data.getMarketPrice();
                tryPrice = jmpbResult.data.getTryPrice();
                // Keys for the four tabs: the trial id for introduction, list and discussion, and
                // the goods id for the report. The fragment cache receives them in this order.
                tabKeys.add(freeId+"");
                tabKeys.add(freeId+"");
                tabKeys.add(freeId+"");
                tabKeys.add(goodsId+"");
                // The pager is created only on the first successful load; later loads from
                // onResume leave the adapter and the selected tab alone.
                if (loadStatus == 0) {
                  setupViewPager();
                }
                loadStatus = 1;
              }
            }
          }

        });
    // Registers the request in the base class's rxSubscriptions collection.
    rxSubscriptions.add(subscription);
  }


  private String shareGoodsId;
  private String shareText;
  private String shareUrl;
  private String shareName;
  private String shareImage;
  private PopupWindow sharePopup;





  /**
   * Keeps the share data in fields, shows a full-screen popup centred over the goods image, and
   * fills its grid with share channels. The "share with friends" message is passed in as text and
   * the purchase URL as the link.
   */
  public void showSharePopup( String goodsId, String text, String url, String name, String image) {
    this.shareGoodsId = goodsId;
    this.shareText = text;
    this.shareUrl = url;
    this.shareName = name;
    this.shareImage = image;
    try {
      LayoutInflater layoutInflater = (LayoutInflater) getSystemService(
          LAYOUT_INFLATER_SERVICE);
      final View changeView = layoutInflater.inflate(R.layout.pop_share1, null);

      sharePopup = new PopupWindow(changeView, ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      sharePopup.setFocusable(true);
      sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
      // A focusable popup takes key and touch input, so it can be dismissed with back or a tap.
      sharePopup.showAtLocation((View) findViewById(R.id.img_good_jmpb), Gravity.CENTER, 0, 0);

      final GridView mGridView = (GridView) changeView.findViewById(R.id.gv1);

      mGridView.setAdapter(new BaseAdapter() {

        @Override
        public int getCount() {
          // Nine channels; ShareChannels' icon, label and SDK-name arrays are indexed by grid
          // position, so each must hold at least nine entries.
          return 9;
        }

        @Override
        public Object getItem(int position) {
          return null;
        }

        @Override
        public long getItemId(int position) {
          return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
          if (convertView == null) {
            convertView = View.inflate(ProbationJMPBActivity.this, R.layout.item_share_select1, null);
          }
          ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_share_image1);
          imageView.setImageResource(ShareChannels.shareIconIds[position]);
          TextView textView = (TextView) convertView.findViewById(R.id.tv_share_name1);
          textView.setText(ShareChannels.shareLabels[position]);
          // The item listener is set on the grid from inside getView; the clicked position picks
          // the channel by its SDK name.
          mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
              String string = ShareChannels.shareSdkNames[position];
              switch (string){
                case "复制链接":
                  copyToClipboard(url);
                  break;
                // Opens friend selection for a result with request code 1 and type 2.
                case "APP好友":
                  Intent intent=new Intent(App.getContext(),AddOrSelectFriendActivity.class);
                  intent.putExtra("type",2);
                  startActivityForResult(intent,1);
                  break;
                case "面对面分享":
                  Intent intents=new Intent(ProbationJMPBActivity.this,QRCodeActivity.class);
                  // The QR screen receives the goods name as its content and the share text as its
                  // title.
                  intents.putExtra("EXTRA_CONTENT",name);
                  intents.putExtra("EXTRA_TITLE",text);
                  startActivity(intents);
                  break;
                default:
                  // Any other channel name goes to the platform share with the text, name, image
                  // and link.
                  ShareUtils.shareWebpageToPlatform(App.getContext(),ShareChannels.shareSdkNames[position], text, name, image, url);
                  break;
              }

              // The popup closes after every choice, including the ones that launch another
              // screen.
              dismissSharePopup();
            }
          });
          return convertView;
        }
      });
      sharePopup.isShowing();
      // Tapping the backdrop, outside the grid items, closes the popup.
      changeView.setOnClickListener(new View.OnClickListener() {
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
      com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
    }

  }

  private void dismissSharePopup() {
    // Clearing the reference makes later calls no-ops, and the next showSharePopup builds a fresh
    // popup.
    if (sharePopup != null && sharePopup.isShowing()) {
      sharePopup.dismiss();
      sharePopup = null;
    }
  }

}
