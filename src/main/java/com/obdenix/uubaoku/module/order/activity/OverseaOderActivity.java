/*
 * Runs the checkout screen for a single SKU bought from overseas: it reads the SKU id and quantity
 * from the launching intent, asks the server for a settlement (price, tax, stock, addresses), and
 * renders it. The user can then change quantity, address, payment method and agreement. Submitting
 * creates the order and hands it to WeChat or Alipay, and either payment callback opens
 * PaySuccessActivity. The activity fields carry state between these steps: quantity, stockNum, tax
 * and totalPrice come from the last settlement, and orderNo and shareUrl from order creation.
 * createOrder therefore depends on a finished settlement, and the EventBus registration made in
 * initData must stay in place until onDestroy so the WeChat result can arrive.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.ValueHolder;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Address;
import com.obdenix.uubaoku.module.alipay.AuthResult;
import com.obdenix.uubaoku.module.alipay.PayResult;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.my.activity.AddressSettingActivity;
import com.obdenix.uubaoku.module.newmain.activity.PaySuccessActivity;
import com.obdenix.uubaoku.module.order.model.HaiWaiCreateOrderBean;
import com.obdenix.uubaoku.module.order.model.HaiWaiOrderSettleBean;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.util.WeChatPayUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * Keeps checkout state between server round trips: quantity and stockNum bound the plus and minus
 * buttons, totalPrice and tax are what createOrder sends, and orderNo and shareUrl are stored
 * before payment so both the Alipay handler and wxPayResult can build the success screen.
 */
public class OverseaOderActivity extends BaseActivity {
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.tet_num_jian)
    TextView tet_num_jian;
    @BindView(R.id.tet_num)
    TextView tet_num;
    @BindView(R.id.tet_num_jia)
    TextView    tet_num_jia;
    @BindView(R.id.tet_goodsPriceTv_heji)
    TextView    tet_goodsPriceTv_heji;
    @BindView(R.id.tet_Tv_suifeee)
    TextView    tet_Tv_suifeee;
    @BindView(R.id.tet_zongji)
    TextView    tet_zongji;
    @BindView(R.id.tet_addressNameAndMobileTv)
    TextView    tet_addressNameAndMobileTv;
    @BindView(R.id.tet_addressRegionAndStreetTv)
    TextView    tet_addressRegionAndStreetTv;
    @BindView(R.id.tet_submit)
    TextView tet_submit;
    @BindView(R.id.tet_xieyi)
    TextView    tet_xieyi;

    @BindView(R.id.img_xieyi_select)
    ImageView   img_xieyi_select;
    @BindView(R.id.img_pay_wechat)
    ImageView   img_pay_wechat;
    @BindView(R.id.img_pay_zhifubao)
    ImageView   img_pay_zhifubao;
    @BindView(R.id.lay_goodsContainerLL)
    LinearLayout lay_goodsContainerLL;
    @BindView(R.id.edit_remarkEdt)
    EditText    edit_remarkEdt;
    @BindView(R.id.lay_address_oder)
    LinearLayout lay_address_oder;
    @BindView(R.id.lay_pay_alizhifu)
    LinearLayout lay_pay_alizhifu;
    @BindView(R.id.lay_pay_wechat)
    LinearLayout lay_pay_wechat;
    @BindView(R.id.order_price_all_z)
    TextView    order_price_all_z;
    @BindView(R.id.order_relative_warning)
    RelativeLayout order_relative_warning;
    @BindView(R.id.order_linear_delete)
	LinearLayout order_linear_delete;
	@BindView(R.id.order_price_all_x)
	TextView order_price_all_x;
	/**
	 * Attached to the root layout in initListeners and detached in onDestroy; the null check there
	 * covers a destroy that happens before initListeners ran.
	 */
	private KeyboardAdjuster layoutHelper;

	private String skuId;
	private Address selectedAddress;
	private WarnPopup warningDialog;
	/**
	 * handleOrderCreated takes the WeChat path only for "1" and treats any other value as Alipay;
	 * the Alipay row sets "2".
	 */
	private String payType = "1";
	/**
	 * Starts true, so submitting works without touching the checkbox; the submit handler refuses
	 * while it is false.
	 */
	private boolean agreeProtocol = true;
	/**
	 * Refreshed on every successful settlement; it stays 0 until the first response, so the plus
	 * button only shows the stock toast before then.
	 */
	private int stockNum;
	/**
	 * Starts from the intent extra "num" (0 when absent), is sent to the server as a string, and
	 * is then overwritten by the server's num in showSettleInfo.
	 */
	private int quantity;//购买数量
	/**
	 * Lets onResume skip the first call, because initData already started a load; every later
	 * resume, such as returning from the address picker or the agreement page, reloads.
	 */
	private boolean isFirstResume = true;
	/**
	 * Derived in showSettleInfo as price times quantity plus tax; createOrder sends it and the
	 * success screen displays it.
	 */
	private double totalPrice = 0;
	private double tax = 0;
	private PopupWindow realNamePopup;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_oversea_oder;
	}


	@Override
	protected void initData(Bundle savedInstanceState) {
		ActivityUtil.setStatusBarDarkFont(this, true);
		EventBus.getDefault().register(this);
		Intent intent = getIntent();
		skuId = intent.getStringExtra("skuid");
		quantity = intent.getIntExtra("num", 0);
		initListeners();
		GetUserRealNameInfo();
		loadSettleInfo(0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.seleted = 0;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads with state 0. When onActivityResult has just stored a picked address, that
		// address survives, because the state-0 branch prefers a non-null selectedAddress over the
		// list's first entry.
		if (!isFirstResume) {
			loadSettleInfo(0);
		}
		isFirstResume = false;
	}

	/**
	 * state 0 renders address, goods row and totals; state 1, used by the quantity buttons, only
	 * refreshes stock and totals. The request runs on the io scheduler and its callbacks on the
	 * main thread.
	 */
	private void loadSettleInfo(int state) {
    	showDialog();
		ServiceFactory.getMainApi().settleHaiWaiOrder(skuId, quantity+"").subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
			@Override
			public void onNext(Object o) {
				// The raw Subscriber hands back Object, so the response is cast to the settlement
				// type here.
				handleResponse((ResponseModel<HaiWaiOrderSettleBean>) o);
			}

			@Override
			public void onCompleted() {
				hideDialog();
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				hideDialog();
			}

			private void handleResponse(ResponseModel<HaiWaiOrderSettleBean> response) {
				hideDialog();
				// When codeStatus is not 1, a duplicate-submit message only shows a toast; any
				// other message greys out and disables submit and opens the warning dialog, whose
				// buttons both close the screen.
				if (response.getCodeStatus() != 1) {
					if (response.getMessage().equals("请勿重复提交")) {
						ToastUtils.showToast(OverseaOderActivity.this,response.getMessage());
					} else {
						tet_submit.setBackgroundColor(Color.parseColor("#a7a7a7"));
						tet_submit.setClickable(false);
						tet_submit.setEnabled(false);
						showWarningDialog(response.getMessage());
					}
				} else {
					// Updated on every success so the plus button checks against current stock.
					stockNum = response.data.getStockNum();
					if (state == 0) {
						// The first address in the list becomes the default unless one is already
						// selected. With a null or empty list only the add-address prompt shows,
						// selectedAddress keeps its old value, and createOrder refuses while that
						// value is null.
						if (response.data.getAddressList() != null && !response.data.getAddressList().isEmpty()) {
							showAddress(selectedAddress != null ? selectedAddress : response.data.getAddressList().get(0));
						} else {
							showAddress(null);
						}
						// addGoodsView returns early once the container has a child, so repeated
						// state-0 reloads on resume do not stack goods rows.
						addGoodsView(response.data.getGoodsName(), response.data.getGoodsImage(), NumberFormatter.format(response.data.getGoodsPrice()), response.data.getSpecShowName());
					}
					showSettleInfo(response.data);
				}
			}
		});
	}

	private void showSettleInfo(HaiWaiOrderSettleBean data) {
		// Adopts the server's quantity, so the value the server settled on replaces the one
		// optimistically set by the plus and minus buttons.
		quantity = data.getNum();
		tax = data.getTax();
        tet_num.setText(data.getNum()+"");
        tet_goodsPriceTv_heji.setText("￥"+NumberFormatter.format(data.getGoodsPrice()*data.getNum()));
        tet_Tv_suifeee.setText("￥"+NumberFormatter.format(data.getTax()));
		// Example: price 12.5, quantity 2, tax 1.3 gives 12.5 * 2 + 1.3 = 26.3.
		totalPrice = (data.getGoodsPrice() * quantity) + data.getTax();
		// Splits the formatted total at the dot into a large integer part and a smaller fraction
		// part; if NumberFormatter yields "26.30", the views show "26" and ".30". Index [1] relies
		// on the formatted text containing a dot.
		order_price_all_z.setText(NumberFormatter.format(totalPrice).split("[.]")[0]);
		order_price_all_x.setText("."+NumberFormatter.format(totalPrice).split("[.]")[1]);
        tet_zongji.setText("￥"+NumberFormatter.format(totalPrice));
    }

	/**
	 * Inflates the single goods row, filling image, name, price and spec name and hiding the
	 * market price, amount and tet_guige views; it only adds a row while the container is empty.
	 */
	private void addGoodsView(String goodsName, String imageUrl, String price, String specShowName) {
		if (lay_goodsContainerLL.getChildCount() > 0) {
			return;
		}
		View view = LayoutInflater.from(OverseaOderActivity.this).inflate(R.layout.item_order_goods_confirm, null);
		ImageView imgIv = (ImageView) view.findViewById(R.id.imgIv);
		// Loads the URL produced by CommonUtils.to400ImageUrl and shows the placeholder drawable
		// when loading fails.
		Glide.with(OverseaOderActivity.this).load(CommonUtils.to400ImageUrl(imageUrl)).error(R.drawable.img_goodszanwei_z).into(imgIv);
		TextView goodsNameTv = (TextView) view.findViewById(R.id.goodsNameTv);
		goodsNameTv.setText(goodsName);
		TextView priceTv = (TextView) view.findViewById(R.id.priceTv);
		priceTv.setText(price);
		TextView marketPriceTv = (TextView) view.findViewById(R.id.marketPriceTv);
		marketPriceTv.setVisibility(View.GONE);
		TextView    amountTv = (TextView) view.findViewById(R.id.amountTv);
        amountTv.setVisibility(View.GONE);
        TextView    tet_guige = (TextView) view.findViewById(R.id.tet_guige);
        tet_guige.setVisibility(View.GONE);

		TextView specNameTv = (TextView) view.findViewById(R.id.specNameTv);
		specNameTv.setText(specShowName);
		lay_goodsContainerLL.addView(view);
	}

	private void initListeners() {

		ll_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OverseaOderActivity.this.finish();
			}
		});
		tv_title.setText("提交订单");

		layoutHelper = new KeyboardAdjuster(this, lay);
		layoutHelper.attach();

		// Opens the address list with EXTRA_ACTION set; request code 1 is what onActivityResult
		// matches to take the chosen address.
		RxHelper.debounceClick(lay_address_oder, new BackgroundTask() {
			@Override
			public void doInBackground() {
				Intent intent = new Intent(OverseaOderActivity.this, AddressSettingActivity.class);
				intent.putExtra("EXTRA_ACTION", true);
				startActivityForResult(intent, 1);

			}
		});

		// Shows the cross-border purchase notice in the in-app web view, using the URL held in
		// AppConfig.url_gmkjxz.
		RxHelper.debounceClick(tet_xieyi, new BackgroundTask() {
			@Override
			public void doInBackground() {
				Intent intent = new Intent(App.getContext(), WebView_NewActivity.class);
				intent.putExtra("title", "跨境商品购买须知");
				intent.putExtra("url", AppConfig.url_gmkjxz);
				startActivity(intent);
			}
		});

		// Selects WeChat and swaps the tick images; the Alipay handler below mirrors this with
		// "2".
		RxHelper.debounceClick(lay_pay_wechat, new BackgroundTask() {
			@Override
			public void doInBackground() {
				payType = "1";
				img_pay_wechat.setImageResource(R.drawable.img_duihao_week);
				img_pay_zhifubao.setImageResource(R.drawable.img_write_zanwei);
			}
		});

		RxHelper.debounceClick(lay_pay_alizhifu, new BackgroundTask() {
			@Override
			public void doInBackground() {
				payType = "2";
				img_pay_zhifubao.setImageResource(R.drawable.img_duihao_week);
				img_pay_wechat.setImageResource(R.drawable.img_write_zanwei);
			}
		});

		// Flips the agreement flag and shows the matching checkbox image.
		RxHelper.debounceClick(img_xieyi_select, new BackgroundTask() {
			@Override
			public void doInBackground() {
				agreeProtocol = !agreeProtocol;
				img_xieyi_select.setImageResource(agreeProtocol ? R.drawable.img_seleted_y : R.drawable.img_seleted_n);
			}
		});


		// Caps quantity at stockNum, shows the new number at once and reloads with state 1; the
		// server's num then replaces it. Example: with stock 3 and quantity 3, only the shortage
		// toast appears.
		RxHelper.debounceClick(tet_num_jia, new BackgroundTask() {
			@Override
			public void doInBackground() {
				if (quantity < stockNum) {
					quantity++;
                    tet_num.setText(quantity + "");
					loadSettleInfo(1);
				} else {
					ToastUtils.showToast(OverseaOderActivity.this, "库存不足");
				}
			}
		});

		// Keeps quantity at least 1; at 1 the tap does nothing and shows no toast.
		RxHelper.debounceClick(tet_num_jian, new BackgroundTask() {
			@Override
			public void doInBackground() {
				if (quantity > 1) {
					quantity--;
                    tet_num.setText(quantity + "");
					loadSettleInfo(1);
				}
			}
		});

		// 下单
		RxHelper.debounceClick(tet_submit, new BackgroundTask() {
			@Override
			public void doInBackground() {
				// Checks the agreement first, then the user's IsAuthenticate flag: 1 goes straight
				// to createOrder, anything else opens the real-name popup, whose successful
				// submission also ends in createOrder.
				if (agreeProtocol) {
					if (App.getInstance().user.IsAuthenticate == 1) {
						createOrder();
					} else {
						showRealNameDialog();
					}
				} else {
					ToastUtils.showToast(OverseaOderActivity.this, "请认真阅读用户协议并勾选");
				}
			}
		});
	}

	/**
	 * Builds a fresh popup at the bottom of the window and dims the activity to alpha 0.3 while it
	 * shows. It is focusable so the name and ID fields can take the keyboard.
	 */
	private void showRealNameDialog() {
		View realNamePopupView = LayoutInflater.from(OverseaOderActivity.this).inflate(R.layout.item_haiwaigoods_shimingpup, null);
		LinearLayout lay1 = (LinearLayout) realNamePopupView.findViewById(R.id.lay1);
		ImageView img_close = (ImageView) realNamePopupView.findViewById(R.id.img_close);
		EditText edit_name = (EditText) realNamePopupView.findViewById(R.id.edit_name);
		EditText edit_cardid = (EditText) realNamePopupView.findViewById(R.id.edit_cardid);
		TextView tet_see = (TextView) realNamePopupView.findViewById(R.id.tet_see);
		TextView tet_tijiao = (TextView) realNamePopupView.findViewById(R.id.tet_tijiao);
		TextView tet_top = (TextView) realNamePopupView.findViewById(R.id.tet_top);

		realNamePopup = new PopupWindow(realNamePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置背景颜色
		realNamePopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
		// 设置点击外部可关闭
		realNamePopup.setOutsideTouchable(true);
		// 设置可以获取焦点
		realNamePopup.setFocusable(true);
		// 设置弹窗动画
		realNamePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
		View mr_v = getWindow().getDecorView();
		realNamePopup.showAtLocation(mr_v, Gravity.BOTTOM, 0, 0);
		// The same attributes object is reused in the dismiss listener, so any way of closing the
		// popup restores alpha to 1.
		final WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.3f;
		getWindow().setAttributes(params);
		realNamePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				params.alpha = 1f;
				getWindow().setAttributes(params);
			}
		});

		// The close icon and the top text view both dismiss the popup, which also triggers the
		// alpha restore.
		img_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				realNamePopup.dismiss();
			}
		});
		tet_top.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				realNamePopup.dismiss();
			}
		});

		RxHelper.debounceClick(tet_see, new BackgroundTask() {
			@Override
			public void doInBackground() {
				showRealNameTipDialog();
			}
		});

		// Dismisses the popup first; the EditText references are still held, so their text can be
		// read afterwards. Empty name or ID gives a toast and stops; otherwise submitRealName gets
		// blank strings for the three picture arguments.
		RxHelper.debounceClick(tet_tijiao, new BackgroundTask() {
			@Override
			public void doInBackground() {
				dismissRealNameDialog();
				String name=edit_name.getText().toString().trim();
				String cardid=edit_cardid.getText().toString().trim();
				if (com.hll.android.utils.StringUtils.isEmpty(name)) {
					ToastUtils.showToast(App.getContext(), "请输入姓名");
					return;
				}
				if (com.hll.android.utils.StringUtils.isEmpty(cardid)) {
					ToastUtils.showToast(App.getContext(), "请输入身份证号");
					return;
				}
				submitRealName(name,cardid, "", "", "");
			}
		});
	}

	/**
	 * Shows an info-only dialog with the cancel button hidden. The message text passed to the
	 * constructor is replaced by HTML whose <br> tags split the points and whose font tag colours
	 * the contact line.
	 */
	private void showRealNameTipDialog() {
		final WarnPopup dialog = new WarnPopup(context, "为什么需要实名认证", "商家休息中无法接单");
		dialog.cancelView.setVisibility(View.GONE);
		dialog.confirmView.setText("我知道了");
		dialog.messageView.setTextSize(12);
		dialog.messageView.setText(Html.fromHtml("• 根据海关要求，购买跨境商品需要对订购人进行实名认证，错误信息可能导致无法正常清关。<br>"
				+ "• 您的身份证信息将加密保管，示例商城保证信息安全，绝不对外泄露！<br>• 任何身份认证问题可联系我们："
				+ "<font color=\"#FFA019\">400-000-0000</font>"));
		dialog.setListener(new ConfirmCallback() {
			@Override
			public void onConfirm() {

			}

			@Override
			public void onCancel() {
				dialog.dismiss();
			}
		});
	}

	/**
     * 提交实名信息
     */
    private void submitRealName(String realName, String idCard, String idCardPicture, String idCardImgF, String idCardImgZ) {
    	// Sends the ID number, empty picture fields, the name and the current user id. A
    	// codeStatus of 1 goes straight on to createOrder; otherwise the server message is shown
    	// as a toast. The loading dialog is closed in onCompleted or onError.
    	showDialog();
		ServiceFactory.getArticleApi().realNameAuthenticationV1(idCard, idCardPicture, idCardImgF, idCardImgZ, realName,
				App.getInstance().getCurrentUserId(), "0", "", "", "")
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Subscriber() {
					@Override
					public void onNext(Object o) {
						handleResponse((ResponseModel<BaseBean>) o);
					}

					@Override
					public void onCompleted() {
						hideDialog();
					}

					@Override
					public void onError(Throwable e) {
						hideDialog();
						e.printStackTrace();
					}

					private void handleResponse(ResponseModel<BaseBean> response) {
						if (response.getCodeStatus() != 1) {
							ToastUtils.showToast(OverseaOderActivity.this.getApplicationContext(),response.getMessage());
						} else {
							createOrder();

						}
					}
				});
	}


	/**
	 * Nulls the field after dismissing, so the next submit attempt builds a new popup.
	 */
	private void dismissRealNameDialog() {
        if (realNamePopup != null && realNamePopup.isShowing()) {
            realNamePopup.dismiss();
            realNamePopup = null;
        }
    }

	/**
	 * Needs a selected address, otherwise a toast is shown and nothing is sent. It posts
	 * totalPrice twice, tax, SKU, quantity, address id, payType and the remark text, all taken
	 * from the last settlement and the current UI.
	 */
	private void createOrder() {
		if (selectedAddress == null) {
			ToastUtils.showToast(OverseaOderActivity.this, "请先添加收货地址");
			return;
		}
		showDialog();
		ServiceFactory.getMainApi().createHaiWaiOrder(totalPrice+"",
				totalPrice+"", tax+"", skuId, quantity + "", selectedAddress.AddressId + "",
				payType, edit_remarkEdt.getText().toString()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
					@Override
					public void onNext(Object o) {
						handleResponse((ResponseModel<HaiWaiCreateOrderBean>) o);
					}

					@Override
					public void onCompleted() {
						hideDialog();
					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						hideDialog();
					}

					// Failure handling matches the settlement: a duplicate-submit message only
					// shows a toast, and any other message disables submit and shows the closing
					// warning dialog.
					private void handleResponse(ResponseModel<HaiWaiCreateOrderBean> response) {
						hideDialog();
						if (response.getCodeStatus() != 1) {
							if (response.getMessage().equals("请勿重复提交")) {
								ToastUtils.showToast(OverseaOderActivity.this,response.getMessage());
							} else {
								tet_submit.setBackgroundColor(Color.parseColor("#a7a7a7"));
								tet_submit.setClickable(false);
								tet_submit.setEnabled(false);
								showWarningDialog(response.getMessage());
							}
						} else {
							handleOrderCreated(response.data);
						}
					}
				});
	}

	/**
	 * Created during activity construction on the main thread, so handleMessage runs there; the
	 * Alipay worker thread posts its result map here as what 1.
	 */
	@SuppressLint("HandlerLeak")
	private Handler payHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1: {
					// On success it notifies EventBus subscribers, opens PaySuccessActivity with
					// the order number, payType "4", the formatted total and the share URL, and
					// finishes; any other status shows the cancel toast.
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					String resultInfo = payResult.getResult();
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						ToastUtils.showToast(App.getContext(), "支付成功!");
						EventBus.getDefault().post(new MultiHolder(11));
						Intent intent = new Intent(OverseaOderActivity.this, PaySuccessActivity.class);
						intent.putExtra("oderNO", orderNo);
						intent.putExtra("payType", "4");
						intent.putExtra("payMoney", NumberFormatter.format(totalPrice));
						intent.putExtra("ShareUrl", shareUrl);
						startActivity(intent);
						finish();
					} else {
						ToastUtils.showToast(App.getContext(), "取消支付!");
					}
					break;
				}
				case 2: {
					@SuppressWarnings("unchecked")
					AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
					String resultStatus = authResult.getResultStatus();
					// 判断resultStatus 为“9000”且result_code
					// 为“200”则代表授权成功
					if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
						ToastUtils.showToast(App.getContext(),
								"授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));

					} else {
						// 其他状态值则为授权失败
						ToastUtils.showToast(App.getContext(),
								"授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
					}
					break;
				}
				default:
					break;
			}
		}
	};

	/**
	 * Kept in a field so the payment Runnable can read it; it is assigned before the thread
	 * starts.
	 */
	String alipayOrderInfo = "";
	/**
	 * Set in handleOrderCreated before either payment starts, so both payment result paths can
	 * forward them to the success screen.
	 */
	private String orderNo = "";
	private String shareUrl = "";

	/**
	 * WeChat takes the signed fields from the WeiXin object, and its result comes back later
	 * through wxPayResult. Alipay's payV2 is a blocking call, so it runs on a new thread and
	 * returns its result through payHandler.
	 */
	private void handleOrderCreated(HaiWaiCreateOrderBean data) {
		orderNo = data.getOrderNO();
		shareUrl = data.getShareUrl();
		if (payType.equals("1")) {
			WeChatPayUtil.payWithWeChat(getApplicationContext(), data.getWeiXin().getAppid(),
					data.getWeiXin().getPartnerid(), data.getWeiXin().getPrepayid(), data.getWeiXin().getNoncestr(),
					data.getWeiXin().getTimestamp(), data.getWeiXin().getPackageX(), data.getWeiXin().getSign());
		} else {
			alipayOrderInfo = data.getZFB();
			Runnable payRunnable = new Runnable() {
				@Override
				public void run() {
					PayTask alipay = new PayTask(OverseaOderActivity.this);
					Map<String, String> result = alipay.payV2(alipayOrderInfo, true);
					Message msg = new Message();
					msg.what = 1;
					msg.obj = result;
					payHandler.sendMessage(msg);

				}
			};
			Thread payThread = new Thread(payRunnable);
			payThread.start();
		}
	}

	/**
	 * A null address shows the add-address prompt, hides the region line and leaves
	 * selectedAddress unchanged. Names longer than 5 characters are cut: "ABCDEFG" shows as "ABCDE
	 * ..." followed directly by the mobile number.
	 */
	private void showAddress(Address address) {
		if (address == null) {
			tet_addressNameAndMobileTv.setText("新增收货地址");
            tet_addressRegionAndStreetTv.setVisibility(View.GONE);
        } else {
            selectedAddress = address;
            if (address.Consignee.length() > 5) {
                tet_addressNameAndMobileTv.setText(address.Consignee.substring(0, 5) + " ..." + address.Mobile);
            } else {
                tet_addressNameAndMobileTv.setText(address.Consignee + " " + address.Mobile);
            }
            tet_addressRegionAndStreetTv.setText(address.ProvinceName + address.CityName + address.DistrictName + address.Street);
            tet_addressRegionAndStreetTv.setVisibility(View.VISIBLE);
        }
	}

    /**
     * Hides cancel; both callbacks dismiss and finish, so any server error other than duplicate
     * submission ends checkout.
     */
    private void showWarningDialog(String message) {
        warningDialog = new WarnPopup(this, "温馨提示", message);
        warningDialog.cancelView.setVisibility(View.GONE);
        warningDialog.confirmView.setText("知道了");
        warningDialog.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                warningDialog.dismiss();
                finish();
            }

            @Override
            public void onCancel() {
                warningDialog.dismiss();
                finish();
            }
        });
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			showAddress((Address) data.getSerializableExtra("EXTRA_DATA"));
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AppConfig.cartnotyfit = 1;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (layoutHelper != null) {
			layoutHelper.detach();
		}
		isFirstResume = true;
		EventBus.getDefault().unregister(this);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void wxPayResult(ValueHolder holder) {
		if (holder != null) {
			switch (holder.value) {
				case "2":
					EventBus.getDefault().post(new MultiHolder(11));
					Intent intent = new Intent(OverseaOderActivity.this, PaySuccessActivity.class);
					intent.putExtra("oderNO", orderNo);
					intent.putExtra("payType", "4");
					intent.putExtra("payMoney", NumberFormatter.format(totalPrice));
					intent.putExtra("ShareUrl", shareUrl);
					startActivity(intent);
					finish();
					break;
				case "0":
					break;
				case "1":
					break;
			}
		}
	}
}
