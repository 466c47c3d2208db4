/*
 * Runs a phone-recharge screen: loads a price list and a product grid from the main API, lets the
 * user pick one of eight price tiers, and hands the phone number, SKU and price to an order
 * screen. Loading happens once in initData, after the views are looked up, because the response
 * handler writes into those views and into the lists the grid adapter was built on. Tapping a tier
 * restyles all eight tier cards and copies that tier's price and SKU into selectedPrice and
 * selectedSkuId, which the pay button then checks. Tapping a product requests share data and opens
 * a share popup. The popup stores title, link, content and image in fields that onActivityResult
 * later reads to send chat messages to the friends and groups picked on another screen.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.api.SpreadShareApi;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.chat.activity.QRCodeActivity;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.activity.HuafeiActivity;
import com.obdenix.uubaoku.module.newmain.adapter.RechargeGoodsAdapter;
import com.obdenix.uubaoku.module.newmain.model.PutongShareBean;
import com.obdenix.uubaoku.module.newmain.model.RechargeBean;
import com.obdenix.uubaoku.module.order.activity.RechargeOderActivity;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.Subscription;

/**
 * Acts as its own click listener for the tier cards, the pay button and the image buttons, so
 * every click routes through the single onClick below and is told apart by view id.
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Order matters: initViews must run before loadRechargeData, because the response handler
     * writes to tier TextViews and to goodsList, huafeiList and goodsAdapter, which are all null
     * until initViews assigns them.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Uses the @BindView fields tv_title, tv_confirm, ll_close and ll_set, so these must
        // already be bound when initData runs or this step throws a NullPointerException.
        initTitleAndActions();
        initViews();
        // Starts the network request last, once every view and list it touches exists.
        loadRechargeData();
    }

    private void initTitleAndActions() {
        tv_title.setText("充值中心");
        tv_confirm.setText("充值记录");
        // The close area ends this screen without any result or cleanup beyond onDestroy.
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right-hand action, labelled by tv_confirm above, opens RechargeListActivity on top
        // of this screen, which stays in the back stack.
        ll_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RechargeActivity.this, RechargeListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    /**
     * Only the recharge-center request is held in a field, so this is the one subscription dropped
     * here; unsubscribing before super.onDestroy keeps its callbacks from writing into views of a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        // Null when the screen is destroyed before loadRechargeData has assigned the subscription.
        if (rechargeSubscription != null) {
            rechargeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Dispatches by view id. Each of the eight tier branches follows one pattern: style the
     * clicked card as selected, call updateTierSelection with its index to reset the other seven
     * cards, then, only if huafeiList has an entry at that index, copy that entry's price and SKU
     * into the selection fields.
     */
    @Override
    public void onClick(View view) {
        // The gift image and the ad banner below both open HuafeiActivity and close this screen,
        // so pressing back from there does not return here.
        if (view.getId() == R.id.img_recharge_song) {
            startActivity(new Intent(this, HuafeiActivity.class));
            finish();
        } else if (view.getId() == R.id.lay_recharge_wuyuan) {
            // The clicked card gets the selected background and text colours here;
            // updateTierSelection never touches the card whose index it is given, so this styling
            // stays in place.
            fiveYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei_selete);
            fiveYuanName.setTextColor(Color.parseColor("#ffffff"));
            fiveYuanSubtitle.setTextColor(Color.parseColor("#68bffe"));
            fiveYuanPrice.setTextColor(Color.parseColor("#68bffe"));
            fiveYuanExtra.setTextColor(Color.parseColor("#68bffe"));
            // Index 0 also picks huafeiList.get(0) below; the eight card fields map to huafeiList
            // positions 0 to 7 in declaration order.
            updateTierSelection(0);
            // Before the recharge data has arrived huafeiList is empty, so the card is restyled
            // but selectedSkuId keeps its old value; if nothing was picked earlier it stays 0 and
            // the pay button refuses to continue.
            if(huafeiList == null || huafeiList.size() <= 0){
                return;
            }
            // The text shows the tier price followed by the yuan suffix; payAmountText is only
            // ever changed by these tier branches.
            payAmountText.setText(huafeiList.get(0).getPrice() + "元");
            // selectedPrice and selectedSkuId are always set together from the same list entry, so
            // they never describe two different tiers.
            selectedPrice = huafeiList.get(0).getPrice();
            selectedSkuId = huafeiList.get(0).getSkuid();
        } else if (view.getId() == R.id.lay_recharge_shiyuan) {
            tenYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei_selete);
            tenYuanName.setTextColor(Color.parseColor("#ffffff"));
            tenYuanSubtitle.setTextColor(Color.parseColor("#68bffe"));
            tenYuanPrice.setTextColor(Color.parseColor("#68bffe"));
            tenYuanExtra.setTextColor(Color.parseColor("#68bffe"));
            updateTierSelection(1);
            // Same guard as above, but a list with fewer than two entries is enough to skip the
            // selection for this second card; in general card i needs at least i + 1 entries.
            if(huafeiList == null || huafeiList.size() <= 1){
                return;
            }
            payAmountText.setText(huafeiList.get(1).getPrice() + "元");
            selectedPrice = huafeiList.get(1).getPrice();
            selectedSkuId = huafeiList.get(1).getSkuid();
        } else if (view.getId() == R.id.lay_recharge_sanshiyuan) {
            thirtyYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei_selete);
            thirtyYuanName.setTextColor(Color.parseColor("#ffffff"));
            thirtyYuanSubtitle.setTextColor(Color.parseColor("#68bffe"));
            thirtyYuanPrice.setTextColor(Color.parseColor("#68bffe"));
            thirtyYuanExtra.setTextColor(Color.parseColor("#68bffe"));
            // Index 2 resets cards 0, 1, 3, 4, 5, 6 and 7 and leaves this card with the selected
            // style just applied.
            updateTierSelection(2);
            if(huafeiList == null || huafeiList.size() <= 2){
                return;
            }
            payAmountText.setText(huafeiList.get(2).getPrice() + "元");
            selectedPrice = huafeiList.get(2).getPrice();
            selectedSkuId = huafeiList.get(2).getSkuid();
        } else if (view.getId() == R.id.lay_recharge_wushiyuan) {
            fiftyYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei_selete);
            fiftyYuanName.setTextColor(Color.parseColor("#ffffff"));
            fiftyYuanSubtitle.setTextColor(Color.parseColor("#68bffe"));
            fiftyYuanPrice.setTextColor(Color.parseColor("#68bffe"));
            fiftyYuanExtra.setTextColor(Color.parseColor("#68bffe"));
            // For this card huafeiList needs at least four entries, since the guard returns when
            // size is 3 or less.
            updateTierSelection(3);
            if(huafeiList == null || huafeiList.size() <= 3){
                return;
            }
            payAmountText.setText(huafeiList.get(3).getPrice() + "元");
            selectedPrice = huafeiList.get(3).getPrice();
            selectedSkuId = huafeiList.get(3).getSkuid();
        } else if (view.getId() == R.id.lay_recharge_yibaiyuan) {
            hundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei_selete);
            hundredYuanName.setTextColor(Color.parseColor("#ffffff"));
            hundredYuanSubtitle.setTextColor(Color.parseColor("#68bffe"));
            hundredYuanPrice.setTextColor(Color.parseColor("#68bffe"));
            hundredYuanExtra.setTextColor(Color.parseColor("#68bffe"));
            // Tier 4 reads huafeiList.get(4); with a five-entry list this passes, with four
            // entries it returns after the restyle.
            updateTierSelection(4);
            if(huafeiList == null || huafeiList.size() <= 4){
                return;
            }
            payAmountText.setText(huafeiList.get(4).getPrice() + "元");
            selectedPrice = huafeiList.get(4).getPrice();
            selectedSkuId = huafeiList.get(4).getSkuid();

        } else if (view.getId() == R.id.lay_recharge_erbaiyuan) {
            twoHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei_selete);
            twoHundredYuanName.setTextColor(Color.parseColor("#ffffff"));
            twoHundredYuanSubtitle.setTextColor(Color.parseColor("#68bffe"));
            twoHundredYuanPrice.setTextColor(Color.parseColor("#68bffe"));
            twoHundredYuanExtra.setTextColor(Color.parseColor("#68bffe"));
            // Tier 5, like the others, updates the pay-amount text only after the visual selection
            // has already changed.
            updateTierSelection(5);
            if(huafeiList == null || huafeiList.size() <= 5){
                return;
            }
            payAmountText.setText(huafeiList.get(5).getPrice() + "元");
            selectedPrice = huafeiList.get(5).getPrice();
            selectedSkuId = huafeiList.get(5).getSkuid();

        } else if (view.getId() == R.id.lay_recharge_sanbaiyuan) {
            threeHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei_selete);
            threeHundredYuanName.setTextColor(Color.parseColor("#ffffff"));
            threeHundredYuanSubtitle.setTextColor(Color.parseColor("#68bffe"));
            threeHundredYuanPrice.setTextColor(Color.parseColor("#68bffe"));
            threeHundredYuanExtra.setTextColor(Color.parseColor("#68bffe"));
            // Tier 6 needs seven or more entries in huafeiList.
            updateTierSelection(6);
            if(huafeiList == null || huafeiList.size() <= 6){
                return;
            }
            payAmountText.setText(huafeiList.get(6).getPrice() + "元");
            selectedPrice = huafeiList.get(6).getPrice();
            selectedSkuId = huafeiList.get(6).getSkuid();

        } else if (view.getId() == R.id.lay_recharge_wubaiyuan) {
            fiveHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei_selete);
            fiveHundredYuanName.setTextColor(Color.parseColor("#ffffff"));
            fiveHundredYuanSubtitle.setTextColor(Color.parseColor("#68bffe"));
            fiveHundredYuanPrice.setTextColor(Color.parseColor("#68bffe"));
            fiveHundredYuanExtra.setTextColor(Color.parseColor("#68bffe"));
            // Tier 7 is the last index that updateTierSelection handles; it needs all eight
            // entries, which loadRechargeData already requires.
            updateTierSelection(7);
            if(huafeiList == null || huafeiList.size() <= 7){
                return;
            }
            payAmountText.setText(huafeiList.get(7).getPrice() + "元");
            selectedPrice = huafeiList.get(7).getPrice();
            selectedSkuId = huafeiList.get(7).getSkuid();

        } else if (view.getId() == R.id.lay_recharge_wubaim || view.getId() == R.id.lay_recharge_yig) {

        } else if (view.getId() == R.id.tet_pay_ok) {
            // Only accepts text made of exactly 11 digits.
            if(phoneEdit.getText()==null || !phoneEdit.getText().toString().matches("\\d{11}")){
                // Failing the 11-digit check shows a toast and stops here, before the SKU check,
                // so an invalid number is reported even when a tier is picked.
                ToastUtils.showToast(this,"小主，请检查您的手机号是否有误！");
                return;
            }
            // 0 is the field's starting value and means no tier has been applied yet; it assumes a
            // real SKU from huafeiList is never 0.
            if(selectedSkuId==0){
                ToastUtils.showToast(this,"小主，请选择充值金额！");
                return;
            }
            // Every extra is sent as a String, so the receiving screen must read them with
            // getStringExtra.
            Intent setIntent = new Intent(this,RechargeOderActivity.class);
            setIntent.putExtra("phone",phoneEdit.getText().toString());
            // Integer SKU to text, for example 12 becomes "12".
            setIntent.putExtra("RechargeID",selectedSkuId+"");
            // selectedPrice is a double, so concatenation always gives a decimal form: a price of
            // 30 is sent as "30.0", not "30".
            setIntent.putExtra("payPrice",selectedPrice+"");
            // The recharge type is passed as the fixed text "1" for every order started from this
            // screen.
            setIntent.putExtra("rechargeType","1");
            // This screen is not finished here, so returning from the order screen shows the same
            // phone number and tier choice.
            startActivity(setIntent);

        } else if (view.getId() == R.id.img_recharge_guanggao) {
            startActivity(new Intent(this, HuafeiActivity.class));
            finish();
        } else if (view.getId() == R.id.img_tejia) {
            // The two image buttons open the same HotActivity and differ only in the integer
            // "data" extra, 1 here and 6 below.
            Intent intent=new Intent(App.getContext(),HotActivity.class);
            intent.putExtra("data",1);
            startActivity(intent);
        } else if (view.getId() == R.id.img_baoqiang) {
            Intent intent=new Intent(App.getContext(),HotActivity.class);
            intent.putExtra("data",6);
            startActivity(intent);
        }
    }


    /**
     * Looks up each view by id and wires this activity as the click listener; these findViewById
     * calls must succeed against R.layout.activity_recharge or the first use of a field throws.
     */
    private void initViews() {
        // Both lists are created once here and afterwards only cleared and refilled, never
        // reassigned, because goodsList is the list handed to the adapter below.
        goodsList = new ArrayList<>();
        huafeiList = new ArrayList<>();

        // The phone field is filled from the App instance further down, after all views are found.
        phoneEdit = (EditText) findViewById(R.id.edit_recharge);

        giftImage = (ImageView) findViewById(R.id.img_recharge_song);
        // Clicks on this image are handled in onClick, which opens HuafeiActivity and finishes
        // this screen.
        giftImage.setOnClickListener(this);

        // Each tier has four text lines plus a clickable container; onClick and
        // updateTierSelection restyle all five views of a card together.
        fiveYuanName = (TextView) findViewById(R.id.tet_recharge_wuyuan1);
        fiveYuanSubtitle = (TextView) findViewById(R.id.tet_recharge_wuyuan2);
        fiveYuanPrice = (TextView) findViewById(R.id.tet_recharge_wuyuan3);
        fiveYuanExtra = (TextView) findViewById(R.id.tet_recharge_wuyuan4);
        fiveYuanLayout = (LinearLayout) findViewById(R.id.lay_recharge_wuyuan);
        // Only the container carries the listener, so a tap anywhere on the card reaches onClick
        // with the container's id.
        fiveYuanLayout.setOnClickListener(this);

        tenYuanName = (TextView) findViewById(R.id.tet_recharge_shiyuan1);
        tenYuanSubtitle = (TextView) findViewById(R.id.tet_recharge_shiyuan2);
        tenYuanPrice = (TextView) findViewById(R.id.tet_recharge_shiyuan3);
        tenYuanExtra = (TextView) findViewById(R.id.tet_recharge_shiyuan4);
        tenYuanLayout = (LinearLayout) findViewById(R.id.lay_recharge_shiyuan);
        tenYuanLayout.setOnClickListener(this);

        thirtyYuanName = (TextView) findViewById(R.id.tet_recharge_sanshiyuan1);
        thirtyYuanSubtitle = (TextView) findViewById(R.id.tet_recharge_sanshiyuan2);
        thirtyYuanPrice = (TextView) findViewById(R.id.tet_recharge_sanshiyuan3);
        thirtyYuanExtra = (TextView) findViewById(R.id.tet_recharge_sanshiyuan4);
        thirtyYuanLayout = (LinearLayout) findViewById(R.id.lay_recharge_sanshiyuan);
        thirtyYuanLayout.setOnClickListener(this);

        fiftyYuanName = (TextView) findViewById(R.id.tet_recharge_wushiyuan1);
        fiftyYuanSubtitle = (TextView) findViewById(R.id.tet_recharge_wushiyuan2);
        fiftyYuanPrice = (TextView) findViewById(R.id.tet_recharge_wushiyuan3);
        fiftyYuanExtra = (TextView) findViewById(R.id.tet_recharge_wushiyuan4);
        fiftyYuanLayout = (LinearLayout) findViewById(R.id.lay_recharge_wushiyuan);
        fiftyYuanLayout.setOnClickListener(this);

        hundredYuanName = (TextView) findViewById(R.id.tet_recharge_yibaiyuan1);
        hundredYuanSubtitle = (TextView) findViewById(R.id.tet_recharge_yibaiyuan2);
        hundredYuanPrice = (TextView) findViewById(R.id.tet_recharge_yibaiyuan3);
        hundredYuanExtra = (TextView) findViewById(R.id.tet_recharge_yibaiyuan4);
        hundredYuanLayout = (LinearLayout) findViewById(R.id.lay_recharge_yibaiyuan);
        hundredYuanLayout.setOnClickListener(this);

        twoHundredYuanName = (TextView) findViewById(R.id.tet_recharge_erbaiyuan1);
        twoHundredYuanSubtitle = (TextView) findViewById(R.id.tet_recharge_erbaiyuan2);
        twoHundredYuanPrice = (TextView) findViewById(R.id.tet_recharge_erbaiyuan3);
        twoHundredYuanExtra = (TextView) findViewById(R.id.tet_recharge_erbaiyuan4);
        twoHundredYuanLayout = (LinearLayout) findViewById(R.id.lay_recharge_erbaiyuan);
        twoHundredYuanLayout.setOnClickListener(this);

        threeHundredYuanName = (TextView) findViewById(R.id.tet_recharge_sanbaiyuan1);
        threeHundredYuanSubtitle = (TextView) findViewById(R.id.tet_recharge_sanbaiyuan2);
        threeHundredYuanPrice = (TextView) findViewById(R.id.tet_recharge_sanbaiyuan3);
        threeHundredYuanExtra = (TextView) findViewById(R.id.tet_recharge_sanbaiyuan4);
        threeHundredYuanLayout = (LinearLayout) findViewById(R.id.lay_recharge_sanbaiyuan);
        threeHundredYuanLayout.setOnClickListener(this);

        fiveHundredYuanName = (TextView) findViewById(R.id.tet_recharge_wubaiyuan1);
        fiveHundredYuanSubtitle = (TextView) findViewById(R.id.tet_recharge_wubaiyuan2);
        fiveHundredYuanPrice = (TextView) findViewById(R.id.tet_recharge_wubaiyuan3);
        fiveHundredYuanExtra = (TextView) findViewById(R.id.tet_recharge_wubaiyuan4);
        fiveHundredYuanLayout = (LinearLayout) findViewById(R.id.lay_recharge_wubaiyuan);
        fiveHundredYuanLayout.setOnClickListener(this);
        //流量
        fiveMonthPlanName = (TextView) findViewById(R.id.tet_recharge_wubaim1);
        // These two cards are looked up and given listeners like the tier cards, but
        // updateTierSelection does not restyle them and onClick does not change the selection for
        // them.
        fiveMonthPlanSubtitle = (TextView) findViewById(R.id.tet_recharge_wubaim2);
        fiveMonthPlanPrice = (TextView) findViewById(R.id.tet_recharge_wubaim3);
        fiveMonthPlanExtra = (TextView) findViewById(R.id.tet_recharge_wubaim4);
        fiveMonthPlanLayout = (LinearLayout) findViewById(R.id.lay_recharge_wubaim);
        fiveMonthPlanLayout.setOnClickListener(this);

        oneGigPlanName = (TextView) findViewById(R.id.tet_recharge_yig1);
        oneGigPlanSubtitle = (TextView) findViewById(R.id.tet_recharge_yig2);
        oneGigPlanPrice = (TextView) findViewById(R.id.tet_recharge_yig3);
        oneGigPlanExtra = (TextView) findViewById(R.id.tet_recharge_yig4);
        oneGigPlanLayout = (LinearLayout) findViewById(R.id.lay_recharge_yig);
        oneGigPlanLayout.setOnClickListener(this);

        // Shows the price of the chosen tier, written by the tier branches in onClick.
        payAmountText = (TextView) findViewById(R.id.tet_money_pay);

        // The pay button validates the phone number and selectedSkuId before starting
        // RechargeOderActivity.
        confirmPayButton = (TextView) findViewById(R.id.tet_pay_ok);
        confirmPayButton.setOnClickListener(this);

        adBanner = (ImageView) findViewById(R.id.img_recharge_guanggao);
        adBanner.setOnClickListener(this);

        specialOfferImage = (ImageView) findViewById(R.id.img_tejia);
        specialOfferImage.setOnClickListener(this);

        strengthenImage = (ImageView) findViewById(R.id.img_baoqiang);
        strengthenImage.setOnClickListener(this);

        // Product grid filled from goodsList once the recharge response arrives.
        goodsRecycler = (RecyclerView) findViewById(R.id.rec_recharge);
        // Made visible by updateTierSelection the first time any tier is tapped.
        noPayLayout = (LinearLayout) findViewById(R.id.lay_pay_no);

        // Pre-fills the number from the App instance; the user may edit it, and onClick reads the
        // current text at pay time.
        phoneEdit.setText(App.getInstance().getPhone());

        // Nested scrolling is turned off so the grid scrolls with the page that contains it
        // instead of on its own.
        goodsRecycler.setNestedScrollingEnabled(false);
        // Two columns, so goodsList entries are laid out in rows of two.
        goodsRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter is built on the still-empty goodsList; handleRechargeResponse fills that
        // same list and calls notifyDataSetChanged.
        goodsAdapter = new RechargeGoodsAdapter(this, goodsList);
        goodsRecycler.setAdapter(goodsAdapter);

        // The image file name is appended to AppConfig.img_path, so img_path must end with a path
        // separator for the URL to be valid; img_stop comes from @BindView.
        Glide.with(this).load(AppConfig.img_path+"img_phonecharge_stop.png").into(img_stop);
    }

    //充值请求
    private final UuApiService rechargeService = ServiceFactory.getMainApi();
    /**
     * Assigned in loadRechargeData and released in onDestroy.
     */
    private Subscription rechargeSubscription;
    //充值列表数据
    private List<RechargeBean.GoodsListBean> goodsList; //商品
    /**
     * Holds the eight tier entries in card order; index i belongs to the card passed as i to
     * updateTierSelection.
     */
    private List<RechargeBean.HuafeiListBean> huafeiList; //话费
    /**
     * Created in initViews on goodsList; its item-click listener is set each time a successful
     * recharge response arrives.
     */
    private RechargeGoodsAdapter goodsAdapter;
    @BindView(R.id.img_stop)
    ImageView img_stop;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.ll_set)
    LinearLayout ll_set;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_title)
    TextView tv_title;

    //充值
    protected EditText phoneEdit;
    /**
     * The views from here to noPayLayout are found by id in initViews rather than bound by
     * annotation.
     */
    protected ImageView giftImage;
    protected TextView fiveYuanName;
    protected TextView fiveYuanSubtitle;
    protected TextView fiveYuanPrice;
    protected TextView fiveYuanExtra;
    protected LinearLayout fiveYuanLayout;
    protected TextView tenYuanName;
    protected TextView tenYuanSubtitle;
    protected TextView tenYuanPrice;
    protected TextView tenYuanExtra;
    protected LinearLayout tenYuanLayout;
    protected TextView thirtyYuanName;
    protected TextView thirtyYuanSubtitle;
    protected TextView thirtyYuanPrice;
    protected TextView thirtyYuanExtra;
    protected LinearLayout thirtyYuanLayout;
    protected TextView fiftyYuanName;
    protected TextView fiftyYuanSubtitle;
    protected TextView fiftyYuanPrice;
    protected TextView fiftyYuanExtra;
    protected LinearLayout fiftyYuanLayout;
    protected TextView hundredYuanName;
    protected TextView hundredYuanSubtitle;
    protected TextView hundredYuanPrice;
    protected TextView hundredYuanExtra;
    protected LinearLayout hundredYuanLayout;
    protected TextView twoHundredYuanName;
    protected TextView twoHundredYuanSubtitle;
    protected TextView twoHundredYuanPrice;
    protected TextView twoHundredYuanExtra;
    protected LinearLayout twoHundredYuanLayout;
    protected TextView threeHundredYuanName;
    protected TextView threeHundredYuanSubtitle;
    protected TextView threeHundredYuanPrice;
    protected TextView threeHundredYuanExtra;
    protected LinearLayout threeHundredYuanLayout;
    protected TextView fiveHundredYuanName;
    protected TextView fiveHundredYuanSubtitle;
    protected TextView fiveHundredYuanPrice;
    protected TextView fiveHundredYuanExtra;
    protected LinearLayout fiveHundredYuanLayout;
    protected TextView fiveMonthPlanName;
    protected TextView fiveMonthPlanSubtitle;
    protected TextView fiveMonthPlanPrice;
    protected TextView fiveMonthPlanExtra;
    protected LinearLayout fiveMonthPlanLayout;
    protected TextView oneGigPlanName;
    protected TextView oneGigPlanSubtitle;
    protected TextView oneGigPlanPrice;
    protected TextView oneGigPlanExtra;
    protected LinearLayout oneGigPlanLayout;
    /**
     * Written only from the tier branches in onClick.
     */
    protected TextView payAmountText;

    /**
     * Its background is switched by updateTierSelection once any tier is tapped.
     */
    protected TextView confirmPayButton;
    protected ImageView adBanner;
    protected ImageView specialOfferImage;
    protected ImageView strengthenImage;
    protected RecyclerView goodsRecycler;
    protected LinearLayout noPayLayout;

    //以下是针对面板内容改变商品选择
    private double selectedPrice; //当前购买的skuid,prince
    /**
     * Starts at 0, which the pay check reads as no tier selected.
     */
    private int selectedSkuId = 0;
    /**
     * The share fields are written together by showSharePopup and read by onActivityResult after
     * the friend picker returns, so they always describe the last popup shown.
     */
    private String shareGoodsId;
    private String shareTitle;  //分享标题
    private String shareLink;   //分享链接
    private String shareContent;    //分享内容
    private String shareImage;  //分享图片
    /**
     * Null when no popup is showing; dismissSharePopup resets it to null after closing.
     */
    private PopupWindow sharePopup;

    /**
     * A separate service for share data, obtained from the message API.
     */
    private final SpreadShareApi apiService = ServiceFactory.getMessageApi();
    /**
     * Filled from a successful share response and passed straight on to showSharePopup.
     */
    private String responseShareTitle;
    private String responseShareLink;
    private String responseShareDesc;
    private String responseShareImageUrl;

    /**
     * Time of the last accepted product tap, in milliseconds; used to drop taps within 700 ms of
     * it.
     */
    private long lastClickTime = 0L;

    //商品分享
    private void requestShareInfo(final String goodsId) {
        // Fetches share data for one product and the current user; the network call runs on the io
        // scheduler and the result is delivered on the main thread, which the popup code needs.
        apiService.getShareProductInfo(goodsId, App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are only printed, so the user sees nothing happen when the share
                    // request fails.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    // The subscriber is untyped, so each item is cast to the expected response
                    // model here; a different payload type would fail with a ClassCastException.
                    @Override
                    public void onNext(Object o) {
                        handleShareResponse((ResponseModel<PutongShareBean>) o);
                    }

                    // Only a status of 1 opens the popup; any other status is dropped without a
                    // message.
                    private void handleShareResponse(ResponseModel<PutongShareBean> response) {
                        if (response.getCodeStatus() == 1) {
                            responseShareTitle = response.data.getTitle();
                            responseShareDesc = response.data.getDesc();
                            responseShareLink = response.data.getLink();
                            responseShareImageUrl = response.data.getImgUrl();
                            // The goodsId captured from requestShareInfo goes along so that
                            // messages sent later can carry it as the goodid attribute.
                            showSharePopup(goodsId, responseShareTitle, responseShareLink, responseShareDesc, responseShareImageUrl);
                        }
                    }
                });
    }

    /**
     * 显示分享弹窗
     *
     * @param title 标题
     * @param link  链接
     * @param image 图片地址
     */
    public void showSharePopup(final String id, final String title, final String link, final String content, final String image) {

        // Stores the values in fields first, because the friend-picker path finishes in
        // onActivityResult, where these parameters are no longer available.
        shareGoodsId = id;
        shareTitle = title;
        shareLink = link;
        shareContent = content;
        shareImage = image;
        // Any exception while building or showing the popup is printed and swallowed, leaving the
        // screen as it was.
        try {
            View parentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.pop_share1, null);
            // Full width and height, so the inflated root covers the whole screen and its click
            // listener can catch taps outside the grid.
            sharePopup = new PopupWindow(parentView,
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Focusable lets the popup take input, including back-key dismissal.
            sharePopup.setFocusable(true);
            sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
            // Anchored to actionbarContainerRL, which must exist in this layout; a missing view
            // would throw and land in the catch below.
            sharePopup.showAtLocation((View) findViewById(R.id.actionbarContainerRL), Gravity.CENTER, 0, 0);
            GridView gridView;
            gridView = (GridView) parentView.findViewById(R.id.gv1);
            // A fixed-size adapter with no backing data: each position reads its icon and label
            // straight from the ShareChannels arrays.
            gridView.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    // Nine channels; ShareChannels.shareIconIds, shareLabels and shareSdkNames
                    // must each hold at least nine entries or the lookups below throw.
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
                    View view;
                    // Reuses a recycled row view when the grid offers one, and inflates a new item
                    // only otherwise.
                    if (convertView == null) {
                        view = View.inflate(RechargeActivity.this, R.layout.item_share_select1, null);
                    } else {
                        view = convertView;
                    }

                    ImageView iv = (ImageView) view.findViewById(R.id.iv_share_image1);
                    TextView tv = (TextView) view.findViewById(R.id.tv_share_name1);
                    // Icon and label are taken from the same position, so the two arrays must stay
                    // in the same order as shareSdkNames.
                    iv.setImageResource(ShareChannels.shareIconIds[position]);
                    tv.setText(ShareChannels.shareLabels[position]);

                    // 分享
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                            // The channel is chosen by the name at the clicked position; three
                            // names get special handling and every other name goes to ShareUtils.
                            switch (ShareChannels.shareSdkNames[itemPosition]) {
                                case "APP好友":
                                    // 分享给APP好友
                                    Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
                                    // Type 2 is passed to the picker, and request code 1 here must
                                    // match the check in onActivityResult for the share to be
                                    // sent.
                                    intent.putExtra("type", 2);
                                    startActivityForResult(intent, 1);
                                    break;
                                case "复制链接":
                                    // 复制链接
                                    copyToClipboard(link);
                                    break;
                                case "面对面分享":
                                    // 面对面分享
                                    Intent CorIntent = new Intent(RechargeActivity.this, QRCodeActivity.class);
                                    // The QR screen receives the share content and title; the link
                                    // is not passed.
                                    CorIntent.putExtra("EXTRA_CONTENT", content);
                                    CorIntent.putExtra("EXTRA_TITLE", title);
                                    startActivity(CorIntent);
                                    break;
                                default:
                                    // 其他平台分享
                                    ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[itemPosition],
                                            title, content, image, link);
                                    break;
                            }
                            // Runs after every branch, so the popup closes whichever channel was
                            // chosen.
                            dismissSharePopup();
                        }
                    });
                    return view;
                }
            });
            // The return value is not used; this call has no effect on the popup.
            sharePopup.isShowing();
            // 点击弹窗其他地方关闭弹窗
            parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissSharePopup();
                }
            });
            // Nothing runs on dismiss; sharePopup is cleared only through dismissSharePopup.
            sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses and clears the popup field, so a second call, or a call when no popup exists, does
     * nothing.
     */
    private void dismissSharePopup() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
            // Cleared only inside the guard, so a popup closed some other way leaves the field set
            // until the next showSharePopup replaces it.
            sharePopup = null;
        }
    }

    /**
     * Handles the return from the friend picker started with request code 1; a cancelled pick does
     * not reach the send code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 分享给好友|群消息
            ArrayList<User> friends = (ArrayList<User>) data.getSerializableExtra("data_share_friends");
            ArrayList<GroupChat> groups = (ArrayList<GroupChat>) data.getSerializableExtra("data_share_groups");
            // One message per friend: the body is the share link and the attributes carry sender
            // name and avatar plus the stored share title, content, image, link and product id.
            if (friends != null && friends.size() > 0) {
                for (int i = 0; i < friends.size(); i++) {
                    // 如果是单聊，则设置消息目标为要发送的好友id
                    EMMessage message = EMMessage.createTxtSendMessage(shareLink, friends.get(i).userId);
                    // Single chat for each friend id; the group loop below uses GroupChat with the
                    // group id as target.
                    message.setChatType(EMMessage.ChatType.Chat);
                    // Reads the user object on App; it must be loaded, or this line throws before
                    // any message is sent.
                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    // A boolean attribute set to true on every shared message, while type is the
                    // string "0".
                    message.setAttribute("link", true);
                    message.setAttribute("content", shareContent);
                    message.setAttribute("title", shareTitle);
                    message.setAttribute("img",shareImage);
                    message.setAttribute("url", shareLink);
                    message.setAttribute("type","0");
                    message.setAttribute("goodid",shareGoodsId);
                    // Each send is started one by one inside the loop; the toast below is shown
                    // right after the loops, without waiting for delivery.
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            }
            if (groups != null && groups.size() > 0) {
                for (int i = 0; i < groups.size(); i++) {
                    // 群聊，消息目标为群id
                    EMMessage message = EMMessage.createTxtSendMessage(shareLink, "" + groups.get(i).groupChatId);
                    // Same attributes as the friend branch, so both kinds of chat get the same
                    // share payload.
                    message.setChatType(EMMessage.ChatType.GroupChat);
                    message.setAttribute("fromNickname", App.getInstance().user.userName);
                    message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
                    message.setAttribute("link",true);
                    message.setAttribute("title",shareTitle);
                    message.setAttribute("content",shareContent);
                    message.setAttribute("url",shareLink);
                    message.setAttribute("img",shareImage);
                    message.setAttribute("type","0");
                    message.setAttribute("goodid",shareGoodsId);
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            }
            // Shown whenever the result is OK, even if both lists were empty and nothing was sent.
            ToastUtils.showToast(App.getContext(), "已发送给好友");
        }
    }


    //选择充值点
    private void updateTierSelection(int tier) {
        // Shows noPayLayout and sets the pay button's background on every call; then resets every
        // tier card except index tier to the unselected style, for example tier 3 resets cards 0,
        // 1, 2, 4, 5, 6 and 7. A tier outside 0 to 7 only runs these first two steps.
        noPayLayout.setVisibility(View.VISIBLE);
        confirmPayButton.setBackgroundResource(R.drawable.shape_recharge_pay);
        // Each branch lists the seven other cards in full; adding a ninth tier means adding it to
        // all eight branches and writing one new branch.
        if (tier == 0) {
            tenYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            tenYuanName.setTextColor(Color.parseColor("#000000"));
            tenYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            tenYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            tenYuanExtra.setTextColor(Color.parseColor("#999999"));

            thirtyYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            thirtyYuanName.setTextColor(Color.parseColor("#000000"));
            thirtyYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            thirtyYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            thirtyYuanExtra.setTextColor(Color.parseColor("#999999"));

            fiftyYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            fiftyYuanName.setTextColor(Color.parseColor("#000000"));
            fiftyYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            fiftyYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            fiftyYuanExtra.setTextColor(Color.parseColor("#999999"));

            hundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            hundredYuanName.setTextColor(Color.parseColor("#000000"));
            hundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            hundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            hundredYuanExtra.setTextColor(Color.parseColor("#999999"));

            twoHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            twoHundredYuanName.setTextColor(Color.parseColor("#000000"));
            twoHundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            twoHundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            twoHundredYuanExtra.setTextColor(Color.parseColor("#999999"));

            threeHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            threeHundredYuanName.setTextColor(Color.parseColor("#000000"));
            threeHundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            threeHundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            threeHundredYuanExtra.setTextColor(Color.parseColor("#999999"));

            fiveHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            fiveHundredYuanName.setTextColor(Color.parseColor("#000000"));
            fiveHundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            fiveHundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            fiveHundredYuanExtra.setTextColor(Color.parseColor("#999999"));

        }else if (tier == 1) {

            // Tier 1 skips the ten-yuan card, which onClick has already styled as selected.
            fiveYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            fiveYuanName.setTextColor(Color.parseColor("#000000"));
            fiveYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            fiveYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            fiveYuanExtra.setTextColor(Color.parseColor("#999999"));

            thirtyYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            thirtyYuanName.setTextColor(Color.parseColor("#000000"));
            thirtyYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            thirtyYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            thirtyYuanExtra.setTextColor(Color.parseColor("#999999"));

            fiftyYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            fiftyYuanName.setTextColor(Color.parseColor("#000000"));
            fiftyYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            fiftyYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            fiftyYuanExtra.setTextColor(Color.parseColor("#999999"));

            hundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            hundredYuanName.setTextColor(Color.parseColor("#000000"));
            hundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            hundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            hundredYuanExtra.setTextColor(Color.parseColor("#999999"));

            twoHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            twoHundredYuanName.setTextColor(Color.parseColor("#000000"));
            twoHundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            twoHundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            twoHundredYuanExtra.setTextColor(Color.parseColor("#999999"));

            threeHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            threeHundredYuanName.setTextColor(Color.parseColor("#000000"));
            threeHundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            threeHundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            threeHundredYuanExtra.setTextColor(Color.parseColor("#999999"));

            fiveHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            fiveHundredYuanName.setTextColor(Color.parseColor("#000000"));
            fiveHundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            fiveHundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            fiveHundredYuanExtra.setTextColor(Color.parseColor("#999999"));

        } else if (tier == 2) {
            // Tier 2 leaves the thirty-yuan card alone and resets the seven others.
            fiveYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            fiveYuanName.setTextColor(Color.parseColor("#000000"));
            fiveYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            fiveYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            fiveYuanExtra.setTextColor(Color.parseColor("#999999"));

            tenYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            tenYuanName.setTextColor(Color.parseColor("#000000"));
            tenYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            tenYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            tenYuanExtra.setTextColor(Color.parseColor("#999999"));

            fiftyYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            fiftyYuanName.setTextColor(Color.parseColor("#000000"));
            fiftyYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            fiftyYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            fiftyYuanExtra.setTextColor(Color.parseColor("#999999"));

            hundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            hundredYuanName.setTextColor(Color.parseColor("#000000"));
            hundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            hundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            hundredYuanExtra.setTextColor(Color.parseColor("#999999"));

            twoHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            twoHundredYuanName.setTextColor(Color.parseColor("#000000"));
            twoHundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            twoHundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            twoHundredYuanExtra.setTextColor(Color.parseColor("#999999"));

            threeHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            threeHundredYuanName.setTextColor(Color.parseColor("#000000"));
            threeHundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            threeHundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            threeHundredYuanExtra.setTextColor(Color.parseColor("#999999"));

            fiveHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            fiveHundredYuanName.setTextColor(Color.parseColor("#000000"));
            fiveHundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            fiveHundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            fiveHundredYuanExtra.setTextColor(Color.parseColor("#999999"));

        } else if (tier == 3) {
            // Tier 3 resets all cards but the fifty-yuan one.
            fiveYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            fiveYuanName.setTextColor(Color.parseColor("#000000"));
            fiveYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            fiveYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            fiveYuanExtra.setTextColor(Color.parseColor("#999999"));

            tenYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            tenYuanName.setTextColor(Color.parseColor("#000000"));
            tenYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            tenYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            tenYuanExtra.setTextColor(Color.parseColor("#999999"));

            thirtyYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            thirtyYuanName.setTextColor(Color.parseColor("#000000"));
            thirtyYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            thirtyYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            thirtyYuanExtra.setTextColor(Color.parseColor("#999999"));

            hundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            hundredYuanName.setTextColor(Color.parseColor("#000000"));
            hundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            hundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            hundredYuanExtra.setTextColor(Color.parseColor("#999999"));

            twoHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            twoHundredYuanName.setTextColor(Color.parseColor("#000000"));
            twoHundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            twoHundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            twoHundredYuanExtra.setTextColor(Color.parseColor("#999999"));

            threeHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            threeHundredYuanName.setTextColor(Color.parseColor("#000000"));
            threeHundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            threeHundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            threeHundredYuanExtra.setTextColor(Color.parseColor("#999999"));

            fiveHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            fiveHundredYuanName.setTextColor(Color.parseColor("#000000"));
            fiveHundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            fiveHundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            fiveHundredYuanExtra.setTextColor(Color.parseColor("#999999"));
        } else if (tier == 4) {
            // Tier 4 keeps the hundred-yuan card as styled by onClick.
            fiveYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            fiveYuanName.setTextColor(Color.parseColor("#000000"));
            fiveYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            fiveYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            fiveYuanExtra.setTextColor(Color.parseColor("#999999"));

            tenYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            tenYuanName.setTextColor(Color.parseColor("#000000"));
            tenYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            tenYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            tenYuanExtra.setTextColor(Color.parseColor("#999999"));

            thirtyYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            thirtyYuanName.setTextColor(Color.parseColor("#000000"));
            thirtyYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            thirtyYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            thirtyYuanExtra.setTextColor(Color.parseColor("#999999"));

            fiftyYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            fiftyYuanName.setTextColor(Color.parseColor("#000000"));
            fiftyYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            fiftyYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            fiftyYuanExtra.setTextColor(Color.parseColor("#999999"));

            twoHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            twoHundredYuanName.setTextColor(Color.parseColor("#000000"));
            twoHundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            twoHundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            twoHundredYuanExtra.setTextColor(Color.parseColor("#999999"));

            threeHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            threeHundredYuanName.setTextColor(Color.parseColor("#000000"));
            threeHundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            threeHundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            threeHundredYuanExtra.setTextColor(Color.parseColor("#999999"));

            fiveHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            fiveHundredYuanName.setTextColor(Color.parseColor("#000000"));
            fiveHundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            fiveHundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            fiveHundredYuanExtra.setTextColor(Color.parseColor("#999999"));

        } else if (tier == 5) {

            // Tier 5 resets every card except the two-hundred card.
            fiveYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            fiveYuanName.setTextColor(Color.parseColor("#000000"));
            fiveYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            fiveYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            fiveYuanExtra.setTextColor(Color.parseColor("#999999"));

            tenYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            tenYuanName.setTextColor(Color.parseColor("#000000"));
            tenYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            tenYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            tenYuanExtra.setTextColor(Color.parseColor("#999999"));

            thirtyYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            thirtyYuanName.setTextColor(Color.parseColor("#000000"));
            thirtyYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            thirtyYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            thirtyYuanExtra.setTextColor(Color.parseColor("#999999"));

            fiftyYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            fiftyYuanName.setTextColor(Color.parseColor("#000000"));
            fiftyYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            fiftyYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            fiftyYuanExtra.setTextColor(Color.parseColor("#999999"));

            hundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            hundredYuanName.setTextColor(Color.parseColor("#000000"));
            hundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            hundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            hundredYuanExtra.setTextColor(Color.parseColor("#999999"));

            threeHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            threeHundredYuanName.setTextColor(Color.parseColor("#000000"));
            threeHundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            threeHundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            threeHundredYuanExtra.setTextColor(Color.parseColor("#999999"));

            fiveHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            fiveHundredYuanName.setTextColor(Color.parseColor("#000000"));
            fiveHundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            fiveHundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            fiveHundredYuanExtra.setTextColor(Color.parseColor("#999999"));

        } else if (tier == 6) {

            // Tier 6 resets every card except the three-hundred card.
            fiveYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            fiveYuanName.setTextColor(Color.parseColor("#000000"));
            fiveYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            fiveYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            fiveYuanExtra.setTextColor(Color.parseColor("#999999"));

            tenYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            tenYuanName.setTextColor(Color.parseColor("#000000"));
            tenYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            tenYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            tenYuanExtra.setTextColor(Color.parseColor("#999999"));

            thirtyYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            thirtyYuanName.setTextColor(Color.parseColor("#000000"));
            thirtyYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            thirtyYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            thirtyYuanExtra.setTextColor(Color.parseColor("#999999"));

            fiftyYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            fiftyYuanName.setTextColor(Color.parseColor("#000000"));
            fiftyYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            fiftyYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            fiftyYuanExtra.setTextColor(Color.parseColor("#999999"));

            hundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            hundredYuanName.setTextColor(Color.parseColor("#000000"));
            hundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            hundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            hundredYuanExtra.setTextColor(Color.parseColor("#999999"));

            twoHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            twoHundredYuanName.setTextColor(Color.parseColor("#000000"));
            twoHundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            twoHundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            twoHundredYuanExtra.setTextColor(Color.parseColor("#999999"));

            fiveHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            fiveHundredYuanName.setTextColor(Color.parseColor("#000000"));
            fiveHundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            fiveHundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            fiveHundredYuanExtra.setTextColor(Color.parseColor("#999999"));

        } else if (tier == 7) {
            // Tier 7 resets cards 0 to 6; the five-hundred card keeps its selected style.
            fiveYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            fiveYuanName.setTextColor(Color.parseColor("#000000"));
            fiveYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            fiveYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            fiveYuanExtra.setTextColor(Color.parseColor("#999999"));

            tenYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            tenYuanName.setTextColor(Color.parseColor("#000000"));
            tenYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            tenYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            tenYuanExtra.setTextColor(Color.parseColor("#999999"));

            thirtyYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            thirtyYuanName.setTextColor(Color.parseColor("#000000"));
            thirtyYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            thirtyYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            thirtyYuanExtra.setTextColor(Color.parseColor("#999999"));

            fiftyYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            fiftyYuanName.setTextColor(Color.parseColor("#000000"));
            fiftyYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            fiftyYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            fiftyYuanExtra.setTextColor(Color.parseColor("#999999"));

            hundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            hundredYuanName.setTextColor(Color.parseColor("#000000"));
            hundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            hundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            hundredYuanExtra.setTextColor(Color.parseColor("#999999"));

            twoHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            twoHundredYuanName.setTextColor(Color.parseColor("#000000"));
            twoHundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            twoHundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            twoHundredYuanExtra.setTextColor(Color.parseColor("#999999"));

            threeHundredYuanLayout.setBackgroundResource(R.drawable.shape_recharge_huafei);
            threeHundredYuanName.setTextColor(Color.parseColor("#000000"));
            threeHundredYuanSubtitle.setTextColor(Color.parseColor("#999999"));
            threeHundredYuanPrice.setTextColor(Color.parseColor("#fe6c00"));
            threeHundredYuanExtra.setTextColor(Color.parseColor("#999999"));

        }
    }


    /**
     * Shows a progress dialog, fetches the recharge center for the current user, and on success
     * fills the tier cards, refills both lists and sets the product click handler; the
     * subscription is kept so onDestroy can cancel it.
     */
    private void loadRechargeData() {
        showDialog();
        // Network work runs on the io scheduler and callbacks on the main thread, since the
        // handler writes straight into views.
        rechargeSubscription = rechargeService.getRechargeCenter(App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    // hideDialog is called in onNext, onCompleted and onError, so it may run twice
                    // per load and must tolerate repeated calls.
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    // A load failure leaves the tier cards and lists as they were and tells the
                    // user with a toast.
                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        e.printStackTrace();
                        ToastUtils.showToast(RechargeActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(Object t) {
                        // The untyped subscriber receives Object, so the cast to the recharge
                        // response happens here.
                        handleRechargeResponse((ResponseModel<RechargeBean>) t);
                    }

                    // Hides the dialog first so that it closes even when the response carries an
                    // error status.
                    private void handleRechargeResponse(ResponseModel<RechargeBean> responseModel) {
                        hideDialog();
                        // Status 1 means success; the card updates below read indices 0 to 7, so a
                        // successful response must list at least eight tier entries or this
                        // throws.
                        if (responseModel.getCodeStatus() == 1) {
                            // Names are written by fixed index, so the server's order decides
                            // which card shows which tier.
                            fiveYuanName.setText(responseModel.data.getHuafeiList().get(0).getSpecShowName());
                            tenYuanName.setText(responseModel.data.getHuafeiList().get(1).getSpecShowName());
                            thirtyYuanName.setText(responseModel.data.getHuafeiList().get(2).getSpecShowName());
                            fiftyYuanName.setText(responseModel.data.getHuafeiList().get(3).getSpecShowName());
                            hundredYuanName.setText(responseModel.data.getHuafeiList().get(4).getSpecShowName());
                            twoHundredYuanName.setText(responseModel.data.getHuafeiList().get(5).getSpecShowName());
                            threeHundredYuanName.setText(responseModel.data.getHuafeiList().get(6).getSpecShowName());
                            fiveHundredYuanName.setText(responseModel.data.getHuafeiList().get(7).getSpecShowName());

                            // Price text is the raw value converted by concatenation with an empty
                            // string, with no currency suffix, unlike payAmountText.
                            fiveYuanPrice.setText(responseModel.data.getHuafeiList().get(0).getPrice() + "");
                            tenYuanPrice.setText(responseModel.data.getHuafeiList().get(1).getPrice() + "");
                            thirtyYuanPrice.setText(responseModel.data.getHuafeiList().get(2).getPrice() + "");
                            fiftyYuanPrice.setText(responseModel.data.getHuafeiList().get(3).getPrice() + "");
                            hundredYuanPrice.setText(responseModel.data.getHuafeiList().get(4).getPrice() + "");
                            twoHundredYuanPrice.setText(responseModel.data.getHuafeiList().get(5).getPrice() + "");
                            threeHundredYuanPrice.setText(responseModel.data.getHuafeiList().get(6).getPrice() + "");
                            fiveHundredYuanPrice.setText(responseModel.data.getHuafeiList().get(7).getPrice() + "");

                            // Both lists are cleared before refilling, so a second successful load
                            // replaces the old entries instead of adding to them.
                            goodsList.clear();
                            goodsList.addAll(responseModel.data.getGoodsList());
                            huafeiList.clear();
                            // huafeiList is refilled after the cards are written, so until this
                            // line a tier tap still sees the previous entries.
                            huafeiList.addAll(responseModel.data.getHuafeiList());
                            // Tells the grid to redraw from the refilled goodsList.
                            goodsAdapter.notifyDataSetChanged();
                            // The listener is replaced on each successful load; it reads goodsList
                            // at click time, so it always uses the current entries.
                            goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // 700 毫秒内的重复点击不处理
                                    if (System.currentTimeMillis() - lastClickTime < 700) {
                                        // Taps less than 700 ms after the last accepted one are
                                        // dropped; for example taps at 1000, 1500 and 1800 ms run,
                                        // skip, run, since an ignored tap does not move
                                        // lastClickTime (1800 minus 1000 is 800).
                                        return;
                                    }
                                    // Updated only for accepted taps, so the 700 ms window is
                                    // measured from the last tap that started a request.
                                    lastClickTime = System.currentTimeMillis();
                                    // The product id is sent as text; the id of the tapped grid
                                    // position is what later reaches the chat messages as goodid.
                                    requestShareInfo(goodsList.get(position).getGoodsId() + "");
                                }
                            });
                        } else {
                            // Any status other than 1 shows the server's own message and leaves
                            // the cards and lists unchanged.
                            ToastUtils.showToast(RechargeActivity.this, responseModel.getMessage());
                        }
                    }
                });
    }
}
