/*
 * Lets the signed-in user bind a bank card or replace the one on file, then submit it to the
 * server. initData sets up the views, prefills them from the App user, and loads the real-name
 * info and the bank list. The user picks a region (request 1) and a bank (request 2), or scans the
 * card with the OCR camera (request 102). A scan fills in the card number and, by matching the
 * recognised name against the loaded bank list, the bank. Users with IsXiuke == 1 must also attach
 * a card photo (request 15), which is compressed, uploaded, and kept as a URL. These handlers fill
 * shared fields (bankId, bankProvinceId, bankCityId, bankCardImage), which the submit handler
 * checks before it calls bindBankCard.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.hll.android.utils.StringUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.oss.core.OssManager;
import com.obdenix.oss.core.callback.OSSCompletionCallback;
import com.obdenix.oss.core.config.OssConstants;
import com.obdenix.oss.core.util.ObjectKeyUtils;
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
import com.obdenix.uubaoku.module.my.view.CodeButton;
import com.obdenix.uubaoku.module.order.item.RoundedCornersTransformation;
import com.obdenix.uubaoku.module.settingmanger.model.RealNameInfoBean;
import com.obdenix.uubaoku.module.xiukeshop.activity.XiukeZiliaoShiliAcitivty;
import com.obdenix.uubaoku.observable.ErrorMessageSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ImageUtil;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.RequestParams;
import com.obdenix.uubaoku.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.nereo.multi_image_selector.MultiImageSelector;
import org.greenrobot.eventbus.EventBus;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements View.OnClickListener only for the close button; all other taps go through RxView or
 * RxHelper subscriptions set up in initViews and fillUserInfo.
 */
public class TwoBoundBankCardActivity extends BaseActivity implements View.OnClickListener {

    protected TextView titleView;
    protected LinearLayout closeLayout;
    @BindView(R.id.img_bank)
    ImageView img_bank;
    @BindView(R.id.img_yinhangka)
    ImageView img_yinhangka;

    protected TextView realNameView;
    protected TextView cardIdView;
    protected EditText bankCardNumberInput;
    protected TextView bankNameView;
    protected TextView regionView;
    protected EditText phoneInput;
    protected EditText codeInput;
    protected CodeButton codeButton;
    protected TextView submitView;
    private KeyboardAdjuster stateHelper;
    User user;
    private String mobile;
    @BindView(R.id.lay)
    LinearLayout lay;

    /**
     * Set only by the region result; the bind request itself sends bankProvinceId and bankCityId,
     * which also come from the user's saved card.
     */
    private Region province;
    private Region city;
    private String bankImgUrl;
    /**
     * Zero means no bank is chosen, which blocks submit. It is set from the saved user card, from
     * the bank list result, or from an OCR name match.
     */
    private long bankId;
    /**
     * Zero means no region is chosen. Only this id, not the city id, is checked before submit.
     */
    private long bankProvinceId;
    private long bankCityId;
    private String bankName;
    /**
     * Read from the "add" extra: 0 keeps the bind title, and any other value switches the title
     * and button to the replace-card texts.
     */
    private int addMode;
    /**
     * URL of the card-front photo. It is loaded from the real-name info or set after an upload, is
     * required on submit for IsXiuke users, and is sent with the bind request.
     */
    private String bankCardImage;
    /**
     * When 1, the submit button reads as a next step, and a successful bind opens
     * XiukeZiliaoShiliAcitivty before this screen finishes.
     */
    private int xiukeUpdateType;
    /**
     * Filled once by loadBankList and read only when matching OCR bank names; while it is empty, a
     * scan can fill the number but never the bank.
     */
    private List<Bank> bankList = new ArrayList<>();
    private UuApi apiService = ServiceFactory.getShopApi();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_twoboundcard;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // getExtras() must not be null here, so callers have to start this activity with extras; a
        // missing "add" key reads as 0 (bind mode).
        addMode = getIntent().getExtras().getInt("add");
        xiukeUpdateType = getIntent().getIntExtra("xiukeUpdateType", 0);
        // initViews must run before fillUserInfo, because fillUserInfo writes into the views that
        // initViews looks up.
        initViews();
        fillUserInfo();
        loadRealNameInfo();
        loadBankList();
    }

    /**
     * Fetches the bank list with the current time as the request argument and appends it to
     * bankList; appending means a second call would duplicate the entries.
     */
    private void loadBankList() {
        this.showDialog();
        this.apiService.getBankList(System.currentTimeMillis()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<List<Bank>>>() {
            public void onNext(ResponseModel<List<Bank>> response) {
                this.handleResponse(response);
            }

            public void onCompleted() {
                TwoBoundBankCardActivity.this.hideDialog();
            }

            public void onError(Throwable e) {
                e.printStackTrace();
                TwoBoundBankCardActivity.this.hideDialog();
            }

            public void handleResponse(ResponseModel<List<Bank>> response) {
                // The dialog is hidden here and again in onCompleted; both calls run on a normal
                // response.
                TwoBoundBankCardActivity.this.hideDialog();
                if (response.getCodeStatus() != 1) {
                    ToastUtils.showToast(TwoBoundBankCardActivity.this, response.getMessage());
                } else {
                    bankList.addAll(response.data);
                }

            }
        });
    }

    /**
     * The close layout is the only view registered with this listener, so every other id is
     * ignored.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {
            this.finish();
        }

    }

    private void initViews() {
        this.titleView = (TextView) this.findViewById(R.id.tv_title);
        this.closeLayout = (LinearLayout) this.findViewById(R.id.ll_close);
        this.closeLayout.setOnClickListener(this);
        this.realNameView = (TextView) this.findViewById(R.id.tet_realName);
        this.cardIdView = (TextView) this.findViewById(R.id.tet_cardId);
        this.bankCardNumberInput = (EditText) this.findViewById(R.id.tet_bankId);
        this.bankNameView = (TextView) this.findViewById(R.id.tet_bankName);
        this.regionView = (TextView) this.findViewById(R.id.tet_shengshi);
        this.phoneInput = (EditText) this.findViewById(R.id.tet_phone);
        this.codeInput = (EditText) this.findViewById(R.id.tet_code);
        this.codeButton = (CodeButton) this.findViewById(R.id.codeBtn);
        this.submitView = (TextView) this.findViewById(R.id.tet_tijiao);
        // Sets the title and button text from addMode; the xiukeUpdateType check below runs
        // afterwards, so its button text overrides the replace-mode text.
        if (addMode == 0) {
            this.titleView.setText("绑定银行卡");
        } else {
            this.titleView.setText("更换银行卡");
            this.submitView.setText("确认更改");
        }
        if (xiukeUpdateType == 1) {
            this.submitView.setText("下一步");
        }
        // The same IsXiuke flag that shows the card-photo section here makes the photo mandatory
        // in the submit handler.
        if (App.getInstance().user.IsXiuke == 1) {
            lay_xiuke.setVisibility(View.VISIBLE);
            rel_xiuke.setVisibility(View.VISIBLE);
        } else {
            lay_xiuke.setVisibility(View.GONE);
            rel_xiuke.setVisibility(View.GONE);
        }
        // Attached to the root layout and detached in onDestroy.
        stateHelper = new KeyboardAdjuster(this, lay);
        stateHelper.attach();
        // Tapping the card-photo slot starts the picker with request code 15, which
        // onActivityResult routes to compressAndUpload.
        RxHelper.debounceClick(img_yinhangka, new BackgroundTask() {
            public void doInBackground() {

                pickImage(15);
            }
        });
    }

    /**
     * Requests storage and camera permissions together; the subscriber receives a single boolean
     * that is true only when all three are granted, and only then opens the single-image picker
     * with the given request code.
     */
    private void pickImage(final int requestCode) {
        RxPermissions.getInstance(TwoBoundBankCardActivity.this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        MultiImageSelector.create()
                                .showCamera(true)
                                .single()
                                .start(TwoBoundBankCardActivity.this, requestCode);
                    } else {
                        ActivityUtil.requestPermissions(TwoBoundBankCardActivity.this);
                    }
                });
    }

    /**
     * Used by initViews to show or hide the card-photo row and section.
     */
    @BindView(R.id.rel_xiuke)
    RelativeLayout rel_xiuke;
    @BindView(R.id.lay_xiuke)
    LinearLayout lay_xiuke;
    @BindView(R.id.img_scan)
    ImageView img_scan;



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because stateHelper is assigned only inside initViews.
        if (stateHelper != null) {
            stateHelper.detach();
        }
    }


    /**
     * Copies the App user's name and ID number into the read-only fields. When a card is already
     * bound (bankID != 0), it prefills the bank, region and number and restores their ids, so a
     * replace can submit without choosing them again.
     */
    public void fillUserInfo() {
        user = App.getInstance().user;
        realNameView.setText(user.realName);

        cardIdView.setText(user.CardID);
        if (user.bankID != 0) {
            regionView.setText(user.bankLocateProvinceName + " " + user.bankLocateCityName);
            regionView.setTextColor(Color.parseColor("#333333"));
            bankNameView.setText(user.bankName);
            bankCardNumberInput.setText(user.bankCard);
            Glide.with(this)
                    .load(user.BankIcon)
                    .error(R.drawable.img_touxiang_zanwei)
                    .into(img_bank);
            bankId = user.bankID;
            bankProvinceId = user.bankLocateProvince;
            bankCityId = user.bankLocateCity;
        }

        // Starts as the user's stored mobile; the submit handler re-reads it from the input, so
        // edits there are what gets sent.
        mobile = App.getInstance().user.mobile;
        phoneInput.setText(mobile);
        // throttleFirst keeps only the first tap in each second. The number must be non-empty and
        // pass isMobileNumber before a BindBankCard code is sent and the button is disabled with
        // its countdown text.
        RxView.clicks(codeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    String phoneNumber = phoneInput.getText().toString();
                    if (!StringUtils.isEmpty(phoneNumber)) {
                        if (CommonUtils.isMobileNumber(phoneNumber)) {
                            codeButton.sendCodeByType(phoneNumber, com.obdenix.uubaoku.model.uu.Enum.CodeType.BindBankCard.value());
                            codeButton.setText("(60)秒后重试");
                            codeButton.setEnabled(false);
                        } else {
                            ToastUtils.showToast(TwoBoundBankCardActivity.this, "请输入正确的手机号");
                        }
                    } else {
                        ToastUtils.showToast(TwoBoundBankCardActivity.this, "请输入手机号");
                    }

                });
        RxView.clicks(regionView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    // Asks for two region levels; case 1 of onActivityResult rejects any result
                    // that does not hold exactly two entries (province, then city).
                    Intent selectRegion = new Intent(this, SelectRegionActivity.class);
                    selectRegion.putExtra("EXTRA_LEVEL", 2);
                    startActivityForResult(selectRegion, 1);
                });
        RxView.clicks(bankNameView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    Intent intent = new Intent(TwoBoundBankCardActivity.this,
                            BankListActivity.class);
                    startActivityForResult(intent, 2);
                });
        RxView.clicks(submitView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    // The real name comes from the user model and cannot be edited on this screen.
                    String realName = user.realName;
                    String bankCardNumber = bankCardNumberInput.getText().toString().trim();
                    String smsCode = codeInput.getText().toString();
                    mobile = phoneInput.getText().toString().trim();
                    // Checks run in a fixed order: bank, region, card number, phone, code, then
                    // the photo for IsXiuke users. Only the first failure is shown; for example,
                    // with no bank and an empty number, only the choose-bank toast appears.
                    if (bankId == 0) {
                        ToastUtils.showToast(TwoBoundBankCardActivity.this, "请选择开户银行");
                        return;
                    }
                    if (bankProvinceId == 0) {
                        ToastUtils.showToast(TwoBoundBankCardActivity.this, "请选择开户地址");
                        return;
                    }
                    if (TextUtils.isEmpty(bankCardNumber)) {
                        ToastUtils.showToast(TwoBoundBankCardActivity.this, "请输入银行卡号");
                        return;
                    }
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtils.showToast(TwoBoundBankCardActivity.this, "请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(smsCode)) {
                        ToastUtils.showToast(TwoBoundBankCardActivity.this, "请输入验证码");
                        return;
                    }

                    if (App.getInstance().user.IsXiuke == 1) {
                        if (TextUtils.isEmpty(bankCardImage)) {
                            ToastUtils.showToast(TwoBoundBankCardActivity.this, "请添加银行卡正面照片");
                            return;
                        }
                    }


                    // Internal spaces are removed after the emptiness check; for example, "6222
                    // 0000 1111" becomes "622200001111". Trimming above already turns all-space
                    // input into an empty string, which the check catches.
                    bankCardNumber = bankCardNumber.replaceAll(" ", "");

                    bindBankCard(bankId, province
                            , city, realName, bankCardNumber, smsCode);
                });
        // Opens the OCR camera, which writes to the file from ImageUtil.getSaveFile; the request
        // 102 handler rebuilds the same path to read the shot back.
        RxHelper.debounceClick(img_scan, new BackgroundTask() {
            public void doInBackground() {
                Intent intent = new Intent(TwoBoundBankCardActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        ImageUtil.getSaveFile(TwoBoundBankCardActivity.this.getApplication()).getAbsolutePath());
                intent.putExtra("contentType", "bankCard");
                startActivityForResult(intent, 102);
            }
        });
    }

    /**
     * Sends the user id, the bank, the province and city ids held in fields, the name, the
     * space-free card number, the code, a fixed "1", the current mobile and bankCardImage. For
     * non-IsXiuke users bankCardImage may still be null.
     */
    private void bindBankCard(long bankId, Region province, Region city, String realName, String bankCardNumber, String smsCode) {
        this.showDialog();
        this.apiService.bindBank(App.getInstance().getCurrentUserId(), bankId, bankProvinceId, bankCityId, realName, bankCardNumber, smsCode, "1", mobile, bankCardImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<BaseBean>>() {

            public void onNext(ResponseModel<BaseBean> response) {
                this.handleResponse(response);
            }

            public void onCompleted() {
                TwoBoundBankCardActivity.this.hideDialog();
            }

            public void onError(Throwable e) {
                e.printStackTrace();
                TwoBoundBankCardActivity.this.hideDialog();
                // A transport error only shows a toast and keeps the screen open, so the user can
                // retry.
                ToastUtils.showToast(TwoBoundBankCardActivity.this, "绑定失败请重试");
            }

            public void handleResponse(ResponseModel<BaseBean> response) {
                TwoBoundBankCardActivity.this.hideDialog();
                if (response.getCodeStatus() != 1) {
                    ToastUtils.showToast(TwoBoundBankCardActivity.this, response.getMessage());
                } else {
                    // A successful bind with xiukeUpdateType 1 starts the next activity; every
                    // successful bind then posts MultiHolder(8) on the default EventBus, shows a
                    // toast and finishes.
                    if (xiukeUpdateType == 1) {
                        Intent intent = new Intent(TwoBoundBankCardActivity.this, XiukeZiliaoShiliAcitivty.class);
                        intent.putExtra("xiukeUpdateType", 1);
                        startActivity(intent);
                    }

                    EventBus.getDefault().post(new MultiHolder(8));
                    ToastUtils.showToast(getApplicationContext(), "绑定成功");
                    finish();
                }

            }
        });
    }

    /**
     * Loads the previously stored card photo into bankCardImage, so an IsXiuke user who already
     * has one passes the photo check without uploading again.
     */
    private void loadRealNameInfo() {
        this.showDialog();
        this.apiService.getRealNameInfo(System.currentTimeMillis() + "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<RealNameInfoBean>>() {
                    public void onNext(ResponseModel<RealNameInfoBean> response) {
                        this.handleResponse(response);
                    }

                    public void onCompleted() {
                        TwoBoundBankCardActivity.this.hideDialog();
                    }

                    public void onError(Throwable e) {
                        TwoBoundBankCardActivity.this.hideDialog();
                        e.printStackTrace();
                    }

                    public void handleResponse(ResponseModel<RealNameInfoBean> teamInfoBeanResponseModel) {
                        TwoBoundBankCardActivity.this.hideDialog();
                        if (teamInfoBeanResponseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(TwoBoundBankCardActivity.this, teamInfoBeanResponseModel.getMessage());
                        } else {
                            // Overwrites bankCardImage with the server value and shows it in the
                            // photo slot.
                            bankCardImage = teamInfoBeanResponseModel.data.getBankCardImage();
                            Glide.with(TwoBoundBankCardActivity.this).load(bankCardImage).into(img_yinhangka);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request codes used in this screen: 1 region, 2 bank, 15 card photo,
        // 102 OCR camera.
        switch (requestCode) {
            case 1: //Select Region
                // Region results are used only with RESULT_OK; the list must hold exactly province
                // and city, otherwise an error toast is shown and nothing changes.
                if (resultCode != RESULT_OK) return;
                List<Region> list = (List<Region>) data.getSerializableExtra("EXTRA_DATA");
                if (list.size() != 2) {
                    ToastUtils.showToast(App.getContext(), "internal error");
                    return;
                }
                province = list.get(0);
                city = list.get(1);
                bankProvinceId = province.RegionID;
                bankCityId = city.RegionID;
                regionView.setText(province.RegionName + " " + city.RegionName);
                regionView.setTextColor(Color.parseColor("#333333"));
                break;
            // Stores the chosen bank's id, name and icon URL, and shows the icon with a
            // placeholder on error.
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    Bank bank = (Bank) data.getSerializableExtra("EXTRA_DATA");
                    bankImgUrl = bank.ImgUrl;
                    bankId = bank.ID;
                    bankName = bank.BankName;
                    Glide.with(this)
                            .load(bankImgUrl)
                            .error(R.drawable.img_touxiang_zanwei)
                            .into(img_bank);
                    bankNameView.setText(bankName);
                }
                break;
            // The picker runs in single mode, so only the first path of select_result is
            // compressed and uploaded, with the file type passed as a string.
            case 15:
                if (resultCode == RESULT_OK) {
                    List<String> imgs = data.getStringArrayListExtra("select_result");
                    compressAndUpload(requestCode, imgs.get(0), com.obdenix.uubaoku.model.uu.Enum.FileType.XiukeLOGO + "");

                }
                break;
            // The camera result carries only the content type; the image path is rebuilt from
            // ImageUtil.getSaveFile. The dialog shown here is hidden by the OCR callbacks.
            case 102:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String contentType = data.getStringExtra("contentType");
                        String filePath = ImageUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                        if (!TextUtils.isEmpty(contentType)) {
                            if ("bankCard".equals(contentType)) {
                                this.showDialog();
                                recognizeBankCard2(filePath);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Runs bank-card OCR on the saved photo. It writes the recognised number (or an empty string)
     * into the input and moves the cursor to its end. It then looks for a bank whose name
     * contains, or is contained in, the recognised name.
     */
    private void recognizeBankCard2(String filePath) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(TwoBoundBankCardActivity.this).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                if (result != null) {
                    BankCardResult.BankCardType cardType = result.getBankCardType() == BankCardResult.BankCardType.Credit ? BankCardResult.BankCardType.Credit : result.getBankCardType() == BankCardResult.BankCardType.Debit ? BankCardResult.BankCardType.Debit : BankCardResult.BankCardType.Unknown;
                    hideDialog();
                    bankCardNumberInput.setText(!TextUtils.isEmpty(result.getBankCardNumber()) ? result.getBankCardNumber() : "");
                    Editable etext = bankCardNumberInput.getText();
                    Selection.setSelection(etext, etext.length());

                    String names = !TextUtils.isEmpty(result.getBankName()) ? result.getBankName() : "";
                    for (int i = 0; i < bankList.size(); i++) {
                        // An empty recognised name matches nothing. The loop does not stop at the
                        // first hit, so the last matching entry wins; for example, "X Bank Ltd"
                        // matches a list entry "X Bank", and a later "Bank" entry would override
                        // it.
                        if (!TextUtils.isEmpty(names) && (names.contains(bankList.get(i).BankName) || bankList.get(i).BankName.contains(names))) {
                            bankName = bankList.get(i).BankName;
                            bankImgUrl = bankList.get(i).ImgUrl;
                            bankId = bankList.get(i).ID;
                            Glide.with(TwoBoundBankCardActivity.this)
                                    .load(bankImgUrl)
                                    .error(R.drawable.img_touxiang_zanwei)
                                    .into(img_bank);
                            bankNameView.setText(bankName);
                        }
                    }

                }
            }

            @Override
            public void onError(OCRError error) {
                hideDialog();
                // On OCR failure the input and bank are left unchanged and a retry toast is shown.
                ToastUtils.showToast(TwoBoundBankCardActivity.this, "识别失败请重试");
            }
        });
    }

    ///开始图片的压缩
    private void compressAndUpload(final int requestCode, String filePath, final String fileType) {

        // Compresses the picked image with Luban into getCompressDir, leaving files under 100 KB
        // as they are, and passes the resulting file to uploadFile with the same request code and
        // file type.
        Luban.with(this)
                .load(filePath).ignoreBy(100)
                .setTargetDir(getCompressDir())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadFile(requestCode, file, fileType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> ToastUtils.showToast(App.getContext(), "图片处理失败，请重新添加"));
                    }
                }).launch();
    }

    /**
     * Builds the compression folder under external storage and creates it if needed. mkdirs
     * returns false when the folder already exists, so both branches return the same path.
     */
    private String getCompressDir() {
        String imageDir = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File tempDir = new File(imageDir);
        boolean mkdirs = tempDir.mkdirs();
        if (mkdirs) {
            return imageDir;
        } else {
            return imageDir;
        }
    }

    /**
     * Uploads the file under an object key built from its name and the upload directory, with
     * request params built from the file type. On success the URL is read from the result map
     * under KEY_URL and shown only for request code 15.
     */
    private void uploadFile(final int requestCode, File file, String fileType) {
        showDialog();
        OssManager.getInstance().uploadFile(ObjectKeyUtils.buildObjectKey(file.getName(), OssConstants.UPLOAD_DIR), file.toString(),
                RequestParams.buildParams(fileType), new OSSCompletionCallback() {
                    @Override
                    public void onSuccess(OSSRequest ossRequest, OSSResult ossResult, Map result) {
                        hideDialog();
                        String avatarUrl = (String) result.get(OssConstants.KEY_URL);
                        if (requestCode == 15) {
                            showUploadedImage(avatarUrl, requestCode);
                        }

                    }

                    @Override
                    public void onFailure(OSSRequest ossRequest, ClientException clientException, ServiceException serviceException) {
                        hideDialog();
                        // Only a toast is shown on failure, so bankCardImage keeps its previous
                        // value and the user must pick again.
                        runOnUiThread(() -> ToastUtils.showToast(App.getContext(), "小主，网络开了小差，你要重新上传喽！"));
                    }

                    @Override
                    public void onProgress(OSSRequest sreq, long currentSize, long totalSize) {

                    }
                });
    }


    /**
     * Passes the URL through RxHelper.justString to a subscriber that shows the given error text
     * on failure. For request code 15 it stores the URL in bankCardImage, which is what submit
     * checks and sends, and shows it with rounded corners on all sides.
     */
    private void showUploadedImage(String fileUrl, final int requestCode) {
        RxHelper.justString(fileUrl)
                .subscribe(new ErrorMessageSubscriber<String>("图片上传出错了！") {
                    public void onNext(String o) {
                        this.showImage(o);
                    }

                    public void showImage(String fileUrl) {
                        if (requestCode == 15) {
                            bankCardImage = fileUrl;
                            Glide.with(TwoBoundBankCardActivity.this)
                                    .load(bankCardImage)
                                    .bitmapTransform(new Transformation[]{new RoundedCornersTransformation(TwoBoundBankCardActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL)})
                                    .into(img_yinhangka);
                        }
                    }
                });
    }
}
