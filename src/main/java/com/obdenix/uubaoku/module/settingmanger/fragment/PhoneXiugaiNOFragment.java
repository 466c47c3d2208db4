/*
 * Collects a real name, a card number and a bank choice, then sends them to the server as a
 * verification step for changing the account's mobile number. Setup attaches the verify-button
 * listener first and then requests the bank list. The bank list fills the spinner and preselects
 * the current user's bank when one is stored. A click reads the three inputs and stops with a
 * toast if any is missing; otherwise it calls changePhone, whose success is reported through the
 * callback field. Requests run on the io scheduler, deliver on the main thread, and are added to
 * the inherited subscription container.
 */
package com.obdenix.uubaoku.module.settingmanger.fragment;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;

import com.hll.android.utils.StringUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.model.uu.Bank;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PhoneXiugaiNOFragment extends BaseFragment {
    /**
     * Package-private with no setter in this class; when it is null, a successful verification in
     * changePhone produces no follow-up.
     */
    PhoneChangeCallback callback;
    @BindView(R.id.realNameEdt_phone_no)
    EditText realNameEdt;
    @BindView(R.id.cardEdt_phone_no)
    EditText cardEdt;
    @BindView(R.id.bankSpinner_phone_no)
    Spinner yinghang;
    @BindView(R.id.verifyBtn_phone_no)
    Button verifyBtn;
    /**
     * Set from App.user in loadBanks and read when the bank list arrives, to decide which bank to
     * preselect.
     */
    User user;
    private UuApi api = ServiceFactory.getShopApi();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phonexiugaino;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The listener is live before the bank list arrives, so a click during loading finds no
        // selected bank and shows the incomplete-information toast.
        initListeners();
        loadBanks();
    }

    public void initListeners() {
        // throttleFirst passes the first click and drops any others within 200 ms. For example,
        // taps at 0 ms and 150 ms send one request, while a tap at 250 ms sends a second.
        subscription.add(RxView.clicks(verifyBtn)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        // Trimming makes whitespace-only input count as empty.
                        String realName =realNameEdt.getText().toString().trim();
                        if (StringUtils.isEmpty(realName)){
                            ToastUtils.showToast(getContext(),"信息不完整");
                            return;
                        }
                        String card=cardEdt.getText().toString().trim();
                        if (StringUtils.isEmpty(card)){
                            ToastUtils.showToast(getContext(),"信息不完整");
                            return;
                        }
                        // getSelectedItem returns null while the spinner has no adapter or an
                        // empty list, which covers the time before loadBanks succeeds.
                        Bank bank= (Bank) yinghang.getSelectedItem();
                        if (bank == null){
                            ToastUtils.showToast(getContext(),"信息不完整");
                            return;
                        }

                        // Only the selected bank's ID is submitted, not its displayed text.
                        changePhone(realName,card,bank.ID);
                    }
                }));
    }
    private void loadBanks() {
        App.getInstance();
        user = App.user;
        // The current time in milliseconds is the request argument, so each call carries a
        // different value.
        subscription.add(api.getBankList(System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure the spinner keeps no adapter, so every later verify click
                        // stops at the null-bank check.
                        ToastUtils.showToast(getContext(),"出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<List<Bank>>) o);
                    }

                    private void handleResponse(ResponseModel<List<Bank>> model) {
                        // Status 1 is the only value treated as success; any other status shows
                        // the server's own message.
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), model.getMessage());
                        } else {
                            // ArrayAdapter renders each Bank with its toString, and the adapter
                            // holds the server's list as delivered.
                            ArrayAdapter<Bank> bankAdapter = new ArrayAdapter<Bank>(getContext(),
                                    android.R.layout.simple_spinner_item, model.data);
                            bankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            yinghang.setAdapter(bankAdapter);
                            // A stored bankID of 0 means no preselection. Otherwise indexOf looks
                            // for the list entry equal to a Bank built from that ID, so the match
                            // depends on how Bank.equals compares.
                            if (user.bankID != 0) {
                                int i = model.data.indexOf(new Bank(user.bankID));
                                yinghang.setSelection(i);
                            }
                        }
                    }
                }));

    }

    private void changePhone( String realName, String bankNo, long bankId) {
        // The loading indicator is dismissed in both onCompleted and onError, so it closes on
        // either terminal path.
        showLoading();
        subscription.add(api.verifyModifyMobileStep2(App.getInstance().getCurrentUserId(), realName, bankNo, bankId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        ToastUtils.showToast(getContext(),"出错了");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<String>) o);
                    }

                    private void handleResponse(ResponseModel<String> model) {
                        // A non-1 status shows the server message and leaves the fields as
                        // entered, so the user can retry.
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), model.getMessage());
                        } else {
                            if (callback != null)
                                callback.onSuccess();
                        }
                    }
                }));

    }

    /**
     * Implemented by whoever hosts this step, to move on once the server accepts the verification.
     */
    public interface PhoneChangeCallback {
        void onSuccess();
    }

}
