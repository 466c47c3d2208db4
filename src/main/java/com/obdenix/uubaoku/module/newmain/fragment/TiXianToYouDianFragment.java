/*
 * Takes an amount from the user, checks it against a minimum of 100 and a maximum fetched from the
 * server, previews it multiplied by 120, and sends it with withdrawFuliJin(). The maximum is
 * loaded once through the lazy-load rule, and again whenever refresh() comes through the listener
 * registered with the host activity. A text watcher updates the preview as the user types, and the
 * fill-all button copies the whole maximum in. The withdraw button repeats the checks before
 * sending, and success reloads the maximum and clears the form.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShopService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.capitalaccount.activity.WelfareFundTiXianActivity;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TiXianToYouDianFragment extends LazyLoadFragment implements View.OnClickListener, WelfareFundTiXianActivity.WithdrawRefreshListener {

    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.editMoney)
    EditText editMoney;//输入的金额
    @BindView(R.id.butCount)
    TextView butCount;//全部提现
    @BindView(R.id.shijiMoney)
    TextView shijiMoney;//到账的优点
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.butTiXian)
    TextView butTiXian;
    private ShopService walletApi = ServiceFactory.getGoodsApi();
    /**
     * Latest maximum from the server, parsed from its text. Until a load succeeds it is 0, so any
     * amount of 100 or more is refused as out of range.
     */
    public float availableMoney;
    /**
     * Last amount parsed from the field, written by both the watcher and the withdraw button.
     */
    public float inputMoney;

    /**
     * Registers this fragment as the host activity's refresh listener before building the view.
     * Hosting it in any other activity makes the cast throw ClassCastException.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((WelfareFundTiXianActivity) getActivity()).setRefreshListener(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tixiantoyoudian;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
    }

    private void initViews(){
        // Both hints go through Html.fromHtml() so their font tags colour parts of the text.
        tv1.setText(Html.fromHtml("1.\u86a8\u5229\u6536\u76ca\u4f18\u70b9\u63d0\u73b0\uff1a\u86a8\u5229\u6536\u76ca\u8f6c\u4f18\u70b9<font color='#ffa019'>\u53ef\u968f\u65f6\u63d0\u73b0\uff08\u6309100\u5143\u4eba\u6c11\u5e01\u8f6c12000\u4f18\u70b9\uff09</font>\u3002"));
        tv2.setText(Html.fromHtml("2.\u86a8\u5229\u6536\u76ca\u73b0\u91d1\u63d0\u73b0\uff1a\u6ee16\u4e2a\u6708<font color='#ffa019'>\u53ef\u5168\u989d\u63d0\u73b0</font>\uff1b\u4e0d\u6ee16\u4e2a\u6708\u63d0\u73b0\uff0c\u6bcf<font color='#ffa019'>\u63d0\u524d\u4e00\u4e2a\u6708\u629810%\u989d\u5ea6</font>\u3002\u6700\u5c0f<font color='#ffa019'>\u63d0\u73b0\u989d\u4e3a100\u5143</font>\uff0c\u6b3e\u9879\u8f6c\u5165\u56e4\u8d27\u91d1\u8d26\u6237\u3002"));

        butCount.setOnClickListener(this);
        butTiXian.setOnClickListener(this);

        editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text shorter than three characters resets the preview with no check or toast;
                // for example "99" shows 0 silently.
                if (s.length() >= 3) {
                    // Three spaces pass the length test, so the trimmed text is checked again.
                    if(TextUtils.isEmpty(editMoney.getText().toString().trim())){
                        ToastUtils.showToast(getContext(), "请输入金额");
                        return;
                    }
                    inputMoney = Float.parseFloat(editMoney.getText().toString().trim());
                    // Example with a maximum of 500: "250" shows 30000. "80" gives the minimum
                    // toast and "600" the range toast, and both reset the preview to 0.
                    if (inputMoney < 100) {
                        ToastUtils.showToast(getContext(), "最小提现金额为100");
                        shijiMoney.setText("0");
                    } else if (inputMoney > availableMoney) {
                        ToastUtils.showToast(getContext(), "请输入可提现金额范围内的数字");
                        shijiMoney.setText("0");
                    } else {
                        // 1元折合120优点，只显示整数部分
                        shijiMoney.setText((long) (inputMoney * 120) + "");
                    }
                } else {
                    shijiMoney.setText("0");
                }
            }
        });

    }
    /**
     * Time of the last accepted fill-all tap; taps within 700 ms of it are ignored.
     */
    private long lastCountClickTime;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.butCount: { // 全部转入
                // 防止重复点击
                if (System.currentTimeMillis() - lastCountClickTime < 700) return;
                lastCountClickTime = System.currentTimeMillis();
                // Below the minimum the form is left unchanged. Otherwise setting the field also
                // fires the watcher, which yields the same preview; e.g. 150.5 gives 18060.
                if (availableMoney < 100) {
                    ToastUtils.showToast(getContext(), "最小提现金额为100");
                } else {
                    // The float is written with its decimal part, so 150 appears as "150.0".
                    editMoney.setText(availableMoney + "");
                    shijiMoney.setText((long) (availableMoney * 120) + "");
                }
                break;
            }
            case R.id.butTiXian: {
                // Same 700 ms guard with its own timestamp, so a double tap sends only one
                // request.
                if (System.currentTimeMillis() - lastTiXianClickTime < 700) return;
                lastTiXianClickTime = System.currentTimeMillis();
                if (TextUtils.isEmpty(editMoney.getText())) {
                    ToastUtils.showToast(getContext(), "请输入提现金额");
                } else {
                    inputMoney = Float.parseFloat(editMoney.getText().toString().trim());
                    // The checks repeat here because the watcher only warns; this branch decides
                    // whether withdraw() runs.
                    if (inputMoney < 100) {
                        ToastUtils.showToast(getContext(), "最小提现金额为100");
                        shijiMoney.setText("0");
                    } else if (inputMoney > availableMoney) {
                        ToastUtils.showToast(getContext(), "请输入可提现金额范围内的数字");
                        shijiMoney.setText("0");
                    } else {
                        withdraw(inputMoney);
                    }
                }
                return;
            }

            default:
                break;
        }

    }
    private long lastTiXianClickTime;

    @Override
    public void onLazyLoad() {
        // Runs at the first moment the fragment is both created and visible; refresh() reloads
        // outside that rule.
        loadAvailableMoney();
    }


    private void loadAvailableMoney() {
        Subscription subscribe = walletApi.getMaxWithdrawFuliJin(App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseModel responseModel) {
                        handleBalanceResponse(responseModel);
                    }

                    public void handleBalanceResponse(ResponseModel<String> model) {
                        // Only status 1 updates the maximum and its label; errors and other
                        // statuses keep the previous value.
                        if (model.getCodeStatus() == 1) {
                            availableMoney = Float.parseFloat(model.data);
                            tvMoney.setText(model.data + "");
                        }
                    }

                });
        this.subscription.add(subscribe);
    }

    private void withdraw(float money) {
        // The amount is sent as float text, e.g. 150.0 as "150.0", with the fixed string "1" as
        // the third argument.
        Subscription subscription = walletApi.withdrawFuliJin(App.getInstance().getCurrentUserId(), money + "","1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(getContext(), "提现失败，请稍后重试");
                    }

                    @Override
                    public void onNext(ResponseModel responseModel) {
                        handleWithdrawResponse(responseModel);
                    }

                    public void handleWithdrawResponse(ResponseModel<String> model) {
                        // A status other than 1 shows the server's message and leaves the form
                        // unchanged.
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), model.getMessage());
                        } else {
                            ToastUtils.showToast(getContext(), "提现成功");
                            loadAvailableMoney();
                            // Clearing the field fires the watcher, which also sets the preview to
                            // 0 because empty text is under three characters.
                            editMoney.setText("");
                            shijiMoney.setText("0");
                        }
                    }

                });
        this.subscription.add(subscription);
    }

    /**
     * Callback from the listener registered in onCreateView(). It reloads the maximum whatever the
     * lazy-load flags say.
     */
    @Override
    public void refresh() {
        loadAvailableMoney();
    }
}
