/*
 * Screen for binding or changing the current user's bank card. initData reads the add and
 * xiukeUpdateType extras, wires the views, and prefills any card already stored on the cached
 * user. It then starts two requests on the IO scheduler whose results arrive on the main thread:
 * one fetches the company name for a read-only field, the other fetches the bank list used to
 * match OCR results. The region picker, bank picker and camera are launched for results with
 * request codes 1, 2 and 102, and onActivityResult writes the picks into bankId, bankProvince and
 * bankCity. The submit handler validates those values before calling bindBankCard, which on
 * success posts an EventBus event and finishes.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hll.android.utils.StringUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.model.uu.Bank;
import com.obdenix.uubaoku.model.uu.Region;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.settingmanger.model.BankInfoBean;
import com.obdenix.uubaoku.module.xiukeshop.activity.XiukeZiliaoShiliAcitivty;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ImageUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TwoBoundBankCard_sActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Injected by the binding class; the other view fields below are looked up by hand in
     * initViews instead.
     */
    @BindView(R.id.img_bank)
    ImageView img_bank;
    @BindView(R.id.img_scan)
    ImageView img_scan;
    protected TextView tv_title;
    protected LinearLayout ll_close;
    protected EditText tet_bankId;
    protected TextView tet_bankName;
    protected TextView tet_shengshi;
    protected EditText tet_shopName;
    protected TextView tet_tijiao;
    User user;
    /**
     * A value of 0 selects the bind title; any other value switches the title and submit label to
     * the change wording.
     */
    private int add;
    /**
     * Set only by the region picker result; the request itself sends the ids held in bankProvince
     * and bankCity.
     */
    private Region province;
    private Region city;
    private String bankImageUrl;
    private String bankName;
    /**
     * A value of 0 means no bank is chosen yet. It is set from the user's saved card, the bank
     * picker or an OCR match, and submit refuses to proceed while it is 0.
     */
    private long bankId;
    /**
     * Set together with bankCity, either from the saved card or from the region picker; submit
     * refuses to proceed while it is 0.
     */
    private long bankProvince;
    private long bankCity;
    /**
     * When this is 1, a successful bind also opens XiukeZiliaoShiliAcitivty with the same flag. It
     * defaults to 0 when the extra is absent.
     */
    private int xiukeUpdateType;
    /**
     * Filled by loadBankList and empty until that request succeeds; while it is empty, OCR results
     * cannot be matched to a bank.
     */
    private List<Bank> bankList = new ArrayList<>();
    private UuApi uuApi = ServiceFactory.getShopApi();

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initViews must run before fillUserInfo, because fillUserInfo writes to the views that
        // initViews looks up and attaches click streams to them.
        ActivityUtil.setStatusBarDarkFont(this,true);
        // getExtras() is dereferenced directly, so the activity expects to be started with an
        // extras bundle; the getIntExtra call below falls back to 0 instead.
        add = getIntent().getExtras().getInt("add");
        xiukeUpdateType = getIntent().getIntExtra("xiukeUpdateType",0);
        initViews();
        fillUserInfo();
        loadRealNameInfo();
        loadBankList();
    }

    /**
     * Fetches the selectable banks and appends them to bankList, passing the current time as the
     * request argument. A failure is only logged, so the list stays empty.
     */
    private void loadBankList() {
        showDialog();
        uuApi.getBankList(System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<List<Bank>>>() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                hideDialog();
            }

            @Override
            public void onNext(ResponseModel<List<Bank>> listResponseModel) {
                handleBanks(listResponseModel);
            }

            public void handleBanks(ResponseModel<List<Bank>> listResponseModel) {
                hideDialog();
                // Any status other than 1 counts as failure and shows the server message. The list
                // is appended to rather than replaced, so calling this again would add duplicate
                // entries.
                if (listResponseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(TwoBoundBankCard_sActivity.this, listResponseModel.getMessage());
                } else {
                    bankList.addAll(listResponseModel.data);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener, so every other view's clicks are
        // ignored here.
        if (v.getId() == R.id.ll_close) {
            finish();
        }
    }


    private void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_close = (LinearLayout) findViewById(R.id.ll_close);
        ll_close.setOnClickListener(this);
        tet_bankId = (EditText) findViewById(R.id.tet_bankId);
        tet_bankName = (TextView) findViewById(R.id.tet_bankName);
        tet_shengshi = (TextView) findViewById(R.id.tet_shengshi);
        tet_shopName = (EditText) findViewById(R.id.tet_shopName);
        // The company name cannot be edited by the user; only loadRealNameInfo fills it. Because
        // submit rejects an empty name, a failed load blocks binding.
        tet_shopName.setEnabled(false);
        tet_tijiao = (TextView) findViewById(R.id.tet_tijiao);

        // add comes from the launching intent; it is 0 for a first binding and nonzero for a
        // change.
        if (add == 0) {
            tv_title.setText("绑定银行卡");
        } else {
            tv_title.setText("更换银行卡");
            tet_tijiao.setText("确认更改");
        }

    }

    public void fillUserInfo() {
        user = App.getInstance().user;
        // A bankID of 0 means no card is on file, so the form starts blank and the ids stay 0
        // until the user picks values.
        if (user.bankID != 0) {
            tet_shengshi.setText(user.bankLocateProvinceName + " " + user.bankLocateCityName);
            tet_shengshi.setTextColor(Color.parseColor("#333333"));
            tet_bankName.setText(user.bankName);
            tet_bankId.setText(user.bankCard);
            Glide.with(this).load(user.BankIcon).placeholder(R.drawable.img_touxiang_zanwei).into(img_bank);
            bankId = user.bankID;
            bankProvince = user.bankLocateProvince;
            bankCity = user.bankLocateCity;
        }

        // throttleFirst keeps only the first tap in each one-second window, so a double tap opens
        // a single picker. The result is expected to hold exactly two regions, which
        // onActivityResult checks.
        RxView.clicks(tet_shengshi).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(TwoBoundBankCard_sActivity.this, SelectRegionActivity.class);
                intent.putExtra("EXTRA_LEVEL", 2);
                startActivityForResult(intent, 1);
            }
        });

        RxView.clicks(tet_bankName).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(TwoBoundBankCard_sActivity.this, BankListActivity.class);
                startActivityForResult(intent, 2);
            }
        });

        // Checks run in a fixed order (company name, bank, province, card number), and only the
        // first failure is shown.
        RxView.clicks(tet_tijiao).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String bankNumber = tet_bankId.getText().toString().trim();
                String shopName = tet_shopName.getText().toString().trim();

                if (StringUtils.isEmpty(shopName)) {
                    ToastUtils.showToast(TwoBoundBankCard_sActivity.this, "请输入公司名称");
                    return;
                }
                if (bankId==0) {
                    ToastUtils.showToast(TwoBoundBankCard_sActivity.this, "请选择开户银行");
                    return;
                }
                if (bankProvince==0) {
                    ToastUtils.showToast(TwoBoundBankCard_sActivity.this, "请选择开户地址");
                    return;
                }
                if (StringUtils.isEmpty(bankNumber)) {
                    ToastUtils.showToast(TwoBoundBankCard_sActivity.this, "请输入银行卡号");
                    return;
                }
                // Spaces are stripped after the empty check, so "6222 0200 1234" is sent as
                // "622202001234".
                bankNumber = bankNumber.replaceAll(" ", "");
                // The image argument is null, so no card picture is sent from this screen.
                bindBankCard(bankId, province, city, shopName, bankNumber, null);
            }
        });


        // The camera is told to write its capture to the temp picture file, and request code 102
        // routes its result to the OCR branch of onActivityResult.
        RxHelper.debounceClick(img_scan, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(TwoBoundBankCard_sActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        ImageUtil.getTempPicFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType",
                        "bankCard");
                startActivityForResult(intent, 102);
            }
        });

    }

    /**
     * Fetches bank info for the current user but uses only the company name, which becomes the
     * read-only tet_shopName value.
     */
    private void loadRealNameInfo() {
        showDialog();
        uuApi.getBankInfo(App.getInstance().getCurrentUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<BankInfoBean>>() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                hideDialog();
                // Unlike the bank list request, a failure here is reported to the user, since the
                // form cannot be submitted without this value.
                ToastUtils.showToast(TwoBoundBankCard_sActivity.this, "公司名称加载失败请重试");
            }

            @Override
            public void onNext(ResponseModel<BankInfoBean> bankInfoBeanResponseModel) {
                handleRealName(bankInfoBeanResponseModel);
            }

            public void handleRealName(ResponseModel<BankInfoBean> bankInfoBeanResponseModel) {
                hideDialog();
                if (bankInfoBeanResponseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(TwoBoundBankCard_sActivity.this, bankInfoBeanResponseModel.getMessage());
                } else {
                    tet_shopName.setText(bankInfoBeanResponseModel.data.getCompanyName());
                }
            }
        });
    }


    private void bindBankCard(long bankId2, Region province, Region city, String shopName, String bankNumber, String bankImg) {
        showDialog();
        // Sends the user id, the bank id, the bankProvince and bankCity fields, the company name
        // and the card number, followed by fixed trailing arguments as written.
        uuApi.bindBank(App.getInstance().getCurrentUserId(), bankId2, bankProvince, bankCity, shopName, bankNumber, bankImg, "2", "", "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<BaseBean>>() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                hideDialog();
                ToastUtils.showToast(TwoBoundBankCard_sActivity.this, "绑定失败请重试");
            }

            @Override
            public void onNext(ResponseModel<BaseBean> baseBeanResponseModel) {
                handleBindResult(baseBeanResponseModel);
            }

            public void handleBindResult(ResponseModel<BaseBean> baseBeanResponseModel) {
                hideDialog();
                // On a non-1 status the server message is shown and the screen stays open, so the
                // user can submit again.
                if (baseBeanResponseModel.getCodeStatus() != 1) {
                    ToastUtils.showToast(TwoBoundBankCard_sActivity.this, baseBeanResponseModel.getMessage());
                } else {

                    // The follow-up screen is started before finish(), so it opens as this one
                    // closes.
                    if (xiukeUpdateType==1){
                        Intent intent = new Intent(TwoBoundBankCard_sActivity.this, XiukeZiliaoShiliAcitivty.class);
                        intent.putExtra("xiukeUpdateType",1);
                        startActivity(intent);
                    }
                    ToastUtils.showToast(TwoBoundBankCard_sActivity.this, "绑定成功");
                    // Posts a MultiHolder(8) event on the default bus for any subscribers before
                    // this screen closes.
                    EventBus.getDefault().post(new MultiHolder(8));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK, so a cancelled picker leaves the previous choice in
        // place.
        switch (requestCode) {

            case 1:
                if (resultCode == RESULT_OK) {
                    ArrayList<Region> regions = (ArrayList<Region>) data.getSerializableExtra("EXTRA_DATA");
                    // The list must hold exactly two entries, province first and city second; any
                    // other size aborts without changing any field.
                    if (regions.size() != 2) {
                        ToastUtils.showToast(App.getContext(), "internal error");
                        return;
                    }

                    province = regions.get(0);
                    city = regions.get(1);
                    // For example, a province with RegionID 11 and a city with RegionID 1101 set
                    // bankProvince to 11 and bankCity to 1101, and both names are shown separated
                    // by a space.
                    bankProvince = province.RegionID;
                    bankCity = city.RegionID;
                    tet_shengshi.setText(province.RegionName + " " + city.RegionName);
                    tet_shengshi.setTextColor(Color.parseColor("#333333"));
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    Bank bank = (Bank) data.getSerializableExtra("EXTRA_DATA");
                    bankImageUrl = bank.ImgUrl;
                    // The picked bank replaces the id, name and logo; a later OCR match can
                    // overwrite them again.
                    bankId = bank.ID;
                    bankName = bank.BankName;
                    Glide.with(this).load(bankImageUrl).placeholder(R.drawable.img_touxiang_zanwei).into(img_bank);
                    tet_bankName.setText(bankName);
                }
                break;
            case 102:
                // Result of the bank card camera scan
                if (resultCode == RESULT_OK && data != null) {
                    String contentType = data.getStringExtra("contentType");
                    // The path is derived again with the same helper used when launching the
                    // camera rather than read from the result intent.
                    String filePath = ImageUtil.getTempPicFile(getApplicationContext()).getAbsolutePath();
                    if (!TextUtils.isEmpty(contentType)) {
                        // Only a bankCard content type triggers recognition. The dialog shown here
                        // is hidden by the OCR callback.
                        if ("bankCard".equals(contentType)) {
                            showDialog();
                            recognizeBankCard2(filePath);
                        }
                    }
                }
        }
    }

    /**
     * Runs the OCR SDK on the captured image, puts the recognized card number into the card field,
     * and tries to match the recognized bank name against bankList.
     */
    private void recognizeBankCard2(String filePath) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(this).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                if (result != null) {
                    boolean isDebit = false;
                    if (result.getBankCardType() == BankCardResult.BankCardType.Credit) {
                        isDebit = false;
                    } else if (result.getBankCardType() == BankCardResult.BankCardType.Debit) {
                        isDebit = true;
                    }
                    hideDialog();
                    // A null or empty number is written as an empty string, which clears the
                    // field.
                    tet_bankId.setText(result.getBankCardNumber() != null && !TextUtils.isEmpty(result.getBankCardNumber()) ? result.getBankCardNumber() : "");
                    Editable etable = tet_bankId.getText();
                    // Moves the cursor to the end so any further typing appends to the recognized
                    // number.
                    Selection.setSelection(etable, etable.length());
                    String bankName = result.getBankName() != null && !TextUtils.isEmpty(result.getBankName()) ? result.getBankName() : "";
                    // Names match when either contains the other. The loop does not stop at a hit,
                    // so the last matching bank in the list wins; if a recognized name contains
                    // two list names, the later one is kept. With no match, the previous bank
                    // choice stays.
                    for (int i = 0; i < bankList.size(); i++) {
                        if (!TextUtils.isEmpty(bankName)) {
                            if (bankName.contains(bankList.get(i).BankName) || bankList.get(i).BankName.contains(bankName)) {
                                // The class name is needed to reach the field, because the local
                                // bankName shadows it.
                                TwoBoundBankCard_sActivity.this.bankName = bankList.get(i).BankName;
                                bankImageUrl = bankList.get(i).ImgUrl;
                                bankId = bankList.get(i).ID;
                                Glide.with(TwoBoundBankCard_sActivity.this).load(bankImageUrl).placeholder(R.drawable.img_touxiang_zanwei).into(img_bank);
                                tet_bankName.setText(TwoBoundBankCard_sActivity.this.bankName);
                            }
                        }


                    }

                }
            }

            @Override
            public void onError(OCRError error) {
                // On failure the card field and the bank choice are left unchanged.
                hideDialog();
                ToastUtils.showToast(TwoBoundBankCard_sActivity.this, "识别失败请重试");
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_twoboundcard_s;
    }
}
