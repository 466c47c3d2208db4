/*
 * Lets the user pick a bank from a grid and enter an account holder and card number, then sends
 * them for verification and reports success through a listener. Setup wires the verify button and
 * then loads the bank list into the adapter. A tap reads the inputs and the adapter's selection,
 * and only a response with status 1 reaches verifyListener. Each Rx subscription is added to the
 * inherited subscription field, and both requests show a loading indicator that onCompleted or
 * onError dismisses.
 */
package com.obdenix.uubaoku.module.settingmanger.fragment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;

import com.hll.android.utils.StringUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Bank;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.my.adapter.BankAdapter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class VerifyBankInfoFragment extends BaseFragment {
    @BindView(R.id.ownerEdt)
    EditText ownerEdt;

    @BindView(R.id.cardEdt)
    EditText cardEdt;

    @BindView(R.id.bankRv)
    GridView bankRv;

    @BindView(R.id.verifyBtn)
    Button verifyBtn;

    /**
     * Created in initViews; loadBanks fills it and the verify click reads its selected bank, so
     * initViews must run before either of them.
     */
    BankAdapter bankAdapter;

    private UuApi requestHelper = ServiceFactory.getShopApi();

    /**
     * Receives onVerified only after a status-1 verify response; while it is null, success
     * produces no visible result.
     */
    OnVerifiedListener verifyListener;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_verify_bank_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        // Loading starts after the views are wired, so the grid already has its adapter when the
        // list arrives.
        loadBanks();
    }

    public void initViews() {
        bankAdapter = new BankAdapter(getActivity());
        bankRv.setAdapter(bankAdapter);

        // throttleFirst lets one tap through per 200 ms window: taps at 0 and 150 ms trigger one
        // check, and a tap at 250 ms triggers another.
        Subscription subscription1 = RxView.clicks(verifyBtn)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String owner = ownerEdt.getText().toString().trim();
                        String card = cardEdt.getText().toString().trim();
                        Bank bank = bankAdapter.getSelectedBank();
                        // Owner and card are trimmed first, so whitespace-only input counts as
                        // empty, and having no bank selected also blocks the request.
                        if (StringUtils.isEmpty(owner)
                                || StringUtils.isEmpty(card)
                                || bank == null) {
                            ToastUtils.showToast(App.getContext(), "信息不完整");
                            return;
                        }

                        submitVerify(bank.ID, owner, card);
                    }
                });
        subscription.add(subscription1);
    }

    private void submitVerify(long bankId, String owner, String card) {
        showLoading();
        Subscription subscription1 = requestHelper.verifyModifyMobileStep2(App.getInstance().getCurrentUserId(), card, owner, bankId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava never calls onCompleted after onError, so the loading indicator
                        // has to be dismissed here as well.
                        e.printStackTrace();
                        dismissLoading();
                        ToastUtils.showToast(App.getContext(), "出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<String> responseModel) {
                        handleResult(responseModel);
                    }

                    void handleResult(ResponseModel<String> responseModel) {
                        // Any status other than 1 shows the server's message; the listener hears
                        // only of success.
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getActivity(), responseModel.getMessage());
                        } else {
                            if (verifyListener != null)
                                verifyListener.onVerified();
                        }
                    }
                });

        subscription.add(subscription1);

    }


    /**
     * Loads the bank choices into the grid. initData calls it after initViews has created the
     * adapter.
     */
    private void loadBanks() {
        showLoading();
        // The current time in milliseconds is the only argument sent with the bank list request.
        Subscription subscription1 = requestHelper.getBankList(System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ResponseModel<List<Bank>>>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        ToastUtils.showToast(App.getContext(), "出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<List<Bank>> responseModel) {
                        handleBanks(responseModel);
                    }

                    void handleBanks(ResponseModel<List<Bank>> responseModel) {
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        } else {
                            // The grid stays empty until this success branch replaces the
                            // adapter's banks and notifies it to redraw.
                            bankAdapter.setBanks(responseModel.data);
                            bankAdapter.notifyDataSetChanged();
                        }
                    }
                });

        subscription.add(subscription1);

    }

    /**
     * Callback for a completed bank verification; it carries no data.
     */
    public interface OnVerifiedListener {
        void onVerified();
    }
}
