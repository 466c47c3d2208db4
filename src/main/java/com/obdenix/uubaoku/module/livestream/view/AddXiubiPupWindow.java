/*
 * Shows a full-screen sheet for buying xiubi coins as soon as it is constructed. The user picks a
 * preset or types a coin count, and the sheet starts a WeChat payment for it. The field amount
 * holds the price in yuan, which is one tenth of the coin count. Preset taps and the text watcher
 * write that field, and selectAmount repaints the choice and the pay button from it. The debounced
 * pay button multiplies amount back by ten before requestPayment asks the server for WeChat pay
 * parameters.
 */
package com.obdenix.uubaoku.module.livestream.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.GsonUtil;
import com.obdenix.uubaoku.util.WeChatPayUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.math.BigDecimal;

public class AddXiubiPupWindow extends PopupWindow {
    private Context context;
    private String balance;
    private TextView tet_10;
    private TextView tet_100;
    private TextView tet_500;
    private TextView tet_1000;
    private TextView tet_5000;
    private EditText tet_more;
    private TextView tet_pay;
    /**
     * Price in yuan, not coins. It starts at 1, the same price the first preset sets. Zero marks
     * the custom box before a valid number is typed in it.
     */
    private double amount = 1;

    /**
     * The context must be a BaseActivity, because initView casts it to reach the decor view. The
     * popup is already showing when the constructor returns, so callers do not show it themselves.
     */
    public AddXiubiPupWindow(Context context, String balance) {
        this.context = context;
        this.balance = balance;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.livestream_item_addxiubi_pup, null);
        setContentView(contentView);
        View view_weight = contentView.findViewById(R.id.view_weight);
        ImageView img_close = contentView.findViewById(R.id.img_close);
        TextView tet_xiubi_yue = contentView.findViewById(R.id.tet_xiubi_yue);
        tet_10 = contentView.findViewById(R.id.tet_10);
        tet_100 = contentView.findViewById(R.id.tet_100);
        tet_500 = contentView.findViewById(R.id.tet_500);
        tet_1000 = contentView.findViewById(R.id.tet_1000);
        tet_5000 = contentView.findViewById(R.id.tet_5000);
        tet_more = contentView.findViewById(R.id.tet_more);
        TextView tet_wechat = contentView.findViewById(R.id.tet_wechat);
        TextView tet_account = contentView.findViewById(R.id.tet_account);
        tet_pay = contentView.findViewById(R.id.tet_pay);

        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);

        showAtLocation(((BaseActivity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        img_close.setOnClickListener(view -> dismiss());
        view_weight.setOnClickListener(view -> dismiss());
        tet_xiubi_yue.setText(balance);


        // Each preset stores one tenth of the coin count in its view id, so tet_10 gives 1 and
        // tet_5000 gives 500. The index passed to selectAmount picks which view turns yellow.
        tet_10.setOnClickListener(view -> {
            amount = 1;
            selectAmount(0);
        });

        tet_100.setOnClickListener(view -> {
            amount = 10;
            selectAmount(1);
        });

        tet_500.setOnClickListener(view -> {
            amount = 50;
            selectAmount(2);
        });

        tet_1000.setOnClickListener(view -> {
            amount = 100;
            selectAmount(3);
        });

        tet_5000.setOnClickListener(view -> {
            amount = 500;
            selectAmount(4);
        });

        // Choosing the custom box clears amount to 0. The pay button then shows no price and a pay
        // tap only toasts. This lasts until the watcher parses a valid number, so text already in
        // the box does not count until it is edited.
        tet_more.setOnClickListener(view -> {
            amount = 0;
            selectAmount(5);
        });
        tet_more.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped and leaves amount as it was. Text that fails to parse is
                // caught and also leaves amount unchanged.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        double value = Double.parseDouble(s.toString());
                        // Values under 1 coin only toast and keep the previous amount. Otherwise
                        // the coin count is divided by ten: typing 25 gives amount 2.5, and the
                        // button shows the price 2.5.
                        if (value < 1) {
                            ToastUtils.showToast(App.getContext(), "充值秀币数量至少1秀币");
                        } else {
                            BigDecimal v1 = new BigDecimal(value);
                            BigDecimal v2 = new BigDecimal(10);
                            amount = v1.divide(v2).doubleValue();
                            tet_pay.setText("立即支付 ￥" + amount);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Since amount is in yuan, it is multiplied by ten and truncated to an int coin count. For
        // example, amount 2.5 sends 25, while a typed 12.3 coins gives amount 1.23 and sends 12.
        RxHelper.debounceClick(tet_pay, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (amount <= 0) {
                    ToastUtils.showToast(App.getContext(), "充值秀币数量至少1秀币");
                } else {
                    requestPayment((int) (amount * 10));
                }
            }
        });
    }

    /**
     * Every option is painted gray first, then the chosen index is painted yellow, so at most one
     * is highlighted. The custom box loses focusability on each call and only regains it, with the
     * keyboard requested, for index 5. The null guard returns before any change if a view was
     * missing from the layout.
     */
    private void selectAmount(int index) {
        if (tet_10 == null || tet_100 == null || tet_500 == null || tet_1000 == null || tet_5000 == null || tet_more == null || tet_pay == null) {
            return;
        }
        tet_10.setBackgroundResource(R.drawable.shape_addxiubi_gray_bian3);
        tet_100.setBackgroundResource(R.drawable.shape_addxiubi_gray_bian3);
        tet_500.setBackgroundResource(R.drawable.shape_addxiubi_gray_bian3);
        tet_1000.setBackgroundResource(R.drawable.shape_addxiubi_gray_bian3);
        tet_5000.setBackgroundResource(R.drawable.shape_addxiubi_gray_bian3);
        tet_more.setBackgroundResource(R.drawable.shape_addxiubi_gray_bian3);
        tet_more.setFocusable(false);
        if (index == 0) {
            tet_10.setBackgroundResource(R.drawable.shape_addxiubi_yellow_bian3);
        } else if (index == 1) {
            tet_100.setBackgroundResource(R.drawable.shape_addxiubi_yellow_bian3);
        } else if (index == 2) {
            tet_500.setBackgroundResource(R.drawable.shape_addxiubi_yellow_bian3);
        } else if (index == 3) {
            tet_1000.setBackgroundResource(R.drawable.shape_addxiubi_yellow_bian3);
        } else if (index == 4) {
            tet_5000.setBackgroundResource(R.drawable.shape_addxiubi_yellow_bian3);
        } else if (index == 5) {
            tet_more.setBackgroundResource(R.drawable.shape_addxiubi_yellow_bian3);
            focusEditText(tet_more);
        }
        // The caller must set amount before calling this. A zero amount, as for the custom box,
        // drops the price from the button text.
        if (amount > 0) {
            tet_pay.setText("立即支付 ￥" + amount);
        } else {
            tet_pay.setText("立即支付");
        }
    }

    /**
     * Focusability is restored for both touch and non-touch modes because selectAmount turned it
     * off. The soft input mode is set on this popup's window.
     */
    public void focusEditText(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * The parameter is the coin count, not the yuan field it shadows. On status 1 the popup is
     * dismissed, and the data is parsed as a JSON object that must hold the seven WeChat pay keys
     * as strings. Any other status shows the server's message.
     */
    private void requestPayment(int amount) {
        ServiceFactory.getShopApi().xiubiWxRecharge(amount)
                .compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber(context) {
            @Override
            protected void onSuccess(Object obj) {
                handleResponse((ResponseModel<JsonElement>) obj);
            }

            protected void handleResponse(ResponseModel<JsonElement> response) {
                if (response.getCodeStatus() == 1) {
                    AddXiubiPupWindow.this.dismiss();
                    JsonObject json = (JsonObject) GsonUtil.fromJson(response.data, JsonObject.class);
                    WeChatPayUtil.payWithWeChat(App.getContext().getApplicationContext(),
                            json.get("appid").getAsString(),
                            json.get("partnerid").getAsString(),
                            json.get("prepayid").getAsString(),
                            json.get("noncestr").getAsString(),
                            json.get("timestamp").getAsString(),
                            json.get("package").getAsString(),
                            json.get("sign").getAsString());
                } else {
                    ToastUtils.showToast(App.getContext(), response.getMessage());
                }
            }
        });
    }

}
