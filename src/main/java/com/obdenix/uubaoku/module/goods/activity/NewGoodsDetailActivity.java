/*
 * Shows one product's detail page. initData takes a UUGoods and an optional shop id from the
 * launching intent, initViews wires the lists, tabs and scroll effects, and loadGoodsDetail
 * fetches the full record that bindGoods spreads over the image pager, price area, bottom buttons,
 * comments, questions, promotions and click handlers. The fields goods, xiukeId and the share
 * fields are rewritten by network responses and read later by click handlers, the share result and
 * the video checker. Tabs and scroll position stay in step through measured section heights, which
 * updateTabDistances recomputes after every bind. Requests run on the io scheduler and report on
 * the main thread, and every launch passes shouldLaunch.
 */
package com.obdenix.uubaoku.module.goods.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.google.gson.Gson;
import com.hll.android.utils.StringUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.listener.TextClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.model.uu.PageInfo;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.OnesOwnShopActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.chat.activity.NewGroupChatActivity;
import com.obdenix.uubaoku.module.chat.activity.QRCodeActivity;
import com.obdenix.uubaoku.module.chat.model.EntityModelBean;
import com.obdenix.uubaoku.module.chat.model.SponsorConsultantBean;
import com.obdenix.uubaoku.module.chat.model.TracedUserBean;
import com.obdenix.uubaoku.module.goods.adapter.GoodsImagePagerAdapter;
import com.obdenix.uubaoku.module.goods.item.GoodsDetailInfoItem;
import com.obdenix.uubaoku.module.goods.item.GoodsDetailInfoItemViewProvider;
import com.obdenix.uubaoku.module.goods.item.GoodsItemViewProviderGuessLike;
import com.obdenix.uubaoku.module.goods.item.GuessLikeGoodsItem;
import com.obdenix.uubaoku.module.goods.model.VirtualCreateOrderBean;
import com.obdenix.uubaoku.module.goods.view.GoodsDeatailsViewPager;
import com.obdenix.uubaoku.module.goods.view.GoodsDetailsScrollView;
import com.obdenix.uubaoku.module.goods.view.GoodsFavoriteToast;
import com.obdenix.uubaoku.module.group.item.GoodsSpecPopupWindow;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.model.PutongShareBean;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;
import com.obdenix.uubaoku.module.newmain.view.CustomDialogJibu;
import com.obdenix.uubaoku.module.order.activity.NewCarActivity;
import com.obdenix.uubaoku.module.order.activity.OrderOnlinePayActivity;
import com.obdenix.uubaoku.module.order.adapter.PromotionAdapter;
import com.obdenix.uubaoku.module.order.item.RoundedCornersTransformation;
import com.obdenix.uubaoku.module.xiukeshop.activity.ShopMapActivity;
import com.obdenix.uubaoku.navigation.AppUrls;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品详情页面
 */
public class NewGoodsDetailActivity extends BaseActivity{
	//视频促购弹窗
	private WarnPopup buyTipDialog;
	/**
	 * Created only in bindGoods, when VideoUrl is non-empty and GoodsType is 7. It stays null
	 * otherwise, so videoProgressChecker and the pay dialog's confirm action check it before use.
	 */
	private JZVideoPlayerStandard videoPlayer;
	/**
	 * Replaced by a new popup on each call to showFudouInsufficientDialog.
	 */
	private WarnPopup fudouTipDialog;
	/**
	 * Rebuilt by showTaxDialog on every tap of the tax row, so it always shows the current goods'
	 * TaxRate and TaxGoodsAmount.
	 */
	private WarnPopup taxTipDialog;

	/**
	 * Scroll view that hosts the whole page. initViews hands it the image pager, the three tab
	 * offsets and three listeners: alpha, scroll position and selected indicator.
	 */
	@BindView(R.id.goodsDetail_scroll)
	GoodsDetailsScrollView goodsDetail_scroll;
	/**
	 * Top bar whose white background alpha follows the scroll alpha reported by
	 * goodsDetail_scroll.
	 */
	@BindView(R.id.header)
	LinearLayout header;
	/**
	 * Its measured height is subtracted from every section offset, so a tab jump stops with the
	 * section just below this header rather than under it.
	 */
	@BindView(R.id.headerParent)
	LinearLayout headerParent;
	@BindView(R.id.img_back_finish)
	ImageView img_back_finish;
	@BindView(R.id.img_cart)
	ImageView img_cart;
	@BindView(R.id.img_davgoods)
	ImageView img_davgoods;
	@BindView(R.id.img_goods_share)
	ImageView img_goods_share;
	@BindView(R.id.img_haiwai_logo)
	ImageView img_haiwai_logo;
	@BindView(R.id.img_pinglun_face)
	ImageView img_pinglun_face;
	@BindView(R.id.img_refer)
	ImageView img_refer;
	@BindView(R.id.img_share_top_black)
	ImageView img_share_top_black;
	@BindView(R.id.img_toTop)
	ImageView img_toTop;
	@BindView(R.id.img_updatedav)
	ImageView img_updatedav;
	@BindView(R.id.img_xiuke_shopicon)
	ImageView img_xiuke_shopicon;
	@BindView(R.id.lay_fud)
	LinearLayout lay_fud;
	@BindView(R.id.lay_goods_daodian_guizhe)
	LinearLayout lay_goods_daodian_guizhe;
	@BindView(R.id.lay_goods_dav)
	LinearLayout lay_goods_dav;
	@BindView(R.id.lay_goods_fuwu)
	LinearLayout lay_goods_fuwu;
	@BindView(R.id.lay_goods_pinglun1)
	LinearLayout lay_goods_pinglun1;
	@BindView(R.id.lay_goods_share)
	LinearLayout lay_goods_share;
	@BindView(R.id.lay_goods_updatedav)
	LinearLayout lay_goods_updatedav;
	/**
	 * First of the three stacked sections. Its height, plus the second section's height, defines
	 * the tab boundaries used by the scroll listener, the tab listener and updateTabDistances.
	 */
	@BindView(R.id.lay_goodsdetail_one)
	LinearLayout lay_goodsdetail_one;
	@BindView(R.id.lay_goodsdetail_three)
	LinearLayout lay_goodsdetail_three;
	@BindView(R.id.lay_goodsdetail_two)
	LinearLayout lay_goodsdetail_two;
	@BindView(R.id.lay_haiwai_buy)
	LinearLayout lay_haiwai_buy;
	@BindView(R.id.lay_memmber)
	LinearLayout lay_memmber;
	@BindView(R.id.lay_money)
	LinearLayout lay_money;
	@BindView(R.id.lay_question1)
	LinearLayout lay_question1;
	@BindView(R.id.lay_question2)
	LinearLayout lay_question2;
	@BindView(R.id.lay_tuijian_goods)
	LinearLayout lay_tuijian_goods;
	@BindView(R.id.lay_wendajia_hasquestion)
	LinearLayout lay_wendajia_hasquestion;
	@BindView(R.id.lay_wendajia_noquestion)
	LinearLayout lay_wendajia_noquestion;
	@BindView(R.id.lay_xiukeshop)
	LinearLayout lay_xiukeshop;
	@BindView(R.id.lay_youhui)
	LinearLayout lay_youhui;
	/**
	 * Three tabs, index 0 to 2, mapped to sections one, two and three. The group starts fully
	 * transparent and becomes visible once the scroll alpha passes 0.3.
	 */
	@BindView(R.id.radioGroup)
	RadioGroup radioGroup;
	@BindView(R.id.rec_tuijian)
	RecyclerView rec_tuijian;
	/**
	 * Holds the single GoodsDetailInfoItem from addDetailInfo. Nested scrolling is turned off in
	 * initViews so the outer scroll view moves it as part of the page.
	 */
	@BindView(R.id.rec_web)
	RecyclerView rec_web;
	@BindView(R.id.rel_all)
	RelativeLayout rel_all;
	@BindView(R.id.rel_cart)
	RelativeLayout rel_cart;
	@BindView(R.id.rel_goods_daodian_fanwei)
	RelativeLayout rel_goods_daodian_fanwei;
	@BindView(R.id.rel_goods_daodian_time)
	RelativeLayout rel_goods_daodian_time;
	@BindView(R.id.rel_goods_guige)
	RelativeLayout rel_goods_guige;
	@BindView(R.id.rel_goods_haiwai_shuifee)
	RelativeLayout rel_goods_haiwai_shuifee;
	@BindView(R.id.tet_addcart)
	TextView tet_addcart;
	@BindView(R.id.tet_address_xiuke)
	TextView tet_address_xiuke;
	@BindView(R.id.tet_addyoudian)
	TextView tet_addyoudian;
	@BindView(R.id.tet_buynow)
	TextView tet_buynow;
	/**
	 * Cart badge. bindCartCount hides it for zero and widens it for counts above 99.
	 */
	@BindView(R.id.tet_cart_num)
	TextView tet_cart_num;
	@BindView(R.id.tet_collect_goodsdetail)
	TextView tet_collect_goodsdetail;
	@BindView(R.id.tet_dav_name)
	TextView tet_dav_name;
	@BindView(R.id.tet_dav_stips)
	TextView tet_dav_stips;
	@BindView(R.id.tet_davgoodsname)
	TextView tet_davgoodsname;
	@BindView(R.id.tet_davgoodsprice_x)
	TextView tet_davgoodsprice_x;
	@BindView(R.id.tet_davgoodsprice_z)
	TextView tet_davgoodsprice_z;
	@BindView(R.id.tet_decomeyoudian_price)
	TextView tet_decomeyoudian_price;
	@BindView(R.id.tet_fud)
	TextView tet_fud;
	@BindView(R.id.tet_goods_daodian_fanwei)
	TextView tet_goods_daodian_fanwei;
	@BindView(R.id.tet_goods_daodian_guizhe)
	TextView tet_goods_daodian_guizhe;
	@BindView(R.id.tet_goods_daodian_time)
	TextView tet_goods_daodian_time;
	@BindView(R.id.tet_goods_guige)
	TextView tet_goods_guige;
	@BindView(R.id.tet_goods_name)
	TextView tet_goods_name;
	@BindView(R.id.tet_goods_pingjianum)
	TextView tet_goods_pingjianum;
	@BindView(R.id.tet_goods_share)
	TextView tet_goods_share;
	@BindView(R.id.tet_goods_title)
	TextView tet_goods_title;
	@BindView(R.id.tet_haiwai_content)
	TextView tet_haiwai_content;
	@BindView(R.id.tet_home_goodsdetail)
	TextView tet_home_goodsdetail;
	/**
	 * Pager counter in the form current/total, 1-based.
	 */
	@BindView(R.id.tet_img_num)
	TextView tet_img_num;
	@BindView(R.id.tet_member_price)
	TextView tet_member_price;
	@BindView(R.id.tet_phone_xiuke)
	TextView tet_phone_xiuke;
	@BindView(R.id.tet_pignjia_more)
	TextView tet_pignjia_more;
	@BindView(R.id.tet_pinglun_content)
	TextView tet_pinglun_content;
	@BindView(R.id.tet_pinglun_username)
	TextView tet_pinglun_username;
	@BindView(R.id.tet_price)
	TextView tet_price;
	@BindView(R.id.tet_question_answernum1)
	TextView tet_question_answernum1;
	@BindView(R.id.tet_question_answernum2)
	TextView tet_question_answernum2;
	@BindView(R.id.tet_question_content1)
	TextView tet_question_content1;
	@BindView(R.id.tet_question_content2)
	TextView tet_question_content2;
	@BindView(R.id.tet_service_goodsdetail)
	TextView tet_service_goodsdetail;
	@BindView(R.id.tet_tuijian_shopname)
	TextView tet_tuijian_shopname;
	@BindView(R.id.tet_tuijian_toxiukehome)
	TextView tet_tuijian_toxiukehome;
	@BindView(R.id.tet_wendajia_question_more)
	TextView tet_wendajia_question_more;
	@BindView(R.id.tet_wendajia_question_num)
	TextView tet_wendajia_question_num;
	@BindView(R.id.tet_xiukeshopAddress)
	TextView tet_xiukeshopAddress;
	@BindView(R.id.tet_xiukeshopName)
	TextView tet_xiukeshopName;
	@BindView(R.id.tet_youhui_qian1)
	TextView tet_youhui_qian1;
	@BindView(R.id.tet_youhui_qian2)
	TextView tet_youhui_qian2;
	@BindView(R.id.tet_youhui_see)
	TextView tet_youhui_see;
	@BindView(R.id.viewPager)
	GoodsDeatailsViewPager viewPager;
	/**
	 * view_baobei, view_pingjia and view_xiangqing are the underline strips for tabs 0, 1 and 2.
	 * Every branch that touches them makes one orange (#FFA019) and the other two transparent.
	 */
	@BindView(R.id.view_baobei)
	TextView view_baobei;
	/**
	 * Divider under the header. Its colour and alpha follow the scroll alpha, and it turns fully
	 * opaque only past 0.9.
	 */
	@BindView(R.id.view_line)
	View view_line;
	@BindView(R.id.view_pingjia)
	TextView view_pingjia;
	@BindView(R.id.view_xiangqing)
	TextView view_xiangqing;

	/**
	 * Layout id handed to BaseActivity. showPromotionPopup and showSharePopup also inflate a fresh
	 * copy of it to pass to showAtLocation.
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.activity_shop_goods_newdetail;
	}

	/**
	 * Runs from BaseActivity. The missing-goods check has to come before loadGoodsDetail and
	 * recordBrowse, because both read goods.GoodsId. On that path the screen finishes and nothing
	 * below runs.
	 */
	@Override
	protected void initData(Bundle bundle) {
		//沉浸透明状态栏并且设置图标为black.
		ActivityUtil.setStatusBarDarkFont(this,true);
		EventBus.getDefault().register(this);
		// An absent extra replaces the field's empty default with null. Later checks use
		// TextUtils.isEmpty, which treats null and empty the same way.
		xiukeId = getIntent().getStringExtra("xiukeid");

		// hasXiuke is 1 for a non-empty shop id and 0 for null or empty.
		if (xiukeId != null && xiukeId.length() != 0){
			hasXiuke = 1;
		}else {
			hasXiuke = 0;
		}


		// Only GoodsId is needed from the intent's copy at this point. A successful
		// loadGoodsDetail replaces the whole object.
		goods = (UUGoods) getIntent().getSerializableExtra("uugoods");
		if (goods == null) {
			ToastUtils.showToast(App.getContext(), "非法访问");
			finish();
			return;
		}


		// initViews goes first so that the adapters and lists exist before any response can reach
		// bindGoods.
		initViews();


		loadGoodsDetail();

		recordBrowse(goods.GoodsId);

	}


	/**
	 * Delivered on the main thread. Code 21 is the same number createVirtualOrder passes to
	 * OrderOnlinePayActivity.startRepay. On it the flag is raised and the record reloads, so
	 * videoProgressChecker, which reads IsBuy from the goods field, can then take its jibu-dialog
	 * path.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MultiHolder multiHolder) {
		if (multiHolder.getCode() == 21) {
            payReturnFlag = 1;
            loadGoodsDetail();
        }
	}

	/**
	 * Builds the guess-like and detail lists, positions the image pager, and attaches the scroll
	 * and tab listeners. Tab 0 is checked before radioCheckListener is attached, so the start
	 * state triggers no scroll.
	 */
	private void initViews() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		rec_tuijian.setLayoutManager(layoutManager);

		// The adapters keep these exact list objects. loadGuessLikeGoods and addDetailInfo must
		// clear and refill them rather than replace them, or the adapters would keep showing the
		// old lists.
		guessLikeItems = new ArrayList<>();
		guessLikeAdapter = new MultiTypeAdapter(guessLikeItems);
		guessLikeAdapter.register(GuessLikeGoodsItem.class,
				new GoodsItemViewProviderGuessLike());
		rec_tuijian.setAdapter(guessLikeAdapter);

		detailItems = new ArrayList<>();
		detailAdapter = new MultiTypeAdapter(detailItems);
		detailAdapter.register(GoodsDetailInfoItem.class,
                new GoodsDetailInfoItemViewProvider());

		rec_web.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

		rec_web.setAdapter(detailAdapter);
        rec_web.setNestedScrollingEnabled(false);

		// frame.top is where the window's visible area begins. Subtracting it from the header's
		// measured height gives the offset passed to setupViewPager together with the pager.
		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		goodsDetail_scroll.setupViewPager(viewPager, measureHeight(headerParent) - frame.top);

		//设置透明度渐变
		radioGroup.setAlpha(0);
		// Checking tab 0 here happens before radioCheckListener is attached near the end of
		// initViews, so the initial selection scrolls nothing and moves no underline.
		radioGroup.check(radioGroup.getChildAt(0).getId());
		// Offsets measured now use the empty layout. bindGoods calls this again once data has
		// changed the section heights.
		updateTabDistances();


		// The same alpha drives three things with different clamps. The header and tabs jump to 1
		// above 0.7, and the divider jumps to 1 above 0.9. Example: alpha 0.5 gives header alpha
		// (int)(0.5*255)=127, and alpha 0.8 gives 255.
		goodsDetail_scroll
				.setOnScrollChangedColorListener(new GoodsDetailsScrollView.ScrollColorListener() {
					@Override
					public void onScrollAlpha(float alpha) {
						int color = whiteAlphaColor(alpha > 0.7F ? 1.0F : alpha);
						header.setBackgroundDrawable(new ColorDrawable(color));
						float alpha2 = (alpha > 0.7F ? 1.0F : alpha);
						radioGroup.setAlpha(alpha2);



						int color2 = grayAlphaColor(alpha > 0.9F ? 1.0F : alpha);
						view_line.setBackgroundDrawable(new ColorDrawable(color2));
						float alpha3 = (alpha > 0.9F ? 1.0F : alpha);
						view_line.setAlpha(alpha3);
						// Above 0.3 the icons switch to their black variants and the tabs and
						// underlines show. At or below 0.3 they switch back to white and the tabs
						// are GONE, so they take no taps.
						if (alpha > 0.3) {
							img_back_finish.setImageResource(R.drawable.img_left_btn_back_black);
							img_cart.setImageResource(R.drawable.btn_trolley_black);
							img_share_top_black.setImageResource(R.drawable.btn_share_black_right);
							radioGroup.setVisibility(View.VISIBLE);
							view_baobei.setVisibility(View.VISIBLE);
							view_pingjia.setVisibility(View.VISIBLE);
							view_xiangqing.setVisibility(View.VISIBLE);
						} else {
							img_back_finish.setImageResource(R.drawable.btn_back_white);
							img_cart.setImageResource(R.drawable.btn_trolley_white);
							img_share_top_black.setImageResource(R.drawable.btn_share_white);
							radioGroup.setVisibility(View.GONE);
							view_baobei.setVisibility(View.GONE);
							view_pingjia.setVisibility(View.GONE);
							view_xiangqing.setVisibility(View.GONE);
						}
					}

					@Override
					public void onScrollLeft(float leftX) {

					}

					@Override
					public void onScrollRight(float rightX) {

					}
				});
		// Every tab text gets the same gray #333333, and radioCheckListener repaints it the same
		// way. The selection is shown only by the underline strips.
		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
			radioButton.setTextColor(Color.parseColor("#333333"));
		}
		// Picks the underline from oldScrollY against two boundaries, b1 = one - header and b2 =
		// one + two - header, with all heights re-measured on each event. Example with one=800,
		// two=600, header=100: b1=700 and b2=1300. Then oldScrollY 700 gives tab 0, 701 to 1299
		// gives tab 1, and 1300 or more gives tab 2.
		goodsDetail_scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				if (oldScrollY <=
						measureHeight(lay_goodsdetail_one) - measureHeight(headerParent)) {
					view_baobei.setBackgroundColor(Color.parseColor("#FFA019"));
					view_pingjia.setBackgroundColor(Color.parseColor("#00ffffff"));
					view_xiangqing.setBackgroundColor(Color.parseColor("#00ffffff"));
				} else if (oldScrollY > measureHeight(lay_goodsdetail_one) - measureHeight(headerParent) &&
						oldScrollY < measureHeight(lay_goodsdetail_one) + measureHeight(lay_goodsdetail_two)
								- measureHeight(headerParent)) {
					view_baobei.setBackgroundColor(Color.parseColor("#00ffffff"));
					view_pingjia.setBackgroundColor(Color.parseColor("#FFA019"));
					view_xiangqing.setBackgroundColor(Color.parseColor("#00ffffff"));
				} else {
					view_baobei.setBackgroundColor(Color.parseColor("#00ffffff"));
					view_pingjia.setBackgroundColor(Color.parseColor("#00ffffff"));
					view_xiangqing.setBackgroundColor(Color.parseColor("#FFA019"));
				}
			}
		});

		// Called when scrolling changes the selected section. check() fires radioCheckListener
		// synchronously, and clearing scrollSyncEnabled around that call makes the listener skip
		// setPosition. Without this the tab change would scroll the view back to the section
		// start.
		goodsDetail_scroll.setOnSelectedIndicateChangedListener(new GoodsDetailsScrollView.SelectedIndicateListener() {
			@Override
			public void onIndicateSelected(int position) {
				scrollSyncEnabled = false;
				radioGroup.check(radioGroup.getChildAt(position).getId());
				scrollSyncEnabled = true;
			}
		});

		// Attached last, after the initial check, so only later selections scroll the page.
		radioGroup.setOnCheckedChangeListener(radioCheckListener);
		RxHelper.debounceClick(img_back_finish, new BackgroundTask() {
			@Override
			public void doInBackground() {
				finish();
			}
		});
		// LoginChecker.startIfLoggedIn decides whether the cart screen opens. rel_cart gets the
		// same behaviour in bindClickListeners.
		RxHelper.debounceClick(img_cart, new BackgroundTask() {
			@Override
			public void doInBackground() {
				Intent intent = new Intent(NewGoodsDetailActivity.this, NewCarActivity.class);
				LoginChecker.startIfLoggedIn(NewGoodsDetailActivity.this, intent);
			}
		});

	}

	/**
	 * Finds the checked tab. When scrollSyncEnabled is true, it asks the scroll view to go to that
	 * index and moves the orange underline. break stops at the first checked button, so at most
	 * one tab acts per change.
	 */
	private RadioGroup.OnCheckedChangeListener radioCheckListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
			for (int i = 0; i < radioGroup.getChildCount(); i++) {
				RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
				radioButton.setTextColor(Color.parseColor("#333333"));
				if (radioButton.isChecked() && scrollSyncEnabled) {
					goodsDetail_scroll.setPosition(i);

					if (i == 0) {

						view_baobei.setBackgroundColor(Color.parseColor("#FFA019"));
						view_pingjia.setBackgroundColor(Color.parseColor("#00ffffff"));
						view_xiangqing.setBackgroundColor(Color.parseColor("#00ffffff"));
					} else if (i == 1) {
						view_baobei.setBackgroundColor(Color.parseColor("#00ffffff"));
						view_pingjia.setBackgroundColor(Color.parseColor("#FFA019"));
						view_xiangqing.setBackgroundColor(Color.parseColor("#00ffffff"));
					} else {


						// Tab 2 also calls scrollTo directly, with the same formula as the third
						// entry of updateTabDistances: section one plus section two minus the
						// header height.
						goodsDetail_scroll.scrollTo(0, measureHeight(lay_goodsdetail_one) + measureHeight(lay_goodsdetail_two) - measureHeight(headerParent));

						view_pingjia.setBackgroundColor(Color.parseColor("#00ffffff"));
						view_baobei.setBackgroundColor(Color.parseColor("#00ffffff"));
						view_xiangqing.setBackgroundColor(Color.parseColor("#FFA019"));
					}
					break;
				}
			}
		}
	};

	/**
	 * False only for the length of the check() call inside onIndicateSelected.
	 */
	private boolean scrollSyncEnabled = true;

	/**
	 * Measures with UNSPECIFIED width and height, so the result is the height the view asks for
	 * with no limits, which can differ from its laid-out height. Each call re-runs measure on the
	 * live view, and the scroll listener does this several times per scroll event.
	 */
	private int measureHeight(View v) {
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		v.measure(w, h);
		int measuredHeight = v.getMeasuredHeight();
		return measuredHeight;
	}

	/**
	 * Sets the tab scroll offsets from the current section heights. Runs in initViews and again
	 * after each bind, because bound data changes the section heights.
	 */
	private void updateTabDistances() {
		ArrayList<Integer> mlist = new ArrayList<>();
		// Offsets for tabs 0, 1 and 2: the top of the page, then the start of sections two and
		// three minus the header height. These match b1 and b2 in the scroll listener.
		mlist.add(0);
		mlist.add(measureHeight(lay_goodsdetail_one) - measureHeight(headerParent));
		mlist.add(measureHeight(lay_goodsdetail_one) + measureHeight(lay_goodsdetail_two) - measureHeight(headerParent));
		goodsDetail_scroll.setArrayDistance(mlist);
	}

	/**
	 * Maps alpha 0..1 to 0..255 by truncation. Example: 0.7 gives 178, because 0.7*255 = 178.5 is
	 * cut down.
	 */
	private int whiteAlphaColor(float alpha) {
		return Color.argb((int) (alpha * 255), 255, 255, 255);
	}

	/**
	 * Same alpha mapping as whiteAlphaColor, on the light gray 245,245,245 used for the divider.
	 */
	private int grayAlphaColor(float alpha) {
		return Color.argb((int) (alpha * 255), 245, 245, 245);
	}

	/**
	 * Main API used for the detail request, refreshGoods and the guess-like list.
	 */
	private final UuApiService goodsApi = ServiceFactory.getMainApi();
	/**
	 * Set from CartNum on each successful loadGoodsDetail. The badge itself is filled by
	 * bindCartCount from goods.CartNum.
	 */
	private long cartCount;
	/**
	 * Current record, replaced by loadGoodsDetail and refreshGoods. Handlers bound in bindGoods
	 * keep the UUGoods they were bound with. videoProgressChecker, startShopChat, the favourite
	 * callbacks and onActivityResult read this field instead.
	 */
	private UUGoods goods;
	private MultiTypeAdapter guessLikeAdapter;
	private List<GuessLikeGoodsItem> guessLikeItems;

	/**
	 * addDetailInfo keeps this list at exactly one GoodsDetailInfoItem.
	 */
	List<Object> detailItems;
	private MultiTypeAdapter detailAdapter;


	/**
	 * Requests the full record for the current GoodsId with the user id and shop id. On code
	 * status 1 the response replaces goods, takes the response's shop id when XiukeInfo is
	 * present, stores CartNum and calls bindGoods. Any other status shows the server message and
	 * finishes the screen. Network errors only log and hide the dialog.
	 */
	private void loadGoodsDetail() {

		Observable<ResponseModel<UUGoods>> observable = goodsApi.getGoodsDetail(goods.GoodsId, App.getInstance().getCurrentUserId(), xiukeId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
		// The null check runs before showDialog, so this path never leaves a progress dialog open.
		if (observable == null) {
			ToastUtils.showToast(App.getContext(), "出错了");
			finish();
			return;
		}
		showDialog();
		observable.subscribe(new Subscriber<ResponseModel<UUGoods>>() {
			@Override
			public void onCompleted() {
				hideDialog();
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				hideDialog();
			}

			@Override
			public void onNext(ResponseModel<UUGoods> resp) {
				hideDialog();
				if (resp.getCodeStatus() != 1) {
					ToastUtils.showToast(getApplicationContext(), resp.getMessage());
					finish();
				} else {
					goods = resp.data;
					// Without XiukeInfo, xiukeId keeps its previous value, which is the intent's
					// id or null.
					if(goods.XiukeInfo!=null)
						xiukeId = goods.XiukeInfo.XiuKeId;

					cartCount = resp.data.CartNum;
					bindGoods(resp.data);
				}
			}
		});
	}


	/**
	 * Clears payReturnFlag first, so the once-a-second checker does not queue another dialog.
	 * Confirm opens the AppConfig.url_fudou web page, and both choices cancel the dialog.
	 */
	private void showJibuDialog(){
		payReturnFlag = 0;
		jibuDialog = new CustomDialogJibu(this, R.style.dialog, R.drawable.img_fudou_bg,1, new CustomDialogJibu.JibuListener() {
			@Override
			public void onResult(Dialog dialog, boolean confirm) {
				if (confirm) {
					Intent intent = new Intent(NewGoodsDetailActivity.this, WebView_NewActivity.class);
					intent.putExtra("title","福豆");
					intent.putExtra("url", AppConfig.url_fudou);
					startActivity(intent);

					dialog.cancel();
				}else {
					dialog.cancel();
				}
			}
		});
		jibuDialog.show();

	}

	/**
	 * Assigned only by showJibuDialog and never set back to null here, so the jibu dialog appears
	 * at most once per screen instance.
	 */
	private CustomDialogJibu jibuDialog;

	/**
	 * Rebuilds the screen from one UUGoods. It sets the pager pages, shop block and favourite
	 * icon, then runs two separate GoodsType chains: one for the price area and one for the bottom
	 * buttons, so a type such as 7 passes through both. Sub-binders follow, and updateTabDistances
	 * runs last because the visibility changes above alter section heights. DefaultSKUID is read
	 * unconditionally, so it must be non-null.
	 */
	private void bindGoods(final UUGoods goods) {
		final List<View> pages = new ArrayList<View>();
		pages.clear();
		// The pager gets a single video page, instead of image pages, only when VideoUrl is
		// non-empty and GoodsType is 7. The first image becomes the thumbnail, so Images must hold
		// at least one entry in that case.
		if (!TextUtils.isEmpty(goods.VideoUrl) && goods.GoodsType == 7) {
			videoPlayer = new JZVideoPlayerStandard(context);
			videoPlayer.setUp(goods.VideoUrl, 0, new Object[0]);
            Glide.with(context).load(goods.Images.get(0)).into(videoPlayer.thumbImageView);
		   JZVideoPlayer.setJzUserAction(null);
			pages.add(videoPlayer);
			// The thumbnail and the start button both start playback and post videoProgressChecker
			// one second later. Each tap posts the Runnable again, and onDestroy's removeCallbacks
			// clears every pending post of it at once.
			videoPlayer.thumbImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoPlayer.startVideo();
				    playHandler.postDelayed(videoProgressChecker,1000);
                }
            });
			videoPlayer.startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoPlayer.startVideo();
					playHandler.postDelayed(videoProgressChecker,1000);
                }
            });
		} else {
            // Each image loads through CommonUtils.to400ImageUrl, shows a 5% thumbnail first and
            // falls back to a placeholder on error. A null Images list yields no pages.
            if (goods.Images != null) {
                for (int i = 0; i < goods.Images.size(); i++) {
                    ImageView imageView = new ImageView(getApplicationContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(getApplicationContext()).load(CommonUtils.to400ImageUrl(goods.Images.get(i))).thumbnail(0.05f).error(R.drawable.img_goodszanwei_z).centerCrop().into(imageView);
                    pages.add(imageView);
                }
            }
        }
		final GoodsImagePagerAdapter pagerAdapter = new GoodsImagePagerAdapter();
		pagerAdapter.setPages(pages);
		viewPager.setAdapter(pagerAdapter);
		// Starts at page 1. onPageSelected then writes position + 1, for example position 2 of 5
		// gives 3/5.
		tet_img_num.setText("1/" + pages.size());
		// Pulling beyond the last page switches to the third tab. pastThreshold records whether
		// the pull on the last index exceeds 0.35 of a page. notOnLastPage records whether
		// onPageScrolled last reported that index. canExpand and canCollapse alternate, so each
		// arrow rotation (0 to 180, or 180 to 360) starts once per crossing, and the reverse is
		// allowed only after the first one finishes.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			//翻动判断
			int currentPage = 0;
			boolean pastThreshold = false;
			boolean notOnLastPage = true;
			boolean canExpand = true;
			boolean canCollapse = false;

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (position == pages.size() - 1) {
					if (positionOffset > 0.35) {
						pastThreshold = true;
						// The slide arrow and label come from the adapter and may be null, and
						// both are checked before animating. The label changes to the release
						// prompt only when the 500 ms rotation ends.
						if (pagerAdapter.getSlideImage() != null && pagerAdapter.getSlideText() != null && canExpand) {
							canExpand = false;
							ObjectAnimator oa = ObjectAnimator.ofFloat(pagerAdapter.getSlideImage(), "rotation", 0f, 180f);
							oa.addListener(new AnimatorListenerAdapter() {
							    @Override
								public void onAnimationEnd(Animator animation) {
									super.onAnimationEnd(animation);
									pagerAdapter.getSlideText().setText("释放查看图文详情");
									canCollapse = true;
								}
							});
							oa.setDuration(500).start();
						}
					} else if (positionOffset <= 0.35 && positionOffset > 0) {
						pastThreshold = false;
						if (pagerAdapter.getSlideImage() != null && pagerAdapter.getSlideText() != null && canCollapse) {
							canCollapse = false;
							ObjectAnimator oa = ObjectAnimator.ofFloat(pagerAdapter.getSlideImage(), "rotation", 180f, 360f);
							oa.addListener(new AnimatorListenerAdapter() {
							    @Override
								public void onAnimationEnd(Animator animation) {
									super.onAnimationEnd(animation);
									pagerAdapter.getSlideText().setText("滑动查看图文详情");
									canExpand = true;
								}
							});
							oa.setDuration(500).start();
						}

					}
					notOnLastPage = false;
				} else {
					notOnLastPage = true;
				}

			}

			@Override
			public void onPageSelected(int position) {
				currentPage = position;
				tet_img_num.setText((position + 1) + "/" + pages.size());
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// Acts when settling starts on the last index after a pull there. Past the
				// threshold, it clicks the third RadioButton and forces the header into the fully
				// opaque, dark-icon state the alpha listener would reach above 0.7.
				if (currentPage == pages.size() - 1 && !notOnLastPage && state == ViewPager.SCROLL_STATE_SETTLING) {
					if (pastThreshold) {
						// performClick checks the third tab, which fires radioCheckListener with
						// scrollSyncEnabled true, so the page scrolls to the third section.
						radioGroup.getChildAt(2).performClick();
						int color = whiteAlphaColor(1);
						header.setBackgroundDrawable(new ColorDrawable(color));
						radioGroup.setAlpha(1.0f);
						int color2 = grayAlphaColor(1);
						view_line.setBackgroundDrawable(new ColorDrawable(color2));
						img_back_finish.setImageResource(R.drawable.img_left_btn_back_black);
						img_cart.setImageResource(R.drawable.btn_trolley_black);
						img_share_top_black.setImageResource(R.drawable.btn_share_black_right);
						radioGroup.setVisibility(View.VISIBLE);
						view_baobei.setVisibility(View.VISIBLE);
						view_pingjia.setVisibility(View.VISIBLE);
						view_xiangqing.setVisibility(View.VISIBLE);

					}

					// Posted rather than called directly, so setCurrentItem on the last page runs
					// after this settling callback returns.
					new Handler().post(new Runnable() {
						@Override
						public void run() {
							NewGoodsDetailActivity.this.viewPager.setCurrentItem(pages.size() - 1);
						}
					});
				}

			}
		});


		// Without XiukeInfo the shop block, the shop-home link and the shop icon are hidden. With
		// it, the shop name fills both the shop block and the recommendation header.
		if (goods.XiukeInfo != null) {
			lay_xiukeshop.setVisibility(View.VISIBLE);
			tet_xiukeshopName.setText(goods.XiukeInfo.XiukeName);
			tet_xiukeshopAddress.setText(goods.XiukeInfo.Address);
			tet_tuijian_shopname.setText(goods.XiukeInfo.XiukeName);

			Glide.with(this).load(goods.XiukeInfo.LogoUrl).error(R.drawable.img_touxiang_zanwei).into(img_xiuke_shopicon);
		} else {
			lay_xiukeshop.setVisibility(View.GONE);
			tet_tuijian_toxiukehome.setVisibility(View.GONE);
			img_xiuke_shopicon.setVisibility(View.GONE);
		}
		if (goods.IsMyFavorite)
			tet_collect_goodsdetail.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_collect_selected_goodsdetail), null, null);
		else
			tet_collect_goodsdetail.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_collect_normal_goodsdetail), null, null);
		// MemberPrice is shown through NumberFormatter, and the type chains below may add points
		// to the member price line.
		tet_price.setText(NumberFormatter.format(goods.DefaultSKUID.MemberPrice));
		// For GoodsType 6 or 10, the member price line adds FuDou to MemberPrice. Example:
		// MemberPrice 1000 and FuDou "50" give format(1050). FuDou is parsed with Long.parseLong
		// and Integer.parseInt, so a non-numeric value throws here.
		if (goods.GoodsType == 6 || goods.GoodsType == 10) {
			tet_addyoudian.setText("+" + goods.DefaultSKUID.FuDou + "福豆");
			tet_fud.setText("，福豆支付可省");
			if (!TextUtils.isEmpty(goods.DefaultSKUID.FuDou)) {
				tet_member_price.setText(NumberFormatter.format(goods.DefaultSKUID.MemberPrice + Long.parseLong(goods.DefaultSKUID.FuDou)));
			} else {
				tet_member_price.setText(NumberFormatter.format(goods.DefaultSKUID.MemberPrice));
			}

            if(!TextUtils.isEmpty(goods.DefaultSKUID.FuDou))
                tet_decomeyoudian_price.setText(Long.parseLong(goods.DefaultSKUID.FuDou) + "");
            else
                tet_decomeyoudian_price.setText("0.00");
			if (TextUtils.isEmpty(goods.DefaultSKUID.FuDou)) {
				tet_addyoudian.setVisibility(View.GONE);
				lay_memmber.setVisibility(View.GONE);
			} else {
				if (Integer.parseInt(goods.DefaultSKUID.FuDou) == 0) {
					tet_addyoudian.setVisibility(View.GONE);
					lay_memmber.setVisibility(View.GONE);
				} else {
					tet_addyoudian.setVisibility(View.VISIBLE);
					lay_memmber.setVisibility(View.VISIBLE);
				}

			}
			lay_memmber.setVisibility(View.GONE);
			tet_addyoudian.setVisibility(View.GONE);
		} else if (goods.GoodsType == 7) {
			tet_addyoudian.setVisibility(View.GONE);
            lay_money.setVisibility(View.GONE);
			lay_memmber.setVisibility(View.GONE);
		} else if(goods.GoodsType == 8 || goods.GoodsType == 9){
            lay_money.setVisibility(View.VISIBLE);
            tet_addyoudian.setVisibility(View.GONE);
            lay_memmber.setVisibility(View.GONE);
        } else {
			// All other types use YouDian, divided by 100 with integer division. Example: "250"
			// adds 2 to MemberPrice and shows 2, while "99" adds 0. As with FuDou, a non-numeric
			// value throws in the parse calls.
			tet_addyoudian.setText("+" + goods.DefaultSKUID.YouDian + "优点");
			if(!TextUtils.isEmpty(goods.DefaultSKUID.YouDian)){
				tet_member_price.setText(NumberFormatter.format(goods.DefaultSKUID.MemberPrice + Long.parseLong(goods.DefaultSKUID.YouDian)/100));
			}else {
				tet_member_price.setText(NumberFormatter.format(goods.DefaultSKUID.MemberPrice));
			}
			if(!TextUtils.isEmpty(goods.DefaultSKUID.YouDian)){
                tet_decomeyoudian_price.setText(Long.parseLong(goods.DefaultSKUID.YouDian)/100 + "");
            }else {
                tet_decomeyoudian_price.setText("0.00");
			}
			if (TextUtils.isEmpty(goods.DefaultSKUID.YouDian)) {
				tet_addyoudian.setVisibility(View.GONE);
				lay_memmber.setVisibility(View.GONE);
			} else {
				if (Integer.parseInt(goods.DefaultSKUID.YouDian) == 0) {
					tet_addyoudian.setVisibility(View.GONE);
					lay_memmber.setVisibility(View.GONE);
				} else {
					tet_addyoudian.setVisibility(View.VISIBLE);
					lay_memmber.setVisibility(View.VISIBLE);
				}

			}
		}
		tet_goods_name.setText(goods.GoodsName);
		tet_goods_title.setText(goods.GoodsTitle);
		// The spec name is written only when present, otherwise the layout's own text stays.
		if (!TextUtils.isEmpty(goods.DefaultSKUID.SpecShowName)) {
			tet_goods_guige.setText(goods.DefaultSKUID.SpecShowName);
		}

		// Bottom-button chain. For types 0, 1, 2, 4, 5 and 6 to 10, GoodsStatus 0 relabels the buy
		// button, greys it to #a7a7a7 and disables it. Types 1, 3, 4, 5 and 6 to 10 hide
		// add-to-cart regardless, and types 0 and 2 hide it only for status 0. Only types 1 and 2
		// fill the store validity, range and rule rows through bindStoreInfo.
		if (goods.GoodsType == 0) {
		    if(goods.GoodsStatus == 0){
                tet_buynow.setText("已下架");
                tet_buynow.setBackgroundColor(Color.parseColor("#a7a7a7"));
                tet_buynow.setEnabled(false);
                tet_addcart.setVisibility(View.GONE);
            }
		} else if (goods.GoodsType == 1) {
			rel_goods_daodian_time.setVisibility(View.VISIBLE);
			rel_goods_daodian_fanwei.setVisibility(View.VISIBLE);
			lay_goods_daodian_guizhe.setVisibility(View.VISIBLE);
			lay_goods_fuwu.setVisibility(View.GONE);
			bindStoreInfo(goods);
			tet_addcart.setVisibility(View.GONE);
			tet_buynow.setText("团购抢单");
			if(goods.GoodsStatus == 0){
				tet_buynow.setText("已下架");
				tet_buynow.setBackgroundColor(Color.parseColor("#a7a7a7"));
				tet_buynow.setEnabled(false);
			}
		} else if (goods.GoodsType == 2) {
			rel_goods_daodian_time.setVisibility(View.VISIBLE);
			rel_goods_daodian_fanwei.setVisibility(View.VISIBLE);
			lay_goods_daodian_guizhe.setVisibility(View.VISIBLE);

			bindStoreInfo(goods);
			tet_buynow.setText("团购抢单");
            if(goods.GoodsStatus == 0){
                tet_buynow.setText("已下架");
                tet_buynow.setBackgroundColor(Color.parseColor("#a7a7a7"));
                tet_buynow.setEnabled(false);
                tet_addcart.setVisibility(View.GONE);
            }
		} else if (goods.GoodsType == 3) {
			tet_addcart.setVisibility(View.GONE);
			rel_cart.setVisibility(View.VISIBLE);
			bindCartCount(goods);
		} else if (goods.GoodsType == 4) {
            tet_addyoudian.setVisibility(View.GONE);
            lay_memmber.setVisibility(View.GONE);
			tet_dav_name.setVisibility(View.VISIBLE);
			// Type 4 shows tet_dav_name and puts leading spaces in front of the goods name.
			tet_goods_name.setText("               " + goods.GoodsName);
			lay_goods_updatedav.setVisibility(View.GONE);
			tet_addcart.setVisibility(View.GONE);
			rel_cart.setVisibility(View.VISIBLE);
			bindCartCount(goods);

			Glide.with(this).load(AppConfig.img_path + "img_davupgrade_banner.png").into(img_updatedav);
            if(goods.GoodsStatus == 0){
                tet_buynow.setText("已下架");
                tet_buynow.setBackgroundColor(Color.parseColor("#a7a7a7"));
                tet_buynow.setEnabled(false);
            }

			lay_goods_dav.setVisibility(View.VISIBLE);
			if (goods.SvipGoods != null) {
				tet_dav_stips.setText(goods.SvipGoods.SvipTips);
				tet_davgoodsname.setText(goods.SvipGoods.GoodsName);
				// The formatted price is split on its first dot into an integer view and a
				// fraction view. Example: "12.50" becomes "12" and ".50". A formatted string
				// without a dot makes index 1 throw.
				tet_davgoodsprice_z.setText(NumberFormatter.format(goods.SvipGoods.GoodsPrice).split("[.]")[0]);
				tet_davgoodsprice_x.setText("." + NumberFormatter.format(goods.SvipGoods.GoodsPrice).split("[.]")[1]);

				// The SVIP goods image loads with all four corners rounded by 10.
				Glide.with(this).load(goods.SvipGoods.GoodsImage).bitmapTransform(new Transformation[]{new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL)}).into(img_davgoods);
			}
		} else if (goods.GoodsType == 5) {
			tet_addyoudian.setVisibility(View.GONE);
			lay_memmber.setVisibility(View.GONE);
			rel_goods_haiwai_shuifee.setVisibility(View.VISIBLE);
			tet_addcart.setVisibility(View.GONE);
			rel_cart.setVisibility(View.VISIBLE);
			lay_haiwai_buy.setVisibility(View.VISIBLE);

			Glide.with(this).load(goods.BrandImage).into(img_haiwai_logo);
			tet_haiwai_content.setText(goods.BrandName + "  " + goods.SendGoodsWay);
			bindCartCount(goods);
			if(goods.GoodsStatus == 0){
				tet_buynow.setText("已下架");
				tet_buynow.setBackgroundColor(Color.parseColor("#a7a7a7"));
				tet_buynow.setEnabled(false);
			}
		} else if (goods.GoodsType == 6 || goods.GoodsType == 7 || goods.GoodsType == 8 ||
                goods.GoodsType == 9 || goods.GoodsType == 10) {
			tet_addcart.setVisibility(View.GONE);
			rel_cart.setVisibility(View.VISIBLE);
			bindCartCount(goods);
			if(goods.GoodsStatus == 0){
				tet_buynow.setText("已下架");
				tet_buynow.setBackgroundColor(Color.parseColor("#a7a7a7"));
				tet_buynow.setEnabled(false);
			}else if(goods.GoodsType == 7 && goods.IsBuy == 1){
				tet_buynow.setText("已购买");
				tet_buynow.setBackgroundColor(Color.parseColor("#a7a7a7"));
				tet_buynow.setEnabled(false);
			}
			if(goods.GoodsType == 7 || goods.GoodsType == 8 || goods.GoodsType == 9) {
				lay_goods_fuwu.setVisibility(View.GONE);
			}


		}
		// The sub-binders run before updateTabDistances, because comments, questions and
		// promotions show or hide rows that change section heights.
		addDetailInfo(goods);
		bindComments(goods);
		bindQuestions(goods);
		bindClickListeners(goods);
		bindPromotions(goods);
		loadGuessLikeGoods();
		shakeShareIcon();//分享动画
		updateTabDistances();
	}




	/**
	 * Plays the goods_shake1 animation once on the share icon, with a linear interpolator.
	 */
	private void shakeShareIcon() {
		Animation shake = AnimationUtils.loadAnimation(this, R.anim.goods_shake1);//加载动画资源文件
		shake.setInterpolator(new LinearInterpolator());
		if(shake!=null){
			img_goods_share.startAnimation(shake);
		}
	}

	/**
	 * Fills buyTipDialog with a prompt showing MemberPrice raw in the text and formatted on the
	 * confirm label. videoProgressChecker tests this field, so once it is assigned the prompt is
	 * not rebuilt. Confirm dismisses it and restarts the video, and cancel calls
	 * createVirtualOrder.
	 */
	private void showVideoPayDialog(final UUGoods goods) {
		String content = "亲，该视频试看已结束，请支付"+goods.DefaultSKUID.MemberPrice+"元继续看，看完可获得100福豆呦~";
		buyTipDialog = new WarnPopup(this,"温馨提示",content);
		buyTipDialog.cancelView.setText("以后再说");
		buyTipDialog.confirmView.setText("支付"+NumberFormatter.format(goods.DefaultSKUID.MemberPrice)+"元");
		buyTipDialog.setListener(new ConfirmCallback() {
			@Override
			public void onConfirm() {
				buyTipDialog.dismiss();
				if(videoPlayer!=null){
					videoPlayer.startVideo();
				}
			}

			@Override
			public void onCancel() {
				createVirtualOrder(goods);
				buyTipDialog.dismiss();
			}
		});
	}

    /**
     * Shows the first promotion title, or the first two when there are more. The full list is only
     * in the popup. A null or empty list hides the section, and the see-all click is bound only
     * when at least one promotion exists.
     */
    private void bindPromotions(final UUGoods goods) {
        if(goods.PromotionList != null){
            if(goods.PromotionList.size() > 0){
                lay_youhui.setVisibility(View.VISIBLE);
                if(goods.PromotionList.size() == 1){
                    tet_youhui_qian1.setText(goods.PromotionList.get(0).Title);
                    tet_youhui_qian2.setVisibility(View.GONE);
                }else {
                    tet_youhui_qian1.setText(goods.PromotionList.get(0).Title);
                    tet_youhui_qian2.setText(goods.PromotionList.get(1).Title);
                }
                RxHelper.debounceClick(tet_youhui_see, new BackgroundTask() {
                    @Override
                    public void doInBackground() {
                        showPromotionPopup(goods);
                    }
                });
            }else {
                lay_youhui.setVisibility(View.GONE);
            }
        }else {
            lay_youhui.setVisibility(View.GONE);
        }
    }

    /**
     * Kept so dismissPopups can close it. It is set back to null only there.
     */
    private PopupWindow labelPopup;
    /**
     * Builds a bottom popup listing every promotion. While it shows, the window alpha is 0.3, and
     * the dismiss listener restores 1 through the same LayoutParams object. The OK and title views
     * dismiss it, a tap on the root goes through dismissPopups, and coupon taps go to
     * receiveCoupon with the row's views.
     */
    private void showPromotionPopup(final UUGoods goods) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_label_goods_pup,null);
        TextView tet_ok = (TextView) contentView.findViewById(R.id.tet_ok);
        TextView tet_title = (TextView) contentView.findViewById(R.id.tet_title);
        RecyclerView rec_label = (RecyclerView) contentView.findViewById(R.id.rec_label);
        labelPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        labelPopup.setOutsideTouchable(true);
        labelPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        tet_title.setText("促销活动");
        final View rootview = LayoutInflater.from(this).inflate(R.layout.activity_shop_goods_newdetail, null);
        labelPopup.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f; // 设置本身透明度
        getWindow().setAttributes(params);
        labelPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        rec_label.setLayoutManager(new LinearLayoutManager(this));
        PromotionAdapter adapter = new PromotionAdapter(this, goods.PromotionList);
        rec_label.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        tet_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                labelPopup.dismiss();
            }
        });
        tet_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                labelPopup.dismiss();
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopups();
            }
        });
        adapter.setCouponClickListener(new PromotionAdapter.CouponClickListener() {
            @Override
            public void onCouponClick(final String couponId, final LinearLayout layout, final ImageView imageView, final TextView textView) {
                receiveCoupon(couponId, layout, imageView, textView);
            }
        });
    }

    /**
     * On code status 1, shows a success toast. When data is false, it switches the tapped row to
     * the received background and icon, then calls refreshGoods. Other statuses show the server
     * message, and network errors are only logged.
     */
    private void receiveCoupon(String couponId, final LinearLayout lay_status, final ImageView img_flag, final TextView tet_flag) {
        ServiceFactory.getMessageApi().receiveCoupon(couponId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<Boolean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseModel<Boolean> booleanResponseModel) {
                if(booleanResponseModel.getCodeStatus() == 1){
                    ToastUtils.showToast(App.getContext(), "领取成功");
                    if (!booleanResponseModel.data){
                        lay_status.setBackgroundResource(R.drawable.img_goodsconpun_hasget);
                        img_flag.setVisibility(View.VISIBLE);
                        tet_flag.setVisibility(View.GONE);
                    }
                    refreshGoods();
                }else {
                    ToastUtils.showToast(App.getContext(), booleanResponseModel.getMessage());
                }
            }
        });
    }

    /**
     * Same request as loadGoodsDetail, but on success it only swaps the goods field. Views,
     * xiukeId and cartCount stay as bound, and a failure status keeps the screen open. Handlers
     * bound earlier keep their own UUGoods.
     */
    private void refreshGoods() {
		Observable<ResponseModel<UUGoods>> observable = goodsApi.getGoodsDetail(goods.GoodsId, App.getInstance().getCurrentUserId(), xiukeId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
		if (observable == null) {
			ToastUtils.showToast(App.getContext(), "出错了");
			finish();
			return;
		}
		showDialog();
		observable.subscribe(new Subscriber<ResponseModel<UUGoods>>() {
			@Override
			public void onCompleted() {
				hideDialog();
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				hideDialog();
			}

			@Override
			public void onNext(ResponseModel<UUGoods> resp) {
				if (resp.getCodeStatus() != 1) {
					ToastUtils.showToast(getApplicationContext(), resp.getMessage());
				} else {
					NewGoodsDetailActivity.this.goods = resp.data;
				}
			}
		});
	}

	/**
	 * Binds the header, bottom bar and row actions to the goods passed in, and runs again on each
	 * bindGoods. Most actions first need a non-empty current user id and otherwise call
	 * LoginChecker.requireLogin.
	 */
	private void bindClickListeners(final UUGoods goods) {
		RxHelper.debounceClick(tet_tuijian_toxiukehome, new BackgroundTask() {
			@Override
			public void doInBackground() {
				// NewAPPNav 1, 2 or 3 opens the shop's own page with a slide transition. Otherwise
				// the main screen opens for the shop id, or "-1" when that id is null or empty.
				if(goods.XiukeInfo != null && (goods.XiukeInfo.NewAPPNav == 1 ||
						goods.XiukeInfo.NewAPPNav == 2 || goods.XiukeInfo.NewAPPNav == 3)){
					OnesOwnShopActivity.start2(App.getContext(), xiukeId + "",
							goods.XiukeInfo.NewAPPNav, goods.XiukeInfo.NavInfo);
					NewGoodsDetailActivity.this.overridePendingTransition(R.anim.activity_shop_show,
							R.anim.pophidden_anim);
				} else if(TextUtils.isEmpty(xiukeId)) {
					Navigator.openMainActivity("-1");
				}else {
					Navigator.openMainActivity(xiukeId);
				}
			}

		});
		RxHelper.debounceClick(tet_home_goodsdetail, new BackgroundTask() {
			@Override
			public void doInBackground() {
				if (TextUtils.isEmpty(xiukeId)) {
					Navigator.openMainActivity("-1");
				}
				else
				{
					Navigator.openMainActivity(xiukeId);
				}
			}
		});

		// contactShop runs only with a user id, and it checks that id again.
		RxHelper.debounceClick(tet_service_goodsdetail, new BackgroundTask() {
			@Override
			public void doInBackground() {
				if (TextUtils.isEmpty(App.getInstance().getCurrentUserId()))
					LoginChecker.requireLogin(NewGoodsDetailActivity.this);
				else
					contactShop(goods);
			}
		});

		RxHelper.debounceClick(tet_collect_goodsdetail, new BackgroundTask() {
			@Override
			public void doInBackground() {
				if (TextUtils.isEmpty(App.getInstance().getCurrentUserId()))
					LoginChecker.requireLogin(NewGoodsDetailActivity.this);
				else {
					// The choice reads this captured goods. addFavorite and removeFavorite flip
					// IsMyFavorite on the goods field, which is the same object unless
					// refreshGoods has replaced the field since binding.
					if (goods.IsMyFavorite) {
						removeFavorite(goods.GoodsId);
					} else {
						addFavorite(goods.GoodsId);
					}
				}
			}
		});
		RxHelper.debounceClick(img_share_top_black, new BackgroundTask() {
			@Override
			public void doInBackground() {
				if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
					LoginChecker.requireLogin(NewGoodsDetailActivity.this);
				} else {
					requestShareData(goods.GoodsId + "");
                }
			}
		});
		RxHelper.debounceClick(lay_goods_share, new BackgroundTask() {
			@Override
			public void doInBackground() {
				if (TextUtils.isEmpty(App.getInstance().getCurrentUserId()))
					LoginChecker.requireLogin(NewGoodsDetailActivity.this);
				else
					requestShareData(goods.GoodsId + "");
            }
		});

		// Status 0 only shows a toast. Otherwise the spec popup opens with type 0, which keeps its
		// cart button unless GoodsType hides it.
		RxHelper.debounceClick(tet_addcart, new BackgroundTask() {
			@Override
			public void doInBackground() {
				if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
					LoginChecker.requireLogin(NewGoodsDetailActivity.this);
				} else {
				    if(goods.GoodsStatus == 0) {
                        ToastUtils.showToast(NewGoodsDetailActivity.this, "已下架");
                    }else{
					    showSpecPopup(0, goods);
                    }
				}
			}
		});
		RxHelper.debounceClick(rel_cart, new BackgroundTask() {
			@Override
			public void doInBackground() {
				Intent intent = new Intent(NewGoodsDetailActivity.this, NewCarActivity.class);
				LoginChecker.startIfLoggedIn(NewGoodsDetailActivity.this, intent);
			}
		});

		// Routing by GoodsType. Type 6 checks IsFuDouEnough (0 shows the insufficient dialog,
		// anything else opens the order web page with GoodsId appended). Type 7 creates a virtual
		// order, and types 8 and 10 open the order web page. The rest get the spec popup with type
		// 1, which hides its cart button.
		RxHelper.debounceClick(tet_buynow, new BackgroundTask() {
			@Override
			public void doInBackground() {
				if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
					LoginChecker.requireLogin(NewGoodsDetailActivity.this);
				} else {
				    if(goods.GoodsStatus == 0) {
                        ToastUtils.showToast(NewGoodsDetailActivity.this, "已下架");
                    }else{
				        if(goods.GoodsType == 6){
				            if(goods.IsFuDouEnough == 0){
				                showFudouInsufficientDialog(goods);
				            }else {
                                Intent intent  = new Intent(NewGoodsDetailActivity.this, WebView_NewActivity.class);
                                intent.putExtra("title", "提交订单");
                                intent.putExtra("url", AppConfig.url_fudouCreateOrder + goods.GoodsId);
                                startActivity(intent);
                            }
                        }else if(goods.GoodsType == 7){
                            createVirtualOrder(goods);
                        }else if(goods.GoodsType == 8 || goods.GoodsType == 10){
                            Intent intent  = new Intent(NewGoodsDetailActivity.this, WebView_NewActivity.class);
                            intent.putExtra("title", "提交订单");
                            intent.putExtra("url", AppConfig.url_fudouCreateOrder + goods.GoodsId);
                            startActivity(intent);
                        } else {
					        showSpecPopup(1, goods);
                        }
                    }
				}
			}
		});

		// Same routing as the buy button, except the GoodsStatus check comes before the login
		// check, and only type 8 opens the order web page. Type 10 and the rest get the spec popup
		// with its cart button.
		RxHelper.debounceClick(rel_goods_guige, new BackgroundTask() {
			@Override
			public void doInBackground() {
			    if(goods.GoodsStatus == 0){
                    ToastUtils.showToast(NewGoodsDetailActivity.this, "已下架");
                    return;
                }
				if (TextUtils.isEmpty(App.getInstance().getCurrentUserId()))
					LoginChecker.requireLogin(NewGoodsDetailActivity.this);
				else if(goods.GoodsType == 6){
                    if(goods.IsFuDouEnough == 0){
                        showFudouInsufficientDialog(goods);
                    }else {
                        Intent intent  = new Intent(NewGoodsDetailActivity.this, WebView_NewActivity.class);
                        intent.putExtra("title", "提交订单");
                        intent.putExtra("url", AppConfig.url_fudouCreateOrder + goods.GoodsId);
                        startActivity(intent);
                    }
                }else if(goods.GoodsType == 7){
                    createVirtualOrder(goods);
                } else if (goods.GoodsType == 8){
                    Intent intent  = new Intent(NewGoodsDetailActivity.this, WebView_NewActivity.class);
                    intent.putExtra("title", "提交订单");
                    intent.putExtra("url", AppConfig.url_fudouCreateOrder + goods.GoodsId);
                    startActivity(intent);
                }else {
                    showSpecPopup(0, goods);
                }
            }
		});

		RxHelper.debounceClick(rel_goods_haiwai_shuifee, new BackgroundTask() {
			@Override
			public void doInBackground() {
				showTaxDialog(goods);

			}
		});

		RxHelper.debounceClick(tet_phone_xiuke, new BackgroundTask() {
			@Override
			public void doInBackground() {
				CommonUtils.callPhone(NewGoodsDetailActivity.this, goods.XiukeInfo.Phone);
			}
		});

		RxHelper.debounceClick(tet_address_xiuke, new BackgroundTask() {
			@Override
			public void doInBackground() {

				// An empty Possion only shows a toast. Otherwise the map screen gets the
				// coordinates, name, address and logo, and opens only when logged in.
				if (StringUtils.isEmpty(goods.XiukeInfo.Possion)) {
					ToastUtils.showToast(NewGoodsDetailActivity.this, "该商家未提供位置信息！");
				} else {
					Intent intent2map = new Intent(NewGoodsDetailActivity.this, ShopMapActivity.class);
					intent2map.putExtra("Coordinate", goods.XiukeInfo.Possion);
					intent2map.putExtra("ShopName", goods.XiukeInfo.XiukeName);
					intent2map.putExtra("Address", goods.XiukeInfo.Address);
					intent2map.putExtra("ShopImag", goods.XiukeInfo.LogoUrl);
					LoginChecker.startIfLoggedIn(NewGoodsDetailActivity.this, intent2map);
				}
			}
		});
		// IsSuperVip 0 opens the upgrade page under AppUrls.mainUrl. Any other value opens the
		// AppConfig.url_bedav page. Both go through LoginChecker.
		RxHelper.debounceClick(img_updatedav, new BackgroundTask() {
			@Override
			public void doInBackground() {
				Intent intent;
				if (App.getInstance().user.IsSuperVip == 0) {
					intent = new Intent(NewGoodsDetailActivity.this, WebView_NewActivity.class);
					intent.putExtra("title", "升级大V蜂");
					intent.putExtra("url", AppUrls.mainUrl + "/Svip/Index");
				} else {
					intent = new Intent(App.getContext(), WebView_NewActivity.class);
					intent.putExtra("title", "我是大V蜂");
					intent.putExtra("url", AppConfig.url_bedav);
				}
				LoginChecker.startIfLoggedIn(NewGoodsDetailActivity.this, intent);
			}
		});
		// Opens the AppConfig.url_davgoodslist web page directly, with no login check.
		RxHelper.debounceClick(lay_goods_dav, new BackgroundTask() {
			@Override
			public void doInBackground() {
				Intent intent = new Intent(App.getContext(), WebView_NewActivity.class);
				intent.putExtra("title", "大V蜂类型推荐商品");
				intent.putExtra("url", AppConfig.url_davgoodslist);
				startActivity(intent);
			}
		});
	}
	//是否有修客商家
	private String xiukeId="";
	private int hasXiuke=0;//0没有   1有



	//福豆不足提示
	private void showFudouInsufficientDialog(UUGoods goods) {
        // Built fresh into fudouTipDialog on each call. Both callbacks dismiss it, and onCancel
        // also opens the main screen for xiukeId.
        fudouTipDialog = new WarnPopup(this,"温馨提示","亲，福豆不足了，无法购买该商品，您可以分享给好友赚福豆");
		fudouTipDialog.cancelView.setText("以后再说");
		fudouTipDialog.confirmView.setText("赚福豆");
		fudouTipDialog.setListener(new ConfirmCallback() {
			@Override
			public void onConfirm() {
				fudouTipDialog.dismiss();
			}

			@Override
			public void onCancel() {
				fudouTipDialog.dismiss();
				Navigator.openMainActivity(xiukeId);
			}
		});
	}

	/**
	 * 添加虚拟订单
	 */
	private void createVirtualOrder(UUGoods goods){
		// Creates an order for the default SKU's SKUID. On code status 1 it opens online pay with
		// the pay number, the formatted money and code 21, the code onMessageEvent reacts to.
		// Other statuses and errors only hide the progress dialog.
		showDialog();
		ServiceFactory.getShopApi().createVirtualOrder(goods.DefaultSKUID.SKUID + "")
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ResponseModel<VirtualCreateOrderBean>>() {
					@Override
					public void onCompleted() {
						hideDialog();
					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						hideDialog();
					}

					@Override
					public void onNext(ResponseModel<VirtualCreateOrderBean> orderBeanResponseModel) {
						hideDialog();
						if(orderBeanResponseModel.getCodeStatus() == 1){
							OrderOnlinePayActivity.startRepay(NewGoodsDetailActivity.this,orderBeanResponseModel.data.getPayNO(), NumberFormatter.format(orderBeanResponseModel.data.getMoney()),21,0);
						}
					}
				});
	}

	private void showSpecPopup(int type, UUGoods goods) {
		GoodsSpecPopupWindow specPopupWindow = new GoodsSpecPopupWindow(this,goods.GoodsId);
		// Configures a GoodsSpecPopupWindow for this GoodsId by GoodsType. Type 3 and types 6, 7,
		// 8 and 10 set no mType here.
		if(goods.GoodsType == 0){
			specPopupWindow.setmType(0);
		}else if (goods.GoodsType == 1) {
			specPopupWindow.mBtnToCart.setVisibility(View.GONE);
			specPopupWindow.mBtnBuy.setText("团购抢单");
			specPopupWindow.setmType(1);
		}else if (goods.GoodsType == 2) {
			specPopupWindow.mBtnBuy.setText("团购抢单");
            specPopupWindow.setmType(2);
		}else if (goods.GoodsType == 3) {
        } else if (goods.GoodsType == 4) {
            specPopupWindow.mBtnToCart.setVisibility(View.GONE);
            specPopupWindow.setmType(4);
        } else if (goods.GoodsType == 5) {
            specPopupWindow.mBtnToCart.setVisibility(View.GONE);
            specPopupWindow.setmType(5);
        } else if (goods.GoodsType == 9) {
            specPopupWindow.mBtnToCart.setVisibility(View.GONE);
            specPopupWindow.setmType(9);
        }

        // type 1 comes from the buy button and hides the cart button whatever GoodsType set.
        if (type == 1) {
            specPopupWindow.mBtnToCart.setVisibility(View.GONE);
        }

		// The listener receives the tapped view and a string that flyToCart loads as the flying
		// image.
		specPopupWindow.setmPupDismissListener( new TextClickListener() {
			@Override
			public void onTextClick(View view, String text) {
				flyToCart(view,text);
			}

			@Override
			public void onTextLongClick(View view, String text) {

			}
		});
	}

	//海外商品  税费规则
	private void showTaxDialog(UUGoods goods){
		// TaxRate is multiplied by 100 and printed as a percentage twice, and the threshold amount
		// goes through NumberFormatter. The dialog hides its cancel button, and both callbacks
		// only dismiss.
		String message = "税费=购买单价 * 件数 * "+goods.TaxRate * 100d+"%\n单笔支付金额超过"+NumberFormatter.format(goods.TaxGoodsAmount)+"元，需加收商品金额的"+goods.TaxRate * 100d+"%的税费";
        taxTipDialog = new WarnPopup(this,"税费收取规则",message);
		taxTipDialog.cancelView.setVisibility(View.GONE);
		taxTipDialog.confirmView.setText("知道了");
		taxTipDialog.setListener(new ConfirmCallback() {
			@Override
			public void onConfirm() {
				taxTipDialog.dismiss();
			}

			@Override
			public void onCancel() {
				taxTipDialog.dismiss();
			}
		});
	}

    private void contactShop(UUGoods goods) {
		if(!TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
			// Stops when the current user id equals AppConfig.kefuXiukeId, since the chat would be
			// with that same id.
			if(App.getInstance().getCurrentUserId().equals(AppConfig.kefuXiukeId)){
				ToastUtils.showToast(App.getContext(),"不能和自己聊天");
				return ;
			}
		}



        String xiukeid = AppConfig.kefuXiukeId;
		String xiukename ="示例商城自营";
		// Without XiukeInfo, the chat goes to AppConfig.kefuXiukeId under a fixed shop name.
		// Otherwise it goes to the goods' own shop.
		if(goods.XiukeInfo != null){
			xiukeid = goods.XiukeInfo.XiuKeId;
			xiukename = goods.XiukeInfo.XiukeName;
		}
		startShopChat(xiukeid, xiukename);
    }

	/**
	 * 发起商家客服群聊并发送商品链接
	 */
	private void startShopChat(final String xiukeid, String xiukename) {
		// Asks the server for the consultation group. On code status 1 it sends a GroupChat text
		// whose body is AppConfig.url_goods plus GoodsId, adds link attributes taken from the
		// goods field, then opens NewGroupChatActivity on that group id. Images must have a first
		// entry. Other statuses show the server message.
		showDialog();
		ServiceFactory.getPeiFuApi().SponsorConsultant(xiukeid, xiukename)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ResponseModel<SponsorConsultantBean>>() {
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
					public void onNext(ResponseModel<SponsorConsultantBean> sponsorConsultantBeanResponseModel) {
						hideDialog();
						if (sponsorConsultantBeanResponseModel.getCodeStatus() == 1) {
							//可以开始进入IM群聊页面
							EMMessage message = EMMessage.createTxtSendMessage(AppConfig.url_goods + goods.GoodsId, sponsorConsultantBeanResponseModel.data.getServiceChatIMGroupID());
							message.setChatType(EMMessage.ChatType.GroupChat);
							message.setAttribute("fromNickname", App.getInstance().user.userName);
							message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
							message.setAttribute("link", true);
							message.setAttribute("content", goods.GoodsName);
							message.setAttribute("title", goods.GoodsTitle);
							message.setAttribute("img", goods.Images.get(0));
							message.setAttribute("url", AppConfig.url_goods + goods.GoodsId);
							message.setAttribute("type", "0"); //0商品链接类型 1优惠券链接类型 2商品购买 3优惠券购买
							message.setAttribute("goodid", goods.GoodsId + "");
							EMClient.getInstance().chatManager().sendMessage(message);
							startActivity(new Intent(getApplicationContext(), NewGroupChatActivity.class).putExtra("type", 1).putExtra("xiukeid", xiukeid).putExtra("userId", sponsorConsultantBeanResponseModel.data.getServiceChatIMGroupID()));
						} else {
							ToastUtils.showToast(App.getContext(), sponsorConsultantBeanResponseModel.getMessage() + "!");
						}
					}
				});
	}


	/**
	 * A null list or a total of 0 shows the empty text and hides the more link. Otherwise the
	 * first comment's face, name and text show, and the more link hides when the total is exactly
	 * 1. The more link is bound in both cases and opens the evaluation list after login.
	 */
	private void bindComments(final UUGoods goods){
		if (goods.CommentList != null && goods.CommentList.getTotalCount() > 0) {
			tet_pignjia_more.setVisibility(View.VISIBLE);
			if(goods.CommentList.getTotalCount() == 1){
				tet_pignjia_more.setVisibility(View.GONE);
			}
			tet_goods_pingjianum.setText("商品评价("+goods.CommentList.getTotalCount()+")");
			lay_goods_pinglun1.setVisibility(View.VISIBLE);

			Glide.with(this).load(goods.CommentList.getList().get(0).getFaceImg())
                    .error(R.drawable.img_touxiang_zanwei).into(img_pinglun_face);
			tet_pinglun_username.setText(goods.CommentList.getList().get(0).getNickName());
			tet_pinglun_content.setText(goods.CommentList.getList().get(0).getContent());
		}else {
			tet_goods_pingjianum.setText("暂无评论");
			tet_pignjia_more.setVisibility(View.GONE);
		}
		RxHelper.debounceClick(tet_pignjia_more, new BackgroundTask() {


			@Override
			public void doInBackground() {
				LoginChecker.startIfLoggedIn(NewGoodsDetailActivity.this, new Intent(NewGoodsDetailActivity.this, EvaluationListActivity.class)
						.putExtra("goodsId", goods.GoodsId + "")
						.putExtra("goods", goods.GoodsName));
			}
		});

	}
	/**
	 * A total of 1 shows one question. Any larger total shows two and reads list index 1, so the
	 * list must then hold at least two entries. A null list or a total of 0 leaves the question
	 * layouts as the layout set them. The two entry points open AskEveryoneActivity after login.
	 */
	private void bindQuestions(final UUGoods goods){
		if (goods.QuestionList != null && goods.QuestionList.getTotalCount() > 0) {
			if(goods.QuestionList.getTotalCount() == 1){
				lay_wendajia_noquestion.setVisibility(View.GONE);
				lay_wendajia_hasquestion.setVisibility(View.VISIBLE);
				tet_wendajia_question_num.setText("问大家("+goods.QuestionList.getTotalCount()+")");
				lay_question1.setVisibility(View.VISIBLE);
				lay_question2.setVisibility(View.GONE);
				tet_question_content1.setText(goods.QuestionList.getList().get(0).getQuestion());
				tet_question_answernum1.setText(goods.QuestionList.getList().get(0).getAnswerCount()+"个回答");
			}else{
				lay_wendajia_noquestion.setVisibility(View.GONE);
				lay_wendajia_hasquestion.setVisibility(View.VISIBLE);
				tet_wendajia_question_num.setText("问大家("+goods.QuestionList.getTotalCount()+")");
				lay_question1.setVisibility(View.VISIBLE);
				lay_question2.setVisibility(View.VISIBLE);
				tet_question_content1.setText(goods.QuestionList.getList().get(0).getQuestion());
				tet_question_answernum1.setText(goods.QuestionList.getList().get(0).getAnswerCount()+"个回答");
				tet_question_content2.setText(goods.QuestionList.getList().get(1).getQuestion());
				tet_question_answernum2.setText(goods.QuestionList.getList().get(1).getAnswerCount()+"个回答");
			}

		}
		RxHelper.debounceClick(lay_wendajia_noquestion, new BackgroundTask() {


			@Override
			public void doInBackground() {
				LoginChecker.startIfLoggedIn(NewGoodsDetailActivity.this, new Intent(NewGoodsDetailActivity.this, AskEveryoneActivity.class)
						.putExtra("goodsId", goods.GoodsId)
						.putExtra("goods", goods.GoodsName));
			}
		});
		RxHelper.debounceClick(tet_wendajia_question_more, new BackgroundTask() {


			@Override
			public void doInBackground() {
				LoginChecker.startIfLoggedIn(NewGoodsDetailActivity.this, new Intent(NewGoodsDetailActivity.this, AskEveryoneActivity.class)
						.putExtra("goodsId", goods.GoodsId)
						.putExtra("goods", goods.GoodsName));
			}
		});


	}

	/**
	 * Replaces the detail list with one item per call.
	 */
	private void addDetailInfo(UUGoods goods) {
		detailItems.clear();
		// GoodsInfo, VipService and GoodsAttrs go into the one item that
		// GoodsDetailInfoItemViewProvider renders.
		detailItems.add(new GoodsDetailInfoItem(goods.GoodsInfo, goods.VipService, goods.GoodsAttrs));
		detailAdapter.notifyDataSetChanged();
	}

	/**
	 * Validity shows yyyy-MM-dd dates only when both FromTime and ExpireTime are present,
	 * otherwise the long-term text. An empty UseRange or UseRule falls back to a default text.
	 */
	private void bindStoreInfo(UUGoods goods) {
		if(goods.FromTime != null && goods.ExpireTime != null){
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			String fromTime = simpleDateFormat.format(goods.FromTime.getTime());
			String expireTime = simpleDateFormat.format(goods.ExpireTime.getTime());
			tet_goods_daodian_time.setText("有效期  "+fromTime+"  至  "+expireTime);
		}else {
			tet_goods_daodian_time.setText("有效期  长期有效");
		}
		if(!TextUtils.isEmpty(goods.UseRange)){
			tet_goods_daodian_fanwei.setText(goods.UseRange);
		}else {
			tet_goods_daodian_fanwei.setText("暂无限制");
		}
		if(!TextUtils.isEmpty(goods.UseRule)){
			tet_goods_daodian_guizhe.setText(goods.UseRule);
		}else {
			tet_goods_daodian_guizhe.setText("到店后请出示二维码，供商家核销");
		}
	}


	/**
	 * 0 hides the badge. 1 to 99 fill the badge at its layout size, and above 99 the badge
	 * switches to wrap_content with the shape_yellow_7_c background. Example: 120 gives a
	 * wrap-sized badge reading 120. Negative counts take the 99-or-less branch.
	 */
	private void bindCartCount(UUGoods goods) {
		if (goods.CartNum != 0) {
			tet_cart_num.setVisibility(View.VISIBLE);
			if (goods.CartNum <= 99)
				tet_cart_num.setText("" + goods.CartNum);
			else {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tet_cart_num.getLayoutParams();
				params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
				params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
				tet_cart_num.setLayoutParams(params);
				tet_cart_num.setBackgroundResource(R.drawable.shape_yellow_7_c);
				tet_cart_num.setText("" + goods.CartNum);
			}
		} else {
			tet_cart_num.setVisibility(View.GONE);
		}
	}

	private void recordBrowse(String goodsId) {
		// Skips only when the user id is null; an empty id is still sent. On code status 1 it sets
		// AppConfig.lgoinGo to 6, as the favourite calls do.
		if (App.getInstance().getCurrentUserId() == null) return;
		ServiceFactory.getShopApi().addBrowseRecord(App.getInstance().getCurrentUserId(), goodsId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ResponseModel<String>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
					}

					@Override
					public void onNext(ResponseModel<String> respBody) {
						if (respBody.getCodeStatus() == 1) { // 成功
							AppConfig.lgoinGo = 6;
						}
					}
				});
	}

	/**
	 * On code status 1, shows the selected icon, sets IsMyFavorite on the goods field and shows
	 * GoodsFavoriteToast kind 1. removeFavorite mirrors this with the normal icon and kind 2.
	 * Failure statuses show the server message.
	 */
	private void addFavorite(String goodsId) {
		ServiceFactory.getShopApi().addFavorite(App.getInstance().getCurrentUserId(), goodsId + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ResponseModel<String>>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
					}

					@Override
					public void onNext(ResponseModel<String> stringResponseModel) {
						if (stringResponseModel.getCodeStatus() != 1) {
							ToastUtils.showToast(getApplicationContext(), stringResponseModel.getMessage());
						} else {
							tet_collect_goodsdetail.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_collect_selected_goodsdetail), null, null);
							goods.IsMyFavorite = true;
							GoodsFavoriteToast.show(NewGoodsDetailActivity.this,1);
							AppConfig.lgoinGo = 6;
						}
					}
				});
	}

	private void removeFavorite(String goodsId) {
		ServiceFactory.getShopApi().deleteFavorite(App.getInstance().getCurrentUserId(), goodsId + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ResponseModel<String>>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
					}

					@Override
					public void onNext(ResponseModel<String> stringResponseModel) {
						if (stringResponseModel.getCodeStatus() != 1) {
							ToastUtils.showToast(getApplicationContext(), stringResponseModel.getMessage());
						} else {
							tet_collect_goodsdetail.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_collect_normal_goodsdetail), null, null);
							goods.IsMyFavorite = false;
							GoodsFavoriteToast.show(NewGoodsDetailActivity.this,2);
							AppConfig.lgoinGo = 6;
						}
					}
				});
	}

	/**
	 * Set to 1 by onMessageEvent and cleared by showJibuDialog.
	 */
	private int payReturnFlag = 0; //0不返回 1返回
	private String shareTitle; //分享标题
	private String shareDesc; //分享内容
	private String shareImageUrl; //分享图片地址
	private String shareLink; //分享连接
	/**
	 * Fetches the share title, text, link and image. An empty text falls back to the title. They
	 * are kept in fields because onActivityResult reuses them for in-app sends after the lay_app
	 * choice. Non-1 statuses and errors open nothing.
	 */
	private void requestShareData(final String goodId) {
		ServiceFactory.getMessageApi().getShareProductInfo(goodId,
				App.getInstance().getCurrentUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ResponseModel<PutongShareBean>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
					}

					@Override
					public void onNext(ResponseModel<PutongShareBean> putongShareBeanResponseModel) {
						if (putongShareBeanResponseModel.getCodeStatus() == 1) {
							shareTitle = putongShareBeanResponseModel.data.getTitle();
							if(TextUtils.isEmpty(putongShareBeanResponseModel.data.getDesc())){
								shareDesc = shareTitle;
							}else {
								shareDesc = putongShareBeanResponseModel.data.getDesc();
							}
							shareLink = putongShareBeanResponseModel.data.getLink();
							shareImageUrl = putongShareBeanResponseModel.data.getImgUrl();
							showSharePopup(shareTitle,shareDesc,shareImageUrl,shareLink, goodId);
						}
					}
				});
	}


	PopupWindow sharePopup;
	/**
	 * Bottom popup with the same transparency handling as the promotion popup. Every channel
	 * dismisses first and then acts. lay_faxinxi, lay_weibo, lay_qq and lay_weixinchat call
	 * shareWebpageToPlatform with shareSdkNames 7, 6, 2 and 3. lay_weixin sends a mini-program
	 * share with the goods and shop ids. lay_saoyisao opens QRCodeActivity with the link, lay_cope
	 * copies it, and lay_app starts friend selection for request 11.
	 */
	public void showSharePopup(final String title, final String content, final String imgUrl, final String link, final String goodId){
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_share_goods_pup,null);
        final TextView tet_quxiao = (TextView) contentView.findViewById(R.id.tet_quxiao);
        LinearLayout lay_weixin = (LinearLayout) contentView.findViewById(R.id.lay_weixin);
        LinearLayout lay_qq = (LinearLayout) contentView.findViewById(R.id.lay_qq);
        LinearLayout lay_weixinchat = (LinearLayout) contentView.findViewById(R.id.lay_weixinchat);
		LinearLayout lay_weibo = (LinearLayout) contentView.findViewById(R.id.lay_weibo);
		LinearLayout lay_app = (LinearLayout) contentView.findViewById(R.id.lay_app);
		LinearLayout lay_faxinxi = (LinearLayout) contentView.findViewById(R.id.lay_faxinxi);
		LinearLayout lay_saoyisao = (LinearLayout) contentView.findViewById(R.id.lay_saoyisao);
		LinearLayout lay_cope = (LinearLayout) contentView.findViewById(R.id.lay_cope);
		TextView tet_top = (TextView) contentView.findViewById(R.id.tet_top);
        sharePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        sharePopup.setOutsideTouchable(true);
        sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        final View rootview = LayoutInflater.from(this).inflate(R.layout.activity_shop_goods_newdetail, null);
        sharePopup.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f; // 设置本身透明度
        getWindow().setAttributes(params);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        tet_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
        tet_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
        //发信息
		lay_faxinxi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sharePopup.dismiss();
				ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[7],title,content,imgUrl,link);
			}
		});
		//二维码
		lay_saoyisao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sharePopup.dismiss();
				Intent intent = new Intent(NewGoodsDetailActivity.this, QRCodeActivity.class);
				intent.putExtra("EXTRA_CONTENT", link);
				intent.putExtra("EXTRA_TITLE", title);
				startActivity(intent);
			}
		});
        //复制连接
		lay_cope.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sharePopup.dismiss();
				copyToClipboard(link);
			}
		});
        //微信
        lay_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
				ShareUtils.shareWeChatMiniProgram(goodId,title,content,imgUrl,link,xiukeId,0);
            }
        });
        //QQ
        lay_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[2],title,content,imgUrl,link);
            }
        });
        lay_weixinchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[3],title,content,imgUrl,link);
            }
        });
		//微博
		lay_weibo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sharePopup.dismiss();
				ShareUtils.shareWebpageToPlatform(App.getContext(), ShareChannels.shareSdkNames[6],title,content,imgUrl,link);
			}
		});
		//App
		lay_app.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sharePopup.dismiss();
				final Intent intent = new Intent(App.getContext(), AddOrSelectFriendActivity.class);
				intent.putExtra("type", 2);
				startActivityForResult(intent,11);
			}
		});

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopups();
            }
        });


    }
	/**
	 * Closes whichever popups are showing and drops their references. A popup that has already
	 * closed keeps its reference until the next share or promotion popup replaces it.
	 */
	private void dismissPopups() {
		if (sharePopup != null && sharePopup.isShowing()) {
			sharePopup.dismiss();
			sharePopup = null;
		}
		if (labelPopup != null && labelPopup.isShowing()) {
            labelPopup.dismiss();
            labelPopup = null;
        }
	}

	//返回键需判断全屏
	@Override
	public void onBackPressed() {
		// backPress returning true means the player took the press, for example to leave full
		// screen, and the screen stays. Otherwise the normal back runs, then open popups are
		// dismissed.
		if (JZVideoPlayer.backPress()){


		}else {
			super.onBackPressed();

			dismissPopups();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Any exception from these player calls is swallowed. That includes videoPlayer being null
		// when bindGoods built image pages instead of a video.
		try {
            videoPlayer.setState(3);
            cn.jzvd.JZVideoPlayer.releaseAllVideos();
            videoPlayer.onStatePause();
        }catch (Exception e){

        }

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
        // releaseAllVideos is wrapped in try/catch, so a failure there still lets the handler
        // cleanup below run.
        try {
            JZVideoPlayer.releaseAllVideos();
        }catch (Exception e){

        }
		// Stops this screen's progress checker loop; other instances' posts on the shared handler stay.
		playHandler.removeCallbacks(videoProgressChecker);
    }
	
	/**
	 * Handles request 11 from the lay_app share entry. It sends one text message per chosen friend
	 * (Chat) and per group (GroupChat) with the stored share fields, records each target as a
	 * TracedUserBean (type 0 for a friend, 1 for a group), and passes both lists as JSON to
	 * addDataShareMake. requestShareData must have filled the share fields first.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 11 && resultCode == RESULT_OK){


			ArrayList<User> _friends = (ArrayList<User>) data.getSerializableExtra("data_share_friends");
			ArrayList<GroupChat> _groups = (ArrayList<GroupChat>) data.getSerializableExtra("data_share_groups");
				List<TracedUserBean> tracedUserBeen = new ArrayList<>();
				// Friend and group messages carry the same attributes and differ only in chat type
				// and recipient id.
				if(_friends!=null && _friends.size()>0) {
					for (int i = 0; i < _friends.size(); i++) {
						EMMessage message = EMMessage.createTxtSendMessage(shareLink, _friends.get(i).userId);
						message.setChatType(EMMessage.ChatType.Chat);
						message.setAttribute("fromNickname", App.getInstance().user.userName);
						message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
						message.setAttribute("link", true);
						message.setAttribute("content", shareDesc);
						message.setAttribute("title", shareTitle);
						message.setAttribute("img", shareImageUrl);
						message.setAttribute("url", shareLink);
						message.setAttribute("type", "0"); //0商品链接类型 1优惠券链接类型 2商品购买 3优惠券购买
						message.setAttribute("goodid", goods.GoodsId + "");
						EMClient.getInstance().chatManager().sendMessage(message);

						TracedUserBean bean = new TracedUserBean();
						bean.setTracedID(_friends.get(i).userId);
						bean.setTracedType(0);
						tracedUserBeen.add(bean);
					}
				}
				//转发群
				if(_groups!=null && _groups.size()>0) {
					for (int i = 0; i < _groups.size(); i++) {
						EMMessage message = EMMessage.createTxtSendMessage(shareLink, _groups.get(i).groupChatId + "");
						message.setChatType(EMMessage.ChatType.GroupChat);
						message.setAttribute("fromNickname", App.getInstance().user.userName);
						message.setAttribute("fromAvatar", App.getInstance().user.userIcon);
						message.setAttribute("link", true);
						message.setAttribute("title", shareTitle);
						message.setAttribute("content", shareDesc);
						message.setAttribute("url", shareLink);
						message.setAttribute("img", shareImageUrl);
						message.setAttribute("type", "0"); //0商品链接类型 1优惠券链接类型 2商品购买 3优惠券购买
						message.setAttribute("goodid", goods.GoodsId + "");
						EMClient.getInstance().chatManager().sendMessage(message);

						TracedUserBean bean = new TracedUserBean();
						bean.setTracedID(_groups.get(i).groupChatId + "");
						bean.setTracedType(1);
						tracedUserBeen.add(bean);
					}
				}
				// The toast and the report run even when both lists are null or empty, with an
				// empty traced list.
				ToastUtils.showToast(App.getContext(),"已发送给好友");
				EntityModelBean bean = new EntityModelBean();
				bean.setGoodsId(this.goods.GoodsId);
				bean.setGoodsName(this.goods.GoodsName);
				bean.setGoodsMemberPrice(this.goods.MemberPrice);
				bean.setGoodsImgUrl(shareImageUrl);
				bean.setGoodsShareTime(System.currentTimeMillis());
				bean.setShareNickName(App.getInstance().getUserName());
				Gson gson = new Gson();
				addDataShareMake(gson.toJson(tracedUserBeen),gson.toJson(bean));
			}
		}

	//猜你喜欢
	private void loadGuessLikeGoods() {
		// Requests page 1 with 24 items and replaces the existing list with the result.
		goodsApi.getGuessLikeGoods(App.getInstance().getCurrentUserId(), goods.GoodsId, 1L, 24L, xiukeId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ResponseModel<PageInfo<GuessLikeGoodsItem>>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						ToastUtils.showToast(App.getContext(), "加载出错了");
					}

					@Override
					public void onNext(ResponseModel<PageInfo<GuessLikeGoodsItem>> resp) {
						// A failure status shows the server message, and a network error shows a
						// generic toast. On success the existing list object is cleared and
						// refilled so guessLikeAdapter keeps its reference.
						if (resp.getCodeStatus() != 1) {
							ToastUtils.showToast(NewGoodsDetailActivity.this, resp.getMessage());
						} else {
							guessLikeItems.clear();
							guessLikeItems.addAll(resp.data.Data);
							guessLikeAdapter.notifyDataSetChanged();
						}
					}
				});
	}

	/**
	 * Static, so every instance of this activity posts to the same main-thread handler.
	 * onDestroy removes only its own videoProgressChecker from it.
	 */
	private static Handler playHandler = new Handler();
	/**
	 * Polls the player once a second. It reposts itself on every run, whatever the state, so once
	 * started it keeps running until onDestroy removes it from playHandler. When the player field m reads 6
	 * or 7: an unbought item (IsBuy 0) gets the pay dialog, and a bought one gets the jibu dialog
	 * only after a payment return.
	 */
	private Runnable videoProgressChecker = new Runnable() {
        @Override
        public void run() {
            if(videoPlayer!=null){
                if(videoPlayer.currentState == 6 || videoPlayer.currentState == 7){
                    // IsBuy is read from the goods field, so a reload after a code-21 event
                    // changes which branch runs on the next tick.
                    if(goods.IsBuy == 0){
                        //促购弹窗
                        if(buyTipDialog == null){
                            showVideoPayDialog(goods);
                        }
                    }else {
                        // Both must hold: onMessageEvent has raised the flag, and the jibu dialog
                        // has never been shown on this screen.
                        if(payReturnFlag == 1 && jibuDialog == null)
                            showJibuDialog();
                    }
                }
            }
            // Reposted unconditionally, including when videoPlayer is null, so the one-second loop
            // continues until removeCallbacks.
            playHandler.postDelayed(this, 1000);
        }
    };

	 //防止多次启动同一intent
    private long lastIntentTime = 0;
    /**
     * Target class name or action of the last launch attempt, whether it went ahead or not.
     */
    private String lastIntentClassName;
	@Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        // Sends every launch, including startActivity(Intent), which the framework routes through
        // here with null options, into startActivityForResult with request -1 so it passes
        // shouldLaunch.
        if(options != null)
            startActivityForResult(intent, -1, options);
        else
            startActivityForResult(intent, -1);
    }
    @SuppressLint("RestrictedApi")
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // A launch rejected by shouldLaunch is dropped with no feedback to the caller.
        if (shouldLaunch(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
	/**
	 * Keys each launch by target class name, or by action for implicit intents. An intent with
	 * neither always launches and does not touch the stored key.
	 */
	protected boolean shouldLaunch(final Intent intent) {
        final ComponentName componentName = intent.getComponent();
        final String className;
        if (componentName != null) {
            className = intent.getComponent().getClassName();
        }else if (intent.getAction() != null){
            className = intent.getAction();
        }else {
            return true;
        }

        // Dropped only when the key repeats within 500 ms of uptime. Example: two NewCarActivity
        // launches at 1000 and 1300 ms drop the second, while 1000 and 1600 allow it. Dropped
        // attempts also refresh the time, so taps at 1000, 1300 and 1700 ms allow only the first.
        boolean shouldLaunch =
                !className.equals(lastIntentClassName) ||
                        lastIntentTime < SystemClock.uptimeMillis() - 500;
        lastIntentClassName = className;
        lastIntentTime = SystemClock.uptimeMillis();
        return shouldLaunch;
    }


    //flytocart
    private float[] tempPosition = new float[2];
    /**
     * Adds a 48dp circular copy of the chosen image to rel_all and moves it from the tapped view
     * to the centre of the cart icon along a curve. It is removed when the animation ends. Window
     * positions are made relative to rel_all, so the translations match its coordinates.
     */
    private void flyToCart(View view,String img) {
        //创建移动的view
        final CircleImageView iv_buy_img = new CircleImageView(this);
        Glide.with(this).load(img)
                .error(R.drawable.img_goodszanwei_z)

                .into(iv_buy_img);
        int dimen = UIUtil.dip2px(context, 48.0);
        ViewGroup.LayoutParams para = new ViewGroup.LayoutParams(dimen,dimen);
        iv_buy_img.setLayoutParams(para);
        // Added with no rule or margin, so the view sits at rel_all's origin and its translation
        // equals the path point.
        rel_all.addView(iv_buy_img);

        //商品控件
        int[] parentLocation = new int[2];
        rel_all.getLocationInWindow(parentLocation);
        int startLoc[] = new int[2];
        view.getLocationInWindow(startLoc);

        int endLoc[] = new int[2];
        img_cart.getLocationInWindow(endLoc);
        int startX = startLoc[0] - parentLocation[0];
        int startY = startLoc[1] - parentLocation[1];
        int endX = endLoc[0] - parentLocation[0] + img_cart.getWidth() /2;
        int endY = endLoc[1] - parentLocation[1] + img_cart.getHeight() /2;

        Path path = new Path();
        path.moveTo(startX,startY);
        // The control point sits at the horizontal midpoint and at the start height, so the path
        // leaves level and then bends toward the cart.
        path.quadTo((startX + endX)/2,startY,endX,endY);

        final PathMeasure pathMeasure = new PathMeasure(path,false);

        // Animates the distance travelled along the path, from 0 to its length. getPosTan turns
        // each distance into an x,y point.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f,pathMeasure.getLength());

        // 0.7 ms per pixel of straight-line distance. Example: start (100,900) and end (700,100)
        // are 1000 px apart, giving 700 ms. Start and end at the same point give 0 ms.
        int pos = (int)(0.7 * Math.sqrt((startX - endX)*(startX - endX) + (startY - endY)*(startY - endY)));
        valueAnimator.setDuration(pos);
        valueAnimator.start();

        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // tempPosition is a shared buffer. It is written and read within the same
                // main-thread callback, so overlapping flights each read their own point.
                float value = (Float)animation.getAnimatedValue();
                pathMeasure.getPosTan(value,tempPosition,null);
                iv_buy_img.setTranslationX(tempPosition[0]);
                iv_buy_img.setTranslationY(tempPosition[1]);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rel_all.removeView(iv_buy_img);
            }
        });



    }
}
