/*
 * Lets the user withdraw earnings. It shows the avatar and masked phone held by App, fetches the
 * available balance, and sends a withdrawal once the typed amount passes local checks. The text
 * watcher on the amount field keeps at most two decimal places and copies the trimmed text into
 * inputPrice. onClick checks inputPrice against enableCommission, which is the balance string last
 * written by loadBalance. submitWithdraw posts the amount and clears the field on success.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.my.activity.FundDetailActivity;
import com.obdenix.uubaoku.module.my.model.GetMyComissionBean;
import com.obdenix.uubaoku.module.newmain.view.GlideCircleTransform;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EarningsWithdrawal extends BaseActivity implements View.OnClickListener
{

	protected TextView priceText;
	protected TextView phoneText;
	protected LinearLayout closeLayout;
	protected ImageView faceImage;
	protected TextView withdrawRecordText;
	protected EditText priceEdit;
	protected TextView withdrawAllText;
	protected TextView submitText;
	protected TextView titleText;
	private String faceImg = "";
	private String phone = "";
	/**
	 * Available balance kept as text. It stays "0" until loadBalance succeeds, so before then
	 * every positive amount fails the "exceeds available" check, and the withdraw-all button fills
	 * in "0".
	 */
	private String enableCommission = "0";
	/**
	 * Trimmed content of the amount field, refreshed by the watcher on each edit; it is the only
	 * amount that onClick reads.
	 */
	private String inputPrice = "";
	/**
	 * Set in onTextChanged to the field's current text, so that afterTextChanged can split it on
	 * the decimal point.
	 */
	private CharSequence temp;
	private int selectionStart;//光标开始位置
	private int selectionEnd;//光标结束位置

	@Override
	protected void initData(Bundle savedInstanceState)
	{
		ActivityUtil.setStatusBarDarkFont(this, true);
		faceImg = App.getInstance().getFaceImg();
		phone = App.getInstance().getPhone();
		initViews();
		loadBalance();
	}

	@Override
	public void onClick(View v)
	{
		if(v.getId() == R.id.ll_close)
		{
			finish();
		}
		else if(v.getId() == R.id.earningswithdrawal_txjl)
		{
			startActivity(new Intent(this, FundDetailActivity.class));
		}
		else if(v.getId() == R.id.earningswithdrawal_text_qbtx)
		{
			// Setting the text fires the watcher, which copies the balance into inputPrice, so a
			// following submit uses the full amount.
			priceEdit.setText(enableCommission);
		}
		else if(v.getId() == R.id.earningswithdrawal_text_submit)
		{

			if(StringUtils.isEmpty((CharSequence) inputPrice))
			{
				ToastUtils.showToast(EarningsWithdrawal.this, "请输入提现金额！");
				return;
			}

			// Both strings become doubles; for example, input "12.5" against balance "30" passes
			// both checks below.
			double inputMoney = Double.valueOf(inputPrice);
			double canuseMoney = Double.valueOf(enableCommission);

			// Rejects zero and negatives; for example, "0.00" parses to 0.0 and stops here.
			if(inputMoney <= 0)
			{
				ToastUtils.showToast(EarningsWithdrawal.this, "提现金额不能为0！");
				return;
			}
			if(inputMoney > canuseMoney)
			{
				ToastUtils.showToast(EarningsWithdrawal.this, "不能超过可用金额！");
				return;
			}

			// The dialog shown here is hidden in each of the three callbacks of submitWithdraw.
			showDialog();
			// The double is turned back into text by concatenation, so a typed "100" is sent as
			// "100.0" and "12.5" stays "12.5".
			submitWithdraw(inputMoney + "");
		}
	}

	private void initViews()
	{
		titleText = (TextView) findViewById(R.id.tv_title);
		closeLayout = findViewById(R.id.ll_close);
		closeLayout.setOnClickListener(this);
		faceImage = (ImageView) findViewById(R.id.earningswithdrawal_img_face);
		phoneText = (TextView) findViewById(R.id.earningswithdrawal_text_phone);
		priceText = (TextView) findViewById(R.id.earningswithdrawal_text_price);
		withdrawRecordText = (TextView) findViewById(R.id.earningswithdrawal_txjl);
		withdrawRecordText.setOnClickListener(this);
		priceEdit = (EditText) findViewById(R.id.earningswithdrawal_edit_price);
		withdrawAllText = (TextView) findViewById(R.id.earningswithdrawal_text_qbtx);
		withdrawAllText.setOnClickListener(this);
		submitText = (TextView) findViewById(R.id.earningswithdrawal_text_submit);
		submitText.setOnClickListener(this);

		titleText.setText("收益提现");
		if(!StringUtils.isEmpty((CharSequence) faceImg))
		{
			Glide.with(this).load(faceImg).bitmapTransform(new GlideCircleTransform(EarningsWithdrawal.this)).error(R.drawable.img_touxiang_zanwei).into(faceImage);
		}
		if(!StringUtils.isEmpty((CharSequence) phone))
		{
			// Masks characters 3 to 6. For example, "13812345678" has head "1234" and shows as
			// "138****5678". The phone needs at least seven characters, or substring throws.
			String phoneHead = phone.substring(3, 7);
			String temPhone = phone.replace(phoneHead, "****");
			phoneText.setText(temPhone);
		}
		// Shows the initial "0" until the balance request replaces it.
		priceText.setText(enableCommission);

		// limits the input to two decimal places
		priceEdit.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				temp = s;

			}

			@Override
			public void afterTextChanged(Editable s)
			{


				// The setText call below fires this watcher again, so after a trim inputPrice ends
				// up holding the shortened text.
				inputPrice = priceEdit.getText().toString().trim();
				selectionStart = priceEdit.getSelectionStart();
				selectionEnd = priceEdit.getSelectionEnd();

				// "[.]" is a regex class for a literal dot. "12.345" splits into "12" and "345";
				// length 3 exceeds 2, so the character before the cursor (the digit just typed) is
				// deleted, leaving "12.34". "12." yields one piece because split drops trailing
				// empty strings, so it is left alone.
				String[] arrTempPrice = temp.toString().split("[.]");
				if(arrTempPrice.length > 1 && arrTempPrice[1].length() > 2)
				{
					s.delete(selectionStart - 1, selectionEnd);
					// The cursor position is saved before setText, because setText resets the
					// selection.
					int tempSelection = selectionStart;
					priceEdit.setText(s);
					priceEdit.setSelection(tempSelection);

				}
			}
		});
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ActivityUtil.resetStatusBar(this);
	}

	private void submitWithdraw(String price)
	{
		// The user id is converted to text by concatenation; the validated amount goes in as the
		// third argument.
		ServiceFactory.getMainApi().withdraw("", App.getInstance().getCurrentUserId() + "", price, "2")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ResponseModel<String>>()
				{
					@Override
					public void onCompleted()
					{
						hideDialog();
					}

					@Override
					public void onError(Throwable e)
					{

						hideDialog();
						ToastUtils.showToast(EarningsWithdrawal.this, "网络加载出错！");
						e.printStackTrace();
					}

					@Override
					public void onNext(ResponseModel<String> model)
					{

						hideDialog();
						// Status 1 means success. Any other status shows the server message
						// followed by an exclamation mark and leaves the field as typed.
						if(model.getCodeStatus() == 1)
						{
							priceEdit.setText("");
							ToastUtils.showToast(EarningsWithdrawal.this, "提现成功！");
						}
						else
						{
							ToastUtils.showToast(EarningsWithdrawal.this, model.getMessage() + "！");
						}
					}
				});
	}

	private void loadBalance()
	{
		ServiceFactory.getShopApi().getMyCommission("", App.getInstance().getCurrentUserId())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ResponseModel<GetMyComissionBean>>()
				{
					@Override
					public void onCompleted()
					{
						hideDialog();
					}

					@Override
					public void onError(Throwable e)
					{
						e.printStackTrace();
						ToastUtils.showToast(EarningsWithdrawal.this, "网络加载出错了！");
						hideDialog();
					}

					@Override
					public void onNext(ResponseModel<GetMyComissionBean> model)
					{

						// On success, enableCommission and the label take the same value, so the
						// limit checked in onClick matches what is displayed.
						if(model.getCodeStatus() == 1)
						{
							enableCommission = model.data.getEnableSpreadCommission() + "";
							priceText.setText(model.data.getEnableSpreadCommission() + "");
						}
						else
						{
							ToastUtils.showToast(EarningsWithdrawal.this, model.getMessage() + "！");
						}
					}
				});
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_earningswithdrawal;
	}
}
