/*
 * Explains the VIP-upgrade ("大V蜂") privileges screen, shows the user's upgrade progress, lists
 * free-coupon goods and lets the user share an invite link. On creation it binds views, then fires
 * two server requests whose results fill the progress text and the goods RecyclerView, and it
 * repeats both on every later resume. Clicks on the privilege icons first measure where the
 * matching section sits in the scroll content (scrollToSection), then smooth-scroll there. The
 * share button fetches invite data and opens a bottom popup. The popup keeps that data in fields
 * so onActivityResult can send it as chat messages to the friends and groups picked on another
 * screen.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.WelfareMoneyActivity;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;
import com.obdenix.uubaoku.module.newmain.model.BigVBeeInviteBean;
import com.obdenix.uubaoku.module.newmain.model.FreeCouponGoodsListBean;
import com.obdenix.uubaoku.module.newmain.model.UpgradeInfoBean;
import com.obdenix.uubaoku.module.newmain.view.ReboundScrollView;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 大V蜂特权说明
 */

public class BigVBeeExplainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_set)
    LinearLayout ll_set;

    /**
     * Upgrade flag from the last upgrade-info response; 0 is tested together with the spent amount
     * to pick the "upgrade pending" message.
     */
    private int isSvip = 0;
    protected TextView titleText;
    protected LinearLayout closeLayout;
    protected TextView tqTitleText;

    protected RecyclerView recyclerView;
    private GoodsAdapter goodsAdapter;
    private List<FreeCouponGoodsListBean.ListBean> goodsList;
    protected TextView nameText;
    protected TextView nameTextSub;
    private String nickName;
    private double consumeAmount;
    private double remainAmount;
    protected ImageView lzImage;
    protected ImageView zydImage;
    protected ImageView zsflzImage;
    protected ImageView yhqImage;
    protected ImageView mdqImage;
    @BindView(R.id.tet_content1)
    TextView tet_content1;
    @BindView(R.id.tet_content2)
    TextView tet_content2;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    protected ImageView cartImage;
    protected ImageView tq1Image;
    protected LinearLayout linearTq2;
    protected ImageView tq3Image;
    protected ImageView tq4Image;
    @BindView(R.id.bigvbeeexplain_img_zsysg)
    ImageView bigvbeeexplain_img_zsysg;
    @BindView(R.id.bigvbeeexplain_img_zsysgp)
    ImageView bigvbeeexplain_img_zsysgp;
    @BindView(R.id.bigvbeeexplain_img_tq4_1)
    ImageView bigvbeeexplain_img_tq4_1;
    @BindView(R.id.bigvbeeexplain_img_tq4_2)
    ImageView bigvbeeexplain_img_tq4_2;
    protected ImageView tq5Image;
    protected LinearLayout tq6Layout;
    protected ReboundScrollView reboundScrollView;
    protected TextView qsjButton;
    private int type;
    protected TextView integralText;

    /**
     * Reusable two-int buffers that getLocationInWindow fills with window x and y, so measuring a
     * section allocates no new array per click.
     */
    private int[] tq1Location;
    private int[] tq2Location;
    private int[] tq3Location;
    private int[] tq4Location;
    private int[] tq4_1Location;
    private int[] tq4_2Location;
    private int[] tq5Location;
    private int[] tq6Location;

    /**
     * Last computed scroll targets, one per section, in scroll-content pixels. Each stays 0 until
     * scrollToSection has measured its section, and it is overwritten on every click because the
     * layout can change after data loads.
     */
    private int scrollLzY = 0;
    private int scrollTq2Y = 0;
    private int scrollCartY = 0;
    private int scrollTq4Y = 0;
    private int scrollTq4_1Y = 0;
    private int scrollTq4_2Y = 0;
    private int scrollTq5Y = 0;
    private int scrollTq6Y = 0;

    /**
     * False until the first onResume has run, so the requests already made in initData are not
     * sent a second time.
     */
    private boolean resumedOnce = false;

    private UuApiService apiService = ServiceFactory.getMainApi();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bigvbee_explain;
    }

    /**
     * Order matters: the location buffers and goodsList must exist before initViews creates the
     * adapter that reads goodsList. The "type" extra must be read before initViews, which hides
     * the goods button when it equals 1. The two requests go last because their callbacks write
     * into views that initViews looks up.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);

        tq1Location = new int[2];
        tq2Location = new int[2];
        tq3Location = new int[2];
        tq4Location = new int[2];
        tq4_1Location = new int[2];
        tq4_2Location = new int[2];
        tq5Location = new int[2];
        tq6Location = new int[2];

        goodsList = new ArrayList<FreeCouponGoodsListBean.ListBean>();

        type = getIntent().getIntExtra("type", 0);

        initViews();

        requestUpgradeInfo();

        requestFreeCoupons();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtil.resetStatusBar(this);
    }

    /**
     * Each section icon first recomputes its target through scrollToSection and then scrolls to
     * the field that call just wrote. If the section number and the field did not match, the
     * scroll would use a stale or zero value. Section 3 belongs to the cart icon but measures
     * tq3Image.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_close) {
            finish();

        } else if (view.getId() == R.id.bigvbeeexplain_img_lz) {
            scrollToSection(1);
            reboundScrollView.smoothScrollTo(0, scrollLzY);

        } else if (view.getId() == R.id.bigvbeeexplain_img_zsyd) {
            scrollToSection(2);
            reboundScrollView.smoothScrollTo(0, scrollTq2Y);

        } else if (view.getId() == R.id.bigvbeeexplain_img_zsflz) {
            scrollToSection(4);
            reboundScrollView.smoothScrollTo(0, scrollTq4Y);

        } else if (view.getId() == R.id.bigvbeeexplain_img_yhq) {
            scrollToSection(7);
            reboundScrollView.smoothScrollTo(0, scrollTq5Y);

        } else if (view.getId() == R.id.bigvbeeexplain_img_mdq) {
            scrollToSection(8);
            reboundScrollView.smoothScrollTo(0, scrollTq6Y);

        } else if (view.getId() == R.id.bigvbeeexplain_img_cart) {

            scrollToSection(3);
            reboundScrollView.smoothScrollTo(0, scrollCartY);

        } else if (view.getId() == R.id.bigvbeeexplain_qsj) {
            // Both the goods button and the fifth privilege image open the same goods screen.
            startActivity(new Intent(this, BigVBeeGoodsActivity.class));

        } else if (view.getId() == R.id.bigvbeeexplain_img_tq5) {
            startActivity(new Intent(this, BigVBeeGoodsActivity.class));

        } else if (view.getId() == R.id.bigvbeeexplain_img_tq4) {
            startActivity(new Intent(this, WelfareMoneyActivity.class));
        }
    }

    private void initViews() {
        tv_confirm.setText("● ● ●");
        tv_confirm.setTextSize(6);

        ll_set.setVisibility(View.VISIBLE);

        titleText = (TextView) findViewById(R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        tqTitleText = (TextView) findViewById(R.id.bigvbeeexplain_text_tqtitle);
        recyclerView = (RecyclerView) findViewById(R.id.bigvbeeexplain_recycler);
        nameText = (TextView) findViewById(R.id.bigvbeeexplain_text_name);
        nameTextSub = (TextView) findViewById(R.id.bigvbeeexplain_text_name1);

        lzImage = (ImageView) findViewById(R.id.bigvbeeexplain_img_lz);
        lzImage.setOnClickListener(this);
        zydImage = (ImageView) findViewById(R.id.bigvbeeexplain_img_zsyd);
        zydImage.setOnClickListener(this);
        zsflzImage = (ImageView) findViewById(R.id.bigvbeeexplain_img_zsflz);
        zsflzImage.setOnClickListener(this);
        yhqImage = (ImageView) findViewById(R.id.bigvbeeexplain_img_yhq);
        yhqImage.setOnClickListener(this);
        mdqImage = (ImageView) findViewById(R.id.bigvbeeexplain_img_mdq);
        mdqImage.setOnClickListener(this);

        cartImage = (ImageView) findViewById(R.id.bigvbeeexplain_img_cart);
        cartImage.setOnClickListener(this);

        tq1Image = (ImageView) findViewById(R.id.bigvbeeexplain_img_tq1);

        tq3Image = (ImageView) findViewById(R.id.bigvbeeexplain_img_tq3);

        tq4Image = (ImageView) findViewById(R.id.bigvbeeexplain_img_tq4);
        tq4Image.setOnClickListener(this);
        tq5Image = (ImageView) findViewById(R.id.bigvbeeexplain_img_tq5);
        tq5Image.setOnClickListener(this);

        tq6Layout = (LinearLayout) findViewById(R.id.bigvbeeexplain_ll_tq6);

        reboundScrollView = (ReboundScrollView) findViewById(R.id.bigvbeeexplain_scrollview);

        qsjButton = (TextView) findViewById(R.id.bigvbeeexplain_qsj);
        qsjButton.setOnClickListener(this);

        integralText = (TextView) findViewById(R.id.bigvbeeexplain_tq2_yd);
        linearTq2 = (LinearLayout) findViewById(R.id.bigvbeeexplain_linear_tq2);

        titleText.setText("大V蜂");
        integralText.setText("" + App.getInstance().user.integral);
        tqTitleText.getPaint().setFakeBoldText(true);
        // Html.fromHtml lets the colour spans render inside one TextView, so the heading's
        // keywords show in orange.
        tqTitleText.setText(Html.fromHtml("<font color=\"#FF9703\">大V蜂</font>尊享" + " 八大<font color=\"#FF9703\">特权</font>"));

        // The adapter keeps a reference to goodsList rather than a copy. requestFreeCoupons
        // refreshes it by clearing and refilling that same list and then notifying the adapter.
        goodsAdapter = new GoodsAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(goodsAdapter);

        // These two images use RxHelper.debounceClick instead of onClick, with sections 5 and 6,
        // but they follow the same measure-then-scroll order as the others.
        RxHelper.debounceClick(bigvbeeexplain_img_zsysg, new BackgroundTask() {
            @Override
            public void doInBackground() {
                scrollToSection(5);
                reboundScrollView.smoothScrollTo(0, scrollTq4_1Y);
            }
        });

        RxHelper.debounceClick(bigvbeeexplain_img_zsysgp, new BackgroundTask() {
            @Override
            public void doInBackground() {
                scrollToSection(6);
                reboundScrollView.smoothScrollTo(0, scrollTq4_2Y);
            }
        });
        // Reaching the top of the scroll view makes the two hint texts visible again. Nothing in
        // the code shown hides them.
        reboundScrollView.setScrollListener(new ReboundScrollView.ScrollListener() {
            @Override
            public void onScrollTop() {
                tet_content1.setVisibility(View.VISIBLE);
                tet_content2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrollBottom() {


            }
        });
        // The share button in the title bar only requests invite data. The popup opens after the
        // response succeeds.
        RxHelper.debounceClick(ll_set, new BackgroundTask() {
            @Override
            public void doInBackground() {
                requestShareInfo();
            }
        });

        if (type == 1) {
            qsjButton.setVisibility(View.GONE);
        }
    }

    /**
     * The progress dialog is hidden in onCompleted or onError. A status other than 1 shows the
     * server's message and opens no popup.
     */
    private void requestShareInfo() {
        showDialog();
        apiService.getSvipInviteUrl(App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BigVBeeInviteBean>>() {

                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(BigVBeeExplainActivity.this, "网络加载出错了！");
                    }

                    @Override
                    public void onNext(ResponseModel<BigVBeeInviteBean> model) {
                        if (model.getCodeStatus() == 1) {
                            showSharePopup(model.data.getShareTitle(),model.data.getShareContent(),model.data.getShareImage(),model.data.getShareUrl());
                        } else {
                            ToastUtils.showToast(BigVBeeExplainActivity.this, model.getMessage() + "");
                        }
                    }
                });
    }

    /**
     * Works out the scroll target for one section from where its anchor view sits in the window
     * right now, relative to the scroll view's content. Section numbers are fixed by the callers and do not
     * follow the field names: 4 is tq4Image, 5 and 6 are the tq4_1 and tq4_2 images, 7 is tq5Image
     * and 8 is tq6Layout. Any other number changes nothing.
     */
    protected void scrollToSection(int i) {
        // base is the window y that content offset 0 would have. Example: scroll view top at
        // window y 200, scrolled by 300, gives base -100. An anchor now at window y 900 is then at
        // content offset 1000, which smoothScrollTo uses as its target.
        int[] scrollLocation = new int[2];
        reboundScrollView.getLocationInWindow(scrollLocation);
        int base = scrollLocation[1] - reboundScrollView.getScrollY();
        switch (i) {
            case 1:
                tq1Image.getLocationInWindow(tq1Location);
                scrollLzY = tq1Location[1] - base;
                break;
            case 2:
                linearTq2.getLocationInWindow(tq2Location);
                scrollTq2Y = tq2Location[1] - base;
                break;
            case 3:
                tq3Image.getLocationInWindow(tq3Location);
                scrollCartY = tq3Location[1] - base;
                break;
            case 4:
                tq4Image.getLocationInWindow(tq4Location);
                scrollTq4Y = tq4Location[1] - base;
                break;
            case 7:
                tq5Image.getLocationInWindow(tq5Location);
                scrollTq5Y = tq5Location[1] - base;
                break;
            case 8:
                tq6Layout.getLocationInWindow(tq6Location);
                scrollTq6Y = tq6Location[1] - base;
                break;
            case 5:
                bigvbeeexplain_img_tq4_1.getLocationInWindow(tq4_1Location);
                scrollTq4_1Y = tq4_1Location[1] - base;
                break;
            case 6:
                bigvbeeexplain_img_tq4_2.getLocationInWindow(tq4_2Location);
                scrollTq4_2Y = tq4_2Location[1] - base;
                break;
            default:
                break;
        }
    }

    /**
     * Returning from another screen, such as the goods or group-buy page, reloads progress and
     * coupons because a purchase there may have changed both.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (resumedOnce) {
            //重新load免单
            requestUpgradeInfo();

            requestFreeCoupons();
        }
        resumedOnce = true;
    }

    /**
     * Hides the dialog in onNext or onError; onCompleted does nothing. A successful reply with a
     * null or empty list leaves the previously shown goods in place.
     */
    private void requestFreeCoupons() {
        showDialog();
        apiService.getSvipFreeCouponGoods(App.getInstance().getCurrentUserId(), "1", "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<FreeCouponGoodsListBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                    }

                    @Override
                    public void onNext(ResponseModel<FreeCouponGoodsListBean> model) {

                        hideDialog();
                        if (model.getCodeStatus() == 1) {
                            if (model.data.getList() != null && model.data.getList().size() > 0) {
                                // Clear before addAll so a reload on resume replaces the rows
                                // instead of appending duplicates.
                                goodsList.clear();
                                goodsList.addAll(model.data.getList());
                                goodsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showToast(BigVBeeExplainActivity.this, model.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * Each call shows its own dialog. On first creation this and requestFreeCoupons run at the
     * same time, and each one hides the dialog when its own result arrives.
     */
    private void requestUpgradeInfo() {
        showDialog();
        apiService.getUpgradeInfo(App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<UpgradeInfoBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                    }

                    @Override
                    public void onNext(ResponseModel<UpgradeInfoBean> model) {
                        hideDialog();
                        if (model.getCodeStatus() == 1) {
                            nickName = model.data.getNickName();
                            consumeAmount = model.data.getConsumeAmount();
                            remainAmount = model.data.getRemainAmount();
                            isSvip = model.data.getIsSVIP();

                            // Three texts are possible. With nothing spent, the 399 threshold is
                            // shown. With 399 or more spent and the flag still 0, an "upgrade
                            // takes effect within 24 hours" notice appears. Otherwise the amount
                            // spent and the amount still missing are shown. Example: spent 150.0
                            // and remaining 249.0 print "￥150.0" and "￥249.0", because the doubles
                            // are concatenated as they are.
                            if (consumeAmount > 0) {
                                // Nicknames longer than four characters are cut to their first
                                // five plus "..", so "abcdefg" becomes "abcde..". Both branches do
                                // the same.
                                if (nickName.length() > 4) {
                                    nickName = nickName.substring(0, 5) + "..";
                                }
                                if (consumeAmount >= 399 && isSvip == 0) {
                                    nameText.setText(" 您已升级大V蜂，系统24小时后自动生效;");
                                    nameTextSub.setText("如有疑问，请联系客服");
                                } else {
                                    nameText.setText(Html.fromHtml("<font color=\"#FFA019\">" + nickName + "</font>,根据您的累计消费<font color=\"#FFA019\">￥" + consumeAmount + "</font>(部分"));
                                    nameTextSub.setText(Html.fromHtml("指定商品)，需再消费<font color=\"#FFA019\">￥" + remainAmount + "</font>,自动升级大V蜂"));
                                }
                            } else {
                                if (nickName.length() > 4) {
                                    nickName = nickName.substring(0, 5) + "..";
                                }
                                nameText.setText(Html.fromHtml("<font color=\"#FFA019\">" + nickName + "</font>,累计消费满<font color=\"#FFA019\">￥399元</font>(部分"));
                                nameTextSub.setText("指定商品），自动升级大V蜂");
                            }
                            int svipState = isSvip;

                        } else {
                            ToastUtils.showToast(BigVBeeExplainActivity.this, model.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * Binds rows straight from the activity's goodsList, so getItemCount and the rows always
     * follow that list.
     */
    protected class GoodsAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(BigVBeeExplainActivity.this).inflate(R.layout.bigvbeeexplain_recycler_itm, parent, false);
            return new GoodsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Holders are recycled, so the title, price, image and click listener are all set
            // again on each bind. The listener captures the goods for the current position, not
            // for a row bound earlier.
            if (goodsList.size() > 0 && holder instanceof GoodsViewHolder) {
                final FreeCouponGoodsListBean.ListBean goods = goodsList.get(position);
                GoodsViewHolder goodsHolder = (GoodsViewHolder) holder;
                goodsHolder.titleText.setText(goods.getGoodsName());
                goodsHolder.originalPriceText.setText("原价￥" + goods.getTeamBuyPrice());
                // The strike-through flag is added to the paint's existing flags.
                goodsHolder.originalPriceText.getPaint().setFlags(goodsHolder.originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                Glide.with(BigVBeeExplainActivity.this)
                        .load(CommonUtils.to400ImageUrl(goods.getGoodsImage()))
                        .error(R.drawable.img_goodszanwei_z)
                        .into(goodsHolder.thumbImage);
                // The group-buy screen opens whether or not the item has a coupon. Without one,
                // the user is told first that the group must be started at full price, and
                // FREE_TYPE is sent as 0.
                goodsHolder.buyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int FREE_TYPE = 0;

                        if (goods.getIsHaveCoupon() == 1) {//有免单劵
                            FREE_TYPE = 1;
                        } else { //无免单劵
                            FREE_TYPE = 0;
                            ToastUtils.showToast(BigVBeeExplainActivity.this, "您还没有免单券，需原价开团！");
                        }

                        // Ids and prices are passed as strings by appending "", while FREE_TYPE is
                        // passed as an int.
                        Intent intent = new Intent(BigVBeeExplainActivity.this, TjGroupSpecActivity.class);
                        intent.putExtra("promotionId", goods.getPromotionId() + "");
                        intent.putExtra("goodsId", goods.getGoodsId() + "");
                        intent.putExtra("teamType", "2");
                        intent.putExtra("goodname", goods.getGoodsName());
                        intent.putExtra("ImageUrl", goods.getGoodsImage());
                        intent.putExtra("TeamBuyPrice", goods.getTeamBuyPrice() + "");
                        intent.putExtra("TeamBuyNum", goods.getTeamBuyNum() + "");
                        intent.putExtra("jointype", "1");
                        intent.putExtra("FREE_TYPE", FREE_TYPE);// 0-无免单券
                        startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return goodsList.size();
        }

    }

    /**
     * Looks up every row widget once per inflated row. Only the image, title, original price and
     * button are filled by onBindViewHolder.
     */
    protected class GoodsViewHolder extends RecyclerView.ViewHolder {
        protected ImageView thumbImage;
        protected TextView titleText;
        protected TextView contentText;
        protected TextView priceText;
        protected TextView teamPriceText;
        protected TextView originalPriceText;
        protected TextView buyButton;

        public GoodsViewHolder(View itemView) {
            super(itemView);

            thumbImage = (ImageView) itemView.findViewById(R.id.bigv_rv_itmimg);
            titleText = (TextView) itemView.findViewById(R.id.bigv_rv_itmname);
            contentText = (TextView) itemView.findViewById(R.id.bigv_rv_itmcont);
            priceText = (TextView) itemView.findViewById(R.id.bigv_rv_itmpriced);
            teamPriceText = (TextView) itemView.findViewById(R.id.bigv_rv_itmpricex);
            originalPriceText = (TextView) itemView.findViewById(R.id.bigv_rv_itmyj);
            buyButton = (TextView) itemView.findViewById(R.id.bigv_rv_itmbutton);
        }
    }
    //显示分享的弹框
    private String shareUrl;
    private String shareTitle;
     private String shareContent;
    private String shareImage;
    /**
     * The popup is kept in a field so the close handlers and dismissSharePopup can reach it. A new
     * one is built on every successful share request.
     */
    PopupWindow sharePopup;
    /**
     * Opens a full-width popup at the bottom of the window and dims the activity to 30% alpha
     * until it is dismissed. Each platform row dismisses the popup first and then hands the four
     * values to ShareUtils with its own entry from ShareChannels.shareSdkNames.
     */
    private void showSharePopup(final String title, final String content, final String image,final String url) {
        // Kept in fields because the in-app share returns later through onActivityResult, where
        // these parameters are out of scope.
        this.shareUrl =url;
        this.shareTitle =title;
        this.shareContent =content;
        this.shareImage =image;
        View rootView = LayoutInflater.from(this).inflate(R.layout.item_sharepup, null);
        final TextView quxiao = (TextView) rootView.findViewById(R.id.tet_quxiao);
        final LinearLayout  lay_weixin=(LinearLayout)rootView.findViewById(R.id.lay_weixin);
        final LinearLayout  lay_qq=(LinearLayout)rootView.findViewById(R.id.lay_qq);
        final LinearLayout  lay_weixinchat=(LinearLayout)rootView.findViewById(R.id.lay_weixinchat);
        final LinearLayout  lay_weibo=(LinearLayout)rootView.findViewById(R.id.lay_weibo);
        final LinearLayout lay_app=(LinearLayout)rootView.findViewById(R.id.lay_app);
        final LinearLayout lay_bottom=(LinearLayout)rootView.findViewById(R.id.lay_bottom);
        final View view=rootView.findViewById(R.id.view);
        final View view_weight=rootView.findViewById(R.id.view_weight);
        // The bottom row and a divider of the shared layout are hidden for this screen.
        lay_bottom.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        sharePopup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sets a transparent background together with outside-touchable and focusable, so touches
        // outside the popup and the back key can close it.
        sharePopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        sharePopup.setOutsideTouchable(true);
        sharePopup.setFocusable(true);
        sharePopup.setTouchable(true);
        View rootview = getWindow().getDecorView();
        sharePopup.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

        // The same params object is changed back to alpha 1 in the dismiss listener, so every path
        // that closes the popup undims the window.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().setAttributes(params);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
            }
        });

        lay_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[0],title,content,image,url);
            }
        });
        lay_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[2],title,content,image,url);
            }
        });
        lay_weixinchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();

                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[3],title,content,image,url);
            }
        });
        lay_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[6],title,content,image,url);
            }
        });

        lay_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                intent.putExtra("type", 2);
                // Request code 11 and type 2 start the friend/group picker. onActivityResult only
                // acts on code 11 with RESULT_OK.
                startActivityForResult(intent, 11);
            }
        });

        view_weight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });


        // A tap on the popup's own root, outside the child rows, closes it through
        // dismissSharePopup, which also clears the field.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissSharePopup();
            }
        });
    }
    /**
     * Both the null check and the isShowing check are needed, because the field may be null or may
     * hold a popup that was already closed by an outside touch.
     */
    private void dismissSharePopup() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
            sharePopup = null;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Uses the share fields set by the last showSharePopup call. The picker returns two
        // serializable lists, and either one may be null or empty.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            ArrayList<User> shareFriends = (ArrayList<User>) data.getSerializableExtra("data_share_friends");
            ArrayList<GroupChat> shareGroups = (ArrayList<GroupChat>) data.getSerializableExtra("data_share_groups");
            if (shareFriends != null && shareFriends.size() > 0) {
                // 发送给好友
                for(int i=0;i<shareFriends.size();i++){
                    User shareFriend=shareFriends.get(i);
                    // The text body is the link itself. The attributes carry sender identity and
                    // card data, and "type" "8" marks the message as a shared link for the chat
                    // screens that read it.
                    EMMessage message = EMMessage.createTxtSendMessage(shareUrl, shareFriend.userId);
                    message.setChatType(EMMessage.ChatType.Chat);
                    message.setAttribute("fromNickname", App.getInstance().user.userName);// 自己的昵称
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);// 自己的头像
                    message.setAttribute("link", true);// 说明是分享消息

                    message.setAttribute("content", shareContent);// 分享消息的内容
                    message.setAttribute("title", shareTitle);// 分享标题
                    message.setAttribute("img", shareImage );// 分享商品的图片
                    message.setAttribute("url", shareUrl);// 点击分享消息跳转的地址
                    message.setAttribute("type", "8");// 用来确认消息类型
                    EMClient.getInstance().chatManager().sendMessage(message);
                }

            }

            if (shareGroups != null && shareGroups.size() > 0) {
                // 发送到群聊
                for (int j=0;j<shareGroups.size();j++){
                    final GroupChat model=shareGroups.get(j);
                    // Group messages go to groupChatId as a string and also carry the group's name
                    // and icon, which direct messages do not.
                    EMMessage message = EMMessage.createTxtSendMessage(shareUrl, model.groupChatId + "");
                    message.setChatType(EMMessage.ChatType.GroupChat);
                    message.setAttribute("fromNickname", App.getInstance().user.userName);// 自己的昵称
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);// 自己的头像
                    message.setAttribute("groupName", model.groupChatName);// 群聊名称
                    message.setAttribute("groupImgName", model.groupChatIcon);// 群聊头像
                    message.setAttribute("link", true);// 说明是分享消息

                    message.setAttribute("title", shareTitle);// 分享标题
                    message.setAttribute("content", shareContent);// 分享消息的内容
                    message.setAttribute("url", shareUrl);// 点击分享消息跳转的地址
                    message.setAttribute("img",shareImage );// 分享商品的图片
                    message.setAttribute("type", "8");// 用来确认消息类型
                    EMClient.getInstance().chatManager().sendMessage(message);
                }

            }

            // Shown whenever the picker returns OK, even if both lists came back empty.
            ToastUtils.showToast(App.getContext(), "已发送给好友");
        }
    }
}
